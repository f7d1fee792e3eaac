/*
 * Declares the response operations that the session-aware response code works against: cookies,
 * status and headers, error and redirect sending, content length and type, output streams, and URL
 * encoding. Each method has the name and parameters of a javax.servlet.http.HttpServletResponse
 * method, so an implementation can forward calls one-to-one to a container response. The interface
 * holds no state of its own; all behaviour comes from implementations such as
 * HttpServletResponseSession.
 */
package com.ibm.qmf.servlet.http;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.Cookie;

//  ------------------------------------------------------------------ 
//
//  Name:       HttpServletResponseEx 
//
//  Purpose:    Servlet response extension.
//
//  ------------------------------------------------------------------ 

public interface HttpServletResponseEx
{
    
    //
    //  Cookies
    //

    // Suports Cookies
	
	void addCookie(
        Cookie
            cookie              // Cookie
        );

	boolean containsHeader(
        String
            name 
        );


	// Suports Status

	void setStatus(
        int 
            sc                  // Status code
        );

	void setHeader(
        String
            name, 
        String
            value              // Header
        ); 

	void setIntHeader(
        String
            name, 
        int
            value
        ); 

	void setDateHeader(
        String
            name, 
        long
            date
        );

	/**
	 * This variant carries an error message in addition to the status code; the one below takes
	 * only the code.
	 */
	void sendError(
        int
            sc,                 // Status code
        String
            msg                 // Error message
        ) 
        throws IOException;

	void sendError(
        int
            sc                  // Status code
        ) 
        throws IOException;

    /**
     * Redirect targets that must keep a client-side session id are meant to pass through
     * encodeRedirectURL or encodeRedirectUrl first.
     */
    void sendRedirect(
        String
            location            // Redirected location
        ) 
        throws IOException;

    //
    //  Content specific methods
    //

	void setContentLength( int value ); 
	void setContentType( String value ); 

    ServletOutputStream getOutputStream() throws IOException;
	
	PrintWriter getWriter() throws IOException; 

    String getCharacterEncoding();

    //
    // URL encoding methods
    //

	String encodeURL(
        String
            url
        );

	/**
	 * Both spellings of each URL encoder are declared, so every implementation must supply all
	 * four; HttpServletResponseSession defines the lower-case pair with its session-id rewriting.
	 */
	String encodeUrl(
        String
            url
        );

    String encodeRedirectURL(
        String
            url
        );

    String encodeRedirectUrl(
        String
            url
        );



//
//  Copyright
//

    static 
        final 
            String 
        COPYRIGHT = 
            "Licensed Materials - Property of Example Corp.\n" 
            + "5625-DB2\n"
            + "5724-E86\n"
            + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" 
            + "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

}
