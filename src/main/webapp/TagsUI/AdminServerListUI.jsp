<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<q:control>
<p><q:text expr="&IDS_AdminServerListUI_Servers"/></p>
<q:server_list_elem name="server" size="10"/>
</q:control>
