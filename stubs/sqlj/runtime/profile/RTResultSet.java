// Stand-in for the SQLJ runtime (sqlj.runtime.profile), which no registry serves:
// only the members the application calls.
package sqlj.runtime.profile;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * The result of a registered query, read by 1-based column position. The wrapper getters return
 * null for SQL NULL.
 */
public interface RTResultSet
{
    public ResultSet getJDBCResultSet() throws SQLException;

    public String getString(int column) throws SQLException;

    public Integer getIntWrapper(int column) throws SQLException;

    public Short getShortWrapper(int column) throws SQLException;

    public Date getDate(int column) throws SQLException;

    public Time getTime(int column) throws SQLException;

    public Timestamp getTimestamp(int column) throws SQLException;

    public byte[] getBytes(int column) throws SQLException;
}
