/*
 * An unchecked exception whose text is kept as an UnlocalizedMessage: a resource manager, a key
 * and optional parameters. The text is rendered only when asked for, with whichever localizator
 * the caller passes in.
 */
package com.ibm.qmf.util;

public class RuntimeLocalizedExceptionImpl 
	extends RuntimeException 
	implements LocalizedException
{
	private static final String COPYRIGHT_NOTICE = 
	  "Licensed Materials - Property of ExampleCo\n" +
	  "5625-DB2\n" +
	  "5724-E86\n" +
	  "(c) Copyright ExampleCo 1999, 2004  All Rights Reserved.\n" +
	  "(c) Copyright Sample Vendor 1999 - 2004  All Rights Reserved. \n" +
	  "US Government Users Restricted Rights - Use, duplication or \n" + 
	  "disclosure restricted by GSA ADP Schedule Contract with ExampleCo.";
	
	private final UnlocalizedMessage m_msg; 
    
	/**
	 * getMessage renders with the English localizator and getLocalizedMessage with the default
	 * one. Both go through the one-argument overload below.
	 */
	public String getMessage()
	{
	    return getLocalizedMessage(NLSLocalizator.getEnglishLocalizator());
	}
    
	public String getLocalizedMessage()
	{
	    return getLocalizedMessage(NLSLocalizator.getDefaultLocalizator());
	}
    
	public RuntimeLocalizedExceptionImpl(final ResourceManager resourceManager,
		final String strKey)
	{
		m_msg = new UnlocalizedMessage(resourceManager, strKey);        
	}
	

	public RuntimeLocalizedExceptionImpl(final ResourceManager resourceManager,
		final String strKey, final String[] param)
	{
		m_msg = new UnlocalizedMessage(resourceManager, strKey, param);
	}

	public RuntimeLocalizedExceptionImpl(final ResourceManager resourceManager,
		final String strKey, final String param1, final String param2)
	{
	    m_msg = new UnlocalizedMessage(resourceManager, strKey, param1, param2);
	}
 
	public RuntimeLocalizedExceptionImpl(final UnlocalizedMessage message)
	{
		m_msg = message;
	}
    
	/**
	 * Renders the stored message again on each call, so the text follows the localizator given.
	 */
	public String getLocalizedMessage(NLSLocalizator nlsLocalizator)
	{
		return m_msg.getLocalizedString(nlsLocalizator);
	}
}
