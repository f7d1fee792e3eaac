package com.ibm.qmf.dbio;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

/**
 * Thread-safe ResultSet implementation This class provides non-buffered
 * (online) cursor over cached ResultSet
 */

public class ThreadSafeResultSet implements QMFResultSet {
    /**
     * Shared buffer; null once closed. Every access to its cursor is made under a lock on this
     * object, because several wrappers may share it.
     */
    private BufferedResultset m_qrs;

    /**
     * Indexed from 1 like JDBC columns, so slot 0 is never used and the length is column count
     * plus one.
     */
    private DataValue[] m_dv;

    private int m_iColumnsCount;

    /**
     * Row number this wrapper wants; it is kept apart from the shared buffer's own cursor so each
     * wrapper moves independently.
     */
    private int m_iCursor = 0;

    private boolean m_bAfterLast = false;

    private boolean m_bValidRow = false;

    /**
     * Column index of the last getter call, read by wasNull; -1 until a getter has run.
     */
    private int m_iLastGotColumn = -1;

    /**
     * Creates ThreadSafeResultSet from BufferedResultset
     * 
     * @param p_brs
     *            Buffered ResultSet
     */
    public static QMFResultSet create(BufferedResultset p_brs)
            throws QMFDbioException {
        return new ThreadSafeResultSet(p_brs);
    }

    private ThreadSafeResultSet(BufferedResultset p_brs) throws QMFDbioException {
        // Registers with the buffer before reading its metadata, so the buffer knows this wrapper
        // is in use.
        p_brs.attach(this);
        m_qrs = p_brs;
        QMFResultSetMetaData qrsmd = p_brs.getMetaData();
        m_iColumnsCount = qrsmd.getColumnCount();
        m_dv = new DataValue[m_iColumnsCount + 1];

        for (int i = 1; i <= m_iColumnsCount; ++i) {
            // Each column gets its own value holder of the column's internal type, so a row copied
            // here stays unchanged when the shared buffer moves.
            m_dv[i] = DataValue.getInstance(qrsmd.getInternalType(i),
                    p_brs.getLobStorage());
        }
    }

    public QMFResultSetMetaData getMetaData() throws QMFDbioException {
        if (m_qrs == null)
            throw new QMFDbioException(QMFDbioException.closed);
        return m_qrs.getMetaData();
    }

    public boolean isImplemented(String p_iface) {
        return "com.ibm.qmf.dbio.ThreadSafeResultSet".equals(p_iface)
                || m_qrs.isImplemented(p_iface);
    }

    /**
     * Return current row from BufferedResultset and prepare it for DataValue
     * getters
     * 
     * @return Is row valid
     */
    private boolean cache() throws QMFDbioException {
        if (m_qrs == null)
            throw new QMFDbioException(QMFDbioException.closed);
        // Position, read and copy must happen as one step; otherwise another wrapper could move
        // the shared cursor between absolute and getDataRow.
        synchronized (m_qrs) {
            m_bValidRow = m_qrs.absolute(m_iCursor);
            if (m_bValidRow) {
                DataValue[] dv = m_qrs.getDataRow();
                for (int i = 1; i <= m_iColumnsCount; ++i) {
                    // Copies values out of the shared row so getters can run without holding the
                    // lock.
                    dv[i].copyTo(m_dv[i]);
                }
                // A valid row clears after-last; an invalid row sets it only when the requested
                // row lies past the start.
                m_bAfterLast = false;
            } else {
                m_bAfterLast = m_iCursor > 0;
            }
            // Takes the buffer's actual position, which may differ from the requested one when the
            // request was out of range.
            m_iCursor = m_qrs.getRow();
            return m_bValidRow;
        }
    }

    /**
     * Advance cursor to next row and cache it (if it exists)
     * 
     * @return Is cursor still points valid row
     */
    public boolean next() throws QMFDbioException {
        // Once after-last is set, next stops without touching the buffer.
        if (m_bAfterLast)
            return false;
        ++m_iCursor;
        return cache();
    }

