<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%!
    static String columns(javax.servlet.ServletRequest req, String grid) {
        String name = fullName(req);
        int count = attrInt(req, grid + ".to", 0);
        String selected = attr(req, grid);
        StringBuffer sb = new StringBuffer("<select name=\"").append(esc(name + "." + grid)).append("\" size=\"8\">\n");
        for (int i = 0; i < count; i++) {
            String value = attr(req, grid + "." + i);
            sb.append("<option value=\"").append(esc(value)).append('"').append(value.equals(selected) ? " selected" : "")
                .append('>').append(esc(attr(req, grid + "." + i + ".name"))).append("</option>\n");
        }
        return sb.append("</select>").toString();
    }
%>
<%-- a join condition of the prompted query: a column of the joined table and a column of the
     tables before it; Add (the dialog stays for the next one) or Change, Cancel on the first
     display or Close --%>
<q:control>
<q:window header="$_document.header" buttons="close">
<table cellspacing="4">
<tr><td><%= esc(attr(request, "joining_table_columns_title")) %></td><td><q:text expr="&IDS_PQEditJoinColumnsUI_Available"/></td></tr>
<tr><td><%= columns(request, "joining_table_columns") %></td><td><%= columns(request, "avaliable_to_join_columns") %></td></tr>
</table>
<table><tr>
<td><q:button type="rectangle" name="add_change" default="true" text='<%= isTrue(request, "is_editing") ? "&IDS_PQDialogUI_Change" : "&IDS_PQDialogUI_Add" %>'/></td>
<td><q:button type="rectangle" name="cancel_close" cancel="true" text='<%= isTrue(request, "is_cancel") ? "&IDS_PQDialogUI_Cancel" : "&IDS_PQDialogUI_Close" %>'/></td>
</tr></table>
</q:window>
</q:control>
