<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the page fix tool (its tag names this file relative to the page): whether the fix is
    // applied, the messages of the last step, the buttons that apply or remove it (both written,
    // so that each post clears both), Close (to the main page), and the command that does the
    // same by hand
    boolean applied = isTrue(request, "fix_applied");
    int count = isTrue(request, "has_errors") ? attrInt(request, "to", 0) : 0;
%>
<q:control>
<p><% if (applied) { %><q:text expr="&IDS_WAS6JspFixUI_Applied"/><% } else { %><q:text expr="&IDS_WAS6JspFixUI_NotApplied"/><% } %></p>
<% for (int i = 0; i < count; i++) { %>
<p class="msg-error"><%= esc(attr(request, i + ".text")) %></p>
<% } %>
<table><tr>
<td><q:button type="rectangle" name="confirm" enabled="<%= String.valueOf(!applied) %>" text="&IDS_WAS6JspFixUI_Confirm"/></td>
<td><q:button type="rectangle" name="rollback" enabled="<%= String.valueOf(applied) %>" text="&IDS_WAS6JspFixUI_Rollback"/></td>
<td><q:button type="rectangle" name="close" cancel="true" text="&IDS_WAS6JspFixUI_Close"/></td>
</tr></table>
<p><q:text expr="&IDS_WAS6JspFixUI_Command"/></p>
<pre><%= esc(attr(request, "java_cmd_text")) %></pre>
</q:control>
