/*
 * Presents a BufferedReader as an XMLTextSource by reading it line by line into a char buffer read
 * through the cursor m_iCurrentStart. Each line is prefixed with a space in place of its dropped
 * line break. fillBufferIfNeeded reloads the buffer once the cursor reaches its end, and
 * ensureEnoughLength carries unread chars over into a new buffer for look-ahead. End of source
 * shows up as a refill that yields an empty buffer.
 */
package com.ibm.qmf.xml;

import java.io.BufferedReader;
import java.io.IOException;

public class XMLTextSourceReaderAdapter implements XMLTextSource
{
    private static final String COPYRIGHT_NOTICE = 
        "Licensed Materials - Property of Examplecorp\n" +
        "5625-DB2\n"+
        "5724-E86\n"+
        "(c) Copyright Examplecorp Corp. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Samplesoft, Inc. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Examplecorp Corp."; 

    private BufferedReader m_reader;
    /**
     * Lines are read until the buffer holds at least this many chars, so a buffer can exceed it by
     * up to one line.
     */
    private static final int PREFFERED_BUFFER_SIZE = 1000;
    private char [] m_cBuffer;
    private int m_iCurrentStart;

    public XMLTextSourceReaderAdapter(BufferedReader reader) 
    {
        m_reader = reader;
        m_cBuffer = new char[0];
        m_iCurrentStart = 0;
    }

    public boolean isEof() throws IOException
    {
        fillBufferIfNeeded();
        // The refill runs first, so an equal cursor here means the reader returned no more lines.
        return m_iCurrentStart == m_cBuffer.length;
    }

    public char getNextChar() throws IOException, XMLTextSourceException
    {
        fillBufferIfNeeded();

        if (m_iCurrentStart == m_cBuffer.length)
            throw new XMLTextSourceException(XMLTextSourceException.TYPE_EOF);

        char chOut = m_cBuffer[m_iCurrentStart];
        ++m_iCurrentStart;

        return chOut;
    }

    public String lookNextChars(int limit) throws IOException
    {
        ensureEnoughLength(limit);

        // Look-ahead is clipped to what remains; with 5 chars left and a limit of 10, the result
        // has length 5.
        if(limit>m_cBuffer.length-m_iCurrentStart)
            limit = m_cBuffer.length - m_iCurrentStart;

        StringBuffer buffer = new StringBuffer(limit);
        buffer.append(m_cBuffer, m_iCurrentStart, limit);

        return buffer.toString();
    }

    public void skipChars(int skipLength) throws IOException
    {
        // Whole buffers are consumed while the skip reaches or exceeds what remains; with 3 chars
        // left and a skip of 10, 7 are still to skip in the next buffer.
        while(skipLength>=m_cBuffer.length-m_iCurrentStart)
        {
            skipLength-=m_cBuffer.length-m_iCurrentStart;
            m_iCurrentStart=m_cBuffer.length;

            fillBufferIfNeeded();

            // end of source: nothing more to skip
            if (m_iCurrentStart == m_cBuffer.length)
                return;
        }

        m_iCurrentStart+=skipLength;
    }

    private void fillBufferIfNeeded() throws IOException
    {
        if (m_iCurrentStart >= m_cBuffer.length)
        {
            boolean bEOF = false;
            int nPrefferedSize = PREFFERED_BUFFER_SIZE;

            m_iCurrentStart -= m_cBuffer.length;
            if (m_iCurrentStart > nPrefferedSize)
                nPrefferedSize = m_iCurrentStart + PREFFERED_BUFFER_SIZE;

            StringBuffer buffer = new StringBuffer();

            while ((buffer.length() < PREFFERED_BUFFER_SIZE) && !bEOF)
            {
                String stringContent = m_reader.readLine();
                if (stringContent != null)
                {
                    // The space stands in for the line break dropped by readLine, so text on
                    // adjacent lines stays separated.
                    buffer.append((char)32);
                    buffer.append(stringContent);
                }
                else
                {
                    bEOF = true;
                }
            }

            int nLength = buffer.length();
            m_cBuffer = new char[nLength];

            if (nLength > 0)
            {
                buffer.getChars(0, nLength, m_cBuffer, 0);
            }
        }
    }

    private void ensureEnoughLength(int limit) throws IOException
    {
        // Rebuilds only when fewer than limit chars remain; unread chars move to the front of the
        // new buffer and the cursor resets to 0.
        if(m_cBuffer.length-m_iCurrentStart<limit)
        {
            StringBuffer buffer = new StringBuffer(limit);
            if(m_iCurrentStart<m_cBuffer.length)
                buffer.append(m_cBuffer, m_iCurrentStart, m_cBuffer.length-m_iCurrentStart);
            m_iCurrentStart = 0;

            boolean bEOF = false;

            // Lines are appended until the buffer reaches PREFFERED_BUFFER_SIZE chars or the
            // reader ends; limit itself does not extend this loop.
            while ((buffer.length() < PREFFERED_BUFFER_SIZE) && !bEOF)
            {
                String stringContent = m_reader.readLine();
                if (stringContent != null)
                {
                    buffer.append((char)32);
                    buffer.append(stringContent);
                }
                else
                {
                    bEOF = true;
                }
            }

            int nLength = buffer.length();
            m_cBuffer = new char[nLength];
            buffer.getChars(0, nLength, m_cBuffer, 0);
        }
    }

    public void close()
    {
        try
        {
            // Errors from closing are swallowed, so close never throws.
            m_reader.close();
        }
        catch (IOException e)
        {
        }
    }
}
