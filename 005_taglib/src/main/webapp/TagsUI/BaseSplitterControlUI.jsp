<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<%-- a splitter control (explorer, report centre, admin actions): the splitter "SPL" whose size the
     control keeps on every post --%>
<q:control>
<q:splitter name="SPL" splittedAreaId='<%= attr(request, "SPLITTED_AREA_ID") %>' sizedAreaId='<%= attr(request, "SIZED_AREA_ID") %>'/>
</q:control>
