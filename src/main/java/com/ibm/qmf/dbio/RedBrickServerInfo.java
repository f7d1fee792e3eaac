/*
 * Server-info subclass chosen when a JDBC connection reports a product name equal to
 * m_strProductID. It passes the connection and the database encoding, which defaults to the system
 * encoding, to GenericServerInfo, and it overrides table-listing capability and renaming SQL.
 */
package com.ibm.qmf.dbio;

import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.NLSManager;

import java.sql.Connection;
import java.sql.SQLException;

public class RedBrickServerInfo extends GenericServerInfo
{
	private static final String COPYRIGHT_NOTICE =
		"Licensed Materials - Property of ExampleVendor\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright ExampleVendor 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright SampleLabs Ltd. 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with ExampleVendor.";
	

	public RedBrickServerInfo(Connection con) throws SQLException
	{
		super(con, NLSManager.getSystemEncodingName());
	}

	public RedBrickServerInfo(Connection con, String dbEnc) throws SQLException
	{
		super(con, dbEnc);
	}

	protected static int canDescribeServer(Connection con, String dbEncoding) throws SQLException
	{
		// Returns 3 when getServerType recognises the product name, and 0 otherwise.
		if (getServerType(con, dbEncoding) != 0)
			return 3;
		else
			return 0;
	}

	private static final String m_strProductID = "Red Brick Warehouse";

	public static int getServerType(Connection con, String dbEncoding) throws SQLException
	{
		String strProdName = con.getMetaData().getDatabaseProductName();
		// An exact, case-sensitive match with the product name returns 1, and anything else
		// returns 0.
		return strProdName.equals(m_strProductID) ? 1 :
													0;
	}

	//tables can't be listed while another resultset is open
	public boolean supportsGetTablesWhileResultSetIsOpen()
	{
		return false;
	}

	/**
	 * {0} and {1} are replaced by the enquoted old and new names.
	 */
	private static final String RENAME_TABLE_PATTERN = "ALTER TABLE {0} RENAME AS {1}";
	
	//table issues:
	//get sql which will rename current table
	private String getRenameTableSQL(GenericServerInfo info,
							String tableSchema,
							String tableName,
							String newTableSchema,
							String newTableName)
	{
		// Both names are enquoted through the info object passed in, not through this instance.
		return MessageFormatter.format(RENAME_TABLE_PATTERN,
										info.enquoteTableName(tableSchema, tableName),
										info.enquoteTableName(newTableSchema, newTableName));
	}
}
