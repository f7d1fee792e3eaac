/*
 * Holds descriptive data for one coded character set: its CCSID, single- and double-byte component
 * CCSIDs, name forms and aliases, a description with its resource ID, an encoding type and an
 * ASCII-superset status. An instance is filled either by the full constructor, which delegates to
 * init, or by the no-argument constructor followed by an explicit init call. The package-private
 * fields are read directly by same-package code such as the factory indexes that map CCSIDs and
 * names to records. The ASCII-superset status also has a package-private setter so it can be
 * updated after init.
 */
package com.ibm.qmf.util.ccsid_manager;

public class CCSData {

	private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplesoft\n" //$NON-NLS-1$
			+ "5625-DB2\n" //$NON-NLS-1$
			+ "5724-E86\n" //$NON-NLS-1$
			+ "(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
			+ "(c) Copyright Sample Works Ltd. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

	int m_iCCSID;

	int m_iSBCCSID;

	int m_iDBCCSID;

	int m_iEBCDIC;

	boolean m_bExactJava;

	// GetEncoding returned name
	String m_strIanaName;

	// GetMIME name
	String m_strHTTPName;

	// GetPreferredName
	String m_strJavaName;

	String m_strDescription;

	String m_strDescriptionID;

	// List of aliases for CCSID in canonical form
	String[] m_aAliases;

	/**
	 * A value of 1 is what isASCIISuperset reports as a superset, and CCSData.eUnknown (-1) means
	 * the status has not been determined yet.
	 */
	int m_iASCIISupersetStatus;

	public int getCCSID() {
		return m_iCCSID;
	}

	public int getSBCCSID() {
		return m_iSBCCSID;
	}

	public int getDBCCSID() {
		return m_iDBCCSID;
	}

	public int getEBCDIC() {
		return m_iEBCDIC;
	}

	public boolean getExactJava() {
		return m_bExactJava;
	}

	public String getIanaName() {
		return m_strIanaName;
	}

	public String getHTTPName() {
		return m_strHTTPName;
	}

	public String getJavaName() {
		return m_strJavaName;
	}

	public String getDescription() {
		return m_strDescription;
	}

	public String getDescriptionID() {
		return m_strDescriptionID;
	}

	public int getASCIISupersetStatus() {
		return m_iASCIISupersetStatus;
	}

	void setASCIISupersetStatus(int iStatus) {
		m_iASCIISupersetStatus = iStatus;
	}

	/**
	 * True only for status 1, which equals eDBCS; checkASCIISupersetStatus stores that value when
	 * its test string encodes byte-for-byte as ASCII.
	 */
	public boolean isASCIISuperset() {
		return m_iASCIISupersetStatus == 1;
	}

	/**
	 * These codes are stored in m_iEncodingType; eUnknown, eSBCS and eDBCS are also reused as
	 * ASCII-superset status values.
	 */
	public static final int eUnknown = -1;

	public static final int eSBCS = 0;

	public static final int eDBCS = 1;

	public static final int ePCMixed = 2;

	public static final int eHostMixed = 3;

	public static final int eUCS2be = 4;

	public static final int eUCS2le = 5;

	public static final int eUTF8 = 6;

	int m_iEncodingType;

	public int getEncodingType() {
		return m_iEncodingType;
	}

	/**
	 * Copies each argument into its field and fills in missing names. A null IANA name becomes
	 * "IBM" plus the decimal CCSID, so 850 gives IBM850.
	 */
	public void init(int iCCSID, int iSBCSID, int iDBCSID, int iEBCDIC,
			int iASCIISupersetStatus, boolean bExactJava, String strIanaName,
			String strHTTPName, String strJavaName, String[] astrAliases,
			String strDescription, String strDescriptionID, int iEncodingType) {

		m_iCCSID = iCCSID;
		m_iSBCCSID = iSBCSID;
		m_iDBCCSID = iDBCSID;
		m_iEBCDIC = iEBCDIC;
		m_iASCIISupersetStatus = iASCIISupersetStatus;
		m_bExactJava = bExactJava;
		if (strIanaName == null) {
			strIanaName = "IBM" + Integer.toString(m_iCCSID); //$NON-NLS-1$
		}
		m_strIanaName = strIanaName;
		m_strHTTPName = strHTTPName;

		m_strJavaName = strJavaName;
		m_aAliases = astrAliases;
		m_strDescription = strDescription;
		m_strDescriptionID = strDescriptionID;
		m_iEncodingType = iEncodingType;

		// With no alias list, two aliases are generated, for example IBM850 and IBM-850 for CCSID
		// 850. The IANA name is then overwritten with the first alias even if one was passed in.
		// As a result the alias array is never null after init.
		if (m_aAliases == null) {
			m_aAliases = new String[2];
			String strTmp = Integer.toString(m_iCCSID);
			m_aAliases[0] = "IBM" + strTmp; //$NON-NLS-1$
			m_aAliases[1] = "IBM-" + strTmp; //$NON-NLS-1$
			m_strIanaName = m_aAliases[0];
		}
	}

	public CCSData(int iCCSID, int iSBCSID, int iDBCSID, int iEBCDIC,
			int iASCIISupersetStatus, boolean bExactJava, String strIanaName,
			String strHTTPName, String strJavaName, String[] astrAliases,
			String strDescription, String strDescriptionID, int iEncodingType) {

		init(iCCSID, iSBCSID, iDBCSID, iEBCDIC, iASCIISupersetStatus,
				bExactJava, strIanaName, strHTTPName, strJavaName, astrAliases,
				strDescription, strDescriptionID, iEncodingType);
	}

	/**
	 * Leaves every field at its default. init must be called before the record is indexed, because
	 * the factory index walks m_aAliases and keys on the IANA name.
	 */
	public CCSData() {
	}
}
