/*
 * Wraps a forward-only source result set and gives it scrollable navigation by copying each
 * fetched row into a temporary random-access file. Rows are pulled from the source lazily when
 * next() goes past the buffered end. Each row is serialized column by column with a presence flag,
 * and its start offset is kept in an index vector so absolute() can seek back to any buffered row.
 * The current row is decoded into one shared array of per-column values that every getter reads,
 * so getters touch neither the file nor the source. Cursor methods reopen the file on demand after
 * pause(), and close() releases the source, the file, attached thread-safe wrappers and the lob
 * storage link.
 */
package com.ibm.qmf.dbio;

import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.DelayedFileCleaner;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Also listens for lob storage events and implicit closes, so it can report when rows and lobs are
 * all fetched and pass implicit closes on to its source.
 */
public class BufferedResultset implements QMFResultSet, LobStorageEventsListener, IImplicitCloseListener {

    /**
     * Java charset alias for UTF-16 little-endian without a byte order mark; string columns are
     * stored in the buffer file as bytes in this encoding.
     */
    private static final String DEFAULT_BUFFER_FILE_ENCODING = "UnicodeLittleUnmarked";

    /**
     * Returns the source unchanged when it already reports the buffered capability, which this
     * class itself reports in isImplemented, so this method never wraps a BufferedResultset a
     * second time.
     */
    public static QMFResultSet create(QMFResultSet qrs, DBIOFileManager fileManager) throws QMFDbioException {
        if (qrs.isImplemented("com.ibm.qmf.dbio.BufferedResultSet")) {
            return qrs;
        } else {
            return new BufferedResultset(qrs, fileManager);
        }
    }

    /**
     * Decides by scroll type instead: a source that is already scroll-insensitive or
     * scroll-sensitive is returned as is, and any other type is wrapped.
     */
    public static QMFResultSet createScrollable(QMFResultSet qrs, DBIOFileManager fileManager) throws QMFDbioException {
        int type = qrs.getType();
        if (type == ResultSet.TYPE_SCROLL_INSENSITIVE || type == ResultSet.TYPE_SCROLL_SENSITIVE) {
            return qrs;
        } else {
            return new BufferedResultset(qrs, fileManager);
        }
    }

    /**
     * Encoding of string bytes in the buffer file; set to the default in the constructor and used
     * for both writing and reading rows.
     */
    String m_strBufferFileEncoding = null;

    QMFResultSet            m_qrs   =   null;
    /**
     * Compared with the buffer encoding for each row; when the two are equal, raw source bytes are
     * written as they are instead of being re-encoded from a string.
     */
    String                  m_strDBEncoding         = "";
    File                    m_resFileAsFile         = null;
    RandomAccessFile        m_resFile               = null;
    /**
     * File position saved by pause() and restored by openFiles() after the handle is reopened.
     */
    private long            m_lFilePointer          = 0;
    int                     m_iColAmount            = 0;
    /**
     * 1-based column of the most recent getter call; wasNull() reports the null state of this
     * column.
     */
    int                     m_iLastGotColumn        = 0;
	/**
	 * Start offset in the buffer file of each buffered row, stored as Long in fetch order; element
	 * k holds row k+1.
	 */
	private Vector          m_vIndexes;
	/**
	 * Offset just past the last row written; the scrolling methods seek here before fetching more,
	 * so new rows are appended at the end.
	 */
	private long            m_lEndOfFileIndex;
	/**
	 * 0-based index into m_vIndexes; -1 means before the first row and m_vIndexes.size() means
	 * after the last.
	 */
	private int             m_iCurrentRecord;
	private boolean         m_bIsAfterLast	        = false;
	/**
	 * Whether m_adValues holds a decoded row; getters throw an invalid-row error when this is
	 * false.
	 */
	private boolean         m_bIsValidRowCached     = true;
    /**
     * Set once the source has no more rows, has failed, was cancelled or was closed; after that
     * next() does not call the source again.
     */
    private boolean         m_bIsLastRowFetched;
    /**
     * Set by the lob storage callback; together with all rows being fetched, it allows the
     * all-data notification.
     */
    private boolean			m_bAllLobsFetched       = false;
    private LobStorage      m_lobStorage            = null;
    /**
     * Decoded values of the current row, indexed by 1-based column number; slot 0 is left empty.
     */
    private DataValue[]     m_adValues;

    /**
     * Failure met while fetching from the source, or the cancel marker; next() rethrows it each
     * time the end is reached again.
     */
    private QMFDbioException	m_exFetchLastRow			= null;
    private boolean m_bCancelFetchFlag;
    /**
     * Handle returned when attaching to the lob storage; close() needs it to detach.
     */
    private LobStorage.Handle m_lobStorageHandle        = null;

