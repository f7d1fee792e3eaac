<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the OLAP filter: the tree of the cube's dimensions, their attributes and (once an attribute
    // is opened) its values; below it a box for each node, checked while the node is let into the
    // results; the checks go into the tree's state on every post (treeChecks), OK applies them
    // and runs the query again
    String tree = fullName(request) + ".tree";
    boolean hasTree = request.getAttribute("$" + tree + ".tree") != null;
%>
<q:control>
<% if (hasTree) { %>
<q:invalidate_trees/>
<q:tree/>
<%  // the tree's node attributes stay in the request
    for (int i = 0; request.getAttribute("$" + tree + "." + i + ".nid") != null; i++) {
        Object checked = request.getAttribute("$" + tree + "." + i + ".checked");
        if (checked == null) continue; %>
<div><label><input type="checkbox" name="<%= esc(tree) %>.check" value="<%= esc(attr(request, "tree." + i + ".nid")) %>"<%= "true".equals(checked.toString()) ? " checked" : "" %>> <%= esc(attr(request, "tree." + i + ".ncaption")) %></label></div>
<%  } %>
<script type="text/javascript">appendSubmitHandler("treeChecks('<%= esc(tree) %>')");</script>
<% } %>
<table><tr>
<td><q:button type="rectangle" name="ok" default="true" text="&IDS_ConfirmUI_Ok"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_ConfirmUI_Cancel"/></td>
</tr></table>
</q:control>
