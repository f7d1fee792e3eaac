package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.sq.SQPreparedStatement;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

/**
 * User should use only methods of this class to interact with
 * DBExchange* based classes.
 */

public class DBExchangeUtils 
{
	/**
	 * Creates DBExchange* classes array and does mapping for each input parameter.
	 * @param info - server info
	 * @param rs - result set to be parsed
	 * @return array of DBExchange* instances created wrapping the result set contents
	 */
    public static DBExchangeNullable[] wrapRS (
			GenericServerInfo info, ResultSet rs)
		throws SQLException, QMFDbioException
    {
	    ResultSetMetaData rsmd = rs.getMetaData();
	    int iColCount = rsmd.getColumnCount();

	    DBExchangeNullable[] de = new DBExchangeNullable[iColCount];
	    for (int i = 0; i < iColCount; i++) {
			// JDBC columns are 1-based, so slot i holds column i+1; the array order matches the
			// column order of the result set.
			de[i] = getRsReadInstance(info, rsmd.getColumnType(i+1));
	    }
	    // Values are read only after every slot has a reader of the right type; a column type with
	    // no mapping throws before any value is read.
	    wrapRS(rs, de);
		return de;
    }

    //
    // Supposes that appropriate interfaces are created and only value assignment is needed
    //
	/**
	 * Assign values to DBExchange* classes array.
	 * @param rs - result set to be mapped
	 * @param de - array of DBExchange* classes.
	 */
	public static void wrapRS (ResultSet rs, DBExchangeNullable[] de) 
			throws SQLException, QMFDbioException
	{
	    // The array length, not the metadata, sets how many columns are read, so the array must
	    // not be longer than the result set's column count.
	    int iColCount = de.length;

		for (int i = 0; i < iColCount; i++) {
			// Each element reads its own column from the current row; the caller positions the
			// cursor first.
			de[i].getValue(rs, i + 1);
		}
	}

	/**
	 * Creates DBExchange* classes array and does mapping for each input parameter.
	 * @param info - server info
	 * @param rs - result set to be parsed
	 * @return array of DBExchange* instances created wrapping the result set contents
	 */
	public static DBExchangeNullable[] wrapRS (GenericServerInfo info, QMFResultSet rs)
			throws QMFDbioException
	{
	    QMFResultSetMetaData rsmd = rs.getMetaData();
	    int iColCount = rsmd.getColumnCount();

	    DBExchangeNullable[] de = new DBExchangeNullable[iColCount];
	    for (int i = 0; i < iColCount; i++) {
			// Same mapping as the JDBC overload, so both result set kinds give the same wrapper
			// types per column.
			de[i] = getRsReadInstance(info, rsmd.getColumnType(i+1));
	    }
	    wrapRS(rs, de);
		return de;
	}

	//
	// Supposes that appropriate interfaces are created and only value assignment is needed
	//
	/**
	 * Assign values to DBExchange* classes array.
	 * @param rs - result set to be mapped
	 * @param de - array of DBExchange* classes.
	 */
	public static void wrapRS (QMFResultSet rs, DBExchangeNullable[] de)
			throws QMFDbioException
    {
	    int iColCount = de.length;
		for (int i = 0; i < iColCount; i++) {
			de[i].getValue(rs, i+1);
		}
	}

	/**
	 * Sets values for data thru specified in DBExchange* array prepared statement.
	 * @param de - array of DBExchange* instances = DB IN parameters
	 * @param ps - prepared statement to be used for execution
	 */
    public static void setParams (DBExchangeNullable[] de, PreparedStatement ps)
			throws SQLException, QMFDbioException
	{
		int iColCount = de.length;
		for (int i = 0; i < iColCount; i++) {
			// Element i binds parameter i+1, so the array order must match the order of the
			// statement's parameter markers.
			de[i].setValue(ps, i+1);
		}
	}

	/**
	 * Sets values for data thru specified in DBExchange* array storage.
	 * @param de - array of DBExchange* instances = DB IN parameters
	 * @param st - storage to be used for execution
	 */
    public static void setParams (DBExchangeNullable[] de, SQLStorage st)
		throws QMFDbioException, SQLException
	{
		int iColCount = de.length;
		for (int i = 0; i < iColCount; i++) {
			de[i].setValue(st, i+1);
		}
	}

