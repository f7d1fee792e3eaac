/*
 * Converts Java values into export byte layouts: little-endian binary integers and IEEE floats,
 * packed decimal with a trailing sign nibble, and character-encoded date, time and timestamp text.
 * Most conversions come in two forms: one allocates and returns a new array, and one writes into a
 * caller's buffer at an offset, with the allocating form calling the buffer form. Buffer forms do
 * no bounds checks, so the caller must size the buffer. The text buffer forms return the number of
 * bytes written so the caller can advance its offset.
 */
package com.ibm.qmf.qmflib.export_data;

import com.ibm.qmf.util.StringUtils;

import java.io.UnsupportedEncodingException;

public class TypeConverter
{
  public static byte[] convertSmallInt(int iValue)
  {
    byte[] buf = new byte[SMALLINT_SIZE];
    convertSmallInt(buf, 0, iValue);
    return buf;
  }

  public static void convertSmallInt(byte[] buffer, int iOffs, int iValue)
  {
    buffer[iOffs + 0] = (byte) (iValue & 0xFF);
    // The high byte takes bits 8 to 14 and copies the int's sign bit into its top bit, so -2
    // (0xFFFFFFFE) gives 0xFE, 0xFF.
    buffer[iOffs + 1] = (byte) ((iValue >> 8) & 0x7F | (iValue >> 24) & 0x80);
  }

  public static byte[] convertInteger(int iValue)
  {
    byte[] buf = new byte[INT_SIZE];
    convertInteger(buf, 0, iValue);
    return buf;
  }

  public static void convertInteger(byte[] buffer, int iOffs, int iValue)
  {
    // Least significant byte comes first.
    buffer[iOffs + 0] = (byte) (iValue        & 0xFF);
    buffer[iOffs + 1] = (byte) ((iValue >> 8) & 0xFF);
    buffer[iOffs + 2] = (byte) ((iValue >> 16)& 0xFF);
    buffer[iOffs + 3] = (byte) ((iValue >> 24)& 0xFF);
  }

  public static byte[] convertString(String strValue, String strCharsetName)
    throws UnsupportedEncodingException
  {
    return strValue.getBytes(strCharsetName);
  }

  public static int getDecimalSize(
    java.math.BigDecimal bdValue, int iPrecision, int iScale)
  {
    // One nibble per digit plus a sign nibble, rounded up to whole bytes: precision 5 or 4 both
    // give 3 bytes. The value and scale are not used.
    return (iPrecision + 2) / 2;
  }

  public static byte[] convertDecimal(
    java.math.BigDecimal bdValue, int iPrecision, int iScale)
  {
    byte[] buf = new byte[(iPrecision + 2) / 2];
    convertDecimal(buf, 0, bdValue, iPrecision, iScale);
    return buf;
  }

  public static void convertDecimal(
    byte[] buffer, int iOffs, java.math.BigDecimal bdValue,
    int iPrecision, int iScale)
  {
    java.math.BigDecimal bd = bdValue;
    byte signByte = 0;
    int iSize = (iPrecision + 2) / 2;

    //move the point
    bd = bd.setScale(iScale, java.math.BigDecimal.ROUND_HALF_UP);
    bd = bd.movePointRight(iScale);

    //handle the sign of the number
    if (bd.signum() < 0)
    {
      bd = bd.negate();
      signByte = 0x0d;
    }
    else
      signByte = 0x0c;
    // The sign sits in the low nibble of the last byte, 0xD for negative and 0xC otherwise;
    // assigning it also clears that byte.
    buffer[iOffs + iSize - 1] = signByte;

    String s = bd.toString();

    int iLen = s.length();
    final int idxInc = -1;
    boolean bHigh = true; //do we write into the higher part of the byte?

    {
      // Digits are read right to left. For 1235 at precision 5 the last byte becomes 0x5C, the
      // middle byte 0x03 then 0x23, and the first 0x01, giving 01 23 5C. Bytes ahead of the first
      // digit are not written, so leading zero nibbles come from the new array's zeros in the
      // allocating form.
      int idx = iLen - 1;
      byte ct;
      int iCurOffs;

      //packed decimal: digits are written from the last byte backwards, two per byte
      for (iCurOffs = iOffs + iSize - 1; idx >= 0; idx += idxInc, bHigh = !bHigh)
      {
        ct = (byte)(s.charAt(idx) - '0');
        if (bHigh)
        {
          buffer[iCurOffs] |= (byte) (ct << 4);
          iCurOffs--;
        }
        else
          buffer[iCurOffs] = ct;
      }
    }
  }

