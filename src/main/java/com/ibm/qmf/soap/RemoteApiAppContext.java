package com.ibm.qmf.soap;

import com.ibm.qmf.qmflib.GlobalVariables;
import com.ibm.qmf.qmflib.QMFApplicationContext;
import com.ibm.qmf.qmflib.QMFSessionContext;
import com.ibm.qmf.qmflib.filemanagement.FileManager;
import com.ibm.qmf.taglib.tools.admin.EnvironmentTracer;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.DelayedFileCleaner;
import com.ibm.qmf.util.IniParser;
import com.ibm.qmf.util.NLSEncodingData;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.UnlocalizedMessage;
import com.ibm.qmf.util.logger.Logger;
import com.ibm.qmf.util.struct.AdvancedProperties;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.servlet.ServletContext;

/**
* A class RemoteApiAppContext represents Java servlets
* side application context (process wide). A single active instance is
* shared by the application and holds the data needed within the whole
* servlets program lifetime.
**/

public class RemoteApiAppContext extends QMFApplicationContext {

    /**
     * Notice text embedded in the class.
     */
    private static final String LICENSE_NOTICE =
     "Licensed Materials - Property of Example\n"+
     "5625-DB2\n"+
     "5724-E86\n"+
     "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"+
     "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n"+
     "US Government Users Restricted Rights - Use, duplication or \n"+
     "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	 /**
	  * Names of the keys read from the primary configuration file (servlet.properties) by
	  * initApp() and initSdf().
	  */
	 public static final class ConfigParametersNames {

         private static final String LICENSE_NOTICE =
		  "Licensed Materials - Property of Example\n"+
		  "5625-DB2\n"+
		  "5724-E86\n"+
          "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"+
		  "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n"+
		  "US Government Users Restricted Rights - Use, duplication or \n"+
		  "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

		 /**
         *  This is the name of the property to set SDF file path 
         */
        public final static String DBMS_SDF="DBMS.sdf.path";
	  
	    
	     /**
          * This is the name of the property to set SDF file encoding
          */
         public final static String DBMS_SDF_ENCODING="DBMS.sdf.encoding";

		 protected final static String USER_EDIT_CODES = "editcodes";

         protected final static String PATH_NETREXX = "path.netrexx";

         protected final static String LICENSE_DIR = "License.Dir";

         protected final static String DEBUG_RUNTIME = "Debug.runtime";


		 /**
		  * When true, initApp() selects the XML-XSLT grid engine; when false or absent, the HTML
		  * engine is used.
		  */
		 protected final static String GRID_ENGINE_MODE = "Grid.engine.enable_xml";

    }

    /**
     * Contains slash character to separate dir and contained files or dirs.
     */
    private static final char SLASH_CHAR = '/';

    /**
     * Contains backslash character to separate dir and contained files or dirs.
     */
    private static final char BACKSLASH_CHAR = '\\';

    /**
     * Contains slash string to separate dir and contained files or dirs.
     */
    private static final String SLASH = "/";

    /**
     * SubDir for storing user grid styles beans wrapped to zip files.
     */
    private static final String DIRNAME_GRID_STYLES = "GridStyles";

    /**
     * SubDir for storing user Report beans wrapped to zip files.
     */
    private static final String DIRNAME_REPORTS = "Reports";

    /**
     * Represents the name of the application and is used to identify properties files with localized values. See QMFApplicationContext.
     */
    private static final String APPLICATION_NAME = "QMF for WebSphere";

    /**
     * Represents default name of web documents directory.
     */
    private static final String DEFAULT_WEB_DOC_DIR_NAME = "QMFWebDir";

    /**
     * Represents default location of application's WEB-INF directory.
     */
    private static final String WEB_INF_DIR = "WEB-INF";

    /**
     * Represents default location of application's license
     * file directory end.
     */
    private static final String DEFAULT_LICENSE_LOCATION =
      WEB_INF_DIR + File.separator + "license";

    /**
     * Represents default location of application's configuration
     * file directory end.
     */
    private static final String DEFAULT_CONFIG_LOCATION =
        WEB_INF_DIR + File.separator + "Config";

    /**
     * Represents name of the primary application configuration file.
     */
    private static final String PRIMARY_CONFIG_FILE_NAME = "servlet.properties";

    /**
     * Represents name of the file with Governor Groups definitions
     * for all users.
     */
    public static final String ALL_USERS_FILE_NAME = "AllUsers.properties";

    /**
     * This member holds name prefix of the application's resource bundles.
     * It is empty by default.
     */
    private String m_strBundleNamePrefix = "";

    /**
     *  bundle storage
     */
    private FilesBundlesStorage m_bundlesStorage;

    /**
     * Represents the URL of the FileManagerRoot directory.
     */
    private String m_strFileManagerUrl = "";

    /**
     * Represents the name of the web documents directory (usable in
     * the context of ServletContext).
     */
    private String m_strWebDocDirName;

    /**
     * Represents WEB-INF directory for the web module application that
     * server module uses for its operation.
     */
    private File m_dirWebInf;

