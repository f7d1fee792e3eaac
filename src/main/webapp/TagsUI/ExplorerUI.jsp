<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the explorer: a row of tab buttons (only when there is more than one tab; the explorer tag
    // activates the pressed one of the posted count "to"), the active tab's title, and its content by type: the actions,
    // the database explorer tree, the report centre tree or the active document's own tab
    int tabs = attrInt(request, "to", 0);
    String type = attr(request, "type");
    String actionsSet = attr(request, "actionsSet");
%>
<q:control>
<input type=hidden name="<%= esc(fullName(request)) %>.to" value="<%= tabs %>">
<div class="explorer">
<% if (tabs > 1) { %>
<table class="explorer-tabs" cellspacing="2"><tr>
<%     for (int i = 0; i < tabs; i++) { %>
<td><q:button type="rectangle" name="<%= String.valueOf(i) %>" mode='<%= "$" + i + ".mode" %>' text='<%= "$" + i + ".title" %>'/></td>
<%     } %>
</tr></table>
<% } %>
<div class="explorer-header"><q:text expr="$header" enquoteHtml="text"/></div>
<div class="explorer-body">
<% if ("dbexplorer".equals(type)) { %>
<q:db_explorer_tab/>
<% } else if ("rctree".equals(type)) { %>
<q:rc_tree/>
<% } else if ("actions".equals(type)) { %>
<q:operations set="<%= actionsSet %>"/>
<% } else if ("results".equals(type)) { %>
<q:results_tab/>
<% } %>
</div>
</div>
</q:control>
