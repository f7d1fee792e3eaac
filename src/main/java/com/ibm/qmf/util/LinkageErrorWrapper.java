/*
 * Unchecked wrapper around another throwable. Its message is the localized
 * LinkageErrorWrapper_String resource filled with the wrapped throwable's message, and its stack
 * trace output appends the wrapped throwable's trace after its own.
 */
package com.ibm.qmf.util;

import java.io.PrintStream;
import java.io.PrintWriter;

/** Wraps a throwable into a localized IllegalArgumentException. */
public class LinkageErrorWrapper 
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
    
    /**
     * Gives only the English message, without the class-name prefix that Throwable.toString would
     * add.
     */
    public String toString()
    {
      return getMessage();
    }    
    
    /////////////////////////creation//////////////////////////////////////////
    public LinkageErrorWrapper(Throwable t)
    {
        m_throwable = t;
    }

   public String getLocalizedMessage(NLSLocalizator localizator)
    {
        String strMes = LocalizedExceptionAdapter.getLocalizedMessage(m_throwable, 
                                                                        localizator);
        return UTIL.getResourceString(localizator, 
                                        "LinkageErrorWrapper_String", 
                                        strMes);
    }
    
    /**
     * Routes to the PrintStream overload so the no-argument form also prints the wrapped trace.
     */
    public void printStackTrace()
    {
      printStackTrace(System.err);
    }
    public void printStackTrace(PrintStream ps)
    {
      super.printStackTrace(ps);
      // This marker line separates this exception's trace from the wrapped trace printed next.
      ps.println("wrapped exception:");
      m_throwable.printStackTrace(ps);
    }
    
    public void printStackTrace(PrintWriter pw)
    {
      super.printStackTrace(pw);
      pw.println("wrapped exception:");
      m_throwable.printStackTrace(pw);
    }
    
}
