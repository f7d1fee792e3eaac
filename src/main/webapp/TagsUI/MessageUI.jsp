<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    int count = attrInt(request, "to", 0);
%>
<q:control>
<div class="messages">
<% for (int i = 0; i < count; i++) {
       String type = attr(request, i + ".type"); %>
<div class="msg-<%= esc(type) %>"><b><% if ("error".equals(type)) { %><q:text expr="&IDS_MessageUI_Error"/><% } else if ("warning".equals(type)) { %><q:text expr="&IDS_MessageUI_Warning"/><% } else { %><q:text expr="&IDS_MessageUI_Information"/><% } %></b>
<span class="msg-text"><%= esc(attr(request, i + ".text")).replace("\n", "<br>") %></span></div>
<% } %>
</div>
</q:control>
