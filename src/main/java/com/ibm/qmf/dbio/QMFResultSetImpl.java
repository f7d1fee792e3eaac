package com.ibm.qmf.dbio;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Base result set that holds the current row in DataValue slots indexed from 1 and tracks the
 * cursor itself; subclasses supply row movement through onNext.
 */
public abstract class QMFResultSetImpl implements QMFResultSet {
  /**
   * If result set cursor is before the first row we set this flag.
   */
  private boolean m_bBeforeFirst;

  private boolean m_bAfterLast;

  /**
   * Cursor row number, 0 while before the first row; next() raises it only when onNext succeeds.
   */
  private int m_iCurrentRow = 0;

  /**
   * Has to be accessible for dereived classes.
   */
  int m_iLastGotColumn = 0; // 1..n- last gotten column

  /**
   * Slot 0 is unused, so column numbers index the array directly; the length is column count + 1.
   */
  private DataValue m_adValues[];

  /**
   * If this object is a "holder" of Database data not in memory it is supposed
   * that there is opened associated ResultSet.
   */
  private boolean m_bDatabaseResultSetOpened;

  private int m_iReadBytesCount = 0;

  private int m_iReadRowsCount = 0;

  private final DBIOFileManager m_fileManager;

  protected LobStorage m_lobStorage;

  private LobStorage.Handle m_lobStorageHandle = null;
  
  /**
   * LOB storage is created later by prepareDataStorage, and only when a file manager is present.
   */
  protected QMFResultSetImpl(QMFResultSetParameters params) {
    if (params != null) {
      m_fileManager = params.getFileManager();
    } else {
      m_fileManager = null;
    }
    m_lobStorage = null;
  }

  /**
   * Attaches to the shared storage right away; close() detaches through the handle taken here.
   */
  protected QMFResultSetImpl(LobStorage lobStorage) {
    m_fileManager = null;
    m_lobStorage = lobStorage;
    if (lobStorage != null) {
      m_lobStorageHandle = lobStorage.attach(null);
    }
  }

  /**
   * Setup initial cursor state.
   * 
   * @throws QMFDbioException
   */
  protected void init() throws QMFDbioException {
    // Must run before the first next(): until then both cursor flags are false, so isValidRow
    // would report a valid row.
    m_bBeforeFirst = true;
    m_bAfterLast = false;
    m_iCurrentRow = 0;
    m_iReadBytesCount = 0;
    m_iReadRowsCount = 0;
    m_bDatabaseResultSetOpened = true;
  }

  public QMFResultSetMetaData getMetaData() throws QMFDbioException {
    // TODO: meta data some normal time
    return null;
  }

  // ////////////////////////////////////////////////////////////////
  // // JDBC 2.0 compliant methods
  // ////////////////////////////////////////////////////////////////

  public boolean isImplemented(String strFeature) {
    boolean result = false;
    if (QMFResultSet.FEATURE_QMF_RESULT_SET.equals(strFeature)) {
      result = true;
    }
    return result;
  }

  /**
   * Move the cursor to the next row in this ResultSet object.
   * @return <code>true</code> if the new current row is valid, <code>false</code> if there are no more rows.
   * @throws QMFDbioException
   */
 protected abstract boolean onNext() throws QMFDbioException;

  /**
   * Move the cursor to the next row in this ResultSet object, check <code>onNext</code> for details.
   * @see QMFResultSetImpl#onNext()
   * @return <code>true</code> if the new current row is valid, <code>false</code> if there are no more rows.
   * @throws QMFDbioException
   */
  public boolean next() throws QMFDbioException {
    // On failure the row number is kept and the cursor becomes after-last; before-first stays true
    // only while no row has been reached.
    boolean moved = onNext();
    if (moved) {
      m_iCurrentRow++;
    } else {
      m_bAfterLast = true;
    }
    m_bBeforeFirst = (m_iCurrentRow == 0);
    return moved;
  }

  /**
   * Allocates one DataValue per column; LOB storage is created only if a file manager exists and
   * at least one column is a LOB. The loop stops at the first LOB column found.
   */
  protected void prepareDataStorage(QMFResultSetMetaData metaData) {
    int amountColumn = metaData.getColumnCount();
    m_lobStorage = null;
    if (m_fileManager != null) {
      boolean bHasLob = false;
      for (int i = 1; !bHasLob && i <= amountColumn; i++) {
        bHasLob |= metaData.isLOBColumn(i);
      }
      if (bHasLob) {
        m_lobStorage = new LobStorage(m_fileManager);
        m_lobStorageHandle = m_lobStorage.attach(null);
      }
    }
    // Index 0 is left null; column numbers run from 1 to amountColumn.
    m_adValues = new DataValue[amountColumn + 1];
    int maxWidth = 0;
    for (int i = 1; i <= amountColumn; i++) {
      DataTypes type = metaData.getInternalType(i);
      m_adValues[i] = DataValue.getInstance(type, m_lobStorage);
    }
  }

