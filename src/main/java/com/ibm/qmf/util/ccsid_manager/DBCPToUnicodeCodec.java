/*
 * Converts between a purely double-byte code page and Unicode chars, two bytes per character, with
 * no shift bytes. The public constructor, or init called by a subclass through the protected
 * constructor, stores the CCSID and two table pairs, each an index array plus a char table.
 * decode_chars and encode_chars look characters up through these tables and record how much they
 * consumed and produced in the inherited m_iProcessedSource and m_iProcessedDest. Each returns
 * true when source input was left unconverted, so a caller can loop with fresh destination space.
 */
package com.ibm.qmf.util.ccsid_manager;

import com.ibm.qmf.util.NumericUtils;

// conversion class for double byte CP
// note: for successfull conversion CP must not contain SO\SO characters
public class DBCPToUnicodeCodec extends CPToUnicodeCodec {
    int m_iDBCCSID = 0;
    // convertion table for conversion from UNicode to current CCSID
    int[] m_iarrFromUnicodeIndex;
    char[] m_carrFromUnicodeConvertionTable = null;

    // convertion table for conversion from current CCSID to Unicode
    int[] m_iarrToUnicodeIndex;
    char[] m_carrToUnicodeConvertionTable = null;

    protected DBCPToUnicodeCodec() {
    }
    
    public DBCPToUnicodeCodec(int ccsid, int[] fromUnicodeIndex, char[] fromUnicodeTable, int[] toUnicodeIndex, char[] toUnicodeTable) {
        init(ccsid, fromUnicodeIndex, fromUnicodeTable, toUnicodeIndex, toUnicodeTable);
    }
    
    /**
     * Keeps the array references as given, so the caller's arrays are used directly; they must be
     * set before either conversion runs.
     */
    void init(int ccsid, int[] fromUnicodeIndex, char[] fromUnicodeTable, int[] toUnicodeIndex, char[] toUnicodeTable) {
        m_iDBCCSID = ccsid;

        m_iarrFromUnicodeIndex = fromUnicodeIndex;
        m_carrFromUnicodeConvertionTable = fromUnicodeTable;

        m_iarrToUnicodeIndex = toUnicodeIndex;
        m_carrToUnicodeConvertionTable = toUnicodeTable;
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

        // count is measured in source bytes: two per destination char, capped at the largest even
        // number not above slength, so an odd trailing byte is left unread. Example: slength 5 and
        // dlength 10 give count 20, cut to 4, so two chars are written and the call returns true
        // with one byte unread.
        int count = dlength << 1;
        if (count > slength)
        {
            count = (slength >> 1) << 1;
        }

        int stop_index = sindex + count;

        for (; sindex < stop_index; sindex += 2) {
            int ch1 = NumericUtils.convertByte(source[sindex]);
            int ch2 = NumericUtils.convertByte(source[sindex + 1]);
            // The lead byte selects a base offset in m_iarrToUnicodeIndex, and the trail byte is
            // added to it to reach the Unicode char in the table.
            int row = m_iarrToUnicodeIndex[ch1] + ch2;

            dest[dindex] = m_carrToUnicodeConvertionTable[row];
            dindex ++;
        }

        m_iProcessedSource = sindex - soffset;
        m_iProcessedDest = dindex - doffset;
        return ((sindex - soffset) < slength);
    }

    public boolean encode_chars(char[] source, int soffset, int slength, byte[] dest, int doffset, int dlength) {
        int sindex = soffset;
        int dindex = doffset;

        // Each char needs two destination bytes, so at most dlength/2 chars fit; an odd last
        // destination byte is never written.
        int count = dlength >> 1;
        if (count > slength) {
            count = slength;
        }

        int stop_index = sindex + count;

        while (sindex < stop_index) {
            // The char's high byte picks a base in m_iarrFromUnicodeIndex and its low byte is the
            // offset; the table char found there is written high byte first.
            int column = source[sindex] >> 8;
            int row = source[sindex] & 255;

            row = m_iarrFromUnicodeIndex[column] + row;

            dest[dindex] = (byte)(m_carrFromUnicodeConvertionTable[row] >> 8);
            dest[dindex + 1] = (byte)(m_carrFromUnicodeConvertionTable[row] & 255);

            sindex ++;
            dindex += 2;
        }

        m_iProcessedSource = sindex - soffset;
        m_iProcessedDest = dindex - doffset;

        return ((sindex - soffset) < slength);
    }
}
