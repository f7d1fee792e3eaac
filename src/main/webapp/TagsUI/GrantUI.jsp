<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<q:control>
<p><q:text expr="&IDS_GrantUI_Users"/></p>
<p><q:textfield name="list" width="30em" focused="true"/></p>
<table><tr>
<td><q:button type="rectangle" name="grant" default="true" text="&IDS_GrantUI_Grant"/></td>
<td><q:button type="rectangle" name="revoke" text="&IDS_GrantUI_Revoke"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_GrantUI_Close"/></td>
</tr></table>
</q:control>
