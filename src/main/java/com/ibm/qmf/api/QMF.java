package com.ibm.qmf.api;

import com.ibm.qmf.qmflib.GlobalVariables;
import com.ibm.qmf.qmflib.QMFApplicationContext;
import com.ibm.qmf.qmflib.QMFFormCustomEditCodeRegistry;
import com.ibm.qmf.qmflib.QMFSessionContext;
import com.ibm.qmf.qmflib.connection.QMFLogonInfo;
import com.ibm.qmf.qmflib.filemanagement.DefaultApiFileManager;
import com.ibm.qmf.qmflib.filemanagement.DefaultFileManager;
import com.ibm.qmf.util.NLSEncodingData;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.NLSManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;

/**
 * The QMF represents an application which works with data. <br>
 * In order to establish the connection with the data you need to specify the file that contains
 * information about servers and databases
 * @see QMFException
 */
public class QMF {
    /**
     * QMF&nbsp;Admin version name 
     */
    private static final String ADMIN_VER_ar    = "ar";
    private static final String ADMIN_VER_zh    = "zh";
    private static final String ADMIN_VER_zh_TW = "zh_TW";
    private static final String ADMIN_VER_da    = "da";
    private static final String ADMIN_VER_de_CH = "de_CH";
    private static final String ADMIN_VER_de    = "de";
    private static final String ADMIN_VER_es    = "es";
    private static final String ADMIN_VER_fr    = "fr";
    private static final String ADMIN_VER_fr_BE = "fr_BE";
    private static final String ADMIN_VER_fr_CA = "fr_CA";
    private static final String ADMIN_VER_fr_CH = "fr_CH";
    private static final String ADMIN_VER_he    = "he";
    private static final String ADMIN_VER_iw    = "iw";
    private static final String ADMIN_VER_it    = "it";
    private static final String ADMIN_VER_it_CH = "it_CH";
    private static final String ADMIN_VER_ja    = "ja";
    private static final String ADMIN_VER_ko    = "ko";
    private static final String ADMIN_VER_pt_BR = "pt_BR";
    private static final String ADMIN_VER_pt    = "pt";
    private static final String ADMIN_VER_sv    = "sv";
    private static final String ADMIN_VER_en    = "en";

    private static final String strDefaultAppContext = "UserAppContext"; //$NON-NLS-1$
    private static final String strDefaultSessionContext = "UserSessionContext"; //$NON-NLS-1$

    /**
     * Constant indicating that HTML mode is set to our engine.
     */
    public static final GridEngineModeAPI GRID_ENGINE_MODE_HTML = GridEngineModeAPI.GRID_ENGINE_MODE_HTML;
    
    /**
     * Constant indicating that XML XSLT mode is set to our engine.
     */
    public static final GridEngineModeAPI GRID_ENGINE_MODE_XML_XSLT = GridEngineModeAPI.GRID_ENGINE_MODE_XML_XSLT;
    
    /**
     * Stores the underlying QMF application context.
     */
    private QMFApplicationContext m_appContext;
    
    /**
     * Static and unsynchronized; every init() increments it so that each QMF instance gets its own
     * application context name, e.g. "UserAppContext1", then "UserAppContext2".
     */
    private static int iAppContextCounter = 0;

    /**
     * Stores the underlying QMF session context.
     */
    private QMFSessionContext m_sessionCtx;

    /** Directory reports should be/are kept. */
    private String m_strReportsDirectory;

    /**
     * Creates an instance of QMF. The servers specified in an external source (the stream).
     * @param configFile the name of the initialization file
     * @param strQMFAdminLoc name of the QMF Admin locale for localizing
     * @param encoding the name of the encoding
     * @throws QMFException when a QMF error occurs
     */
    public QMF(String configFile, String strQMFAdminLoc, String encoding) throws QMFException {
        try {
            String fileEncoding;
            NLSEncodingData encData;
            // The encoding may be a QMF encoding name; when NLSManager knows it, it is mapped to a
            // Java charset name, and otherwise the string is passed through to InputStreamReader
            // unchanged.
            encData = NLSManager.getEncodingData(encoding);
            if (encData != null)
                fileEncoding = encData.getJavaEncodingName();
            else
                fileEncoding = encoding;

            // The reader is passed to init and never closed here, so the file handle stays open
            // after construction.
            InputStreamReader is = new InputStreamReader(new FileInputStream(configFile), fileEncoding);
            init(is, getValidQMFAadminLoc(strQMFAdminLoc));
        } catch (UnsupportedEncodingException e) {
            throw new QMFException(e);
        } catch (FileNotFoundException e) {
            throw new QMFException(e);
        }
    }

