<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // a form: the query it reports on, its own list of windows (the report view, or a dialog on
    // top of it), Switch to Query and Close (read by the form tag)
    boolean enabled = isTrue(request, "enabled");
%>
<q:control>
<p><q:text expr="&IDS_QMFFormUI_Query"/> <b><q:text expr="$queryname" enquoteHtml="text"/></b></p>
<q:document_context>
<% if ("viewreport".equals(String.valueOf(request.getAttribute("$document.type")))) { %>
<q:qmf_form_view_report/>
<% } else { %>
<q:active_document/>
<% } %>
</q:document_context>
<table><tr>
<td><q:button type="rectangle" name="switchtoquery" enabled="<%= String.valueOf(enabled) %>" text="&IDS_QMFFormUI_SwitchToQuery"/></td>
<td><q:button type="rectangle" name="close" cancel="true" enabled="<%= String.valueOf(enabled) %>" text="&IDS_QMFFormUI_Close"/></td>
</tr></table>
</q:control>
