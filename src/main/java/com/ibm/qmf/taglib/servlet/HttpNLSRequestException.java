/*
 * Carries a numeric reason code and optional string tokens for request-handling failures;
 * getMessage turns the code into fixed English text. The HttpNLSRequest constructor throws it with
 * EC_CONTENT_LENGTH_TOO_LONG when the length check fails. Because it extends ServletException,
 * servlet code can let it propagate without wrapping it.
 */
package com.ibm.qmf.taglib.servlet;

import java.text.MessageFormat;

import javax.servlet.ServletException;

public  class HttpNLSRequestException extends ServletException {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Co.\n5625-DB2\n5724-E86\n(c) Copyright Example Co. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Co.";
	
	public final static int EC_DEFAULT = 0;
	public final static int EC_CONTENT_LENGTH_TOO_LONG = 1;
	public final static int EC_INVALID_BOUNDARY_STRING = 2;
	public final static int EC_INVALID_CONTENT_TYPE = 3;
	private int m_iReason;
	protected String[] m_arrstrTokens;

	public HttpNLSRequestException() {
		// A reason of -1 matches no case in getMessage, so the message is "DEFAULT EXCEPTION", the
		// same text that EC_DEFAULT (0) yields.
		m_iReason = -1;
		m_arrstrTokens = null;
	}

	public HttpNLSRequestException(int iReason) {
		this.m_iReason = iReason;
		m_arrstrTokens = null;
	}

	public HttpNLSRequestException(int iReason, String[] strTokens) {
		this.m_iReason = iReason;
		// The caller's array is assigned directly, so later changes to it show up in getMessage.
		m_arrstrTokens = strTokens;
	}

	public HttpNLSRequestException(int iReason, String str1) {
		this.m_iReason = iReason;
		m_arrstrTokens = new String[1];
		m_arrstrTokens[0] = str1;
	}

	public HttpNLSRequestException(int iReason, String str1, String str2) {
		this.m_iReason = iReason;
		m_arrstrTokens = new String[2];
		m_arrstrTokens[0] = str1;
		m_arrstrTokens[1] = str2;
	}

	public HttpNLSRequestException(int iReason, String str1, String str2,
			String str3) {
		this.m_iReason = iReason;
		m_arrstrTokens = new String[3];
		m_arrstrTokens[0] = str1;
		m_arrstrTokens[1] = str2;
		m_arrstrTokens[2] = str3;
	}

	public HttpNLSRequestException(int iReason, String str1, String str2,
			String str3, String str4) {
		this.m_iReason = iReason;
		m_arrstrTokens = new String[4];
		m_arrstrTokens[0] = str1;
		m_arrstrTokens[1] = str2;
		m_arrstrTokens[2] = str3;
		m_arrstrTokens[3] = str4;
	}
	/**
	 * Returns the reason code of this exception
	 * 
	 * @return The reason code
	 */
	public int getReason() {
		return m_iReason;
	}
	/**
	 * Returns the message for the reason code, formatted with the tokens if
	 * there are any
	 * 
	 * @return The message
	 */
	public String getMessage() {
		String strMessage;
		// Codes 1, 2 and 3 each have their own text; every other value, including 0 and -1, falls
		// to the default branch.
		switch (m_iReason) {
			case EC_CONTENT_LENGTH_TOO_LONG :
				strMessage = "Input request too long ";
				break;
			case EC_INVALID_BOUNDARY_STRING :
				strMessage = "Cannot extract the boundary string";
				break;
			case EC_INVALID_CONTENT_TYPE :
				strMessage = "Invalid content type";
				break;
			default :
				strMessage = "DEFAULT EXCEPTION";
		}
		// Without tokens, the fixed text is returned unchanged and MessageFormat is not called.
		if (m_arrstrTokens == null)
			return strMessage;
		else {
			// With tokens, the text goes through MessageFormat, which would fill any {0}-style
			// placeholders from the tokens in order.
			return MessageFormat.format(strMessage, m_arrstrTokens);
		}
	}
}
