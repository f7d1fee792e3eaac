<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // main actions (values the operations tag dispatches) and the active window's operations
    // (value "ctxop" + id) in one list; the Go button posts the choice
    String name = fullName(request) + ".selected";
    boolean enabled = !"false".equals(attr(request, "jsLinkEnabled"));
    int groups = attrInt(request, "to", 0);
%>
<q:control>
<table class="operations" cellspacing="4"><tr>
<td nowrap><q:text expr="&IDS_OperationsUI_Title"/></td>
<td><select name="<%= esc(name) %>" id="<%= esc(name) %>"<%= enabled ? "" : " disabled" %> onfocus="saveFocusPosition(this.id)">
<option value=""></option>
<option value="newquery"><q:text expr="&IDS_OperationsUI_NewQuery"/></option>
<option value="newproc"><q:text expr="&IDS_OperationsUI_NewProc"/></option>
<option value="newolap"><q:text expr="&IDS_OperationsUI_NewOlap"/></option>
<option value="openfromserver"><q:text expr="&IDS_OperationsUI_OpenFromServer"/></option>
<option value="openfromfile"><q:text expr="&IDS_OperationsUI_OpenFromFile"/></option>
<option value="newlist"><q:text expr="&IDS_OperationsUI_NewList"/></option>
<option value="managevar"><q:text expr="&IDS_OperationsUI_ManageVar"/></option>
<option value="customize"><q:text expr="&IDS_OperationsUI_Customize"/></option>
<% for (int gi = 0; gi < groups; gi++) {
       int ops = attrInt(request, gi + ".to", 0); %>
<optgroup label="<%= esc(attr(request, gi + ".title")) %>">
<%     for (int oi = 0; oi < ops; oi++) {
           if ("true".equals(attr(request, gi + "." + oi + ".separator"))) continue; %>
<option value="ctxop<%= esc(attr(request, gi + "." + oi + ".id")) %>"><%= esc(attr(request, gi + "." + oi + ".name")) %></option>
<%     } %>
</optgroup>
<% } %>
</select></td>
<td><q:button type="rectangle" name="go" enabled="<%= String.valueOf(enabled) %>" text="&IDS_OperationsUI_Go"/></td>
</tr></table>
</q:control>
