<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the document context above publishes the active document under absolute names
    String type = String.valueOf(request.getAttribute("$document.type"));
    boolean empty = "true".equals(String.valueOf(request.getAttribute("$document.empty")));
    Object header = request.getAttribute("$document.header");
%>
<% if (!empty) { %>
<div class="document">
<div class="document-header"><%= esc(header == null ? "" : header.toString()) %></div>
<div class="document-body">
<% if ("login".equals(type)) { %>
<q:login/>
<% } else if ("confirm".equals(type)) { %>
<q:confirm/>
<% } else if ("options".equals(type)) { %>
<q:options/>
<% } else if ("gv".equals(type)) { %>
<q:global_variables/>
<% } else if ("openfromserver".equals(type)) { %>
<q:open_from_server/>
<% } else if ("openfromfile".equals(type)) { %>
<q:open_from_file/>
<% } else { %>
<q:text expr="&IDS_ActiveDocumentUI_NoView"/>
<% } %>
</div>
</div>
<% } %>
