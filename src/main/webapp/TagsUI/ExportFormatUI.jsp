<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%-- the export's format; OK starts the export, Options opens the options of the format --%>
<q:control>
<q:radio_group name="format">
<p><q:radio value="0"/> <q:text expr="&IDS_ExportFormatUI_Text"/></p>
<p><q:radio value="1"/> <q:text expr="&IDS_ExportFormatUI_Csv"/></p>
<p><q:radio value="2"/> <q:text expr="&IDS_ExportFormatUI_Ixf"/></p>
<p><q:radio value="3"/> <q:text expr="&IDS_ExportFormatUI_Xml"/></p>
<p><q:radio value="4"/> <q:text expr="&IDS_ExportFormatUI_Html"/></p>
</q:radio_group>
<table><tr>
<td><q:button type="rectangle" name="ok" default="true" text="&IDS_ConfirmUI_Ok"/></td>
<td><q:button type="rectangle" name="options" text="&IDS_ExportFormatUI_Options"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_ConfirmUI_Cancel"/></td>
</tr></table>
</q:control>
