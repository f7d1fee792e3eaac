package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.ccsid_manager.CCSData;

import java.io.UnsupportedEncodingException;

/**
 * Encode String to sequence of single byted characters according
 * to specified encoding.
 */
public abstract class SBStringEncoder {

	private static final String COPYRIGHT = "Licensed Materials - Property of Acme Holdings"
		+ "\n" + "5625-DB2"
		+ "\n" + "5724-E86"
		+ "\n" + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved."
		+ "\n" + "(c) Copyright Zenith Labs 1999 - 2004  All Rights Reserved." 
		+" \n" + "US Government Users Restricted Rights - Use, duplication or " 
		+"\n" + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

	/**
	 * Create instance for specified CCSID
	 * @param ccsData CCS data for encoding the instance is made for
	 * @return encoder according to encoding type, or null for an unknown type
	 * @throws UnsupportedEncodingException if CCSID not specified or not supported
	 */
	public static SBStringEncoder getInstance(CCSData ccsData)
			throws UnsupportedEncodingException {
		
		// A missing Java encoding name is rejected before the type is looked at, so every encoder
		// built here has a name.
		String javaName = ccsData.getJavaName();
		if (javaName == null)
			throw new UnsupportedEncodingException(ccsData.getIanaName());

		SBStringEncoder encoder = null;
		switch (ccsData.getEncodingType())
		{
			// These encoding types are rejected outright; any type not listed falls to default and
			// yields null, so callers must check the result.
			case CCSData.eUnknown:
			case CCSData.eDBCS:
			case CCSData.eUCS2be:
			case CCSData.eUCS2le:
				throw new UnsupportedEncodingException();
				
			case CCSData.eSBCS:
				encoder = new SimpleEncoder(javaName);
				break;

			case CCSData.ePCMixed:
			// Types 2 and 6 share the PC mixed encoder.
			case CCSData.eUTF8:
				encoder = new PCMixEncoder(javaName);
				break;

			case CCSData.eHostMixed:
				encoder = new HostMixEncoder(javaName);
				break;

			default:
				break;
		}
		return encoder;
	}

	/**
	 * Creates encoder using specified encoding
	 * @throws UnsupportedEncodingException if CCSID not specified or not supported
	 */
	protected SBStringEncoder(String CCSID) throws UnsupportedEncodingException {
		m_strCCSID = CCSID;
		// Fails at construction if the JVM lacks the encoding, which lets subclasses skip handling
		// that case when encoding.
		NLSManager.checkEncodingSupported(m_strCCSID);
	}

	/**
	 * Encodes specified string to sequence of single byted
	 * CCS according to this encoder scheme.
	 * All symbol of the string is copied to result sequence 
	 * @param sInput string to encode
	 * @param iMaxLength maximum length of result sequence (-1 not limit)
	 * @return sequence of single byted CCS, encoded according sheme
	 */
	abstract public byte[] encodeString(String sInput, int iMaxLength);

	/**
	 * @return result of encodeString (sInput, -1)
	 * @see #encodeString(String, int) 
	 */
	public byte[] encodeString(String sInput) {
		return encodeString(sInput, -1);
	}

	/**
	 * @return base encoding to encode string
	 */
	public String getEncodingName() {
		return m_strCCSID;
	}

	/**
	 * Indicates is last encoded string was truncated.
	 */
	public boolean isTruncated() {
		return m_bIsTruncated;		
	}

	/**
	 * @return length needed for last encoded string
	 */
	public int getRealLength() {
		return m_iRealLength;
	}

	/**
	 * Set char to pad last encoded string if required.
	 * The char transcoded to one byte using encoding scheme
	 * Default padding byte is 0
	 * @param c char the padding byte is produced from
	 * @throws UnsupportedEncodingException if char cannot be encoded
	 */
	public void setPaddingChar(char c) throws UnsupportedEncodingException 
	{
		String str = String.valueOf(c);
		// Only the first byte is kept, so a char encoding to several bytes pads with a partial
		// sequence.
		byte[] bb = str.getBytes(getEncodingName());
		setPaddingByte(bb[0]);
	}

	/**
	 * Set byte to pad last encoded string if required.
	 * Default padding byte is 0
	 * @param btPaddingByte byte to pad with
	 */
	public void setPaddingByte(byte btPaddingByte) {
		m_btPaddingByte = btPaddingByte;
	}

	/**
	 * @return padding byte
	 */
	public byte getPaddingByte() {
		return m_btPaddingByte;
	}


	protected String	m_strCCSID = "";
	protected String	m_strBlank = " ";
	/**
	 * m_iRealLength and m_bIsTruncated describe only the most recent encodeString call, so an
	 * instance is not meant to be shared across threads.
	 */
	protected int		m_iRealLength = 0;
	protected boolean	m_bIsTruncated = false;
	protected byte 		m_btPaddingByte = 0;
}
