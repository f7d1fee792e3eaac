package com.ibm.qmf.taglib;

import com.ibm.qmf.qmflib.GlobalVariables;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFSessionContext;
import com.ibm.qmf.taglib.exception.InitializationException;
import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.Profiler;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;
import javax.servlet.http.HttpSession;

/**
 * Standard ancestor of QueryManager .JSP files.
 * <UL>
 * <LI>Does not allow to cache pages.
 * </UL>
 */
public abstract class BasePage extends BaseJsp {
    private static final boolean SEPARATE_DATASENDING = false;

    private static final String LICENSE_NOTICE =
        "Licensed Materials - Property of Northwind Data\n" +            //$NON-NLS-1$
        "5625-DB2\n" +                                                   //$NON-NLS-1$
        "5724-E86\n" +                                                   //$NON-NLS-1$
        "(c) Copyright Northwind Data 1999, 2004  All Rights Reserved.\n" + //$NON-NLS-1$
        "(c) Copyright Bluepeak Labs, Ltd. 1999 - 2004  All Rights Reserved. \n" +
                                                                         //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or \n" +
                                                                         //$NON-NLS-1$
        "disclosure restricted by GSA ADP Schedule Contract with Northwind Data."
                                                                         //$NON-NLS-1$
    ;

    protected static final String DEFAULT_APPNAME_EXPR = "&IDS_ProductName";//$NON-NLS-1$
    protected static final String DEFAULT_LOGOUT = "Logout.jsp";            //$NON-NLS-1$
    public static final String DEFAULT_HELP_CONTEXT = "User";               //$NON-NLS-1$
    protected static final String ENCODING_NAME = "$_nls.encoding.name";//$NON-NLS-1$
    private static final String START_PROCESSING_TIME_INTERNAL = "$projlib.time.start";//$NON-NLS-1$

    private static final String BIDI_ATTR_INTERNAL = "$bidi";           //$NON-NLS-1$
    private static final String BIDI_LEFT_ATTR_INTERNAL = "$bidi.left"; //$NON-NLS-1$
    private static final String BIDI_RIGHT_ATTR_INTERNAL = "$bidi.right"; //$NON-NLS-1$
    private static final String LEFT = "left";                          //$NON-NLS-1$
    private static final String RIGHT = "right";                        //$NON-NLS-1$
    private static final String RTL = "rtl";                            //$NON-NLS-1$
    private static final String LTR = "ltr";                            //$NON-NLS-1$

    /**
     * Public constants for JSPs
     */
    public static final String BIDI_ATTR = "$_bidi";                    //$NON-NLS-1$
    public static final String BIDI_LEFT_ATTR = "$_bidi.left";          //$NON-NLS-1$
    public static final String BIDI_RIGHT_ATTR = "$_bidi.right";        //$NON-NLS-1$

    private static final String PAGE_STYLE_ATTR_INTERNAL = "$page.style";
    public static final String PAGE_STYLE_ATTR = "$_page.style";
    private static final String PAGE_STYLE_PATTERN = "font-family:{0};";//$NON-NLS-1$

    protected final void doInit() throws ServletException {
        ServletContext ctx = m_config.getServletContext();
        // Locking the servlet context makes sure only one page creates and initializes the shared
        // application context; later pages find it under the attribute and skip this block.
        synchronized (ctx) {
            WebAppContext appContext;
            if ((appContext = (WebAppContext) ctx.getAttribute("projlib.context.application")) == null) {//$NON-NLS-1$
                appContext = new WebAppContext();
                // The context is stored before init runs, so other pages waiting on the lock see
                // it even if init records an error instead of completing.
                WebAppContext.storeAppContext(ctx, appContext);
                appContext.clearInitError(m_config);
                appContext.init(m_config, this);
            }
        }
    }

    /**
     * Does the test that the user is authorized for this command.
     * Returns false by default; subclasses may override it.
     */
    protected boolean isAuthorized() {
        return false;
    }