    /**
     * Attaches to the source's lob storage first, then creates the temporary file and one typed
     * value holder per column. If any step fails, the finally block closes and deletes the partly
     * created file. I/O errors are rethrown wrapped as file I/O errors.
     */
    public BufferedResultset(QMFResultSet qmfrs, DBIOFileManager fileManager) throws QMFDbioException {
        m_qrs = qmfrs;
        // May be null; in that case attaching, detaching and lob lookups are not set up.
        m_lobStorage = m_qrs.getLobStorage();
        if (m_lobStorage != null) {
            m_lobStorageHandle = m_lobStorage.attach(this);
        }
        m_listner               = null;
        m_resFile               = null;
        m_resFileAsFile         = null;
        m_bAllLobsFetched = false;
        boolean constructionSucceeded = false;
        m_bCancelFetchFlag = false;

        try {
            //create a new random access file for saving resultset data
            m_resFileAsFile    = fileManager.getTemporaryFile();
            m_resFile     = new RandomAccessFile(m_resFileAsFile, "rw");
            m_vIndexes    = new Vector();
            // Starts before the first row, with nothing buffered and nothing fetched.
            m_iCurrentRecord = -1;
            m_bIsLastRowFetched = false;
            m_lEndOfFileIndex = 0;
            m_strBufferFileEncoding = DEFAULT_BUFFER_FILE_ENCODING;

            QMFResultSetMetaData metaData = m_qrs.getMetaData();
            m_iColAmount = metaData.getColumnCount();

            // One extra slot so that the 1-based column numbers used by the getters index the
            // array directly.
            m_adValues = new DataValue[m_iColAmount + 1];
            for( int i = 1; i <= m_iColAmount; i++) {
                // The holder's type follows the column's internal type, and the holder shares the
                // lob storage.
                m_adValues[i] = DataValue.getInstance( metaData.getInternalType(i), m_lobStorage);
            }
            // Reached only when every step succeeded; the finally block checks this flag to decide
            // on cleanup, which also covers exceptions that are not caught here.
            constructionSucceeded = true;
        } catch (IOException e) {
            throw new QMFDbioException(QMFDbioException.fileIOError, e);
        } finally {
            if (!constructionSucceeded) {
                if (m_resFile != null) {
                    try {
                        m_resFile.close();
                    } catch (IOException e2) {
                        // ignore
                    }
                    m_resFile = null;
                }
                if (m_resFileAsFile != null) {
                    m_resFileAsFile.delete();
                    m_resFileAsFile = null;
                }
            }
        }
    }
    public QMFResultSetMetaData getMetaData() throws QMFDbioException {
        return m_qrs.getMetaData();
    }
    /**
     * Always reports scroll-insensitive, whatever the source's own type, because navigation is
     * served from the buffer.
     */
    public int    getType() throws QMFDbioException {
        return ResultSet.TYPE_SCROLL_INSENSITIVE;
    }

    /**
     * Adds this class's own capability names and falls back to the source for any other name.
     */
    public boolean isImplemented(String str) {
        return "com.ibm.qmf.dbio.BufferedResultSet".equals(str)
            || "JDBC2.0".equals(str)
            || "com.ibm.qmf.dbio.QMFResultSet".equals(str)
            || m_qrs.isImplemented(str);
    }

