// Stand-in for the SQLJ runtime (sqlj.runtime.profile), which no registry serves:
// only the members the application calls.
package sqlj.runtime.profile;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * A serialized package profile; it is bound to a connection before its statements run.
 */
public abstract class Profile implements Serializable
{
    public abstract ConnectedProfile getConnectedProfile(Connection connection)
        throws SQLException;
}