    private boolean isQMFWebSphereMain(HttpServletRequest req) {
        String uri = req.getRequestURI();
        return uri.indexOf("QMFWebSphereMain") >= 0;
    }
    protected boolean preService(HttpServletRequest req, HttpServletResponse res)
                throws ServletException, IOException {
        // Profiling runs only for the main page URI, and any profiler error is swallowed so it
        // never breaks page output.
        try {if (isQMFWebSphereMain(req)) {
            Profiler.measure("PAGE_START");//$NON-NLS-1$
        }} catch (Exception e) {}
        // These headers keep browsers and proxies from caching pages, as the class comment
        // requires.
        res.setHeader("Cache-Control", "no-cache");
        res.setHeader("Expires", "0");

        // A fatal init error always aborts the request; a non-fatal one aborts only when the page
        // does not allow init errors, which is the default.
        InitializationException initError = getInitError();
        if (initError != null &&
              (initError.isFatal() || !isInitErrorsAllowed()))
            throw initError;

        WebUserOptions options = getOptions();
        try {
            String method = req.getMethod();
            // Only GET requests may switch the UI language through the "lang" parameter; any
            // failure while switching is ignored and the current localizator stays.
            if ("GET".equals(method)) {//$NON-NLS-1$
                String lang = req.getParameter("lang");//$NON-NLS-1$
                if (lang != null)
                    options.forceLocalizator(lang, getWebSessionContext());
            }
        } catch (Exception e) {}
        req.setAttribute(ENCODING_NAME,
                options.getRealHttpEncoding().getJavaEncodingName());
        if (options.getRealUIDirection() == QMFOptions.DIR_LTR) {
            req.setAttribute(BIDI_ATTR_INTERNAL, LTR);
            req.setAttribute(BIDI_LEFT_ATTR_INTERNAL, LEFT);
            req.setAttribute(BIDI_RIGHT_ATTR_INTERNAL, RIGHT);
        } else {
            req.setAttribute(BIDI_ATTR_INTERNAL, RTL);
            req.setAttribute(BIDI_LEFT_ATTR_INTERNAL, RIGHT);
            req.setAttribute(BIDI_RIGHT_ATTR_INTERNAL, LEFT);
        }
        String fontName = options.getFontName();
        // With font "Arial" the style attribute becomes "font-family:Arial;"; without a font it is
        // an empty string so JSPs can always print it.
        if (fontName != null)
            req.setAttribute(PAGE_STYLE_ATTR_INTERNAL,
                MessageFormat.format(PAGE_STYLE_PATTERN,
                    new Object[] {fontName}));
        else
            req.setAttribute(PAGE_STYLE_ATTR_INTERNAL,"");

        getWebSessionContext().getCookiesPreferences().updateCookies(req, res, options);

        // Authorization is marked on the request only when a subclass overrides isAuthorized; the
        // default answers false.
        if (isAuthorized())
            setAuthorized(req);

        return true;
    }

    protected void postService(HttpServletRequest req, HttpServletResponse res) {
        super.postService(req, res);
        try {if (isQMFWebSphereMain(req)) {
            Profiler.measure("PAGE_END");
            Profiler.measure("SENDOUT_END");
            Profiler.statistics();
            Profiler.reset();
        }} catch (Exception e) {}
    }

    /**
     * Provides callback's feature for JSP-pages
     * @param      request   created JSP-servlet request object
     * @param      response  created JSP-servlet response object
     * @return     object needed to be used as JSP-servlet response
     */
    protected HttpServletResponse getHttpServletResponse(HttpServletRequest request, ServletResponse response) {
        return (HttpServletResponse)response;
    }

    /**
     * Returns name of attribute which is used to hold session context.
     * @return    name of session context attribute
     */
    protected String getSessionContextAttributeName() {
        return "projlib.context.session";                       //$NON-NLS-1$
    }

