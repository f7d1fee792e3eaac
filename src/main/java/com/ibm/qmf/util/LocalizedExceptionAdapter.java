/*
 * Abstract checked exception base where subclasses supply only the localizator overload. The two
 * standard getters pass the English or the default localizator to that overload.
 */
package com.ibm.qmf.util;

public abstract class LocalizedExceptionAdapter extends Exception 
                                                implements LocalizedException
{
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
    public abstract String getLocalizedMessage(NLSLocalizator localizator);
    
    /**
     * Unlike getLocalizedMessage below, a throwable that is not a LocalizedException yields its
     * plain getMessage here. A LocalizedException gives the same text from both helpers.
     */
    public static String getMessage(Throwable ex, NLSLocalizator localizator)
    {
        if (ex instanceof LocalizedException)
            return ((LocalizedException)ex).getLocalizedMessage(localizator);
        else
            return (ex.getMessage());
    }

    public static String getLocalizedMessage(Throwable ex, NLSLocalizator localizator)
    {
        if (ex instanceof LocalizedException)
            return ((LocalizedException)ex).getLocalizedMessage(localizator);
        else
            return (ex.getLocalizedMessage());
    }
    
    
}
