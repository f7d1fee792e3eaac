<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the parameters of a stored procedure call: each one's value (the null text for null), its
    // SQL type and its mode (1 in, 2 in/out, 4 out), all read back on the post; OK goes on with
    // the call, Cancel stops it
    String name = fullName(request);
    String prefix = name.length() == 0 ? "" : name + ".";
    int count = attrInt(request, "to", 0);
%>
<q:control>
<table border="1" cellspacing="0" cellpadding="2">
<tr><th><q:text expr="&IDS_StProcVariablesUI_Name"/></th><th><q:text expr="&IDS_StProcVariablesUI_Value"/></th><th><q:text expr="&IDS_StProcVariablesUI_Type"/></th><th><q:text expr="&IDS_StProcVariablesUI_Mode"/></th></tr>
<% for (int i = 0; i < count; i++) {
       String field = prefix + i; %>
<tr>
<td><%= esc(attr(request, i + ".pname")) %></td>
<td><input type="text" name="<%= esc(field) %>.pvalue" id="<%= esc(field) %>.pvalue" value="<%= esc(attr(request, i + ".pvalue")) %>" class="TXT" style="width:15em;" onfocus="saveFocusPosition(this.id)"></td>
<td><input type="text" name="<%= esc(field) %>.ptype" value="<%= esc(attr(request, i + ".ptype")) %>" class="TXT" style="width:10em;"></td>
<td><input type="text" name="<%= esc(field) %>.pmode" value="<%= esc(attr(request, i + ".pmode")) %>" class="TXT" style="width:3em;"></td>
</tr>
<% } %>
</table>
<table><tr>
<td><q:button type="rectangle" name="ok" default="true" text="&IDS_StProcVariablesUI_Ok"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_StProcVariablesUI_Cancel"/></td>
</tr></table>
</q:control>
