<%@ page extends="com.ibm.qmf.taglib.tools.admin.AdminPage" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<html dir="<%= request.getAttribute("$bidi") %>">
<head>
<title><q:text expr="&IDS_WAS6JspFixPage_Title" enquoteHtml="text"/></title>
<q:include type="css" src="main"/>
<q:include src="forms"/>
</head>
<body style="<%= request.getAttribute("$page.style") %>">
<h1><q:text expr="&IDS_WAS6JspFixPage_Title" enquoteHtml="text"/></h1>
<q:form frmname="main" processor="AdminProcessor.jsp" next="WAS6JspFixPage.jsp">
<q:was6_jsp_fix/>
</q:form>
<p class="footer"><a href="AdminMain.jsp"><q:text expr="&IDS_AdminPage_Back"/></a></p>
</body>
</html>
