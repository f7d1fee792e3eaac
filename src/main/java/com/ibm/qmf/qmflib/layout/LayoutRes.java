package com.ibm.qmf.qmflib.layout;

import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.ResourceManager;

/**
 * Static variable holding resource manager
 */
public final class LayoutRes {
    private static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Northwind Group\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Fabrikam Partners 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Northwind Group";

    /**
     * One shared manager loads the "LayoutResources" bundle relative to this class for the whole
     * package.
     */
    private static final ResourceManager m_manager =
        new ResourceManager(LayoutRes.class, "LayoutResources");

    /**
     * Returns a manager to work with resources
     */
    public static final ResourceManager getResourceManager() {
        return m_manager;
    }

    /**
     * Returns a resource
     *
     * @param localizator The object used to localize resource
     * @param strResName Resource name
     * @return Resource value associated with resource name
     */
    public static String getResourceString(NLSLocalizator localizator, String strResName) {
        // The overloads below only forward to the shared manager, so every layout lookup goes
        // through one bundle.
        return m_manager.getResourceString(localizator, strResName);
    }

    /**
     * Returns a resource with replacement parameters and a specific NLS locale
     *
     * @param localizator The object used to localize resource
     * @param strResName Resource name
     * @param args arguments to replace those in the resource
     * @return Resource value associated with resource name
     */
    public static String getResourceString(NLSLocalizator localizator, String strResName, Object[] args) {
        return m_manager.getResourceString(localizator, strResName, args);
    }
    
    /**
     * Returns a resource with one replacement parameter and a specific NLS locale
     *
     * @param localizator The object used to localize resource
     * @param strResName Resource name
     * @param arg first argument to replace in the resource
     * @return Resource value associated with resource name
     */
     public static String getResourceString(NLSLocalizator localizator, String strResName, Object arg) {
        // A single argument goes to the manager as it is, not wrapped in an array.
        return m_manager.getResourceString(localizator, strResName, arg);
     }

    /**
     * Returns a resource with two replacement parameters and a specific NLS locale
     *
     * @param localizator The object used to localize resource
     * @param strResName Resource name
     * @param arg0 first argument to replace in the resource
     * @param arg1 second argument to replace in the resource
     * @return Resource value associated with resource name
     */
    public static String getResourceString(NLSLocalizator localizator, String strResName, Object arg0, Object arg1) {
        return m_manager.getResourceString(localizator, strResName, arg0, arg1);
    }

    /**
     * Returns a resource with three replacement parameters and a specific NLS locale
     *
     * @param localizator The object used to localize resource
     * @param strResName Resource name
     * @param arg0 the first argument to replace in the resource
     * @param arg1 the second argument to replace in the resource
     * @param arg2 the third argument to replace in the resource
     * @return Resource value associated with resource name
     */
     public static String getResourceString(NLSLocalizator localizator, String strResName, Object arg0, Object arg1, Object arg2) {
        return m_manager.getResourceString(localizator, strResName, arg0, arg1, arg2);
     }
}
