<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // a running procedure or command: the time it has run and Cancel; the tag has the browser
    // reload the page until it ends (its REFRESH header), and the page then moves on by itself
    boolean executing = "executing".equals(attr(request, "state"));
%>
<q:control>
<% if (executing) { %>
<p class="progress"><%= esc(attr(request, "text")) %> <%= esc(attr(request, "hours")) %>:<%= esc(attr(request, "minutes")) %>:<%= esc(attr(request, "seconds")) %></p>
<table><tr>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_ProcGenerationProgressUI_Cancel"/></td>
</tr></table>
<% } else { %>
<p class="progress"><q:text expr="&IDS_ProcGenerationProgressUI_Done"/> <a href="QMFWebSphereMain.jsp"><q:text expr="&IDS_ProcGenerationProgressUI_Show"/></a></p>
<% } %>
</q:control>
