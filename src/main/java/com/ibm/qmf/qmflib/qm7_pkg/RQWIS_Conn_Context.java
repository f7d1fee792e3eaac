/*
 * Connection context whose instances all share one static ProfileGroup, so profile keys from
 * getProfileKey and profiles from getProfile are common to every connection. Each constructor
 * passes that group to ConnectionContextImpl along with its connection source: an existing
 * Connection, a URL (alone, with a user and password, or with Properties), or another context. A
 * process-wide default context is either built lazily from the runtime's default connection or set
 * explicitly.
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

class RQWIS_Conn_Context extends ConnectionContextImpl
  implements ConnectionContext
{
  private static final String LICENSE_NOTICE = new StringBuffer().append("Licensed Materials - Property of Acme Systems\n").append("5625-DB2\n").append("5724-E86\n").append("(c) Copyright Acme Systems Co. 1999, 2004  All Rights Reserved.\n").append("(c) Copyright Northwind Labs Ltd. 1999 - 2004  All Rights Reserved. \n").append("US Government Users Restricted Rights - Use, duplication or \n").append("disclosure restricted by GSA ADP Schedule Contract with Acme Systems Co.")
			.toString();
  private static RQWIS_Conn_Context defaultContext = null;
  /**
   * Static and final, so the key a profile-key class resolves here stays valid for every context
   * instance created later.
   */
  private static final ProfileGroup profiles = new ProfileGroup();

  public RQWIS_Conn_Context(Connection con) throws SQLException {
    super(profiles, con);
  }

  public RQWIS_Conn_Context(String url, String user, String password, boolean checkProfileKeys) throws SQLException {
    super(profiles, url, user, password, checkProfileKeys);
  }

  public RQWIS_Conn_Context(String url, Properties info, boolean checkProfileKeys) throws SQLException {
    super(profiles, url, info, checkProfileKeys);
  }

  public RQWIS_Conn_Context(String url, boolean checkProfileKeys) throws SQLException {
    super(profiles, url, checkProfileKeys);
  }

  public RQWIS_Conn_Context(ConnectionContext context) throws SQLException {
    super(profiles, context);
  }

  /**
   * Returns null without caching it when the runtime has no default connection or wrapping it
   * throws SQLException, so a later call tries again. Once built, the same instance is returned
   * until setDefaultContext replaces it.
   */
  public static RQWIS_Conn_Context getDefaultContext()
  {
    if (defaultContext == null) {
      Connection con = RuntimeContext.getRuntime().getDefaultConnection();
      if (con != null) {
        try
        {
          defaultContext = new RQWIS_Conn_Context(con);
        } catch (SQLException ex) {
          defaultContext = null;
        }
      }
    }

    return defaultContext;
  }

  /**
   * Passing null clears the default, so the next getDefaultContext rebuilds it from the runtime's
   * default connection.
   */
  public static void setDefaultContext(RQWIS_Conn_Context context)
  {
    defaultContext = context;
  }

  public static Object getProfileKey(Loader loader, String pathName)
    throws SQLException
  {
    return profiles.getProfileKey(loader, pathName);
  }

  public static Profile getProfile(Object profileKey) {
    return profiles.getProfile(profileKey);
  }
}
