package com.ibm.qmf.taglib;

import com.ibm.qmf.qmflib.GlobalVariables;
import com.ibm.qmf.qmflib.QMFApplicationContext;
import com.ibm.qmf.qmflib.QMFSessionContext;
import com.ibm.qmf.qmflib.connection.ServerList;
import com.ibm.qmf.qmflib.filemanagement.FileManager;
import com.ibm.qmf.taglib.exception.InitializationException;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.DelayedFileCleaner;
import com.ibm.qmf.util.IniParser;
import com.ibm.qmf.util.NLSEncodingData;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.ServletUtils;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.UnlocalizedMessage;
import com.ibm.qmf.util.logger.Logger;
import com.ibm.qmf.util.struct.AdvancedProperties;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Application-wide context of the web front end (one per ServletContext). Reads the same
 * configuration as the remote API context: the init parameters "WebRootDir"/"WebRootUrl"
 * ("TempFileRealDir"/"TempFileURLDir"), "CfgDir" and "Debug", the primary configuration file
 * Config/servlet.properties, the server definition file it names, and the Config subdirectories.
 */
public class WebAppContext extends QMFApplicationContext {

    /** Enables the branded extras (installing NLV help). */
    public static final boolean VERSION_IBM = true;

    /**
     * Passed to the base application context as the application's name.
     */
    private static final String APPLICATION_NAME = "Query Manager";

    private static final String APP_CONTEXT_ATTR = "projlib.context.application";          //$NON-NLS-1$
    /**
     * Holds the init time in milliseconds, next to the context stored under APP_CONTEXT_ATTR.
     */
    private static final String APP_CONTEXT_TIME_ATTR = APP_CONTEXT_ATTR + ".init.time";   //$NON-NLS-1$
    private static final String INIT_ERROR_ATTR = "$projlib.servlet.init.error";           //$NON-NLS-1$

    private static final String SLASH = "/";                                               //$NON-NLS-1$
    private static final String DEFAULT_WEB_DOC_DIR_NAME = "QMFWebDir";                    //$NON-NLS-1$
    private static final String WEB_INF_DIR = "WEB-INF";                                   //$NON-NLS-1$
    /**
     * Built with File.separator because it is appended to a real file path.
     * DEFAULT_CONFIG_LOCATION uses "/" because it is resolved as a context path.
     */
    private static final String DEFAULT_LICENSE_LOCATION = WEB_INF_DIR + File.separator + "license"; //$NON-NLS-1$
    private static final String DEFAULT_CONFIG_LOCATION = WEB_INF_DIR + SLASH + "Config";  //$NON-NLS-1$
    private static final String PRIMARY_CONFIG_FILE_NAME = "servlet.properties";           //$NON-NLS-1$
    private static final String PRIMARY_CONFIG_BACKUP_NAME = "servlet.properties.bak";     //$NON-NLS-1$
    private static final String DEFAULT_SDF_DIR_NAME = "SDF";                              //$NON-NLS-1$
    private static final String ALL_USERS_FILE_NAME = "AllUsers.properties";               //$NON-NLS-1$
    private static final String DIRNAME_REPORTS = "Reports";                               //$NON-NLS-1$
    private static final String DIRNAME_GRID_STYLES = "GridStyles";                        //$NON-NLS-1$
    private static final String APPLETS_URL = "/applets/";                                 //$NON-NLS-1$

    /** Keys of servlet.properties. */
    private static final String CFG_SDF_PATH = "DBMS.sdf.path";                            //$NON-NLS-1$
    private static final String CFG_SDF_ENCODING = "DBMS.sdf.encoding";                    //$NON-NLS-1$
    private static final String CFG_EDIT_CODES = "editcodes";                              //$NON-NLS-1$
    private static final String CFG_NETREXX = "path.netrexx";                              //$NON-NLS-1$
    private static final String CFG_LICENSE_DIR = "License.Dir";                           //$NON-NLS-1$
    private static final String CFG_DEBUG_RUNTIME = "Debug.runtime";                       //$NON-NLS-1$
    private static final String CFG_GRID_ENGINE = "Grid.engine.enable_xml";                //$NON-NLS-1$
    private static final String CFG_ALLOW_SAVE_PASSWORD = "Security.allow_save_password";  //$NON-NLS-1$

