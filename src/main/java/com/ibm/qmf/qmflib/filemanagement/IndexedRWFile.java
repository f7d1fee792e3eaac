/*
 * Keeps an index of fixed eight-byte entries, each a record number and an offset stored as two
 * ints, in one random-access file opened lazily in read-write mode. openFromRecord opens the file
 * and positions it by scanning from the start. writeRecord and readRecord then work sequentially
 * from that position and need the file to be open already. The current position can be saved to a
 * data stream and restored from it, and destroy closes and deletes the file.
 */
package com.ibm.qmf.qmflib.filemanagement;

import com.ibm.qmf.util.DelayedFileCleaner;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class IndexedRWFile
{
	private static String RAF_MODE= "rw";
	
	private File m_fMain;
	private RandomAccessFile m_rafMain;
	public static final int VERY_START= 1;
	
	public IndexedRWFile(
		File fMain)
	{
		m_fMain= fMain;
	}
	
	private final synchronized void openFiles() throws IOException
	{
		if( m_rafMain == null )
		{
			m_rafMain= new RandomAccessFile(m_fMain, RAF_MODE);
		}
	}
	
	/**
	 * Positions the file at the last record whose number is not greater than iRecordNo
	 * and returns that record number and its offset.
	 */
	public synchronized int[] openFromRecord(int iRecordNo) throws IOException
	{
		openFiles();
		
		long lStartPosition= 0;
		int iRecord= 1;
        long lSavedPosition= 0;
        int iSavedRecord= 0;
        int iOffset= 0;

        m_rafMain.seek(0);
		// Scans the entries in order and remembers the previous entry's position, so overshooting
		// the requested number or reaching end of file steps back one entry. Example: with entries
		// (1,0), (3,40), (5,90) and iRecordNo 4, record 5 overshoots, so the file is left at byte
		// 8 and {3, 40} is returned. An empty file returns {1, 0} at position 0.
		while( iRecord <= iRecordNo )
		{
            try
            {
                lSavedPosition= lStartPosition;
                iSavedRecord= iRecord;
                lStartPosition= m_rafMain.getFilePointer();
                iRecord= m_rafMain.readInt();
                if( iRecord <= iRecordNo )
                {
                    iOffset= m_rafMain.readInt();
                }
                else
                {
                    iRecord= iSavedRecord;
                    lStartPosition= lSavedPosition;
                    break;
                }
            }
            catch(java.io.IOException ex)
            {
                lStartPosition= lSavedPosition;
                iRecord= iSavedRecord;
                break;
            }
		}

		m_rafMain.seek( lStartPosition );
		return new int[]{ iRecord, iOffset };
	}
	
	public synchronized void close() throws IOException
	{
		if( m_rafMain != null )
		{
			m_rafMain.close();
			m_rafMain= null;
		}
	}

	public synchronized void writeRecord(int iRecord, int iOffset)
		throws IOException
	{
		m_rafMain.writeInt(iRecord);
		m_rafMain.writeInt(iOffset);
	}

	public synchronized int[] readRecord()
		throws IOException
	{
	    return new int[]{ m_rafMain.readInt(), m_rafMain.readInt() };
	}
	
	public synchronized void destroy()
	{
		try
		{
			if( m_rafMain != null )
				m_rafMain.close();
		}
		catch(IOException ex)
		{
		}
		if( m_fMain != null )
			DelayedFileCleaner.delete(m_fMain);
		m_rafMain= null;
		m_fMain= null;
	}
	
	public synchronized void writeCurrentState(DataOutput out) 
		throws IOException
	{
	    // A true flag means the file was not open and no position follows. restoreCurrentState
	    // reads the same layout and seeks only when a position was written, so the file must be
	    // open again by then.
	    out.writeBoolean(m_rafMain==null);
	    if( m_rafMain != null )
	        out.writeLong(m_rafMain.getFilePointer());
	}
	
	public synchronized void restoreCurrentState(DataInput in) 
		throws IOException
	{
	    if( !in.readBoolean() )
	        m_rafMain.seek(in.readLong());
	}
}
