<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<%-- the general pane of a column's layout: its heading and width (saved on every post), its
     aggregation and definition --%>
<q:control>
<table cellspacing="4">
<tr><td><q:text expr="&IDS_LayoutFormatGeneralUI_Heading"/></td><td><q:textfield name="heading" width="20em" focused="true"/></td></tr>
<tr><td><q:text expr="&IDS_LayoutFormatGeneralUI_Width"/></td><td><q:textfield name="width" width="5em"/></td></tr>
<tr><td><q:text expr="&IDS_LayoutFormatGeneralUI_Aggregation"/></td><td><%= esc(attr(request, "aggregation")) %></td></tr>
<tr><td><q:text expr="&IDS_LayoutFormatGeneralUI_Definition"/></td><td><%= attr(request, "definition") %></td></tr>
</table>
</q:control>
