<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // a colour: the swatches (a click puts its red, green and blue into the fields) and the
    // fields of the chosen colour, posted by OK
    String name = fullName(request);
    int count = attrInt(request, "to", 0);
%>
<q:control>
<q:window header="$_document.header" buttons="close">
<table class="colors" cellspacing="2"><tr>
<% for (int i = 0; i < count; i++) {
       String pick = "colorPick('" + name + "', " + attrInt(request, i + ".red", 0) + ", "
           + attrInt(request, i + ".green", 0) + ", " + attrInt(request, i + ".blue", 0) + ")"; %>
<td style="background:#<%= esc(attr(request, i + ".composite")) %>;width:16px;height:16px;<%= isTrue(request, i + ".selected") ? "border:2px solid #000000;" : "" %>" onclick="<%= esc(pick) %>">&nbsp;</td>
<%     if (isTrue(request, i + ".break")) { %></tr><tr><% } %>
<% } %>
</tr></table>
<table cellspacing="4"><tr>
<td><q:text expr="&IDS_ColorUI_Red"/> <q:textfield name="red" width="4em"/></td>
<td><q:text expr="&IDS_ColorUI_Green"/> <q:textfield name="green" width="4em"/></td>
<td><q:text expr="&IDS_ColorUI_Blue"/> <q:textfield name="blue" width="4em"/></td>
</tr></table>
<table><tr>
<td><q:button type="rectangle" name="ok" default="true" text="&IDS_LayoutFormatUI_Ok"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_LayoutFormatUI_Cancel"/></td>
</tr></table>
</q:window>
</q:control>
