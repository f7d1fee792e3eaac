/*
 * Holds the single ResourceManager for the install package. It is built once from this class and
 * the "InstallResources" name. The static getResourceString overloads pass their arguments
 * unchanged to it. Overloads that take an NLSLocalizator resolve text for that localizator, and
 * the others leave the choice to the manager.
 */
package com.ibm.qmf.install;

import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.ResourceManager;

public final class INST {

    private static final ResourceManager m_manager;

    static {
        // Runs when the class is first initialized. The instClass check stores the Class returned
        // by loadClass, so the lookup happens only once.
        m_manager = new ResourceManager(
                (INST.instClass == null)
                        ? (INST.instClass = loadClass("com.ibm.qmf.install.INST"))
                        : INST.instClass,
                "InstallResources"
        );
    }
    /**
     * Declared without an initializer, so the value set in the static block above survives.
     * Writing "= null" here would reset it after that block runs.
     */
    static Class instClass;

    public static final ResourceManager getResourceManager() {
        return m_manager;
    }

    public static String getResourceString(NLSLocalizator localizator, String key) {
        return m_manager.getResourceString(localizator, key);
    }

    public static String getResourceString(NLSLocalizator localizator, String key, Object[] params) {
        return m_manager.getResourceString(localizator, key, params);
    }

    public static String getResourceString(NLSLocalizator localizator, String key, Object param1) {
        return m_manager.getResourceString(localizator, key, param1);
    }

    public static String getResourceString(NLSLocalizator localizator, String key, Object param1, Object param2) {
        return m_manager.getResourceString(localizator, key, param1, param2);
    }

    public static String getResourceString(NLSLocalizator localizator, String key, Object param1, Object param2, Object param3) {
        return m_manager.getResourceString(localizator, key, param1, param2, param3);
    }

    public static String getResourceString(String key) {
        return m_manager.getResourceString(key);
    }

    public static String getResourceString(String key, Object[] params) {
        return m_manager.getResourceString(key, params);
    }

    public static String getResourceString(String key, Object param1) {
        return m_manager.getResourceString(key, param1);
    }

    public static String getResourceString(String key, Object param1, Object param2) {
        return m_manager.getResourceString(key, param1, param2);
    }

    public static String getResourceString(String key, Object param1, Object param2, Object param3) {
        return m_manager.getResourceString(key, param1, param2, param3);
    }

    /**
     * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError, so the static
     * initializer can call this without a try block.
     */
    static Class loadClass(String classname) {
        try {
            return Class.forName(classname);
        } catch (ClassNotFoundException e) {
            NoClassDefFoundError er = new NoClassDefFoundError(e.getMessage());
            throw er;
        }
    }
}
