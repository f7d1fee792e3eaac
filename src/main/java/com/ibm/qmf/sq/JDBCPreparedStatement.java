package com.ibm.qmf.sq;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * A dynamically prepared JDBC statement seen as a static query statement:
 * every member is passed on to the PreparedStatement.
 */
public class JDBCPreparedStatement implements SQPreparedStatement
{
    /**
     * Owned by this wrapper: close() closes it.
     */
    private final PreparedStatement m_statement;

    /**
     * Not checked for null; a null statement fails on the first call instead.
     */
    public JDBCPreparedStatement(PreparedStatement statement)
    {
        m_statement = statement;
    }

    public boolean execute() throws SQLException
    {
        return m_statement.execute();
    }

    public int executeUpdate() throws SQLException
    {
        return m_statement.executeUpdate();
    }

    public ResultSet executeQuery() throws SQLException
    {
        return m_statement.executeQuery();
    }

    /**
     * Parameter indexes start at 1, as in JDBC.
     */
    public void setTimestamp(int index, Timestamp value) throws SQLException
    {
        m_statement.setTimestamp(index, value);
    }

    public void setInt(int index, int value) throws SQLException
    {
        m_statement.setInt(index, value);
    }

    public void setDate(int index, Date value) throws SQLException
    {
        m_statement.setDate(index, value);
    }

    public void setString(int index, String value) throws SQLException
    {
        m_statement.setString(index, value);
    }

    public void setTime(int index, Time value) throws SQLException
    {
        m_statement.setTime(index, value);
    }

    /**
     * sqlType is a java.sql.Types constant.
     */
    public void setNull(int index, int sqlType) throws SQLException
    {
        m_statement.setNull(index, sqlType);
    }

    public void setBoolean(int index, boolean value) throws SQLException
    {
        m_statement.setBoolean(index, value);
    }

    public void setByte(int index, byte value) throws SQLException
    {
        m_statement.setByte(index, value);
    }

    public void setFloat(int index, float value) throws SQLException
    {
        m_statement.setFloat(index, value);
    }

    public void setLong(int index, long value) throws SQLException
    {
        m_statement.setLong(index, value);
    }

    public void setBytes(int index, byte[] value) throws SQLException
    {
        m_statement.setBytes(index, value);
    }

    public void setBigDecimal(int index, BigDecimal value) throws SQLException
    {
        m_statement.setBigDecimal(index, value);
    }

    public void setShort(int index, short value) throws SQLException
    {
        m_statement.setShort(index, value);
    }

    public void setDouble(int index, double value) throws SQLException
    {
        m_statement.setDouble(index, value);
    }

    /**
     * Per JDBC, this closes the ResultSet currently open on the statement.
     */
    public boolean getMoreResults() throws SQLException
    {
        return m_statement.getMoreResults();
    }

    public void close() throws SQLException
    {
        m_statement.close();
    }

    /**
     * -1 when the current result is a ResultSet or there are no more results.
     */
    public int getUpdateCount() throws SQLException
    {
        return m_statement.getUpdateCount();
    }

    /**
     * 0 means there is no row limit.
     */
    public int getMaxRows() throws SQLException
    {
        return m_statement.getMaxRows();
    }

    public void setMaxRows(int aMaxRows) throws SQLException
    {
        m_statement.setMaxRows(aMaxRows);
    }

    /**
     * The name is what positioned UPDATE and DELETE statements refer to in WHERE CURRENT OF.
     */
    public void setCursorName(String aName) throws SQLException
    {
        m_statement.setCursorName(aName);
    }

    public int getMaxFieldSize() throws SQLException
    {
        return m_statement.getMaxFieldSize();
    }

    public void setMaxFieldSize(int max) throws SQLException
    {
        m_statement.setMaxFieldSize(max);
    }

    public int getQueryTimeout() throws SQLException
    {
        return m_statement.getQueryTimeout();
    }

    /**
     * In seconds; 0 means no timeout.
     */
    public void setQueryTimeout(int seconds) throws SQLException
    {
        m_statement.setQueryTimeout(seconds);
    }

    public ResultSet getResultSet() throws SQLException
    {
        return m_statement.getResultSet();
    }

    public void clearWarnings() throws SQLException
    {
        m_statement.clearWarnings();
    }

    public void setEscapeProcessing(boolean enable) throws SQLException
    {
        m_statement.setEscapeProcessing(enable);
    }

    public void cancel() throws SQLException
    {
        // Can be called from another thread to stop a statement that is executing.
        m_statement.cancel();
    }

    public SQLWarning getWarnings() throws SQLException
    {
        return m_statement.getWarnings();
    }
}
