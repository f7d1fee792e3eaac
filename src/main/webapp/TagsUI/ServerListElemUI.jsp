<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    String name = fullName(request);
    String selected = attr(request, "");
    int count = attrInt(request, "to", 0);
    String style = attr(request, "style");
%>
<select name="<%= esc(name) %>" id="<%= esc(name) %>" size="<%= attrInt(request, "size", 1) %>"<%= isTrue(request, "enabled") ? "" : " disabled" %><%= style.length() > 0 ? " style=\"" + esc(style) + "\"" : "" %> onfocus="saveFocusPosition(this.id)">
<% for (int i = 0; i < count; i++) {
       String value = attr(request, String.valueOf(i)); %>
<option value="<%= esc(value) %>"<%= value.equals(selected) ? " selected" : "" %>><%= esc(attr(request, i + ".name")) %></option>
<% } %>
</select>
