<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    int servers = attrInt(request, "server.to", 0);
    int entries = attrInt(request, "classpath.to", 0);
%>
<p><q:text expr="&IDS_InfoUI_Build"/> <%= esc(attr(request, "build")) %></p>
<h2><q:text expr="&IDS_InfoUI_Servers"/></h2>
<table border="1" cellspacing="0" cellpadding="3">
<tr><th><q:text expr="&IDS_InfoUI_Name"/></th><th><q:text expr="&IDS_InfoUI_Url"/></th><th><q:text expr="&IDS_InfoUI_Driver"/></th><th><q:text expr="&IDS_InfoUI_DriverVersion"/></th><th><q:text expr="&IDS_InfoUI_Collection"/></th><th><q:text expr="&IDS_InfoUI_CatalogName"/></th><th><q:text expr="&IDS_InfoUI_CatalogId"/></th></tr>
<% for (int i = 0; i < servers; i++) {
       String s = "server." + i + "."; %>
<tr><td><%= esc(attr(request, s + "name")) %></td><td><%= esc(attr(request, s + "url")) %></td><td><%= esc(attr(request, s + "driver")) %></td><td><%= esc(attr(request, s + "driver.version")) %></td><td><%= esc(attr(request, s + "collection")) %></td><td><%= esc(attr(request, s + "catalog.name")) %></td><td><%= esc(attr(request, s + "catalog.id")) %></td></tr>
<% } %>
</table>
<h2><q:text expr="&IDS_InfoUI_ClassPath"/></h2>
<pre><% for (int i = 0; i < entries; i++) { %><%= esc(attr(request, "classpath." + i)) %>
<% } %></pre>
<h2><q:text expr="&IDS_InfoUI_Environment"/></h2>
<pre><%= esc(attr(request, "environment")) %></pre>
<h2><q:text expr="&IDS_InfoUI_ServletEnvironment"/></h2>
<pre><%= esc(attr(request, "servlet_environment")) %></pre>
