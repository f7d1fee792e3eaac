/*
 * Binds SQLJ connection contexts to one class-wide ProfileGroup and keeps a default context that
 * is created lazily and can be replaced. Every constructor hands the shared group to
 * ConnectionContextImpl. The static key and profile lookups go through that same group, so the
 * profile-keys class and each context instance see one registry.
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

class RQWNID_Conn_Context extends ConnectionContextImpl implements ConnectionContext
{
	private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme Labs\n5625-DB2\n5724-E86\n(c) Copyright Acme Labs 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Group 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Labs.";
	/**
	 * Stays null until getDefaultContext finds a runtime default connection, or until a caller
	 * stores a context with setDefaultContext.
	 */
	private static RQWNID_Conn_Context defaultContext = null;

	private static final ProfileGroup profiles = new ProfileGroup();

	public RQWNID_Conn_Context(Connection connection) throws SQLException
	{
		super(profiles, connection);
	}

	public RQWNID_Conn_Context(String url, String user, String password, boolean forCheckout) throws SQLException
	{
		super(profiles, url, user, password, forCheckout);
	}

	public RQWNID_Conn_Context(String url, Properties propertyList, boolean forCheckout) throws SQLException
	{
		super(profiles, url, propertyList, forCheckout);
	}

	public RQWNID_Conn_Context(String url, boolean forCheckout) throws SQLException
	{
		super(profiles, url, forCheckout);
	}

	public RQWNID_Conn_Context(ConnectionContext chained) throws SQLException
	{
		super(profiles, chained);
	}

	public static RQWNID_Conn_Context getDefaultContext()
	{
		// Each call retries while the field is null. If the runtime has no default connection, or
		// wrapping it throws SQLException, nothing is stored and null is returned.
		if (defaultContext == null)
		{
			Connection conn = RuntimeContext.getRuntime().getDefaultConnection();
			if (conn != null)
			{
				try
				{
					defaultContext = new RQWNID_Conn_Context(conn);
				}
				catch (SQLException exc)
				{
				}
			}
		}
		return defaultContext;
	}

	public static void setDefaultContext(RQWNID_Conn_Context ctx)
	{
		// Passing null makes the next getDefaultContext call build a context from the runtime
		// default connection again.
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
