/*
 * Extends RQWD45_Conn_Context so that one ConnectedProfile can be pinned to a context. When the
 * constructor receives a non-null profile, getConnectedProfile returns it for every key; otherwise
 * lookup is left to the parent class.
 */
package com.ibm.qmf.qmflib.qm7_pkg;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.profile.ConnectedProfile;

class RQWD45_Conn_ContextEx extends RQWD45_Conn_Context
{
    private static final String copyright =
                      "Licensed Materials - Property of Northwind Labs\n"
                      + "5625-DB2\n"
                      + "5724-E86\n"
                      + "(c) Copyright Northwind Labs 1999, 2004  All Rights Reserved.\n"
                      + "(c) Copyright Contoso Systems Ltd. 1999 - 2004  All Rights Reserved. \n"
                      + "US Government Users Restricted Rights - Use, duplication or \n"
                      + "disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";
    /**
     * Set once in the constructor, after the parent has been built on the connection.
     */
    private ConnectedProfile m_connectedProfile = null;
    
    RQWD45_Conn_ContextEx(Connection connection, ConnectedProfile cp)
        throws SQLException
    {
        super(connection);
        m_connectedProfile = cp;
    }
    
    public ConnectedProfile getConnectedProfile(Object profileKey)
        throws SQLException
    {
        ConnectedProfile cp = null;
        // The key is ignored whenever a profile was pinned. A null one falls back to the normal
        // per-key lookup.
        if (m_connectedProfile != null) {
            cp = m_connectedProfile;
        }
        else {
            cp = super.getConnectedProfile(profileKey);
        }
        return cp;
    }
}
