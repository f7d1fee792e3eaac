<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    String fn = fullName(request);
    int version = attrInt(request, "version", 1);
    int[] versions = { 1, 2, 370 };
%>
<q:control>
<table cellspacing="4">
<tr><td><q:text expr="&IDS_OptionsIxfUI_Version"/></td><td><select name="<%= esc(fn + ".version") %>" id="<%= esc(fn + ".version") %>" onfocus="saveFocusPosition(this.id)">
<% for (int i = 0; i < versions.length; i++) { %>
<option value="<%= versions[i] %>"<%= versions[i] == version ? " selected" : "" %>><%= versions[i] %></option>
<% } %>
</select></td></tr>
<tr><td><q:text expr="&IDS_OptionsCsvUI_Encoding"/></td><td><select name="<%= esc(fn + ".encoding") %>" id="<%= esc(fn + ".encoding") %>" onfocus="saveFocusPosition(this.id)">
<%= encodingOptions(request) %></select></td></tr>
<tr><td colspan="2"><q:input type="checkbox" name="graphics.unicode" attr='value="true"'/> <q:text expr="&IDS_OptionsIxfUI_GraphicsUnicode"/></td></tr>
</table>
</q:control>
