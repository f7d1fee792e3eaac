/*
 * Converts between a mixed single/double-byte PC code page and Unicode without shift bytes.
 * Whether a byte starts a two-byte character is read from the boolean start-byte table given at
 * construction. Decoding checks each byte against that table, while encoding decides from the high
 * byte of the from-Unicode table entry. No shift state is carried between calls. Both methods
 * record consumed and produced counts in the inherited fields and return true while source
 * remains.
 */
package com.ibm.qmf.util.ccsid_manager;

import com.ibm.qmf.util.NumericUtils;

// conversion class for mixed byte CP
public class MixedPcToUnicodeCodec extends CPToUnicodeCodec {
    int m_iDBCCSID = 0;
    int m_iSBCCSID = 0;

    int m_iCCSID = 0;
    

    // convertion table for conversion from UNicode to current CCSID
    int[] m_iarrFromUnicodeIndex;
    char[] m_carrFromUnicodeConvertionTable = null;

    // convertion table for conversion from current CCSID to Unicode
    int[] m_iarrToUnicodeIndex;
    char[] m_carrToUnicodeConvertionTable = null;
    /**
     * Indexed by the value NumericUtils.convertByte gives for each source byte; a true entry marks
     * the lead byte of a two-byte character.
     */
    private boolean[] m_barrStartBytes = null;

    protected MixedPcToUnicodeCodec() {
    }
    
    public MixedPcToUnicodeCodec(int ccsid, int[] fromUnicodeIndex, char[] fromUnicodeTable, int[] toUnicodeIndex, char[] toUnicodeTable, boolean[] startb) {
        init(ccsid, fromUnicodeIndex, fromUnicodeTable, toUnicodeIndex, toUnicodeTable, startb);
    }
    
    void init(int ccsid, int[] fromUnicodeIndex, char[] fromUnicodeTable, int[] toUnicodeIndex, char[] toUnicodeTable, boolean[] startb) {
        m_iCCSID = ccsid;
        m_iarrFromUnicodeIndex = fromUnicodeIndex;
        m_carrFromUnicodeConvertionTable = fromUnicodeTable;
        m_iarrToUnicodeIndex = toUnicodeIndex;
        m_carrToUnicodeConvertionTable = toUnicodeTable;

        m_barrStartBytes = startb;
    }
    
    public final int getCCSID() {
        return m_iCCSID;
    }

    public final int getSBCCSID() {
        return m_iSBCCSID;
    }

    public final int getDBCCSID() {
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

        int stop_soffset = soffset + slength;
        int stop_doffset = doffset + dlength;

        for (; ((sindex < stop_soffset) && (dindex < stop_doffset))
               ; dindex ++, sindex ++) {
            int currentByte = NumericUtils.convertByte(source[sindex]);

            int iLeft = 0;
            // A lead byte pairs with the next byte and uses its own index slot; other bytes use
            // slot 0. If a lead byte is the last source byte, the loop stops before it, so the
            // call returns true and leaves that byte for the next call.
            if (m_barrStartBytes[currentByte]) {
                if ((sindex + 1) >= stop_soffset) {
                    break; // no data to translate
                }
                iLeft = currentByte;
                currentByte =  NumericUtils.convertByte(source[++sindex]);
            }
            int row = m_iarrToUnicodeIndex[iLeft] + currentByte;
            dest[dindex] = m_carrToUnicodeConvertionTable[row];
        }

        m_iProcessedSource = sindex - soffset;
        m_iProcessedDest= dindex - doffset;

        return (sindex < stop_soffset);
    }

    public boolean encode_chars(char[] source, int soffset, int slength, byte[] dest, int doffset, int dlength) {
        int sindex = soffset;
        int dindex = doffset;

        int stop_soffset = soffset + slength;
        int stop_doffset = doffset + dlength;

        int count = stop_soffset;

        for (; ((dindex < stop_doffset) && (sindex < count)); sindex ++, dindex ++) {
            int column = source[sindex] >> 8;
            int row = source[sindex] & 255;

            row = m_iarrFromUnicodeIndex[column] + row;
            // A high byte of 0 in the table entry means one output byte; otherwise both bytes are
            // written, high first.
            int currentByte = m_carrFromUnicodeConvertionTable[row] >> 8;

            if (currentByte == 0) { // just a single byte
                dest[dindex] = (byte)(m_carrFromUnicodeConvertionTable[row] & 255);
            } else {
                // A two-byte char that does not fit whole is not split: the loop stops with that
                // char unconsumed and the return is true. Example: with dlength 3, a one-byte char
                // followed by a two-byte one writes 3 bytes, while two two-byte chars write 2
                // bytes and stop.
                if ((dindex + 1) >= stop_doffset) {
                    // no space left
                    break;
                }
                dest[dindex] = (byte)currentByte;
                dindex ++;
                dest[dindex] =
                    (byte)(m_carrFromUnicodeConvertionTable[row] & 255);
            }
        }

        m_iProcessedSource = sindex - soffset;
        m_iProcessedDest = dindex - doffset;

        return (sindex < count);
    }
}
