<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the chart: its page (the chart applet, from charts.jar at the applet code base) in a frame,
    // shown by the generation progress; the page asks this window for the chart's saved state
    // (getChartState), posted back in the chartstate field. Open shows the page in a window of
    // its own. A chart a procedure made has no generator: its page comes from the open window.
    String name = fullName(request);
    String state = attr(request, "state");
%>
<q:control>
<% if (isTrue(request, "has.chartstate")) { %>
<input type=hidden name="<%= esc(name) %>.chartstate" id="<%= esc(name) %>.chartstate" value="<%= esc(attr(request, "chartstate")) %>">
<script>
function getChartState() {
    var f = findObj("<%= esc(name) %>.chartstate");
    return f ? f.value : "";
}
</script>
<% } %>
<% if ("results".equals(state) || "running".equals(state)) { %>
<q:generation_progress mode="external"/>
<% } else if ("error".equals(state)) { %>
<p><q:text expr="&IDS_QMFFormViewReportUI_Error"/></p>
<% } %>
<% if ("results".equals(state) || "fromproc".equals(state)) { %>
<q:button type="rectangle" name="open" text="&IDS_ChartViewChartUI_Open"/>
<% } %>
</q:control>
