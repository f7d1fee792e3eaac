/*
 * Wraps a JDBC connection in an RQWSID_Conn_Context and lets the creator pin the connected profile
 * that getConnectedProfile returns. If no profile is pinned, the superclass lookup is used
 * instead.
 */
package com.ibm.qmf.qmflib.qm7_pkg;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.profile.ConnectedProfile;

/*package*/
class RQWSID_Conn_ContextEx extends RQWSID_Conn_Context {
	private final static String	COPYRIGHT_NOTICE =
		"Licensed Materials - Property of ExampleCo"		+'\n'+
		"5625-DB2"									+'\n'+
		"5724-E86"									+'\n'+
		"(c) Copyright ExampleCo 1999, 2004 "
													+" All Rights Reserved."	+'\n'+
		"(c) Copyright SampleSoft 1999 - 2004  All Rights Reserved. "
													+'\n'+
		"US Government Users Restricted Rights - Use, duplication or "			+'\n'+
		"disclosure restricted by GSA ADP Schedule Contract with ExampleCo.";

	/**
	 * Assigned only by the constructor; null means fall back to the superclass.
	 */
	private ConnectedProfile m_connectedProfile = null;
	RQWSID_Conn_ContextEx( Connection cont, ConnectedProfile connProf ) throws SQLException {
		super( cont );
		m_connectedProfile = connProf;
	}
	/**
	 * When a profile is pinned, it is returned as is and con is not consulted.
	 */
	public ConnectedProfile getConnectedProfile( Object con ) throws SQLException {
		if ( m_connectedProfile != null )
			return m_connectedProfile;
		else
			return super.getConnectedProfile( con );
	}
}
