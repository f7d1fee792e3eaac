package com.ibm.qmf.qmflib;

import com.ibm.qmf.qmflib.connection.ConnectionCounter;
import com.ibm.qmf.qmflib.connection.QMFLogonInfo;
import com.ibm.qmf.qmflib.connection.QMFLogonInfoEx;
import com.ibm.qmf.qmflib.connection.ServerDescription;
import com.ibm.qmf.qmflib.filemanagement.FileManager;
import com.ibm.qmf.qmflib.generators.XmlGridStyleFactory;
import com.ibm.qmf.qmflib.ui.dbe.DBExplorerUITree;
import com.ibm.qmf.qmflib.user_agent.UserAgent;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.NLSEncodingData;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.NLSLocalizatorContainer;
import com.ibm.qmf.util.NLSManager;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * Session context is a component of QMF's infrastructure. A QMFSessionContext
 * instance binds together:
 * <UL>
 * <LI> multiple QMFSession instances,
 * <LI> instance of options type hierarchy,
 * <LI> current set of global variables,
 * <LI> instance of FileManager,
 * <LI> current NLSLocalizator,
 * <LI> instance of ObjectNamer class,
 * <LI> instance of DBExplorer's tree.
 * </UL>
 */

public class QMFSessionContext implements ObjectWithRelease,
        NLSLocalizatorContainer, WarningsHolder {

    private static final String COPYRIGHT = "Licensed Materials - Property of Acme Systems\n5625-DB2\n5724-E86\n(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Systems.";

    private static final String CAN_NOT_ATTACH_NULL_SESSION = "Cannot attach null session";
    private static final String CAN_NOT_DETACH_SESSION = "Cannot detach session not registered in this context";
    private static final String CAN_NOT_USE_SESSION_FROM_ANOTHER_CONTEXT = "Cannot use session from another context";

    private static final String EXTENSION_XSL = ".xsl";
    private static final String EXTENSION_CSS = ".css";

    private static final String SINGLE_SPACE = " ";

    private QMFApplicationContext m_appContext;
    private String m_strSessionContextID;

    private GlobalVariables m_globalVariables = null;
    private QMFOptions m_qmfOptions = null;
    private UserAgent m_userAgent = null;
    private PrintWriter m_logWriter = null;
    private FileManager m_fileManager = null;
    private NLSLocalizatorContainer m_lc = null;
    private NLSEncodingData m_outputEncodingData = NLSManager.getSystemJVMEncoding();
    private boolean m_bEBCDICOutputMode = false;

    private final Vector m_vctSessions = new Vector();

    private QMFSession m_primarySession = null;

    private Hashtable m_shLastLogonInfo = new Hashtable();

    private ObjectNamer m_objectNamer = new ObjectNamer();
    private DBExplorerUITree m_dbeTree;

    private String m_strAppletCodebase = "";
    private XmlGridStyleFactory m_gridStyleFactory = null;

    private Hashtable m_hsOpenConnectionsCounters = new Hashtable();

    private final List m_lstGovernorWarnings = new LinkedList();

    /**
     * Only stores the owner and the ID; init() must run afterwards to bind the variables, options
     * and file manager.
     */
    protected QMFSessionContext( QMFApplicationContext appContext, String id )
            throws IOException
    {
        m_appContext = appContext;
        m_strSessionContextID = id;
    }

    private void checkExpirationDate()
    {
        java.util.Date dateCurrent =
                Calendar.getInstance().getTime();

        Calendar cldExpiration =
                Calendar.getInstance();

        cldExpiration.set( Calendar.YEAR, 2004 );
        cldExpiration.set( Calendar.MONTH, Calendar.APRIL );
        cldExpiration.set(  cldExpiration.DAY_OF_MONTH, 30 );
        cldExpiration.set(  cldExpiration.HOUR_OF_DAY, 23 );
        cldExpiration.set(  cldExpiration.MINUTE, 59 );
        cldExpiration.set(  cldExpiration.SECOND, 59 );

        Calendar cldPrevBuildExpiration =
                Calendar.getInstance();

        cldPrevBuildExpiration.set( Calendar.YEAR, 2003 );
        cldPrevBuildExpiration.set( Calendar.MONTH, Calendar.AUGUST );
        cldPrevBuildExpiration.set( cldPrevBuildExpiration.DAY_OF_MONTH, 27 );

        java.util.Date dateExpiration =
                cldExpiration.getTime();

        java.util.Date dateOccurrence =
                cldPrevBuildExpiration.getTime();

        if (dateExpiration.before(dateCurrent) || dateOccurrence.after(dateCurrent)) {
            throw new IllegalAccessError("The trial period for this product has expired.");
        }
    }

    /**
     * Fills only the slots still null, so values set before init() are kept. The options are
     * cloned per context, so changing them here leaves the application-wide options unchanged.
     */
    protected void init()
            throws IOException
    {
        if (m_globalVariables == null) {
            setGlobalVariables(m_appContext.getGlobalVariables());
        }
        if (m_qmfOptions == null) {
            setQMFOptions(m_appContext.getQMFOptions().clone(this));
        }
        if (m_fileManager == null) {
            setFileManager(m_appContext.getFileManager(this));
        }
    }

    /**
     * Returns a set of global variables bound to this session.
     * @return a set of global variables bound to this session.
     */
    public GlobalVariables getGlobalVariables()
    {
        // Falls back to the application context's set while none is bound here.
        return (m_globalVariables != null) ? m_globalVariables : m_appContext.getGlobalVariables();
    }

    /**
     * Sets specified set of global variables to this session context.
     * @param globalVariables set of global variables, to be bound to this
     * session context.
     */
    public void setGlobalVariables( GlobalVariables globalVariables )
    {
        m_globalVariables = globalVariables;
    }

    /**
     * Returns an options object bound to this session context.
     * @return an options object bound to this session context.
     */
    public QMFOptions getQMFOptions()
    {
        // Before init() or after a null is set, this returns the application-wide options and not
        // a per-context copy.
        return (m_qmfOptions != null) ? m_qmfOptions : m_appContext.getQMFOptions();
    }

    /**
     * Sets specified options object to this session context. Multiple sessions
     * in this context will share this options object.
     * @param qmfOptions options object to be bound to this session context.
     */
    public void setQMFOptions( QMFOptions qmfOptions )
    {
        m_qmfOptions = qmfOptions;
    }

    void setLogWriter( PrintWriter writer )
    {
        m_logWriter = writer;
    }

    /**
     * Returns log writer, bound to this session context.
     * @return log writer, bound to this session context.
     */
    final public PrintWriter getLogWriter()
    {
        // A null writer here means the application context's log writer is used.
        return (m_logWriter != null) ? m_logWriter : m_appContext.getLogWriter();
    }

    /**
     * Sets specified file manager instance to this session context. 
     * @param fileManager file manager instance to be bound to this session 
     * context.
     */
    public void setFileManager( FileManager fileManager )
    {
        m_fileManager = fileManager;
    }

    /**
     * Returns file manager instance, bound to this session context.
     * @return file manager instance, bound to this session context.
     */
    public FileManager getFileManager()
    {
        // Unlike the other getters there is no fallback, so this is null until init() or
        // setFileManager() has run.
        return m_fileManager;
    }

    /**
     * Sets specified user agent instance to this session context. User agent
     * can be used to indicate the type of client that made the request.   
     * @param ua user agent instance to be bound to this session context.
     */
    public void setUserAgent( UserAgent ua )
    {
        m_userAgent = ua;
    }
    

    /**
     * Returns user agent instance, bound to this session context.
     * @return user agent instance, bound to this session context.
     */
    public UserAgent getUserAgent()
    {
        return m_userAgent;
    }

    /**
     * Sets specified localizator container to this session context. Localizator
     * container can be used to retrieve reference to NLSLocalizator instance,
     * that will be used for this session context. 
     * @param lc localizator container to be bound to this
     * session context.
     */
    public void setLocalizatorContainer( NLSLocalizatorContainer lc )
    {
        m_lc = lc;
    }

    /**
     * Returns NLSLocalizator instance, bound to this session context.
     * @return NLSLocalizator instance, bound to this session context.
     */
    public NLSLocalizator getLocalizator()
    {
        // Without a container, the application's default localizator is used.
        if (m_lc != null) {
            return m_lc.getLocalizator();
        } else {
            return m_appContext.getDefaultLocalizator();
        }
    }

    /**
     * Sets client output encoding to this session context. This encoding is 
     * used while text data is generated and sent to client (for example in 
     * batch mode).
     * @param strIANAName client output encoding name.
     * @see NLSEncodingData
     */
    public void setOutputEncoding( String strIANAName )
    {
        // A null name selects the JVM system encoding through the overload below.
        if (strIANAName != null) {
            setOutputEncoding(NLSManager.getEncodingData(strIANAName));
        } else {
            setOutputEncoding((NLSEncodingData)null);
        }
    }

    /**
     * Sets client output encoding to this session context. This encoding is 
     * used while text data is generated and sent to client (for example while 
     * in batch mode).
     * @param encoding client output encoding data.
     * @see NLSEncodingData
     */
    public void setOutputEncoding( NLSEncodingData encoding )
    {
        // The stored encoding is never null: both null and an encoding the JVM cannot handle fall
        // back to the JVM system encoding.
        if (encoding == null) {
            encoding = NLSManager.getSystemJVMEncoding();
        }

        String strJavaName = encoding.getJavaEncodingName();
        // Encoding one space is a cheap probe of whether the JVM supports the Java name, so
        // writers built later will not fail on it.
        try {
            " ".getBytes(strJavaName);
        } catch (UnsupportedEncodingException uee) {
            encoding = NLSManager.getSystemJVMEncoding();
        }
        m_outputEncodingData = encoding;
    }

    /**
     * Returns client output encoding data.
     * @return client output encoding data.
     */
    public NLSEncodingData getOutputEncoding()
    {
        return m_outputEncodingData;
    }
    
    /**
     * In EBCDIC mode the file encoding is the EBCDIC variant of the output encoding. If that
     * variant cannot be resolved, the JVM system encoding is used, so the result is never null.
     */
    public NLSEncodingData getOutputEncodingForFile()
    {
        NLSEncodingData result = null;
        if (m_outputEncodingData != null) {
            if (m_bEBCDICOutputMode) {
                result = NLSManager.getEncodingData(
                    m_outputEncodingData.getEBCDICVariant());
            } else {
                result = m_outputEncodingData;
            }
        }
        if (result == null) {
            result = NLSManager.getSystemJVMEncoding();
        }
        return result;
    }

    /**
     * Ignores EBCDIC mode. HTTP output always uses the plain output encoding, or the default HTTP
     * encoding if none is set.
     */
    public NLSEncodingData getOutputEncodingForHttp()
    {
        return (m_outputEncodingData != null) ?
            m_outputEncodingData :
            NLSManager.getDefaultHttpEncoding();
    }

    public Writer getLocalizedHttpWriter( OutputStream out )
            throws IOException
    {
        NLSEncodingData nlsEncodingData = getOutputEncodingForHttp();
        // Without encoding data the writer uses the platform default charset.
        return (nlsEncodingData != null) ?
            new OutputStreamWriter(out, nlsEncodingData.getJavaEncodingName()) :
            new OutputStreamWriter(out);
    }

    public void setEBCDICOutputMode( boolean mode )
    {
        m_bEBCDICOutputMode = mode;
    }

    public boolean getEBCDICOutputMode()
    {
        return m_bEBCDICOutputMode;
    }

    /**
     * Returns QMF application context instance, owner of this QMF session
     * context instance.
     * @return QMF application context instance, owner of this QMF session
     * context instance.
     */
    public QMFApplicationContext getApplicationContext()
    {
        return m_appContext;
    }

    /**
     * Returns ObjectNamer instance, bound to this QMF session context.
     * @return ObjectNamer instance, bound to this QMF session context.
     */
    public ObjectNamer getObjectNamer()
    {
        return m_objectNamer;
    }

    public void setAppletCodebase( String codeBase )
    {
        // Null means the application context's codebase is used. The initial empty string is
        // returned as it is and does not fall back.
        m_strAppletCodebase = codeBase; // may be null!
    }

    public String getAppletCodebase()
    {
        return (m_strAppletCodebase != null) ? m_strAppletCodebase :
            m_appContext.getAppletCodebase();
    }

    public void setGridStylesDir( File dirStyles )
    {
        // Null drops the context-specific styles, so the application's grid style factory is used
        // again.
        if (dirStyles == null) {
            m_gridStyleFactory = null;
        } else {
            m_gridStyleFactory = new XmlGridStyleFactory(dirStyles);
        }
    }


    public XmlGridStyleFactory getGridStyleFactory()
    {
        if (m_gridStyleFactory != null) {
            return m_gridStyleFactory;
        }
        return m_appContext.getGridStyleFactory();
    }


    /**
     * Destroys the explorer tree, releases every session and drops the collected warnings.
     */
    public synchronized void release()
    {
        if (m_dbeTree != null)
            m_dbeTree.destroy();

        // Release all sessions of this context:
        for ( int i = m_vctSessions.size()-1; i >= 0; i-- ) {
            QMFSession session = (QMFSession)m_vctSessions.elementAt(i);
            session.release();
        }

        // Drop warnings:
        clearWarnings();
    }

    protected synchronized void attachSession( QMFSession session )
    {
        if (session == null) {
            throw new NullPointerException(CAN_NOT_ATTACH_NULL_SESSION);
        }

        // Duplicates are not checked, so attaching the same session twice registers it twice.
        m_vctSessions.addElement(session);
    }

    protected synchronized void detachSession( QMFSession session )
    {
        // Removal does not keep the order of sessions.
        int nSesion = m_vctSessions.indexOf(session);
        if (nSesion >= 0) {
            if (m_vctSessions.size() > 1) {
                // O(1) algorithm:
                m_vctSessions.setElementAt(m_vctSessions.lastElement(), nSesion);
                m_vctSessions.removeElementAt(m_vctSessions
                    .size() - 1);
            } else {
                m_vctSessions.removeAllElements();
            }
        } else {
            // Detaching a session that is not registered, including null, is an error rather than
            // a no-op.
            throw new IllegalArgumentException(CAN_NOT_DETACH_SESSION);
        }
    }

    // --------------------------
    // Troubleshooting
    // --------------------------
    protected void printActiveSessionsList()
    {
        DebugTracer.outPrint("Active sessions:");
        for (int nSesion = 0; nSesion < m_vctSessions.size(); nSesion++ ) {
            QMFSession session = (QMFSession)m_vctSessions
                    .elementAt(nSesion);
            DebugTracer.outPrint(SINGLE_SPACE + session.getID());
        }
        DebugTracer.outPrintln("");
    }
    // --------------------------

    protected void setLastLogonInfo( String strServerName, QMFLogonInfoEx connectionProps )
    {
        // Server names are keyed in upper case, so lookups ignore case. A null name throws
        // NullPointerException in all three methods.
        m_shLastLogonInfo.put(strServerName.toUpperCase(), connectionProps);
    }

    public QMFLogonInfoEx getLastLogonInfo( String strServerName )
    {
        return (QMFLogonInfoEx)m_shLastLogonInfo
            .get(strServerName.toUpperCase());
    }

    public QMFLogonInfoEx getLastLogonInfo( ServerDescription serverDescription )
    {
        return getLastLogonInfo(serverDescription.getName());
    }

    protected void removeLastLogonInfo( String strServerName )
    {
        m_shLastLogonInfo.remove(strServerName.toUpperCase());
    }

    // --------------------------
    // Sessions management
    // --------------------------

    public QMFSession getPrimarySession()
    {
        return m_primarySession;
    }

    public void setPrimarySession( QMFSession session )
    {
        // The session is assigned before the membership check, so it stays primary even when the
        // exception is thrown.
        m_primarySession = session;

        int nSesion = m_vctSessions.indexOf(session);
        if (nSesion < 0) {
            throw new IllegalArgumentException(CAN_NOT_USE_SESSION_FROM_ANOTHER_CONTEXT);
        }
    }

    public synchronized QMFSession createQMFSession( QMFLogonInfoEx logonInfoEx,
                                                     boolean bBatchMode )
            throws QMFException
    {
        return createQMFSession(logonInfoEx.getServerName(), logonInfoEx, bBatchMode);
    }

    public synchronized QMFSession createQMFSession( String strServerName,
                                                     QMFLogonInfo logonInfo, boolean bBatchMode )
            throws QMFException
    {
        // The logon info is recorded before the governor check. A denied access mode throws, but
        // the info is still kept for the next attempt.
        QMFConnection connection = m_appContext.getQMFConnection(this, strServerName, logonInfo);

        QMFSession session;
        setLastLogonInfo(strServerName, new QMFLogonInfoEx(logonInfo, strServerName));
        boolean bAllowed = false;
        try {
            connection.getGovernor().checkAccessMode(!bBatchMode);
            bAllowed = true;
        } finally {
            if (!bAllowed) {
                connection.close();
            }
        }
        // New sessions get the context-wide options and global variables, not copies.
        session = new QMFSession(this, connection, getQMFOptions(), getGlobalVariables());

        // The session is attached before batch mode is set.
        attachSession(session);
        session.setBatchMode(bBatchMode);
        return session;
    }

    public synchronized QMFSession createQMFSessionUnconnected( boolean bBatchMode )
            throws QMFException
    {
        QMFSession session;
        
        // The dummy connection lets a session exist without a server, and no logon info is
        // recorded.
        QMFConnection connection = QMFConnection.getDummyConnection();
        
        session = new QMFSession(this, connection, getQMFOptions(), getGlobalVariables());
        attachSession(session);
        session.setBatchMode(bBatchMode);
        return session;
    }

    public synchronized QMFSession cloneSession( QMFSession parentSession )
            throws QMFException
    {
        QMFConnection connection = parentSession.getQMFConnection();

        // The clone gets its own connection copy from the application context, but the options and
        // variables come from this context, not from the parent.
        QMFSession session = new QMFSession(this,
            m_appContext.getConnectionClone(connection),
            getQMFOptions(), getGlobalVariables());
        session.setBatchMode(parentSession.getBatchMode());
        session.setUserAgent(parentSession.getUserAgent());
        attachSession(session);

        // Logon info is refreshed only when the parent's connection is live.
        if (connection.isConnected()) {
            QMFLogonInfoEx logonInfo = parentSession.getQMFConnection().getLogonInfo();
            setLastLogonInfo(logonInfo.getServerName(), logonInfo);
        }

        return session;
    }

    public QMFSession createChildSession( QMFSession parentSession )
            throws QMFException
    {
        QMFSession session = cloneSession(parentSession);
        // Unlike cloneSession, the child shares the parent's options object.
        session.setOptions(parentSession.getOptions());
        return session;
    }

    void switchConnectionToServer( QMFSession session, String strNewServer,
                                   QMFLogonInfo logonInfo )
            throws QMFException
    {
        // The new connection is obtained and checked against the governor before the old one is
        // closed. If either step throws, the session keeps its current connection.
        QMFConnection connection = m_appContext.getQMFConnection(this, strNewServer, logonInfo);

        setLastLogonInfo(strNewServer, new QMFLogonInfoEx(logonInfo, strNewServer));
        boolean bAllowed = false;
        try {
            connection.getGovernor().checkAccessMode(!session.getBatchMode());
            bAllowed = true;
        } finally {
            if (!bAllowed) {
                connection.close();
            }
        }

        session.getQMFConnection().close();
        session.setQMFConnection(connection);
    }

    void detachFromParentSession( QMFSession session )
    {
        // Rebinds the session to the context-wide objects, reversing what createChildSession
        // shared from the parent.
        session.setOptions(getQMFOptions());
        session.setGlobalVariables(getGlobalVariables());
        session.setUserAgent(getUserAgent());
    }

    public boolean isAdminRole( String role )
    {
        return false;
    }

    public DBExplorerUITree getDBExplorerTree()
    {
        return m_dbeTree;
    }

    protected void setDBExplorer( DBExplorerUITree dbeTree )
    {
        m_dbeTree = dbeTree;
    }

    synchronized ConnectionCounter getConnectionCounter( UserLogon userLogon )
    {
        // A counter is created on the first request for each logon, so the same logon always gets
        // the same counter instance.
        ConnectionCounter connectionCounter = (ConnectionCounter)m_hsOpenConnectionsCounters
            .get(userLogon);
        if (connectionCounter == null) {
            connectionCounter = new ConnectionCounter();
            m_hsOpenConnectionsCounters.put(userLogon, connectionCounter);
        }
        return connectionCounter;
    }


    // --------------------------
    // WarningHolder methods
    // --------------------------

    public synchronized void addWarning( CoreWarning warning )
    {
        DebugTracer.outPrintln("Governor warning added");
        // At most 1000 warnings are kept. Further warnings are traced but dropped.
        if (m_lstGovernorWarnings.size() < 1000) {
            m_lstGovernorWarnings.add(warning);
        }
    }

    public synchronized List getWarnings()
    {
        // Returns the live list, not a copy, so callers see later additions and clears.
        return m_lstGovernorWarnings;
    }

    public synchronized void clearWarnings()
    {
        m_lstGovernorWarnings.clear();
    }
}
