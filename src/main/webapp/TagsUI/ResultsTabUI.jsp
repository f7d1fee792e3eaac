<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%@ page import="java.util.regex.*" %><%@ page import="java.util.*" %><%
    // the results tab of the explorer: the tree of the query's result columns and layout, then
    // the actions of the selected node's context menu (relcol: a layout column, relgroup: a group
    // of the layout; olap*: an OLAP node); the choice posts as "activeop" for the results tab
    // tag, which applies it to the tree's active node. A column offers the aggregations that fit
    // its kind (the tree's extra parameters AGG_MODE and IS_CALC of the node)
    String name = fullName(request);
    boolean enabled = !"false".equals(attr(request, "enabled"));
    boolean hasTree = request.getAttribute("$" + name + ".tree.tree") != null;
    int aggs = attrInt(request, "to", 0);
%>
<q:control>
<% if (hasTree) { %>
<q:invalidate_trees/>
<q:tree enabled="<%= String.valueOf(enabled) %>"/>
<%  String tree = name + ".tree";
    Object selected = request.getAttribute("$" + tree + ".selected");
    String menu = null;
    for (int i = 0; selected != null && request.getAttribute("$" + tree + "." + i + ".nid") != null; i++) {
        if (selected.toString().equals(request.getAttribute("$" + tree + "." + i + ".nid"))) {
            Object m = request.getAttribute("$" + tree + "." + i + ".contextMenu");
            if (m != null) menu = m.toString().substring(m.toString().lastIndexOf('.') + 1);
            break;
        }
    }
    int mode = 255;
    boolean calc = false;
    Object extra = request.getAttribute("$" + tree + ".js_extra");
    if (selected != null && extra != null) {
        String node = "\"" + Pattern.quote(selected.toString()) + "\", ";
        Matcher m = Pattern.compile(node + "\"AGG_MODE\", \"(\\d+)\"").matcher(extra.toString());
        if (m.find()) mode = Integer.parseInt(m.group(1));
        calc = Pattern.compile(node + "\"IS_CALC\", \"true\"").matcher(extra.toString()).find();
    }
    if (menu != null && enabled) { %>
<table class="explorer-actions" cellspacing="4"><tr>
<td><select name="<%= esc(name) %>.activeop" id="<%= esc(name) %>.activeop" onfocus="saveFocusPosition(this.id)">
<option value=""></option>
<%      if ("relcol".equals(menu) || "olapcol".equals(menu) || "olapdimcol".equals(menu)) { %>
<option value="format"><q:text expr="&IDS_ResultsTabUI_Format"/></option>
<option value="font"><q:text expr="&IDS_ResultsTabUI_Font"/></option>
<%      } %>
<%      if ("relcol".equals(menu)) {
            for (int a = 0; a < aggs; a++) {
                if ((attrInt(request, a + ".mode", 255) & mode) == 0) continue; %>
<option value="agg<%= esc(attr(request, a + ".agg")) %>"><%= esc(attr(request, a + ".aggname")) %></option>
<%          } %>
<option value="remove"><q:text expr="&IDS_ResultsTabUI_Remove"/></option>
<%          if (mode == 1) { %>
<option value="lobassoc"><q:text expr="&IDS_ResultsTabUI_LobAssociation"/></option>
<%          } %>
<%      } %>
<%      if ("relcol".equals(menu) || "relgroup".equals(menu)) { %>
<option value="addcalc"><q:text expr="&IDS_ResultsTabUI_AddCalc"/></option>
<%      } %>
<%      if (calc) { %>
<option value="editcalc"><q:text expr="&IDS_ResultsTabUI_EditCalc"/></option>
<option value="removecalc"><q:text expr="&IDS_ResultsTabUI_RemoveCalc"/></option>
<%      } %>
<%      if (menu.startsWith("olap")) { %>
<option value="filter"><q:text expr="&IDS_ResultsTabUI_Filter"/></option>
<%      } %>
</select></td>
<td><q:button type="rectangle" name="go" text="&IDS_OperationsUI_Go"/></td>
</tr></table>
<%  } else { %>
<input type=hidden name="<%= esc(name) %>.activeop" value="">
<%  } %>
<%  // an OLAP node that can be dragged (a cube dimension or measure, one of the query's): the
    // nodes that take it, to choose from; Move posts the drag and drop (treeDrop, forms.js)
    String dragType = null;
    Map captions = new LinkedHashMap(), drops = new LinkedHashMap();
    for (int i = 0; request.getAttribute("$" + tree + "." + i + ".nid") != null; i++) {
        String nid = attr(request, "tree." + i + ".nid");
        if (nid.equals(String.valueOf(selected))) dragType = attr(request, "tree." + i + ".drag_type");
        drops.put(nid, attr(request, "tree." + i + ".drop_types"));
        captions.put(nid, attr(request, "tree." + i + ".ncaption"));
    }
    if (enabled && "olap".equals(attr(request, "mode")) && dragType != null && dragType.length() > 0
            && !"-1".equals(dragType)) { %>
<table class="explorer-actions" cellspacing="4"><tr>
<td><q:text expr="&IDS_ResultsTabUI_MoveTo"/></td>
<td><select name="<%= esc(tree) %>.dropnode" id="<%= esc(tree) %>.dropnode" onfocus="saveFocusPosition(this.id)">
<%      for (Iterator it = drops.keySet().iterator(); it.hasNext();) {
            String nid = (String) it.next();
            if (nid.equals(String.valueOf(selected)) || ((String) drops.get(nid)).indexOf("\"" + dragType + "\"") < 0) continue; %>
<option value="<%= esc(nid) %>"><%= esc((String) captions.get(nid)) %></option>
<%      } %>
</select></td>
<td><input type=hidden name="<%= esc(tree) %>.dragnode" value=""><button type="button" onclick="return treeDrop('<%= esc(name) %>','<%= esc(tree) %>','<%= esc(String.valueOf(selected)) %>')"><q:text expr="&IDS_ResultsTabUI_Move"/></button></td>
</tr></table>
<%  } %>
<% } %>
</q:control>
