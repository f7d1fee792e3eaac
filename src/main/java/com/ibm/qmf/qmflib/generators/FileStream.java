/*
 * Collects text in a StringBuffer and writes it to a file as bytes in the encoding given to the
 * constructor, through a RandomAccessFile. print and println only append to the buffer; autoflush
 * writes it once it holds 8000 characters or more. getFilePointer, seek and close call flush
 * first, so file positions always include text that has been printed but not yet written. The
 * constructor empties the file. reopen and close keep one handle at a time in m_raf.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.QMFException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileStream
{
  private final static String LICENSE_NOTICE =
    "Licensed Materials - Property of Example Holdings\n" //$NON-NLS-1$
    + "5625-DB2\n" //$NON-NLS-1$
    + "5724-E86\n" //$NON-NLS-1$
    + "(c) Copyright Example Holdings 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
    + "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
    + "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
    + "disclosure restricted by GSA ADP Schedule Contract with Example Holdings."; //$NON-NLS-1$
    
    /**
     * Mode "rw" opens the file for reading and writing and creates it if it is absent; the handle
     * starts at offset 0.
     */
    private static String RAF_MODE = "rw"; //$NON-NLS-1$
    /**
     * Every println ends its line with CR LF, whatever the platform.
     */
    private static String CRLF = "\r\n"; //$NON-NLS-1$

    private String m_strEncoding;
    private File m_file;
    private RandomAccessFile m_raf;

    /**
     * The threshold counts characters in the buffer, not encoded bytes.
     */
    private final static int AUTO_FLUSH_LIMIT = 8 * 1000;

    private StringBuffer m_buffer;
    
    public FileStream(File file, String strEncoding) throws QMFException
    {
      m_file = file;
      m_strEncoding = strEncoding;
      
      // The capacity is twice the threshold, so text appended past 8000 characters usually fits
      // before autoflush empties the buffer.
      m_buffer = new StringBuffer(AUTO_FLUSH_LIMIT * 2);

      try
      {
        // Create the file or truncate an existing one.
        FileOutputStream fos = new FileOutputStream(file);
        // The stream is closed at once: opening it is only a way to create the file or cut an
        // existing one to zero length before the RandomAccessFile opens it.
        fos.close();
  
        m_raf = new RandomAccessFile(file, RAF_MODE);
      }
      catch (IOException e)
      {
        // Every I/O failure in this class is rethrown as a QMFException with code 51 and the
        // original exception.
        throw new QMFException(51, e);
      }

    }

    /**
     * Pending text is written to the old handle before it closes, so nothing is lost. The new
     * handle starts at offset 0, so later output overwrites the file from its start rather than
     * appending.
     */
    public void reopen() throws QMFException
    {
      try
      {
        if (null != m_raf)
        {
          flush();
          m_raf.close();
        }
  
        m_raf = new RandomAccessFile(m_file, RAF_MODE);
      }
      catch (IOException e)
      {
        throw new QMFException(51, e);
      }
    }
    
    public void flush() throws QMFException
    {
      if (m_buffer.length() > 0)
      {
        try
        {
          String szSrc = m_buffer.toString();
  
          // An unknown encoding name raises UnsupportedEncodingException, an IOException, so it
          // also ends up as code 51.
          byte [] byteArray = szSrc.getBytes(m_strEncoding);
  
          m_raf.write(byteArray);
        }
        catch (IOException e)
        {
          throw new QMFException(51, e);
        }
        // The buffer is cleared only after a successful write, so after a failure the text is
        // still buffered.
        m_buffer.setLength(0);
      }
    }

    /**
     * For example, a buffer of 7990 characters plus println("0123456789") makes 8002 characters,
     * which is at least 8000, so the buffer is flushed.
     */
    private final void autoflush() throws QMFException
    {
      if (m_buffer.length() >= AUTO_FLUSH_LIMIT)
      {
        flush();
      }
    }

    public void print(String str) throws QMFException
    {
      // A null argument is treated as no text; println(null) still writes the line break.
      if (str == null)
        str = ""; //$NON-NLS-1$
      m_buffer.append(str);
      autoflush();
    }
    
    public void println(String str) throws QMFException
    {
      if (str == null)
        str = ""; //$NON-NLS-1$
      m_buffer.append(str);
      m_buffer.append(CRLF);
      autoflush();
    }

    public void println() throws QMFException
    {
      m_buffer.append(CRLF);
      autoflush();
    }
    
    public long getFilePointer() throws QMFException
    {
      // Flushing first makes the pointer include buffered text: after print("abc") at offset 0
      // with a one-byte encoding, the result is 3.
      flush();
      try
      {
      return m_raf.getFilePointer();
      }
      catch (IOException e)
      {
        throw new QMFException(51, e);
      }
    }

    public void seek(long l) throws QMFException
    {
      // Buffered text is written at the old position before the pointer moves.
      flush();
      try
      {
        m_raf.seek(l);
      }
      catch (IOException e)
      {
        throw new QMFException(51, e);
      }
    }


    /**
     * Closes the file.
     * @throws QMFException
     */
    public void close() throws QMFException
    {
      flush();
      try
      {
        if (null != m_raf)
          m_raf.close();
      }
      catch (IOException e)
      {
        throw new QMFException(51, e);
      }
      // Clearing the handle lets a later reopen skip closing it again.
      m_raf = null;
    }

    public File getFile()
    {
        return m_file;
    }
}
