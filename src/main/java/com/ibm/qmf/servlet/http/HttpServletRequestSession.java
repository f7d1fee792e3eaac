/*
 * Decides for one request whether sessions are kept by the servlet container (server side) or by
 * HttpSessionContextEx's default context, keyed by an id that the client sends back in a cookie or
 * request parameter (client side). getSessionSupportMode resolves this mode once. It tries, in
 * order, a session-id cookie that the default context recognises, a session-id parameter, the
 * forced client-side flag, and finally the container. The session methods here call it, so
 * whichever runs first triggers detection. The mode, the requested id, the cached session and two
 * origin flags are instance state shared by all these methods, and HttpServletResponseSession
 * reads them through this object to rewrite URLs and set the id cookie.
 */
package com.ibm.qmf.servlet.http;

import javax.servlet.http.Cookie;

//  ------------------------------------------------------------------ 
//
//  Name:       HttpServletRequestSession  
//
//  Purpose:    HttpServletRequest implementation that suports both server (cookie or SSL)
//              and client(url rewriting) session management.
//              
//  Notes:      This wrapper looks for a session id cookie of a client-side session first,
//              then for a session id request parameter, and falls back to server sessions
//              otherwise.
//              
//  ------------------------------------------------------------------ 


public class HttpServletRequestSession extends HttpServletRequestExWrapper implements HttpServletRequestEx
{
//
//  Const
//
    static final int RM_UNKNOWN = 0; 
    /**
     * RM_UNKNOWN (0) means detection has not run yet; getSessionSupportMode replaces it with
     * RM_SERVER_SIDE or RM_CLIENT_SIDE on every path and nothing sets it back afterwards.
     */
    static final int RM_SERVER_SIDE = 1; 
    static final int RM_CLIENT_SIDE = 2; 

//
//  Data members
//

        private int 
            m_iSessionSupport = RM_UNKNOWN;
        
        /**
         * The field is static and not final, so one value serves every instance at once. It is the
         * cookie name and parameter name looked up here, and also the name
         * HttpServletResponseSession writes into rewritten URLs, hidden fields and cookies.
         */
        static String
            sSessionIdParamName = "SessionID";
        
        /**
         * Detection sets this to the id found in a cookie, a parameter or a container session.
         * getSession later overwrites it with the resolved session's id, or with null when no
         * session results.
         */
        private String 
            m_strSessionID = null;
        
        /**
         * Caches the resolved session; once it is non-null, getSession returns it without checking
         * the mode again.
         */
        private HttpSessionEx 
            m_session = null;

        /**
         * When true and neither a known cookie nor a parameter supplies an id, detection picks
         * client-side mode instead of asking the container.
         */
        private boolean
            m_bForceClientSideMode = false;

        /**
         * The two origin flags encode the id's source. Cookie only means a recognised cookie, URL
         * only means a request parameter, and both true means no id arrived and client mode was
         * forced or chosen as a fallback. needToSetSessionCookie tests for that last combination.
         */
        private boolean
            m_bIsRequestedSessionIdFromUrl = false;
        private boolean
            m_bIsRequestedSessionIdFromCookie = false;
                    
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


    private void Trace()
    {
    }

//  ------------------------------------------------------------------ 
//
//  Name:       setSessionIdParamName    
//
//  Purpose:    session id param name accessor 
//
//  Parameters: sSessionIdParamName name of the session id parameter,
//              null restores the default name
//
//  Return:     none
//              
//  ------------------------------------------------------------------ 

    
    static void setSessionIdParamName(
        String        sSessionIdParamName
        )
    {
        // A null argument restores the built-in name, so callers can reset the shared value
        // without knowing the default.
        if (sSessionIdParamName!=null)
        {
            HttpServletRequestSession.sSessionIdParamName = sSessionIdParamName;
        }
        else
        {
            HttpServletRequestSession.sSessionIdParamName = "SessionID";
        }
    }
	

//  ------------------------------------------------------------------ 
//
//  Name:       getSessionSupportMode
//
//  Purpose:    session suport mode accessor 
//
//  Parameters: none
//
//  Return:     session suport mode
//              
//  ------------------------------------------------------------------ 

