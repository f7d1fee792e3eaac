// Stand-in for the SQLJ runtime (sqlj.runtime.profile), which no registry serves:
// only the members the application calls.
package sqlj.runtime.profile;

import java.sql.SQLException;

/**
 * A profile bound to a connection: it gives the SQL text of each statement number.
 */
public interface ConnectedProfile
{
    public String getSQLString(int stmtNumber) throws SQLException;
}
