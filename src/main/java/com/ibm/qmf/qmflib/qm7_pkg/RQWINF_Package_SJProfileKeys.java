/*
 * Lazily creates one shared instance that resolves, through this class's SQLJ loader, the single
 * profile key used by every RQWINF_Package statement. getKey(0) returns that key, and any other
 * index throws ArrayIndexOutOfBoundsException.
 */
package com.ibm.qmf.qmflib.qm7_pkg;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class RQWINF_Package_SJProfileKeys
{
  private static RQWINF_Package_SJProfileKeys inst = null;
  private final Loader loader;
  private Object[] keys;

  public static Object getKey(int entryNum)
    throws SQLException
  {
    if (inst == null) {
      inst = new RQWINF_Package_SJProfileKeys();
    }

    return inst.keys[entryNum];
  }

  private RQWINF_Package_SJProfileKeys() throws SQLException {
    loader = RuntimeContext.getRuntime().getLoaderForClass(getClass());

    keys = new Object[1];
    keys[0] = RQWINF_Conn_Context.getProfileKey(loader, "com.ibm.qmf.qmflib.qm7_pkg.RQWINF_Package_SJProfile0");
  }
}
