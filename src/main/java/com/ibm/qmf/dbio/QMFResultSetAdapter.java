package com.ibm.qmf.dbio;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * An adapter to the resultSet that will provide the functionality of the
 * QMFResultSet from the standard resultSet. The additional non-standard
 * operations will be simulated by the adapter for the standard JDBC/2.0
 * functionality - if only JDBC/1.0 driver is used - these methods will throw
 * QMFDbioException
 */
public class QMFResultSetAdapter implements QMFResultSet, IImplicitCloseListener {

    /**
     * This method will be used to instantiate object of the class
     * <code>QMFResultSetAdapter</code>.
     *
     * @param rsParam     The result set that will be extended
     * @param serverInfo  The server to which this result set corresponds.
     * 
     * @throws QMFDbioException
     *             If error occurs
     * @throws SQLException
     *             If at the creation of ResultSetMetaData object error occurs
     */

    public QMFResultSetAdapter(ResultSet rsParam, GenericServerInfo serverInfo) throws QMFDbioException, SQLException {
        // Both constructors delegate to initialize, so subclasses can customize setup by
        // overriding it. A null parameter object selects the defaults.
        initialize(rsParam, serverInfo, null);
    }

    /**
     * This method will be used to instantiate object of the class
     * <code>QMFResultSetAdapter</code>.
     *
     * @param rsParam     The result set that will be extended
     * @param serverInfo  The server to which this result set corresponds.
     * @param parameters  The optional parameters passed to QMF Resultset.
     * 
     * @throws QMFDbioException
     *             If error occurs
     * @throws SQLException
     *             If at the creation of ResultSetMetaData object error occurs
     */

    public QMFResultSetAdapter(ResultSet rsParam, GenericServerInfo serverInfo, QMFResultSetParameters parameters) throws QMFDbioException, SQLException {
        initialize(rsParam, serverInfo, parameters);
    }

    // Data members
    /**
     * The standard JDBC result set that we only extend
     */
    private ResultSet m_rs;

    /**
     * The generic server info that provides all necessary methods
     */
    private GenericServerInfo m_serverInfo;

    /**
     * The meta data object for the result set - special for QMF result sets
     */
    private QMFResultSetMetaDataAdapter m_qrsmd;

    /**
     * The local caching array of data values from result set
     */
    private DataValue[] m_adValues;

    /**
     * True if result set implements JDBC2.0 functionality
     */
    private boolean m_bJDBC2_0Implemented = false;

    /**
     * Array of JDBC2.0 function objects that were accommodated (if neccessary)
     */
    private Method[][] m_amJdbc20Methods;

    // Constants
    /**
     * Arrays of methods - first method are without parameters and the second
     * require integer parameter for their work
     */
    private static final String[][] JDBC20_METHOD_NAMES = { { "isBeforeFirst", "isAfterLast", "isFirst", "isLast", "beforeFirst", "afterLast", "first",
            "last", "previous", "getRow", "getType" }, { "absolute", "relative", "getCharacterStream", "getBigDecimal" } };

    /**
     * Indexes of methods to use in method tables
     */
    private static final int METHODisBeforeFirst = 0;
    private static final int METHODisAfterLast = 1;
    private static final int METHODisFirst = 2;
    private static final int METHODisLast = 3;
    private static final int METHODbeforeFirst = 4;
    private static final int METHODafterLast = 5;
    private static final int METHODfirst = 6;
    private static final int METHODlast = 7;
    private static final int METHODprevious = 8;
    private static final int METHODgetRow = 9;
    private static final int METHODgetType = 10;
    private static final int METHODabsolute = 0;
    private static final int METHODrelative = 1;
    private static final int METHODgetCharacterStream = 2;
    private static final int METHODgetBigDecimal = 3;
    // End of constants

    // Data members that are dependent on the current row/column
    /**
     * True if current row is valid
     */
    private boolean m_bIsValidRow = false;

    /**
     * Contains the last column retrived from result set to allow wasNull to work
     */
    private int m_iLastGotColumn = 0;

    /**
     * Contains a flag indicating if column retrival is enabled
     */
    protected boolean[] m_abEnableColumnRetrival;

    // End of data members that are dependent on current row/column

    /**
     * The number of bytes that were read from the result set. Contains the
     * number of bytes already read
     */
    private int m_iReadBytesCount = 0;

    /**
     * The number of rows that were read from the result set. Contains the number
     * of rows already read
     */
    private int m_iReadRowsCount = 0;

    /**
     * Contains the current row number - this is required to emulate the JDBC2.0
     * routine "getRow" when only JDBC1.0 driver is used
     */
    private int m_iCurrentRow = 0;

    /**
     * Defines whether the database-provided source of data - the database
     * ResultSet - is open or not
     */
    private boolean m_bDatabaseResultSetOpened;

    /**
     * Set to true if the QMF result set is already before the first row of the
     * database resultset.
     */
    private boolean m_bBeforeFirst;

    /**
     * Set to true if the QMF result set is already after the last row of the
     * database resultset.
     */
    private boolean m_bAfterLast;

    /**
     * Lob storage is used as a storage for LOBs.
     */
    private LobStorage m_lobStorage = null;

    /**
     * Set to active handle of Lob storage if it is not null
     */
    private LobStorage.Handle m_lobStorageHandle = null;

    /**
     * Initializes the adapter for the query
     *
     * @param rsParam    The result set that will be extended
     * @param serverInfo The server to which this result set corresponds.
     * @param parameters The optional parameters passed to QMF Resultset.
     * 
     * @throws QMFDbioException be thrown if an error occurs
     * @throws SQLException     This exception will be thrown by the SQL server
     */

