// Stand-in for the SQLJ runtime (sqlj.runtime.ref), which no registry serves:
// only the members the application calls.
package sqlj.runtime.ref;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import sqlj.runtime.ResultSetIterator;
import sqlj.runtime.profile.RTResultSet;

/**
 * Base of the generated iterators. Closing the iterator closes the result set and the statement
 * that produced it.
 */
public class ResultSetIterImpl implements ResultSetIterator
{
    protected RTResultSet resultSet;
    private boolean m_bClosed = false;

    /**
     * The generated getters read the columns by position, so the column count is not used here.
     */
    public ResultSetIterImpl(RTResultSet resultSet, int columnCount) throws SQLException
    {
        this.resultSet = resultSet;
    }

    /**
     * The maximum row count is already set on the statement by the execution context.
     */
    public ResultSetIterImpl(RTResultSet resultSet, int fetchSize, int maxRows, int columnCount)
        throws SQLException
    {
        this(resultSet, columnCount);
        if (fetchSize > 0)
            resultSet.getJDBCResultSet().setFetchSize(fetchSize);
    }

    public ResultSet getResultSet() throws SQLException
    {
        return resultSet.getJDBCResultSet();
    }

    public boolean isClosed() throws SQLException
    {
        return m_bClosed;
    }

    public void close() throws SQLException
    {
        if (m_bClosed)
            return;
        m_bClosed = true;
        ResultSet rs = resultSet.getJDBCResultSet();
        Statement stmt = rs.getStatement();
        rs.close();
        if (stmt != null)
            stmt.close();
    }
}
