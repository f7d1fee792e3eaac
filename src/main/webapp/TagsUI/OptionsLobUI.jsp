<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    String name = fullName(request) + ".retrieval";
    int retrieval = attrInt(request, "retrieval", 3);
%>
<q:control>
<table cellspacing="4">
<tr><td colspan="2"><q:input type="checkbox" name="override" attr='value="true"'/> <q:text expr="&IDS_OptionsLobUI_Override"/></td></tr>
<tr><td><q:text expr="&IDS_OptionsLobUI_Retrieval"/></td><td><select name="<%= esc(name) %>" id="<%= esc(name) %>" onfocus="saveFocusPosition(this.id)">
<option value="0"<%= retrieval == 0 ? " selected" : "" %>><q:text expr="&IDS_OptionsLobUI_Retrieval_0"/></option>
<option value="1"<%= retrieval == 1 ? " selected" : "" %>><q:text expr="&IDS_OptionsLobUI_Retrieval_1"/></option>
<option value="2"<%= retrieval == 2 ? " selected" : "" %>><q:text expr="&IDS_OptionsLobUI_Retrieval_2"/></option>
<option value="3"<%= retrieval == 3 ? " selected" : "" %>><q:text expr="&IDS_OptionsLobUI_Retrieval_3"/></option>
</select></td></tr>
<tr><td colspan="2"><q:input type="checkbox" name="saving" attr='value="true"'/> <q:text expr="&IDS_OptionsLobUI_Saving"/></td></tr>
<tr><td><q:text expr="&IDS_OptionsLobUI_LobSize"/></td><td><q:textfield name="lobsize" width="8em"/></td></tr>
</table>
</q:control>
