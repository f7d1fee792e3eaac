<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<q:control>
<p><q:textarea name="text" rows="12" cols="80" focused="true"/></p>
<table><tr>
<td><q:button type="rectangle" name="run" default="true" text="&IDS_ProcViewTextUI_Run"/></td>
</tr></table>
</q:control>
