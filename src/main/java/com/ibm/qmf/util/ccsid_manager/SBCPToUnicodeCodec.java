/*
 * Converts between a single-byte code page and Unicode, one byte per char in both directions.
 * Decoding indexes the to-Unicode char table directly by the unsigned byte value, and encoding
 * goes through a two-level byte table. Both convert min(slength, dlength) units and record that
 * count for source and destination.
 */
package com.ibm.qmf.util.ccsid_manager;

// conversion class for single byte CP
public class SBCPToUnicodeCodec extends CPToUnicodeCodec {
  int m_iSBCCSID = 0;

  // convertion table for conversion from UNicode to current CCSID
  byte[] m_btarrFromUnicodeConvertionTable = null;

  // convertion table for conversion from current CCSID to Unicode
  char[] m_carrToUnicodeConvertionTable = null;

  protected SBCPToUnicodeCodec() {
  }

  public SBCPToUnicodeCodec(int ccsid, byte[] fromUnicodeTable, char[] toUnicodeTable) {
    init(ccsid, fromUnicodeTable, toUnicodeTable);
  }

  void init(int ccsid, byte[] fromUnicodeTable, char[] toUnicodeTable) {
    m_iSBCCSID = ccsid;
    m_btarrFromUnicodeConvertionTable = fromUnicodeTable;
    m_carrToUnicodeConvertionTable = toUnicodeTable;
  }

  public final int getCCSID() {
    return m_iSBCCSID;
  }

  public final int getSBCCSID() {
    return m_iSBCCSID;
  }

  public int getDBCCSID() {
    return 0;
  }

  public String getPreferredName() {
    return null;
  }

  public String getPreferredMIMEName() {
    return null;
  }

  public int getMaxBytesPerChar() {
    return 1;
  }

  public boolean decode_chars(byte[] source, int soffset, int slength, char[] dest, int doffset, int dlength) {
      boolean bStatus = true;
      int count = slength;
      // The result is true when the whole source fits and false when dlength cut the count.
      if (dlength < slength) {
          bStatus = false;
          count = dlength;
      }

      int sindex = soffset;
      int dindex = doffset;

      int counter = count;

      while (counter > 0) {
          // & 0xff turns the signed byte into 0..255, so byte values above 127 index the table
          // correctly.
          dest[dindex] = m_carrToUnicodeConvertionTable[source[sindex] & 0xff];
          counter --;
          dindex ++;
          sindex ++;
      }
      // count = min(dlength, slength)

      m_iProcessedSource = count;
      m_iProcessedDest = count;

    return bStatus;
  }

  public boolean encode_chars(char[] source, int soffset, int slength, byte[] dest, int doffset, int dlength) {
      boolean bStatus = true;
      int count = slength;
      if (dlength < slength) {
          bStatus = false;
          count = dlength;
      }

      int sindex = soffset;
      int dindex = doffset;

      int counter = count;

      while (counter > 0) {
          int column = source[sindex] >> 8;
          int row = source[sindex] & 255;

          // The table entry at the char's high byte is a block number; the output byte sits at
          // block*256 plus the low byte. Example: for char 0x0141, if position 1 holds 3, the byte
          // comes from position 3*256+0x41 = 833.
          int subval  = m_btarrFromUnicodeConvertionTable[column];
          dest[dindex] = m_btarrFromUnicodeConvertionTable[(subval << 8) + row];
          counter --;
          dindex ++;
          sindex ++;
      }

      // count = min(dlength, slength)
      m_iProcessedSource = count;
      m_iProcessedDest = count;

      return bStatus;
  }
}
