/*
 * Encodes strings into a mixed single/double-byte field using the Java encoding named in
 * m_strCCSID. A negative length returns the raw encoding unchanged. Otherwise the result is
 * exactly iStringLength bytes, truncated at a character boundary or padded with m_btPaddingByte.
 * m_iRealLength and m_bIsTruncated report the encoded size and whether characters were dropped.
 */
package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.util.ByteBuffer;

import java.io.UnsupportedEncodingException;

class PCMixEncoder extends SBStringEncoder
{
	private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Corp\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	public PCMixEncoder(String strCCSID) throws UnsupportedEncodingException
	{
		super(strCCSID);
	}
  
	public byte[] encodeString(String strSource, int iStringLength)
	{
		byte [] arrResult = null;
		byte [] arrBuf = null;

		try 
		{
			arrBuf = strSource.getBytes(m_strCCSID);
		} catch (UnsupportedEncodingException ueex) {}
	
		m_iRealLength = arrBuf.length;
		m_bIsTruncated = false;

		// A negative length means variable width: no truncation or padding is applied and
		// m_iRealLength is the full encoded size.
		if (iStringLength < 0) {
			return arrBuf;
		}

		if (m_iRealLength == iStringLength) {
			return arrBuf;
		}

		m_bIsTruncated = (m_iRealLength > iStringLength);

		// Re-encodes character by character because cutting the whole-string bytes at
		// iStringLength could split a multi-byte character.
		if (m_bIsTruncated) {
			// truncate on character boundaries so that no multi-byte character is split
			m_iRealLength = iStringLength;
			int iSizeOfTruncatedString = 0;
			String strDataPart = "";
			ByteBuffer byteBufferResult = new ByteBuffer();

			try
			{
				for (int i = 0; i < strSource.length(); i++)
				{
					strDataPart = strSource.substring(i, i + 1);
					arrBuf = strDataPart.getBytes(m_strCCSID);
					// Stops before the first character that would overflow. With a limit of 5 and
					// characters of 2, 2 and 2 bytes, only 4 bytes are kept and the fifth byte
					// becomes padding.
					if (iSizeOfTruncatedString + arrBuf.length > iStringLength) {
						break;
					}
					iSizeOfTruncatedString += arrBuf.length;
					byteBufferResult.append(arrBuf);
				}
			} catch (UnsupportedEncodingException ueex) {} 
			arrBuf = byteBufferResult.getBytes();
			m_iRealLength = arrBuf.length;
		}

		arrResult = new byte[iStringLength];
		System.arraycopy(
                        arrBuf,
                        0,
                        arrResult,
                        0,
                        m_iRealLength);

		for (int i = m_iRealLength; i < iStringLength; i++)
		{
			arrResult[i] = m_btPaddingByte;
		}
  
		return arrResult;
	}
}
