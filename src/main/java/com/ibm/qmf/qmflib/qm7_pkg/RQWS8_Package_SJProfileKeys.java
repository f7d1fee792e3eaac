/*
 * Lazily builds a single instance that resolves one profile key through RQWS8_Conn_Context and
 * hands it out by index through getKey.
 */
package com.ibm.qmf.qmflib.qm7_pkg;

import sqlj.runtime.profile.Loader;

/*package*/ class RQWS8_Package_SJProfileKeys {

	private static RQWS8_Package_SJProfileKeys inst = null;

	/**
	 * Only index 0 is filled, so any other i throws ArrayIndexOutOfBoundsException. A failed
	 * construction leaves inst null, so the next call retries.
	 */
	public static Object getKey( int i ) throws java.sql.SQLException {

		if (inst == null)
			{ inst = new RQWS8_Package_SJProfileKeys(); }
		return inst.keys[i];
	}

	//profile keys are defined here:
	private final Loader loader =  sqlj.runtime.RuntimeContext
		.getRuntime()
		.getLoaderForClass( this.getClass() );
	private java.lang.Object[] keys = new java.lang.Object[ 1 ];

	private RQWS8_Package_SJProfileKeys()
		throws java.sql.SQLException {

		// Field initializers run before this body, so loader is already set here.
		keys[ 0 ] =
			RQWS8_Conn_Context
				.getProfileKey( loader, "com.ibm.qmf.qmflib.qm7_pkg.RQWS8_Package_SJProfile0" );
	}
}