    /**
     * Close cursor. Cached data still remains usable
     */
    public void close() {
        if (m_qrs != null) {
            // Detaches before dropping the reference; later cursor moves then throw, but values
            // already copied stay readable.
            m_qrs.detach(this);
            m_qrs = null;
        }
    }

    /**
     * Was last gotten column contain SQL NULL value
     * 
     * @return True: last column contained SQL NULL
     */
    public boolean wasNull() throws QMFDbioException {
        checkValidRow();
        // Reports on the column read by the last getter; calling it before any getter uses index
        // -1 and fails.
        return m_dv[m_iLastGotColumn].isNull();
    }

    /**
     * Get column value as String.
     * 
     * @param i
     *            Column index
     * @return Column value as String
     */
    public String getString(int i) throws QMFDbioException {
        try {
            checkValidRow();
            // Recorded before the read so wasNull refers to this column even when the value is
            // null.
            m_iLastGotColumn = i;
            return m_dv[m_iLastGotColumn].getString();
        } catch (UnsupportedEncodingException e) {
            throw new QMFDbioException(QMFDbioException.unsupportedEncoding, e);
        }
    }

    /**
     * Get column as boolean value.
     * 
     * @param i
     *            Column index
     * @return Column value as boolean
     */
    public boolean getBoolean(int i) throws QMFDbioException {
        checkValidRow();
        m_iLastGotColumn = i;
        return m_dv[m_iLastGotColumn].getBoolean();
    }

    /**
     * Get column as byte value.
     * 
     * @param i
     *            Column index
     * @return Column value as byte
     */
    public byte getByte(int i) throws QMFDbioException {
        checkValidRow();
        m_iLastGotColumn = i;
        return m_dv[m_iLastGotColumn].getByte();
    }

    /**
     * Get column as short value.
     * 
     * @param i
     *            Column index
     * @return Column as short
     */
    public short getShort(int i) throws QMFDbioException {
        checkValidRow();
        m_iLastGotColumn = i;
        return m_dv[m_iLastGotColumn].getShort();
    }

    /**
     * Get column as int value.
     * 
     * @param i
     *            Column index
     * @return Column value as int
     */
    public int getInt(int i) throws QMFDbioException {
        checkValidRow();
        m_iLastGotColumn = i;
        return m_dv[m_iLastGotColumn].getInt();
    }

    /**
     * Get column as long value.
     * 
     * @param i
     *            Column index
     * @return Column value as long
     */
    public long getLong(int i) throws QMFDbioException {
        checkValidRow();
        m_iLastGotColumn = i;
        return m_dv[m_iLastGotColumn].getLong();
    }

    /**
     * Get column as float value.
     * 
     * @param i
     *            Column index
     * @return Column as float
     */
    public float getFloat(int i) throws QMFDbioException {
        checkValidRow();
        m_iLastGotColumn = i;
        return m_dv[m_iLastGotColumn].getFloat();
    }

    /**
     * Get column as double value.
     * 
     * @param i
     *            Column index
     * @return Column value as double
     */
    public double getDouble(int i) throws QMFDbioException {
        checkValidRow();
        m_iLastGotColumn = i;
        return m_dv[m_iLastGotColumn].getDouble();
    }

    /**
     * Get column value as bigdecimal.
     * 
     * @param i
     *            Column index
     * @return Column value as bigdecimal
     */
    public BigDecimal getBigDecimal(int i) throws QMFDbioException {
        checkValidRow();
        m_iLastGotColumn = i;
        return m_dv[m_iLastGotColumn].getBigDecimal();
    }

    /**
     * Get column as byte array value.
     * 
     * @param i
     *            Column index
     * @return Column value as byte array
     */
    public byte[] getBytes(int i) throws QMFDbioException {
        try {
            checkValidRow();
            m_iLastGotColumn = i;
            return m_dv[m_iLastGotColumn].getBytes();
        } catch (UnsupportedEncodingException e) {
            throw new QMFDbioException(QMFDbioException.unsupportedEncoding, e);
        }
    }

