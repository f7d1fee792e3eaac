// Stand-in for the SQLJ runtime (sqlj.runtime), which no registry serves:
// only the members the application calls.
package sqlj.runtime;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;

/**
 * Runs one registered statement at a time: registerStatement prepares statement n of the
 * context's profile on the context's connection, the caller binds it, executeQuery or
 * executeUpdate runs it, and releaseStatement ends it. The limits set here apply to the
 * statements registered afterwards.
 */
public class ExecutionContext
{
    private PreparedStatement m_statement = null;
    private boolean m_bResultOpen = false;
    private int m_iMaxRows = 0;
    private int m_iMaxFieldSize = 0;
    private int m_iQueryTimeout = 0;
    private int m_iUpdateCount = -1;
    private SQLWarning m_warnings = null;

    public ExecutionContext()
    {
    }

    public RTStatement registerStatement(ConnectionContext ctx, Object profileKey,
        int stmtNumber) throws SQLException
    {
        String sql = ctx.getConnectedProfile(profileKey).getSQLString(stmtNumber);
        PreparedStatement stmt = ctx.getConnection().prepareStatement(sql);
        stmt.setMaxRows(m_iMaxRows);
        stmt.setMaxFieldSize(m_iMaxFieldSize);
        stmt.setQueryTimeout(m_iQueryTimeout);
        m_statement = stmt;
        m_bResultOpen = false;
        return new JdbcStatement(stmt);
    }

    public RTResultSet executeQuery() throws SQLException
    {
        ResultSet rs = m_statement.executeQuery();
        m_bResultOpen = true;
        m_iUpdateCount = -1;
        m_warnings = m_statement.getWarnings();
        return new JdbcResultSet(rs);
    }

    public int executeUpdate() throws SQLException
    {
        m_iUpdateCount = m_statement.executeUpdate();
        m_warnings = m_statement.getWarnings();
        return m_iUpdateCount;
    }

    /**
     * Ends the registered statement. A statement whose result set was handed out stays open: the
     * iterator closes it.
     */
    public void releaseStatement() throws SQLException
    {
        PreparedStatement stmt = m_statement;
        m_statement = null;
        if (stmt != null && !m_bResultOpen)
            stmt.close();
        m_bResultOpen = false;
    }

    /**
     * Cancels the statement being run, if any.
     */
    public void cancel() throws SQLException
    {
        PreparedStatement stmt = m_statement;
        if (stmt != null)
            stmt.cancel();
    }

    public int getUpdateCount() throws SQLException
    {
        return m_iUpdateCount;
    }

    public SQLWarning getWarnings()
    {
        return m_warnings;
    }

    /**
     * No fetch size is set through this context, so 0 leaves it to the driver.
     */
    public int getFetchSize() throws SQLException
    {
        return 0;
    }

    public int getMaxRows()
    {
        return m_iMaxRows;
    }

    public void setMaxRows(int maxRows)
    {
        m_iMaxRows = maxRows;
    }

    public int getMaxFieldSize()
    {
        return m_iMaxFieldSize;
    }

    public void setMaxFieldSize(int maxFieldSize)
    {
        m_iMaxFieldSize = maxFieldSize;
    }

    public int getQueryTimeout()
    {
        return m_iQueryTimeout;
    }

    public void setQueryTimeout(int seconds)
    {
        m_iQueryTimeout = seconds;
    }

    private static class JdbcStatement implements RTStatement
    {
        private final PreparedStatement m_stmt;

        JdbcStatement(PreparedStatement stmt)
        {
            m_stmt = stmt;
        }

        public void setString(int index, String value) throws SQLException
        {
            m_stmt.setString(index, value);
        }

        public void setIntWrapper(int index, Integer value) throws SQLException
        {
            if (value == null)
                m_stmt.setNull(index, Types.INTEGER);
            else
                m_stmt.setInt(index, value.intValue());
        }

        public void setShortWrapper(int index, Short value) throws SQLException
        {
            if (value == null)
                m_stmt.setNull(index, Types.SMALLINT);
            else
                m_stmt.setShort(index, value.shortValue());
        }

        public void setDate(int index, Date value) throws SQLException
        {
            m_stmt.setDate(index, value);
        }

        public void setTime(int index, Time value) throws SQLException
        {
            m_stmt.setTime(index, value);
        }

        public void setTimestamp(int index, Timestamp value) throws SQLException
        {
            m_stmt.setTimestamp(index, value);
        }

        public void setBytes(int index, byte[] value) throws SQLException
        {
            m_stmt.setBytes(index, value);
        }
    }

    private static class JdbcResultSet implements RTResultSet
    {
        private final ResultSet m_rs;

        JdbcResultSet(ResultSet rs)
        {
            m_rs = rs;
        }

        public ResultSet getJDBCResultSet()
        {
            return m_rs;
        }

        public String getString(int column) throws SQLException
        {
            return m_rs.getString(column);
        }

        public Integer getIntWrapper(int column) throws SQLException
        {
            int value = m_rs.getInt(column);
            return m_rs.wasNull() ? null : new Integer(value);
        }

        public Short getShortWrapper(int column) throws SQLException
        {
            short value = m_rs.getShort(column);
            return m_rs.wasNull() ? null : new Short(value);
        }

        public Date getDate(int column) throws SQLException
        {
            return m_rs.getDate(column);
        }

        public Time getTime(int column) throws SQLException
        {
            return m_rs.getTime(column);
        }

        public Timestamp getTimestamp(int column) throws SQLException
        {
            return m_rs.getTimestamp(column);
        }

        public byte[] getBytes(int column) throws SQLException
        {
            return m_rs.getBytes(column);
        }
    }
}
