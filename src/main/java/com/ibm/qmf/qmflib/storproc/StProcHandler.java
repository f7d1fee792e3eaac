/*
 * Runs a stored procedure CALL given as query text. getRunHandler parses the text and either
 * reuses the previous handler, reloading literal values into its descriptor, or builds a new one
 * from the parsed owner and name. Callers then set up parameters with initParamDescriptions and
 * applyParamDescriptions, which also hand out LOB storage, prepare and bind the call with
 * initSqlStatement, execute it with run, and may read OUT values as a one-row result set through
 * createOutParametersResultSet. Order matters: m_stmt exists only after initSqlStatement, and both
 * run and createOutParametersResultSet use it.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.ColumnDescriptor;
import com.ibm.qmf.dbio.DBIOFileManager;
import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.LobStorage;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.dbio.QMFResultSetMetaDataImpl;
import com.ibm.qmf.qmflib.QMFConnection;
import com.ibm.qmf.qmflib.QMFConnectionHandle;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.qresults.BufferedRSFactory;
import com.ibm.qmf.qmflib.qresults.QueryStatUpdater;
import com.ibm.qmf.qmflib.qresults.StProcBRSList;
import com.ibm.qmf.qmflib.qresults.StProcConnectionConsumer;
import com.ibm.qmf.qmflib.qresults.StProcFetchController;
import com.ibm.qmf.qmflib.qresults.StmtController;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Stored procedure handler.
 */

public final class StProcHandler implements StProcConstants
{
    /**
     * Holds the procedure description and its parameters; being final, it is the same object each
     * time a handler is reused.
     */
    private final StProc m_descr;

    /**
     * Null until initParamDescriptions runs; applyParamDescriptions fills it on demand and pushes
     * it back into m_descr.
     */
    private StProcParamDescriptor m_descrParams[];

    QMFConnectionHandle m_conHandle;

    /**
     * Set by initSqlStatement; it is then used both for execution and for reading OUT values.
     */
    CallableStatement m_stmt;

    /**
     * Shared storage for OUT LOB values, created with one attached handle on the first OUT LOB
     * parameter; createOutParametersResultSet passes it to the result set and then clears this
     * reference.
     */
    private LobStorage m_lstOUT;

    private LobStorage.Handle m_lbsHandleOUT;

    /**
     * Storage for IN LOB data, created only when an IN LOB parameter actually carries data; run
     * detaches it once the call has executed or failed.
     */
    private LobStorage m_lstIN;

    private LobStorage.Handle m_lbsHandleIN;

    //-----------------------------------------------------------------------------------

    /**
     * Does specified query contain stored procedure statement and is it supported?
     *
     * @param  query    query string to check.
     * @param  prevHandler   previous procedure handler.
     * @param  session   session (needed for SQL parser).
     * @return  new or previous passed procedure handler that can handle specified query,
     *          <code>null</code> otherwise.
     */
    public static StProcHandler getRunHandler(String query, StProcHandler prevHandler,
        QMFSession session) throws QMFException
    {

        // Empty or missing text cannot be a procedure call.
        if (query == null || query.length() == 0)
            return (null);
        QMFConnection con = session.getQMFConnection();
        GenericServerInfo aServerInfo = con.getUserServerInfo();
        String qmfSrvName = con.getQMFServerName();
        StProcQueryParser parser = new StProcQueryParser();

        // A false parse means the text is not a call this parser accepts, and null tells the
        // caller that no handler applies.
        if (!parser.parseSQL(query, aServerInfo))
            return (null);
        // Reuse needs the same QMF server and a procedure that StProc.canHandle accepts; the
        // literal values from this query text are then reloaded into the kept descriptor so it
        // reflects the new text.
        if (prevHandler != null && prevHandler.canHandle(qmfSrvName, parser))
        {
            prevHandler.getDescriptor().loadHardcodedValues(parser, con.getUserServerInfo());
            return (prevHandler);
        }
        else
        {
            StProcHandler spHandler = new StProcHandler(session, parser);
            return (spHandler);
        }
    }

    //-----------------------------------------------------------------------------------

