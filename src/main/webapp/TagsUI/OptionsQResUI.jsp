<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<q:control>
<table cellspacing="4">
<tr><td><q:text expr="&IDS_OptionsQResUI_Rows"/></td><td><q:textfield name="rows" width="6em" focused="true"/></td></tr>
<tr><td><q:text expr="&IDS_OptionsQResUI_Cols"/></td><td><q:textfield name="cols" width="6em"/></td></tr>
<tr><td><q:text expr="&IDS_OptionsQResUI_Nulls"/></td><td><q:textfield name="nulls" width="10em"/></td></tr>
</table>
</q:control>
