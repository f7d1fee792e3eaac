/*
 * SQLJ connection context whose every instance shares one static ProfileGroup, which each
 * constructor passes to ConnectionContextImpl along with a JDBC connection, a URL with or without
 * credentials or properties, or another context. A static default context is built on first
 * request from the runtime's default connection, or set directly. The static getProfileKey and
 * getProfile delegate to the same group, so a key obtained through them identifies a profile for
 * any instance.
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

class RQWD8D_Conn_Context extends ConnectionContextImpl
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
 * Stays null until setDefaultContext stores one or getDefaultContext builds one; shared by all
 * callers in the class loader.
 */
private static RQWD8D_Conn_Context defaultContext = null;

/**
 * Single group shared by all instances; getProfileKey and getProfile consult it.
 */
private static final ProfileGroup profiles = new ProfileGroup();

public RQWD8D_Conn_Context(Connection conn) throws SQLException {
    super(profiles, conn);
}
public RQWD8D_Conn_Context(String url, String user, String password, boolean autocommit) throws SQLException {
    super(profiles, url, user, password, autocommit);
}
public RQWD8D_Conn_Context(String url, Properties info, boolean autocommit) throws SQLException {
    super(profiles, url, info, autocommit);
}
public RQWD8D_Conn_Context(String url, boolean autocommit) throws SQLException {
    super(profiles, url, autocommit);
}
public RQWD8D_Conn_Context(ConnectionContext ctx) throws SQLException {
    super(profiles, ctx);
}

static public RQWD8D_Conn_Context getDefaultContext() {
    // Built only while unset, so later calls return the cached context even if the runtime's
    // default connection changes.
    if (defaultContext == null) {
	Connection defaultConnection = RuntimeContext.getRuntime().getDefaultConnection();
	if (defaultConnection != null) {
	    // A failed construction is swallowed, so the method returns null and the next call tries
	    // again; it also returns null when the runtime has no default connection.
	    try {
		defaultContext = new RQWD8D_Conn_Context(defaultConnection);
	    }
	    catch (SQLException ex) {}
	}
    }
    return defaultContext;
}

/**
 * Passing null clears the cache, so the next getDefaultContext rebuilds from the runtime's default
 * connection.
 */
static public void setDefaultContext(RQWD8D_Conn_Context ctx) {
	defaultContext = ctx;
}

static public Object getProfileKey(Loader loader, String name) throws SQLException {
    return profiles.getProfileKey(loader, name);
}
static public Profile getProfile(Object _key) {
    return profiles.getProfile(_key);
}
    

}
