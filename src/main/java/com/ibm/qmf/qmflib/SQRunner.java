/*
 * Runs one SQL statement through a prepared statement taken from a connection handle, binding the
 * given parameter values first. An SQRunner holds the statement and its latest result set until
 * close, which closes the result set before the statement and ignores SQLExceptions from either;
 * finalize calls close as a fallback. executeQueryVar uses an instance to read only the first row,
 * wrapped by DBExchangeUtils.wrapRS, and closes it in a finally block. executeUpdate uses no
 * instance and hands its statement back through closeStatement instead.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.storproc.DBExchangeNullable;
import com.ibm.qmf.qmflib.storproc.DBExchangeUtils;
import com.ibm.qmf.sq.SQPreparedStatement;

import java.sql.ResultSet;
import java.sql.SQLException;

public class SQRunner {
    private static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Sample Vendor\n" +
        "0000-000\n" +
        "0000-000\n" +
        "(c) Copyright Sample Vendor 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

    private SQPreparedStatement m_stmt;
    private ResultSet m_rs;

    public SQRunner(QMFConnectionHandle connHandle, String a_strSQL, DBExchangeNullable a_args[]) throws SQLException, QMFException, QMFDbioException {
        m_stmt = connHandle.getStatement(a_strSQL);
        m_rs = null;

        // Parameters are bound at construction, so executeQuery needs no further setup.
        DBExchangeUtils.setParams(a_args, m_stmt);
    }

    public final ResultSet executeQuery() throws QMFException, SQLException {
        m_rs = m_stmt.executeQuery();

        return m_rs;
    }

    protected void finalize() {
        close();
    }

    /**
     * Each field is set to null after closing, so a second close, e.g. from finalize after an
     * explicit call, does nothing.
     */
    public final void close() {
        try {
            if (m_rs != null) {
                m_rs.close();

                m_rs = null;
            }
        } catch (SQLException ex) {
        }

        try {
            if (m_stmt != null) {
                m_stmt.close();

                m_stmt = null;
            }
        } catch (SQLException ex) {
        }
    }

    public final static DBExchangeNullable[] executeQueryVar(QMFConnectionHandle connHandle, String sql, DBExchangeNullable param[]) throws QMFException, SQLException, QMFDbioException {
        SQRunner sqRunner = null;

        try {
            DBExchangeNullable[] result = null;

            sqRunner = new SQRunner(connHandle, sql, param);

            ResultSet rsRun = sqRunner.executeQuery();

            // Only the first row is read; an empty result gives null, not an empty array.
            if (rsRun.next()) {
                result = DBExchangeUtils.wrapRS(connHandle.getQMFSystemServerInfo(), rsRun);
            }

            return result;
        } finally {
            if (sqRunner != null)
                sqRunner.close();
        }
    }

    public final static int executeUpdate(QMFConnectionHandle connHandle, String sql, DBExchangeNullable param[]) throws QMFException, SQLException, QMFDbioException {
        SQPreparedStatement stmt = null;
        int res = -1;

        try {
            stmt = connHandle.getStatement(sql);

            DBExchangeUtils.setParams(param, stmt);

            res = stmt.executeUpdate();
        } finally {
            // Runs even when binding or execution throws; stmt is still null here if getStatement
            // failed.
            connHandle.closeStatement(stmt);

            stmt = null;
        }

        return res;
    }
}
