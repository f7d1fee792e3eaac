<%@ page extends="com.ibm.qmf.taglib.rc.search.BaseSearchPage" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<html dir="<%= request.getAttribute("$bidi") %>">
<head>
<title><q:text expr="&IDS_SearchProductName" enquoteHtml="text"/></title>
<q:include type="css" src="main"/>
<q:include src="forms"/>
</head>
<body style="<%= request.getAttribute("$page.style") %>">
<h1><q:text expr="&IDS_SearchProductName" enquoteHtml="text"/></h1>
<q:form frmname="main" processor="SearchProcessor.jsp" next="SearchMain.jsp">
<q:search_server_list/>
<q:document_context><%
    // the search document is shown by the search tag; a document in front of it (the log-on)
    // by the active document's view. The class is tested, not the type: the progress document of
    // a search run has the type "search" too.
    boolean search = getWebSessionContext().getActiveDocument(0)
        instanceof com.ibm.qmf.taglib.rc.search.SearchDocument;
    Object header = request.getAttribute("$document.header");
%>
<q:message/>
<% if (search) { %>
<div class="document">
<div class="document-header"><%= esc(header == null ? "" : header.toString()) %></div>
<div class="document-body">
<q:search/>
</div>
</div>
<% } else { %>
<q:active_document/>
<% } %>
</q:document_context>
</q:form>
<p class="footer"><a href="SearchLogout.jsp"><q:text expr="&IDS_MainPage_Logout"/></a></p>
</body>
</html>
