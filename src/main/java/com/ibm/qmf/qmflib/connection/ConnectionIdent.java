package com.ibm.qmf.qmflib.connection;

/**
 * Name        : ConnectionIdent
 * Description : This “ConnectionIdent” class is an entity, which “identifies”
 *               a database connection. It wraps 3 data items – connection URL, 
 *               user login and password. A pair of Connection Id and DBMS Type 
 *               populate Connection Descriptor object.
 */
public class ConnectionIdent {
	
    private String m_strUrl;
	private String m_strLogin;
	private String m_strPassword;

	/**
	 * The fields are given empty values first, but setIdentInfo then overwrites them with the
	 * arguments, which may be null.
	 */
	ConnectionIdent(String strUrl, String strLogin, String strPassword) {
		m_strUrl = "";
		m_strLogin = "";
		m_strPassword = "";
        setIdentInfo( strUrl, strLogin, strPassword);
	}

	private void setIdentInfo(String strUrl, String strLogin, String strPassword) {
		m_strUrl = strUrl;
		m_strLogin = strLogin;
		m_strPassword = strPassword;
	}

    public String getUrl() {
        return m_strUrl;
    }
    
	public String getLogin() {
		return m_strLogin;
	}

	public String getPassword() {
		return m_strPassword;
	}
	
    /**
     * All three fields must match, compared as strings, so a null field throws
     * NullPointerException.
     */
    public boolean equals(Object objOther) {
    	boolean bRet = false;
    	
    	if (objOther instanceof ConnectionIdent) { 
    		ConnectionIdent ci = (ConnectionIdent)objOther;
    		
    		if (m_strUrl.equals(ci.m_strUrl) && 
    			m_strLogin.equals(ci.m_strLogin) &&
    			m_strPassword.equals(ci.m_strPassword)) {

    			bRet = true;
    		}
    	}
    	return bRet;
    }
    
    /**
     * The hash is taken over the joined strings, which keeps it consistent with equals. A null
     * field appends the text "null".
     */
    public int hashCode() {
    	return ( (new StringBuffer()).append(m_strUrl).append(m_strLogin).append(m_strPassword).toString()).hashCode();
    }
}
