/*
 * Installs and removes serialized package profiles on a database server, in a pipeline of steps
 * that share the state of one object. Settings come from KEY=VALUE command-line arguments, an
 * optional script file and an optional server definition (SDF) file, and loadAppParameters copies
 * them into fields. installPackages reads the package list and profiles from the server and writes
 * them into a work directory, together with packages.properties and customizer.log. It then runs
 * DB2Customizer on each profile, reads the customized files back and stores them through
 * DataBaseProfileStorer. The parallel per-package arrays for the server side (source) and the
 * directory side (work) are filled lazily, and a later step calls an earlier one only while its
 * array is still null. Uninstall, grant/revoke and cleanup use the work-directory description when
 * it exists and otherwise fall back to the server.
 */
package com.ibm.qmf.install;

import com.ibm.qmf.dbio.ConnectionParameters;
import com.ibm.qmf.dbio.DB2ServerInfo;
import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.QMFServerInfo;
import com.ibm.qmf.license.LicenseDispatcher;
import com.ibm.qmf.qmflib.QMFLibQueryKeeper;
import com.ibm.qmf.qmflib.connection.ServerDescription;
import com.ibm.qmf.qmflib.connection.ServerList;
import com.ibm.qmf.sq.DataBaseProfileStorer;
import com.ibm.qmf.sq.IPackageLoader;
import com.ibm.qmf.sq.IProfileLoader;
import com.ibm.qmf.sq.IQueryEnumerator;
import com.ibm.qmf.sq.SQExecutionMode;
import com.ibm.qmf.sq.SQPreparedStatement;
import com.ibm.qmf.sq.StaticQueryException;
import com.ibm.qmf.sq.StaticQueryManager;
import com.ibm.qmf.sq.install.DB2Customizer;
import com.ibm.qmf.util.ConsoleOutputProcessor;
import com.ibm.qmf.util.DelayedFileCleaner;
import com.ibm.qmf.util.FileUtils;
import com.ibm.qmf.util.HostTypes;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.struct.AdvancedProperties;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.NamingException;

public class BaseInstaller {
	private final static String COPYRIGHT_NOTICE =
		"Licensed Materials - Property of Example Vendor\n"+
		"5625-DB2\n"+
		"5724-E86\n"+
		"(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"+
		"(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \n"+
		"US Government Users Restricted Rights - Use, duplication or \n"+
        "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    // constants for Packages description file
    private final static String DESCRIPTION_KEY_PACKAGES = "Packages";
    /**
     * Key suffixes appended to a package name in packages.properties: for package P the file holds
     * P.name (root name), P.install_names and P.profile next to the Packages list, and
     * prepareWorkPackagesInfo reads the same keys back.
     */
    private final static String DESCRIPTION_KEY_NAME_SUFFIX = ".name";
    private final static String DESCRIPTION_KEY_INSTALL_NAMES_SUFFIX = ".install_names";
    private final static String DESCRIPTION_KEY_PROFILE_SUFFIX = ".profile";
    private final static String SEMICOLON_STR = ";";
    private final static String SHARP_STR = "#";
    /**
     * Package lists are split on both spaces and commas, so the ", " separator written by
     * createPackagesDescriptionFile reads back as separate tokens with no empty entries.
     */
    private final static String PACKAGES_LIST_DELIMITERS = " ,";
    private final static String PACKAGES_LIST_SEPARATOR_STRING = ", ";
    private final static String COMPLEX_PACKAGE_NAME_PATTERN = "{0} -> {1}";
    private final static String PROFILE_NAME_SUFFIX = "_Package_SJProfile0.ser";

    /**
     * Builds the profile file name from the package name, e.g. "PKG1" gives
     * "PKG1_Package_SJProfile0.ser".
     */
    private String getDefaultProfileName(String strPackageName) {
    	return strPackageName + PROFILE_NAME_SUFFIX;
    }

    /** Command line / properties file parameter names **/
    private final static String SCRIPT = "SCRIPT";
    /**
     * Keys looked up in m_hsAppParameters; the command-line and script parsers upper-case keys
     * before storing them, so these upper-case spellings match whatever case the user typed.
     */
    private final static String SDF_PATH = "SDF_PATH";
    private final static String SDF_ENCODING = "SDF_ENCODING";
    private final static String WORK_DIRECTORY = "WORK_DIRECTORY";
    private final static String PROFILES_DIRECTORY = "PROFILES_DIRECTORY";
    private final static String CUSTOMIZER_CALL_PATTERN = "CUSTOMIZER";
    private final static String DBNAME = "DBNAME";
    private final static String DBUSER = "DBUSER";
    private final static String DBPWD = "DBPWD";
    private final static String DRIVERNAME = "DRIVERNAME";
    private final static String COLLECTION_ID = "COLLECTION_ID";
    private final static String KEEP_PROFILES = "KEEP_PROFILES";
    private final static String USERS_LIST = "USERS";
    private final static String VALIDATE = "VALIDATE";
    private final static String LICENSE_PATH = "LICENSE_PATH";
    private final static String JAVA_PATH = "JAVA_PATH";


	/**
	 * Used until COLLECTION_ID is given or, in SDF mode, openConnection takes the catalog server's
	 * collection ID.
	 */
	private final static String DEFAULT_COLLECTION_ID = "QFW81"; //$NON-NLS-1$

    /**
     * MessageFormatter patterns filled by applyRights: {0} is the collection, {1} one installed
     * package name and {2} the whole trimmed user list string.
     */
    private final static String GRANT_EXECUTE_PATTERN =
        "GRANT EXECUTE ON PACKAGE {0}.{1} TO {2}"; //$NON-NLS-1$
    private final static String REVOKE_EXECUTE_PATTERN =
        "REVOKE EXECUTE ON PACKAGE {0}.{1} FROM {2}"; //$NON-NLS-1$
    private final static String GRANT_SELECT_PATTERN =
        "GRANT SELECT ON TABLE {0} TO {1}"; //$NON-NLS-1$

    /**
     * Filled by uninstallPackages with the collection and a package root name.
     */
    private final static String DROP_PACKAGE_PATTERN =
        "DROP PACKAGE {0}.{1}"; //$NON-NLS-1$
    /**
     * Both files sit directly in m_strWorkDirectory, which setWorkDirectory keeps either empty or
     * ending in a separator, so plain concatenation forms the path.
     */
    private final static String PACKAGE_DESCRIPTION_FILE_NAME = "packages.properties"; //$NON-NLS-1$
    private final static String CUSTOMIZER_COMMANDS_FILE_NAME = "customizer.log"; //$NON-NLS-1$

    /**
     * Comma-joined SQLState list; uninstallPackages ignores a DROP failure whose SQLState occurs
     * inside this string.
     */
    private final static String SQL_STATES_PACKAGE_DOES_NOT_EXIST = "42704,51002"; //$NON-NLS-1$

    // ===========================================================
    //   variables
    // ===========================================================


    private Connection m_conn = null;
    /**
     * Handed to the customizer only at the moment the customizer is created.
     */
    private String     m_strJavapath = null;
    /**
     * Taken from connection metadata in openConnection; when true, autocommit is off and each
     * method that changes data commits or rolls back on its own.
     */
    private boolean    m_bSupportsTransactions = false;

    private String     m_strDBDriver = null;
    private String     m_strJdbcUrl = null;
    /**
     * setServerName fills either this or m_strJdbcUrl, depending on whether its argument is a JDBC
     * URL.
     */
    private String     m_strServerName = ""; //$NON-NLS-1$

    private String     m_strUser = ""; //$NON-NLS-1$
    private String     m_strPassword = ""; //$NON-NLS-1$
    /**
     * Used as collection for packages, as the owner of stored profiles and in GRANT/REVOKE/DROP
     * statements.
     */
    private String     m_strCollectionName = DEFAULT_COLLECTION_ID;
    private boolean    m_bKeepProfiles = false;
    /**
     * When true, createProfilesTable asks the storer to prepare the profile table; nothing in this
     * class sets it except its setter.
     */
    private boolean    m_bControlProfileStorage = false;
    private boolean    m_bValidateSourceQueries = false;
    private String     m_strWorkDirectory = ""; //$NON-NLS-1$
    private String     m_strProfileDirectory = ""; //$NON-NLS-1$
    /**
     * Never null, because setCustomizerCallPattern replaces null with an empty string.
     */
    private String     m_strCustomizerCallPattern = ""; //$NON-NLS-1$
    private String     m_strCustomizerClasspath = null;

    // information from server
    private int         m_iSourcePackagesAmount = 0;
    /**
     * Source arrays are parallel, indexed by the package's position in the list returned by the
     * server; a null list means the server data has not been loaded yet.
     */
    private String[]    m_arrstrSourcePackagesList = null;
    private String[]    m_arrstrSourcePackagesRootNames = null;
    private String[]    m_arrstrSourcePackagesInstallNames = null;
    private String[]    m_arrstrSourcePackagesProfiles = null;