    /**
     * Represents Config directory for the web module application that
     * server module uses for its operation.
     */
    private File m_dirCfg;

    /**
     * Represents the global variables directory.
     */
    private File m_dirGlobalVariables;

    /**
     * Represents the Governor groups directory.
     */
    private String m_strGovernorDir;

    /**
     * Represents the primary configuration file.
     */
    private File m_filePrimaryCfg;

    /**
     * Represents the SDF file.
     */
    private File m_fileSdf;

    /**
     * Represents the SDF file encoding.
     */
    private NLSEncodingData m_encSdf;

    /**
     * Represents the user edit codes directory.
     */
    private File m_dirEditCodes;

    /**
     * Real path of the temp files (web root) directory.
     */
    private String m_strTempFileRealDir;

    /**
     * URL of the temp files (web root) directory.
     */
    private String m_strTempFileUrlDir;

    /**
     * The servlet context this application context was initialized with.
     */
    private ServletContext m_servletContext;

    /**
     * The delay time (in milliseconds) after which an unused
     * application context is released. See RemoteApiAppContext.m_lActiveContextLastUsageTime.
     */
    private final static long UNUSED_OBJECT_TIMEOUT = 30 * 60 * 1000; // 30 min.

    /**
     * The background file cleaner delay time (in milliseconds) for
     * an unused bundle.
     */
    private final static long UNUSED_BUNDLE_TIMEOUT = 10 * 60 * 1000; // 10 min.

    /**
     * Is set to "true" if the application context object is already initialized
     * by the method init().
     */
    private boolean m_bInitialized = false;

    /**
     * Holds the localized reason for the last failed init(); it is reset to the empty string only
     * after the directory setup succeeds.
     */
    private String m_strInitErrorMsg = "";

    /**
     * The time of last usage of the currect RemoteApiAppContext object
     * instance. Is set on each getAppContext() call. Is needed to manage RemoteApiAppContext
     * the object lifetime: all unused objects will be destroyed automatically.
     * See RemoteApiAppContext.UNUSED_OBJECT_TIMEOUT.
    */
    private static long m_lActiveContextLastUsageTime = System.currentTimeMillis();

    /**
     * The single active application context.
     */
    private static RemoteApiAppContext m_activeContext = null;

    /**
     * Retrieves this application context object. In addition initializes
     * the object if it was not initialized before.
     */
    static final synchronized RemoteApiAppContext getAppContext(ServletContext context) {

		 // The timestamp is refreshed before anything else, so that doCleanUp() does not release a
		 // context that a caller is just about to use.
		 m_lActiveContextLastUsageTime = System.currentTimeMillis();

		 // These static fields are read and written under the class lock, shared with doCleanUp(),
		 // so only one context and one releaser thread are created at a time.
		 if (m_activeContext == null) {
              m_activeContext = new RemoteApiAppContext();
              // One releaser thread exists per active context. doCleanUp() stops it and sets it to
              // null at the same moment the context is dropped, and the next call here starts a
              // new one.
              m_threadReleaser = new ActiveAppContextReleaser();
              m_threadReleaser.start();
         }
         
         // A failed init() leaves the context uninitialized, so every later call retries the
         // initialization with the servlet context it is given.
         if (!m_activeContext.isInitialized()) {
             m_activeContext.init(context);
         }


         return m_activeContext;

	}

	/**
      * Retrieves new application context object for use in QMF API debugger.
     */

     static final RemoteApiAppContext getDebugAppContext(String sdfPath, String fileManagerPath)
     {
         // The debug context is never stored as the active context and never goes through init().
         // It gets only servers, a file manager root and default global variables.
         RemoteApiAppContext result = new RemoteApiAppContext();
         InputStreamReader input_stream = null;
         try
         {
             // An SDF file that is missing or unreadable is ignored. The debug context then simply
             // has no servers.
             input_stream = new FileReader(sdfPath);
             result.addServers(input_stream);
         }
         catch(IOException e)
         {
         }
         finally
         {
             if (input_stream != null)
                 try
                 {
                     input_stream.close();
                 }
                 catch(IOException e) { }
         }
         result.setFileManagerRoot(fileManagerPath);
         // The global variables here are built from the default localizator only;
         // getStandardGlobalVariables() is not read.
         result.setGlobalVariables(new GlobalVariables(result.getDefaultLocalizator()));
         return result;
     }

    /**
     * The thread that is responsible to release all unused
     * sessions and temporary files.
      */
    private static ActiveAppContextReleaser m_threadReleaser = null;

    /**
     * Creates the context with the default web documents directory name.
     */
    RemoteApiAppContext() {
		 this(DEFAULT_WEB_DOC_DIR_NAME);
    }

    /**
     * Constructor for JSP/Servlets side application context.
     * @param strWebDocDirName
     */
    RemoteApiAppContext(String strWebDocDirName) {
		 super(APPLICATION_NAME);

		 m_bundlesStorage = new FilesBundlesStorage(UNUSED_BUNDLE_TIMEOUT);

		 m_strWebDocDirName = strWebDocDirName;
	}

