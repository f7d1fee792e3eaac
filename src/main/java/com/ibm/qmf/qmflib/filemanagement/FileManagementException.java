/*
 * Signals a file-management failure as an IOException that also carries an integer reason code, so
 * callers that catch IOException still receive it.
 */
package com.ibm.qmf.qmflib.filemanagement;

import java.io.IOException;

public class FileManagementException extends IOException
{

	private static final String LICENSE_TEXT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";  //$NON-NLS-1$

	/**
	 * The only reason code defined here; getReason returns whatever code the constructor was
	 * given, without checking it.
	 */
	public static final int REASON_OVERWRITING_PROHIBITED = 0;
	
	private int m_iReasonCode;
	
	public FileManagementException(int iReason, String strMessage)
	{
		super(strMessage);
		m_iReasonCode = iReason;
	}
	
	public int getReason()
	{
		return m_iReasonCode;
	}
	
}
