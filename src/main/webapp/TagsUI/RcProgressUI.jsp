<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // a running report centre object or search result: the time it has run and Cancel; the tag
    // has the browser reload the page until it ends (its REFRESH header); the page then shows
    // the result
    boolean executing = "executing".equals(attr(request, "state"));
%>
<q:control>
<% if (executing) { %>
<p class="progress"><%= esc(attr(request, "text")) %> <%= esc(attr(request, "hours")) %>:<%= esc(attr(request, "minutes")) %>:<%= esc(attr(request, "seconds")) %></p>
<table><tr>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_RcProgressUI_Cancel"/></td>
</tr></table>
<% } else { %>
<p class="progress"><q:text expr="&IDS_RcProgressUI_Done"/></p>
<% } %>
</q:control>
