<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    String fn = fullName(request);
    String datetime = attr(request, "datetime");
    String[] dtValues = { "ISO", "USA", "EUR", "JIS" };
%>
<q:control>
<table cellspacing="4">
<tr><td colspan="2"><q:input type="checkbox" name="headings" attr='value="true"'/> <q:text expr="&IDS_OptionsCsvUI_Headings"/></td></tr>
<tr><td><q:text expr="&IDS_OptionsCsvUI_DateTime"/></td><td><select name="<%= esc(fn + ".datetime") %>" id="<%= esc(fn + ".datetime") %>" onfocus="saveFocusPosition(this.id)">
<% for (int i = 0; i < dtValues.length; i++) { %>
<option value="<%= dtValues[i] %>"<%= dtValues[i].equals(datetime) ? " selected" : "" %>><%= dtValues[i] %></option>
<% } %>
<option value="Local"<%= "Local".equals(datetime) ? " selected" : "" %>><q:text expr="&IDS_OptionsCsvUI_DateTime_Local"/></option>
</select></td></tr>
<tr><td><q:text expr="&IDS_OptionsCsvUI_Encoding"/></td><td><select name="<%= esc(fn + ".encoding") %>" id="<%= esc(fn + ".encoding") %>" onfocus="saveFocusPosition(this.id)">
<%= encodingOptions(request) %></select></td></tr>
</table>
</q:control>
