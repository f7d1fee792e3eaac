/*
 * Lazily creates one shared instance holding the single profile key for RQWIS statements, resolved
 * through RQWIS_Conn_Context's shared profile group with this class's loader. getKey accepts only
 * 0, and any other index throws ArrayIndexOutOfBoundsException.
 */
package com.ibm.qmf.qmflib.qm7_pkg;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class RQWIS_Package_SJProfileKeys
{
  private static RQWIS_Package_SJProfileKeys inst = null;
  private final Loader loader;
  private Object[] keys;

  public static Object getKey(int entryNum)
    throws SQLException
  {
    if (inst == null) {
      inst = new RQWIS_Package_SJProfileKeys();
    }

    return inst.keys[entryNum];
  }

  private RQWIS_Package_SJProfileKeys() throws SQLException {
    loader = RuntimeContext.getRuntime().getLoaderForClass(getClass());

    keys = new Object[1];
    keys[0] = RQWIS_Conn_Context.getProfileKey(loader, "com.ibm.qmf.qmflib.qm7_pkg.RQWIS_Package_SJProfile0");
  }
}
