<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%-- how the data is saved: replace the table's rows, fast save (where allowed), commit scope --%>
<q:control>
<table cellspacing="4">
<tr><td colspan="2"><q:input type="checkbox" name="replace" attr='value="true"'/> <q:text expr="&IDS_SaveDataOptionsUI_Replace"/></td></tr>
<% if (isTrue(request, "allowfast")) { %>
<tr><td colspan="2"><q:input type="checkbox" name="fast" attr='value="true"'/> <q:text expr="&IDS_SaveDataOptionsUI_Fast"/></td></tr>
<% } %>
<tr><td><q:text expr="&IDS_SaveDataOptionsUI_CommitScope"/></td><td><q:textfield name="commitscope" width="6em"/></td></tr>
</table>
</q:control>