    private static final String[] FILE_ENCODINGS = {
        "UTF-8", "UTF-16", "UTF-16BE", "UTF-16LE", "ISO-8859-1", "ISO-8859-2",        //$NON-NLS-1$
        "ISO-8859-5", "ISO-8859-7", "ISO-8859-9", "US-ASCII", "windows-1250",          //$NON-NLS-1$
        "windows-1251", "windows-1252", "windows-1253", "windows-1254", "windows-1255",//$NON-NLS-1$
        "windows-1256", "windows-1257", "KOI8-R", "Shift_JIS", "EUC-JP", "EUC-KR",     //$NON-NLS-1$
        "GB2312", "Big5"                                                               //$NON-NLS-1$
    };
    /**
     * This list has no UTF-16 variants and no US-ASCII, unlike the file encodings.
     */
    private static final String[] BROWSER_ENCODINGS = {
        "UTF-8", "ISO-8859-1", "ISO-8859-2", "ISO-8859-5", "ISO-8859-7", "ISO-8859-9", //$NON-NLS-1$
        "windows-1250", "windows-1251", "windows-1252", "windows-1253", "windows-1254",//$NON-NLS-1$
        "windows-1255", "windows-1256", "windows-1257", "KOI8-R", "Shift_JIS",        //$NON-NLS-1$
        "EUC-JP", "EUC-KR", "GB2312", "Big5"                                           //$NON-NLS-1$
    };
    private static final String[] FONT_FAMILIES = {
        "Arial", "Courier New", "Times New Roman", "Verdana", "Tahoma", "Helvetica",  //$NON-NLS-1$
        "serif", "sans-serif", "monospace"                                              //$NON-NLS-1$
    };
    private static final int[] FONT_SIZES = {8, 9, 10, 11, 12, 14, 16, 18, 20, 24, 28, 36, 48, 72};

    /**
     * Always "QMFWebDir"; it also gives the default web root URL "/QMFWebDir/".
     */
    private final String m_strWebDocDirName = DEFAULT_WEB_DOC_DIR_NAME;
    private ServletContext m_servletContext;
    private String m_strTempFileRealDir;
    private String m_strTempFileUrlDir;
    private String m_strFileManagerUrl = "";
    private File m_dirCfg;
    private File m_filePrimaryCfg;
    private File m_dirGlobalVariables;
    private File m_dirGovernor;
    private File m_dirEditCodes;
    private File m_dirOptions;
    private File m_dirLicenses;
    private File m_fileSdf;
    private NLSEncodingData m_encSdf;
    /**
     * Stays true until initApp reads Security.allow_save_password, and also when that key is
     * absent.
     */
    private boolean m_bAllowSavePassword = true;

    public WebAppContext() {
        super(APPLICATION_NAME);
    }

    // ------------------------------------------------------------------ storage in the servlet context

    /**
     * Stores the context and its init time; BasePage compares that time with the one kept in the
     * session to rebuild outdated session contexts.
     */
    public static void storeAppContext(ServletContext ctx, WebAppContext appContext) {
        // Both attributes are set under one lock on the servlet context, so they are written as a
        // pair.
        synchronized (ctx) {
            ctx.setAttribute(APP_CONTEXT_ATTR, appContext);
            ctx.setAttribute(APP_CONTEXT_TIME_ATTR, new Long(System.currentTimeMillis()));
        }
    }

    public void clearInitError(ServletConfig config) {
        config.getServletContext().removeAttribute(INIT_ERROR_ATTR);
    }

