/*
 * Gives static access to the batch resource strings by forwarding each lookup, with up to four
 * parameters or an array, to one shared ResourceManager. That manager is built for the
 * "BatchResources" bundle when the class is initialized. Every overload passes the caller's
 * localizator, so the language depends on the caller.
 */
package com.ibm.qmf.batch;

import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.ResourceManager;

/**
 * Resources manager
 * Delegates the requests to the ResourceManager
 */
public final
class Messages
{
    /**
     * Gets the Resource Manager
     */
    public final static ResourceManager getResourceManager()
    {
        return m_manager;
    }

    public static String getResourceString(NLSLocalizator localizator, String key)
    {
        return m_manager.getResourceString(localizator, key);
    }
    
    public static String getResourceString(NLSLocalizator localizator, String key, Object p1)
    {
        return m_manager.getResourceString(localizator, key, p1);
    }

    public static String getResourceString(NLSLocalizator localizator, String key, Object p1, Object p2)
    {
        return m_manager.getResourceString(localizator, key, p1, p2);
    }

    public static String getResourceString(NLSLocalizator localizator, String key, Object p1, Object p2, Object p3)
    {
        return m_manager.getResourceString(localizator, key, p1, p2, p3);
    }

    public static String getResourceString(NLSLocalizator localizator, String key, Object p1, Object p2, Object p3, Object p4)
    {
        return m_manager.getResourceString(localizator, key, p1, p2, p3, p4);
    }

    public static String getResourceString(NLSLocalizator localizator, String key, Object[] params)
    {
        return m_manager.getResourceString(localizator, key, params);
    }
    
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so the lookup can be used
     * inside a static field initializer, which cannot throw checked exceptions.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class messagesClass;

    private final static String BATCH_RESOURCE_NAME = "BatchResources";
    /**
     * messagesClass has no initializer, so it is null when this runs; the expression loads
     * Messages by name and caches the class before building the manager.
     */
    private final static ResourceManager m_manager =
        new ResourceManager(messagesClass != null ? messagesClass : (messagesClass = classForName("com.ibm.qmf.batch.Messages")),
             BATCH_RESOURCE_NAME);
}
