/*
 * Static helpers that convert one value to bytes with the matching TypeConverter method and append
 * those bytes to the end of a ByteBuffer, so each call grows the buffer by exactly the converter's
 * output.
 */
package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.util.ByteBuffer;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

public class ByteBufferHelper {
	/**
	 * ASCII digit bytes '0' to '9', indexed by digit value.
	 */
	private static final byte[] m_btArrDigits = new byte[]{'0','1','2','3','4','5','6','7','8','9'};
	
	/**
	 * DBase3Converter uses the blank both to pad fields and as the deletion flag that marks a
	 * record as valid.
	 */
	public static final byte m_btASCIIZero = '0';
	public static final byte m_btASCIIBlank = ' ';
	
	/**
	 * This has its own name and does not overload append, because an int argument would otherwise
	 * reach append(ByteBuffer, int) and convertInteger.
	 */
	public static void appendSmallInt(ByteBuffer bb, int iValue){
		byte[] btRes = TypeConverter.convertSmallInt(iValue);
		bb.append(btRes);
	}
	
	public static void append(ByteBuffer bb, int iValue){
		byte[] btRes = TypeConverter.convertInteger(iValue);
		bb.append(btRes);
	}

	public static void append(ByteBuffer bb, float fValue){
		byte[] btRes = TypeConverter.convertFloat(fValue);
		bb.append(btRes);
	}

	public static void append(ByteBuffer bb, double dblValue){
		byte[] btRes = TypeConverter.convertDouble(dblValue);
		bb.append(btRes);
	}

	public static void append(ByteBuffer bb, BigDecimal bd, int iTotalLength, int iFractLength){
        byte[] btRes = TypeConverter.convertDecimal(bd, iTotalLength, iFractLength);
        bb.append(btRes);
	}

	/**
	 * These overloads pass the national encoding on to TypeConverter. If conversion throws, the
	 * buffer is left unchanged, since the append runs afterward.
	 */
	public static void append(ByteBuffer bb, Timestamp ts, String strNationalEncoding) throws UnsupportedEncodingException{
		byte[] btRes = TypeConverter.convertTimeStamp(ts, strNationalEncoding); 
		bb.append(btRes);
	}

	public static void append(ByteBuffer bb, Time t, String strNationalEncoding) throws UnsupportedEncodingException{
        byte[] btRes = TypeConverter.convertTime(t, strNationalEncoding);
        bb.append(btRes);
	}

	public static void append(ByteBuffer bb, Date date, String strNationalEncoding) throws UnsupportedEncodingException{
        byte[] btRes = TypeConverter.convertDate(date, strNationalEncoding);
        bb.append(btRes);
	}
		
}
