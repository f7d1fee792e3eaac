package com.ibm.qmf.qmflib.qm7_pkg;

import com.ibm.qmf.sq.sqlj.SQLJPackage;
import com.ibm.qmf.sq.sqlj.SQLJStatement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.RTStatement;

// Nested statement classes that each run an update with a fixed list of bound parameters.
public class RQWBAS_Package extends SQLJPackage {
    /**
     * Runs statement 60 of the package's first profile key with 27 parameters; the count passed to
     * the superclass must match the number of getParameter calls and setter calls below.
     */
    private class Statement60 extends SQLJStatement {

        // CONSTRUCTORS

        private Statement60() {
            super();
        }

        // Called by getInstance.
        Statement60(Connection conn, ConnectedProfile prof) throws SQLException {
            // The 27 here sizes the parameter list; getParameter indexes 0 to 26 and the
            // JDBC-style setters use positions 1 to 27, so each index is one less than its bind
            // position.
            super(new RQWBAS_Conn_ContextEx(conn, prof), 27);
        }

        //      getInstance
        public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException {
            return new Statement60(conn, prof);
        }

        //      executeUpdate
        public int executeUpdate() throws SQLException {
            // GET CONNECTION CONTEXT
            RQWBAS_Conn_ContextEx thisConn = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
            // GET EXECUTION CONTEXT
            ExecutionContext thisExec = this.getExecutionContext();
            //      GET PARAMETER VALUES
            Date param1 = (Date) getParameter(0);
            // Parameters come in repeating groups of Date, Time, two Strings, byte array and two
            // Strings at positions 1, 8 and 15; a cast fails with ClassCastException if a caller
            // stored a different type at that index.
            Time param2 = (Time) getParameter(1);
            String param3 = (String) getParameter(2);
            String param4 = (String) getParameter(3);
            byte param5[] = (byte[]) getParameter(4);
            String param6 = (String) getParameter(5);
            String param7 = (String) getParameter(6);
            Date param8 = (Date) getParameter(7);
            Time param9 = (Time) getParameter(8);
            String param10 = (String) getParameter(9);
            String param11 = (String) getParameter(10);
            byte param12[] = (byte[]) getParameter(11);
            String param13 = (String) getParameter(12);
            String param14 = (String) getParameter(13);
            Date param15 = (Date) getParameter(14);
            Time param16 = (Time) getParameter(15);
            String param17 = (String) getParameter(16);
            String param18 = (String) getParameter(17);
            byte param19[] = (byte[]) getParameter(18);
            String param20 = (String) getParameter(19);
            String param21 = (String) getParameter(20);
            // Integer wrappers allow a null value to be bound, which a primitive int could not
            // carry.
            Integer param22 = (Integer) getParameter(21);
            Integer param23 = (Integer) getParameter(22);
            Integer param24 = (Integer) getParameter(23);
            String param25 = (String) getParameter(24);
            String param26 = (String) getParameter(25);
            String param27 = (String) getParameter(26);
            //      VALIDITY CHECKS 
            if(thisConn == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            // Both contexts are checked only after all parameters are read, so a bad cast is
            // reported before a missing context.
            if(thisExec == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            //      SYNCHRONIZATION INITIALIZATION
            RQWBAS_Conn_ContextEx conn = thisConn;
            ExecutionContext exec = thisExec;
            // Locals are copied before the lock so the bound values are fixed before the execution
            // context is locked.
            Date bound1 = param1;
            Time bound2 = param2;
            String bound3 = param3;
            String bound4 = param4;
            byte bound5[] = param5;
            String bound6 = param6;
            String bound7 = param7;
            Date bound8 = param8;
            Time bound9 = param9;
            String bound10 = param10;
            String bound11 = param11;
            byte bound12[] = param12;
            String bound13 = param13;
            String bound14 = param14;
            Date bound15 = param15;
            Time bound16 = param16;
            String bound17 = param17;
            String bound18 = param18;
            byte bound19[] = param19;
            String bound20 = param20;
            String bound21 = param21;
            Integer bound22 = param22;
            Integer bound23 = param23;
            Integer bound24 = param24;
            String bound25 = param25;
            String bound26 = param26;
            String bound27 = param27;
            //      EXECUTE BLOCK: Queries and updates
            synchronized(exec) {
                // The lock on the execution context keeps other threads that share it from
                // registering, binding or executing between these steps, since the update count
                // read later belongs to that context.
                RTStatement rt = exec.registerStatement(conn, RQWBAS_Package_SJProfileKeys.getKey(0), 60);
                // The statement number 60 given to registerStatement must match this class;
                // binding goes into whatever statement the profile entry holds.
                try {
                    rt.setDate(1, bound1);
                    rt.setTime(2, bound2);
                    rt.setString(3, bound3);
                    rt.setString(4, bound4);
                    rt.setBytes(5, bound5);
                    rt.setString(6, bound6);
                    rt.setString(7, bound7);
                    rt.setDate(8, bound8);
                    rt.setTime(9, bound9);
                    rt.setString(10, bound10);
                    rt.setString(11, bound11);
                    rt.setBytes(12, bound12);
                    rt.setString(13, bound13);
                    rt.setString(14, bound14);
                    rt.setDate(15, bound15);
                    rt.setTime(16, bound16);
                    rt.setString(17, bound17);
                    rt.setString(18, bound18);
                    rt.setBytes(19, bound19);
                    rt.setString(20, bound20);
                    rt.setString(21, bound21);
                    // setIntWrapper is used instead of setInt so a null Integer is bound as SQL
                    // NULL.
                    rt.setIntWrapper(22, bound22);
                    rt.setIntWrapper(23, bound23);
                    rt.setIntWrapper(24, bound24);
                    rt.setString(25, bound25);
                    rt.setString(26, bound26);
                    rt.setString(27, bound27);
                    exec.executeUpdate();
                }
                finally {
                    // Releasing in finally frees the registered statement even when a setter or
                    // the update throws, so the context can register the next statement.
                    exec.releaseStatement();
                }
            }
            // The count is read after the lock is released, so another thread using the same
            // context could have run a statement in between and changed it.
            return thisExec.getUpdateCount();
        }

        private static final String COPYRIGHT_NOTICE =
               "Licensed Materials - Property of Acme Systems\n"
               + "5625-DB2\n"
               + "5724-E86\n"
               + "(c) Copyright Acme Systems Ltd. 1999, 2004  All Rights Reserved.\n"
               + "(c) Copyright Sample Labs Ltd. 1999 - 2004  All Rights Reserved. \n"
               + "US Government Users Restricted Rights - Use, duplication or \n"
               + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems Ltd.";
    }


    /**
     * Runs statement 59 with 10 parameters: Integer, four Strings, Integer, String and three
     * Timestamps.
     */
    private class Statement59 extends SQLJStatement {

        // CONSTRUCTORS

        private Statement59() {
            super();
        }

        // Called by getInstance.
        Statement59(Connection conn, ConnectedProfile prof) throws SQLException {
            // 10 must equal the number of parameters read and bound below.
            super(new RQWBAS_Conn_ContextEx(conn, prof), 10);
        }

        //      getInstance
        public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException {
            return new Statement59(conn, prof);
        }

        //      executeUpdate
        public int executeUpdate() throws SQLException {
            // GET CONNECTION CONTEXT
            RQWBAS_Conn_ContextEx thisConn = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
            // GET EXECUTION CONTEXT
            ExecutionContext thisExec = this.getExecutionContext();
            //      GET PARAMETER VALUES
            Integer param1 = (Integer) getParameter(0);
            String param2 = (String) getParameter(1);
            String param3 = (String) getParameter(2);
            String param4 = (String) getParameter(3);
            String param5 = (String) getParameter(4);
            // Index 5 maps to bind position 6; every getParameter index is the bind position minus
            // one.
            Integer param6 = (Integer) getParameter(5);
            String param7 = (String) getParameter(6);
            Timestamp param8 = (Timestamp) getParameter(7);
            Timestamp param9 = (Timestamp) getParameter(8);
            Timestamp param10 = (Timestamp) getParameter(9);
            //      VALIDITY CHECKS 
            if(thisConn == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            // A null context raises a runtime error before anything is registered or bound.
            if(thisExec == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            //      SYNCHRONIZATION INITIALIZATION
            RQWBAS_Conn_ContextEx conn = thisConn;
            ExecutionContext exec = thisExec;
            Integer bound1 = param1;
            String bound2 = param2;
            String bound3 = param3;
            String bound4 = param4;
            String bound5 = param5;
            Integer bound6 = param6;
            String bound7 = param7;
            Timestamp bound8 = param8;
            Timestamp bound9 = param9;
            Timestamp bound10 = param10;
            //      EXECUTE BLOCK: Queries and updates
            synchronized(exec) {
                // Statement number 59 and the profile key must stay paired with this parameter
                // layout.
                RTStatement rt = exec.registerStatement(conn, RQWBAS_Package_SJProfileKeys.getKey(0), 59);
                try {
                    rt.setIntWrapper(1, bound1);
                    rt.setString(2, bound2);
                    rt.setString(3, bound3);
                    rt.setString(4, bound4);
                    rt.setString(5, bound5);
                    rt.setIntWrapper(6, bound6);
                    rt.setString(7, bound7);
                    // Three Timestamps are bound in a row at positions 8 to 10, and their order
                    // must match the placeholders in the registered statement.
                    rt.setTimestamp(8, bound8);
                    rt.setTimestamp(9, bound9);
                    rt.setTimestamp(10, bound10);
                    exec.executeUpdate();
                }
                finally {
                    // The finally block releases the statement whether or not the update succeeds.
                    exec.releaseStatement();
                }
            }
            // Returns the number of rows the update touched, as recorded on the execution context.
            return thisExec.getUpdateCount();
        }

        private static final String COPYRIGHT_NOTICE =
               "Licensed Materials - Property of Acme Systems\n"
               + "5625-DB2\n"
               + "5724-E86\n"
               + "(c) Copyright Acme Systems Ltd. 1999, 2004  All Rights Reserved.\n"
               + "(c) Copyright Sample Labs Ltd. 1999 - 2004  All Rights Reserved. \n"
               + "US Government Users Restricted Rights - Use, duplication or \n"
               + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems Ltd.";
    }


    /**
     * Runs statement 58 with 9 parameters; the layout matches statement 59 without its leading
     * Integer.
     */
    private class Statement58 extends SQLJStatement {

        // CONSTRUCTORS

        private Statement58() {
            super();
        }

        // Called by getInstance.
        Statement58(Connection conn, ConnectedProfile prof) throws SQLException {
            // The count 9 must match the nine getParameter calls below.
            super(new RQWBAS_Conn_ContextEx(conn, prof), 9);
        }

        //      getInstance
        public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException {
            return new Statement58(conn, prof);
        }

        //      executeUpdate
        public int executeUpdate() throws SQLException {
            // GET CONNECTION CONTEXT
            RQWBAS_Conn_ContextEx thisConn = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
            // GET EXECUTION CONTEXT
            ExecutionContext thisExec = this.getExecutionContext();
            //      GET PARAMETER VALUES
            String param1 = (String) getParameter(0);
            String param2 = (String) getParameter(1);
            String param3 = (String) getParameter(2);
            String param4 = (String) getParameter(3);
            Integer param5 = (Integer) getParameter(4);
            String param6 = (String) getParameter(5);
            // Positions 7 to 9 are Timestamps; casting any other object stored there throws
            // ClassCastException.
            Timestamp param7 = (Timestamp) getParameter(6);
            Timestamp param8 = (Timestamp) getParameter(7);
            Timestamp param9 = (Timestamp) getParameter(8);
            //      VALIDITY CHECKS 
            if(thisConn == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            if(thisExec == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            //      SYNCHRONIZATION INITIALIZATION
            RQWBAS_Conn_ContextEx conn = thisConn;
            ExecutionContext exec = thisExec;
            String bound1 = param1;
            String bound2 = param2;
            String bound3 = param3;
            String bound4 = param4;
            Integer bound5 = param5;
            String bound6 = param6;
            Timestamp bound7 = param7;
            Timestamp bound8 = param8;
            Timestamp bound9 = param9;
            //      EXECUTE BLOCK: Queries and updates
            synchronized(exec) {
                // Registered under number 58 of the same profile key as the other statements in
                // this package.
                RTStatement rt = exec.registerStatement(conn, RQWBAS_Package_SJProfileKeys.getKey(0), 58);
                try {
                    rt.setString(1, bound1);
                    rt.setString(2, bound2);
                    rt.setString(3, bound3);
                    rt.setString(4, bound4);
                    // A null Integer at position 5 is bound as SQL NULL.
                    rt.setIntWrapper(5, bound5);
                    rt.setString(6, bound6);
                    rt.setTimestamp(7, bound7);
                    rt.setTimestamp(8, bound8);
                    rt.setTimestamp(9, bound9);
                    exec.executeUpdate();
                }
                finally {
                    // Release in finally so a failure during binding does not leave the statement
                    // registered.
                    exec.releaseStatement();
                }
            }
            return thisExec.getUpdateCount();
        }

        private static final String COPYRIGHT_NOTICE =
               "Licensed Materials - Property of Acme Systems\n"
               + "5625-DB2\n"
               + "5724-E86\n"
               + "(c) Copyright Acme Systems Ltd. 1999, 2004  All Rights Reserved.\n"
               + "(c) Copyright Sample Labs Ltd. 1999 - 2004  All Rights Reserved. \n"
               + "US Government Users Restricted Rights - Use, duplication or \n"
               + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems Ltd.";
    }


    /**
     * Runs statement 57 with 6 parameters: three Timestamps, two Strings and an Integer.
     */
    private class Statement57 extends SQLJStatement {

        // CONSTRUCTORS

        private Statement57() {
            super();
        }

        // Called by getInstance.
        Statement57(Connection conn, ConnectedProfile prof) throws SQLException {
            // The count 6 must match the six parameters read and bound below.
            super(new RQWBAS_Conn_ContextEx(conn, prof), 6);
        }

        //      getInstance
        public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException {
            return new Statement57(conn, prof);
        }

        //      executeUpdate
        public int executeUpdate() throws SQLException {
            // GET CONNECTION CONTEXT
            RQWBAS_Conn_ContextEx thisConn = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
            // GET EXECUTION CONTEXT
            ExecutionContext thisExec = this.getExecutionContext();
            //      GET PARAMETER VALUES
            Timestamp param1 = (Timestamp) getParameter(0);
            // Indexes 0 to 2 hold Timestamps bound at positions 1 to 3.
            Timestamp param2 = (Timestamp) getParameter(1);
            Timestamp param3 = (Timestamp) getParameter(2);
            String param4 = (String) getParameter(3);
            String param5 = (String) getParameter(4);
            Integer param6 = (Integer) getParameter(5);
            //      VALIDITY CHECKS 
            if(thisConn == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            if(thisExec == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            //      SYNCHRONIZATION INITIALIZATION
            RQWBAS_Conn_ContextEx conn = thisConn;
            ExecutionContext exec = thisExec;
            Timestamp bound1 = param1;
            Timestamp bound2 = param2;
            Timestamp bound3 = param3;
            String bound4 = param4;
            String bound5 = param5;
            Integer bound6 = param6;
            //      EXECUTE BLOCK: Queries and updates
            synchronized(exec) {
                // Statement number 57; changing the parameter order here without changing the
                // registered statement would bind values to the wrong placeholders.
                RTStatement rt = exec.registerStatement(conn, RQWBAS_Package_SJProfileKeys.getKey(0), 57);
                try {
                    rt.setTimestamp(1, bound1);
                    rt.setTimestamp(2, bound2);
                    rt.setTimestamp(3, bound3);
                    rt.setString(4, bound4);
                    rt.setString(5, bound5);
                    // The trailing Integer is the only field that distinguishes this layout from
                    // statement 56.
                    rt.setIntWrapper(6, bound6);
                    exec.executeUpdate();
                }
                finally {
                    // The finally block runs inside the lock, so the release happens before
                    // another thread can register on this context.
                    exec.releaseStatement();
                }
            }
            return thisExec.getUpdateCount();
        }

        private static final String COPYRIGHT_NOTICE =
               "Licensed Materials - Property of Acme Systems\n"
               + "5625-DB2\n"
               + "5724-E86\n"
               + "(c) Copyright Acme Systems Ltd. 1999, 2004  All Rights Reserved.\n"
               + "(c) Copyright Sample Labs Ltd. 1999 - 2004  All Rights Reserved. \n"
               + "US Government Users Restricted Rights - Use, duplication or \n"
               + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems Ltd.";
    }


    /**
     * Runs statement 56 with 5 parameters: three Timestamps and two Strings.
     */
    private class Statement56 extends SQLJStatement {

        // CONSTRUCTORS

        private Statement56() {
            super();
        }

        // Called by getInstance.
        Statement56(Connection conn, ConnectedProfile prof) throws SQLException {
            // The count 5 must match the five parameters read and bound below.
            super(new RQWBAS_Conn_ContextEx(conn, prof), 5);
        }

        //      getInstance
        public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException {
            return new Statement56(conn, prof);
        }

        //      executeUpdate
        public int executeUpdate() throws SQLException {
            // GET CONNECTION CONTEXT
            RQWBAS_Conn_ContextEx thisConn = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
            // GET EXECUTION CONTEXT
            ExecutionContext thisExec = this.getExecutionContext();
            //      GET PARAMETER VALUES
            Timestamp param1 = (Timestamp) getParameter(0);
            Timestamp param2 = (Timestamp) getParameter(1);
            Timestamp param3 = (Timestamp) getParameter(2);
            String param4 = (String) getParameter(3);
            String param5 = (String) getParameter(4);
            //      VALIDITY CHECKS 
            if(thisConn == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            if(thisExec == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            //      SYNCHRONIZATION INITIALIZATION
            RQWBAS_Conn_ContextEx conn = thisConn;
            ExecutionContext exec = thisExec;
            Timestamp bound1 = param1;
            Timestamp bound2 = param2;
            Timestamp bound3 = param3;
            String bound4 = param4;
            String bound5 = param5;
            //      EXECUTE BLOCK: Queries and updates
            synchronized(exec) {
                // Registered as number 56 under the first profile key.
                RTStatement rt = exec.registerStatement(conn, RQWBAS_Package_SJProfileKeys.getKey(0), 56);
                try {
                    rt.setTimestamp(1, bound1);
                    rt.setTimestamp(2, bound2);
                    rt.setTimestamp(3, bound3);
                    rt.setString(4, bound4);
                    rt.setString(5, bound5);
                    exec.executeUpdate();
                }
                finally {
                    // Release in finally so the context is freed even when executeUpdate throws.
                    exec.releaseStatement();
                }
            }
            return thisExec.getUpdateCount();
        }

        private static final String COPYRIGHT_NOTICE =
               "Licensed Materials - Property of Acme Systems\n"
               + "5625-DB2\n"
               + "5724-E86\n"
               + "(c) Copyright Acme Systems Ltd. 1999, 2004  All Rights Reserved.\n"
               + "(c) Copyright Sample Labs Ltd. 1999 - 2004  All Rights Reserved. \n"
               + "US Government Users Restricted Rights - Use, duplication or \n"
               + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems Ltd.";
    }


    /**
     * Runs statement 55 with 10 parameters; it is statement 54's layout plus a trailing Integer at
     * position 10.
     */
    private class Statement55 extends SQLJStatement {

        // CONSTRUCTORS

        private Statement55() {
            super();
        }

        // Called by getInstance.
        Statement55(Connection conn, ConnectedProfile prof) throws SQLException {
            // The count 10 must match the getParameter indexes 0 to 9 below.
            super(new RQWBAS_Conn_ContextEx(conn, prof), 10);
        }

        //      getInstance
        public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException {
            return new Statement55(conn, prof);
        }

        //      executeUpdate
        public int executeUpdate() throws SQLException {
            // GET CONNECTION CONTEXT
            RQWBAS_Conn_ContextEx thisConn = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
            // GET EXECUTION CONTEXT
            ExecutionContext thisExec = this.getExecutionContext();
            //      GET PARAMETER VALUES
            String param1 = (String) getParameter(0);
            String param2 = (String) getParameter(1);
            // Index 2 is an Integer, and a null value there is bound as SQL NULL by setIntWrapper.
            Integer param3 = (Integer) getParameter(2);
            String param4 = (String) getParameter(3);
            Timestamp param5 = (Timestamp) getParameter(4);
            Timestamp param6 = (Timestamp) getParameter(5);
            Timestamp param7 = (Timestamp) getParameter(6);
            String param8 = (String) getParameter(7);
            String param9 = (String) getParameter(8);
            Integer param10 = (Integer) getParameter(9);
            //      VALIDITY CHECKS 
            if(thisConn == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            if(thisExec == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            //      SYNCHRONIZATION INITIALIZATION
            RQWBAS_Conn_ContextEx conn = thisConn;
            ExecutionContext exec = thisExec;
            String bound1 = param1;
            String bound2 = param2;
            Integer bound3 = param3;
            String bound4 = param4;
            Timestamp bound5 = param5;
            Timestamp bound6 = param6;
            Timestamp bound7 = param7;
            String bound8 = param8;
            String bound9 = param9;
            Integer bound10 = param10;
            //      EXECUTE BLOCK: Queries and updates
            synchronized(exec) {
                // Statement number 55 must stay paired with this ten-parameter order.
                RTStatement rt = exec.registerStatement(conn, RQWBAS_Package_SJProfileKeys.getKey(0), 55);
                try {
                    rt.setString(1, bound1);
                    rt.setString(2, bound2);
                    rt.setIntWrapper(3, bound3);
                    rt.setString(4, bound4);
                    rt.setTimestamp(5, bound5);
                    rt.setTimestamp(6, bound6);
                    rt.setTimestamp(7, bound7);
                    rt.setString(8, bound8);
                    rt.setString(9, bound9);
                    rt.setIntWrapper(10, bound10);
                    exec.executeUpdate();
                }
                finally {
                    // Releasing in finally frees the statement on both success and failure.
                    exec.releaseStatement();
                }
            }
            return thisExec.getUpdateCount();
        }

        private static final String COPYRIGHT_NOTICE =
               "Licensed Materials - Property of Acme Systems\n"
               + "5625-DB2\n"
               + "5724-E86\n"
               + "(c) Copyright Acme Systems Ltd. 1999, 2004  All Rights Reserved.\n"
               + "(c) Copyright Sample Labs Ltd. 1999 - 2004  All Rights Reserved. \n"
               + "US Government Users Restricted Rights - Use, duplication or \n"
               + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems Ltd.";
    }


    /**
     * Runs statement 54 with 9 parameters: two Strings, Integer, String, three Timestamps and two
     * Strings.
     */
    private class Statement54 extends SQLJStatement {

        // CONSTRUCTORS

        private Statement54() {
            super();
        }

        // Called by getInstance.
        Statement54(Connection conn, ConnectedProfile prof) throws SQLException {
            // The count 9 must match the nine getParameter calls below.
            super(new RQWBAS_Conn_ContextEx(conn, prof), 9);
        }

        //      getInstance
        public SQLJStatement getInstance(Connection conn, ConnectedProfile prof) throws SQLException {
            return new Statement54(conn, prof);
        }

        //      executeUpdate
        public int executeUpdate() throws SQLException {
            // GET CONNECTION CONTEXT
            RQWBAS_Conn_ContextEx thisConn = (RQWBAS_Conn_ContextEx) this.getConnectionContext();
            // GET EXECUTION CONTEXT
            ExecutionContext thisExec = this.getExecutionContext();
            //      GET PARAMETER VALUES
            String param1 = (String) getParameter(0);
            String param2 = (String) getParameter(1);
            Integer param3 = (Integer) getParameter(2);
            String param4 = (String) getParameter(3);
            // Indexes 4 to 6 hold Timestamps bound at positions 5 to 7.
            Timestamp param5 = (Timestamp) getParameter(4);
            Timestamp param6 = (Timestamp) getParameter(5);
            Timestamp param7 = (Timestamp) getParameter(6);
            String param8 = (String) getParameter(7);
            String param9 = (String) getParameter(8);
            //      VALIDITY CHECKS 
            if(thisConn == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            if(thisExec == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            //      SYNCHRONIZATION INITIALIZATION
            RQWBAS_Conn_ContextEx conn = thisConn;
            ExecutionContext exec = thisExec;
            String bound1 = param1;
            String bound2 = param2;
            Integer bound3 = param3;
            String bound4 = param4;
            Timestamp bound5 = param5;
            Timestamp bound6 = param6;
            Timestamp bound7 = param7;
            String bound8 = param8;
            String bound9 = param9;
            //      EXECUTE BLOCK: Queries and updates
            synchronized(exec) {
                // Statement number 54; its parameter order must match the placeholders in that
                // registered statement.
                RTStatement rt = exec.registerStatement(conn, RQWBAS_Package_SJProfileKeys.getKey(0), 54);
                try {
                    rt.setString(1, bound1);
                    rt.setString(2, bound2);
                    rt.setIntWrapper(3, bound3);
                    rt.setString(4, bound4);
                    rt.setTimestamp(5, bound5);
                    rt.setTimestamp(6, bound6);
                    rt.setTimestamp(7, bound7);
                    rt.setString(8, bound8);
                    rt.setString(9, bound9);
                    exec.executeUpdate();
                }
                finally {
                    // Release in finally keeps the execution context usable after a failed update.
                    exec.releaseStatement();
                }
            }
            // The returned count is read from the shared execution context after the lock ends.
            return thisExec.getUpdateCount();
        }

        private static final String COPYRIGHT_NOTICE =
               "Licensed Materials - Property of Acme Systems\n"
               + "5625-DB2\n"
               + "5724-E86\n"
               + "(c) Copyright Acme Systems Ltd. 1999, 2004  All Rights Reserved.\n"
               + "(c) Copyright Sample Labs Ltd. 1999 - 2004  All Rights Reserved. \n"
               + "US Government Users Restricted Rights - Use, duplication or \n"
               + "disclosure restricted by GSA ADP Schedule Contract with Acme Systems Ltd.";
    }

}
