<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the expression builder of a query or prompted query dialog, after the tag's script made its
    // jsExpressionBuilder (forms.js) "exprBuilder": a link that shows or hides the panel; the
    // panel with its buttons (built by the script from the captions the tag gave it) and the list
    // open: the columns of the query ("columns_list", inserted by their expressions "mapExpressions")
    // or the functions tree (a function inserts its text; the one chosen last posts as recent,
    // "rfunc", or as a favourite to add or remove, "ffunc"); the state field the tag reads back
    String name = fullName(request);
    String id = attr(request, "expressionBuilderId");
    boolean functions = isTrue(request, "isFunctionsSubwindow")
        && request.getAttribute("$" + name + ".tree.tree") != null;
    boolean columns = isTrue(request, "isColumnsSubwindow");
    int count = attrInt(request, "columns_list.to", 0);
%>
<q:control>
<input type=hidden name="<%= esc(name) %>.state" id="<%= esc(name) %>.state" value="">
<input type=hidden name="<%= esc(name) %>.rfunc" id="<%= esc(name) %>.rfunc" value="">
<input type=hidden name="<%= esc(name) %>.ffunc" id="<%= esc(name) %>.ffunc" value="">
<a href="#" class="eb-toggle" onclick="exprBuilder.toggle(); return false;"><q:text expr="&IDS_ExpressionBuilderUI_Title"/></a>
<div id="<%= esc(id) %>.panel" style="display:none">
<div class="eb-title" onmousedown="return exprBuilder.drag(event)"><q:text expr="&IDS_ExpressionBuilderUI_Title"/>
<a href="#" onclick="exprBuilder.show(false); return false;">[x]</a></div>
<div id="<%= esc(id) %>.buttons" class="eb-buttons"></div>
<% if (columns) { %>
<div id="<%= esc(id) %>.subwindow" class="eb-subwindow">
<div><q:text expr="&IDS_ExpressionBuilderUI_Columns"/></div>
<select name="<%= esc(name) %>.columns_list" id="<%= esc(name) %>.columns_list" size="8" ondblclick="if (this.value) exprBuilder.insertColumn('item' + this.value)">
<% for (int i = 0; i < count; i++) {
       String table = attr(request, "columns_list." + i + ".table_name");
       String column = attr(request, "columns_list." + i + ".column_name");
       String type = attr(request, "columns_list." + i + ".column_type"); %>
<option value="<%= esc(attr(request, "columns_list." + i)) %>"><%= esc((table.length() > 0 ? table + "." : "") + column) %><%= type.length() > 0 ? " (" + esc(type) + ")" : "" %></option>
<% } %>
</select>
<div><input type="button" value="<q:text expr="&IDS_ExpressionBuilderUI_Insert" enquoteHtml="text"/>" onclick="var s = findObj('<%= esc(name) %>.columns_list'); if (s.value) exprBuilder.insertColumn('item' + s.value);">
<input type="button" value="<q:text expr="&IDS_ExpressionBuilderUI_Close" enquoteHtml="text"/>" onclick="exprBuilder.closeSubwindow();"></div>
<script type="text/javascript">exprBuilder.setColumnExpressions(<%= attr(request, "mapExpressions").replaceAll(";\\s*$", "") %>);</script>
</div>
<% } else if (functions) { %>
<div id="<%= esc(id) %>.subwindow" class="eb-subwindow">
<div><q:text expr="&IDS_ExpressionBuilderUI_Functions"/></div>
<q:invalidate_trees/>
<q:tree/>
<script type="text/javascript">
<%= String.valueOf(request.getAttribute("$" + name + ".tree.js_extra")).replaceAll("</", "<\\\\/") %>
</script>
<div><input type="button" value="<q:text expr="&IDS_ExpressionBuilderUI_Favorite" enquoteHtml="text"/>" onclick="exprBuilder.toggleFavorite();">
<input type="button" value="<q:text expr="&IDS_ExpressionBuilderUI_Close" enquoteHtml="text"/>" onclick="exprBuilder.closeSubwindow();"></div>
</div>
<% } %>
</div>
</q:control>
