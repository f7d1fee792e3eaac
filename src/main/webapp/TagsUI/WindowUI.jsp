<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // a window frame around the window tag's body: included before the body (its header, the
    // help link and Close, which posts the enclosing control's "close" button) and after it
    // (the frame's end)
    String width = attr(request, "width"), height = attr(request, "height");
    String style = ("auto".equals(width) || width.length() == 0 ? "" : "width:" + width + ";")
        + ("auto".equals(height) || height.length() == 0 ? "" : "height:" + height + ";");
%>
<% if (isTrue(request, "beforebody")) { %>
<div class="window<%= attr(request, "look").length() > 0 ? " window-" + esc(attr(request, "look")) : "" %>"<%= style.length() > 0 ? " style=\"" + esc(style) + "\"" : "" %>>
<table class="window-header" width="100%" cellspacing="0"><tr>
<td class="<%= isTrue(request, "split") ? "window-title-split" : "window-title" %>"><%= esc(attr(request, "header")) %></td>
<% if (isTrue(request, "helpbtn")) { %>
<td align="right"><a href="<%= esc(attr(request, "help")) %>" target="help"><q:text expr="&IDS_WindowUI_Help"/></a></td>
<% } %>
<% if (isTrue(request, "close")) { %>
<td align="right"><q:button type="rectangle" name="close" enabled='<%= attr(request, "enabled") %>' text="&IDS_WindowUI_Close"/></td>
<% } %>
</tr></table>
<div class="window-body">
<% } else { %>
</div>
</div>
<% } %>
