/*
 * Resolves the package's single SQLJ profile key on first use and caches it. The lookup goes
 * through RQWNPK_Conn_Context's profile group with the runtime loader for this class.
 */
package com.ibm.qmf.qmflib.qm7_pkg;

import java.sql.SQLException;

import sqlj.runtime.RuntimeContext;
import sqlj.runtime.profile.Loader;

class RQWNPK_Package_SJProfileKeys
{
	private static RQWNPK_Package_SJProfileKeys inst = null;
	private final Loader loader;
	private Object[] keys;

	public static Object getKey(int stmt) throws SQLException
	{
		if (inst == null)
		{
			inst = new RQWNPK_Package_SJProfileKeys();
		}
		// Only index 0 is filled. If construction throws, inst stays null and the next call
		// retries.
		return inst.keys[stmt];
	}

	private RQWNPK_Package_SJProfileKeys() throws SQLException
	{
		loader = RuntimeContext.getRuntime().getLoaderForClass(this.getClass());

		keys = new Object[1];



		keys[0] = RQWNPK_Conn_Context.getProfileKey(
			loader,
			"com.ibm.qmf.qmflib.qm7_pkg.RQWNPK_Package_SJProfile0"
		);
	}
}
