// Stand-in for the SQLJ runtime (sqlj.runtime), which no registry serves:
// only the members the application calls.
package sqlj.runtime;

import java.sql.SQLException;

/**
 * An iterator over the rows of a query, backed by a JDBC result set.
 */
public interface ResultSetIterator
{
    /**
     * The real interface also declares next and getResultSet.
     */
    public boolean isClosed() throws SQLException;

    public void close() throws SQLException;
}
