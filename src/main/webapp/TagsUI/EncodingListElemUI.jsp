<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // a list of encodings posting the chosen one under the tag's name; the current one selected
    String name = fullName(request);
    String value = attr(request, "");
    int count = attrInt(request, "to", 0);
    boolean enabled = !"false".equals(attr(request, "enabled")) && !isTrue(request, "readonly");
%>
<select name="<%= esc(name) %>" id="<%= esc(name) %>" size="<%= attrInt(request, "size", 1) %>"<%= enabled ? "" : " disabled" %> onfocus="saveFocusPosition(this.id)">
<% for (int i = 0; i < count; i++) {
       String item = attr(request, String.valueOf(i)); %>
<option value="<%= esc(item) %>"<%= item.equals(value) ? " selected" : "" %>><%= esc(attr(request, i + ".name")) %></option>
<% } %>
</select>
