<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    String pqTitle = "&IDS_PQViewJoinConditionsUI_Title";
    String[] pqColumns = { "expression" };
    boolean pqEditable = true;
    boolean pqHtml = true;
%><%@ include file="/TagsUI/pqview.jspf" %>
