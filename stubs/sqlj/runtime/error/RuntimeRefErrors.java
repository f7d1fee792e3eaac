// Stand-in for the SQLJ runtime (sqlj.runtime.error), which no registry serves:
// only the members the application calls.
package sqlj.runtime.error;

import java.sql.SQLException;

/**
 * Errors raised by the generated statement code.
 */
public class RuntimeRefErrors
{
    public static void raise_NULL_CONN_CTX() throws SQLException
    {
        throw new SQLException("The connection context is null.");
    }

    public static void raise_NULL_EXEC_CTX() throws SQLException
    {
        throw new SQLException("The execution context is null.");
    }
}
