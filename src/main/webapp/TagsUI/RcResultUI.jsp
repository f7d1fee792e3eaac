<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<q:control>
<p><a href="<%= esc(attr(request, "url")) %>" target="_blank"><q:text expr="&IDS_RcResultUI_Open"/></a></p>
<table><tr>
<td><q:button type="rectangle" name="close" cancel="true" text="&IDS_RcResultUI_Close"/></td>
</tr></table>
</q:control>
<q:procedure_output/>
