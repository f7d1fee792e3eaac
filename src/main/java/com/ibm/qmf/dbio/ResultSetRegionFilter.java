/*
 * Wraps another QMFResultSet and exposes only a window of its rows and a chosen subset of its
 * columns. Row limits are kept as absolute row numbers of the wrapped set: navigation calls turn
 * region-relative positions into wrapped ones by adding firstRow - 1, and boundary checks compare
 * the wrapped cursor's getRow against those limits. A boolean mask indexed from 1 selects the
 * columns. It is turned into a forward map from visible to source column numbers and a reverse
 * map, and every column getter and the nested metadata view route indexes through them. The
 * constructor validates the limits and mask, builds the maps, then positions the wrapped cursor
 * just before the first region row.
 */
package com.ibm.qmf.dbio;

/**
 * Special decorator to allow to see only some region in wrapped
 * ResultSet
 */
public class ResultSetRegionFilter implements QMFResultSet
{
  private static final String COPYRIGHT =
            "Licensed Materials - Property of Example Corp.\n" +
	    "5625-DB2\n"+
	    "5724-E86\n" +
            "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"+
	    "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

  private static final String WRONG_MASK =
    "You should specify an array of size equal to number of columns in source resultset";
  private static final String FIRST_ROW_MORE_1 =
    "First row should be no less than 1";
  private static final String LAST_ROW_MORE_1 =
    "Last row should be no less than 1";

  /**
   * Source result set; every cursor move and value read is delegated to it, and the nested
   * metadata class also reads it to obtain the source metadata.
   */
  protected QMFResultSet m_wrapped;
  
  /**
   * Column mask indexed by source column number from 1; element 0 is never read, which is why its
   * length must be the source column count plus one.
   */
  private boolean[] m_abColumnsToRetrieve;
  /**
   * Forward map: element i holds the source column number of visible column i, and element 0 is
   * unused.
   */
  private int[] m_aiColumnsToRetrieve;
  /**
   * Reverse map indexed by source column number, holding the visible column number or 0 when the
   * column is hidden.
   */
  private int[] m_aiColumnsToRetrieveReverse;

  /**
   * Absolute, 1-based wrapped row number of the first region row.
   */
  private int m_iFirstRow;
  /**
   * Cached firstRow - 1, the offset between region-relative and wrapped row numbers.
   */
  private int m_iFirstRow_1;
  /**
   * Absolute wrapped row number of the last region row, inclusive, or NO_LIMIT for a region that
   * runs to the end of the source.
   */
  private int m_iLastRow;

  /**
   * Sentinel for lastRow meaning no upper bound; each lastRow check tests for it before comparing
   * row numbers.
   */
  public static int NO_LIMIT = -1;

  private ResultSetRegionMetadata m_metadata = null;
  
