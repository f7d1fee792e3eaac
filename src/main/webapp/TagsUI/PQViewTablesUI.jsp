<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    String pqTitle = "&IDS_PQViewTablesUI_Title";
    String[] pqColumns = { "name", "alias" };
    boolean pqEditable = false;
    boolean pqHtml = false;
%><%@ include file="/TagsUI/pqview.jspf" %>
