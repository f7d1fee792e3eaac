package com.ibm.qmf.dbio;

import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.ResourceManager;

/**
 * Holds the resource manager for the localized strings
 * of the DB I/O layer library.
 */

public final class DBIO
{
	private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Vendor, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    /**
     * Built once when the class loads and then shared by all the static lookups below.
     */
    private static final ResourceManager m_manager = new ResourceManager(DBIO.class, "DbioResources"); //$NON-NLS-1$


    /**
     * Gets resource manager associated with this library.
     * To be used for message resources owned by this and inner classes
     **/
    public static final ResourceManager getResourceManager()
    {
        return m_manager;
    }

    /**
     * A version of the method that always uses this localizator, gets any string from dialog resources
     * and does no concatenations of localized strings with parameters
     **/
    public static String getResourceString(NLSLocalizator localizator, String strPropName)
    {
        // All overloads hand the work to the single shared manager.
        return m_manager.getResourceString(localizator, strPropName);
    }

    /**
     * Gets the requested resource string in parameterized (sprintf-like) fashion
     **/
    public static String getResourceString(NLSLocalizator localizator, String sPropertyName, Object[] arrDynamicData)
    {
        return m_manager.getResourceString(localizator, sPropertyName, arrDynamicData);
    }

    /**
     * A version of the method to avoid object array creation with the single parameter
     **/
    public static String getResourceString(NLSLocalizator localizator, String sPropertyName, Object strDynamicData)
    {
        return m_manager.getResourceString(localizator, sPropertyName, strDynamicData);
    }

    /**
     * A version of the method to avoid object array creation with two parameters
     **/
    public static String getResourceString(NLSLocalizator localizator, String sPropertyName, Object strDynamicData1,
            Object strDynamicData2)
    {
        return m_manager.getResourceString(localizator, sPropertyName, strDynamicData1, strDynamicData2);
    }

    /**
     * A version of the method to avoid object array creation with three parameters
     **/
    public static String getResourceString(NLSLocalizator localizator, String sPropertyName, Object strDynamicData1,
            Object strDynamicData2, Object strDynamicData3)
    {
        return m_manager.getResourceString(localizator, sPropertyName, strDynamicData1, strDynamicData2,
                strDynamicData3);
    }
}
