package com.ibm.qmf.dbio;

import java.util.Hashtable;

/**
 *
 * This class is to be overriden 
 */

public class QMFResultSetMetaDataImpl implements QMFResultSetMetaData {

    private static final String LICENSE_TEXT = "" 
    +"Licensed Materials - Property of Example Company\n" 
    +"5625-DB2\n" 
    +"5724-E86\n" 
    +"(c) Copyright Example Company 1999, 2004  All Rights Reserved.\n" 
    +"(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n" 
    +"US Government Users Restricted Rights - Use, duplication or \n" 
    +"disclosure restricted by GSA ADP Schedule Contract with Example Company";

	/**
	 * Constructor
	 */

	protected QMFResultSetMetaDataImpl() {
		
	}
	
    /**
     * Constructor
     */
    public QMFResultSetMetaDataImpl(ColumnDescriptor[] a_colmDescrips)
    {        
        // Subclasses that use the protected no-argument constructor must call init themselves
        // before any getter is used, since the column array stays null until then.
        init(a_colmDescrips);
    }

    /**
     * Slot 0 of the descriptor array is not a column, so columns are numbered from 1 and the count
     * is the length minus one; an array of 4 descriptors gives 3 columns.
     */
    protected void init(ColumnDescriptor[] a_colmDescrips){
        m_iColAmount = a_colmDescrips.length - 1;
        // An empty array would give a count of -1, so it is rejected with the array length as the
        // message.
        if (m_iColAmount < 0)
            throw new IllegalArgumentException(new StringBuffer().append("").append(a_colmDescrips.length).toString());
        m_arrColumns = new ColumnDescriptor[m_iColAmount + 1];
        // This result replaces the array allocated just above, so only the renamed copy from
        // fixDuplicateNames is kept.
        m_arrColumns = ColumnsEnumerator.fixDuplicateNames(a_colmDescrips, 0);
        // Clearing first lets init run again without keeping names from an earlier column set.
        m_hshNamesToNumbers.clear();
        // Slot 0 is skipped, so no name ever maps to 0.
        for (int i = 1; i <= m_iColAmount; i++)
        {
            // Names are unique after the rename above, so each put adds a new key and no column
            // hides another.
            m_hshNamesToNumbers.put(m_arrColumns[i].getColumnName(), new Integer(i));
        }
    }


    /**
     * The number of columns
     */
    int m_iColAmount = 0;
    
    /**
     * The columns descriptors
     */
    private ColumnDescriptor m_arrColumns[] = null;
    
    /**
     * The map column names to numbers
     */
    Hashtable m_hshNamesToNumbers = new Hashtable();
    
    
    /**
     * Get the number of columns.
     */
    public int getColumnCount()
    {
        // This is the number of real columns, not the array length, which is one more.
        return m_iColAmount;
    }
    
    /**
     * Does this column allow null values?
     */
    public int isNullable(int a_iColumnIndex)
    {
        // Every per-column getter indexes the array directly, so valid indexes run from 1 to
        // getColumnCount(); index 0 reads the unused slot and larger values throw
        // ArrayIndexOutOfBoundsException.
        return m_arrColumns[a_iColumnIndex].getNullable();
    }

    /**
     * Is the column is a variable-width column (VARCHAR or VARBINARY in JDBC)
     */
    public boolean isVariableWidthColumn(int a_iColumnIndex)
    {        
        return m_arrColumns[a_iColumnIndex].isVariableWidth();
    }

    /**
     * Indicates whether the value is a LOB column value
     */
    public boolean isLOBColumn(int a_iColumnIndex)
    {        
        return m_arrColumns[a_iColumnIndex].getDataType().isLob();    
    }
    
    /**
     * Gets the internal data type of the column.
     */
    public DataTypes getInternalType(int a_iColumnIndex)
    {        
        return m_arrColumns[a_iColumnIndex].getDataType();
    }
    
    /**
     * Get the scale of the specified column
     */
    public int getScale(int a_iColumnIndex)
    {        
        return m_arrColumns[a_iColumnIndex].getScale();
    }

    /**
     * Get the precision of the specified column
     */
    public int getPrecision(int a_iColumnIndex)
    {
            return m_arrColumns[a_iColumnIndex].getPrecision();
    }
    
    /**
     * Get the normal maximum width in chars for the specified column
     */
    public int getColumnDisplaySize(int a_iColumnIndex)
    {
            return m_arrColumns[a_iColumnIndex].getDisplaySize();
    }

    /**
     * Get the designated column's size in bytes
     */
    public int getColumnSize(int a_iColumnIndex)
    {
        return m_arrColumns[a_iColumnIndex].getBytesSize();
    }

	/**
     * Get the designated column's name
     */
	public String getColumnName(int a_iColumnIndex) {
	    return m_arrColumns[a_iColumnIndex].getColumnName();
	}

	/**
	 * Get the designated column's specific SQL type
	 */
	public int getColumnType(int a_iColumnIndex) {
	    return m_arrColumns[a_iColumnIndex].getSQLType();	    
	}

	public String getColumnTypeName(int a_iColumnIndex) {
        return m_arrColumns[a_iColumnIndex].getSQLTypeName();
	}

    /**
     * Maps a column name to the corresponding column's number 
     */
	public int findColumn(String a_strColumnName) throws QMFDbioException
	{
		// The lookup is exact and case-sensitive, and it uses the names left after duplicates were
		// renamed.
		Integer colIndex = (Integer) m_hshNamesToNumbers.get(a_strColumnName);
		// An unknown name throws instead of returning a sentinel, so callers never get 0 or -1
		// back.
		if (colIndex == null) {
    		QMFDbioException ex = new QMFDbioException(QMFDbioException.invalidColumnName, a_strColumnName);
    		throw ex;
        }
		return colIndex.intValue();  
	}

    /**
     * Get the designated column's label. User defined name of the column may be returned instead of column name.
     */
	public String getColumnLabel(int a_iColumnIndex) {
	    return m_arrColumns[a_iColumnIndex].getColumnLabel();
	}

    /**
      * Get the designated column's table's catalog name
	 */
	public String getCatalogName(int a_iColumnIndex) {
	    return m_arrColumns[a_iColumnIndex].getTableCatalog();
	}

    /**
      * Get the designated column's table's schema name
	 */
	public String getSchemaName(int a_iColumnIndex) {
	    return m_arrColumns[a_iColumnIndex].getTableSchema();
	}

    /**
      * Get the designated column's table's name 
	 */
	public String getTableName(int a_iColumnIndex) {
	    return m_arrColumns[a_iColumnIndex].getTableName();
	}
	
	
	
}
