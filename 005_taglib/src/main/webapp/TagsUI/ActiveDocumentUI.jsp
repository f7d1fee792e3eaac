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
<% } else { %>
<q:text expr="&IDS_ActiveDocumentUI_NoView"/>
<% } %>
</div>
</div>
<% } %>
