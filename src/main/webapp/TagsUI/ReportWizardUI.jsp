<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the report wizard: its active step (the type of report, then a new one, one from the
    // server or one from a file), with Back, Next (Finish on the last step) and Cancel read by
    // the wizard tag; the step from a file uploads, so its post is multipart
    String step = attr(request, "step");
%>
<q:control frmencoding='<%= attr(request, "frmenc") %>'>
<q:document_context>
<%  String type = String.valueOf(request.getAttribute("$document.type"));
    Object stepHeader = request.getAttribute("$document.header"); %>
<p><b><%= esc(stepHeader == null ? "" : stepHeader.toString()) %></b></p>
<% if ("reportwizardtype".equals(type)) { %>
<q:report_wizard_type/>
<% } else if ("reportwizardnew".equals(type)) { %>
<q:report_wizard_new/>
<% } else if ("reportwizardserver".equals(type)) { %>
<q:report_wizard_server/>
<% } else if ("reportwizardfile".equals(type)) { %>
<q:report_wizard_file/>
<% } %>
</q:document_context>
<table><tr>
<td><q:button type="rectangle" name="wback" enabled='<%= String.valueOf(!"first".equals(step)) %>' text="&IDS_ReportWizardUI_Back"/></td>
<td><q:button type="rectangle" name="wnext" default="true" text='<%= "last".equals(step) ? "&IDS_ReportWizardUI_Finish" : "&IDS_ReportWizardUI_Next" %>'/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_ReportWizardUI_Cancel"/></td>
</tr></table>
</q:control>
