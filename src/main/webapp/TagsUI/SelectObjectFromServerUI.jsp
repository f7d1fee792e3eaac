<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<q:control>
<table cellspacing="4">
<tr><td><q:text expr="&IDS_SelectObjectFromServerUI_Server"/></td><td><q:server_list_elem name="server"/></td></tr>
<tr><td><q:text expr="&IDS_SelectObjectFromServerUI_Owner"/></td><td><q:textfield name="owner" width="15em"/></td></tr>
<tr><td><q:text expr="&IDS_SelectObjectFromServerUI_Name"/></td><td><q:textfield name="name" width="15em" focused="true"/></td></tr>
</table>
<table><tr><td><q:button type="rectangle" name="refresh" text="&IDS_SelectObjectFromServerUI_Refresh"/></td></tr></table>
<q:object_list_elem name="list" list="$list.list"/>
<table><tr>
<td><q:button type="rectangle" name="ok" default="true" text="&IDS_SelectObjectFromServerUI_Ok"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_SelectObjectFromServerUI_Cancel"/></td>
</tr></table>
</q:control>
