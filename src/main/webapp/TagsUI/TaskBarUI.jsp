<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the windows of a document list as rows of buttons (the active one pressed); the row and
    // button counts, each button's document number and the list's level go back with the post,
    // so the task bar tag finds the pressed button and activates its document
    String name = fullName(request);
    int rows = attrInt(request, "to", 0);
    Object level = request.getAttribute("$document.level");
%>
<q:control>
<input type=hidden name="<%= esc(name) %>.to" value="<%= rows %>">
<input type=hidden name="<%= esc(name) %>.level" value="<%= level == null ? "-1" : esc(level.toString()) %>">
<table class="taskbar" cellspacing="<%= attrInt(request, "cellspacing", 2) %>" cellpadding="<%= attrInt(request, "cellpadding", 0) %>">
<% for (int i = 0; i < rows; i++) {
       int cols = attrInt(request, i + ".to", 0); %>
<tr><td><input type=hidden name="<%= esc(name + "." + i) %>.to" value="<%= cols %>"></td>
<%     for (int j = 0; j < cols; j++) {
           String cid = i + "." + j; %>
<td><input type=hidden name="<%= esc(name + "." + cid) %>.realnum" value="<%= esc(attr(request, cid + ".realnum")) %>">
<q:button type="rectangle" name="<%= cid %>" mode='<%= "$" + cid + ".mode" %>' text='<%= "$" + cid + ".short" %>' title='<%= "$" + cid + ".full" %>'/></td>
<%     } %>
</tr>
<% } %>
</table>
</q:control>
