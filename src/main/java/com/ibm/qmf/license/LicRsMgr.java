/*
 * Gives static access to the localized strings of the license package. One ResourceManager is
 * created when the class loads, bound to this class and the bundle name "LicResources", and every
 * overload forwards the locale, the key and its arguments to it unchanged. The overloads take no
 * arguments, an Object array, or one to four single arguments, so callers can pick the form that
 * fits their message.
 */
package com.ibm.qmf.license;

import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.ResourceManager;

public final class LicRsMgr {

    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp."
            + "\n5625-DB2"
            + "\n5724-E86"
            + "\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved."
            + "\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. "
            + "\nUS Government Users Restricted Rights - Use, duplication or "
            + "\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Created once and shared by all callers; the base name is resolved relative to this class.
     */
    private static final ResourceManager m_manager =
            new ResourceManager(LicRsMgr.class, "LicResources");

    /**
     * Exposes the shared manager for callers that need it directly rather than through the
     * overloads.
     */
    public static final ResourceManager getResourceManager() {
        return m_manager;
    }

    public static String getResourceString(NLSLocalizator locale, String key) {
        return m_manager.getResourceString(locale, key);
    }

    /**
     * The array form serves messages with more than four arguments.
     */
    public static String getResourceString(NLSLocalizator locale, String key, Object[] args) {
        return m_manager.getResourceString(locale, key, args);
    }

    public static String getResourceString(NLSLocalizator locale, String key, Object arg) {
        return m_manager.getResourceString(locale, key, arg);
    }

    public static String getResourceString(
            NLSLocalizator locale,
            String key,
            Object arg1,
            Object arg2) {
        return m_manager.getResourceString(locale, key, arg1, arg2);
    }

    public static String getResourceString(
            NLSLocalizator locale,
            String key,
            Object arg1,
            Object arg2,
            Object arg3) {
        return m_manager.getResourceString(locale, key, arg1, arg2, arg3);
    }

    public static String getResourceString(
            NLSLocalizator locale,
            String key,
            Object arg1,
            Object arg2,
            Object arg3,
            Object arg4) {
        return m_manager.getResourceString(locale, key, arg1, arg2, arg3, arg4);
    }

}
