<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // main actions or, on the admin page, the admin actions (values the operations tag dispatches)
    // and the active window's operations
    // (value "ctxop" + id) in one list; the Go button posts the choice. An operation whose method
    // is a script function of its own (not the default executeCommand) runs it in the browser
    // when chosen, instead of posting (runOperationScript, forms.js)
    String name = fullName(request) + ".selected";
    boolean enabled = !"false".equals(attr(request, "jsLinkEnabled"));
    int groups = attrInt(request, "to", 0);
    // the admin page asks for the set "admin"; its choices are offered to an admin's request only
    boolean admin = "admin".equals(attr(request, "set"))
        && com.ibm.qmf.taglib.tools.admin.AdminNLSServlet.isAdmin(this);
%>
<q:control>
<table class="operations" cellspacing="4"><tr>
<td nowrap><q:text expr="&IDS_OperationsUI_Title"/></td>
<td><select name="<%= esc(name) %>" id="<%= esc(name) %>"<%= enabled ? "" : " disabled" %> onfocus="saveFocusPosition(this.id)" onchange="runOperationScript(this)">
<option value=""></option>
<% if (admin) { %>
<option value="admin_sdfopenfromserver"><q:text expr="&IDS_OperationsUI_AdminSdfOpenFromServer"/></option>
<option value="admin_sdfopenfromfile"><q:text expr="&IDS_OperationsUI_AdminSdfOpenFromFile"/></option>
<option value="admin_testconnection"><q:text expr="&IDS_OperationsUI_AdminTestConnection"/></option>
<option value="admin_setuser"><q:text expr="&IDS_OperationsUI_AdminSetUser"/></option>
<option value="admin_install"><q:text expr="&IDS_OperationsUI_AdminInstall"/></option>
<option value="admin_uninstall"><q:text expr="&IDS_OperationsUI_AdminUninstall"/></option>
<option value="admin_grant"><q:text expr="&IDS_OperationsUI_AdminGrant"/></option>
<option value="admin_editregistry"><q:text expr="&IDS_OperationsUI_AdminEditRegistry"/></option>
<option value="admin_backupconfig"><q:text expr="&IDS_OperationsUI_AdminBackupConfig"/></option>
<option value="admin_restoreconfig"><q:text expr="&IDS_OperationsUI_AdminRestoreConfig"/></option>
<% if (isTrue(request, "has.enable.nlv.help")) { %>
<option value="admin_enablenlvhelp"><q:text expr="&IDS_OperationsUI_AdminEnableNlvHelp"/></option>
<% } %>
<% } else { %>
<option value="newquery"><q:text expr="&IDS_OperationsUI_NewQuery"/></option>
<option value="newproc"><q:text expr="&IDS_OperationsUI_NewProc"/></option>
<option value="newolap"><q:text expr="&IDS_OperationsUI_NewOlap"/></option>
<option value="openfromserver"><q:text expr="&IDS_OperationsUI_OpenFromServer"/></option>
<option value="openfromfile"><q:text expr="&IDS_OperationsUI_OpenFromFile"/></option>
<option value="newlist"><q:text expr="&IDS_OperationsUI_NewList"/></option>
<option value="managevar"><q:text expr="&IDS_OperationsUI_ManageVar"/></option>
<option value="customize"><q:text expr="&IDS_OperationsUI_Customize"/></option>
<option value="showcmd"><q:text expr="&IDS_OperationsUI_ShowCommandLine"/></option>
<option value="hidecmd"><q:text expr="&IDS_OperationsUI_HideCommandLine"/></option>
<% } %>
<% for (int gi = 0; gi < groups; gi++) {
       int ops = attrInt(request, gi + ".to", 0); %>
<optgroup label="<%= esc(attr(request, gi + ".title")) %>">
<%     for (int oi = 0; oi < ops; oi++) {
           if ("true".equals(attr(request, gi + "." + oi + ".separator"))) continue;
           String method = attr(request, gi + "." + oi + ".method"); %>
<option value="ctxop<%= esc(attr(request, gi + "." + oi + ".id")) %>"<%= method.startsWith("executeCommand") ? "" : " data-method=\"" + esc(method) + "\"" %>><%= esc(attr(request, gi + "." + oi + ".name")) %></option>
<%     } %>
</optgroup>
<% } %>
</select></td>
<td><q:button type="rectangle" name="go" enabled="<%= String.valueOf(enabled) %>" text="&IDS_OperationsUI_Go"/></td>
</tr></table>
</q:control>
