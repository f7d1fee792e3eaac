<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%-- the table the data is saved into: server, owner, name, comment, table space --%>
<q:control>
<table cellspacing="4">
<tr><td><q:text expr="&IDS_OpenFromServerUI_Server"/></td><td><q:server_list_elem name="tableserver" value="$tableserver"/></td></tr>
<tr><td><q:text expr="&IDS_OpenFromServerUI_Owner"/></td><td><q:textfield name="tableowner" width="15em"/></td></tr>
<tr><td><q:text expr="&IDS_OpenFromServerUI_Name"/></td><td><q:textfield name="tablename" width="15em" focused="true"/></td></tr>
<tr><td><q:text expr="&IDS_SaveDataGeneralUI_Comment"/></td><td><q:textfield name="tablecomment" width="25em"/></td></tr>
<tr><td><q:text expr="&IDS_SaveDataGeneralUI_TableSpace"/></td><td><q:textfield name="tablespace" width="15em"/> <q:text expr="&IDS_SaveDataGeneralUI_DefaultTableSpace"/> <q:text expr="$defaulttablespace" enquoteHtml="text"/></td></tr>
</table>
</q:control>
