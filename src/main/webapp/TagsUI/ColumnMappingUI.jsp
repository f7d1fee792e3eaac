<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // each column of the visual report mapped to a suitable column of the query's results (the
    // first choice, blank, maps none)
    String name = fullName(request);
    int count = attrInt(request, "to", 0);
%>
<q:control>
<table cellspacing="4">
<% for (int i = 0; i < count; i++) {
       int choices = attrInt(request, i + ".map.to", 0);
       String mapped = attr(request, i + ".map"); %>
<tr><td><%= esc(attr(request, i + ".vrcolumn")) %></td><td><select name="<%= esc(name + "." + i) %>.map" id="<%= esc(name + "." + i) %>.map" onfocus="saveFocusPosition(this.id)">
<%     for (int c = 0; c < choices; c++) {
           String value = attr(request, i + ".map." + c); %>
<option value="<%= esc(value) %>"<%= value.equals(mapped) ? " selected" : "" %>><%= esc(attr(request, i + ".map." + c + ".cname")) %></option>
<%     } %>
</select></td></tr>
<% } %>
</table>
<table><tr>
<td><q:button type="rectangle" name="ok" default="true" text="&IDS_ConfirmUI_Ok"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_ConfirmUI_Cancel"/></td>
</tr></table>
</q:control>
