// Stand-in for the SQLJ runtime (sqlj.runtime), which no registry serves:
// only the members the application calls.
package sqlj.runtime;

import java.sql.Connection;
import java.sql.SQLException;

import sqlj.runtime.profile.ConnectedProfile;

/**
 * A connection context: a JDBC connection together with the profiles whose statements run on it.
 */
public interface ConnectionContext
{
    /**
     * Unlike the real interface, there is no close() or getExecutionContext().
     */
    public Connection getConnection();

    public boolean isClosed();

    /**
     * Closes the context; the JDBC connection is closed too only when closeConnection is true.
     */
    public void close(boolean closeConnection) throws SQLException;

    /**
     * The profile of the given key, bound to this context's connection.
     */
    public ConnectedProfile getConnectedProfile(Object profileKey) throws SQLException;
}
