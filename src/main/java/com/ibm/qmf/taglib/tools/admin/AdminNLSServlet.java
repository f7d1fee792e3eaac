/*
 * Servlet that calls BaseJsp.setAuthorized on each request before the base NLS servlet serves it,
 * and offers static checks of whether the current user holds the qmfadmin role, reached either
 * from a JSP or from a tag through that tag's JSP.
 */
package com.ibm.qmf.taglib.tools.admin;

import com.ibm.qmf.taglib.BaseJsp;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.servlet.NLSServlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AdminNLSServlet extends NLSServlet
{
	private final static String COPYRIGHT =
		"Licensed Materials - Property of Example Corp\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" + 
		"(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	public final static String ADMIN_ROLE = "qmfadmin";
	private final static String ADMIN_PROCESSOR_PREFIX = "/Util/";

	public static final boolean isAdmin(BaseJsp jsp)
	{
		return jsp.isUserInRole(ADMIN_ROLE);
	}

	/**
	 * Delegates to the JSP overload through the tag's JSP, so both checks ask about the same role.
	 */
	public static final boolean isAdmin(BaseTag tag)
	{
		return AdminNLSServlet.isAdmin(tag.getJsp());
	}

	protected String getProcessorPrefix()
	{
		// Returns the literal rather than ADMIN_PROCESSOR_PREFIX, so the two must be changed
		// together.
		return "/Util/";
	}

	protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
	{
		// Runs before super.service so the base servlet handles a request that has already been
		// passed to setAuthorized.
		BaseJsp.setAuthorized(request);

		super.service(request, response);
	}
}
