<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    String pqTitle = "&IDS_PQViewColumnsUI_Title";
    String[] pqColumns = { "expression", "alias" };
    boolean pqEditable = true;
    boolean pqHtml = false;
%><%@ include file="/TagsUI/pqview.jspf" %>
