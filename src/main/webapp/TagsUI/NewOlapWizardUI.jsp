<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the new OLAP query wizard: its steps are the documents of the nested document list (the
    // filter, then the cube list), the active one shown through its tag; Back and Next (Finish
    // on the last step, enabled once a cube is chosen) are read by the wizard tag
    boolean finish = "finish".equals(attr(request, "nextstep"));
    boolean back = isTrue(request, "wbackenabled");
    boolean next = !finish || isTrue(request, "fenabled");
%>
<q:control>
<q:document_context>
<%  String type = String.valueOf(request.getAttribute("$document.type"));
    Object stepHeader = request.getAttribute("$document.header"); %>
<p><b><%= esc(stepHeader == null ? "" : stepHeader.toString()) %></b></p>
<% if ("cubelist".equals(type)) { %>
<q:cubes_list name="cubelist"/>
<% } else { %>
<q:cubes_filter name="cubesfilter"/>
<% } %>
</q:document_context>
<table><tr>
<td><q:button type="rectangle" name="wback" enabled="<%= String.valueOf(back) %>" text="&IDS_NewOlapWizardUI_Back"/></td>
<td><q:button type="rectangle" name="wnext" default="true" enabled="<%= String.valueOf(next) %>" text="<%= finish ? \"&IDS_NewOlapWizardUI_Finish\" : \"&IDS_NewOlapWizardUI_Next\" %>"/></td>
<td><q:button type="rectangle" name="cancel" cancel="true" text="&IDS_ConfirmUI_Cancel"/></td>
</tr></table>
</q:control>
