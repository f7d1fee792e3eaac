<%@ page extends="com.ibm.qmf.taglib.rc.search.BaseSearchPage" isThreadSafe="false" %><%@ taglib uri="/WEB-INF/taglib.tld" prefix="q" %><q:processor/>
