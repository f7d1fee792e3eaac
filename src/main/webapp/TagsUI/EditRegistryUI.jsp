<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<q:control>
<p><q:textarea name="text" rows="20" cols="80" focused="true"/></p>
<table><tr>
<td><q:button type="rectangle" name="ok" text="&IDS_ConfirmUI_Ok"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_ConfirmUI_Cancel"/></td>
</tr></table>
</q:control>
