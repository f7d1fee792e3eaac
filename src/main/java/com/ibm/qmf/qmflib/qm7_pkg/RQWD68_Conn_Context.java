/*
 * Defines an SQLJ connection context whose constructors each pass one class-wide ProfileGroup to
 * ConnectionContextImpl. Along with that group they pass a connection, connection settings or
 * another context, so all instances share the same profile group. The static getProfileKey and
 * getProfile methods work on that same group, which RQWD68_Package_SJProfileKeys uses to resolve
 * its key. A default context is either built lazily from the runtime's default connection or set
 * directly.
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

class RQWD68_Conn_Context extends ConnectionContextImpl implements ConnectionContext 
{

    private static final String copyright =
                "Licensed Materials - Property of Northwind Labs\n"
                + "5625-DB2\n"
                + "5724-E86\n"
                + "(c) Copyright Northwind Labs 1999, 2004  All Rights Reserved.\n"
                + "(c) Copyright Contoso Systems Ltd. 1999 - 2004  All Rights Reserved. \n"
                + "US Government Users Restricted Rights - Use, duplication or \n"
                + "disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";
    /**
     * Null until getDefaultContext succeeds or setDefaultContext supplies a value.
     */
    private static RQWD68_Conn_Context defaultContext = null;


    public RQWD68_Conn_Context(Connection connection)
        throws SQLException
    {
        super(profiles, connection);
    }

    /**
     * Opens a new connection from the URL and credentials with the given auto-commit setting,
     * rather than wrapping an existing one.
     */
    public RQWD68_Conn_Context(String url, String user, String password, boolean autoCommit)
        throws SQLException
    {
        super(profiles, url, user, password, autoCommit);
    }

    public RQWD68_Conn_Context(String url, Properties properties, boolean autoCommit)
        throws SQLException
    {
        super(profiles, url, properties, autoCommit);
    }

    public RQWD68_Conn_Context(String url, boolean autoCommit)
        throws SQLException
    {
        super(profiles, url, autoCommit);
    }

    /**
     * Builds on the connection already held by the given context instead of opening another.
     */
    public RQWD68_Conn_Context(ConnectionContext context)
        throws SQLException
    {
        super(profiles, context);
    }

    /**
     * If the runtime has no default connection, or the constructor throws SQLException, null is
     * returned and the field stays null, so the next call tries again. Once the field is set, the
     * same context is returned without further checks.
     */
    public static RQWD68_Conn_Context getDefaultContext()
    {
        if(defaultContext == null)
        {
            Connection connection = RuntimeContext.getRuntime().getDefaultConnection();
            if(connection != null)
                try
                {
                    defaultContext = new RQWD68_Conn_Context(connection);
                }
                catch(SQLException sqlexception) { }
        }
        return defaultContext;
    }

    /**
     * Passing null here makes the next getDefaultContext call rebuild the context from the
     * runtime's default connection.
     */
    public static void setDefaultContext(RQWD68_Conn_Context defaultcontext)
    {
        defaultContext = defaultcontext;
    }

    
    public static Object getProfileKey(Loader loader, String s)
        throws SQLException
    {
        return profiles.getProfileKey(loader, s);
    }

    public static Profile getProfile(Object obj)
    {
        return profiles.getProfile(obj);
    }

    /**
     * Static initializers run in text order, so this field is set after defaultContext.
     * Constructors only run once class initialization has finished, so they see it non-null.
     */
    private static final ProfileGroup profiles = new ProfileGroup();
}
