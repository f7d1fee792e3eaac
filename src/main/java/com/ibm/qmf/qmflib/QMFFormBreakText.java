/*
 * Describes one text line of a report break. It follows the break-heading class but uses 32xx
 * record ids, variants from the 1700 to 2700 series, alignment -13 and the body variable table.
 * getInternalCode maps 1912 to 2, and getLineCode(2) returns 3212, so current ids survive the
 * round trip.
 */
package com.ibm.qmf.qmflib;

import java.util.Hashtable;

public class QMFFormBreakText extends QMFFormLineDescription
{
	// Exported constants:
	public static final int RTABLE_ID = 3210;
	public static final int RLINE_NUMBER_ID = 3212;
	public static final int RALIGNMENT_ID = 3213;
	public static final int RTEXT_ID = 3214;
	public String getContextName()
	{
		return "IDS_QMFFormTextBreakTextContext";
	}

	public QMFFormBreakText()
	{
		// New texts start with alignment -13, where break heads start with -11.
		setHeadingAlignment(-13);
	}

	public QMFFormBreakText(QMFFormBreakText qmfft)
	{
		super(qmfft);
	}

	public Object clone()
	{
		return new QMFFormBreakText(this);
	}
	
	/** Get the line code from the visible table number
	 */
	int getLineCode(int tableID)
	{
		// Any tableID outside 1 to 4 leaves Code at 0.
		int Code = 0;
		switch(tableID ) {
		case 1:
			Code = 3210;
        break;
	    case 2:
			Code = 3212;
	    break;
	    case 3:
			Code = 3213;
	    break;
	    case 4:
			Code = 3214;
		break;
		}
		return Code;
	}
	
	// Get the table code from the field code
	int getInternalCode(int fieldCode)
	{
		// Codes not listed, 3211 among them, return 0.
		int fieldId = 0;
		
		switch (fieldCode) {
		case 1710:
		case 1910:
		case 2110:
		case 2310:
		case 2510:
		case 2710:
		case QMFFormBreakText.RTABLE_ID://3210
			fieldId = 1;
		break;
		
		case 1712:
		case 1912:
		case 2112:
		case 2312:
		case 2512:
		case 2712:
		case QMFFormBreakText.RLINE_NUMBER_ID://3212
			fieldId = 2;
		break;
		
		case 1713:
		case 1913:
		case 2113:
		case 2313:
		case 2513:
		case 2713:
		case QMFFormBreakText.RALIGNMENT_ID: //3213
			fieldId = 3;
		break;
		
		case 1714:
		case 1914:
		case 2114:
		case 2314:
		case 2514:
		case 2714:
		case QMFFormBreakText.RTEXT_ID://3214
			fieldId = 4;
		break;
		
		}
		
		return fieldId;
	}

	protected final Hashtable getHashToValidateVariable()
	{
		// Text lines validate variables against the shared body table, not the header table.
		return QMFFormLineDescription.m_bodyVariables;
	}
}
