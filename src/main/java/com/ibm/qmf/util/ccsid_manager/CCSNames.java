/*
 * Gives static access to one shared ResourceManager created with this class and the
 * CCSNamesResources name, for looking up localized character-set names and messages. Each
 * getResourceString overload forwards the localizator, the key and any format arguments to the
 * matching ResourceManager method unchanged.
 */
package com.ibm.qmf.util.ccsid_manager;

import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.ResourceManager;

public final class CCSNames {
	private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplesoft\n" //$NON-NLS-1$
			+ "5625-DB2\n" //$NON-NLS-1$
			+ "5724-E86\n" //$NON-NLS-1$
			+ "(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
			+ "(c) Copyright Sample Works Ltd. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

	/**
	 * Created once when the class loads and shared by every caller of the static methods.
	 */
	private static final ResourceManager m_manager = new ResourceManager(
			CCSNames.class, "CCSNamesResources"); //$NON-NLS-1$

	public static final ResourceManager getResourceManager() {
		return m_manager;
	}

	/**
	 * The overloads differ only in how format arguments are passed through: none, an array, or one
	 * to three separate objects.
	 */
	public static String getResourceString(NLSLocalizator localizator, String key) {
		return m_manager.getResourceString(localizator, key);
	}

	public static String getResourceString(NLSLocalizator localizator, String key, Object[] args) {
		return m_manager.getResourceString(localizator, key, args);
	}

	public static String getResourceString(NLSLocalizator localizator, String key, Object arg1) {
		return m_manager.getResourceString(localizator, key, arg1);
	}

	public static String getResourceString(NLSLocalizator localizator, String key, Object arg1, Object arg2) {
		return m_manager.getResourceString(localizator, key, arg1, arg2);
	}

	public static String getResourceString(NLSLocalizator localizator, String key, Object arg1, Object arg2, Object arg3) {
		return m_manager.getResourceString(localizator, key, arg1, arg2, arg3);
	}
}