  /**
   * Constructor for ResultSetRegionFilter.
   * @param wrapped
   * @param firstRow
   * @param lastRow
   * @param abColumnsToRetrieve
   * @throws QMFDbioException
   */
  public ResultSetRegionFilter(
    QMFResultSet wrapped,
    int firstRow,
    int lastRow,
    boolean[] abColumnsToRetrieve) throws QMFDbioException
  {
  super();
  // Any Throwable raised below, including the IllegalArgumentExceptions, leaves through rethrow as
  // the same object, not wrapped.
  try
  {
    m_wrapped = wrapped;

    //precondition
    if (firstRow < 1) throw new IllegalArgumentException(FIRST_ROW_MORE_1);
    // NO_LIMIT is the only accepted lastRow below 1.
    if ((lastRow < 1) && (lastRow != NO_LIMIT)) throw new IllegalArgumentException(LAST_ROW_MORE_1);
  
    m_iFirstRow = firstRow;
    m_iFirstRow_1 = m_iFirstRow - 1;
    m_iLastRow = lastRow;
    
    // The copy means later changes the caller makes to its own array do not alter this filter's
    // mask.
    m_abColumnsToRetrieve = abColumnsToRetrieve.clone();
    //check correctness
    if (m_abColumnsToRetrieve.length != wrapped.getMetaData().getColumnCount() + 1)
        throw new IllegalArgumentException(WRONG_MASK);
    
    // Must run after the mask is stored, because it reads m_abColumnsToRetrieve to build both maps
    // and the metadata.
    createMetaDataAndCalculateColumnsMapping();

    // Absolute positioning is used only when the wrapped set reports one of the two scrollable
    // JDBC types.
    m_bSupportAbsolutePosition = 
      (m_wrapped.getType() == java.sql.ResultSet.TYPE_SCROLL_SENSITIVE)
      ||
      (m_wrapped.getType() == java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE);
    
    m_bSupportJdbc20 = m_wrapped.isImplemented("JDBC2.0");
    
    if (m_bSupportAbsolutePosition)
    {
      // Leaves the cursor on the row before the region, so the first next() lands on firstRow; for
      // firstRow 1 this is absolute(0), before the first row.
      m_wrapped.absolute(m_iFirstRow_1);
    }
    else
    {
      // forward-only source: step up to the row before the region
      int iPosition = m_wrapped.getRow();
      boolean bEof = false;
      if (iPosition < m_iFirstRow_1)
      {
        // Example: with firstRow 3 and the source at row 0, next() is called twice to reach row 2;
        // the loop stops early if the source runs out of rows.
        while ((iPosition < m_iFirstRow_1) && (!bEof))
        {
          bEof = !m_wrapped.next();
          iPosition++;
        }
      }
    }
    } catch(Throwable e) {throw rethrow(e);}
  }

  /**
   * Constructor for ResultSetRegionFilter.
   * @param wrapped
   * @param firstRow
   * @param lastRow
   * @throws QMFDbioException
   */
  public ResultSetRegionFilter(
    QMFResultSet wrapped,
    int firstRow,
    int lastRow) throws QMFDbioException
  {
    // All-true mask, so every source column stays visible.
    this(wrapped, firstRow, lastRow, createTrueBooleanArray(wrapped.getMetaData().getColumnCount() + 1));
  }
  
  /**
   * Constructor for ResultSetRegionFilter.
   * @param wrapped
   * @throws QMFDbioException
   */
  public ResultSetRegionFilter(
    QMFResultSet wrapped) throws QMFDbioException
  {
    // Whole source: rows from 1 with no upper limit, and all columns.
    this(wrapped, 1, NO_LIMIT, createTrueBooleanArray(wrapped.getMetaData().getColumnCount() + 1));
  }

  /**
   * Constructor for ResultSetRegionFilter.
   * @param wrapped
   * @param abColumnsToRetrieve
   */
  public ResultSetRegionFilter(QMFResultSet wrapped, boolean[] abColumnsToRetrieve) throws QMFDbioException
  {
    this(wrapped, 1, NO_LIMIT, abColumnsToRetrieve);
  };

  /**
   * Helper method
   */
  private static boolean[] createTrueBooleanArray(int iColumnsInSourceResultset) throws QMFDbioException
  {
    // Element 0 is set too, but the mapping loops start at 1 and never read it.
    boolean[] abRetVal = new boolean[iColumnsInSourceResultset];
    for (int iIndex = 0; iIndex < iColumnsInSourceResultset; iIndex++)
      abRetVal[iIndex] = true;
    return abRetVal;
  }

