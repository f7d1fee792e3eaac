<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<q:control>
<table cellspacing="4">
<tr><td><q:text expr="&IDS_DBEServerNameFilterUI_Owner"/></td><td><q:textfield name="ownerpattern" width="15em" focused="true"/></td></tr>
<tr><td><q:text expr="&IDS_DBEServerNameFilterUI_Name"/></td><td><q:textfield name="namepattern" width="15em"/></td></tr>
<tr><td colspan="2"><q:input type="checkbox" name="prompt" attr='value="true"'/> <q:text expr="&IDS_DBEServerNameFilterUI_Prompt"/></td></tr>
<tr><td colspan="2"><q:input type="checkbox" name="applytoall" attr='value="true"'/> <q:text expr="&IDS_DBEFilterUI_ApplyToAll"/></td></tr>
</table>
<table><tr>
<td><q:button type="rectangle" name="ok" default="true" text="&IDS_ConfirmUI_Ok"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_ConfirmUI_Cancel"/></td>
</tr></table>
</q:control>
