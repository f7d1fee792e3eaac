/*
 * Rewrites URLs so that the session id chosen by a paired HttpServletRequestSession travels back
 * to the client, and issues a session-id cookie when the request asks for one. Both encoders first
 * check whether the request has a session and whether its id came from the URL; otherwise the URL
 * is returned untouched. In server mode the container's encoder does the work. In client mode the
 * id is inserted as a query parameter named by HttpServletRequestSession.sSessionIdParamName, and
 * setUpSessionCookie is triggered. The request object passed to the constructor supplies the mode,
 * the id and the cookie decision, so it must wrap the same HTTP request as this response.
 */
package com.ibm.qmf.servlet.http;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

//  ------------------------------------------------------------------ 
//
//  Name:       HttpServletResponseSession  
//
//  Purpose:    HttpServletResponse implementation that supports both 
//              server (cookie or SSL) and client(url rewriting) session management.
//              
//  ------------------------------------------------------------------ 


public class HttpServletResponseSession extends HttpServletResponseWrapper implements HttpServletResponseEx
{

//
//  Data members
//

	protected
		HttpServletRequestSession
		m_req = null;
    
    /**
     * Limits the id cookie to one per response object, however many URLs are encoded.
     */
    private boolean
        m_bIsSessionIDCookieSet = false;

//
//  Copyright
//

    private 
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

    
//
//  Construction
//

	//  ------------------------------------------------------------------ 
	//
	//  Name:       HttpServletResponseSession   
	//
	//  Purpose:    creates session aware response
	//
	//  Parameters:
	//      IN      req             session aware request
	//      IN      response        response to wrap
	//
	//  Return:     none
	//              
	//  ------------------------------------------------------------------ 

	public HttpServletResponseSession(
        HttpServletRequestSession 
            req, 
        HttpServletResponse 
            response 
        )
	{
		super( response );

        // All session decisions come from this request, so it must be the session-aware wrapper of
        // the same HTTP request; getSession and isRequestedSessionIdFromUrl are called on it
        // during encoding.
        m_req = req;
        
        m_bIsSessionIDCookieSet = false;
	}

//
//  URL Encoding
//
    
//  ------------------------------------------------------------------ 
//
//  Name:       encodeUrl    
//
//  Purpose:    encode the URL 
//
//  Parameters:
//      IN      url     url to encode
//
//  Return:     new url  
//              
//  ------------------------------------------------------------------ 

    public String encodeUrl(
        String url
        )
    {
        String result = null;
        
        // getSession(false) runs first and may resolve the mode and clear an unknown client id.
        // Without a session, or when the id did not come from the URL, the input is returned
        // unchanged.
        if (m_req.getSession(false)==null || ! m_req.isRequestedSessionIdFromUrl() )
        {
            // no session, use simple mechanism
        
            result = url;
        }
        else
        {
		    switch( m_req.getSessionSupportMode() )
	        {
                case HttpServletRequestSession.RM_SERVER_SIDE:
		            {
                        // An empty URL yields an empty string without consulting the container.
                        if (url.length() > 0)
                        {
                            result = m_res.encodeURL(url);
                        }
                        else
                        {
                            result = "";
                        }
                    }
                    break;
                case HttpServletRequestSession.RM_CLIENT_SIDE:
                    {
		                // client side session support mode.
		                // use session id from url (client maintained)
                    
                        String 
                            sSessionId = m_req.getRequestedSessionId();
                        
                        // A null requested id leaves the URL as given and skips the cookie step.
                        if( sSessionId == null )
                        {
                            /* get original url */
                            result = url;
                        }
                        else
                        {
                            int assignedUid_pos = url.indexOf("?");
                            
                            if(assignedUid_pos >= 0) /* url has a query string, insert the parameter first */
                            {
                                // The id parameter is placed right after the '?', before any
                                // existing parameters. With id "abc", "a.jsp?x=1" becomes
                                // "a.jsp?SessionID=abc&x=1" under the default name.
                                result = url.substring(0,assignedUid_pos+1) + HttpServletRequestSession.sSessionIdParamName + "=" + sSessionId;
                                
                                // A URL that ends at its '?' needs no separator: "a.jsp?" becomes
                                // "a.jsp?SessionID=abc".
                                if(assignedUid_pos+1 < url.length())
                                {
                                    result = result + "&" + url.substring(assignedUid_pos+1);
                                }
                            }
                            else if(url.length() > 0) /* no query string on url */
                            {
                                // Without a query, a query is added before any fragment, so
                                // "a.jsp#top" becomes "a.jsp?SessionID=abc#top", and "a.jsp"
                                // becomes "a.jsp?SessionID=abc" because the cut point is the URL's
                                // length.
                                int fragment_pos = url.indexOf("#");
                                if(fragment_pos < 0)
                                {
                                    fragment_pos = url.length();
                                }
                                /* the parameter goes ahead of any fragment */
                                result = url.substring(0,fragment_pos) + "?" + HttpServletRequestSession.sSessionIdParamName + "=" + sSessionId + url.substring(fragment_pos);
                            }
                            else /* empty url: emit a hidden form field */
                            {
                                // An empty URL gets hidden-field markup instead, so a form posting
                                // to its own page still sends the id parameter.
                                result = "<input type=hidden name=" + HttpServletRequestSession.sSessionIdParamName + " value=" + sSessionId + ">" ;
                            }

                            // Rewriting a URL is also the point where the id cookie is issued, if
                            // the request needs one and none has been set yet.
                            setUpSessionCookie();
                        }
                    }
                    break;
                default:
                    ;
            }
        }

        return result;
    }

//  ------------------------------------------------------------------ 
//
//  Name:       encodeRedirectUrl    
//
//  Purpose:    encode the redirect URL 
//
//  Parameters:
//      IN      url     url to encode
//
//  Return:     new url  
//              
//  ------------------------------------------------------------------ 

