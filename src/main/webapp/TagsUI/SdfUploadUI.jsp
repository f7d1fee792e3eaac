<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the page's form posts multipart/form-data, so the file field carries the file's bytes
    String name = fullName(request);
    String encoding = attr(request, "encoding");
    Object encodings = request.getAttribute("$" + name + ".encoding.list");
    String[] list = encodings instanceof String[] ? (String[]) encodings : new String[] { encoding };
%>
<q:control>
<table cellspacing="4">
<tr><td nowrap><q:text expr="&IDS_SdfUploadUI_File"/></td><td><q:input type="file" name="file" value=""/></td></tr>
<tr><td nowrap><q:text expr="&IDS_FileOpenSaveUI_Encoding"/></td><td><select name="<%= esc(name) %>.encoding" id="<%= esc(name) %>.encoding" onfocus="saveFocusPosition(this.id)">
<%= encodingOptions(list, encoding) %></select></td></tr>
<tr><td></td><td><table><tr>
<td><q:button type="rectangle" name="ok" default="true" text="&IDS_ConfirmUI_Ok"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_ConfirmUI_Cancel"/></td>
</tr></table></td></tr>
</table>
</q:control>