    /**
     * Copies the source's current row into the file at the current file pointer and into
     * m_adValues in the same pass, so a freshly fetched row is never read back. Each value is
     * written as a presence flag followed by its data, and bufferReadFromFile must read the same
     * layout in the same column order. Leaves m_lEndOfFileIndex at the end of the new row.
     */
    private void readFromResultSetAndWriteDataToFile() throws IOException, QMFDbioException {
        Object date;
        Object time;
        Object timestamp;
        Object bigData;
        Object charData;
        byte[] bytes;
		// Decided once per row, because it does not change between columns.
		boolean sameEncoding = m_strDBEncoding.equals(m_strBufferFileEncoding);

        for (int i=1; i <= m_iColAmount; i++)
        {
            switch (m_qrs.getMetaData().getInternalType(i).value())
            {
                // Lob columns store only the locator's index in the lob storage, or -1 when the
                // locator is null; the content stays in the lob storage.
                case 1:
                    int lobIdx = -1;
                    BlobLocator blobLocator = m_qrs.getBlob(i);
                    if (blobLocator != null) {
                        lobIdx = blobLocator.getThisLobIdx();
                    }
                    writeInt(lobIdx, m_qrs.wasNull(), m_resFile);
                    m_adValues[i].setBlobValue(blobLocator);
                    break;
                case 2:
                case 22:
                    lobIdx = -1;
                    ClobLocator clobLocator = m_qrs.getClob(i);
                    if (clobLocator != null) {
                        lobIdx = clobLocator.getThisLobIdx();
                    }
                    writeInt(lobIdx, m_qrs.wasNull(), m_resFile);
                    m_adValues[i].setClobValue(clobLocator);
                    break;
                case 3:
                case 8:
                case 12:
                case 17:
                case 18:
                case 19:
                    charData = null;
                    bytes = null;
                    // With equal encodings, raw source bytes go to the file unchanged and are
                    // decoded only for the cached value. Otherwise the value is read as a string
                    // and encoded into the buffer encoding, so the file holds strings in one
                    // encoding.
                    if (sameEncoding) {
                        bytes = m_qrs.getBytes(i);
                        if(bytes == null) {
                            charData = null;
                        } else {
                            charData = new String(bytes, m_strBufferFileEncoding);
                        }
                    } else {
                        charData = m_qrs.getString(i);
                        if(charData == null) {
                            bytes = null;
                        } else {
                            bytes = ((String) charData).getBytes(m_strBufferFileEncoding); //convert to buffer file encoding
                        }
                    }
                    // Null status is taken from the source right after its getter, so the flag
                    // matches the value just read.
                    writeByteArray(bytes, m_qrs.wasNull(), m_resFile);
                    m_adValues[i].setSTRValue((String) charData);
                    break;
                case 4:
                    date = (Object) m_qrs.getDate(i);
                    writeDate((Date) date, m_qrs.wasNull(), m_resFile);
                    m_adValues[i].setDate((Date) date);
                    break;
                case 5:
                    bigData = null;
                    m_qrs.getMetaData().getPrecision(i);
                    bigData  = (Object) m_qrs.getBigDecimal(i);
                    writeBigDecimal((BigDecimal) bigData, m_qrs.wasNull(), m_resFile);
                    m_adValues[i].setBDValue((BigDecimal) bigData);
                    break;
                case 16:
                    bigData  = (Object) m_qrs.getBigDecimal(i);
                    writeBigDecimal((BigDecimal) bigData, m_qrs.wasNull(), m_resFile);
                    m_adValues[i].setBDValue((BigDecimal) bigData);
                    break;
                case 6:
                    double doubleVal = m_qrs.getDouble(i);
                    writeDouble(doubleVal, m_qrs.wasNull(), m_resFile);
                    m_adValues[i].setDBLValue(doubleVal);
                    break;
                case 20:
                    byte b;
                    b = m_qrs.getByte(i);
                    writeByte(b, m_qrs.wasNull(), m_resFile);
                    m_adValues[i].setBTValue(b);
                    break;
                case 7:
                case 9:
                    int iVal = 0;
                    iVal = m_qrs.getInt(i);
                    writeInt(iVal, m_qrs.wasNull(), m_resFile);
                    m_adValues[i].setIValue(iVal);
                    break;
                case 13:
                case 14:
                case 21:
                case 23:
                    byte[] binData = m_qrs.getBytes(i);
                    writeByteArray(binData, m_qrs.wasNull(), m_resFile);
                    m_adValues[i].setBTArrValue(binData);
                    break;
                case 10:
                    time = (Object) m_qrs.getTime(i);
                    writeTime(((Time) time), m_qrs.wasNull(), m_resFile);
                    m_adValues[i].setTime((Time) time);
                    break;
                case 11:
                    timestamp = (Object) m_qrs.getTimestamp(i);
                    writeTimestamp(((Timestamp) timestamp), m_qrs.wasNull(), m_resFile);
                    m_adValues[i].setTimeStamp((Timestamp) timestamp);
                    break;
                case 15:
                    float fVal = m_qrs.getFloat(i);
                    writeFloat(fVal, m_qrs.wasNull(), m_resFile);
                    m_adValues[i].setFValue(fVal);
                    break;
            }
            // Overrides whatever the typed setter stored, so a SQL NULL reads as null from the
            // cache even for primitive columns, where the source getter returned 0.
            if (m_qrs.wasNull()) {
                m_adValues[i].setNull();
            }
        }
		// Records where the next row may be appended.
		m_lEndOfFileIndex = m_resFile.getFilePointer();
	}

