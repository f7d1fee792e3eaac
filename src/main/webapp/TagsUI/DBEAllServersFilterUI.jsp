<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // one check box per server of the server definition file: checked servers are listed under
    // all servers
    int count = attrInt(request, "to", 0);
%>
<q:control>
<p><q:text expr="&IDS_DBEAllServersFilterUI_Servers"/></p>
<table cellspacing="4">
<% for (int i = 0; i < count; i++) { %>
<tr><td><q:input type="checkbox" name='<%= i + ".include" %>' attr='value="true"'/> <%= esc(attr(request, i + ".sname")) %></td></tr>
<% } %>
</table>
<table><tr>
<td><q:button type="rectangle" name="ok" default="true" text="&IDS_ConfirmUI_Ok"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_ConfirmUI_Cancel"/></td>
</tr></table>
</q:control>
