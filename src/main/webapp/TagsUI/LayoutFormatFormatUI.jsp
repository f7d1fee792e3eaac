<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%!
    static String options(javax.servlet.ServletRequest req, String[] values, String[] labels, String current) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < values.length; i++)
            sb.append("<option value=\"").append(esc(values[i])).append('"')
                .append(values[i].equals(current) ? " selected" : "").append('>').append(esc(labels[i])).append("</option>\n");
        return sb.toString();
    }
%><%
    // the format pane of a cell of the layout (saved on every post): its format, alignment and
    // the options of its kind ("options": numeric, character, date, time, lob or other)
    String name = fullName(request);
    int formats = attrInt(request, "format.to", 0);
    String[] formatValues = new String[formats], formatNames = new String[formats];
    for (int i = 0; i < formats; i++) {
        formatValues[i] = attr(request, "format." + i);
        formatNames[i] = attr(request, "format." + i + ".name");
    }
    String kind = attr(request, "options");
    String[] halign = { "left", "center", "right" }, valign = { "top", "middle", "bottom" };
%>
<q:control>
<table cellspacing="4">
<tr><td><q:text expr="&IDS_LayoutFormatFormatUI_Format"/></td>
<td><select name="<%= esc(name) %>.format"><%= options(request, formatValues, formatNames, attr(request, "format")) %></select></td></tr>
<tr><td><q:text expr="&IDS_LayoutFormatFormatUI_HAlign"/></td>
<td><select name="<%= esc(name) %>.halign"><%= options(request, halign, halign, attr(request, "halign")) %></select></td></tr>
<tr><td><q:text expr="&IDS_LayoutFormatFormatUI_VAlign"/></td>
<td><select name="<%= esc(name) %>.valign"><%= options(request, valign, valign, attr(request, "valign")) %></select></td></tr>
<% if ("numeric".equals(kind)) { %>
<tr><td><q:text expr="&IDS_LayoutFormatFormatUI_Decimal"/></td><td><q:textfield name="decimal" width="4em"/></td></tr>
<tr><td><q:text expr="&IDS_LayoutFormatFormatUI_Negative"/></td><td><q:textfield name="negative" width="4em"/></td></tr>
<tr><td></td><td><q:input type="checkbox" name="thousand" attr='value="true"'/> <q:text expr="&IDS_LayoutFormatFormatUI_Thousand"/></td></tr>
<% } else if ("character".equals(kind)) { %>
<tr><td></td><td><q:input type="checkbox" name="wrap" attr='value="true"'/> <q:text expr="&IDS_LayoutFormatFormatUI_Wrap"/></td></tr>
<% } else if ("date".equals(kind) || "time".equals(kind)) { %>
<tr><td><q:text expr="&IDS_LayoutFormatFormatUI_Separator"/></td><td><q:textfield name="separator" width="2em"/></td></tr>
<%     if ("time".equals(kind)) { %>
<tr><td></td><td><q:input type="checkbox" name="12hour" attr='value="true"'/> <q:text expr="&IDS_LayoutFormatFormatUI_12Hour"/></td></tr>
<%     } %>
<% } else if ("lob".equals(kind)) { %>
<tr><td></td><td><q:input type="checkbox" name="drawicon" attr='value="true"'/> <q:text expr="&IDS_LayoutFormatFormatUI_DrawIcon"/></td></tr>
<tr><td></td><td><q:input type="checkbox" name="interpret" attr='value="true"'/> <q:text expr="&IDS_LayoutFormatFormatUI_Interpret"/></td></tr>
<% } %>
</table>
</q:control>
