<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<%-- the SQL text (saved by the SQL view tag on every post) and Run --%>
<q:control>
<table cellspacing="4">
<tr><td><q:textarea name="text" rows="10" cols="80" focused="true"/></td></tr>
<tr><td><q:button type="rectangle" name="run" text="&IDS_QueryViewSqlUI_Run"/></td></tr>
</table>
<% if (isTrue(request, "isIncludeExpressionBuilder")) { %>
<q:expression_builder defaultTextarea='<%= fullName(request) + ".text" %>'/>
<% } %>
</q:control>
