/*
 * Converts between a mixed single/double-byte host code page and Unicode, where byte 14 (SO)
 * switches to two-byte characters and byte 15 (SI) switches back to one-byte ones. One index/table
 * pair serves each direction: single bytes use index slot 0, and double bytes use the lead byte as
 * the slot. The shift mode reached at the end of each call is stored in m_bDoubleByteMode. Only
 * after setKeepState(true) does the next call start from that mode instead of single-byte, which
 * lets input split across calls keep its shift state. Both conversions report their counts in the
 * inherited fields and return true while source remains.
 */
package com.ibm.qmf.util.ccsid_manager;

import com.ibm.qmf.util.NumericUtils;

//conversion class for mixed byte CP
public class MixedHostToUnicodeCodec extends CPToUnicodeCodec {
    static final int  SO = 14;
    static final int  SI = 15;
    
    int m_iDBCCSID = 0;
    int m_iSBCCSID = 0;

    int m_iCCSID = 0;
    

    // convertion table for conversion from Unicode to current CCSID
    int[] m_iarrFromUnicodeIndex;
    char[] m_carrFromUnicodeConvertionTable = null;

    // convertion table for conversion from current CCSID to Unicode
    int[] m_iarrToUnicodeIndex;
    char[] m_carrToUnicodeConvertionTable = null;

    private boolean m_bKeepState = false;
    /**
     * Written at the end of every decode and encode, whether or not state keeping is on.
     */
    public boolean m_bDoubleByteMode = false;

    public void setKeepState(boolean bState) {
        m_bKeepState = bState;
    }
    
    public boolean getKeepState() {
        return m_bKeepState;
    }

    protected MixedHostToUnicodeCodec() {
    }
    
    public MixedHostToUnicodeCodec(int ccsid, int[] fromUnicodeIndex, char[] fromUnicodeTable, int[] toUnicodeIndex, char[] toUnicodeTable) {
        init(ccsid, fromUnicodeIndex, fromUnicodeTable, toUnicodeIndex, toUnicodeTable);
    }
    
    void init(int ccsid, int[] fromUnicodeIndex, char[] fromUnicodeTable, int[] toUnicodeIndex, char[] toUnicodeTable) {
        m_iCCSID = ccsid;
        m_iarrFromUnicodeIndex = fromUnicodeIndex;
        m_carrFromUnicodeConvertionTable = fromUnicodeTable;

        m_iarrToUnicodeIndex = toUnicodeIndex;
        m_carrToUnicodeConvertionTable = toUnicodeTable;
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
            // Without keep-state, each call assumes single-byte mode at its start.
            boolean keep_mode = false;

            if (m_bKeepState) {
                keep_mode = m_bDoubleByteMode;
            }

        int sindex = soffset;
        int dindex = doffset;

        int stop_soffset = soffset + slength;
        int stop_doffset = doffset + dlength;

        // SO and SI use no dest slot: the destination index is stepped back before continuing.
        for (; ((sindex < stop_soffset) && (dindex < stop_doffset)); dindex ++, sindex ++) {
            // Only the first byte of each unit is tested for SO and SI; a trail byte is read
            // through ++sindex and looked up without that test. Example: bytes 14, x, y, 15, z
            // give one double-byte char from x and y, then a single-byte char from z, consuming 5
            // bytes and filling 2 chars.
            int currentByte = NumericUtils.convertByte(source[sindex]);
            if (currentByte == SO) {
                keep_mode = true;
                dindex --;
                continue;
            }

            if (currentByte == SI) {
                keep_mode = false;
                dindex --;
                continue;
            }

            int iLeft = 0;
            if (keep_mode) {
                // A lead byte that is the last source byte is left unread. The loop stops with
                // sindex on it, so the call returns true, and the next call must start at that
                // byte with double-byte mode restored through keep-state.
                if ((sindex + 1) >= stop_soffset) { // no data to translate
                    break;
                }
                iLeft = currentByte;
                currentByte = NumericUtils.convertByte(source[++sindex]);
            }

            // In single-byte mode iLeft is 0, so the lookup uses index slot 0 plus the byte.
            int row = m_iarrToUnicodeIndex[iLeft] + currentByte;
            dest[dindex] = m_carrToUnicodeConvertionTable[row];
        }

        m_iProcessedSource = sindex - soffset;
        m_iProcessedDest = dindex - doffset;
        m_bDoubleByteMode = keep_mode;

        return (sindex < stop_soffset);
    }

    public boolean encode_chars(char[] source, int soffset, int slength, byte[] dest, int doffset, int dlength) {
        boolean keep_dmode = false;
        if (m_bKeepState) {
            keep_dmode = m_bDoubleByteMode;
        }

        int sindex = soffset;
        int dindex = doffset;

        int stop_soffset = soffset + slength;
        int stop_doffset = doffset + dlength;

        int count = stop_soffset;

        for (; (dindex < stop_doffset) && (sindex < count)
               ; sindex ++, dindex ++) {
            int column = source[sindex] >> 8;
            int row = source[sindex] & 255;

            row = m_iarrFromUnicodeIndex[column] + row;
            // A table entry whose high byte is 0 stands for one host byte; any other entry is a
            // lead/trail pair.
            int currentByte = m_carrFromUnicodeConvertionTable[row] >> 8;

            if (currentByte == 0) { // just a single byte
                // SI is only emitted when it and the data byte both fit; otherwise the loop stops
                // before writing either.
                if (keep_dmode) { // we need  to switch back to SBCS
                    if ((dindex + 1) >= stop_doffset) {
                        // no space left
                        break;
                    }
                    dest[dindex] = SI;
                    keep_dmode = false;
                    dindex ++;
                }

               dest[dindex] = (byte)(m_carrFromUnicodeConvertionTable[row] & 255);
            } else {
            // we need to switch to DBCS.
                if ((!keep_dmode) && ((dindex + 1) < stop_doffset)) {
                  // check if there is enough space
                    dest[dindex] = SO;
                    keep_dmode = true;
                    dindex ++;
                }

                // When SO does not fit, nothing is written and this check stops the loop. When SO
                // fits but the pair does not, SO is still written and counted, and the mode is
                // saved as double-byte, so a following kept-state call continues without repeating
                // SO.
                if ((dindex + 1) >= stop_doffset) {
                    // no space left
                    break;
                }
                // Example: from single-byte mode, a single-byte char followed by a double-byte one
                // yields s, SO, lead, trail, four bytes in all.
                dest[dindex] = (byte)currentByte;
                dindex ++;
                dest[dindex] = (byte)(m_carrFromUnicodeConvertionTable[row] & 255);
            }
        }

        m_iProcessedSource = sindex - soffset;
        m_iProcessedDest = dindex - doffset;
        // No SI is appended when the source ends in double-byte mode; the open mode is only
        // recorded here.
        m_bDoubleByteMode = keep_dmode;

        return (sindex < count);
    }
}
