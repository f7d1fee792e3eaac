/*
 * Buffers the rows of a QMFResultSet in a temporary random-access file so that rows can be
 * revisited by absolute position after the source has moved on. appendRow fetches the next source
 * row and writes each column as a presence flag followed by a type-dependent encoding. It records
 * the row's starting offset in an in-memory vector, and readRowFromBuffer seeks to such an offset
 * and decodes the columns in the same order. absolute chooses between reading an already buffered
 * row and fetching more rows, pause releases the file handle and openFiles reopens it lazily, and
 * close releases the source, the file and the LOB storage attachment. LOB storage callbacks and
 * the row-complete flag combine to notify a BufferedRSListener once rows and LOBs are both done.
 */
package com.ibm.qmf.dbio;

import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.DelayedFileCleaner;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Vector;

class RSBuffer implements LobStorageEventsListener
{
	private static final String COPYRIGHT_NOTICE =
		"Licensed Materials - Property of ExampleVendor\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright ExampleVendor 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright SampleLabs Ltd. 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with ExampleVendor.";
	


	/**
	 * Results of absolute: -1 when a negative index counts back past the first row, 0 when a row
	 * has been loaded into the caller's values, and 1 when the index is zero or lies beyond the
	 * last row.
	 */
	public static final int ABS_RESULT_BEFORE_FIRST = -1;
	public static final int ABS_RESULT_INSIDE = 0;
	public static final int ABS_RESULT_AFTER_LAST = 1;

	// Description:
	//	This class represents buffered resultset

	String			m_strBufferFileEncoding = null;
	/**
	 * Kept while the handle below is closed by pause, so openFiles can reopen the same file.
	 */
	File			m_resFileAsFile = null;
	java.io.RandomAccessFile m_resFile = null;
	/**
	 * Position saved by pause and restored by openFiles when the handle is reopened.
	 */
	private long			m_lFilePointer = 0;
	/**
	 * Offset at which the next row will be written; appendRow seeks here because reads move the
	 * file pointer into earlier rows.
	 */
	private long	m_lEndOfFileIndex;

	/**
	 * Element k holds the Long file offset where zero-based row k starts, so its size is the
	 * number of buffered rows.
	 */
	private Vector	m_vIndexes;
	
	QMFResultSet	m_qrs = null;
	String			m_strDBEncoding = "";
	/**
	 * When true, string columns are fetched as raw bytes and decoded, instead of fetched as String
	 * and encoded into the buffer encoding.
	 */
	boolean			m_bEqualEncodings;

	// LOB support
	private LobStorage			m_lobStorage = null;
	private LobStorage.Handle	m_lobStorageHandle = null;
	
	private BufferedRSListener	m_listner;
	
	/**
	 * Cleared whenever a LOB-typed column is written or read back, and set again by
	 * onAllLobsFetched.
	 */
	private boolean				m_bAllLobFetched = true;
	/**
	 * Set only by onAllRowsFetched; while false, absolute with a non-positive index drains the
	 * source before answering.
	 */
	private boolean				m_bAllRowsFetched = false;


	/**
	 * The buffer attaches to the result set's LOB storage, if there is one, so that LOB completion
	 * events reach it. It then creates and opens the temporary file. Any exception thrown inside
	 * the try leaves allOk false, so the finally block closes and deletes a partly created file
	 * before the exception propagates.
	 */
	public RSBuffer(QMFResultSet qrs, DBIOFileManager fm, String strDBEncoding)
		throws QMFDbioException
	{
		m_qrs = qrs;
		m_lobStorage = m_qrs.getLobStorage();
		if ( m_lobStorage != null ) {
			// The handle is kept so that close can detach from the same storage.
			m_lobStorageHandle = m_lobStorage.attach(this);
		}

		m_listner = null;

		// create file and open it for update
		m_resFile = null;
		m_resFileAsFile = null;
		boolean allOk = false;
		try
		{
			m_resFileAsFile = fm.getTemporaryFile();
			m_resFile = new RandomAccessFile(m_resFileAsFile, "rw");
		
			m_vIndexes = new Vector();
			m_lEndOfFileIndex = 0;
	
			// String columns are stored as bytes in this encoding, and readDataValue decodes them
			// with it.
			m_strBufferFileEncoding = "UnicodeLittleUnmarked";
	
			// metadata is requested before any column value is read
			qrs.getMetaData();
			allOk = true;
		}
		catch (IOException e)
		{
			throw new QMFDbioException(QMFDbioException.fileIOError, e);
		}
		finally
		{
			if (! allOk)
			{
				if (m_resFile != null)
				{
					try
					{
						m_resFile.close();
					}
					catch (IOException e)
					{
					}
					m_resFile = null;
				}
				if (m_resFileAsFile != null)
				{
					m_resFileAsFile.delete();
					m_resFileAsFile = null;
				}
			}
		}
		// Compared only after the buffer encoding has been assigned, and used by fetchAndBuffer to
		// choose how string columns are fetched.
		m_bEqualEncodings = (m_strDBEncoding.equals(m_strBufferFileEncoding));
	}

