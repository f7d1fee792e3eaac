/*
 * Popup page for the admin tool: it uses the admin session context attribute and its authorization
 * check returns true for every request.
 */
package com.ibm.qmf.taglib.tools.admin;

import com.ibm.qmf.taglib.PopupPage;

public class AdminDownloadPage extends PopupPage
{
	private final static String  COPYRIGHT =
        "Licensed Materials - Property of Example Corp\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" + 
        "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Same attribute name that AdminPage returns, so this popup and the main admin page share one
	 * session context.
	 */
	protected final String getSessionContextAttributeName()
	{
		return "projlib.context.session.admin";
	}

	protected boolean isAuthorized()
	{
		return true;
	}
}
