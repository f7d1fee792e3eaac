<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the layout and format of the results: the tree of the layout's columns, headings, details
    // and conditional formats (a node chosen posts the tree, and the panes of the node follow:
    // general, format, font, as the task bar of the nested document list), the conditions panel
    // of a detail (name and expression of the chosen condition; add, delete, up, down), the
    // "all columns" and link boxes (a change posts the new state and the box's ".submit" field,
    // layoutBoxChanged in forms.js), OK, Apply,
    // Cancel and Close
    String name = fullName(request);
    boolean enabled = !"false".equals(attr(request, "tenabled"));
%>
<q:control>
<q:window header="$_document.header" buttons="close">
<table cellspacing="4"><tr>
<td valign="top">
<q:invalidate_trees/>
<q:tree enabled="<%= String.valueOf(enabled) %>"/>
<%  String[][] boxes = { { "allcolumns", "&IDS_LayoutFormatUI_AllColumns" },
        { "applycolumns", "&IDS_LayoutFormatUI_ApplyColumns" }, { "applylevels", "&IDS_LayoutFormatUI_ApplyLevels" } };
    for (int i = 0; i < boxes.length; i++) {
        String box = name + "." + boxes[i][0]; %>
<div><input type=hidden name="<%= esc(box) %>" value="<%= isTrue(request, boxes[i][0]) %>">
<input type=hidden name="<%= esc(box) %>.submit" value="">
<input type="checkbox"<%= isTrue(request, boxes[i][0]) ? " checked" : "" %><%= isTrue(request, boxes[i][0] + ".enabled") ? "" : " disabled" %> onclick="layoutBoxChanged(this, '<%= esc(box) %>', '<%= esc(name) %>')">
<q:text expr="<%= boxes[i][1] %>"/></div>
<%  } %>
</td>
<td valign="top">
<q:document_context>
<%  String type = String.valueOf(request.getAttribute("$document.type")); %>
<% if (isTrue(request, "showtaskbar")) { %>
<q:task_bar/>
<% } %>
<% if ("layoutformatgeneral".equals(type)) { %>
<q:general_format/>
<% } else if ("layoutformatformat".equals(type)) { %>
<q:format_format/>
<% } else if ("layoutformatfont".equals(type)) { %>
<q:font_format/>
<% } else if ("color".equals(type)) { %>
<q:color_dialog/>
<% } %>
</q:document_context>
<% if (isTrue(request, "cpanel")) { %>
<table cellspacing="4">
<% if (isTrue(request, "iscondition")) { %>
<tr><td><q:text expr="&IDS_LayoutFormatUI_ConditionName"/></td><td><q:textfield name="cname" width="15em"/></td></tr>
<tr><td><q:text expr="&IDS_LayoutFormatUI_ConditionExpression"/></td><td><q:textfield name="cexpr" width="25em"/></td></tr>
<% } %>
<tr><td></td><td>
<q:button type="rectangle" name="cadd" enabled="<%= String.valueOf(enabled) %>" text="&IDS_LayoutFormatUI_ConditionAdd"/>
<% if (isTrue(request, "iscondition")) { %>
<q:button type="rectangle" name="cdel" text="&IDS_LayoutFormatUI_ConditionDelete"/>
<q:button type="rectangle" name="cup" enabled='<%= attr(request, "cup.enabled") %>' text="&IDS_LayoutFormatUI_ConditionUp"/>
<q:button type="rectangle" name="cdown" enabled='<%= attr(request, "cdown.enabled") %>' text="&IDS_LayoutFormatUI_ConditionDown"/>
<% } %>
</td></tr>
</table>
<% } %>
</td>
</tr></table>
<table><tr>
<td><q:button type="rectangle" name="ok" default="true" enabled="<%= String.valueOf(enabled) %>" text="&IDS_LayoutFormatUI_Ok"/></td>
<td><q:button type="rectangle" name="apply" enabled="<%= String.valueOf(enabled) %>" text="&IDS_LayoutFormatUI_Apply"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_LayoutFormatUI_Cancel"/></td>
</tr></table>
</q:window>
</q:control>
