<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<q:control>
<table cellspacing="4">
<tr><td><q:input type="checkbox" name="rc" attr='value="true"'/> <q:text expr="&IDS_DbeServerTypeFilterTag_PublicFavorites"/></td></tr>
<tr><td><q:input type="checkbox" name="queries" attr='value="true"'/> <q:text expr="&IDS_DbeServerTypeFilterTag_Queries"/></td></tr>
<tr><td><q:input type="checkbox" name="forms" attr='value="true"'/> <q:text expr="&IDS_DbeServerTypeFilterTag_Forms"/></td></tr>
<tr><td><q:input type="checkbox" name="visualreports" attr='value="true"'/> <q:text expr="&IDS_DbeServerTypeFilterTag_VisualReports"/></td></tr>
<tr><td><q:input type="checkbox" name="procs" attr='value="true"'/> <q:text expr="&IDS_DbeServerTypeFilterTag_Procs"/></td></tr>
<tr><td><q:input type="checkbox" name="tables" attr='value="true"'/> <q:text expr="&IDS_DbeServerTypeFilterTag_Tables"/></td></tr>
<tr><td><q:input type="checkbox" name="storedprocs" attr='value="true"'/> <q:text expr="&IDS_DBEServerTypeFilterUI_StoredProcs"/></td></tr>
<tr><td><q:input type="checkbox" name="olapcubes" attr='value="true"'/> <q:text expr="&IDS_DBEServerTypeFilterUI_OlapCubes"/></td></tr>
<tr><td><q:input type="checkbox" name="applytoall" attr='value="true"'/> <q:text expr="&IDS_DBEFilterUI_ApplyToAll"/></td></tr>
</table>
<table><tr>
<td><q:button type="rectangle" name="ok" default="true" text="&IDS_ConfirmUI_Ok"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_ConfirmUI_Cancel"/></td>
</tr></table>
</q:control>
