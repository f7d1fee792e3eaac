/*
 * Lazily creates one shared instance. That instance holds a single key, the profile key for the
 * named profile, registered through RQWD8D_Conn_Context's group with a loader for this class.
 */
package com.ibm.qmf.qmflib.qm8_pkg;

import java.sql.SQLException;

import sqlj.runtime.profile.Loader;

class RQWD8D_Package_SJProfileKeys
{
  private Object[] keys;
  private final Loader loader =
    sqlj.runtime.RuntimeContext.getRuntime().getLoaderForClass(getClass());

  private static RQWD8D_Package_SJProfileKeys inst = null;

  public static Object getKey(int entryNum) throws SQLException
  {
    // If the constructor throws, inst stays null and the next call tries again.
    if (inst == null)
             inst = new RQWD8D_Package_SJProfileKeys();

    // Only index 0 exists, so any other entryNum throws ArrayIndexOutOfBoundsException.
    return inst.keys[entryNum];
  }

  private RQWD8D_Package_SJProfileKeys() throws SQLException
  {
    keys = new Object[1];
    keys[0] = RQWD8D_Conn_Context.getProfileKey(loader, "com.ibm.qmf.qmflib.qm8_pkg.RQWD8D_Package_SJProfile0");
  }
}
