<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    String fn = fullName(request);
    String datetime = attr(request, "datetime");
    String[] dtValues = { "ISO", "USA", "EUR", "JIS" };
    int whendelimit = attrInt(request, "whendelimit", 2);
%>
<q:control>
<table cellspacing="4">
<tr><td><q:text expr="&IDS_OptionsTextUI_Delimiter"/></td><td><q:textfield name="delimiter" width="4em"/></td></tr>
<tr><td><q:text expr="&IDS_OptionsTextUI_WhenDelimit"/></td><td><select name="<%= esc(fn + ".whendelimit") %>" id="<%= esc(fn + ".whendelimit") %>" onfocus="saveFocusPosition(this.id)">
<option value="0"<%= whendelimit == 0 ? " selected" : "" %>><q:text expr="&IDS_OptionsTextUI_WhenDelimit_0"/></option>
<option value="1"<%= whendelimit == 1 ? " selected" : "" %>><q:text expr="&IDS_OptionsTextUI_WhenDelimit_1"/></option>
<option value="2"<%= whendelimit == 2 ? " selected" : "" %>><q:text expr="&IDS_OptionsTextUI_WhenDelimit_2"/></option>
</select></td></tr>
<tr><td colspan="2"><q:input type="checkbox" name="delimitcolumnheadings" attr='value="true"'/> <q:text expr="&IDS_OptionsTextUI_DelimitHeadings"/></td></tr>
<tr><td colspan="2"><q:input type="checkbox" name="delimitcharacters" attr='value="true"'/> <q:text expr="&IDS_OptionsTextUI_DelimitCharacters"/></td></tr>
<tr><td colspan="2"><q:input type="checkbox" name="delimitnumerics" attr='value="true"'/> <q:text expr="&IDS_OptionsTextUI_DelimitNumerics"/></td></tr>
<tr><td colspan="2"><q:input type="checkbox" name="delimitdatetimes" attr='value="true"'/> <q:text expr="&IDS_OptionsTextUI_DelimitDateTimes"/></td></tr>
<tr><td><q:text expr="&IDS_OptionsTextUI_Nulls"/></td><td><q:textfield name="nulls" width="10em"/></td></tr>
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
