<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the font pane of a cell of the layout (saved on every post): font, size and style from
    // their lists, the colours (each opens the colour dialog) and a sample
    String name = fullName(request);
    String[][] lists = { { "font", "fontlist", "&IDS_LayoutFormatFontUI_Font" }, { "size", "sizelist", "&IDS_LayoutFormatFontUI_Size" },
        { "style", "stylelist", "&IDS_LayoutFormatFontUI_Style" } };
%>
<q:control>
<table cellspacing="4">
<% for (int l = 0; l < lists.length; l++) {
       String current = attr(request, lists[l][0]);
       int count = attrInt(request, lists[l][1] + ".to", 0); %>
<tr><td><q:text expr="<%= lists[l][2] %>"/></td>
<td><select name="<%= esc(name + "." + lists[l][0]) %>">
<%     for (int i = 0; i < count; i++) {
           String item = attr(request, lists[l][1] + "." + i); %>
<option value="<%= esc(item) %>"<%= item.equals(current) ? " selected" : "" %>><%= esc(item) %></option>
<%     } %>
</select></td></tr>
<% } %>
<tr><td><q:text expr="&IDS_LayoutFormatFontUI_Foreground"/></td>
<td><span style="background:#<%= esc(attr(request, "foreground")) %>">&nbsp;&nbsp;&nbsp;&nbsp;</span> <q:button type="rectangle" name="changeforeground" text="&IDS_LayoutFormatFontUI_Change"/></td></tr>
<tr><td><q:text expr="&IDS_LayoutFormatFontUI_Background"/></td>
<td><span style="background:#<%= esc(attr(request, "background")) %>">&nbsp;&nbsp;&nbsp;&nbsp;</span> <q:button type="rectangle" name="changebackground" text="&IDS_LayoutFormatFontUI_Change"/></td></tr>
<tr><td><q:text expr="&IDS_LayoutFormatFontUI_Sample"/></td>
<td style="font-family:<%= esc(attr(request, "font")) %>;font-size:<%= attrInt(request, "size", 10) %>pt;font-weight:<%= esc(attr(request, "bold")) %>;font-style:<%= esc(attr(request, "italic")) %>;color:#<%= esc(attr(request, "foreground")) %>;background:#<%= esc(attr(request, "background")) %>">AaBbYyZz</td></tr>
</table>
</q:control>