    public String encodeRedirectUrl(
        String url
        )
    {
        String         result = null;
        
        // The same gate as encodeUrl applies: no session, or an id not from the URL, returns the
        // input unchanged.
        if (m_req.getSession(false)==null || ! m_req.isRequestedSessionIdFromUrl() )
        {
            // no session, use simple mechanism
        
            result = url;
        }
        else
        {
		    switch( m_req.getSessionSupportMode() )
	        {
                case HttpServletRequestSession.RM_SERVER_SIDE:
                    // Server mode hands every URL to the container's redirect encoder, including
                    // an empty one.
                    result = m_res.encodeRedirectURL( url );
                    break;
                case HttpServletRequestSession.RM_CLIENT_SIDE:
                    {
		                // client side session support mode.
		                // use session id from url (client maintained)
                    
                        String 
                            sSessionId = m_req.getRequestedSessionId();
                        
                        if( sSessionId == null )
                        {
                            /* get original url */
                            result = url;
                        }
                        else
                        {
                            String
                                sSessionParam = HttpServletRequestSession.sSessionIdParamName + "=" + sSessionId;
                            
                            int assignedUid_pos = url.indexOf("?");
                            
                            if(assignedUid_pos >= 0) /* url has a query string, insert the parameter first */
                            {
                                // Redirects use the same parameter placement as encodeUrl:
                                // "b.jsp?y=2" with id "abc" becomes "b.jsp?SessionID=abc&y=2"
                                // under the default name.
                                result = url.substring(0,assignedUid_pos+1) + sSessionParam;
                                
                                if(assignedUid_pos+1 < url.length())
                                {
                                    result = result + "&" + url.substring(assignedUid_pos+1);
                                }
                            }
                            else
                            {
                                int fragment_pos = url.indexOf("#");
                                if(fragment_pos < 0)
                                {
                                    fragment_pos = url.length();
                                }
                                /* the parameter goes ahead of any fragment */
                                result = url.substring(0,fragment_pos) + "?" + sSessionParam + url.substring(fragment_pos);
                            }

                            // As in encodeUrl, the cookie is set up only after a client-side
                            // rewrite that found a non-null id.
                            setUpSessionCookie();
                        }
                        break;
                    }
                default:
                    ;
            }
        }

        return result;
    }
    
	//  ------------------------------------------------------------------ 
	//
	//  Name:       setUpSessionCookie    
	//
	//  Purpose:    set up session cookie
	//
	//  Parameters: none
	//
	//  Return:     none
	//              
	//  ------------------------------------------------------------------ 

    public void
    setUpSessionCookie()
    {
        // The cookie is added only once per response, and only when the request reports that both
        // origin flags are set, meaning a client-side id that the client did not send.
        if (!m_bIsSessionIDCookieSet && m_req.needToSetSessionCookie())
        {
            Cookie se_cookie = new Cookie( 
                HttpServletRequestSession.sSessionIdParamName, 
                m_req.getRequestedSessionId() 
                );
			
	        // Under the servlet Cookie API a negative max age makes the cookie last only for the
	        // browser session and not be stored persistently.
	        se_cookie.setMaxAge(-1);
            m_res.addCookie( se_cookie );
            // Recording the cookie here keeps later encodeUrl or encodeRedirectUrl calls on this
            // response from adding a duplicate.
            m_bIsSessionIDCookieSet = true;
        }
        
    }
}
