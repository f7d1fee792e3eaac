<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    String pqTitle = "&IDS_PQViewSortConditionsUI_Title";
    String[] pqColumns = { "sortcondition" };
    boolean pqEditable = true;
    boolean pqHtml = false;
%><%@ include file="/TagsUI/pqview.jspf" %>
