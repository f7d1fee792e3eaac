package com.ibm.qmf.taglib.tools;

import com.ibm.qmf.taglib.BaseJsp;
import com.ibm.qmf.taglib.BasePage;
import com.ibm.qmf.taglib.WebAppContext;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReInitPage
extends BasePage
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Exemplar Group\n" +
                                            "5625-DB2\n" +
                                            "5724-E86\n" +
                                            "(c) Copyright Exemplar Group 1999, 2004  All Rights Reserved.\n" +
                                            "(c) Copyright Sample Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
                                            "US Government Users Restricted Rights - Use, duplication or \n" +
                                            "disclosure restricted by GSA ADP Schedule Contract with Exemplar Group";


	// BasePage overrides --begin

	/**
	  *	Re-initializes the web application context and writes the result.
	  *
	  *	@param	request the {@link HttpServletRequest} object
	  *			that contains the request the client has made of the
	  *			servlet
	  *
	  *	@param	response the {@link HttpServletResponse} object
	  *			that contains the response the servlet sends
	  *			to the client
	  *
	  * @return	always {@code false}, the response is complete
	  */
	protected boolean preService(HttpServletRequest request,
                                 HttpServletResponse response)
	{
    	// Any format value other than "text", or none at all, gives an HTML content type. The body
    	// written below is the same either way.
    	boolean bTextFormat = "text".equals(request.getParameter("format"));

    	if (bTextFormat)
        	response.setContentType("text/plain;ISO-8859-1");
    	else
        	response.setContentType("text/html;ISO-8859-1");

		Throwable error = null;

		// A fresh context is stored only after init returns normally. If init fails, the context
		// stored earlier stays in place.
		WebAppContext context = new WebAppContext();
		try 
		{
			context.clearInitError(BaseJsp.m_config);
			context.init(BaseJsp.m_config, this);
            WebAppContext.storeAppContext(BaseJsp.m_config.getServletContext(), context);
		}
		catch (Throwable e)
		{
			// ThreadDeath is rethrown so a thread stop is not swallowed. Every other throwable,
			// including other Errors, is reported as a failure.
			if (e instanceof ThreadDeath)
				throw (ThreadDeath) e;
			else
				error = e;
		}
		int errorCode = (error == null) ? 0 : 1;

		try
		{
			PrintWriter pw = response.getWriter(); 
			// The reply is a marker line, then 0 on success or 1 on failure, then the error text
			// and stack trace if there was an error.
			pw.println("*REINIT*");
			pw.println(errorCode);
			if (error != null)
			{
				pw.println(error.toString());
				error.printStackTrace( new PrintWriter(pw) );
			} // if
			pw.close();			
		}
		catch (IOException e)
		{
			try {		
				response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);			
		    }
		    catch (Exception ef) {
            } // try		    				
		} // try

		return false;
	}

    // BasePage overrides --end
	
}
