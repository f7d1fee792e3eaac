/*
 * Gives the XML package one shared ResourceManager bound to the XmlResources bundle, plus static
 * helpers that look up a message by name for a given localizator and fill in zero, one, two, three
 * or an array of parameters.
 */
package com.ibm.qmf.xml;

import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.ResourceManager;

// Helper for localizing messages from the XmlResources bundle

public final class XML 
{

    private static final String COPYRIGHT_NOTICE = 
        "Licensed Materials - Property of Examplecorp\n" +
        "5625-DB2\n"+
        "5724-E86\n"+
        "(c) Copyright Examplecorp Corp. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Samplesoft, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Examplecorp Corp."; 

    /**
     * Created once when the class loads; every getResourceString overload delegates to this single
     * instance.
     */
    private static final ResourceManager m_manager =
        new ResourceManager(XML.class, "XmlResources");

	/**
	 * Returns the same shared manager the string helpers use, for callers that need it directly.
	 */
	public static final ResourceManager getResourceManager()
	{
		return m_manager;
	}

	public static String getResourceString(NLSLocalizator aLocalizator, String sMessageName)
	{
		return m_manager.getResourceString(aLocalizator, sMessageName);
	}

	/**
	 * Array form for messages that need more parameters than the fixed-arity overloads take.
	 */
	public static String getResourceString(NLSLocalizator aLocalizator, String sMessageName, Object [] params)
	{
		return m_manager.getResourceString(aLocalizator, sMessageName, params);
	}

	public static String getResourceString(NLSLocalizator aLocalizator, String sMessageName, Object param)
	{
		return m_manager.getResourceString(aLocalizator, sMessageName, param);
	}

	public static String getResourceString(NLSLocalizator aLocalizator, String sMessageName, Object param1, Object param2)
	{
		return m_manager.getResourceString(aLocalizator, sMessageName, param1, param2);
	}

	public static String getResourceString(NLSLocalizator aLocalizator, String sMessageName, Object param1, Object param2, Object param3)
	{
		return m_manager.getResourceString(aLocalizator, sMessageName, param1, param2, param3);
	}

}
