<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<q:control>
<table class="login" cellspacing="4">
<tr><td><q:text expr="&IDS_LoginUI_Server"/></td><td><b><q:text expr="$server" enquoteHtml="text"/></b></td></tr>
<tr><td><q:text expr="&IDS_LoginUI_User"/></td><td><q:textfield name="user" width="15em" focused="true"/></td></tr>
<tr><td><q:text expr="&IDS_LoginUI_Password"/></td><td><q:input type="password" name="password" width="15em"/></td></tr>
<% if (isTrue(request, "extid")) { %>
<tr><td><q:text expr="&IDS_LoginUI_CatalogServer"/></td><td><b><q:text expr="$extserver" enquoteHtml="text"/></b></td></tr>
<tr><td><q:text expr="&IDS_LoginUI_CatalogUser"/></td><td><q:textfield name="extuser" width="15em"/></td></tr>
<tr><td><q:text expr="&IDS_LoginUI_CatalogPassword"/></td><td><q:input type="password" name="extpassword" width="15em"/></td></tr>
<% } %>
<% if (isTrue(request, "allowRemember")) { %>
<tr><td></td><td><q:input type="checkbox" name="remember" attr='value="true"'/> <q:text expr="&IDS_LoginUI_Remember"/></td></tr>
<% } %>
<tr><td></td><td><table><tr>
<td><q:button type="rectangle" name="ok" default="true" text="&IDS_LoginUI_Ok"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_LoginUI_Cancel"/></td>
</tr></table></td></tr>
</table>
</q:control>
