<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    String name = fullName(request) + ".synthes";
    int synthes = attrInt(request, "synthes", 0);
%>
<q:control>
<table cellspacing="4">
<tr><td colspan="2"><q:input type="checkbox" name="splittopages" attr='value="true"'/> <q:text expr="&IDS_OptionsReportUI_SplitToPages"/></td></tr>
<tr><td><q:text expr="&IDS_OptionsReportUI_Storing"/></td><td><select name="<%= esc(name) %>" id="<%= esc(name) %>" onfocus="saveFocusPosition(this.id)">
<option value="0"<%= synthes == 0 ? " selected" : "" %>><q:text expr="&IDS_OptionsReportUI_Storing_0"/></option>
<option value="1"<%= synthes == 1 ? " selected" : "" %>><q:text expr="&IDS_OptionsReportUI_Storing_1"/></option>
<option value="2"<%= synthes == 2 ? " selected" : "" %>><q:text expr="&IDS_OptionsReportUI_Storing_2"/></option>
</select></td></tr>
<tr><td><q:text expr="&IDS_OptionsVReportUI_PageSeparator"/></td><td><q:textfield name="pageseparator" width="20em"/></td></tr>
</table>
</q:control>