	/**
	 * Index 0 is left null so that slots 1..n match 1-based column numbers; the loops in appendRow
	 * and readRowFromBuffer run from 1 to length-1. Each slot's data type selects the case used to
	 * encode and decode that column.
	 */
	public DataValue [] createDataValues() throws QMFDbioException
	{
		QMFResultSetMetaData meta = m_qrs.getMetaData();
		int nColCount = meta.getColumnCount();
		//creates array of "cached" values for each column
		DataValue dataValues [] = new DataValue[nColCount + 1];
		for (int i=1; i<=nColCount; i++)
		{
			dataValues[i] = DataValue.getInstance(meta.getInternalType(i), m_lobStorage);
		}
		return dataValues;
	}

	QMFResultSet getRS()
	{
		return m_qrs;
	}

	/**
	 * A positive rowIndex is 1-based from the first row, and a negative one counts back from the
	 * end. For example, with 5 rows buffered, rowIndex 8 appends 3 more rows, and the last one
	 * appended is what dataValues holds on return.
	 */
	public int absolute(int rowIndex, DataValue dataValues []) throws QMFDbioException
	{
		try
		{
			// Reopens the file if pause has released it.
			openFiles();
		}
		catch (IOException e)
		{
			throw new QMFDbioException(QMFDbioException.fileIOError, e);
		}
		if (rowIndex > 0)
		{
			// For a positive index, only as many rows are fetched from the source as the request
			// needs.
			int nBufferedRowCount = getBufferedCount();
			if (rowIndex <= nBufferedRowCount)
			{
				//just go to buffered row
				readRowFromBuffer(rowIndex - 1, dataValues);
				return ABS_RESULT_INSIDE;
			}
			else
			{
				//should read rows until we get requested row:
				for (int rowsToRead = rowIndex - nBufferedRowCount; rowsToRead > 0; rowsToRead--)
				{
					// appendRow both stores the row and fills dataValues, so the requested row
					// needs no read-back from the file.
					boolean ok = appendRow(dataValues); // this updates resFile
					// Rows appended before the source ran out stay buffered, and dataValues is
					// left holding the last of them.
					if (ok == false)
					{
						//we reach end of resultset
						return ABS_RESULT_AFTER_LAST;
					}
				}
				return ABS_RESULT_INSIDE;
			}
		}
		else
		{
			//just buffer entire resultset:
			if (! m_bAllRowsFetched)
			{
				while (appendRow(dataValues));
			}
			// A zero index still drains the source above before reporting after-last.
			if (rowIndex != 0)
			{
				//now entire resultset is buffered:
				int rowPosition = getBufferedCount() + rowIndex;
				// With 10 buffered rows, -1 gives position 9 (the last row), -10 gives 0 (the
				// first row), and -11 gives -1, which is before the first row.
				if (rowPosition < 0)
				{
					//counting back from the end passes the first row
					return ABS_RESULT_BEFORE_FIRST;
				}
				else
				{
					//requested row is counted back from the end of the resultset
					readRowFromBuffer(rowPosition, dataValues);
					return ABS_RESULT_INSIDE;
				}
			}
			else
			{
				// rowIndex == 0
				//requested row is 'after last', because it is 'outside' of the resultset:
				return ABS_RESULT_AFTER_LAST;
			}
		}
	}

