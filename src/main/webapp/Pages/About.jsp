<%@ page extends="com.ibm.qmf.taglib.BasePage" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<html dir="<%= request.getAttribute("$bidi") %>">
<head>
<title><q:text expr="&IDS_AboutPage_Title" enquoteHtml="text"/></title>
<q:include type="css" src="main"/>
<q:include src="forms"/>
</head>
<body style="<%= request.getAttribute("$page.style") %>">
<h1><q:text expr="&IDS_AboutPage_Title" enquoteHtml="text"/></h1>
<q:form frmname="about" processor="Processor.jsp" next="QMFWebSphereMain.jsp">
<q:about name="about"><q:detect/></q:about>
</q:form>
<p class="footer"><a href="QMFWebSphereMain.jsp"><q:text expr="&IDS_AboutPage_Back"/></a></p>
</body>
</html>
