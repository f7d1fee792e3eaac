/*
 * Lazily created singleton holding profile keys, here a single key that RQWD8D_Conn_Context's
 * shared profile group resolves for the named profile, using a loader obtained for this class.
 */
package com.ibm.qmf.qmflib.qm7_pkg;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class RQWD8D_Package_SJProfileKeys
{
    private static RQWD8D_Package_SJProfileKeys inst = null;

    /**
     * Field initializers run before the constructor body, so the loader is ready when the key is
     * looked up.
     */
    private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass(this.getClass());

    private Object[] keys = new Object[1];

    /**
     * Only index 0 is filled; any other index throws ArrayIndexOutOfBoundsException. If
     * construction throws, inst stays null and the next call retries.
     */
    static public Object getKey(int idx) throws SQLException {
        if (inst == null)
            inst = new RQWD8D_Package_SJProfileKeys();
        return inst.keys[idx];
    }

    private RQWD8D_Package_SJProfileKeys() throws SQLException {
		keys[0] = RQWD8D_Conn_Context.getProfileKey(loader, "com.ibm.qmf.qmflib.qm7_pkg.RQWD8D_Package_SJProfile0");
    }
}