	/**
	 * Decodes the row at the current file pointer into m_adValues, reading fields in exactly the
	 * order and format the writer used; a mismatch in either would misread every later column.
	 * Leaves the file pointer at the end of the row, which next() relies on when this is the last
	 * buffered row.
	 */
	private void bufferReadFromFile() throws IOException, QMFDbioException
	{
		boolean isNull;

		for (int i=1; i<=m_iColAmount; i++)
		{
			// A true flag means a value follows; a false flag has no data after it.
			isNull = !m_resFile.readBoolean();
			if (!isNull) {
				switch (m_qrs.getMetaData().getInternalType(i).value())
				{
					case 1:
					    // Resolves the stored index back to a locator through the lob storage,
					    // since the row file keeps only the index.
					    int lobIdx = m_resFile.readInt();
					    BlobLocator blobLocator = (BlobLocator)m_lobStorage.getLobLocatorById( lobIdx);
					    m_adValues[i].setBlobValue(blobLocator);
					    break;

					case 2:
                    case 22:
						lobIdx = m_resFile.readInt();
						ClobLocator clobLocator = (ClobLocator)m_lobStorage.getLobLocatorById( lobIdx);
						m_adValues[i].setClobValue( clobLocator);
						break;

					case 3:
					case 8:
					case 12:
					case 17:
					case 18:
					case 19:
						// Length-prefixed bytes decoded with the buffer encoding. Example: a
						// 3-character string in the default two-byte encoding is stored as length
						// 6 followed by 6 bytes.
						int length = m_resFile.readInt();
						byte[] bytes = new byte[ length];
						m_resFile.read(bytes);
						m_adValues[i].setSTRValue( new String( bytes, m_strBufferFileEncoding));
						break;
					case 4:
						Date date = new Date(m_resFile.readLong());
						m_adValues[i].setDate(date);
						break;
					case 5:
					case 16:
						// Scale is read before the decimal text because the writer put them in
						// that order.
						int scale       = m_resFile.readInt();
						String unscaleValue = m_resFile.readUTF();
						BigDecimal bigData = new BigDecimal(unscaleValue);
						bigData.setScale(scale);
						m_adValues[i].setBDValue(bigData);
						break;
					case 6:
						double doubleVal = m_resFile.readDouble();
						m_adValues[i].setDBLValue(doubleVal);
						break;
					case 7:
					case 9:
						int iVal = 0;
						iVal = m_resFile.readInt();
						m_adValues[i].setIValue(iVal);
						break;
					case 13:
					case 14:
					case 21:
					case 23:
						length = m_resFile.readInt();
						bytes = new byte[ length];
						m_resFile.read(bytes);
						m_adValues[i].setBTArrValue( bytes);
						break;
					case 10:
						Time time = new Time(m_resFile.readLong());
						m_adValues[i].setTime(time);
						break;
					case 11:
						// Milliseconds come first, then nanoseconds; setNanos replaces the
						// fractional second taken from the milliseconds with the stored full
						// nanosecond value.
						Timestamp timestamp = new Timestamp(m_resFile.readLong());
						timestamp.setNanos(m_resFile.readInt());
						m_adValues[i].setTimeStamp(timestamp);
						break;
					case 15:
						float fVal = m_resFile.readFloat();
						m_adValues[i].setFValue(fVal);
						break;
					case 20:
						m_adValues[i].setBTValue(m_resFile.readByte());
						break;
				}
			} else {
				m_adValues[i].setNull();
			}
		}
	}

	/**
	 * Moves forward one row in one of three ways. A row already buffered is read back from the
	 * file; once the source is exhausted, the cursor goes after last; otherwise one new row is
	 * fetched from the source and appended to the file. A source failure or a cancel is stored
	 * rather than thrown at once: the end state is set up first, then the error is thrown, and it
	 * is rethrown on every later call at the end.
	 */
	public boolean next() throws QMFDbioException {
		try {
		    // Reopens the buffer file if pause() dropped the handle.
		    openFiles();
            // Example: with 5 rows buffered and the cursor on index 2, the row at index 3 is read
            // from its stored offset.
            if (m_iCurrentRecord < m_vIndexes.size() - 1) {
                //User did not reach the end of his rowset yet
                m_iCurrentRecord++;
                m_resFile.seek(((Long) m_vIndexes.elementAt(m_iCurrentRecord)).longValue());
                m_bIsAfterLast = false;
                try {
                    bufferReadFromFile();
                    m_bIsValidRowCached = true;
                    return true;

                } catch (IOException e) {
                    throw new QMFDbioException(QMFDbioException.fileIOError, e);
                }

            }

            if (m_bIsLastRowFetched) {
                //User reached the end of the rowset
                m_iCurrentRecord = m_vIndexes.size();
                m_bIsAfterLast = true;
                m_bIsValidRowCached = false;
                if (m_exFetchLastRow != null) {
                    throw m_exFetchLastRow;
                }
                return false;
            }

            //Trying to fetch a new portion of data from source resultset
            long previousEnd = m_resFile.getFilePointer();
            boolean bResult;
            // A cancel stops fetching without calling the source and ends the rowset with a closed
            // error.
            if (m_bCancelFetchFlag) {
                m_exFetchLastRow = new QMFDbioException(QMFDbioException.closed);
                bResult = false;
            } else {
                try {
                    bResult = m_qrs.next();
                } catch (QMFDbioException e) {
                    m_exFetchLastRow = e;
                    bResult = false;
                }
            }

            if (!bResult) {
                //No rows remained
                onAllRowsFetched();
                m_iCurrentRecord = m_vIndexes.size();
                m_bIsLastRowFetched = true;
                m_bIsAfterLast = true;
                m_bIsValidRowCached = false;

                if (m_exFetchLastRow != null) {
                    throw m_exFetchLastRow;
                }
            } else {
                //new row fetched, write this row to buffer file
                m_iCurrentRecord++;
                // The index entry is added before writing, so element k is the start of row k+1.
                m_vIndexes.addElement(new Long(previousEnd));
                try {
                    readFromResultSetAndWriteDataToFile();
                } catch (IOException e) {
                    throw new QMFDbioException(QMFDbioException.fileIOError, e);
                }
                m_bIsValidRowCached = true;
                m_bIsAfterLast = false;
            }

            return bResult;
        } catch (IOException e) {
            throw new QMFDbioException(QMFDbioException.fileIOError, e);
        }
    }

