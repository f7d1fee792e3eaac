/*
 * Defines an SQLJ connection context whose instances all share one static ProfileGroup, so every
 * context of this class resolves the same registered profiles. Each constructor passes its
 * connection source to ConnectionContextImpl together with that group; the source may be a
 * Connection, a URL with credentials or properties, or another context. A static default context
 * is built lazily from the SQLJ runtime's default connection, and setDefaultContext can replace
 * it.
 */
package com.ibm.qmf.qmflib.qm7_pkg;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ref.ConnectionContextImpl;
import sqlj.runtime.ref.ProfileGroup;

class RQWSID_Conn_Context
	extends ConnectionContextImpl implements ConnectionContext {
		
	private final static String		COPYRIGHT_NOTICE = 
											"Licensed Materials - Property of ExampleCo"		+'\n'+
											"5625-DB2"									+'\n'+
											"5724-E86"									+'\n'+ 
											"(c) Copyright ExampleCo 1999, 2004 "					
																						+" All Rights Reserved."	+'\n'+
											"(c) Copyright SampleSoft 1999 - 2004  All Rights Reserved. "	+'\n'+
											"US Government Users Restricted Rights - Use, duplication or "				+'\n'+
											"disclosure restricted by GSA ADP Schedule Contract with ExampleCo.";

	/**
	 * Shared process-wide; null until getDefaultContext builds it or setDefaultContext assigns it.
	 */
	private static RQWSID_Conn_Context	defaultContext = null;
	
	private final static ProfileGroup	profiles = new ProfileGroup();

		
	public RQWSID_Conn_Context(java.sql.Connection connection)
		throws java.sql.SQLException {
		
		super(profiles, connection);
	}
		
	
	public RQWSID_Conn_Context(java.lang.String url,java.lang.String user,java.lang.String password, boolean autoCommit)
		throws java.sql.SQLException {
		
		super(profiles, url, user, password, autoCommit);
	}
		
	
	public RQWSID_Conn_Context(java.lang.String url,java.util.Properties info, boolean autoCommit)
		throws java.sql.SQLException {
		
		super(profiles, url, info, autoCommit);
	}
		
	
	public RQWSID_Conn_Context(java.lang.String url, boolean autoCommit)
		throws java.sql.SQLException {
		
		super(profiles, url, autoCommit);
	}
		
	
	public RQWSID_Conn_Context(sqlj.runtime.ConnectionContext other)
		throws java.sql.SQLException {
		
		super(profiles, other);
	}
		
	
	/**
	 * Returns null if the runtime has no default connection or the constructor throws, since the
	 * SQLException is swallowed. The cache then stays null, so a later call tries again.
	 */
	public static RQWSID_Conn_Context getDefaultContext()
	{
		if (defaultContext == null)
		{
			java.sql.Connection con = sqlj.runtime.RuntimeContext.getRuntime().getDefaultConnection ();
			if (con != null)
			{
				try 
				{
					defaultContext = new RQWSID_Conn_Context (con);
				} 
				catch (java.sql.SQLException e) 
				{
				}
			}
		}
		return defaultContext;
	}
		
	
	/**
	 * Passing null clears the cache, so the next getDefaultContext rebuilds it from the runtime
	 * default connection.
	 */
	public static void setDefaultContext (RQWSID_Conn_Context ctx)
	{
		defaultContext = ctx;
	}
		
	
	/**
	 * Delegates to the shared group, so a key obtained here resolves through getProfile on that
	 * same group.
	 */
	public static java.lang.Object getProfileKey(sqlj.runtime.profile.Loader loader, java.lang.String resourceName)
		throws java.sql.SQLException
	{
		
		return profiles.getProfileKey(loader, resourceName);
	}
		
	
	public static sqlj.runtime.profile.Profile getProfile(java.lang.Object profileKey)
	{
		return profiles.getProfile(profileKey);
	}
	
}
