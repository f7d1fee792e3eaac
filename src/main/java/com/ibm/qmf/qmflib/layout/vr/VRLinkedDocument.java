/*
 * Describes a linked document by server, owner, name, path, object type and an always-use flag.
 * Object types are integer constants that static tables translate from and to the names "QUERY"
 * and "TABLE", with the empty name also read as a query. reset returns the identity fields and the
 * type to their defaults.
 */
package com.ibm.qmf.qmflib.layout.vr;

import java.util.Hashtable;

public final class VRLinkedDocument {
	public static final int ERROR = -1;

	public static final int OBJ_TYPE_ANY = 0;
	
	public static final int OBJ_TYPE_QUERY = 1;
	
	public static final int OBJ_TYPE_TABLE = 2;

	private String m_strServerName = "";

	private String m_strObjectName = "";

	private String m_strObjectOwner = "";

	private String m_strObjectPath = "";

	private int m_iObjectType = OBJ_TYPE_QUERY;

	private boolean m_bAlwaysUse = false;

	private static final Hashtable m_hsObjTypesStrToInt = new Hashtable();

	private static final Hashtable m_hsObjTypesIntToStr = new Hashtable();

	static {
		// The empty name is put first, so the later "QUERY" put replaces it in the reverse table
		// and code 1 resolves back to "QUERY".
		hashFiller("", new Integer(OBJ_TYPE_QUERY), m_hsObjTypesStrToInt, m_hsObjTypesIntToStr);
		hashFiller("QUERY", new Integer(OBJ_TYPE_QUERY), m_hsObjTypesStrToInt, m_hsObjTypesIntToStr);
		hashFiller("TABLE", new Integer(OBJ_TYPE_TABLE), m_hsObjTypesStrToInt, m_hsObjTypesIntToStr);
	};

	/**
	 * Leaves m_bAlwaysUse unchanged.
	 */
	public void reset() {
		m_strServerName = "";
		m_strObjectOwner = "";
		m_strObjectName = "";
		m_strObjectPath = "";
		m_iObjectType = OBJ_TYPE_QUERY;
	}

	public VRLinkedDocument() {
	}

	public String getServerName() {
		return m_strServerName;
	}

	public void setServerName(String strServerName) {
		m_strServerName = strServerName;
	}

	public String getObjectName() {
		return m_strObjectName;
	}

	public void setObjectName(String strObjectName) {
		m_strObjectName = strObjectName;
	}

	public String getObjectOwner() {
		return m_strObjectOwner;
	}

	public void setObjectOwner(String strObjectOwner) {
		m_strObjectOwner = strObjectOwner;
	}

	public String getObjectPath() {
		return m_strObjectPath;
	}

	public void setObjectPath(String strObjectPath) {
		m_strObjectPath = strObjectPath;
	}

	public int getObjectType() {
		return m_iObjectType;
	}

	public void setObjectType(int iObjectType) {
		m_iObjectType = iObjectType;
	}

	public void setAlwaysUse(boolean bAlwaysUse) {
		m_bAlwaysUse = bAlwaysUse;
	}

	public boolean isAlwaysUse() {
		return m_bAlwaysUse;
	}

	/**
	 * An unknown name is stored as ERROR (-1) with no exception, e.g. "VIEW" gives -1.
	 */
	public void setObjectType(String strObjectType) {
		setObjectType(resolveType(strObjectType));
	}

	/**
	 * Case-sensitive: "table" is not found and gives ERROR, while "" gives OBJ_TYPE_QUERY.
	 */
	public static int resolveType(String strType) {
		Integer integer = (Integer) m_hsObjTypesStrToInt.get(strType);
		return (integer != null ? integer.intValue() : ERROR);
	}

	/**
	 * OBJ_TYPE_ANY (0) and ERROR have no entry and give null.
	 */
	public static String resolveType(int iType) {
		return (String) m_hsObjTypesIntToStr.get(new Integer(iType));
	}

	private static void hashFiller(Object oStr, Object oInt, Hashtable hsStrToInt, Hashtable hsIntToStr) {
		hsStrToInt.put(oStr, oInt);
		hsIntToStr.put(oInt, oStr);
	}
};
