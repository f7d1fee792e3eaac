package com.ibm.qmf.sq;

import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.ResourceManager;

/**
 * Holds the resource manager for the localized strings
 * of the static query library.
 */
public final class SQ
{
    /**
     * Created once when the class loads and shared by every caller of the static accessors below.
     */
    private static final ResourceManager m_manager = new ResourceManager(SQ.class, "SqResources"); //$NON-NLS-1$

    /**
     * Private, so the class is never instantiated and only exposes static accessors.
     */
    private SQ()
    {
    }

    /**
     * Gets resource manager associated with this library.
     **/
    public static final ResourceManager getResourceManager()
    {
        return m_manager;
    }

    public static String getResourceString(NLSLocalizator localizator, String strPropName)
    {
        return m_manager.getResourceString(localizator, strPropName);
    }

    public static String getResourceString(NLSLocalizator localizator, String sPropertyName, Object[] arrDynamicData)
    {
        return m_manager.getResourceString(localizator, sPropertyName, arrDynamicData);
    }
}
