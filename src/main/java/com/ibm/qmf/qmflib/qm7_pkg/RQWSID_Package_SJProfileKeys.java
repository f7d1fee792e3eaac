/*
 * Lazily creates one shared holder of SQLJ profile keys on first request and hands out keys by
 * index, loading the single key through RQWSID_Conn_Context.
 */
package com.ibm.qmf.qmflib.qm7_pkg;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class RQWSID_Package_SJProfileKeys
{
    public static Object getKey(int i)
        throws SQLException
    {
        if(inst == null)
            inst = new RQWSID_Package_SJProfileKeys();
        // The array holds exactly one entry, so only index 0 is valid; any other index throws.
        return inst.keys[i];
    }

    private RQWSID_Package_SJProfileKeys()
        throws SQLException
    {
        keys = new Object[1];
        keys[0] = RQWSID_Conn_Context.getProfileKey(loader, "com.ibm.qmf.qmflib.qm7_pkg.RQWSID_Package_SJProfile0");
    }

    private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass(getClass());
    private Object keys[];
    private static RQWSID_Package_SJProfileKeys inst = null;

}