    protected void initialize(ResultSet rsParam, GenericServerInfo serverInfo, QMFResultSetParameters parameters) throws QMFDbioException, SQLException {

        m_serverInfo = serverInfo;

        m_rs = rsParam;

        // Null parameters are replaced by defaults, so the code below can call the getters without
        // null checks. Defaults give no file manager, and so no LOB storage.
        if (parameters == null) {
            parameters = new QMFResultSetParameters();
        }

        DBIOFileManager fileManager = parameters.getFileManager();

        m_qrsmd = new QMFResultSetMetaDataAdapter(m_rs.getMetaData(), m_serverInfo, parameters.getColumnNames());

        int iColumnCount = m_qrsmd.getColumnCount();

        m_lobStorage = null;
        // Without a file manager there is no LOB storage at all. The CLOB and BLOB readers then
        // fall back to reading the whole value into memory as a string or a byte array.
        if (fileManager != null) {
            boolean hasLobs = false;

            // The loop stops at the first LOB column, because one is enough to decide that LOB
            // storage is needed.
            for (int iCol = 1; hasLobs == false && iCol <= iColumnCount; iCol++) {
                hasLobs |= m_qrsmd.isLOBColumn(iCol);
            }

            if (hasLobs) {
                m_lobStorage = new LobStorage(fileManager);
                // Each adapter attaches its own handle, and close and onImplicitClose detach it,
                // so storage shared with other readers outlives this result set only as long as
                // they hold handles.
                m_lobStorageHandle = m_lobStorage.attach(null);
            }
        }

        // Sized one larger than the column count so the array can be indexed by 1-based JDBC
        // column numbers. Slot 0 stays null.
        m_adValues = new DataValue[iColumnCount + 1];

        for (int iColumn = 1; iColumn <= iColumnCount; iColumn++) {
            // Each column gets a typed holder created once here and reused for every row. Getters
            // therefore return values from the last row that was read.
            m_adValues[iColumn] = DataValue.getInstance(m_qrsmd.getInternalType(iColumn), m_lobStorage);
        }

        Class clRS = m_rs.getClass();

        // Connect JDBC2.0 methods if JDBC2.0 is implemented
        try {
            // Each driver method is looked up by name with the exact signature, either no
            // arguments or a single int. A driver that lacks any one of them makes the whole table
            // unusable.
            Class[] aClWithoutPrm = new Class[0]; // no params
            Class[] aClWithPrm = new Class[] { int.class };

            m_amJdbc20Methods = new Method[JDBC20_METHOD_NAMES.length][];

            m_amJdbc20Methods[0] = new Method[JDBC20_METHOD_NAMES[0].length];
            m_amJdbc20Methods[1] = new Method[JDBC20_METHOD_NAMES[1].length];

            for (int i = 0; i < JDBC20_METHOD_NAMES[0].length; i++) {
                m_amJdbc20Methods[0][i] = clRS.getMethod(JDBC20_METHOD_NAMES[0][i], aClWithoutPrm);

                // Verify the method
                if (Modifier.isAbstract(m_amJdbc20Methods[0][i].getModifiers())) {
                    throw new AbstractMethodError();
                }
            }

            for (int i = 0; i < JDBC20_METHOD_NAMES[1].length; i++) {
                m_amJdbc20Methods[1][i] = clRS.getMethod(JDBC20_METHOD_NAMES[1][i], aClWithPrm);

                // Verify the method
                if (Modifier.isAbstract(m_amJdbc20Methods[1][i].getModifiers())) {
                    throw new AbstractMethodError();
                }
            }

            // track the status: a forward-only cursor keeps the emulation done by next()
            m_bJDBC2_0Implemented = m_rs.getType() != ResultSet.TYPE_FORWARD_ONLY;
        } catch (AbstractMethodError abstractMethodError) {
            m_amJdbc20Methods = null;
            m_bJDBC2_0Implemented = false;
        } catch (NoSuchMethodException noSuchMethodException) {
            m_amJdbc20Methods = null;
            m_bJDBC2_0Implemented = false;
        }
        // end of JDBC2.0 section

        m_bIsValidRow = false;
        m_bAfterLast = false;
        // A new adapter starts before the first row, which matches a fresh JDBC cursor.
        m_bBeforeFirst = true;

        // Also one larger, to use 1-based column numbers. Slot 0 is set too but is never consulted
        // by the read loop.
        m_abEnableColumnRetrival = new boolean[iColumnCount + 1];

        for (int i = 0; i <= iColumnCount; i++) {
            m_abEnableColumnRetrival[i] = true;
        }

        // Cleared by close and by onImplicitClose. isSourceResultSetOpen reports this flag.
        m_bDatabaseResultSetOpened = true;
    }

    /**
     * Method, returning true if all number values must be converted from
     * character data instead of their respective types.
     *
     * @return false
     */

    protected boolean alwaysUseConvertionFromBytes() {
        // When this returns false, numeric columns are read with the driver's typed getters.
        return false;
    }

    /**
     * Reads with the scale reported by the metadata for this column, so the cached decimal keeps
     * the column's declared number of fractional digits rather than whatever scale the driver
     * would choose.
     */
    private BigDecimal getBigDecimalInternal(int columnNo) throws SQLException, QMFDbioException {
        return m_rs.getBigDecimal(columnNo, m_qrsmd.getScale(columnNo));
    }

    /**
     * Reads the buffer from the result set.
     * 
     * @throws QMFDbioException
     *             This exception will be thrown if an error occurs
     */

