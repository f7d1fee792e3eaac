/*
 * Holds one lazily created instance that resolves the key of the profile named
 * RQWD68_Package_SJProfile0. It registers that profile in RQWD68_Conn_Context's shared
 * ProfileGroup through the loader the SQLJ runtime supplies for this class.
 */
package com.ibm.qmf.qmflib.qm8_pkg;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class RQWD68_Package_SJProfileKeys {

    /**
     * Only index 0 exists; any other number throws ArrayIndexOutOfBoundsException. If construction
     * throws SQLException, inst stays null and the next call retries. Creation is not
     * synchronized.
     */
    public static Object getKey(int number) throws SQLException {
        if (inst == null)
            inst = new RQWD68_Package_SJProfileKeys();
        return inst.keys[number];
    }

    private RQWD68_Package_SJProfileKeys() throws SQLException {
        loader = RuntimeContext.getRuntime().getLoaderForClass(getClass());
        // One slot, matching the single profile this class registers.
        keys = new Object[1];
        keys[0] = RQWD68_Conn_Context.getProfileKey(loader,
              "com.ibm.qmf.qmflib.qm8_pkg.RQWD68_Package_SJProfile0");
    }

    private Object keys[];
    private final Loader loader;
    private static RQWD68_Package_SJProfileKeys inst = null;
}
