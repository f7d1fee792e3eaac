/*
 * Holds one byte and moves it between a prepared statement or SQLStorage parameter and a callable
 * statement output parameter or result set column. The field is a primitive, so it starts at 0,
 * and the JDBC getters store 0 for SQL NULL. A database null therefore reads the same as a zero
 * byte. getExchangeType reports code 2.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DBExchangeByte implements DBDataExchange
{

	private static final String COPYRIGHT = "Licensed Materials - Property of Exemplar\n" + "5625-DB2\n" + "5724-E86\n" + "(c) Copyright Exemplar Group 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Nimbus Labs Ltd. 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Exemplar Group.";
	 
	/**
	 * Target of every getValue form and source of every setValue form in this class.
	 */
	private byte m_btValue;

	public byte getValue()
	{
		return m_btValue;
	}

	public void setValue(byte bt)
	{
		m_btValue = bt;
	}
	
	public void setValue(PreparedStatement stmt, int iParamIndex) throws SQLException
	{
		stmt.setByte(iParamIndex, m_btValue);
	}
    
	public void setValue(SQLStorage stor, int iParamIndex) throws SQLException, QMFDbioException
	{
		stor.setByte(iParamIndex, m_btValue);
	}
	
	public void getValue(CallableStatement stmt, int iParamIndex) throws SQLException
	{
		m_btValue = stmt.getByte(iParamIndex);
	}

	public void getValue(ResultSet rs, int iParamIndex) throws SQLException
	{
		m_btValue = rs.getByte(iParamIndex);
	}

	public void getValue(QMFResultSet rs, int iParamIndex) throws QMFDbioException
	{
		m_btValue = rs.getByte(iParamIndex);
	}

	public int getExchangeType()
	{
		return exchange_byte;
	}
	
	
}
