<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%-- an export or the saving of data runs: the page reloads until it ends; Cancel stops it --%>
<q:control>
<p><q:text expr="&IDS_ExportProgressUI_Running"/></p>
<q:button type="rectangle" name="close" cancel="true" text="&IDS_ExportProgressUI_Cancel"/>
<script>setTimeout(function () { window.location.href = window.location.pathname; }, 2000);</script>
</q:control>