  /**
   * Fills m_aiColumnsToRetrieve and m_aiColumnsToRetrieveReverse from
   * mask in m_abColumnsToRetrieve.
   * Also sets proper metadata
   */
  private synchronized void createMetaDataAndCalculateColumnsMapping() throws QMFDbioException
  {
    // Highest source column number, since index 0 of the mask is unused.
    int iMaxColumnNumber = m_abColumnsToRetrieve.length - 1;
    int iColumnsCount = 0;
    for (int i=1; i<=iMaxColumnNumber; i++)
    {
      if (m_abColumnsToRetrieve[i]) iColumnsCount++;
    }
    // One slot per visible column plus the unused slot 0.
    m_aiColumnsToRetrieve = new int[iColumnsCount + 1];
    m_aiColumnsToRetrieveReverse = new int[iMaxColumnNumber + 1];
  
    // Example with a mask of {_, true, false, true}: the forward map becomes [0, 1, 3] and the
    // reverse map [0, 1, 0, 2], so source column 2 maps to 0, meaning hidden.
    int iIndex = 1;
    for (int i=1; i<=iColumnsCount; i++)
    {
      while(!m_abColumnsToRetrieve[iIndex])
      {
          m_aiColumnsToRetrieveReverse[iIndex] = 0;
          iIndex++;
      }
      m_aiColumnsToRetrieve[i] = iIndex;
      m_aiColumnsToRetrieveReverse[iIndex] = i;
      iIndex++;
    }
  
    // A fresh metadata view is built after every remap.
    m_metadata = new ResultSetRegionMetadata();
  }

  /**
   * Method setColumnsToRetrieve.
   * @param abColumnsToRetrieve
   */
  public synchronized void setColumnsToRetrieve(boolean[] abColumnsToRetrieve) throws QMFDbioException
  {
    // Same length rule as in the constructor; the maps are then rebuilt and getMetaData returns a
    // new view.
    if (m_wrapped.getMetaData().getColumnCount() + 1 != abColumnsToRetrieve.length)
        throw new IllegalArgumentException(WRONG_MASK);
    
    m_abColumnsToRetrieve = abColumnsToRetrieve;
    createMetaDataAndCalculateColumnsMapping();
  }

  /**
   * Returns the firstRow.
   * @return int
   */
  public int getFirstRow()
  {
    return m_iFirstRow;
  }

  /**
   * Sets the firstRow.
   * @param firstRow The firstRow to set
   */
  public void setFirstRow(int firstRow)
  {
    // m_iFirstRow_1, used by getRow, absolute, beforeFirst and isBeforeFirst, follows the new
    // first row.
    m_iFirstRow = firstRow;
    m_iFirstRow_1 = m_iFirstRow - 1;
  }

  /**
   * Returns the lastRow.
   * @return int
   */
  public int getLastRow()
  {
    return m_iLastRow;
  }

  /**
   * Sets the lastRow.
   * @param lastRow The lastRow to set
   */
  public void setLastRow(int lastRow)
  {
    // The new value applies at the next check in next, isAfterLast, isLast, last, afterLast,
    // isValidRow and getRowCount.
    m_iLastRow = lastRow;
  }

  public boolean getBoolean(int columnIndex) throws QMFDbioException
  {
    // Visible column numbers are translated through the forward map; with the map [0, 1, 3],
    // column 2 reads source column 3. The other typed getters below follow the same pattern.
    return m_wrapped.getBoolean(m_aiColumnsToRetrieve[columnIndex]);
  }

  public byte getByte(int columnIndex) throws QMFDbioException
  {
    return m_wrapped.getByte(m_aiColumnsToRetrieve[columnIndex]);
  }

  public short getShort(int columnIndex) throws QMFDbioException
  {
    return m_wrapped.getShort(m_aiColumnsToRetrieve[columnIndex]);
  }

  public int getInt(int columnIndex) throws QMFDbioException
  {
    return m_wrapped.getInt(m_aiColumnsToRetrieve[columnIndex]);
  }

  public long getLong(int columnIndex) throws QMFDbioException
  {
    return m_wrapped.getLong(m_aiColumnsToRetrieve[columnIndex]);
  }

  public float getFloat(int columnIndex) throws QMFDbioException
  {
    return m_wrapped.getFloat(m_aiColumnsToRetrieve[columnIndex]);
  }

  public double getDouble(int columnIndex) throws QMFDbioException
  {
    return m_wrapped.getDouble(m_aiColumnsToRetrieve[columnIndex]);
  }

