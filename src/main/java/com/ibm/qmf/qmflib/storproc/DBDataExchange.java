/*
 * Defines a holder that carries one typed value between stored procedure parameters and the
 * database layer. Each implementation keeps a single value. The setValue forms write it into a
 * prepared statement parameter or an SQLStorage slot. The getValue forms read it from a callable
 * statement output parameter or from a column of a JDBC or QMFResultSet row, replacing what was
 * held. getExchangeType reports which of the listed codes the holder uses.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public interface DBDataExchange {
	
	static final String COPYRIGHT = "Licensed Materials - Property of Exemplar\n" + "5625-DB2\n" + "5724-E86\n" + "(c) Copyright Exemplar Group 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Nimbus Labs Ltd. 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Exemplar Group.";

	/**
	 * Codes returned by getExchangeType, one distinct value per supported Java type, so callers
	 * can switch on the kind of holder.
	 */
	static final int exchange_BigDecimal = 0;
	static final int exchange_boolean    = 1;
	static final int exchange_byte       = 2;
	static final int exchange_byteArray  = 3;
	static final int exchange_Date       = 4;
	static final int exchange_double     = 5;
	static final int exchange_float      = 6;
	static final int exchange_int        = 7;
	static final int exchange_long       = 8;
	static final int exchange_Object     = 9;
	static final int exchange_short      = 10;
	static final int exchange_String     = 11;
	static final int exchange_Time       = 12;
	static final int exchange_Timestamp  = 13;
	static final int exchange_Blob       = 14;
	static final int exchange_Clob       = 15;
	static final int exchange_AsciiStream   = 16;
	static final int exchange_BinaryStream   = 17;
	static final int exchange_UnicodeStream   = 18;
			
	public void setValue(PreparedStatement stmt, int iParamIndex) throws SQLException, QMFDbioException;
	public void setValue(SQLStorage stor, int iParamIndex) throws SQLException, QMFDbioException;
	public void getValue(CallableStatement stmt, int iParamIndex) throws SQLException, QMFDbioException;
	public void getValue(ResultSet rs, int iParamIndex) throws SQLException, QMFDbioException;
	/**
	 * Unlike the other forms, this one declares only QMFDbioException, not SQLException.
	 */
	public void getValue(QMFResultSet rs, int iParamIndex) throws QMFDbioException;
	public int getExchangeType();	

}
