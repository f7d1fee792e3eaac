<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the document context above publishes the active document under absolute names
    String type = String.valueOf(request.getAttribute("$document.type"));
    boolean empty = "true".equals(String.valueOf(request.getAttribute("$document.empty")));
    Object header = request.getAttribute("$document.header");
%>
<% if (!empty) { %>
<div class="document">
<div class="document-header"><%= esc(header == null ? "" : header.toString()) %></div>
<div class="document-body">
<% if ("login".equals(type)) { %>
<q:login/>
<% } else if ("confirm".equals(type)) { %>
<q:confirm/>
<% } else if ("options".equals(type)) { %>
<q:options/>
<% } else if ("gv".equals(type)) { %>
<q:global_variables/>
<% } else if ("openfromserver".equals(type)) { %>
<q:open_from_server/>
<% } else if ("openfromfile".equals(type)) { %>
<q:open_from_file/>
<% } else if ("adminserverlist".equals(type)) { %>
<q:admin_server_list name="adminserverlist"/>
<% } else if ("fileopensave".equals(type)) { %>
<q:file_open_save name="fileopensave"/>
<% } else if ("adminuploadsdf".equals(type)) { %>
<q:sdf_upload name="sdfupload"/>
<% } else if ("adminuploadbackup".equals(type)) { %>
<q:backup_upload name="backupupload"/>
<% } else if ("admineditregistry".equals(type)) { %>
<q:edit_registry name="editregistry"/>
<% } else if ("admininstalllog".equals(type)) { %>
<q:install_log name="installlog"/>
<% } else if ("admininstallnlvhelp".equals(type)) { %>
<q:install_nlv_help/>
<% } else if ("dbeservernamefilter".equals(type)) { %>
<q:server_name_filter/>
<% } else if ("dbeservertypefilter".equals(type)) { %>
<q:server_type_filter/>
<% } else if ("dbeallserversfilter".equals(type)) { %>
<q:all_servers_filter/>
<% } else if ("dbemanagefav".equals(type)) { %>
<q:manage_favorite/>
<% } else if ("objectlist".equals(type)) { %>
<q:object_list/>
<% } else if ("selectobjectfromserver".equals(type)) { %>
<q:select_object_from_server/>
<% } else if ("procedure".equals(type)) { %>
<q:procedure/>
<% } else if ("procviewprogress".equals(type)) { %>
<q:procedure_view_progress/>
<% } else if ("stprocvar".equals(type)) { %>
<q:st_proc_variables/>
<% } else if ("rc".equals(type) || "search".equals(type) || "rcprogress".equals(type) || "searchprogress".equals(type)) { %>
<q:rc_progress/>
<% } else if ("rcresult".equals(type)) { %>
<q:rc_result/>
<% } else if ("admingrant".equals(type)) { %>
<q:grant name="grant"/>
<% } else if ("query".equals(type)) { %>
<q:query/>
<% } else if ("variables".equals(type)) { %>
<q:variables_prompt/>
<% } else if ("table_name_prompt".equals(type)) { %>
<q:pq_table_name_prompt/>
<% } else if ("select_table_from_list".equals(type)) { %>
<q:pq_select_table_from_list/>
<% } else if ("select_table_to_join".equals(type)) { %>
<q:pq_select_table_to_join/>
<% } else if ("edit_join_columns".equals(type)) { %>
<q:pq_edit_join_columns/>
<% } else if ("edit_pq_column_list".equals(type)) { %>
<q:pq_edit_column_list/>
<% } else if ("edit_pq_row_conditions".equals(type)) { %>
<q:pq_edit_row_conditions/>
<% } else if ("edit_pq_sort_conditions".equals(type)) { %>
<q:pq_edit_sort_conditions/>
<% } else if ("qmfform".equals(type)) { %>
<q:qmf_form/>
<% } else if ("vreport".equals(type)) { %>
<q:v_report/>
<% } else if ("chart".equals(type)) { %>
<q:chart/>
<% } else if ("reportwizard".equals(type)) { %>
<q:report_wizard/>
<% } else if ("columnmapping".equals(type)) { %>
<q:column_mapping/>
<% } else if ("selectdatasource".equals(type)) { %>
<q:select_datasource/>
<% } else if ("exportformat".equals(type)) { %>
<q:export_format/>
<% } else if ("exportprogress".equals(type)) { %>
<q:export_progress/>
<% } else if ("lobassoc".equals(type)) { %>
<q:lob_associations/>
<% } else if ("lobextensionmapping".equals(type)) { %>
<q:lob_extension_mapping/>
<% } else if ("savedata".equals(type)) { %>
<q:save_data/>
<% } else if ("saveatserver".equals(type)) { %>
<q:save_at_server/>
<% } else if ("renameobject".equals(type)) { %>
<q:rename_object/>
<% } else if ("newolap".equals(type)) { %>
<q:new_olap_query_wizard name="newolap"/>
<% } else if ("olapfilter".equals(type)) { %>
<q:olap_filter name="olapfilter"/>
<% } else { %>
<q:text expr="&IDS_ActiveDocumentUI_NoView"/>
<% } %>
</div>
</div>
<% } %>
