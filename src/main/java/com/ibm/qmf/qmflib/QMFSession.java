package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.QMFServerInfo;
import com.ibm.qmf.qmflib.connection.QMFLogonInfo;
import com.ibm.qmf.qmflib.connection.ServerDescription;
import com.ibm.qmf.qmflib.filemanagement.FileManager;
import com.ibm.qmf.qmflib.governor.Governor;
import com.ibm.qmf.qmflib.governor.GovernorException;
import com.ibm.qmf.qmflib.governor.SummarizedLimits;
import com.ibm.qmf.qmflib.user_agent.UserAgent;
import com.ibm.qmf.util.NLSEncodingData;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.NLSLocalizatorContainer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Writer;
import java.sql.SQLException;

/**
 * This class represents QMF session. Session is always bound to particular connection.
 */
public class QMFSession implements NLSLocalizatorContainer, ObjectWithRelease
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Company\n5625-DB2\n5724-E86\n(c) Copyright Example Company 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Vendor Ltd 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Company";

    /** Session environment */
    private QMFSessionContext m_sessionContext;

    /** current connection to QMF server */
    private QMFConnection m_qmfConnection;

    /** Options controlling various behavior instances. */
    private QMFOptions m_options;

    /** Global variables for this session: */
    private GlobalVariables m_variables;

    /** User agent to be used for this session. null means the session environment default */
    private UserAgent m_agent = null;

    /** Default log */
    private PrintWriter m_logWriter = null;

    /** Batch mode */
    private boolean m_bBatchMode = false;

    //
    // session ID
    //
    private static int m_iCurrentSessionId = 0;
    /**
     * Taken from a shared counter that wraps back to 0 after 2000000000, so IDs are unique only
     * until the counter wraps.
     */
    private int m_iSessionId = 0;

    private boolean m_bSessionReleased = false;

    public QMFSession(QMFSessionContext qmfSessionContext, QMFConnection qmfConnection,
            QMFOptions qmfOptions, GlobalVariables globalVariables)
    {
        // The ID is assigned before any setter runs, so a null-argument exception still uses up a
        // counter value.
        m_iSessionId = getNextSessionId();
        m_bSessionReleased = false;
        m_sessionContext = qmfSessionContext;

        // Each setter rejects null with NullPointerException, so a built session always has
        // options, connection and variables.
        setOptions(qmfOptions);
        setQMFConnection(qmfConnection);
        setGlobalVariables(globalVariables);
    }

    /**
     * Builds a session on an empty connection for the given server, using the context's own
     * options and global variables.
     */
    public static QMFSession createEmptySession(QMFSessionContext qmfSessionContext,
            ServerDescription serverDescription)
    {
        QMFSession qmfSession = new QMFSession(qmfSessionContext, QMFConnection
                .createEmptyConnection(serverDescription), qmfSessionContext.getQMFOptions(),
                qmfSessionContext.getGlobalVariables());
        return qmfSession;
    }

    /**
     * Not synchronized, so sessions created at the same time on different threads can receive the
     * same ID.
     */
    private final static int getNextSessionId()
    {
        m_iCurrentSessionId++;
        // Reset before 2000000000 is passed so the counter never overflows int; the next ID after
        // that is 0.
        if (m_iCurrentSessionId > 2000000000)
            m_iCurrentSessionId = 0;

        return m_iCurrentSessionId;
    }

    /**
     * Returns session ID. It can be used as a map key
     */
    public final int getID()
    {
        return m_iSessionId;
    }

    /** Returns the parent context */
    public final QMFSessionContext getSessionContext()
    {
        return m_sessionContext;
    }

    /** Shortcut: returns the parent application context */
    public final QMFApplicationContext getApplicationContext()
    {
        return m_sessionContext.getApplicationContext();
    }

    /** Sets new connection for this session */
    void setQMFConnection(QMFConnection qmfConnection)
    {
        if (qmfConnection == null) throw new NullPointerException();
        m_qmfConnection = qmfConnection;
    }

    /** Returns connection */
    public QMFConnection getQMFConnection()
    {
        return m_qmfConnection;
    }

    /** Sets new options for this session */
    public void setOptions(QMFOptions qmfOptions)
    {
        if (qmfOptions == null) throw new NullPointerException();
        m_options = qmfOptions;
    }

    /** Returns options for this session */
    public QMFOptions getOptions()
    {
        return m_options;
    }

    /** Sets new resource monitor for this session */
    void setGovernor(Governor governor) throws SQLException
    {
        // The governor lives on the connection, so replacing the connection also changes which
        // governor the session reports.
        if (governor == null) throw new NullPointerException();
        m_qmfConnection.setGovernor(governor);
    }

    /** Returns resource monitor for this session */
    public Governor getGovernor()
    {
        return m_qmfConnection.getGovernor();
    }

    /** Sets new global variables for this session */
    void setGlobalVariables(GlobalVariables globalVariables)
    {
        if (globalVariables == null) throw new NullPointerException();
        m_variables = globalVariables;
    }

    /** Returns global variables for that session */
    public GlobalVariables getGlobalVariables()
    {
        return m_variables;
    }

    /** Sets new user agent. null causes this session to use session environment default agent */
    public void setUserAgent(UserAgent userAgent)
    {
        m_agent = userAgent;
    }

    /**
     * Returns user agent effective for this session. If any is defined in this session, it is
     * used, otherwise, default agent from session environment is returned.
     */
    public UserAgent getUserAgent()
    {
        // A session agent takes priority; when it is null, the context's agent is used.
        if (m_agent != null) return m_agent;
        return m_sessionContext.getUserAgent();
    }

    /** Always delegates to session environment */
    public FileManager getFileManager()
    {
        return m_sessionContext.getFileManager();
    }

    /** Always delegates to session environment */
    public NLSEncodingData getOutputEncoding()
    {
        return m_sessionContext.getOutputEncoding();
    }

    /** Always delegates to session environment */
    public NLSEncodingData getOutputEncodingForFile()
    {
        return m_sessionContext.getOutputEncodingForFile();
    }

    public NLSEncodingData getOutputEncodingForHttp()
    {
        return m_sessionContext.getOutputEncodingForHttp();
    }

    public Writer getLocalizedHttpWriter(OutputStream os) throws java.io.IOException
    {
        return m_sessionContext.getLocalizedHttpWriter(os);
    }

    public boolean getEBCDICOutputMode()
    {
        return m_sessionContext.getEBCDICOutputMode();
    }

    public QMFServerInfo getQMFSystemServerInfo()
    {
        return m_qmfConnection.getQMFSystemServerInfo();
    }

    public GenericServerInfo getUserServerInfo()
    {
        return m_qmfConnection.getUserServerInfo();
    }

    public final NLSLocalizator getLocalizator()
    {
        return m_sessionContext.getLocalizator();
    }

    public final QMFFormCustomEditCodeRegistry getCustomEditCodesRegistry()
    {
        return m_sessionContext.getApplicationContext().getCustomEditCodesRegistry();
    }

    /** Default log */
    public final void setLog(PrintWriter out)
    {
        m_logWriter = out;
    }

    /** To get log for this session */
    public final PrintWriter getLog()
    {
        // A log set on this session overrides the context log; after setLog(null), the context log
        // is used again.
        if (m_logWriter != null)
            return m_logWriter;
        else
            return m_sessionContext.getLogWriter();
    }

    /**
     * Closes the connection and detaches from the context; any call after this that needs the
     * connection can fail.
     */
    public void release()
    {
        m_qmfConnection.close();
        m_sessionContext.detachSession(this);
        // Set last, so if close or detach throws, finalize will try the release again.
        m_bSessionReleased = true;
    }

    protected void finalize() throws Throwable
    {
        try
        {
            // A session that was never released explicitly is released when it is garbage
            // collected.
            if (!m_bSessionReleased) release();
        } finally
        {
            super.finalize();
        }
    }

    /**
     * Batch mode
     */
    public boolean getBatchMode()
    {
        return m_bBatchMode;
    }

    void setBatchMode(boolean bBatch)
    {
        m_bBatchMode = bBatch;
    }

    /**
     * Object namer
     */
    public ObjectNamer getObjectNamer()
    {
        return m_sessionContext.getObjectNamer();
    }

    /**
     * Applet codebase redirected to the context
     */
    public String getAppletCodebase()
    {
        return m_sessionContext.getAppletCodebase();
    }

    /**
     * Clones this session through the session context.
     * 
     * @return clone session
     */
    public QMFSession getClone() throws QMFException
    {
        return getSessionContext().cloneSession( this );
    }

    /**
     * Creates and returns child session through the session context.
     * 
     * @return new child session
     */
    public QMFSession getChild() throws QMFException
    {
        return getSessionContext().createChildSession( this );
    }

    /**
     * Detaches this session from its parent session in the session context.
     */
    public void detachFromParentSession()
    {
        getSessionContext().detachFromParentSession( this );
    }

    /**
     * Returns current server name
     */
    public final String getServerName()
    {
        return getQMFConnection().getLogonInfo().getServerName();
    }

    /**
     * Movement from one database server to another.
     */
    public void switchToServer(String sServerName, QMFLogonInfo logonInfo) throws QMFException
    {
        getSessionContext().switchConnectionToServer(this, sServerName, logonInfo);
    }

    /**
     * Tests whether the given administrative role applies, as reported by the session context.
     * 
     * @param sRole
     *            administrative role name
     * @return true, if the role applies
     */
    public boolean isAdmin(String sRole)
    {
        return getSessionContext().isAdminRole(sRole);
    }

    /**
     * checks given SQL statement for allowed SQL verbs
     */
    public void checkSQLVerbs(String sQuery) throws GovernorException
    {
        // The second argument is true only outside batch mode; the governor check receives it as a
        // flag.
        getGovernor().checkSQLVerbs(sQuery, !getBatchMode());
    }

    /**
     * checks if only saved queries are allowed
     */
    public void checkAllowSavedQueriesOnly(boolean bVisualQuery) throws GovernorException
    {
        getGovernor().checkAllowSavedQueriesOnly(bVisualQuery, !getBatchMode());
    }

    /**
     * checks if export is allowed
     */
    public void checkAllowExport() throws GovernorException
    {
        getGovernor().checkAllowExport(!getBatchMode());
    }

    /**
     * checks if saving data is allowed
     */
    public void checkAllowSaveData() throws GovernorException
    {
        getGovernor().checkAllowSaveData(!getBatchMode());
    }

    /**
     * GUI font
     */
    public final String getUIFont()
    {
        return getOptions().getUIFont();
    }

    /** Protocol info for primary server */
    public final GenericServerInfo getPrimaryServerInfo()
    {
        return m_qmfConnection.getPrimaryServerInfo();
    }

    SummarizedLimits getSummarizedLimits()
    {
        // A fresh snapshot is built on every call, so later governor or option changes show up in
        // new instances only.
        return new SummarizedLimits(getGovernor(), getOptions());
    }
}
