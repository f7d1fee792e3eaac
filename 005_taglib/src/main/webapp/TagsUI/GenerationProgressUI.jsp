<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // external mode (the view of a report or chart): the generated page in a frame, with the page
    // buttons of a paged report, or the page index; while it is generated the page reloads.
    // Internal mode: the progress text and elapsed time (the tag asks the browser to refresh).
    String name = fullName(request);
    boolean external = "external".equals(attr(request, "mode"));
    String state = attr(request, "state");
%>
<q:control>
<% if (external && "complete".equals(state)) { %>
<% if (isTrue(request, "anypaged")) { %>
<table class="pages"><tr>
<% if (isTrue(request, "rowpaged")) { %>
<td><q:button type="rectangle" name="pfirst" enabled='<%= attr(request, "pprev.enabled") %>' text="&IDS_GenerationProgressUI_First"/></td>
<td><q:button type="rectangle" name="pprev" enabled='<%= attr(request, "pprev.enabled") %>' text="&IDS_GenerationProgressUI_Previous"/></td>
<td><q:button type="rectangle" name="pnext" enabled='<%= attr(request, "pnext.enabled") %>' text="&IDS_GenerationProgressUI_Next"/></td>
<td><q:button type="rectangle" name="plast" text="&IDS_GenerationProgressUI_Last"/></td>
<% } %>
<% if (isTrue(request, "colpaged")) { %>
<td><q:button type="rectangle" name="pleftmost" enabled='<%= attr(request, "pleft.enabled") %>' text="&IDS_GenerationProgressUI_Leftmost"/></td>
<td><q:button type="rectangle" name="pleft" enabled='<%= attr(request, "pleft.enabled") %>' text="&IDS_GenerationProgressUI_Left"/></td>
<td><q:button type="rectangle" name="pright" enabled='<%= attr(request, "pright.enabled") %>' text="&IDS_GenerationProgressUI_Right"/></td>
<td><q:button type="rectangle" name="prightmost" text="&IDS_GenerationProgressUI_Rightmost"/></td>
<% } %>
<td><q:button type="rectangle" name="pindex" text="&IDS_GenerationProgressUI_Index"/></td>
<td><q:text expr="&IDS_GenerationProgressUI_Page"/> <%= esc(attr(request, "pagerow")) %><%= isTrue(request, "colpaged") ? "(" + esc(attr(request, "pagecol")) + ")" : "" %></td>
</tr></table>
<% } %>
<iframe class="report" src="<%= esc(attr(request, "url")) %>" width="100%" height="400"></iframe>
<% } else if (external && "index".equals(state)) {
       int rows = attrInt(request, "prows", 0), cols = attrInt(request, "pcols", 0); %>
<table class="pages">
<% for (int r = 1; r < rows; r++) { %>
<tr>
<%     for (int c = 1; c < cols; c++) { %>
<td><q:button type="rectangle" name='<%= r + "." + c + ".switch" %>' text='<%= cols > 2 ? r + "(" + c + ")" : String.valueOf(r) %>'/></td>
<%     } %>
</tr>
<% } %>
</table>
<table><tr>
<% if (!isTrue(request, "finished")) { %>
<td><q:button type="rectangle" name="gnext" text="&IDS_GenerationProgressUI_GenerateNext"/></td>
<td><q:button type="rectangle" name="gall" text="&IDS_GenerationProgressUI_GenerateAll"/></td>
<% } %>
<td><q:text expr="&IDS_GenerationProgressUI_Page"/> <input type="text" name="<%= esc(name) %>.fullpageno" id="<%= esc(name) %>.fullpageno" value="<%= esc(attr(request, "fullpageno")) %>" class="TXT" style="width:5em;" onfocus="saveFocusPosition(this.id)"></td>
<td><q:button type="rectangle" name="pagego" text="&IDS_GenerationProgressUI_Go"/></td>
</tr></table>
<input type=hidden name="<%= esc(name) %>.prows" value="<%= rows %>">
<input type=hidden name="<%= esc(name) %>.pcols" value="<%= cols %>">
<% } else if ("executing".equals(state)) { %>
<p><q:text expr="&IDS_GenerationProgressUI_Running"/> <%= esc(attr(request, "text")) %>
<% if (!external) { %> <%= esc(attr(request, "hours")) %>:<%= esc(attr(request, "minutes")) %>:<%= esc(attr(request, "seconds")) %><% } %></p>
<% if (!external || isTrue(request, "cancelable")) { %>
<q:button type="rectangle" name="cancel" cancel="true" text="&IDS_GenerationProgressUI_Cancel"/>
<% } %>
<% if (external) { %><script>setTimeout(function () { window.location.href = window.location.pathname; }, 2000);</script><% } %>
<% } else if (external && "error".equals(state)) { %>
<p class="msg-error"><%= esc(attr(request, "text")) %></p>
<% } %>
</q:control>
