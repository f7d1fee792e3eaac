/*
 * Pairs a database column descriptor with the correlation name of the table the column belongs to.
 * ExpressionBuilder builds one of these for each column of each table found in a parsed FROM
 * clause, and reads both parts back by index.
 */
package com.ibm.qmf.qmflib.expr_builder;

import com.ibm.qmf.dbio.ColumnDescriptor;

class ColumnDescription
{
	protected ColumnDescriptor			m_description;
	protected String					m_strTableCorrelationName;

	//////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////// construction

	ColumnDescription(ColumnDescriptor description, String strTableCorrelationName)
	{
		// Both values go through the setters, so the null handling in setTableCorrelationName also
		// applies during construction.
		setDescription(description);
		setTableCorrelationName(strTableCorrelationName);
	}

	//////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////// access

	ColumnDescriptor			getDescription()					{ return m_description; }
	void						setDescription(ColumnDescriptor description)		{ m_description = description; }

	String				getTableCorrelationName()				{ return m_strTableCorrelationName; }
	void				setTableCorrelationName(String strTableCorrelationName)
														{
															// A null name is stored as an empty string, so a
															// name set through here always reads back as a
															// string and never as null.
															if (strTableCorrelationName != null)
																m_strTableCorrelationName = strTableCorrelationName;
															else
																m_strTableCorrelationName = "";
														}
}
