/*
 * Adapts a single QMFCombiningResultSet to the QueryResultsBaseImpl contract, exposing it as the
 * only result set, or as none when it is null. Locking, parameters, closing and fetching are all
 * answered with fixed values, so no database work happens here.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.QueryResultsBaseImpl;
import com.ibm.qmf.util.struct.IntHolder;

public class QMFCombiningResultSetResults extends QueryResultsBaseImpl {
    private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Vendor\n" +
                                                 "5625-DB2\n" +
                                                 "5724-E86\n" +
                                                 "(c) Copyright Example Vendor Corp. 1999, 2004  All Rights Reserved.\n" +
                                                 "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
                                                 "US Government Users Restricted Rights - Use, duplication or \n" +
                                                 "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

    private QMFCombiningResultSet m_rs;

    QMFCombiningResultSetResults(Query p_query, QMFCombiningResultSet p_rs) {
        super(true, p_query, null, null, null, 0, null, false);
        m_rs = p_rs;
    }

    /**
     * Returns 0 only when the object was built with a null result set.
     */
    public int getResultSetCount() {
        return m_rs == null ? 0 : 1;
    }

    /**
     * Ignores the index and always hands back the single wrapped result set.
     */
    protected QMFResultSet getResultSetInternal(int index) {
        return m_rs;
    }

    /**
     * A new zero counter on each call, so no lock count is shared or retained between calls.
     */
    protected IntHolder getLockCounter(int index) {
        return new IntHolder(0);
    }

    public boolean isParameters(int index) {
        return false;
    }

    /**
     * False when there is no wrapped result set; otherwise this defers to whether its source
     * result set is still open.
     */
    public boolean isSourceOpen(int index) {
        return m_rs != null && m_rs.isSourceResultSetOpen();
    }

    /**
     * Does nothing, so closing these results leaves the wrapped result set untouched.
     */
    protected void closeInternal(boolean closeReportRSs) throws
            QMFDbioException {
    }

    protected boolean afterClosingDatabaseCursor(int index) throws
            QMFDbioException {
        return true;
    }

    /**
     * Fetches nothing; it reports true for index 0 only.
     */
    public boolean fetchIfNotYet(int index) {
        return index == 0;
    }

}
