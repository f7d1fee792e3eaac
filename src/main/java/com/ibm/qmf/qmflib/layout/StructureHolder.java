/*
 * Stores typed values in one Hashtable, keyed either by String or by an int boxed as Integer, with
 * getters that cast whatever the key maps to.
 */
package com.ibm.qmf.qmflib.layout;

import java.util.Hashtable;

public class StructureHolder {

	/**
	 * Int keys below 2000 count as string keys, 2000 to 2999 as int keys, and 3000 and above as
	 * boolean keys.
	 */
	public static final int STRING_KEY = 1000;
	public static final int INT_KEY = 2000;
	/**
	 * Same value as INT_KEY, so both names mean the same range.
	 */
	public static final int INTEGER_KEY = 2000;
	public static final int BOOLEAN_KEY = 3000;

	/**
	 * String keys and boxed int keys never match each other, so "5" and 5 are separate entries.
	 */
	private Hashtable m_htValues = new Hashtable();

	public String getStringValue(String key) {
		return (String) m_htValues.get(key);
	}

	public void setStringValue(String key, String value) {
		m_htValues.put(key, value);
	}

	public String getStringValue(int key) {
		return (String) m_htValues.get(new Integer(key));
	}

	public void setStringValue(int key, String value) {
		m_htValues.put(new Integer(key), value);
	}

	public boolean getBooleanValue(String key) {
		// Unboxes directly, so a missing key throws NullPointerException and a value of another
		// type throws ClassCastException.
		return ((Boolean) m_htValues.get(key)).booleanValue();
	}

	public void setBooleanValue(String key, boolean value) {
		m_htValues.put(key, new Boolean(value));
	}

	public boolean getBooleanValue(int key) {
		return ((Boolean) m_htValues.get(new Integer(key))).booleanValue();
	}

	public void setBooleanValue(int key, boolean value) {
		m_htValues.put(new Integer(key), new Boolean(value));
	}

	public int getIntValue(String key) {
		return ((Integer) m_htValues.get(key)).intValue();
	}

	public void setIntValue(String key, int value) {
		m_htValues.put(key, new Integer(value));
	}

	public int getIntValue(int key) {
		return ((Integer) m_htValues.get(new Integer(key))).intValue();
	}

	public void setIntValue(int key, int value) {
		m_htValues.put(new Integer(key), new Integer(value));
	}

	public int getKeyType(int key) {
		// For example, 3500 gives BOOLEAN_KEY, 2001 gives INT_KEY, and 999 or any negative key
		// gives STRING_KEY.
		if (key >= BOOLEAN_KEY) {
			return BOOLEAN_KEY;
		} else if (key >= INT_KEY) {
			return INT_KEY;
		}

		return STRING_KEY;
	}
}
