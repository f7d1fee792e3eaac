<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<%-- the prompted query: its tables, joins, columns, row and sort conditions (each part with its own
     buttons), whether duplicate rows are kept ("notdistinct", saved on every post) and Run --%>
<q:control>
<table cellspacing="4">
<tr><td valign="top"><q:pq_view_tables/></td><td valign="top"><q:pq_view_join_conditions/></td></tr>
<tr><td valign="top"><q:pq_view_columns/></td><td valign="top"><q:pq_view_row_conditions/></td></tr>
<tr><td valign="top"><q:pq_view_sort_conditions/></td><td></td></tr>
</table>
<table cellspacing="4"><tr>
<td><q:input type="checkbox" name="notdistinct" attr='value="true"'/> <q:text expr="&IDS_QueryViewPromptedUI_NotDistinct"/></td>
<td><q:button type="rectangle" name="run" text="&IDS_QueryViewSqlUI_Run"/></td>
</tr></table>
</q:control>