  /**
   * Here iPrecision is the output width in bytes, not a digit count.
   */
  public static byte[] convertBigInt(java.math.BigDecimal bdValue, int iPrecision)
  {
    byte[] buf = new byte[iPrecision];
    convertBigInt(buf, 0, bdValue, iPrecision);
    return buf;
  }

  public static void convertBigInt(
    byte[] buffer, int iOffs, java.math.BigDecimal bdValue, int iPrecision)
  {
    // The fraction is dropped, and toByteArray yields minimal big-endian two's complement, which
    // the loop reverses into little-endian order.
    byte[] intBytes = bdValue.toBigInteger().toByteArray();

    int iLen = intBytes.length;
    //revert the array
    for (int i = 0; i < iLen; i ++)
      buffer[iOffs + i] = intBytes[iLen - (1 + i)];
    //extend the sign into the remaining upper bytes
    for (int i = iLen; i < iPrecision; i ++)
      buffer[iOffs + i] = (byte) (intBytes[0] < 0 ? 0xFF : 0);
  }

  public static byte[] convertDouble(double dbVal)
  {
    byte[] arr = new byte[8];
    convertDouble(arr, 0, dbVal);
    return arr;
  }

  public static void convertDouble(byte[] buffer, int iOffs, double dbValue)
  {
    // These are the raw IEEE 754 bits, written least significant byte first.
    long l = Double.doubleToLongBits(dbValue);
    for (int i = 0; i < 8; i++) {
      buffer[iOffs + i] = (byte)(l & 0xffL);
      l >>= 8;
    }
  }

  public static void convertFloat(
    byte[] buffer, int iOffs, float fValue)
  {
    int l = Float.floatToIntBits(fValue);
    for (int i = 0; i < 4; i++) {
      buffer[iOffs + i] = (byte)(l & 0xff);
      l >>= 8;
    }
  }

  public static byte[] convertFloat(float fValue)
  {
    byte[] arr = new byte[4];
    convertFloat(arr, 0, fValue);
    return arr;
  }

  public static byte[] convertTimeStamp(java.sql.Timestamp timestampValue,
    String strCharsetName) throws UnsupportedEncodingException
  {
    // Timestamp.toString gives the form 2001-03-08 13:14:15.123, with at least one fractional
    // digit.
    String strBase = timestampValue.toString();
    // Microseconds: 123000000 nanoseconds gives 123000, and 5000000 gives 5000, padded below to
    // 005000.
    String strMsec = String.valueOf(timestampValue.getNanos() / 1000);

    //fractional seconds
    String strMsec1 = strBase.substring(strBase.indexOf('.'));
    int iRest = strMsec1.length() - 1;

    strMsec = StringUtils.alignStringToRight(strMsec, '0', 6);

    //result strings are for example:
    //  '2001-03-08-13.14.15.123456' (26)
    strBase = strBase.substring(0, strBase.length() - iRest).replace(' ', '-');

    strBase = strBase.replace(':', '.');
    String result = strBase + strMsec;

    result = StringUtils.alignStringToRight(result, '0', 26);
    return result.getBytes(strCharsetName);
  }

  public static int convertTimeStamp(byte[] buffer, int iOffs,
    java.sql.Timestamp val, String strCharsetName) throws UnsupportedEncodingException
  {
    byte[] rc = convertTimeStamp(val, strCharsetName);
    System.arraycopy(rc, 0, buffer, iOffs, rc.length);
    return rc.length;
  }

  public static byte[] convertTime(java.sql.Time val, String strCharsetName)
    throws UnsupportedEncodingException
  {
    // Time.toString gives hh:mm:ss, which becomes hh.mm.ss.
    return val.toString().replace(':', '.').getBytes(strCharsetName);
  }

  public static int convertTime(byte[] buffer, int iOffs, java.sql.Time val, String strCharsetName)
    throws UnsupportedEncodingException
  {
    byte[] rc = convertTime(val, strCharsetName);
    System.arraycopy(rc, 0, buffer, iOffs, rc.length);
    return rc.length;
  }

  public static byte[] convertDate(java.sql.Date val, String strCharsetName)
    throws UnsupportedEncodingException
  {
    // Kept in the yyyy-mm-dd form of Date.toString.
    return val.toString().getBytes(strCharsetName);
  }

  public static int convertDate(byte[] buffer, int iOffs, java.sql.Date val, String strCharsetName)
    throws UnsupportedEncodingException
  {
    byte[] rc = convertDate(val, strCharsetName);
    System.arraycopy(rc, 0, buffer, iOffs, rc.length);
    return rc.length;
  }

  /**
   * Byte widths of the binary SMALLINT and INTEGER layouts.
   */
  public static final int SMALLINT_SIZE = 2;
  public static final int INT_SIZE = 4;

}
