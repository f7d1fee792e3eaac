/*
 * Gives static, locale-aware access to one resource bundle through a single ResourceManager bound
 * to this class and the bundle name "SoapResources". Each getResourceString overload hands the
 * localizator, the key and up to three arguments straight to that manager. The manager is built
 * while the class initializes, and its Class argument is looked up by name through classForName,
 * which stores the result in soapClass.
 */
package com.ibm.qmf.soap;

import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.ResourceManager;

/**
 * This class contains static methods, that provide access to the
 * soap resources in locale-sensitive manner.
 * 
 * @see NLSLocalizator
 */
public final class SOAP
{

    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp\n"
            + //$NON-NLS-1$
            "5625-DB2\n"
            + //$NON-NLS-1$
            "5724-E86\n"
            + //$NON-NLS-1$
            "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
            + //$NON-NLS-1$
            "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n"//$NON-NLS-1$ 
            + "US Government Users Restricted Rights - " //$NON-NLS-1$
            + "Use, duplication or \ndisclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
            + "Contract with Example Corp."; //$NON-NLS-1$

    //  Soap's resource manager	
    private static final ResourceManager m_manager = new ResourceManager(
            (SOAP.soapClass != null) ? SOAP.soapClass : (SOAP.soapClass = classForName("com.ibm.qmf.soap.SOAP")), //$NON-NLS-1$
            "SoapResources"); //$NON-NLS-1$

    public final static ResourceManager getResourceManager()
    {
        return m_manager;
    }

    /**
     * The overloads differ only in how many substitution arguments they pass on, from none through
     * an array to one, two or three single objects.
     */
    public static String getResourceString(NLSLocalizator localizator,
            String name)
    {
        return m_manager.getResourceString(localizator, name);
    }

    public static String getResourceString(NLSLocalizator localizator,
            String name, Object[] args)
    {
        return m_manager.getResourceString(localizator, name, args);
    }

    public static String getResourceString(NLSLocalizator localizator,
            String name, Object arg)
    {
        return m_manager.getResourceString(localizator, name, arg);
    }

    public static String getResourceString(NLSLocalizator localizator,
            String name, Object arg1, Object arg2)
    {
        return m_manager.getResourceString(localizator, name, arg1, arg2);
    }

    public static String getResourceString(NLSLocalizator localizator,
            String name, Object arg1, Object arg2, Object arg3)
    {
        return m_manager.getResourceString(localizator, name, arg1, arg2, arg3);
    }

    //--------------------------------------------------------------------------

    /**
     * This method is used for initializing of static fields.
     */
    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException exc)
        {
            // ClassNotFoundException is checked and cannot leave a field initializer, so it is
            // rethrown as an Error that keeps the same message. When raised during class
            // initialization, an Error propagates unchanged rather than being wrapped.
            throw new NoClassDefFoundError(exc.getMessage());
        }
    }

    /**
     * This field has no initializer, so it is still null when m_manager is initialized above. The
     * conditional there fills it, and it is not reset afterwards.
     */
    static Class soapClass;
}
