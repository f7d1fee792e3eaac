/*
 * Holds one ResourceManager for the "OlapResources" bundle, located relative to the OLAP class,
 * and forwards every lookup to it. The overloads differ only in how many message arguments they
 * pass along. The caller supplies the locale on each call.
 */
package com.ibm.qmf.qmflib.olap;

import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.ResourceManager;

public final class OLAP {
	/**
	 * Created once when the class loads and shared by every caller.
	 */
	private static final ResourceManager m_manager = new ResourceManager(
			OLAP.class, "OlapResources");

	public static final ResourceManager getResourceManager() {
		return m_manager;
	}

	public static String getResourceString(NLSLocalizator locale, String strKey) {
		return m_manager.getResourceString(locale, strKey);
	}

	public static String getResourceString(NLSLocalizator locale, String strKey,
			Object[] args) {
		return m_manager.getResourceString(locale, strKey, args);
	}

	public static String getResourceString(NLSLocalizator locale, String strKey,
			Object arg0) {
		return m_manager.getResourceString(locale, strKey, arg0);
	}

	public static String getResourceString(NLSLocalizator locale, String strKey,
			Object arg0, Object arg1) {
		return m_manager.getResourceString(locale, strKey, arg0, arg1);
	}

	public static String getResourceString(NLSLocalizator locale, String strKey,
			Object arg0, Object arg1, Object arg2) {
		return m_manager.getResourceString(locale, strKey, arg0, arg1, arg2);
	}
}
