<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the table to join and how: a row's radio button posts its value ("tables"), the join type
    // ("jointype"); Continue goes on to the join columns, Close leaves
    String name = fullName(request);
    int from = attrInt(request, "tables.from", 0), to = attrInt(request, "tables.to", 0);
    String selected = attr(request, "tables");
    String type = attr(request, "jointype");
    String[] types = { "inner", "left", "right", "full" };
%>
<q:control>
<q:window header="$_document.header" buttons="close">
<table class="pqview" border="1" cellspacing="0" cellpadding="2">
<% for (int i = from; i < to; i++) {
       String value = attr(request, "tables." + i); %>
<tr><td><input type="radio" name="<%= esc(name) %>.tables" value="<%= esc(value) %>"<%= value.equals(selected) ? " checked" : "" %>></td>
<td><%= esc(attr(request, "tables." + i + ".name")) %></td><td><%= esc(attr(request, "tables." + i + ".alias")) %></td></tr>
<% } %>
</table>
<p><q:text expr="&IDS_PQSelectTableToJoinUI_JoinType"/>
<select name="<%= esc(name) %>.jointype">
<% for (int i = 0; i < types.length; i++) { %>
<option value="<%= types[i] %>"<%= types[i].equals(type) ? " selected" : "" %>><q:text expr='<%= "&IDS_PQSelectTableToJoinUI_" + types[i] %>'/></option>
<% } %>
</select></p>
<table><tr>
<td><q:button type="rectangle" name="continue" default="true" text="&IDS_PQSelectTableToJoinUI_Continue"/></td>
</tr></table>
</q:window>
</q:control>