    /**
     * Removes unused bundles and releases the active context once it
     * has not been used for UNUSED_OBJECT_TIMEOUT.
     */
    static final synchronized void doCleanUp()
    {
        // Unused bundles are removed on every pass, even in the pass that goes on to release the
        // context.
        if (m_activeContext != null)
        {
            //Clear bundle storage
            m_activeContext.getBundlesStorage().removeAllUnusedBundles();
        }
        // The timeout is 30 * 60 * 1000 = 1,800,000 ms. For example, a context last used at time T
        // is released on the first pass after T + 1,800,000.
        if (System.currentTimeMillis() > (m_lActiveContextLastUsageTime + UNUSED_OBJECT_TIMEOUT))
        {
            // Once the context is null, the next getAppContext() builds and initializes a fresh
            // one, which reads the whole configuration again.
            m_activeContext = null;

            // This dereferences m_threadReleaser with no null check. It relies on the releaser
            // being set whenever doCleanUp() runs.
            m_threadReleaser.stopReleaser();
            m_threadReleaser = null;
        }

    }

	/**
     * Retrieves the storage of files.
     */
     protected final FilesBundlesStorage getBundlesStorage()
     {
         return m_bundlesStorage;
     }

    /**
     * Returns the WEB-INF directory of the web module.
     */
    protected final File getWebInfDir()
    {
        return m_dirWebInf;
    }

    /**
     * Retrieves the value of real TempFileRealDir directory.
     */
    public final String getTempFileRealDir() {
        return m_strTempFileRealDir;
    }

    /**
     * Retrieves the value of TempFileURLDir directory path.
     */
    public final String getTempFileUrlDir() {
        return m_strTempFileUrlDir;
    }

    /**
     * Retrieves the real directory assigned as "Config" of
     * the service web module.
     */
    public final File getCfgDir()
    {
        return m_dirCfg;
    }

    /**
     * Retrieves the global variables directory.
     */
    public final File getGlobalVariablesDir()
    {
        return m_dirGlobalVariables;
    }

    /**
     * Retrieves the Governor groups directory.
     */
    public final String getGovernorDir()
    {
        return m_strGovernorDir;
    }

    /**
     * Retrieves the primary configuration file.
     */
    public final File getPrimaryCfgFile()
    {
        return m_filePrimaryCfg;
    }

    /**
     * Retrieves the SDF file.
     */
    public final File getSdf()
    {
        return m_fileSdf;
    }

    /**
     * Retrieves the SDF file encoding.
     */
    public final NLSEncodingData getSdfEncoding()
    {
        return m_encSdf;
    }

    /**
     * Retrieves the user edit codes directory.
     */
    protected final File getUserEditCodesDir()
    {
        return m_dirEditCodes;
    }

    /**
     * Returns true if the application context object is already initialized
     * by the method init().
     */
    public boolean isInitialized() {
		 return m_bInitialized;
    }

    public String getInitErrorMessage() {
		 return m_strInitErrorMsg;
    }

    /**
    * Retrieves an initialization parameter from the deployment
    * descriptor (web.xml), falling back to a context attribute.
    */
    public static String getInitParameter(ServletContext servletContext, String papameterName)
    {
         // Init parameters from web.xml take priority. A context attribute is read only when no
         // init parameter of that name exists.
         String parmValue = servletContext.getInitParameter(papameterName);
         if (parmValue == null)
        {
             //Try to get the parameter from an attribute
             try
             {
                 Object objectAttr = servletContext.getAttribute(papameterName);
                 // An attribute whose value is not a String is treated as absent, so callers see
                 // null, never a foreign type.
                 if ((objectAttr != null) && (objectAttr instanceof String))
                     parmValue = (String)objectAttr;
                 else
                     parmValue = null;
             }
             catch (Exception ex1)
             {
                 parmValue = null;
             }
         }
         return parmValue;
    }

    /**
     * Use the specified service directory name (a path that can be passed to
     * the ServletContext.getRealPath() method) and get the absolute path to
     * this directory.
     * @param strServiceDir The appliction service derictory name accepted by
     *      HTTP server (web module).
     * @return The absolute path to the application service directory. The path
     *      ends with the file separator.
     */
    private static String resolveServiceDirectory(ServletContext servletContext, String strServiceDir)
    {
        //Assure that slashes are used for the "HTTP path" format.
        String strPath = strServiceDir.replace(BACKSLASH_CHAR, SLASH_CHAR);

        //Assure that the path ends with a slash (required for HTTP path).
        strPath = StringUtils.assureTrailingSeparator(strPath, SLASH);

        //Assure that the path starts with a slash (required for HTTP path).
        if (!strPath.startsWith(SLASH)) {
            // getRealPath() expects a context-relative path that starts with "/". For example,
            // "WEB-INF\Config" becomes "/WEB-INF/Config/".
            strPath = SLASH + strPath;
        }

        //Find a physical directory name that corresponds to the path.
        String strDir = servletContext.getRealPath(strPath);
        // getRealPath() returns null when the container cannot map the path, for example when the
        // WAR is served unexpanded. Callers must handle that null.
        if (strDir != null) {

            //Assure that the directory ends with a separator.
            strDir = StringUtils.assureTrailingSeparator(strDir, File.separator);
        }

        return strDir;
    }

