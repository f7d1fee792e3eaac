/*
 * Ties SQLJ connection contexts to a single static ProfileGroup and manages a default context that
 * is created on demand and can be overwritten. All five constructors pass that group to
 * ConnectionContextImpl. getProfileKey and getProfile read the same group, so keys resolved by the
 * profile-keys class match what each context instance uses.
 */
package com.ibm.qmf.qmflib.qm7_pkg;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.ref.ConnectionContextImpl;
import sqlj.runtime.ref.ProfileGroup;

class RQWNPK_Conn_Context extends ConnectionContextImpl implements ConnectionContext
{
	private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme Labs\n5625-DB2\n5724-E86\n(c) Copyright Acme Labs 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Group 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Labs.";
	/**
	 * Remains null until getDefaultContext wraps a runtime default connection, or until
	 * setDefaultContext stores a context.
	 */
	private static RQWNPK_Conn_Context defaultContext = null;

	private static final ProfileGroup profiles = new ProfileGroup();

	public RQWNPK_Conn_Context(Connection connection) throws SQLException
	{
		super(profiles, connection);
	}

	public RQWNPK_Conn_Context(String url, String user, String password, boolean forCheckout) throws SQLException
	{
		super(profiles, url, user, password, forCheckout);
	}

	public RQWNPK_Conn_Context(String url, Properties propertyList, boolean forCheckout) throws SQLException
	{
		super(profiles, url, propertyList, forCheckout);
	}

	public RQWNPK_Conn_Context(String url, boolean forCheckout) throws SQLException
	{
		super(profiles, url, forCheckout);
	}

	public RQWNPK_Conn_Context(ConnectionContext chained) throws SQLException
	{
		super(profiles, chained);
	}

	public static RQWNPK_Conn_Context getDefaultContext()
	{
		// While the field is null every call tries again. If there is no runtime default
		// connection, or if construction throws SQLException, the exception is swallowed and null
		// is returned.
		if (defaultContext == null)
		{
			Connection conn = RuntimeContext.getRuntime().getDefaultConnection();
			if (conn != null)
			{
				try
				{
					defaultContext = new RQWNPK_Conn_Context(conn);
				}
				catch (SQLException exc)
				{
				}
			}
		}
		return defaultContext;
	}

	public static void setDefaultContext(RQWNPK_Conn_Context ctx)
	{
		// Storing null causes the next getDefaultContext call to rebuild the context from the
		// runtime default connection.
		defaultContext = ctx;
	}

	public static Object getProfileKey(Loader loader, String className) throws SQLException
	{
		return profiles.getProfileKey(loader, className);
	}

	public static Profile getProfile(Object key)
	{
		return profiles.getProfile(key);
	}
}
