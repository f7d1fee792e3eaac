<%@ page session="false" %><% response.sendRedirect(response.encodeRedirectURL("QMFWebSphereMain.jsp")); %>
