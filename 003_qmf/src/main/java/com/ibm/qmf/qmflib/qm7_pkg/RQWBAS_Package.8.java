package com.ibm.qmf.qmflib.qm7_pkg;

import com.ibm.qmf.sq.sqlj.SQLJPackage;
import com.ibm.qmf.sq.sqlj.SQLJStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.PositionedIterator;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * SQLJ package whose nested statement classes run queries and whose
 * result iterators expose typed column getters.
 */
public class RQWBAS_Package extends SQLJPackage {
    /**
     * Iterator for statement 17: the 2 passed to the superclass is the column count, matching the
     * two getters below; getters read by 1-based column position.
     */
    static class Iterator17 extends ResultSetIterImpl implements PositionedIterator {
    private final RQWBAS_Package outer;
        /**
         * The outer reference is kept but never read by this class.
         */
        public Iterator17(RQWBAS_Package out, RTResultSet result) throws SQLException   {
            super(result, 2);
            outer = out;
        }
        public Short getCol1() throws SQLException  {
            // Boxed read, so a SQL NULL in column 1 comes back as null rather than 0.
            return super.resultSet.getShortWrapper(1);
        }
        public byte[] getCol2() throws SQLException {
            return super.resultSet.getBytes(2);
        }
    }
    /**
     * Statement 17 binds two string parameters and wraps its result in Iterator17.
     */
    private class Statement17 extends SQLJStatement {
        private Statement17() {}
        Statement17(Connection conn, ConnectedProfile p) throws SQLException    {
            // The 2 here is the number of parameters this statement expects; executeQuery reads
            // exactly indexes 0 and 1.
            super(new RQWBAS_Conn_ContextEx(conn, p), 2);
        }
        /**
         * Factory used by the package to make a fresh statement bound to another connection and
         * profile.
         */
        public SQLJStatement getInstance(Connection conn, ConnectedProfile p)
        throws SQLException {
            return new Statement17(conn, p);
        }
        public ResultSet executeQuery() throws SQLException
        {
            RQWBAS_Conn_ContextEx c = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext ec = getExecutionContext();
            // Parameters are fetched by 0-based index but bound below at 1-based markers, so
            // parameter 0 goes to marker 1.
            String in1 = (String) getParameter(0);
            String in2 = (String) getParameter(1);
            RQWBAS_Conn_ContextEx connCtx = c;
            // The raise_ helpers throw, so nothing past this point runs without a connection
            // context.
            if(connCtx == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execCtx = ec;
            if(execCtx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String in1v = in1;
            String in2v = in2;
            ResultSetIterImpl resultSetImpl = null;
            // Register, bind, execute and release must run as one unit on the shared execution
            // context; another thread using the same context between these steps would bind into
            // the wrong statement.
            synchronized(execCtx)
            {
                // Profile key 0 selects the profile; 17 is the entry number inside it and must
                // match this class's number.
                RTStatement rtps = execCtx.registerStatement(connCtx, RQWBAS_Package_SJProfileKeys.getKey(0), 17);
                try
                {
                    rtps.setString(1, in1v);
                    rtps.setString(2, in2v);
                    RTResultSet result = execCtx.executeQuery();
                    Iterator17 profIt = new Iterator17(RQWBAS_Package.this,result);
                    resultSetImpl = profIt;
                }
                finally
                {
                    // Runs even if binding or execution throws, so the context is never left
                    // holding a registered statement.
                    execCtx.releaseStatement();
                }
            }
            // Done outside the lock; if the query threw, control never gets here, so resultSetImpl
            // is not null at this point.
            setIterator(resultSetImpl);
            // The JDBC result set is taken from the iterator and recorded on the statement before
            // being returned, so the caller and the statement share one cursor.
            ResultSet result = resultSetImpl.getResultSet();
            setResultSet(result);
            return result;
        }
    }
    /**
     * Iterator for statement 18: two columns, a boxed short and a string.
     */
    static class Iterator18 extends ResultSetIterImpl implements PositionedIterator {
    private final RQWBAS_Package outer;
        public Iterator18(RQWBAS_Package out, RTResultSet result) throws SQLException   {
            super(result, 2);
            outer = out;
        }
        public Short getCol1() throws SQLException  {
            return super.resultSet.getShortWrapper(1);
        }
        public String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }
    }
    /**
     * Statement 18 binds an integer and two strings, three parameters in all.
     */
    private class Statement18 extends SQLJStatement {
        private Statement18() {}
        Statement18(Connection conn, ConnectedProfile p) throws SQLException    {
            // 3 is the parameter count, matching indexes 0 to 2 read in executeQuery.
            super(new RQWBAS_Conn_ContextEx(conn, p), 3);
        }
        public SQLJStatement getInstance(Connection conn, ConnectedProfile p)
        throws SQLException {
            return new Statement18(conn, p);
        }
        public ResultSet executeQuery() throws SQLException
        {
            RQWBAS_Conn_ContextEx c = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext ec = getExecutionContext();
            // A null Integer is allowed here; setIntWrapper takes the boxed value, so a missing
            // number can be bound as SQL NULL.
            Integer in1 = (Integer) getParameter(0);
            String in2 = (String) getParameter(1);
            String in3 = (String) getParameter(2);
            RQWBAS_Conn_ContextEx connCtx = c;
            if(connCtx == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execCtx = ec;
            if(execCtx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            Integer in1v = in1;
            String in2v = in2;
            String in3v = in3;
            ResultSetIterImpl resultSetImpl = null;
            // Same register, bind, execute, release sequence as statement 17, serialized on the
            // execution context.
            synchronized(execCtx)
            {
                // Entry 18 of profile key 0; changing the number without changing the profile runs
                // a different SQL statement.
                RTStatement rtps = execCtx.registerStatement(connCtx, RQWBAS_Package_SJProfileKeys.getKey(0), 18);
                try
                {
                    rtps.setIntWrapper(1, in1v);
                    rtps.setString(2, in2v);
                    rtps.setString(3, in3v);
                    RTResultSet result = execCtx.executeQuery();
                    Iterator18 profIt = new Iterator18(RQWBAS_Package.this,result);
                    resultSetImpl = profIt;
                }
                finally
                {
                    // Always releases the registered statement, whether or not the query
                    // succeeded.
                    execCtx.releaseStatement();
                }
            }
            // Reached only after a successful query, so the iterator is set.
            setIterator(resultSetImpl);
            ResultSet result = resultSetImpl.getResultSet();
            setResultSet(result);
            return result;
        }
    }
    /**
     * Iterator for statement 19: five columns, the third an integer that reads as null when the
     * column is SQL NULL.
     */
    static class Iterator19 extends ResultSetIterImpl implements PositionedIterator {
    private final RQWBAS_Package outer;
        public Iterator19(RQWBAS_Package out, RTResultSet result) throws SQLException   {
            super(result, 5);
            outer = out;
        }
        public String getCol1() throws SQLException  {
            return super.resultSet.getString(1);
        }
        public String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }
        public Integer getCol3() throws SQLException{
            return super.resultSet.getIntWrapper(3);
        }
        public String getCol4() throws SQLException {
            return super.resultSet.getString(4);
        }
        public String getCol5() throws SQLException {
            return super.resultSet.getString(5);
        }
    }
    /**
     * Statement 19 takes two string parameters and returns rows read through Iterator19.
     */
    private class Statement19 extends SQLJStatement {
        private Statement19() {}
        Statement19(Connection conn, ConnectedProfile p) throws SQLException    {
            // Two parameters, matching indexes 0 and 1 below.
            super(new RQWBAS_Conn_ContextEx(conn, p), 2);
        }
        public SQLJStatement getInstance(Connection conn, ConnectedProfile p)
        throws SQLException {
            return new Statement19(conn, p);
        }
        public ResultSet executeQuery() throws SQLException
        {
            RQWBAS_Conn_ContextEx c = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext ec = getExecutionContext();
            String in1 = (String) getParameter(0);
            String in2 = (String) getParameter(1);
            RQWBAS_Conn_ContextEx connCtx = c;
            if(connCtx == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execCtx = ec;
            if(execCtx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String in1v = in1;
            String in2v = in2;
            ResultSetIterImpl resultSetImpl = null;
            // Serializes use of the shared execution context for the whole register to release
            // span.
            synchronized(execCtx)
            {
                // Entry 19 of profile key 0.
                RTStatement rtps = execCtx.registerStatement(connCtx, RQWBAS_Package_SJProfileKeys.getKey(0), 19);
                try
                {
                    rtps.setString(1, in1v);
                    rtps.setString(2, in2v);
                    RTResultSet result = execCtx.executeQuery();
                    Iterator19 profIt = new Iterator19(RQWBAS_Package.this,result);
                    resultSetImpl = profIt;
                }
                finally
                {
                    // Released in all cases so the context can take the next statement.
                    execCtx.releaseStatement();
                }
            }
            setIterator(resultSetImpl);
            ResultSet result = resultSetImpl.getResultSet();
            setResultSet(result);
            return result;
        }
    }
    /**
     * Iterator for statement 20; its column layout is the same as Iterator19.
     */
    static class Iterator20 extends ResultSetIterImpl implements PositionedIterator {
    private final RQWBAS_Package outer;
        public Iterator20(RQWBAS_Package out, RTResultSet result) throws SQLException   {
            super(result, 5);
            outer = out;
        }
        public String getCol1() throws SQLException  {
            return super.resultSet.getString(1);
        }
        public String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }
        public Integer getCol3() throws SQLException{
            return super.resultSet.getIntWrapper(3);
        }
        public String getCol4() throws SQLException {
            return super.resultSet.getString(4);
        }
        public String getCol5() throws SQLException {
            return super.resultSet.getString(5);
        }
    }
    /**
     * Statement 20 binds two strings and returns rows read through Iterator20.
     */
    private class Statement20 extends SQLJStatement {
        private Statement20() {}
        Statement20(Connection conn, ConnectedProfile p) throws SQLException    {
            // Two parameters, read from indexes 0 and 1.
            super(new RQWBAS_Conn_ContextEx(conn, p), 2);
        }
        public SQLJStatement getInstance(Connection conn, ConnectedProfile p)
        throws SQLException {
            return new Statement20(conn, p);
        }
        public ResultSet executeQuery() throws SQLException
        {
            RQWBAS_Conn_ContextEx c = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext ec = getExecutionContext();
            String in1 = (String) getParameter(0);
            String in2 = (String) getParameter(1);
            RQWBAS_Conn_ContextEx connCtx = c;
            if(connCtx == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execCtx = ec;
            if(execCtx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String in1v = in1;
            String in2v = in2;
            ResultSetIterImpl resultSetImpl = null;
            // Serializes use of the shared execution context for the whole register to release
            // span.
            synchronized(execCtx)
            {
                // Entry 20 of profile key 0.
                RTStatement rtps = execCtx.registerStatement(connCtx, RQWBAS_Package_SJProfileKeys.getKey(0), 20);
                try
                {
                    rtps.setString(1, in1v);
                    rtps.setString(2, in2v);
                    RTResultSet result = execCtx.executeQuery();
                    Iterator20 profIt = new Iterator20(RQWBAS_Package.this,result);
                    resultSetImpl = profIt;
                }
                finally
                {
                    // Released in all cases, including a failed bind or execute.
                    execCtx.releaseStatement();
                }
            }
            setIterator(resultSetImpl);
            ResultSet result = resultSetImpl.getResultSet();
            setResultSet(result);
            return result;
        }
    }
    /**
     * Iterator for statement 21; its column layout is the same as Iterator19 and Iterator20.
     */
    static class Iterator21 extends ResultSetIterImpl implements PositionedIterator {
    private final RQWBAS_Package outer;
        public Iterator21(RQWBAS_Package out, RTResultSet result) throws SQLException   {
            super(result, 5);
            outer = out;
        }
        public String getCol1() throws SQLException  {
            return super.resultSet.getString(1);
        }
        public String getCol2() throws SQLException {
            return super.resultSet.getString(2);
        }
        public Integer getCol3() throws SQLException{
            return super.resultSet.getIntWrapper(3);
        }
        public String getCol4() throws SQLException {
            return super.resultSet.getString(4);
        }
        public String getCol5() throws SQLException {
            return super.resultSet.getString(5);
        }
    }
    /**
     * Statement 21 binds one integer followed by two strings, in the same order as statement 18.
     */
    private class Statement21 extends SQLJStatement {
        private Statement21() {}
        Statement21(Connection conn, ConnectedProfile p) throws SQLException    {
            // Three parameters: index 0 is an Integer, indexes 1 and 2 are Strings.
            super(new RQWBAS_Conn_ContextEx(conn, p), 3);
        }
        public SQLJStatement getInstance(Connection conn, ConnectedProfile p)
        throws SQLException {
            return new Statement21(conn, p);
        }
        public ResultSet executeQuery() throws SQLException
        {
            RQWBAS_Conn_ContextEx c = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext ec = getExecutionContext();
            // The casts match the binding order below; passing a String at index 0 fails here with
            // ClassCastException.
            Integer in1 = (Integer) getParameter(0);
            String in2 = (String) getParameter(1);
            String in3 = (String) getParameter(2);
            RQWBAS_Conn_ContextEx connCtx = c;
            if(connCtx == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execCtx = ec;
            if(execCtx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            Integer in1v = in1;
            String in2v = in2;
            String in3v = in3;
            ResultSetIterImpl resultSetImpl = null;
            // Serializes use of the shared execution context for the whole register to release
            // span.
            synchronized(execCtx)
            {
                // Entry 21 of profile key 0.
                RTStatement rtps = execCtx.registerStatement(connCtx, RQWBAS_Package_SJProfileKeys.getKey(0), 21);
                try
                {
                    rtps.setIntWrapper(1, in1v);
                    rtps.setString(2, in2v);
                    rtps.setString(3, in3v);
                    RTResultSet result = execCtx.executeQuery();
                    Iterator21 profIt = new Iterator21(RQWBAS_Package.this,result);
                    resultSetImpl = profIt;
                }
                finally
                {
                    // Released in all cases.
                    execCtx.releaseStatement();
                }
            }
            setIterator(resultSetImpl);
            ResultSet result = resultSetImpl.getResultSet();
            setResultSet(result);
            return result;
        }
    }
    /**
     * Iterator for statement 22: the 24 columns repeat one 8-column layout after three leading
     * integers, namely date, time, two strings, bytes and two strings; for example, columns 4, 11
     * and 18 are dates.
     */
    static class Iterator22 extends ResultSetIterImpl implements PositionedIterator {
    private final RQWBAS_Package outer;
        public Iterator22(RQWBAS_Package out, RTResultSet result) throws SQLException   {
            // 24 is the column count and must equal the number of getters below.
            super(result, 24);
            outer = out;
        }
        /**
         * Boxed integers, so SQL NULL reads as null in columns 1 to 3.
         */
        public Integer getCol1() throws SQLException  {
            return super.resultSet.getIntWrapper(1);
        }
        public Integer getCol2() throws SQLException{
            return super.resultSet.getIntWrapper(2);
        }
        public Integer getCol3() throws SQLException{
            return super.resultSet.getIntWrapper(3);
        }
        public Date getCol4() throws SQLException {
            return super.resultSet.getDate(4);
        }
        public Time getCol5() throws SQLException {
            return super.resultSet.getTime(5);
        }
        public String getCol6() throws SQLException {
            return super.resultSet.getString(6);
        }
        public String getCol7() throws SQLException {
            return super.resultSet.getString(7);
        }
        public byte[] getCol8() throws SQLException {
            return super.resultSet.getBytes(8);
        }
        public String getCol9() throws SQLException {
            return super.resultSet.getString(9);
        }
        public String getCol10() throws SQLException {
            return super.resultSet.getString(10);
        }
        public Date getCol11() throws SQLException {
            return super.resultSet.getDate(11);
        }
        public Time getCol12() throws SQLException {
            return super.resultSet.getTime(12);
        }
        public String getCol13() throws SQLException {
            return super.resultSet.getString(13);
        }
        public String getCol14() throws SQLException {
            return super.resultSet.getString(14);
        }
        public byte[] getCol15() throws SQLException {
            return super.resultSet.getBytes(15);
        }
        public String getCol16() throws SQLException {
            return super.resultSet.getString(16);
        }
        public String getCol17() throws SQLException {
            return super.resultSet.getString(17);
        }
        public Date getCol18() throws SQLException {
            return super.resultSet.getDate(18);
        }
        public Time getCol19() throws SQLException {
            return super.resultSet.getTime(19);
        }
        public String getCol20() throws SQLException {
            return super.resultSet.getString(20);
        }
        public String getCol21() throws SQLException {
            return super.resultSet.getString(21);
        }
        public byte[] getCol22() throws SQLException {
            return super.resultSet.getBytes(22);
        }
        public String getCol23() throws SQLException {
            return super.resultSet.getString(23);
        }
        public String getCol24() throws SQLException {
            return super.resultSet.getString(24);
        }
    }
    /**
     * Statement 22 binds two strings and returns the wide rows read through Iterator22.
     */
    private class Statement22 extends SQLJStatement {
        private Statement22() {}
        Statement22(Connection conn, ConnectedProfile p) throws SQLException    {
            // Two parameters, matching indexes 0 and 1.
            super(new RQWBAS_Conn_ContextEx(conn, p), 2);
        }
        public SQLJStatement getInstance(Connection conn, ConnectedProfile p)
        throws SQLException {
            return new Statement22(conn, p);
        }
        public ResultSet executeQuery() throws SQLException
        {
            RQWBAS_Conn_ContextEx c = (RQWBAS_Conn_ContextEx) getConnectionContext();
            ExecutionContext ec = getExecutionContext();
            String in1 = (String) getParameter(0);
            String in2 = (String) getParameter(1);
            RQWBAS_Conn_ContextEx connCtx = c;
            if(connCtx == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext execCtx = ec;
            if(execCtx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String in1v = in1;
            String in2v = in2;
            ResultSetIterImpl resultSetImpl = null;
            // Serializes use of the shared execution context for the whole register to release
            // span.
            synchronized(execCtx)
            {
                // Entry 22 of profile key 0.
                RTStatement rtps = execCtx.registerStatement(connCtx, RQWBAS_Package_SJProfileKeys.getKey(0), 22);
                try
                {
                    rtps.setString(1, in1v);
                    rtps.setString(2, in2v);
                    RTResultSet result = execCtx.executeQuery();
                    Iterator22 profIt = new Iterator22(RQWBAS_Package.this,result);
                    resultSetImpl = profIt;
                }
                finally
                {
                    // Released in all cases.
                    execCtx.releaseStatement();
                }
            }
            // The iterator and result set are stored on the statement only after a successful
            // execute.
            setIterator(resultSetImpl);
            ResultSet result = resultSetImpl.getResultSet();
            setResultSet(result);
            return result;
        }
    }

}
