<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%-- the object saved at the server under owner and name, with comment and sharing; a prompted
    query is saved as it is or as SQL --%>
<q:control>
<table cellspacing="4">
<tr><td><q:text expr="&IDS_OpenFromServerUI_Owner"/></td><td><q:textfield name="owner" width="15em"/></td></tr>
<tr><td><q:text expr="&IDS_OpenFromServerUI_Name"/></td><td><q:textfield name="name" width="15em" focused="true"/></td></tr>
<tr><td><q:text expr="&IDS_SaveDataGeneralUI_Comment"/></td><td><q:textfield name="comment" width="25em"/></td></tr>
<tr><td></td><td><q:input type="checkbox" name="share" attr='value="true"'/> <q:text expr="&IDS_SaveAtServerUI_Share"/></td></tr>
<% if (isTrue(request, "showtypeselection")) { %>
<tr><td></td><td><q:radio_group name="type">
<q:radio value="0"/> <q:text expr="&IDS_SaveAtServerUI_Prompted"/> &nbsp; <q:radio value="1"/> <q:text expr="&IDS_SaveAtServerUI_Sql"/>
</q:radio_group></td></tr>
<% } %>
<tr><td></td><td><table><tr>
<td><q:button type="rectangle" name="ok" default="true" text="&IDS_ConfirmUI_Ok"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_ConfirmUI_Cancel"/></td>
</tr></table></td></tr>
</table>
</q:control>
