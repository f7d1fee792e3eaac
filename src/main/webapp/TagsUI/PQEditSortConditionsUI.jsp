<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%!
    static String columns(javax.servlet.ServletRequest req, String grid) {
        String name = fullName(req);
        int count = attrInt(req, grid + ".to", 0);
        StringBuffer sb = new StringBuffer("<select name=\"").append(esc(name + "." + grid)).append("\" size=\"6\">\n<option value=\"\"></option>\n");
        for (int i = 0; i < count; i++)
            sb.append("<option value=\"").append(esc(attr(req, grid + "." + i))).append("\">")
                .append(esc(attr(req, grid + "." + i + ".name"))).append("</option>\n");
        return sb.append("</select>").toString();
    }
%><%
    // a sort condition of the prompted query: a column of the results or of the tables, or an
    // expression, and the order; Add (the dialog stays for the next one) or Change, Cancel on
    // the first display or Close
    String name = fullName(request);
    String order = attr(request, "sort_order");
%>
<q:control>
<q:window header="$_document.header" buttons="close">
<table cellspacing="4">
<tr><td valign="top"><q:text expr="&IDS_PQEditSortConditionsUI_ResultColumns"/></td><td><%= columns(request, "resultset_columns") %></td></tr>
<tr><td valign="top"><q:text expr="&IDS_PQEditSortConditionsUI_TableColumns"/></td><td><%= columns(request, "avaliable_columns") %></td></tr>
<tr><td><q:text expr="&IDS_PQEditColumnListUI_Expression"/></td><td><q:textfield name="expression" width="25em"/></td></tr>
<tr><td><q:text expr="&IDS_PQEditSortConditionsUI_Order"/></td>
<td><select name="<%= esc(name) %>.sort_order">
<option value="ascending"<%= "descending".equals(order) ? "" : " selected" %>><q:text expr="&IDS_PQEditSortConditionsUI_Ascending"/></option>
<option value="descending"<%= "descending".equals(order) ? " selected" : "" %>><q:text expr="&IDS_PQEditSortConditionsUI_Descending"/></option>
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
