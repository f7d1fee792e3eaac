/*
 * Connection context that can carry one ConnectedProfile given at construction. When that profile
 * is non-null, getConnectedProfile returns it for every key; when it is null, the lookup falls
 * back to the parent context's handling of the key.
 */
package com.ibm.qmf.qmflib.qm7_pkg;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.profile.ConnectedProfile;

class RQWD8D_Conn_ContextEx extends RQWD8D_Conn_Context {

private static final String LICENSE_NOTICE = 
"Licensed Materials - Property of Acme Systems\n"+
"5625-DB2\n"+
"5724-E86\n"+
"(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"+
"(c) Copyright Northwind Labs Ltd. 1999 - 2004  All Rights Reserved. \n"+
"US Government Users Restricted Rights - Use, duplication or \n"+
"disclosure restricted by GSA ADP Schedule Contract with Acme Systems." ;

	private ConnectedProfile m_connectedProfile = null;

	RQWD8D_Conn_ContextEx(Connection conn, ConnectedProfile connectedProfile) throws SQLException {
		super(conn);
		m_connectedProfile = connectedProfile;
	}

/**
 * The key is ignored while a profile is held, so every statement on this context uses that single
 * profile.
 */
public ConnectedProfile getConnectedProfile(Object profileKey) throws SQLException {
	if (m_connectedProfile != null) {
		return m_connectedProfile;
	}
	return super.getConnectedProfile(profileKey);
}
}
