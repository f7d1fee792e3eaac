/*
 * Describes one heading line of a report break: a line description with its own default alignment,
 * record-id mapping and variable table. getInternalCode turns any of seven record ids into a
 * column number from 1 to 4. getLineCode turns that number back into the current 31xx id, so 2213
 * becomes 3, and 3 becomes 3113.
 */
package com.ibm.qmf.qmflib;

import java.util.Hashtable;

public class QMFFormBreakHead extends QMFFormLineDescription
{
	// Exported constants:
	public static final int RTABLE_ID = 3110;
	public static final int RLINE_NUMBER_ID = 3112;
	public static final int RALIGNMENT_ID = 3113;
	public static final int RTEXT_ID = 3114;
	
	public String getContextName()
	{
		return "IDS_QMFFormTextBreakHeadContext";
	}

	public QMFFormBreakHead()
	{
		// New heads start with alignment -11, where break texts start with -13.
		setHeadingAlignment(-11);
	}

	/**
	 * Copying is done by the superclass copy constructor, which clone relies on.
	 */
	public QMFFormBreakHead(QMFFormBreakHead qmffh)
	{
		super(qmffh);
	}

	public Object clone()
	{
		return new QMFFormBreakHead(this);
	}
	
	// Get the line code from the visible number in the table
	int getLineCode(int tableId) 
	{
		
		// Any tableId outside 1 to 4 leaves Code at 0.
		int Code=0; 

		switch (tableId) {
		case 1:
			Code=3110;
		 break;
		case 2:
			Code=3112;
		 break;
		case 3:
			Code=3113;
		 break;
		case 4:
			Code=3114;
		 break;
		}
		
		return Code;
	}
	
	// Get the table code from the field code.
	int getInternalCode(int fieldCode)
	{
		// Codes not listed, 3111 among them, return 0.
		int fieldId = 0;
		
		switch (fieldCode) {
		case 1610:
		case 1810:
		case 2010:
		case 2210:
		case 2410:
		case 2610:
		case QMFFormBreakHead.RTABLE_ID: //3110
			fieldId = 1;
		break;
		
		case 1612:
		case 1812:
		case 2012:
		case 2212:
		case 2412:
		case 2612:
		case QMFFormBreakHead.RLINE_NUMBER_ID://3112
			fieldId = 2;
		break;
		
		case 1613:
		case 1813:
		case 2013:
		case 2213:
		case 2413:
		case 2613:
		case QMFFormBreakHead.RALIGNMENT_ID: //3113
			fieldId = 3;
		break;
		
		case 1614:
		case 1814:
		case 2014:
		case 2214:
		case 2414:
		case 2614:
		case QMFFormBreakHead.RTEXT_ID://3114
			fieldId = 4;
		break;
		
		}
		
		return fieldId;
	}

	protected final Hashtable getHashToValidateVariable()
	{
		// Heading lines validate variables against the shared header table.
		return QMFFormLineDescription.m_headerVariables;
	}
}
