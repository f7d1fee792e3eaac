/*
 * Presents a JSP BodyContent as an HttpServletResponse, so output written through the response's
 * stream or writer lands in the body content instead of going to the client. Bytes collect in the
 * inner stream's ByteArrayOutputStream and reach the body only when that stream is flushed or
 * closed, decoded with the wrapped response's character encoding. Calls that would set content
 * length, type, encoding, buffer size or cookies are dropped. Status, headers, errors, redirects
 * and URL encoding go straight to the wrapped response. The locale is kept in this object,
 * starting from the wrapped response's locale.
 */
package com.ibm.qmf.taglib.servlet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Locale;

import javax.servlet.ServletOutputStream;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;

public final class BodyContentResponse22 implements HttpServletResponse {

    static private final String LICENSE_NOTICE = "Licensed Materials - Property of Example Labs\n" + "5625-DB2\n"
            + "5724-E86\n" + "(c) Copyright Example Labs 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Sample Works Ltd. 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Labs.";

    /**
     * Receives header, status, error, redirect and URL calls, and supplies the encoding used to
     * turn buffered bytes into text.
     */
    private HttpServletResponse m_res;
    private BodyContent m_body;
    private BodyContentResponse22OutputStream m_os;
    private PrintWriter m_pw;
    private Locale m_loc;

    public BodyContentResponse22(HttpServletResponse response, BodyContent bodyContent) {
        m_res = response;
        m_body = bodyContent;
        // Only the starting value: setLocale later changes this copy and never the wrapped
        // response.
        m_loc = ((ServletResponse) m_res).getLocale();
        m_os = new BodyContentResponse22OutputStream(this);
    }

    // HttpServletResponse
    public String getCharacterEncoding() {
        // Always null here; the writer and flush use the wrapped response's encoding instead.
        return null;
    } // hardcoded

    public ServletOutputStream getOutputStream() {
        return m_os;
    }

    /**
     * Built once under the lock and then reused, so all callers share one writer over m_os. Text
     * written through it sits in the writer's own buffers until the writer is flushed, and that
     * flush also pushes m_os into the body.
     */
    public PrintWriter getWriter() throws IOException {
        synchronized (this) {
            if (m_pw == null)
                m_pw = new PrintWriter(new OutputStreamWriter(m_os, ((ServletResponse) m_res).getCharacterEncoding()));
        }

        return m_pw;
    }

    public void setContentLength(int len) { /* void */
    }

    public void setContentType(String type) { /* void */
    }

    public void setBufferSize(int size) { /* void */
    }

    /**
     * Reports the body content's buffer size, not the wrapped response's.
     */
    public int getBufferSize() {
        return ((JspWriter) m_body).getBufferSize();
    }

    public void flushBuffer() { /* void */
    }

    public boolean isCommitted() {
        return true;
    } // hardcoded

    public void reset() { /* void */
    }

    public void setLocale(Locale loc) {
        m_loc = loc;
    };

    public Locale getLocale() {
        return m_loc;
    };

    // discards only the bytes still held by this wrapper, the enclosing page is left alone
    public void resetBuffer() {
        // Locks m_os, the same monitor held by its synchronized write and flush methods, so a
        // reset cannot run in the middle of a write or a flush.
        synchronized (m_os) {
            m_os.m_baos.reset();
        }
    }

    public void addCookie(Cookie cookie) { /* void */
    }

    public boolean containsHeader(String name) {
        return false;
    } // hardcoded

    public String encodeURL(String url) {
        return m_res.encodeURL(url);
    }

    public String encodeRedirectURL(String url) {
        return m_res.encodeRedirectURL(url);
    }

    public String encodeUrl(String url) {
        return m_res.encodeURL(url);
    }

    public String encodeRedirectUrl(String url) {
        return m_res.encodeRedirectURL(url);
    }

    /**
     * Errors and redirects act on the wrapped response directly, even though isCommitted here
     * reports true.
     */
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

    // members of later servlet levels: type and encoding are dropped like setContentType,
    // status and headers are read from the real response
    public void setContentLengthLong(long len) { /* void */
    }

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

    /**
     * Buffers every write in memory. The write methods and flush are synchronized on the stream,
     * so each call's bytes stay together.
     */
    static final class BodyContentResponse22OutputStream extends ServletOutputStream {
        static private final String LICENSE_NOTICE = "Licensed Materials - Property of Example Labs\n" + "5625-DB2\n"
                + "5724-E86\n" + "(c) Copyright Example Labs 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Sample Works Ltd. 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Example Labs.";

        private final BodyContentResponse22 outerResponse;
        private ByteArrayOutputStream m_baos;

        protected BodyContentResponse22OutputStream(BodyContentResponse22 outerResponse) {
            this.outerResponse = outerResponse;
            m_baos = new ByteArrayOutputStream();
        }

        public synchronized void write(int b) {
            m_baos.write(b);
        }

        public synchronized void write(byte[] bb) throws IOException {
            m_baos.write(bb);
        }

        public synchronized void write(byte[] bb, int off, int len) throws IOException {
            m_baos.write(bb, off, len);
        }

        /**
         * Closing only flushes: the buffer stays open, and later writes are collected again.
         */
        public void close() throws IOException {
            flush();
        }

        // the buffer never blocks, so the stream is always ready and needs no listener
        public boolean isReady() {
            return true;
        }

        public void setWriteListener(javax.servlet.WriteListener listener) { /* void */
        }

        // moves the buffered bytes into the body content
        public synchronized void flush() throws IOException {
            // The bytes are copied and the buffer is reset before printing. The bytes of one flush
            // are decoded in one piece with the wrapped response's encoding and printed into the
            // body content.
            byte[] bb = m_baos.toByteArray();
            m_baos.reset();
            ((JspWriter) outerResponse.m_body).print(new String(bb, ((ServletResponse) outerResponse.m_res)
                    .getCharacterEncoding()));
        }
    }

}
