package com.ibm.qmf.qmflib.export_data;

public class GeoByteParser {
	/**
	 * Powers of two from 2^0 to 2^56; the largest index used by the variable-length parsers is
	 * 6+6*7 = 48.
	 */
	static long[]  m_lArr2Degrees = new long[57];

	static {
		for ( int iI = 0; iI < m_lArr2Degrees.length; iI++ ){
			m_lArr2Degrees[iI] = (long)Math.pow(2.0, iI);
		}
	}

	protected boolean m_bIsNegativ = false;
	protected int m_iCurrPos = 0;
	protected byte[] m_btArrSource = null;
	
	public GeoByteParser(byte[] btArrSource){
		m_btArrSource = btArrSource;
	}
	
	// Reads one variable-length number: the first byte carries the sign (0x40)
	// and 6 value bits, following bytes 7 value bits each; 0x80 marks continuation.
	protected byte[] byteSequenceParser(){
		// Only up to 8 bytes of a number are stored; a longer sequence overflows this array.
		byte[] btMantissaArr = new byte[8];
		int iJ = 0;
		if ( (m_btArrSource[m_iCurrPos] & 0x40) != 0 )
			m_bIsNegativ = true;
		else
			m_bIsNegativ = false;
		for ( int iI = m_iCurrPos; ( iI < m_btArrSource.length ) &&
									 ( ( iI <= m_iCurrPos) || ((m_btArrSource[iI-1] & 0x80) != 0 ) ); iI++, iJ++ ){
			if ( iI > m_iCurrPos ){
				btMantissaArr[iJ] = (byte) (m_btArrSource[iI] & 0x7F);
			}
			else{
				btMantissaArr[iJ] = (byte) (m_btArrSource[iI] & 0x3F);
			}
		}
		m_iCurrPos = m_iCurrPos + iJ;
		byte[] btArrRes = null;
		// Unused trailing bytes of the buffer are dropped; bytes read from the source are kept.
		int iSigLen = btMantissaArr.length;
		for ( int iK = btMantissaArr.length - 1;
			  iK >= iJ
			  && (btMantissaArr[iK] & 0xFF) == 0; iK-- ){
			iSigLen--;
		}
		btArrRes = new byte[iSigLen];
		System.arraycopy(btMantissaArr, 0, btArrRes, 0, btArrRes.length);
		return btArrRes;
	}


	public double parseDouble(boolean bIsPow2){
		double dRes = 0.0;
		byte[] btMantissaArr = byteSequenceParser();
		int iExpF = 0;
		int iVByte = 0; //value_byte
		int iN = 0; //number
		// without bIsPow2 the bytes are combined by Horner's scheme
		for ( int iI = 0; iI < btMantissaArr.length; iI++ ){
			iVByte = btMantissaArr[iI];
			if ( iI == 0 ){
				iExpF = 0;
				iN    = 0;
			}
			else{
				// Byte 0 holds bits 0 to 5 and byte i holds bits from 6+(i-1)*7; for bytes {5,1}
				// this gives 5 + 1*64 = 69.
				iExpF = 6 + (iI - 1) * 7;
				iN    = 128;
			}
			if ( bIsPow2 ){
				dRes = dRes + (double)(iVByte * m_lArr2Degrees[iExpF]);
			}
			else{
				// iN is 0 on the first byte, which resets the sum before the first value is added.
				dRes = dRes * iN + iVByte;
			}
		}
		if ( m_bIsNegativ )
			return -dRes;
		return dRes;
	}

	public long parseLong(boolean bIsPow2){
		long lRes = 0L;
		byte[] btMantissaArr = byteSequenceParser();
		int iExpF = 0;
		int iVByte = 0; //value_byte
		int iN = 0; //number
		// without bIsPow2 the bytes are combined by Horner's scheme
		for ( int iI = 0; iI < btMantissaArr.length; iI++ ){
			iVByte = btMantissaArr[iI];
			// Undo sign extension, so each byte counts as 0 to 255.
			if ( iVByte < 0 )
				iVByte = 0x100 + iVByte;
			if ( iI == 0 ){
				iExpF = 0;
				iN    = 0;
			}
			else{
				iExpF = 6 + (iI - 1) * 7;
				iN    = 128;
			}
			if ( bIsPow2 ){
				lRes = lRes + iVByte * m_lArr2Degrees[iExpF];
			}
			else{
				lRes = lRes * iN + iVByte;
			}
		}
		if ( m_bIsNegativ )
			return -lRes;
		return lRes;
	}

	public int parseInt(boolean bIsPow2){
		int iRes = 0;
		byte[] btMantissaArr = byteSequenceParser();
		int iExpF = 0;
		int iVByte = 0; //value_byte
		int iN = 0; //number
		// without bIsPow2 the bytes are combined by Horner's scheme
		for ( int iI = 0; iI < btMantissaArr.length; iI++ ){
			iVByte = btMantissaArr[iI];
			if ( iVByte < 0 )
				iVByte = 0x100 + iVByte;
			if ( iI == 0 ){
				iExpF = 0;
				iN    = 0;
			}
			else{
				iExpF = 6 + (iI - 1) * 7;
				iN    = 128;
			}
			if ( bIsPow2 ){
				iRes = (int) (iRes + iVByte * m_lArr2Degrees[iExpF]);
			}
			else{
				iRes = iRes * iN + iVByte;
			}
		}
		if ( m_bIsNegativ )
			return -iRes;
		return iRes;
	}

	// Reads iSize whole bytes starting at the current position.
	public int parseInt(boolean bIsPow2, int iSize){
		int iRes = 0;
		int iExpF = 0;
		int iN = 0; //number
		for ( int iI = 0; iI < iSize; iI++ ){
			int bVByte = m_btArrSource[m_iCurrPos] & 0xFF;
			if ( iI == 0 ){
				iExpF = 0;
				iN    = 1;
			}
			else{
				iExpF = 8 * iI;
				iN    = 1 << 8;
			}
			if ( bIsPow2 ){
				iRes = (int) (iRes + bVByte * m_lArr2Degrees[iExpF]);
			}
			else{
				iRes = iRes * iN + bVByte;
			}
			m_iCurrPos++;
		}
		return iRes;
	}

	/**
	 * Lets the caller jump to a field offset; no bounds are checked here.
	 */
	public void setCurrPos(int iCurrPos){
		m_iCurrPos = iCurrPos;
	}
}
