<%@ page extends="com.ibm.qmf.taglib.rc.BaseRcPage" isThreadSafe="false" %><%@ taglib uri="/WEB-INF/taglib.tld" prefix="q" %><q:processor/>
