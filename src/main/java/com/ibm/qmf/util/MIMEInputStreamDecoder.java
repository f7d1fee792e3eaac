/*
 * Reads a multipart MIME request body from a servlet input stream, one part at a time. The
 * constructor reads and drops lines up to the first boundary line. Each readMIMEBlock call then
 * reads the header lines of one part up to the blank line, then the body lines up to the next
 * boundary, and returns both in a MIMEDataBlock. Every read goes through readLine, which fills the
 * shared 8 KB line buffer and adds its byte count to a running total. Once that total passes the
 * size limit, readMIMEBlock returns null; it also returns null when a part has no body lines.
 */
package com.ibm.qmf.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

import javax.servlet.ServletInputStream;

public final class MIMEInputStreamDecoder
{
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplesoft\n5625-DB2\n5724-E86\n(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Samplecraft, Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";

    /**
     * Single-byte charset, so each raw byte becomes exactly one char and boundary and header text
     * is compared byte for byte.
     */
    private static final String DEFAULT_ASCII_ENCODING = "ISO-8859-1";

    private ServletInputStream m_sis = null;
    private byte[] m_buffer = new byte[8 * 1024];
    /**
     * Byte budget for the whole stream; any negative value turns the check in inputLimitExceeded
     * off.
     */
    private int m_iDataSizeLimit = -1;
    /**
     * Sum of all bytes returned by readLine so far, never reset, so the limit covers every part
     * read by this decoder.
     */
    private int m_iDataActuallyReadSize = 0;
    private String m_strBoundary = "";

    public MIMEInputStreamDecoder(
        ServletInputStream sis,
        String strBoundary,
        int iDataSizeLimit)
    {
        m_sis = sis;
        m_iDataSizeLimit = iDataSizeLimit;
        m_strBoundary = strBoundary;
        
        // The boundary must already carry its leading "--"; anything else, including null, is
        // rejected with a localized runtime exception.
        if (null != m_strBoundary && m_strBoundary.startsWith("--")) 
        {
            int iSize = 0;
            boolean boHasLines = true;
            // Skips preamble lines until a boundary line, the end of the stream or the size limit
            // is reached; none of these throws, so construction also succeeds when no boundary was
            // found.
            while(boHasLines)
            {
                iSize = readLine(m_buffer, 0, m_buffer.length);
                if (iSize < 0 || inputLimitExceeded())
                {
                    boHasLines = false;
                }
                if (isBoundary(iSize))
                {
                    boHasLines = false;
                }
            }
        } else {
            throw new RuntimeLocalizedExceptionImpl(
                UTIL.getResourceManager(), 
                "IDT_HTTP_FORMAT_INVALID");
        }
    }

    // m_buffer is used as a parameter!
    private final boolean isBoundary(int iSize)
    {
        // cheap checks before decoding the line
        if (iSize < m_strBoundary.length() 
            || m_buffer[0] != '-'
            || m_buffer[1] != '-')
        {
            return false;
        }
        // startsWith instead of equals lets a line that ends in CRLF, or the final boundary with
        // its trailing "--", still count as a boundary.
        String strLine = "";
        try {
            strLine = new String(m_buffer, 0, iSize, DEFAULT_ASCII_ENCODING);
        } catch (UnsupportedEncodingException e) {/*just suppress exception*/}
        return strLine.startsWith(m_strBoundary);
    }

    public final MIMEDataBlock readMIMEBlock()
    {
        MIMEDataBlock mdbData = new MIMEDataBlock();
        int iSize = 0;
        // Header phase: a line of two or more bytes with a colon after position 0 becomes a
        // header, and a line of two bytes or fewer (the CRLF blank line, or -1 at end of stream)
        // ends the loop. For example, "Content-Type: text/plain\r\n" is 26 bytes with the colon at
        // 12; the trimmed length is 24, so the value is the 11 bytes " text/plain", leading space
        // kept.
        do
        {
            iSize = readLine(m_buffer, 0, m_buffer.length);
            
            if (inputLimitExceeded())
            {
                return null;
            }

            if (iSize >= 2)
            {
                int iColumn = ArrayUtils.indexOf(m_buffer, 0, iSize, (byte)':');

                if (iColumn > 0)
                {
                    String strHeaderName =  null;
                    try {
                        strHeaderName = new String(
                            m_buffer, 
                            0, 
                            iColumn,
                            DEFAULT_ASCII_ENCODING).trim();
                    }
                    catch (UnsupportedEncodingException e0) {/*just suppress exception*/}
                    int iTrimmedLength = iSize;
                    if (m_buffer[iTrimmedLength - 1] == 0x0A)
                    {
                        --iTrimmedLength;
                    }
                    if (m_buffer[iTrimmedLength - 1] == 0x0D)
                    {
                        --iTrimmedLength;
                    }

                    if (strHeaderName != null 
                        && (iTrimmedLength - iColumn - 1) > 0)
                    {
                        byte[] baValue = new byte[iTrimmedLength - iColumn - 1];
    
                        System.arraycopy(m_buffer, iColumn + 1, baValue, 0, baValue.length);
    
                        mdbData.setHeader(strHeaderName, baValue);
                    }
                }
            }
            
        } while (iSize > 2);

        Vector vBuffers = new Vector(20, 20);

        iSize = 0;
        int iTotalLength = 0;
        // Body phase: each line is copied into its own array because m_buffer is overwritten by
        // the next read. A boundary line is turned into -1, so it is neither stored nor read past;
        // the end of the stream ends the loop the same way.
        do
        {
            iSize = readLine(m_buffer, 0, m_buffer.length);
            
            if (inputLimitExceeded())
            {
                return null;
            }
            
            if (isBoundary(iSize))
            {
                iSize = -1;
            }

            if (iSize > 0)
            {
                iTotalLength += iSize;

                byte[] baBuffer = new byte[iSize];

                System.arraycopy(m_buffer, 0, baBuffer, 0, baBuffer.length);

                vBuffers.addElement(baBuffer);
            }
        } while (iSize >= 0);

        if (vBuffers.size() == 0)
        {
            return null;
        }

        // A CRLF split over two reads leaves a lone LF; it is joined to the read before it, so
        // that the CRLF is found below.
        if (vBuffers.size() > 1 && ((byte[])vBuffers.lastElement()).length == 1)
        {
            byte[] baPrevious = (byte[])vBuffers.elementAt(vBuffers.size() - 2);
            byte[] baJoined = new byte[baPrevious.length + 1];
            System.arraycopy(baPrevious, 0, baJoined, 0, baPrevious.length);
            baJoined[baPrevious.length] = ((byte[])vBuffers.lastElement())[0];
            vBuffers.removeElementAt(vBuffers.size() - 1);
            vBuffers.setElementAt(baJoined, vBuffers.size() - 1);
        }

        // The CRLF in front of the boundary belongs to the boundary, so it is left out of the
        // total. The final copy takes only iTotalLength - iCurrentIndex bytes of the last piece: a
        // body line "abc\r\n" counts 5 bytes, the total drops to 3, and only "abc" is copied.
        if (((byte[])vBuffers.lastElement()).length >= 2)
        {
            byte[] lastBuffer = (byte[])vBuffers.lastElement();
            
            if (lastBuffer[lastBuffer.length - 2] == (byte)0x0D
                && lastBuffer[lastBuffer.length - 1] == (byte)0x0A)
            {
                iTotalLength -= 2;
            }
        }
        
        byte[] baBinaryData = new byte[iTotalLength];

        int iCurrentIndex = 0;
        for (int i = 0; i < vBuffers.size() - 1; ++i)
        {
            byte[] baTmp = (byte[])vBuffers.elementAt(i);

            System.arraycopy(baTmp, 0, baBinaryData, iCurrentIndex, baTmp.length);
            
            iCurrentIndex += baTmp.length;
        }

        System.arraycopy(
            vBuffers.lastElement(),
            0,
            baBinaryData,
            iCurrentIndex,
            iTotalLength - iCurrentIndex);

        if (mdbData == null)
        {
            mdbData = new MIMEDataBlock();
        }
        
        mdbData.setData(baBinaryData);

        return mdbData;
    }
    
    /**
     * Only true once the running total is strictly greater than a non-negative limit, so reading
     * exactly the limit still passes.
     */
    private boolean inputLimitExceeded()
    {
        if (m_iDataSizeLimit >= 0 && m_iDataActuallyReadSize > m_iDataSizeLimit)
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    /**
     * ServletInputStream.readLine reads up to and including a newline, or until the length is
     * reached, and returns -1 at end of stream. An IOException is mapped to that same -1, so
     * callers treat a failed read as the end of input.
     */
    private int readLine(byte[] buffer, int iStart, int iLength)
    {
        try {
            int iSize = m_sis.readLine(m_buffer, iStart, iLength);
            
            if (iSize >= 0)
            {
                m_iDataActuallyReadSize += iSize; 
            }
            
            return iSize;
        } catch (IOException iooe) {
            return -1;
        }
    }

    /**
     * Closes the servlet stream itself; no reads may follow.
     */
    public void close() throws IOException
    {
        m_sis.close();
    }
}