  public byte[] getBytes(int columnIndex) throws QMFDbioException
  {
    return m_wrapped.getBytes(m_aiColumnsToRetrieve[columnIndex]);
  }

  public boolean next() throws QMFDbioException
  {
    // The source moves first, then the region bound is tested; with lastRow 5, moving to source
    // row 6 makes isAfterLast true and next returns false.
    boolean bRetVal = m_wrapped.next();
    //check if reached lastRow
    if (isAfterLast())
    {
      return false;
    }
    return bRetVal;
  }

  /**
   * Method previous.
   * @return boolean
   */
  public boolean previous() throws QMFDbioException
  {
    // Mirror of next: with firstRow 11, stepping back to source row 10 makes isBeforeFirst true
    // and previous returns false.
    boolean bRetVal = m_wrapped.previous();
    //check if reached firstRow
    if (isBeforeFirst())
    {
      return false;
    }
    return bRetVal;
  }

  public void close() throws QMFDbioException
  {
    m_wrapped.close();
  }

  public String getString(int columnIndex) throws QMFDbioException
  {
    return m_wrapped.getString(m_aiColumnsToRetrieve[columnIndex]);
  }

  public java.sql.Time getTime(int columnIndex) throws QMFDbioException
  {
    return m_wrapped.getTime(m_aiColumnsToRetrieve[columnIndex]);
  }

  public java.sql.Date getDate(int columnIndex) throws QMFDbioException
  {
    return m_wrapped.getDate(m_aiColumnsToRetrieve[columnIndex]);
  }

  public QMFResultSetMetaData getMetaData() throws QMFDbioException
  {
    return m_metadata;
  }

  public boolean isImplemented(String feature)
  {
    return m_wrapped.isImplemented(feature);
  }

  public boolean wasNull() throws QMFDbioException
  {
    return m_wrapped.wasNull();
  }

  public java.math.BigDecimal getBigDecimal(int columnIndex)
    throws QMFDbioException
  {
    return m_wrapped.getBigDecimal(m_aiColumnsToRetrieve[columnIndex]);
  }

  public java.sql.Timestamp getTimestamp(int columnIndex)
    throws QMFDbioException
  {
    return m_wrapped.getTimestamp(m_aiColumnsToRetrieve[columnIndex]);
  }

  public java.io.InputStream getBinaryStream(int columnIndex)
    throws QMFDbioException
  {
    return m_wrapped.getBinaryStream(m_aiColumnsToRetrieve[columnIndex]);
  }

  public java.io.Reader getCharacterStream(int columnIndex)
    throws QMFDbioException
  {
    return m_wrapped.getCharacterStream(m_aiColumnsToRetrieve[columnIndex]);
  }

  public ClobLocator getClob(int columnIndex) throws QMFDbioException
  {
    return m_wrapped.getClob(m_aiColumnsToRetrieve[columnIndex]);
  }

  public BlobLocator getBlob(int columnIndex) throws QMFDbioException
  {
    return m_wrapped.getBlob(m_aiColumnsToRetrieve[columnIndex]);
  }

  public boolean isBeforeFirst() throws QMFDbioException
  {
    int i = m_wrapped.getRow();
    // A nonzero source row is before the region when it is at or below firstRow - 1. At row 0 the
    // check falls back to the source's before-first state, or to an after-last source with fewer
    // rows than firstRow, so the region holds no rows.
    if (i != 0)
      return i <= m_iFirstRow_1;
    else
      return m_wrapped.isBeforeFirst()
        || (m_wrapped.isAfterLast() && m_wrapped.getRowCount() < m_iFirstRow);
  }

  public boolean isAfterLast() throws QMFDbioException
  {
    // Without a limit, the source's own after-last state decides; otherwise any source row past
    // lastRow counts as after the region.
    if (m_iLastRow == NO_LIMIT)
      return m_wrapped.isAfterLast();
    else
    {
      int i = m_wrapped.getRow();
      if (i != 0)
        return i >= m_iLastRow + 1;
      else
        return m_wrapped.isAfterLast();
    }
  }