    /**
     * Analyze proc statement for fetching result description from the DB. Initialise params and
     * their structure and types.
     *
     * @param con   connection if available
     *
     * @throws com.ibm.qmf.qmflib.QMFException
     */
    public void initParamDescriptions(QMFConnection con) throws QMFException, SQLException
    {
        if (isParamTypesReady())
            getDescriptor().queryParamTypes(con);
        GenericServerInfo aServerInfo = con.getUserServerInfo();
        // Descriptors are rebuilt from the procedure description for this connection's server each
        // time this method runs.
        m_descrParams = m_descr.getParamDescriptors(aServerInfo);
    }

    //-----------------------------------------------------------------------------------------

    public StProcParamDescriptor[] getParamDescriptions()
    {
        return (m_descrParams);
    }

    //-----------------------------------------------------------------------------------------

    /**
     * Initialise params and their structure and types.
     *
     * @param session
     * @throws com.ibm.qmf.qmflib.QMFException
     * @throws com.ibm.qmf.dbio.QMFDbioException
     */
    public void applyParamDescriptions(QMFSession session) throws QMFException, SQLException,
        QMFDbioException
    {
        QMFConnection con = session.getQMFConnection();
        // Descriptors are loaded lazily, so a handler that already has them skips
        // initParamDescriptions.
        if (m_descrParams == null)
            initParamDescriptions(con);
        m_descr.setParamDescriptors(m_descrParams);

        // Allocate help data for LOBs
        StProcParam[] aPars = getDescriptor().getParams();
        // Each parameter prepares its SQL data with a LOB storage. getLobStorage returns null for
        // non-LOB parameters and for IN LOBs without data, and creates each shared storage at most
        // once.
        for (StProcParam param : aPars)
            param.prepareSQLData(session, getLobStorage(param, session.getFileManager()));

    }

    //-----------------------------------------------------------------------------------------

    public CallableStatement initSqlStatement(QMFConnection aConnection) throws QMFException,
        SQLException, QMFDbioException
    {
        GenericServerInfo aServerInfo = aConnection.getUserServerInfo();
        // getPureSQL gives the call text for this server, and the prepared statement replaces any
        // earlier one in m_stmt.
        m_stmt = aConnection.prepareUserCall(m_descr.getPureSQL(aServerInfo));

        StProcParam[] aPars = m_descr.getParams();
        int nPars = aPars.length;

        // JDBC indexes are 1-based, so array slot i binds marker i + 1. All IN values are bound
        // first and all OUT types registered second, so a parameter that reports both IN and OUT
        // goes through both loops.
        for (int i = 0; i < nPars; i++)
        {
            StProcParam param = aPars[i];
            passInParameter(param, i + 1);
        }

        for (int i = 0; i < nPars; i++)
        {
            StProcParam param = aPars[i];
            registerOutParameter(param, i + 1, aServerInfo);
        }

        return m_stmt;
    }

    //-----------------------------------------------------------------------------------

