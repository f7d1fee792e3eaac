/*
 * An IOException whose text is not fixed at construction. It keeps a resource manager, a property
 * name and optional parameters, and builds the message through the manager each time a message
 * getter is called. getMessage asks for English text and getLocalizedMessage for the default
 * language; both go through the localizator overload.
 */
package com.ibm.qmf.util;

import java.io.IOException;

public class IOLocalizedExceptionImplementor extends IOException
                                        implements LocalizedException
{
    /**
     * No message is passed to the IOException constructor, so the message getters build their text
     * only from these three fields.
     */
    private ResourceManager        m_manager;
    private String                 m_strPropertyName;
    private String[]               m_astrParams;
    /**
     * Returns error message in english.
     */
    public String getMessage()
    {
        return getLocalizedMessage(NLSLocalizator.getEnglishLocalizator());
    }
    /**
     * Returns error message in the default language.
     */
    public String getLocalizedMessage()
    {
        return getLocalizedMessage(NLSLocalizator.getDefaultLocalizator());
    }
    /////////////////////////creation//////////////////////////////////////////
    public IOLocalizedExceptionImplementor(ResourceManager manager, 
                                    String strPropertyName)
    {
        m_manager = manager;
        m_strPropertyName = strPropertyName;
        m_astrParams = null;
    }
    public IOLocalizedExceptionImplementor(ResourceManager manager, 
                                            String strPropertyName, 
                                            String[] astrParams)
    {
        m_manager = manager;
        m_strPropertyName = strPropertyName;
        m_astrParams = astrParams;
    }
    public IOLocalizedExceptionImplementor(ResourceManager manager,
                                            String strPropertyName,
                                            String strParam0, 
                                            String strParam1)
    {
        m_manager = manager;
        m_strPropertyName = strPropertyName;
        // The one- and two-argument forms pack their parameters into an array in order, so they
        // resolve the same way as the array constructor.
        m_astrParams = new String[2];
        m_astrParams[0] = strParam0;
        m_astrParams[1] = strParam1;
    }

    public IOLocalizedExceptionImplementor(ResourceManager manager,
                                            String strPropertyName,
                                            String strParam0)
    {
        m_manager = manager;
        m_strPropertyName = strPropertyName;
        m_astrParams = new String[1];
        m_astrParams[0] = strParam0;
    }

   public String getLocalizedMessage(NLSLocalizator localizator)
    {
        // A null parameter array, as left by the two-argument constructor, selects the lookup
        // without substitution values.
        if (m_astrParams == null)
            return m_manager.getResourceString(localizator, 
                                                m_strPropertyName);
        else
            return m_manager.getResourceString(localizator, 
                                                m_strPropertyName,
                                                m_astrParams);
    }
}
