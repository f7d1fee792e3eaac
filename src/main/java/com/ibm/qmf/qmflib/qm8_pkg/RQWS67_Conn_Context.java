/*
 * Wraps a JDBC connection, or one opened from a URL, as a SQLJ connection context based on
 * ConnectionContextImpl. All of its instances register against one static profile group. The
 * static getProfileKey and getProfile lookups use that same group, so the key that
 * RQWS67_Package_SJProfileKeys resolves matches what these contexts load. A process-wide default
 * context is created lazily from the runtime's default connection or can be set by callers.
 */
package com.ibm.qmf.qmflib.qm8_pkg;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.RuntimeContext;
import sqlj.runtime.ref.ConnectionContextImpl;
import sqlj.runtime.ref.ProfileGroup;

class RQWS67_Conn_Context extends ConnectionContextImpl
    implements sqlj.runtime.ConnectionContext
{
    private static final String LICENSE_NOTICE = 
           "Licensed Materials - Property of Acme Systems\n" +
           "5625-DB2\n" +
           "5724-E86\n" +
           "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n" +
           "(c) Copyright Northwind Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
           "US Government Users Restricted Rights - Use, duplication or \n" +
           "disclosure restricted by GSA ADP Schedule Contract with Acme Systems."; 

     

    /**
     * This field is private and static, and no code in this class assigns it, so getTypeMap always
     * yields null.
     */
    static private java.util.Map m_typeMap= null;
    
    /**
     * Passed by every constructor to the superclass, so each context of this class shares the
     * group that the two static lookup methods also read.
     */
    static private final ProfileGroup profiles = new ProfileGroup();
    
    /**
     * Null until getDefaultContext succeeds or setDefaultContext stores something.
     */
    static private RQWS67_Conn_Context defaultContext = null;
    
    /**
     * Each constructor forwards to ConnectionContextImpl with the shared profile group as the
     * first argument; failures arrive as SQLException.
     */
    public RQWS67_Conn_Context(Connection conn)
        throws SQLException
    { 
        super(profiles, conn); 
    }
    
    public RQWS67_Conn_Context(String url, String user, String password,
                                             boolean verifyChecking)
        throws SQLException
    { 
        super(profiles, url, user, password, verifyChecking); 
    }

    public RQWS67_Conn_Context(String url, Properties info, 
                                             boolean verifyChecking)
        throws SQLException
    { 
        super(profiles, url, info, verifyChecking); 
    }

    public RQWS67_Conn_Context(String url, boolean verifyChecking)
        throws SQLException
    { 
        super(profiles, url, verifyChecking); 
    }

    public RQWS67_Conn_Context(ConnectionContext other)
        throws SQLException
    { 
        super(profiles, other); 
    }
    
    /**
     * Lazily wraps the runtime's default connection. When that connection is null or wrapping
     * throws, the method returns null and leaves the field null, so the next call tries again.
     */
    public static RQWS67_Conn_Context getDefaultContext()
    {
        if (defaultContext == null)
        {
            Connection conn = 
                RuntimeContext.getRuntime().getDefaultConnection();
            if (conn != null)
                try
                {
                    defaultContext = new RQWS67_Conn_Context(conn);
                }
                catch (SQLException e)
                {
                    // just return null 
                }
        }
        return defaultContext;
    }

    /**
     * Setting null makes the next getDefaultContext rebuild the context from the runtime default
     * connection.
     */
    public static void setDefaultContext(
                    RQWS67_Conn_Context ctx)
    {
        defaultContext = ctx;
    }
    
    /**
     * RQWS67_Package_SJProfileKeys calls this once with its loader and profile class name; the key
     * it returns is later passed to getProfile.
     */
    public static java.lang.Object getProfileKey(
                            sqlj.runtime.profile.Loader loader, String name)
        throws SQLException 
    {
        return profiles.getProfileKey(loader,name);
    }
    
    /**
     * Works only with keys from getProfileKey, because both methods read the same static group.
     */
    public static sqlj.runtime.profile.Profile getProfile(Object key)
    {
        return profiles.getProfile(key);
    }

    public java.util.Map getTypeMap()
    {
        return m_typeMap;
    }

        
}
