<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the object list window: the owner and name patterns and the kinds of objects to list (read
    // back on every post), Refresh and Add to list; the list itself (object_list_elem) with the
    // buttons that open or run the selected object. Without the catalog only tables are listed.
    String catalog = isTrue(request, "inclobject.enabled") ? "true" : "false";
%>
<q:control>
<table cellspacing="4">
<tr><td><q:text expr="&IDS_ObjectListUI_Owner"/></td><td><q:textfield name="owner" width="15em"/></td>
<td><q:text expr="&IDS_ObjectListUI_Name"/></td><td><q:textfield name="name" width="15em" focused="true"/></td></tr>
<tr><td colspan="4">
<q:input type="checkbox" name="incqueries" enabled="<%= catalog %>" attr='value="true"'/> <q:text expr="&IDS_ObjectListUI_Queries"/>
<q:input type="checkbox" name="incforms" enabled="<%= catalog %>" attr='value="true"'/> <q:text expr="&IDS_ObjectListUI_Forms"/>
<q:input type="checkbox" name="incprocs" enabled="<%= catalog %>" attr='value="true"'/> <q:text expr="&IDS_ObjectListUI_Procs"/>
<q:input type="checkbox" name="inctables" attr='value="true"'/> <q:text expr="&IDS_ObjectListUI_Tables"/>
</td></tr>
</table>
<table><tr>
<td><q:button type="rectangle" name="refresh" default="true" text="&IDS_ObjectListUI_Refresh"/></td>
<td><q:button type="rectangle" name="addtolist" text="&IDS_ObjectListUI_AddToList"/></td>
</tr></table>
<q:object_list_elem name="list" list="$list.list"/>
<table><tr>
<td><q:button type="rectangle" name="display" text="&IDS_ObjectListUI_Display"/></td>
<td><q:button type="rectangle" name="run" text="&IDS_ObjectListUI_Run"/></td>
<td><q:button type="rectangle" name="close" cancel="true" text="&IDS_ObjectListUI_Close"/></td>
</tr></table>
</q:control>
