/*
 * Checked exception that carries another throwable and reports that throwable's message, localized
 * when it is a LocalizedException and otherwise unchanged. Its stack trace output appends the
 * carried trace after its own, under an "Original exception:" line.
 */
package com.ibm.qmf.util;

import java.io.PrintStream;
import java.io.PrintWriter;

public class LocalizedExceptionWrapper extends LocalizedExceptionAdapter
                                        implements LocalizedException
{
    private Throwable           m_throwable;


    /////////////////////////creation//////////////////////////////////////////
    public LocalizedExceptionWrapper(Throwable t)
    {
        m_throwable = t;
    }

   public String getLocalizedMessage(NLSLocalizator localizator)
    {
        return LocalizedExceptionAdapter.getLocalizedMessage(m_throwable, localizator);
    }

    
    /**
     * Delegates to the PrintStream overload so the wrapped trace is printed here too.
     */
    public void printStackTrace()
    {
      printStackTrace(System.err);
    }
    
    public void printStackTrace(PrintStream ps)
    {
      super.printStackTrace(ps);
      ps.println("Original exception:");
      m_throwable.printStackTrace(ps);
    }
    
    public void printStackTrace(PrintWriter pw)
    {
      super.printStackTrace(pw);
      pw.println("Original exception:");
      m_throwable.printStackTrace(pw);
    }
}
