<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%-- the object's owner and name now, and the new ones (a table keeps its owner) --%>
<q:control>
<table cellspacing="4">
<tr><td><q:text expr="&IDS_RenameObjectUI_Old"/></td><td><b><q:text expr="$oldowner" enquoteHtml="text"/>.<q:text expr="$oldname" enquoteHtml="text"/></b></td></tr>
<tr><td><q:text expr="&IDS_OpenFromServerUI_Owner"/></td><td><% if (isTrue(request, "owner.editable")) { %><q:textfield name="newowner" width="15em" value="$oldowner"/><% } else { %><b><q:text expr="$oldowner" enquoteHtml="text"/></b><input type=hidden name="<%= esc(fullName(request)) %>.newowner" value="<%= esc(attr(request, "oldowner")) %>"><% } %></td></tr>
<tr><td><q:text expr="&IDS_OpenFromServerUI_Name"/></td><td><q:textfield name="newname" width="15em" focused="true" value="$oldname"/></td></tr>
<tr><td></td><td><table><tr>
<td><q:button type="rectangle" name="ok" default="true" text="&IDS_ConfirmUI_Ok"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_ConfirmUI_Cancel"/></td>
</tr></table></td></tr>
</table>
</q:control>
