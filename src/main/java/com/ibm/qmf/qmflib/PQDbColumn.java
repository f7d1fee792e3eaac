package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.DataTypes;

/**
 * <p>
 * Data about a column in the database.
 * </p>
 */
 
public class PQDbColumn implements Cloneable
{
	/**
	 * <p>
	 * Creates column reference descriptor for column in the database.
	 * </p>
	 *
	 * @param strColName - name of this column.
	 * @param strQMFTypeName - type name of column in QMF format.
	 * @param dataType - column data type descriptor.
	 * @param table - parent database table object.
	 */
	public PQDbColumn(String strColName, String strQMFTypeName, DataTypes dataType, PQTable table)
	{
		m_strColName	= strColName;
		// The QMF type name is stored in upper case, so a null type name fails here with an
		// exception.
		m_strQMFTypeName	= strQMFTypeName.toUpperCase();
		m_Table = table;
		// Table name, schema and alias are copied when the column is created, so later changes to
		// the table do not show up in these getters.
		m_strTabName    = table.getName();
		m_strTabSchema 	= table.getSchema();
		m_strTabAlias	= table.getAlias();
		m_dataType		= dataType;
	}

	/**
	 * <p>
	 * Creates column data with empty name and type of CHAR data type.
	 * </p>
	 *
	 */
	PQDbColumn(PQTable table)
	{
		// Package constructor for an empty placeholder column with CHAR type; the table must still
		// be non-null.
		this("", "", DataTypes.CHAR, table);
	}

	/**
	 * <p>
	 * Creates unrelated copy. Any changes from the cloned copy
	 * will not be propagated back to the original copy.
	 * </p>
	 */
	public Object clone()
	{
		Object objClone;
		try {
			// The copy is shallow: it shares the same PQTable and DataTypes objects as the
			// original.
			objClone = super.clone();
		}
		catch (CloneNotSupportedException e) {
			throw new InternalError();
		}

		return objClone;
	}

	/**
	 * Retrieves column name.
	 *
	 * @return column name
	 */
	public String getColName()
	{
		return m_strColName;
	}

	/**
	 * <p>
	 * Retrieves full SQL expression referencing this query table column.
	 * </p>
	 * <p>
     * Table alias and column name are enquoted by the user server info.
	 * </p>
	 */
	public String getFullColName()
	{
        // Unlike getTabAlias, this enquotes the alias and column name with the user server info of
        // the table's current session.
        return m_Table.getSession().getUserServerInfo().enquoteColumnName(
                m_strTabAlias, 
                m_strColName);
	}

	/**
	 * Retrieves table name.
	 *
	 * @return table name
	 */
	public String getTabName()
	{
		return m_strTabName;
	}

	/**
	 * Retrieves table schema name.
	 *
	 * @return table schema name
	 */
	public String getTabSchema()
	{
		return m_strTabSchema;
	}

	/**
	 * <p>
	 * Retrieves table alias name (table name used for references
	 * to its columns in query).
	 * </p>
	 *
	 * @return table alias name
	 */
	public String getTabAlias()
	{
		return m_strTabAlias;
	}

	/**
	 * <p>
	 * Retrieves table description object.
	 * </p>
	 *
	 * @return table descriptor
	 */
	public PQTable getTable()
	{
		return m_Table;
	}

	/**
	 * <p>
	 * Retrieves column type name in QMF format, in upper case.
	 * </p>
	 *
	 * @return unified column type name
	 */
	public String getQmfTypeName()
	{
		return m_strQMFTypeName;
	}

   
	/**
	 * <p>
	 * Retrieves column type description object.
	 * </p>
	 *
	 * @return	column type descriptor
	 */
	public DataTypes getDataType()
	{
		return m_dataType;
	}


	private final String 	m_strColName	;
	private final String 	m_strQMFTypeName;
	private final DataTypes	m_dataType		;
	private final String 	m_strTabName	;
	private final String 	m_strTabSchema	;
	private final String 	m_strTabAlias	;
	private final  PQTable	m_Table			;
}
