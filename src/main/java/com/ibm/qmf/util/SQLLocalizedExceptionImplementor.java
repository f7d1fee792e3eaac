package com.ibm.qmf.util;

import java.sql.SQLException;

/**
 * Exception whose text is built lazily from a resource property and optional parameters, so the
 * same instance can be rendered in any locale when a message is requested.
 */
public class SQLLocalizedExceptionImplementor extends SQLException implements LocalizedException {
    private ResourceManager m_manager;
    private String m_strPropertyName;
    private String[] m_astrParams;

    /**
     * This method implements getMessage method of the Exception class. 
     * It will return the exception message in en-US locale. 
     *
     * To get localized message you should call getLocalizedMessage() method with 
     * the required locale.
     * 
     * @return the localized message
     */
    public String getMessage() {
        // getMessage always renders through the English localizator, independent of the default
        // locale.
        return getLocalizedMessage(NLSLocalizator.getEnglishLocalizator());
    }

    /**
     * This method implements getLocalizedMessage method of the Exception class. 
     * It will return the exception message in default locale
     *
     * @return the localized message 
     */
    public String getLocalizedMessage() {
        return getLocalizedMessage(NLSLocalizator.getDefaultLocalizator());
    }

    /**
     * <code>LocalizedExceptionImplementor</code> constructor with resource 
     * manager and property name only
     *
     * @param manager object that provides access to resource file
     * @param strPropertyName property name in the resource file
     */
    public SQLLocalizedExceptionImplementor(ResourceManager manager, String strPropertyName) {
        // The SQLException parts (SQL state, vendor code, its own message) stay empty; the text
        // comes only from the resource lookup.
        super();

        m_manager = manager;
        m_strPropertyName = strPropertyName;
        // A null parameter array selects the property lookup without formatting in
        // getLocalizedMessage.
        m_astrParams = null;
    }

    /**
     * <code>LocalizedExceptionImplementor</code> constructor with many 
     * parameters - resource manager, property name and parameters for property value
     *
     * @param manager object that provides access to resource file
     * @param strPropertyName property name in the resource file
     * @param astrParams array of parameters for property value
     */
    public SQLLocalizedExceptionImplementor(ResourceManager manager, String strPropertyName, String[] astrParams) {
        super();

        m_manager = manager;
        m_strPropertyName = strPropertyName;
        // The array is stored as given, so later changes by the caller show up in the message.
        m_astrParams = astrParams;
    }

    /**
     * <code>LocalizedExceptionImplementor</code> constructor for two String parameters 
     * for property value.
     *
     * @param manager object that provides access to resource file
     * @param strPropertyName property name in the resource file
     * @param strFirstParam first parameter for property name
     * @param strSecondParam second parameter for property name
     */
    public SQLLocalizedExceptionImplementor(ResourceManager manager, String strPropertyName, String strFirstParam, String strSecondParam) {
        super();

        m_manager = manager;
        m_strPropertyName = strPropertyName;
        m_astrParams = new String[] {strFirstParam, strSecondParam};
    }

    /**
     * This method will return the exception message for a specified locale. 
     * The Exception Message is taken from the resorce file using property
     *  name and parameters values.
     *
     * @param locz The nl localizator 
     *
     * @return the localized message 
     */
    public String getLocalizedMessage(NLSLocalizator locz) {
        // Null parameters use the two-argument lookup; any array, even an empty one, goes through
        // the formatting lookup.
        if (m_astrParams == null)
            return m_manager.getResourceString(locz, m_strPropertyName);

        return m_manager.getResourceString(locz, m_strPropertyName, m_astrParams);
    }
}
