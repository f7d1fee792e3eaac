/*
 * Holds one boolean and moves it between a prepared statement or SQLStorage parameter and a
 * callable statement output parameter or result set column. The field is a primitive, so it starts
 * false, and the JDBC getters store false for SQL NULL. A database null therefore cannot be told
 * apart from false. getExchangeType reports code 1.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DBExchangeBoolean implements DBDataExchange
{

	private static final String COPYRIGHT = "Licensed Materials - Property of Exemplar\n" + "5625-DB2\n" + "5724-E86\n" + "(c) Copyright Exemplar Group 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Nimbus Labs Ltd. 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Exemplar Group.";
	 
	/**
	 * Target of every getValue form and source of every setValue form in this class.
	 */
	private boolean m_bValue;

	public boolean getValue()
	{
		return m_bValue;
	}

	public void setValue(boolean b)
	{
		m_bValue = b;
	}
	
	public void setValue(PreparedStatement stmt, int iParamIndex) throws SQLException
	{
		stmt.setBoolean(iParamIndex, m_bValue);
	}
    
	public void setValue(SQLStorage stor, int iParamIndex) throws SQLException, QMFDbioException
	{
		stor.setBoolean(iParamIndex, m_bValue);
	}

	public void getValue(CallableStatement stmt, int iParamIndex) throws SQLException
	{
		m_bValue = stmt.getBoolean(iParamIndex);
	}

	public void getValue(ResultSet rs, int iParamIndex) throws SQLException
	{
		m_bValue = rs.getBoolean(iParamIndex);
	}

	public void getValue(QMFResultSet rs, int iParamIndex) throws QMFDbioException
	{
		m_bValue = rs.getBoolean(iParamIndex);
	}

	public int getExchangeType()
	{
		return exchange_boolean;
	}
	
	
}
