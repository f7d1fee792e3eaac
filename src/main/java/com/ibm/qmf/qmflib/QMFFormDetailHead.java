/*
 * Describes one line of the detail heading in a QMF form, relying on the inherited line
 * description for its content and mapping field positions 1 to 4 to the 2810-series record codes.
 */
package com.ibm.qmf.qmflib;

import java.util.Hashtable;

/**
 * This class implements the 'detail head' record of the QMF Form.
 */
public class QMFFormDetailHead extends QMFFormLineDescription
{

	private static final String COPYRIGHT_NOTICE =
		"Licensed Materials - Property of Acme Systems\n"+
		"5625-DB2\n"+
		"5724-E86\n"+
		"(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"+
		"(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \n"+
		"US Government Users Restricted Rights - Use, duplication or \n"+
		"disclosure restricted by GSA ADP Schedule Contract with Acme Systems";
	
	public static final int RTABLE_ID = 2810;

	public static final int RLINE_NUMBER_ID = 2812;

	public static final int RALIGNMENT_ID = 2813;

	public static final int RTEXT_ID = 2814;


	public QMFFormDetailHead()
	{
		super();
		// A new heading line starts with heading alignment -11.
		setHeadingAlignment(-11);
	}


	public QMFFormDetailHead(QMFFormDetailHead objDetailHead)
	{
		super(objDetailHead);
	}

	public Object clone()
	{
		// Cloning goes through the copy constructor, so the copy keeps the QMFFormDetailHead type.
		return new QMFFormDetailHead(this);
	}

	/**
	 * Maps a field position to its record code, e.g. 3 gives 2813; getInternalCode does the
	 * reverse, and both return 0 for anything outside the four fields.
	 */
	int getLineCode(int nNo)
	{
		switch (nNo)
		{
		case 1:
			return RTABLE_ID;
		case 2:
			return RLINE_NUMBER_ID;
		case 3:
			return RALIGNMENT_ID;
		case 4:
			return RTEXT_ID;
		default:
			return 0;
		}
	}

	int getInternalCode(int nNo)
	{
		switch (nNo)
		{
		case RTABLE_ID:
			return 1;
		case RLINE_NUMBER_ID:
			return 2;
		case RALIGNMENT_ID:
			return 3;
		case RTEXT_ID:
			return 4;
		default:
			return 0;
		}
	}

	/**
	 * Heading lines are validated against the inherited m_headerVariables table.
	 */
	final protected Hashtable getHashToValidateVariable()
	{
		return m_headerVariables;
	}


	public String getContextName()
	{
		return "IDS_QMFFormTextDetailsHeadContext";
	}

}
