<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // a column of the prompted query: a column of its tables ("columns_list", the column's
    // value) or an expression, its name (alias) and summary function; Add (the dialog stays for
    // the next one) or Change, Cancel on the first display or Close
    String name = fullName(request);
    int columns = attrInt(request, "columns_list.to", 0);
    int functions = attrInt(request, "summary_function.to", 0);
    String selected = attr(request, "columns_list");
    String function = attr(request, "summary_function");
%>
<q:control>
<q:window header="$_document.header" buttons="close">
<table cellspacing="4">
<tr><td valign="top"><q:text expr="&IDS_PQEditColumnListUI_Columns"/></td>
<td><select name="<%= esc(name) %>.columns_list" id="<%= esc(name) %>.columns_list" size="8" onfocus="saveFocusPosition(this.id)">
<option value=""></option>
<% for (int i = 0; i < columns; i++) {
       String value = attr(request, "columns_list." + i);
       String table = attr(request, "columns_list." + i + ".table_name"); %>
<option value="<%= esc(value) %>"<%= value.equals(selected) ? " selected" : "" %>><%= esc((table.length() > 0 ? table + "." : "") + attr(request, "columns_list." + i + ".column_name")) %></option>
<% } %>
</select></td></tr>
<tr><td><q:text expr="&IDS_PQEditColumnListUI_Expression"/></td><td><q:textfield name="expression" width="25em"/></td></tr>
<tr><td><q:text expr="&IDS_PQEditColumnListUI_Alias"/></td><td><q:textfield name="column_alias" width="15em"/></td></tr>
<tr><td><q:text expr="&IDS_PQEditColumnListUI_Summary"/></td>
<td><select name="<%= esc(name) %>.summary_function" id="<%= esc(name) %>.summary_function" onfocus="saveFocusPosition(this.id)">
<% for (int i = 0; i < functions; i++) {
       String value = attr(request, "summary_function." + i); %>
<option value="<%= esc(value) %>"<%= value.equals(function) ? " selected" : "" %>><%= esc(attr(request, "summary_function." + i + ".name")) %></option>
<% } %>
</select></td></tr>
</table>
<table><tr>
<td><q:button type="rectangle" name="add_change" default="true" text='<%= isTrue(request, "is_editing") ? "&IDS_PQDialogUI_Change" : "&IDS_PQDialogUI_Add" %>'/></td>
<td><q:button type="rectangle" name="cancel_close" cancel="true" text='<%= isTrue(request, "is_cancel") ? "&IDS_PQDialogUI_Cancel" : "&IDS_PQDialogUI_Close" %>'/></td>
</tr></table>
<% if (isTrue(request, "isIncludeExpressionBuilder")) { %>
<q:expression_builder defaultTextarea='<%= fullName(request) + ".expression" %>'/>
<% } %>
</q:window>
</q:control>
