/*
 * Holds a query's SQL text with its variables, runs it on the session's user connection and keeps
 * the open results until they are closed or replaced. Setting text normalises it and drops the
 * cached parse; getVarText re-parses lazily, and initRunData splits the substituted text into
 * atomic queries that run then executes, so initRunData must be called before run. Each running
 * statement or fetch is registered with an ActionToCancel, which lets cancelCurrentQuery interrupt
 * it from a caller not holding the query's lock. Statistics are written to the catalog before
 * execution and updated after it. olapRunHelper is a separate single-statement path with optional
 * row-limit rewriting.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSetParameters;
import com.ibm.qmf.qmflib.filemanagement.FileManager;
import com.ibm.qmf.qmflib.governor.DelayedWarning;
import com.ibm.qmf.qmflib.governor.Governor;
import com.ibm.qmf.qmflib.governor.QueryIdleStateController;
import com.ibm.qmf.qmflib.governor.SsnContextWarningCollector;
import com.ibm.qmf.qmflib.governor.SummarizedLimits;
import com.ibm.qmf.qmflib.layout.AttrCol;
import com.ibm.qmf.qmflib.layout.QueryLayout;
import com.ibm.qmf.qmflib.qresults.AtomicQuery;
import com.ibm.qmf.qmflib.qresults.BufferedRSFactory;
import com.ibm.qmf.qmflib.qresults.CompoundQueryResults;
import com.ibm.qmf.qmflib.qresults.QueryRunData;
import com.ibm.qmf.qmflib.qresults.QueryStatUpdater;
import com.ibm.qmf.qmflib.qresults.StmtController;
import com.ibm.qmf.qmflib.ui.LayoutUITree;
import com.ibm.qmf.qmflib.ui.QueryUITree;
import com.ibm.qmf.qmflib.ui.UITree;
import com.ibm.qmf.qmflib.ui.UITreeException;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.LocalizedExceptionAdapter;
import com.ibm.qmf.util.StringUtils;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Query extends QMFObject implements Cloneable {

    /**
     * Delayed cancel of the current SQL action.
     */

    static class ActionToCancel {

        /**
         * Registers a statement that is about to execute so cancel() can reach it. Any registered
         * results object is cleared and the canceled flag is reset, so a cancel from an earlier
         * action does not carry over to this one.
         */
        public synchronized void charge(Statement stmt) {
            m_stmt = stmt;
            m_qres = null;
            m_bCanceled = false;
        }

        /**
         * Registers a results object whose fetching can be stopped by cancel(). As with the
         * statement form, this clears the other slot and resets the flag.
         */
        public synchronized void charge(QueryResultsBase qres) {
            m_stmt = null;
            m_qres = qres;
            m_bCanceled = false;
        }

        /**
         * Drops the references but leaves m_bCanceled as it is. Callers release in a finally block
         * and then check isCanceled, which is how a cancel that arrived during the action is
         * detected.
         */
        public synchronized void release() {
            m_stmt = null;
            m_qres = null;
        }

        /**
         * A registered statement takes priority: it is cancelled and closed, and any SQLException
         * is ignored. Otherwise a registered results object stops its fetch-all. The flag is set
         * even when nothing was registered, but the next charge resets it.
         */
        public synchronized void cancel() {
            if (m_stmt != null) {
                try {
                    m_stmt.cancel();
                    m_stmt.close();
                } catch (SQLException e) {
                }
                m_stmt = null;
            } else if (m_qres != null) {
                m_qres.cancelFetchAll();
                m_qres = null;
            }
            m_bCanceled = true;
        }

        public synchronized boolean isCanceled() {
            return m_bCanceled;
        }

        /**
         * Returns true whenever no statement is registered, including when only a results object
         * is registered. closeQueryResults reads this to decide whether a default commit is
         * allowed.
         */
        public synchronized boolean isSqlExecutionFinished() {
            return (m_stmt == null);
        }

        private Statement m_stmt;
        private QueryResultsBase m_qres;
        private boolean m_bCanceled = false;
    }

    /**
     * The TYPE of Query.
     */

    public static final String TYPE = "QUERY";

    /**
     * Key of a layout comment that getOptimizedText reads as a row count.
     */
    private static final String MAX_ROWS_TO_FETCH = "MaxRowsToFetch";

    /**
     * The Default SUBTYPE of an Query.
     */

    protected static final String DEFAULT_SUBTYPE = "SQL";

    /**
     * Returned by getDefaultRSIndex when the requested stored-procedure result set cannot be
     * fetched.
     */
    public static final int INVALID_RS_INDEX = -1;

    public Query(QMFSession session) {
        this(session, DEFAULT_SUBTYPE);
    }

    /**
     * An object level of 0 is raised to 2, which getInitialBytesToSkip accepts with no bytes
     * skipped. The layout is built with a back-reference to this query, and ActionToCancel is
     * created once here and reused for every run.
     */
    protected Query(QMFSession session, String subtype) {
        super(session, TYPE, subtype);
        if (m_iObjectLevel == 0) {
            m_iObjectLevel = 2;
        }
        setText("");
        m_layout = new QueryLayout(this);
        m_actionToCancel = new ActionToCancel();
    }

    /**
     * The query is built on a clone of the table's session rather than on the table's own session.
     */
    public Query(Table table) throws QMFException {
        this(table, table.getSession().getClone());
        table.notifyDBExplorer();
    }

    /**
     * Text comes from SQLTemplateConstructor. If it throws, both exception types are ignored and
     * the text stays null, so a plain SELECT * over the enquoted owner and table name is used
     * instead. The internal setters are used so the new object is not marked modified.
     * m_bTableBasedQuery stays true until setModified clears it.
     */
    public Query(Table table, QMFSession session) {
        this(session);
        GenericServerInfo serverInfo = getSession().getQMFConnection().getUserServerInfo();
        String queryText = null;
        try {
            queryText = new SQLTemplateConstructor(m_session, table.getOwner(), table.getName(), null).createSelect();
        } catch (SQLException ex) {} // Ignore we use example string if failed.
        catch (QMFException ex) {}
        if (queryText == null) {
            queryText = new StringBuffer("SELECT * FROM ")
                    .append(serverInfo.enquoteTableName(table.getOwner(), table.getName())).toString();
        }
        setTextInternal(queryText);
        setNameInternal(table.getName());
        setOwnerInternal(table.getOwner());
        m_bTableBasedQuery = true;
    }

    /**
     * Query.getQueryLayout.
     */

    public QueryLayout getQueryLayout() {
        // The cast holds because the constructor always installs a QueryLayout.
        return (QueryLayout) getLayout();
    }

    public final String getXmlGridStyleId() {
        return getQueryLayout().getXmlGridStyleId();
    }

    public void setXmlGridStyleId(String id) {
        getQueryLayout().setXmlGridStyleId(id);
    }

    public String getDefaultXmlGridStyleId() {
        // The default style is read from the global variable DSQEC_RS_XML_STYLE on every call.
        return getSession().getGlobalVariables().getVariable("DSQEC_RS_XML_STYLE");
    }

    public boolean getApplyAssociatedFormImmediately() {
        return m_bApplyAssociatedFormImmediately;
    }

    public synchronized void setApplyAssociatedFormImmediately(boolean value) {
        m_bApplyAssociatedFormImmediately = value;
    }

    /**
     * Clears the text before a stored object is read, so loaded content replaces it rather than
     * extending it.
     */
    protected void beginRead(boolean reportInvalidFormat) throws QMFException {
        super.beginRead(reportInvalidFormat);
        setTextInternal("");
    }

    /**
     * Level 1 skips 665 bytes only when reading from the catalog and skips none otherwise. Level 2
     * skips none. Any other level throws QMFException code 4 with the owner and name.
     */
    public int getInitialBytesToSkip(boolean fromCatalog) throws QMFException {
        int bytesToSkip = 0;

        switch (m_iObjectLevel) {
            case 1:
                if (fromCatalog) {
                    bytesToSkip = 665;
                }
                break;
            case 2:
                bytesToSkip = 0;
                break;
            default:
                throw new QMFException(4, m_strOwner, m_strName);
        }

        return bytesToSkip;
    }

    public int getStoredFormatType(boolean fromCatalog) {
        // Returns 1 for catalog storage and 3 for any other source.
        return fromCatalog ? 1 : 3;
    }

    /**
     * Query.getText.
     */

    public String getText() {
        return m_strText;
    }

    /**
     * Query.getVarText.
     */

    public VarText getVarText() {
        // The parse is cached until setTextInternal or clone sets it to null. loadBackupVariables
        // is called right after each re-parse, pairing with the saveBackupVariables call in
        // setTextInternal.
        if (m_VarText == null) {
            m_VarText = new VarText();
            m_VarText.parse(m_strText);
            loadBackupVariables();
        }
        return m_VarText;
    }

    /**
     * Query.setText.
     */

    public void setText(String text) {
        // The text is converted with fromCRLF before the comparison. Because of that, an input
        // that converts to the current text returns early and does not mark the object modified.
        text = StringUtils.fromCRLF(text);
        if (m_strText.equals(text)) {
            return;
        }

        setTextInternal(text);
        setModified();
    }

    /**
     * Query.setModified
     */

    protected void setModified() {
        // Any modification clears the table-based flag, so an edited table query no longer reports
        // isTableBasedQuery.
        super.setModified();
        m_bTableBasedQuery = false;
    }

    /**
     * Query.setTextInternal.
     */

    private synchronized void setTextInternal(String text) {
        // Compares the new text with the current text first, so an unchanged value keeps the
        // cached parse. A null argument never equals the current text and is stored as an empty
        // string. saveBackupVariables runs while m_VarText still holds the old parse, and only
        // afterwards is the cache dropped.
        if (m_strText.equals(text)) {
            return;
        }

        if (text != null) {
            m_strText = text;
        } else {
            m_strText = "";
        }
        saveBackupVariables();
        m_VarText = null;
    }

    /**
     * Query.isGoodQuery.
     */

    public String isGoodQuery() {
        // Returns an empty string when the text has variables or generates to blank, since such
        // text cannot be prepared as it stands. Otherwise the statement is only prepared, never
        // executed. Any SQL or QMF error is returned as a localized message, and an empty string
        // means it prepared without error. The finally block closes and releases through the NoEx
        // variants, which also run when allocation failed and the values are still null.
        QMFConnection qmfConnection = getSession().getQMFConnection();

        String queryError = "";
        QMFConnectionHandle handle = null;
        PreparedStatement stmt = null;

        VarText curText = this.getVarText();
        if (curText.getNumVars() > 0) {
            return "";
        }
        String stringStatement = curText.generate().trim();

        if (stringStatement.length() == 0) {
            return "";
        }

        try {
            handle = qmfConnection.allocateUserConnection();
            stmt = qmfConnection.prepareUserStatement(stringStatement);
        } catch (java.sql.SQLException e) {
            queryError = LocalizedExceptionAdapter.getMessage(e, getLocalizator());
        } catch (QMFException e) {
            queryError = LocalizedExceptionAdapter.getMessage(e, getLocalizator());
        } finally {
            qmfConnection.closeStatementNoEx(stmt);
            stmt = null;
            qmfConnection.deallocateUserConnectionNoEx(handle);
        }

        return queryError;
    }

    /**
     * Returns a default new name for this object.
     */

    public String getNewObjectName() {
        // Reads a localized default name from the resource key.
        return QMF.getResourceString(getLocalizator(), "IDS_NewObjectNames_NewQuery"); //$NON-NLS-1$
    }

    /**
     * Builds run data from the trimmed, substituted text, passing the previous run data to the
     * constructor. This must precede run, which reads m_runData.
     */
    public AtomicQuery[] initRunData() throws QMFException, SQLException {
        String queryText = getTextWithSubstitutedVars();
        m_runData = new QueryRunData(queryText, m_runData, this);
        return m_runData.getAtoms();
    }

    public AtomicQuery[] getRunData() {
        return m_runData.getAtoms();
    }

    /**
     * True only when results exist and they are not limited to a single result set.
     * getDefaultRSIndex returns 0 whenever this is false.
     */
    public final boolean useMultipleResultsLogic() {
        QueryResultsBase qres = getQueryResults();
        return ((qres != null) && !qres.isSingleResultOnly());
    }

    /**
     * Just simple helper run method.
     */

    public synchronized void run() throws SQLException, QMFException, QMFDbioException {
        // Runs the atoms from the last initRunData call with no column mask.
        runHelper(m_runData, null);
    }

    /**
     * Query.run.
     */

    private synchronized void runHelper(QueryRunData runData, String[] colMask)
            throws SQLException, QMFException, QMFDbioException {
        QMFSession session = getSession();
        GlobalVariables globals = session.getGlobalVariables();
        // Makes this query the session's current object in the global variables before anything
        // can fail.
        globals.setObject(this);
        String statement = runData.getCompoundSQL();

        DebugTracer.outPrintln("[Query.run]. Statement='" + statement + "'"); //$NON-NLS-1$ //$NON-NLS-2$

        QMFConnection qmfConnection = session.getQMFConnection();
        GenericServerInfo serverInfo = qmfConnection.getUserServerInfo();

        Governor governor = session.getGovernor();

        // Check if SQL verb is allowed.

        session.checkSQLVerbs(statement);
        // Both checks run before previous results are closed or statistics are written, so a
        // rejected statement leaves earlier results open.
        session.checkAllowSavedQueriesOnly(this.isCataloged());

        // mark becomes 1 once CompoundQueryResults exists; both finally blocks close the results
        // only in that case.
        boolean resultsOpened = false, error = false;
        int mark = 0;

        // The first exception is held rather than thrown so that detail statistics are still
        // updated. Each catch sets exactly one of these, and they are rethrown after that update.
        SQLException firstSQLException = null;
        QMFException firstQMFException = null;
        QMFDbioException firstQMFDbioException = null;
        Statement stmt = null;

        // Closes previous results with the default commit decision. This also goes through
        // cancelCurrentQuery.
        closeQueryResults(null);

        // Insert records into the execution statistics tables.

        if (qmfConnection.isCatalogAvailable()) {
            QMFConnectionHandle qmfSystemConnection = null;
            try {
                qmfSystemConnection = qmfConnection.allocateQMFSystemConnection();
                // An empty statement throws code 14 here, before the execution try block. It
                // therefore skips the detail-statistics update, although the system connection is
                // still released.
                if (statement.length() == 0) {
                    throw new QMFException(14);
                }
                boolean success = false;
                // Statistics are committed together. The success flag makes the finally block roll
                // back if either update throws.
                try {
                    updateStatistics(btRunAction, false);
                    insertStatisticsForDetails(statement, false);
                    qmfConnection.commitQMFSystemTransactionNoEx();
                    success = true;
                } finally {
                    if (!success) {
                        qmfConnection.rollbackQMFSystemTransactionNoEx();
                    }
                }
            } // try
            finally {
                qmfConnection.deallocateQMFSystemConnectionNoEx(qmfSystemConnection);
                qmfSystemConnection = null;
            }
        }

        // Execute the SQL request.

        DelayedWarning warning = null;
        CompoundQueryResults compoundResults = null;

        // Prepare the data for creating the compound query results.
        FileManager fileManager = session.getFileManager();
        // The limits, idle controller and warning collector are shared by the result-set factory.
        // The same limits and controller are later passed to controller.start.
        SummarizedLimits totalLimits = new SummarizedLimits(session);

        QueryIdleStateController controller = new QueryIdleStateController();
        SsnContextWarningCollector warningCollector = new SsnContextWarningCollector(session);

        BufferedRSFactory rsFactory = new BufferedRSFactory(serverInfo, fileManager, totalLimits, controller,
                warningCollector);

        QueryStatUpdater statUpdater = new QueryStatUpdater(this);
        try {
            QMFConnectionHandle userColHandle = qmfConnection.allocateUserConnection();
            compoundResults = new CompoundQueryResults(qmfConnection, userColHandle, controller,
                    (QueryLayout) getLayout());
            mark = 1;

            // Published before the atoms run, so later steps such as getDefaultRSIndex find the
            // compound results through getQueryResults.
            m_results = compoundResults;

            for (AtomicQuery atomicQuery : m_runData.getAtoms()) {
                // If the server closes cursors on commit, every pending row is fetched before
                // committing, and that fetch can be cancelled. A cancel then throws code 47
                // instead of committing with partly fetched cursors.
                if (atomicQuery.isCommit()) {
                    if (!serverInfo.getSupportsOpenCursorsAcrossCommit()) {
                        try {
                            m_actionToCancel.charge(compoundResults);
                            compoundResults.onFetchAll();
                        } finally {
                            m_actionToCancel.release();
                        }
                        // Avoid commit if cursors don't survive it and not all rows
                        // are fetched.
                        if (m_actionToCancel.isCanceled()) {
                            throw new QMFException(47);
                        }
                    }

                    qmfConnection.commitUserTransaction();
                    compoundResults.markTransactionClosed();
                } else {
                    // Each non-commit atom gets a fresh statement and timeout. The inner finally
                    // cancels the warning and nulls it so the outer finally does not cancel it a
                    // second time.
                    atomicQuery.initStatement(session);
                    stmt = atomicQuery.getStatement();
                    warning = setServerResponceTimeout(stmt);
                    StmtController sub;
                    try {
                        m_actionToCancel.charge(stmt);
                        sub = atomicQuery.run(session, colMask, rsFactory, statUpdater);
                    } finally {
                        m_actionToCancel.release();
                        if (warning != null) {
                            warning.cancel();
                            warning = null; // -- to avoid cancelling it twice
                        }
                    }
                    // The sub-result is added before the cancel check, so closing the compound
                    // results also closes it.
                    compoundResults.addSubResult(sub);

                    if (m_actionToCancel.isCanceled()) {
                        throw new QMFException(47);
                    }
                }
            }

            // The work mode follows the confirm-updates setting of the governor's active schedule.
            compoundResults.setWorkMode(governor.getActiveSchedule().getConfirmUpdates());

            // The idle controller is started only when the compound results still hold an open
            // connection.
            if (compoundResults.isConnectionOpened()) {
                controller.start(totalLimits, session, compoundResults);
            }

            error = false;
            resultsOpened = true;
        } catch (SQLException sqle) {
            error = true;
            resultsOpened = false;
            firstSQLException = sqle;
        } catch (QMFException qmfe) {
            error = true;
            resultsOpened = false;
            firstQMFException = qmfe;
        } catch (QMFDbioException dbioe) {
            error = true;
            resultsOpened = false;
            firstQMFDbioException = dbioe;
        } finally {
            if (warning != null) {
                warning.cancel();
            }

            // On any failure after the compound results exist, they are closed without committing.
            if (!resultsOpened) {
                if (mark == 1) {
                    compoundResults.close(false); // after cancel
                }
            }
        }

        // Update detailed execution statistics.

        if (qmfConnection.isCatalogAvailable()) {
            // Records success or failure in the detail statistics. Errors from this update are
            // ignored so that they cannot replace the execution outcome.
            try {
                updateStatisticsForDetails(!error, true);
            } catch (SQLException ex) {
            } // can be ignored
            catch (QMFException ex) {
            }
        }

        if (firstSQLException != null) {
            throw firstSQLException;
        }
        if (firstQMFException != null) {
            throw firstQMFException;
        }
        if (firstQMFDbioException != null) {
            throw firstQMFDbioException;
        }

        boolean attached = false;

        try {
            // With fetch-all on, every row is read now, and this fetch can be cancelled as well.
            if (governor.isFetchAllRows()) {
                // Fetch all rows of the table.

                try {
                    m_actionToCancel.charge(compoundResults);
                    compoundResults.onFetchAll();
                } finally {
                    m_actionToCancel.release();
                }
            }

            // Called for its side effect of fetching the result set named by the stored-procedure
            // result number; the index it returns is discarded. If this or the fetch-all throws,
            // attached stays false and the results are closed without commit before the exception
            // propagates.
            getDefaultRSIndex(getSession().getGlobalVariables());

            attached = true;
        } finally {
            if (!attached) {
                if (mark == 1) { // attachment is not done
                    compoundResults.close(false);
                }
            }
        }
    }

    /**
     * Query.run.
     */

    protected synchronized void olapRunHelper(int resultSetType, String statement, boolean reuseClientConnection,
            boolean optimize, boolean printSource, boolean closePreviousResults, String[] colMask)
            throws SQLException, QMFException, QMFDbioException {
        // With optimize set, the statement is rewritten by getOptimizedText before the verb
        // checks. The checks therefore see the rewritten text.
        String optimizedStatement = statement;
        if (optimize) {
            optimizedStatement = getOptimizedText(statement);
        }
        QMFSession session = getSession();
        GlobalVariables globals = session.getGlobalVariables();
        globals.setObject(this);

        statement = optimizedStatement;
        DebugTracer.outPrintln("[Query.run]. Statement='" + statement + "'"); //$NON-NLS-1$ //$NON-NLS-2$

        QMFConnection qmfConnection = session.getQMFConnection();
        QMFConnectionHandle qmfSystemConnection = null;
        QueryResultsBase queryResults = null;

        session.getGovernor();

        // Check if SQL verb is allowed.

        session.checkSQLVerbs(statement);
        session.checkAllowSavedQueriesOnly(this.isCataloged());

        boolean resultsOpened = false;
        boolean error = false;

        SQLException firstSQLException = null;
        QMFException firstQMFException = null;
        QMFDbioException firstQMFDbioException = null;
        Statement stmt = null;
        ResultSet results = null;
        // Previous results are closed only on request. Otherwise the old results object is
        // replaced at the end without being closed here.
        if (closePreviousResults) {
            closeQueryResults(null);
        }

        // Insert records into the execution statistics tables.

        if (qmfConnection.isCatalogAvailable()) {
            QMFConnectionHandle qmfSystemConnectionLocal = null;
            try {
                qmfSystemConnectionLocal = qmfConnection.allocateQMFSystemConnection();
                if (statement.length() == 0) {
                    throw new QMFException(14);
                }
                boolean success = false;
                try {
                    updateStatistics(btRunAction, false);
                    // Statistics are recorded against the rewritten statement.
                    insertStatisticsForDetails(statement, false);
                    qmfConnection.commitQMFSystemTransactionNoEx();
                    success = true;
                } finally {
                    if (!success) {
                        qmfConnection.rollbackQMFSystemTransactionNoEx();
                    }
                }
            } // try
            finally {
                qmfConnection.deallocateQMFSystemConnectionNoEx(qmfSystemConnectionLocal);
                qmfSystemConnectionLocal = null;
            }
        }

        // Execute the SQL request.

        DelayedWarning warning = null;

        try {
            // Creating statement
            qmfSystemConnection = qmfConnection.allocateUserConnection();
            stmt = qmfConnection.createUserStatement();
            GenericServerInfo serverInfo = qmfConnection.getUserServerInfo();

            // The text is converted by the server info before execution, and that converted image
            // is what runs.
            String stmtImage = serverInfo.getDBStringPreImage(statement, 0);
            warning = setServerResponceTimeout(stmt);
            try {
                m_actionToCancel.charge(stmt);
                stmt.execute(stmtImage);
            } finally {
                m_actionToCancel.release();
            }

            // Following JDBC, getResultSet returns null when the statement produced an update
            // count, and QueryResults is built regardless.
            results = stmt.getResultSet();
            queryResults = new QueryResults(this, qmfConnection, stmt, results,
                    reuseClientConnection ? qmfSystemConnection : null, resultSetType, serverInfo,
                    new QMFResultSetParameters().setColumnNames(colMask));

            resultsOpened = true;
        } catch (SQLException sqle) {
            error = true;
            resultsOpened = false;
            firstSQLException = sqle;
        } catch (QMFException qmfe) {
            error = true;
            resultsOpened = false;
            firstQMFException = qmfe;
        } catch (QMFDbioException dbioe) {
            error = true;
            resultsOpened = false;
            firstQMFDbioException = dbioe;
        } finally {
            if (warning != null) {
                warning.cancel();
            }

            // If QueryResults was built, closing it closes what it wraps. Otherwise the result set
            // and statement are closed here and the user transaction is rolled back.
            if (!resultsOpened) {
                if (queryResults != null) { // internal objects are already
                    queryResults.close(false);
                } else {
                    if (results != null) { // external objects uses
                        qmfConnection.closeResultsetNoEx(results);
                        results = null;
                    }
                    qmfConnection.closeStatementNoEx(stmt);
                    stmt = null;
                    qmfConnection.rollbackUserTransactionNoEx();
                }
            }

            // The handle is kept only when it was handed to a QueryResults that was actually
            // created.
            if (qmfSystemConnection != null && (!reuseClientConnection || queryResults == null)) {
                qmfConnection.deallocateUserConnectionNoEx(qmfSystemConnection);
            }
        }

        // Update detailed execution statistics.

        if (qmfConnection.isCatalogAvailable()) {
            try {
                updateStatisticsForDetails(!error, true);
            } catch (SQLException ex) {
            } // can be ignored
            catch (QMFException ex) {
            }
        }

        if (firstSQLException != null) {
            throw firstSQLException;
        }
        if (firstQMFException != null) {
            throw firstQMFException;
        }
        if (firstQMFDbioException != null) {
            throw firstQMFDbioException;
        }

        // Results are published only after the statement ran without an error.
        m_results = queryResults;
    }

    public void cancelCurrentQuery() {
        // This method is not synchronized on the query, so it can interrupt a run while runHelper
        // or olapRunHelper holds the query's lock.
        m_actionToCancel.cancel();
    }

    public QueryResultsBase getQueryResults() {
        return m_results;
    }

    protected void setQueryResults(QueryResultsBase newResults) {
        m_results = newResults;
    }

    // null - use def, non-null - use as is value
    public void closeQueryResults(Boolean commitFlag) throws QMFDbioException {
        // This is read before cancelling, because cancel clears the statement and would make the
        // check always true. Example: a statement still executing gives false, so the default is
        // not to commit.
        boolean canCommit = m_actionToCancel.isSqlExecutionFinished();

        // The cancel happens outside the synchronized block, so a running query is interrupted
        // before this thread waits for the query's lock.
        cancelCurrentQuery();

        synchronized (this) {
            if (m_results != null) {
                boolean needsCommit;

                // A non-null flag overrides the default. For example, Boolean.FALSE closes without
                // commit even for auto-commit results.
                if (commitFlag != null) {
                    needsCommit = commitFlag.booleanValue();
                } else {
                    needsCommit = canCommit && m_results.isAutoCommit();
                }

                m_results.close(needsCommit);
                m_results = null;
            }
        } // synch
    }

    /**
     * Query.release.
     */

    public void release() {
        // Closes the results with the default commit decision and ignores a QMFDbioException, so
        // the superclass release always runs.
        try {
            closeQueryResults(null); // this closes connection if any
        } catch (QMFDbioException exc) {
        }
        super.release();
    }

    public String getStringRepresentation(boolean addEmptyLine) throws QMFException {
        // The text is followed by a newline and the layout saved with the "--%" prefix.
        String stringRep = new StringBuffer().append(m_strText).append("\n")
                .append(m_layout.save(this, addEmptyLine, "--%")).toString();
        if (addEmptyLine && stringRep.length() == 0) {
            stringRep = " ";
        }
        return stringRep;
    }

    protected void loadFromStringButComments(String text) throws QMFException {
        // Goes through setText, so the query is marked modified when the text changes.
        setText(text);
    }

    /**
     * Query.clone.
     */

    public Object clone() {
        // The clone drops the cached parse so that it re-parses its own text on first use.
        Query clone = (Query) super.clone();
        clone.m_VarText = null;
        return clone;
    }

    /**
     * Query.getTextWithSubstitutedVars.
     */

    public String getTextWithSubstitutedVars() {
        // The result is trimmed, so a query of only whitespace yields an empty string.
        VarText textWithVars = getVarText();
        return textWithVars.generate().trim();
    }

    /**
     * Query.getOptimizedText.
     */

    public String getOptimizedText(String statement) {
        QMFSession session = getSession();
        Governor governor = session.getGovernor();
        GenericServerInfo serverInfo = session.getUserServerInfo();

        long maxRowsToFetch = governor.getRowsCancelLimit();
        // A missing or empty comment leaves the comment limit at 0. A non-numeric value makes
        // Long.parseLong throw NumberFormatException.
        String sCommentedRowsToFetch = m_layout.getUnusedComment(MAX_ROWS_TO_FETCH);

        long commentRowsToFetch = 0;
        if (sCommentedRowsToFetch != null && sCommentedRowsToFetch.length() != 0) {
            commentRowsToFetch = Long.parseLong(sCommentedRowsToFetch);
        }

        String newStatement = SqlSelectOptimisations.addOptimisations(serverInfo, statement, commentRowsToFetch,
                maxRowsToFetch);
        return newStatement;
    }

    /**
     * Builds the structure tree of the result set with the given index.
     */

    public synchronized UITree buildQueryStructrureTree(int index, UITree viewContext)
            throws QMFException, QMFDbioException, UITreeException {
        // Only the upper bound is checked: an index equal to or above the result-set count throws
        // code 33, as do absent results.
        if ((m_results == null) || (m_results.getResultSetCount() <= index)) {
            throw new QMFException(33);
        }

        return new QueryUITree(this, index, viewContext);
    }

    public final synchronized UITree buildLayoutTree(AttrCol col, int index)
            throws QMFException, QMFDbioException, UITreeException {
        return new LayoutUITree(this, col, index);
    }

    public String[] getDescription() {
        return StringUtils.formatDescriptionString(getText(), 79, 4);
    }

    /**
     * Applies the governor's server response limits to the statement.
     */

    private DelayedWarning setServerResponceTimeout(Statement stmt) throws SQLException, QMFException {
        QMFSession session = getSession();
        Governor governor = session.getGovernor();
        // Limits above Integer.MAX_VALUE become 0, which disables them, because setQueryTimeout
        // takes an int. A warning limit above a non-zero cancel limit is dropped. Example: cancel
        // 60 and warning 90 give a 60-second timeout and no warning.
        long statusCancelLimitBig = governor.getServerResponseTimeoutCancelLimit();
        long statusWarningLimitBig = governor.getServerResponseTimeoutWarningLimit();

        long cancelLimitBig = statusCancelLimitBig;
        long warningLimitBig = statusWarningLimitBig;
        if (cancelLimitBig > Integer.MAX_VALUE) {
            cancelLimitBig = 0;
        }
        if (warningLimitBig > Integer.MAX_VALUE) {
            warningLimitBig = 0;
        }

        long cancelLimit = cancelLimitBig;
        long warningLimit = warningLimitBig;
        if (cancelLimitBig != 0 && warningLimitBig > cancelLimitBig) {
            warningLimit = 0;
        }

        if (cancelLimit != 0) {
            try {
                // JDBC query timeouts are in seconds.
                stmt.setQueryTimeout((int) cancelLimit);
            } catch (SQLException ex) {
                // If the driver rejects the timeout, the English localizator wraps the error as
                // QMFException code 49; any other localizator rethrows the SQLException unchanged.
                if (getLocalizator().isEnglishLocalizator()) {
                    throw new QMFException(49, ex);
                }
                throw ex; // we made blind attempt
            }
        }

        DelayedWarning warning = null;
        if (warningLimit != 0 && !session.getBatchMode()) {
            // No warning is scheduled in batch mode. The limit is multiplied by 1000L when the
            // warning is created.
            warning = DelayedWarning.createSeverResponceLimitWarning(this, warningLimit * 1000L);
        }

        return warning;
    }

    public boolean isTableBasedQuery() {
        return m_bTableBasedQuery;
    }

    public int getDefaultRSIndex() throws QMFDbioException {
        GlobalVariables globals = getSession().getGlobalVariables();
        return getDefaultRSIndex(globals);
    }

    /**
     * Single-result queries always give 0. A stored-procedure number of -1 or 0 also gives 0.
     * Other numbers are 1-based: for example, 3 becomes index 2, and fetchIfNotYet(2) runs under
     * cancel registration, returning 2 if that result set exists and INVALID_RS_INDEX otherwise.
     */
    public int getDefaultRSIndex(GlobalVariables globals) throws QMFDbioException {
        if (!useMultipleResultsLogic()) {
            return 0;
        }

        int numDefaultRS = globals.getSpRsNum();
        int runTimeFirstRSIndex = INVALID_RS_INDEX;

        switch (numDefaultRS) {
            case -1:
            case 0:
                runTimeFirstRSIndex = 0;
                break;
            default: // default = 1-based numbering of RS

                QueryResultsBase qres = getQueryResults();
                int defaultSPRSIndex = numDefaultRS - 1; // Sp rs index is
                // 1-based
                // Resultset 1-based numbering in GUI is 1,2,3
                // Resultset 0-based numbering in header is 0,1,2

                boolean rsNumberIsValid = false;
                try {
                    m_actionToCancel.charge(qres);
                    rsNumberIsValid = qres.fetchIfNotYet(defaultSPRSIndex);
                } finally {
                    m_actionToCancel.release();
                }

                if (rsNumberIsValid) {
                    runTimeFirstRSIndex = defaultSPRSIndex;
                } else {
                    runTimeFirstRSIndex = INVALID_RS_INDEX;
                }
                break;
        }
        return runTimeFirstRSIndex;
    }

    /**
     * Null until initRunData, which also passes the previous value into the next QueryRunData.
     */
    private QueryRunData m_runData;
    /**
     * Shared by the thread that runs the query and any caller that cancels it; all access to it is
     * synchronized on the ActionToCancel itself.
     */
    private final ActionToCancel m_actionToCancel;
    private boolean m_bTableBasedQuery = false;
    private String m_strText = "";
    private VarText m_VarText = null;
    boolean m_bApplyAssociatedFormImmediately = false;

    /**
     * Runtime processor of Query output
     */

    public static final int RT_RAW = 0;
    public static final int RT_BUFFERED = 1;
    public static final int RT_THREADSAFE = 2;

    /**
     * Null means there are no open results. The field is transient, so open results are not
     * serialized with the query.
     */
    protected transient QueryResultsBase m_results = null;
}
