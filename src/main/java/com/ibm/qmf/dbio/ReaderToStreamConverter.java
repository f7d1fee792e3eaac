/*
 * Adapts a character Reader into a byte InputStream. It reads up to 8000 chars at a time, encodes
 * each chunk in the target encoding, and serves bytes from a ByteArrayInputStream over that chunk.
 * When the chunk is drained, read, read into an array and skip pull the next chunk. End of the
 * reader or an exhausted char limit sets m_bFinished, after which all three return -1.
 */
package com.ibm.qmf.dbio;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

public class ReaderToStreamConverter extends InputStream
{
	private static final String COPYRIGHT_NOTICE =
		"Licensed Materials - Property of ExampleVendor\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright ExampleVendor 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright SampleLabs Ltd. 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with ExampleVendor.";
	


	private Reader 					m_reader;
	/**
	 * -1 means there is no limit; a positive value counts down the chars still allowed, and 0 ends
	 * the stream.
	 */
	private int						m_iCharsToRead = -1;
	private byte[]					m_arrbtBuffer;
	private ByteArrayInputStream	m_currentStream;
	private boolean 				m_bFinished = false;
	private String	 				m_strTargetEncoding = null;
	public ReaderToStreamConverter(Reader in, String strTargetEncoding) throws IOException
	{
		this(in, -1, strTargetEncoding);	//unknown
	}
	
	public ReaderToStreamConverter(Reader in,
                                   int iCharsToRead,
                                   String strTargetEncoding) throws IOException
	{
		m_reader			= in;
		m_iCharsToRead		= iCharsToRead;
		m_bFinished 		= false;
		m_strTargetEncoding = strTargetEncoding;
		updateCurrentStream();
	}

	/**
	 * For example, with a limit of 10000, the first call reads at most 8000 chars, leaving 2000,
	 * the next reads at most 2000, and the call after that finds 0 and finishes without reading.
	 */
	private void updateCurrentStream() throws IOException
	{
		char[] rawData = new char[8000];
		int nReadCharsNum = 8000;
		if (m_iCharsToRead > 0)
		{
			if (nReadCharsNum > m_iCharsToRead)
			{
				nReadCharsNum = m_iCharsToRead;
			}
		}
		else if (m_iCharsToRead == 0)
		{
			m_bFinished = true;
			return;
		}
		int nRead = m_reader.read(rawData, 0, nReadCharsNum);

		if (nRead < 0)
		{
			m_bFinished = true;
		}
		else
		{
			if (m_iCharsToRead >= 0)
			{
				// Only a finite limit is counted down; -1 stays unlimited.
				m_iCharsToRead -= nRead;
			}
			// Create a String from the array, convert it to a byte array
			m_arrbtBuffer	= new String(rawData, 0, nRead).getBytes(m_strTargetEncoding);

			// And build the ByteArrayInputStream.
			m_currentStream = new ByteArrayInputStream(m_arrbtBuffer);
		}
	}

	public int read() throws IOException
	{
		int nRead = -1;
		// An empty current chunk makes this loop fetch further chunks until a byte arrives or the
		// reader ends.
		while (!m_bFinished && (nRead < 0))
		{
			nRead = m_currentStream.read();
			if (nRead < 0)
			{
				updateCurrentStream();
			}
		}

		if (m_bFinished)
		{
			return -1;
		}
		else
		{
			return nRead;
		}
	}

	public int available() throws IOException
	{
		if (m_currentStream == null)
		{
			return 0;
		}
		int dbReturnedVal = m_currentStream.available();
		
		// When the chunk is drained but the reader is ready, 1 is reported, since the number of
		// bytes still waiting is unknown.
		if ((dbReturnedVal == 0) && m_reader.ready())
		{
			//the number of chars still waiting in the reader is unknown
			return 1;
		}
		else
		{
			return dbReturnedVal;
		}
	}

	public boolean markSupported()
	{
		return false;
	}

	public int read(byte[] b, int off, int len) throws IOException
	{
		int nRead = -1;
		while (!m_bFinished && (nRead < 0))
		{
			// At most the bytes left in the current chunk are returned, so callers may get fewer
			// than len even before the end.
			nRead = m_currentStream.read(b, off, len);
			if (nRead < 0)
			{
				updateCurrentStream();
			}
		}
		
		if (m_bFinished)
		{
			return -1;
		}
		else
		{
			return nRead;
		}
	}

	public long skip(long n) throws IOException
	{
		long nSkipped = -1;
		while (!m_bFinished && (nSkipped < 0))
		{
			nSkipped = m_currentStream.skip(n);
			// A zero result with a positive n means the chunk is drained, so the next chunk is
			// loaded and the skip retried; no single call skips past one chunk.
			if (nSkipped == 0 && n > 0)
			{
				nSkipped = -1;
				updateCurrentStream();
			}
		}
		if (m_bFinished)
		{
			return -1;
		}
		else
		{
			return nSkipped;
		}
	}
}
