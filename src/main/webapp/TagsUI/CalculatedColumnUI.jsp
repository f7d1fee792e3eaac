<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<%-- a calculated column of the results: its name and expression (saved on every post); OK adds or
     changes it and redraws the grid, Cancel and Close leave it --%>
<q:control>
<q:window header="$_document.header" buttons="close">
<table cellspacing="4">
<tr><td><q:text expr="&IDS_CalculatedColumnUI_Name"/></td><td><q:textfield name="colname" width="15em" focused="true"/></td></tr>
<tr><td valign="top"><q:text expr="&IDS_CalculatedColumnUI_Expression"/></td><td><q:textarea name="colexpr" rows="4" cols="50"/></td></tr>
</table>
<table><tr>
<td><q:button type="rectangle" name="ok" default="true" text="&IDS_LayoutFormatUI_Ok"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_LayoutFormatUI_Cancel"/></td>
</tr></table>
</q:window>
</q:control>
