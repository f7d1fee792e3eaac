package com.ibm.qmf.qmflib.export_data;

import java.io.UnsupportedEncodingException;

/**
 * The basic class for encoding DB String in specified CCSID
 * For encoding single byted DB2 String
 */

class SimpleDBEncoder extends DBStringEncoder {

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
	protected SimpleDBEncoder(String CCSID) throws UnsupportedEncodingException {
		super(CCSID);
	}

	/**
	 * Encodes DB String in specified encoding to byte array 
	 * to DB2 DB String.
	 * Using this function you can produce fixed length of encoded string;
	 * a truncated result is cut to an even number of bytes.
	 * @param sInput string to encode
	 * @param sDBCSLength length of the result in bytes (negative: no limit),
	 * the rest is filled with the padding byte
	 * @return array of DB2 DB String encoded in specified CCSID
	 */
	public byte[] encodeDBString(String sInput, int sDBCSLength)
	{
  		byte[] label = null;

  		try {
  			label = sInput.getBytes(m_strCCSID);
  		}
  		catch (UnsupportedEncodingException e) {
  			//skip: encoding be already check
  		}

  		// The length goes to iRealLength, not m_iRealLength, so getRealLength does not report it
  		// for this encoder.
  		iRealLength = label.length;
  	    m_bIsTruncated = false;

  		if (sDBCSLength < 0)
  			return label;

  		// An exact fit returns the encoded array itself without copying.
  		if (iRealLength == sDBCSLength)
  			return label;

  		m_bIsTruncated = (iRealLength > sDBCSLength); 
		if (m_bIsTruncated)
  		{
			iRealLength = sDBCSLength;
  			// A truncated result is cut to an even byte count so no double byte character is
  			// split; for a limit of 7 and 9 input bytes, 6 bytes are copied and byte 7 is padding.
  			if (iRealLength % 2 > 0)
  				iRealLength--;
  		}

  		// Shorter input is padded up to sDBCSLength, so the result is always exactly that long
  		// unless no limit is given.
  		byte[] bResult = new byte [sDBCSLength]; //filled by 0
  		System.arraycopy (label, 0, //from begin
  						  bResult, 0, iRealLength);
  							
  		for (int i = iRealLength; i < sDBCSLength; i++)
			bResult[i] = m_btPaddingByte;

		return bResult;
	}

}