    // information loaded from prepared packages
    private int         m_iWorkPackagesAmount = 0;
    /**
     * Work arrays are parallel and filled from packages.properties; a non-null list marks the
     * description as read and makes getPackageCount and getPackageName report work data.
     */
    private String[]    m_arrstrWorkPackagesList = null;
    private String[]    m_arrstrWorkPackagesRootNames = null;
    private String[]    m_arrstrWorkPackagesInstallNames = null;
    private String[]    m_arrstrWorkPackagesProfiles = null;

    /**
     * One byte array per package, in the order of whichever list filled it: source order after
     * loadSourceProfiles, work order after loadCustomizedProfiles.
     */
    private byte[][]    m_arrProfiles = null;

    /**
     * Set only by setServerList and never cleared; it selects the SDF branch in openConnection.
     */
    private boolean     m_bSDFMode = false;
    private String      m_strSDFPath = ""; //$NON-NLS-1$
    private ServerList  m_serverList = new ServerList();

    private ConsoleOutputProcessor  m_outputProcessor;

    /**
     * URL of the connection that was actually opened; DB2Customizer is constructed with it, so
     * openConnection must run before createProfileCustomizer.
     */
    private String      m_strActiveConnectionURL;

    /**
     * Passed to DB2ServerInfo when detecting connection parameters and to the customizer as
     * installer platform.
     */
    private HostTypes m_hostType;
    
	/**
	 * Passed unchanged as one string into GRANT and REVOKE statements after trimming.
	 */
	private String          m_strUserList       = ""; //$NON-NLS-1$
    
	/**
	 * Tables that grantRights gives SELECT on.
	 */
	protected final static String[] m_astrQmfSystemTables =
	{
		"Q.RAA_SQLJ_PROFILES" //$NON-NLS-1$
	};	
    
    /**
     * Maps upper-cased parameter names to trimmed string values merged from the command line and
     * the script file; cleared at the start of each loadAppParameters.
     */
    Hashtable m_hsAppParameters = new Hashtable();
    /**
     * Both are built lazily against m_conn and reset whenever openConnection opens a new
     * connection, so neither keeps a connection that was replaced.
     */
    DataBaseProfileStorer m_profileStorer = null;
    DB2Customizer m_profileCustomizer = null;
    
    public final static int SUCCESS = -1; 
    public final static String COPYRIGHT_MESSAGE = ""; //$NON-NLS-1$

    
    /**
     * Constructor
     * @param processor - output processor to be used
     */
    public BaseInstaller(ConsoleOutputProcessor processor) {
    	// Uses the host type of the machine the code runs on.
    	this(processor, HostTypes.getCurrentHostType());
    }

    /**
	 * Constructor
	 * @param processor - output processor to be used
	 * @param hostType - host type
	 */
	public BaseInstaller(ConsoleOutputProcessor processor, HostTypes hostType) {
		setOutputProcessor (processor);
        m_strDBDriver = null;
        m_strJdbcUrl = null;
        this.m_hostType = hostType;
	}

    /**
     *  establishes database connection
     */
    public Connection openConnection() throws InstallerException {
        try {
        	// An open connection is reused as it is; only this early return skips the reset of
        	// storer and customizer at the end, which stay bound to the same connection.
        	if(m_conn != null && !m_conn.isClosed() ) {
        		return m_conn; // connection is already in place
        	}
        } catch(SQLException e) {
        	throw new InstallerException(InstallerException.canNotInitializeConnection, e);
        }
        String strDriverName = ""; //$NON-NLS-1$
        boolean bSuccess = false;
        try {
            if (m_bSDFMode) {
                // Check server
                if (m_serverList.getServer(m_strServerName) == null) 
                    throw new InstallerException(InstallerException.canNotFindServerDefinition, m_strServerName);

                // locate QMF server
                ServerDescription serverDescr = m_serverList.getValidQMFServer(m_strServerName);

                // A server that is defined but rejected by getValidQMFServer is reported as an
                // invalid description rather than as missing.
                if (serverDescr == null)
                    throw new InstallerException(InstallerException.invalidServerDescription, m_strServerName);

                // locate Catalog server
                ServerDescription catalogServer = serverDescr.getCatalogServer();
                // The connection goes to the catalog server named by the server description, not
                // to the described server itself.
                if (catalogServer == null)
                	throw new InstallerException(InstallerException.canNotFindServerDefinition, serverDescr.getCatalogServerName());

                // A catalog server still using its default collection ID is rejected; otherwise
                // its collection ID replaces m_strCollectionName below.
                if (catalogServer.isDefaultCollectionIDActive())
                    throw new InstallerException(InstallerException.noCollectionIDSpecified, m_strServerName);

                strDriverName = catalogServer.getDriverName();
                m_conn = catalogServer.getConnection(m_strUser, m_strPassword);
                m_strActiveConnectionURL = catalogServer.getUrl();
                setCollectionName(catalogServer.getCollectionId());
            }
            else {
            	// setup connection parameters to guarantee use of one active driver per connection instance
                strDriverName = m_strDBDriver;
                // Direct mode: driver, URL and database name come from the parameters given to
                // this object.
                m_strActiveConnectionURL = m_strJdbcUrl;

                ConnectionParameters cp = new ConnectionParameters(m_strDBDriver, 0,
                	m_strActiveConnectionURL);
                cp.setDatabaseName(m_strServerName);
				
                // detectConnectionParameters may fill in or rewrite the URL and driver class from
                // the database name and host type, so both are read back from cp before use.
                DB2ServerInfo.detectConnectionParameters(cp, m_hostType);

                m_strActiveConnectionURL = cp.getUrl();
                strDriverName = cp.getDriverClassName();

                // Checked only after detection, so a database name alone is enough when detection
                // can supply driver and URL.
                if (strDriverName == null)
                    throw new InstallerException(InstallerException.noJDBCDriverNameSpecified);
                if (m_strActiveConnectionURL == null)
                    throw new InstallerException(InstallerException.noJDBCURLSpecified);
                
                // Loading the class lets a JDBC driver register itself with DriverManager by the
                // usual convention; the instance is used only to reject class names that do not
                // implement Driver.
                Object driverObj = Class.forName(strDriverName).newInstance();
                if (!(driverObj instanceof Driver))
                    throw new InstallerException(InstallerException.classIsNotDriver, strDriverName);
                m_conn = DriverManager.getConnection(m_strActiveConnectionURL, m_strUser, m_strPassword);
            }
            // With transactions supported, autocommit is turned off, so updates become permanent
            // only at the explicit commits made in applyRights and uninstallPackages.
            m_bSupportsTransactions = m_conn.getMetaData().supportsTransactions();
            if (m_bSupportsTransactions)
                m_conn.setAutoCommit(false);
            bSuccess = true;
        } 
        catch (UnsatisfiedLinkError err) {
            // Linkage errors and reflection failures all map to canNotLoadDriver with the driver
            // class name, so a missing native library and a missing class give the same message.
            throw new InstallerException(InstallerException.canNotLoadDriver, strDriverName);
        }
        catch (NoClassDefFoundError err) {
            throw new InstallerException(InstallerException.canNotLoadDriver, strDriverName);
        }        
        catch (IllegalAccessException err) {
            throw new InstallerException(InstallerException.canNotLoadDriver, strDriverName);
        }
        catch (ClassNotFoundException err) {
            throw new InstallerException(InstallerException.canNotLoadDriver, strDriverName);
        }
        catch (InstantiationException err) {
        	throw new InstallerException(InstallerException.canNotLoadDriver, strDriverName);
        }
        catch (SQLException err) {
        	throw new InstallerException(InstallerException.canNotInitializeConnection, err);
        } 
        catch (NamingException err) {
        	throw new InstallerException(InstallerException.jndiLookupFailed, err);
        }
        finally {
            // Any failure, including an InstallerException thrown inside the try, closes a
            // half-opened connection; close errors are swallowed so the original exception is the
            // one that propagates.
            if ( ! bSuccess ) {
                try {
                    closeConnection();
                }
                catch (SQLException err) {
                }
            }
        }
        // A freshly opened connection invalidates the storer and customizer, which are rebuilt
        // lazily on the new m_conn when next needed.
        m_profileStorer = null;
        m_profileCustomizer = null;
       return m_conn;
    }

    /**
     *  closes database connection
     */
    public void closeConnection() throws SQLException {
    	// Clearing m_conn in finally lets the next openConnection open a new connection even when
    	// close throws.
    	if(m_conn != null) {
    		try {
    			m_conn.close();
    		}
    		finally {
    			m_conn = null;
    		}
    	}
    }
    
