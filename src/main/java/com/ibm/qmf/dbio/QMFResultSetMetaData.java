package com.ibm.qmf.dbio;

/**
 * Meta data of QMF result set.
 */
public interface QMFResultSetMetaData {
  /**
   * Nullability values returned by isNullable.
   */
  int columnNoNulls = 0;

  int columnNullable = 1;
  
  int columnNullableUnknown = 2;

  int getColumnCount();

  int isNullable(int column);

  /**
   * The values from this method set the kind of DataValue created for each column in
   * prepareDataStorage.
   */
  DataTypes getInternalType(int column);

  int getScale(int column);

  int getPrecision(int column);
  
  int getColumnDisplaySize(int column);
  
  String getColumnName(int column);

  int getColumnType(int column);

  String getColumnTypeName(int column);

  boolean isVariableWidthColumn(int i);

  /**
   * Used when preparing storage to decide whether LOB storage is needed.
   */
  boolean isLOBColumn(int i);

  /**
   * Map the given ColumnName to a QMFResultSet column index. 
   * @param columnName - the name of the column.
   * 
   * @return column index. The first column has index 1.
   * @exception QMFDbioException if column not found -- QMFDbioException.invalidColumnName.
   */
  public int findColumn(String columnName) throws QMFDbioException;
  
  public String getColumnLabel(int column);

  public int getColumnSize(int column);
  
  public String getCatalogName(int column);

  public String getSchemaName(int column);

  public String getTableName(int column);

}
