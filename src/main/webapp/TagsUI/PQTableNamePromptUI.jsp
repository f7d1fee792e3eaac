<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<%-- a table of the prompted query by owner and name: Add (or Change), choose from a list of the
     owner's tables, Cancel on the first display, Close --%>
<q:control>
<q:window header="$_document.header" buttons="close">
<table cellspacing="4">
<tr><td><q:text expr="&IDS_PQTableNamePromptUI_Owner"/></td><td><q:textfield name="tableOwner" width="15em"/></td></tr>
<tr><td><q:text expr="&IDS_PQTableNamePromptUI_Name"/></td><td><q:textfield name="tableName" width="15em" focused="true"/></td></tr>
</table>
<table><tr>
<td><q:button type="rectangle" name="add" default="true" text='<%= isTrue(request, "is_adding") ? "&IDS_PQDialogUI_Add" : "&IDS_PQDialogUI_Change" %>'/></td>
<td><q:button type="rectangle" name="fromList" text="&IDS_PQTableNamePromptUI_FromList"/></td>
<% if (isTrue(request, "is_cancel")) { %>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_PQDialogUI_Cancel"/></td>
<% } %>
</tr></table>
</q:window>
</q:control>