    protected synchronized void readToBufferFromResultSet() throws QMFDbioException {
        int bytesCount = 0;

        try {
            // Update the buffer with the DATA from result set - all available
            // columns
            int colBytesCount = 0;
            int iColumnCount = m_qrsmd.getColumnCount();

            for (int iColumn = 1; iColumn <= iColumnCount; iColumn++) {
                if (m_abEnableColumnRetrival[iColumn] == true) {
                    boolean isVaryingSize = m_qrsmd.isVariableWidthColumn(iColumn);

                    // colBytesCount is reset only for fixed-width columns. For variable-width
                    // columns it keeps the previous column's value unless the case below assigns
                    // it, so the LOB and GRAPHIC branches must set it themselves.
                    if (isVaryingSize == false) {
                        colBytesCount = m_qrsmd.getColumnSize(iColumn);
                    }

                    switch (m_qrsmd.getInternalType(iColumn).value()) {

                        // character values
                        case 3:
                        case 8:
                        case 12: {
                            String strValue;

                            if (isVaryingSize) {
                                // The string read and getLastBytesCount must happen under one lock
                                // on the shared server info. Otherwise another thread reading
                                // through the same server info could replace the byte count
                                // between the two calls.
                                synchronized (m_serverInfo) {
                                    strValue = m_serverInfo.getStringFromDatabase(m_rs, iColumn);
                                    colBytesCount = m_serverInfo.getLastBytesCount();
                                }
                            } else {
                                strValue = m_serverInfo.getStringFromDatabase(m_rs, iColumn);
                            }
                            m_adValues[iColumn].setSTRValue(strValue);
                            break;
                        }

                        // CLOB values
                        case 2:
                        case 22:
                            colBytesCount = (int) readClobFromResultSet(iColumn, isVaryingSize);
                            break;

                        // BLOB values
                        case 1:
                            colBytesCount = (int) readBlobFromResultSet(iColumn, isVaryingSize);
                            break;

                        // TIME values
                        case 10: {
                            Time timeValue = m_rs.getTime(iColumn);
                            m_adValues[iColumn].setTime(timeValue);
                            break;
                        }

                        // DATE values
                        case 4: {
                            Date dateValue = m_rs.getDate(iColumn);
                            m_adValues[iColumn].setDate(dateValue);
                            break;
                        }

                        // decimal values
                        case 16: {
                            BigDecimal bdValue = getBigDecimalInternal(iColumn);
                            m_adValues[iColumn].setBDValue(bdValue);
                            break;
                        }

                        case 5: {
                            // The precision is fetched here, but its result is not used.
                            m_qrsmd.getPrecision(iColumn);
                            BigDecimal bdValue = getBigDecimalInternal(iColumn);
                            m_adValues[iColumn].setBDValue(bdValue);
                            break;
                        }

                        // FLOAT values
                        case 15: {
                            float fValue = m_rs.getFloat(iColumn);
                            m_adValues[iColumn].setFValue(fValue);
                            break;
                        }

                        // DOUBLE values
                        case 6: {
                            double dblValue = m_rs.getDouble(iColumn);
                            m_adValues[iColumn].setDBLValue(dblValue);
                            break;
                        }

                        // BYTE values
                        case 20: {
                            byte btValue = m_rs.getByte(iColumn);
                            m_adValues[iColumn].setBTValue(btValue);
                            break;
                        }

                        // INT values
                        case 7:
                        case 9: {
                            int iValue = m_rs.getInt(iColumn);
                            m_adValues[iColumn].setIValue(iValue);
                            break;
                        }

                        // binary handling
                        case 13:
                        case 14:
                        case 21:
                        case 23: {
                            byte[] btArrValue = m_rs.getBytes(iColumn);
                            m_adValues[iColumn].setBTArrValue(btArrValue);
                            break;
                        }

                        // STAMP values
                        case 11: {
                            Timestamp stampValue = m_rs.getTimestamp(iColumn);
                            m_adValues[iColumn].setTimeStamp(stampValue);
                            break;
                        }

                        // GRAPHICS data types
                        case 17:
                        case 18:
                        case 19: {
                            String graphicValue = m_serverInfo.getGraphicsStringFromdatabase(m_rs, iColumn, m_qrsmd.getColumnDisplaySize(iColumn));

                            if (graphicValue != null) {
                                // Counted as two bytes per char, so a 5-char graphic value adds 10
                                // bytes. A null value leaves the previous column's count in place.
                                colBytesCount = graphicValue.length() * 2; // for UNICODE
                            }
                            m_adValues[iColumn].setSTRValue(graphicValue);
                            break;
                        }

                    }

                    // wasNull reports on the last getter the driver ran, so it must be checked
                    // straight after the switch. Any further driver read before this point would
                    // make it describe the wrong column.
                    if (m_rs.wasNull()) {
                        m_adValues[iColumn].setNull();
                    }
                }
                // This runs for every column, including those whose retrieval is disabled, so a
                // disabled fixed-width column still adds the size left in colBytesCount. For
                // example, after a fixed CHAR(10) column, a disabled column adds 10 again.
                bytesCount += colBytesCount;

                // Called after the totals are updated for each column. A subclass can throw here
                // to stop reading a row whose data is too large, and the row and byte counters
                // below are then left as they were.
                checkSizeRetrivalAllowedInternal(iColumn, colBytesCount);
            }
        } catch (SQLException e) {
            throw new QMFDbioException(QMFDbioException.databaseOperationError, e);
        } catch (IOException e) {
            throw new QMFDbioException(QMFDbioException.fileIOError, e);
        }
        // The counters grow only when every column of the row was read without an exception.
        m_iReadRowsCount++;
        m_iReadBytesCount += bytesCount;

    }

    // QMFResultSet implementation
    /**
     * Returns the metadata for the object
     *
     * @return metadata as an object
     * @see QMFResultSet#getMetaData() Resultset metadata
     */

    @Override
    public QMFResultSetMetaData getMetaData() {
        return m_qrsmd;
    }

    /**
     * Returns true if the interface (or the JDBC2.0 function if such is
     * specified in interfaceName parameter) is implemented
     *
     * @param interfaceName Name of the interface to verify for implementation
     *
     * @return true if the interface (or the JDBC2.0 function if such is
     *         specified in interfaceName parameter) is implemented
     */

    @Override
    public boolean isImplemented(String interfaceName) {
        if ("com.ibm.qmf.dbio.QMFResultSet".equals(interfaceName)) {
            return true;
        } else if ("JDBC2.0".equals(interfaceName)) {
            return m_bJDBC2_0Implemented;
        } else {
            return false;
        }
    }

    /**
     * Primary processing of the JDBC ResultSet. This method defines whether
     * current row was changed and fills the buffer with the data from ResultSet
     */

    @Override
    public boolean next() throws QMFDbioException {
        try {
            // Cleared before the driver call, so even a next() that finds no rows leaves the
            // adapter no longer before the first row.
            m_bBeforeFirst = false;
            boolean next = m_rs.next();
            // Counted before the result is known. On the end of data it is reset to 0, which makes
            // getRow report 0 after the last row, as JDBC does.
            m_iCurrentRow++;

            if (next) {
                // The row number has already been advanced, so LOB readers that receive
                // m_iCurrentRow see the number of the row being read.
                readToBufferFromResultSet();
            } else {
                m_iCurrentRow = 0;
                m_bAfterLast = true;
            }

            // Set only after the buffer has been filled. If reading the row throws, the flag keeps
            // its old value.
            m_bIsValidRow = next;
            return next;
        } catch (SQLException e) {
            throw new QMFDbioException(QMFDbioException.databaseOperationError, e);
        }
    }

    /**
     * Closes the JDBC ResultSet by redirecting the call and detaches the LOB
     * storage if there is one
     */

    @Override
    public void close() throws QMFDbioException {
        try {
            // The flag in finally is cleared even if the driver close fails. LOB storage is
            // detached only when the driver close succeeds.
            m_rs.close();
            if (m_lobStorage != null) {
                m_lobStorage.detach(m_lobStorageHandle);
            }
        } catch (SQLException e) {
            throw new QMFDbioException(QMFDbioException.databaseOperationError, e);
        } finally {
            m_bDatabaseResultSetOpened = false;
        }

    }

    /**
     * Returns Lob Storage used for the object
     * 
     * @return lob storage or null if there is not such
     */
    @Override
    public LobStorage getLobStorage() {
        return m_lobStorage;
    }

    /**
     * Returns true if the cursor is before the first row in the result set; it
     * returns false when vursor is in any row of the result set.
     * <p>
     * Because the standard adapter does not manipulate the result set (moving
     * backward or forward) it is enough to set internal variables, informing
     * that first row is not valid.
     *
     * @throws QMFDbioException This exception will be thrown if error occurs
     *
     * @return true if the cursor is before the first row in the result set; it
     *         returns false when vursor is in any row of the result set.
     */

