<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %>
<%-- a splitter control (explorer, report centre, admin actions): the splitter "SPL" whose size the
     control keeps when it posts, which a release of the dragged splitter does (splitterPost) --%>
<q:control>
<q:splitter name="SPL" action="splitterPost" splittedAreaId='<%= attr(request, "SPLITTED_AREA_ID") %>' sizedAreaId='<%= attr(request, "SIZED_AREA_ID") %>'/>
</q:control>