	/**
	 * Closes the source, then the file, then detaches from LOB storage, going on past failures;
	 * detach always runs, and the last failure caught is rethrown at the end.
	 */
	public void close() throws QMFDbioException
	{
		QMFDbioException exceptionOccured = null;
		try
		{
			closeSource();
		}
		catch (QMFDbioException e)
		{
			exceptionOccured = e;
		}
		try
		{
			if (m_resFile != null)
			{
				m_resFile.close();
			}
			// Deletion is left to DelayedFileCleaner once the handle has been closed.
			DelayedFileCleaner.delete(m_resFileAsFile);
		}
		catch (IOException e)
		{
			exceptionOccured = new QMFDbioException(QMFDbioException.fileIOError, e);
		}
		
		if (m_lobStorage != null) {
			m_lobStorage.detach(m_lobStorageHandle);
		}
		
		if (exceptionOccured != null)
		{
			throw exceptionOccured;
		}
	}

	int getBufferedCount()
	{
		return m_vIndexes.size();
	}

	//no validation is performed, methods are used internaly
	void readRowFromBuffer(int rowNumber, DataValue dataValues []) throws QMFDbioException
	{
		try
		{
			// rowNumber is zero-based. The columns must be decoded in the order and with the types
			// that appendRow used when writing this row.
			m_resFile.seek(((Long)m_vIndexes.elementAt(rowNumber)).longValue());
			for (int i = 1; i < dataValues.length; i++)
			{
				readDataValue(i, dataValues[i]);
			}
		}
		catch (IOException e)
		{
			throw new QMFDbioException(QMFDbioException.fileIOError, e);
		}
	}

	boolean appendRow(DataValue dataValues []) throws QMFDbioException
	{
		long lRowFilePointer;
		try
		{
			// Writing starts at the end-of-data offset rather than the current pointer, which a
			// read may have left inside an earlier row.
			lRowFilePointer = m_lEndOfFileIndex;
			m_resFile.seek(lRowFilePointer);
		}
		catch (IOException e)
		{
			throw new QMFDbioException(QMFDbioException.fileIOError, e);
		}
		// An offset is recorded only when the source yields a row, so an exhausted source adds no
		// index entry.
		boolean rowFetched = m_qrs.next();
		if (rowFetched)
		{
			//update index file
			m_vIndexes.addElement(new Long(lRowFilePointer));

			//read all values from result set to data values:
			try
			{
				for (int i=1; i<dataValues.length; i++)
				{
					fetchAndBuffer(i, dataValues[i]);
				}
				// The next row will start right after the last byte written for this one.
				m_lEndOfFileIndex = m_resFile.getFilePointer();
			}
			catch (IOException e)
			{
				throw new QMFDbioException(QMFDbioException.fileIOError, e);
			}
		}
		return rowFetched;
	}

