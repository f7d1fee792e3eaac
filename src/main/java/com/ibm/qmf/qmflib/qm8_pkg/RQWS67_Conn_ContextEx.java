/*
 * Extends the RQWS67 context so that it can be created with a JDBC connection plus one prepared
 * connected profile. That profile then answers profile lookups in place of the parent's key-based
 * resolution.
 */
package com.ibm.qmf.qmflib.qm8_pkg;

import java.sql.Connection;
import java.sql.SQLException;

class RQWS67_Conn_ContextEx extends RQWS67_Conn_Context
{
    private static final String LICENSE_NOTICE = 
           "Licensed Materials - Property of Acme Systems\n" +
           "5625-DB2\n" +
           "5724-E86\n" +
           "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n" +
           "(c) Copyright Northwind Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
           "US Government Users Restricted Rights - Use, duplication or \n" +
           "disclosure restricted by GSA ADP Schedule Contract with Acme Systems."; 

     

    /**
     * When null, no override applies and the parent resolves each key.
     */
    private sqlj.runtime.profile.ConnectedProfile m_connectedProfile = null;
    
    RQWS67_Conn_ContextEx(Connection con,
                                               sqlj.runtime.profile.ConnectedProfile connProf)
        throws SQLException
    {
        super(con);
        m_connectedProfile = connProf;
    }

    public sqlj.runtime.profile.ConnectedProfile 
        getConnectedProfile(java.lang.Object pKey) throws SQLException
    {
        // If a profile was supplied it is returned for any pKey, so the key is ignored; otherwise
        // the parent looks the key up.
        if(m_connectedProfile != null)
            return m_connectedProfile;
        else
            return super.getConnectedProfile(pKey);
    }
}