    /**
     * Reads the configuration. A failure does not throw: it is stored under
     * "$projlib.servlet.init.error" where BasePage.getInitError() finds it. Errors of the
     * directories are fatal; errors of the configuration's content (such as the server
     * definition file) are not, so that the pages that allow init errors (administration) can
     * still be used to mend it.
     */
    public void init(ServletConfig config, BaseJsp page) {
        ServletContext ctx = config.getServletContext();
        m_servletContext = ctx;
        // Becomes true only after every directory step has succeeded; it decides whether a later
        // InitializationException is fatal.
        boolean bDirectoriesReady = false;
        try {
            // The log writer is set up first so the directory steps can log through it.
            initLogWriter(getInitParameter(ctx, "Debug"));                             //$NON-NLS-1$
            initWebRootDir(ctx);
            initResourceDir();
            // the applets' jars are served there (AppletJarServlet)
            setAppletCodebase((ctx.getContextPath() == null ? "" : ctx.getContextPath()) + APPLETS_URL);
            initConfigDir(ctx);
            bDirectoriesReady = true;
            initApp();
        } catch (InitializationException e) {
            // Errors raised before the directories are ready are fatal; errors from initApp are
            // not.
            e.setFatal(!bDirectoriesReady);
            ctx.setAttribute(INIT_ERROR_ATTR, e);
        } catch (RuntimeException e) {
            // Any unexpected runtime error is fatal, even after the directories are ready.
            DebugTracer.outPrintStackTrace(e);
            InitializationException ie = new InitializationException(
                new UnlocalizedMessage(WER.getResourceManager(), "IDS_Init_Error", e)); //$NON-NLS-1$
            ie.setFatal(true);
            ctx.setAttribute(INIT_ERROR_ATTR, ie);
        }
    }

    private void doInitError(UnlocalizedMessage message) throws InitializationException {
        // Always throws after logging, so the code following a doInitError call never runs with
        // the failed value; initWebRootDir relies on this when strRealDir is null.
        message = new UnlocalizedMessage(WER.getResourceManager(), "IDS_Init_Error", message); //$NON-NLS-1$
        getLogWriter().println(message.getLocalizedString(NLSLocalizator.getDefaultLocalizator()));
        throw new InitializationException(message);
    }