    private void createProfileStorer() throws InstallerException {
    	// Opens the connection first because the storer is constructed around m_conn.
    	if(m_profileStorer == null) {
    		openConnection();
			m_profileStorer = new DataBaseProfileStorer(m_conn, 3500);
    	}
    }

    private void createProfileCustomizer() throws InstallerException {
       	// Order matters: openConnection sets m_strActiveConnectionURL, which the customizer
       	// receives; a SQLException while constructing it becomes canNotInitializeCustomizer.
       	if(m_profileCustomizer == null) {
    		openConnection();
    		try {
    			m_profileCustomizer = new DB2Customizer(m_strActiveConnectionURL, m_strUser, m_strPassword, m_conn);
                if(m_strJavapath != null) {
                	m_profileCustomizer.setJavapath(m_strJavapath);
                }
    		}
    		catch(SQLException e) {
				throw new InstallerException(InstallerException.canNotInitializeCustomizer, e);
    		}
    	}
    }
    
    /**
     * Checks presence of control (catalog) table at database server
     * Should be called before uploading profiles to the server
     * @throws InstallerException - if we were unable to check table presence
     */
    public void checkQMFCatalogPresence() throws InstallerException {
    	boolean bTablePresent = true;
		openConnection();
        try {
			GenericServerInfo dataBaseInfo = GenericServerInfo.getInstance(m_conn);
			// When profile storage is not controlled by this installer, the profile table name is
			// parsed through the server info object; a SQLException becomes databaseAccessError.
			if(!m_bControlProfileStorage) {
				dataBaseInfo.parseFullTableName("Q.RAA_SQLJ_PROFILES"); //$NON-NLS-1$
				bTablePresent = true;
			}
		} 
        catch (SQLException e) {
			throw new InstallerException(InstallerException.databaseAccessError, e);
		}
        finally {
        	// Commits whether or not the check failed, so the read does not leave a transaction
        	// open on the shared connection.
        	if(m_bSupportsTransactions) {
        		try {
        			m_conn.commit();
        		}
        		catch(SQLException ignore) {
        			// if we are unable to commit transaction (which to our mind is nearly impossible
        			// here for single select operation), we will considre that these changes were committed
        		}
        	}
        }
    	if(!bTablePresent) {
    		throw new InstallerException(InstallerException.canNotFindQMFDirectory);
    	}
    }
    
    public void prepareSourcePackagesInfo() throws InstallerException {
        // Runs only once per object: a non-null source list means the server data was already
        // loaded.
        if (m_arrstrSourcePackagesList != null) { 
            // operation already was preformed
            return;
        }

        openConnection();
        // The customizer is needed below to map each package to its root and installed names.
        createProfileCustomizer();
        
        String[] arrstrSourceList = null;
        
        StaticQueryManager queryManager = null;
        try {
            // Uses dynamic execution with the library query keeper as package loader; the server
            // info object then reports which packages are in use.
            queryManager = new StaticQueryManager(SQExecutionMode.DYNAMIC, null); 
            queryManager.setPackageLoader(new QMFLibQueryKeeper());
            QMFServerInfo serverInfo = QMFServerInfo.getInstance(m_conn, queryManager);
            arrstrSourceList = serverInfo.getUsedPackages();
        } catch(StaticQueryException e) {
            throw new InstallerException(InstallerException.canNotObtainSourcePackagesList, e);
        } 
        catch(SQLException e) {
            throw new InstallerException(InstallerException.canNotObtainSourcePackagesList, e);
        }
        
        m_arrstrSourcePackagesList = arrstrSourceList;
        m_iSourcePackagesAmount = m_arrstrSourcePackagesList.length;

        // All three derived arrays are sized from the server list, so index i names the same
        // package in each.
        m_arrstrSourcePackagesRootNames = new String[m_iSourcePackagesAmount];
        m_arrstrSourcePackagesInstallNames = new String[m_iSourcePackagesAmount];
        m_arrstrSourcePackagesProfiles = new String[m_iSourcePackagesAmount];

        for (int i=0; i<m_arrstrSourcePackagesList.length; i++) {
            m_arrstrSourcePackagesRootNames[i] = m_profileCustomizer.getRootPackageName(m_arrstrSourcePackagesList[i]);
            m_arrstrSourcePackagesInstallNames[i] = m_profileCustomizer.getInstalledPackageNames(m_arrstrSourcePackagesList[i]);
            // The profile name is derived locally, not asked from the server, e.g. "PKG1" becomes
            // "PKG1_Package_SJProfile0.ser".
            m_arrstrSourcePackagesProfiles[i] = getDefaultProfileName(m_arrstrSourcePackagesList[i]);
        }
        
        // Validation only reports: failures are printed and preparation still completes.
        if (m_bValidateSourceQueries) {
            // The source list field is already set at this point, so the prepareSourcePackagesInfo
            // call inside validateSourcePackages returns at once instead of recursing.
            String[] arrstrValidationResults = validateSourcePackages();
            if (arrstrValidationResults != null) {
                // Some errors detected
                m_outputProcessor.printMessage(INST.getResourceString("IDS_ValidationFailed"));
                for (int i=0; i<arrstrValidationResults.length; i++)
                    m_outputProcessor.printMessage(arrstrValidationResults[i]);
            } else {
                // Success
                m_outputProcessor.printMessage(INST.getResourceString("IDS_ValidationSucceeded"));
            }
        }
    }


    /**
     * This method validates queries from server
     * It loads package information from server if needed
     * @returns array of validation messages or null if no problems were found
     */
    public String[] validateSourcePackages() throws InstallerException {
		// Can be called on its own; prepareSourcePackagesInfo fills the package list first when it
		// is still null.
		openConnection();
    	prepareSourcePackagesInfo();
		
		StaticQueryManager queryManager = null;
		IPackageLoader packageLoader = null;
		Vector vectorErrors = new Vector();
		
		try {
			packageLoader = new QMFLibQueryKeeper();
			queryManager = new StaticQueryManager(SQExecutionMode.DYNAMIC, null);
			queryManager.setPackageLoader(packageLoader);

			for(int i = 0; i < m_arrstrSourcePackagesList.length; i++) {
				String packageName = m_arrstrSourcePackagesList[i];
				// Query names are enumerated from the loader while the package is loaded into the
				// manager for this connection, so each query can be prepared against the server.
				IQueryEnumerator queryEnumeration = packageLoader.enumeratePackage(packageName);
				queryManager.loadPackage(m_conn, packageName);
				while(queryEnumeration.hasMoreQueries()) {
					SQPreparedStatement statement = null;
					SQLException err = null;
					String queryName = queryEnumeration.getNextQuery().getName();
					// Each query is only prepared, never executed, and its statement is closed
					// whether or not preparation succeeded; the error is kept per query so one bad
					// query does not stop checking the rest.
					try {
						statement = queryManager.getQueryPreparedStatementDynamic(packageName, queryName, m_conn);
					}
					catch(StaticQueryException e) {
						err = e;
					}
					catch(SQLException e) {
						err = e;
					}
					finally {
						if(statement != null) {
							statement.close();
						}
					}
					// One message per failed query, built from package name, query name and the
					// exception.
					if(err != null) {
						vectorErrors.addElement(
							INST.getResourceString("IDS_QueryValidationFailed", packageName, queryName, err));
					}
				}
			}
    	} catch (StaticQueryException e) {
    		// A failure outside a single query, such as loading a package, ends the whole run and
    		// adds one message.
    		vectorErrors.addElement(e.getLocalizedMessage());
    	} catch (SQLException e) {
    		vectorErrors.addElement(e.getLocalizedMessage());
    	}

		String[] arrstrErrors = null;
		
		// Returns null rather than an empty array when nothing failed; prepareSourcePackagesInfo
		// relies on that to print the success message.
		if(vectorErrors.size() > 0) {
		    arrstrErrors = new String[vectorErrors.size()];
		    vectorErrors.copyInto(arrstrErrors);
		}
		
		return arrstrErrors;
    }    
    
    // =============================================================
    //   file paths calculation
    // =============================================================

    private File getDescriptionFile() { 
    	// E.g. work directory "work/" gives "work/packages.properties"; an empty work directory
    	// gives a path relative to the current directory.
    	return new File(m_strWorkDirectory + PACKAGE_DESCRIPTION_FILE_NAME);
    }
    
    private File getCustomizerCommandsFile() {
    	return new File(m_strWorkDirectory + CUSTOMIZER_COMMANDS_FILE_NAME);
    }

    private File getProfileFile(String strProfileFileName) {
    	// Concatenates work directory, profile directory and file name, each directory empty or
    	// ending in a separator, e.g. "work/" + "prof/" + "PKG1_Package_SJProfile0.ser".
    	return new File(m_strWorkDirectory + m_strProfileDirectory + strProfileFileName);
    }
    
