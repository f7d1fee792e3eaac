<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<q:control>
<table cellspacing="4">
<tr><td colspan="2"><q:input type="checkbox" name="separate" attr='value="true"'/> <q:text expr="&IDS_OptionsExportLobUI_Separate"/></td></tr>
<tr><td><q:text expr="&IDS_OptionsExportLobUI_FileNamePattern"/></td><td><q:textfield name="filenamepattern" width="20em"/></td></tr>
</table>
</q:control>