    @Override
    public boolean isBeforeFirst() throws QMFDbioException {

        // Without the driver method, the answer comes from flags kept by next(). That is enough
        // because this adapter itself moves forward only.
        if (!m_bJDBC2_0Implemented) {
            return this.m_bBeforeFirst;
        }
        try {
            // The invoke passes null as the argument array, which reflection accepts for a method
            // with no parameters.
            Object result = m_amJdbc20Methods[0][METHODisBeforeFirst].invoke(m_rs, null);
            if (result instanceof Boolean) {
                return ((Boolean) result).booleanValue();
            }
            // Reached when the driver returns something other than a Boolean.
            throw new QMFDbioException(QMFDbioException.featureNotSupported);
        } catch (IllegalArgumentException iae) {
            throw new QMFDbioException(QMFDbioException.internalError, iae);
        } catch (IllegalAccessException iae) {
            throw new QMFDbioException(QMFDbioException.internalError, iae);
        } catch (InvocationTargetException ite) {
            throw new QMFDbioException(QMFDbioException.databaseOperationError, ite.getTargetException());
        }
    }

    /**
     * Returns true if the cursor is after the last row in the result set; it
     * returns false when vursor is in any row of the result set.
     * <p>
     * Because the standard adapter does not manipulate the result set (moving
     * backward or forward) it is enough to set internal variables, informing
     * that last row is not valid.
     *
     * @throws QMFDbioException This exception will be thrown if error occurs
     *
     * @return true if the cursor is after the last row in the result set; it
     *         returns false when cursor is in any row of the result set.
     */

    @Override
    public boolean isAfterLast() throws QMFDbioException {

        if (!m_bJDBC2_0Implemented) {
            return this.m_bAfterLast;
        }
        try {
            Object result = m_amJdbc20Methods[0][METHODisAfterLast].invoke(m_rs, null);
            if (result instanceof Boolean) {
                return ((Boolean) result).booleanValue();
            }
            throw new QMFDbioException(QMFDbioException.featureNotSupported);
        } catch (IllegalArgumentException iae) {
            throw new QMFDbioException(QMFDbioException.internalError, iae);
        } catch (IllegalAccessException iae) {
            throw new QMFDbioException(QMFDbioException.internalError, iae);
        } catch (InvocationTargetException ite) {
            throw new QMFDbioException(QMFDbioException.databaseOperationError, ite.getTargetException());
        }
    }

    /**
     * Returns true if the cursor is on the first row in the result set; it
     * returns false when vursor is in any row of the result set.
     * 
     * @throws QMFDbioException This exception will be thrown if error occurs
     *
     * @return true if the cursor is on the first row in the result set; it
     *         returns false when vursor is in any row of the result set.
     */

    @Override
    public boolean isFirst() throws QMFDbioException {

        if (!m_bJDBC2_0Implemented) {
            // There is no local emulation for this query, so without the driver method it fails
            // rather than guessing.
            throw new QMFDbioException(QMFDbioException.featureNotSupported);
        }

        try {
            Object result = m_amJdbc20Methods[0][METHODisFirst].invoke(m_rs, null);

            if (result instanceof Boolean) {
                return ((Boolean) result).booleanValue();
            }
            throw new QMFDbioException(QMFDbioException.featureNotSupported);
        } catch (IllegalArgumentException iae) {
            throw new QMFDbioException(QMFDbioException.internalError, iae);
        } catch (IllegalAccessException iae) {
            throw new QMFDbioException(QMFDbioException.internalError, iae);
        } catch (InvocationTargetException ite) {
            throw new QMFDbioException(QMFDbioException.databaseOperationError, ite.getTargetException());
        }
    }

    /**
     * Returns true if the cursor is on the last row in the result set; it
     * returns false when vursor is in any row of the result set.
     * <p>
     * 
     * @throws QMFDbioException This exception will be thrown if error occurs
     *
     * @return true if the cursor is on the last row in the result set; it
     *         returns false when cursor is in any row of the result set.
     */

    @Override
    public boolean isLast() throws QMFDbioException {
        if (!m_bJDBC2_0Implemented) {
            throw new QMFDbioException(QMFDbioException.featureNotSupported);
        }

        try {
            Object result = m_amJdbc20Methods[0][METHODisLast].invoke(m_rs, null);

            if (result instanceof Boolean) {
                return ((Boolean) result).booleanValue();
            }
            throw new QMFDbioException(QMFDbioException.featureNotSupported);
        } catch (IllegalArgumentException iae) {
            throw new QMFDbioException(QMFDbioException.internalError, iae);
        } catch (IllegalAccessException iae) {
            throw new QMFDbioException(QMFDbioException.internalError, iae);
        } catch (InvocationTargetException ite) {
            throw new QMFDbioException(QMFDbioException.databaseOperationError, ite.getTargetException());
        }
    }

    /**
     * Puts the cursor before the first row of the resultset. This methods if
     * JDBC 2.0 is implemented by the driver - otherwise this methods throws
     * QMFDbioException.
     * <p>
     * 
     * @throws QMFDbioException This exception will be thrown if error occurs
     *
     */

    @Override
    public void beforeFirst() throws QMFDbioException {
        if (!m_bJDBC2_0Implemented) {
            throw new QMFDbioException(QMFDbioException.featureNotSupported);
        }

        try {
            // The row is invalidated before the driver call, so getters fail even if the move then
            // throws.
            m_bIsValidRow = false;
            m_amJdbc20Methods[0][METHODbeforeFirst].invoke(m_rs, null);
            return;
        } catch (IllegalArgumentException iae) {
            throw new QMFDbioException(QMFDbioException.internalError, iae);
        } catch (IllegalAccessException iae) {
            throw new QMFDbioException(QMFDbioException.internalError, iae);
        } catch (InvocationTargetException ite) {
            throw new QMFDbioException(QMFDbioException.databaseOperationError, ite.getTargetException());
        }
    }

    /**
     * Puts the cursor after the last row of the resultset. This methods if
     * JDBC 2.0 is implemented by the driver - otherwise this methods throws
     * QMFDbioException.
     * <p>
     *
     * @throws QMFDbioException This exception will be thrown if error occurs
     *
     */

    @Override
    public void afterLast() throws QMFDbioException {
        if (!m_bJDBC2_0Implemented) {
            throw new QMFDbioException(QMFDbioException.featureNotSupported);
        }

        try {
            m_bIsValidRow = false;
            m_amJdbc20Methods[0][METHODafterLast].invoke(m_rs, null);
            return;
        } catch (IllegalArgumentException iae) {
            throw new QMFDbioException(QMFDbioException.internalError, iae);
        } catch (IllegalAccessException iae) {
            throw new QMFDbioException(QMFDbioException.internalError, iae);
        } catch (InvocationTargetException ite) {
            throw new QMFDbioException(QMFDbioException.databaseOperationError, ite.getTargetException());
        }
    }

