package com.ibm.qmf.qmflib.qresults;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.qmflib.QMFConnection;
import com.ibm.qmf.qmflib.QMFConnectionHandle;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QueryResultsBase;
import com.ibm.qmf.qmflib.layout.QueryLayout;
import com.ibm.qmf.util.IOnCloseListener;
import com.ibm.qmf.util.UnlocalizedMessage;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Combines the results of several statements into one indexed list of result sets. Global result
 * set index i maps to the subordinate whose cumulative count covers it, e.g. with counts 2, 0, 3,
 * index 3 is sub-index 1 of the third subordinate.
 */
public class CompoundQueryResults implements QueryResultsBase {

    /**
     * Flag indicates that object is in init mode (that is, adding
     * subordinates). As soon as setWorkMode() is called, the m_bInitMode
     * is switched to the false forever.
     */
    private boolean m_bInitMode = true;

    /** Connection controller */
    private final ConnectionControllerImpl m_connController;

    /** Collection of the subordinates */
    private final List m_lsSubResults = new Vector(128);

    /** Layout updater */
    private final LayoutUpdater m_layoutUpdater;

    /**
     * Index in m_lsSubResults of the first subordinate of the currently open transaction, or -1
     * when none is open.
     */
    private int m_iTransactionStartIndex;

    /**
     * Constructs new compound results
     * 
     * @param connection
     *            the uesr connection
     * @param conHandle
     *            the handle of the connection
     * @param closeListener
     *            close listener
     * @param layout
     *            the result layout
     */
    public CompoundQueryResults(QMFConnection connection, QMFConnectionHandle conHandle,
            IOnCloseListener closeListener, QueryLayout layout) {
        m_connController = new ConnectionControllerImpl(connection, conHandle, closeListener, m_lsSubResults);
        m_layoutUpdater = new LayoutUpdater(layout);
        m_iTransactionStartIndex = -1;
    }

    /**
     * Indicates whether the connection is opened or not
     * 
     * @return true if connection is opened
     */
    public boolean isConnectionOpened() {
        return m_connController.isConnectionOpened();
    }

    /**
     * Sets work mode for the sub queries
     * 
     * @param autocommit
     *            whether the work mode is autocommit or not.
     * @throws QMFException
     *             when inner error occurs
     */
    public void setWorkMode(boolean autocommit) throws QMFException {
        // May be called only once, after all subordinates are added; a second call throws.
        if (!m_bInitMode) {
            throw new IllegalStateException();
        }

        m_bInitMode = false;

        boolean inTransaction = m_iTransactionStartIndex != -1;
        boolean transactionAutoCommit = true;
        // Transaction auto-commit stays true unless some subordinate from the open transaction
        // start onwards is not auto-commit; without an open transaction or with autocommit false
        // it also stays true.
        if (inTransaction && autocommit) {
            int to = m_lsSubResults.size();
            for (int i = m_iTransactionStartIndex; i < to; i++) {
                StmtController sSub = (StmtController) m_lsSubResults.get(i);
                if (!QResUtils.isAutoCommit(sSub)) {
                    transactionAutoCommit = false;
                    break;
                }
            }
        }

        m_connController.setWorkMode(inTransaction, transactionAutoCommit);

    }

    /**
     * Adds new sub result to the collection
     * 
     * @param sub
     *            query result
     */
    public void addSubResult(StmtController sub) {
        // Subordinates can only be added before setWorkMode switches off init mode.
        if (!m_bInitMode) {
            throw new IllegalStateException();
        }

        // The first subordinate after construction or markTransactionClosed starts the new
        // transaction.
        if (m_iTransactionStartIndex == -1) {
            m_iTransactionStartIndex = m_lsSubResults.size();
        }

        m_lsSubResults.add(sub);
        m_connController.onAddSubordinate(sub);
    }

    /**
     * Notifies the compound result that the last transaction is closed and next
     * query begins new transaction.
     */
    public void markTransactionClosed() {
        if (!m_bInitMode) {
            throw new IllegalStateException();
        }
        m_iTransactionStartIndex = -1;
    }

    /**
     * Returns sub location according to the given resultset index
     * 
     * @param i
     *            - index of resultset in this collection
     * @return location information
     */
    private SubLocation getSubLocation(int i) {
        int idxHelp = i;
        Iterator iter = m_lsSubResults.iterator();
        while (iter.hasNext()) {
            StmtController sub = (StmtController) iter.next();
            int size = sub.getResultSetCount();
            // Subordinates with zero result sets are skipped because size is never greater than
            // the remaining index.
            if (size > idxHelp) {
                return new SubLocation(sub, idxHelp);
            } else {
                idxHelp -= size;
            }
        }
        // index out of range
        throw new ArrayIndexOutOfBoundsException(Integer.toString(i));
    }

    /**
     * Returns the number of resultsets that contains this result
     * 
     * @return total nubmer of resultsets in all suborinnates.
     */
    public int getResultSetCount() {
        int res = 0;
        Iterator iter = m_lsSubResults.iterator();
        while (iter.hasNext()) {
            StmtController sub = (StmtController) iter.next();
            res += sub.getResultSetCount();
        }

        return res;
    }

