<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // text put before (prefix) and after (suffix) each report element
    String[] wrappers = { "ph", "pf", "b1h", "b1f", "b2h", "b2f", "b3h", "b3f", "b4h", "b4f",
            "b5h", "b5f", "b6h", "b6f", "ch", "dbh", "dt", "ft" };
%>
<q:control>
<table cellspacing="4">
<tr><td><q:text expr="&IDS_OptionsHtmlUI_HtmlParam"/></td><td colspan="2"><q:textfield name="htmlparam" width="20em"/></td></tr>
<tr><td><q:text expr="&IDS_OptionsHtmlUI_BodyParam"/></td><td colspan="2"><q:textfield name="bodyparam" width="20em"/></td></tr>
<tr><td><q:text expr="&IDS_OptionsHtmlUI_TableParam"/></td><td colspan="2"><q:textfield name="tableparam" width="20em"/></td></tr>
<tr><td><q:text expr="&IDS_OptionsHtmlUI_TableBorder"/></td><td colspan="2"><q:textfield name="tableborder" width="4em"/></td></tr>
<tr><th><q:text expr="&IDS_OptionsHtmlUI_Element"/></th><th><q:text expr="&IDS_OptionsHtmlUI_Prefix"/></th><th><q:text expr="&IDS_OptionsHtmlUI_Suffix"/></th></tr>
<% for (int i = 0; i < wrappers.length; i++) {
       String w = wrappers[i];
       String level = w.startsWith("b") ? " " + w.charAt(1) : ""; %>
<tr><td nowrap><% if (w.equals("ph")) { %><q:text expr="&IDS_OptionsHtmlUI_PageHeading"/><% } else if (w.equals("pf")) { %><q:text expr="&IDS_OptionsHtmlUI_PageFooting"/><% } else if (w.endsWith("h") && w.startsWith("b")) { %><q:text expr="&IDS_OptionsHtmlUI_BreakHeading"/><% } else if (w.startsWith("b")) { %><q:text expr="&IDS_OptionsHtmlUI_BreakFooting"/><% } else if (w.equals("ch")) { %><q:text expr="&IDS_OptionsHtmlUI_ColumnHeadings"/><% } else if (w.equals("dbh")) { %><q:text expr="&IDS_OptionsHtmlUI_DetailHeading"/><% } else if (w.equals("dt")) { %><q:text expr="&IDS_OptionsHtmlUI_Detail"/><% } else { %><q:text expr="&IDS_OptionsHtmlUI_FinalText"/><% } %><%= level %></td>
<td><q:textfield name='<%= "wrapper." + w + ".prefix" %>' width="12em"/></td>
<td><q:textfield name='<%= "wrapper." + w + ".suffix" %>' width="12em"/></td></tr>
<% } %>
</table>
</q:control>