    /**
     * Puts the cursor on the first row of the resultset.This methods if JDBC
     * 2.0 is implemented by the driver - otherwise this methods throws
     * QMFDbioException.
     * <p>
     * Moves the cursor to the first row in the result set and returns true if
     * cursor is positioned on a valid row; false if no more rows
     *
     * @throws QMFDbioException This exception will be thrown if error occurs
     * @return true if cursor is positioned on a valid row; false if no more
     *         rows
     */

    @Override
    public boolean first() throws QMFDbioException {
        if (!m_bJDBC2_0Implemented) {
            throw new QMFDbioException(QMFDbioException.featureNotSupported);
        }

        try {
            Object result = m_amJdbc20Methods[0][METHODfirst].invoke(m_rs, null);

            if (result instanceof Boolean) {
                boolean boolResult = ((Boolean) result).booleanValue();

                // The buffer is refilled only when the cursor landed on a row, so the cached
                // values always belong to the driver's current row.
                if (boolResult) {
                    this.readToBufferFromResultSet();
                }
                m_bIsValidRow = boolResult;
                return boolResult;
            }
            throw new QMFDbioException(QMFDbioException.featureNotSupported);
        } catch (IllegalArgumentException iae) {
            throw new QMFDbioException(QMFDbioException.internalError, iae);
        } catch (IllegalAccessException iae) {
            throw new QMFDbioException(QMFDbioException.internalError, iae);
        } catch (InvocationTargetException ite) {
            throw new QMFDbioException(QMFDbioException.databaseOperationError, ite.getTargetException());
        }
    }

    /**
     * Puts the cursor on the last row of the resultset. This methods if JDBC
     * 2.0 is implemented by the driver - otherwise this methods throws
     * QMFDbioException.
     * <p>
     * Moves the cursor to the last row in the result set and returns true if
     * cursor is positioned on a valid row; false if no more rows
     *
     * @throws QMFDbioException This exception will be thrown if error occurs
     * @return true if cursor is positioned on a valid row; false if no more
     *         rows
     */

    @Override
    public boolean last() throws QMFDbioException {
        if (!m_bJDBC2_0Implemented) {
            throw new QMFDbioException(QMFDbioException.featureNotSupported);
        }

        try {
            Object result = m_amJdbc20Methods[0][METHODlast].invoke(m_rs, null);

            if (result instanceof Boolean) {
                boolean boolResult = ((Boolean) result).booleanValue();
                // Here the flag is set before the buffer is read, unlike first(). A failure while
                // reading therefore leaves the row marked valid with partly updated values.
                m_bIsValidRow = boolResult;

                if (boolResult) {
                    this.readToBufferFromResultSet();
                }

                return boolResult;
            }
            throw new QMFDbioException(QMFDbioException.featureNotSupported);
        } catch (IllegalArgumentException iae) {
            throw new QMFDbioException(QMFDbioException.internalError, iae);
        } catch (IllegalAccessException iae) {
            throw new QMFDbioException(QMFDbioException.internalError, iae);
        } catch (InvocationTargetException ite) {
            throw new QMFDbioException(QMFDbioException.databaseOperationError, ite.getTargetException());
        }
    }

    /**
     * Gets the number of the current row
     *
     * @throws QMFDbioException This exception will be thrown if error occurs
     * 
     * @return row number of the current row in the resultset; 0 - means there
     *         is no such row
     */

    @Override
    public int getRow() throws QMFDbioException {
        if (!m_bJDBC2_0Implemented) {
            // Emulated by the counter kept in next(): 0 before the first row and after the end,
            // otherwise the 1-based row number.
            return this.m_iCurrentRow;
        }

        try {
            Object result = m_amJdbc20Methods[0][METHODgetRow].invoke(m_rs, null);

            if (result instanceof Integer) {
                return ((Integer) result).intValue();
            }
            throw new QMFDbioException(QMFDbioException.featureNotSupported);
        } catch (IllegalArgumentException iae) {
            throw new QMFDbioException(QMFDbioException.internalError, iae);
        } catch (IllegalAccessException iae) {
            throw new QMFDbioException(QMFDbioException.internalError, iae);
        } catch (InvocationTargetException ite) {
            throw new QMFDbioException(QMFDbioException.databaseOperationError, ite.getTargetException());
        }
    }

    /**
     * If the original resultset is not a resultset with forward only cursor,
     * the cursor is puted on the specified row (if JDBC2.0 is implemented) or
     * returns QMFDbioException.
     * <p>
     *
     * @param row Specifies the row number to position the cursor on
     * @throws QMFDbioException This exception will be thrown if error occurs
     * @return true if the cursor is moved correctly to a valid row; false if
     *         row number is invalid.
     */

    @Override
    public boolean absolute(int row) throws QMFDbioException {

        if (!m_bJDBC2_0Implemented) {
            throw new QMFDbioException(QMFDbioException.featureNotSupported);
        }

        try {
            // The row is boxed because reflection takes the int argument as an Integer object.
            Object[] aoRowNumberParam = new Object[] { new Integer(row) };
            Object result = m_amJdbc20Methods[1][
                METHODabsolute].invoke(m_rs, aoRowNumberParam);
            if (result instanceof Boolean) {
                // absolute, relative and previous move the driver cursor but do not refill the
                // buffer or change m_bIsValidRow, so getters keep returning the values cached
                // before the move.
                return ((Boolean) result).booleanValue();
            }
            throw new QMFDbioException(QMFDbioException.featureNotSupported);
        } catch (IllegalArgumentException iae) {
            throw new QMFDbioException(QMFDbioException.internalError, iae);
        } catch (IllegalAccessException iae) {
            throw new QMFDbioException(QMFDbioException.internalError, iae);
        } catch (InvocationTargetException ite) {
            throw new QMFDbioException(QMFDbioException.databaseOperationError, ite.getTargetException());
        }
    }

    /**
     * If the original resultset is not a resultset with forward only cursor,
     * the cursor is puted on the specified offset from the current row if
     * JDBC2.0 is implemented or returns QMFDbioException.
     * <p>
     *
     * @param rows Specifies offset from current row
     *
     * @throws QMFDbioException This exception will be thrown if error occurs
     * @return true if cursor is moved correctly to a valid row; false if row
     *         number is invalid.
     */

