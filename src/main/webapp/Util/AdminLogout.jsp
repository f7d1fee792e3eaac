<%@ page extends="com.ibm.qmf.taglib.tools.admin.AdminPage" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<html>
<head><title><q:text expr="&IDS_AdminProductName" enquoteHtml="text"/></title></head>
<body>
<p><q:text expr="&IDS_LogoutPage_Done"/></p>
<p><a href="AdminMain.jsp"><q:text expr="&IDS_LogoutPage_Again"/></a></p>
</body>
</html>
<q:invalidate_session/>
