<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%-- saving the results into a table: its general and options panes (both posted), OK and Cancel --%>
<q:control>
<p><b><q:text expr="&IDS_SaveDataGeneralDocument_Title_Short"/></b></p>
<q:save_data_general/>
<p><b><q:text expr="&IDS_SaveDataOptionsDocument_Title_Short"/></b></p>
<q:save_data_options/>
<table><tr>
<td><q:button type="rectangle" name="ok" default="true" text="&IDS_ConfirmUI_Ok"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_ConfirmUI_Cancel"/></td>
</tr></table>
</q:control>
