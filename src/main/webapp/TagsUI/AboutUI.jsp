<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    String pid = attr(request, "pid");
%>
<%-- the product; OK posts the detection of the browser (the detect tag in the about tag's body) --%>
<q:control>
<table class="about" cellspacing="4">
<tr><td><q:text expr="&IDS_AboutUI_Name"/></td><td><b><q:text expr="&IDS_ProductName" enquoteHtml="text"/></b></td></tr>
<tr><td><q:text expr="&IDS_AboutUI_Version"/></td><td><q:text expr="&IDS_ProductVersion" enquoteHtml="text"/></td></tr>
<tr><td><q:text expr="&IDS_AboutUI_BuildDate"/></td><td><q:text expr="&IDS_ProductBuildDate" enquoteHtml="text"/></td></tr>
<% if (pid.length() > 0) { %>
<tr><td><q:text expr="&IDS_AboutUI_ProductId"/></td><td><%= esc(pid) %></td></tr>
<% } %>
</table>
<p><q:button type="rectangle" name="ok" default="true" text="&IDS_AboutUI_OK"/></p>
</q:control>
