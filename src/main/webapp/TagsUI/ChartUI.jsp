<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // a chart: its view (the chart applet's page) and Close, read by the chart tag
    boolean enabled = isTrue(request, "enabled");
%>
<q:control>
<q:document_context>
<% if ("viewchart".equals(String.valueOf(request.getAttribute("$document.type")))) { %>
<q:chart_view_chart/>
<% } else { %>
<q:active_document/>
<% } %>
</q:document_context>
<q:button type="rectangle" name="close" cancel="true" enabled="<%= String.valueOf(enabled) %>" text="&IDS_QMFFormUI_Close"/>
</q:control>
