<%@ page extends="com.ibm.qmf.taglib.tools.admin.AdminPage" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<html dir="<%= request.getAttribute("$bidi") %>">
<head>
<title><q:text expr="&IDS_AdminProductName" enquoteHtml="text"/></title>
<q:include type="css" src="main"/>
</head>
<body style="<%= request.getAttribute("$page.style") %>">
<h1><q:text expr="&IDS_AdminProductName" enquoteHtml="text"/></h1>
<q:info/>
<p class="footer"><a href="AdminMain.jsp"><q:text expr="&IDS_AdminPage_Back"/></a></p>
</body>
</html>
