<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<q:control>
<table class="commandline" cellspacing="4"><tr>
<td nowrap><q:text expr="&IDS_CommandLineUI_Command"/></td>
<td><q:textfield name="text" width="40em" value=""/></td>
<td><q:button type="rectangle" name="run" default="true" text="&IDS_CommandLineUI_Run"/></td>
<td><q:button type="rectangle" name="close" text="&IDS_CommandLineUI_Close"/></td>
</tr></table>
</q:control>
