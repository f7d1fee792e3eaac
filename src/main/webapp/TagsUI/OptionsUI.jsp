<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the options dialog: its tabs (the task bar) are the documents of the nested document list;
    // the active one is shown through its pane tag, whose fields are saved on every post
    // (doFormSave), and the buttons below are read by the options tag (doFormProcess)
    boolean enabled = !"false".equals(attr(request, "enabled"));
%>
<q:control>
<q:document_context>
<%  String type = String.valueOf(request.getAttribute("$document.type"));
    Object paneHeader = request.getAttribute("$document.header"); %>
<q:task_bar/>
<div>
<p><b><%= esc(paneHeader == null ? "" : paneHeader.toString()) %></b></p>
<% if ("custappear".equals(type)) { %>
<q:appearance_options/>
<% } else if ("custdbe".equals(type)) { %>
<q:db_explorer_options/>
<% } else if ("custqres".equals(type)) { %>
<q:query_results_options/>
<% } else if ("custlob".equals(type)) { %>
<q:lob_options/>
<% } else if ("custrep".equals(type)) { %>
<q:report_options/>
<% } else if ("custhtml".equals(type)) { %>
<q:html_options/>
<% } else if ("custtext".equals(type)) { %>
<q:text_options/>
<% } else if ("custcsv".equals(type)) { %>
<q:csv_options/>
<% } else if ("custixf".equals(type)) { %>
<q:ixf_options/>
<% } else if ("custehtml".equals(type)) { %>
<q:html_export_options/>
<% } else if ("custexportlob".equals(type)) { %>
<q:export_lob_options/>
<% } else if ("custvrep".equals(type)) { %>
<q:v_report_options/>
<% } %>
</div>
</q:document_context>
<table><tr>
<td><q:button type="rectangle" name="ok" default="true" enabled="<%= String.valueOf(enabled) %>" text="&IDS_OptionsUI_Ok"/></td>
<td><q:button type="rectangle" name="apply" enabled="<%= String.valueOf(enabled) %>" text="&IDS_OptionsUI_Apply"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_OptionsUI_Cancel"/></td>
</tr></table>
</q:control>
