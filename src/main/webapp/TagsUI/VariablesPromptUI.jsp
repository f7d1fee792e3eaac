<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the values of the variables a run asks for: one row each, its value (a text field; a list
    // of values to choose from, or to choose from or type over) and its index in the variables
    // (realnum) posted with the row count "to"; OK runs on, Cancel does not
    String name = fullName(request);
    int count = attrInt(request, "to", 0);
%>
<q:control>
<input type=hidden name="<%= esc(name) %>.to" value="<%= count %>">
<p><q:text expr="&IDS_VariablesPromptUI_Prompt"/></p>
<table cellspacing="4">
<% for (int i = 0; i < count; i++) {
       String field = name + "." + i + ".value";
       String value = attr(request, i + ".value");
       String mode = attr(request, i + ".mode");
       int values = attrInt(request, i + ".value.to", 0); %>
<tr><td><%= esc(attr(request, i + ".name")) %></td>
<td><input type=hidden name="<%= esc(name + "." + i) %>.realnum" value="<%= esc(attr(request, i + ".realnum")) %>">
<% if ("list".equals(mode)) { %>
<select name="<%= esc(field) %>" id="<%= esc(field) %>" onfocus="saveFocusPosition(this.id)">
<%     for (int v = 0; v < values; v++) {
           String item = attr(request, i + ".value." + v); %>
<option value="<%= esc(item) %>"<%= item.equals(value) ? " selected" : "" %>><%= esc(item) %></option>
<%     } %>
</select>
<% } else { %>
<input type="text" name="<%= esc(field) %>" id="<%= esc(field) %>" value="<%= esc(value) %>" class="TXT" style="width:20em;" onfocus="saveFocusPosition(this.id)"<%= "editablelist".equals(mode) ? " list=\"" + esc(field) + ".list\"" : "" %>>
<%     if ("editablelist".equals(mode)) { %>
<datalist id="<%= esc(field) %>.list">
<%         for (int v = 0; v < values; v++) { %>
<option value="<%= esc(attr(request, i + ".value." + v)) %>">
<%         } %>
</datalist>
<%     } %>
<% } %>
<% if (isTrue(request, i + ".focused")) { %><script type="text/javascript">setDefaultFocusPosition("<%= esc(field) %>");</script><% } %>
</td></tr>
<% } %>
</table>
<table><tr>
<td><q:button type="rectangle" name="ok" default="true" text="&IDS_VariablesPromptUI_Ok"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_VariablesPromptUI_Cancel"/></td>
</tr></table>
</q:control>