    public StmtController run(QMFSession sess, BufferedRSFactory bufferedRSFactory,
        QueryStatUpdater queryStat) throws SQLException, QMFDbioException, QMFException
    {
        sess.getQMFConnection().getUserServerInfo();

        // The fetch controller and the result-set list are given the same message vector.
        Vector m_msgs = new Vector<>(128);
        StProcFetchController m_fetch = new StProcFetchController(m_msgs);
        StProcBRSList m_rsList = new StProcBRSList(m_msgs);

        StProcConnectionConsumer cons = new StProcConnectionConsumer(this.m_stmt, m_fetch, m_rsList,
            queryStat, this, bufferedRSFactory);

        // set once the statement has been executed and its first result consumed
        boolean execSucc = false;

        // The IN storage is moved into a local and the field cleared before execution, so it is
        // detached only once, either right after execute or in the finally block, and a later run
        // cannot detach it again.
        LobStorage lst = m_lstIN;
        m_lstIN = null;
        try
        {
            boolean hasResultSet = this.m_stmt.execute();

            // IN LOB data has been sent; release the storage
            if (lst != null)
            {
                lst.detach(m_lbsHandleIN);
                lst = null;
            }

            // Session policy: zero collects every result set and skips update counts, while any
            // other value handles only the first result in this method.
            int rsPolicy = sess.getGlobalVariables().getSpRsNum();

            if (rsPolicy == 0)
            {
                // gather all resultSets returned from SP, discard other updateCounts
                while (!cons.findNextResultSet(false));
            }
            else
            {
                if (hasResultSet)
                {
                    cons.addResultSet(bufferedRSFactory.wrap(this.m_stmt.getResultSet()));
                }
                else
                {
                    int aUpdCount = this.m_stmt.getUpdateCount();
                    // With no result set, an update count of -1 means there are no more results
                    // under JDBC; any other count is recorded before the consumer moves on.
                    if (aUpdCount != -1)
                    {
                        m_rsList.addUpdatedCount(aUpdCount);
                        cons.findNextResultSet(true);
                    }
                    else
                    {
                        cons.onLastResult();
                    }
                }
            }

            // Reached only when execution and first-result handling finished without throwing;
            // otherwise the finally block closes the consumer and detaches IN storage still held.
            execSucc = true;
        }
        finally
        {
            if (!execSucc)
            {
                cons.close();

                // Detach internal LOB input storage if currently used
                if (lst != null)
                {
                    lst.detach(m_lbsHandleIN);
                    lst = null;
                }
            }
        }

        return new StmtController(cons, m_fetch, m_rsList);
    }

    //-----------------------------------------------------------------------------------------

    private StProcHandler(QMFSession sess, StProcQueryParser parser)
    {
        // The description is built from the parsed owner and name, and its parameters are then
        // initialised from the same parse.
        m_descr = new StProc(sess, parser.getOwner(), parser.getName());
        m_descr.initParams(parser, sess.getUserServerInfo());
        m_descr.m_strTraceHint = "";
    }

    //-----------------------------------------------------------------------------------

    private StProcHandler(StProc descr)
    {
        m_descr = descr;
    }

    //-----------------------------------------------------------------------------------------

    private StProc getDescriptor()
    {
        return (m_descr);
    }

    //-----------------------------------------------------------------------------------

    private boolean canHandle(String qmfServerName, StProcQueryParser parser)
    {
        if (m_descr == null)
        {
            return (false);
        }
        else
        {
            return (m_descr.canHandle(qmfServerName, parser));
        }
    }

    //-----------------------------------------------------------------------------------

    private boolean isParamTypesReady()
    {
        return (m_descr.isParamsReady());
    }

    //-----------------------------------------------------------------------------------------

    private LobStorage getLobStorage(StProcParam aParam, DBIOFileManager aFileManager)
    {
        // Non-LOB parameters get null. A parameter that is OUT gets the shared OUT storage even if
        // it also has data, and other LOBs get the IN storage only when they carry BLOB or CLOB
        // data. Three OUT LOB parameters, for example, all share one m_lstOUT.
        if (aParam.isLOBParam())
        {
            if (aParam.isOutParameter())
            {
                if (m_lstOUT == null)
                {
                    m_lstOUT = new LobStorage(aFileManager);
                    m_lbsHandleOUT = m_lstOUT.attach(null);
                }
                return (m_lstOUT);
            }
            else if (aParam.getBlobData() != null || aParam.getClobData() != null)
            {
                if (m_lstIN == null)
                {
                    m_lstIN = new LobStorage(aFileManager);
                    m_lbsHandleIN = m_lstIN.attach(null);
                }
                return (m_lstIN);
            }
        }

        return (null);
    }

    //-----------------------------------------------------------------------------------------