	public int getSessionSupportMode()
    {
        // alredy set - return

        if (m_iSessionSupport!=RM_UNKNOWN)
        {
            // Detection runs at most once per instance; later calls return the cached mode even if
            // cookies or parameters could now give a different answer.
            return m_iSessionSupport;
        }
    
        // try to find the session id cookie
        
        if (m_iSessionSupport==RM_UNKNOWN)
        {
            // getCookies can return null when the request carries no cookies, hence the guard
            // before the loop.
            Cookie []cookies = m_req.getCookies();
            if (cookies!=null)       
            {
                for ( int i=0; i<cookies.length; i++ )
                {
                    if (cookies[i].getName().equals(sSessionIdParamName))
                    {
                        m_strSessionID = cookies[i].getValue();
                        if (m_strSessionID==null)
                        {
                            // A null cookie value is turned into an empty string so the context
                            // lookup gets a non-null key.
                            m_strSessionID="";
                        }
                        
                        // A cookie counts only if the default context already holds a session with
                        // that id. Otherwise the id is cleared and the scan goes on, so with two
                        // same-named cookies "old" and "live", a stale first one is skipped and
                        // the second one wins.
                        if (HttpSessionContextEx.getDefaultContext().getSessionEx( m_strSessionID )!=null)
                        {
                            m_iSessionSupport = RM_CLIENT_SIDE;
                            m_bIsRequestedSessionIdFromCookie = true;
                            m_bIsRequestedSessionIdFromUrl = false;
                            break;
                        }
                        else
                        {
                            m_strSessionID=null;
                        }
                    }
                }
            }
        }
        
        // try to find the session id session url rewriting
        
        if (m_iSessionSupport==RM_UNKNOWN)
        {
            // Only the first value of the parameter is used; for ?SessionID=a&SessionID=b the id
            // becomes "a". Unlike the cookie path, the id is not looked up here; getSession and
            // isRequestedSessionIdValid consult the context later.
            String []value = m_req.getParameterValues( sSessionIdParamName );
            if (value!=null && value.length >0 && value[0]!=null)
            {
                m_strSessionID = value[0]; 
                m_iSessionSupport = RM_CLIENT_SIDE;
                m_bIsRequestedSessionIdFromCookie = false;
                m_bIsRequestedSessionIdFromUrl = true;
            }
        }

        // Setting both origin flags marks an id that the client did not send, which makes
        // needToSetSessionCookie true and isRequestedSessionIdFromCookie false.
        if (m_iSessionSupport==RM_UNKNOWN && m_bForceClientSideMode)
        {
            m_iSessionSupport = RM_CLIENT_SIDE;
            m_bIsRequestedSessionIdFromCookie = true;
            m_bIsRequestedSessionIdFromUrl = true;
        }
        
        // try server session
        
        if (m_iSessionSupport==RM_UNKNOWN)
        {
            m_session = m_req.getSession( false );
            
            if (m_session==null)
            {
                // With no existing session, a session is created only to test whether the
                // container can provide one. It is invalidated and dropped at once, so the test
                // leaves no live session, and m_session stays null so that getSession asks the
                // container again later.
                m_session = m_req.getSession( true );
            
                if (m_session!=null)
                {
                    m_session.invalidate();
                    m_session = null;
                    m_iSessionSupport = RM_SERVER_SIDE;
                }
                else
                {
                    // can't create server session - turn on Client-Side mode
                    
                    m_iSessionSupport = RM_CLIENT_SIDE;
                    // Container sessions are unavailable here, so the case is flagged the same way
                    // as forced client mode and the response will issue the id cookie.
                    m_bIsRequestedSessionIdFromCookie = true;
                    m_bIsRequestedSessionIdFromUrl = true;
                }
            }
            else
            {
                m_iSessionSupport = RM_SERVER_SIDE;
                m_strSessionID = m_session.getId();
            }
        }
        
        return m_iSessionSupport;
    }

//  ------------------------------------------------------------------ 
//
//  Name:       getSessionID  
//
//  Purpose:    session id accessor
//
//  Parameters: none
//
//  Return:     session id  
//              
//  ------------------------------------------------------------------ 
	