  protected DataValue getStorage(int index) {
    return m_adValues[index];
  }

  /**
   * Fine method to get LOB storage for some special cases.
   * 
   * @return the LOB storage, or null if there is none
   */
  public LobStorage getLobStorage() {
    return m_lobStorage;
  }

  /**
   * Only releases this object's attachment to the LOB storage; the value slots are left as they
   * are.
   */
  public void close() throws QMFDbioException {
    if (m_lobStorage != null) {
      m_lobStorage.detach(m_lobStorageHandle);
    }
  }

  public boolean wasNull() throws QMFDbioException {
    // Reports the column read by the most recent getter. Before any getter has been called, the
    // index is 0, whose slot is null.
    return m_adValues[m_iLastGotColumn].isNull();
    // we should add logic for trimmed strings
  }

  public String getString(int aiColumnIndex) throws QMFDbioException {
    // Order matters: the row check comes before the column check, and the column is recorded only
    // after both pass so that wasNull refers to a column that was actually read.
    checkValidRow();
    checkAllowColumnAccessInternal(aiColumnIndex);
    m_iLastGotColumn = aiColumnIndex;

    try {
      return m_adValues[aiColumnIndex].getString();
    } catch (java.io.UnsupportedEncodingException uee) {
      // The encoding failure becomes the wrapped exception of the new one.
      throw new QMFDbioException(QMFDbioException.unsupportedEncoding, uee);
    }
  }

  public boolean getBoolean(int aiColumnIndex) throws QMFDbioException {
    checkValidRow();
    checkAllowColumnAccessInternal(aiColumnIndex);
    m_iLastGotColumn = aiColumnIndex;

    return m_adValues[aiColumnIndex].getBoolean();
  }

  public byte getByte(int aiColumnIndex) throws QMFDbioException {
    checkValidRow();
    checkAllowColumnAccessInternal(aiColumnIndex);
    m_iLastGotColumn = aiColumnIndex;

    return m_adValues[aiColumnIndex].getByte();
  }

  public short getShort(int aiColumnIndex) throws QMFDbioException {
    checkValidRow();
    checkAllowColumnAccessInternal(aiColumnIndex);
    m_iLastGotColumn = aiColumnIndex;

    return m_adValues[aiColumnIndex].getShort();
  }

  public int getInt(int aiColumnIndex) throws QMFDbioException {
    checkValidRow();
    checkAllowColumnAccessInternal(aiColumnIndex);
    m_iLastGotColumn = aiColumnIndex;

    return m_adValues[aiColumnIndex].getInt();
  }

  public long getLong(int aiColumnIndex) throws QMFDbioException {
    checkValidRow();
    checkAllowColumnAccessInternal(aiColumnIndex);
    m_iLastGotColumn = aiColumnIndex;

    return m_adValues[aiColumnIndex].getLong();
  }

  public float getFloat(int aiColumnIndex) throws QMFDbioException {
    checkValidRow();
    checkAllowColumnAccessInternal(aiColumnIndex);
    m_iLastGotColumn = aiColumnIndex;

    return m_adValues[aiColumnIndex].getFloat();
  }

  public double getDouble(int aiColumnIndex) throws QMFDbioException {
    checkValidRow();
    checkAllowColumnAccessInternal(aiColumnIndex);
    m_iLastGotColumn = aiColumnIndex;

    return m_adValues[aiColumnIndex].getDouble();
  }

  public BigDecimal getBigDecimal(int aiColumnIndex) throws QMFDbioException {
    checkValidRow();
    checkAllowColumnAccessInternal(aiColumnIndex);
    m_iLastGotColumn = aiColumnIndex;

    return m_adValues[aiColumnIndex].getBigDecimal();
  }

  public byte[] getBytes(int aiColumnIndex) throws QMFDbioException {
    checkValidRow();
    checkAllowColumnAccessInternal(aiColumnIndex);
    m_iLastGotColumn = aiColumnIndex;

    try {
      return m_adValues[aiColumnIndex].getBytes();
    } catch (java.io.UnsupportedEncodingException uee) {
      throw new QMFDbioException(QMFDbioException.unsupportedEncoding, uee);
    }
  }

  public Date getDate(int aiColumnIndex) throws QMFDbioException {
    checkValidRow();
    checkAllowColumnAccessInternal(aiColumnIndex);
    m_iLastGotColumn = aiColumnIndex;

    return m_adValues[aiColumnIndex].getDate();
  }

