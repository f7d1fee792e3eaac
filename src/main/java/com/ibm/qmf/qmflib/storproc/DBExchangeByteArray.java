/*
 * Holds one byte array and moves it between a prepared statement or SQLStorage parameter and a
 * callable statement output parameter or result set column. The JDBC getters store null for SQL
 * NULL, and the field is null until assigned or read. getExchangeType reports code 3.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DBExchangeByteArray implements DBDataExchange
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Exemplar\n" + "5625-DB2\n" + "5724-E86\n" + "(c) Copyright Exemplar Group 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Nimbus Labs Ltd. 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Exemplar Group.";
	 
	private byte[] m_abtValue;

	public byte[] getValue()
	{
		// Returns the held array object itself, so a caller changing its contents changes what a
		// later setValue writes.
		return m_abtValue;
	}

	public void setValue(byte[] abt)
	{
		// Only the reference is stored, so later changes to the caller's array show up in the held
		// value.
		m_abtValue = abt;
	}
	
	public void setValue(PreparedStatement stmt, int iParamIndex) throws SQLException
	{
		stmt.setBytes(iParamIndex, m_abtValue);
	}
    
	public void setValue(SQLStorage stor, int iParamIndex) throws SQLException, QMFDbioException
	{
		stor.setBytes(iParamIndex, m_abtValue);
	}
	
	public void getValue(CallableStatement stmt, int iParamIndex) throws SQLException
	{
		m_abtValue = stmt.getBytes(iParamIndex);
	}

	public void getValue(ResultSet rs, int iParamIndex) throws SQLException
	{
		m_abtValue = rs.getBytes(iParamIndex);
	}

	public void getValue(QMFResultSet rs, int iParamIndex) throws QMFDbioException
	{
		m_abtValue = rs.getBytes(iParamIndex);
	}
	
	public int getExchangeType()
	{
		return exchange_byteArray;
	}
	
}
