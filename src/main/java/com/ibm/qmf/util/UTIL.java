package com.ibm.qmf.util;

/**
 * Central class of the utility library.
 *
 */
public final class UTIL {
    /**
     * Base name of the resource file read by the package resource manager.
     */
    public final static String m_strResourcesFileName = "UtilResources";

    //cached class object used to build the resource manager
    static Class utilClass;

    //static ResourceManager for whole package
    private final static ResourceManager m_manager = 
        new ResourceManager(
            (utilClass == null) ? (utilClass = loadClass("com.ibm.qmf.util.UTIL")) : utilClass, m_strResourcesFileName);

    /**
     * Returns ResourceManager object for the class.
     *
     * @return ResourceManager object of the com.ibm.qmf.util package
     */
    public final static ResourceManager getResourceManager() {
        // One shared manager serves the whole package.
        return m_manager;
    }

    /**
     * Returns a string from the UtilResources file for the util package for a specified 
     * locale loc and the property with name "strPropertyName".
     *
     * @param loc locale for receiving property value
     * @param strPropertyName name of the property in the resource file
     * @return the property value
     */
    public static String getResourceString(NLSLocalizator loc, String strPropertyName) {
        return m_manager.getResourceString(loc, strPropertyName);
    }

    /** 
     * Returns the formated string from the UtilResources file for the util package for a specified 
     * locale loc and the property with name "strPropertyName".
     *
     * @param loc locale for receiving property value
     * @param strPropertyName name of the property in the resource file
     * @param astrParams Object[] of parameters for formating string 
     * @return the formated property value 
     */
    public static String getResourceString(NLSLocalizator loc, String strPropertyName, Object[] astrParams) {
        // The array is passed on as the full set of format parameters.
        return m_manager.getResourceString(loc, strPropertyName, astrParams);
    }

    /** 
     * Returns the formated string from the UtilResources file for the util package for a specified 
     * locale loc and the property with name "strPropertyName".
     *
     * @param loc locale for receiving property value
     * @param strPropertyName name of the property in the resource file
     * @param strParam parameter for formating string 
     * @return the formated property value 
     */
    public static String getResourceString(NLSLocalizator loc, String strPropertyName, Object strParam) {
        // Declared as Object, so an array passed here may bind to the Object[] overload at compile
        // time instead.
        return m_manager.getResourceString(loc, strPropertyName, strParam);
    }

    public static String getResourceString(NLSLocalizator loc, String strPropertyName, Object strParam1, Object strParam2) {
        return m_manager.getResourceString(loc, strPropertyName, strParam1, strParam2);
    }

    /** 
     * Returns the formated string from the UtilResources file for the util package for a specified 
     * locale loc and the property with name "strPropertyName".
     *
     * @param loc locale for receiving property value
     * @param strPropertyName name of the property in the resource file
     * @param strParam1 first parameter for formating string 
     * @param strParam2 second parameter for formating string 
     * @param strParam3 third parameter for formating string 
     * @return the formated property value 
     */
    public static String getResourceString(NLSLocalizator loc, String strPropertyName, Object strParam1, Object strParam2, Object strParam3) {
        return m_manager.getResourceString(loc, strPropertyName, strParam1, strParam2, strParam3);
    }

    //helping method for constructing resource manager
    static Class loadClass(String className) {
        try {
            // Loading by name needs the class to be visible to the loader that defines UTIL.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Wrapping in an Error lets this run inside a static initializer, which cannot throw
            // checked exceptions.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
