<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // a form or visual report from a file (its name ends in the form's extension for a form); the
    // wizard posts multipart, the file field carries the file's name and content
    String name = fullName(request);
    String encoding = attr(request, "encoding");
    Object list = request.getAttribute("$" + name + ".encoding.list");
    String[] encodings = list instanceof String[] ? (String[]) list : new String[] { encoding };
%>
<q:control>
<table cellspacing="4">
<tr><td><q:text expr="&IDS_OpenFromFileUI_File"/></td><td><input type="file" name="<%= esc(name) %>.file" id="<%= esc(name) %>.file" onfocus="saveFocusPosition(this.id)"> <%= esc(attr(request, "file")) %></td></tr>
<tr><td><q:text expr="&IDS_OpenFromFileUI_Encoding"/></td><td><select name="<%= esc(name) %>.encoding" id="<%= esc(name) %>.encoding" onfocus="saveFocusPosition(this.id)">
<%= encodingOptions(encodings, encoding) %></select></td></tr>
</table>
</q:control>
