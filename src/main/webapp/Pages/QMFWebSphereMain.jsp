<%@ page extends="com.ibm.qmf.taglib.BasePage" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<html dir="<%= request.getAttribute("$bidi") %>">
<head>
<title><q:text expr="&IDS_ProductName" enquoteHtml="text"/></title>
<q:include type="css" src="main"/>
<q:include src="forms"/>
</head>
<body style="<%= request.getAttribute("$page.style") %>">
<h1><q:text expr="&IDS_ProductName" enquoteHtml="text"/></h1>
<q:form frmname="main" processor="Processor.jsp" next="QMFWebSphereMain.jsp">
<q:status/>
<q:operations/>
<% if ("true".equals(String.valueOf(session.getAttribute("$view.cmdline")))) { %>
<q:command_line/>
<% } %>
<q:document_context>
<q:message/>
<table class="split"><tr>
<% if (!"false".equals(String.valueOf(session.getAttribute("$view.explorer")))) { %>
<td class="split-sized" id="explorer_area" style="width:<q:explorer_splitter printPosition="true"/>px">
<q:explorer/>
</td>
<td class="split-bar"><q:explorer_splitter sizedAreaId="explorer_area" splittedAreaId="document_area"/></td>
<% } %>
<td id="document_area">
<q:task_bar name="windows"/>
<q:active_document/>
</td>
</tr></table>
</q:document_context>
</q:form>
<q:download downloadPage="Download"/>
<q:maximize_report/>
<p class="footer"><a href="Logout.jsp"><q:text expr="&IDS_MainPage_Logout"/></a> &nbsp; <a href="About.jsp"><q:text expr="&IDS_MainPage_About"/></a></p>
</body>
</html>
