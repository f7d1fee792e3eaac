/*
 * Holds one lazily created instance that resolves the key of the profile named
 * RQWD45_Package_SJProfile0. It registers that profile in RQWD45_Conn_Context's shared
 * ProfileGroup through the loader the SQLJ runtime supplies for this class.
 */
package com.ibm.qmf.qmflib.qm8_pkg;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class RQWD45_Package_SJProfileKeys {

    /**
     * Only index 0 exists; any other number throws ArrayIndexOutOfBoundsException. If construction
     * throws SQLException, inst stays null and the next call retries. Creation is not
     * synchronized.
     */
    public static Object getKey(int number) throws SQLException {
        if (inst == null)
            inst = new RQWD45_Package_SJProfileKeys();
        return inst.keys[number];
    }

    private RQWD45_Package_SJProfileKeys() throws SQLException {
        loader = RuntimeContext.getRuntime().getLoaderForClass(getClass());
        // One slot, matching the single profile this class registers.
        keys = new Object[1];
        keys[0] = RQWD45_Conn_Context.getProfileKey(loader,
              "com.ibm.qmf.qmflib.qm8_pkg.RQWD45_Package_SJProfile0");
    }

    private Object keys[];
    private final Loader loader;
    private static RQWD45_Package_SJProfileKeys inst = null;
}
