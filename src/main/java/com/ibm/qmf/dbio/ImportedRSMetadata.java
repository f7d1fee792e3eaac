package com.ibm.qmf.dbio;

import java.util.Hashtable;

/**
 * Metadata of a result set read from an XML document: the reader fills it column by column
 * between startReading and endReading. Columns are numbered from 1.
 */
class ImportedRSMetadata implements QMFResultSetMetaData
{
    private int m_iColAmount = 0;
    /**
     * Before startReading every array holds only slot 0, so any column from 1 up is out of range.
     */
    private String[] m_arrNames = new String[1];
    private String[] m_arrLabels = new String[1];
    private DataTypes[] m_arrInternalTypes = new DataTypes[1];
    private int[] m_arrTypes = new int[1];
    private String[] m_arrTypeNames = new String[1];
    private int[] m_arrNullable = new int[1];
    private int[] m_arrSizes = new int[1];
    private int[] m_arrDisplaySizes = new int[1];
    private int[] m_arrScales = new int[1];
    private int[] m_arrPrecisions = new int[1];
    private Hashtable m_hshNamesToNumbers = new Hashtable();

    /**
     * Drops the previous description and makes room for the given number of columns.
     */
    void startReading(int iColumnCount)
    {
        m_iColAmount = iColumnCount;
        // Each array is one slot larger because columns are 1-based; with 3 columns every array
        // has 4 slots and slot 0 stays unused.
        m_arrNames = new String[iColumnCount + 1];
        m_arrLabels = new String[iColumnCount + 1];
        m_arrInternalTypes = new DataTypes[iColumnCount + 1];
        m_arrTypes = new int[iColumnCount + 1];
        m_arrTypeNames = new String[iColumnCount + 1];
        m_arrNullable = new int[iColumnCount + 1];
        m_arrSizes = new int[iColumnCount + 1];
        m_arrDisplaySizes = new int[iColumnCount + 1];
        m_arrScales = new int[iColumnCount + 1];
        m_arrPrecisions = new int[iColumnCount + 1];
        for (int i = 1; i <= iColumnCount; i++)
        {
            // Nullability starts as unknown; the other int arrays start at 0 and the string arrays
            // at null until the setters fill them.
            m_arrNullable[i] = columnNullableUnknown;
        }
        // With the map cleared, findColumn rejects every name until endReading rebuilds it.
        m_hshNamesToNumbers.clear();
    }

    /**
     * Completes the description: labels default to names, names map to column numbers
     * (the first column of a name wins).
     */
    void endReading()
    {
        m_hshNamesToNumbers.clear();
        // Walking from the last column down lets a lower column overwrite a later one with the
        // same name, so the first column of a repeated name wins.
        for (int i = m_iColAmount; i >= 1; i--)
        {
            // Only a missing label is replaced; an empty label is kept as it is.
            if (m_arrLabels[i] == null)
                m_arrLabels[i] = m_arrNames[i];
            if (m_arrNames[i] != null)
                m_hshNamesToNumbers.put(m_arrNames[i], new Integer(i));
        }
    }

    void setColumnName(int iColumn, String strName)
    {
        m_arrNames[iColumn] = strName;
    }

    void setColumnLabel(int iColumn, String strLabel)
    {
        m_arrLabels[iColumn] = strLabel;
    }

    void setInternalType(int iColumn, DataTypes type)
    {
        m_arrInternalTypes[iColumn] = type;
    }

    void setColumnType(int iColumn, int iSqlType)
    {
        m_arrTypes[iColumn] = iSqlType;
    }

    void setColumnTypeName(int iColumn, String strTypeName)
    {
        m_arrTypeNames[iColumn] = strTypeName;
    }

    void setNullable(int iColumn, int iNullable)
    {
        m_arrNullable[iColumn] = iNullable;
    }

    void setColumnSize(int iColumn, int iSize)
    {
        m_arrSizes[iColumn] = iSize;
    }

    void setColumnDisplaySize(int iColumn, int iSize)
    {
        m_arrDisplaySizes[iColumn] = iSize;
    }

    void setScale(int iColumn, int iScale)
    {
        m_arrScales[iColumn] = iScale;
    }

    void setPrecision(int iColumn, int iPrecision)
    {
        m_arrPrecisions[iColumn] = iPrecision;
    }

    public int getColumnCount()
    {
        return m_iColAmount;
    }

    public int isNullable(int iColumn)
    {
        return m_arrNullable[iColumn];
    }

    public DataTypes getInternalType(int iColumn)
    {
        return m_arrInternalTypes[iColumn];
    }

    public int getScale(int iColumn)
    {
        return m_arrScales[iColumn];
    }

    public int getPrecision(int iColumn)
    {
        return m_arrPrecisions[iColumn];
    }

    public int getColumnDisplaySize(int iColumn)
    {
        return m_arrDisplaySizes[iColumn];
    }

    public String getColumnName(int iColumn)
    {
        return m_arrNames[iColumn];
    }

    public int getColumnType(int iColumn)
    {
        return m_arrTypes[iColumn];
    }

    public String getColumnTypeName(int iColumn)
    {
        return m_arrTypeNames[iColumn];
    }

    public boolean isVariableWidthColumn(int iColumn)
    {
        DataTypes type = m_arrInternalTypes[iColumn];
        return type != null && type.isVariableWidthType();
    }

    public boolean isLOBColumn(int iColumn)
    {
        DataTypes type = m_arrInternalTypes[iColumn];
        return type != null && type.isLob();
    }

    public int findColumn(String strColumnName) throws QMFDbioException
    {
        // The match is exact and case-sensitive against the names recorded by endReading.
        Integer colIndex = (Integer)m_hshNamesToNumbers.get(strColumnName);
        if (colIndex == null)
            throw new QMFDbioException(QMFDbioException.invalidColumnName, strColumnName);
        return colIndex.intValue();
    }

    public String getColumnLabel(int iColumn)
    {
        return m_arrLabels[iColumn];
    }

    public int getColumnSize(int iColumn)
    {
        return m_arrSizes[iColumn];
    }

    /**
     * Imported data carries no catalog, schema or table, so these three always return an empty
     * string.
     */
    public String getCatalogName(int iColumn)
    {
        return ""; //$NON-NLS-1$
    }

    public String getSchemaName(int iColumn)
    {
        return ""; //$NON-NLS-1$
    }

    public String getTableName(int iColumn)
    {
        return ""; //$NON-NLS-1$
    }
}
