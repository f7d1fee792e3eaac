<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // a new visual report or form, made from the query's results where its layout allows it
    boolean vrep = isTrue(request, "vrep.byquery.enable");
    boolean classic = isTrue(request, "classic.byquery.enable");
%>
<q:control>
<q:radio_group name="type">
<p><q:radio value="0" enabled="<%= String.valueOf(vrep) %>"/> <q:text expr="&IDS_ReportWizardNewUI_VisualFromQuery"/></p>
<p><q:radio value="1"/> <q:text expr="&IDS_ReportWizardNewUI_VisualDefault"/></p>
<p><q:radio value="2" enabled="<%= String.valueOf(classic) %>"/> <q:text expr="&IDS_ReportWizardNewUI_FormFromQuery"/></p>
<p><q:radio value="3"/> <q:text expr="&IDS_ReportWizardNewUI_FormDefault"/></p>
</q:radio_group>
</q:control>
