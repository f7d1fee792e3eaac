<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the results of the run query: while it runs a refresh, when ready the grid's page with the
    // page buttons (generation progress tag), the rows fetched so far and Display Report; a
    // break, across, column or row of the grid page expanded or collapsed posts its cell
    // (changeGrid, forms.js)
    String name = fullName(request);
    String state = attr(request, "state");
%>
<q:control>
<% if ("results".equals(state)) { %>
<input type=hidden name="<%= esc(name) %>.cellaction" value="">
<input type=hidden name="<%= esc(name) %>.cellid0" value="">
<input type=hidden name="<%= esc(name) %>.cellid1" value="">
<script type="text/javascript">resultsGridCtrl = "<%= esc(name) %>";</script>
<q:generation_progress mode="external" cancelable="true"/>
<table cellspacing="4"><tr>
<td><q:text expr="&IDS_QueryViewResultsUI_Fetched"/> <%= esc(attr(request, "fetched")) %><%= isTrue(request, "rsopen") ? "+" : "" %></td>
<% if (isTrue(request, "displaybuttons") && isTrue(request, "displayreport")) { %>
<td><q:button type="rectangle" name="report" text="&IDS_QueryViewResultsUI_Report"/></td>
<% } %>
</tr></table>
<% } else if ("running".equals(state)) { %>
<p><q:text expr="&IDS_QueryViewResultsUI_Running"/></p>
<q:button type="rectangle" name="refresh" default="true" text="&IDS_QueryViewResultsUI_Refresh"/>
<% } else { %>
<p><q:text expr="&IDS_QueryViewResultsUI_NoResults"/></p>
<% } %>
</q:control>