    /**
     * Get the absolute path to the directory serving as a configuration files
     * repository for this QMF Services application.
     * If the "CfgDir" context initialization parameter is set, use its
     * value. Else use the "Config" under the WEB_INF directory of the WAR
     * file.
     */
    private static String getConfigDirPath(ServletContext servletContext)
    {
        //Read the value of the "CfgDir" application's initialization parameter.
		String strCfgDir = getInitParameter(servletContext, "CfgDir");

        // An empty "CfgDir" counts the same as a missing one. The result may still be null if
        // WEB-INF/Config cannot be resolved, and initConfigDir() then fails when it calls trim().
        if ((strCfgDir == null) || (strCfgDir.length() == 0)) {
            strCfgDir = resolveServiceDirectory(servletContext, DEFAULT_CONFIG_LOCATION);
        }

        return strCfgDir;
    }

    /**
     * Get the absolute path to the WEB-INF directory of the web module.
     */
    private static String getWebInfDirPath(ServletContext servletContext)
    {
        return resolveServiceDirectory(servletContext, WEB_INF_DIR);
    }

    /**
     * Throws an InitializationException exception wrapping an error message
     * identified by the specified resource id.
     */
    public final void doInitError(UnlocalizedMessage message)
            throws InitializationException {

        // The caller's message is nested inside the generic "IDS_Init_Error" text, so both the log
        // and the exception carry the same wrapped message.
        message = new UnlocalizedMessage(SOAP.getResourceManager(),
            "IDS_Init_Error", message);

        // The message is logged here before the throw, which is why init() stores the exception
        // text without logging it again.
        getLogWriter().println(message.getLocalizedString(NLSLocalizator.getDefaultLocalizator()));

        throw new InitializationException(message);
    }

    /**
    * Initializes this ApplicationContext object.
    */
    public final void init(ServletContext cxtServlet) {
        // Re-initialization starts in a failed state, so any exception below leaves
        // isInitialized() false and a non-empty error message in place.
        m_bInitialized = false;
        m_strInitErrorMsg = SOAP.getResourceString(
            NLSLocalizator.getDefaultLocalizator(), "IDS_AppContextWasNotInitialized");

        //Preserve the servlet context. It may be used by further code.
        m_servletContext = cxtServlet;

        try
        {
            String strDebug = getInitParameter(cxtServlet, "Debug");

	        //Initialize the log file.
    	    initLogWriter(strDebug);

            //Process the "WebRootDir", "WebRootUrl" application initialization
            //parameters. Set the default-directories paths if needed.            
			initWebRootDir(cxtServlet);

            //Initialize the reports and grid styles directories.
            initResourceDir();

            //Process the "CfgDir" application initialization parameter.
            initConfigDir();

            //Initialization was done successfully!
            m_bInitialized = true;
            m_strInitErrorMsg = "";

            //Perform further initialization.
            initApp();
        }
        catch (InitializationException exceptionUser) {
            m_bInitialized = false;

            //No need to call doInitError here because this was
            //already done by upper-level method.
            m_strInitErrorMsg = exceptionUser.getLocalizedMessage();
        }
    }