	/**
	 * Reads a flag first; false means SQL NULL and nothing else follows. Otherwise the type
	 * decides what comes next: a length-prefixed byte array, a string, an int, a scale plus
	 * decimal text, a float, a double, a byte, a long of milliseconds, milliseconds plus
	 * nanoseconds, or a locator index. This switch must stay in step with fetchAndBuffer.
	 */
	private void readDataValue(int columnNumber, DataValue dataValue)
					throws IOException, QMFDbioException
	{
		boolean valueIsNull = (! m_resFile.readBoolean());
		if (valueIsNull)
		{
			dataValue.setNull();
		}
		else
		{
			// set value
			int dvType =  dataValue.getDataType().value();
			
			// Reading a LOB reference back marks LOB data as incomplete, in the same way as
			// fetching it does.
			if (dvType == 1 || dvType == 2 || dvType == 22) {
				m_bAllLobFetched = false;
			}
			
			switch (dvType)
			{
			case 13:
			case 14:
			case 21:
				int nByteArrLen = m_resFile.readInt();
				byte [] byteArr = new byte[nByteArrLen];
				m_resFile.read(byteArr);
				dataValue.setBTArrValue(byteArr);
				break;
			case 3:
			case 8:
			case 12:
			case 17:
			case 18:
			case 19:
			case 23:
				int strLen = m_resFile.readInt();
				byte [] strData = new byte[strLen];
				m_resFile.read(strData);
				// The bytes were produced in the buffer encoding by fetchAndBuffer, so they are
				// decoded with that same encoding.
				String data = new String(strData, m_strBufferFileEncoding);
				dataValue.setSTRValue(data);
				break;
			case 7:
			case 9:
				dataValue.setIValue(m_resFile.readInt());
				break;
			case 5:
			case 16:
				int scale = m_resFile.readInt();
				String strVal = m_resFile.readUTF();
				BigDecimal bd = new BigDecimal(strVal);
				bd.setScale(scale);
				dataValue.setBDValue(bd);
				break;
			case 15:
				dataValue.setFValue(m_resFile.readFloat());
				break;
			case 6:
				dataValue.setDBLValue(m_resFile.readDouble());
				break;
			case 20:
				dataValue.setBTValue(m_resFile.readByte());
				break;
			case 4:
				dataValue.setDate(new Date(m_resFile.readLong()));
				break;
			case 10:
				dataValue.setTime(new Time(m_resFile.readLong()));
				break;
			case 11:
				Timestamp tmstmp = new Timestamp(m_resFile.readLong());
				// The nanosecond part is written as a separate int and restored here over the
				// fraction taken from the milliseconds.
				tmstmp.setNanos(m_resFile.readInt());
				dataValue.setTimeStamp(tmstmp);
				break;
			//LOB support
			case 1:
				// The int is the index that fetchAndBuffer took from getThisLobIdx, and it is
				// resolved back to a locator through the LOB storage.
				int blbLocIdx = m_resFile.readInt();
				BlobLocator bLoc = (BlobLocator)m_lobStorage.getLobLocatorById(blbLocIdx);
				dataValue.setBlobValue(bLoc);
				break;
			case 2:
			case 22:
				int clbLocIdx = m_resFile.readInt();
				ClobLocator cLoc = (ClobLocator)m_lobStorage.getLobLocatorById(clbLocIdx);
				dataValue.setClobValue(cLoc);
				break;
			default:
				//other types are not buffered
				break;
			}
		}
	}