	/**
	 * Sets values for data thru specified in DBExchange* array prepared statement.
	 * @param de - array of DBExchange* instances = DB IN parameters
	 * @param ps - prepared statement to be used for execution
	 */
    public static void setParams (DBExchangeNullable[] de, SQPreparedStatement ps)
			throws SQLException, QMFDbioException
	{
		int iColCount = de.length;
		// The statement is adapted to SQLStorage, so the same setValue path as the storage
		// overload is used.
		SQPreparedStatementAsSQLStorage st = new SQPreparedStatementAsSQLStorage (ps);
		for (int i = 0; i < iColCount; i++) {
			de[i].setValue(st, i+1);
		}
	}

	/**
	 * Returns DBExchangeNullable wrapping DBExchangeString for a given string parameter.
	 * @param info - server info 
	 * @param s - string to be wrapped
	 * @param type - sql type of the wrapped value
	 * @return DBExchangeNullable instance with given string value
	 */
	static DBExchangeNullable getStringInstance (GenericServerInfo info, String s, int type)
	{
		// -- create DBExchange* description
		DBExchangeString de = new DBExchangeString(info, Integer.MAX_VALUE);

		// The value is stored even when null; the null flag on the wrapper decides what is sent.
		de.setValue(s);

		// -- create DBExchangeNullable wrapper
		DBExchangeNullable dexn = new DBExchangeNullable();
		dexn.setWrappedInstance(de, type);
		// A null string marks the wrapper null, so it binds as an SQL NULL of the given type, not
		// as an empty string.
		dexn.setNull((s==null)?true:false);

		return dexn;
	}

	/**
	 * Returns DBExchangeNullable wrapping DBExchangeString for a given string parameter.
	 * @param info - server info 
	 * @param s - string to be wrapped
	 * @return DBExchangeNullable instance with given string value
	 */
    public static DBExchangeNullable getCharInstance (GenericServerInfo info, String s)
	{
		return getStringInstance(info, s, Types.CHAR);
	}

	/**
	 * Returns DBExchangeNullable wrapping DBExchangeString for a given string parameter.
	 * @param info - server info 
	 * @param s - string to be wrapped
	 * @return DBExchangeNullable instance with given string value
	 */
    public static DBExchangeNullable getVarCharInstance (GenericServerInfo info, String s)
	{
		return getStringInstance(info, s, Types.VARCHAR);
	}

	/**
	 * Returns DBExchangeNullable wrapping DBExchangeString for a given string parameter.
	 * @param info - server info 
	 * @param s - string to be wrapped
	 * @return DBExchangeNullable instance with given string value
	 */
    public static DBExchangeNullable getLongVarCharInstance (GenericServerInfo info, String s)
    {
    	return getStringInstance(info, s, Types.LONGVARCHAR);
    }
    
	/**
	 * Returns DBExchange* initialized to hold data specified by
	 * a given sql type.
	 */
    private static DBExchangeNullable getRsReadInstance (GenericServerInfo info, int type)
	{
		DBDataExchange de = null;
		switch (type) {
			// All binary kinds share one byte-array reader.
			case Types.LONGVARBINARY:
			case Types.VARBINARY:
			case Types.BINARY:
				de = new DBExchangeByteArray();
				break;
			case Types.LONGVARCHAR:
			case Types.VARCHAR:
			case Types.CHAR:
				// Integer.MAX_VALUE gives string columns no length limit when read.
				de = new DBExchangeString(info, Integer.MAX_VALUE);
				break;
			case Types.SMALLINT:
			case Types.TINYINT:
			// BIT and TINYINT are read into the same short holder as SMALLINT.
			case Types.BIT:
				de = new DBExchangeShort();
				break;
			case Types.INTEGER:
				de = new DBExchangeInt();
				break;
			case Types.FLOAT:
				de = new DBExchangeDouble();
				break;
			case Types.REAL:
			case Types.DOUBLE:
				de = new DBExchangeDouble();
				break;
			// BIGINT goes to BigDecimal along with NUMERIC and DECIMAL.
			case Types.BIGINT:
			case Types.NUMERIC:
			case Types.DECIMAL:
				de = new DBExchangeBigDecimal();
				break;
			case Types.TIME:
				de = new DBExchangeTime();
				break;
			case Types.DATE:
				de = new DBExchangeDate();
				break;
			case Types.TIMESTAMP:
				de = new DBExchangeTimestamp();
				break;
		}

		// Any type not listed above, such as a LOB or other type, is rejected here rather than
		// returning a wrapper with no reader.
		if (de == null)
			throw new IllegalArgumentException();
    	DBExchangeNullable enullable = new DBExchangeNullable();
    	// The wrapper keeps the original SQL type, not the holder's own type.
    	enullable.setWrappedInstance(de, type);
		return enullable;
	}
}
