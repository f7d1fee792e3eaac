package com.ibm.qmf.dbio;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * QMF result set itself.
 */
public interface QMFResultSet {
  /**
   * Feature ID: QMFResultSet class itself.
   */
  String FEATURE_QMF_RESULT_SET = "com.ibm.qmf.dbio.QMFResultSet";

  /**
   * Feature ID strings passed to isImplemented; a result set reports true only for the features it
   * supports.
   */
  String FEATURE_QMF_GOVERNED_RESULT_SET = "com.ibm.qmf.dbio.GovernedResultSet";

  String FEATURE_QMF_BUFFERED_RESULT_SET = "com.ibm.qmf.dbio.BufferedResultSet";

  String FEATURE_QMF_THREAD_SAFE_RESULT_SET = "com.ibm.qmf.dbio.ThreadSafeResultSet";

  /**
   * Feature ID for the JDBC 2.0 navigation methods below, which an implementation may reject.
   */
  String FEATURE_QMF_JDBC2_0 = "JDBC2.0";

  /**
   * Get the meta data of the data.
   * 
   * @return meta data of the data
   * @throws QMFDbioException
   */
  QMFResultSetMetaData getMetaData() throws QMFDbioException;

  /**
   * Checks if a given feature is implemented by this result set.
   * 
   * @return true if the feature is supported
   */
  boolean isImplemented(String strFeature);

  /**
   * Move cursor to the next row. This method returns false if there are no
   * more rows in this ResultSet.
   * 
   * @return true on success, false if cursor is next to last row
   * @exception QMFDbioException
   */
  boolean next() throws QMFDbioException;

  /**
   * Close this object. Finalize all resources kept in this data.
   * 
   * @throws QMFDbioException
   */
  void close() throws QMFDbioException;

  /**
   * Checks if the last read value was null.
   * 
   * @return true if the last read value was null
   */
  boolean wasNull() throws QMFDbioException;

  /**
   * Gets the values of the current row as Java String. The column number
   * counting starts from 1.
   * 
   * @param aiColumnIndex
   *          - new column number.
   * @exception QMFDbioException
   */
  String getString(int aiColumnIndex) throws QMFDbioException;

  /**
   * Gets the values of the current row as Java boolean. The column number
   * counting starts from 1.
   * 
   * @param aiColumnIndex
   *          - new column number.
   * @exception QMFDbioException
   */
  boolean getBoolean(int aiColumnIndex) throws QMFDbioException;

  /**
   * Gets the values of the current row as Java byte. The column number
   * counting starts from 1.
   * 
   * @param aiColumnIndex
   *          - new column number.
   * @exception QMFDbioException
   */
  byte getByte(int aiColumnIndex) throws QMFDbioException;

  /**
   * Gets the values of the current row as Java short. The column number
   * counting starts from 1.
   * 
   * @param aiColumnIndex
   *          - new column number.
   * @exception QMFDbioException
   */
  short getShort(int aiColumnIndex) throws QMFDbioException;

  /**
   * Gets the values of the current row as Java int. The column number counting
   * starts from 1.
   * 
   * @param aiColumnIndex
   *          - new column number.
   * @exception QMFDbioException
   */
  int getInt(int aiColumnIndex) throws QMFDbioException;

  /**
   * Gets the values of the current row as Java long. The column number counting
   * starts from 1.
   * 
   * @param aiColumnIndex
   *          - new column number.
   * @exception QMFDbioException
   */
  long getLong(int aiColumnIndex) throws QMFDbioException;

  /**
   * Gets the values of the current row as Java float. The column number
   * counting starts from 1.
   * 
   * @param aiColumnIndex
   *          - new column number.
   * @exception QMFDbioException
   */
  float getFloat(int aiColumnIndex) throws QMFDbioException;

  /**
   * Gets the values of the current row as Java double. The column number
   * counting starts from 1.
   * 
   * @param aiColumnIndex
   *          - new column number.
   * @exception QMFDbioException
   */
  double getDouble(int aiColumnIndex) throws QMFDbioException;