    /**
     * Perform initialization of the application's temp files related
     * parameters: "WebRootDir", "WebRootUrl", "TempFileRealDir", "TempFileURLDir".
     */
	private void initWebRootDir(ServletContext cxtServlet)
			throws InitializationException {

        String strTempFileRealDir = getInitParameter(cxtServlet, "WebRootDir");

        // The newer "WebRootDir" name is checked first. "TempFileRealDir" is consulted only when
        // the newer one is missing or empty.
        if ((strTempFileRealDir == null) ||
                (strTempFileRealDir.length() == 0)) {

			//For compatibility with older versions.
            strTempFileRealDir = getInitParameter(cxtServlet, "TempFileRealDir");
        }

        String strTempFileUrlDir = getInitParameter(cxtServlet, "WebRootUrl");

        if ((strTempFileUrlDir == null) ||
                (strTempFileUrlDir.length() == 0)) {

			//For compatibility with older versions.
            strTempFileUrlDir = getInitParameter(cxtServlet, "TempFileURLDir");
        }

        // Only when both settings are absent are the defaults derived. For example, "QMFWebDir"
        // gives the URL "/QMFWebDir/" and the real path that the container maps it to.
        if (((strTempFileRealDir == null) || (strTempFileRealDir.length() == 0))
                && ((strTempFileUrlDir == null) || (strTempFileUrlDir.length() == 0))) {
             //Neither setting is given: resolve the default web documents directory.
             m_strTempFileUrlDir = SLASH + m_strWebDocDirName + SLASH;
             m_strTempFileRealDir = resolveServiceDirectory(cxtServlet, m_strTempFileUrlDir);

             if (m_strTempFileRealDir == null) {
                 // doInitError() always throws, so execution never continues past this point with
                 // a null real directory.
                 doInitError(new UnlocalizedMessage(
                    SOAP.getResourceManager(),
                    "IDS_Init_UnableAutodetectDirectories"));
             }

             String strRealPath = "";
			 try {
                //File.getCanonicalPath() can throw an IOException.
                strRealPath = (new File(m_strTempFileRealDir)).getCanonicalPath();
			 } catch (Exception e) {
                // If canonicalizing fails, the absolute path is used instead; the value is only
                // written to the log.
                strRealPath = (new File(m_strTempFileRealDir)).getAbsolutePath();
             }

             getLogWriter().println("TempFileRealDir=" + strRealPath);
        }
        else {
            // When only one of the two settings is supplied, the other one cannot be derived, so
            // initialization fails with an error.
            if ((strTempFileRealDir == null) || (strTempFileUrlDir == null)) {
                doInitError(new UnlocalizedMessage(
                   SOAP.getResourceManager(),
                   "IDS_Init_UnableAutodetectDirectories"));
            }
            if (strTempFileRealDir != null) {
                m_strTempFileRealDir = strTempFileRealDir;
            }
            if (strTempFileUrlDir != null) {
                m_strTempFileUrlDir = strTempFileUrlDir;
            }
        }

        //Replace slashes with system separator
        m_strTempFileRealDir = m_strTempFileRealDir.replace('/', File.separatorChar);

        //Trailing separator is obligatory for this setting now.
        m_strTempFileRealDir = StringUtils.assureTrailingSeparator(m_strTempFileRealDir, File.separator);
        // Both the real path and the URL are guaranteed a trailing separator from here on, which
        // the subdirectory names appended in initResourceDir() depend on.
        m_strTempFileUrlDir = StringUtils.assureTrailingSeparator(m_strTempFileUrlDir, SLASH);

        File dir = new File(m_strTempFileRealDir);

        // The web root must already exist as a directory; unlike the subdirectories under it, it
        // is never created here.
        if (! dir.exists() || ! dir.isDirectory()) {

            doInitError(new UnlocalizedMessage(
                SOAP.getResourceManager(),
                "IDS_Init_BadDirectories", m_strTempFileRealDir
            ));
        }

        //Hide the root directory from end-users.
        ServletModeQMFFileManager.hideDirectory(m_strTempFileRealDir);


		//Initialize the WEB-INF directory.
        m_dirWebInf = new File(getWebInfDirPath(cxtServlet));
    }

