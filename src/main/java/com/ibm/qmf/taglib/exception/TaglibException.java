/*
 * Checked exception holding an UnlocalizedMessage that is rendered in English for the superclass
 * message and again for each localized request, either with a caller's localizator or the default
 * one. A fatal flag, false by default, is stored with it and read through isFatal.
 */
package com.ibm.qmf.taglib.exception;

import com.ibm.qmf.util.LocalizedException;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.UnlocalizedMessage;

public class TaglibException extends Exception implements LocalizedException
{
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n" +
                                                   "5625-DB2\n" +
                                                   "5724-E86\n" +
                                                   "(c) Copyright Acme Corp. 1999, 2004  All Rights Reserved.\n" +
                                                   "(c) Copyright Widget Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
                                                   "US Government Users Restricted Rights - Use, duplication or \n" +
                                                   "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

	public TaglibException(UnlocalizedMessage message)
	{
		// The English rendering becomes the fixed getMessage text; a null message fails here.
		super(message.getLocalizedString(NLSLocalizator.getEnglishLocalizator()));

		m_message = message;
	}

	/* virtual */public String getLocalizedMessage(NLSLocalizator localizator)
	{
		return m_message.getLocalizedString(localizator);
	}

	/* virtual */public String getLocalizedMessage()
	{
		// Overrides Throwable's version so generic code also gets the default localizator's text.
		return getLocalizedMessage(NLSLocalizator.getDefaultLocalizator());
	}

	/* virtual */public boolean isFatal()
	{
		return m_bFatal;
	}	

	public void setFatal(boolean isFatal)
	{
		m_bFatal = isFatal;
	}	

	private UnlocalizedMessage m_message;
	private boolean m_bFatal = false;
}