    @Override
    public boolean relative(int rows) throws QMFDbioException {

        if (!m_bJDBC2_0Implemented) {
            throw new QMFDbioException(QMFDbioException.featureNotSupported);
        }

        try {
            Object[] aoRowAdjustParam = new Object[] { new Integer(rows) };
            Object result = m_amJdbc20Methods[1][METHODrelative].invoke(m_rs, aoRowAdjustParam);
            if (result instanceof Boolean) {
                return ((Boolean) result).booleanValue();
            }
            throw new QMFDbioException(QMFDbioException.featureNotSupported);
        } catch (IllegalArgumentException iae) {
            throw new QMFDbioException(QMFDbioException.internalError, iae);
        } catch (IllegalAccessException iae) {
            throw new QMFDbioException(QMFDbioException.internalError, iae);
        } catch (InvocationTargetException ite) {
            throw new QMFDbioException(QMFDbioException.databaseOperationError, ite.getTargetException());
        }
    }

    /**
     * If the original resultset is not a resultset with forward only cursor,
     * the cursor is puted on the previous row if JDBC2.0 is implemented or
     * returns QMFDbioException.
     * <p>
     *
     * @throws QMFDbioException This exception will be thrown if error occurs
     * @return true if cursor is moved to a valid row; false if no more rows
     */

    @Override
    public boolean previous() throws QMFDbioException {
        if (!m_bJDBC2_0Implemented) {
            throw new QMFDbioException(QMFDbioException.featureNotSupported);
        }

        try {
            Object result = m_amJdbc20Methods[0][METHODprevious].invoke(m_rs, null);
            if (result instanceof Boolean) {
                return ((Boolean) result).booleanValue();
            }
            throw new QMFDbioException(QMFDbioException.featureNotSupported);
        } catch (IllegalArgumentException iae) {
            throw new QMFDbioException(QMFDbioException.internalError, iae);
        } catch (IllegalAccessException iae) {
            throw new QMFDbioException(QMFDbioException.internalError, iae);
        } catch (InvocationTargetException ite) {
            throw new QMFDbioException(QMFDbioException.databaseOperationError, ite.getTargetException());
        }
    }

    /**
     * Reads the specified column from current row and returns String object
     * from the column
     *
     * @param columnNo column number starting from 1
     *
     * @throws QMFDbioException This exception will be thrown if error occurs
     * @return String value of the column
     *
     */
    @Override
    public String getString(int columnNo) throws QMFDbioException {
        // Each getter checks in this order: a valid row, then the column access hook, then records
        // the column for wasNull. A rejected call leaves the wasNull column unchanged.
        checkValidRow();
        checkAllowColumnAccessInternal(columnNo);
        m_iLastGotColumn = columnNo;
        try {
            // Values come from the row buffer, not from the driver, so reading the same column
            // twice gives the same value.
            return m_adValues[columnNo].getString();
        } catch (UnsupportedEncodingException unencoding) {
            throw new QMFDbioException(QMFDbioException.unsupportedEncoding, unencoding);
        }
    }

    /**
     * Reads the specified column from current row and returns ClobLocator
     * object from the column
     *
     * @param columnNo column number starting from 1
     *
     * @throws QMFDbioException This exception will be thrown if error occurs
     * @return ClobLocator of the column
     *
     */
    @Override
    public ClobLocator getClob(int columnNo) throws QMFDbioException {
        checkValidRow();
        checkAllowColumnAccessInternal(columnNo);
        m_iLastGotColumn = columnNo;
        return m_adValues[columnNo].getClob();
    }

    /**
     * Reads the specified column from current row and returns BlobLocator
     * object from the column
     *
     * @param columnNo column number starting from 1
     *
     * @throws QMFDbioException This exception will be thrown if error occurs
     * @return BlobLocator of the column
     *
     */
    @Override
    public BlobLocator getBlob(int columnNo) throws QMFDbioException {
        checkValidRow();
        checkAllowColumnAccessInternal(columnNo);
        m_iLastGotColumn = columnNo;
        return m_adValues[columnNo].getBlob();
    }

    /**
     * Reads the specified column from current row and returns boolean value
     * from the column
     *
     * @param columnNo column number starting from 1
     *
     * @throws QMFDbioException This exception will be thrown if error occurs
     * @return boolean value of the column
     *
     */
    @Override
    public boolean getBoolean(int columnNo) throws QMFDbioException {
        checkValidRow();
        checkAllowColumnAccessInternal(columnNo);
        m_iLastGotColumn = columnNo;
        return m_adValues[columnNo].getBoolean();
    }

    /**
     * Reads the specified column from current row and returns byte value from
     * the column
     *
     * @param columnNo column number starting from 1
     *
     * @throws QMFDbioException This exception will be thrown if error occurs
     * @return byte value of the column
     *
     */
    @Override
    public byte getByte(int columnNo) throws QMFDbioException {
        checkValidRow();
        checkAllowColumnAccessInternal(columnNo);
        m_iLastGotColumn = columnNo;
        return m_adValues[columnNo].getByte();
    }

    /**
     * Reads the specified column from current row and returns short value from
     * the column
     *
     * @param columnNo column number starting from 1
     *
     * @throws QMFDbioException This exception will be thrown if error occurs
     * @return short value of the column
     *
     */
    @Override
    public short getShort(int columnNo) throws QMFDbioException {
        checkValidRow();
        checkAllowColumnAccessInternal(columnNo);
        m_iLastGotColumn = columnNo;
        return m_adValues[columnNo].getShort();
    }

    /**
     * Reads the specified column from current row and returns int value from
     * the column
     *
     * @param columnNo column number starting from 1
     *
     * @throws QMFDbioException This exception will be thrown if error occurs
     * @return int value of the column
     *
     */
    @Override
    public int getInt(int columnNo) throws QMFDbioException {
        checkValidRow();
        checkAllowColumnAccessInternal(columnNo);
        m_iLastGotColumn = columnNo;
        return m_adValues[columnNo].getInt();
    }

    /**
     * Reads the specified column from current row and returns long value from
     * the column
     *
     * @param columnNo column number starting from 1
     *
     * @throws QMFDbioException This exception will be thrown if error occurs
     * @return long value of the column
     *
     */
    @Override
    public long getLong(int columnNo) throws QMFDbioException {
        checkValidRow();
        checkAllowColumnAccessInternal(columnNo);
        m_iLastGotColumn = columnNo;
        return m_adValues[columnNo].getLong();
    }

    /**
     * Reads the specified column from current row and returns float value from
     * the column
     *
     * @param columnNo column number starting from 1
     *
     * @throws QMFDbioException This exception will be thrown if error occurs
     * @return float value of the column
     *
     */
    @Override
    public float getFloat(int columnNo) throws QMFDbioException {
        checkValidRow();
        checkAllowColumnAccessInternal(columnNo);
        m_iLastGotColumn = columnNo;
        return m_adValues[columnNo].getFloat();
    }

