<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    String mode = attr(request, "mode");
%>
<q:control>
<p><q:text expr="$text" enquoteHtml="brtext"/></p>
<table><tr>
<% if (mode.startsWith("yesno")) { %>
<td><q:button type="rectangle" name="yes" default="true" text="&IDS_ConfirmUI_Yes"/></td>
<td><q:button type="rectangle" name="no" text="&IDS_ConfirmUI_No"/></td>
<% if (mode.equals("yesnocancel")) { %><td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_ConfirmUI_Cancel"/></td><% } %>
<% } else { %>
<td><q:button type="rectangle" name="ok" default="true" text="&IDS_ConfirmUI_Ok"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_ConfirmUI_Cancel"/></td>
<% } %>
</tr></table>
</q:control>
