<%@ page extends="com.ibm.qmf.taglib.BasePage" isThreadSafe="false" %><%@ taglib uri="/WEB-INF/taglib.tld" prefix="q" %><q:processor/>