    /** Init parameter from web.xml, else a String context attribute of that name. */
    private static String getInitParameter(ServletContext ctx, String name) {
        // A web.xml init parameter wins; a context attribute of the same name is used only when it
        // is a String.
        String value = ctx.getInitParameter(name);
        if (value == null) {
            Object attr = ctx.getAttribute(name);
            if (attr instanceof String)
                value = (String) attr;
        }
        return value;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Real directory (ending in a separator) of a context-relative path, or null. */
    private static String resolveServiceDirectory(ServletContext ctx, String strServiceDir) {
        // "WEB-INF\Config" becomes "/WEB-INF/Config/" before the lookup. getRealPath can return
        // null, such as when the application is not unpacked, and then null is returned.
        String strPath = strServiceDir.replace('\\', '/');
        strPath = StringUtils.assureTrailingSeparator(strPath, SLASH);
        if (!strPath.startsWith(SLASH))
            strPath = SLASH + strPath;
        String strDir = ctx.getRealPath(strPath);
        if (strDir != null)
            strDir = StringUtils.assureTrailingSeparator(strDir, File.separator);
        return strDir;
    }

    private static File getConfigDir(ServletContext ctx) {
        String strCfgDir = getInitParameter(ctx, "CfgDir");                            //$NON-NLS-1$
        if (isEmpty(strCfgDir))
            strCfgDir = resolveServiceDirectory(ctx, DEFAULT_CONFIG_LOCATION);
        // The configured path is trimmed, so surrounding blanks in web.xml do not end up in the
        // path.
        return strCfgDir == null ? null : new File(strCfgDir.trim());
    }

    private void initWebRootDir(ServletContext ctx) throws InitializationException {
        // An empty value counts as missing, so the older parameter name is tried next.
        String strRealDir = getInitParameter(ctx, "WebRootDir");                       //$NON-NLS-1$
        if (isEmpty(strRealDir))
            strRealDir = getInitParameter(ctx, "TempFileRealDir");                     //$NON-NLS-1$
        String strUrlDir = getInitParameter(ctx, "WebRootUrl");                        //$NON-NLS-1$
        if (isEmpty(strUrlDir))
            strUrlDir = getInitParameter(ctx, "TempFileURLDir");                       //$NON-NLS-1$

        if (isEmpty(strUrlDir))
            strUrlDir = SLASH + m_strWebDocDirName + SLASH;
        if (isEmpty(strRealDir)) {
            // Without a real directory, it is derived from the URL directory inside the web
            // application.
            strRealDir = resolveServiceDirectory(ctx, strUrlDir);
            if (strRealDir == null)
                doInitError(new UnlocalizedMessage(WER.getResourceManager(),
                    "IDS_Init_UnableAutodetectDirectories"));                          //$NON-NLS-1$
        }
        // "C:/web/QMFWebDir" becomes "C:\web\QMFWebDir\" where the separator is "\".
        m_strTempFileRealDir = StringUtils.assureTrailingSeparator(
            strRealDir.replace('/', File.separatorChar), File.separator);
        m_strTempFileUrlDir = StringUtils.assureTrailingSeparator(strUrlDir, SLASH);

        File dir = new File(m_strTempFileRealDir);
        // If mkdirs fails, the isDirectory check below reports it.
        if (!dir.exists())
            dir.mkdirs();
        if (!dir.isDirectory())
            doInitError(new UnlocalizedMessage(WER.getResourceManager(),
                "IDS_Init_BadDirectories", m_strTempFileRealDir));                     //$NON-NLS-1$
        getLogWriter().println("WebRootDir=" + m_strTempFileRealDir);                 //$NON-NLS-1$
    }

    private File assureDir(File dir) throws InitializationException {
        // Fails when the directory cannot be created, or when the path exists as a file.
        if ((!dir.exists() && !dir.mkdirs()) || !dir.isDirectory())
            doInitError(new UnlocalizedMessage(WER.getResourceManager(),
                "IDS_Init_CanNotCreateDirectory", dir.getAbsolutePath()));             //$NON-NLS-1$
        return dir;
    }

    private void initResourceDir() throws InitializationException {
        File dirReports = assureDir(new File(m_strTempFileRealDir + DIRNAME_REPORTS));
        DelayedFileCleaner.clean(dirReports);
        ServletModeQMFFileManager.hideDirectory(dirReports);
        setFileManagerRoot(dirReports.getPath());
        // With the default URL this gives "/QMFWebDir/Reports/".
        m_strFileManagerUrl = m_strTempFileUrlDir + DIRNAME_REPORTS + SLASH;
        // The grid styles directory is set but not created here, unlike the reports directory.
        setGridStylesDir(new File(StringUtils.assureTrailingSeparator(
            m_strTempFileRealDir + DIRNAME_GRID_STYLES, File.separator)));
    }

    private void initConfigDir(ServletContext ctx) throws InitializationException {
        m_dirCfg = getConfigDir(ctx);
        if (m_dirCfg == null)
            doInitError(new UnlocalizedMessage(WER.getResourceManager(),
                "IDS_Init_UnableAutodetectDirectories"));                              //$NON-NLS-1$
        if (!m_dirCfg.isDirectory())
            doInitError(new UnlocalizedMessage(WER.getResourceManager(),
                "IDS_Init_DirDoesNotExist", m_dirCfg.getAbsolutePath()));              //$NON-NLS-1$
        ServletModeQMFFileManager.hideDirectory(m_dirCfg);
        getLogWriter().println("Config=" + m_dirCfg.getAbsolutePath());               //$NON-NLS-1$

        // servlet.properties must exist as a file; there is no default configuration.
        m_filePrimaryCfg = new File(m_dirCfg, PRIMARY_CONFIG_FILE_NAME);
        if (!m_filePrimaryCfg.isFile())
            doInitError(new UnlocalizedMessage(WER.getResourceManager(),
                "IDS_Init_ServletPropertiesIsNotFound", m_filePrimaryCfg.getAbsolutePath())); //$NON-NLS-1$

        // These directories are created when missing; the primary configuration file is not.
        m_dirGlobalVariables = assureDir(new File(m_dirCfg, "GlobalVariables"));      //$NON-NLS-1$
        m_dirGovernor = assureDir(new File(m_dirCfg, "Governor"));                    //$NON-NLS-1$
        m_dirEditCodes = assureDir(new File(m_dirCfg, "EditCodes"));                  //$NON-NLS-1$
        m_dirOptions = assureDir(new File(m_dirCfg, "Options"));                      //$NON-NLS-1$
        ServletModeQMFFileManager.hideDirectory(m_dirGlobalVariables);
        ServletModeQMFFileManager.hideDirectory(m_dirGovernor);
        ServletModeQMFFileManager.hideDirectory(m_dirEditCodes);
        ServletModeQMFFileManager.hideDirectory(m_dirOptions);
    }

    private void initApp() throws InitializationException {
        try {
            AdvancedProperties prop = new AdvancedProperties();
            // servlet.properties is always read as UTF-8; useSdf writes it with the same encoding.
            prop.load(m_filePrimaryCfg, NLSManager.UTF8.getJavaEncodingName(), null);
            Logger.reinit(prop.toProperties());
            reinitJDBCLogging();

            File fileGovernor = new File(m_dirGovernor, ALL_USERS_FILE_NAME);
            // The all-users governor file is optional; without it, no default governor group is
            // set.
            if (fileGovernor.isFile())
                setFileWithDefaulGovernorGroup(fileGovernor);

            registerUserEditCodes(m_dirEditCodes, prop.get(CFG_EDIT_CODES, ""));      //$NON-NLS-1$
            setNetRexxPath(prop.get(CFG_NETREXX, ""));                                //$NON-NLS-1$
            // getStandardGlobalVariables needs m_dirGlobalVariables from initConfigDir, and writes
            // a sample file when none exists.
            setGlobalVariables(new GlobalVariables(getStandardGlobalVariables(),
                getDefaultLocalizator()));
            m_bAllowSavePassword = prop.get(CFG_ALLOW_SAVE_PASSWORD, true);

            String strLicenseDir = prop.get(CFG_LICENSE_DIR, "").trim();              //$NON-NLS-1$
            if (strLicenseDir.length() == 0) {
                // Without License.Dir, the default is <web root>/WEB-INF/license; when the root
                // cannot be resolved, no license directory is used.
                String strRoot = m_servletContext.getRealPath(SLASH);
                if (strRoot != null)
                    strLicenseDir = StringUtils.assureTrailingSeparator(strRoot, File.separator)
                        + DEFAULT_LICENSE_LOCATION;
            }
            if (strLicenseDir.length() != 0) {
                m_dirLicenses = new File(strLicenseDir);
                // A configured path that is not a directory is kept in m_dirLicenses but is not
                // set as the license root.
                if (m_dirLicenses.isDirectory()) {
                    ServletModeQMFFileManager.hideDirectory(m_dirLicenses);
                    setLicenseRootDir(StringUtils.assureTrailingSeparator(
                        m_dirLicenses.getPath(), File.separator));
                }
            }

            // An error in the server definition file throws out of initApp, so the grid engine
            // mode and log writer steps below do not run.
            initSdf(prop);

            setGridEngineMode(prop.get(CFG_GRID_ENGINE, false)
                ? GRID_ENGINE_MODE_XML_XSLT : GRID_ENGINE_MODE_HTML);
            // The log writer used during init is dropped unless Debug.runtime is true.
            if (!prop.get(CFG_DEBUG_RUNTIME, false))
                initLogWriter(null);
        } catch (IOException e) {
            // Any read error of the configuration becomes the same non-fatal configuration error.
            DebugTracer.outPrintStackTrace(e);
            doInitError(new UnlocalizedMessage(WER.getResourceManager(),
                "IDS_Init_ConfigurationError"));                                       //$NON-NLS-1$
        }
    }

    /**
     * Reads the servers of the server definition file. A relative path is taken relative to the
     * working directory, as the SOAP service's RemoteApiAppContext takes it.
     */
    private void initSdf(AdvancedProperties props) throws InitializationException {
        // Servers are removed first, so every failure below leaves the list empty, not half
        // loaded.
        removeAllServers();
        String strSdf = props.get(CFG_SDF_PATH, null);
        if (strSdf == null || strSdf.trim().length() == 0)
            doInitError(new UnlocalizedMessage(WER.getResourceManager(), "IDS_Init_NoSdf")); //$NON-NLS-1$
        strSdf = strSdf.trim();
        m_fileSdf = new File(strSdf);
        // The file is read as UTF-8 unless DBMS.sdf.encoding names another encoding.
        String strEncoding = props.get(CFG_SDF_ENCODING, NLSManager.UTF8.getJavaEncodingName());
        NLSEncodingData enc = NLSManager.getEncodingData(strEncoding);
        if (enc == null)
            doInitError(new UnlocalizedMessage(WER.getResourceManager(),
                "IDS_Init_Sdf_EncodingUnknown", strEncoding));                        //$NON-NLS-1$
        m_encSdf = enc;
        try {
            // A missing file is reported on its own, before the general parse error.
            addServers(new IniParser(m_fileSdf, enc));
        } catch (FileNotFoundException e) {
            removeAllServers();
            doInitError(new UnlocalizedMessage(WER.getResourceManager(),
                "IDS_Init_Sdf_NotFound", m_fileSdf.getPath()));                       //$NON-NLS-1$
        } catch (Exception e) {
            removeAllServers();
            doInitError(new UnlocalizedMessage(WER.getResourceManager(),
                "IDS_Init_Sdf_ParseError", e));                                        //$NON-NLS-1$
        }
        // A file that parses but defines no servers is also an error.
        if (getServersCount() == 0)
            doInitError(new UnlocalizedMessage(WER.getResourceManager(), "IDS_Init_Sdf_Empty")); //$NON-NLS-1$
    }

    // ------------------------------------------------------------------ static configuration helpers

    /** Directory where the server definition files are kept by default (Config/SDF). */
    public static File calcDefaultSdfLocation(ServletContext ctx) {
        // Returns null when the configuration directory cannot be resolved.
        File dirCfg = getConfigDir(ctx);
        return dirCfg == null ? null : new File(dirCfg, DEFAULT_SDF_DIR_NAME);
    }

    public File calcDefaultSdfLocation() {
        return calcDefaultSdfLocation(m_servletContext);
    }

    public static File calcPrimaryConfigFile(ServletConfig config) {
        return new File(getConfigDir(config.getServletContext()), PRIMARY_CONFIG_FILE_NAME);
    }

    public static File calcPrimaryConfigBackup(ServletConfig config) {
        return new File(getConfigDir(config.getServletContext()), PRIMARY_CONFIG_BACKUP_NAME);
    }

    /**
     * The URL the file is served at when it lies under the web root (outside WEB-INF and
     * META-INF), else null.
     */
    public static String suggestUrlToSdf(File sdf, ServletContext ctx, HttpServletRequest req) {
        String strRoot = ctx.getRealPath(SLASH);
        if (strRoot == null)
            return null;
        try {
            // Canonical paths resolve ".." and links. The trailing separator keeps "/web" from
            // matching "/webapp".
            strRoot = StringUtils.assureTrailingSeparator(new File(strRoot).getCanonicalPath(),
                File.separator);
            String strFile = sdf.getCanonicalPath();
            if (!strFile.startsWith(strRoot))
                return null;
            String strRel = strFile.substring(strRoot.length()).replace(File.separatorChar, '/');
            // Compared in upper case, so "web-inf/" and "meta-inf/" are rejected too.
            String strUpper = strRel.toUpperCase();
            if (strUpper.startsWith(WEB_INF_DIR + SLASH) || strUpper.startsWith("META-INF/")) //$NON-NLS-1$
                return null;
            // The path relative to the web root is appended to the server's root URL.
            return ServletUtils.getHttpRootUrl(req) + SLASH + strRel;
        } catch (IOException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ accessors

    public ServletContext getServletContext() {
        return m_servletContext;
    }

    /** Real path of the web documents directory, ending in a separator. */
    public String getTempFileRealDir() {
        return m_strTempFileRealDir;
    }

    /** URL (relative to the application root) of the web documents directory, ending in "/". */
    public String getTempFileUrlDir() {
        return m_strTempFileUrlDir;
    }

    public String getWebDocDirName() {
        return m_strWebDocDirName;
    }

    public File getPrimaryCfgFile() {
        return m_filePrimaryCfg;
    }

    public File getGlobalVariablesDir() {
        return m_dirGlobalVariables;
    }

    public File getGovernorDir() {
        return m_dirGovernor;
    }

    public File getUserEditCodesDir() {
        return m_dirEditCodes;
    }

    public File getOptionsDir() {
        return m_dirOptions;
    }

    public File getLicensesDir() {
        return m_dirLicenses;
    }

    public File getSdf() {
        return m_fileSdf;
    }

    public NLSEncodingData getSdfEncoding() {
        return m_encSdf;
    }

    ServerList getServers() {
        return getServerList();
    }

    /**
     * Makes the file the application's server definition file: its servers replace the
     * current ones and servlet.properties names it (the old file is kept as backup).
     */
    synchronized void useSdf(File sdf, NLSEncodingData enc) throws IOException {
        // A null encoding means UTF-8.
        if (enc == null)
            enc = NLSManager.UTF8;
        // The file is opened before the servers are removed, so a missing file throws while the
        // current servers remain. If addServers throws, the list stays empty and
        // servlet.properties is not changed.
        IniParser parser = new IniParser(sdf, enc);
        removeAllServers();
        addServers(parser);
        m_fileSdf = sdf;
        m_encSdf = enc;
        AdvancedProperties props = new AdvancedProperties();
        // The properties are loaded before the backup, because the backup renames the file away.
        props.load(m_filePrimaryCfg, NLSManager.UTF8.getJavaEncodingName(), null);
        backupPrimaryCfg();
        // The canonical, absolute path is stored, so it does not depend on the working directory.
        props.put(CFG_SDF_PATH, sdf.getCanonicalPath(), null);
        props.put(CFG_SDF_ENCODING, enc.getJavaEncodingName(), null);
        props.save(m_filePrimaryCfg, NLSManager.UTF8.getJavaEncodingName(), null);
    }

    /** Renames servlet.properties to its backup, replacing the older backup. */
    void backupPrimaryCfg() {
        File backup = new File(m_dirCfg, PRIMARY_CONFIG_BACKUP_NAME);
        backup.delete();
        // After the rename no servlet.properties exists until the caller saves a new one.
        m_filePrimaryCfg.renameTo(backup);
    }

    public boolean isAllowSavePassword() {
        return m_bAllowSavePassword;
    }

    public String[] getFontFamilies() {
        // Copies are returned, so callers cannot change the shared arrays; the same holds for the
        // three getters below.
        return FONT_FAMILIES.clone();
    }

    public int[] getFontSizes() {
        return FONT_SIZES.clone();
    }

    public String[] getFileEncodingList() {
        return FILE_ENCODINGS.clone();
    }

    public String[] getBrowserEncodingList() {
        return BROWSER_ENCODINGS.clone();
    }

    /**
     * Global variables of all users (Config/GlobalVariables/AllUsers.properties); a sample file
     * is written when none exists.
     */
    public synchronized AdvancedProperties getStandardGlobalVariables() {
        AdvancedProperties props = new AdvancedProperties();
        // Before initConfigDir has run, an empty set is returned and no file is written.
        if (m_dirGlobalVariables == null)
            return props;
        File file = new File(m_dirGlobalVariables, ALL_USERS_FILE_NAME);
        if (!file.exists()) {
            GlobalVariables.fillSampleProperties(props, NLSLocalizator.getDefaultLocalizator());
            try {
                props.save(file, NLSManager.UTF8.getJavaEncodingName(), null);
            } catch (IOException e) {
                // When the sample cannot be written, the partly written file is scheduled for
                // removal.
                DelayedFileCleaner.delete(file);
            }
        } else {
            try {
                // A read error is ignored and whatever was loaded is returned.
                props.load(file, NLSManager.UTF8.getJavaEncodingName(), null);
            } catch (IOException e) {
            }
        }
        return props;
    }

    // ------------------------------------------------------------------ sessions

    /** Creates the session context of the request's HTTP session. */
    public WebSessionContext getSessionContext(HttpServletRequest req) throws IOException {
        // A new session context is built on each call; nothing is cached here.
        return new WebSessionContext(this, req);
    }

    String getFileManagerRootUrl() {
        return m_strFileManagerUrl;
    }

    public synchronized FileManager getFileManager(QMFSessionContext context) throws IOException {
        WebSessionContext wsc = (WebSessionContext) context;
        // Each call builds a new file manager over the reports root and its URL.
        return new ServletModeQMFFileManager(wsc, new File(getFileManagerRoot()),
            getFileManagerRootUrl(), ""); //$NON-NLS-1$
    }
}