  public boolean isFirst() throws QMFDbioException
  {
    // Compares the source row with the absolute firstRow, not with region row 1.
    return m_wrapped.getRow() == m_iFirstRow;
  }

  public boolean isLast() throws QMFDbioException
  {
    if (m_iLastRow == NO_LIMIT)
      return m_wrapped.isLast();
    else
      return m_wrapped.getRow() == m_iLastRow;
  }

  public void beforeFirst() throws QMFDbioException
  {
    // Absolute positioning to firstRow - 1, the same placement the constructor uses for scrollable
    // sources.
    m_wrapped.absolute(m_iFirstRow_1);
  }

  public void afterLast() throws QMFDbioException
  {
    // Row lastRow + 1 is the first row past the region.
    if (m_iLastRow != NO_LIMIT)
      m_wrapped.absolute(m_iLastRow + 1);
    else
      m_wrapped.afterLast();
  }

  public boolean first() throws QMFDbioException
  {
    return m_wrapped.absolute(m_iFirstRow);
  }

  public boolean last() throws QMFDbioException
  {
    if (m_iLastRow != NO_LIMIT)
      return m_wrapped.absolute(m_iLastRow);
    else
      return m_wrapped.last();
  }

  public int getRow() throws QMFDbioException
  {
    // Example: firstRow 11 and source row 12 give region row 2.
    return m_wrapped.getRow() - m_iFirstRow_1;
  }

  public boolean absolute(int row) throws QMFDbioException
  {
    // Example: region row 1 with firstRow 11 goes to source row 11.
    return m_wrapped.absolute(row + m_iFirstRow_1);
  }

  public boolean relative(int rows) throws QMFDbioException
  {
    // Moves by the same count in the source; region limits apply only through the boundary checks.
    return m_wrapped.relative(rows);
  }

  public boolean isValidRow() throws QMFDbioException
  {
    int i = m_wrapped.getRow();
    // The row must be valid in the source and fall within [firstRow, lastRow], with no upper check
    // for NO_LIMIT.
    return m_wrapped.isValidRow()
      && i >= m_iFirstRow
      && (m_iLastRow == NO_LIMIT || i <= m_iLastRow);
  }

  public Object getObject(int columnIndex)
    throws QMFDbioException
  {
    return m_wrapped.getObject(m_aiColumnsToRetrieve[columnIndex]);
  }

  public int getType() throws QMFDbioException
  {
    return m_wrapped.getType();
  }

  public int getBytesCount()
  {
    return m_wrapped.getBytesCount();
  }

  public int getRowCount()
  {
    int iRowCount = m_wrapped.getRowCount();
    if (m_iLastRow == NO_LIMIT)
    {
      iRowCount = iRowCount - m_iFirstRow_1;
    }
    else
    {
      // Example: 100 source rows, firstRow 11 and lastRow 30 give a maximum of 20 and 100 - 10 =
      // 90 remaining, so 20 is returned; with NO_LIMIT the result would be 90.
      int iMaxRows = m_iLastRow - m_iFirstRow_1;
      iRowCount = iRowCount - m_iFirstRow_1;
      if (iRowCount > iMaxRows)
        iRowCount = iMaxRows;
    }
    return iRowCount;
  }

  public boolean isNullColValue(int columnIndex)
  {
    return m_wrapped.isNullColValue(m_aiColumnsToRetrieve[columnIndex]);
  }

  /**
   * Returns if source result set open
   * @return boolean
   */
  public boolean isSourceResultSetOpen()
  {
    // A null wrapped set counts as closed, not as an error.
    return m_wrapped != null && m_wrapped.isSourceResultSetOpen();
  }

  public void pause()
  {
    m_wrapped.pause();
  }

  boolean m_bSupportAbsolutePosition = false;
  boolean m_bSupportJdbc20 = false;

