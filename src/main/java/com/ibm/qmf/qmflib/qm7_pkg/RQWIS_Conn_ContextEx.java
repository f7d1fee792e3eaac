/*
 * Connection context that can be pinned to one ConnectedProfile. When built with a non-null
 * profile, getConnectedProfile returns that profile for every key, ignoring profileKey. Only when
 * built with null does the lookup fall back to the inherited per-key resolution over the shared
 * profile group.
 */
package com.ibm.qmf.qmflib.qm7_pkg;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.profile.ConnectedProfile;

class RQWIS_Conn_ContextEx extends RQWIS_Conn_Context
{
  private static final String LICENSE_NOTICE = new StringBuffer().append("Licensed Materials - Property of Acme Systems\n").append("5625-DB2\n").append("5724-E86\n").append("(c) Copyright Acme Systems Co. 1999, 2004  All Rights Reserved.\n").append("(c) Copyright Northwind Labs Ltd. 1999 - 2004  All Rights Reserved. \n").append("US Government Users Restricted Rights - Use, duplication or \n").append("disclosure restricted by GSA ADP Schedule Contract with Acme Systems Co.")
			.toString();
  private ConnectedProfile m_connectedProfile = null;

  RQWIS_Conn_ContextEx(Connection con, ConnectedProfile connectedProfile)
    throws SQLException
  {
    super(con);
    m_connectedProfile = connectedProfile;
  }

  public ConnectedProfile getConnectedProfile(Object profileKey)
    throws SQLException
  {
    if (m_connectedProfile != null) {
      return m_connectedProfile;
    }
    return super.getConnectedProfile(profileKey);
  }
}
