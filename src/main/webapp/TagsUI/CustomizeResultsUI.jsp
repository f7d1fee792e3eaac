<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the grid style of the query's results: the system setting, or a style of the list (the
    // entry "Default style" is the system's); OK redraws every result set with it
    String name = fullName(request);
    int count = attrInt(request, "style.to", 0);
    int current = attrInt(request, "curstyleidx", -1);
%>
<q:control>
<q:window header="$_document.header" buttons="close">
<table cellspacing="4">
<tr><td colspan="2"><q:input type="checkbox" name="systemsettings" value="<%= String.valueOf(current >= 0) %>" attr='value="true"'/>
<q:text expr="&IDS_CustomizeResultsUI_Override"/></td></tr>
<tr><td><q:text expr="&IDS_CustomizeResultsUI_Style"/></td>
<td><select name="<%= esc(name) %>.style" id="<%= esc(name) %>.style" onfocus="saveFocusPosition(this.id)">
<option value="Default style"><q:text expr="&IDS_CustomizeResultsUI_DefaultStyle"/></option>
<% for (int i = 0; i < count; i++) {
       String style = attr(request, "style." + i); %>
<option value="<%= esc(style) %>"<%= i == current ? " selected" : "" %>><%= esc(style) %></option>
<% } %>
</select></td></tr>
</table>
<table><tr>
<td><q:button type="rectangle" name="ok" default="true" text="&IDS_LayoutFormatUI_Ok"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_LayoutFormatUI_Cancel"/></td>
</tr></table>
</q:window>
</q:control>