    /**
     * Marks the rowset as fully fetched before closing the source, so next() stops at the rows
     * already buffered instead of calling a closed source.
     */
    public void closeSource() throws QMFDbioException {
        if (isSourceResultSetOpen()) {
            m_bIsLastRowFetched = true;
            m_qrs.close();
        }
    }

    /**
     * Lob storage callback. All data counts as fetched here only if the source is already closed;
     * otherwise that notification is left to onAllRowsFetched.
     */
    public void onAllLobsFetched() throws QMFDbioException {
        m_bAllLobsFetched = true;
        if (!isSourceResultSetOpen()) {
            onAllDataFetched();
        }
    }

    /**
     * 1-based row number; it is 0 both after the last row and before the first, where
     * m_iCurrentRecord is -1.
     */
    public int getRow() {
        if (isAfterLast()) {
            return 0;
        }
        return m_iCurrentRecord + 1;
    }

    public boolean isFirst() {
        return m_iCurrentRecord == 0;
    }
    public boolean isBeforeFirst() {
        return m_iCurrentRecord == -1;
    }
    public boolean isAfterLast() {
        return m_bIsAfterLast;
    }
    /**
     * True only once the source is exhausted, because until then more rows may follow the last
     * buffered one.
     */
    public boolean isLast() {
    	return m_bIsLastRowFetched &&
    	    (m_iCurrentRecord == m_vIndexes.size() - 1) ;
    }
    public boolean isValidRow() {
        return m_bIsValidRowCached;
    }

    /**
     * Writes a presence flag, the scale and the decimal text; the decimal case of
     * bufferReadFromFile reads them back.
     */
    private void writeBigDecimal(final BigDecimal bigDecimal, final boolean isNull, final RandomAccessFile os) throws IOException {
		if(!isNull) {
			os.writeBoolean(true);
			os.writeInt((bigDecimal).scale());
			//TODO rewrite to implement more large files then 65K (use writeInt and readInt)
			os.writeUTF((bigDecimal).toString());
		} else {
			os.writeBoolean(false);
		}
    }
    /**
     * Dates and times are stored as their millisecond values.
     */
    private void writeDate(final Date date, final boolean isNull, final RandomAccessFile os) throws IOException {
		if(!isNull) {
			os.writeBoolean(true);
			os.writeLong((date).getTime());
		} else {
			os.writeBoolean(false);
		}
    }
    private void writeTime(final Time time, final boolean isNull, final RandomAccessFile os) throws IOException {
		if(!isNull) {
			os.writeBoolean(true);
			os.writeLong((time).getTime());
		} else {
			os.writeBoolean(false);
		}
    }
    /**
     * Writes milliseconds and then nanoseconds, and the reader restores both in that order.
     */
    private void writeTimestamp(final Timestamp timestamp, final boolean isNull, final RandomAccessFile os) throws IOException {
		if(!isNull) {
			os.writeBoolean(true);
			os.writeLong((timestamp).getTime());
			os.writeInt((timestamp).getNanos());
		} else {
			os.writeBoolean(false);
		}
    }
    private void writeFloat(final float fVal, final boolean isNull, final RandomAccessFile os) throws IOException {
		if(!isNull) {
			os.writeBoolean(true);
			os.writeFloat(fVal);
		} else {
			os.writeBoolean(false);
		}
    }
    private void writeDouble(final double doubleVal, final boolean isNull, final RandomAccessFile os) throws IOException {
		if(!isNull) {
			os.writeBoolean(true);
			os.writeDouble(doubleVal);
		} else {
			os.writeBoolean(false);
		}
    }
    private void writeInt(final int iVal, final boolean isNull, final RandomAccessFile os) throws IOException {
		if(!isNull) {
			os.writeBoolean(true);
			os.writeInt(iVal);
		} else {
			os.writeBoolean(false);
		}
	}

    private void writeByte(final byte b, final boolean isNull, final RandomAccessFile os) throws IOException {
        if(!isNull) {
    		os.writeBoolean(true);
            os.writeByte(b);
		} else {
			os.writeBoolean(false);
		}
    }
    private void writeBoolean(final boolean iVal, final RandomAccessFile os) throws IOException {
			os.writeBoolean(iVal);
    }
    /**
     * Writes the flag, a 4-byte length and the raw bytes. The caller passes the source's null
     * status, so the array is only touched when the source reported a value.
     */
    private void writeByteArray(final byte[] binData, final boolean isNull, RandomAccessFile os) throws IOException {
		if(!isNull) {
            int dataLen = binData.length;
    		os.writeBoolean(true);
            os.writeInt(dataLen);
            os.write(binData);
		} else {
			os.writeBoolean(false);
		}
    }

