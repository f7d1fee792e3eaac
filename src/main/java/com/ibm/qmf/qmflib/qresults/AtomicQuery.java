package com.ibm.qmf.qmflib.qresults;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.CompoundSqlSplitter;
import com.ibm.qmf.qmflib.QMFConnection;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.storproc.StProcHandler;
import com.ibm.qmf.qmflib.storproc.StProcParamDescriptor;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class AtomicQuery {

    /**
     * Builds one AtomicQuery per statement split from strSql, reusing the stored procedure handler
     * of the previous run at the same position. If ds is null or shorter than the new split, the
     * extra parts get a null old handler.
     */
    public static AtomicQuery[] getRunDataArray(String strSql, AtomicQuery[] ds, Query query) throws QMFException,
            SQLException {
        QMFSession session = query.getSession();
        String[] arSqls = CompoundSqlSplitter.split(strSql, session.getUserServerInfo());
        int length = arSqls.length;
        AtomicQuery[] newDs = new AtomicQuery[length];
        int oldLen = (ds != null) ? ds.length : 0;
        for (int i = 0; i < length; i++) {
            String queryPart = query.getOptimizedText(arSqls[i]);
            // Handlers are matched by index only, so reordering statements in the text pairs a
            // part with the handler of whatever statement was previously at that position.
            StProcHandler oldHandler = (i < oldLen) ? ds[i].getStprocHandler() : null;
            newDs[i] = new AtomicQuery(session, queryPart, oldHandler);
        }
        return newDs;
    }

    /**
     * SQL text of the COMMIT statement
     */
    public static final String COMMIT = "COMMIT";

    /**
     * user statement
     */
    private Statement m_stmt = null;

    /**
     * Sql string
     */
    private String m_strSql;

    /**
     * Stored procedure handler
     */
    private StProcHandler m_stprocHandler;

    /**
     * Indicate if this sub is commited or rolled back.
     */
    private boolean m_bCommited;

    /**
     * Flag indicates that the buffer containing the subresult was updated since
     * the last Fetch
     */
    private boolean m_bUpdatedMarker;

    /**
     * Creates an instance of AtomicQuery
     * 
     * @param session
     *            - session
     * @param strSql
     *            - sql string
     * @param oldHandler
     *            - Stored Procedure Handler
     */
    public AtomicQuery(QMFSession session, String strSql, StProcHandler oldHandler) throws QMFException, SQLException {
        m_strSql = strSql;

        QMFConnection c = session.getQMFConnection();
        // A null handler here means the part is run as plain SQL through a user statement instead
        // of as a stored procedure call.
        m_stprocHandler = StProcHandler.getRunHandler(strSql, oldHandler, session);
        if (m_stprocHandler != null) {
            m_stprocHandler.initParamDescriptions(c);
        }

        m_bCommited = false;
        m_bUpdatedMarker = false;
    }

    /**
     * Gets description array of the input parameters
     * 
     * @return description array
     */
    public StProcParamDescriptor[] getInParams() {
        if (m_stprocHandler == null) {
            return StProcParamDescriptor.MARKER;
        } else {
            return m_stprocHandler.getParamDescriptions();
        }
    }

    /**
     * Initializes internal statement or handler and creates it
     * 
     * @param session
     *            session
     */
    public void initStatement(QMFSession session) throws QMFDbioException, QMFException, SQLException {
        // For a COMMIT part the old statement is dropped first, but the code below still creates a
        // new statement for it.
        if (isCommit()) {
            m_stmt = null;
        }
        QMFConnection c = session.getQMFConnection();
        if (m_stprocHandler != null) {
            m_stprocHandler.applyParamDescriptions(session);
            m_stmt = m_stprocHandler.initSqlStatement(c);
        } else {
            m_stmt = c.createUserStatement();
        }
    }

    /**
     * Retuns statement
     */
    public Statement getStatement() {
        return m_stmt;
    }

    /**
     * Checks that the Sql line is COMMIT
     * 
     * @return true if the current line is COMMIT
     */
    public boolean isCommit() {
        // Comparison is case sensitive and ignores only surrounding whitespace, so "commit" or
        // "COMMIT;" is not recognized.
        return COMMIT.equals(m_strSql.trim());
    }

    /**
     * Executes only the Atomic Query part.
     * 
     * @param columnNames
     *            - column names which will be set if not NULL
     * @return statement controller
     * @throws QMFDbioException
     *             on i/o errors
     * @throws QMFException
     *             on inner error
     * @throws SQLException
     *             on SQL error
     */
    public StmtController run(QMFSession session, String[] columnNames, BufferedRSFactory rsFacory,
            QueryStatUpdater queryStat) throws QMFDbioException, QMFException, SQLException {
        // Cleared before every run so getUpdated reports only changes made after this execution
        // started.
        m_bUpdatedMarker = false;
        StmtController subRes = null;
        ResultSet rs = null;
        Statement s = getStatement();
        boolean success = false;
        try {
            // initStatement must have been called first on the plain SQL path, otherwise s is null
            // and execute fails.
            if (m_stprocHandler != null) // is stored procedure
            {
                subRes = m_stprocHandler.run(session, rsFacory, queryStat);
            } else {
                String query = session.getUserServerInfo().getDBStringPreImage(m_strSql, 0);
                boolean bRSAvailable = s.execute(query);
                if (bRSAvailable) {
                    rs = s.getResultSet();
                    subRes = QResUtils.createSqlStmtController(s, rs, columnNames, rsFacory, queryStat);
                } else {
                    int updCnt = s.getUpdateCount();
                    subRes = QResUtils.createSqlStmtController(updCnt);
                }
            }
            success = true;
        } finally {
            // Statement and result set are closed only on failure; on success they belong to the
            // returned controller.
            if (!success) {
                if (rs != null) {
                    try {
                        rs.close();
                    } catch (SQLException e) {
                    }
                }
                try {
                    s.close();
                } catch (SQLException e) {
                }
            }
        }
        return subRes;
    }

    /**
     * Set marker about the buffer with subresult is updated.
     * 
     * @see getUpdated
     */
    public void markUpdated() {
        m_bUpdatedMarker = true;
    }

    /**
     * Returns the marker set by markUpdated().
     * 
     * @see markUpdated
     * @return marke updated
     */
    public boolean getUpdated() {
        return m_bUpdatedMarker;
    }

    /**
     * Gets the StProcHandler
     * 
     * @return stored procedure handler (if not stored procedure - null)
     */
    private StProcHandler getStprocHandler() {
        return m_stprocHandler;
    }

}