	/**
	 * Reads one column of the current source row, appends its encoding at the file pointer and
	 * copies the value into dataValue. wasNull is consulted after each getter, so it must be read
	 * before another column is fetched.
	 */
	private void fetchAndBuffer(int columnNumber, DataValue dataValue)
					throws IOException, QMFDbioException
	{
		int dvType =  dataValue.getDataType().value();
		
		if (dvType == 1 || dvType == 2 || dvType == 22) {
			m_bAllLobFetched = false;
		}

		switch (dvType)
		{
		case 13:
		case 14:
		case 21:
			byte [] byteArr = m_qrs.getBytes(columnNumber);
			writeByteArray(byteArr, m_qrs.wasNull(), m_resFile);
			dataValue.setBTArrValue(byteArr);
			break;
		case 3:
		case 8:
		case 12:
		case 17:
		case 18:
		case 19:
		case 23:
			byte [] data = null;
			String strVal = null;
			// Both paths end with the string in memory and its bytes in the buffer encoding, which
			// is the form readDataValue expects.
			if (m_bEqualEncodings)
			{
				data = m_qrs.getBytes(columnNumber);
				strVal = (data == null) ? null : (new String(data, m_strBufferFileEncoding));
			}
			else
			{
				strVal = m_qrs.getString(columnNumber);
				data = (strVal == null) ? null : (strVal.getBytes(m_strBufferFileEncoding));
			}
			writeByteArray(data, m_qrs.wasNull(), m_resFile);
			dataValue.setSTRValue(strVal);
			break;
		case 7:
		case 9:
			int nVal = 0;
			nVal = m_qrs.getInt(columnNumber);
			writeInt(nVal, m_qrs.wasNull(), m_resFile);
			dataValue.setIValue(nVal);
			break;
		case 5:
			m_qrs.getMetaData().getPrecision(columnNumber);
			// fall through
		case 16:
			BigDecimal bd = m_qrs.getBigDecimal(columnNumber);
			writeBigDecimal(bd, m_qrs.wasNull(), m_resFile);
			dataValue.setBDValue(bd);
			break;
		case 15:
			float fVal = m_qrs.getFloat(columnNumber);
			writeFloat(fVal, m_qrs.wasNull(), m_resFile);
			dataValue.setFValue(fVal);
			break;
		case 6:
			double dblVal = m_qrs.getDouble(columnNumber);
			writeDouble(dblVal, m_qrs.wasNull(), m_resFile);
			dataValue.setDBLValue(dblVal);
			break;
		case 4:
			Date d = m_qrs.getDate(columnNumber);
			writeDate(d, m_qrs.wasNull(), m_resFile);
			dataValue.setDate(d);
			break;
		case 10:
			Time t = m_qrs.getTime(columnNumber);
			writeTime(t, m_qrs.wasNull(), m_resFile);
			dataValue.setTime(t);
			break;
		case 11:
			Timestamp ts = m_qrs.getTimestamp(columnNumber);
			writeTimestamp(ts, m_qrs.wasNull(), m_resFile);
			dataValue.setTimeStamp(ts);
			break;
		case 20:
			byte btVal = m_qrs.getByte(columnNumber);
			writeByte(btVal, m_qrs.wasNull(), m_resFile);
			dataValue.setBTValue(btVal);
			break;
		//LOB SUPPORT
		case 1:
			// Stays -1 when the source returns no locator; if wasNull is true, only the null flag
			// reaches the file.
			int nIdx = -1;
			BlobLocator bLoc = m_qrs.getBlob(columnNumber);
			if (bLoc != null) {
				nIdx = bLoc.getThisLobIdx();
			}
			writeInt(nIdx, m_qrs.wasNull(), m_resFile);
			dataValue.setBlobValue(bLoc);
			break;
		case 2:
		case 22:
			int cIdx = -1;
			ClobLocator cLoc = m_qrs.getClob(columnNumber);
			if (cLoc != null) {
				cIdx = cLoc.getThisLobIdx();
			}
			writeInt(cIdx, m_qrs.wasNull(), m_resFile);
			dataValue.setClobValue(cLoc);
			break;
		default:
			//other types are not buffered
			break;
		}
		// A NULL read from the source overrides whatever the setter above assigned.
		if (m_qrs.wasNull())
		{
			dataValue.setNull();
		}
	}

	private void openFiles() throws IOException
	{
		// A non-null handle means the file is already open; otherwise the file is reopened and
		// positioned at the pointer saved by pause.
		if (m_resFile == null)
		{
			m_resFile = new RandomAccessFile(m_resFileAsFile, "rw");
			m_resFile.seek(m_lFilePointer);
		}
	}

	/**
	 * The scale is written before the decimal text, and readDataValue reads them back in that
	 * order.
	 */
	private static void writeBigDecimal(BigDecimal bigDecimal, boolean valueIsNull, RandomAccessFile raFile)
		 throws IOException
	{
		if (! valueIsNull)
		{
			raFile.writeBoolean(true);
			raFile.writeInt(bigDecimal.scale());
			raFile.writeUTF(bigDecimal.toString());
		}
		else
		{
			raFile.writeBoolean(false);
		}
	}

	private static void writeDate(Date dt, boolean valueIsNull, RandomAccessFile raFile)
					throws IOException
	{
		if (! valueIsNull)
		{
			raFile.writeBoolean(true);
			raFile.writeLong(dt.getTime());
		}
		else
		{
			raFile.writeBoolean(false);
		}
	}

	private static void writeTime(Time tm, boolean valueIsNull, RandomAccessFile raFile)
					throws IOException
	{
		if (! valueIsNull)
		{
			raFile.writeBoolean(true);
			raFile.writeLong(tm.getTime());
		}
		else
		{
			raFile.writeBoolean(false);
		}
	}