	public String 
    getSessionID()
    {
        // The id is filled lazily from the cached session when detection left it null, for example
        // after a server-side session was cached by getSession.
        if (m_strSessionID==null && m_session!=null)
        {
            m_strSessionID = m_session.getId();
        }
        
        return m_strSessionID;
    }


//
//  Construction
//

	//  ------------------------------------------------------------------ 
	//
	//  Name:       Constructor  
	//
	//  Purpose:    creates session aware request.
	//
	//  Parameters:
	//      IN      req               request to wrap
	//
	//  Return:     none
	//              
	//  ------------------------------------------------------------------ 

    public HttpServletRequestSession(
        HttpServletRequestEx req
        )
    {
        // The field initialisers already hold these values; repeating them keeps both constructors
        // explicit about the starting state that detection depends on.
        super(req);
        
        m_strSessionID = null;
        m_session = null;
        m_iSessionSupport = RM_UNKNOWN;
        
        m_bForceClientSideMode = false;
        m_bIsRequestedSessionIdFromCookie = false;
        m_bIsRequestedSessionIdFromUrl = false;
    }


	//  ------------------------------------------------------------------ 
	//
	//  Name:       Constructor  
	//
	//  Purpose:    creates session aware request.
	//
	//  Parameters:
	//      IN      req                   request to wrap
	//      IN      bForceClientSideMode  use client-side mode when no session id is found
	//
	//  Return:     none
	//              
	//  ------------------------------------------------------------------ 

    public HttpServletRequestSession(
        HttpServletRequestEx req,
        boolean              bForceClientSideMode
        )
    {
        // This constructor matches the one above except for the force flag, which only influences
        // detection when no cookie or parameter id is found.
        super(req);
        
        m_strSessionID = null;
        m_session = null;
        m_iSessionSupport = RM_UNKNOWN;
        
        m_bForceClientSideMode = bForceClientSideMode;
        m_bIsRequestedSessionIdFromCookie = false;
        m_bIsRequestedSessionIdFromUrl = false;
    }


//
//  Implements HttpServletRequestEx
//

//  ------------------------------------------------------------------ 
//
//  Name:       getSession
//
//  Purpose:    session accessor
//
//  Parameters:
//      IN      create      create session if it does not exists
//
//  Return:     session
//              
//  ------------------------------------------------------------------ 

	public HttpSessionEx 
    getSession(
          boolean         create
          )
    {
        HttpSessionContextEx defaultContext;
        
        // A cached session is returned whatever create says, so getSession(false) after
        // getSession(true) still yields the created session.
        if (m_session!=null)
        {
            return m_session;
        }
        
        switch( getSessionSupportMode() )
        {
            case RM_SERVER_SIDE:
                // In server mode the container decides, and a null result under create == false is
                // cached as null and retried on the next call.
                m_session = m_req.getSession(create);
                break;

            case RM_CLIENT_SIDE:
                defaultContext = HttpSessionContextEx.getDefaultContext();
                if (m_strSessionID!=null)
                {
                    // The requested id is looked up first; with create true an unknown id such as
                    // "xyz" is replaced by a brand-new session, whose different id then becomes
                    // m_strSessionID below.
                    m_session = defaultContext.getSessionEx(m_strSessionID);
                    if (create && m_session==null)
                    {
                        m_session = defaultContext.createNewSession();
                    }
                }
                else
                {
                    // Without a requested id, a session exists only if the caller asks for one to
                    // be created.
                    if(create)
                    {
                        m_session = defaultContext.createNewSession();
                    }
                    else
                    {
                        m_session = null;
                    }
                }
                break;
                        
            default:
                break;
        }

        {
            // The id is re-synchronised to the outcome, so an id that matched no session is
            // cleared to null when nothing is created; later getRequestedSessionId calls see that
            // null.
            if (m_session!=null)
                m_strSessionID = m_session.getId();
            else
                m_strSessionID = null;
        }
        
        return m_session;
    }

    
//  ------------------------------------------------------------------ 
//
//  Name:       getRequestedSessionId
//
//  Purpose:    session id accessor
//
//  Parameters: none
//
//  Return:     session id
//              
//  ------------------------------------------------------------------ 