    /**
     * Reads the cached row, not the source.
     */
    public boolean isNullColValue(int columnIndex) {
        return m_adValues[columnIndex].isNull();
    }
	/**
	 * Rewinds without reading anything; the next call to next() reads buffered row 0 from its
	 * stored offset, or fetches from the source if nothing is buffered yet.
	 */
	public void beforeFirst() throws QMFDbioException {
		try {
		    openFiles();
			m_resFile.seek(0);
			m_iCurrentRecord = -1;
			m_bIsValidRowCached = false;
			m_bIsAfterLast = false;
		} catch (IOException e) {
            throw new QMFDbioException(QMFDbioException.fileIOError, e);
		}
	}
	/**
	 * If rows remain in the source, seeks to the end of the file and puts the cursor on the last
	 * buffered row, so that each next() call appends one fetched row until the source runs out.
	 * Then places the cursor one past the last row.
	 */
	public void afterLast() throws QMFDbioException {
		try {
		    openFiles();
			if (!m_bIsLastRowFetched)
			{
				//Put all rows in a buffer before seeking to lastRow()
				m_resFile.seek(m_lEndOfFileIndex);
				m_iCurrentRecord = m_vIndexes.size() - 1;

				while (this.next());
			}
			m_iCurrentRecord = m_vIndexes.size();
			m_bIsValidRowCached = false;
			m_bIsAfterLast = true;
		} catch (IOException e) {
            throw new QMFDbioException(QMFDbioException.fileIOError, e);
		}
	}
	/**
	 * Fetches all remaining rows the same way as afterLast, then positions on the last row through
	 * absolute(size). With no rows at all, absolute(0) leaves the cursor before the first row and
	 * returns false.
	 */
	public boolean last() throws QMFDbioException {
		try {
		    openFiles();
			if (!m_bIsLastRowFetched)
			{
				//Put all rows in a buffer before seeking to lastRow()
				m_resFile.seek(m_lEndOfFileIndex);
				m_iCurrentRecord = m_vIndexes.size() - 1;

				while (this.next());
			}

			//Point to last row
			return absolute(m_vIndexes.size());
		} catch (IOException e) {
            throw new QMFDbioException(QMFDbioException.unsupportedEncoding, e);
		}
	}

	/**
	 * Takes a 1-based row number; negative numbers count back from the end, which first forces all
	 * rows to be fetched. Example: with 7 rows in total, absolute(-2) gives index 7-2=5, which is
	 * row 6. An index below zero puts the cursor before the first row, a buffered index is read
	 * from the file, and a larger index fetches from the source until that row is reached or the
	 * source ends.
	 */
	public boolean absolute(int i) throws QMFDbioException {
		try {
		    openFiles();
			int index = i - 1;
			if (i < 0 )
			{
				if (!m_bIsLastRowFetched)
				{
					//Put all rows in a buffer before seeking to lastRow()
					m_resFile.seek(m_lEndOfFileIndex);
					m_iCurrentRecord = m_vIndexes.size() - 1;
					while (this.next());
				}
				index = m_vIndexes.size() + i;
			}

			// Covers absolute(0) and negative counts larger than the row count, such as
			// absolute(-10) with 7 rows.
			if (index < 0)
			{
				m_resFile.seek(0);
				m_iCurrentRecord = -1;
				m_bIsValidRowCached = false;
				return false;
			}

			if (index<m_vIndexes.size())
			{
				// The row is already in the buffer: seek to its stored offset and decode it.
				m_resFile.seek(((Long) m_vIndexes.elementAt(index)).longValue());
				bufferReadFromFile();
				m_iCurrentRecord = index;
				m_bIsValidRowCached = true;
				m_bIsAfterLast = false;
				return true;
			}
			else
			{
				//Move to last record in the rowset;
				m_resFile.seek(m_lEndOfFileIndex);
				m_iCurrentRecord = m_vIndexes.size() - 1;
				while (m_iCurrentRecord < index && this.next());
				m_bIsValidRowCached = !isAfterLast();
				return m_bIsValidRowCached;
			}

		} catch (IOException e) {
            throw new QMFDbioException(QMFDbioException.fileIOError, e);
		}
	}

	/**
	 * Converts to an absolute 1-based number: current index plus one plus the offset, floored at
	 * 0. Example: on row 5 (index 4), relative(-2) calls absolute(3), while relative(-10) calls
	 * absolute(0) and lands before the first row. An offset of 0 only reports whether a row is
	 * current.
	 */
	public boolean relative(int i) throws QMFDbioException {
		if (i != 0)
		{
			return absolute(Math.max(0, m_iCurrentRecord + 1 + i));
		}
		else
		{
			return isValidRow();
		}
	}
	/**
	 * The current 0-based index equals the 1-based number of the row before it. On the first row
	 * this is absolute(0), which moves before the first row; after last it is the last row.
	 */
	public boolean previous() throws QMFDbioException {
		return absolute(m_iCurrentRecord);
	}

	public boolean first() throws QMFDbioException {
		return absolute(1);
	}

