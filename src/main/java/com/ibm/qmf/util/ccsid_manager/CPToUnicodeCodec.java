package com.ibm.qmf.util.ccsid_manager;

/**
 * Base for code-page/Unicode converters. Each conversion call sets m_iProcessedSource and
 * m_iProcessedDest for the caller to read afterwards.
 */
public abstract class CPToUnicodeCodec {

	private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplesoft\n" //$NON-NLS-1$
			+ "5625-DB2\n" //$NON-NLS-1$
			+ "5724-E86\n" //$NON-NLS-1$
			+ "(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
			+ "(c) Copyright Sample Works Ltd. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

	int m_iProcessedSource;

	int m_iProcessedDest;

	{
		m_iProcessedSource = 0;
		m_iProcessedDest = 0;
	}

	public int getProcessedSource() {
		return m_iProcessedSource;
	}

	public void setProcessedSource(int value) {
		m_iProcessedSource = value;
	}


	public int getProcessedDest() {
		return m_iProcessedDest;
	}

    public void setProcessedDest(int value) {
        m_iProcessedDest = value;
    }

	public abstract int getCCSID(); // gets CCSID

	public abstract int getSBCCSID(); // gets SBCCSID

	public abstract int getDBCCSID(); // gets DBCCSID

	public abstract String getPreferredName(); // get preferred name for codec

	// object, like
	// Cp858, SJIS, etc

	public abstract String getPreferredMIMEName(); // returns MIME name

	public abstract int getMaxBytesPerChar(); // maximal bytes per char,

	// for DBCS or GBK it will be
	// equal 2 and for SBCS 1

	public void reset() {

	}

	public boolean isReset() {
		return true;
	}

	// codec conversions works with arrays

	// reads given amount of symbols and writes bytes to the destination array
	// returns TRUE if all given amount of SYB had been processed otherwise FALSE

	public abstract boolean encode_chars(char[] SrcArray, int iStartSrcchr,
			int iSYC, byte[] DestArray, int iStartDestby, int iSYB);

	// decode given length of bytes
	// returns TRUE if all given amount of bytes had been processed otherwise FALSE

	public abstract boolean decode_chars(byte[] SrcArray, int iStartSrcby,
			int iSYB, char[] DestArray, int iStartDestchr, int iSYC);

	// encoding string to bytes and writes bytes to the destination array

	public boolean StrToBytes(String strSrc, int iStartSrcchr, int iSYC,
			byte[] DestArray, int iStartDestby, int iSYB) {

		// Copies iSYC chars from iStartSrcchr into a new array so encode_chars can be used for
		// string input.
		char[] achr = new char[iSYC];
		strSrc.getChars(iStartSrcchr, iStartSrcchr + iSYC, achr, 0);

		return encode_chars(achr, 0, iSYC, DestArray, iStartDestby, iSYB);
	}

	// converts bytes array into string

	public String BytesToStr(byte[] SrcArray, int iStartSrcby, int iSYB) {

		// Buffer is iSYB times max bytes per char; with a value of 2, 10 bytes give room for 20
		// chars. Only getProcessedDest chars go into the result.
		char[] achr = new char[iSYB * getMaxBytesPerChar()];
		decode_chars(SrcArray, iStartSrcby, iSYB, achr, 0, achr.length);
		return (new String(achr, 0, getProcessedDest()));
	}

	// converts bytes array into string
	// This method differs from the previous one in that it does not
	// exceed the given restriction for maximal length of the returned string.

	public String BytesToStr(byte[] SrcArray, int iStartSrcby, int iSYB,
			int iMaxStrLen) {

		// The buffer length alone caps the result at iMaxStrLen chars.
		char[] achr = new char[iMaxStrLen];
		decode_chars(SrcArray, iStartSrcby, iSYB, achr, 0, achr.length);
		return (new String(achr, 0, getProcessedDest()));
	}

	// just copies all chars of the given string to the given char array
	// starting from position iTo
	public static void ins(String strString, char[] aCharArray, int iTo) {
		strString.getChars(0, strString.length(), aCharArray, iTo);
	}
}
