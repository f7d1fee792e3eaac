<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%-- a form or visual report saved at a server: its server, owner and name (Browse lists them) --%>
<q:control>
<table cellspacing="4">
<tr><td><q:text expr="&IDS_OpenFromServerUI_Server"/></td><td><q:server_list_elem name="server" value="$server"/></td></tr>
<tr><td><q:text expr="&IDS_OpenFromServerUI_Owner"/></td><td><q:textfield name="oowner" width="15em"/></td></tr>
<tr><td><q:text expr="&IDS_OpenFromServerUI_Name"/></td><td><q:textfield name="oname" width="15em" focused="true"/>
<q:button type="rectangle" name="browse" text="&IDS_ReportWizardServerUI_Browse"/></td></tr>
</table>
</q:control>
