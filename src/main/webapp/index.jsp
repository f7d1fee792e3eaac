<%@ page session="false" %><% response.sendRedirect(response.encodeRedirectURL(request.getContextPath() + "/Pages/QMFWebSphereMain.jsp")); %>
