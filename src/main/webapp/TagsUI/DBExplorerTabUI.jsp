<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%!
    // the actions of each context menu the tree rules name (the values the explorer tag reads
    // from its "activeop" field) with their labels
    static final String[][] MENUS = {
        { "dberoot", "refresh", "properties" },
        { "dbefr", "newfavfolder", "refresh" },
        { "dbeff", "newfavfolder", "renamefavorite", "removefavorites" },
        { "dbeallservers", "allserversfilter", "refresh" },
        { "dbeserver", "newquery", "newproc", "newolap", "namefilter", "typefilter", "refresh" },
        { "dbetypes", "namefilter", "typefilter", "refresh" },
        { "dberd", "run", "open", "rename", "delete", "addfavorites" },
        { "dberdo", "run", "open", "addfavorites" },
        { "dbed", "open", "rename", "delete", "addfavorites" },
        { "dbedo", "open", "addfavorites" },
        { "dbet", "run", "drawselect", "drawinsert", "drawupdate", "addfavorites" },
        { "dbefrd", "run", "open", "renamefavorite", "removefavorites" },
        { "dbefrdo", "run", "open", "renamefavorite", "removefavorites" },
        { "dbefd", "open", "renamefavorite", "removefavorites" },
        { "dbefdo", "open", "renamefavorite", "removefavorites" },
        { "dbeft", "run", "drawselect", "drawinsert", "drawupdate", "renamefavorite", "removefavorites" },
        { "dbeo", "run" },
        { "dbef", "run", "renamefavorite", "removefavorites" },
    };
    static final String[][] LABELS = {
        { "refresh", "&IDS_DBExplorerTabUI_Refresh" },
        { "properties", "&IDS_DBExplorerTabUI_Properties" },
        { "newfavfolder", "&IDS_DbeOperation_NewFolder" },
        { "renamefavorite", "&IDS_DbeFavorites_RenameFavorite" },
        { "removefavorites", "&IDS_DBExplorerTabUI_RemoveFavorite" },
        { "addfavorites", "&IDS_DbeFavorites_AddFavorite" },
        { "allserversfilter", "&IDS_DbeServerServerFilterDocument_Title" },
        { "namefilter", "&IDS_DBExplorerTabUI_NameFilter" },
        { "typefilter", "&IDS_DBExplorerTabUI_TypeFilter" },
        { "newquery", "&IDS_OperationsUI_NewQuery" },
        { "newproc", "&IDS_OperationsUI_NewProc" },
        { "newolap", "&IDS_OperationsUI_NewOlap" },
        { "run", "&IDS_ObjectListDocument_Operation_Run" },
        { "open", "&IDS_ObjectListDocument_Operation_Display" },
        { "rename", "&IDS_RenameObjectDocument_Title" },
        { "delete", "&IDS_ObjectListDocument_Operation_Delete" },
        { "drawselect", "&IDS_DBExplorerTabUI_DrawSelect" },
        { "drawinsert", "&IDS_DBExplorerTabUI_DrawInsert" },
        { "drawupdate", "&IDS_DBExplorerTabUI_DrawUpdate" },
    };
    static String[] menuActions(String menu) {
        for (int i = 0; i < MENUS.length; i++)
            if (MENUS[i][0].equals(menu)) return MENUS[i];
        return new String[] { menu };
    }
    static String label(String action) {
        for (int i = 0; i < LABELS.length; i++)
            if (LABELS[i][0].equals(action)) return LABELS[i][1];
        return action;
    }
%><%
    // the database explorer (main page) or report centre tree: the tree of the explorer tag, then
    // the actions of the selected node's context menu; the choice posts as "activeop", applied
    // by the explorer tag to the tree's active node (the selected one)
    String name = fullName(request);
    boolean enabled = !"false".equals(attr(request, "enabled"));
    boolean hasTree = request.getAttribute("$" + name + ".tree.tree") != null;
%>
<q:control>
<% if (hasTree) { %>
<q:invalidate_trees/>
<q:tree enabled="<%= String.valueOf(enabled) %>"/>
<%  // the tree's node attributes stay in the request: find the selected node's context menu
    String tree = name + ".tree";
    Object selected = request.getAttribute("$" + tree + ".selected");
    String menu = null;
    for (int i = 0; selected != null && request.getAttribute("$" + tree + "." + i + ".nid") != null; i++) {
        if (selected.toString().equals(request.getAttribute("$" + tree + "." + i + ".nid"))) {
            Object m = request.getAttribute("$" + tree + "." + i + ".contextMenu");
            if (m != null) menu = m.toString().substring(m.toString().lastIndexOf('.') + 1);
            break;
        }
    }
    if (menu != null && enabled) {
        String[] actions = menuActions(menu); %>
<table class="explorer-actions" cellspacing="4"><tr>
<td><select name="<%= esc(name) %>.activeop" id="<%= esc(name) %>.activeop" onfocus="saveFocusPosition(this.id)">
<option value=""></option>
<%      for (int a = 1; a < actions.length; a++) { %>
<option value="<%= esc(actions[a]) %>"><q:text expr="<%= label(actions[a]) %>" enquoteHtml="text"/></option>
<%      } %>
</select></td>
<td><q:button type="rectangle" name="go" text="&IDS_OperationsUI_Go"/></td>
</tr></table>
<%  } else { %>
<input type=hidden name="<%= esc(name) %>.activeop" value="">
<%  } %>
<% } %>
</q:control>
