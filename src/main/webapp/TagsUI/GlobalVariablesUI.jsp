<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the window's own list of documents: the variables list, with the add dialog on top of it
    // while it is open (then OK, Apply and Cancel of the window are disabled)
    boolean enabled = isTrue(request, "enabled");
%>
<q:document_context>
<% if ("gvadd".equals(String.valueOf(request.getAttribute("$document.type")))) {
       Object header = request.getAttribute("$document.header"); %>
<div class="document">
<div class="document-header"><%= esc(header == null ? "" : header.toString()) %></div>
<div class="document-body">
<q:add_variable/>
</div>
</div>
<% } else { %>
<q:global_variables_view_list/>
<% } %>
</q:document_context>
<q:control>
<table><tr>
<td><q:button type="rectangle" name="ok" default="true" enabled="<%= String.valueOf(enabled) %>" text="&IDS_GlobalVariablesUI_Ok"/></td>
<td><q:button type="rectangle" name="apply" enabled="<%= String.valueOf(enabled) %>" text="&IDS_GlobalVariablesUI_Apply"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" enabled="<%= String.valueOf(enabled) %>" text="&IDS_GlobalVariablesUI_Cancel"/></td>
</tr></table>
</q:control>
