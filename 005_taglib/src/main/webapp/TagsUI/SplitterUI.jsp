<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // a splitter between two areas of the page: its field "<name>.value" posts the size of the
    // sized area (read by the splitter control), filled on submit by splitterSave (forms.js)
    String name = fullName(request);
    String sized = attr(request, "SIZED_AREA_ID");
    boolean vertical = !"false".equals(attr(request, "IS_VERTICAL"));
%>
<input type=hidden name="<%= esc(name) %>.value" id="<%= esc(name) %>.value" value="">
<div class="<%= vertical ? "splitter-vertical" : "splitter-horizontal" %>" id="<%= esc(name) %>"></div>
<script type="text/javascript">appendSubmitHandler("splitterSave('<%= esc(name) %>.value', '<%= esc(sized) %>', <%= vertical %>)");</script>
