// Stand-in for the SQLJ runtime (sqlj.runtime.ref), which no registry serves:
// only the members the application calls.
package sqlj.runtime.ref;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.Profile;

/**
 * Base of the generated connection contexts: a JDBC connection and the profile group of the
 * context class.
 */
public abstract class ConnectionContextImpl implements ConnectionContext
{
    private final ProfileGroup m_profiles;
    private final Connection m_connection;
    private boolean m_bClosed = false;

    protected ConnectionContextImpl(ProfileGroup profiles, Connection connection)
        throws SQLException
    {
        m_profiles = profiles;
        m_connection = connection;
    }

    protected ConnectionContextImpl(ProfileGroup profiles, String url, String user,
        String password, boolean autoCommit) throws SQLException
    {
        this(profiles, DriverManager.getConnection(url, user, password));
        m_connection.setAutoCommit(autoCommit);
    }

    protected ConnectionContextImpl(ProfileGroup profiles, String url, Properties info,
        boolean autoCommit) throws SQLException
    {
        this(profiles, DriverManager.getConnection(url, info));
        m_connection.setAutoCommit(autoCommit);
    }

    protected ConnectionContextImpl(ProfileGroup profiles, String url, boolean autoCommit)
        throws SQLException
    {
        this(profiles, DriverManager.getConnection(url));
        m_connection.setAutoCommit(autoCommit);
    }

    protected ConnectionContextImpl(ProfileGroup profiles, ConnectionContext other)
        throws SQLException
    {
        this(profiles, other.getConnection());
    }

    public Connection getConnection()
    {
        return m_connection;
    }

    public boolean isClosed()
    {
        return m_bClosed;
    }

    public void close(boolean closeConnection) throws SQLException
    {
        if (m_bClosed)
            return;
        m_bClosed = true;
        if (closeConnection)
            m_connection.close();
    }

    public ConnectedProfile getConnectedProfile(Object profileKey) throws SQLException
    {
        Profile profile = m_profiles.getProfile(profileKey);
        if (profile == null)
            throw new SQLException("The profile " + profileKey + " cannot be loaded.");
        return profile.getConnectedProfile(m_connection);
    }
}