  public Time getTime(int aiColumnIndex) throws QMFDbioException {
    checkValidRow();
    checkAllowColumnAccessInternal(aiColumnIndex);
    m_iLastGotColumn = aiColumnIndex;

    return m_adValues[aiColumnIndex].getTime();
  }

  public Timestamp getTimestamp(int aiColumnIndex) throws QMFDbioException {
    checkValidRow();
    checkAllowColumnAccessInternal(aiColumnIndex);
    m_iLastGotColumn = aiColumnIndex;

    return m_adValues[aiColumnIndex].getTimestamp();
  }

  public InputStream getBinaryStream(int aiColumnIndex) throws QMFDbioException {
    checkValidRow();
    checkAllowColumnAccessInternal(aiColumnIndex);
    m_iLastGotColumn = aiColumnIndex;

    return m_adValues[aiColumnIndex].getBinaryStream();
  }

  public Reader getCharacterStream(int aiColumnIndex) throws QMFDbioException {
    checkValidRow();
    checkAllowColumnAccessInternal(aiColumnIndex);
    m_iLastGotColumn = aiColumnIndex;

    return m_adValues[aiColumnIndex].getCharacterStream();
  }

  /**
   * Gets the value of the current row as a ClobLocator reference. The column
   * number counting starts from 1.
   * 
   * @param aiColumnIndex
   *          - new column number.
   */
  public ClobLocator getClob(int aiColumnIndex) throws QMFDbioException {
    checkValidRow();
    checkAllowColumnAccessInternal(aiColumnIndex);
    m_iLastGotColumn = aiColumnIndex;

    return m_adValues[aiColumnIndex].getClob();
  }

  /**
   * Gets the value of the current row as a BlobLocator reference. The column
   * number counting starts from 1.
   * 
   * @param aiColumnIndex
   *          - new column number.
   */
  public BlobLocator getBlob(int aiColumnIndex) throws QMFDbioException {
    checkValidRow();
    checkAllowColumnAccessInternal(aiColumnIndex);
    m_iLastGotColumn = aiColumnIndex;

    return m_adValues[aiColumnIndex].getBlob();
  }

  public int getRowCount() {
    return m_iReadRowsCount;
  }

  protected void increaseRowCount() {
    m_iReadRowsCount++;
  }

  public int getBytesCount() {
    return m_iReadBytesCount;
  }

  /**
   * No row or column checks are made here, unlike the getters.
   */
  public boolean isNullColValue(int aiColIndex) {
    return m_adValues[aiColIndex].isNull();
  }

  // ////////////////////////////////////////////////////////////////
  // // JDBC 2.0 methods
  // ////////////////////////////////////////////////////////////////

  // //////////////////////
  // // Navigation methods
  // //////////////////////

  /**
   * Check if this ResultSet is on the beforeFirst row i.e isBeforeFirst() ==
   * true. This method may not be implemented with some JDBC drivers.
   * 
   * @return true if ResultSet is on before first row
   * @exception QMFDbioException
   */
  public boolean isBeforeFirst() throws QMFDbioException {
    return m_bBeforeFirst;
  }

  /**
   * Lets subclasses that move the cursor themselves keep the flags in step with isValidRow.
   */
  public void setBeforeFirst(boolean value) {
    m_bBeforeFirst = value;
  }

  public void setAfterLast(boolean value) {
    m_bAfterLast = value;
  }

  /**
   * Check if this ResultSet is beyond the last row i.e isAfterLast() == true.
   * This method may not be implemented with some JDBC drivers.
   * 
   * @return true if ResultSet is beyond last row
   * @exception QMFDbioException
   */
  public boolean isAfterLast() throws QMFDbioException {
    return m_bAfterLast;
  }

  /**
   * Check if this ResultSet is on the first row i.e isFirst() == true. This
   * method may not be implemented with some JDBC drivers.
   * 
   * @return true if ResultSet is on before first row
   * @exception QMFDbioException
   */
  public boolean isFirst() throws QMFDbioException {
    // The base class only moves forward; the positioning and query methods below always throw
    // featureNotSupported unless a subclass overrides them.
    throw new QMFDbioException(QMFDbioException.featureNotSupported);
  }

  /**
   * Check if this ResultSet is on the last row i.e isLast() == true. This
   * method may not be implemented with some JDBC drivers.
   * 
   * @return true if ResultSet is on the last row
   * @exception QMFDbioException
   */
  public boolean isLast() throws QMFDbioException {
    throw new QMFDbioException(QMFDbioException.featureNotSupported);
  }

