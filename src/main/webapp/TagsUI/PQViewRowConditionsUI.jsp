<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    String pqTitle = "&IDS_PQViewRowConditionsUI_Title";
    String[] pqColumns = { "expression" };
    boolean pqEditable = true;
    boolean pqHtml = false;
%><%@ include file="/TagsUI/pqview.jspf" %>
