package com.ibm.qmf.qmflib.export_data;

import java.io.UnsupportedEncodingException;

/**
 * The basic class for encoding string in specified CCSID
 * For encoding single byted string
 */

class SimpleEncoder extends SBStringEncoder {

	private static final String COPYRIGHT = "Licensed Materials - Property of Acme Holdings"
		+ "\n" + "5625-DB2"
		+ "\n" + "5724-E86"
		+ "\n" + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved."
		+ "\n" + "(c) Copyright Zenith Labs 1999 - 2004  All Rights Reserved." 
		+" \n" + "US Government Users Restricted Rights - Use, duplication or " 
		+"\n" + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

	/**
	 * Creates encoder using specified encoding
	 * @throws UnsupportedEncodingException if CCSID are not specified or not supported
	 */
	protected SimpleEncoder(String CCSID) throws UnsupportedEncodingException {
		super(CCSID);
	}

	/**
	 * Encodes specified string to sequence of single byted CCS
	 * according to this encoder scheme. 
	 * All symbol of the string coped to result sequence 
	 * @param sInput string to encode
	 * @param iMaxLength maximum length of result sequence (-1 not limit)
	 * @return sequence of single byted CCS, encoded according sheme
	 */
	public byte[] encodeString(String sInput, int iMaxLength)
	{
  		byte[] label = null;

  		try {
  			label = sInput.getBytes(m_strCCSID);
  		}
  		catch (UnsupportedEncodingException e) {
  			//skip: encoding be already check
  		}

  		// m_iRealLength keeps the full encoded length unless truncated, where it becomes the
  		// limit.
  		m_iRealLength = label.length;
  	    m_bIsTruncated = false;

  		// Any negative limit, not only -1, returns the whole encoding unpadded.
  		if (iMaxLength < 0)
  			return label;

  		if (m_iRealLength == iMaxLength)
  			return label;

  		m_bIsTruncated = (m_iRealLength > iMaxLength); 
		// Truncation cuts at any byte, with no care for character boundaries.
		if (m_bIsTruncated)
			m_iRealLength = iMaxLength;

  		// The result always has exactly iMaxLength bytes; for input of 3 bytes and limit 5, bytes
  		// 3 and 4 get the padding byte.
  		byte[] bResult = new byte [iMaxLength]; //filled by 0
  		System.arraycopy (label, 0, //from begin
  						  bResult, 0, m_iRealLength);
  							
  		for (int i = m_iRealLength; i < iMaxLength; i++)
			bResult[i] = m_btPaddingByte;

		return bResult;
	}
}
