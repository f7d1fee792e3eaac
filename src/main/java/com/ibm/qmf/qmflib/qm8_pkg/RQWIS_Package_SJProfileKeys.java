/*
 * Lazily creates, on the first getKey call, a holder for the single RQWIS profile key, looked up
 * in RQWIS_Conn_Context's shared profile group with this class's loader.
 */
package com.ibm.qmf.qmflib.qm8_pkg;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class RQWIS_Package_SJProfileKeys {
	private Object[] keys;
	private final Loader loader;
	private static RQWIS_Package_SJProfileKeys inst = null;
	
	/**
	 * Only index 0 exists; any other index throws ArrayIndexOutOfBoundsException.
	 */
	public static Object getKey(int idx) throws SQLException {
		if(inst == null) {
			inst = new RQWIS_Package_SJProfileKeys();
		}
		return inst.keys[idx];
	}

	private RQWIS_Package_SJProfileKeys() throws SQLException
	{
		loader = RuntimeContext.getRuntime().getLoaderForClass(getClass());
		keys = new Object[1];
		keys[0] = RQWIS_Conn_Context.getProfileKey(loader, "com.ibm.qmf.qmflib.qm8_pkg.RQWIS_Package_SJProfile0");
	}
}
