/*
 * Immutable name and value pair; both fields are set only in the constructor and read through
 * getters.
 */
package com.ibm.qmf.qmflib;

public final class QMFObjectComment implements Cloneable {
	private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Vendor\n" +
												   "5625-DB2\n" +
												   "5724-E86\n" +
												   "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" +
												   "(c) Copyright Example Partner 1999 - 2004  All Rights Reserved. \n" +
												   "US Government Users Restricted Rights - Use, duplication or \n" +
												   "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    public QMFObjectComment( String strName, String strValue )
    {
	 m_strName = strName;
	 m_strValue = strValue;
	}

	public String getName()
	{
		return m_strName;
	}

	public String getValue()
	{
		return m_strValue;
	}

	/**
	 * Clone is protected here, so it can be called only from this package. Since both fields are
	 * Strings, the copy shares only immutable values.
	 */
	protected Object clone()
	{
		try {
			return super.clone();
		} catch( CloneNotSupportedException e ) {
			throw new InternalError();
		}
	}

	private String m_strName;
	private String m_strValue;
}
