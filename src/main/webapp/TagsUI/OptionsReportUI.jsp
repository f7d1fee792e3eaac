<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    String fn = fullName(request);
    int format = attrInt(request, "reportformat", 0);
    int synthes = attrInt(request, "synthes", 0);
%>
<q:control>
<table cellspacing="4">
<tr><td><q:text expr="&IDS_OptionsReportUI_Format"/></td><td><select name="<%= esc(fn + ".reportformat") %>" id="<%= esc(fn + ".reportformat") %>" onfocus="saveFocusPosition(this.id)">
<option value="0"<%= format == 0 ? " selected" : "" %>><q:text expr="&IDS_OptionsReportUI_Format_0"/></option>
<option value="1"<%= format == 1 ? " selected" : "" %>><q:text expr="&IDS_OptionsReportUI_Format_1"/></option>
<option value="2"<%= format == 2 ? " selected" : "" %>><q:text expr="&IDS_OptionsReportUI_Format_2"/></option>
</select></td></tr>
<tr><td colspan="2"><q:input type="checkbox" name="splittopages" attr='value="true"'/> <q:text expr="&IDS_OptionsReportUI_SplitToPages"/></td></tr>
<tr><td><q:text expr="&IDS_OptionsReportUI_Storing"/></td><td><select name="<%= esc(fn + ".synthes") %>" id="<%= esc(fn + ".synthes") %>" onfocus="saveFocusPosition(this.id)">
<option value="0"<%= synthes == 0 ? " selected" : "" %>><q:text expr="&IDS_OptionsReportUI_Storing_0"/></option>
<option value="1"<%= synthes == 1 ? " selected" : "" %>><q:text expr="&IDS_OptionsReportUI_Storing_1"/></option>
<option value="2"<%= synthes == 2 ? " selected" : "" %>><q:text expr="&IDS_OptionsReportUI_Storing_2"/></option>
</select></td></tr>
<tr><td><q:text expr="&IDS_OptionsReportUI_Vertical"/></td><td><q:textfield name="vertical" width="6em"/></td></tr>
<tr><td><q:text expr="&IDS_OptionsReportUI_Horizontal"/></td><td><q:textfield name="horizontal" width="6em"/></td></tr>
<tr><td><q:text expr="&IDS_OptionsReportUI_TextSeparator"/></td><td><q:textfield name="textseparator" width="20em"/></td></tr>
<tr><td><q:text expr="&IDS_OptionsReportUI_HtmlSeparator"/></td><td><q:textfield name="htmlseparator" width="20em"/></td></tr>
<tr><td colspan="2"><q:input type="checkbox" name="incldatetime" attr='value="true"'/> <q:text expr="&IDS_OptionsReportUI_InclDateTime"/></td></tr>
<tr><td colspan="2"><q:input type="checkbox" name="inclpage" attr='value="true"'/> <q:text expr="&IDS_OptionsReportUI_InclPage"/></td></tr>
</table>
</q:control>
