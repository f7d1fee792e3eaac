/*
 * SQLJ connection context whose instances all share one static ProfileGroup, so profile keys and
 * profiles belong to the class rather than to each connection. Each constructor hands that group
 * to ConnectionContextImpl together with a connection, a URL with credentials or properties, or
 * another context. A process-wide default context is built lazily from the runtime's default
 * connection and can be replaced through setDefaultContext.
 */
package com.ibm.qmf.qmflib.qm8_pkg;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.ref.ConnectionContextImpl;
import sqlj.runtime.ref.ProfileGroup;

class RQWIS_Conn_Context extends ConnectionContextImpl implements ConnectionContext {
	private static final String COPYRIGHT = "Licensed Materials - Property of Acme Widgets LLC\n5625-DB2\n5724-E86\n(c) Copyright Acme Widgets LLC 1999, 2004  All Rights Reserved.\n(c) Copyright Globex Systems LLC 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Widgets LLC.";
	private static Map m_typeMap;
	private static final ProfileGroup profiles = new ProfileGroup();
	private static RQWIS_Conn_Context defaultContext = null;

	public RQWIS_Conn_Context(Connection connection) throws SQLException {
		super(profiles, connection);
	}

	public RQWIS_Conn_Context(String s, String s1, String s2, boolean flag) throws SQLException {
		super(profiles, s, s1, s2, flag);
	}

	public RQWIS_Conn_Context(String url, Properties info, boolean flag) throws SQLException {
		super(profiles, url, info, flag);
	}

	public RQWIS_Conn_Context(String url, boolean isSQLJCustomizer) throws SQLException {
		super(profiles, url, isSQLJCustomizer);
	}

	public RQWIS_Conn_Context(ConnectionContext connectionContext) throws SQLException {
		super(profiles, connectionContext);
	}

	/**
	 * Returns null when the runtime has no default connection or building the context throws; the
	 * SQLException is dropped, and because defaultContext stays null the next call tries again.
	 */
	public static RQWIS_Conn_Context getDefaultContext() {
		if(defaultContext == null) {
			Connection connection = RuntimeContext.getRuntime().getDefaultConnection();
			if(connection != null) {
				try {
					defaultContext = new RQWIS_Conn_Context(connection);
				} catch(SQLException _ex) { }
			}
		}
		return defaultContext;
	}

	/**
	 * Passing null makes the next getDefaultContext call rebuild the context from the runtime
	 * default connection.
	 */
	public static void setDefaultContext(RQWIS_Conn_Context newDefaultContext)
	{
		defaultContext = newDefaultContext;
	}

	/**
	 * Static, so a key obtained here is valid for every instance sharing the profile group;
	 * RQWIS_Package_SJProfileKeys obtains its key this way.
	 */
	public static Object getProfileKey(Loader loader, String className) throws SQLException
	{
		return profiles.getProfileKey(loader, className);
	}
	
	public static Profile getProfile(Object key)
	{
		return profiles.getProfile(key);
	}

	public Map getTypeMap()
	{
		return m_typeMap;
	}

}
