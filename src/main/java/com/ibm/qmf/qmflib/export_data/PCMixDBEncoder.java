/*
 * Encodes strings for a double-byte field by converting one character at a time with the Java
 * encoding named in m_strCCSID. Two-byte results are kept, and any other result is replaced by
 * 0xFC 0xFC. Input longer than half the field is cut to whole characters and flagged as truncated.
 * Short output is padded with m_btPaddingByte up to the requested length.
 */
package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.util.ByteBuffer;

import java.io.UnsupportedEncodingException;

class PCMixDBEncoder extends DBStringEncoder
{
	private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Corp\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	protected PCMixDBEncoder(String strCCSID) throws UnsupportedEncodingException
	{
		super(strCCSID);
	}

	public byte[] encodeDBString(String strSource, int iLength)
	{
		byte[] arrResult = null;
		byte[] arrBuf = null;
		String strDataPart = "";
		ByteBuffer byteBufferResult = new ByteBuffer();

		// truncate - depend on NodeLength and string byteLength
		int iNodeStringLength = strSource.length();

		m_bIsTruncated = false;
		// Each character takes two output bytes, so iLength bytes hold iLength / 2 characters. For
		// example, 5 characters into 8 bytes keep 4 and set the flag; an odd iLength leaves one
		// trailing pad byte.
		if (iNodeStringLength * 2 > iLength) {
			iNodeStringLength = iLength / 2;
			m_bIsTruncated = true;
		}

		try {
			for (int i = 0; i < iNodeStringLength; i++) {
				strDataPart = strSource.substring(i, i + 1);
				arrBuf = strDataPart.getBytes(m_strCCSID);
				if (arrBuf.length == 2) {
					byteBufferResult.append(arrBuf);
				} else {
					// characters that are not double-byte are replaced by 0xFCFC
					byteBufferResult.append((byte) 0xFC);
					byteBufferResult.append((byte) 0xFC);
				}
			}
		} catch (UnsupportedEncodingException ueex) {}

		arrBuf = byteBufferResult.getBytes();
		// Byte count actually encoded, before padding, kept for callers of the encoder.
		iRealLength = arrBuf.length;

		if (iRealLength == iLength) {
			arrResult = arrBuf;
		} else {
			arrResult = new byte[iLength];
			System.arraycopy(
                                arrBuf,
                                0,
                                arrResult,
                                0,
                                iRealLength);

			for (int i = iRealLength; i < iLength; i++) {
				arrResult[i] = m_btPaddingByte;
			}
		}

		return arrResult;
	}
}
