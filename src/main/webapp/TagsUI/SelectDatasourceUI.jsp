<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the query the report takes its data from: one already open, one saved at a server (Browse
    // lists them) or one from a file (the post is multipart); a radio group around each choice's
    // radio button only, so that the fields beside them are the dialog's own
    String name = fullName(request);
    int existing = attrInt(request, "dexist.to", 0);
    String current = attr(request, "dexist");
    boolean enableExisting = isTrue(request, "dexist.enable");
    String encoding = attr(request, "dencoding");
    Object list = request.getAttribute("$" + name + ".dencoding.list");
    String[] encodings = list instanceof String[] ? (String[]) list : new String[] { encoding };
%>
<q:control frmencoding="multipart/form-data">
<table cellspacing="4">
<tr><td colspan="2"><q:radio_group name="dmode"><q:radio value="2" enabled='<%= String.valueOf(enableExisting) %>'/></q:radio_group> <q:text expr="&IDS_SelectDatasourceUI_Existing"/>
<select name="<%= esc(name) %>.dexist" id="<%= esc(name) %>.dexist" onfocus="saveFocusPosition(this.id)">
<% for (int i = 0; i < existing; i++) {
       String value = attr(request, "dexist." + i); %>
<option value="<%= esc(value) %>"<%= value.equals(current) ? " selected" : "" %>><%= esc(attr(request, "dexist." + i + ".caption")) %></option>
<% } %>
</select></td></tr>
<tr><td colspan="2"><q:radio_group name="dmode"><q:radio value="0"/></q:radio_group> <q:text expr="&IDS_SelectDatasourceUI_Server"/></td></tr>
<tr><td><q:text expr="&IDS_OpenFromServerUI_Server"/></td><td><q:server_list_elem name="dserver" value="$dserver"/></td></tr>
<tr><td><q:text expr="&IDS_OpenFromServerUI_Owner"/></td><td><q:textfield name="downer" width="15em"/></td></tr>
<tr><td><q:text expr="&IDS_OpenFromServerUI_Name"/></td><td><q:textfield name="dname" width="15em"/> <q:button type="rectangle" name="browse" text="&IDS_ReportWizardServerUI_Browse"/></td></tr>
<tr><td colspan="2"><q:radio_group name="dmode"><q:radio value="1"/></q:radio_group> <q:text expr="&IDS_SelectDatasourceUI_File"/></td></tr>
<tr><td><q:text expr="&IDS_OpenFromFileUI_File"/></td><td><input type="file" name="<%= esc(name) %>.dfile" id="<%= esc(name) %>.dfile" onfocus="saveFocusPosition(this.id)"></td></tr>
<tr><td><q:text expr="&IDS_OpenFromFileUI_Encoding"/></td><td><select name="<%= esc(name) %>.dencoding" id="<%= esc(name) %>.dencoding" onfocus="saveFocusPosition(this.id)">
<%= encodingOptions(encodings, encoding) %></select></td></tr>
</table>
<p><q:input type="checkbox" name="dalways" attr='value="true"'/> <q:text expr="&IDS_SelectDatasourceUI_Always"/></p>
<table><tr>
<td><q:button type="rectangle" name="ok" default="true" text="&IDS_ConfirmUI_Ok"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_ConfirmUI_Cancel"/></td>
</tr></table>
</q:control>
