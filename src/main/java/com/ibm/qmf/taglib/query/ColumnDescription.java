package com.ibm.qmf.taglib.query;

/**
 * This class represents a Server column.
 * <p>
 * The column description is composed from a value, table name, table alias,
 * column name, column type, label and comment.
 */
public class ColumnDescription implements Cloneable
{
	/**
	 * Shallow copy: the String fields are shared, which is fine because String is immutable.
	 * Returns null if super.clone() throws, though this class implements Cloneable.
	 */
	public Object clone()
	{
		Object obj = null;
		try {
			obj = super.clone();
		} catch (Exception e) {
		}
		return obj;
	}

	/**
	 * Returns value.
	 * <p>
	 * Note: value is a String representation of the column index in the extended columns list.
	 */
	public String getValue()
	{
		return m_strValue;
	}

	/**
	 * Sets new value: String representation of the column index in the extended columns list.
	 */
	public void setValue(String value)
	{
		m_strValue = value;
	}

	/**
	 * Returns column table name.
	 */
	public String getTableName()
	{
		return m_strTableName;
	}

	/**
	 * Sets column table name.
	 */
	public void setTableName(String tableName)
	{
		m_strTableName = tableName;
	}
	
	/**
	 * Returns column name.
	 */
	public String getName()
	{
		return m_strName;
	}
	
	/**
	 * Sets column name.
	 */
	public void setName(String name)
	{
		m_strName = name;
	}
	
	/**
	 * Returns column table alias name.
	 */
	public String getTableAlias()
	{
		return m_strTableAlias;
	}

	/**
	 * Sets column table alias name.
	 */
	public void setTableAlias(String tableAlias)
	{
		m_strTableAlias = tableAlias;
	}

	/**
	 * Returns column type.
	 */
	public String getType()
	{
		return m_strType;
	}

	/**
	 * Sets column type.
	 */
	public void setType(String type)
	{
		m_strType = type;
	}

	/**
	 * Returns column label.
	 */
	public String getLabel()
	{
		return m_strLabel;
	}

	/**
	 * Sets column label.
	 */
	public void setLabel(String label)
	{
		m_strLabel = label;
	}

	/**
	 * Returns column comment.
	 */
	public String getComment()
	{
		return m_strComment;
	}

	/**
	 * Sets column comment.
	 */
	public void setComment(String comment)
	{
		m_strComment = comment;
	}

	/**
	 * Unlike the other fields, the value starts as null, not "", until setValue is called.
	 */
	private String m_strValue;
	/**
	 * Empty strings let callers print or compare any field without a null check, unless a setter
	 * is given null.
	 */
	private String m_strTableName = "";
	private String m_strName = "";
	private String m_strTableAlias = "";
	private String m_strType = "";
	private String m_strLabel = "";
	private String m_strComment = "";
	
	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Holdings\n" +
		"5625-DB2\n" + "5724-E86\n" +
		"(c) Copyright Example Holdings 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Acme Labs 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Holdings.";
}
