<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<q:control>
<table cellspacing="4">
<tr><td><q:text expr="&IDS_GlobalVariablesAddUI_Name"/></td><td><q:textfield name="gvname" width="15em" focused="true"/></td></tr>
<tr><td><q:text expr="&IDS_GlobalVariablesAddUI_Value"/></td><td><q:textfield name="gvvalue" width="20em"/></td></tr>
<tr><td></td><td><table><tr>
<td><q:button type="rectangle" name="ok" default="true" text="&IDS_GlobalVariablesAddUI_Ok"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_GlobalVariablesAddUI_Cancel"/></td>
</tr></table></td></tr>
</table>
</q:control>
