<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<q:control>
<table cellspacing="4">
<tr><td nowrap><q:text expr="&IDS_InstallNLVHelpUI_File"/></td><td><q:textfield name="filename" width="30em" focused="true"/>
<q:button type="rectangle" name="browse" text="&IDS_InstallNLVHelpUI_Browse"/></td></tr>
<tr><td></td><td><table><tr>
<td><q:button type="rectangle" name="ok" default="true" text="&IDS_InstallNLVHelpUI_Install"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_ConfirmUI_Cancel"/></td>
</tr></table></td></tr>
</table>
</q:control>