    /**
     * Checks the Config directory and servlet.properties, then creates GlobalVariables, Governor
     * and EditCodes under Config when they are missing. Each such entry must be a directory, not a
     * file.
     */
    private void initConfigDir() throws InitializationException {

        //Get the directory path for the "Config" subdirectory.
        String strCfgDir = getConfigDirPath(m_servletContext).trim();

        //The field "strCfgDir" should have file separator.
        strCfgDir = StringUtils.assureTrailingSeparator(strCfgDir, File.separator);
        getLogWriter().println("Config=" + strCfgDir);

        //Get the file descriptor for the "Config" subdirectory.
        NLSLocalizator.getDefaultLocalizator();
        m_dirCfg = new File(strCfgDir);
        // A non-directory entry gets its own message. A missing Config directory is reported
        // separately below and is never created.
        if (m_dirCfg.exists() && !m_dirCfg.isDirectory()) {
            doInitError(new UnlocalizedMessage(
                SOAP.getResourceManager(),
                "IDS_Init_DirExpected", m_dirCfg.getAbsolutePath()));
        }

        if (!m_dirCfg.exists()) {
            doInitError(new UnlocalizedMessage(
                SOAP.getResourceManager(),
                "IDS_Init_DirDoesNotExist", m_dirCfg.getAbsolutePath()));
        }

        //Hide only the "Config" directory on the content of which
        //the end-users have no access.
        ServletModeQMFFileManager.hideDirectory(m_dirCfg);

        //The primary configuration file must exist.
        m_filePrimaryCfg = new File(m_dirCfg, PRIMARY_CONFIG_FILE_NAME);
        if (!(m_filePrimaryCfg.exists() && m_filePrimaryCfg.isFile())) {

            doInitError(new UnlocalizedMessage(
                SOAP.getResourceManager(),
                "IDS_Init_ServletPropertiesIsNotFound",
                m_filePrimaryCfg.getAbsolutePath()));
        }

        //Initialize the options directory if needed.
        m_dirGlobalVariables = new File(m_dirCfg, "GlobalVariables");
        // Only the last path element is created, with mkdir(). The Config directory has already
        // been verified to exist, so no parents are needed.
        if (!m_dirGlobalVariables.exists())
        {
            if (!m_dirGlobalVariables.mkdir())
            {
                doInitError(new UnlocalizedMessage(SOAP.getResourceManager(),
                    "IDS_Init_CanNotCreateOptionsDirectory",
                    m_dirGlobalVariables.getAbsolutePath()));
            }
        }
        else if (m_dirGlobalVariables.isFile())
        {
            doInitError(new UnlocalizedMessage(SOAP.getResourceManager(),
                "IDS_Init_CanNotCreateOptionsDirectory",
                m_dirGlobalVariables.getAbsolutePath()));
        }

        //The "GlobalVariables" directory content should not be accessed by
        //end-users.
        ServletModeQMFFileManager.hideDirectory(m_dirGlobalVariables);

        //Initialize the Governor directory if needed.
        m_strGovernorDir = m_dirCfg.getPath();
        // A trailing separator is ensured on both sides of "Governor". For example, "C:\cfg"
        // becomes "C:\cfg\Governor\".
        m_strGovernorDir = StringUtils.assureTrailingSeparator(m_strGovernorDir, File.separator);
        m_strGovernorDir = m_strGovernorDir + "Governor";
        m_strGovernorDir = StringUtils.assureTrailingSeparator(m_strGovernorDir, File.separator);
        File dirGovernor = new File(m_strGovernorDir);
        if (!dirGovernor.exists()) {
            if (!dirGovernor.mkdir()) {
                doInitError(new UnlocalizedMessage(SOAP.getResourceManager(),
                    "IDS_Init_CanNotCreateOptionsDirectory",
                    dirGovernor.getAbsolutePath()));
            }
        }
        else if (dirGovernor.isFile()) {
            doInitError(new UnlocalizedMessage(SOAP.getResourceManager(),
                "IDS_Init_CanNotCreateOptionsDirectory",
                dirGovernor.getAbsolutePath()));
        }

        //The "Governor" directory content should not be accessed by end-users.
        ServletModeQMFFileManager.hideDirectory(dirGovernor);

        //Initialize the EditCodes directory if needed.
        m_dirEditCodes = new File(m_dirCfg, "EditCodes");
        if (!m_dirEditCodes.exists())
        {
            if (!m_dirEditCodes.mkdir())
            {
                doInitError(new UnlocalizedMessage(SOAP.getResourceManager(),
                    "IDS_Init_CanNotCreateOptionsDirectory", m_dirEditCodes.getAbsolutePath()));
            }
        }
        else if (m_dirEditCodes.isFile())
        {
            doInitError(new UnlocalizedMessage(SOAP.getResourceManager(),
                "IDS_Init_CanNotCreateOptionsDirectory", m_dirEditCodes.getAbsolutePath()));
        }

        //The "EditCodes" directory content should not be accessed by end-users.
        ServletModeQMFFileManager.hideDirectory(m_dirEditCodes);
    }

    /**
     * Perform initialization of temporary and dinamically created resources:
     * grid styles and report.
     */
	private void initResourceDir() throws InitializationException {

        //Initialize the Reports directory.
        String strReportsPath = m_strTempFileRealDir + DIRNAME_REPORTS;
        // strReportsPath has no trailing separator, but the URL always ends with "/". For example,
        // "/QMFWebDir/" gives "/QMFWebDir/Reports/".
        String strReportsUrl = m_strTempFileUrlDir + DIRNAME_REPORTS + SLASH;

		File dirReport = new File(strReportsPath);
		if (!dirReport.exists())
		{
			if (!dirReport.mkdir())
			{
				doInitError(new UnlocalizedMessage(
					SOAP.getResourceManager(),
					"IDS_Init_CanNotCreateOptionsDirectory",
					dirReport.getAbsolutePath()));
			}
		}
		else if (dirReport.isFile())
		{
			doInitError(new UnlocalizedMessage(
				SOAP.getResourceManager(),
				"IDS_Init_CanNotCreateOptionsDirectory",
				dirReport.getAbsolutePath()));
		}

		//Clean dir from old files !
		DelayedFileCleaner.clean(dirReport);

		//Hide the whole directory from end-users.
        ServletModeQMFFileManager.hideDirectory(dirReport);

		//Register the reports directory as a file manager root.
		setFileManagerRoot(strReportsPath, strReportsUrl);

        //Initialize the GridStyles directory.
        String strGridStylesDir = m_strTempFileRealDir + DIRNAME_GRID_STYLES;
        strGridStylesDir = StringUtils.assureTrailingSeparator(
                strGridStylesDir, File.separator);

        File dirGridStyleRealPath = new File(strGridStylesDir);

        // Unlike Reports, the GridStyles directory is neither created nor checked here.
        setGridStylesDir(dirGridStyleRealPath);
	}

