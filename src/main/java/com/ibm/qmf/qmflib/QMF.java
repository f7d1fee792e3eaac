/*
 * Holds a single ResourceManager for the QMFLibResources bundle, tied to the QMF class. Every
 * getResourceString overload forwards to it with the caller's localizator, passing through zero to
 * four values or an array for substitution.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.ResourceManager;

/** Contains localization things for QMF library
*/
public final class QMF {

	/**
	 * The class comes from qmfClassCache, loaded by name through classForName only while the cache
	 * is null, and the result is stored back into the cache.
	 */
	private static final ResourceManager m_manager =
		new ResourceManager(QMF.qmfClassCache == null ? (QMF.qmfClassCache = QMF.classForName("com.ibm.qmf.qmflib.QMF")) : QMF.qmfClassCache, "QMFLibResources");

	public final static ResourceManager getResourceManager()
	{
		return m_manager;
	}

	public static String getResourceString(NLSLocalizator lz, String strKey)
	{
		return m_manager.getResourceString(lz, strKey);
	}

	public static String getResourceString(NLSLocalizator lz, String strKey, Object[] vals)
	{
		return m_manager.getResourceString(lz, strKey, vals);
	}

	public static String getResourceString(NLSLocalizator lz, String strKey, Object val1)
	{
		return m_manager.getResourceString(lz, strKey, val1);
	}

	public static String getResourceString(NLSLocalizator lz, String strKey, Object val1, Object val2)
	{
		return m_manager.getResourceString(lz, strKey, val1, val2);
	}

	public static String getResourceString(NLSLocalizator lz, String strKey, Object val1, Object val2, Object val3)
	{
		return m_manager.getResourceString(lz, strKey, val1, val2, val3);
	}

	public static String getResourceString(NLSLocalizator lz, String strKey, Object val1, Object val2, Object val3, Object val4)
	{
		return m_manager.getResourceString(lz, strKey, val1, val2, val3, val4);
	}

	// cached class object of QMF
	static Class qmfClassCache;
	/**
	* Loads a class by name, reporting a missing class as NoClassDefFoundError
	*/
	static Class classForName(String cName) {
		// A checked ClassNotFoundException cannot escape a static field initializer, so it is
		// rethrown as NoClassDefFoundError carrying the same message.
		try {
			return Class.forName(cName);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
