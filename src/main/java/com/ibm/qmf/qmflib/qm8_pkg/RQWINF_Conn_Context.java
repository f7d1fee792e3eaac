/*
 * SQLJ connection context with its own static profile group, separate from RQWD8D_Conn_Context's
 * group. Each constructor passes this group to ConnectionContextImpl, and the static key and
 * profile lookups use it too. A default context wrapping the runtime's default connection is
 * cached on first successful use and can be replaced.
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

class RQWINF_Conn_Context extends ConnectionContextImpl implements ConnectionContext {
  private static Map m_typeMap = null;
  /**
   * The static key and profile lookups and every instance share this group, so keys resolve only
   * within it.
   */
  private static final sqlj.runtime.ref.ProfileGroup profiles = new sqlj.runtime.ref.ProfileGroup();
  private static RQWINF_Conn_Context defaultContext = null;
  public RQWINF_Conn_Context(Connection conn) throws SQLException  { super(profiles,conn);}
  public RQWINF_Conn_Context(String url, String user, String password, boolean check) throws SQLException {super(profiles, url,user,password,check);}
  public RQWINF_Conn_Context(String url, Properties info, boolean check) throws SQLException  { super(profiles,url,info,check); }
  public RQWINF_Conn_Context(String url, boolean check) throws SQLException                 { super(profiles,url,check); }
  public RQWINF_Conn_Context(ConnectionContext other) throws SQLException                { super(profiles, other); }

  public static RQWINF_Conn_Context getDefaultContext(){
    // The cache stays null when no default connection exists or construction fails, so each later
    // call retries.
    if (defaultContext == null) {
      Connection conn = sqlj.runtime.RuntimeContext.getRuntime().getDefaultConnection();
      if (conn != null) {
        try { defaultContext = new RQWINF_Conn_Context(conn); }
        catch (SQLException ex) { }
      }
    }
    return defaultContext;
  }

  /**
   * Setting null forces the next getDefaultContext to rebuild from the runtime's default
   * connection.
   */
  public static void setDefaultContext(RQWINF_Conn_Context ctx) {
    RQWINF_Conn_Context.defaultContext = ctx;
  }

  /**
   * Registers the item in this class's group, and getProfile must later be called with the
   * returned key.
   */
  public static Object getProfileKey(Loader loader, String item) throws SQLException  {
    return profiles.getProfileKey(loader,item);
  }

  public static Profile getProfile(Object key) { return profiles.getProfile(key); }

  /**
   * The field is never written in this class, so this method always returns null.
   */
  public Map getTypeMap(){return m_typeMap;}

}
