/*
 * Holds, in a single lazily created instance, the profile key for one named profile class. The key
 * is resolved through RQWS5_Conn_Context's shared profile group.
 */
package com.ibm.qmf.qmflib.qm8_pkg;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class RQWS5_Package_SJProfileKeys 
{ 
    private Object[] keys;
    private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass(getClass());
    private static RQWS5_Package_SJProfileKeys inst = null;
        
    /**
     * Only index 0 exists; any other index throws ArrayIndexOutOfBoundsException. If the
     * constructor throws SQLException, inst stays null and the next call retries.
     */
    public static Object getKey(int keyIndex) throws SQLException 
    {
        if (inst == null)
            inst = new RQWS5_Package_SJProfileKeys();
        return inst.keys[keyIndex]; 
    }
        
    private RQWS5_Package_SJProfileKeys() throws SQLException 
    { 
        keys = new Object[1]; 
        keys[0] = RQWS5_Conn_Context.getProfileKey(loader,  "com.ibm.qmf.qmflib.qm8_pkg.RQWS5_Package_SJProfile0"); 
    }
}
