/*
 * Implements the result-set interface by handing each call straight to a held result set, so a
 * subclass can override chosen methods and inherit forwarding for the rest. Cursor moves, value
 * reads, metadata and closing all act on the wrapped object. The wrapper keeps no state of its own
 * beyond that one reference. Only isSourceResultSetOpen tests for a missing wrapped object; every
 * other method dereferences it directly.
 */
package com.ibm.qmf.dbio;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Wrapper class to wrap the QMFResultSet.
 *
 */
public class QMFResultSetWrapper implements QMFResultSet{
	
    private static final String LICENSE_TEXT = "" 
    +"Licensed Materials - Property of Example Company\n" 
    +"5625-DB2\n" 
    +"5724-E86\n" 
    +"(c) Copyright Example Company 1999, 2004  All Rights Reserved.\n" 
    +"(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n" 
    +"US Government Users Restricted Rights - Use, duplication or \n" 
    +"disclosure restricted by GSA ADP Schedule Contract with Example Company";

    /**
     * Protected so subclasses can reach the wrapped result set directly; it is set once in the
     * constructor and never reassigned in this class.
     */
    protected QMFResultSet m_wrapped;
    
    /**
     * Constructor. Wraps the given result set.
     *
     * @param a_wrapped
     *            the wrapped result set
     */
    public QMFResultSetWrapper(QMFResultSet a_wrapped) {
    		// The reference is stored as given with no null check; if it is null, every forwarding
    		// method except isSourceResultSetOpen throws a NullPointerException when called.
    		m_wrapped = a_wrapped;
    }

    public boolean getBoolean(int columnIndex) throws QMFDbioException {
        return m_wrapped.getBoolean(columnIndex);
    }

    public byte getByte(int i) throws QMFDbioException {
        return m_wrapped.getByte(i);
    }

    public short getShort(int i) throws QMFDbioException {
        return m_wrapped.getShort(i);
    }

    public int getInt(int i) throws QMFDbioException {
        return m_wrapped.getInt(i);
    }

    public long getLong(int i) throws QMFDbioException {
        return m_wrapped.getLong(i);
    }

    public float getFloat(int i) throws QMFDbioException {
        return m_wrapped.getFloat(i);
    }

    public double getDouble(int i) throws QMFDbioException {
        return m_wrapped.getDouble(i);
    }

    public byte[] getBytes(int i) throws QMFDbioException {
        return m_wrapped.getBytes(i);
    }

    /**
     * Cursor movement is delegated too, so the row read by the getters is the wrapped result set's
     * own current row.
     */
    public boolean next() throws QMFDbioException {
        return m_wrapped.next();
    }

    public boolean previous() throws QMFDbioException {
        return m_wrapped.previous();
    }

    /**
     * Closing the wrapper closes the wrapped result set; the wrapper has no separate state to
     * release.
     */
    public void close() throws QMFDbioException {
        m_wrapped.close();
    }

    public String getString(int i) throws QMFDbioException {
        return m_wrapped.getString(i);
    }

    public Time getTime(int i) throws QMFDbioException {
        return m_wrapped.getTime(i);
    }

    public Date getDate(int i) throws QMFDbioException {
        return m_wrapped.getDate(i);
    }

    public QMFResultSetMetaData getMetaData() throws QMFDbioException {
        return m_wrapped.getMetaData();
    }

    /**
     * The answer comes from the wrapped implementation, so overriding a method in a subclass does
     * not change what this reports.
     */
    public boolean isImplemented(String methodName) {
        return m_wrapped.isImplemented(methodName);
    }

    /**
     * The getters here forward without reading anything themselves, so this reflects the last
     * value read from the wrapped result set, whether through this wrapper or directly.
     */
    public boolean wasNull() throws QMFDbioException {
        return m_wrapped.wasNull();
    }

    public BigDecimal getBigDecimal(int i) throws QMFDbioException {
        return m_wrapped.getBigDecimal(i);
    }

    public Timestamp getTimestamp(int i) throws QMFDbioException {
        return m_wrapped.getTimestamp(i);
    }

    public InputStream getBinaryStream(int columnIndex) throws QMFDbioException {
        return m_wrapped.getBinaryStream(columnIndex);
    }

    public Reader getCharacterStream(int columnIndex) throws QMFDbioException {
        return m_wrapped.getCharacterStream(columnIndex);
    }

    public ClobLocator getClob(int columnIndex) throws QMFDbioException {
        return m_wrapped.getClob(columnIndex);
    }

    public BlobLocator getBlob(int columnIndex) throws QMFDbioException {
        return m_wrapped.getBlob(columnIndex);
    }

    public boolean isBeforeFirst() throws QMFDbioException {
        return m_wrapped.isBeforeFirst();
    }

    public boolean isAfterLast() throws QMFDbioException {
        return m_wrapped.isAfterLast();
    }

    public boolean isFirst() throws QMFDbioException {
        return m_wrapped.isFirst();
    }

    public boolean isLast() throws QMFDbioException {
        return m_wrapped.isLast();
    }

    public void beforeFirst() throws QMFDbioException {
        m_wrapped.beforeFirst();
    }

    public void afterLast() throws QMFDbioException {
        m_wrapped.afterLast();
    }

    public boolean first() throws QMFDbioException {
        return m_wrapped.first();
    }

    public boolean last() throws QMFDbioException {
        return m_wrapped.last();
    }

    public int getRow() throws QMFDbioException {
        return m_wrapped.getRow();
    }

    public boolean absolute(int i) throws QMFDbioException {
        return m_wrapped.absolute(i);
    }

    public boolean relative(int i) throws QMFDbioException {
        return m_wrapped.relative(i);
    }

    public boolean isValidRow() throws QMFDbioException {
        return m_wrapped.isValidRow();
    }

    public Object getObject(int columnIndex) throws QMFDbioException {
        return m_wrapped.getObject(columnIndex);
    }

    public int getType() throws QMFDbioException {
        return m_wrapped.getType();
    }

    public int getBytesCount() {
        return m_wrapped.getBytesCount();
    }

    public int getRowCount() {
        return m_wrapped.getRowCount();
    }

    public boolean isNullColValue(int idx) {
        return m_wrapped.isNullColValue(idx);
    }

    public boolean isSourceResultSetOpen() {
        // The null test makes this return false rather than throw when nothing is wrapped;
        // otherwise it is true only when the wrapped result set reports its source open.
        return (m_wrapped!=null)&&(m_wrapped.isSourceResultSetOpen());
    }

    /**
     * Forwards with no return value and no declared exception, so what pausing does is decided
     * entirely by the wrapped result set.
     */
    public void pause() {
        m_wrapped.pause();
    }

    public LobStorage getLobStorage() {
        return m_wrapped.getLobStorage();
    }
}
