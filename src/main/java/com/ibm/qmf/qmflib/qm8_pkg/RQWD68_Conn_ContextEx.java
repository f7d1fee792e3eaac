/*
 * Connection context that can pin one ConnectedProfile. When it is built with a non-null profile,
 * getConnectedProfile returns that profile for every key. Otherwise the lookup falls through to
 * the per-key behaviour inherited from RQWD68_Conn_Context.
 */
package com.ibm.qmf.qmflib.qm8_pkg;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.profile.ConnectedProfile;

class RQWD68_Conn_ContextEx extends RQWD68_Conn_Context {

    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    RQWD68_Conn_ContextEx(Connection con, ConnectedProfile connProfile)
            throws SQLException {
        super(con);
        m_connectedProfile = null;
        m_connectedProfile = connProfile;
    }

    /**
     * The key is ignored while a profile is pinned, so every statement on this context uses the
     * same connected profile.
     */
    public ConnectedProfile getConnectedProfile(Object key) throws SQLException {
        if (m_connectedProfile != null)
            return m_connectedProfile;
        else
            return super.getConnectedProfile(key);
    }

    /**
     * Set once in the constructor; null means no profile is pinned.
     */
    private ConnectedProfile m_connectedProfile;
}
