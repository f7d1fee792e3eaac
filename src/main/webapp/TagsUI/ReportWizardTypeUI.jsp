<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%-- the kind of report: a new one, a form or visual report from the server, or from a file --%>
<q:control>
<q:radio_group name="type">
<p><q:radio value="0"/> <q:text expr="&IDS_ReportWizardTypeUI_New"/></p>
<p><q:radio value="1"/> <q:text expr="&IDS_ReportWizardTypeUI_Server"/></p>
<p><q:radio value="2"/> <q:text expr="&IDS_ReportWizardTypeUI_File"/></p>
</q:radio_group>
</q:control>