    /**
     * Initializes QM Services for use in context of this application context.
     * Reads the primary configuration file and applies its settings.
     * @exception InitializationException in case the configuration file
     *  cannot be read or contains invalid settings.
     */
    protected void initApp() throws InitializationException {

        try {

            //Try to read configuration file.
            AdvancedProperties prop = new AdvancedProperties();
            // servlet.properties is always read as UTF-8.
            prop.load(getPrimaryCfgFile(), NLSManager.UTF8.getJavaEncodingName(), null);

            // Logging is reconfigured from the file before the remaining settings are applied, so
            // later failures are logged under the new settings.
            Logger.reinit(prop.toProperties());
            reinitJDBCLogging();

            //Initialize the GovernorGroups mechanism.
            String strGovDir = StringUtils.assureTrailingSeparator(
                getGovernorDir(), File.separator);
            String strAllUsersFileName = strGovDir + ALL_USERS_FILE_NAME;
            // The AllUsers.properties path is passed along as given; whether that file exists is
            // not checked here.
            setFileWithDefaulGovernorGroup(strAllUsersFileName);

            //Initialize the EditCodes mechanism.
            String strEditCodes = prop.get(ConfigParametersNames.USER_EDIT_CODES, "");
            registerUserEditCodes(getUserEditCodesDir(), strEditCodes);

            //Read the NetRexx path.
            String strNetRexxPath = prop.get(ConfigParametersNames.PATH_NETREXX, "");
            setNetRexxPath(strNetRexxPath);

            //Read the global variables.
            setGlobalVariables(new GlobalVariables(
                    getStandardGlobalVariables(),
                    getDefaultLocalizator()
            ));

            Object objServletContext = null;
            //Read the license directory from the configuration file.
            String strLicenseDir = prop.get(ConfigParametersNames.LICENSE_DIR, "");

            // With no "License.Dir" setting, the default is WEB-INF/license under the web module
            // root. getRealPath("/") may be null in an unexpanded WAR.
            if (strLicenseDir.length() == 0) {
                //Fall back to the default license location under the web module root.
                String strSvcRoot = StringUtils.assureTrailingSeparator(
					m_servletContext.getRealPath("/"), File.separator);
                    strLicenseDir = strSvcRoot + DEFAULT_LICENSE_LOCATION;

            }

			// A missing or invalid license directory is skipped silently and never fails
			// initialization.
			initLicenseDir(strLicenseDir);

            //Initialize the SDF file.
            initSdf(prop);

			//Read the grid engine mode to be used on the servicer side.
            if (prop.get(ConfigParametersNames.GRID_ENGINE_MODE, false))
            {
                //true - "XML-XSLT"            
                setGridEngineMode(GRID_ENGINE_MODE_XML_XSLT);
            }
            else
                setGridEngineMode(GRID_ENGINE_MODE_HTML);

			//Disable run-time debugging information
			//by default.
                if (!prop.get(ConfigParametersNames.DEBUG_RUNTIME, false))
                {                
                getLogWriter().println(SOAP.getResourceString(
                    NLSLocalizator.getDefaultLocalizator(), "IDS_LoggingDisabled"));
                initLogWriter(null);
            }

            EnvironmentTracer.doTrace(m_servletContext, this);
        }
        catch(IOException e) {
            DebugTracer.outPrintStackTrace(e);
			doInitError(new UnlocalizedMessage(SOAP.getResourceManager(), "IDS_Init_ConfigurationError"));
        }
		catch (RuntimeException e) {
			DebugTracer.outPrintStackTrace(e);
			doInitError(new UnlocalizedMessage(SOAP.getResourceManager(), "IDS_Init_ConfigurationError"));
		}
    }

    private void initLicenseDir(String strLicenseDir) {

        strLicenseDir = StringUtils.assureTrailingSeparator(
                strLicenseDir.trim(), File.separator);

        //Get the file descriptor for the "license" subdirectory.
        File dirLicense = new File(strLicenseDir);
        // The File constructor never returns null, so this branch is never taken.
        if (dirLicense == null) {
            return;
        }

        if (!dirLicense.exists()) {
            return;
        }

        if (!dirLicense.isDirectory()) {
            return;
        }

        //The "license" directory content is not accessible for end-users.
        ServletModeQMFFileManager.hideDirectory(dirLicense);

        // Only an existing directory is registered, and its path keeps a trailing separator.
        setLicenseRootDir(strLicenseDir);
    }

