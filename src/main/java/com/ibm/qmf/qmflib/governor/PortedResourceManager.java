package com.ibm.qmf.qmflib.governor;

import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.ResourceManager;

/**
 * Localized strings of the governor's timeout and LOB messages (bundle "PortedResources").
 */
public final class PortedResourceManager
{
    /**
     * Created once when the class loads and shared by all callers; each lookup takes its own
     * localizer.
     */
    private static final ResourceManager m_manager =
        new ResourceManager(PortedResourceManager.class, "PortedResources"); //$NON-NLS-1$

    public static ResourceManager getResourceManager()
    {
        return m_manager;
    }

    public static String getResourceString(NLSLocalizator lz, String strKey)
    {
        return m_manager.getResourceString(lz, strKey);
    }
}