    /**
     * QMFAdmin initialization
     * @param is        reader providing the server definitions
     * @param defaultLc NLSLocalizator specifing default QMFAdmin locale
     * @throws QMFException when a QMF error occurs
     */
    private void init(Reader is, NLSLocalizator defaultLc) throws QMFException {
        try {
            // The counter is bumped before the name is built, so the first context gets suffix 1,
            // not 0.
            ++iAppContextCounter;
            m_appContext = new QMFApplicationContext(strDefaultAppContext + String.valueOf(iAppContextCounter));
            // The license root is the canonical path of the process working directory, because new
            // File("") resolves against it.
            m_appContext.setLicenseRootDir((new File("")).getCanonicalPath());//$NON-NLS-1$
            // Servers must be loaded before the session context is requested, since sessions open
            // databases that are defined by these servers.
            m_appContext.addServers(is);
            // A null localizator keeps whatever default the application context already has.
            if(defaultLc != null)
                m_appContext.setDefaultLocalizator(defaultLc);
            // Global variables are created only after the default localizator is set, so they are
            // built with the final localizator.
            m_appContext.setGlobalVariables(new GlobalVariables(m_appContext.getDefaultLocalizator()));
            m_sessionCtx = m_appContext.getSessionContext(strDefaultSessionContext);
            m_sessionCtx.setUserAgent(new UserAgentInternal(new UserAgentDefault()));
            // The file manager is rooted at the working directory until setCurrentDirectory moves
            // it.
            DefaultFileManager fm  = new DefaultApiFileManager(m_sessionCtx, "."); //$NON-NLS-1$
            fm.setLocalFileSystemUsageMode(2);
            fm.setIgnoreBundleHomes(true);
            m_sessionCtx.setFileManager(fm);            
        } catch (IOException e) {
            throw new QMFException(e);
        }
    }
    
    /**
     * Creates an instance of QMF. The servers specified in an external source (the stream).
     * @param configFile the name of the initialization file
     * @throws QMFException when a QMF error occurs
     */
    public QMF(String configFile) throws QMFException {
        // Delegates with a null locale, which resolves to the JVM default locale.
        this(configFile, null);
    }

    /**
     * Creates an instance of QMF. The servers specified in an external source (the stream).
     * @param configFile the name of the initialization file
     * @param strQMFAdminLoc name of the QMF Admin locale for localizing
     * @throws QMFException when a QMF error occurs
     */
    public QMF(String configFile, String strQMFAdminLoc) throws QMFException {
        try {
            // Unlike the three-argument constructor, this one reads the file in the platform
            // default charset.
            InputStreamReader is = new InputStreamReader(new FileInputStream(configFile));
            init(is, getValidQMFAadminLoc(strQMFAdminLoc));
        } catch (FileNotFoundException e) {
            throw new QMFException(e);
        }
    }
    
    /**
     * Creates an instance of QMF. The servers specified in an external source (the stream).
     * @param streamServers the providing servers
     * @throws QMFException when a QMF error occurs
     */
    public QMF(Reader streamServers) throws QMFException {
        this(streamServers, null);
    }

    /**
     * Creates an instance of QMF. The servers specified in an external source (the stream).  
     * @param streamServers the providing servers
     * @param strQMFAdminLoc name of the QMF Admin locale for localizing
     * @throws QMFException when a QMF error occurs
     */
    public QMF(Reader streamServers, String strQMFAdminLoc) throws QMFException {
        init(streamServers, getValidQMFAadminLoc(strQMFAdminLoc));
    }

    /**
     * Gets the Server instance for the specified server.
     * @param strServer server name
     */
    public Server getServer(String strServer) {
        // No check is made on the name here; the wrapper is built from whatever the application
        // context returns for it.
        return new Server(m_appContext.getServer(strServer), m_appContext);
    }

    /**
     * Gets the Server instances for all available servers.
     * @return an array of Server instances.
     */
    public Server[] getServers() throws QMFException {
        int iServers = m_appContext.getServersCount();
        Server[] arrServers = new Server[iServers];
        for (int i = 0; i < iServers; i++) {
            arrServers[i] = new Server(m_appContext.getServerAt(i), m_appContext);
        }
        return arrServers;
    }

