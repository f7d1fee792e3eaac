<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<q:control>
<table cellspacing="4">
<tr><td><q:text expr="&IDS_CubesFilterUI_Server"/></td><td><q:textfield name="server" width="15em" focused="true"/></td></tr>
<q:radio_group name="sort">
<tr><td colspan="2"><q:radio value="0"/> <q:text expr="&IDS_CubesFilterUI_ByModel"/></td></tr>
<tr><td colspan="2"><q:radio value="1"/> <q:text expr="&IDS_CubesFilterUI_BySchema"/></td></tr>
</q:radio_group>
</table>
</q:control>
