package com.ibm.qmf.taglib;

import com.ibm.qmf.qmflib.QMFApplicationContext;
import com.ibm.qmf.taglib.servlet.ConstantContentResponseWrapperFactory;
import com.ibm.qmf.util.ServletUtils;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.HttpJspPage;

/**
 *   Base class for all JSP pages used by;<BR>
 *  JSP generates JSP that can extend BaseJsp and implement _jspService method
 */
public abstract class BaseJsp implements HttpJspPage
{
	protected static final String QMF_APPLICATION_CONTEXT_NAME = "projlib.context.application";
	protected static final String INIT_TIME_SUFFIX = ".init.time";
	/**
	 * Evaluates to "projlib.context.application.init.time", the servlet context attribute read
	 * together with the application context in service.
	 */
	protected static final String QMF_APPLICATION_CONTEXT_INIT_TIME = QMF_APPLICATION_CONTEXT_NAME+INIT_TIME_SUFFIX;
	protected static final String QMF_SESSION_CONTEXT_NAME = "projlib.context.session";
	private static final String AUTHORIZED_NAME    = "projlib.security.authorized";

	// ------------------------------------------------------
	/**
	   ducking method - implemented in JSP
	 *
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse
		response) throws java.io.IOException, ServletException
	{
	}

	// ------------------------------------------------------
	/**
	   ducking method - implemented in JSP
	 *
	 */
	public void jspInit()
	{
	}

	// ------------------------------------------------------
	/**
	   ducking method - implemented in JSP
	 *
	 */
	public void jspDestroy()
	{
	}

	// ------------------------------------------------------
	protected static ServletConfig m_config;
	/**
	 * Static like m_config, so all page instances share the value written by the most recent init.
	 */
	private static ServletContext m_srvltCtxt;
	// ------------------------------------------------------
	// Application Context
	private WebAppContext m_appContext;
	// ------------------------------------------------------
	// Session context
	private WebSessionContext m_sessionContext;
	// ------------------------------------------------------
	// User Options
	private WebUserOptions m_options;
	/**
	 * These per-request fields are rewritten by each service call; service is synchronized, so the
	 * getters below report the request this instance is serving.
	 */
	private HttpServletRequest m_req;

	// ------------------------------------------------------
	protected void doInit() throws ServletException
	{
		// - override in subclasses for context creation/loading!
	}

	// ------------------------------------------------------
	/**
	 * Initializes the servlet. This should only be implemented if additional
	 * initialization code is needed specific to the instance of the
	 * servlet being implemented.
	 *
	 * @exception ServletException if an error occurs
	 */
	public final synchronized void init(ServletConfig config) throws
		ServletException
	{
		// The config is stored before doInit because subclass initialization reads m_config, and
		// jspInit runs last so page code sees what doInit created.
		m_config = config;
		m_srvltCtxt = config.getServletContext();
		config.getServletContext();
		doInit();
		this.jspInit();
	}

	// ------------------------------------------------------
	/**
	 * Returns the servlet context of servlet. All servlets created for the same
	 * application are placed in the same context.
	 *
	 * @return the servlet context
	 */
	public final ServletContext getServletContext()
	{
		return m_srvltCtxt;
	}

	// ------------------------------------------------------
	protected boolean preService(HttpServletRequest request,
		HttpServletResponse response) throws ServletException, IOException
	{
		return true;
	}

	// ------------------------------------------------------
	protected void postService(HttpServletRequest request,
		HttpServletResponse response)
	{
	}

	// ------------------------------------------------------
	protected HttpServletRequest wrapRequest(HttpServletRequest request) throws
		IOException, ServletException
	{
		return request;
	}

	// ------------------------------------------------------
	protected HttpServletResponse getHttpServletResponse(HttpServletRequest request,
		ServletResponse response)
	{
		return (HttpServletResponse)response;
	}

