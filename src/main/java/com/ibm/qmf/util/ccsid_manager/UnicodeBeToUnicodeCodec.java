/*
 * Copies UTF-16 code units between a byte stream of two bytes per char and Java chars, with no
 * tables; only the CCSID is kept. Both directions size the work by whichever of source or
 * destination runs out first. They record counts in the inherited fields and return true while
 * source remains.
 */
package com.ibm.qmf.util.ccsid_manager;

import com.ibm.qmf.util.NumericUtils;

// specific copy-code class which is used for UNICODE (IBM format) to UNICODE
// conversion
public class UnicodeBeToUnicodeCodec extends CPToUnicodeCodec {
  int m_iDBCCSID = 0;

  protected UnicodeBeToUnicodeCodec() {
  }

  public UnicodeBeToUnicodeCodec(int ccsid) {
    init(ccsid);
  }

  void init(int ccsid) {
    m_iDBCCSID = ccsid;
  }

  public final int getCCSID() {
    return m_iDBCCSID;
  }

  public final int getSBCCSID() {
    return 0;
  }

  public int getDBCCSID() {
    return m_iDBCCSID;
  }

  public String getPreferredName() {
    return null;
  }

  public String getPreferredMIMEName() {
    return null;
  }

  public int getMaxBytesPerChar() {
    return 2;
  }

  public boolean decode_chars(byte[] source, int soffset, int slength, char[] dest, int doffset, int dlength) {
      int sindex = soffset;
      int dindex = doffset;
      // count is in bytes and rounded down to even, so an odd last byte is left unread and makes
      // the return true.
      int count = dlength << 1;

      if (count > slength) {
          count = (slength >> 1) << 1;
      }

      int max_ix = sindex + count;

      for (; sindex < max_ix
             ; sindex += 2) {
          // The two bytes are passed to NumericUtils.bytesToInt second byte first.
          dest[dindex] = (char)NumericUtils.bytesToInt(source[sindex + 1], source[sindex]);
          dindex ++;
      }

      m_iProcessedSource = sindex - soffset;
      m_iProcessedDest = dindex - doffset;
      return ((sindex - soffset) < slength);

  }

  public boolean encode_chars(char[] source, int soffset, int slength, byte[] dest, int doffset, int dlength) {
      int sindex = soffset;
      int dindex = doffset;
      int count = dlength >> 1;

      if (count > slength) {
          count = slength;
      }

      int max_ix = sindex + count;

      while (sindex < max_ix) {
          // Encoding writes each char's high byte first, then its low byte.
          dest[dindex] = (byte)(source[sindex] >> 8);
          dest[dindex + 1] = (byte)(source[sindex] & 255);

          sindex ++;
          dindex += 2;
      }

      m_iProcessedSource = sindex - soffset;
      m_iProcessedDest = dindex - doffset;
      return ((sindex - soffset) < slength);
  }
}
