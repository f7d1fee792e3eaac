<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the output of a procedure or report run: the report page in a frame with, for a report split
    // into pages, the buttons that move between pages and the page index (a button per page; the
    // counts go back with the post, as the tag reads them)
    String name = fullName(request);
    boolean index = "index".equals(attr(request, "state"));
    boolean paged = isTrue(request, "anypaged");
    boolean rows = isTrue(request, "rowpaged"), cols = isTrue(request, "colpaged");
%>
<q:control>
<% if (index) {
       int prows = attrInt(request, "prows", 0), pcols = attrInt(request, "pcols", 0); %>
<input type=hidden name="<%= esc(name) %>.prows" value="<%= prows %>">
<input type=hidden name="<%= esc(name) %>.pcols" value="<%= pcols %>">
<table class="pageindex" cellspacing="2">
<%     for (int i = 1; i < prows; i++) { %>
<tr>
<%         for (int j = 1; j < pcols; j++) { %>
<td><q:button type="rectangle" name='<%= i + "." + j + ".switch" %>' text='<%= pcols > 2 ? i + "(" + j + ")" : String.valueOf(i) %>'/></td>
<%         } %>
</tr>
<%     } %>
</table>
<% } else { %>
<% if (paged) { %>
<table class="pager" cellspacing="2"><tr>
<% if (rows) { %>
<td><q:button type="rectangle" name="pfirst" enabled="$pprev.enabled" text="&IDS_ProcedureOutputUI_First"/></td>
<td><q:button type="rectangle" name="pprev" enabled="$pprev.enabled" text="&IDS_ProcedureOutputUI_Previous"/></td>
<td><q:button type="rectangle" name="pnext" enabled="$pnext.enabled" text="&IDS_ProcedureOutputUI_Next"/></td>
<td><q:button type="rectangle" name="plast" enabled="$pnext.enabled" text="&IDS_ProcedureOutputUI_Last"/></td>
<% } %>
<% if (cols) { %>
<td><q:button type="rectangle" name="pleftmost" enabled="$pleft.enabled" text="&IDS_ProcedureOutputUI_Leftmost"/></td>
<td><q:button type="rectangle" name="pleft" enabled="$pleft.enabled" text="&IDS_ProcedureOutputUI_Left"/></td>
<td><q:button type="rectangle" name="pright" enabled="$pright.enabled" text="&IDS_ProcedureOutputUI_Right"/></td>
<td><q:button type="rectangle" name="prightmost" enabled="$pright.enabled" text="&IDS_ProcedureOutputUI_Rightmost"/></td>
<% } %>
<td><q:button type="rectangle" name="pindex" text="&IDS_ProcedureOutputUI_Index"/></td>
<td><q:textfield name="fullpageno" width="5em" value='<%= attr(request, "pagerow") + (cols ? "(" + attr(request, "pagecol") + ")" : "") %>'/></td>
<td><q:button type="rectangle" name="pagego" text="&IDS_ProcedureOutputUI_Go"/></td>
</tr></table>
<% } %>
<iframe class="report" src="<%= esc(attr(request, "url")) %>" width="100%" height="400"></iframe>
<% } %>
</q:control>
