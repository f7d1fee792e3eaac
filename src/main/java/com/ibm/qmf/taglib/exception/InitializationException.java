/*
 * ServletException carrying an UnlocalizedMessage, so its text can be rendered in any language on
 * demand. The superclass message is fixed in English at construction, while getLocalizedMessage
 * renders the stored message again on each call, with a given localizator or the default one. A
 * fatal flag, false unless setFatal is called, travels with the exception.
 */
package com.ibm.qmf.taglib.exception;

import com.ibm.qmf.util.LocalizedException;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.UnlocalizedMessage;

import javax.servlet.ServletException;

public class InitializationException extends ServletException implements LocalizedException
{
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n" +
                                                   "5625-DB2\n" +
                                                   "5724-E86\n" +
                                                   "(c) Copyright Acme Corp. 1999, 2004  All Rights Reserved.\n" +
                                                   "(c) Copyright Widget Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
                                                   "US Government Users Restricted Rights - Use, duplication or \n" +
                                                   "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

	public InitializationException(UnlocalizedMessage message)
	{
		// getMessage therefore always returns English text; message is dereferenced here, so null
		// fails at construction.
		super(message.getLocalizedString(NLSLocalizator.getEnglishLocalizator()));

		m_message = message;
	}

	/* virtual */public String getLocalizedMessage(NLSLocalizator localizator)
	{
		return m_message.getLocalizedString(localizator);
	}

	/* virtual */public String getLocalizedMessage()
	{
		// Generic callers of the no-argument form get the default localizator's rendering instead
		// of the English superclass text.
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
