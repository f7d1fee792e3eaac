/*
 * Turns query result sets into BufferedResultset objects that are buffered through one
 * DBIOFileManager. The constructor fixes the server info, governor limits, idle listener and
 * warning collector for every JDBC result set this factory wraps. Each public JDBC wrap builds
 * QMFResultSetParameters holding the file manager, and optionally column names, then passes them
 * to the static wrap. The static wrap puts a QMFGovernedResultSetAdapter around the result set and
 * buffers it.
 */
package com.ibm.qmf.qmflib.qresults;

import com.ibm.qmf.dbio.BufferedResultset;
import com.ibm.qmf.dbio.DBIOFileManager;
import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.dbio.QMFResultSetParameters;
import com.ibm.qmf.qmflib.governor.GovernorException;
import com.ibm.qmf.qmflib.governor.IWarningCollector;
import com.ibm.qmf.qmflib.governor.QMFGovernedAdapterException;
import com.ibm.qmf.qmflib.governor.QMFGovernedResultSetAdapter;
import com.ibm.qmf.qmflib.governor.SummarizedLimits;

import java.sql.ResultSet;
import java.sql.SQLException;

public class BufferedRSFactory {

    private final GenericServerInfo m_serverInfo;
    private final SummarizedLimits m_summarizedLimits;
    private final DBIOFileManager m_fm;
    private final IIdleStateListener m_idleStateListner;
    private final IWarningCollector m_warningCollector;

    public BufferedRSFactory(GenericServerInfo serverInfo, DBIOFileManager fm, SummarizedLimits summarizedLimits,
            IIdleStateListener idleStateListner, IWarningCollector warningCollector) {
        m_serverInfo = serverInfo;
        m_fm = fm;
        m_summarizedLimits = summarizedLimits;
        m_idleStateListner = idleStateListner;
        m_warningCollector = warningCollector;
    }

    /**
     * An existing QMFResultSet gets no governed adapter and no parameters; only this factory's
     * file manager is applied.
     */
    public BufferedResultset wrap(QMFResultSet rs) throws QMFDbioException {
        return (BufferedResultset) BufferedResultset.create(rs, m_fm);
    }

    /**
     * The column names travel in the parameters handed to the governed adapter; the overload below
     * leaves them unset.
     */
    public BufferedResultset wrap(ResultSet rs, String[] columnNames) throws QMFDbioException {
        return wrap(rs, createQMFRsParams(columnNames));
    }

    public BufferedResultset wrap(ResultSet rs) throws QMFDbioException {
        return wrap(rs, createQMFRsParams());
    }

    private BufferedResultset wrap(ResultSet rs, QMFResultSetParameters params) throws QMFDbioException {
        return wrap(rs, m_serverInfo, m_summarizedLimits, m_idleStateListner, m_warningCollector,
                params);
    }

    /**
     * Builds on the shared setup so the file manager is set whether or not names are given.
     */
    private QMFResultSetParameters createQMFRsParams(String[] columnNames) {
        QMFResultSetParameters result = createQMFRsParams();
        result.setColumnNames(columnNames);
        return result;
    }

    private QMFResultSetParameters createQMFRsParams() {
        QMFResultSetParameters result = new QMFResultSetParameters();
        result.setFileManager(m_fm);
        return result;
    }

    private static BufferedResultset wrap(ResultSet rs, GenericServerInfo serverInfo,
            SummarizedLimits summarizedLimits, IIdleStateListener idleStateListner,
            IWarningCollector warningCollector, QMFResultSetParameters params) throws QMFDbioException {
        // The file manager comes from params, which createQMFRsParams fills with m_fm, so both
        // JDBC paths buffer through the same manager.
        DBIOFileManager fm = params.getFileManager();
        try {
            QMFGovernedResultSetAdapter adapter = new QMFGovernedResultSetAdapter(rs, serverInfo, summarizedLimits,
                    idleStateListner, warningCollector, params);
            return new BufferedResultset(adapter, fm);
        } catch (SQLException e) {
            throw new QMFDbioException(6, e);
        } catch (GovernorException e) {
            throw new QMFGovernedAdapterException(e);
        }
    }
}
