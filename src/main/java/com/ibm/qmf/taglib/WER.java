package com.ibm.qmf.taglib;

import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.ResourceManager;

/**
 * Static access to the TaglibResources bundle for this package; the class cannot be subclassed.
 */
public final class WER {

	/**
	 * Returns resource manager for this package.
	 * 
	 * @return Resource manager for this package.
	 */
	public static final ResourceManager getResourceManager() {
		return m_manager;
	}

	/**
	 * Get resource string from resource bundle TaglibResources. <B>Note:</B>
	 * this method can be used to get strings only from this bundle.
	 * 
	 * @param key
	 *            Resource string identifier.
	 * @return Resource string.
	 */
	static public String getResourceString(NLSLocalizator localizator, String key) {
		// Only keys from TaglibResources resolve here; the localizator selects the language.
		return m_manager.getResourceString(localizator, key);
	}

	/**
	 * Get resource string from resource bundle TaglibResources and insert
	 * parameters into it. <B>Note:</B> this method can be used to get strings
	 * only from this bundle.
	 * 
	 * @param key
	 *            Resource string identifier.
	 * @param parms
	 *            Array of objects to insert into resource string.
	 * @return Resource string.
	 */
	static public String getResourceString(NLSLocalizator localizator, String key, Object parms[]) {
		// The parms array fills the placeholders in the resource string in order.
		return m_manager.getResourceString(localizator, key, parms);
	}

	/**
	 * Get resource string from resource bundle TaglibResources and insert one
	 * parameter into it. <B>Note:</B> this method can be used to get strings
	 * only from this bundle.
	 * 
	 * @param key
	 *            Resource string identifier.
	 * @param parm
	 *            Object to insert into resource string.
	 * @return Resource string.
	 */
	static public String getResourceString(NLSLocalizator localizator, String key, Object parm) {
		// Single-argument form of the parameterised lookup above.
		return m_manager.getResourceString(localizator, key, parm);
	}

	/**
	 * Get resource string from resource bundle TaglibResources and insert
	 * parameters into it. <B>Note:</B> this method can be used to get strings
	 * only from this bundle.
	 * 
	 * @param key
	 *            Resource string identifier.
	 * @param parm1
	 *            First object to insert into resource string.
	 * @param parm2
	 *            Second object to insert into resource string.
	 * @return Resource string.
	 */
	static public String getResourceString(NLSLocalizator localizator, String key, Object parm1,
			Object parm2) {
		// The two objects fill the first and second placeholders.
		return m_manager.getResourceString(localizator, key, parm1, parm2);
	}

	/**
	 * Get resource string from resource bundle TaglibResources and insert
	 * parameters into it. <B>Note:</B> this method can be used to get strings
	 * only from this bundle.
	 * 
	 * @param key
	 *            Resource string identifier.
	 * @param parm1
	 *            First object to insert into resource string.
	 * @param parm2
	 *            Second object to insert into resource string.
	 * @param parm3
	 *            Third object to insert into resource string.
	 * @return Resource string.
	 */
	static public String getResourceString(NLSLocalizator localizator, String key, Object parm1,
			Object parm2, Object parm3) {
		// The three objects fill the first three placeholders.
		return m_manager.getResourceString(localizator, key, parm1, parm2, parm3);
	}

	static final private String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Created once when the class loads and shared by every caller in the package.
	 */
	static private final ResourceManager m_manager = new ResourceManager(WER.class,
			"TaglibResources");
}
