<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // a splitter between two areas of the page: its field "<name>.value" posts the size of the
    // sized area (read by the splitter control), filled on submit by splitterSave (forms.js);
    // dragging it resizes the sized area, and on release the splitter's action (the name of a
    // script function) is called with the enclosing control's name
    String name = fullName(request);
    String sized = attr(request, "SIZED_AREA_ID");
    boolean vertical = !"false".equals(attr(request, "IS_VERTICAL"));
    String action = attr(request, "action");
    Object ctrlAttr = request.getAttribute("$control.name");
    String ctrl = ctrlAttr == null ? "" : ctrlAttr.toString();
%>
<input type=hidden name="<%= esc(name) %>.value" id="<%= esc(name) %>.value" value="">
<div class="<%= vertical ? "splitter-vertical" : "splitter-horizontal" %>" id="<%= esc(name) %>" onmousedown="return splitterDrag(event, '<%= esc(name) %>.value', '<%= esc(sized) %>', <%= vertical %>, '<%= esc(action) %>', '<%= esc(ctrl) %>')"></div>
<script type="text/javascript">appendSubmitHandler("splitterSave('<%= esc(name) %>.value', '<%= esc(sized) %>', <%= vertical %>)");</script>
