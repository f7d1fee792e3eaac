<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<q:control>
<p><b><q:text expr="&IDS_InstallLogUI_Output"/></b></p>
<pre><%= esc(attr(request, "stdout")) %></pre>
<p><b><q:text expr="&IDS_InstallLogUI_Errors"/></b></p>
<pre><%= esc(attr(request, "stderr")) %></pre>
<p><q:button type="rectangle" name="ok" default="true" text="&IDS_ConfirmUI_Ok"/></p>
</q:control>
