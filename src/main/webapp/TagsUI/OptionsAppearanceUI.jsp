<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    String fn = fullName(request);
    String localization = attr(request, "localization");
    int localizations = attrInt(request, "localization.to", 0);
    String locale = attr(request, "locale");
    int locales = attrInt(request, "locale.to", 0);
%>
<q:control>
<table cellspacing="4">
<tr><td><q:text expr="&IDS_OptionsAppearanceUI_Localization"/></td><td><select name="<%= esc(fn + ".localization") %>" id="<%= esc(fn + ".localization") %>" onfocus="saveFocusPosition(this.id)">
<% for (int i = 0; i < localizations; i++) {
       String value = attr(request, "localization." + i); %>
<option value="<%= esc(value) %>"<%= value.equals(localization) ? " selected" : "" %>><%= esc(attr(request, "localization." + i + ".name")) %></option>
<% } %>
</select></td></tr>
<tr><td><q:text expr="&IDS_OptionsAppearanceUI_Locale"/></td><td><select name="<%= esc(fn + ".locale") %>" id="<%= esc(fn + ".locale") %>" onfocus="saveFocusPosition(this.id)">
<% for (int i = 0; i < locales; i++) {
       String value = attr(request, "locale." + i); %>
<option value="<%= esc(value) %>"<%= value.equals(locale) ? " selected" : "" %>><%= esc(attr(request, "locale." + i + ".name")) %></option>
<% } %>
</select></td></tr>
<tr><td><q:text expr="&IDS_OptionsAppearanceUI_Encoding"/></td><td><select name="<%= esc(fn + ".encoding") %>" id="<%= esc(fn + ".encoding") %>" onfocus="saveFocusPosition(this.id)">
<%= encodingOptions(request) %></select></td></tr>
<tr><td><q:text expr="&IDS_OptionsAppearanceUI_Direction"/></td><td><q:radio_group name="repdir"><q:radio value="1"/> <q:text expr="&IDS_OptionsAppearanceUI_LeftToRight"/> <q:radio value="2"/> <q:text expr="&IDS_OptionsAppearanceUI_RightToLeft"/></q:radio_group></td></tr>
<tr><td><q:text expr="&IDS_OptionsAppearanceUI_FontName"/></td><td><q:textfield name="fontname" width="15em"/></td></tr>
</table>
</q:control>