    private String  getRelativeProfileFileName(String strProfileFileName) {
    	// Path relative to the work directory, which the customizer receives separately.
    	return m_strProfileDirectory + strProfileFileName;
    }

    // =============================================================
    //  reading/writing to/from working directory
    // =============================================================
    public void prepareWorkPackagesInfo() throws InstallerException {
        // step 1: read properties from file
	    Vector vPackageNames = null;
	    	
        // A missing description file raises canNotFindDescriptionFile; uninstallPackages catches
        // that to fall back to server data.
        BufferedInputStream inStream = null;
        try {
            inStream = new BufferedInputStream(new FileInputStream(getDescriptionFile()));
        }
        catch(FileNotFoundException err) {
        	throw new InstallerException(InstallerException.canNotFindDescriptionFile, err);
        }

        AdvancedProperties props = new AdvancedProperties();

        try {
            // Read as UTF-8 to match createPackagesDescriptionFile, and the stream is closed even
            // when parsing fails.
            props.load(inStream, NLSManager.UTF8.getJavaEncodingName(), null);
        } catch(IOException e) {
        	throw new InstallerException(InstallerException.readingDescriptionFileStreamError, e);
        }
        finally {
            FileUtils.closeStreamNoEx(inStream);
            inStream = null;
        }

        vPackageNames = new Vector();

        // A missing Packages key gives an empty list, so all work arrays get length zero but the
        // work list is non-null and counts as read.
        String strMultiPackage = props.get(DESCRIPTION_KEY_PACKAGES, ""); //$NON-NLS-1$

        StringTokenizer st = new StringTokenizer(strMultiPackage, PACKAGES_LIST_DELIMITERS);
        while (st.hasMoreTokens()) {
            vPackageNames.addElement(st.nextElement());
        }

        m_iWorkPackagesAmount = vPackageNames.size();
        m_arrstrWorkPackagesList = new String[m_iWorkPackagesAmount];
        m_arrstrWorkPackagesRootNames = new String[m_iWorkPackagesAmount];
        m_arrstrWorkPackagesProfiles = new String[m_iWorkPackagesAmount];
        m_arrstrWorkPackagesInstallNames = new String[m_iWorkPackagesAmount];
	    
        vPackageNames.copyInto(m_arrstrWorkPackagesList);

        // load info for all packages
        for (int i=0; i<m_arrstrWorkPackagesList.length; i++) {
        	String strPackageName = m_arrstrWorkPackagesList[i];
        	// Missing per-package keys fall back: the root name to the package name itself, and
        	// both install names and profile to the default profile file name.
        	m_arrstrWorkPackagesRootNames[i] = props.get(strPackageName + DESCRIPTION_KEY_NAME_SUFFIX, strPackageName);
        	m_arrstrWorkPackagesInstallNames[i] = 
        		props.get(
        			strPackageName + DESCRIPTION_KEY_INSTALL_NAMES_SUFFIX,
        			getDefaultProfileName(strPackageName)
        		); 

        	m_arrstrWorkPackagesProfiles[i] = 
        		props.get(
        			strPackageName + DESCRIPTION_KEY_PROFILE_SUFFIX,
        			getDefaultProfileName(strPackageName)
        		); 
        }
	}

    /**
     * Reads each package's profile from the server by its root name and keeps the bytes in
     * m_arrProfiles in source order.
     */
    public void loadSourceProfiles() throws InstallerException {

    	if (m_arrstrSourcePackagesList == null) {
    		prepareSourcePackagesInfo();
    	}

        IProfileLoader profileLoader = new SerializedProfileLoader();
        m_arrProfiles = new byte[m_arrstrSourcePackagesRootNames.length][];
        
        for (int i=0; i<m_arrstrSourcePackagesRootNames.length; i++) {
            m_arrProfiles[i] = loadSingleProfile(profileLoader, m_arrstrSourcePackagesRootNames[i]);
        }

    }

    /**
     * Copies the whole profile stream into memory; the loader's own close method releases the
     * source, and a failure there is also reported as canNotLoadProfile.
     */
    private byte[] loadSingleProfile(IProfileLoader profileLoader, String strProfileName) throws InstallerException {
    	// step 2: load profiles
        InputStream inProfile = null;
        ByteArrayOutputStream baBuffer = new ByteArrayOutputStream(50000);
        try {
            inProfile = profileLoader.getProfileSource(strProfileName, m_conn);

            FileUtils.copy(inProfile, baBuffer, false);
            baBuffer.flush();
        } catch (StaticQueryException e) {
        	throw new InstallerException(InstallerException.canNotLoadProfile, strProfileName, e);
        } catch (IOException e) {
        	throw new InstallerException(InstallerException.canNotLoadProfile, strProfileName, e);
        }
        finally
        {
            if(inProfile != null) {
            	try {
					profileLoader.closeProfileSource(inProfile);
				} catch (StaticQueryException e) {
		        	throw new InstallerException(InstallerException.canNotLoadProfile, strProfileName, e);
				}
            }
            FileUtils.closeStreamNoEx(baBuffer);
        }
        // toByteArray still works after the close above, because closing a ByteArrayOutputStream
        // has no effect on its contents.
        return baBuffer.toByteArray();
    }


