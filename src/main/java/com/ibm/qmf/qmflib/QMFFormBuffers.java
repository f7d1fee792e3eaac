package com.ibm.qmf.qmflib;

import com.ibm.qmf.qmflib.filemanagement.FormProcessorFilesBundle;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;

/**
 * Scratch streams of a two-pass report, one temporary file per id: the break levels, the group
 * level and the copied rows. Each file is written in order on the first pass, and read back in
 * the same order on the second pass, after openForReading.
 */
public class QMFFormBuffers
{
    private final FormProcessorFilesBundle m_bundle;
    /**
     * Files by id, kept across both passes so the read pass reopens the file the write pass
     * filled. Only close() empties this table.
     */
    private final Hashtable m_hsFiles = new Hashtable();
    /** The streams of the current pass and their data wrappers, by id. */
    private final Hashtable m_hsStreams = new Hashtable();
    private final Hashtable m_hsWrappers = new Hashtable();

    public QMFFormBuffers(FormProcessorFilesBundle bundle)
    {
        m_bundle = bundle;
    }

    /**
     * The stream of the id for the current pass; the file is created on first use, and a file
     * that was never written reads as empty.
     */
    private Object getStream(int id, boolean bOutput) throws QMFFormException
    {
        Integer key = new Integer(id);
        Object stream = m_hsStreams.get(key);
        if (stream == null)
        {
            try
            {
                File f = (File) m_hsFiles.get(key);
                if (f == null)
                {
                    f = m_bundle.getTemporaryBinaryFile();
                    m_hsFiles.put(key, f);
                }
                if (bOutput)
                    stream = new BufferedOutputStream(new FileOutputStream(f));
                else
                {
                    // FileInputStream fails on a missing file, so an id that was never written
                    // gets an empty file and reads as end of stream.
                    if (!f.exists())
                        new FileOutputStream(f).close();
                    stream = new BufferedInputStream(new FileInputStream(f));
                }
            }
            catch (IOException e)
            {
                throw new QMFFormException(59, e);
            }
            // Cached so that every call in the same pass continues at the current position instead
            // of reopening the file.
            m_hsStreams.put(key, stream);
        }
        return stream;
    }

    private QMFFormFileWrapper getWrapper(int id, boolean bOutput) throws QMFFormException
    {
        Integer key = new Integer(id);
        QMFFormFileWrapper wrapper = (QMFFormFileWrapper) m_hsWrappers.get(key);
        if (wrapper == null)
        {
            wrapper = bOutput ? new QMFFormFileWrapper(getOutputStream(id))
                : new QMFFormFileWrapper(getInputStream(id));
            m_hsWrappers.put(key, wrapper);
        }
        return wrapper;
    }

    public synchronized OutputStream getOutputStream(int id) throws QMFFormException
    {
        return (OutputStream) getStream(id, true);
    }

    public synchronized QMFFormDataOutput getQmfDataOutput(int id) throws QMFFormException
    {
        return getWrapper(id, true);
    }

    /**
     * Ends the writing: every stream is flushed and closed, and reading starts from the
     * beginning of each file.
     */
    public synchronized void openForReading() throws QMFFormException
    {
        // Wrappers are dropped first so that the next data input wraps a new input stream, not the
        // closed output stream.
        m_hsWrappers.clear();
        try
        {
            // Closing flushes the buffered output, and emptying the table makes the next getStream
            // open each file again from its start. A second call restarts reading from the
            // beginning.
            closeAll(m_hsStreams);
        }
        catch (IOException e)
        {
            throw new QMFFormException(59, e);
        }
    }

    public synchronized InputStream getInputStream(int id) throws QMFFormException
    {
        return (InputStream) getStream(id, false);
    }

    public synchronized QMFFormDataInput getQmfDataInput(int id) throws QMFFormException
    {
        return getWrapper(id, false);
    }

    /**
     * Closes all streams and deletes the files.
     */
    public synchronized void close()
    {
        m_hsWrappers.clear();
        // Close errors are ignored so the files are still deleted.
        try
        {
            closeAll(m_hsStreams);
        }
        catch (IOException e)
        {
        }
        java.util.Enumeration en = m_hsFiles.elements();
        while (en.hasMoreElements())
        {
            File f = (File) en.nextElement();
            m_bundle.deleteFile(f);
        }
        m_hsFiles.clear();
    }

    private static void closeAll(Hashtable streams) throws IOException
    {
        // Every stream is closed even after a failure. Only the first error is rethrown, after the
        // table is emptied, so no closed stream is handed out again.
        IOException first = null;
        java.util.Enumeration en = streams.elements();
        while (en.hasMoreElements())
        {
            Object s = en.nextElement();
            try
            {
                if (s instanceof OutputStream)
                    ((OutputStream) s).close();
                else
                    ((InputStream) s).close();
            }
            catch (IOException e)
            {
                if (first == null)
                    first = e;
            }
        }
        streams.clear();
        if (first != null)
            throw first;
    }
}
