/*
 * Keeps every row of a result in a Vector of DataValue arrays and serves them through the cursor
 * and setter methods of QMFResultSetImpl. Rows are added with appendEmptyRow, which builds one
 * typed DataValue per column from the metadata. The set methods then write into whatever
 * getStorage returns for a column. Navigation moves the zero-based m_iRowIndex, and every move
 * that changes the position also passes the one-based row number and the row array, or null when
 * off the rows, to the base class through setRow.
 */
package com.ibm.qmf.dbio;

import java.util.Vector;

/**
 *
 * InMemoryResultSet contains all rows in memory
 */

public class InMemoryResultSet
       extends QMFResultSetImpl
       {
    private static final String copyrightNotice =
             "Licensed Materials - Property of Acme Company\n" +
             "5625-DB2\n" +
             "5724-E86\n" +
             "(c) Copyright Acme Company 1999, 2004  All Rights Reserved.\n" +
             "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n" +
             "US Government Users Restricted Rights - Use, duplication or \n" +
             "disclosure restricted by GSA ADP Schedule Contract with Acme Company.";


    /**
     * Each element is a DataValue array with column count plus one entries. Slot 0 is left null so
     * columns are addressed from 1, as in JDBC. The capacity of 64 is only the starting size.
     */
    private Vector m_vRows = new Vector(64);        // rows of data
    private QMFResultSetMetaData m_qmfMetaData;      // meta data
    private LobStorage.Handle m_lbsHandle;          // lob file handle

    /**
     * Zero-based index of the current row: -1 before the first row, and equal to the row count
     * after the last. Calls to next can push it further past the end.
     */
    int m_iRowIndex;


    public InMemoryResultSet(QMFResultSetMetaData resultSetMetaData, LobStorage lbs) {
        super(lbs);

        m_qmfMetaData = resultSetMetaData;

        // Starts before the first row with no current row, reported to the base class as row
        // number 0.
        m_iRowIndex = -1;
        setRow(0, null);
    }

    public void appendEmptyRow() {
        int cols = m_qmfMetaData.getColumnCount();
        // One extra slot so that arr[i] matches the 1-based column index i, from 1 to cols; arr[0]
        // stays null.
        DataValue arr[] = new DataValue[cols + 1];

        for (int i = 1; i <= cols; i++) {
            arr[i] = DataValue.getInstance(m_qmfMetaData.getInternalType(i), m_lobStorage);
        }

        // The new row's index is the old size, so the cursor ends up on the appended row. For
        // example, appending to 2 rows gives index 2 and row number 3.
        m_iRowIndex = m_vRows.size();
        m_vRows.addElement(arr);
        setRow(m_iRowIndex + 1, arr);
    }
    final public boolean next() {
        int count = m_vRows.size();

        // The index advances even when no row is left, so repeated calls past the end keep growing
        // it until beforeFirst, afterLast or absolute sets it again.
        m_iRowIndex++;

        // With 3 rows and the cursor on the last one (index 2), the index becomes 3, setRow
        // receives row number 4 with null, and false is returned.
        if (m_iRowIndex >= count) {
            setRow(m_iRowIndex + 1, null);
            return false;
        }
        else {
            // Like absolute(), afterLast() and beforeFirst(), this passes index + 1.
            setRow(m_iRowIndex + 1, (DataValue[])m_vRows.elementAt(m_iRowIndex));
            return true;
        }
    }

    protected final boolean onNext() {
        return false;
    }

    public boolean absolute(int iRow)
        throws QMFDbioException
    {
        int count = m_vRows.size();
        // negative row numbers count back from the end (-1 is the last row)
        int iIndex = iRow < 0 ? count + iRow : iRow - 1;

        // Out-of-range requests, including row 0, return false and leave the cursor where it was.
        // With 5 rows, -1 maps to index 4 and 1 maps to index 0, while 6 and -6 are both rejected.
        if(iIndex < 0 || iIndex >= count)
            return false;

        m_iRowIndex = iIndex;
        setRow(m_iRowIndex + 1, (DataValue[])m_vRows.elementAt(m_iRowIndex));
        return true;
    }



    public void afterLast()
        throws QMFDbioException
    {
        // Parks the cursor one past the last row. With 5 rows the index is 5, and setRow gets row
        // number 6 and no row.
        m_iRowIndex = m_vRows.size();
        setRow(m_iRowIndex + 1, (DataValue[])null);

    }


    public void beforeFirst()
        throws QMFDbioException
    {
        // Row number 0 with no row marks the position before the first row, which is the same
        // state the constructor sets up.
        m_iRowIndex = -1;
        setRow(m_iRowIndex + 1, (DataValue[])null);
    }


    public boolean first()
        throws QMFDbioException
    {
        // On an empty result absolute returns false and the cursor does not move.
        return absolute(1);
    }


    public boolean last()
        throws QMFDbioException
    {
        // absolute maps -1 to index count - 1, the last row.
        return absolute(-1);
    }


    public void setBigDecimal(int iCol, java.math.BigDecimal x)
    {
        getStorage(iCol).setBDValue(x);
    }


    public void setBoolean(int iCol, boolean x)
    {
        // Booleans are stored as a byte, 1 for true and 0 for false, through the same setter as
        // setByte.
        int i = x ? 1 : 0;
        getStorage(iCol).setBTValue((byte)i);

    }


    public void setByte(int iCol, byte x)
    {
        getStorage(iCol).setBTValue(x);
    }


    public void setBytes(int iCol, byte[] x)
    {
        getStorage(iCol).setBTArrValue(x);
    }


    public void setDate(int iCol, java.sql.Date x)
    {
        getStorage(iCol).setDate(x);
    }


    public void setDouble(int iCol, double x)
    {
        getStorage(iCol).setDBLValue(x);
    }


    public void setFloat(int iCol, float x)
    {
        getStorage(iCol).setFValue(x);
    }


    public void setInt(int iCol, int x)
    {
        getStorage(iCol).setIValue(x);
    }


    public void setLong(int iCol, long x)
    {
        getStorage(iCol).setLValue(x);
    }


    public void setObject(int iCol, Object x)
    {
        // Generic objects are not accepted: every call throws, with the class name as the message.
        throw new IllegalArgumentException(getClass().getName());
    }


    public void setShort(int iCol, short x)
    {
        // The short is widened to int and stored through the int setter.
        getStorage(iCol).setIValue(x);
    }


    public void setString(int iCol, String x)
    {
        getStorage(iCol).setSTRValue(x);
    }


    public void setTime(int iCol, java.sql.Time x)
    {
        getStorage(iCol).setTime(x);
    }


    public void setTimestamp(int iCol, java.sql.Timestamp x)
    {
        getStorage(iCol).setTimeStamp(x);
    }


    public void setBlob(int iCol, BlobLocator x)
    {
        getStorage(iCol).setBlobValue(x);
    }


    public void setClob(int iCol, ClobLocator x)
    {
        getStorage(iCol).setClobValue(x);
    }
    /**
     * Sets the designated column to SQL NULL.
     *
     * @param iCol      column index
     * @param sqlType   the SQL type code; not used
     */
    public void setNull(int iCol, int sqlType)
    {
        getStorage(iCol).setNull();
    }

    public QMFResultSetMetaData getMetaData()
        throws QMFDbioException{

        // Returns the metadata passed to the constructor, which also supplies the column count and
        // types used by appendEmptyRow.
        return m_qmfMetaData;
    }

    public LobStorage getLobStorage()
    {
        // This is the inherited storage that appendEmptyRow hands to every DataValue it creates.
        return m_lobStorage;
    }

}
