<%@ page extends="com.ibm.qmf.taglib.rc.BaseRcPage" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<html dir="<%= request.getAttribute("$bidi") %>">
<head>
<title><q:text expr="&IDS_RcProductName" enquoteHtml="text"/></title>
<q:include type="css" src="main"/>
<q:include src="forms"/>
</head>
<body style="<%= request.getAttribute("$page.style") %>">
<h1><q:text expr="&IDS_RcProductName" enquoteHtml="text"/></h1>
<q:form frmname="main" processor="RcProcessor.jsp" next="RcMain.jsp">
<q:status/>
<q:document_context>
<q:message/>
<table class="split"><tr>
<td class="split-sized" id="rc_explorer_area" style="width:<q:rc_explorer_splitter printPosition="true"/>px">
<q:explorer tab="rctree"/>
</td>
<td class="split-bar"><q:rc_explorer_splitter sizedAreaId="rc_explorer_area" splittedAreaId="rc_document_area"/></td>
<td id="rc_document_area">
<q:active_document/>
</td>
</tr></table>
</q:document_context>
</q:form>
<q:download downloadPage="RcDownload"/>
<p class="footer"><a href="RcLogout.jsp"><q:text expr="&IDS_MainPage_Logout"/></a></p>
</body>
</html>
