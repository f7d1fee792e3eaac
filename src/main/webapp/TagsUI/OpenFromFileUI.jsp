<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // a file upload: the control asks for a multipart post (its frmenc field), which forms.js
    // gives the page's form; the file field posts the file name and then its content
    String name = fullName(request);
    String encoding = attr(request, "encoding");
    Object list = request.getAttribute("$" + name + ".encoding.list");
    String[] encodings = list instanceof String[] ? (String[]) list : new String[0];
    boolean fromProc = isTrue(request, "from.proc");
%>
<q:control frmencoding="multipart/form-data">
<table cellspacing="4">
<% if (fromProc) { %>
<tr><td><q:text expr="&IDS_OpenFromFileUI_Requested"/></td><td><b><q:text expr="$requested" enquoteHtml="text"/></b></td></tr>
<% } %>
<tr><td><q:text expr="&IDS_OpenFromFileUI_File"/></td><td><input type="file" name="<%= esc(name) %>.file" id="<%= esc(name) %>.file" onfocus="saveFocusPosition(this.id)"></td></tr>
<tr><td><q:text expr="&IDS_OpenFromFileUI_Encoding"/></td><td><select name="<%= esc(name) %>.encoding" id="<%= esc(name) %>.encoding" onfocus="saveFocusPosition(this.id)">
<% for (int i = 0; i < encodings.length; i++) {
       // as the encoding list element shows them: the encoding's own name, with its description
       com.ibm.qmf.util.NLSEncodingData data = com.ibm.qmf.util.NLSManager.getEncodingData(encodings[i]);
       String value = data == null ? encodings[i] : data.getName();
       String text = data == null ? encodings[i]
           : data.getLocalizedDescription(((com.ibm.qmf.qmflib.QMFOptions) getOptions()).getLocalizator()); %>
<option value="<%= esc(value) %>"<%= value.equals(encoding) ? " selected" : "" %>><%= esc(text) %></option>
<% } %>
</select></td></tr>
<% if (!fromProc) { %>
<tr><td><q:text expr="&IDS_OpenFromFileUI_Server"/></td><td><q:server_list_elem name="server"/></td></tr>
<tr><td></td><td><q:input type="checkbox" name="run" attr='value="true"'/> <q:text expr="&IDS_OpenFromFileUI_Run"/></td></tr>
<% } %>
<tr><td></td><td><table><tr>
<td><q:button type="rectangle" name="ok" default="true" text="&IDS_OpenFromFileUI_Ok"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_OpenFromFileUI_Cancel"/></td>
</tr></table></td></tr>
</table>
</q:control>
