/*
 * Connection context carrying one fixed ConnectedProfile supplied at construction.
 * getConnectedProfile returns that profile for every key whenever it is non-null, and only
 * otherwise asks the superclass to resolve the key.
 */
package com.ibm.qmf.qmflib.qm8_pkg;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.profile.ConnectedProfile;

class RQWIS_Conn_ContextEx extends RQWIS_Conn_Context {
	private static final String COPYRIGHT = "Licensed Materials - Property of Acme Widgets LLC\n5625-DB2\n5724-E86\n(c) Copyright Acme Widgets LLC 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Systems LLC 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Widgets LLC.";
	private ConnectedProfile m_connectedProfile;

	RQWIS_Conn_ContextEx(Connection connection, ConnectedProfile cp) throws SQLException
	{
		super(connection);
		m_connectedProfile = null;
		m_connectedProfile = cp;
	}

	/**
	 * While a profile was supplied, the profileKey argument has no effect on the result.
	 */
	public ConnectedProfile getConnectedProfile(Object profileKey) throws SQLException {
		if(m_connectedProfile != null)
		{
		return m_connectedProfile;
		} else
		{
		return super.getConnectedProfile(profileKey);
		}
	}
}
