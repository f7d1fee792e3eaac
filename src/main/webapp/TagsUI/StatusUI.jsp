<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<q:control>
<table class="status" cellspacing="4"><tr>
<td nowrap><q:text expr="&IDS_StatusUI_Server"/></td>
<td><q:server_list_elem name="server"/></td>
<% if (isTrue(request, "changeserver.allow")) { %>
<td><q:button type="rectangle" name="changeserver" text="&IDS_StatusUI_ChangeServer" title="&IDS_StatusUI_ChangeServer_Title"/></td>
<% } %>
<td nowrap>&nbsp;<q:text expr="&IDS_StatusUI_User"/> <b><q:text expr="$user" enquoteHtml="text"/></b></td>
<% if (isTrue(request, "changeuser.allow")) { %>
<td><q:button type="rectangle" name="changeuser" text="&IDS_StatusUI_ChangeUser" title="&IDS_StatusUI_ChangeUser_Title"/></td>
<% } %>
</tr></table>
</q:control>
