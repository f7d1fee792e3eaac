<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the visual report's results: while they are generated the page reloads; when ready the
    // generation progress shows them (its pages, or its page index)
    String state = attr(request, "state");
%>
<q:control>
<% if ("results".equals(state) && isTrue(request, "fromproc")) { %>
<iframe class="report" src="<%= esc(attr(request, "maximizeurl")) %>" width="100%" height="400"></iframe>
<% } else if ("results".equals(state) || "running".equals(state)) { %>
<q:generation_progress mode="external"/>
<% } else if ("error".equals(state)) { %>
<p><q:text expr="&IDS_QMFFormViewReportUI_Error"/></p>
<% } else { %>
<p><q:text expr="&IDS_QMFFormViewReportUI_NoQuery"/></p>
<% } %>
</q:control>
