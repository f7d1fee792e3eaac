/*
 * Wraps an HttpServletResponse and forwards nearly every call to it, so output and headers go to
 * the real response. setContentType and setCharacterEncoding are the exceptions: they do nothing,
 * and the wrapped response keeps its content type and encoding. resetBuffer is reached by
 * reflection, and the newer status and header getters delegate. The factory creates instances
 * through reflection, which needs the public constructor taking one HttpServletResponse.
 */
package com.ibm.qmf.taglib.servlet;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Locale;

import javax.servlet.ServletOutputStream;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

final class ConstantContentResponse22 implements HttpServletResponse {

    static private final String LICENSE_NOTICE = "Licensed Materials - Property of Example Labs\n" + "5625-DB2\n"
            + "5724-E86\n" + "(c) Copyright Example Labs 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Sample Works Ltd. 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Labs.";

    /**
     * Every forwarded call goes to this response, and this wrapper keeps no other state.
     */
    private HttpServletResponse m_res;

    public ConstantContentResponse22(HttpServletResponse response) {
        m_res = response;
    }

    /**
     * Dropped, so code given this wrapper cannot replace the content type already on the wrapped
     * response.
     */
    public void setContentType(String type) { /* void */
    }

    /**
     * Cookies pass through here, whereas the body content wrapper drops them.
     */
    public void addCookie(Cookie cookie) {
        m_res.addCookie(cookie);
    }

    public boolean containsHeader(String name) {
        return m_res.containsHeader(name);
    }

    public String encodeURL(String url) {
        return m_res.encodeURL(url);
    }

    public String encodeRedirectURL(String url) {
        return m_res.encodeRedirectURL(url);
    }

    /**
     * The deprecated lower-case "url" variants map to encodeURL and encodeRedirectURL.
     */
    public String encodeUrl(String url) {
        return m_res.encodeURL(url);
    }

    public String encodeRedirectUrl(String url) {
        return m_res.encodeRedirectURL(url);
    }

    public void sendError(int sc, String msg) throws IOException {
        m_res.sendError(sc, msg);
    }

    public void sendError(int sc) throws IOException {
        m_res.sendError(sc);
    }

    public void sendRedirect(String location) throws IOException {
        m_res.sendRedirect(location);
    }

    public void setDateHeader(String name, long date) {
        m_res.setDateHeader(name, date);
    }

    public void addDateHeader(String name, long date) {
        m_res.addDateHeader(name, date);
    }

    public void setHeader(String name, String value) {
        m_res.setHeader(name, value);
    }

    public void addHeader(String name, String value) {
        m_res.addHeader(name, value);
    }

    public void
            setIntHeader(String name, int value) {
        m_res.setIntHeader(name, value);
    }

    public void addIntHeader(String name, int value) {
        m_res.addIntHeader(name, value);
    }

    public void setStatus(int sc) {
        m_res.setStatus(sc);
    }

    public void setStatus(int sc, String sm) {
        m_res.setStatus(sc, sm);
    }

    public String getCharacterEncoding() {
        return ((ServletResponse) m_res).getCharacterEncoding();
    }

    /**
     * Stream and writer are the wrapped response's own, so this class neither buffers nor
     * redirects output.
     */
    public ServletOutputStream getOutputStream() throws IOException {
        return ((ServletResponse) m_res).getOutputStream();
    }

    public PrintWriter getWriter() throws IOException {
        return ((ServletResponse) m_res).getWriter();
    }

    public void setContentLength(int size) {
        ((ServletResponse) m_res).setContentLength(size);
    }

    public void setBufferSize(int size) {
        ((ServletResponse) m_res).setBufferSize(size);
    }

    public int getBufferSize() {
        return ((ServletResponse) m_res).getBufferSize();
    }

    public void flushBuffer() throws IOException {
        ((ServletResponse) m_res).flushBuffer();
    }

    public boolean isCommitted() {
        return ((ServletResponse) m_res).isCommitted();
    }

    public void reset() {
        ((ServletResponse) m_res).reset();
    }

    public void setLocale(Locale loc) {
        ((ServletResponse) m_res).setLocale(loc);
    }

    public Locale getLocale() {
        return ((ServletResponse) m_res).getLocale();
    }

    // invoked reflectively, the method may be missing on older containers
    public void resetBuffer() {
        // Looks up a public no-argument resetBuffer on the wrapped response's runtime class. A
        // missing method, an access failure and an exception thrown inside resetBuffer all end in
        // AbstractMethodError, with the cause's message after the fixed text.
        try {
            m_res.getClass().getMethod("resetBuffer").invoke(m_res);
        } catch (Exception ex) {
            throw new AbstractMethodError("Servlet 2.3 operation\n" + ex.getMessage());
        }
    }

    // members of later servlet levels: the encoding is dropped like setContentType, the rest is passed on
    public void setContentLengthLong(long len) {
        ((ServletResponse) m_res).setContentLengthLong(len);
    }

    /**
     * Dropped like setContentType, so the wrapped response keeps its character encoding.
     */
    public void setCharacterEncoding(String charset) { /* void */
    }

    public String getContentType() {
        return ((ServletResponse) m_res).getContentType();
    }

    public int getStatus() {
        return m_res.getStatus();
    }

    public String getHeader(String name) {
        return m_res.getHeader(name);
    }

    public java.util.Collection<String> getHeaders(String name) {
        return m_res.getHeaders(name);
    }

    public java.util.Collection<String> getHeaderNames() {
        return m_res.getHeaderNames();
    }

}