    /**
     * Fetch if not yet the specified resultset
     * 
     * @param index
     *            the index of the resultset
     * @return boolean true if a subordinate provides the resultset with the given index
     * @throws QMFDbioException
     *             unrecoverable fetching error
     */
    public boolean fetchIfNotYet(int index) throws QMFDbioException {
        // Each subordinate receives the index relative to itself; subtracting counts after a miss
        // relies on counts not changing during the loop, which a fetch may not guarantee.
        int helpIdx = index;
        Iterator iter = m_lsSubResults.iterator();
        while (iter.hasNext()) {
            StmtController subRes = (StmtController) iter.next();
            if (subRes.fetchIfNotYet(helpIdx)) {
                return true;
            }
            helpIdx -= subRes.getResultSetCount();
        }
        return false;
    }

    /**
     * Return the resultset source. The functionality is equivalent to the one of
     * QueryResults.getResultSet()
     * 
     * @param index
     *            the index of the resultset
     * @return QMFResultSet resultset for the given index
     * @throws QMFDbioException
     *             on undexpected errors
     */
    public QMFResultSet getResultSet(int index) throws QMFDbioException {
        // Fetching first makes sure the subordinate counts cover index before getSubLocation walks
        // them.
        if (!fetchIfNotYet(index)) {
            throw new ArrayIndexOutOfBoundsException();
        }

        // Layout is updated before the result set is returned so the grid exists for every index
        // up to this one.
        m_layoutUpdater.update(index);

        SubLocation subLoc = getSubLocation(index);
        StmtController subRes = subLoc.getSubordinate();
        return subRes.getResultSet(subLoc.getSubIndex());
    }

    /**
     * Releases result set
     * 
     * @see QueryResults.releaseResultSet
     * @param rs
     *            result set to release
     * @param idx
     *            index of the result
     */
    public void releaseResultSet(QMFResultSet rs, int idx) {
        SubLocation subLoc = getSubLocation(idx);
        StmtController subRes = subLoc.getSubordinate();
        subRes.releaseResultSet(rs, subLoc.getSubIndex());
    }

    /**
     * Gets the resultset meta data
     * 
     * @param index
     *            the index of the resultset
     * @return QMFResultSetMetaData resultset meta data for the given index
     * @throws QMFDbioException
     *             on errors
     */
    public QMFResultSetMetaData getResultSetMetaData(int index) throws QMFDbioException {
        SubLocation subLoc = getSubLocation(index);
        StmtController subRes = subLoc.getSubordinate();
        return subRes.getResultSetMetaData(subLoc.getSubIndex());
    }

    /**
     * Gets update count
     * 
     * @see QueryResults.getUpdatedCount
     * @return sum of the subordinates' update counts, or -1 if no update count available
     */
    public int getUpdatedCount() {
        // -1 means no subordinate reported an update count; e.g. counts -1, 3, 5 give 8, while all
        // -1 give -1.
        int res = -1;
        Iterator iter = m_lsSubResults.iterator();
        while (iter.hasNext()) {
            StmtController sub = (StmtController) iter.next();
            int subCnt = sub.getUpdatedCount();
            if (subCnt != -1) {
                if (res == -1) {
                    res = subCnt;
                } else {
                    res += subCnt;
                }
            }
        }

        return res;
    }

    /**
     * Performs query commit or rollback, deallocates user connection
     * 
     * @param changeCommited
     *            true if changes commited
     * @throws QMFDbioException
     *             commit failed
     */
    public void commit(boolean changeCommited) throws QMFDbioException {
        try {
            m_connController.commit(changeCommited);
        } catch (SQLException e) {
            throw new QMFDbioException(6, e);
        } catch (QMFException e) {
            throw new QMFDbioException(6, e);
        }
    }

    public void close(boolean changeCommited) throws QMFDbioException {
        try {
            try {
                Iterator iter = m_lsSubResults.iterator();
                while (iter.hasNext()) {
                    StmtController sub = (StmtController) iter.next();
                    try {
                        sub.close();
                    } catch (SQLException e) // squeeze out all subqueries
                    {
                        changeCommited = false;
                    }
                }
            }

            finally {
                // The connection is released in finally so it is returned even when closing a
                // subordinate throws an unchecked exception.
                m_connController.close(changeCommited);
            }
        } catch (QMFException e) {
            throw new QMFDbioException(6, e);
        } catch (SQLException e) {
            throw new QMFDbioException(6, e);
        }
    }

    /**
     * Indicates whether the subordinate of the given resultset is stored
     * procedure or not
     * 
     * @param idx
     *            index of the resultset
     * @return true if the subordinate is stored procedure
     */
    public boolean isParameters(int idx) {
        SubLocation subLoc = getSubLocation(idx);
        StmtController subRes = subLoc.getSubordinate();
        return subRes.isStProcParams(subLoc.getSubIndex());
    }