  /**
   * Gets the values of the current row as Java BigDecimal. The column number
   * counting starts from 1.
   * 
   * @param aiColumnIndex
   *          - new column number.
   * @exception QMFDbioException
   */
  BigDecimal getBigDecimal(int aiColumnIndex) throws QMFDbioException;

  /**
   * Gets the values of the current row as Java array of bytes. The column
   * number counting starts from 1.
   * 
   * @param aiColumnIndex
   *          - new column number.
   * @exception QMFDbioException
   */
  byte[] getBytes(int aiColumnIndex) throws QMFDbioException;

  /**
   * Gets the values of the current row as Java java.sql.Date. The column number
   * counting starts from 1.
   * 
   * @param aiColumnIndex
   *          - new column number.
   * @exception QMFDbioException
   */
  Date getDate(int aiColumnIndex) throws QMFDbioException;

  /**
   * Gets the value of the current row as Java java.sql.Time. The column number
   * counting starts from 1.
   * 
   * @param aiColumnIndex
   *          - new column number.
   * @exception QMFDbioException
   */
  Time getTime(int aiColumnIndex) throws QMFDbioException;

  /**
   * Gets the value of the current row as Java java.sql.Timestamp. The column
   * number counting starts from 1.
   * 
   * @param aiColumnIndex
   *          - new column number.
   * @exception QMFDbioException
   */
  Timestamp getTimestamp(int aiColumnIndex) throws QMFDbioException;

  /**
   * Gets the value of the current row as Java InputStream. The column number
   * counting starts from 1.
   * 
   * @param aiColumnIndex
   *          - new column number.
   * @exception QMFDbioException
   */
  InputStream getBinaryStream(int aiColumnIndex) throws QMFDbioException;

  /**
   * Gets the value of the current row as Java java.io.Reader. The column number
   * counting starts from 1.
   * 
   * @param aiColumnIndex
   *          - new column number.
   * @exception QMFDbioException
   */
  Reader getCharacterStream(int aiColumnIndex) throws QMFDbioException;

  /**
   * Gets the value of the current row as a ClobLocator reference. The column
   * number counting starts from 1.
   * 
   * @param aiColumnIndex
   *          - new column number.
   * @exception QMFDbioException
   */
  ClobLocator getClob(int aiColumnIndex) throws QMFDbioException;

  /**
   * Gets the value of the current row as a BlobLocator reference. The column
   * number counting starts from 1.
   * 
   * @param aiColumnIndex
   *          - new column number.
   * @exception QMFDbioException
   */
  BlobLocator getBlob(int aiColumnIndex) throws QMFDbioException;

  /**
   * Get the amount of rows that were already read.
   * 
   * @return the amount of rows that were already read
   */
  int getRowCount();

  /**
   * Get the number of bytes read.
   * 
   * @return number of bytes read
   */
  int getBytesCount();

  /**
   * Get whether the current value is null.
   * 
   * @param aiColIndex
   *          index of column
   * @return true if value was null, false otherwise
   */
  boolean isNullColValue(int aiColIndex);

  /**
   * Can be not implemented.
   */
  /**
   * Check if this ResultSet is on the beforeFirst row i.e isBeforeFirst() ==
   * true. This method may not be implemented with some JDBC drivers.
   * 
   * @return true if ResultSet is on before first row
   * @exception QMFDbioException
   */
  boolean isBeforeFirst() throws QMFDbioException;

  /**
   * Check if this ResultSet is beyond the last row i.e isAfterLast() == true.
   * This method may not be implemented with some JDBC drivers.
   * 
   * @return true if ResultSet is beyond last row
   * @exception QMFDbioException
   */
  boolean isAfterLast() throws QMFDbioException;

  /**
   * Check if this ResultSet is on the first row i.e isFirst() == true. This
   * method may not be implemented with some JDBC drivers.
   * 
   * @return true if ResultSet is on before first row
   * @exception QMFDbioException
   */
  boolean isFirst() throws QMFDbioException;

  /**
   * Check if this ResultSet is on the last row i.e isLast() == true. This
   * method may not be implemented with some JDBC drivers.
   * 
   * @return true if ResultSet is on the last row
   * @exception QMFDbioException
   */
  boolean isLast() throws QMFDbioException;