    /**
     * Runs every release step even if one fails. A failure from closing the source is kept while
     * the later steps still run, a file error replaces it, and the kept exception is thrown at the
     * end.
     */
    public void close() throws QMFDbioException {
        QMFDbioException ex1 = null;
        try {
            closeSource();
        } catch(QMFDbioException ex) {
            ex1 = ex;
        }
        try {
            if(m_resFile != null) {
                m_resFile.close();
            }
            DelayedFileCleaner.delete(m_resFileAsFile);
        } catch (IOException e) {
            ex1 = new QMFDbioException(QMFDbioException.fileIOError, e);
        }
        // Thread-safe wrappers are closed before the lob storage link is dropped.
        detachAll();
        if (m_lobStorage != null) {
            m_lobStorage.detach( m_lobStorageHandle);
        }
        if (ex1 != null) {
            throw ex1;
        }
    }

    /**
     * Getters read only the cached row, so they work after pause() without reopening the file.
     * Each first checks that a row is current and records the column for wasNull().
     */
    public String getString(int columnIndex) throws QMFDbioException {
    	checkValidRow();
        m_iLastGotColumn = columnIndex;
        try {
            return m_adValues[columnIndex].getString();
        } catch (UnsupportedEncodingException e) {
            throw new QMFDbioException(QMFDbioException.unsupportedEncoding, e);
        }
    }
    public boolean getBoolean(int columnIndex) throws QMFDbioException {
    	checkValidRow();
        m_iLastGotColumn = columnIndex;
        return m_adValues[columnIndex].getBoolean();
    }
    public byte getByte(int columnIndex) throws QMFDbioException {
    	checkValidRow();
        m_iLastGotColumn = columnIndex;
        return m_adValues[columnIndex].getByte();
    }
    public short getShort(int columnIndex) throws QMFDbioException {
    	checkValidRow();
        m_iLastGotColumn = columnIndex;
        return m_adValues[columnIndex].getShort();
    }
    public int getInt(int columnIndex) throws QMFDbioException {
    	checkValidRow();
        m_iLastGotColumn = columnIndex;
        return m_adValues[columnIndex].getInt();
    }
    public long getLong(int columnIndex) throws QMFDbioException {
    	checkValidRow();
        m_iLastGotColumn = columnIndex;
        return m_adValues[columnIndex].getLong();
    }
    public float getFloat(int columnIndex) throws QMFDbioException {
    	checkValidRow();
        m_iLastGotColumn = columnIndex;
        return m_adValues[columnIndex].getFloat();
    }
    public double getDouble(int columnIndex) throws QMFDbioException {
    	checkValidRow();
        m_iLastGotColumn = columnIndex;
        return m_adValues[columnIndex].getDouble();
    }
    public BigDecimal getBigDecimal(int columnIndex) throws QMFDbioException {
    	checkValidRow();
        m_iLastGotColumn = columnIndex;
        return m_adValues[columnIndex].getBigDecimal();
    }
    public byte[] getBytes(int columnIndex) throws QMFDbioException {
    	checkValidRow();
        m_iLastGotColumn = columnIndex;
        try {
            return m_adValues[columnIndex].getBytes();
        } catch (UnsupportedEncodingException e) {
            throw new QMFDbioException(QMFDbioException.unsupportedEncoding, e);
        }
    }
    public Date getDate(int columnIndex) throws QMFDbioException {
    	checkValidRow();
        m_iLastGotColumn = columnIndex;
        return m_adValues[columnIndex].getDate();
    }
    public Time getTime(int columnIndex) throws QMFDbioException {
    	checkValidRow();
        m_iLastGotColumn = columnIndex;
        return m_adValues[columnIndex].getTime();
    }
    public Timestamp getTimestamp(int columnIndex) throws QMFDbioException {
    	checkValidRow();
        m_iLastGotColumn = columnIndex;
        return m_adValues[columnIndex].getTimestamp();
    }
    public InputStream getBinaryStream(int columnIndex) throws QMFDbioException {
    	checkValidRow();
        m_iLastGotColumn = columnIndex;
        return m_adValues[columnIndex].getBinaryStream();
    }
    public Reader getCharacterStream(int columnIndex) throws QMFDbioException {
    	checkValidRow();
        m_iLastGotColumn = columnIndex;
        return m_adValues[columnIndex].getCharacterStream();
    }
    public ClobLocator getClob(int columnIndex) throws QMFDbioException {
        checkValidRow();
        m_iLastGotColumn = columnIndex;
        return m_adValues[columnIndex].getClob();
    }
    public BlobLocator getBlob(int columnIndex) throws QMFDbioException {
        checkValidRow();
        m_iLastGotColumn = columnIndex;
        return m_adValues[columnIndex].getBlob();
    }
    public Object getObject(int columnIndex) throws QMFDbioException {
    	checkValidRow();
        m_iLastGotColumn = columnIndex;
        return m_adValues[columnIndex].getObject();
    }
    /**
     * Answers for the column of the last getter call on this object, not for the source.
     */
    public boolean wasNull() throws QMFDbioException {
        return m_adValues[m_iLastGotColumn].isNull();
    }
    private void checkValidRow() throws QMFDbioException {
    	if (!isValidRow()) {
    		throw new QMFDbioException(QMFDbioException.invalidRow);
    	}
    }
    /**
     * These counts come from the source, not from the buffer.
     */
    public int getBytesCount() {
    return m_qrs.getBytesCount();
    }
    public int getRowCount() {
    return m_qrs.getRowCount();
    }