    public void saveProfilesAtWorkDirectory() throws InstallerException {
        // Profiles already in memory are written as they are; only a null array triggers the
        // server load.
        if (m_arrProfiles == null) {
            loadSourceProfiles();
        }

        // The customizer is needed to build the proposed command lines below.
        createProfileCustomizer();

        /*============ Create Work Directories =============*/
        File description = getDescriptionFile();
        // For an empty work directory the description file has no parent and nothing is created;
        // otherwise an existing non-directory or a failed mkdirs stops the install.
        File descriptionParentDirectory = description.getParentFile();
        
        if(descriptionParentDirectory != null) {
	        if(descriptionParentDirectory.exists()) {
	        	if(!descriptionParentDirectory.isDirectory()) {
	        		throw new InstallerException(InstallerException.canNotCreateWorkDirectory, descriptionParentDirectory.getPath());
	        	}
	        }
	        else {
	        	if(!descriptionParentDirectory.mkdirs()) {
	        		throw new InstallerException(InstallerException.canNotCreateWorkDirectory, descriptionParentDirectory.getPath());
	        	}
	        }
        }

        /*============ Write packages description =============*/
        createPackagesDescriptionFile();

        /*============ Create Profile Customizer =============*/
        File customizerCommandsFile = getCustomizerCommandsFile();
        // The same four settings are applied in customizeProfiles; the proposed command lines
        // depend on them.
        m_profileCustomizer.setInstallerPlatform(m_hostType);
        m_profileCustomizer.setCollectionID(m_strCollectionName);
        m_profileCustomizer.setCustomizerCallPattern(m_strCustomizerCallPattern);
        m_profileCustomizer.setClasspath(m_strCustomizerClasspath);

        /*============ Save customizer's command file =============*/
        BufferedWriter bw = null;
        try {
            // Written in the platform default charset, one proposed customizer command per
            // package.
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(customizerCommandsFile)));
            for (int i=0; i<m_arrstrSourcePackagesList.length; i++) {
            	// Write output
                String strPackageName = m_arrstrSourcePackagesRootNames[i];
            	String strProfileFileName = getRelativeProfileFileName(m_arrstrSourcePackagesProfiles[i]);
            	String strCustomizerCommand = "";  //$NON-NLS-1$

            	try {
					// An empty work directory is passed as "." so the command refers to the
					// current directory.
					strCustomizerCommand = 
						m_profileCustomizer.getProposedCustomizerCommandLine(
							strPackageName,
							strProfileFileName,
							(m_strWorkDirectory == null || m_strWorkDirectory.length() == 0)? 
									"." : //$NON-NLS-1$
									m_strWorkDirectory
						);
				} catch (StaticQueryException ignore) {
					// A package whose command cannot be proposed gets an empty string and is left
					// out of the log.
					strCustomizerCommand = ""; //$NON-NLS-1$
				}
				if(strCustomizerCommand.length() > 0) {
					bw.write(strCustomizerCommand); 
					bw.newLine();
				}
            }
		} catch (IOException e) {
			// customizer command file record is supplementary operation. 
			// so if we are unable to write record to it, we just skip this
		} finally {
			if (bw != null) {
				try {
					bw.close();
				} catch (IOException e) {
				}
			}
			bw = null;
		}
		
		/* ================ save Profiles =========================*/
        String strProfileDirectory = m_strWorkDirectory + m_strProfileDirectory;
        // Only a non-empty combined path is created; when both directories are empty the profiles
        // go to the current directory.
        if(strProfileDirectory.length() > 0) {
        	File dProfDirectory = new File(strProfileDirectory);
        	if(dProfDirectory.exists()) {
        		if(!dProfDirectory.isDirectory()) {
        			throw new InstallerException(InstallerException.canNotCreateProfilesDirectory, dProfDirectory.getPath());
        		}
        	}
        	else {
				if(!dProfDirectory.mkdirs()) {
					throw new InstallerException(InstallerException.canNotCreateProfilesDirectory, dProfDirectory.getPath());
				}        		
        	}
        }
        
		InputStream  in = null;
		OutputStream out = null;
		// Writes m_arrProfiles[i] under the source profile name at index i, so the array must be
		// in source order here; the first write failure stops the remaining packages.
		for(int i = 0; i < m_iSourcePackagesAmount; i++) {
			File fProfile = getProfileFile(m_arrstrSourcePackagesProfiles[i]);
			try {
				in = new ByteArrayInputStream(m_arrProfiles[i]);
				out = new FileOutputStream(fProfile); 
				FileUtils.copy(in, out, false);
                out.flush();
			}
			catch(IOException e) {
				throw new InstallerException(InstallerException.canNotSaveProfile, m_arrstrSourcePackagesList[i], e);
			}
			finally {
            	// Both streams are closed on every iteration, including after a failed copy.
            	FileUtils.closeStreamNoEx(in);
            	FileUtils.closeStreamNoEx(out);
            	in = null;
            	out = null;
			}
		}
    }

    /**
     * Writes the inverse of prepareWorkPackagesInfo, e.g. packages A and B give Packages=A, B plus
     * A.profile, A.name and A.install_names, and the same three keys for B.
     */
    private void createPackagesDescriptionFile() throws InstallerException {
        AdvancedProperties props = null;
        StringBuffer sbPackages = new StringBuffer();
        props = new AdvancedProperties();
        File description = getDescriptionFile();
        for (int i=0; i<m_iSourcePackagesAmount; i++) {
            sbPackages.append(m_arrstrSourcePackagesList[i]);
            // The separator goes only between items, so the list has no trailing comma.
            if (i<m_iSourcePackagesAmount-1)
                sbPackages.append(PACKAGES_LIST_SEPARATOR_STRING);
        }
        props.put(DESCRIPTION_KEY_PACKAGES, sbPackages.toString(), null);

        for (int i=0; i<m_arrstrSourcePackagesList.length; i++) {
            props.put(m_arrstrSourcePackagesList[i] + DESCRIPTION_KEY_PROFILE_SUFFIX, m_arrstrSourcePackagesProfiles[i], null);
            props.put(m_arrstrSourcePackagesList[i] + DESCRIPTION_KEY_NAME_SUFFIX, m_arrstrSourcePackagesRootNames[i], null);
            props.put(m_arrstrSourcePackagesList[i] + DESCRIPTION_KEY_INSTALL_NAMES_SUFFIX, m_arrstrSourcePackagesInstallNames[i], null);
        }

        try {
            // Saved as UTF-8, the encoding prepareWorkPackagesInfo reads with.
            props.save(description, NLSManager.UTF8.getJavaEncodingName(), null);
        } catch(IOException e) {
        	throw new InstallerException(InstallerException.saveDescriptionFileError, e);
        }
    }
    
    /**
     * Takes the package list from the description file, not from the server, so
     * saveProfilesAtWorkDirectory or an equally prepared directory must come first.
     */
    public void customizeProfiles() throws InstallerException {
        openConnection();
        createProfileCustomizer();
        // work package
        prepareWorkPackagesInfo();

        // create work directories
        m_profileCustomizer.setInstallerPlatform(m_hostType);
        m_profileCustomizer.setCollectionID(m_strCollectionName);
        m_profileCustomizer.setCustomizerCallPattern(m_strCustomizerCallPattern);
        m_profileCustomizer.setClasspath(m_strCustomizerClasspath);

        try {
			// Called once before any profile; a failure here stops before any profile is
			// customized.
			m_profileCustomizer.prepareCollection();
		} catch (StaticQueryException e) {
			throw new InstallerException(InstallerException.canNotStartCustomization, e);
		}
        
        File dWorkDirectory = null;
        // An empty work directory means the current directory.
        if(m_strWorkDirectory.length() > 0) {
        	dWorkDirectory = new File(m_strWorkDirectory);
        }
        else {
        	dWorkDirectory = new File("."); //$NON-NLS-1$
        }
        
        String strPackageName = ""; //$NON-NLS-1$

        try {
	        // strPackageName is declared outside the loop so the error names the package that
	        // failed; packages are handled in work order and the first failure stops the rest.
	        for (int i=0; i<m_iWorkPackagesAmount; i++) {
	        	// Write output
	        	strPackageName = m_arrstrWorkPackagesRootNames[i];
	        	String strProfileFileName = getRelativeProfileFileName(m_arrstrWorkPackagesProfiles[i]);
	            m_profileCustomizer.customizeProfile(strPackageName, strProfileFileName, m_outputProcessor, dWorkDirectory);
	        }
        }
        catch(StaticQueryException e) {
        	throw new InstallerException(InstallerException.canNotCustomizeProfile, strPackageName, e);
        }
    }

    /**
     * Re-reads the description and replaces m_arrProfiles with the customized files in work order,
     * which uploadProfilesToServer pairs with m_arrstrWorkPackagesList by index.
     */
    public void loadCustomizedProfiles() throws InstallerException {
		prepareWorkPackagesInfo();

		InputStream  in = null;
		OutputStream out = null;
		m_arrProfiles = new byte[m_arrstrWorkPackagesProfiles.length][];
		
		for(int i = 0; i < m_arrstrWorkPackagesProfiles.length; i++) {
			File fProfile = getProfileFile(m_arrstrWorkPackagesProfiles[i]);
			try {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				out = bos; 
				in = new FileInputStream(fProfile);
				FileUtils.copy(in, out, false);
                out.flush();
				m_arrProfiles[i] = bos.toByteArray();
			}
			catch(IOException e) {
				throw new InstallerException(InstallerException.canNotLoadProfile, m_arrstrWorkPackagesList[i], e);
			}
			finally {
            	FileUtils.closeStreamNoEx(in);
            	FileUtils.closeStreamNoEx(out);
            	in = null;
            	out = null;
			}
		}
    }


    /**
     * Only with m_bControlProfileStorage set does the storer prepare its table; a true result from
     * prepareStorage prints the table-created message.
     */
    public void createProfilesTable() throws InstallerException {
    	createProfileStorer();
    	if(m_bControlProfileStorage) {
    		try {
				if(m_profileStorer.prepareStorage()) {
					String strTableName = "Q.RAA_SQLJ_PROFILES"; //$NON-NLS-1$
					m_outputProcessor.printMessage(INST.getResourceString("IDS_TABLE_CREATED", strTableName));
				}
			} catch (StaticQueryException e) {
				throw new InstallerException(InstallerException.canNotCreateProfilesTable, e);
			}
    	}

    }

    protected void uploadProfilesToServer() throws InstallerException {
		// Customized files are loaded only when no profiles are in memory; otherwise m_arrProfiles
		// must already be in the order of m_arrstrWorkPackagesList, which the loop below indexes.
		if(m_arrProfiles == null) {
			loadCustomizedProfiles();
		}
		
		createProfilesTable();
		createProfileStorer();
    	// Profiles are stored with the collection name as their owner.
    	m_profileStorer.setProfileOwner(m_strCollectionName);
    	
		OutputStream  out = null;
		for(int i = 0; i < m_arrstrWorkPackagesList.length; i++) {
			
            String strPackageName = m_arrstrWorkPackagesList[i];
			
			try {
				// Each profile is stored under the nominal package name from the work list, not
				// its root name; uninstallPackages deletes with the same nominal names.
				out = m_profileStorer.getProfileDestination(strPackageName);
				FileUtils.copy(new ByteArrayInputStream(m_arrProfiles[i]), out, false);
                out.flush();
			}
			catch(StaticQueryException e) {
				throw new InstallerException(InstallerException.canNotSaveProfile, strPackageName, e);
			}
			catch(IOException e) {
				throw new InstallerException(InstallerException.canNotSaveProfile, strPackageName, e);
			}
			finally {
				try {
					// The destination is closed after every package, and a close failure is also
					// reported as canNotSaveProfile.
					m_profileStorer.closeProfileDestination(out);
				} catch (StaticQueryException e) {
					throw new InstallerException(InstallerException.canNotSaveProfile, strPackageName, e);
				}
            	out = null;
			}
		}
		
    }

    /**
     * This method erases files from working directory
     * It prefers to erase information about prepared packages
     * If it is unable to do it, it tries to read information about source profiles from server
     * If it fails - command fails
     */
    public void removeWorkDirectoryData() throws InstallerException {
    	String[] astrProfileNames = null;
    	
 
        File description = getDescriptionFile();
        // With a description file, its profile list decides what to delete and the file itself is
        // removed; every removal here goes through DelayedFileCleaner.delete.
        if(description.exists()){
        	// It looks like we have description file
        	if(m_arrstrWorkPackagesList == null) {
        		// description is not read
        		prepareWorkPackagesInfo();
        	}
        	astrProfileNames = m_arrstrWorkPackagesProfiles;
       		DelayedFileCleaner.delete(description);
        }
        else {
        	// No description is present
        	if(m_arrstrSourcePackagesList == null) {
        		// it is not clear which profiles we have
        		if(m_conn == null) {
        			// No connection to server. It is strange situation.
        			// No description, no connection. 
        			// in such case we better to return.
        			return;
        		}
        		// The server is asked only when a connection object already exists; with neither
        		// description nor connection the method returns without deleting anything.
        		prepareSourcePackagesInfo();
        	}
        	astrProfileNames = m_arrstrSourcePackagesProfiles;
        }
        
        for(int i = 0; i < astrProfileNames.length; i++) {
        	File profile = getProfileFile(astrProfileNames[i]);
        	// Profiles that are not present are skipped, so a partly cleaned directory can be
        	// cleaned again.
        	if(profile.exists()) {
        		DelayedFileCleaner.delete(profile);
        	}
        }
        
        File customizerCommandsFile = getCustomizerCommandsFile();
        
        if(customizerCommandsFile.exists()) {
        	DelayedFileCleaner.delete(customizerCommandsFile);
        }

        File directory = null;
        String strProfilesDirectory = m_strProfileDirectory;
        
        // Walks up the profile directory path removing each empty level and stops at the first
        // non-empty one, since its parents cannot be empty either.
        while(strProfilesDirectory.length() > 0) {
        	directory = new File(m_strWorkDirectory + strProfilesDirectory);
        	File[] files = directory.listFiles();
        	if(files != null && files.length != 0) {
        		// Profiles directory is not empty down here
        		// so, succesor directories also have files.
        		break;
        	}
        	// Directory is empty !!!
        	DelayedFileCleaner.delete(directory);
        	// Searching from length-2 skips the trailing separator, e.g. for "a/b/" with separator
        	// "/" the search finds index 1 and leaves "a/"; the next search finds nothing and the
        	// path becomes "", ending the loop.
        	int iLevelUp = strProfilesDirectory.lastIndexOf(File.separator, strProfilesDirectory.length() - 2);
        	if(iLevelUp >= 0) {
        		strProfilesDirectory = strProfilesDirectory.substring(0, iLevelUp + 1);
        	}
        	else {
        		strProfilesDirectory = ""; //$NON-NLS-1$
        	}
        }

        directory = new File(m_strWorkDirectory);

        if(directory != null) {
	        File[] files = directory.listFiles();
	        // listFiles returns null for a path that is missing or not a directory, which is
	        // treated like an empty directory.
	        if(files == null || files.length == 0) {
	        	// directory is empty - so, no reason to keep it.
	        	DelayedFileCleaner.delete(directory);
	        }        	
        }
     }
    

    /**
     * Grants EXECUTE on every installed package and SELECT on the system tables to the stored user
     * list.
     */
    public void grantRights() throws InstallerException {
    	applyRights(GRANT_EXECUTE_PATTERN, GRANT_SELECT_PATTERN);
    }
    
    /**
     * Replaces the stored user list before granting, so the new list also applies to later calls.
     */
    void grantRights(String user) throws InstallerException {
    	setUserList(user);
        grantRights();
    	
    }
    
    /**
     * Revokes EXECUTE only; no table pattern is passed, so SELECT on the tables stays granted.
     */
    public void revokeRights() throws InstallerException {
    	applyRights(REVOKE_EXECUTE_PATTERN, null);
    }

    void revokeRights(String user) throws InstallerException {
    	setUserList(user);
        revokeRights();
    }
    
    private void applyRights(String strPackageApply, String strTableApply) throws InstallerException {
       
    	String strUserList = getUserList();

    	// A null or blank user list is rejected before any database work.
    	if(strUserList == null) {
    		throw new InstallerException(InstallerException.noUserListSpecified);
    	}
    	strUserList = strUserList.trim();
    	if(strUserList.length() == 0) {
    		throw new InstallerException(InstallerException.noUserListSpecified);
    	}
 		String[] astrPackages = null;
    	
        File description = getDescriptionFile();
        // Like removeWorkDirectoryData, installed names come from the description file when it
        // exists and from the server otherwise.
        if(description.exists()){
        	// It looks like we have description file
        	if(m_arrstrWorkPackagesList == null) {
        		// description is not read
        		prepareWorkPackagesInfo();
        	}
        	astrPackages = m_arrstrWorkPackagesInstallNames;
        }
        else {
        	// No description is present
        	if(m_arrstrSourcePackagesList == null) {
        		// it is not clear which profiles we have
        		prepareSourcePackagesInfo();
        	}
			astrPackages = m_arrstrSourcePackagesInstallNames;
        }
    
	    boolean bSuccess = false;
        java.sql.Statement stmt = null;
        
        try {
            stmt = m_conn.createStatement();

            // A null pattern skips that part, which is how revokeRights leaves out the table step.
            if(strPackageApply != null) {
	            // processing packages
	            String strParam[] = new String[] {
	            		m_strCollectionName,
	            		null,
	            		strUserList
	            };
	            
	            // One install-names entry may hold several names split by spaces or commas, e.g.
	            // "P1, P2" with collection C and users U gives GRANT EXECUTE ON PACKAGE C.P1 TO U
	            // and then C.P2 TO U.
	            for(int indxPackage = 0; indxPackage < astrPackages.length; indxPackage ++) {
					StringTokenizer st = new StringTokenizer(astrPackages[indxPackage], PACKAGES_LIST_DELIMITERS);
					while (st.hasMoreTokens()) {
						strParam[1] = (String)st.nextElement();
		                stmt.executeUpdate(MessageFormatter.format(strPackageApply, strParam));
					}
	            }
            }

            if(strTableApply != null) {
	            // processing tables
	            String strParam[] = new String[] {
	            		null,
	            		strUserList
	            };

	            // strParam[0] is overwritten per table, with the user list fixed in strParam[1].
	            for(int indxTable = 0; indxTable < m_astrQmfSystemTables.length; indxTable ++) {
	            	strParam[0] = m_astrQmfSystemTables[indxTable];
					String strCommand = MessageFormatter.format(strTableApply, strParam);
	                stmt.executeUpdate(strCommand);
	            }

            }
            
            stmt.close();
            
            // One commit covers every statement of this call, so with transactions the grant or
            // revoke applies fully or not at all.
            if(m_bSupportsTransactions) {
                m_conn.commit();
            }
            
            bSuccess = true;

        } catch (SQLException e) {
        	throw new InstallerException(InstallerException.grantRevokeOperationFailed, e);
        } finally {
        	// On failure the statement is closed and, with transactions, every statement already
        	// run in this call is rolled back.
        	if(!bSuccess) {
        		if(stmt != null) {
        			try {
						stmt.close();
					} catch (SQLException ignore) {
					}
        		}
        		if (m_bSupportsTransactions) {
        			try {
						m_conn.rollback();
					} catch (Exception ignore) {
					}
        		}
        	}
        }

    }

    // =================== installer actions ===========================
    public void installPackages() throws InstallerException {
    	// Order is required: the description and profile files written first are what
    	// customizeProfiles and loadCustomizedProfiles read, and the upload needs the customized
    	// bytes in work order.
    	saveProfilesAtWorkDirectory();
    	customizeProfiles();
    	loadCustomizedProfiles();
    	uploadProfilesToServer();
    }
    
    public void uninstallPackages() throws InstallerException {
    	String[] astrRealNames = null;
    	String[] astrNominalNames = null;
    	
    	// Work-directory data is tried first; any InstallerException from reading it is swallowed
    	// and the server list is used instead.
    	try {
    	// Try to detect package data from working directory
    		prepareWorkPackagesInfo();
    		astrNominalNames = m_arrstrWorkPackagesList;
    		astrRealNames = m_arrstrWorkPackagesRootNames;
    	} catch(InstallerException e) {
    		// do nothing
    	}
		if(astrNominalNames == null) {
			// this code branch will be executed during installation as a part of normal logic
			// Also it will be executed if data from working directory currently is invalid.
			// In both cases we prefer to get informatrion from server.
			prepareSourcePackagesInfo();
			astrNominalNames = m_arrstrSourcePackagesList;
    		astrRealNames = m_arrstrSourcePackagesRootNames;
		}
    	
    	// The storer is given the same owner as in uploadProfilesToServer so it finds the profiles
    	// stored there.
    	createProfileStorer();
    	m_profileStorer.setProfileOwner(m_strCollectionName);
		java.sql.Statement stmt = null;
		
		final String[] astrParam = new String[] {
			m_strCollectionName,
			null
		};
		
		boolean success = false;
		try {
			stmt = m_conn.createStatement();
			// Each DROP may run for at most 15 seconds before the driver cancels it.
			stmt.setQueryTimeout(15);
			for(int i = 0; i < astrNominalNames.length; i++) {
				// The DROP uses the root name while the stored profile is deleted by the nominal
				// name, matching how uploadProfilesToServer stored it.
				astrParam[1] = astrRealNames[i];
				String strSQL = 
					MessageFormatter.format(DROP_PACKAGE_PATTERN, astrParam);
				try {
					stmt.executeUpdate(strSQL);
				}
                catch (SQLException err) {
                	// An SQLState from the not-exist list is ignored, so a package that is already
                	// gone still has its stored profile deleted; any other error aborts and rolls
                	// back.
                	if(   SQL_STATES_PACKAGE_DOES_NOT_EXIST.indexOf(err.getSQLState()) >= 0
                	) {
                		// ignore error if package not exists
                	}
                	else {
                		throw err;
                	}
                }

                m_profileStorer.deleteProfileDestination(astrNominalNames[i]);
			}
			stmt.close();
			stmt = null;
			// Drops and profile deletions are committed together only after every package has
			// succeeded.
			if(m_bSupportsTransactions) {
			    m_conn.commit();
			}
			success = true;
		} catch(SQLException e) {
			throw new InstallerException(InstallerException.uninstallationFailed, e);
		}
		finally
		{
			if(!success) {
				if(stmt != null) {
					try {
						stmt.close();
					} catch (SQLException ignore) {
					}
					stmt = null;
				}
				if(m_bSupportsTransactions) {
				    try {
						m_conn.rollback();
					} catch (SQLException ignore) {
					}
				}
			}
		}
    }
    

    // ===========================================================
    /* ========================= parameters ===================== */
    // ===========================================================

    public void loadAppParameters(String[] args) {
        int indxWrongArgument = -1;
        // Precedence: command-line values are loaded first and the script file only adds keys that
        // are still missing, so the command line wins.
        m_hsAppParameters.clear();

        // Load parameters from command line
        indxWrongArgument = fillHashTableFromCommandLine(m_hsAppParameters, args);

        // look up parameters from file if appropriate
        Object objeScriptFile = m_hsAppParameters.get(SCRIPT);
        // SCRIPT names a file of KEY=VALUE lines; an unreadable file is reported and the
        // command-line values are still applied.
        if (objeScriptFile != null) {
            try {
                fillHashTableFromFile(m_hsAppParameters, (String)objeScriptFile);
            } catch (IOException e) {
                m_outputProcessor.printError(INST.getResourceString("IDS_ERROR_READING_SCRIPT_FILE")); //$NON-NLS-1$
            }
        }
        
        
        // look up parameters from .sdf-file if applicable
        String strSDFPath = (String)m_hsAppParameters.get(SDF_PATH);
        if (strSDFPath != null) {
            ServerList serverList = new ServerList();
            strSDFPath = strSDFPath.trim();
            m_strSDFPath = strSDFPath;
            String sdfEncoding = (String)m_hsAppParameters.get(SDF_ENCODING);
            // An SDF_ENCODING name is mapped to a Java encoding; when absent or unmapped the
            // system encoding is used.
            if (sdfEncoding != null) sdfEncoding = NLSManager.getJavaEncodingNameForEncoding(sdfEncoding);
            if (sdfEncoding == null) sdfEncoding = NLSManager.getSystemEncodingName();

			FileInputStream fis = null;

            try {
                fis = new FileInputStream(m_strSDFPath);
                serverList.load(new BufferedReader(new InputStreamReader(fis, sdfEncoding))); 
            } 
            catch (FileNotFoundException ffe) {
            	m_outputProcessor.printError(INST.getResourceString("IDS_ERROR_SDF_FILE_NOT_FOUND", strSDFPath)); //$NON-NLS-1$
            }
			catch (IOException e) {
            	m_outputProcessor.printError(INST.getResourceString("IDS_ERROR_READING_SDF_FILE", strSDFPath));
			}
			finally
			{
				if(fis != null) {
					try {
						fis.close();
					} catch (IOException ignore) {
					}
					fis = null;
				}
			}	
            
            // The list is rebuilt and installed even when reading failed, so SDF mode is switched
            // on whenever SDF_PATH is given.
            serverList.rebuildKnownServersList();      // recreate URLs

            setServerList(serverList);
        }

        Object objWorkDirectory = m_hsAppParameters.get(WORK_DIRECTORY);
        if (objWorkDirectory != null) {
            setWorkDirectory((String)objWorkDirectory);
        }
        Object objProfilesDirectory = m_hsAppParameters.get(PROFILES_DIRECTORY);
        if (objProfilesDirectory != null) {
            setProfileDirectory((String)objProfilesDirectory);
        }
        Object objCustomizerPattern = m_hsAppParameters.get(CUSTOMIZER_CALL_PATTERN);
        if (objCustomizerPattern != null) {
            setCustomizerCallPattern((String)objCustomizerPattern);
        }

        Object objJavaPath = m_hsAppParameters.get(JAVA_PATH);
        if (objJavaPath != null) {
            setJavapath((String)objJavaPath);
        }


        Object objDbName = m_hsAppParameters.get(DBNAME);
        if (objDbName != null) {
            // DBNAME may be a plain database name or a JDBC URL; setServerName decides which field
            // it sets.
            setServerName((String)objDbName);
        }
        Object objUser = m_hsAppParameters.get(DBUSER);
        if (objUser != null) {
            setUser((String)objUser);
        }
        Object objPwd = m_hsAppParameters.get(DBPWD);
        if (objPwd != null) {
            setPassword((String)objPwd);
        }
        Object objDbDrv = m_hsAppParameters.get(DRIVERNAME);
        if (objDbDrv != null) {
            setDBDriver((String)objDbDrv);
        }

        Object objCollectionId = m_hsAppParameters.get(COLLECTION_ID);
        if (objCollectionId != null) {
            setCollectionName((String)objCollectionId);
        }

        Object objUsers = m_hsAppParameters.get(USERS_LIST);
        if (objUsers != null) {
            setUserList((String)objUsers);
        }

        Object objKeepProfiles = m_hsAppParameters.get(KEEP_PROFILES);
        if (objKeepProfiles != null) {
            setKeepProfiles(decodeBooleanParameter((String)objKeepProfiles));
        }

        Object objValidate = m_hsAppParameters.get(VALIDATE);
        if (objValidate != null) {
        	setValidateSourceQueries(decodeBooleanParameter((String)objValidate));
        }

        // Detect any unrecognized parameters
        if (indxWrongArgument != -1) {
            // Only the first argument without '=' is reported, after all valid arguments have been
            // applied.
            m_outputProcessor.printError(INST.getResourceString("IDS_WRONG_PARAMETER", args[indxWrongArgument]));
        }

    }


    /**
     * Case-insensitive: "y", "Yes" and "TRUE" give true; anything else, including null, gives
     * false.
     */
    protected boolean decodeBooleanParameter(String str) {
        if (str == null)
            return false;
        str = str.toUpperCase();
        return((str.equals("Y") || str.equals("YES") || str.equals("TRUE")));
    }


    /**
     * Any call switches openConnection to the SDF branch, and nothing in this class switches it
     * back.
     */
    public void setServerList(ServerList serverList) {
        m_serverList = serverList;
        m_bSDFMode = true;
    }

    /**
     * Loads command line parameters into hash table
     * @param ht - hash table where paraneters will be loaded
     * @param args - array of parameters
     * @return number of parameter containing syntactically invalid data. 
     * 			If all parameters are ok -1 will be returned.
     *			If at least one parameter is invalid, number of the first invalid parameter
     * 			will be returned.
     */
    static public int fillHashTableFromCommandLine(Hashtable ht, String[] args) {

        int indxWrongParameter = -1;
        String strParam;
        String strValue;

        // Iterates from last to first so that for a repeated key the earliest argument is stored
        // last and wins, e.g. DBUSER=a dbuser=b keeps a, and the reported index ends as the lowest
        // bad one.
        for (int i=args.length-1; i>=0; i--) {
            strParam = getParamFromString(args[i]);
            strValue = getValueFromString(args[i]);
            if (   ((strParam == null) || (strValue == null)) ) {
            	indxWrongParameter = i;
            }
            else {
            	// A KEY= argument with nothing after '=' is valid but stores nothing, which leaves
            	// the key free for a script value.
            	if(!("".equals(strValue))) { //$NON-NLS-1$
            		ht.put(strParam.toUpperCase().trim(), strValue.trim());
            	}
            }
        }

        return indxWrongParameter;
    }

    private static String getParamFromString(String str) {
        // Splits at the first '=', so "DBNAME=jdbc:x?a=b" gives key DBNAME and value "jdbc:x?a=b".
        int i = str.indexOf('=');
        if (i == -1)
            return null;
        return str.substring(0, i);
    }

    private static String getValueFromString(String str) {
        int i = str.indexOf('=');
        if (i == -1)
            return null;
        return (str.substring(i+1));
    }


    public void fillHashTableFromFile(Map map, String strScriptFileName) throws IOException {
        String strLine;
        String strParam;
        String strValue;

        BufferedReader br = new BufferedReader(new FileReader(strScriptFileName));
        while ( (strLine = br.readLine()) != null) {
            String strTrimmedLine = strLine.trim();
            // Blank lines and lines starting with ; or # are treated as comments.
            if (   !strTrimmedLine.equals("")
                && !strTrimmedLine.startsWith(SEMICOLON_STR)
                && !strTrimmedLine.startsWith(SHARP_STR)
                )
            {
            	strParam = getParamFromString(strLine);
            	strValue = getValueFromString(strLine);
                // A line without '=' or with an empty key is reported and skipped.
                if (   ((strParam == null) || (strValue == null))
                    || strParam.equals("") ) //$NON-NLS-1$
                {
                	m_outputProcessor.printError(INST.getResourceString("IDS_WRONG_PARAMETER", strParam));
                } else {
                    strParam = strParam.toUpperCase().trim();
                    // Existing keys are never overwritten, so values from the command line win;
                    // empty values are skipped as on the command line.
                    if ( map.get(strParam) == null 
                    	 && !("".equals(strValue)) //$NON-NLS-1$
                       )
                    {
                        map.put(strParam, strValue.trim());
                    }
                }
            }
        }
    }

    public String getApplicationParam(String strParam) {
    	return getApplicationParam(strParam, null);
    }

    public String getApplicationParam(String strParam, String strDefaultValue) {
        // Exact lookup, so strParam must be given upper-case, as the parsers store it.
        Object objRet = m_hsAppParameters.get(strParam);
        if (objRet != null)
            return(String)objRet;
        return strDefaultValue;
    }

    public boolean isSDFMode() {
        return m_bSDFMode;  
    }
    

    public String getSDFFilePath() {
        return m_strSDFPath;  
    }

    public int getServersCount() {
        return(m_serverList.getServersCount());
    }

    public String getServerName(int i) {
        // The index must be within 0 to getServersCount() - 1 of the loaded server list.
        return(m_serverList.getServerAt(i).getName());
    }

    public String getDBDriver() {
        return m_strDBDriver;
    }

    synchronized public void setDBDriver(String strDBDriver) {
        m_strDBDriver = strDBDriver;
    }

    public String getJdbcUrl() {
        return m_strJdbcUrl;
    }

    synchronized public void setJdbcUrl(String strURL) {
        m_strJdbcUrl = strURL;
    }


    public String getServerName() {
        return m_strServerName;
    }

    
    /**
     * @param strServerName receives database name or URL
     */
    synchronized public void setServerName(String strServerName) {
    	// A JDBC URL goes into m_strJdbcUrl and leaves the server name unchanged; a plain name
    	// clears the URL so openConnection detects one from the name.
    	if(DB2ServerInfo.isDB2URL(strServerName)) {
    		setJdbcUrl(strServerName);
    	}
    	else {
	        // reset url data
	    	setJdbcUrl(null);
	        // copy server name
	    	m_strServerName = strServerName;
    	}
    }

    /**
     * Null becomes empty and a non-empty path gets a trailing separator, e.g. "work" becomes
     * "work/" where the separator is "/", so file names can be appended directly.
     */
    synchronized public void setWorkDirectory(String strWorkDirectory) {
		if(strWorkDirectory == null) {
			strWorkDirectory = ""; //$NON-NLS-1$
		}
		
		if(strWorkDirectory.length() > 0) {
			strWorkDirectory = StringUtils.assureTrailingSeparator(strWorkDirectory, File.separator);
		}
		
		m_strWorkDirectory = strWorkDirectory;
    }

    /**
     * Same rule as the work directory; the profile directory is relative to it.
     */
    synchronized public void setProfileDirectory(String strProfileDirectory) {
		if(strProfileDirectory == null) {
			strProfileDirectory = ""; //$NON-NLS-1$
		}
		
		if(strProfileDirectory.length() > 0) {
			strProfileDirectory = StringUtils.assureTrailingSeparator(strProfileDirectory, File.separator);
		}
		
		m_strProfileDirectory = strProfileDirectory;
    }

    synchronized public void setCustomizerCallPattern(String strCustomizerCallPattern) {
        m_strCustomizerCallPattern = strCustomizerCallPattern;
        if (m_strCustomizerCallPattern == null) m_strCustomizerCallPattern = "";//$NON-NLS-1$
    }

    /**
     * Applied to the customizer in both saveProfilesAtWorkDirectory and customizeProfiles, so a
     * change takes effect at the next of those calls.
     */
    public void setCustomizerClasspath(String strCustomizerClasspath) {
    	m_strCustomizerClasspath = strCustomizerClasspath;
    }
    


    public String getUser() {
        return m_strUser;
    }

    synchronized public void setUser(String strUser) {
        m_strUser = strUser;
    }

    public String getPassword() {
        return m_strPassword;
    }

    synchronized public void setPassword(String strPassword) {
        m_strPassword = strPassword;
    }

    public String getCollectionName() {
        return m_strCollectionName;
    }

    synchronized public void setCollectionName(String strCollectionName) {
        m_strCollectionName = strCollectionName;
    }

    public boolean getKeepProfiles() {
        return m_bKeepProfiles;
    }

    synchronized public void setKeepProfiles(boolean bKeepProfiles) {
        m_bKeepProfiles = bKeepProfiles;
    }


    public boolean getControlProfileStorage() {
        return m_bControlProfileStorage;
    }

    synchronized public void setControlProfileStorage(boolean bControlProfileStorage) {
        m_bControlProfileStorage = bControlProfileStorage;
    }

    public boolean getValidateSourceQueries() {
        return m_bValidateSourceQueries;
    }

    synchronized public void setValidateSourceQueries(boolean bValidateSouceQueries) {
        m_bValidateSourceQueries = bValidateSouceQueries;
    }

    public String getUserList() {
        return m_strUserList;
    }

    synchronized public void setUserList(String strUserList) {
        m_strUserList = strUserList;
    }
   
    public static String getCopyrightMessage() {
    	return ""; //$NON-NLS-1$
    }
    
    /**
     * Work data wins once a description has been read; otherwise the source count, which is 0
     * before prepareSourcePackagesInfo.
     */
    public int getPackageCount() {
        if (m_arrstrWorkPackagesList != null) return m_iWorkPackagesAmount;
        return m_iSourcePackagesAmount;
    }

    /**
     * @param indx number of package
     * @return String containing name of package
     */
    public String getPackageName(int indx) {
        // Uses the same preference as getPackageCount, so indexes line up with the count it
        // reports.
        if (m_arrstrWorkPackagesList != null) {
			return m_arrstrWorkPackagesList[indx];
		} else {
			return m_arrstrSourcePackagesList[indx];
		}
    }

    private String buildComplexPackageName(String strRootName, String strInstallName) {
    	if(strRootName.equals(strInstallName)) {
    		return strRootName;
    	}
    	return MessageFormatter.format(COMPLEX_PACKAGE_NAME_PATTERN, strRootName, strInstallName); 
    }
    
    
    public void setOutputProcessor(ConsoleOutputProcessor outputProcessor) {
        m_outputProcessor = outputProcessor;
    }

    public ConsoleOutputProcessor getOutputProcessor() {
        return m_outputProcessor;
    }


	/**
	 * Creates license dispatcher.
	 * 
	 * @param component component name
	 * @return the license dispatcher
	 */	
	public LicenseDispatcher initLicense(String component) {
		LicenseDispatcher license = new LicenseDispatcher(component);
		// LICENSE_PATH, when given, replaces the dispatcher's license directory.
		Object directory = m_hsAppParameters.get(LICENSE_PATH);
		if (directory != null) {
			license.setLicenseDirectory( (String) directory);
		}
		return license;
	}

	/**
	 * @return Returns the javapath.
	 */
	public String getJavapath() {
		return m_strJavapath;
	}
	/**
	 * @param javapath The javapath to set.
	 */
	public void setJavapath(String javapath) {
		// Reaches the customizer only when it is created, so a later change has no effect until
		// openConnection opens a new connection and the customizer is rebuilt.
		this.m_strJavapath = javapath;
	}

}
