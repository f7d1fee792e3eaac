/*
 * Builds, on the first getKey call, a holder for the one profile key the RQWINF statements use,
 * found through RQWINF_Conn_Context with this class's loader.
 */
package com.ibm.qmf.qmflib.qm8_pkg;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class RQWINF_Package_SJProfileKeys {
	private Object[] keys;
	private final Loader loader;
	private static RQWINF_Package_SJProfileKeys inst = null;
	
	/**
	 * If construction throws, inst stays null and the next call retries; index 0 is the only valid
	 * one.
	 */
	public static Object getKey(int idx) throws SQLException {
		if(inst == null) {
			inst = new RQWINF_Package_SJProfileKeys();
		}
		return inst.keys[idx];
	}

	private RQWINF_Package_SJProfileKeys() throws SQLException
	{
		loader = RuntimeContext.getRuntime().getLoaderForClass(getClass());
		keys = new Object[1];
		keys[0] = RQWINF_Conn_Context.getProfileKey(loader, "com.ibm.qmf.qmflib.qm8_pkg.RQWINF_Package_SJProfile0");
	}
}
