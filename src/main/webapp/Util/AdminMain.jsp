<%@ page extends="com.ibm.qmf.taglib.tools.admin.AdminPage" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<html dir="<%= request.getAttribute("$bidi") %>">
<head>
<title><q:text expr="&IDS_AdminProductName" enquoteHtml="text"/></title>
<q:include type="css" src="main"/>
<q:include src="forms"/>
</head>
<body style="<%= request.getAttribute("$page.style") %>">
<h1><q:text expr="&IDS_AdminProductName" enquoteHtml="text"/></h1>
<q:form frmname="main" processor="AdminProcessor.jsp" next="AdminMain.jsp" frmencoding="multipart/form-data">
<table class="split"><tr>
<td class="split-sized" id="admin_actions_area" style="width:<q:admin_actions_splitter printPosition="true"/>px">
<q:operations set="admin"/>
</td>
<td class="split-bar"><q:admin_actions_splitter sizedAreaId="admin_actions_area" splittedAreaId="admin_document_area"/></td>
<td id="admin_document_area">
<q:message/>
<q:document_context>
<q:active_document/>
</q:document_context>
</td>
</tr></table>
</q:form>
<q:download downloadPage="AdminDownload"/>
<p class="footer"><a href="AdminInfo.jsp"><q:text expr="&IDS_AdminPage_Info"/></a> &nbsp; <a href="AdminLogout.jsp"><q:text expr="&IDS_MainPage_Logout"/></a></p>
</body>
</html>
