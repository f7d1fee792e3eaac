/*
 * Supplies the SQLJ connection context for the RQWPK statements. Every constructor hands the
 * superclass one static ProfileGroup together with a connection, a URL or another context, so all
 * instances and the static key lookups share the same profiles. A class-wide default context is
 * built lazily from the runtime's default connection and can be replaced through the setter.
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

/**
 * This class is used for connecting to the DB2 database. 
 */
class RQWPK_Conn_Context extends ConnectionContextImpl
   implements ConnectionContext
{

    // Constructor
    public RQWPK_Conn_Context(Connection conn) throws SQLException
    {
       // Wraps an already open JDBC connection and pairs it with the class-wide profiles group
       // that the static key methods also use.
       super(profiles, conn);
    }
   
    
    // Constructor
    public RQWPK_Conn_Context(String url, String user,
                          String password, boolean verbose)
        throws SQLException
    {
       // Opens a connection from a URL with an explicit user and password; the verbose flag goes
       // to the superclass unchanged.
       super(profiles, url, user, password, verbose);
    }

    
    // Constructor
    public RQWPK_Conn_Context(String url, Properties info, boolean verbose)
        throws SQLException
    {
       // Same as the previous constructor, but the credentials and other settings come from the
       // Properties object.
       super(profiles, url, info, verbose);
    }

    
    // Constructor
    public RQWPK_Conn_Context(String url, boolean verbose)
        throws SQLException
    {
       // URL-only variant with no separate credentials.
       super(profiles, url, verbose);
    }

    
    // Constructor
    public RQWPK_Conn_Context(ConnectionContext ctx) throws SQLException
    {
       // Reuses an existing context's connection while still using this class's own profiles
       // group.
       super(profiles, ctx);
    }

    public static RQWPK_Conn_Context getDefaultContext()
    {
        // If the runtime has no default connection, or building the context throws an SQLException
        // (which is swallowed), the field stays null. In that case null is returned and the next
        // call tries again.
        if (defaultContext == null)
        {
            Connection conn
                = RuntimeContext.getRuntime().getDefaultConnection();
            if (conn != null)
            {
                try
                {
                    defaultContext = new RQWPK_Conn_Context(conn);
                }
                catch (SQLException e)
                {
                }
            }
        }
        return defaultContext;
    }

    
    /**
     * Replaces the class-wide default. Passing null makes the next getDefaultContext call build a
     * new one from the runtime default connection.
     */
    public static void setDefaultContext(RQWPK_Conn_Context ctx)
    {
        defaultContext = ctx;
    }

    
    // Static method that passes its arguments to the getProfileKey
    // method of the shared "profiles" instance.
    static public Object getProfileKey(Loader loader, String profileName)
        throws SQLException
    {
        // The key returned here is what RQWPK_Package_SJProfileKeys stores for later statement
        // registration.
        return profiles.getProfileKey(loader, profileName);
    }

    
    // Static method that passes its argument to the getProfile
    // method of the shared "profiles" instance.
    static public Profile getProfile(Object profileKey)
    {
        return profiles.getProfile(profileKey);
    }

    
    /**
     * The field it returns is private and is set only at its declaration, so this returns null.
     */
    public Map getTypeMap()
    {
        return m_typeMap;
    }   
    
    private final static String COPYRIGHT =
    "Licensed Materials - Property of Contoso\n" +
    "5625-DB2\n" +
    "5724-E86\n" +
    "(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
    "(c) Copyright Fabrikam LLC 1999 - 2004" +
    "  All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, " +
    "duplication or \n" +
    "disclosure restricted by GSA ADP Schedule " +
    "Contract with Contoso Ltd.";
    private static Map m_typeMap = null;
    /**
     * Created once in the static initializer and shared by every instance and by the static key
     * methods.
     */
    private static final ProfileGroup profiles;
    /**
     * Filled lazily by getDefaultContext or set by setDefaultContext; it is null until one of them
     * succeeds.
     */
    private static RQWPK_Conn_Context defaultContext = null;


    // Static intializer:
    static
    {
        profiles = new ProfileGroup();
   }
}
