package com.ibm.qmf.util;

/**
 * Use this class when you need to create a localized message composed of a resource
 * string with parameters (optional) but this message must be localized at a later
 * time. It has these advantages:
 * <ul>
 * <li>You don't need to create a stored string with all parameters substituted.</li>
 * <li>You don't need to decide at what time the message is localized (for example, when
 * a thread is constructed and the message must be passed to another thread with other
 * UI language). The message will be localized at the time when localized string is
 * really needed.</li>
 * <li>You can send a locale when getting string to support different locales.</li>
 * </ul>
 *
 */
public final class UnlocalizedMessage {
    private static final String NULL_MANAGER = "Resource Manager" + " cannot be null";
    private static final String NULL_RESOURCE_ID_MSG = "Resource ID" + " cannot be null";
    private static final String NULL_PARAMETERS_MSG = "Parameters set" + " cannot be null";

    private ResourceManager m_manager = null;
    private String m_strResourceID = null;
    private String m_strEnglishResourceID = null;
    /**
     * Every constructor sets this again, because EMPTY_PARAMETERS is declared further down and is
     * still null while this initializer runs.
     */
    private Object[] m_objarrParameters = EMPTY_PARAMETERS;

    /**
     * <code>UnlocalizedMessage</code> constructor.
     *
     * @param manager object managing the access to resource file
     * @param strResourceID resource string ID
     */
    public UnlocalizedMessage(ResourceManager manager, String strResourceID) {
        if (manager == null) {
            throw new NullPointerException(NULL_MANAGER);
        }

        if (strResourceID == null) {
            throw new NullPointerException(NULL_RESOURCE_ID_MSG);
        }

        m_manager = manager;
        m_strResourceID = strResourceID;

        m_objarrParameters = EMPTY_PARAMETERS;
    }

    /**
     * <code>UnlocalizedMessage</code> constructor.
     *
     * @param manager object managing the access to resource file
     * @param strResourceID resource string ID
     * @param objarrParameters array of the string substitution parameters
     */
    public UnlocalizedMessage(ResourceManager manager, String strResourceID, Object[] objarrParameters) {
        // Manager and ID are checked first, so a null array throws only when both are valid.
        this(manager, strResourceID);

        if (objarrParameters == null) {
            throw new NullPointerException(NULL_PARAMETERS_MSG);
        }

        // Stored as given; callers share the array with this object and getParameters returns it
        // too.
        m_objarrParameters = objarrParameters;
    }

    /**
     * <code>UnlocalizedMessage</code> constructor.
     *
     * @param manager object managing the access to resource file
     * @param strResourceID resource string ID
     * @param objParam1 a string substitution parameter
     */
    public UnlocalizedMessage(ResourceManager manager, String strResourceID, Object objParam1) {
        // A single null argument becomes a one-element array holding null and is not taken as a
        // null array.
        this(manager, strResourceID, new Object[] {objParam1});
    }

    /**
     * <code>UnlocalizedMessage</code> constructor.
     *
     * @param manager object managing the access to resource file
     * @param strResourceID resource string ID
     * @param objParam1 a string substitution parameter
     * @param objParam2 a string substitution parameter
     */
    public UnlocalizedMessage(ResourceManager manager, String strResourceID, Object objParam1, Object objParam2) {
        this(manager, strResourceID, new Object[] {objParam1, objParam2});
    }

    /**
     * <code>UnlocalizedMessage</code> constructor.
     *
     * @param manager object managing the access to resource file
     * @param strResourceID resource string ID
     * @param objParam1 a string substitution parameter
     * @param objParam2 a string substitution parameter
     * @param objParam3 a string substitution parameter
     */
    public UnlocalizedMessage(ResourceManager manager, String strResourceID, Object objParam1, Object objParam2,
        Object objParam3) {
        this(manager, strResourceID, new Object[] {objParam1, objParam2, objParam3});
    }

    /**
     * <code>UnlocalizedMessage</code> constructor.
     *
     * @param manager object managing the access to resource file
     * @param strResourceID resource string ID
     * @param objParam1 a string substitution parameter
     * @param objParam2 a string substitution parameter
     * @param objParam3 a string substitution parameter
     * @param objParam4 a string substitution parameter
     */
    public UnlocalizedMessage(ResourceManager manager, String strResourceID, Object objParam1, Object objParam2,
        Object objParam3, Object objParam4) {
        this(manager, strResourceID, new Object[] {objParam1, objParam2, objParam3, objParam4});
    }

    /**
     * <code>UnlocalizedMessage</code> constructor.
     *
     * @param manager object managing the access to resource file
     * @param strResourceID resource string ID
     * @param objParam1 a string substitution parameter
     * @param objParam2 a string substitution parameter
     * @param objParam3 a string substitution parameter
     * @param objParam4 a string substitution parameter
     * @param objParam5 a string substitution parameter
     */
    public UnlocalizedMessage(ResourceManager manager, String strResourceID, Object objParam1, Object objParam2,
        Object objParam3, Object objParam4, Object objParam5) {
        this(manager, strResourceID, new Object[] {objParam1, objParam2, objParam3, objParam4, objParam5});
    }

    /**
     * Returns the resource string ID.
     *
     * @return the resource string ID
     */
    public String getResourceID() {
        return m_strResourceID;
    }

    /**
     * Returns an array of the string substitution parameters.
     *
     * @return an array of the string substitution parameters
     */
    public Object[] getParameters() {
        return m_objarrParameters;
    }

    /**
     * Returns the localized string using a specified locale.
     *
     * @param loc The locale defining string type.
     * @return the localized string usingthe specified locale
     */
    public String getLocalizedString(NLSLocalizator loc) {
        final String strResourceID = getUpdatedResourceID(loc);
        // The localizator picks both the resource ID and the language of the lookup.
        return m_manager.getResourceString(loc, strResourceID, m_objarrParameters);
    }

    /**
     * Returns the localized string using the default locale.
     *
     * @return the localized string using the default locale
     */
    public String getLocalizedString() {
        // The ID is chosen for the manager's default localizator, while the lookup takes no
        // localizator of its own.
        final String strResourceID = getUpdatedResourceID(m_manager.getDefaultLocalzator());
        return m_manager.getResourceString(strResourceID, m_objarrParameters);
    }

    /**
     * Join javaarray of unlocalized messages to String that store all localized message and its separators
     *
     * @param loc The locale defining string type.
     * @param a  The array of messages.
     * @param strSeparator A string that stores the separator of the messages in created String.
     * @return the localized string usingthe specified locale
     */
    public static String buildLocalizedMessageFromArray(NLSLocalizator loc, UnlocalizedMessage[] a, String strSeparator) {
        StringBuffer sb = new StringBuffer();
        // A null array gives "". The separator also follows the last message, and a null element
        // throws NullPointerException.
        if (a != null)
            for (int i = 0; i < a.length; i++) {
                sb.append(a[i].getLocalizedString(loc));
                sb.append(strSeparator);
            }
        return sb.toString();
    }

    /**
     * Used instead of the normal ID only under the English localizator; null turns the override
     * off.
     */
    public void setEnglishResourceID(String strEnglishResourceID) {
        m_strEnglishResourceID = strEnglishResourceID;
    }

    /**
     * Shared among instances that have no parameters, so writing into it affects all of them.
     */
    private static Object[] EMPTY_PARAMETERS = {};

    private String getUpdatedResourceID(NLSLocalizator loc) {
        String resourceId = m_strResourceID;
        if (loc.isEnglishLocalizator()) {
            if (m_strEnglishResourceID != null) {
                resourceId = m_strEnglishResourceID;
            }
        }
        return resourceId;
    }
}
