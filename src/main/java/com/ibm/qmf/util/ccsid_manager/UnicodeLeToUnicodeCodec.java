/*
 * Converts between Java chars and byte pairs written low byte first, for one double-byte CCSID set
 * at construction or through init. decode_chars and encode_chars each bound the work by both the
 * input count and the room in the output, and copy only whole pairs. They leave the consumed and
 * produced counts in m_iProcessedSource and m_iProcessedDest for the caller to read after the
 * call.
 */
package com.ibm.qmf.util.ccsid_manager;

import com.ibm.qmf.util.NumericUtils;

public class UnicodeLeToUnicodeCodec extends CPToUnicodeCodec
{
    protected UnicodeLeToUnicodeCodec()
    {
    }

    public UnicodeLeToUnicodeCodec(int nDBCCSID)
    {
        init(nDBCCSID);
    }



    void init(int nDBCCSID)
    {
        m_iDBCCSID = nDBCCSID;
    }


    public final int getCCSID()
    {
        return m_iDBCCSID;
    }


    public final int getSBCCSID()
    {
        return 0;
    }


        public int getDBCCSID()
    {
        return m_iDBCCSID;
    }



    public String getPreferredName()
    {
        return null;
    }



    public String getPreferredMIMEName()
    {
        return null;
    }



    /**
     * Matches encode_chars, which always writes two bytes per char.
     */
    public int getMaxBytesPerChar()
    {
        return 2;
    }


    public boolean decode_chars(byte asource[], int nSourceStart, int nSourceEnd, char asink[], int nSinkStart, int nSinkEnd)
    {
        int nSource = nSourceStart;
        int nSink = nSinkStart;
        int nTotalSourceLength;
        // nSinkEnd and nSourceEnd act as counts from the start offsets. The sink allows nSinkEnd*2
        // bytes, capped at the even part of the source, so with nSinkEnd 3 and nSourceEnd 5 the
        // limit becomes 4 bytes: two chars are decoded and one byte is left.
        nTotalSourceLength = nSinkEnd << 1;
        if(nTotalSourceLength > nSourceEnd)
            nTotalSourceLength= (nSourceEnd >> 1)  << 1;

        nTotalSourceLength += nSourceStart;

    /*Read byte pairs, low byte first, into characters*/
        while(nSource < nTotalSourceLength)
        {
            {
                asink[nSink]=  (char)NumericUtils.bytesToInt(asource[nSource],asource[nSource+1]);
            }

            nSource += 2;
            nSink++;
        }

        m_iProcessedSource = nSource - nSourceStart;
        m_iProcessedDest = nSink - nSinkStart;
        // True when source bytes remain unconsumed, including a lone trailing odd byte.
        return nSource - nSourceStart < nSourceEnd;
    }



    public boolean encode_chars(char asource[], int nSourceStart, int nSourceEnd, byte asink[], int nSinkStart, int nSinkEnd)
    {
        int nSink = nSinkStart;
        int nSource = nSourceStart;
        // Each char needs two sink bytes, so a sink count of 5 fits two chars; the count is then
        // capped at nSourceEnd chars.
        int nTotalSourceLength = nSinkEnd >> 1;
        if(nTotalSourceLength > nSourceEnd)
            nTotalSourceLength = nSourceEnd;
        nTotalSourceLength += nSourceStart;
        while(nSource < nTotalSourceLength)
        {
            /*Write each character as two bytes, low byte first*/
        {
            asink[nSink] = (byte)(asource[nSource] & 0x00FF);
            asink[nSink+1] = (byte)(asource[nSource] >> 8);
        }

            nSource++;
            nSink+=2;
        }

        m_iProcessedSource = nSource - nSourceStart;
        m_iProcessedDest = nSink - nSinkStart;
        return nSource - nSourceStart < nSourceEnd;
    }


    private static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Acme\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Acme Corp. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Widgetworks, Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

        int m_iDBCCSID = 0;
}
