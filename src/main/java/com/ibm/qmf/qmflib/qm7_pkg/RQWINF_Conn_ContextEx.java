/*
 * Connection context that can hold one ConnectedProfile supplied at construction. If that profile
 * is non-null, getConnectedProfile returns it for any key; if it is null, lookup passes to the
 * parent context using the given key.
 */
package com.ibm.qmf.qmflib.qm7_pkg;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.profile.ConnectedProfile;

class RQWINF_Conn_ContextEx extends RQWINF_Conn_Context {

private static final String LICENSE_NOTICE = 
"Licensed Materials - Property of Acme Systems\n"+
"5625-DB2\n"+
"5724-E86\n"+
"(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"+
"(c) Copyright Northwind Labs Ltd. 1999 - 2004  All Rights Reserved. \n"+
"US Government Users Restricted Rights - Use, duplication or \n"+
"disclosure restricted by GSA ADP Schedule Contract with Acme Systems." ;

	private ConnectedProfile m_connectedProfile = null;

	RQWINF_Conn_ContextEx(Connection conn, ConnectedProfile connectedProfile) throws SQLException {
		super(conn);
		m_connectedProfile = connectedProfile;
	}

/**
 * While a profile is held the key is not consulted, so all statements on this context share that
 * one profile.
 */
public ConnectedProfile getConnectedProfile(Object profileKey) throws SQLException {
	if (m_connectedProfile != null) {
		return m_connectedProfile;
	}
	return super.getConnectedProfile(profileKey);
}
}
