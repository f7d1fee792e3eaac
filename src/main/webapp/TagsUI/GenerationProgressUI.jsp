<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // progress of a generator. External mode (in a window): the ready page in a frame with the
    // page buttons, the index of the generated pages, or the running state with Refresh and
    // Cancel; internal mode: the elapsed time while running (the tag sets the refresh header)
    String name = fullName(request);
    String state = attr(request, "state");
    boolean external = "external".equals(attr(request, "mode"));
%>
<q:control>
<% if (!external) { %>
<% if ("executing".equals(state)) { %>
<p><%= esc(attr(request, "text")) %> <%= esc(attr(request, "hours")) %>:<%= esc(attr(request, "minutes")) %>:<%= esc(attr(request, "seconds")) %></p>
<% } %>
<% } else if ("complete".equals(state)) { %>
<% if (isTrue(request, "anypaged")) { %>
<table class="pages" cellspacing="2"><tr>
<% if (isTrue(request, "rowpaged")) { %>
<td><q:button type="rectangle" name="pfirst" enabled='<%= attr(request, "pprev.enabled") %>' text="&IDS_GenerationProgressUI_First"/></td>
<td><q:button type="rectangle" name="pprev" enabled='<%= attr(request, "pprev.enabled") %>' text="&IDS_GenerationProgressUI_Prev"/></td>
<td><q:button type="rectangle" name="pnext" enabled='<%= attr(request, "pnext.enabled") %>' text="&IDS_GenerationProgressUI_Next"/></td>
<td><q:button type="rectangle" name="plast" enabled='<%= attr(request, "pnext.enabled") %>' text="&IDS_GenerationProgressUI_Last"/></td>
<% } %>
<% if (isTrue(request, "colpaged")) { %>
<td><q:button type="rectangle" name="pleftmost" enabled='<%= attr(request, "pleft.enabled") %>' text="&IDS_GenerationProgressUI_Leftmost"/></td>
<td><q:button type="rectangle" name="pleft" enabled='<%= attr(request, "pleft.enabled") %>' text="&IDS_GenerationProgressUI_Left"/></td>
<td><q:button type="rectangle" name="pright" enabled='<%= attr(request, "pright.enabled") %>' text="&IDS_GenerationProgressUI_Right"/></td>
<td><q:button type="rectangle" name="prightmost" enabled='<%= attr(request, "pright.enabled") %>' text="&IDS_GenerationProgressUI_Rightmost"/></td>
<% } %>
<td><q:text expr="&IDS_GenerationProgressUI_Page"/> <%= esc(attr(request, "pagerow")) %><%= isTrue(request, "colpaged") ? "(" + esc(attr(request, "pagecol")) + ")" : "" %></td>
<td><q:button type="rectangle" name="pindex" text="&IDS_GenerationProgressUI_Index"/></td>
</tr></table>
<% } %>
<iframe class="generated" src="<%= esc(attr(request, "url")) %>" width="100%" height="400"></iframe>
<% } else if ("index".equals(state)) { %>
<%  int rows = attrInt(request, "prows", 1), cols = attrInt(request, "pcols", 1); %>
<input type=hidden name="<%= esc(name) %>.prows" value="<%= rows %>">
<input type=hidden name="<%= esc(name) %>.pcols" value="<%= cols %>">
<table class="pages" cellspacing="2">
<% for (int r = 1; r < rows; r++) { %>
<tr>
<%     for (int c = 1; c < cols; c++) { %>
<td><q:button type="rectangle" name='<%= r + "." + c + ".switch" %>' text='<%= cols > 2 ? r + "(" + c + ")" : String.valueOf(r) %>'/></td>
<%     } %>
</tr>
<% } %>
</table>
<table cellspacing="2"><tr>
<td><q:text expr="&IDS_GenerationProgressUI_Page"/></td>
<td><q:textfield name="fullpageno" width="5em"/></td>
<td><q:button type="rectangle" name="pagego" text="&IDS_GenerationProgressUI_Go"/></td>
<% if (!isTrue(request, "finished")) { %>
<td><q:button type="rectangle" name="gnext" text="&IDS_GenerationProgressUI_GenerateNext"/></td>
<td><q:button type="rectangle" name="gall" text="&IDS_GenerationProgressUI_GenerateAll"/></td>
<% } %>
</tr></table>
<% } else if ("executing".equals(state)) { %>
<p><q:text expr="&IDS_GenerationProgressUI_Executing"/></p>
<table><tr>
<td><q:button type="rectangle" name="refresh" default="true" text="&IDS_GenerationProgressUI_Refresh"/></td>
<% if (isTrue(request, "cancelable")) { %>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_GenerationProgressUI_Cancel"/></td>
<% } %>
</tr></table>
<% } else if ("error".equals(state)) { %>
<p class="msg-error"><%= esc(attr(request, "text")) %></p>
<% } %>
</q:control>
