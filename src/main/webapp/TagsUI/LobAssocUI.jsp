<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the files of a large object column are named by an extension, or by the value of another
    // (character) column; Mapping opens the extensions by value of that column (a radio group
    // around each radio button only, so that the fields beside them are the dialog's own)
    String name = fullName(request);
    int count = attrInt(request, "column.to", 0);
    String column = attr(request, "column");
%>
<q:control>
<% String byext = String.valueOf(isTrue(request, "byext")); %>
<table cellspacing="4">
<tr><td><q:radio_group name="byext" value='<%= byext %>'><q:radio value="true"/></q:radio_group> <q:text expr="&IDS_LobAssocUI_ByExtension"/></td><td><q:textfield name="extension" width="8em"/></td></tr>
<tr><td><q:radio_group name="byext" value='<%= byext %>'><q:radio value="false"/></q:radio_group> <q:text expr="&IDS_LobAssocUI_ByColumn"/></td><td><select name="<%= esc(name) %>.column" id="<%= esc(name) %>.column" onfocus="saveFocusPosition(this.id)">
<% for (int i = 0; i < count; i++) {
       String col = attr(request, "column." + i); %>
<option value="<%= esc(col) %>"<%= col.equals(column) ? " selected" : "" %>><%= esc(col) %></option>
<% } %>
</select> <q:button type="rectangle" name="mapping" text="&IDS_LobAssocUI_Mapping"/></td></tr>
</table>
<table><tr>
<td><q:button type="rectangle" name="ok" default="true" text="&IDS_ConfirmUI_Ok"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_ConfirmUI_Cancel"/></td>
</tr></table>
</q:control>
