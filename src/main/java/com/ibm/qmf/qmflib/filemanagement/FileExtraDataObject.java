/*
 * Carries one delete-after-use flag per file; the flag is set at construction and can be changed
 * later.
 */
package com.ibm.qmf.qmflib.filemanagement;

class FileExtraDataObject
{

	private static final String LICENSE_TEXT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";  //$NON-NLS-1$

	/**
	 * The field is package-visible, so code in this package can also read or write it directly.
	 */
	boolean m_bDeleteAfterUse;
	
	FileExtraDataObject(boolean bDelete)
	{
		super();
		m_bDeleteAfterUse = bDelete;
	}
	
	boolean getDeleteAfterUse()
	{
		return m_bDeleteAfterUse;
	}

	void setDeleteAfterUse(boolean b)
	{
		m_bDeleteAfterUse = b;
	}

}