	private static void writeTimestamp(Timestamp tmStmp, boolean valueIsNull, RandomAccessFile raFile)
					throws IOException
	{
		if (! valueIsNull)
		{
			raFile.writeBoolean(true);
			raFile.writeLong(tmStmp.getTime());
			raFile.writeInt(tmStmp.getNanos());
		}
		else
		{
			raFile.writeBoolean(false);
		}
	}

	private static void writeFloat(float f, boolean valueIsNull, RandomAccessFile raFile)
					throws IOException
	{
		if (! valueIsNull)
		{
			raFile.writeBoolean(true);
			raFile.writeFloat(f);
		}
		else
		{
			raFile.writeBoolean(false);
		}
	}

	private static void writeDouble(double d, boolean valueIsNull, RandomAccessFile raFile)
					throws IOException
	{
		if (! valueIsNull)
		{
			raFile.writeBoolean(true);
			raFile.writeDouble(d);
		}
		else
		{
			raFile.writeBoolean(false);
		}
	}

	private static void writeInt(int nInt, boolean valueIsNull, RandomAccessFile raFile)
					throws IOException
	{
		if (! valueIsNull)
		{
			raFile.writeBoolean(true);
			raFile.writeInt(nInt);
		}
		else
		{
			raFile.writeBoolean(false);
		}
	}

	private static void writeByte(byte btByte, boolean valueIsNull, RandomAccessFile raFile)
					throws IOException
	{
		if (! valueIsNull)
		{
			raFile.writeBoolean(true);
			raFile.writeByte(btByte);
		}
		else
		{
			raFile.writeBoolean(false);
		}
	}

	private static void writeBoolean(boolean booVal, RandomAccessFile raFile)
					throws IOException
	{
		raFile.writeBoolean(booVal);
	}

	private static void writeByteArray(byte byteArray [], boolean valueIsNull, RandomAccessFile raFile)
					throws IOException
	{
		if (! valueIsNull)
		{
			// The length prefix lets readDataValue allocate an array of exactly the stored size.
			int arrLen = byteArray.length;
			raFile.writeBoolean(true);
			raFile.writeInt(arrLen);
			raFile.write(byteArray);
		}
		else
		{
			raFile.writeBoolean(false);
		}
	}
	
   	//LOB support
   	public void onAllLobsFetched() throws QMFDbioException {
		// Called by LOB storage; it may complete the combined notification if all rows have
		// already been fetched.
		m_bAllLobFetched = true;
		checkAllDataFetched();
   	}

	private void checkAllDataFetched() throws QMFDbioException {
		// The listener is notified only when both flags are true, so whichever event arrives
		// second triggers it.
		if (m_bAllRowsFetched && m_bAllLobFetched) {
			onAllDataFetched();
		}
	}
   	
   	public void onAllDataFetched() throws QMFDbioException {
		// The listener is read once into a local, so the null check and the call use the same
		// object.
		BufferedRSListener l = m_listner;
		if (l != null) {
			l.onAllDataFetched(null);
		}
   	}
   	
   	public void onAllRowsFetched() throws QMFDbioException {
		// The listener hears of row completion first, and then the combined check may report that
		// all data has been fetched.
		m_bAllRowsFetched = true;
		BufferedRSListener l = m_listner;
		if (l != null) {
			l.onAllRowsFetched(null);
		}
		checkAllDataFetched();
   	}
   	
   	
	public void setListner(BufferedRSListener listner) {
		m_listner = listner;
	}

	void closeSource() throws QMFDbioException
	{
		// Closes the source only if it is still open, so calling close a second time does not
		// close it again.
		if (m_qrs.isSourceResultSetOpen())
		{
			m_qrs.close();
		}
	}

	public synchronized void pause()
	{
		//releases the file handle; openFiles reopens it at the saved position
		if (m_resFile != null)
		{
			try
			{
				// The pointer is saved before closing so that openFiles can restore it; if this
				// throws, the handle is left set and the error is only traced.
				m_lFilePointer = m_resFile.getFilePointer();
				m_resFile.close();
				m_resFile = null;
			}
			catch (IOException e)
			{
				DebugTracer.errPrintStackTrace(e);
			}
		}
	}
}
