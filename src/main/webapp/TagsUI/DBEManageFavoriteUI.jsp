<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<q:control>
<table cellspacing="4">
<tr><td><q:text expr="&IDS_DBEManageFavoriteUI_Name"/></td><td><q:textfield name="fname" width="20em" focused="true"/></td></tr>
</table>
<table><tr>
<td><q:button type="rectangle" name="ok" default="true" text="&IDS_ConfirmUI_Ok"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_ConfirmUI_Cancel"/></td>
</tr></table>
</q:control>
