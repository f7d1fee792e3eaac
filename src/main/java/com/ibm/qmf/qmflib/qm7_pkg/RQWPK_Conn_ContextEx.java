/*
 * Wraps a JDBC connection in a connection context that hands back one ConnectedProfile given at
 * construction for profile lookups. A statement therefore runs against that profile rather than
 * one resolved from a key.
 */
package com.ibm.qmf.qmflib.qm7_pkg;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.profile.ConnectedProfile;

class RQWPK_Conn_ContextEx extends RQWPK_Conn_Context
{
	private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme Labs\n5625-DB2\n5724-E86\n(c) Copyright Acme Labs 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Group 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Labs.";

	private ConnectedProfile m_connectedProfile = null;
	
	RQWPK_Conn_ContextEx(Connection connection, ConnectedProfile connectedProfile) throws SQLException
	{
		super(connection);
		m_connectedProfile = connectedProfile;
	}

	public ConnectedProfile getConnectedProfile(Object key) throws SQLException 
	{
		// The key is disregarded when a profile was given; with a null profile, the inherited
		// key-based lookup applies.
		if (m_connectedProfile != null)
			return m_connectedProfile;
		return super.getConnectedProfile(key);
	}

}