	//Thread saftey functionality
	private final Vector m_vctThreadSafeResultSets = new Vector();
	/**
	 * Synchronized with detach and detachAll; a wrapper that is already present is not added
	 * again.
	 */
	protected synchronized void attach(ThreadSafeResultSet trs)
	{
		if (!m_vctThreadSafeResultSets.contains(trs))
		{
			m_vctThreadSafeResultSets.addElement(trs);
		}
	}

	protected synchronized void detach(ThreadSafeResultSet trs)
	{
		m_vctThreadSafeResultSets.removeElement(trs);
	}

	protected synchronized int getThreadSafeResultSetsCount()
	{
		return  m_vctThreadSafeResultSets.size();
	}

	/**
	 * Loops until the vector is empty rather than iterating over it, because each close call
	 * shrinks the vector.
	 */
	private synchronized void detachAll()
	{
		while (m_vctThreadSafeResultSets.size() > 0) {
			ThreadSafeResultSet rs =
				(ThreadSafeResultSet) m_vctThreadSafeResultSets.elementAt(0);
			rs.close(); //detach(rs) is implicity called from ThreadSafeResultSet.close()
		}
	}

    /**
     * Package-level access to the live cached row; holders of this array see the changes made by
     * later cursor moves.
     */
    DataValue[] getDataRow() {
        return m_adValues;
    }

    /**
     * False once the source is closed or missing; onAllLobsFetched uses this to decide whether to
     * report all data at once.
     */
    public boolean isSourceResultSetOpen() {
        return m_qrs != null && m_qrs.isSourceResultSetOpen();
    }

    /**
     * Last-resort cleanup if the object is collected without close(); any error is dropped.
     */
    protected void finalize() throws Throwable {
        try {
            close();
        } catch (Exception e) {
            // Ignore
        }
        super.finalize();
    }
    /**
     * Closes the file handle while keeping the cursor state, and saves the position so openFiles()
     * can continue from the same place. The cached row stays valid, so getters still work while
     * paused. An I/O error is only traced, and the handle is kept.
     */
    public synchronized void pause() {
        if (m_resFile != null) {
            try {
                m_lFilePointer = m_resFile.getFilePointer();
                m_resFile.close();
                m_resFile = null;
            } catch (IOException ioe) {
                DebugTracer.errPrintStackTrace(ioe);
            }
        }
    }
    /**
     * Called at the start of next, beforeFirst, afterLast, last and absolute; it does nothing
     * unless pause() dropped the handle.
     */
    private void openFiles() throws IOException {
        if (m_resFile == null) {
            m_resFile =     new RandomAccessFile(m_resFileAsFile, "rw");
            m_resFile.seek(m_lFilePointer);
        }
    }

    /**
     * The next fetch from the source is skipped and the rowset ends with a closed error; rows
     * already buffered stay readable.
     */
    public void setCancelFetchFlag() {
        m_bCancelFetchFlag = true;
    }
    /**
     * True once a fetch has failed or been cancelled.
     */
    public boolean isClosedOnError() {
        return m_exFetchLastRow != null;
    }
    public Exception getCurrentError() {
        return m_exFetchLastRow;
    }
    public LobStorage getLobStorage() {
        return m_qrs.getLobStorage();
    }

    /**
     * Reads the listener into a local once, so a concurrent setListner call between the check and
     * the call cannot turn it null.
     */
    public void onAllDataFetched() throws QMFDbioException {
	    BufferedRSListener listner = m_listner;
        if (listner != null) {
            listner.onAllDataFetched(this);
        }
    }
    /**
     * Called when the source runs out. All data is also reported here when there is no lob storage
     * or the lobs have already finished; otherwise that is left to onAllLobsFetched.
     */
    public void onAllRowsFetched() throws QMFDbioException {
	    BufferedRSListener listner = m_listner;
        if (listner != null) {
            listner.onAllRowsFetched(this);
        }
        if (m_lobStorage == null || m_bAllLobsFetched) {
            onAllDataFetched();
        }
    }
    private BufferedRSListener m_listner;
    public void setListner(BufferedRSListener listner) {
        m_listner = listner;
    }
    /**
     * Passes the implicit close on to the source only when the source also listens for it;
     * otherwise nothing happens.
     */
    public void onImplicitClose() {
        if (m_qrs instanceof IImplicitCloseListener) {
            IImplicitCloseListener listner = (IImplicitCloseListener)m_qrs;
            listner.onImplicitClose();
        }
    }
}
