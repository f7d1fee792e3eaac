<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // one row per listed object: the radio buttons post the selected row's index (selectedRows,
    // as the list's grid does), the hidden field the selected object's name; the object whose
    // name the list keeps (the field's value) is the one checked. Read before the radio group,
    // which names what is inside it.
    String name = fullName(request);
    String selected = attr(request, "");
    int count = attrInt(request, "to", 0);
    String[] names = new String[count], types = new String[count], comments = new String[count];
    String checked = "";
    for (int i = 0; i < count; i++) {
        names[i] = attr(request, i + ".name");
        types[i] = attr(request, i + ".type");
        comments[i] = attr(request, i + ".comment");
        if (names[i].equals(selected)) checked = String.valueOf(i);
    }
%>
<input type="hidden" name="<%= esc(name) %>" value="<%= esc(selected) %>">
<q:radio_group name="selectedRows" value="<%= checked %>">
<table border="1" cellspacing="0" cellpadding="2">
<tr><th></th><th><q:text expr="&IDS_ObjectListElemUI_Name"/></th><th><q:text expr="&IDS_ObjectListElemUI_Type"/></th><th><q:text expr="&IDS_ObjectListElemUI_Comment"/></th></tr>
<% for (int i = 0; i < count; i++) { %>
<tr>
<td><q:radio value="<%= String.valueOf(i) %>"/></td>
<td><%= esc(names[i]) %></td>
<td><%= esc(types[i]) %></td>
<td><%= esc(comments[i]) %></td>
</tr>
<% } %>
</table>
</q:radio_group>
