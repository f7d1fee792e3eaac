<%@ page extends="com.ibm.qmf.taglib.tools.admin.AdminPage" isThreadSafe="false" %><%@ taglib uri="/WEB-INF/taglib.tld" prefix="q" %><q:processor/>
