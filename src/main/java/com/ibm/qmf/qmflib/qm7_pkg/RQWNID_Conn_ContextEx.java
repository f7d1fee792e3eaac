/*
 * Wraps a JDBC connection in a connection context that answers profile lookups with one
 * ConnectedProfile fixed at construction. A statement can then run against a profile it was given
 * rather than one resolved by key.
 */
package com.ibm.qmf.qmflib.qm7_pkg;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.profile.ConnectedProfile;

class RQWNID_Conn_ContextEx extends RQWNID_Conn_Context
{
	private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme Labs\n5625-DB2\n5724-E86\n(c) Copyright Acme Labs 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Group 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Labs.";

	private ConnectedProfile m_connectedProfile = null;
	
	RQWNID_Conn_ContextEx(Connection connection, ConnectedProfile connectedProfile) throws SQLException
	{
		super(connection);
		m_connectedProfile = connectedProfile;
	}

	public ConnectedProfile getConnectedProfile(Object key) throws SQLException 
	{
		// The key is ignored when a profile was supplied; if the profile is null, lookup falls
		// back to the inherited key-based one.
		if (m_connectedProfile != null)
			return m_connectedProfile;
		return super.getConnectedProfile(key);
	}

}