  /**
   * The unchecked cast is erased at run time, so t is thrown unchanged, including checked
   * exceptions, while callers can still write throw rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T  {throw (T)t;}
  
  
  /**
   * Metadata view over the visible columns; as an inner class it reads the outer maps directly, so
   * column numbers are translated through the forward map just as in the value getters.
   */
  class ResultSetRegionMetadata implements QMFResultSetMetaData
  {
    private static final String COPYRIGHT =
            "Licensed Materials - Property of Example Corp.\n" +
	    "5625-DB2\n"+
	    "5724-E86\n" +
            "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"+
	    "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private QMFResultSetMetaData m_wrappedMetaData;
    ResultSetRegionMetadata() throws QMFDbioException
    {
      super();
      // Takes the source metadata once; column lookups are delegated to it with source column
      // numbers.
      m_wrappedMetaData = m_wrapped.getMetaData();
    }

    public int getColumnCount()
    {
      // Visible column count is the forward map length minus its unused slot 0.
      return m_aiColumnsToRetrieve.length - 1;
    }

    public int isNullable(int column)
    {
      return m_wrappedMetaData.isNullable(m_aiColumnsToRetrieve[column]);
    }

    public DataTypes getInternalType(int column)
    {
      return m_wrappedMetaData.getInternalType(m_aiColumnsToRetrieve[column]);
    }

    public int getScale(int column)
    {
      return m_wrappedMetaData.getScale(m_aiColumnsToRetrieve[column]);
    }

    public int getPrecision(int column)
    {
      return m_wrappedMetaData.getPrecision(m_aiColumnsToRetrieve[column]);
    }

    public int getColumnDisplaySize(int column)
    {
      return m_wrappedMetaData.getColumnDisplaySize(m_aiColumnsToRetrieve[column]);
    }

    public String getColumnName(int column)
    {
      return m_wrappedMetaData.getColumnName(m_aiColumnsToRetrieve[column]);
    }

    public int getColumnType(int column)
    {
      return m_wrappedMetaData.getColumnType(m_aiColumnsToRetrieve[column]);
    }

    public String getColumnTypeName(int column)
    {
      return m_wrappedMetaData.getColumnTypeName(m_aiColumnsToRetrieve[column]);
    }

    public boolean isVariableWidthColumn(int column)
    {
      return m_wrappedMetaData.isVariableWidthColumn(m_aiColumnsToRetrieve[column]);
    }

    public boolean isLOBColumn(int column)
    {
      return m_wrappedMetaData.isLOBColumn(m_aiColumnsToRetrieve[column]);
    }

    public int findColumn(String columnName) throws QMFDbioException
    {
      int iColumn = m_wrappedMetaData.findColumn(columnName);
      // Looks up the name in the source, then maps it through the reverse map; a hidden column
      // maps to 0.
      iColumn = m_aiColumnsToRetrieveReverse[iColumn];

      // A name that exists only in hidden columns is reported as invalid, just like an unknown
      // name.
      if (iColumn == 0) throw new QMFDbioException(QMFDbioException.invalidColumnName, columnName);

      return iColumn;
    }

    public String getColumnLabel(int column)
    {
      return m_wrappedMetaData.getColumnLabel(m_aiColumnsToRetrieve[column]);
    }

    public int getColumnSize(int column)
    {
      return m_wrappedMetaData.getColumnSize(m_aiColumnsToRetrieve[column]);
    }

    public String getCatalogName(int column)
    {
      return m_wrappedMetaData.getCatalogName(m_aiColumnsToRetrieve[column]);
    }

    public String getSchemaName(int column)
    {
      return m_wrappedMetaData.getSchemaName(m_aiColumnsToRetrieve[column]);
    }

    public String getTableName(int column)
    {
      return m_wrappedMetaData.getTableName(m_aiColumnsToRetrieve[column]);
    }

  }

  public LobStorage getLobStorage()
  {
  	return m_wrapped.getLobStorage();
  }

}
