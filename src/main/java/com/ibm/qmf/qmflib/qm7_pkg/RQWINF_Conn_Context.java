/*
 * SQLJ connection context whose every instance shares one static ProfileGroup, handed to
 * ConnectionContextImpl by each constructor together with a JDBC connection, a URL with or without
 * credentials or properties, or another context. A static default context is created on first
 * request from the runtime's default connection, or assigned directly. The static getProfileKey
 * and getProfile go through that same group, so their keys identify profiles for any instance.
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

class RQWINF_Conn_Context extends ConnectionContextImpl
                        implements ConnectionContext {

private static final String LICENSE_NOTICE = 
"Licensed Materials - Property of Acme Systems\n"+
"5625-DB2\n"+
"5724-E86\n"+
"(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"+
"(c) Copyright Northwind Labs Ltd. 1999 - 2004  All Rights Reserved. \n"+
"US Government Users Restricted Rights - Use, duplication or \n"+
"disclosure restricted by GSA ADP Schedule Contract with Acme Systems." ;

/**
 * Null until setDefaultContext assigns one or getDefaultContext creates one; shared by all callers
 * in the class loader.
 */
private static RQWINF_Conn_Context defaultContext = null;

/**
 * One group for all instances; getProfileKey and getProfile read from it.
 */
private static final ProfileGroup profiles = new ProfileGroup();

public RQWINF_Conn_Context(Connection conn) throws SQLException {
    super(profiles, conn);
}
public RQWINF_Conn_Context(String url, String user, String password, boolean autocommit) throws SQLException {
    super(profiles, url, user, password, autocommit);
}
public RQWINF_Conn_Context(String url, Properties info, boolean autocommit) throws SQLException {
    super(profiles, url, info, autocommit);
}
public RQWINF_Conn_Context(String url, boolean autocommit) throws SQLException {
    super(profiles, url, autocommit);
}
public RQWINF_Conn_Context(ConnectionContext ctx) throws SQLException {
    super(profiles, ctx);
}

static public RQWINF_Conn_Context getDefaultContext() {
    // Created only while unset; later calls keep returning the cached context.
    if (defaultContext == null) {
	Connection defaultConnection = RuntimeContext.getRuntime().getDefaultConnection();
	if (defaultConnection != null) {
	    // An SQLException is swallowed, leaving null to be returned and retried next time; null is
	    // also returned when the runtime has no default connection.
	    try {
		defaultContext = new RQWINF_Conn_Context(defaultConnection);
	    }
	    catch (SQLException ex) {}
	}
    }
    return defaultContext;
}

/**
 * Setting null makes the next getDefaultContext rebuild from the runtime's default connection.
 */
static public void setDefaultContext(RQWINF_Conn_Context ctx) {
	defaultContext = ctx;
}

static public Object getProfileKey(Loader loader, String name) throws SQLException {
    return profiles.getProfileKey(loader, name);
}
static public Profile getProfile(Object _key) {
    return profiles.getProfile(_key);
}
    

}
