<%@ page extends="com.ibm.qmf.taglib.BaseJsp" isThreadSafe="false" %><%@ include file="/TagsUI/base.jspf" %><%
    // the cubes of the server in folders by cube model or by schema; clicking a cube chooses it
    boolean hasTree = request.getAttribute("$" + fullName(request) + ".tree.tree") != null;
%>
<q:control>
<% if (hasTree) { %>
<q:invalidate_trees/>
<q:tree/>
<% } else { %>
<p><q:text expr="&IDS_CubeListUI_NoCubes"/></p>
<% } %>
</q:control>
