/*
 * Static entry point for the chart package's localized text. One ResourceManager, built once for
 * the ChartsResources bundle anchored at this class, is shared by every call. Each
 * getResourceString overload only forwards its key, an optional localizator and up to four
 * substitution arguments (or an array) to the matching manager method. Callers needing other
 * manager features can take the instance from getResourceManager.
 */
package com.ibm.qmf.graphutil;

import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.ResourceManager;

public final class CHARTRES
{
    private static final String COPYRIGHT_NOTICE = 
            "Licensed Materials - Property of Acme Widgets\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright Acme Widgets Co. 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Acme Widgets Co.";

    /**
     * Built during class initialization, so any exception from the ResourceManager constructor
     * surfaces on the first use of this class.
     */
    private static final ResourceManager m_manager =  
        new ResourceManager( CHARTRES.class, 
                             "ChartsResources");
    
    public static final ResourceManager getResourceManager()
    {
        return m_manager;
    }
    
    /**
     * Overloads taking an NLSLocalizator hand it to the manager together with the key and
     * arguments, returning whatever the manager produces for that key.
     */
    public static String getResourceString( 
        NLSLocalizator localizator,
        String key)
    {
        return m_manager.getResourceString(localizator, key);
    }
    
    public static String getResourceString( 
        NLSLocalizator localizator,
        String key,Object[] args)
    {
        return m_manager.getResourceString(localizator, key, args);
    }
    
    public static String getResourceString( 
        NLSLocalizator localizator,
        String key,Object arg)
    {
        return m_manager.getResourceString(localizator, key, arg);
    }
    
    public static String getResourceString( 
        NLSLocalizator localizator,
        String key,Object arg1,Object arg2)
    {
        return m_manager.getResourceString(localizator, key, arg1, arg2);
    }
    
    public static String getResourceString( 
        NLSLocalizator localizator,
        String key,Object arg1,Object arg2,Object arg3)
    {
        return m_manager.getResourceString(localizator, key, arg1, arg2, arg3);
    }
    
    /**
     * These overloads pass no localizator and call the manager's key-and-arguments methods
     * instead; otherwise they match the overloads above.
     */
    public static String getResourceString(String key,Object[] args)
    {
        return m_manager.getResourceString(key, args);
    }
    
    public static String getResourceString(String key,Object arg)
    {
        return m_manager.getResourceString(key, arg);
    }
    
    public static String getResourceString(String key,Object arg1,Object arg2)
    {
        return m_manager.getResourceString(key, arg1, arg2);
    }
    
    public static String getResourceString(String key,Object arg1,Object arg2,
                                           Object arg3)
    {
        return m_manager.getResourceString(key, arg1, arg2, arg3);
    }
    
    public static String getResourceString(String key,Object arg1,Object arg2,
                                           Object arg3,Object arg4)
    {
        return m_manager.getResourceString(key, arg1, arg2, arg3, arg4);
    }
}
