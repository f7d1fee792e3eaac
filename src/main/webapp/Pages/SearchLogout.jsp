<%@ page extends="com.ibm.qmf.taglib.rc.search.BaseSearchPage" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<html>
<head><title><q:text expr="&IDS_SearchProductName" enquoteHtml="text"/></title></head>
<body>
<p><q:text expr="&IDS_LogoutPage_Done"/></p>
<p><a href="SearchMain.jsp"><q:text expr="&IDS_LogoutPage_Again"/></a></p>
</body>
</html>
<q:invalidate_session/>
