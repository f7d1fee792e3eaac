<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<q:control>
<table cellspacing="4">
<tr><td nowrap><q:text expr="&IDS_BackupUploadUI_File"/></td><td><q:input type="file" name="file" value=""/></td></tr>
<tr><td></td><td><table><tr>
<td><q:button type="rectangle" name="ok" default="true" text="&IDS_ConfirmUI_Ok"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_ConfirmUI_Cancel"/></td>
</tr></table></td></tr>
</table>
</q:control>
