package com.ibm.qmf.servlet.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;

import javax.servlet.ServletInputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

//  ------------------------------------------------------------------ 
//
//  Name:       HttpServletRequestEx 
//
//  Purpose:    Servlet request extension: the request as the application
//              sees it, with its own session (server or client side) and
//              parameter values decoded in a given encoding.
//
//  ------------------------------------------------------------------ 

public interface HttpServletRequestEx
{
    /**
     * The container's request underneath, for calls this interface does not cover.
     */
    HttpServletRequest getServletRequest();

    Cookie[] getCookies();

    String getMethod();

    String getRequestURI();

    String getServletPath();

    String getPathInfo();

    String getPathTranslated();

    String getQueryString();

    String getRemoteUser();

    String getAuthType();

    String getHeader(String name);

    int getIntHeader(String name);

    long getDateHeader(String name);

    Enumeration getHeaderNames();

    /**
     * Hands back the application's own session type rather than the container's; with create false
     * the result may be null when no session exists.
     */
    HttpSessionEx getSession(boolean create);

    String getRequestedSessionId();

    boolean isRequestedSessionIdValid();

    boolean isRequestedSessionIdFromCookie();

    /**
     * Spelled Url; the wrapper maps it to the container's isRequestedSessionIdFromURL.
     */
    boolean isRequestedSessionIdFromUrl();

    int getContentLength();

    String getContentType();

    String getProtocol();

    String getScheme();

    String getServerName();

    int getServerPort();

    String getRemoteAddr();

    String getRemoteHost();

    ServletInputStream getInputStream() throws IOException;

    String[] getParameterValues(String name);

    // values of the parameter decoded in the given encoding
    String[] getParameterValues(String sName, String sEnc);

    // raw bytes of the values of the parameter
    byte[][] getParameterValuesBytes(String sName);

    Enumeration getParameterNames();

    Object getAttribute(String name);

    BufferedReader getReader() throws IOException;

    void setCharacterEncoding(String sEnc) throws UnsupportedEncodingException;
}
