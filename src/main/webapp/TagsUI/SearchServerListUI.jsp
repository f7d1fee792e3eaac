<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<q:control>
<table class="status" cellspacing="4"><tr>
<td nowrap><q:text expr="&IDS_SearchServerListUI_Server"/></td>
<td><q:server_list_elem name="active_server"/></td>
</tr></table>
</q:control>