    /**
     * Returns too rows status
     * 
     * @see QueryResults.getFetchAll
     * @return too rows status
     */
    public Boolean getFetchAll() {
        // Compound results never report a too-many-rows status.
        return null;
    }

    /**
     * Fecth all event
     * 
     * @see QueryResults.onFetchAll
     * @throws QMFDbioException
     *             Error occured when fetching all
     */
    public void onFetchAll() throws QMFDbioException {
        Iterator iter = m_lsSubResults.iterator();
        while (iter.hasNext()) {
            StmtController sub = (StmtController) iter.next();
            sub.onFetchAll();
        }
    }

    /**
     * Cancel the pause before fectching all rows
     * 
     * @see QueryResults.cancelFetchAll
     */
    public void cancelFetchAll() {
        Iterator iter = m_lsSubResults.iterator();
        while (iter.hasNext()) {
            StmtController sub = (StmtController) iter.next();
            sub.cancelFetchAll();
        }
    }

    /**
     * gets number of the fetched rows
     * 
     * @see QueryResults.getFetchedRows
     * @param idx
     *            index of the resultset
     */
    public int getNumFetchedRows(int idx) {
        SubLocation subLoc = getSubLocation(idx);
        StmtController subRes = subLoc.getSubordinate();
        return subRes.getNumFetchedRows(subLoc.getSubIndex());
    }

    /**
     * Gets Run Type of this result
     * 
     * @see QueryResults.getRunType
     */
    public int getRunType() {
        return 2;
    }

    /**
     * Indicates whether this query is the single resultset queries, e.g it
     * contains no multiple sql units
     * 
     * @return true if this CompoundQueryResults always contain single resultset
     */
    public boolean isSingleResultOnly() {
        // A single stored procedure can return several result sets, so only a single plain
        // statement counts as single result.
        if (m_lsSubResults.size() == 1) {
            StmtController sub = (StmtController) m_lsSubResults.get(0);
            return !sub.isStorProc();
        } else {
            return false;
        }
    }

    /**
     * Indicates whether the source for the given resultset is still open or not.
     * 
     * @see QueryResults.isSourceOpen
     * @param idx
     *            resultset index in the collection
     * @return true if the related connection for the given resultset is opened
     */
    public boolean isSourceOpen(int idx) {
        SubLocation subLoc = getSubLocation(idx);
        StmtController subRes = subLoc.getSubordinate();
        return subRes.isSourceOpen(subLoc.getSubIndex());
    }

    /**
     * Indicates whether commit needed or not
     * 
     * @return true if commit needed
     */
    public boolean needCommit() {
        boolean needCommit = true;
        // Commit is not needed when the connection is already released, still used by a pausable
        // query, or released automatically.
        if (!m_connController.isConnectionOpened()) {
            needCommit = false;
        } else if (m_connController.isConnectionInUse()) {
            needCommit = false;
        } else if (m_connController.getReleaseAutomatically()) {
            needCommit = false;
        }

        return needCommit;
    }

    /**
     * Indicates whether autocommit is used for this query
     * 
     * @return true if autocommit is used for this statement
     */
    public boolean isAutoCommit() {
        return m_connController.getReleaseAutomatically();
    }

    /**
     * Gets warnings array
     * 
     * @return the array of warnigns and null elements may be included
     */
    public UnlocalizedMessage[] getWarnings() {
        return null;
    }

    /**
     * Structure that contains subresult and index inside it
     */
    private static class SubLocation {

        /**
         * Subordinate
         */
        private StmtController m_subordinate;

        /**
         * Index within the subordinate
         */
        private int m_iSubIndex;

        /**
         * Creates new sub location
         * 
         * @param subordinate
         *            query result
         * @param subIndex
         *            index of resultset within the subordinate
         */
        public SubLocation(StmtController subordinate, int subIndex) {
            m_subordinate = subordinate;
            m_iSubIndex = subIndex;
        }

        /**
         * Gets subordinate
         */
        public StmtController getSubordinate() {
            return m_subordinate;
        }

        /**
         * Gets index within subordinate
         */
        public int getSubIndex() {
            return m_iSubIndex;
        }
    }

    private class LayoutUpdater {

        /**
         * QueryLayuot instance
         */
        private final QueryLayout m_layout;

        private int m_iUpdatedGridIndex;

        /**
         * Creates updater for the given layout
         * 
         * @param layout
         *            the result layout, may be null
         */
        public LayoutUpdater(QueryLayout layout) {
            m_layout = layout;
            m_iUpdatedGridIndex = 0;
        }

        private synchronized void update(int resultSetIndex) throws QMFDbioException {
            if (m_layout == null) {
                return;
            }

            // Every grid from the last updated index up to resultSetIndex is refreshed with its
            // own metadata.
            while (m_iUpdatedGridIndex <= resultSetIndex) {
                QMFResultSetMetaData meta = getResultSetMetaData(m_iUpdatedGridIndex);
                m_layout.updateGridByRs(meta, m_iUpdatedGridIndex);
                m_iUpdatedGridIndex++;
            }
        }
    }

}
