/*
 * Three-state yes/no value stored as an int, with getIntValue turning the text form back into its
 * code.
 */
package com.ibm.qmf.qmflib.olap;

public class YesNo
{
	private static final String LICENSE_NOTICE = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs LLC 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";  //$NON-NLS-1$

	/** Unknown value constant */
	public static final int Unknown			= 0;

	public static final int Min				= Unknown + 1;

	/** 'Yes' value constant */
	public static final int Yes				= Min;

	/** 'No' value constant */
	public static final int No				= Yes + 1;

	public static final int Max				= No;


	/**
	 * Indexed by the constants, so arrValues[Yes] is "yes" and arrValues[No] is "no".
	 */
	public static final String[] arrValues	= {
		"", //$NON-NLS-1$
		"yes", //$NON-NLS-1$
		"no", //$NON-NLS-1$
	};

	/**
	 * Exact, case-sensitive match: "no" gives No (2), "Yes" matches nothing and gives Unknown, and
	 * a null argument throws NullPointerException.
	 */
	public static int getIntValue(String sValue)
	{
		int iReturn = Unknown;

		for (int i = 0; i < arrValues.length; i++)
			if (sValue.equals(arrValues[i]))
			{
				iReturn = i;
				break;
			}

		return iReturn;
	}
}
