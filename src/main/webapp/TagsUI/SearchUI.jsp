<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the search criteria (words separated by blanks), the type of search and the Search button;
    // in the first view also the categories of the active server to explore: a category link
    // posts its key as the exploring element (the category links of the tag's own paths call
    // explore with a node id). Searching within the current results or folder is offered only
    // in the view of the results, which lists the folders and objects found (their links post
    // their node ids).
    String name = fullName(request);
    boolean results = "resuts_explore_mode".equals(attr(request, "display_mode"));
    Object posted = session.getAttribute("$" + name + ".type_of_search");
    String typeOfSearch = results && "search_in_current".equals(posted)
        ? "search_in_current" : "search_entire_catalog";
%>
<q:control>
<table cellspacing="4">
<tr>
<td nowrap><q:text expr="&IDS_SearchUI_Criteria"/></td>
<td><q:textfield name="search_criteria" width="25em" focused="true"/></td>
<td><q:button type="rectangle" name="search_btn" default="true" text="&IDS_SearchUI_Search"/></td>
</tr>
<tr><td></td><td colspan="2">
<q:radio_group name="type_of_search" value="<%= typeOfSearch %>">
<q:radio value="search_entire_catalog"/> <q:text expr="&IDS_SearchUI_EntireCatalog"/>
&nbsp; <q:radio value="search_in_current" enabled="<%= String.valueOf(results) %>"/> <q:text expr="&IDS_SearchUI_InCurrent"/>
</q:radio_group>
</td></tr>
</table>
<q:input type="hidden" name="exploring_element" value=""/>
<script>
function explore(id) {
    var ctrl = findObj("<%= esc(name) %>");
    var form = findForm(ctrl);
    form.elements["<%= esc(name) %>.exploring_element"].value = id;
    submitCtrl(null, "<%= esc(name) %>");
}
</script>
<% if (!results) { %>
<p><q:text expr="&IDS_SearchUI_Explore"/></p>
<ul>
<li><a href="javascript:explore('public_favorites')"><q:text expr="&IDS_DbeServerTypeFilterTag_PublicFavorites"/></a></li>
<li><a href="javascript:explore('queries')"><q:text expr="&IDS_DbeServerTypeFilterTag_Queries"/></a></li>
<li><a href="javascript:explore('visual_reports')"><q:text expr="&IDS_DbeServerTypeFilterTag_VisualReports"/></a></li>
<li><a href="javascript:explore('forms')"><q:text expr="&IDS_DbeServerTypeFilterTag_Forms"/></a></li>
<li><a href="javascript:explore('procs')"><q:text expr="&IDS_DbeServerTypeFilterTag_Procs"/></a></li>
<li><a href="javascript:explore('tables')"><q:text expr="&IDS_DbeServerTypeFilterTag_Tables"/></a></li>
</ul>
<% } else {
       // the results of a search or the objects of a folder: a folder's link opens it, an
       // object's link runs it into its result
       int rowCount = attrInt(request, "rowCount", 0), colCount = attrInt(request, "colCount", 1);
       int objects = attrInt(request, "objectCount", 0); %>
<p><%= esc(attr(request, "activeCategoryFullName")) %></p>
<ul class="search-results">
<%     for (int i = 0; i < rowCount; i++)
           for (int j = 0; j < colCount; j++) {
               String id = attr(request, i + "." + j + ".elementId");
               if (id.length() == 0) continue; %>
<li><a href="javascript:explore('<%= esc(id) %>')"><%= esc(attr(request, i + "." + j + ".groupName")) %></a></li>
<%         } %>
<%     for (int i = 0; i < objects; i++) { %>
<li><a href="javascript:explore('<%= esc(attr(request, i + ".elementId")) %>')"><%= esc(attr(request, i + ".objectName")) %></a> <%= esc(attr(request, i + ".objectComment")) %></li>
<%     } %>
</ul>
<% } %>
</q:control>
