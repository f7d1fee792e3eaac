/*
 * Holds the application-wide state that sessions share: the server list, a log writer, the
 * registry of custom edit codes, options, licensing, a connection pool, a governor repository and
 * two lazily created timers. The constructor hands this context to the options, pool and governor
 * repository, so they all work against the same instance. A logon starts in getQMFConnection. It
 * resolves server descriptions, builds ConnectionRequest objects, constructs a QMFConnection,
 * checks licenses, attaches per-session connection counters and a governor, and pushes the
 * governor's idle timeout into the pool. createQMFConnection and createUserConnection open
 * connections through the pool and keep a current and a peak count, which closeConnection lowers
 * again. close cancels the timers and then shuts the pool down.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.license.LicenseDispatcher;
import com.ibm.qmf.license.LicenseEngineException;
import com.ibm.qmf.qmflib.connection.ConnectionCounter;
import com.ibm.qmf.qmflib.connection.ConnectionFactory;
import com.ibm.qmf.qmflib.connection.ConnectionPool;
import com.ibm.qmf.qmflib.connection.ConnectionRequest;
import com.ibm.qmf.qmflib.connection.QMFLogonInfo;
import com.ibm.qmf.qmflib.connection.ServerDescription;
import com.ibm.qmf.qmflib.connection.ServerList;
import com.ibm.qmf.qmflib.filemanagement.DefaultFileManager;
import com.ibm.qmf.qmflib.filemanagement.FileManager;
import com.ibm.qmf.qmflib.generators.XmlGridStyleFactory;
import com.ibm.qmf.qmflib.governor.Governor;
import com.ibm.qmf.qmflib.governor.GovernorHashKey;
import com.ibm.qmf.qmflib.governor.GovernorQmf;
import com.ibm.qmf.qmflib.governor.GovernorRepository;
import com.ibm.qmf.sq.IConnectionAttributesHolder;
import com.ibm.qmf.sq.StaticQueryException;
import com.ibm.qmf.util.FileClassLoader;
import com.ibm.qmf.util.HostTypes;
import com.ibm.qmf.util.IniParser;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.NullWriter;
import com.ibm.qmf.util.logger.LogLevel;
import com.ibm.qmf.util.logger.Logger;
import com.ibm.qmf.util.logger.LoggerCategories;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.security.AccessControlException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Timer;

import javax.naming.NamingException;

public class QMFApplicationContext {
    /**
     * Templates for MessageFormatter.format; {0} and {1} are filled in argument order by
     * initLogWriter and registerUserEditCodes.
     */
    private static final String FAILED_TO_CREATE_LOG = "Creating log in ''{0}'' failed:\n {1}";
    private static final String LOG_STARTED_MESSAGE = "[{0}] start logging...";
    private static final String UNABLE_TO_REGISTER_EDIT_CODE = "Unable to register edit code ''{0}'' because the following error has occurred:\n{1}";
    private static final String UNABLE_TO_CREATE_FILE_CLASSLOADER = "Unable to create class loader for edit codes implementations because the following error has occurred:\n{0}";

    /**
     * initLogWriter matches these names ignoring case: "null" discards output, the three out names
     * map to System.out, and the three err names map to System.err. Any other non-empty string is
     * treated as a file path.
     */
    private static final String LOGGER_NAME_NULL = "null";
    private static final String LOGGER_NAME_OUT = "out";
    private static final String LOGGER_NAME_SYSTEM_OUT = "system.out";
    private static final String LOGGER_NAME_STDOUT = "stdout";
    private static final String LOGGER_NAME_ERR = "err";
    private static final String LOGGER_NAME_SYSTEM_ERR = "system.err";
    private static final String LOGGER_NAME_STDERR = "stderr";

    /**
     * Typed constant with a private constructor, so the two static instances are the only possible
     * values and callers compare them by reference.
     */
    public static final class GridEngineMode {
        private static final GridEngineMode GRID_ENGINE_MODE_HTML = new GridEngineMode(
                0);
        private static final GridEngineMode GRID_ENGINE_MODE_XML_XSLT = new GridEngineMode(
                1);
        private GridEngineMode(int iValue) {
            m_iValue = iValue;
        }

        private final int m_iValue;

    }

    /**
     * Public aliases for the two modes; HTML is the mode the constructor selects.
     */
    public static final GridEngineMode GRID_ENGINE_MODE_HTML = GridEngineMode.GRID_ENGINE_MODE_HTML;
    public static final GridEngineMode GRID_ENGINE_MODE_XML_XSLT = GridEngineMode.GRID_ENGINE_MODE_XML_XSLT;

    private String m_strApplicationName;
    private ServerList m_serverList;
    private PrintWriter m_logWriter;
    /**
     * Holds LOG_NULL, LOG_STD or LOG_FILE. Only LOG_FILE writers are closed by destroyLogWriter,
     * because closing a writer wrapped around System.out or System.err would also close that
     * stream.
     */
    private int m_iLogType;

    private final static int LOG_NULL = 0;
    private final static int LOG_STD = 1;
    private final static int LOG_FILE = 2;

    private QMFFormCustomEditCodeRegistry m_editCodesRegistry;
    private GlobalVariables m_globalVariables;
    private QMFOptions m_qmfOptions;

    private NLSLocalizator m_localizator;

    private String m_strNetRexxCPath;

    private String m_strFileManagerRoot;

    private File m_fileDefaultGovernorGroup;

    private String m_strAppletCodebase;

    private XmlGridStyleFactory m_gridStyleFactory;
    private GridEngineMode m_gridEngineMode;

    /**
     * Current and peak counts of connections opened through the pool. The create methods raise the
     * current count and the high-water mark; closeConnection lowers only the current count. Open,
     * open, close, open gives 1, 2, 1, 2, with the peak left at 2.
     */
    private int m_iNumberOfOpenConnectionsThisTime;
    private int m_iMaxNumberOfOpenConnections;

    private LicenseDispatcher m_License;
    private ConnectionPool m_ConnectionPool;
    private GovernorRepository m_governorRepositary;

    /**
     * Defaults are assigned before any collaborator is built. QMFOptions receives this while the
     * pool and governor repository are still null; the pool and repository are then created with
     * the same context. The timer lock is final, so it has to be set here.
     */
    public QMFApplicationContext(String strApplicationName) {
        m_editCodesRegistry = new QMFFormCustomEditCodeRegistry();
        m_globalVariables = null;
        m_qmfOptions = null;
        m_localizator = NLSLocalizator.getDefaultLocalizator();
        m_logWriter = NullWriter.pw;
        m_iLogType = LOG_NULL;
        m_serverList = new ServerList();
        m_strNetRexxCPath = "";
        m_strFileManagerRoot = ".";
        m_fileDefaultGovernorGroup = null;
        m_strAppletCodebase = "";
        m_gridEngineMode = GRID_ENGINE_MODE_HTML;
        m_gridStyleFactory = new XmlGridStyleFactory();
        m_iNumberOfOpenConnectionsThisTime = 0;
        m_iMaxNumberOfOpenConnections = 0;
        m_ConnectionPool = null;

        setApplicationName(strApplicationName);

        setQMFOptions(new QMFOptions(null, this));

        m_License = new LicenseDispatcher(strApplicationName);

        m_ConnectionPool = new ConnectionPool(this);

        m_governorRepositary = new GovernorRepository(this);
        
        this.m_timerCreationSyncObj = new Object();
        
        // Runs last, so the JDBC logging state reflects the Logger configuration as it stands when
        // the context is built.
        reinitJDBCLogging();
    }

    public void reinitJDBCLogging() {
        // Pushes whether DEBUG is enabled for the JDBC_DRIVER category into ConnectionFactory. The
        // value is read at call time, so later Logger changes take effect only when this method is
        // called again.
        ConnectionFactory.setLoggingState(Logger.isLoggingEnabled(
                LoggerCategories.JDBC_DRIVER, LogLevel.DEBUG));
    }

    private void setApplicationName(String strApplicationName) {
        m_strApplicationName = strApplicationName;
    }

    public String getApplicationName() {
        return m_strApplicationName;
    }

    public void addServer(ServerDescription server) {
        // Only consistent descriptions are added, and the known-servers list is rebuilt
        // immediately so lookups see the new entry. An inconsistent description throws
        // IllegalArgumentException and leaves the list unchanged.
        if (server.isConsistent()) {
            m_serverList.addServer(server);
            m_serverList.rebuildKnownServersList();
        } else {
            throw new IllegalArgumentException("Inconsistent server description");
        } 
    }

    public void addServers(Reader reader) throws IOException {
        // Both overloads load descriptions into the same list; an IOException from the source
        // reaches the caller.
        m_serverList.load(reader);
    }

    public void addServers(IniParser parser) throws IOException {
        m_serverList.load(parser);
    }

    public void removeServer(ServerDescription server) {
        m_serverList.removeServer(server);
    }

    public void removeServer(String strName) {
        m_serverList.removeServer(strName);
    }

    public void removeAllServers() {
        m_serverList.removeAllServers();
    }

    public ServerDescription getServer(String strName) {
        return m_serverList.getServer(strName);
    }

    protected ServerList getServerList() {
        return m_serverList;
    }

    public int getServersCount() {
        return m_serverList.getServersCount();
    }

    /**
     * Index-based access, meant to be used together with getServersCount when iterating.
     */
    public ServerDescription getServerAt(int n) {
        return m_serverList.getServerAt(n);
    }

    public void initLogWriter(String strLogType) {
        // A previous file writer is closed first so its handle is released; console and null
        // writers are simply replaced.
        if (m_iLogType == LOG_FILE) {
            destroyLogWriter();
        } 

        // A null or empty name, or "null", discards all output through the shared NullWriter.
        if ((strLogType == null) || (strLogType.length() == 0)
                || strLogType.equalsIgnoreCase(LOGGER_NAME_NULL)) {
            m_logWriter = NullWriter.pw;
            m_iLogType = LOG_NULL;
        }
        else if (strLogType.equalsIgnoreCase(LOGGER_NAME_OUT)
                || strLogType.equalsIgnoreCase(LOGGER_NAME_SYSTEM_OUT)
                || strLogType.equalsIgnoreCase(LOGGER_NAME_STDOUT)) {
            m_logWriter = new PrintWriter(System.out, true);
            m_iLogType = LOG_STD;
        } else if (strLogType.equalsIgnoreCase(LOGGER_NAME_ERR)
                || strLogType.equalsIgnoreCase(LOGGER_NAME_SYSTEM_ERR)
                || strLogType.equalsIgnoreCase(LOGGER_NAME_STDERR)) {
            m_logWriter = new PrintWriter(System.err, true);
            m_iLogType = LOG_STD;
        } else {
            try {
                // FileWriter(String) overwrites an existing file, and the auto-flush flag makes
                // each println reach disk. Any failure falls back to System.out, and the error is
                // printed there. For example, "STDERR" selects System.err, while "logs/app.log"
                // opens that file.
                m_logWriter = new PrintWriter(new FileWriter(strLogType), true);
                m_iLogType = LOG_FILE;
            } catch (Exception e) {
                m_logWriter = new PrintWriter(System.out, true);
                m_iLogType = LOG_STD;
                m_logWriter
                        .println(MessageFormatter.format(
                                QMFApplicationContext.FAILED_TO_CREATE_LOG,
                                strLogType, e.getMessage()));
            }
        }

        // Every writer, including the null one, gets a start line. DateFormat.getDateInstance
        // formats only the date, in the default locale, with no time of day.
        m_logWriter.println(MessageFormatter.format(
                QMFApplicationContext.LOG_STARTED_MESSAGE, DateFormat
                        .getDateInstance().format(new Date())));
    }

    public void destroyLogWriter() {
        // Resets to the null writer, so getLogWriter never returns null after this call.
        if (m_iLogType == LOG_FILE) {
            m_logWriter.close();
        }

        m_logWriter = NullWriter.pw;
        m_iLogType = LOG_NULL;
    }

    public final PrintWriter getLogWriter() {
        return m_logWriter;
    }

    public void registerUserEditCodes(File dir, String lst) {
        // Builds a fresh registry instead of adding to the current one. Class names are split on
        // ';' or ',', so "a.B;c.D,e.F" yields three names. A class that fails to register is
        // logged and skipped. If the class loader cannot be created, the message is logged and the
        // new registry stays empty. A null list makes the StringTokenizer constructor throw
        // NullPointerException, which escapes and keeps the old registry.
        QMFFormCustomEditCodeRegistry reg = new QMFFormCustomEditCodeRegistry();
        try {
            FileClassLoader cl = new FileClassLoader(dir,true); 
            reg.setClassLoader(cl);
            
            StringTokenizer st = new StringTokenizer(lst, ";,");
            while (st.hasMoreTokens()) {
                String className = st.nextToken();
                try {
                    reg.register(className);
                } catch (Exception e) {
                    getLogWriter()
                            .println(
                                    MessageFormatter
                                            .format(
                                                    UNABLE_TO_REGISTER_EDIT_CODE,
                                                    className, e.getMessage()));
                }
            }
        } catch (FileNotFoundException e) {
            getLogWriter().println(
                    MessageFormatter.format(
                            UNABLE_TO_CREATE_FILE_CLASSLOADER,
                            e.getMessage()));
        } catch (AccessControlException e) {
            getLogWriter().println(
                    MessageFormatter.format(
                            UNABLE_TO_CREATE_FILE_CLASSLOADER,
                            e.getMessage()));
        }
        // The field is replaced only after registration and sorting, even when nothing was
        // registered, so any codes from an earlier call are dropped.
        reg.sort();
        m_editCodesRegistry = reg;
    }

    public QMFFormCustomEditCodeRegistry getCustomEditCodesRegistry() {
        return m_editCodesRegistry;
    }

    public GlobalVariables getGlobalVariables() {
        return m_globalVariables;
    }

    public void setGlobalVariables(GlobalVariables globalVariables) {
        m_globalVariables = globalVariables;
    }

    public QMFOptions getQMFOptions() {
        return m_qmfOptions;
    }

    public void setQMFOptions(QMFOptions qmfOptions) {
        m_qmfOptions = qmfOptions;
    }

    public void setDefaultLocalizator(NLSLocalizator localizator) {
        m_localizator = localizator;
    }

    public NLSLocalizator getDefaultLocalizator() {
        return m_localizator;
    }

    public void setNetRexxPath(String strNetRexxCPath) {
        m_strNetRexxCPath = strNetRexxCPath;
    }

    public String getNetRexxPath() {
        return m_strNetRexxCPath;
    }

    public void setFileManagerRoot(String strRoot) {
        m_strFileManagerRoot = strRoot;
    }

    public String getFileManagerRoot() {
        return m_strFileManagerRoot;
    }

    public void setAppletCodebase(String strAppletCodebase) {
        // Null is normalized to the empty string, so getAppletCodebase never returns null.
        if (strAppletCodebase == null)
            strAppletCodebase = "";
        m_strAppletCodebase = strAppletCodebase;
    }

    public String getAppletCodebase() {
        return m_strAppletCodebase;
    }

    public void setGridStylesDir(File stylesDir) {
        // A null directory selects the no-argument factory. Each call builds a new factory, so
        // styles loaded by the previous one are not reused.
        if (stylesDir == null) {
            m_gridStyleFactory = new XmlGridStyleFactory();
        } else {
            m_gridStyleFactory = new XmlGridStyleFactory(stylesDir);
        }
    }

    public XmlGridStyleFactory getGridStyleFactory() {
        return m_gridStyleFactory;
    }

    public void setGridEngineMode(GridEngineMode mode) {
        m_gridEngineMode = mode;
    }

    public GridEngineMode getGridEngineMode() {
        return m_gridEngineMode;
    }

    /**
     * Returns a new DefaultFileManager on each call, rooted at the current root, which defaults to
     * ".". IOException from its construction propagates.
     */
    public synchronized FileManager getFileManager(QMFSessionContext context)
            throws IOException {
        return new DefaultFileManager(context, m_strFileManagerRoot);
    }

    public void setFileWithDefaulGovernorGroup(String strFile) {
        // The String overload delegates to the File overload; null clears the setting.
        if (strFile == null) {
            setFileWithDefaulGovernorGroup((File) null);
        } else {
            setFileWithDefaulGovernorGroup(new File(strFile));
        }

    }

    public void setFileWithDefaulGovernorGroup(File f) {
        // A non-null argument must exist and be a regular file. Otherwise IllegalArgumentException
        // is thrown and the previous value is kept.
        if ((f != null) && (!f.exists() || !f.isFile())) {
            throw new IllegalArgumentException("Invalid file name");
        }
        m_fileDefaultGovernorGroup = f;
    }

    public QMFSessionContext getSessionContext(String locale) throws IOException {
        // Each call builds a separate session context and calls init before returning it; an
        // IOException from init reaches the caller.
        QMFSessionContext context = new QMFSessionContext(this, locale);
        context.init();
        return context;    
    }

    public synchronized int getMaxNumberOfOpenConnections() {
        return m_iMaxNumberOfOpenConnections;
    }

    public synchronized int getNumberOfOpenConnectionsThisTime() {
        return m_iNumberOfOpenConnectionsThisTime;
    }

    Connection createQMFConnection(ConnectionRequest request, String servername)
            throws QMFException {

        try {

            // Driver and URL are logged only when CONNECTIONS is enabled at INFO, which skips
            // building the strings otherwise.
            if (Logger.isLoggingEnabled(LoggerCategories.CONNECTIONS,
                    LogLevel.INFO)) {
                Logger.println(LoggerCategories.CONNECTIONS, LogLevel.INFO,
                        "QMF connection request:");
                Logger.println(LoggerCategories.CONNECTIONS, LogLevel.INFO,
                        "Driver:" + request.getDriverName());
                Logger.println(LoggerCategories.CONNECTIONS, LogLevel.INFO,
                        "URL:" + request.getUrl());
            }

            Connection connection = null;
            // The SDF name of the request is the first name passed to QMFException. Class-loading,
            // instantiation, access and native-link failures share one code and also carry
            // servername. SQL failures use a second code. Naming failures use a third code with
            // the SDF name only.
            String catalogServerName = request.getSDFName();
            try {
                connection = m_ConnectionPool.createConnection(request);
            } catch (ClassNotFoundException e) {
                throw new QMFException(26, catalogServerName, servername, e);
            } catch (InstantiationException e) {
                throw new QMFException(26, catalogServerName, servername, e);
            } catch (IllegalAccessException e) {
                throw new QMFException(26, catalogServerName, servername, e);
            } catch (UnsatisfiedLinkError e) {
                throw new QMFException(26, catalogServerName, servername, e);
            } catch (SQLException e) {
                throw new QMFException(28, catalogServerName, servername, e);
            } catch (javax.naming.NamingException e) {
                throw new QMFException(50, catalogServerName, e);
            }
            // Counters change only after the pool has returned a connection. Any QMFException is
            // logged at INFO by the outer catch and then rethrown unchanged.
            m_iNumberOfOpenConnectionsThisTime++;

            if (m_iNumberOfOpenConnectionsThisTime > m_iMaxNumberOfOpenConnections) {
                m_iMaxNumberOfOpenConnections = m_iNumberOfOpenConnectionsThisTime;
            }

            return connection;
        } catch (QMFException e) {
            Logger.println(LoggerCategories.CONNECTIONS, LogLevel.INFO, e);
            throw e;
        }
    }

    /**
     * Same flow as createQMFConnection, except that the SDF name fills both name arguments, and an
     * SQLException maps to a different code that carries only that name.
     */
    Connection createUserConnection(ConnectionRequest request)
            throws QMFException {
        try {
            if (Logger.isLoggingEnabled(LoggerCategories.CONNECTIONS,
                    LogLevel.INFO)) {
                Logger.println(LoggerCategories.CONNECTIONS, LogLevel.INFO,
                        "User connection request:");
                Logger.println(LoggerCategories.CONNECTIONS, LogLevel.INFO,
                        "Driver:" + request.getDriverName());
                Logger.println(LoggerCategories.CONNECTIONS, LogLevel.INFO,
                        "URL:" + request.getUrl());
            }
            Connection connection = null;
            String catalogServerName = request.getSDFName();
            
            try {
                connection = m_ConnectionPool.createConnection(request);
            } catch (ClassNotFoundException e) {
                throw new QMFException(26, catalogServerName, catalogServerName, e);
            } catch (InstantiationException e) {
                throw new QMFException(26, catalogServerName, catalogServerName, e);
            } catch (IllegalAccessException e) {
                throw new QMFException(26, catalogServerName, catalogServerName, e);
            } catch (UnsatisfiedLinkError e) {
                throw new QMFException(26, catalogServerName, catalogServerName, e);
            } catch (SQLException e) {
                throw new QMFException(29, catalogServerName, e);
            } catch (javax.naming.NamingException e) {
                throw new QMFException(50, catalogServerName, e);
            }
            m_iNumberOfOpenConnectionsThisTime++;

            if (m_iNumberOfOpenConnectionsThisTime > m_iMaxNumberOfOpenConnections) {
                m_iMaxNumberOfOpenConnections = m_iNumberOfOpenConnectionsThisTime;
            }

            return connection;
        } catch (QMFException e) {
            Logger.println(LoggerCategories.CONNECTIONS, LogLevel.INFO, e);
            throw e;
        }
    }

    /**
     * Bypasses the pool and the open-connection counters; driver, SQL and naming exceptions reach
     * the caller unwrapped.
     */
    public Connection createConnectionInternal(String strDriverName,
            String strUrl, String strUser, String strPassword)
            throws SQLException, ClassNotFoundException, InstantiationException,
            IllegalAccessException, NamingException {
        return ConnectionFactory.createConnection(strDriverName, strUrl,
                strUser, strPassword);

    }

    void closeConnection(Connection connection) throws QMFException {
        // If the pool fails to close the connection, a code-10 QMFException is thrown without the
        // cause, and the current count is not lowered.
        try {
            m_ConnectionPool.closeConnection(connection);
        } catch (SQLException e) {
            throw new QMFException(10);
        }
        m_iNumberOfOpenConnectionsThisTime--;
    }

    /**
     * Counterpart of createConnectionInternal: it closes the connection directly and leaves the
     * counters untouched.
     */
    public void closeConnectionInternal(Connection connection)
            throws SQLException {
        connection.close();
    }

    QMFConnection getQMFConnection(QMFSessionContext context, String serverName,
            QMFLogonInfo logonInfo) throws QMFException {

        ServerDescription catalogServer = null;

        QMFConnection qmfConnection = null;

        ConnectionRequest createRequest = null;
        ConnectionRequest createRequestCatalog = null;
        boolean successful = false;
        try {
            ServerDescription qmfServer = null;

            // An unknown name and a known name without a valid server description raise different
            // codes, so callers can tell the two cases apart.
            if (m_serverList.getServer(serverName) == null) {
                throw new QMFException(24, serverName);
            }

            qmfServer = m_serverList.getValidQMFServer(serverName);
            if (qmfServer == null) {
                throw new QMFException(25, serverName);
            }

            catalogServer = qmfServer.getCatalogServer();

            String localizedBuildName = context.getLocalizator()
                    .getShuttleLocalizedBuildName();

            // The user request carries the user credentials plus the catalogue login as a separate
            // field. The localized build name is added to both requests.
            createRequest = new ConnectionRequest(qmfServer.getDriverName(),
                    qmfServer.getUrl(), logonInfo.getUserLogin(), logonInfo
                            .getUserPassword(), qmfServer.getName(), logonInfo
                            .getCatalogueLogin(), localizedBuildName);

            // A catalog request is built only when the server description names a catalog server,
            // and it uses the catalogue credentials.
            if (catalogServer != null) {
                createRequestCatalog = new ConnectionRequest(catalogServer
                        .getDriverName(), catalogServer.getUrl(), logonInfo
                        .getCatalogueLogin(), logonInfo.getCataloguePassword(),
                        catalogServer.getName(), logonInfo.getCatalogueLogin(),
                        localizedBuildName);
            }

            try {
                qmfConnection = new QMFConnection(this, logonInfo, qmfServer,
                        catalogServer, createRequest, createRequestCatalog);
            } catch (StaticQueryException e) {
                // catalogServer may be null at this point when the server has no catalog, in which
                // case the QMF server name is reported instead.
                throw new QMFException(27, catalogServer != null ? catalogServer.getName() : qmfServer.getName(), e);
            } catch (SQLException e) {
                throw new QMFException(27, catalogServer != null ? catalogServer.getName() : qmfServer.getName(), e);
            }
            
            // From here on, the connection's own catalog description and catalog request are used,
            // replacing the values built above.
            catalogServer = qmfConnection.getCatalogServerDesription();
            createRequestCatalog = qmfConnection.getCreateRequestCatalog();
             
            //check for license
            if (!this.checkForValidLicenseSystem(qmfConnection.getQMFSystemServerInfo())) {
            	throw new QMFException(39, catalogServer.getName());            	
            }
            
            if (!this.checkForValidLicenseUser(qmfConnection.getUserServerInfo())) {
            	throw new QMFException(39, qmfServer.getName());            	
            }

            // When system and user catalogs are on the same server,
            // both share one connection counter.
            UserLogon cc_logon = new UserLogon(qmfServer.getName(), logonInfo
                    .getUserLogin());

            UserLogon cc_logon_sys = null;

            // If the connection uses a single server, the system side shares the user counter. If
            // it reaches a separate catalog, that catalog gets its own counter, keyed by catalog
            // name and catalogue login. Otherwise the system counter stays null.
            ConnectionCounter cc_u = context.getConnectionCounter(cc_logon);
            ConnectionCounter cc_s = null;
            if (qmfConnection.isConnectedToSingleServer()) {

                cc_logon_sys = cc_logon;

                cc_s = cc_u;

            } else if (qmfConnection.isCatalogAvailable()) {

                cc_logon_sys = new UserLogon(catalogServer.getName(),
                        logonInfo.getCatalogueLogin());

                cc_s = context.getConnectionCounter(cc_logon_sys);

            }

            qmfConnection.setUserConnectionCounter(cc_u);
            qmfConnection.setSystemConnectionCounter(cc_s);      

            //Create Governor
            try {
                Governor governor = null;
                Governor governorSys = null;
                
                // One governor is built from the user request and the server's default schedule,
                // and it serves both the user and the system side.
                governor = getGovernor(createRequest, qmfConnection, qmfServer
                        .getDefaultGovernorScheduleDef());
                
                governorSys = governor;
                                        
                qmfConnection.setGovernor(governor);
                qmfConnection.setGovernorSys(governorSys);
                
                // The 1000L factor forces long arithmetic, so the product cannot overflow int. A
                // limit of 300 becomes 300000.
                long idleConnectionTimeout = 1000L * (governor.getIdleConnectionTimeoutCancelLimit());
                
                // The timeout is applied to the user request's pool entry, and also to the catalog
                // request's entry when a catalog is available.
                m_ConnectionPool.updateTimeoutsIfNull(createRequest, idleConnectionTimeout, true);
                
                if (qmfConnection.isCatalogAvailable()) {
                	m_ConnectionPool.updateTimeoutsIfNull(createRequestCatalog, idleConnectionTimeout, true);
                }
                
            } catch (SQLException e) {
                throw new QMFException(27, qmfServer.getName(), e);
            }
                               
            // Set only just before returning, so any exception after the QMFConnection was built
            // leaves it false.
            successful = true;

            return qmfConnection;
        } finally {
            // On failure, a partly initialized connection is closed so its underlying connections
            // are not left open.
            if (!successful && qmfConnection != null) {
            	qmfConnection.close();
                
                qmfConnection = null;
            }
        }

    }

    protected QMFConnection getConnectionClone(QMFConnection conn) {
        // The clone carries the same settings, but its connections are not opened.
        return conn.cloneButLeaveConnectionsClosed();
    }

    //**************************************
    // License functionality
    //**************************************
    public void setLicenseRootDir(String dir) {
        m_License.setLicenseDirectory(dir);
    }

    /**
     * Each license call that can throw LicenseEngineException wraps it in a code-10 QMFException
     * that keeps the original cause.
     */
    public boolean licenseCanStartApplication() throws QMFException {
        try {
            return m_License.canStartApplication();

        } catch (LicenseEngineException e) {
            throw new QMFException(10, e);
        }

    }

    public boolean hasLicence(HostTypes hostTypes) {
        return m_License.hasLicence(hostTypes);
    }

    public boolean noSecurityNeeded() {
        return m_License.isSecurityDisabled();
    }

    public boolean checkForValidLicenseSystem(
    		GenericServerInfo serverInfoCatalog) throws QMFException {

        try {
            return m_License.checkForValidLicenseSystem(serverInfoCatalog);

        } catch (LicenseEngineException e) {
            throw new QMFException(10, e);
        }

    }

    public boolean checkForValidLicenseUser(
    		GenericServerInfo serverInfoServer) throws QMFException {
        try {
            return m_License.checkForValidLicenseUser(serverInfoServer);
        } catch (LicenseEngineException e) {
            throw new QMFException(10, e);
        }
    }

    public IConnectionAttributesHolder getConnectionAttributesHolder() {        
        // The pool itself serves as the holder of connection attributes.
        return m_ConnectionPool;
    }
    
    public void close() {
        // Timers are cancelled first, so no governor task runs while the pool is being closed. An
        // SQLException from closing the pool is discarded, so close always returns normally. The
        // timer fields are not cleared, so a getter called afterwards returns a cancelled Timer,
        // and scheduling on it throws IllegalStateException.
        cancelTimers();
    
        try{
          m_ConnectionPool.closeConnectionPool(true);
        }catch(SQLException e){
        }

    }

    private Governor getGovernor(ConnectionRequest request, QMFConnection qmfConnection,
            String[] governorScheduleDef) throws SQLException, QMFException {

        return getGovernorRepository().getGovernor(request, qmfConnection,
                governorScheduleDef);

    }
    
    //************************************************
    // Timers
    //************************************************
    
    private Timer m_timer1;
    private Timer m_timer2;
    /**
     * Lock that guards timer creation and cancellation, so only one Timer is ever built per field
     * and cancellation does not overlap creation.
     */
    private final Object m_timerCreationSyncObj;
    
    public Timer getGovernorWarningTimer(){
      // The null check outside the lock avoids locking once the timer exists; initTimer1 checks
      // again inside the lock.
      if(m_timer1==null){
          initTimer1();
      }
      return m_timer1;
    }
    
    public Timer getGovernorScheduleTimer(){
      if(m_timer2==null){
          initTimer2();
      }
      return m_timer2;
    }
    
    private void initTimer1(){
        synchronized (m_timerCreationSyncObj) {
            if(m_timer1!=null){
                return;
            }
            // Timer(true) runs its thread as a daemon, so a pending task does not keep the JVM
            // alive.
            m_timer1 = new Timer(true);
        }
    }
    
    private void initTimer2(){
        synchronized (m_timerCreationSyncObj) {
            if(m_timer2!=null){
                return;
            }
            m_timer2 = new Timer(true);
        }
    }
    
    private void cancelTimers(){ 
        synchronized (m_timerCreationSyncObj) {
            if(m_timer1!=null){
                m_timer1.cancel();
            }
            if(m_timer2!=null){
                m_timer2.cancel();
            }        
        }
    }
    
    public void onGovernorScheduleChanged(GovernorQmf gov){
        
        // The pool is read once into a local variable and skipped if null. The new idle limit is
        // scaled by 1000 as in getQMFConnection. Only pool entries matching the governor's hash
        // key are updated; if the repository has no key for this governor, nothing changes.
        ConnectionPool connectionPool = m_ConnectionPool;
        
        if( connectionPool != null){
            
            long idleConnectionTimeout = 1000L * (gov.getIdleConnectionTimeoutCancelLimit());
            
            GovernorHashKey hashKey = getGovernorRepository().getGovernorHashKey(gov);
            
            if( hashKey != null){
                connectionPool.updateTimeouts(hashKey, idleConnectionTimeout, false);
            }
        }
    }
    
    public File getFileDefaultGovernorGroup() {
        return m_fileDefaultGovernorGroup;
    }
        

    public GovernorRepository getGovernorRepository() {
        return m_governorRepositary;
    }

    
}
