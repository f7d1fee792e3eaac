/*
 * JSP tag that turns a Throwable into request attributes for a display page. It uses the exception
 * named through setException, or else the one the JSP container stores for error pages. It builds
 * a message, localized with the options' localizator when the exception supports it, and splits
 * the printed stack trace into one attribute per line plus a line count. doClean drops the
 * exception, so each use must call setException again or fall back to the request's error
 * attribute.
 */
package com.ibm.qmf.taglib.exception;

import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.util.LocalizedException;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;

public class ExceptionTag extends BaseTag implements UI, NameSpace
{
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n" +
                                                   "5625-DB2\n" +
                                                   "5724-E86\n" +
                                                   "(c) Copyright Acme Corp. 1999, 2004  All Rights Reserved.\n" +
                                                   "(c) Copyright Widget Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
                                                   "US Government Users Restricted Rights - Use, duplication or \n" +
                                                   "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

	public ExceptionTag()
	{
		setName(DEFAULT_NAME);
	}

	protected void doClean()
	{
		super.doClean();
		setName(DEFAULT_NAME);
		m_exception = null;
	}

	public void setException(String exceptionAttr)
	{
		// findAttribute resolves the name; a missing attribute leaves m_exception null, and the
		// cast fails if the value is not a Throwable.
		m_exception = (Throwable)findAttribute(exceptionAttr);
	}

	/* virtual */public String getJspName()
	{
		return "ExceptionUI"; //NLS_STRING_DO_NOT_TRANSLATE
	}

	/* virtual */public int doStartTagDisplay() throws ServletException, IOException
	{
		// An explicitly set exception wins over the container's standard error-page request
		// attribute.
		Throwable ex = m_exception != null ? m_exception : (Throwable)((ServletRequest)getRequest()).getAttribute(DEFAULT_EXCEPTION_LOCATION);
		
		String errorMessage;
		
		if (ex != null)
		{
			if (ex instanceof LocalizedException)
			{
				QMFOptions options = (QMFOptions)getOptions();
				// LocalizedException text is rendered with the localizator taken from this tag's
				// options.
				errorMessage = ((LocalizedException)ex).getLocalizedMessage(options.getLocalizator());
			}
			else
			{
				errorMessage = ex.getLocalizedMessage();
			}
			
			// Exceptions without a message still show something: their class name.
			if (errorMessage == null)
			{
				errorMessage = ex.getClass().getName();
			}
			
			StringWriter caughtExceptionStackTrace = new StringWriter();
			
			
			PrintWriter pw = new PrintWriter(caughtExceptionStackTrace);
			ex.printStackTrace(pw);
			pw.flush();
			pw.close();
			
			int line = 0;
			// Splitting on both CR and LF handles either line ending; StringTokenizer skips
			// consecutive delimiters, so blank lines produce no attribute.
			StringTokenizer toknzr = new StringTokenizer(caughtExceptionStackTrace.toString(), "\n\r"); //NLS_STRING_DO_NOT_TRANSLATE
			Object [] args = new Object[1];
			
			while(toknzr.hasMoreTokens())
			{
				args[0] = String.valueOf(line);
				setRequestAttribute(MessageFormat.format(STACK_TRACE_LINE_ATTRS, args),toknzr.nextToken());
				++line;
			}
			// The count equals the number of line attributes set, so a page can read "$0" through
			// count minus one.
			setRequestAttribute(STACK_TRACE_COUNT_ATTR, line);
		}
		else
		{
			// With no exception at all, a resource message is shown and a count of 0 means no
			// trace lines.
			errorMessage = getResourceString("IDS_ExceptionTag_Unknown"); //NLS_STRING_DO_NOT_TRANSLATE
			setRequestAttribute(STACK_TRACE_COUNT_ATTR, 0);
		}
		setRequestAttribute(MESSAGE_ATTR, errorMessage);
		return EVAL_BODY_INCLUDE;
	}

	/* virtual */public void doAfterJspIncluded()
	{   
	    
	}

	private static final String DEFAULT_NAME = "exception";   //NLS_STRING_DO_NOT_TRANSLATE
	private static final String DEFAULT_EXCEPTION_LOCATION = "javax.servlet.jsp.jspException";   //NLS_STRING_DO_NOT_TRANSLATE
	private static final String MESSAGE_ATTR = "$message"; //NLS_STRING_DO_NOT_TRANSLATE
	private static final String STACK_TRACE_COUNT_ATTR = "$to"; //NLS_STRING_DO_NOT_TRANSLATE
	private static final String STACK_TRACE_LINE_ATTRS = "${0}"; //NLS_STRING_DO_NOT_TRANSLATE
	private Throwable m_exception = null;
}
