<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // a field with its list of special values (dates, times, user, null ...): a choice from the
    // list or a value typed in posts under the tag's name
    String name = fullName(request);
    String value = attr(request, "");
    int count = attrInt(request, "to", 0);
    boolean enabled = !"false".equals(attr(request, "enabled"));
    String style = attr(request, "width");
%>
<input type="text" name="<%= esc(name) %>" id="<%= esc(name) %>" value="<%= esc(value) %>" class="TXT" list="<%= esc(name) %>.list"<%= style.length() > 0 ? " style=\"" + esc(style) + "\"" : "" %><%= enabled ? "" : " disabled" %> onfocus="saveFocusPosition(this.id)">
<datalist id="<%= esc(name) %>.list">
<% for (int i = 0; i < count; i++) { %>
<option value="<%= esc(attr(request, i + ".value")) %>"><%= esc(attr(request, i + ".caption")) %></option>
<% } %>
</datalist>
<% if (isTrue(request, "focused")) { %><script type="text/javascript">setDefaultFocusPosition("<%= esc(name) %>");</script><% } %>