    /**
     * Get column value as Date.
     * 
     * @param i
     *            Column index
     * @return Column value as Date
     */
    public java.sql.Date getDate(int i) throws QMFDbioException {
        checkValidRow();
        m_iLastGotColumn = i;
        return m_dv[m_iLastGotColumn].getDate();
    }

    /**
     * Get column value as Time.
     * 
     * @param i
     *            Column index
     * @return Column value as Time
     */
    public java.sql.Time getTime(int i) throws QMFDbioException {
        checkValidRow();
        m_iLastGotColumn = i;
        return m_dv[m_iLastGotColumn].getTime();
    }

    /**
     * Get column value as Timestamp.
     * 
     * @param i
     *            Column index
     * @return Column value as Timestamp
     */
    public java.sql.Timestamp getTimestamp(int i) throws QMFDbioException {
        checkValidRow();
        m_iLastGotColumn = i;
        return m_dv[m_iLastGotColumn].getTimestamp();
    }

    /**
     * Returns a binary stream with a value of this column
     * 
     * @param i
     *            Column index
     * @return Binary stream
     */
    public java.io.InputStream getBinaryStream(int i)
            throws QMFDbioException {
        checkValidRow();
        m_iLastGotColumn = i;
        return m_dv[m_iLastGotColumn].getBinaryStream();
    }

    /**
     * Returns an UNICODE stream with a value of this column
     * 
     * @param i
     *            Column index
     * @return UNICODE stream
     */
    public java.io.Reader getCharacterStream(int i)
            throws QMFDbioException {
        checkValidRow();
        m_iLastGotColumn = i;
        return m_dv[m_iLastGotColumn].getCharacterStream();
    }

    /**
     * Get column as clob value.
     * 
     * @param i
     *            Column index
     * @return Column value as CLOB
     */
    public ClobLocator getClob(int i) throws QMFDbioException {
        checkValidRow();
        m_iLastGotColumn = i;
        return m_dv[m_iLastGotColumn].getClob();
    }

    public BlobLocator getBlob(int i) throws QMFDbioException {
        checkValidRow();
        m_iLastGotColumn = i;
        return m_dv[m_iLastGotColumn].getBlob();
    }

    /**
     * Get number of rows in cached result set.
     * 
     * @return Number of rows in cached result set
     */
    public int getRowCount() {
        // -1 signals a closed cursor rather than an empty result.
        if (m_qrs == null)
            return -1;
        synchronized (m_qrs) {
            return m_qrs.getRowCount();
        }
    }

    public int getBytesCount() {
        if (m_qrs == null)
            return -1;
        synchronized (m_qrs) {
            return m_qrs.getBytesCount();
        }
    }

    /**
     * Is column NULL.
     * 
     * @param p_iColumnIndex
     *            Column index. NO CHECK FOR VALIDITY PERFORMS
     * @return Is column NULL
     */
    public boolean isNullColValue(int p_iColumnIndex) {
        // Reads the copied value without checking the row, so after a failed move it reports the
        // last valid row's data.
        return m_dv[p_iColumnIndex].isNull();
    }

    /**
     * Is cursor is before row start point.
     * 
     * @return True: cursor is before row start point
     */
    public boolean isBeforeFirst() {
        // True only at position 0; after last or other moves it is false.
        return m_iCursor == 0;
    }

    /**
     * Is cursor is after row end point.
     * 
     * @return True: cursor is after row end point
     */
    public boolean isAfterLast() {
        return m_bAfterLast;
    }

    /**
     * Is cursor is pointed to first row.
     * 
     * @return True: Cursor is pointed to first row
     */
    public boolean isFirst() {
        return m_iCursor == 1;
    }

    /**
     * Is cursor is pointed to last row. Always reports false.
     * 
     * @return False
     */
    public boolean isLast() {
        // Always false because the wrapper does not ask the buffer whether the current row is the
        // last one.
        return false;
    }