    public String
    getRequestedSessionId()
    {
        // A cached id short-circuits mode detection, so in client mode this returns the cookie or
        // parameter id, or the id of a session created by getSession.
        if (m_strSessionID!=null)
        {
            return m_strSessionID;
        }
        
        switch( getSessionSupportMode() )
        {

            case RM_SERVER_SIDE:
                // Only server mode asks the container; in client mode a null id stays null,
                // meaning the client sent no usable id.
                m_strSessionID = m_req.getRequestedSessionId();
                break;
                        
            default:
                ;
                break;
        }
        
        return m_strSessionID;
    }
    
//  ------------------------------------------------------------------ 
//
//  Name:       isRequestedSessionIdValid
//
//  Purpose:    check requested session id validity
//
//  Parameters: none
//
//  Return:     true - session id is valid
//              false - otherwise
//              
//  ------------------------------------------------------------------ 

    public boolean
    isRequestedSessionIdValid()
    {
        boolean bIsRequestedSessionIdValid = false;

        switch( getSessionSupportMode() )
        {
            case RM_SERVER_SIDE:
                bIsRequestedSessionIdValid = m_req.isRequestedSessionIdValid();
                break;

            case RM_CLIENT_SIDE:
                HttpSessionContextEx defaultContext = HttpSessionContextEx.getDefaultContext();
                HttpSessionImpl sessionImpl = null;
                if (m_strSessionID!=null)
                {
                    // Validity in client mode simply means the default context currently holds a
                    // session under the requested id; a null id is reported as invalid.
                    sessionImpl = defaultContext.getSession(m_strSessionID);
                }
                bIsRequestedSessionIdValid = (sessionImpl!=null);
                break;
                        
            default:
                ;
        }
        
        return bIsRequestedSessionIdValid;
    }
    
//  ------------------------------------------------------------------ 
//
//  Name:       isRequestedSessionIdFromCookie
//
//  Purpose:    check requested session id came from cookie
//
//  Parameters: none
//
//  Return:     true - session id came from cookie
//              false - otherwise
//              
//  ------------------------------------------------------------------ 

    public boolean
    isRequestedSessionIdFromCookie()
    {
        boolean bIsRequestedSessionIdFromCookie = false;

        switch( getSessionSupportMode() )
        {
            case RM_SERVER_SIDE:
                bIsRequestedSessionIdFromCookie = m_req.isRequestedSessionIdFromCookie();
                break;

            case RM_CLIENT_SIDE:
                // The cookie answer is true only for a recognised cookie id. In forced or fallback
                // client mode both flags are set, so this returns false even though the id cookie
                // is going to be issued.
                bIsRequestedSessionIdFromCookie =  m_bIsRequestedSessionIdFromCookie && !m_bIsRequestedSessionIdFromUrl;
                break;
                        
            default:
                ;
        }
        
        return bIsRequestedSessionIdFromCookie;
    }

    public boolean isRequestedSessionIdFromUrl()
    {
        boolean bIsRequestedSessionIdFromUrl = false;

        switch( getSessionSupportMode() )
        {
            case RM_SERVER_SIDE:
                bIsRequestedSessionIdFromUrl = m_req.isRequestedSessionIdFromUrl();
                break;

            case RM_CLIENT_SIDE:
                // In client mode this is true both for a parameter id and for the forced or
                // fallback case, which HttpServletResponseSession relies on to start URL
                // rewriting.
                bIsRequestedSessionIdFromUrl = m_bIsRequestedSessionIdFromUrl;
                break;

            default:
                ;
        }

        return bIsRequestedSessionIdFromUrl;
    }

    public boolean needToSetSessionCookie()
    {
        boolean bNeed = false;
        switch( getSessionSupportMode() )
        {
            case RM_SERVER_SIDE:
                bNeed = false;
                break;
            case RM_CLIENT_SIDE:
                // Only the combination of both flags asks for the id cookie; a recognised cookie
                // id (cookie flag only) or a parameter id (URL flag only) gives false.
                bNeed =  m_bIsRequestedSessionIdFromUrl && m_bIsRequestedSessionIdFromCookie ;
                break;
        }
        return bNeed;
    }

    
}
