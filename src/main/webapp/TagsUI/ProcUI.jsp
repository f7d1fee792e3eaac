<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the procedure window: its own list of documents, the text (with Run) or, while the procedure
    // runs, its progress or the dialog its run asks (variables, parameters, confirmation); Close
    // closes the window
    boolean enabled = !"false".equals(attr(request, "enabled"));
%>
<q:document_context>
<% String type = String.valueOf(request.getAttribute("$document.type")); %>
<% if ("procviewtext".equals(type)) { %>
<q:procedure_view_text/>
<% } else if ("procviewprogress".equals(type)) { %>
<q:procedure_view_progress/>
<% } else { %>
<q:active_document/>
<% } %>
</q:document_context>
<q:control>
<table><tr>
<td><q:button type="rectangle" name="close" cancel="true" enabled="<%= String.valueOf(enabled) %>" text="&IDS_ProcUI_Close"/></td>
</tr></table>
</q:control>
