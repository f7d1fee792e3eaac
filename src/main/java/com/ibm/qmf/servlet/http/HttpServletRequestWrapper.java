/*
 * Adapts a plain container HttpServletRequest to HttpServletRequestEx and forms the bottom of a
 * wrapper chain: getServletRequest returns the held request itself. Most methods forward directly
 * to the container, mapping the extended interface's spellings onto the servlet API where they
 * differ. Sessions are wrapped in HttpSessionWrapper and cached, so repeated getSession calls on
 * one instance return the same wrapper object. Byte access to parameters is built from the
 * container's already-decoded strings.
 */
package com.ibm.qmf.servlet.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;

import javax.servlet.ServletInputStream;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class HttpServletRequestWrapper implements HttpServletRequestEx
{

//
//  Constructor
//
    
    public HttpServletRequestWrapper(HttpServletRequest req)
    {
        // A null request is rejected here so that every forwarding method below can use m_req
        // without a check.
        if (req == null)
        {
            throw new IllegalArgumentException("Null HTTP request has been received.");
        }

        m_req = req;
    }

//
//  Interface
//

    public HttpServletRequest getServletRequest()
    {
        // Returning the held object ends the getServletRequest chain started by any
        // HttpServletRequestExWrapper above this one.
        return m_req;
    }

	public Cookie[] getCookies()
    {
        return m_req.getCookies();
	}

    public String getMethod()
    {
        return m_req.getMethod();
    }

    public String getRequestURI()
    {
        return m_req.getRequestURI();
    }

    public String getServletPath()
    {
        return m_req.getServletPath();
    }

    public String getPathInfo()
    {
        return m_req.getPathInfo();
    }

    public String getPathTranslated()
    {
        return m_req.getPathTranslated();
    }

    public String getQueryString()
    {
        return m_req.getQueryString();
    }
    
    public String getRemoteUser()
    {
        return m_req.getRemoteUser();
    }

    public String getAuthType()
    {
        return m_req.getAuthType();
    }

    public String getHeader(String name)
    {
        return m_req.getHeader(name);
    }

	public int getIntHeader(String name)
    {
        return m_req.getIntHeader(name);	
    }

	public long getDateHeader(String name)
    {
        return m_req.getDateHeader(name);	
    }

    public Enumeration getHeaderNames()
    {
        return m_req.getHeaderNames();
    }

    /**
     * Synchronisation ensures that concurrent first calls create a single HttpSessionWrapper. A
     * null container answer is returned without caching, so getSession(false) followed by
     * getSession(true) can still create a session, while any call after a success returns the
     * cached wrapper regardless of create.
     */
    synchronized public HttpSessionEx getSession(boolean create)
    {
		if(m_session == null)
        {
            HttpSession session = m_req.getSession(create);

            if(session == null)
            {
                return null;
            }

            m_session = new HttpSessionWrapper(session);
        }

        return m_session;
    }

	/**
	 * The call goes through this object so that the caching in getSession(boolean) also covers the
	 * no-argument form.
	 */
	public HttpSessionEx getSession()
    {
        return getSession(true);
    }

    public String getRequestedSessionId()
    {
        return m_req.getRequestedSessionId();
    }

    public boolean isRequestedSessionIdValid()
    {
        return m_req.isRequestedSessionIdValid();
    }

    public boolean isRequestedSessionIdFromCookie()
    {
        return m_req.isRequestedSessionIdFromCookie();
    }

    /**
     * The extended interface's lower-case name is mapped to the servlet API's upper-case
     * isRequestedSessionIdFromURL.
     */
    public boolean isRequestedSessionIdFromUrl()
    {
        return m_req.isRequestedSessionIdFromURL();
    }

    public int getContentLength()
    {
        return m_req.getContentLength();
    }

    public String getContentType()
    {
        return m_req.getContentType();
    }

    public String getProtocol()
    {
        return m_req.getProtocol();
    }

    public String getScheme()
    {
        return m_req.getScheme();
    }

    public String getServerName()
    {
        return m_req.getServerName();
    }

    public int getServerPort()
    {
        return m_req.getServerPort();
    }

    public String getRemoteAddr()
    {
        return m_req.getRemoteAddr();
    }

    public String getRemoteHost()
    {
        return m_req.getRemoteHost();
    }

    public ServletInputStream getInputStream() 
    throws IOException
    {
        return m_req.getInputStream();
    }

    public String[] getParameterValues( String name )
    {
        return m_req.getParameterValues( name );
    }

    public Enumeration getParameterNames()
    {
        return m_req.getParameterNames();
    }

	public Object getAttribute( String name )
	{
		return m_req.getAttribute( name );
	}

    public BufferedReader getReader() throws IOException
    {
        return m_req.getReader();
    }

//
//  Interface additions
//

    public boolean isRequestedSessionIdFromURL()
    {
        // The upper-case spelling is routed through the lower-case method above, so both spellings
        // give the same answer.
        return isRequestedSessionIdFromUrl();
    }

    public void setCharacterEncoding(
        String        sEnc
        )
        throws
            UnsupportedEncodingException
    {
    }

//  ------------------------------------------------------------------ 
//
//  Name:       getParameterValues    
//
//  Purpose:    get request paramater value, the encoding is ignored
//
//  Parameters:
//      IN      sName       parameter name
//      IN      sEnc        encoding
//
//  Return:     parameter values    
//
//  ------------------------------------------------------------------ 


    public String[] getParameterValues( String sName, String sEnc )
    {
        return m_req.getParameterValues( sName );
    }

//  ------------------------------------------------------------------ 
//
//  Name:       getParameterValuesBytes    
//
//  Purpose:    get request paramater value
//
//  Parameters:
//      IN      sName       parameter name
//
//  Return:     parameter values as bytes    
//
//  ------------------------------------------------------------------ 


    public byte[][] getParameterValuesBytes(
        String        sName
        )
    {
        // An absent parameter gives null rather than an empty array, matching what the container
        // returned.
        String[] avals = m_req.getParameterValues( sName );
        if ( avals == null )
        {
            return null;
        }
        // Each slot holds the bytes of the matching string value, so indexes line up with
        // getParameterValues.
        byte[][] aresult = new byte[ avals.length ][];

        for ( int i=avals.length-1; i >= 0; i-- )
        {
            // String.getBytes() with no argument uses the platform default charset. In an
            // ASCII-compatible default, the values {"a","bc"} become {{0x61},{0x62,0x63}}.
            aresult[i] = avals[i].getBytes();
        }
    
        return aresult;
    }

//
//  Data members
//

    protected 
        HttpServletRequest 
            m_req;

    /**
     * The cache stays null until the container first returns a session; see getSession(boolean).
     */
    private HttpSessionEx 
        m_session = null;

    private static 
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
};
