package com.ibm.qmf.taglib.tools;

import com.ibm.qmf.dbio.ConnectionParameters;
import com.ibm.qmf.dbio.DB2ServerInfo;
import com.ibm.qmf.taglib.BaseJsp;
import com.ibm.qmf.util.HostTypes;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TestConnectionPage
extends BaseJsp
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Exemplar Group\n" +
                                            "5625-DB2\n" +
                                            "5724-E86\n" +
                                            "(c) Copyright Exemplar Group 1999, 2004  All Rights Reserved.\n" +
                                            "(c) Copyright Sample Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
                                            "US Government Users Restricted Rights - Use, duplication or \n" +
                                            "disclosure restricted by GSA ADP Schedule Contract with Exemplar Group";


	// BaseJsp overrides --begin
    
	/**
	  *	Loads the requested driver, tries to connect and writes the result.
	  *	A class that is no JDBC driver is refused (code 1) before it is initialized.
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
    	response.setContentType("text/html;ISO-8859-1");

		String url = request.getParameter("url");
    	String user = request.getParameter("user");
    	String password = request.getParameter("password");
    	String driver = request.getParameter("driver");
    	int ec = 0;
    	Throwable error = null;

		if ("*IBM DB2*".equals(driver))
		{
    		ConnectionParameters connParms = new ConnectionParameters(null, 0, url);
    		DB2ServerInfo.detectConnectionParameters(connParms, HostTypes.getCurrentHostType());
    		driver = connParms.getDriverClassName();
		} // if    	
    	
		try
		{
			Class.forName(driver, false, TestConnectionPage.class.getClassLoader()).asSubclass(Driver.class).newInstance();
		}
		catch (Throwable e)
		{
			if (e instanceof ThreadDeath)
				throw (ThreadDeath) e;
			ec = 1;
			error = e;
		}

		Connection conn = null;

		if (error == null)
		{
			try
			{
				conn = DriverManager.getConnection(url, user, password);
			}
			catch (Throwable e)
			{
				if (e instanceof ThreadDeath)
					throw (ThreadDeath) e;
				ec = 2;
				error = e;
			}
			finally
			{
				if (conn != null)
				{
					try { conn.close(); } catch (Exception e) { }            	
				}
			}
		}

		try
		{
			PrintWriter pw = response.getWriter(); 
			pw.println("*VALIDATOR*");
			pw.println(ec);
			if (error != null)
			{
				pw.println(error.toString());
				error.printStackTrace( new PrintWriter(pw) );
			}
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

    // BaseJsp overrides --end
}
