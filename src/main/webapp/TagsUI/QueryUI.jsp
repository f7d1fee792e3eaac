<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the query window: its views (SQL, prompted, results) as the task bar of the nested document
    // list, the active view or dialog by its type, and Close (read by the query tag)
    boolean enabled = !"false".equals(attr(request, "enabled"));
    boolean single = isTrue(request, "singleview");
%>
<q:control>
<q:document_context>
<%  String type = String.valueOf(request.getAttribute("$document.type")); %>
<% if (!single) { %>
<q:task_bar/>
<% } %>
<div class="query-view">
<% if ("queryviewsql".equals(type)) { %>
<q:query_view_sql/>
<% } else if ("queryviewprompted".equals(type)) { %>
<q:query_view_prompted/>
<% } else if ("queryviewresults".equals(type)) { %>
<q:query_view_results/>
<% } else if ("layoutformat".equals(type)) { %>
<q:layout_format/>
<% } else if ("calccol".equals(type)) { %>
<q:calculated_column/>
<% } else if ("customizeresults".equals(type)) { %>
<q:customize_results/>
<% } else { %>
<%-- the dialogs of the results (report wizard, export, save data, ...) by the active document --%>
<q:active_document/>
<% } %>
</div>
</q:document_context>
<table><tr>
<td><q:button type="rectangle" name="close" enabled="<%= String.valueOf(enabled) %>" text="&IDS_QueryUI_Close"/></td>
</tr></table>
</q:control>
