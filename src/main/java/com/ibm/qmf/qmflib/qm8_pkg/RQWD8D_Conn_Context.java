/*
 * SQLJ connection context tied to one static profile group. Every constructor passes that group
 * and the connection details to ConnectionContextImpl. The static getProfileKey and getProfile
 * look up keys in the same group. getDefaultContext creates a default context lazily by wrapping
 * the runtime's default connection, and setDefaultContext can replace it.
 */
package com.ibm.qmf.qmflib.qm8_pkg;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.ref.ConnectionContextImpl;

class RQWD8D_Conn_Context extends ConnectionContextImpl implements ConnectionContext {
  private static Map m_typeMap = null;
  /**
   * All instances share this one group with the static lookups, so a key that getProfileKey
   * returns can be resolved by getProfile.
   */
  private static final sqlj.runtime.ref.ProfileGroup profiles = new sqlj.runtime.ref.ProfileGroup();
  private static RQWD8D_Conn_Context defaultContext = null;
  public RQWD8D_Conn_Context(Connection conn) throws SQLException  { super(profiles,conn);}
  public RQWD8D_Conn_Context(String url, String user, String password, boolean check) throws SQLException {super(profiles, url,user,password,check);}
  public RQWD8D_Conn_Context(String url, Properties info, boolean check) throws SQLException  { super(profiles,url,info,check); }
  public RQWD8D_Conn_Context(String url, boolean check) throws SQLException                 { super(profiles,url,check); }
  public RQWD8D_Conn_Context(ConnectionContext other) throws SQLException                { super(profiles, other); }

  public static RQWD8D_Conn_Context getDefaultContext(){
    // The context is built only while the cache is null. If the runtime has no default connection,
    // or construction throws, null is returned and the next call tries again.
    if (defaultContext == null) {
      Connection conn = sqlj.runtime.RuntimeContext.getRuntime().getDefaultConnection();
      if (conn != null) {
        try { defaultContext = new RQWD8D_Conn_Context(conn); }
        catch (SQLException ex) { }
      }
    }
    return defaultContext;
  }

  /**
   * Passing null clears the cache, so the next getDefaultContext wraps the runtime's default
   * connection again.
   */
  public static void setDefaultContext(RQWD8D_Conn_Context ctx) {
    RQWD8D_Conn_Context.defaultContext = ctx;
  }

  /**
   * Keys are registered in this class's own group, not in RQWINF_Conn_Context's group.
   */
  public static Object getProfileKey(Loader loader, String item) throws SQLException  {
    return profiles.getProfileKey(loader,item);
  }

  public static Profile getProfile(Object key) { return profiles.getProfile(key); }

  /**
   * m_typeMap is never assigned in this class, so this method always returns null.
   */
  public Map getTypeMap(){return m_typeMap;}

}
