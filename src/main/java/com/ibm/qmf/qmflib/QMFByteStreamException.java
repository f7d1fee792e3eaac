/*
 * Checked exception raised when a line or a data block is too long; it carries one of the two
 * Types values. toQMFException turns it into a QMFException that carries the file name, the
 * encoding and this exception. Types works as a typesafe enumeration: its constructor is private,
 * so LINE_TOO_LONG and DATABLOCK_TOO_LONG are its only instances, and they are compared by
 * reference.
 */
package com.ibm.qmf.qmflib;

class QMFByteStreamException extends Exception
{
	//==========================================================================
	// Static data
	//==========================================================================
	private final static String COPYRIGHT_NOTICE = 
		 "Licensed Materials - Property of Contoso Group\n" 
		+"5625-DB2\n"
		+"5724-E86\n"
		+"(c) Copyright Contoso Group 1999, 2004  All Rights Reserved.\n"
		+"(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n"
		+"US Government Users Restricted Rights - Use, duplication or \n"
		+"disclosure restricted by GSA ADP Schedule Contract with Contoso Group.";
	//==========================================================================
	// Types
	//==========================================================================
	static class Types
	{
		//----------------------------------------------------------------------
		private final static String COPYRIGHT_NOTICE = 
			 "Licensed Materials - Property of Contoso Group\n" 
			+"5625-DB2\n"
			+"5724-E86\n"
			+"(c) Copyright Contoso Group 1999, 2004  All Rights Reserved.\n"
			+"(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n"
			+"US Government Users Restricted Rights - Use, duplication or \n"
			+"disclosure restricted by GSA ADP Schedule Contract with Contoso Group.";
		//----------------------------------------------------------------------
		private final static int I_LINE_TOO_LONG 	= 1;
		/**
		 * The int codes are kept inside Types; callers read them only through getType.
		 */
		private final static int I_DATABLOCK_TOO_LONG 	= 2;
		public final static Types LINE_TOO_LONG = new Types (I_LINE_TOO_LONG);
		public final static Types DATABLOCK_TOO_LONG = new Types (I_DATABLOCK_TOO_LONG);
		
		private int m_iType = 0;
		/**
		 * Private, so no instances other than the two constants exist, and == comparisons against
		 * them are reliable.
		 */
		private Types (int iType) {this.m_iType = iType;}
		public int getType() {return this.m_iType;}
		
	}
	//==========================================================================
	// Attributes
	//==========================================================================
	private Types m_type = null;
	//==========================================================================
	// Construction
	//==========================================================================
	QMFByteStreamException (Types type)
	{
		// The type is stored as given. If it is null, toQMFException later returns null.
		m_type = type;
	}
	//==========================================================================
	// Public methods
	//==========================================================================
	public Types getType() { return m_type;}
	public QMFException toQMFException (String strFileName, String strEncoding)
	{
		// Both kinds map to QMFException code 8 and pass this exception along. Any other type,
		// including null, yields null, so callers must handle a null result.
		if (m_type == Types.DATABLOCK_TOO_LONG) return new QMFException (
			8, strFileName, strEncoding, this );
		else if (m_type == Types.LINE_TOO_LONG) return new QMFException (
					8, strFileName, strEncoding, this );
		else return null;
	}
}
