/*
 * Lazily resolves and caches the key of the package's one SQLJ profile. The key is looked up
 * through RQWNID_Conn_Context's profile group using this class's runtime loader.
 */
package com.ibm.qmf.qmflib.qm7_pkg;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class RQWNID_Package_SJProfileKeys
{
	private static RQWNID_Package_SJProfileKeys inst = null;
	private final Loader loader;
	private Object[] keys;

	public static Object getKey(int stmt) throws SQLException
	{
		if (inst == null)
		{
			inst = new RQWNID_Package_SJProfileKeys();
		}
		// Only index 0 exists. A failed construction leaves inst null, so the next call tries
		// again.
		return inst.keys[stmt];
	}

	private RQWNID_Package_SJProfileKeys() throws SQLException
	{
		loader = RuntimeContext.getRuntime().getLoaderForClass(this.getClass());

		keys = new Object[1];


		keys[0] = RQWNID_Conn_Context.getProfileKey(
			loader,
			"com.ibm.qmf.qmflib.qm7_pkg.RQWNID_Package_SJProfile0"
		);
	}
}
