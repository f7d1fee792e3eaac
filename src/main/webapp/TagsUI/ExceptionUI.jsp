<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    int count = attrInt(request, "to", 0);
%>
<div class="exception">
<p><b><q:text expr="&IDS_ExceptionUI_Message"/></b> <%= esc(attr(request, "message")) %></p>
<% if (count > 0) { %>
<pre class="stack-trace"><% for (int i = 0; i < count; i++) { %><%= esc(attr(request, String.valueOf(i))) %>
<% } %></pre>
<% } %>
</div>
