/*
 * Identifies one logon by server name and login, for use where equality and hashing matter. The
 * hash code is computed once in the constructor from the two strings joined, and equals compares
 * both fields. The fields cannot change afterwards, so the stored hash stays consistent with
 * equals.
 */
package com.ibm.qmf.qmflib;

class UserLogon
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Co. 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Co.";

    private String m_strServerName;
    
    private String m_strLogin;

    private int m_iHashCode;
    

    UserLogon(String strServerName,
              String strLogin) 
    {
        setIdentInfo(strServerName,
                     strLogin);
    }

    private void setIdentInfo(String strServerName, String strLogin) {
        m_strServerName = strServerName;
        
        m_strLogin = strLogin;
        
        // Joining without a separator means "ab" + "c" and "a" + "bc" share a hash code; equals
        // still tells them apart because it compares each field separately.
        StringBuffer identInfo = new StringBuffer().append(m_strServerName);
              
        identInfo.append(m_strLogin);
    
        m_iHashCode = identInfo.toString().hashCode();
    }

    public String getServerName() {
        return m_strServerName;
    }
      
    public String getLogin() {
        return m_strLogin;    
    }
    
    public boolean equals(Object other) {
        //coerces other to type UserLogon
        if(!(other instanceof UserLogon))
            return false;

        UserLogon userLogon = (UserLogon) other;
    
        // Both fields of this object must be non-null, since String.equals is called on them. A
        // different server name or login on either side makes the objects unequal.
        if(m_strServerName.equals(userLogon.m_strServerName) &&
           m_strLogin.equals(userLogon.m_strLogin))
            return true;
        else
            return false;
        
    }

    public int hashCode() {
        return m_iHashCode;
    }
}
