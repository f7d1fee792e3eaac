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
    private final Hashtable m_hsFiles = new Hashtable();
    private final Hashtable m_hsOutputs = new Hashtable();
    private final Hashtable m_hsInputs = new Hashtable();
    private final Hashtable m_hsDataOutputs = new Hashtable();
    private final Hashtable m_hsDataInputs = new Hashtable();
    private boolean m_bReading = false;

    public QMFFormBuffers(FormProcessorFilesBundle bundle)
    {
        m_bundle = bundle;
    }

    private File getFile(Integer key) throws IOException
    {
        File f = (File) m_hsFiles.get(key);
        if (f == null)
        {
            f = m_bundle.getTemporaryBinaryFile();
            m_hsFiles.put(key, f);
        }
        return f;
    }

    /**
     * The writing stream of the id; the file is created on first use.
     */
    public synchronized OutputStream getOutputStream(int id) throws QMFFormException
    {
        if (m_bReading)
            throw new IllegalStateException();
        Integer key = new Integer(id);
        OutputStream os = (OutputStream) m_hsOutputs.get(key);
        if (os == null)
        {
            try
            {
                os = new BufferedOutputStream(new FileOutputStream(getFile(key)));
            }
            catch (IOException e)
            {
                throw new QMFFormException(59, e);
            }
            m_hsOutputs.put(key, os);
        }
        return os;
    }

    public synchronized QMFFormDataOutput getQmfDataOutput(int id) throws QMFFormException
    {
        Integer key = new Integer(id);
        QMFFormDataOutput out = (QMFFormDataOutput) m_hsDataOutputs.get(key);
        if (out == null)
        {
            out = new QMFFormFileWrapper(getOutputStream(id));
            m_hsDataOutputs.put(key, out);
        }
        return out;
    }

    /**
     * Ends the writing: every stream is flushed and closed, and reading starts from the
     * beginning of each file.
     */
    public synchronized void openForReading() throws QMFFormException
    {
        try
        {
            closeAll(m_hsOutputs);
        }
        catch (IOException e)
        {
            throw new QMFFormException(59, e);
        }
        m_hsDataOutputs.clear();
        m_bReading = true;
    }

    /**
     * The reading stream of the id; an id that was never written reads as empty.
     */
    public synchronized InputStream getInputStream(int id) throws QMFFormException
    {
        if (!m_bReading)
            throw new IllegalStateException();
        Integer key = new Integer(id);
        InputStream is = (InputStream) m_hsInputs.get(key);
        if (is == null)
        {
            try
            {
                File f = getFile(key);
                if (!f.exists())
                    new FileOutputStream(f).close();
                is = new BufferedInputStream(new FileInputStream(f));
            }
            catch (IOException e)
            {
                throw new QMFFormException(59, e);
            }
            m_hsInputs.put(key, is);
        }
        return is;
    }

    public synchronized QMFFormDataInput getQmfDataInput(int id) throws QMFFormException
    {
        Integer key = new Integer(id);
        QMFFormDataInput in = (QMFFormDataInput) m_hsDataInputs.get(key);
        if (in == null)
        {
            in = new QMFFormFileWrapper(getInputStream(id));
            m_hsDataInputs.put(key, in);
        }
        return in;
    }

    /**
     * Closes all streams and deletes the files.
     */
    public synchronized void close()
    {
        try
        {
            closeAll(m_hsOutputs);
        }
        catch (IOException e)
        {
        }
        try
        {
            closeAll(m_hsInputs);
        }
        catch (IOException e)
        {
        }
        m_hsDataOutputs.clear();
        m_hsDataInputs.clear();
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