    /**
     * Retrieves web session context associated with current request and
     * initialize it if necessary.
     *
     * @param req the request
     * @param appContext web application context
     * @param appInitTime time of application context initialization
     * @return web session context or null in case of critical error
     */
    protected final WebSessionContext getWebSessionContext(
                    HttpServletRequest req, WebAppContext appContext, Long appInitTime)
                throws IOException {

        // Without an application context there is no session context; callers get null.
        if (appContext == null) return null;
        HttpSession session = req.getSession();
        String scaName = getSessionContextAttributeName();

        // first, check if session ctx is in session properties or not
        // if it is and it is outdated,
        // messages logged in session would be saved and ported to
        // the new context.
        synchronized (session) {
            WebSessionContext sessionContext =
                (WebSessionContext) session.getAttribute(scaName);
            Long sessionInitTime = (Long)
                    session.getAttribute(scaName+".init.time");//$NON-NLS-1$
            // A session context is rebuilt when absent or when its recorded init time predates the
            // application context's, so sessions survive an application re-init only by
            // rebuilding. The unboxing comparison throws NullPointerException if the context
            // exists but its ".init.time" attribute is missing.
            if ((sessionContext == null) || (sessionInitTime < appInitTime)) {
                // Messages logged in the outdated context are copied out before it is replaced,
                // then re-added to the new one after it is stored, so pending user messages are
                // not lost across a rebuild.
                WebSessionContext.Message [] messageCopies = null;
                if (sessionContext != null) {
                    int nMessages = sessionContext.getMessagesCount();
                    if (nMessages > 0) {
                        messageCopies = new WebSessionContext.Message[nMessages];
                        for (int i = 0; i < nMessages; i++) {
                            // messages are re-used in a new session context
                            messageCopies[i] = sessionContext.getMessageAt(i);
                        }
                    }
                }
                // create new context
                sessionContext = appContext.getSessionContext(req);
                ((QMFSessionContext)sessionContext).setEBCDICOutputMode(false);
                ((QMFSessionContext)sessionContext).setOutputEncoding(
                     NLSManager.getSystemJVMEncoding());
                WebUserOptions o = createOptions(req, sessionContext);
                sessionContext.setQMFOptions(o);
                String activeServer = o.getLastUsedServer();
                if (activeServer != null && activeServer.length() != 0)
                   sessionContext.setActiveServer(activeServer);
                ((QMFSessionContext)sessionContext).setLocalizatorContainer(o);
                GlobalVariables gv = new GlobalVariables(
                     appContext.getStandardGlobalVariables(), sessionContext);
                ((QMFSessionContext)sessionContext).setGlobalVariables(gv);
                // Global variables for web sessions are put in batch mode right after creation,
                // before subclass initialization runs.
                gv.setBatchMode(1);
                onCreateWebSessionContext(sessionContext);
                // The context and its init time are stored together under the session lock; the
                // next request compares this time with the application's to decide staleness.
                session.setAttribute(scaName, sessionContext);
                session.setAttribute(scaName + ".init.time", appInitTime);//$NON-NLS-1$
                // reuse messages if any
                if (messageCopies != null) {
                    for (int i = 0, n = messageCopies.length; i < n; i++) {
                        sessionContext.addMessage(messageCopies[i]);
                    }
                }
            }
            // in any case check that options are still up to date
            sessionContext.getWebUserOptions().checkLocalizatorChanges(session);
            return sessionContext;
        }
    }

    /** This method will be called once for each brand new session object
     * It is intended for overriding and providing default initialization
     * actions
     */
    protected void onCreateWebSessionContext(WebSessionContext sc) throws IOException {
        sc.setInfo(getApplicationInfo());
        sc.init();
    }

    /**
     * Provides application specific info to initialize a client session context.
     * Constructs the info object with DEFAULT_APPNAME_EXPR, DEFAULT_LOGOUT,
     * DEFAULT_HELP_CONTEXT, and open help in the same window.
     * @return    application specific info (see WebSessionContext.Info)
     */
    protected WebSessionContext.Info getApplicationInfo() {
        return new WebSessionContext.Info(
             DEFAULT_APPNAME_EXPR, DEFAULT_LOGOUT, DEFAULT_HELP_CONTEXT, true);
    }

