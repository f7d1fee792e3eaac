/*
 * Adapts a Java charset name to the CPToUnicodeCodec conversion interface, converting between
 * bytes in a given CCSID and Java chars through String constructors and String.getBytes. init
 * records the CCSIDs and the charset name and fails at once if the JVM does not know the charset,
 * so it must run before any conversion. Each conversion method writes how many source units it
 * consumed and how many output units it produced into the inherited m_iProcessedSource and
 * m_iProcessedDest fields, which callers read afterward. When the output limit is too small, the
 * methods trim the result and work out how much source the kept part covers.
 */
package com.ibm.qmf.util.ccsid_manager;

import java.io.UnsupportedEncodingException;

public class CCSIDToJavaBridge extends CPToUnicodeCodec {

	private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplesoft\n" //$NON-NLS-1$
			+ "5625-DB2\n" //$NON-NLS-1$
			+ "5724-E86\n" //$NON-NLS-1$
			+ "(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
			+ "(c) Copyright Sample Works Ltd. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

	private String m_strJavaEncodingName = ""; //$NON-NLS-1$

	private int m_iSBCCSID = 0;

	private int m_iDBCCSID = 0;

	private int m_iCCSID = 0;

	/**
	 * getMaxBytesPerChar reports 2 whatever charset is used, since nothing but init writes this
	 * field and init sets 2.
	 */
	private int m_iMaxBytesPerCharacter = 2;

	/**
	 * Leaves the CCSIDs at 0 and the charset name empty until a subclass calls init.
	 */
	protected CCSIDToJavaBridge() {
	}

	public CCSIDToJavaBridge(int iCCSID, int iSBCCSID, int iDBCCSID,
			String strJavaEncodingName) throws UnsupportedEncodingException {

		init(iCCSID, iSBCCSID, iDBCCSID, strJavaEncodingName);
	}

	void init(int iCCSID, int iSBCCSID, int iDBCCSID,
			String strJavaEncodingName) throws UnsupportedEncodingException {
		m_iCCSID = iCCSID;
		m_iSBCCSID = iSBCCSID;
		m_iDBCCSID = iDBCCSID;
		m_strJavaEncodingName = strJavaEncodingName;
		// fails early if the encoding is not supported
		" ".getBytes(m_strJavaEncodingName); //$NON-NLS-1$
		m_iMaxBytesPerCharacter = 2;
	}

	public final int getCCSID() {
		return m_iCCSID;
	}

	public final int getSBCCSID() {
		return m_iSBCCSID;
	}

	public int getDBCCSID() {
		return m_iDBCCSID;
	}

	public int getMaxBytesPerChar() {
		return m_iMaxBytesPerCharacter;
	}

	// GetMIMEName()
	public String getPreferredMIMEName() {
		return m_strJavaEncodingName;
	}

	// GetPreferredName()
	public String getPreferredName() {
		return m_strJavaEncodingName;
	}

	/**
	 * No state is kept between calls, so the codec always reports being reset and reset does
	 * nothing.
	 */
	public boolean isReset() {
		return true;
	}

	public void reset() {
	}

	/**
	 * Decodes the whole source range at once, then cuts the result to iDestLen chars if needed.
	 * For example, if 10 bytes decode to 10 chars and iDestLen is 6, the first 6 chars are
	 * re-encoded to learn how many source bytes they cover, and that count becomes the processed
	 * source.
	 */
	public boolean decode_chars(byte[] abSource, int iSrcIdx, int iSrcLen,
			char[] achrDest, int iDestIdx, int iDestLen) {

		String strResult = null;
		int Len2Return;
		int iActuallyHandledSourceBytes = 0;

		try {
			strResult = new String(abSource, iSrcIdx, iSrcLen,
					m_strJavaEncodingName);
		} catch (UnsupportedEncodingException UEE) {
		}

		Len2Return = strResult.length();
		if (Len2Return > iDestLen) {
			Len2Return = iDestLen;

			byte[] newAbSource = null;
			String strTemp = strResult.substring(0, Len2Return);

			try {
				newAbSource = strTemp.getBytes(m_strJavaEncodingName);
			} catch (UnsupportedEncodingException UEE) {
			}
			iActuallyHandledSourceBytes = newAbSource.length;

			// If re-encoding the kept chars ends in a 0x0f byte that differs from the source byte
			// at that position, the encoder added that byte rather than reading it from the
			// source, so it is not counted as consumed.
			if (newAbSource.length > 0 && newAbSource[newAbSource.length - 1] == 0x0f) {
				if (abSource[iSrcIdx + newAbSource.length - 1] != newAbSource[newAbSource.length - 1]) {
					iActuallyHandledSourceBytes--;
				}
			}
			m_iProcessedSource = iActuallyHandledSourceBytes;
		} else {
			m_iProcessedSource = iSrcLen;
		}
		// Copies only the kept chars, so achrDest needs room for Len2Return chars from iDestIdx.
		strResult.getChars(0, Len2Return, achrDest, iDestIdx);
		m_iProcessedDest = Len2Return;

		// Returns true when the processed source byte count equals iSrcLen, that is when all
		// source was consumed.
		return m_iProcessedSource == iSrcLen;
	}