    public QMFResultSet createOutParametersResultSet() throws SQLException, QMFDbioException
    {
        // Null means the procedure has no OUT parameters, so there is no extra result set to
        // return.
        if (getOutParamCount() == 0)
            return (null);

        // Fetch OUT parameters into DBIO
        StProcParam[] aPars = m_descr.getParams();
        int nPars = aPars.length;

        // Each OUT parameter's handler reads its value from the executed statement at its 1-based
        // index before the column descriptions are built.
        for (int i = 0; i < nPars; i++)
        {
            StProcParam param = aPars[i];
            retrieveOutParamValue(param, i + 1);
        }

        // Slot 0 stays null so that descriptor i matches parameter i: three parameters give an
        // array of four, with descriptors in slots 1 to 3, and IN parameters get columns too.
        ColumnDescriptor[] aColDesc = new ColumnDescriptor[nPars + 1];

        for (int i = 1; i <= nPars; i++)
        {
            StProcParam param = aPars[i - 1];
            aColDesc[i] = param.describeParameter(i);
        }

        QMFResultSetMetaDataImpl aMetaData = new QMFResultSetMetaDataImpl(aColDesc);
        OutParamRS aRS = new OutParamRS(aMetaData, m_lstOUT);

        // Transfer OUT parameter data into ResultSet
        if (m_lstOUT != null)
        {
            // The result set already holds the storage, so the handler drops its own handle and
            // reference; the next OUT LOB that is prepared gets a new storage.
            m_lstOUT.detach(m_lbsHandleOUT);
            m_lstOUT = null;
        }

        // A single row holds all values: OUT parameters fill their own column, and every other
        // column is set to SQL NULL of that parameter's type.
        aRS.appendEmptyRow();
        for (int i = 0; i < nPars; i++)
        {
            StProcParam param = aPars[i];
            if (param.isOutParameter())
                param.setResultSetData(aRS, i + 1);
            else
                aRS.setNull(i + 1, param.getSQLType());
        }

        try
        {
            // Moves the cursor before the one row so that a reader starts with next(); a failure
            // here is ignored, and the result set is still returned.
            aRS.beforeFirst();
        }
        catch (QMFDbioException ex)
        {
        }

        return (aRS);
    }

    //-----------------------------------------------------------------------------------------

    private int getOutParamCount()
    {
        StProcParam[] aPars = m_descr.getParams();
        // A procedure with no parameter array counts as having zero OUT parameters.
        if (aPars == null)
            return (0);
        int nCount = 0;
        for (StProcParam param : aPars)
            if (param.isOutParameter())
                nCount++;
        return (nCount);

    }

    //-----------------------------------------------------------------------------------------

    private void passInParameter(StProcParam aParam, int aParamIdx) throws SQLException,
        QMFDbioException
    {
        if (aParam.isInParameter())
        {
            DBExchangeNullable aExHelper = aParam.getDBExchangeHandler();
            // Only IN parameters are bound; the parameter's own exchange handler writes its value
            // to the statement at the given index.
            aExHelper.setValue(m_stmt, aParamIdx);
        }
    }

    //-----------------------------------------------------------------------------------------

    private void registerOutParameter(StProcParam aParam, int aParamIdx,
        GenericServerInfo aServerInfo) throws SQLException
    {
        if (aParam.isOutParameter())
        {
            int aTypeCode = aParam.getDBExchangeHandler().getSQLType();
            // DECIMAL and NUMERIC are registered with the parameter's scale so that fractional
            // digits come back, e.g. scale 2 keeps 12.34; other types go through the server info,
            // which chooses how to register them.
            if (aTypeCode == java.sql.Types.DECIMAL || aTypeCode == java.sql.Types.NUMERIC)
            {
                int aScale = aParam.getScale();
                m_stmt.registerOutParameter(aParamIdx, aTypeCode, aScale);
            }
            else
            {
                aServerInfo.registerOutParameter(m_stmt, aParamIdx, aTypeCode);
            }
        }
    }

    //-----------------------------------------------------------------------------------------

    private void retrieveOutParamValue(StProcParam aParam, int aParamIdx) throws SQLException,
        QMFDbioException
    {
        if (aParam.isOutParameter())
        {
            DBExchangeNullable aExHelper = aParam.getDBExchangeHandler();
            // The OUT handler reads its value from the executed statement at this index.
            aExHelper.getValue(m_stmt, aParamIdx);
        }
    }

    //-----------------------------------------------------------------------------------
}