    /**
     * Initializes SDF-file and list of servers. <BR>
     */
    private void initSdf(AdvancedProperties props)
        throws InitializationException {

        //Remove the previously initialized list of servers.
        removeAllServers();

        try
        {
            //Get the SDF file path and encoding from the configuration file.
            //No defaults are assumed; a missing setting is an error.
            String strSdfFileName =
                        props.get(ConfigParametersNames.DBMS_SDF, null);

            // doInitError() throws, so a null file name never reaches new File().
            if (strSdfFileName == null)
            {
                //User should not see this error, so we will write it to console.
                doInitError(new UnlocalizedMessage(
                    SOAP.getResourceManager(),
                    "IDS_Init_NoSdf"
                ));
            }

            String strSdfCodepage =
                        props.get(ConfigParametersNames.DBMS_SDF_ENCODING, null);

            m_fileSdf = new File(strSdfFileName);

            // A missing encoding key passes null to getEncodingData(), and a null result is
            // reported as an unknown encoding.
            m_encSdf = NLSManager.getEncodingData(strSdfCodepage);

            if (m_encSdf == null)
            {
                //User should not see this error, so we will write it to console.
                doInitError(new UnlocalizedMessage(
                    SOAP.getResourceManager(),
                    "IDS_Init_Sdf_EncodingUnknown", strSdfCodepage
                ));
                // These return statements cannot be reached, because doInitError() always throws.
                return;
            }

            IniParser sdf = null;

            try
            {
                sdf = new IniParser(m_fileSdf, m_encSdf);
            }
            catch (FileNotFoundException excpt)
            {
                //The SDF file was not found.
                doInitError(new UnlocalizedMessage(
                    SOAP.getResourceManager(),
                    "IDS_Init_Sdf_NotFound", strSdfFileName
                ));
                return;
            }
            catch (Exception e)
            {
                //The SDF file could not be parsed.
                doInitError(new UnlocalizedMessage(
                    SOAP.getResourceManager(),
                    "IDS_Init_Sdf_ParseError", e
                ));
                return;
            }

            //Register the servers described in the SDF file.
            try
            {
                addServers(sdf);
            }
            catch (Exception excpt)
            {
                //The servers could not be registered.
                doInitError(new UnlocalizedMessage(
                    SOAP.getResourceManager(),
                    "IDS_Init_Error", excpt
                ));
                return;
            }

            // An SDF file that parses but defines no servers is treated as an error.
            if (getServersCount() == 0)
            {
                //In case the file is empty, inform the user about this.
                doInitError(new UnlocalizedMessage(
                    SOAP.getResourceManager(),
                    "IDS_Init_Sdf_Empty"
                ));
                return;
            }
        }
		catch (RuntimeException excpt) {
			// Any failure clears the partially registered servers before the error is raised, so
			// the server list is either complete or empty.
			removeAllServers();
			doInitError(new UnlocalizedMessage(SOAP.getResourceManager(),
			    "IDS_Init_Error", excpt));
		}
		catch (InitializationException excpt) {
			removeAllServers();
			throw excpt;
		}

    }

    /**
     * Retrieves a AdvancedProperties object representing standard
     * global variables for all users. Creates a sample file if none exists.
     */
     public synchronized AdvancedProperties getStandardGlobalVariables()
    {
         AdvancedProperties globalVarsProps = new AdvancedProperties();

        File globalVarsFile = new File(getGlobalVariablesDir(), ALL_USERS_FILE_NAME);
        // On first use, sample variables are written as UTF-8. If the write fails, the partial
        // file is scheduled for deletion, but the sample values are still returned.
        if (!globalVarsFile.exists())
        {
             GlobalVariables.fillSampleProperties(globalVarsProps, NLSLocalizator.getDefaultLocalizator());

            try
            {
                globalVarsProps.save(globalVarsFile,
                                     NLSManager.UTF8.getJavaEncodingName(),
                                     null);
            }
            catch (IOException e)
            {
                DelayedFileCleaner.delete(globalVarsFile);
            }

        }
        else
        {
            try
            {
                // Read errors are ignored, and whatever was loaded so far is returned; this may be
                // an empty set.
                globalVarsProps.load(globalVarsFile, NLSManager.UTF8.getJavaEncodingName(), null);
            }
            catch (FileNotFoundException ex)
            {
            }
            catch (IOException ex)
            {
            }
        }

         return globalVarsProps;
      }

    /**
     * Change the name prefix of the application's resource bundles.
     */
    public void setBundleNamePrefix(String strNewPrefix)
    {
        m_strBundleNamePrefix = strNewPrefix;
    }

    /**
     * Retrieves the name prefix of the application's resource bundles.
     */
    public String getBundleNamePrefix()
    {
        return m_strBundleNamePrefix;
    }

    /**
    * Sets the new File Manager root directory and its URL.
    */
    public void setFileManagerRoot(String strManagerRoot, String
            strManagerRootUrl) {

		super.setFileManagerRoot(strManagerRoot);

        m_strFileManagerUrl = strManagerRootUrl;
    }

	private String getFileManagerRootUrl() {
         return m_strFileManagerUrl;
    }

    /**
     * Retrieves instance of a file manager.
     */
    public synchronized FileManager getFileManager(QMFSessionContext context)
            throws IOException {

        // The cast requires a session created by getSessionContext(); any other QMFSessionContext
        // type throws ClassCastException.
        RemoteApiSessionContext sessionContext = (RemoteApiSessionContext)context;
        // A new file manager is created on every call. Its URL is made absolute through the
        // session's getUpdatedUrl().
        return new ServletModeQMFFileManager(context,
                new File(getFileManagerRoot()),
                sessionContext.getUpdatedUrl(getFileManagerRootUrl()),
                getBundleNamePrefix()
        );
    }

    /**
     * Creates an HTTP session context to be used in conjunction with this
     * HTTP application context.<P>
     * @return a new instance of HTTP session.
     */
    public QMFSessionContext getSessionContext(String strActiveSessionId) throws IOException {

        // Each call makes a fresh session; the active-session id argument is not used.
        RemoteApiSessionContext result = new RemoteApiSessionContext(this);

        result.init();
        return result;
    }

}