    /**
     * Reads the specified column from current row and returns double value from
     * the column
     *
     * @param columnNo column number starting from 1
     *
     * @throws QMFDbioException This exception will be thrown if error occurs
     * @return double value of the column
     *
     */
    @Override
    public double getDouble(int columnNo) throws QMFDbioException {
        checkValidRow();
        checkAllowColumnAccessInternal(columnNo);
        m_iLastGotColumn = columnNo;
        return m_adValues[columnNo].getDouble();
    }

    /**
     * Reads the specified column from current row and returns BigDecimal object
     * from the column
     *
     * @param columnNo column number starting from 1
     *
     * @throws QMFDbioException This exception will be thrown if error occurs
     * @return BigDecimal object from the column
     *
     */
    @Override
    public BigDecimal getBigDecimal(int columnNo) throws QMFDbioException {
        checkValidRow();
        checkAllowColumnAccessInternal(columnNo);
        m_iLastGotColumn = columnNo;
        return m_adValues[columnNo].getBigDecimal();
    }

    /**
     * Reads the specified column from current row and returns byte array from
     * the column
     *
     * @param columnNo column number starting from 1
     *
     * @throws QMFDbioException This exception will be thrown if error occurs
     * @return byte array value of the column
     *
     */
    @Override
    public byte[] getBytes(int columnNo) throws QMFDbioException {
        checkValidRow();
        checkAllowColumnAccessInternal(columnNo);
        m_iLastGotColumn = columnNo;
        try {
            return m_adValues[columnNo].getBytes();
        } catch (UnsupportedEncodingException unencoding) {
            throw new QMFDbioException(QMFDbioException.unsupportedEncoding, unencoding);
        }
    }

    /**
     * Reads the specified column from current row and returns Date object from
     * the column
     *
     * @param columnNo column number starting from 1
     *
     * @throws QMFDbioException This exception will be thrown if error occurs
     * @return Date object of the column
     *
     */
    @Override
    public Date getDate(int columnNo) throws QMFDbioException {
        checkValidRow();
        checkAllowColumnAccessInternal(columnNo);
        m_iLastGotColumn = columnNo;
        return m_adValues[columnNo].getDate();
    }

    /**
     * Reads the specified column from current row and returns Time object from
     * the column
     *
     * @param columnNo column number starting from 1
     *
     * @throws QMFDbioException This exception will be thrown if error occurs
     * @return Time object of the column
     *
     */
    @Override
    public Time getTime(int columnNo) throws QMFDbioException {
        checkValidRow();
        checkAllowColumnAccessInternal(columnNo);
        m_iLastGotColumn = columnNo;
        return m_adValues[columnNo].getTime();
    }

    /**
     * Reads the specified column from current row and returns Timestamp object
     * from the column
     *
     * @param columnNo column number starting from 1
     *
     * @throws QMFDbioException This exception will be thrown if error occurs
     * @return Timestamp object of the column
     *
     */
    @Override
    public Timestamp getTimestamp(int columnNo) throws QMFDbioException {
        checkValidRow();
        checkAllowColumnAccessInternal(columnNo);
        m_iLastGotColumn = columnNo;
        return m_adValues[columnNo].getTimestamp();
    }

    /**
     * Reads the specified column from current row and returns InputStream
     * object from the column
     *
     * @param columnNo column number starting from 1
     *
     * @throws QMFDbioException This exception will be thrown if error occurs
     * @return InputStream object of the column
     *
     */
    @Override
    public InputStream getBinaryStream(int columnNo) throws QMFDbioException {
        checkValidRow();
        checkAllowColumnAccessInternal(columnNo);
        m_iLastGotColumn = columnNo;
        return m_adValues[columnNo].getBinaryStream();
    }

    /**
     * Reads the specified column from current row and returns Reader object
     * from the column
     *
     * @param columnNo column number starting from 1
     *
     * @throws QMFDbioException This exception will be thrown if error occurs
     * @return Reader object of the column
     *
     */
    @Override
    public Reader getCharacterStream(int columnNo) throws QMFDbioException {
        checkValidRow();
        checkAllowColumnAccessInternal(columnNo);
        m_iLastGotColumn = columnNo;
        return m_adValues[columnNo].getCharacterStream();
    }

    /**
     * Defines whether last retrived column (any of the getXXX methods) was null
     * in the database or not
     *
     * @throws QMFDbioException This exception will be thrown if error occurs
     * @return true if the last retrived column (any getXXX method) was null in
     *         database
     *
     */
    @Override
    public boolean wasNull() throws QMFDbioException {
        // Before any getter call, m_iLastGotColumn is 0, and slot 0 of the value array is null.
        return m_adValues[m_iLastGotColumn].isNull();
    }

    /**
     * Verifies that the current row is valid - otherwise throws the
     * <code>QMFDbioException</code>.
     *
     * @throws QMFDbioException This exception will be thrown if error occurs
     */
    private void checkValidRow() throws QMFDbioException {
        if (!isValidRow()) {
            throw new QMFDbioException(QMFDbioException.invalidRow);
        }
    }

    /**
     * Returns true if the current row contains a valid row of data
     *
     * @return true if the current row contains a valid row of data
     */
    public boolean isValidRow() {
        return m_bIsValidRow;
    }

    /**
     * This method is used to verify if the column retrival operation will be
     * granted. It throws the exception that will be later passed further to
     * user.
     * 
     * @param columnNo column number in result set
     * @throws QMFDbioException This an exception that reflects reason why the
     *             column cannot be retrieved
     */

    protected final void checkAllowColumnAccessInternal(int columnNo) throws QMFDbioException {
        // This final wrapper is what the getters call. Subclasses change behavior by overriding
        // checkAllowColumnAccess, which does nothing by default.
        checkAllowColumnAccess(columnNo);
    }

    /**
     * This method is used to verify checks defined for SQL server adapters If
     * any check violated the qmf dbio exception is thrown.
     *
     * @param columnNo     column number in result set
     * @param sizeRetrived amount of data retrived from database (the way to
     *            detect the LOB field data retrived)
     * @throws QMFDbioException This exception reflects the reason why the column
     *             cannot be retrieved
     */

    protected final void checkSizeRetrivalAllowedInternal(int columnNo, int sizeRetrived) throws QMFDbioException {
        // This is the final entry point used by the read loop. Subclasses override
        // checkSizeRetrivalAllowed, which by default accepts any size.
        checkSizeRetrivalAllowed(columnNo, sizeRetrived);
    }

