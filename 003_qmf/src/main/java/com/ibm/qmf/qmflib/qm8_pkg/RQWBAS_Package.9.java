package com.ibm.qmf.qmflib.qm8_pkg;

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

public class RQWBAS_Package extends SQLJPackage
{
    /**
     * Typed row view over statement 17's results: column 1 as Short, column 2 as raw bytes.
     */
    static class Iterator17 extends ResultSetIterImpl 
        implements PositionedIterator
    {
        static private final String copyrightNotice = 
            "Licensed Materials - Property of Example Vendor\n"+
            "5625-DB2\n"+
            "5724-E86\n"+
            "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"+
            "(c) Copyright Sample Labs 1999 - 2004  All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
        /**
         * The fetch size and max rows come from the execution context at execution time, so limits
         * set on that context apply to this cursor.
         */
        public Iterator17(RQWBAS_Package pkg, RTResultSet result, int $fetchSize, int $maxRows)
            throws SQLException
        {
            // The final argument is the column count of the profiled query, here 2, and must match
            // the getColN accessors below.
            super(result, $fetchSize, $maxRows, 2);
            owner= pkg;
        }
        public Iterator17(RQWBAS_Package pkg, RTResultSet result) throws SQLException
        {
            super(result, 2);
            owner= pkg;
        }
        public Short getCol1()
            throws SQLException
        {
            // getShortWrapper returns null for an SQL NULL instead of 0, which is why the return
            // type is Short.
            return super.resultSet.getShortWrapper(1);
        }
        public byte[] getCol2()
            throws SQLException
        {
            return super.resultSet.getBytes(2);
        }
        private final RQWBAS_Package owner;
    }
    /**
     * Runs profile entry 17 with two String parameters; the private no-argument constructor exists
     * only so getInstance can be reached from a prototype.
     */
    private class Statement17 extends SQLJStatement
    {
        static private final String copyrightNotice = 
            "Licensed Materials - Property of Example Vendor\n"+
            "5625-DB2\n"+
            "5724-E86\n"+
            "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"+
            "(c) Copyright Sample Labs 1999 - 2004  All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
        Statement17(Connection con, ConnectedProfile cprofile)
            throws SQLException
        {
            // The 2 passed here is the number of parameters this statement expects, and it matches
            // the two getParameter calls in executeQuery.
            super(new RQWBAS_Conn_ContextEx(con, cprofile), 2);
        }
        private Statement17()
        {
        }
        /**
         * Factory used to create a fresh statement bound to the given connection and profile, each
         * with its own connection context.
         */
        public SQLJStatement getInstance(Connection con, ConnectedProfile cprofile)
            throws SQLException
        {
            return new Statement17(con, cprofile);
        }
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWBAS_Conn_ContextEx rqwbas_conn_contextex_tmp;
            ExecutionContext ctx_tmp;
            final String $$value_0;
            final String $$value_1;
            RQWBAS_Conn_ContextEx rqwbas_conn_contextex_0;
            rqwbas_conn_contextex_tmp= (RQWBAS_Conn_ContextEx)super.getConnectionContext();
            ctx_tmp= super.getExecutionContext();
            // The casts fail with ClassCastException if the caller stored a parameter of another
            // type; both parameters must be Strings.
            $$value_0= (String)super.getParameter(0);
            $$value_1= (String)super.getParameter(1);
            rqwbas_conn_contextex_0= rqwbas_conn_contextex_tmp;
            // A missing connection or execution context is reported through RuntimeRefErrors
            // before any statement is registered, so nothing needs releasing on this path.
            if(rqwbas_conn_contextex_0 == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext ectx_0= ctx_tmp;
            if(ectx_0 == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String arg_3= $$value_0;
            String arg_4= $$value_1;
            ResultSetIterImpl resultsetiterimpl_0= null;
            // Registration, binding, execution and release all happen on one shared
            // ExecutionContext, so the lock keeps another thread from binding into or releasing a
            // statement mid-call.
            synchronized(ectx_0)
            {
                // The last argument is the statement's index in the SJ profile and must match the
                // iterator built below; key 0 selects the profile shared by every statement in
                // this package.
                RTStatement profileStmt= ectx_0.registerStatement(rqwbas_conn_contextex_0, RQWBAS_Package_SJProfileKeys.getKey(0), 17);
                try
                {
                    profileStmt.setString(1, arg_3);
                    profileStmt.setString(2, arg_4);
                    // The parameter markers in the profiled SQL must be filled in order; positions
                    // 1 and 2 take getParameter(0) and getParameter(1).
                    RTResultSet profileStmtResults= ectx_0.executeQuery();
                    resultsetiterimpl_0= new Iterator17(RQWBAS_Package.this,profileStmtResults,ectx_0.getFetchSize(),ectx_0.getMaxRows());
                }
                finally
                {
                    // Releasing in finally returns the execution context to reuse even when
                    // binding or execution throws; the iterator built above keeps the result set
                    // open after release.
                    ectx_0.releaseStatement();
                }
            }
            // The iterator and its JDBC result set are both stored on this statement, so callers
            // can read rows through either.
            setIterator(resultsetiterimpl_0);
            // getResultSet exposes the rows of the same cursor the iterator wraps; advancing one
            // advances the other.
            ResultSet jdbcResults= resultsetiterimpl_0.getResultSet();
            setResultSet(jdbcResults);
            return jdbcResults;
        }
    }
    /**
     * Row view over statement 18's results: column 1 as Short, column 2 as String.
     */
    static class Iterator18 extends ResultSetIterImpl 
        implements PositionedIterator
    {
        static private final String copyrightNotice = 
            "Licensed Materials - Property of Example Vendor\n"+
            "5625-DB2\n"+
            "5724-E86\n"+
            "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"+
            "(c) Copyright Sample Labs 1999 - 2004  All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
        public Iterator18(RQWBAS_Package pkg, RTResultSet result, int $fetchSize, int $maxRows)
            throws SQLException
        {
            super(result, $fetchSize, $maxRows, 2);
            owner= pkg;
        }
        public Iterator18(RQWBAS_Package pkg, RTResultSet result) throws SQLException
        {
            super(result, 2);
            owner= pkg;
        }
        public Short getCol1()
            throws SQLException
        {
            return super.resultSet.getShortWrapper(1);
        }
        public String getCol2()
            throws SQLException
        {
            return super.resultSet.getString(2);
        }
        private final RQWBAS_Package owner;
    }
    /**
     * Runs profile entry 18, which binds one Integer and two Strings.
     */
    private class Statement18 extends SQLJStatement
    {
        static private final String copyrightNotice = 
            "Licensed Materials - Property of Example Vendor\n"+
            "5625-DB2\n"+
            "5724-E86\n"+
            "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"+
            "(c) Copyright Sample Labs 1999 - 2004  All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
        Statement18(Connection con, ConnectedProfile cprofile)
            throws SQLException
        {
            // This statement takes 3 parameters, an Integer and two Strings, read as
            // getParameter(0) to getParameter(2).
            super(new RQWBAS_Conn_ContextEx(con, cprofile), 3);
        }
        private Statement18()
        {
        }
        public SQLJStatement getInstance(Connection con, ConnectedProfile cprofile)
            throws SQLException
        {
            return new Statement18(con, cprofile);
        }
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWBAS_Conn_ContextEx rqwbas_conn_contextex_tmp;
            ExecutionContext ctx_tmp;
            final Integer $$value_0;
            final String $$value_1;
            final String $$value_2;
            RQWBAS_Conn_ContextEx rqwbas_conn_contextex_0;
            rqwbas_conn_contextex_tmp= (RQWBAS_Conn_ContextEx)super.getConnectionContext();
            ctx_tmp= super.getExecutionContext();
            // Parameter 0 must be an Integer and parameters 1 and 2 must be Strings, or the casts
            // throw before the statement is registered.
            $$value_0= (Integer)super.getParameter(0);
            $$value_1= (String)super.getParameter(1);
            $$value_2= (String)super.getParameter(2);
            rqwbas_conn_contextex_0= rqwbas_conn_contextex_tmp;
            if(rqwbas_conn_contextex_0 == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext ectx_0= ctx_tmp;
            if(ectx_0 == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            Integer arg_4= $$value_0;
            String arg_5= $$value_1;
            String arg_6= $$value_2;
            ResultSetIterImpl resultsetiterimpl_0= null;
            synchronized(ectx_0)
            {
                // Entry 18 of the profile; bind order is the Integer at position 1, then the two
                // Strings at positions 2 and 3.
                RTStatement profileStmt= ectx_0.registerStatement(rqwbas_conn_contextex_0, RQWBAS_Package_SJProfileKeys.getKey(0), 18);
                try
                {
                    // setIntWrapper takes an Integer, so a null parameter is passed through as a
                    // value for the marker rather than failing the way an unboxing would.
                    profileStmt.setIntWrapper(1, arg_4);
                    profileStmt.setString(2, arg_5);
                    profileStmt.setString(3, arg_6);
                    RTResultSet profileStmtResults= ectx_0.executeQuery();
                    resultsetiterimpl_0= new Iterator18(RQWBAS_Package.this,profileStmtResults,ectx_0.getFetchSize(),ectx_0.getMaxRows());
                }
                finally
                {
                    ectx_0.releaseStatement();
                }
            }
            setIterator(resultsetiterimpl_0);
            ResultSet jdbcResults= resultsetiterimpl_0.getResultSet();
            setResultSet(jdbcResults);
            return jdbcResults;
        }
    }
    /**
     * Row view over the five columns of statement 19: Strings at 1, 2, 4 and 5 and an Integer at
     * 3.
     */
    static class Iterator19 extends ResultSetIterImpl 
        implements PositionedIterator
    {
        static private final String copyrightNotice = 
            "Licensed Materials - Property of Example Vendor\n"+
            "5625-DB2\n"+
            "5724-E86\n"+
            "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"+
            "(c) Copyright Sample Labs 1999 - 2004  All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
        public Iterator19(RQWBAS_Package pkg, RTResultSet result, int $fetchSize, int $maxRows)
            throws SQLException
        {
            super(result, $fetchSize, $maxRows, 5);
            owner= pkg;
        }
        public Iterator19(RQWBAS_Package pkg, RTResultSet result) throws SQLException
        {
            super(result, 5);
            owner= pkg;
        }
        public String getCol1()
            throws SQLException
        {
            return super.resultSet.getString(1);
        }
        public String getCol2()
            throws SQLException
        {
            return super.resultSet.getString(2);
        }
        public Integer getCol3()
            throws SQLException
        {
            // getIntWrapper keeps an SQL NULL as null rather than 0.
            return super.resultSet.getIntWrapper(3);
        }
        public String getCol4()
            throws SQLException
        {
            return super.resultSet.getString(4);
        }
        public String getCol5()
            throws SQLException
        {
            return super.resultSet.getString(5);
        }
        private final RQWBAS_Package owner;
    }
    /**
     * Runs profile entry 19 with two String parameters.
     */
    private class Statement19 extends SQLJStatement
    {
        static private final String copyrightNotice = 
            "Licensed Materials - Property of Example Vendor\n"+
            "5625-DB2\n"+
            "5724-E86\n"+
            "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"+
            "(c) Copyright Sample Labs 1999 - 2004  All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
        Statement19(Connection con, ConnectedProfile cprofile)
            throws SQLException
        {
            super(new RQWBAS_Conn_ContextEx(con, cprofile), 2);
        }
        private Statement19()
        {
        }
        public SQLJStatement getInstance(Connection con, ConnectedProfile cprofile)
            throws SQLException
        {
            return new Statement19(con, cprofile);
        }
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWBAS_Conn_ContextEx rqwbas_conn_contextex_tmp;
            ExecutionContext ctx_tmp;
            final String $$value_0;
            final String $$value_1;
            RQWBAS_Conn_ContextEx rqwbas_conn_contextex_0;
            rqwbas_conn_contextex_tmp= (RQWBAS_Conn_ContextEx)super.getConnectionContext();
            ctx_tmp= super.getExecutionContext();
            $$value_0= (String)super.getParameter(0);
            $$value_1= (String)super.getParameter(1);
            rqwbas_conn_contextex_0= rqwbas_conn_contextex_tmp;
            if(rqwbas_conn_contextex_0 == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext ectx_0= ctx_tmp;
            if(ectx_0 == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String arg_3= $$value_0;
            String arg_4= $$value_1;
            ResultSetIterImpl resultsetiterimpl_0= null;
            synchronized(ectx_0)
            {
                // Entry 19 of the profile; the result is wrapped in Iterator19 to match its five
                // columns.
                RTStatement profileStmt= ectx_0.registerStatement(rqwbas_conn_contextex_0, RQWBAS_Package_SJProfileKeys.getKey(0), 19);
                try
                {
                    profileStmt.setString(1, arg_3);
                    profileStmt.setString(2, arg_4);
                    RTResultSet profileStmtResults= ectx_0.executeQuery();
                    resultsetiterimpl_0= new Iterator19(RQWBAS_Package.this,profileStmtResults,ectx_0.getFetchSize(),ectx_0.getMaxRows());
                }
                finally
                {
                    ectx_0.releaseStatement();
                }
            }
            setIterator(resultsetiterimpl_0);
            ResultSet jdbcResults= resultsetiterimpl_0.getResultSet();
            setResultSet(jdbcResults);
            return jdbcResults;
        }
    }
    /**
     * Same column layout as Iterator19, but bound to the results of profile entry 20.
     */
    static class Iterator20 extends ResultSetIterImpl 
        implements PositionedIterator
    {
        static private final String copyrightNotice = 
            "Licensed Materials - Property of Example Vendor\n"+
            "5625-DB2\n"+
            "5724-E86\n"+
            "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"+
            "(c) Copyright Sample Labs 1999 - 2004  All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
        public Iterator20(RQWBAS_Package pkg, RTResultSet result, int $fetchSize, int $maxRows)
            throws SQLException
        {
            super(result, $fetchSize, $maxRows, 5);
            owner= pkg;
        }
        public Iterator20(RQWBAS_Package pkg, RTResultSet result) throws SQLException
        {
            super(result, 5);
            owner= pkg;
        }
        public String getCol1()
            throws SQLException
        {
            return super.resultSet.getString(1);
        }
        public String getCol2()
            throws SQLException
        {
            return super.resultSet.getString(2);
        }
        public Integer getCol3()
            throws SQLException
        {
            return super.resultSet.getIntWrapper(3);
        }
        public String getCol4()
            throws SQLException
        {
            return super.resultSet.getString(4);
        }
        public String getCol5()
            throws SQLException
        {
            return super.resultSet.getString(5);
        }
        private final RQWBAS_Package owner;
    }
    /**
     * Runs profile entry 20 with two String parameters.
     */
    private class Statement20 extends SQLJStatement
    {
        static private final String copyrightNotice = 
            "Licensed Materials - Property of Example Vendor\n"+
            "5625-DB2\n"+
            "5724-E86\n"+
            "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"+
            "(c) Copyright Sample Labs 1999 - 2004  All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
        Statement20(Connection con, ConnectedProfile cprofile)
            throws SQLException
        {
            super(new RQWBAS_Conn_ContextEx(con, cprofile), 2);
        }
        private Statement20()
        {
        }
        public SQLJStatement getInstance(Connection con, ConnectedProfile cprofile)
            throws SQLException
        {
            return new Statement20(con, cprofile);
        }
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWBAS_Conn_ContextEx rqwbas_conn_contextex_tmp;
            ExecutionContext ctx_tmp;
            final String $$value_0;
            final String $$value_1;
            RQWBAS_Conn_ContextEx rqwbas_conn_contextex_0;
            rqwbas_conn_contextex_tmp= (RQWBAS_Conn_ContextEx)super.getConnectionContext();
            ctx_tmp= super.getExecutionContext();
            $$value_0= (String)super.getParameter(0);
            $$value_1= (String)super.getParameter(1);
            rqwbas_conn_contextex_0= rqwbas_conn_contextex_tmp;
            if(rqwbas_conn_contextex_0 == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext ectx_0= ctx_tmp;
            if(ectx_0 == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String arg_3= $$value_0;
            String arg_4= $$value_1;
            ResultSetIterImpl resultsetiterimpl_0= null;
            synchronized(ectx_0)
            {
                // Entry 20 of the profile; it must stay paired with Iterator20.
                RTStatement profileStmt= ectx_0.registerStatement(rqwbas_conn_contextex_0, RQWBAS_Package_SJProfileKeys.getKey(0), 20);
                try
                {
                    profileStmt.setString(1, arg_3);
                    profileStmt.setString(2, arg_4);
                    RTResultSet profileStmtResults= ectx_0.executeQuery();
                    resultsetiterimpl_0= new Iterator20(RQWBAS_Package.this,profileStmtResults,ectx_0.getFetchSize(),ectx_0.getMaxRows());
                }
                finally
                {
                    ectx_0.releaseStatement();
                }
            }
            setIterator(resultsetiterimpl_0);
            ResultSet jdbcResults= resultsetiterimpl_0.getResultSet();
            setResultSet(jdbcResults);
            return jdbcResults;
        }
    }
    /**
     * Same five-column layout as Iterator19, used for the results of profile entry 21.
     */
    static class Iterator21 extends ResultSetIterImpl 
        implements PositionedIterator
    {
        static private final String copyrightNotice = 
            "Licensed Materials - Property of Example Vendor\n"+
            "5625-DB2\n"+
            "5724-E86\n"+
            "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"+
            "(c) Copyright Sample Labs 1999 - 2004  All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
        public Iterator21(RQWBAS_Package pkg, RTResultSet result, int $fetchSize, int $maxRows)
            throws SQLException
        {
            super(result, $fetchSize, $maxRows, 5);
            owner= pkg;
        }
        public Iterator21(RQWBAS_Package pkg, RTResultSet result) throws SQLException
        {
            super(result, 5);
            owner= pkg;
        }
        public String getCol1()
            throws SQLException
        {
            return super.resultSet.getString(1);
        }
        public String getCol2()
            throws SQLException
        {
            return super.resultSet.getString(2);
        }
        public Integer getCol3()
            throws SQLException
        {
            return super.resultSet.getIntWrapper(3);
        }
        public String getCol4()
            throws SQLException
        {
            return super.resultSet.getString(4);
        }
        public String getCol5()
            throws SQLException
        {
            return super.resultSet.getString(5);
        }
        private final RQWBAS_Package owner;
    }
    /**
     * Runs profile entry 21, which binds one Integer and two Strings like Statement18.
     */
    private class Statement21 extends SQLJStatement
    {
        static private final String copyrightNotice = 
            "Licensed Materials - Property of Example Vendor\n"+
            "5625-DB2\n"+
            "5724-E86\n"+
            "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"+
            "(c) Copyright Sample Labs 1999 - 2004  All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
        Statement21(Connection con, ConnectedProfile cprofile)
            throws SQLException
        {
            // Three parameters: an Integer, then two Strings.
            super(new RQWBAS_Conn_ContextEx(con, cprofile), 3);
        }
        private Statement21()
        {
        }
        public SQLJStatement getInstance(Connection con, ConnectedProfile cprofile)
            throws SQLException
        {
            return new Statement21(con, cprofile);
        }
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWBAS_Conn_ContextEx rqwbas_conn_contextex_tmp;
            ExecutionContext ctx_tmp;
            final Integer $$value_0;
            final String $$value_1;
            final String $$value_2;
            RQWBAS_Conn_ContextEx rqwbas_conn_contextex_0;
            rqwbas_conn_contextex_tmp= (RQWBAS_Conn_ContextEx)super.getConnectionContext();
            ctx_tmp= super.getExecutionContext();
            $$value_0= (Integer)super.getParameter(0);
            $$value_1= (String)super.getParameter(1);
            $$value_2= (String)super.getParameter(2);
            rqwbas_conn_contextex_0= rqwbas_conn_contextex_tmp;
            if(rqwbas_conn_contextex_0 == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext ectx_0= ctx_tmp;
            if(ectx_0 == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            Integer arg_4= $$value_0;
            String arg_5= $$value_1;
            String arg_6= $$value_2;
            ResultSetIterImpl resultsetiterimpl_0= null;
            synchronized(ectx_0)
            {
                // Entry 21 of the profile; bind order is the Integer first, then the Strings.
                RTStatement profileStmt= ectx_0.registerStatement(rqwbas_conn_contextex_0, RQWBAS_Package_SJProfileKeys.getKey(0), 21);
                try
                {
                    profileStmt.setIntWrapper(1, arg_4);
                    profileStmt.setString(2, arg_5);
                    profileStmt.setString(3, arg_6);
                    RTResultSet profileStmtResults= ectx_0.executeQuery();
                    resultsetiterimpl_0= new Iterator21(RQWBAS_Package.this,profileStmtResults,ectx_0.getFetchSize(),ectx_0.getMaxRows());
                }
                finally
                {
                    ectx_0.releaseStatement();
                }
            }
            setIterator(resultsetiterimpl_0);
            ResultSet jdbcResults= resultsetiterimpl_0.getResultSet();
            setResultSet(jdbcResults);
            return jdbcResults;
        }
    }
    /**
     * Row view over the 24 columns of statement 22; Date, Time and byte[] columns must be read
     * with the matching accessor types.
     */
    static class Iterator22 extends ResultSetIterImpl 
        implements PositionedIterator
    {
        static private final String copyrightNotice = 
            "Licensed Materials - Property of Example Vendor\n"+
            "5625-DB2\n"+
            "5724-E86\n"+
            "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"+
            "(c) Copyright Sample Labs 1999 - 2004  All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
        public Iterator22(RQWBAS_Package pkg, RTResultSet result, int $fetchSize, int $maxRows)
            throws SQLException
        {
            // 24 is the column count; it must equal the number of getColN accessors, which runs
            // from getCol1 to getCol24.
            super(result, $fetchSize, $maxRows, 24);
            owner= pkg;
        }
        public Iterator22(RQWBAS_Package pkg, RTResultSet result) throws SQLException
        {
            super(result, 24);
            owner= pkg;
        }
        public Integer getCol1()
            throws SQLException
        {
            return super.resultSet.getIntWrapper(1);
        }
        public Integer getCol2()
            throws SQLException
        {
            return super.resultSet.getIntWrapper(2);
        }
        public Integer getCol3()
            throws SQLException
        {
            return super.resultSet.getIntWrapper(3);
        }
        public Date getCol4()
            throws SQLException
        {
            // getDate and getTime return java.sql types and give null for SQL NULL.
            return super.resultSet.getDate(4);
        }
        public Time getCol5()
            throws SQLException
        {
            return super.resultSet.getTime(5);
        }
        public String getCol6()
            throws SQLException
        {
            return super.resultSet.getString(6);
        }
        public String getCol7()
            throws SQLException
        {
            return super.resultSet.getString(7);
        }
        public byte[] getCol8()
            throws SQLException
        {
            return super.resultSet.getBytes(8);
        }
        public String getCol9()
            throws SQLException
        {
            return super.resultSet.getString(9);
        }
        public String getCol10()
            throws SQLException
        {
            return super.resultSet.getString(10);
        }
        public Date getCol11()
            throws SQLException
        {
            return super.resultSet.getDate(11);
        }
        public Time getCol12()
            throws SQLException
        {
            return super.resultSet.getTime(12);
        }
        public String getCol13()
            throws SQLException
        {
            return super.resultSet.getString(13);
        }
        public String getCol14()
            throws SQLException
        {
            return super.resultSet.getString(14);
        }
        public byte[] getCol15()
            throws SQLException
        {
            return super.resultSet.getBytes(15);
        }
        public String getCol16()
            throws SQLException
        {
            return super.resultSet.getString(16);
        }
        public String getCol17()
            throws SQLException
        {
            return super.resultSet.getString(17);
        }
        public Date getCol18()
            throws SQLException
        {
            return super.resultSet.getDate(18);
        }
        public Time getCol19()
            throws SQLException
        {
            return super.resultSet.getTime(19);
        }
        public String getCol20()
            throws SQLException
        {
            return super.resultSet.getString(20);
        }
        public String getCol21()
            throws SQLException
        {
            return super.resultSet.getString(21);
        }
        public byte[] getCol22()
            throws SQLException
        {
            return super.resultSet.getBytes(22);
        }
        public String getCol23()
            throws SQLException
        {
            return super.resultSet.getString(23);
        }
        public String getCol24()
            throws SQLException
        {
            return super.resultSet.getString(24);
        }
        private final RQWBAS_Package owner;
    }
    /**
     * Runs profile entry 22 with two String parameters and returns the 24-column result.
     */
    private class Statement22 extends SQLJStatement
    {
        static private final String copyrightNotice = 
            "Licensed Materials - Property of Example Vendor\n"+
            "5625-DB2\n"+
            "5724-E86\n"+
            "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"+
            "(c) Copyright Sample Labs 1999 - 2004  All Rights Reserved. \n"+
            "US Government Users Restricted Rights - Use, duplication or \n"+
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
        Statement22(Connection con, ConnectedProfile cprofile)
            throws SQLException
        {
            super(new RQWBAS_Conn_ContextEx(con, cprofile), 2);
        }
        private Statement22()
        {
        }
        public SQLJStatement getInstance(Connection con, ConnectedProfile cprofile)
            throws SQLException
        {
            return new Statement22(con, cprofile);
        }
        public ResultSet executeQuery()
            throws SQLException
        {
            RQWBAS_Conn_ContextEx rqwbas_conn_contextex_tmp;
            ExecutionContext ctx_tmp;
            final String $$value_0;
            final String $$value_1;
            RQWBAS_Conn_ContextEx rqwbas_conn_contextex_0;
            rqwbas_conn_contextex_tmp= (RQWBAS_Conn_ContextEx)super.getConnectionContext();
            ctx_tmp= super.getExecutionContext();
            $$value_0= (String)super.getParameter(0);
            $$value_1= (String)super.getParameter(1);
            rqwbas_conn_contextex_0= rqwbas_conn_contextex_tmp;
            if(rqwbas_conn_contextex_0 == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext ectx_0= ctx_tmp;
            if(ectx_0 == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            String arg_3= $$value_0;
            String arg_4= $$value_1;
            ResultSetIterImpl resultsetiterimpl_0= null;
            synchronized(ectx_0)
            {
                // Entry 22 of the profile; its results are read through Iterator22.
                RTStatement profileStmt= ectx_0.registerStatement(rqwbas_conn_contextex_0, RQWBAS_Package_SJProfileKeys.getKey(0), 22);
                try
                {
                    profileStmt.setString(1, arg_3);
                    profileStmt.setString(2, arg_4);
                    RTResultSet profileStmtResults= ectx_0.executeQuery();
                    resultsetiterimpl_0= new Iterator22(RQWBAS_Package.this,profileStmtResults,ectx_0.getFetchSize(),ectx_0.getMaxRows());
                }
                finally
                {
                    ectx_0.releaseStatement();
                }
            }
            setIterator(resultsetiterimpl_0);
            ResultSet jdbcResults= resultsetiterimpl_0.getResultSet();
            setResultSet(jdbcResults);
            return jdbcResults;
        }
    }
}
