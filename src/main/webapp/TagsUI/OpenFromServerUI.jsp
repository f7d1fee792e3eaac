<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<q:control>
<table cellspacing="4">
<tr><td><q:text expr="&IDS_OpenFromServerUI_Server"/></td><td><q:server_list_elem name="server"/></td></tr>
<tr><td><q:text expr="&IDS_OpenFromServerUI_Owner"/></td><td><q:textfield name="owner" width="15em"/></td></tr>
<tr><td><q:text expr="&IDS_OpenFromServerUI_Name"/></td><td><q:textfield name="name" width="15em" focused="true"/></td></tr>
<tr><td></td><td><q:input type="checkbox" name="run" attr='value="true"'/> <q:text expr="&IDS_OpenFromServerUI_Run"/></td></tr>
<tr><td></td><td><table><tr>
<td><q:button type="rectangle" name="ok" default="true" text="&IDS_OpenFromServerUI_Ok"/></td>
<td><q:button type="rectangle" name="list" text="&IDS_OpenFromServerUI_List"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_OpenFromServerUI_Cancel"/></td>
</tr></table></td></tr>
</table>
</q:control>
