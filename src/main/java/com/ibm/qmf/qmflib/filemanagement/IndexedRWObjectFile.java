/*
 * Stores numbered objects in two files. One is an IndexedRWFile of (record number, byte offset)
 * entries. The other is an object file in which each record is the class name written with
 * writeUTF, followed by whatever that object's saveToRaf writes. writeRecord adds an index entry
 * and then the object at the current object-file position. openFromRecord seeks both files to a
 * chosen record, and readRecord then reads the next entry and object in step. The index is opened
 * only by openFromRecord, so that call must come before writeRecord or readRecord.
 */
package com.ibm.qmf.qmflib.filemanagement;

import com.ibm.qmf.util.DelayedFileCleaner;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class IndexedRWObjectFile
{
    private static String RAF_MODE= "rw";
    
    private IndexedRWFile m_ifMain;
    private File m_fMainForObjects;
    private RandomAccessFile m_rafMainForObjects;
    public static final int VERY_START= 1;
    
    public IndexedRWObjectFile(
        File fMain, File fMainForObjects)
    {
        m_ifMain= new IndexedRWFile(fMain);
        m_fMainForObjects= fMainForObjects;
    }
    
    private final synchronized void openFiles() throws IOException
    {
        if( m_rafMainForObjects == null )
            m_rafMainForObjects= new RandomAccessFile(m_fMainForObjects,RAF_MODE);
    }

    /**
     * Positions both files at the last record whose number is not greater than iRecordNo
     * and returns that record. IndexedRWFile.VERY_START stands for the beginning of file.
     * The object of the returned record is null if it could not be read.
     */
    public synchronized IndexedRWObjectFileRecord openFromRecord(int iRecordNo)
            throws InstantiationException, IllegalAccessException, ClassNotFoundException,
            IOException
    {
        openFiles();
        // The returned offset is the object-file position of the record found. The object is read
        // ahead and the file is then seeked back, so both files point at the start of that record
        // and the next readRecord returns it again.
        int[] piRecAndPos= m_ifMain.openFromRecord(iRecordNo);
        m_rafMainForObjects.seek( piRecAndPos[1] );
        IndexedRWObjectFileRecord ret= new IndexedRWObjectFileRecord();
        
        ret.m_iRecordNo= piRecAndPos[0];
        try
        {
            ret.m_object= readObject();
        }
        catch( IOException ex )
        {
            // An IOException while reading, such as end of file in an empty object file, leaves
            // the object null. Class loading and instantiation errors still propagate.
            ret.m_object= null;
        }
        m_rafMainForObjects.seek( piRecAndPos[1] );
        
        return ret;
    }
    
    private IndexedRWFileSerializable readObject() 
        throws InstantiationException, IllegalAccessException, ClassNotFoundException,
        IOException
    {
        Object objRet= null;
        String strClass= m_rafMainForObjects.readUTF();
        if( null == strClass ) return null;
        
        // The stored class must have an accessible no-argument constructor and implement
        // IndexedRWFileSerializable; the new instance then reads its own fields from the current
        // position.
        IndexedRWFileSerializable ret=
            (IndexedRWFileSerializable)(
                Class.forName(strClass).newInstance() );
        ret.loadFromRaf(m_rafMainForObjects);
        return ret;
    }

    public synchronized void close() throws IOException
    {
        m_ifMain.close();
        if( m_rafMainForObjects != null )
        {
            m_rafMainForObjects.close();
            m_rafMainForObjects= null;
        }
    }
    
    public synchronized void writeRecord(
        int iRecordNo, IndexedRWFileSerializable isf)
        throws IOException
    {
        openFiles();
        // The index entry records where this object starts, so the position is taken before the
        // object is written.
        int iPos= (int)(m_rafMainForObjects.getFilePointer());
        m_ifMain.writeRecord(iRecordNo, iPos);
        writeObject(isf);
    }
    
    private void writeObject(IndexedRWFileSerializable isf) 
        throws IOException
    {
        m_rafMainForObjects.writeUTF(isf.getClass().getName());
        isf.saveToRaf(m_rafMainForObjects);
    }
    
    public synchronized IndexedRWObjectFileRecord readRecord()
        throws InstantiationException, IllegalAccessException, ClassNotFoundException, IOException
    {
        // Reads the next index entry and the object at the current object-file position without
        // seeking to the stored offset, so both files must already be aligned.
        int[] pi= m_ifMain.readRecord();
        IndexedRWObjectFileRecord ifr= new IndexedRWObjectFileRecord();
        ifr.m_iRecordNo= pi[0];
        ifr.m_object= readObject();
	    return ifr;
    }
    
    public synchronized void destroy()
    {
        try
        {
            if( m_rafMainForObjects != null )
                m_rafMainForObjects.close();
        }
        catch(IOException ex)
        {
        }
        if( m_fMainForObjects != null )
            DelayedFileCleaner.delete(m_fMainForObjects);
        m_rafMainForObjects= null;
        m_fMainForObjects= null;
        
        m_ifMain.destroy();
    }

    public synchronized void writeCurrentState(DataOutput out) 
        throws IOException
    {
        // Saves the object-file state before the index state; restoreCurrentState reads them back
        // in the same order.
        out.writeBoolean(m_rafMainForObjects==null);
        if( m_rafMainForObjects != null )
            out.writeLong(m_rafMainForObjects.getFilePointer());
        m_ifMain.writeCurrentState(out);
    }
    
    public synchronized void restoreCurrentState(DataInput in) 
        throws IOException
    {
        if( !in.readBoolean() )
            m_rafMainForObjects.seek(in.readLong());
        m_ifMain.restoreCurrentState(in);
    }
}
