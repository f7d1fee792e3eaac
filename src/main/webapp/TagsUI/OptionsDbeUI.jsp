<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<q:control>
<table cellspacing="4">
<tr><td colspan="2"><q:input type="checkbox" name="showfavorites" attr='value="true"'/> <q:text expr="&IDS_OptionsDbeUI_ShowFavorites"/></td></tr>
<tr><td colspan="2"><q:input type="checkbox" name="showrecentobjects" attr='value="true"'/> <q:text expr="&IDS_OptionsDbeUI_ShowRecentObjects"/></td></tr>
<tr><td><q:text expr="&IDS_OptionsDbeUI_MaxRecentObjects"/></td><td><q:textfield name="maxrecentobjects" width="6em"/></td></tr>
<tr><td colspan="2"><q:input type="checkbox" name="showrecentservers" attr='value="true"'/> <q:text expr="&IDS_OptionsDbeUI_ShowRecentServers"/></td></tr>
<tr><td><q:text expr="&IDS_OptionsDbeUI_MaxRecentServers"/></td><td><q:textfield name="maxrecentservers" width="6em"/></td></tr>
<tr><td colspan="2"><q:input type="checkbox" name="showallservers" attr='value="true"'/> <q:text expr="&IDS_OptionsDbeUI_ShowAllServers"/></td></tr>
<tr><td colspan="2"><q:input type="checkbox" name="runonclick" attr='value="true"'/> <q:text expr="&IDS_OptionsDbeUI_RunOnClick"/></td></tr>
</table>
</q:control>
