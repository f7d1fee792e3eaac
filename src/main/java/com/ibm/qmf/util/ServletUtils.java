package com.ibm.qmf.util;

import com.ibm.qmf.servlet.http.HttpServletRequestEx;

import javax.servlet.http.HttpServletRequest;

public class ServletUtils {
    /**
     * Computes the base URL (a.k.a. anchor URL) of the set of servlets to which
     * the specified request message was sent.<br>&nbsp; A base URL is a combination
     * of scheme (http/https), server name, port, and servlet path (or servlet
     * set). It does not end with '/'.<br>
     * @see #getHttpRootUrl(HttpServletRequestEx)
     *
     * @param req the servlet request message
     * @return the servlet request URL
     */
    public static String getBaseUrl(HttpServletRequestEx req) {
        return getBaseUrl(req.getServletRequest());
    }

    /**
     * Computes the root URL (a.k.a. anchor URL) of all the servlets running on
     * the particular server,  to which the specified request message was sent.
     * See getBaseUrl
     *
     * @param req the servlet request message
     * @return the servlet request URL
     */

    public static String getHttpRootUrl(HttpServletRequestEx req) {
        return getHttpRootUrl(req.getServletRequest());
    }

    public static String getUpdatedUrl(String strUrl, HttpServletRequestEx req) {
        return getUpdatedUrl(strUrl, req.getServletRequest());
    }

    /**
     * Computes the base URL (a.k.a. anchor URL) of the set of servlets to which
     * the specified request message was sent.
     * A base URL is a combination of scheme (http/https), server name, port, and
     * servlet path (or servlet set).
     * Resulting URL does not end with '/'.
     * @see #getHttpRootUrl(HttpServletRequest)
     *
     * @param req the servlet request message
     * @return the servlet request URL
     */
    public static String getBaseUrl(HttpServletRequest req) {
        StringBuffer strBuffer = new StringBuffer();
        String strScheme = req.getScheme();
        strBuffer.append(strScheme);
        strBuffer.append("://");
        strBuffer.append(req.getServerName());
        int nPort = req.getServerPort();
        // The port is appended only when it is not the default for the scheme; any other scheme
        // never gets a port appended.
        if (strScheme.equals("http") && nPort != 80 || strScheme.equals("https") && nPort != 443) {
            strBuffer.append(':');
            strBuffer.append(nPort);
        }
        // The request URI carries no query string, so none appears in the result.
        strBuffer.append(req.getRequestURI());
        String strResult = strBuffer.toString();
        String strPathInfo = req.getPathInfo();
        if (strPathInfo != null) {
            // The last match is cut, so path info that also occurs earlier in the URI still trims
            // only the tail; if it is not found the URI is kept whole.
            int nPathInfoPos = strResult.lastIndexOf(strPathInfo);
            if (nPathInfoPos >= 0)
                strResult = strResult.substring(0, nPathInfoPos);
        }
        if (strResult.endsWith("/"))
            strResult = strResult.substring(0, strResult.length() - 1);
        return strResult;
    }

    /**
     * Computes the root URL of all the servlets running on the particular
     * server, to which the specified request message was sent. See getBaseUrl
     *
     * @param req the servlet request message
     * @return the servlet request URL
     */

    public static String getHttpRootUrl(HttpServletRequest req) {
        String strBaseUrl = getBaseUrl(req);
        String strServletPath = req.getServletPath();
        if (strServletPath != null) {
            int nServletPathPos = strBaseUrl.lastIndexOf(strServletPath);
            if (nServletPathPos >= 0)
                strBaseUrl = strBaseUrl.substring(0, nServletPathPos);
        }
        return strBaseUrl;
    }

    /**
     * Prepends getHttpRootUrl(req) to URL if one is relative.
     *
     * @param strUrl  input URL
     * @param req the servlet request message
     * @return the absolute URL
     */

    public static String getUpdatedUrl(String strUrl, HttpServletRequest req) {
        // A URL with no colon, or with one only at index 0, is treated as relative; a null URL is
        // returned unchanged.
        if (strUrl != null && strUrl.lastIndexOf(':') <= 0)
            strUrl = getHttpRootUrl(req) + strUrl;
        return strUrl;
    }
}
