/*
 * Converts between UTF-8 bytes and Java chars using one-, two- and three-byte forms chosen by bit
 * masks; no code-page tables are involved, and only the CCSID is stored. Each char is handled on
 * its own: values up to 0x7F take one byte, values up to 0x7FF take two, and any higher value
 * takes three. A multi-byte sequence that does not fit in the remaining source or destination
 * stops the loop and is left for the next call. Both methods record counts in the inherited fields
 * and return true while source remains.
 */
package com.ibm.qmf.util.ccsid_manager;

import com.ibm.qmf.util.NumericUtils;

public class UTF8ToUnicodeCodec extends CPToUnicodeCodec {
  int m_iCCSID = 0;

  // a socalled magic numbers
  private final static int m_iSingleBytePrefixMask = 65408;
  private final static int m_iSingleByteDataMask = 127;
  private final static int m_iSingleByteCharMask = 65408;

  private final static int m_iDoubleBytePrefixMask = 65504;
  private final static int m_iDoubleByteDataMask = 31;
  private final static int m_iDoubleByteCharMask = 63488;

  private final static int m_iDoubleBytePrefix = 192;

  private final static int m_iNextByteDataMask = 63;
  private final static int m_iNextBytePrefix = 128;

  private final static int m_iThreeByteDataMask = 15;
  private final static int m_iThreeBytePrefix = 224;

  protected UTF8ToUnicodeCodec() {
  }

  public UTF8ToUnicodeCodec(int ccsid) {
    init(ccsid);
  }

  void init(int ccsid) {
    m_iCCSID = ccsid;
  }

  public final int getCCSID() {
    return m_iCCSID;
  }

  public final int getSBCCSID() {
    return 0;
  }

  public int getDBCCSID() {
    return 0;
  }

  public int getMaxBytesPerChar() {
    return 3;
  }

  public String getPreferredMIMEName() {
    return null;
  }

  public String getPreferredName() {
    return null;
  }

  /**
   * Converts UTF-8 symbols into UNICODE string
   */
  public boolean decode_chars(byte[] source, int soffset, int slength, char[] dest, int doffset, int dlength)
  {
    int sindex = soffset;
    int dindex = doffset;

    int stop_s = soffset + slength;
    int stop_d = doffset + dlength;

    while (( sindex < stop_s) && (dindex < stop_d))
    { // source is not exhaused
      int curchar = NumericUtils.convertByte(source[sindex]);
      char dchar;

      // first byte/highest bit
      if ((curchar & m_iSingleBytePrefixMask) == 0) {
        // it's a single byte symbol
        dchar = (char)curchar;
        sindex ++;
      } else { // double or three byte symbol
        // If the lead byte is the last source byte, the loop stops with it unread.
        if ((sindex + 1) >= stop_s) {
          // not enought data to convert
          break;
        }

        int nextchar = NumericUtils.convertByte(source[sindex + 1]);
        // Bits 110 at the top mark a two-byte form; every other non-ASCII lead byte is read as a
        // three-byte form. Example: 0xC3 0xA9 gives (3 << 6) | 41 = 233, that is U+00E9.
        if ((curchar & m_iDoubleBytePrefixMask) == m_iDoubleBytePrefix) {
          // two bytes
          dchar = (char)(((curchar & m_iDoubleByteDataMask) << 6) |
                               (nextchar & m_iNextByteDataMask));
          sindex += 2;
        } else { // three bytes
          if ((sindex + 2) >= stop_s) { // not enought data
            break;
          }
          int nextchar2 =  NumericUtils.convertByte(source[sindex + 2]);
          sindex += 3;
          dchar = (char)((((curchar & m_iThreeByteDataMask) << 12) |
                          ((nextchar & m_iNextByteDataMask) << 6)) |
                         (nextchar2 & m_iNextByteDataMask));
        }
      }
      dest[dindex] = dchar;
      dindex ++;
    }

    m_iProcessedSource =  sindex - soffset;
    m_iProcessedDest =  dindex - doffset;

    return (sindex < stop_s);
  }

  // converts UNICODE string into UTF-8 string
  public boolean encode_chars(char[] source, int soffset, int slength, byte[] dest, int doffset, int dlength)
  {
    // In this method sindex walks dest and dindex walks source, so the counts at the end are taken
    // crosswise.
    int sindex = doffset;
    int dindex = soffset;

    int stop_s = soffset + slength;
    int stop_d = doffset + dlength;

    int maxch = stop_s;

    while (( dindex < maxch) && (sindex < stop_d))
    { // source is not exhaused
      char curchar = source[dindex];
      if ((curchar & m_iSingleByteCharMask) == 0) {
        // symbol fits into one byte
        dest[sindex] = (byte)curchar;
        sindex ++;
      } else if ((curchar & m_iDoubleByteCharMask) == 0) {
        // it fits into double byte arrea
        if ((sindex + 1) >= stop_d) {
          // not enought data to convert
          break;
        }
        dest[sindex] = (byte)(((curchar >> 6) & m_iDoubleByteDataMask) |
                              m_iDoubleBytePrefix);
       dest[sindex + 1] = (byte)((curchar & m_iNextByteDataMask) | m_iNextBytePrefix);

       sindex += 2;
      } else {
        // three byte symbol
        if ((sindex + 2) >= stop_d) { // not enought data
          break;
        }
        // Because a char has 16 bits, curchar >> 12 is at most 15 and needs no mask. Example:
        // U+20AC gives 0xE2, then 0x80 | ((0x20AC >> 6) & 63) = 0x82, then 0x80 | 0x2C = 0xAC.
        dest[sindex] = (byte)((curchar >> 12) | m_iThreeBytePrefix);
        dest[sindex + 1] =
          (byte)(((curchar >> 6) & m_iNextByteDataMask) | m_iNextBytePrefix);

       dest[sindex + 2] = (byte)((curchar & m_iNextByteDataMask) | m_iNextBytePrefix);
       sindex += 3;
      }

     dindex ++;
    }

    m_iProcessedSource =  dindex - soffset;
    m_iProcessedDest =  sindex - doffset;

    return (dindex < maxch);
  }
}
