/*
 * Gives the generators one shared ResourceManager for the "GeneratorsResources" resources, created
 * when the class is initialized and keyed to the GenRes Class object. Every getResourceString
 * overload passes the localizator, the key and up to four arguments, or an argument array,
 * directly to that manager. Callers can also get the manager itself.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.ResourceManager;

/**
 * Provides access to the localized strings of the generators layer.
 */
public final class GenRes
{
  private final static String LICENSE_NOTICE =
    "Licensed Materials - Property of Example Holdings\n" //$NON-NLS-1$
    + "5625-DB2\n" //$NON-NLS-1$
    + "5724-E86\n" //$NON-NLS-1$
    + "(c) Copyright Example Holdings 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
    + "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
    + "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
    + "disclosure restricted by GSA ADP Schedule Contract with Example Holdings."; //$NON-NLS-1$
    
    /**
     * Static initializers run in source order, so genResClass is still null here and loadClass is
     * called. The Class it returns is stored in the field, which has no initializer of its own to
     * overwrite it later.
     */
    private final static ResourceManager m_manager =
      new ResourceManager((null != GenRes.genResClass ? GenRes.genResClass : (GenRes.genResClass = loadClass("com.ibm.qmf.qmflib.generators.GenRes"))), "GeneratorsResources"); //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * Holds the Class loaded for GenRes; it is package-visible and assigned by the initializer
     * above.
     */
    static Class genResClass;

    /**
     * @return ResourceManager instance with loaded message resources
     */
    public final static ResourceManager getResourceManager()
    {
      // Every caller gets the same instance, created once at class load.
      return m_manager;
    }

    /**
     * @see ResourceManager#getResourceString(NLSLocalizator,String)
     */
    public static String getResourceString(NLSLocalizator localizator,
                                           String key)
    {
      return m_manager.getResourceString(localizator, key);
    }

    /**
     * @see ResourceManager#getResourceString(NLSLocalizator,String,Object[])
     */
    public static String getResourceString(NLSLocalizator localizator,
                                           String key, Object [] args)
    {
      // The array form takes any number of arguments, unlike the fixed overloads, which take one
      // to four.
      return m_manager.getResourceString(localizator, key, args);
    }

    /**
     * @see ResourceManager#getResourceString(NLSLocalizator,String,Object)
     */
    public static String getResourceString(NLSLocalizator localizator,
                                           String key, Object arg0)
    {
      return m_manager.getResourceString(localizator, key, arg0);
    }

    /**
     * @see ResourceManager#getResourceString(NLSLocalizator,String,Object,Object)
     */
    public static String getResourceString(NLSLocalizator localizator,
                                           String key, Object arg0, Object arg1)
    {
      return m_manager.getResourceString(localizator, key, arg0, arg1);
    }

    /**
     * @see ResourceManager#getResourceString(NLSLocalizator,String,Object,Object,Object)
     */
    public static String getResourceString(NLSLocalizator localizator,
                                           String key, Object arg0, Object arg1, 
                                           Object arg2)
    {
      return m_manager.getResourceString(localizator, key, arg0, arg1, arg2);
    }

    /**
     * @see ResourceManager#getResourceString(NLSLocalizator,String,Object,Object,Object,Object)
     */
    public static String getResourceString(NLSLocalizator localizator,
                                           String key, Object arg0, Object arg1, 
                                           Object arg2, Object arg3)
    {
      return m_manager.getResourceString(localizator, key, arg0, arg1, arg2, arg3);
    }

    /**
     * A field initializer can't throw a checked exception, so ClassNotFoundException is turned
     * into the unchecked NoClassDefFoundError.
     */
    static Class loadClass(String className)
    {
      try
      {
        return Class.forName(className);
      }
      catch (ClassNotFoundException ex)
      {
        throw new NoClassDefFoundError(ex.getMessage());
      }
    }
}
