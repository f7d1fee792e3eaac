<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%@ page import="java.util.*" %><%!
    // the state the tree tag reads back ("<tree>.state"): the expanded nodes and the selected one;
    // the list always ends with ';' so that an empty list still collapses every node
    static String state(Set expanded, String selected) {
        StringBuffer sb = new StringBuffer("expanded_nodes=");
        for (Iterator it = expanded.iterator(); it.hasNext();)
            sb.append(it.next()).append(';');
        if (expanded.isEmpty()) sb.append(';');
        if (selected != null && selected.length() > 0 && !"-1".equals(selected))
            sb.append("&selected_node=").append(selected);
        return sb.toString();
    }
    static String post(String ctrl, String tree, String node, String submitted, String state) {
        return "return treePost('" + ctrl + "','" + tree + "','" + node + "','" + submitted + "','" + state + "')";
    }
%><%
    // the tree as nested lists, drawn from the nodes the tree tag publishes (a full drawing: the
    // page invalidates the trees before this tag); a node's caption posts its action ("submit",
    // which the owning control reads, e.g. to open a server or an object) or, without one,
    // selects it; [+]/[-] expands or collapses a node whose children are loaded
    String tree = fullName(request);
    Object ctrlAttr = request.getAttribute("$control.name");
    String ctrl = ctrlAttr == null ? "" : ctrlAttr.toString();
    boolean enabled = !"false".equals(attr(request, "enabled"));
    String selected = attr(request, "selected");
    int total = attrInt(request, "modification_total", 0);

    List ids = new ArrayList();
    Map parent = new HashMap(), caption = new HashMap(), title = new HashMap(), action = new HashMap();
    Map children = new HashMap();
    Set expanded = new LinkedHashSet();
    for (int i = 0; i < total; i++) {
        if (!"add".equals(attr(request, i + ".modification_type"))) continue;
        String id = attr(request, i + ".nid");
        String pid = attr(request, i + ".pid");
        ids.add(id);
        parent.put(id, pid);
        caption.put(id, attr(request, i + ".ncaption"));
        title.put(id, attr(request, i + ".ntitle"));
        if (attr(request, i + ".action").length() > 0) action.put(id, attr(request, i + ".action"));
        if (isTrue(request, i + ".expanded")) expanded.add(id);
        List list = (List) children.get(pid);
        if (list == null) children.put(pid, list = new ArrayList());
        list.add(id);
    }
    // top-level nodes: no parent, or a parent that is not drawn
    List top = new ArrayList();
    for (Iterator it = ids.iterator(); it.hasNext();) {
        String id = (String) it.next();
        if (!ids.contains(parent.get(id))) top.add(id);
    }
    String current = state(expanded, selected);
%>
<input type=hidden name="<%= esc(tree) %>.state" value="<%= esc(current) %>">
<input type=hidden name="<%= esc(tree) %>.activenode" value="<%= "-1".equals(selected) ? "" : esc(selected) %>">
<input type=hidden name="<%= esc(tree) %>.submitted" value="">
<%
    // depth first, each list closed after its children
    LinkedList stack = new LinkedList();
    stack.add(top.iterator());
    out.print("<ul class=\"tree\">");
    while (!stack.isEmpty()) {
        Iterator it = (Iterator) stack.getLast();
        if (!it.hasNext()) {
            stack.removeLast();
            out.print(stack.isEmpty() ? "</ul>\n" : "</ul></li>\n");
            continue;
        }
        String id = (String) it.next();
        List kids = (List) children.get(id);
        boolean open = expanded.contains(id);
        out.print("<li>");
        if (kids != null && enabled) {
            Set toggled = new LinkedHashSet(expanded);
            if (open) toggled.remove(id); else toggled.add(id);
            out.print("<a href=\"#\" class=\"tree-toggle\" onclick=\"" + esc(post(ctrl, tree, "", "", state(toggled, selected))) + "\">" + (open ? "[-]" : "[+]") + "</a> ");
        }
        String cls = id.equals(selected) ? "tree-node tree-selected" : "tree-node";
        String hint = (String) title.get(id);
        String hintAttr = hint.length() > 0 ? " title=\"" + esc(hint) + "\"" : "";
        if (enabled) {
            String submitted = action.containsKey(id) ? "submit" : "";
            out.print("<a href=\"#\" class=\"" + cls + "\" id=\"" + esc(tree + "." + id) + "\"" + hintAttr + " onclick=\"" + esc(post(ctrl, tree, id, submitted, state(expanded, id))) + "\">" + esc((String) caption.get(id)) + "</a>");
        } else {
            out.print("<span class=\"" + cls + "\"" + hintAttr + ">" + esc((String) caption.get(id)) + "</span>");
        }
        if (kids != null && open) {
            out.print("\n<ul>");
            stack.add(kids.iterator());
        } else {
            out.print("</li>\n");
        }
    }
%>
