/*
 * Base for encoders that turn a string into the bytes of a fixed-length column in a double-byte,
 * mixed or UCS-2 encoding. getInstance picks the subclass from the CCSData encoding type. The
 * constructor checks that the encoding is supported before any instance exists.
 */
package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.ccsid_manager.CCSData;

import java.io.UnsupportedEncodingException;

public abstract class DBStringEncoder {
	/**
	 * getInstance passes in the Java encoding name, not a numeric CCSID.
	 */
	protected String 		m_strCCSID = "";
	protected int			iRealLength = 0;
	protected static final byte m_bUndefSymbol = (byte) -4;
	protected boolean 		m_bIsTruncated = false;
	protected byte			m_btPaddingByte = (byte) 0;
	
	public static DBStringEncoder getInstance(CCSData ccsData) throws UnsupportedEncodingException{
		String strEncoding = ccsData.getJavaName();

		// A CCSID with no Java name is rejected at once, and its IANA name goes into the
		// exception.
		if ( strEncoding == null )
			throw new UnsupportedEncodingException(ccsData.getIanaName());
		
		DBStringEncoder dbe = null;
		switch ( ccsData.getEncodingType() ){
			// Single-byte, UTF-8 and unknown types throw here. A type code that matches no case
			// falls to default, and the method returns null.
			case CCSData.eUnknown:
			case CCSData.eSBCS:
			case CCSData.eUTF8:
				throw new UnsupportedEncodingException();
			case CCSData.eDBCS:
				dbe = new SimpleDBEncoder(strEncoding);
				break;
			case CCSData.ePCMixed:
			    dbe = new PCMixDBEncoder(strEncoding);
				break;
			case CCSData.eHostMixed:
				dbe = new HostMixDBEncoder(strEncoding);
				break;
			case CCSData.eUCS2be:
			case CCSData.eUCS2le:
				// Both UCS-2 byte orders start from UNICODE_BIG and switch to its unmarked form
				// when NLSManager provides one; otherwise UNICODE_BIG is kept.
				String strUnmarkedEncoding = NLSManager.UNICODE_BIG;
				try {
					strUnmarkedEncoding = NLSManager.getUnmarkedUnicodeEncoding(strUnmarkedEncoding);
				}
				catch ( UnsupportedEncodingException use){
					// keep UNICODE_BIG when no unmarked form is available
				}				
				dbe = new SimpleDBEncoder(strUnmarkedEncoding);
				break;
			default :
				break;
		}
		return dbe;
		
	}
	
    public abstract byte[] encodeDBString(String strSource, int iColLength);
    
    protected DBStringEncoder(String strCCSID) throws UnsupportedEncodingException{
    	m_strCCSID = strCCSID;
    	NLSManager.checkEncodingSupported(strCCSID);
    }
    
    public boolean isTruncated(){
    	return m_bIsTruncated;
    }
    
    public int getRealLength(){
        return iRealLength;    	
    }

    public void setPaddingByte(byte btPaddingByte){
    	m_btPaddingByte = btPaddingByte;
    }
    
    public byte getPaddingByte(){
    	return m_btPaddingByte;
    }

}
