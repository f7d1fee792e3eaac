<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // a row condition of the prompted query: And/Or after the first one ("connector_type"), its
    // left side (a column of "columns_list" or an expression "text_p0"), "is"/"is not"
    // ("operator_kind"), the operator and up to six values ("text_p1".."text_p6": one for a
    // comparison, two for Between, a list for Equals and the text operators); Add (the dialog
    // stays for the next one) or Change, Cancel on the first display or Close
    String name = fullName(request);
    int columns = attrInt(request, "columns_list.to", 0);
    int operators = attrInt(request, "operator.to", 0);
    String column = attr(request, "columns_list");
    String operator = attr(request, "operator");
    String kind = attr(request, "operator_kind");
    String connector = attr(request, "connector_type");
%>
<q:control>
<q:window header="$_document.header" buttons="close">
<table cellspacing="4">
<% if (isTrue(request, "connector_type.need_connector")) { %>
<tr><td><q:text expr="&IDS_PQEditRowConditionsUI_Connector"/></td>
<td><select name="<%= esc(name) %>.connector_type" id="<%= esc(name) %>.connector_type" onfocus="saveFocusPosition(this.id)">
<option value="and"<%= "or".equals(connector) ? "" : " selected" %>><q:text expr="&IDS_PQEditRowConditionsUI_And"/></option>
<option value="or"<%= "or".equals(connector) ? " selected" : "" %>><q:text expr="&IDS_PQEditRowConditionsUI_Or"/></option>
</select></td></tr>
<% } %>
<tr><td valign="top"><q:text expr="&IDS_PQEditRowConditionsUI_Column"/></td>
<td><select name="<%= esc(name) %>.columns_list" id="<%= esc(name) %>.columns_list" size="8" onfocus="saveFocusPosition(this.id)">
<option value=""></option>
<% for (int i = 0; i < columns; i++) {
       String value = attr(request, "columns_list." + i); %>
<option value="<%= esc(value) %>"<%= value.equals(column) ? " selected" : "" %>><%= esc(attr(request, "columns_list." + i + ".column_name")) %></option>
<% } %>
</select></td></tr>
<tr><td><q:text expr="&IDS_PQEditRowConditionsUI_Expression"/></td><td><q:textfield name="text_p0" width="25em"/></td></tr>
<tr><td></td><td><select name="<%= esc(name) %>.operator_kind" id="<%= esc(name) %>.operator_kind" onfocus="saveFocusPosition(this.id)">
<option value="positive"<%= "negative".equals(kind) ? "" : " selected" %>><q:text expr="&IDS_PQEditRowConditionsUI_Is"/></option>
<option value="negative"<%= "negative".equals(kind) ? " selected" : "" %>><q:text expr="&IDS_PQEditRowConditionsUI_IsNot"/></option>
</select>
<select name="<%= esc(name) %>.operator" id="<%= esc(name) %>.operator" onfocus="saveFocusPosition(this.id)">
<% for (int i = 0; i < operators; i++) {
       String value = attr(request, "operator." + i); %>
<option value="<%= esc(value) %>"<%= value.equals(operator) ? " selected" : "" %>><%= esc(attr(request, "operator." + i + ".name")) %></option>
<% } %>
</select></td></tr>
<tr><td><q:text expr="&IDS_PQEditRowConditionsUI_Values"/></td><td>
<% for (int i = 1; i <= 6; i++) { %>
<q:textfield name='<%= "text_p" + i %>' width="8em"/>
<% } %>
</td></tr>
</table>
<table><tr>
<td><q:button type="rectangle" name="add_change" default="true" text='<%= isTrue(request, "is_editing") ? "&IDS_PQDialogUI_Change" : "&IDS_PQDialogUI_Add" %>'/></td>
<td><q:button type="rectangle" name="cancel_close" cancel="true" text='<%= isTrue(request, "is_cancel") ? "&IDS_PQDialogUI_Cancel" : "&IDS_PQDialogUI_Close" %>'/></td>
</tr></table>
<% if (isTrue(request, "isIncludeExpressionBuilder")) { %>
<q:expression_builder defaultTextarea='<%= fullName(request) + ".text_p0" %>'/>
<% } %>
</q:window>
</q:control>
