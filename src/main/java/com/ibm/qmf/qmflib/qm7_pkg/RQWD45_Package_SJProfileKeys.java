/*
 * Builds, on first use, a single instance holding one profile key. The key is resolved through
 * RQWD45_Conn_Context's shared profile group, using this class's loader and the name of profile 0.
 */
package com.ibm.qmf.qmflib.qm7_pkg;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class RQWD45_Package_SJProfileKeys
{

    private static RQWD45_Package_SJProfileKeys inst = null;
    private Object keys[];
    private final Loader loader;

    public static Object getKey(int i)
        throws SQLException
    {
        if(inst == null)
            inst = new RQWD45_Package_SJProfileKeys();
        // Only index 0 exists. If construction throws SQLException, inst stays null and the next
        // call retries.
        return inst.keys[i];
    }

    private RQWD45_Package_SJProfileKeys()
        throws SQLException
    {
        loader = RuntimeContext.getRuntime().getLoaderForClass(getClass());
        keys = new Object[1];
        {
            keys[0] = RQWD45_Conn_Context.getProfileKey(loader, "com.ibm.qmf.qmflib.qm7_pkg.RQWD45_Package_SJProfile0");
        }
    }
}
