<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // one row per variable: the radio buttons post the selected row's index (read by Remove), the
    // value fields post every row's value (all are read back); read before the radio group, which
    // names what is inside it
    String name = fullName(request);
    int count = attrInt(request, "to", 0);
    String[] varNames = new String[count], varValues = new String[count], varComments = new String[count];
    for (int i = 0; i < count; i++) {
        varNames[i] = attr(request, i + ".varname");
        varValues[i] = attr(request, i + ".varvalue");
        varComments[i] = attr(request, i + ".varcomment");
    }
%>
<q:control>
<q:radio_group name="selectedRows" value="">
<table border="1" cellspacing="0" cellpadding="2">
<tr><th></th><th><q:text expr="&IDS_GlobalVariablesListUI_Name"/></th><th><q:text expr="&IDS_GlobalVariablesListUI_Value"/></th><th><q:text expr="&IDS_GlobalVariablesListUI_Comment"/></th></tr>
<% for (int i = 0; i < count; i++) {
       String field = name + "." + i + ".varvalue"; %>
<tr>
<td><q:radio value="<%= String.valueOf(i) %>"/></td>
<td><%= esc(varNames[i]) %></td>
<td><input type="text" name="<%= esc(field) %>" id="<%= esc(field) %>" value="<%= esc(varValues[i]) %>" class="TXT" style="width:20em;" onfocus="saveFocusPosition(this.id)"></td>
<td><%= esc(varComments[i]) %></td>
</tr>
<% } %>
</table>
</q:radio_group>
<table><tr>
<td><q:button type="rectangle" name="add" text="&IDS_GlobalVariablesListUI_Add"/></td>
<td><q:button type="rectangle" name="remove" text="&IDS_GlobalVariablesListUI_Remove"/></td>
</tr></table>
</q:control>
