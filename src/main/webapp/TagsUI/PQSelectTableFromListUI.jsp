<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // a table for the prompted query from a list of tables (owner and name patterns, Refresh):
    // a row's radio button posts its index ("list.selectedRows") and its name ("list"); OK adds
    // the table, Cancel and Close leave
    String name = fullName(request);
    com.ibm.qmf.qmflib.ObjectList list = (com.ibm.qmf.qmflib.ObjectList) request.getAttribute("$" + name + ".list.list");
    String selected = attr(request, "list");
%>
<q:control>
<q:window header="$_document.header" buttons="close">
<table cellspacing="4">
<tr><td><q:text expr="&IDS_PQTableNamePromptUI_Owner"/></td><td><q:textfield name="owner" width="15em"/></td></tr>
<tr><td><q:text expr="&IDS_PQTableNamePromptUI_Name"/></td><td><q:textfield name="name" width="15em"/>
<q:button type="rectangle" name="refresh" text="&IDS_DBExplorerTabUI_Refresh"/></td></tr>
</table>
<input type=hidden name="<%= esc(name) %>.list" value="<%= esc(selected) %>">
<table class="pqview" border="1" cellspacing="0" cellpadding="2">
<% for (int i = 0; list != null && i < list.getNumObjects(); i++) {
       String table = ((com.ibm.qmf.qmflib.QMFObject) list.getObject(i)).getFullNameEnquoted();
       String pick = "this.form.elements['" + name + ".list'].value = '" + table.replace("'", "\\'") + "'"; %>
<tr><td><input type="radio" name="<%= esc(name) %>.list.selectedRows" value="<%= i %>"<%= table.equals(selected) ? " checked" : "" %> onclick="<%= esc(pick) %>"></td>
<td><%= esc(table) %></td></tr>
<% } %>
</table>
<table><tr>
<td><q:button type="rectangle" name="ok" default="true" text="&IDS_LayoutFormatUI_Ok"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_LayoutFormatUI_Cancel"/></td>
</tr></table>
</q:window>
</q:control>
