<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the file extension for each value of the associated column: every row's value and
    // extension post back; Remove removes the chosen row, Add an empty one
    String name = fullName(request);
    int count = attrInt(request, "to", 0);
    String[] names = new String[count], values = new String[count];
    for (int i = 0; i < count; i++) {
        names[i] = attr(request, i + ".iname");
        values[i] = attr(request, i + ".ivalue");
    }
%>
<q:control>
<input type=hidden name="<%= esc(name) %>.to" value="<%= count %>">
<q:radio_group name="selectedRows" value="">
<table border="1" cellspacing="0" cellpadding="2">
<tr><th></th><th><q:text expr="&IDS_LobExtensionUI_Value"/></th><th><q:text expr="&IDS_LobExtensionUI_Extension"/></th></tr>
<% for (int i = 0; i < count; i++) { %>
<tr>
<td><q:radio value="<%= String.valueOf(i) %>"/></td>
<td><input type="text" name="<%= esc(name + "." + i) %>.iname" value="<%= esc(names[i]) %>" class="TXT" style="width:15em;"></td>
<td><input type="text" name="<%= esc(name + "." + i) %>.ivalue" value="<%= esc(values[i]) %>" class="TXT" style="width:8em;"></td>
</tr>
<% } %>
</table>
</q:radio_group>
<table><tr>
<td><q:button type="rectangle" name="add" text="&IDS_GlobalVariablesListUI_Add"/></td>
<td><q:button type="rectangle" name="remove" text="&IDS_GlobalVariablesListUI_Remove"/></td>
<td><q:button type="rectangle" name="ok" default="true" text="&IDS_ConfirmUI_Ok"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_ConfirmUI_Cancel"/></td>
</tr></table>
</q:control>
