// Stand-in for the SQLJ runtime (sqlj.runtime.profile), which no registry serves:
// only the members the application calls.
package sqlj.runtime.profile;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * A registered statement whose parameters are bound by 1-based position. A null wrapper value
 * binds SQL NULL.
 */
public interface RTStatement
{
    public void setString(int index, String value) throws SQLException;

    public void setIntWrapper(int index, Integer value) throws SQLException;

    public void setShortWrapper(int index, Short value) throws SQLException;

    public void setDate(int index, Date value) throws SQLException;

    public void setTime(int index, Time value) throws SQLException;

    public void setTimestamp(int index, Timestamp value) throws SQLException;

    public void setBytes(int index, byte[] value) throws SQLException;
}