    private static WebUserOptions createOptions(HttpServletRequest req,
                WebSessionContext c) {
        WebUserOptions options = new WebUserOptions(c);
        options.setLocalizatorName("");
        CookiesPreferences cp = c.getCookiesPreferences();
        String guid = cp.getOptionsGUID();
        // Without a GUID cookie a new GUID is generated and written to cookie preferences; an
        // existing GUID means the browser returns cookies, so cookie support is switched on.
        if (guid == null) {
            options.createGUID();
            cp.setOptionsGUID(options.getGUID());
        } else {
            options.setGUID(guid);
            options.supportCookies(true);
        }
        String acceptLangHeader = req.getHeader("Accept-Language");
        String userAgentHeader = req.getHeader("user-agent");

        options.setRequestParameters(acceptLangHeader, userAgentHeader);
        // The locale comes from the localizator chosen by the Accept-Language header set just
        // above, so this must follow setRequestParameters.
        options.setLocale(options.getLocalizator().getPrimaryCountryLocale());
        // -1 loads all options
        try { options.load(-1); } catch (Exception e) { }
        // Request parameters are applied again after load, since loading all stored options can
        // overwrite the values taken from the request headers.
        options.setRequestParameters(acceptLangHeader, userAgentHeader);
        return options;
    }

    public InitializationException getInitError() {
        return (InitializationException)
            m_config.getServletContext().getAttribute("$projlib.servlet.init.error");//$NON-NLS-1$
    }

    protected boolean isInitErrorsAllowed() {
        return false;
    }

    /**
     * Collects the whole page in memory instead of writing to the network; nothing reaches the
     * client until sendOutData is called.
     */
    private static class BufferedResponse
                extends HttpServletResponseWrapper {

        private static final String LICENSE_NOTICE =
            "Licensed Materials - Property of Northwind Data\n" +            //$NON-NLS-1$
            "5625-DB2\n" +                                                   //$NON-NLS-1$
            "5724-E86\n" +                                                   //$NON-NLS-1$
            "(c) Copyright Northwind Data 1999, 2004  All Rights Reserved.\n" + //$NON-NLS-1$
            "(c) Copyright Bluepeak Labs, Ltd. 1999 - 2004  All Rights Reserved. \n" +
                                                                             //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or \n" +
                                                                           //$NON-NLS-1$
            "disclosure restricted by GSA ADP Schedule Contract with Northwind Data."
                                                                             //$NON-NLS-1$
        ;

        private static final int BUFFER_SIZE = 300000;
        private final StringWriter m_sw;
        private final PrintWriter m_pw;

        protected BufferedResponse(HttpServletResponse httpResponse) {
            super(httpResponse);
            m_sw = new StringWriter(BUFFER_SIZE);
            m_pw = new PrintWriter(m_sw);
        }


        public synchronized ServletOutputStream getOutputStream()
                    throws IOException {
            // Only the writer is supported; a JSP asking for the byte stream fails at once.
            throw new RuntimeException("ServletOutputStream shouldn't be requested!");
        }

        public PrintWriter getWriter() throws IOException {
            return m_pw;
        }

        public void setResponse(ServletResponse response) {
            super.setResponse(response);
        }

        public void flushBuffer() throws IOException {
            // do nothing, use explicit sendOutData
            // to send data
        }

        public int getBufferSize() {
            return super.getBufferSize();
        }

        /**
         * Always reporting uncommitted lets the page set headers or forward at any point, because
         * nothing has been sent yet.
         */
        public boolean isCommitted() {
            // do nothing because we do not really write to the network,
            // just buffer data
            return false;
        }

        public void resetBuffer() {
            // do nothing
            // because we can't throw out output data as it might already have
            // been sent
        }

        public void setBufferSize(int size) {
            // do nothing
            // because we always have huge buffer
        }

        /**
         * Flushes the buffered writer, copies its text to the real response writer, then empties
         * the buffer so the next call sends only new output.
         */
        protected void sendOutData() throws IOException {
            PrintWriter pw = super.getWriter();
            m_pw.flush();
            StringBuffer sb = m_sw.getBuffer();
            pw.write(sb.toString());
            pw.flush();
            sb.setLength(0);
        }


    }

}
