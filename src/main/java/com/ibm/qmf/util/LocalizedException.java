/*
 * Contract for exceptions whose text can be produced in any language, given a localizator.
 */
package com.ibm.qmf.util;

public interface LocalizedException
{
    public String getMessage();
    public String getLocalizedMessage();
    public String getLocalizedMessage(NLSLocalizator localizator);
                                                              
}