  /**
   * Position ResultSet on the beforeFirst row i.e isBeforeFirst() == true. This
   * method may not be implemented with some JDBC drivers.
   * 
   * @exception QMFDbioException
   */
  public void beforeFirst() throws QMFDbioException {
    throw new QMFDbioException(QMFDbioException.featureNotSupported);
  }

  /**
   * Position ResultSet on the afterLast row i.e isAfterLast() == true. This
   * method may not be implemented with some JDBC drivers.
   * 
   * @exception QMFDbioException
   */
  public void afterLast() throws QMFDbioException {
    throw new QMFDbioException(QMFDbioException.featureNotSupported);
  }

  /**
   * Position ResultSet on the first row i.e isFirst() == true. This method may
   * not be implemented with some JDBC drivers.
   * 
   * @exception QMFDbioException
   */
  public boolean first() throws QMFDbioException {
    throw new QMFDbioException(QMFDbioException.featureNotSupported);
  }

  /**
   * Position ResultSet on the last row i.e isLast() == true. This method may
   * not be implemented with some JDBC drivers.
   * 
   * @exception QMFDbioException
   */
  public boolean last() throws QMFDbioException {

    throw new QMFDbioException(QMFDbioException.featureNotSupported);
  }

  /**
   * What is the current row number? This method may not be implemented with
   * some JDBC drivers.
   * 
   * @return Current row (the first row is number 1, the second 2, etc). Returns
   *         0 if there is no current row (isBeforeFirst() or isAfterLast() is
   *         true).
   * @exception QMFDbioException
   */
  public int getRow() throws QMFDbioException {
    return m_iCurrentRow;
  }

  protected final void setRow(int newRow) {
    m_iCurrentRow = newRow;
  }

  /**
   * Replaces the whole value array along with the row number; the new array must follow the same
   * layout, with slot 0 unused.
   */
  protected final void setRow(int newRow, DataValue[] values) {
    m_iCurrentRow = newRow;
    m_adValues = values;
  }

  /**
   * Position the ResultSet on a specific row number.
   * 
   * @param aiRow
   *          Row number. < 0. If negative, then from the last row, in the case
   *          of -1 representing the last row, -2, the row before that, etc
   * @exception QMFDbioException
   */
  public boolean absolute(int aiRow) throws QMFDbioException {
    throw new QMFDbioException(QMFDbioException.featureNotSupported);
  }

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

  public boolean relative(int x) throws QMFDbioException {
    throw new QMFDbioException(QMFDbioException.featureNotSupported);
  }

  /**
   * Position the ResultSet on previous row. After first() or absolute(1), the
   * cursor is placed on the fist row, so previous() returns false. If previous
   * returns false, the cursor is placed on the beforeFirst position.
   * 
   * @return true if cursor on valid row, false when before first position.
   * @exception QMFDbioException
   */
  public boolean previous() throws QMFDbioException {
    throw new QMFDbioException(QMFDbioException.featureNotSupported);
  }

  public boolean isValidRow() throws QMFDbioException {
    // A row is readable only between the before-first and after-last positions.
    return ((!m_bAfterLast) && (!m_bBeforeFirst));
  }

  // ///////////////////////////////////////
  // // Miscellaneous JDBC methods
  // ///////////////////////////////////////

  public Object getObject(int aiColumnIndex) throws QMFDbioException {
    checkValidRow();
    checkAllowColumnAccessInternal(aiColumnIndex);
    m_iLastGotColumn = aiColumnIndex;

    return m_adValues[aiColumnIndex].getObject();
  }

  private void checkValidRow() throws QMFDbioException {
    if (!isValidRow()) {
      throw new QMFDbioException(QMFDbioException.invalidRow);
    }
  }

  /**
   * Final wrapper, so every getter goes through the overridable check below.
   */
  protected final void checkAllowColumnAccessInternal(int aiColumnIndex) throws QMFDbioException {
    checkAllowColumnAccess(aiColumnIndex);
  }

  /**
   * Can be overriden in subclasses to forbid access to some columns.
   * 
   * @param aiColumnIndex
   * @throws QMFDbioException
   */
  protected void checkAllowColumnAccess(int aiColumnIndex) throws QMFDbioException {

  }

  /**
   * Obtain the result set type.
   */
  public int getType() throws QMFDbioException {
    // Forward only, matching the navigation methods that reject movement other than next().
    return TYPE_FORWARD_ONLY;
  }

  public boolean isSourceResultSetOpen() {
    // True after init(); nothing in this class sets it back to false.
    return m_bDatabaseResultSetOpened;
  }

  /**
   * Temporary pause reading data in order to allow database driver to process
   * incoming buffers.
   */
  public void pause() {
  }

  public ResultSet getRawResultSet() {
    return null;
  }
}
