/*
 * Lazily creates one instance that registers a single profile key through RQWS67_Conn_Context and
 * returns it by index from getKey.
 */
package com.ibm.qmf.qmflib.qm7_pkg;

import sqlj.runtime.profile.Loader;

class RQWS67_Package_SJProfileKeys {

    private static RQWS67_Package_SJProfileKeys inst = null; 

    /**
     * Valid only for i equal to 0; other values throw ArrayIndexOutOfBoundsException. If
     * construction fails with SQLException, inst remains null and the next call retries.
     */
    public static Object getKey(int i) throws java.sql.SQLException {
        
        if(inst == null) {
            inst = new RQWS67_Package_SJProfileKeys();
        }

        return inst.keys[i];
    }

    //profile keys are defined here:
	private final Loader loader =  sqlj.runtime.RuntimeContext
		.getRuntime()
        .getLoaderForClass(this.getClass());
        
	private java.lang.Object[] keys = new java.lang.Object[1];

    private RQWS67_Package_SJProfileKeys() 
        throws java.sql.SQLException {
            
            // Relies on loader having been set by its field initializer, which runs before this
            // constructor body.
            keys[0] = RQWS67_Conn_Context
			 .getProfileKey(loader, "com.ibm.qmf.qmflib.qm7_pkg.RQWS67_Package_SJProfile0");                       
	}
}