	public boolean encode_chars(char[] srcArray, int iSrcIdx, int iSrcLen,
			byte[] destArray, int iDestIdx, int iDestLen) {

		String strSrcString = new String(srcArray, iSrcIdx, iSrcLen);
		// Passes 0 as the start because the new String already begins at iSrcIdx of the char
		// array.
		return StrToBytes(strSrcString, 0, iSrcLen, destArray, iDestIdx,
				iDestLen);
	}

	/**
	 * Encodes the substring in one pass. If the bytes fit in iDestLen, all of them are copied and
	 * true is returned; otherwise the longest prefix that fits is kept and false is returned.
	 */
	public boolean StrToBytes(String strUnicode, int iSrcIdx, int iSrcLen,
			byte[] destArray, int iDestIdx, int iDestLen) {

		int iOutBytes;
		boolean bReturn = true;

		byte[] destArray2Return = null;
		iOutBytes = 0;

		String str = strUnicode.substring(iSrcIdx, iSrcIdx + iSrcLen);
		try {
			destArray2Return = str.getBytes(m_strJavaEncodingName);
			if (destArray2Return.length <= iDestLen) {
				bReturn = true;
				iOutBytes = destArray2Return.length;
				m_iProcessedSource = iSrcLen;
			} else {
				// Decodes the first iDestLen output bytes back to chars to see how many chars fit.
				// If that yields nothing, it retries with the byte count lowered by one each time.
				bReturn = false;
				String strConverted = new String(destArray2Return, 0, iDestLen,
						m_strJavaEncodingName);
				int iConvActualLen = strConverted.length();
				int iLenTmp = iDestLen;

				while (iConvActualLen == 0 && iLenTmp > 0) {
					strConverted = new String(destArray2Return, 0, iLenTmp,
							m_strJavaEncodingName);
					iConvActualLen = strConverted.length();
					iLenTmp--;
				}

				if (iConvActualLen > iSrcLen) {
					iConvActualLen = iSrcLen;
				}
				int i;
				// Scans backward for the last position where the decoded char equals the original
				// char and keeps chars up to and including it. For example, with 5 decoded chars
				// whose last two differ from the source, i ends at 3 and three chars are kept.
				for (i = iConvActualLen - 1; i >= 0; i--) {
					if (strConverted.charAt(i) == str.charAt(i)) {
						break;
					}
				}
				i++;
				m_iProcessedSource = i;

				if (i < iConvActualLen) {
					strConverted = strConverted.substring(0, i);
				}
				destArray2Return = strConverted.getBytes(m_strJavaEncodingName);
				iOutBytes = destArray2Return.length;

				// When the re-encoded prefix is longer than iDestLen and ends in 0x0f, that
				// trailing byte is left out of the copied count.
				if (destArray2Return.length > iDestLen) {
					if (destArray2Return[destArray2Return.length - 1] == 0x0f) {
						iOutBytes--;
					}
				}
				// The processed source becomes the length of the kept prefix, replacing the index
				// value set above.
				m_iProcessedSource = strConverted.length();
			}
		} catch (UnsupportedEncodingException UEE) {
		}

		System.arraycopy(destArray2Return, 0, destArray, iDestIdx, iOutBytes);

		m_iProcessedDest = iOutBytes;
		return bReturn;
	}

	/**
	 * Decodes iSYB bytes. If they yield an empty string, it retries with one byte fewer each time
	 * until some chars decode or the count reaches 0, and records that byte count as the processed
	 * source.
	 */
	public String BytesToStr(byte[] SrcArray, int iStartSrcby, int iSYB) {

		String str = null;
		int iLenTmp = iSYB;
		try {
			str = new String(SrcArray, iStartSrcby, iSYB,
					m_strJavaEncodingName);
			while (str.length() == 0 && iLenTmp > 0) {
				iLenTmp--;
				str = new String(SrcArray, iStartSrcby, iLenTmp,
						m_strJavaEncodingName);

			}
		} catch (UnsupportedEncodingException UEE) {
		}

		m_iProcessedSource = iLenTmp;
		m_iProcessedDest = str.length();

		return str;

	}

	/**
	 * Uses the same trimming rule as decode_chars but returns the String instead of filling a char
	 * array, and it does not update m_iProcessedDest.
	 */
	public String BytesToStr(byte[] SrcArray, int iStartSrcby, int iSYB,
			int iMaxStrLen) {

		String str = null;
		int Len2Return;
		int iActuallyHandledSourceBytes = 0;

		try {
			str = new String(SrcArray, iStartSrcby, iSYB,
					m_strJavaEncodingName);
		} catch (UnsupportedEncodingException UEE) {
		}

		Len2Return = str.length();
		if (Len2Return > iMaxStrLen) {
			Len2Return = iMaxStrLen;

			byte[] newAbSource = null;
			String strTemp = str.substring(0, Len2Return);

			try {
				newAbSource = strTemp.getBytes(m_strJavaEncodingName);
			} catch (UnsupportedEncodingException UEE) {
			}
			iActuallyHandledSourceBytes = newAbSource.length;

			if (newAbSource.length > 0 && newAbSource[newAbSource.length - 1] == 0x0f) {
				if (SrcArray[iStartSrcby + newAbSource.length - 1] != newAbSource[newAbSource.length - 1]) {
					iActuallyHandledSourceBytes--;
				}
			}
			m_iProcessedSource = iActuallyHandledSourceBytes;
		} else {
			m_iProcessedSource = iSYB;
		}
		return (str.substring(0, Len2Return));

	}
}
