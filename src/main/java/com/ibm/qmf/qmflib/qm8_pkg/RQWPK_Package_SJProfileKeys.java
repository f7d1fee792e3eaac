/*
 * Resolves and caches the RQWPK profile key once, through this class's runtime loader and the
 * shared profile group of RQWPK_Conn_Context.
 */
package com.ibm.qmf.qmflib.qm8_pkg;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class RQWPK_Package_SJProfileKeys
{
    private Object[] keys;
    private final Loader loader;

    private static RQWPK_Package_SJProfileKeys inst = null;

    public static Object getKey(int i) throws SQLException
    {
        // Created on first request; if the constructor throws, inst stays null and the next call
        // retries.
        if (inst == null)
            inst = new RQWPK_Package_SJProfileKeys();
        // Only index 0 exists; any other index throws ArrayIndexOutOfBoundsException.
        return inst.keys[i];
    }

    private RQWPK_Package_SJProfileKeys() throws SQLException
    {
        loader = RuntimeContext.getRuntime().getLoaderForClass(this.getClass());
        keys = new Object[1];
        // The key comes from the same ProfileGroup the RQWPK connection contexts use.
        keys[0] = RQWPK_Conn_Context.getProfileKey(loader,
            "com.ibm.qmf.qmflib.qm8_pkg.RQWPK_Package_SJProfile0");
    }
}
