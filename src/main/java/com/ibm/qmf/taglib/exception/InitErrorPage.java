/*
 * Error page whose only behaviour is answering true to the isInitErrorsAllowed hook, so
 * initialization errors are permitted while it is processed; everything else comes from BasePage.
 */
package com.ibm.qmf.taglib.exception;

import com.ibm.qmf.taglib.BasePage;

public class InitErrorPage extends BasePage
{
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n" +
                                                   "5625-DB2\n" +
                                                   "5724-E86\n" +
                                                   "(c) Copyright Acme Corp. 1999, 2004  All Rights Reserved.\n" +
                                                   "(c) Copyright Widget Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
                                                   "US Government Users Restricted Rights - Use, duplication or \n" +
                                                   "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

	/* virtual */protected boolean isInitErrorsAllowed()
	{
		return true;
	}
}
