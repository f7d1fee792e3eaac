/*
 * Wraps any Throwable in an unchecked exception. Its message is a localized resource string built
 * around the wrapped throwable's own localized message. Its stack traces add the wrapped
 * throwable's trace after its own.
 */
package com.ibm.qmf.util;

import java.io.PrintStream;
import java.io.PrintWriter;

public class RuntimeLocalizedExceptionWrapper 
	extends RuntimeException 
	implements LocalizedException
{
	private static final String COPYRIGHT_NOTICE = 
	  "Licensed Materials - Property of ExampleCo\n" +
	  "5625-DB2\n" +
	  "5724-E86\n" +
	  "(c) Copyright ExampleCo 1999, 2004  All Rights Reserved.\n" +
	  "(c) Copyright Sample Vendor 1999 - 2004  All Rights Reserved. \n" +
	  "US Government Users Restricted Rights - Use, duplication or \n" + 
	  "disclosure restricted by GSA ADP Schedule Contract with ExampleCo.";
	
	/**
	 * The constructor does not hand this to RuntimeException as a cause, so the printStackTrace
	 * overrides below are what bring its trace into the output.
	 */
	private Throwable m_throwable; 
	
	public RuntimeLocalizedExceptionWrapper(final Throwable throwable)
	{
		m_throwable = throwable;
	}
	
	public String getLocalizedMessage(NLSLocalizator nlsLocalizator)
	{
		// The inner text comes from LocalizedExceptionAdapter in the same localizator and is
		// passed as the argument of the RuntimeLocalizedExceptionWrapper_String resource.
		return UTIL.getResourceString(nlsLocalizator,
					"RuntimeLocalizedExceptionWrapper_String",
					LocalizedExceptionAdapter.getLocalizedMessage(
					m_throwable, nlsLocalizator)
					);		
	}
	
	public String getMessage()
	{
	    return getLocalizedMessage(NLSLocalizator.getEnglishLocalizator());
	}
    
	public String getLocalizedMessage()
	{		
	    return getLocalizedMessage(NLSLocalizator.getDefaultLocalizator());
	}
    
	/**
	 * Goes through the PrintStream overload, so the wrapped trace also goes to System.err.
	 */
	public void printStackTrace()
	{
		printStackTrace(System.err);
	}
	
	public void printStackTrace(PrintStream printStream)
	{
		super.printStackTrace(printStream);
		// Separator line: this exception's trace is printed first, then this line, then the
		// wrapped one.
		printStream.println("Original exception:");
		m_throwable.printStackTrace(printStream);
	}

	public void printStackTrace(PrintWriter printWriter)
	{

		super.printStackTrace(printWriter);
		printWriter.println("Original exception:");
		m_throwable.printStackTrace(printWriter);
	}
}
