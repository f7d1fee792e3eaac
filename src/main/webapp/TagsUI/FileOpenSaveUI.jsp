<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the folder's entries (folders first); a typed folder name opens it, a file name chooses it
    String name = fullName(request);
    int filters = attrInt(request, "filter.to", 0);
    int filter = attrInt(request, "filter", 0);
    int files = attrInt(request, "filelist.to", 0);
    String encoding = attr(request, "encoding");
    Object encodings = request.getAttribute("$" + name + ".encoding.list");
%>
<q:control>
<table cellspacing="4">
<tr><td nowrap><q:text expr="&IDS_FileOpenSaveUI_Folder"/></td><td><b><q:text expr="$filepath" enquoteHtml="text"/></b>
<q:button type="rectangle" name="up" text="&IDS_FileOpenSaveUI_Up"/></td></tr>
<tr><td></td><td><table>
<% for (int i = 0; i < files; i++) {
       boolean folder = "folder".equals(attr(request, "filelist." + i + ".image")); %>
<tr><td><%= esc(attr(request, "filelist." + i + ".name")) %><%= folder ? "/" : "" %></td></tr>
<% } %>
</table></td></tr>
<tr><td nowrap><q:text expr="&IDS_FileOpenSaveUI_FileName"/></td><td><q:textfield name="filename" width="30em" focused="true"/></td></tr>
<tr><td nowrap><q:text expr="&IDS_FileOpenSaveUI_Filter"/></td><td><select name="<%= esc(name) %>.filter" id="<%= esc(name) %>.filter" onfocus="saveFocusPosition(this.id)">
<% for (int i = 0; i < filters; i++) { %>
<option value="<%= esc(attr(request, "filter." + i)) %>"<%= i == filter ? " selected" : "" %>><%= esc(attr(request, "filter." + i + ".name")) %></option>
<% } %>
</select></td></tr>
<% if (encodings instanceof String[]) {
       String[] list = (String[]) encodings; %>
<tr><td nowrap><q:text expr="&IDS_FileOpenSaveUI_Encoding"/></td><td><select name="<%= esc(name) %>.encoding" id="<%= esc(name) %>.encoding" onfocus="saveFocusPosition(this.id)">
<%= encodingOptions(list, encoding) %></select></td></tr>
<% } %>
<tr><td></td><td><table><tr>
<td><q:button type="rectangle" name="ok" default="true" text="&IDS_ConfirmUI_Ok"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_ConfirmUI_Cancel"/></td>
</tr></table></td></tr>
</table>
</q:control>
