/*
 * SQLJ connection context whose constructors all hand the single static ProfileGroup to
 * ConnectionContextImpl. As a result, every instance, whatever connection it wraps, resolves
 * profiles through the same group that getProfileKey and getProfile use. A static default context
 * is created on demand from the runtime's default connection and can be replaced or cleared with
 * setDefaultContext. The type map reported to callers is a static field shared by all instances.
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

class RQWD68_Conn_Context extends ConnectionContextImpl implements
        ConnectionContext {
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Wraps an existing JDBC connection; getDefaultContext and the Ex subclass build instances
     * this way.
     */
    public RQWD68_Conn_Context(Connection con) throws SQLException {
        super(profiles, con);
    }

    /**
     * The strings and the flag pass unchanged to ConnectionContextImpl together with the shared
     * group.
     */
    public RQWD68_Conn_Context(String s, String s1, String s2, boolean flag)
            throws SQLException {
        super(profiles, s, s1, s2, flag);
    }

    public RQWD68_Conn_Context(String s, Properties properties, boolean flag)
            throws SQLException {
        super(profiles, s, properties, flag);
    }

    public RQWD68_Conn_Context(String s, boolean flag) throws SQLException {
        super(profiles, s, flag);
    }

    public RQWD68_Conn_Context(ConnectionContext ctx) throws SQLException {
        super(profiles, ctx);
    }

    /**
     * Built on first call from the runtime's default connection. If there is none, or construction
     * throws SQLException, this returns null and tries again on the next call. It is not
     * synchronized, so two threads may each build one and the later assignment wins.
     */
    public static RQWD68_Conn_Context getDefaultContext() {
        if (defaultContext == null) {
            Connection con = RuntimeContext.getRuntime().getDefaultConnection();
            if (con != null)
                try {
                    defaultContext = new RQWD68_Conn_Context(con);
                } catch (SQLException sqlexception) {
                }
        }
        return defaultContext;
    }

    /**
     * Passing null makes the next getDefaultContext call build a new one from the runtime's
     * default connection.
     */
    public static void setDefaultContext(RQWD68_Conn_Context newDefaultContext) {
        defaultContext = newDefaultContext;
    }

    /**
     * Registers or looks up the named profile in the shared group, so keys obtained here match
     * every instance of this context.
     */
    public static Object getProfileKey(Loader l, String pn) throws SQLException {
        return profiles.getProfileKey(l, pn);
    }

    public static Profile getProfile(Object key) {
        return profiles.getProfile(key);
    }

    /**
     * m_typeMap is private and set only by its initializer, so this returns null for every
     * instance.
     */
    public Map getTypeMap() {
        return m_typeMap;
    }

    private static Map m_typeMap = null;
    /**
     * Shared by all constructors; as a static final initializer it is set during class
     * initialization, before any constructor can run.
     */
    private static final ProfileGroup profiles = new ProfileGroup();
    private static RQWD68_Conn_Context defaultContext = null;
}
