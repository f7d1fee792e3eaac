<%@ page extends="com.ibm.qmf.taglib.exception.InitErrorPage" isThreadSafe="false" isErrorPage="true" %><%@ include file="/TagsUI/base.jspf" %><%
    // the exception tag reads the page exception from the JSP attribute; a container error
    // dispatch passes it as the servlet error attribute
    if (request.getAttribute("javax.servlet.jsp.jspException") == null && exception != null)
        request.setAttribute("javax.servlet.jsp.jspException", exception);
%>
<html>
<head><title><q:text expr="&IDS_ProductName" enquoteHtml="text"/></title></head>
<body>
<h1><q:text expr="&IDS_ErrorPage_Title"/></h1>
<q:exception/>
<p><a href="<%= request.getContextPath() %>/Pages/QMFWebSphereMain.jsp"><q:text expr="&IDS_ErrorPage_Back"/></a></p>
</body>
</html>