	// ------------------------------------------------------
	/**
	 * Implementation of the Servlet interface service method.
	 *
	 * @param request the servlet request
	 * @param response the servlet response
	 * @exception ServletException if a servlet exception occurs
	 * @exception IOException if an IO exception occurs
	 */
	public final synchronized void service(ServletRequest request, ServletResponse response) throws
		IOException, ServletException
	{
		// create session context
		// convert arguments:
		HttpServletRequest  httpServletRequest  = (HttpServletRequest) request;
		// Subclasses may return a wrapped response through this hook; the default only casts.
		HttpServletResponse httpServletResponse = getHttpServletResponse(httpServletRequest, response);

		ServletContext srvCtxt = m_config.getServletContext();
		Long ctxtInitTime = null;
		// Locks the same object that BasePage.doInit locks while creating the application context,
		// so the context and its init time are read together.
		synchronized(srvCtxt)
		{
			// if application context is in memory, use ir
			m_appContext = (WebAppContext)srvCtxt.getAttribute(QMF_APPLICATION_CONTEXT_NAME);
			ctxtInitTime = (Long)srvCtxt.getAttribute(QMF_APPLICATION_CONTEXT_INIT_TIME);
		}
		// Identify session context
		m_sessionContext = getWebSessionContext(httpServletRequest, m_appContext, ctxtInitTime);
		// register session context in the attribute:
		httpServletRequest.setAttribute(QMF_SESSION_CONTEXT_NAME, m_sessionContext);
		if(m_sessionContext != null)
			m_options = (WebUserOptions)m_sessionContext.getQMFOptions();
		m_req = httpServletRequest;

		try
		{
			// When preService returns false the page body is skipped, but postService still runs
			// in the finally block. The charset is set before _jspService, so a writer the page
			// obtains uses it.
			if(preService(httpServletRequest, httpServletResponse))
			{
				// create wrapper for response
				httpServletResponse.setContentType("text/html; charset="+
					m_options.getRealHttpEncoding().getHttpEncodingName());
				// The application context must be a QMFApplicationContext, since its log writer is
				// passed to the response wrapper.
				this._jspService(httpServletRequest,
					ConstantContentResponseWrapperFactory.createWrapper(
					httpServletResponse,
					((QMFApplicationContext)m_appContext).getLogWriter()));
			}
		}
		finally
		{
			postService(httpServletRequest, httpServletResponse);
		}
	}

	// ------------------------------------------------------
	/**
	 * Returns the servlet information.
	 *
	 * @return the servlet information
	 */
	public final String getServletInfo()
	{
		return "QMF";
	}

	// ------------------------------------------------------
	/**
	 * Destroys the servlet. The servlet will perform all the clean up. Override
	 *   this method if servlet has code to execute at ending(partially).
	 */
	public final void destroy()
	{
		jspDestroy();
	}

	// ------------------------------------------------------
	/**
	 * Builds session context
	 *
	 * @exception IOException Http Session restoration error
	 */
	protected WebSessionContext getWebSessionContext (HttpServletRequest request,
		                    WebAppContext appContext, Long lInitTime)
		                    throws IOException
	{
		// Ignores the application context and init time and only reads the request attribute.
		return (WebSessionContext)request.getAttribute(QMF_SESSION_CONTEXT_NAME);
	}

	// ------------------------------------------------------
	/**
	 * returns user options
	 *
	 * @return user options
	 */
	public final WebUserOptions getOptions()
	{
		return m_options;
	}

	// ------------------------------------------------------
	/**
	 *   Returns application context
	 *   @return WebAppContext
	 */
	public final WebAppContext getWebAppContext()
	{
		return m_appContext;
	}

	// ------------------------------------------------------
	/**
	 * Obtains WebSessionContext
	 *
	 */
	public final WebSessionContext getWebSessionContext()
	{
		return m_sessionContext;
	}
	// ------------------------------------------------------
	/**
	 * Returns the HTTP root URL of the application
	 *
	 */
	public String getAppHttpRootUrl()
	{
		// Uses the request from the last service call on this instance.
		return ServletUtils.getHttpRootUrl(m_req);
	}

	// ------------------------------------------------------
	public ServletConfig getServletConfig()
	{
		return m_config;
	}

	// ------------------------------------------------------
	/**
	 * Marks the request as authorized
	 */
	public static final void setAuthorized(HttpServletRequest req)
	{
		req.setAttribute(AUTHORIZED_NAME, Boolean.TRUE);
	}
	// ------------------------------------------------------
	public boolean isUserInRole(String role)
	{
		// The role argument is not consulted: a request marked by setAuthorized answers true for
		// every role, and an unmarked one false.
		Object auth = m_req.getAttribute(AUTHORIZED_NAME);
		if(auth == null || !(auth instanceof Boolean)) return false;
		else return ((Boolean)auth).booleanValue();
	}

	// ------------------------------------------------------
}