    /**
     * Establishes connection to the server(s) defined in QMFAdmin with the given user id and password.
     * @param strDatabase  database name
     * @param strUserid    user id
     * @param strPassword  user password
     * @return session for connection to the underlying database
     * @throws QMFException when a QMF error occurs
     */
    public Session createSession(String strDatabase, String strUserid, String strPassword) throws QMFException {
        try {
            QMFLogonInfo logonInfo = new QMFLogonInfo(strUserid, strPassword);
            return new Session(m_sessionCtx.createQMFSession(strDatabase, logonInfo, true));
        } catch (com.ibm.qmf.qmflib.QMFException e) {
            throw new QMFException(e);
        }
    }

    /**
     * Establishes connection to the server(s) defined in QMFAdmin with user id and password.
     * @param strDatabase  database name
     * @param strLoginId    user login id
     * @param strLoginPassword  user password
     * @param strUserid    user id
     * @param strPassword  user password
     * @return session for connection to the underlying database
     * @throws QMFException when a QMF error occurs
     */
    public Session createSession(String strDatabase, String strLoginId, String strLoginPassword, String strUserid, String strPassword) throws QMFException {
        try {
            QMFLogonInfo logonInfo = new QMFLogonInfo(strUserid, strPassword);
            logonInfo.setUserLoginInfo(strLoginId, strLoginPassword);
            return new Session(m_sessionCtx.createQMFSession(strDatabase, logonInfo, true));
        } catch (com.ibm.qmf.qmflib.QMFException e) {
            throw new QMFException(e);
        }
    }

    /**
     * Gets the global variables.
     * @return the properties with key<-->value pairs of the global variables.
     */
    public Properties getGlobalVariables() {
        // The double toProperties call converts the global variables into a java.util.Properties
        // snapshot.
        return m_sessionCtx.getGlobalVariables().toProperties().toProperties();
    }

    /**
     * Gets the value of a global variable.
     * @param strGlobalVarName the name of the variable
     * @return value of a global variable
     */
    public String getGlobalVariable(String strGlobalVarName) {
        return m_sessionCtx.getGlobalVariables().getVariable(strGlobalVarName);
    }

    /**
     * Sets the global variables.
     * @param gvarTable the properties with key-->value pair of global variables
     * @throws QMFException when a QMF error occurs
     */
    public void setGlobalVariables(Properties gvarTable) throws QMFException {
        setGlobalVariables(m_sessionCtx.getGlobalVariables(), gvarTable);
    }

    /**
     * Sets the global variable value.
     * @param varName the name of the global variable
     * @param value   the value of the gloabal variable
     * @throws QMFException when a QMF error occurs
     */
    public void setGlobalVariable(String varName, String value) throws QMFException {
        setGlobalVariable(m_sessionCtx.getGlobalVariables(), varName, value);
    }

    /**
     * Sets the global variables.
     * @param varText variables container
     * @param gvarTable the properties with key-->value pair of gvars
     * @throws QMFException when a QMF error occurs
     */
    static void setGlobalVariables(GlobalVariables varText, Properties gvarTable) throws QMFException {
        Enumeration e = gvarTable.keys();
        while (e.hasMoreElements()) {
            String key = (String)e.nextElement();
            String value = gvarTable.getProperty(key);

            // check for "&" in the Property's key
            String name = key.toUpperCase();
            name = name.startsWith("&") ? name.substring(1) : name;//$NON-NLS-1$

            setGlobalVariable(varText, name, value);
        }
    }

    /**
     * Sets the value of the global variables .  
     * @param varText variables container
     * @param varName variable name
     * @param value   value of the gloabal variable
     * @throws QMFException when a QMF error occurs
     */
    static void setGlobalVariable(GlobalVariables varText, String varName, String value) throws QMFException {
        try {
            varText.setVariable(varName, value);
        } catch (com.ibm.qmf.qmflib.QMFException e) {
            throw new QMFException(e);
        }
    }

    /**
     * Sets the external User Agent. The User Agent represents a source of actions
     * against the underlying engine or data retrieved
     * @param extUserAgent external User Agent
     */
    public void setUserAgent(UserAgent extUserAgent) {
        // The external agent is wrapped so that getUserAgent can unwrap it again; the default
        // agent set in init is wrapped the same way.
        m_sessionCtx.setUserAgent(new UserAgentInternal(extUserAgent));
    }

    /** 
     * Gets the external User Agent.
     * @return external User Agent
     */
    public UserAgent getUserAgent() {
        com.ibm.qmf.qmflib.user_agent.UserAgent qmfUa = m_sessionCtx.getUserAgent();
        if(qmfUa == null)
            return null;
        // Any agent not wrapped by this class is reported as null, not exposed.
        if( qmfUa instanceof UserAgentInternal )
            return ((UserAgentInternal)qmfUa).getApiUserAgent();
        else
            return null;
    }

