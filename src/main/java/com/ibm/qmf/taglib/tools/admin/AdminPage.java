/*
 * Main admin page: it keeps its state under the admin session context attribute, returns true from
 * its authorization check and allows initialization errors. When a web session context is created,
 * it runs the base setup, adds a server list document to document list 0, and attaches any stored
 * initialization error to the context. The application info it reports names the admin product
 * title expression, the logout page and the Admin help context.
 */
package com.ibm.qmf.taglib.tools.admin;

import com.ibm.qmf.taglib.BasePage;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.exception.InitializationException;

import java.io.IOException;

public class AdminPage extends BasePage
{
	private final static String  COPYRIGHT =
        "Licensed Materials - Property of Example Corp\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" + 
        "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	protected final static String ADMIN_APP_NAME_EXPR = "&IDS_AdminProductName";
	protected final static String ADMIN_LOGOUT = "AdminLogout.jsp";

	public static final String ADMIN_HELP_CONTEXT="Admin";

	protected final static String ADMIN_SESSION_CONTEXT_NAME = "projlib.context.session.admin";

    protected final String getSessionContextAttributeName()
    {
		return ADMIN_SESSION_CONTEXT_NAME;
    }

	protected boolean isAuthorized()
	{
		return true;
	}

	protected boolean isInitErrorsAllowed()
	{
		return true;
	}

	protected final void onCreateWebSessionContext(WebSessionContext webSessionContext) throws IOException
	{
		super.onCreateWebSessionContext(webSessionContext);
		
		DocumentList documentList = webSessionContext.getDocumentList(0);
		documentList.addDocument(new AdminServerListDocument(webSessionContext.getWebAppContext()));

		// The init error is attached to the session context rather than thrown, which fits
		// isInitErrorsAllowed returning true.
		InitializationException initException = getInitError();
		if (initException != null)
		{
			webSessionContext.addException(initException);
		}
	}

	protected final WebSessionContext.Info getApplicationInfo()
	{
		// The final false flag is passed unchanged to the Info constructor.
		return new WebSessionContext.Info(ADMIN_APP_NAME_EXPR, ADMIN_LOGOUT, ADMIN_HELP_CONTEXT, false);
	}
}
