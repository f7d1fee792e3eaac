/*
 * Holds one BLOB as a BlobLocator. JDBC reads and prepared statement writes go through the server
 * info object, which also receives the LOB storage on reads. QMFResultSet reads and SQLStorage
 * writes pass the locator directly. getExchangeType reports code 14.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.BlobLocator;
import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.LobStorage;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DBExchangeBlob implements DBDataExchange
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Exemplar\n" + "5625-DB2\n" + "5724-E86\n" + "(c) Copyright Exemplar Group 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Nimbus Labs Ltd. 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Exemplar Group.";
	 
	private BlobLocator m_BLValue;

	/**
	 * Handed to the server info on each JDBC read; the constructor replaces the null initial
	 * value.
	 */
	private LobStorage m_ls = null;
	
	private GenericServerInfo m_serverInfo;
	
	public DBExchangeBlob(LobStorage ls, GenericServerInfo serverInfo)
	{
		m_ls = ls;
		m_serverInfo = serverInfo;
	}
	
	public BlobLocator getValue()
	{
		return m_BLValue;
	}

	public void setValue(BlobLocator bl)
	{
		m_BLValue = bl;
	}

	public int getExchangeType()
	{
		return exchange_Blob;
	}
	
	public void getValue(CallableStatement stmt, int iParamIndex) throws SQLException, QMFDbioException
	{
		// A callable statement output parameter is read through the server info with the LOB
		// storage, so the locator returned depends on that object.
		m_BLValue = m_serverInfo.getBlobFromDatabase(stmt, iParamIndex, m_ls);
	}

	public void getValue(QMFResultSet rs, int iParamIndex) throws QMFDbioException
	{
		m_BLValue = rs.getBlob(iParamIndex);
	}

	public void getValue(ResultSet rs, int iParamIndex) throws SQLException, QMFDbioException
	{
		// This form passes an extra 0 to the server info along with the column index and the LOB
		// storage.
		m_BLValue = m_serverInfo.getBlobFromDatabase(rs, iParamIndex, 0, m_ls);
	}
	
	public void setValue(PreparedStatement stmt, int iParamIndex) throws SQLException, QMFDbioException
	{
		// The locator is bound through the server info rather than set directly on the statement.
		m_serverInfo.setBlobToStatement(stmt, iParamIndex, m_BLValue);
	}
    
	public void setValue(SQLStorage stor, int iParamIndex) throws SQLException, QMFDbioException
	{
		// SQLStorage receives the held locator as is, without going through the server info.
		stor.setBlob(iParamIndex, m_BLValue);
	}

}