    /** 
     * Sets the current directory for all reports.
     * @param strReportsDirectory current directory for all reports
     * @throws QMFException when a QMF error occurs
     */
    public void setCurrentDirectory(String strReportsDirectory) throws QMFException {
        m_strReportsDirectory = strReportsDirectory;
        // The reports directory is stored before the file manager is updated, so
        // getCurrentDirectory returns the new value even if setFileRootPath throws.
        File arrFiles[] = new File[1];
        arrFiles[0] = new File(strReportsDirectory);
        try {
            ((DefaultApiFileManager) m_sessionCtx.getFileManager()).setFileRootPath(arrFiles[0]);
        } catch (IOException e) {
            throw new QMFException(e);
        }
    }

    /** 
     * Gets the current directory for all reports.
     * @return reports directory
     */
    public String getCurrentDirectory() {
        return m_strReportsDirectory;
    }

    /**
     * Registers the user edit codes.
     * This method allows you to register your codes and make them available in QMF for reference.
     * @param className the name of the class which should be registered in the application context
     * @exception QMFException  if it is failed to register the user edit code
     * @exception ClassNotFoundException if a class cannot be located
     */
    public void registerEditCode(String className) throws QMFException, ClassNotFoundException {
        QMFFormCustomEditCodeRegistry registry;
        registry = m_appContext.getCustomEditCodesRegistry();
        // Without a registry, user edit codes are registered from the file manager root directory
        // instead.
        if(registry == null)
            m_appContext.registerUserEditCodes(new File( m_appContext.getFileManagerRoot() ), className);
        else {
            try {
                registry.register(className);
            } catch (Exception e) {
                // ClassNotFoundException is rethrown as itself so callers can tell it apart; every
                // other failure is wrapped.
                if (e instanceof ClassNotFoundException)
                    throw (ClassNotFoundException)e;
                else
                    throw new QMFException(e);
            }
        }
    }

    /**
     * Returns valid QMF Admin localizator.
     * Validation method: 
     * 1. use passed strQMFAdminLoc value
     * 2. use Locale.getDefault() if no value is passed
     * 3. use NLSLocalizator.getDefaultLocalizator() if no usable localizator is found
     * @param strQMFAdminLoc    QMF Admin name of desired locale
     * @return NLSLocalizator for QMF Admin
     * @throws QMFException     when a QMF error occurs     
     */
    public static NLSLocalizator getValidQMFAadminLoc(String strQMFAdminLoc) throws QMFException {
        NLSLocalizator lc = null;
        if(strQMFAdminLoc == null)
            strQMFAdminLoc = Locale.getDefault().toString();
        lc = NLSLocalizator.getLocalizator(strQMFAdminLoc);
        
        if(lc != null)
        {
            // A localizator that has no shuttle build name is treated as unusable, so the default
            // localizator is used instead.
            if(lc.getShuttleLocalizedBuildName() == null)
                lc = null;
        }
        // Reached both when no localizator exists for the name and when the one found was rejected
        // above, so this method never returns the result of a failed lookup.
        if(lc == null)
            lc = NLSLocalizator.getDefaultLocalizator();
        
        return lc;
    }

    /** 
     * Sets the root directory for all user-accessible styles of the grid-like report output.
     * @param path absolute path to the new base directory 
     */
    public void setGridStylesDir(File path) {
        m_appContext.setGridStylesDir(path);
    }

    /**
     * Returns the reference to the root directory for all user-accessible styles
     * of the grid-like report output.
     * @return File instance of the base directory 
     */
    public File getGridStylesDir() {
        return m_appContext.getGridStyleFactory().getRootDirectory();
    }

    /**
     * Sets the mode for the style engine definition.<br>
     * Allowed modes are GRID_ENGINE_MODE_HTML and GRID_ENGINE_MODE_XML_XSLT.
     * @param sMode mode of XSLT engine
     * @see #GRID_ENGINE_MODE_HTML
     * @see #GRID_ENGINE_MODE_XML_XSLT
     */
    public void setGridEngineMode(GridEngineModeAPI sMode) {
        // Passing null throws NullPointerException.
        m_appContext.setGridEngineMode(sMode.getMode());
    }

    /**
     * Returns current mode for the style engine definition. 
     * @return current mode for the style engine definition
     * @see #setGridEngineMode
     */
    public GridEngineModeAPI getGridEngineMode() {
        return GridEngineModeAPI.getMode(m_appContext.getGridEngineMode());
    }
}