    /**
     * Move cursor before first row and cache data after cursor
     */
    public void beforeFirst() throws QMFDbioException {
        m_iCursor = 0;
        cache();
    }

    /**
     * Move cursor after last row and cache data after cursor
     */
    public void afterLast() throws QMFDbioException {
        if (m_qrs == null)
            throw new QMFDbioException(QMFDbioException.closed);
        // The lock spans the buffer move and the cache call so no other wrapper can move the
        // buffer between them.
        synchronized (m_qrs) {
            m_qrs.afterLast();
            // The buffer's position after the move is taken as this wrapper's target row before
            // re-reading it.
            m_iCursor = m_qrs.getRow();
            cache();
            m_bAfterLast = true;
        }
    }

    /**
     * Move cursor to first row and cache it
     * 
     * @return Is cursor pointed to valid row
     */
    public boolean first() throws QMFDbioException {
        m_iCursor = 1;
        return cache();
    }

    /**
     * Move cursor to last row and cache it
     * 
     * @return Is cursor pointed to valid row
     */
    public boolean last() throws QMFDbioException {
        if (m_qrs == null)
            throw new QMFDbioException(QMFDbioException.closed);
        synchronized (m_qrs) {
            m_qrs.last();
            m_iCursor = m_qrs.getRow();
            return cache();
        }
    }

    /**
     * Get cursor last stopped position.
     * 
     * @return Cursor last stopped position.
     */
    public int getRow() {
        return m_iCursor;
    }

    /**
     * Move cursor to an absolute position and cache data after cursor.
     * 
     * @param p_icursor
     *            Absolute position
     * @return Is cursor pointed to valid row
     */
    public boolean absolute(int p_icursor) throws QMFDbioException {
        m_iCursor = p_icursor;
        return cache();
    }

    /**
     * Move cursor to an relative position and cache data after cursor.
     * 
     * @param p_icursor
     *            Relative position
     * @return Is cursor pointed to valid row
     */
    public boolean relative(int p_icursor) throws QMFDbioException {
        // Moving back past the first row stops before it, as row 1 with -1 does; only from after
        // the last row is a negative target taken from the end. cache records whatever position
        // the buffer reports.
        m_iCursor = (!m_bAfterLast && m_iCursor + p_icursor < 0) ? 0 : m_iCursor + p_icursor;
        return cache();
    }

    /**
     * Move cursor to previous row and cache data
     * 
     * @return Is cursor pointing to valid row
     */
    public boolean previous() throws QMFDbioException {
        return relative(-1);
    }

    /**
     * Is cursor currently pointed to the valid row
     * 
     * @return True: cursor currently pointed to the valid row
     */
    public boolean isValidRow() {
        return m_bValidRow;
    }

    /**
     * Returns value from column colindex
     * 
     * @param p_colIndex
     */
    public Object getObject(int p_colIndex) throws QMFDbioException {
        checkValidRow();
        m_iLastGotColumn = p_colIndex;
        return m_dv[m_iLastGotColumn].getObject();
    }

    public int getType() throws QMFDbioException {
        // Fails with NullPointerException after close, unlike the cursor moves, which throw
        // QMFDbioException.
        return m_qrs.getType();
    }

    private void checkValidRow() throws QMFDbioException {
        if (!isValidRow())
            throw new QMFDbioException(QMFDbioException.invalidRow);
    }

    /**
     * Gracefully free memory resources in case of finalizing
     */
    protected void finalize() throws Throwable {
        // Detaches from the shared buffer if the caller never closed this cursor.
        close();
        super.finalize();
    }

    public boolean isSourceResultSetOpen() {
        return m_qrs != null && m_qrs.isSourceResultSetOpen();
    }

    public void pause() {
        m_qrs.pause();
    }
    
    public LobStorage getLobStorage() {
    	return m_qrs.getLobStorage();
    }
}
