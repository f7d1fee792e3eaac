/*
 * An unchecked IllegalArgumentException that wraps another throwable. It reports that throwable
 * through a localized resource string filled with the wrapped throwable's message, in English for
 * getMessage and in the default language for getLocalizedMessage.
 */
package com.ibm.qmf.util;

public class IllegalArgumentExceptionWrapper 
    extends IllegalArgumentException implements LocalizedException
{
    private Throwable           m_throwable;
    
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
    public IllegalArgumentExceptionWrapper(Throwable t)
    {
        m_throwable = t;
    }

   public String getLocalizedMessage(NLSLocalizator localizator)
    {
        // A wrapped LocalizedException is rendered with the same localizator; any other throwable
        // contributes its own getLocalizedMessage text.
        String strMes = LocalizedExceptionAdapter.getLocalizedMessage(m_throwable, 
                                                                        localizator);
        return UTIL.getResourceString(localizator, 
                                        "IllegalArgumentExceptionWrapper_String", 
                                        strMes);
    }
    
    
}