    /**
     * This method is used to verify checks defined for the adapter.
     * 
     * @param columnNo     column number in result set
     * @param sizeRetrived amount of data retrived from database (the way to
     *            detect the LOB field data retrived)
     * @throws QMFDbioException This exception reflects reason why the column
     *             cannot be retrieved
     */

    protected void checkSizeRetrivalAllowed(int columnNo, int sizeRetrived) throws QMFDbioException {
    }

    /**
     * This method is used to verify if the column retrival operation will be
     * granted. It throws the exception that will be later passed further to
     * user
     * 
     * @param columnNo column number in result set
     * @throws QMFDbioException This an exception that will be thrown
     */
    protected void checkAllowColumnAccess(int columnNo) throws QMFDbioException {
    }

    void checkAllowColumnRetrival(int columnNo, int kind) throws Exception {
    }

    /**
     * The method to get a number of rows read from the server
     * 
     * @return the number of rows read from the server
     */

    @Override
    public int getRowCount() {
        return m_iReadRowsCount;
    }

    /**
     * The method to get a number of bytes read from the server
     * 
     * @return the number of bytes read from the server
     */
    @Override
    public int getBytesCount() {
        return m_iReadBytesCount;
    }

    /**
     * Reads the specified column from current row and returns Object value from
     * the column
     *
     * @param columnNo column number starting from 1
     *
     * @throws QMFDbioException This exception will be thrown if error occurs
     * @return The Object value of the column
     *
     */
    @Override
    public Object getObject(int columnNo) throws QMFDbioException {
        checkValidRow();
        checkAllowColumnAccessInternal(columnNo);
        m_iLastGotColumn = columnNo;
        return m_adValues[columnNo].getObject();
    }

    /**
     * The method implements the same method form JDBC/2.0
     *
     * @return int value specifying the resultset type (forward only, scroll
     *         sensitive, scroll insensitive)
     * @throws QMFDbioException This exccption is thrown if any error occurs
     */
    @Override
    public int getType() throws QMFDbioException {
        if (!m_bJDBC2_0Implemented) {
            // Without the driver method the adapter reports a forward-only cursor, matching what
            // it can emulate.
            return ResultSet.TYPE_FORWARD_ONLY;
        }

        try {
            Object result = m_amJdbc20Methods[0][METHODgetType].invoke(m_rs, null);
            if (result instanceof Integer) {
                return ((Integer) result).intValue();
            }
            throw new QMFDbioException(QMFDbioException.featureNotSupported);
        } catch (IllegalArgumentException iae) {
            throw new QMFDbioException(QMFDbioException.internalError, iae);
        } catch (IllegalAccessException iae) {
            throw new QMFDbioException(QMFDbioException.internalError, iae);
        } catch (InvocationTargetException ite) {
            throw new QMFDbioException(QMFDbioException.databaseOperationError, ite.getTargetException());
        }
    }

    /**
     * The method that defines whether the column value in the last read row was
     * db null or not
     *
     * @param iColNum The column number in the result set
     * @return true if the column in the last row within the row set was NULL in
     *         database
     */
    @Override
    public boolean isNullColValue(int iColNum) {
        // This reads the cached value without checking for a valid row, so after the end of data
        // it reports on the last row that was read.
        return m_adValues[iColNum].isNull();
    }

    /**
     * Method that verifies if the resultset depends on it's source (steal
     * connection) and if it is not already closed
     *
     * @return true if source was not committed or aborted and resultset is not
     *         closed
     */

    @Override
    public boolean isSourceResultSetOpen() {
        return m_bDatabaseResultSetOpened;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.qmf.dbio.QMFResultSet#pause()
     */
    @Override
    public void pause() {
    }

    /*
     * Read clob or varchar data from database. Actual reading is performed by
     * GenericServerInfo.
     * 
     * @param columnNo column to read
     * 
     * @param varLength true if column width are not constant (long varchar)
     * 
     * @return amount of data actually read
     */
    protected long readClobFromResultSet(int columnNo, boolean varLength) throws SQLException, QMFDbioException {

        long retLength = 0;

        if (m_lobStorage != null) {
            // The current row number is passed with the column, so the locator refers to this row
            // in the LOB storage.
            ClobLocator clobLoc = m_serverInfo.getClobFromDatabase(m_rs, columnNo, m_iCurrentRow, m_lobStorage);
            m_adValues[columnNo].setClobValue(clobLoc);
            if (clobLoc != null) {
                // The reported size is the locator length, and 0 for a null locator.
                retLength = clobLoc.length();
            } else {
                retLength = 0;
            }

        } else {
            String value = null;

            // For fixed-width columns the returned length stays 0, so the caller's byte count for
            // this column is 0.
            if (varLength) {
                // Held for the same reason as in readToBufferFromResultSet: the byte count belongs
                // to the string just read and must not be replaced by another reader in between.
                synchronized (m_serverInfo) {
                    value = m_serverInfo.getStringFromDatabase(m_rs, columnNo);
                    retLength = m_serverInfo.getLastBytesCount();
                }
            } else {
                value = m_serverInfo.getStringFromDatabase(m_rs, columnNo);
            }
            m_adValues[columnNo].setSTRValue(value);
        }

        return retLength;
    }

    /*
     * Read blob or binary data from database. Actual reading is performed by
     * JDBC ResultSet object.
     * 
     * @param columnNo column to read
     * 
     * @param varLength true if column width are not constant (long varbinary)
     * 
     * @return amount of data actually read
     */

    protected long readBlobFromResultSet(int columnNo, boolean varLength) throws SQLException, QMFDbioException {

        long retLength = 0;

        if (m_lobStorage != null) {
            BlobLocator blobLoc = m_serverInfo.getBlobFromDatabase(m_rs, columnNo, m_iCurrentRow, m_lobStorage);
            m_adValues[columnNo].setBlobValue(blobLoc);
            if (blobLoc != null) {
                // The cast to int truncates lengths above Integer.MAX_VALUE before the value is
                // widened back to long.
                retLength = (int) blobLoc.length();
            } else {
                retLength = 0;
            }

        } else {
            byte[] value = m_rs.getBytes(columnNo);
            m_adValues[columnNo].setBTArrValue(value);
            // a NULL column yields no bytes
            retLength = (value != null) ? value.length : 0;
        }
        return retLength;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.qmf.dbio.IImplicitCloseListener#onImplicitClose()
     */
    @Override
    public void onImplicitClose() {
        // Called when the source closes the result set without going through close(). The driver
        // result set is not closed again here, but the LOB handle is still released.
        m_bDatabaseResultSetOpened = false;
        if (m_lobStorage != null) {
            m_lobStorage.detach(m_lobStorageHandle);
        }
    }
}
