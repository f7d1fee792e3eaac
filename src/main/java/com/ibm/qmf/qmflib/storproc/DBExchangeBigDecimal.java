/*
 * Holds one BigDecimal and moves it between a prepared statement or SQLStorage parameter and a
 * callable statement output parameter or result set column. Each getValue form overwrites the held
 * value, and the JDBC getters store null for SQL NULL. Each setValue form passes the held value as
 * it is, so the last read or assignment decides what is written. getExchangeType reports code 0.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DBExchangeBigDecimal implements DBDataExchange
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Exemplar\n" + "5625-DB2\n" + "5724-E86\n" + "(c) Copyright Exemplar Group 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Nimbus Labs Ltd. 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Exemplar Group.";
	 
	/**
	 * The value last assigned or read; null until one of those happens.
	 */
	private BigDecimal m_bdValue;

	private int m_iScale;

	public BigDecimal getValue()
	{
		return m_bdValue;
	}

	public void setValue(BigDecimal bd)
	{
		m_bdValue = bd;
	}

	public int getExchangeType()
	{
		return exchange_BigDecimal;
	}
	
	public void getValue(CallableStatement stmt, int iParamIndex) throws SQLException
	{
		m_bdValue = stmt.getBigDecimal(iParamIndex);
	}

	public void getValue(QMFResultSet rs, int iParamIndex) throws QMFDbioException
	{
		m_bdValue = rs.getBigDecimal(iParamIndex);
	}

	public void getValue(ResultSet rs, int iParamIndex) throws SQLException
	{
		m_bdValue = rs.getBigDecimal(iParamIndex);
	}
	
	public void setValue(PreparedStatement stmt, int iParamIndex) throws SQLException
	{
		stmt.setBigDecimal(iParamIndex, m_bdValue);
	}
    
	public void setValue(SQLStorage stor, int iParamIndex) throws SQLException, QMFDbioException
	{
		stor.setBigDecimal(iParamIndex, m_bdValue);
	}

}
