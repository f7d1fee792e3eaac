/*
 * Creates on first use a single holder for the one SQLJ profile key used by RQWSID_Package. It
 * resolves that key by profile name through the runtime loader for this class.
 */
package com.ibm.qmf.qmflib.qm8_pkg;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class RQWSID_Package_SJProfileKeys
{

	/**
	 * Field initializers run before the constructor body, so the loader is already set when the
	 * profile key is looked up.
	 */
	private final Loader loader = RuntimeContext.getRuntime().getLoaderForClass(getClass());
	private Object keys[];
	private static RQWSID_Package_SJProfileKeys instance = null;

	public static Object getKey(int i)
	throws SQLException
	{
		// If construction throws SQLException, instance stays null and the next call tries again.
		if(instance == null)
			instance = new RQWSID_Package_SJProfileKeys();
		// Only index 0 exists; any other index throws ArrayIndexOutOfBoundsException.
		return instance.keys[i];
	}

	private RQWSID_Package_SJProfileKeys()
	throws SQLException
	{
		keys = new Object[1];
		keys[0] = RQWSID_Conn_Context.getProfileKey(loader, "com.ibm.qmf.qmflib.qm8_pkg.RQWSID_Package_SJProfile0");
	}
}