  /**
   * Position ResultSet on the beforeFirst row i.e isBeforeFirst() == true. This
   * method may not be implemented with some JDBC drivers.
   * 
   * @exception QMFDbioException
   */
  void beforeFirst() throws QMFDbioException;

  /**
   * Position ResultSet on the afterLast row i.e isAfterLast() == true. This
   * method may not be implemented with some JDBC drivers.
   * 
   * @exception QMFDbioException
   */
  void afterLast() throws QMFDbioException;

  /**
   * Position ResultSet on the first row i.e isFirst() == true. This method may
   * not be implemented with some JDBC drivers.
   * 
   * @exception QMFDbioException
   */
  boolean first() throws QMFDbioException;

  /**
   * Position ResultSet on the last row i.e isLast() == true. This method may
   * not be implemented with some JDBC drivers.
   * 
   * @exception QMFDbioException
   */
  boolean last() throws QMFDbioException;

  /**
   * What is the current row number? This method may not be implemented with
   * some JDBC drivers.
   * 
   * @return Current row (the first row is number 1, the second 2, etc). Returns
   *         0 if there is no current row (isBeforeFirst() or isAfterLast() is
   *         true).
   * @exception QMFDbioException
   */
  int getRow() throws QMFDbioException;

  /**
   * Position the ResultSet on a specific row number.
   * 
   * @param aiRow
   *          Row number. < 0. If negative, then from the last row, in the case
   *          of -1 representing the last row, -2, the row before that, etc
   * @exception QMFDbioException
   */
  boolean absolute(int aiRow) throws QMFDbioException;

  /**
   * Position the ResultSet relative to the last row. Relative rules: If the
   * number is positive (>0), then from the current row see the table below for
   * details, for example, 1 means move forward 1 rows. If the number is 0, stay
   * on the same row, dont move at all. If the number is negative (<0), then
   * move the back by x rows, for example, -1 means move back 1 row.
   * 
   * @param x
   *          number
   * @exception QMFDbioException
   */
  boolean relative(int x) throws QMFDbioException;

  /**
   * Position the ResultSet on previous row. After first() or absolute(1), the
   * cursor is placed on the fist row, so previous() returns false. If previous
   * returns false, the cursor is placed on the beforeFirst position.
   * 
   * @return true if cursor on valid row, false when before first position.
   * @exception QMFDbioException
   */
  boolean previous() throws QMFDbioException;

  /**
   * Whether it is possible to get current position of the cursor. The logic of
   * implementation of this method and its meaning is copied from the correnspon
   * ding method of JDBC specification.
   * 
   * @return true if current position is valid.
   * @exception QMFDbioException
   */
  boolean isValidRow() throws QMFDbioException;

  /**
   * Gets the value of the current row as Java Object, as big as possible. The
   * column number counting starts from 1.
   * 
   * @param aiColumnIndex
   *          - new column number.
   * @exception QMFDbioException
   */
  Object getObject(int aiColumnIndex) throws QMFDbioException;

  /**
   * Obtain the result set type.
   */
  int TYPE_FORWARD_ONLY = 1003; // same as with JDBC 2.0

  /**
   * Type constants share their values with the JDBC 2.0 ResultSet type constants, so values can
   * pass between the two without mapping.
   */
  int TYPE_SCROLL_INSENSITIVE = 1004; // same as with JDBC 2.0

  int TYPE_SCROLL_SENSITIVE = 1005; // same as with JDBC 2.0

  /**
   * Returns one of the TYPE_ constants above.
   */
  int getType() throws QMFDbioException;

  /**
   * Check if the source result set is open. QMFResultSet needs to read all the
   * data, because many databases can not maintain open to the original result
   * set. If the original result set is open it should be closed and resources
   * should be freed.
   * 
   * @return true if original result is open.
   */
  boolean isSourceResultSetOpen();

  /**
   * Temporary pause reading data in order to allow database driver to process
   * incoming buffers.
   */
  void pause();

  /**
   * Returns the storage that holds LOB values for this result set, or null when it has none.
   */
  LobStorage getLobStorage();
}
