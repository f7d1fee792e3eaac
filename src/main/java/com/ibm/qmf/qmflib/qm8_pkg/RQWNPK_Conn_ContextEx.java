/*
 * Extends the RQWNPK connection context so that a profile supplied at construction overrides the
 * normal per-key profile lookup. The profile can be null, which leaves the normal lookup in place.
 */
package com.ibm.qmf.qmflib.qm8_pkg;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.profile.ConnectedProfile;

class RQWNPK_Conn_ContextEx extends RQWNPK_Conn_Context
{
    RQWNPK_Conn_ContextEx(Connection conn, ConnectedProfile profile) throws SQLException
    {
        super(conn);
        // The profile may be null; then lookups fall back to the superclass.
        m_connectedProfile = profile;
    }

   public ConnectedProfile getConnectedProfile(Object profileKey) throws SQLException
   {
       // Whenever a profile was supplied, the key is ignored, so everything run through this
       // context uses that one profile. Otherwise the lookup goes to the superclass by key.
       if(m_connectedProfile != null)
           return m_connectedProfile;
       return super.getConnectedProfile(profileKey);
    }
       
    private ConnectedProfile m_connectedProfile = null;
    private final static String COPYRIGHT =
    "Licensed Materials - Property of Contoso\n" +
    "5625-DB2\n" +
    "5724-E86\n" +
    "(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
    "(c) Copyright Fabrikam LLC 1999 - 2004" +
    "  All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, " +
    "duplication or \n" +
    "disclosure restricted by GSA ADP Schedule " +
    "Contract with Contoso Ltd.";
}
