/*
 * Describes a DB2 server reached through a JDBC connection. It classifies the server from the
 * product name and URL, parses the server and driver versions, and then uses type and version to
 * set the SQL feature flags, LOB access mode and name-length limits inherited from QMFServerInfo.
 * Each constructor runs the superclass constructor and then initDB2Data, which fills every field
 * that the version and capability getters read. Static helpers fill in driver class names and URLs
 * for connection parameters and choose customizer command templates. Instance methods read and set
 * CURRENT SQLID and CURRENT RULES through SQL, and map DB2 column type names to DataTypes and type
 * specs.
 */
package com.ibm.qmf.dbio;

import com.ibm.qmf.sq.StaticQueryManager;
import com.ibm.qmf.util.HostTypes;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.NumericUtils;
import com.ibm.qmf.util.StringUtils;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

public class DB2ServerInfo extends QMFServerInfo
{
	private static final String COPYRIGHT_NOTICE = 
		"Licensed Materials - Property of Exemplar\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Exemplar Corp. 1999, 2004  " +
		"All Rights Reserved.\n" +
		"(c) Copyright Placeholder Systems, Inc. 1999 - 2004  " +
		"All Rights Reserved. \n" +
		"US Government Users Restricted Rights - " +
		"Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule " +
		"Contract with Exemplar Corp.";
		

	/**
	 * Keyword set shared by every instance. It is declared before the static block, so it already
	 * exists when that block fills it.
	 */
	private static Properties m_prpSQLKeyWords = new Properties();
	static 
	{
		// Properties is a Hashtable, so initSqlKeywordsHash can fill it directly: the generic
		// keywords go in first, then the DB2 names.
		DB2ServerInfo.initSqlKeywordsHash(m_prpSQLKeyWords);
	}
	
	//the client / server software constants
	
	private static final String CUSTOMIZER_OS390 = 
		"{javapath}java " +
		" -classpath {classpath}" +
		" -Djava.security.policy={policy}" +
		" COM.ibm.db2os390.sqlj.custom.DB2SQLJInstaller" +
		" -validate=CUSTOMIZE" +
		" -pgmname={package}" +
		" {profile}";
	
	/**
	 * Each customizer template holds placeholders in braces, such as {classpath}, {user} and
	 * {profile}, and getCustomizerCallPattern picks one by client major version and host type.
	 * This z/OS variant for clients 8 and later also passes -path {workdir}.
	 */
	private static final String CUSTOMIZER_OS390_V8 =
		"{javapath}java " +
    	" -classpath {classpath}" +
    	" -Djava.security.policy={policy}" +
    	" com.ibm.db2.jcc.sqlj.Customizer" + 
    	" -user {user}" +
    	" -password {password}" +
    	" -url {url}" + 
    	" -collection {collection}" + 
    	" -rootpkgname {package}" +
    	" -path {workdir}" +
    	" {profile}";    
	
	private static final String CUSTOMIZER_iSeries =
    	"{javapath}java " +
    	" -classpath {classpath}" +
    	" -Djava.security.policy={policy}" +
    	" com.ibm.db2.sqlj.DB2SQLJInstaller" + 
    	" -user={user}" +
    	" -password={password}" +
    	" -url={url}" + 
    	" -package={collection}/{package}" +
    	" {profile}";
	
	private static final String CUSTOMIZER_UNIX = 
		"{javapath}java " +
		" -classpath {classpath}" +
		" -Djava.security.policy={policy}" +
		" COM.ibm.db2.sqlj.DB2SQLJInstaller" + 
		" -user={user}" +
		" -password={password}" +
		" -url={url}" + 
		" -prepoptions='COLLECTION {collection} PACKAGE USING {package}'" +
		" {profile}";
	
	/**
	 * The Windows templates start javaw instead of java; otherwise this one matches the Unix
	 * template.
	 */
	private static final String CUSTOMIZER_WINNT = 
		"{javapath}javaw" +
		" -classpath {classpath}" +
		" -Djava.security.policy={policy}" +
		" COM.ibm.db2.sqlj.DB2SQLJInstaller" + 
		" -user={user}" +
		" -password={password}" +
		" -url={url}" + 
		" -prepoptions='COLLECTION {collection} PACKAGE USING {package}'" +
		" {profile}";

	private static final String CUSTOMIZER_DB2V8 =
		"{javapath}java " +
    	" -classpath {classpath}" +
    	" -Djava.security.policy={policy}" +
    	" com.ibm.db2.jcc.sqlj.Customizer" + 
    	" -user {user}" +
    	" -password {password}" +
    	" -url {url}" + 
    	" -collection {collection}" + 
    	" -rootpkgname {package}" +
    	" {profile}";    
	
	private static final String CUSTOMIZER_DB2V8_WINNT =
    	"{javapath}javaw" +
    	" -classpath {classpath}" +
    	" -Djava.security.policy={policy}" +
    	" com.ibm.db2.jcc.sqlj.Customizer" + 
    	" -user {user}" +
    	" -password {password}" +
    	" -url {url}" + 
    	" -collection {collection}" + 
    	" -rootpkgname {package}" +
    	" {profile}";    
	
	/**
	 * Type 2 driver class names for each host family. getType2DriverName chooses among them, and
	 * getDriverType compares a configured name against the one chosen for the host.
	 */
	private static final String DRIVER_NAME_T2_OS390 = "ibm.sql.DB2Driver";
	private static final String DRIVER_NAME_T2_iSeries = "com.ibm.db2.jdbc.app.DB2Driver";
	private static final String DRIVER_NAME_T2_UDB = "COM.ibm.db2.jdbc.app.DB2Driver";
	private static final String DRIVER_NAME_T4_UDB = "com.ibm.db2.jcc.DB2Driver";
	
	private static final String JDBC_URL_PATTERN_T2_OS390 = "jdbc:db2os390sqlj:{0}";
	private static final String JDBC_URL_PATTERN_T2_UDB = "jdbc:db2:{0}";
	private static final String JDBC_URL_PATTERN_T4 = "jdbc:db2://{0}:{1}/{2}";
	
	private static final String JDBC_TYPE4_URL_DETECT_PREFIX = "JDBC:DB2://";
	private static final String JDBC_DB2_URL_DETECT_PREFIX = "JDBC:DB2:";
	
	/**
	 * Pattern for graphic string literals: the enquoted string is placed after a G.
	 */
	private static final String GRAPHIC_PATTERN = "G{0}";


	
	/**
	 * Server type codes kept in m_eType. getServerType yields only eNotDB2, eDB2_OS390, eDB2_VM,
	 * eDB2_iSeries or eDB2_UDB, while the capability switches also list the other codes.
	 */
	public static final int eNotDB2 = -1;
	public static final int eDB2_OS390 = 0;
	public static final int eDB2_VM = 1;
	public static final int eDB2_VSE = 2;
	public static final int eDB2_iSeries = 3;
	public static final int eDB2_ParallelEdition = 4;
	public static final int eDB2_DataJoiner = 5;
	public static final int eDB2_6000 = 6;
	public static final int eDB2_2 = 7;
	public static final int eDB2_NT = 8;
	public static final int eDB2_HPUX = 9;
	public static final int eDB2_SNI = 10;
	public static final int eDB2_SUN = 11;
	public static final int eDB2_LINUX = 12;
	public static final int eDB2_ODBC = 13;
	public static final int eDB2_UDB = 14;  // DB2 for everything else (Linux Unix Windows)
	
	//these members are not final, because they are 
	//not available until after the contructor finished
	private String m_strProductID;
	/**
	 * Product version parts parsed in initDB2Data; a part is 0 when the version string gives
	 * nothing readable for it.
	 */
	private int m_iProductMajorVersion;
	private int m_iProductMinorVersion;
	private int m_iProductMinorSubVersion;

	/**
	 * Zero-padded strings built from the parsed parts: 8, 1 and 5 give "08", "0801" and "08015".
	 * The last one is compared as a string against "08013" to choose the table name limits, which
	 * relies on these fixed widths.
	 */
	private String m_strProductMajVersion;
	private String m_strProductMajMinVersion;
	private String m_strProductMajMinSubVersion;
	/**
	 * Driver (client) version. It is fixed at 8.0 for the universal driver and otherwise read from
	 * the driver metadata; on z/OS, digits of the driver version string override it.
	 */
	private int m_iClientMajorVersion;
	private int m_iClientMinorVersion;
	/**
	 * Type code from getServerType, set once by initDB2Data; most capability decisions switch on
	 * it.
	 */
	private int m_eType;
	private boolean m_bOlapSupported;
	/**
	 * True when the driver name matches the universal driver; initDB2Data resets it to false
	 * first.
	 */
	private boolean m_bUniversalDriverInUse = false;  
	/**
	 * Set by initDB2Data and true only for iSeries; it is read by supportsCollectionOperations.
	 */
	private boolean m_bCollectionsOperationsSupported;
	/**
	 * Construcs the class 
	 * @exception SQLException thrown in the case of database failure
	 */
	public DB2ServerInfo(Connection dbConn) throws SQLException 
	{
		// Uses the system encoding name and mode 0. initDB2Data has to run after super because it
		// calls inherited setters on the constructed base.
		super(dbConn, NLSManager.getSystemEncodingName(), 0);
		initDB2Data(dbConn, NLSManager.getSystemEncodingName());
	}

	/**
	 * Construcs the class 
	 * @exception SQLException thrown in the case of database failure
	 */
	public DB2ServerInfo(Connection dbConn, String strJavaEncoding, int fnMode) throws SQLException 
	{
		super(dbConn, strJavaEncoding, fnMode);
		initDB2Data(dbConn, strJavaEncoding);
	}

	public DB2ServerInfo(Connection dbConn,
		StaticQueryManager queryMan,
		String strJavaEncoding, int fnMode) throws SQLException	
	{
		// The QMF variant passes the StaticQueryManager to the base, then fills the DB2 data the
		// same way as the other constructors.
		super(dbConn, queryMan, strJavaEncoding, fnMode);
		initDB2Data(dbConn, strJavaEncoding);
	}
	
	/**
	 * Tells whether this class can describe the server behind the connection
	 * @param	conn the connection to analyze
	 * @return	the level of support (3 for any DB2 server, 0 otherwise)
	 */
	protected static int canDescribeServer(Connection conn, String strJavaEncoding) 
		throws SQLException
	{
		// Any recognized DB2 type gives support level 3; eNotDB2 gives 0.
		if (getServerType(conn, strJavaEncoding) != eNotDB2) 
			return 3;
		else
			return 0;
	}

	/**
	 * Creates the server info for the connection
	 * @param	conn open Connection
	 * @return	DB2ServerInfo describing the server
	 */
	protected static DB2ServerInfo getDB2Instance(Connection conn, 
		String strJavaEncoding, int fnMode) throws SQLException
	{
		// The switch has only a default branch, so every type yields a plain DB2ServerInfo. The
		// server type is still computed here, and the constructor computes it again.
		switch(getServerType(conn, strJavaEncoding))
		{
			default:
				return new DB2ServerInfo(conn, strJavaEncoding, fnMode);
		}
	}
	
	protected static DB2ServerInfo getDB2QMFInstance(Connection conn,
		StaticQueryManager queryMan,
		String strJavaEncoding, int fnMode) throws SQLException
	{
		// Same as getDB2Instance, except that the StaticQueryManager is handed to the constructor.
		switch(getServerType(conn, strJavaEncoding))
		{
			default:
				return new DB2ServerInfo(conn, queryMan,
					strJavaEncoding, fnMode);
		}
	}
	
	protected Properties getBaseSQLKeyWords()
	{
		// Returns the shared static keyword set itself, not a copy, so a change made through it
		// affects every instance.
		return m_prpSQLKeyWords;
	}

	protected static void initSqlKeywordsHash(Hashtable ht) 
	{
		// Starts from the generic keyword set and then adds DB2 function and data type names to
		// the same table.
		GenericServerInfo.initSqlKeywordsHash(ht); 

		GenericServerInfo.addSqlKeyword("COS", ht);
		GenericServerInfo.addSqlKeyword("BLOB", ht);
		GenericServerInfo.addSqlKeyword("CLOB", ht);
		GenericServerInfo.addSqlKeyword("CHAR", ht);
		GenericServerInfo.addSqlKeyword("DATE", ht);
		GenericServerInfo.addSqlKeyword("DECIMAL", ht);
		GenericServerInfo.addSqlKeyword("DOUBLE", ht);
		GenericServerInfo.addSqlKeyword("INTEGER", ht);
		GenericServerInfo.addSqlKeyword("SMALLINT", ht);
		GenericServerInfo.addSqlKeyword("TIME", ht);
		GenericServerInfo.addSqlKeyword("TIMESTAMP", ht);
		GenericServerInfo.addSqlKeyword("VARCHAR", ht);
		
		GenericServerInfo.addSqlKeyword("CHAR", ht);
		GenericServerInfo.addSqlKeyword("VARCHAR", ht);
		GenericServerInfo.addSqlKeyword("FLOAT", ht);
		GenericServerInfo.addSqlKeyword("BIGINT", ht);
		GenericServerInfo.addSqlKeyword("GRAPHIC", ht);
		GenericServerInfo.addSqlKeyword("VARGRAPHIC", ht);
		GenericServerInfo.addSqlKeyword("LONG_VARGRAPHIC", ht);
		GenericServerInfo.addSqlKeyword("LONG_VARCHAR", ht);
		
	}
	/**
	 * Determines the DB2 server type from the product name and the URL
	 * @param	conn Connection to analyze
	 */
	protected static int getServerType(Connection conn, 
		String strJavaEncoding) throws SQLException 
	{
		// The classification uses two inputs: the upper-cased product name, and whether the URL
		// sub-protocol or the product name contains DB2.
		DatabaseMetaData dbmd = conn.getMetaData();
		String strProdName = dbmd.getDatabaseProductName();
		
		// A null product name is treated as empty, so the string tests below do not fail.
		if (strProdName == null)
			strProdName = "";

		strProdName = strProdName.toUpperCase();
		
        int serverType = eNotDB2;
        boolean bIsDB2OverJDBC_typeII = false;
        
        String strURL = dbmd.getURL();
        // The URL is split on colons. The first token, the scheme, is skipped and the second is
        // the sub-protocol: jdbc:db2os390sqlj:LOC gives DB2OS390SQLJ, which starts with DB2.
        StringTokenizer st = new StringTokenizer(strURL, ":");
        
        if (st.hasMoreTokens())
        {
        	st.nextToken();     	
        }
        if (st.hasMoreTokens())
        {
        	String sub_protocol = st.nextToken();
        	if ( sub_protocol != null )
            {
                sub_protocol = sub_protocol.toUpperCase();
                bIsDB2OverJDBC_typeII = bIsDB2OverJDBC_typeII ||
                    sub_protocol.startsWith("DB2");
            }
            
        }
        // bIsDB2 is true when the sub-protocol starts with DB2 or the product name contains DB2;
        // it guards the looser name tests below.
        boolean bIsDB2 = bIsDB2OverJDBC_typeII ||
            strProdName.indexOf("DB2") >= 0;

		// The order of the tests matters. Exact names come first, then prefix and substring tests
		// that also need bIsDB2, and anything else with DB2 evidence falls to eDB2_UDB. DB2/NT
		// passes none of the earlier tests and becomes eDB2_UDB, while a name starting with DSN
		// counts as z/OS only when bIsDB2 is true.
		if (strProdName.equals("DB2") || 
			(strProdName.startsWith("DSN") && bIsDB2)) 
		{
			serverType = eDB2_OS390;
		} 
		else 
		if (strProdName.equals("DB2/VM"))
		{
			serverType = eDB2_VM;
		} 
		else 
		if (strProdName.equals("DB2/400") || strProdName.equals("AS") ||
			(strProdName.indexOf("AS/400") >= 0 && bIsDB2)
		)
		{
			serverType = eDB2_iSeries;
		} 
		else
        {
			if ( bIsDB2 )
			{
                serverType = eDB2_UDB;
			}
        }

		// eNotDB2 is returned when neither the product name nor the URL sub-protocol shows DB2.
		return serverType;
	}
	
	private void initDB2Data(Connection dbc, String strJavaEncoding) throws SQLException 
	{
		// Runs at the end of every constructor. Type and version are parsed first because the
		// capability switches below read them through getProductMajorVersion and
		// isVersionSupported.
		DatabaseMetaData dbmd = dbc.getMetaData();
		String strProdVersion = dbmd.getDatabaseProductVersion();
	
		m_eType = getServerType(dbc, strJavaEncoding);
		String strIDPrefix  = getProductIDPrefix(m_eType);

		// A null version string is treated as empty, which leaves the version parts at 0.
		if (strProdVersion == null)
			strProdVersion = "";

		// The parts are reset so that a parse step which reads nothing leaves 0.
		m_iProductMajorVersion = 0;
		m_iProductMinorVersion = 0;
		m_iProductMinorSubVersion = 0;

        m_bUniversalDriverInUse = false;

		String strDriverName = dbmd.getDriverName();
		if (strDriverName == null)
			strDriverName = "";

		// The universal driver is recognized by its exact driver name, and its version string is
		// read by fixed positions instead of by tokens.
		if (strDriverName.equals("IBM DB2 JDBC Universal Driver Architecture"))
		{
			// the universal driver reports the product version
			// in fixed position notation VRM
			String strWorkedVersion = StringUtils.alignStringToLeft(
				strProdVersion, ' ', 8);
			m_iProductMajorVersion = NumericUtils.stringToInt(
				strWorkedVersion.substring(3, 5), m_iProductMajorVersion);
			m_iProductMinorVersion = NumericUtils.stringToInt(
				strWorkedVersion.substring(5, 7), 0);
			m_iProductMinorSubVersion = NumericUtils.stringToInt(
				strWorkedVersion.substring(7, 8), 0);
			
			// The client version is set to 8.0 rather than read from the driver, and this also
			// selects JDBC 2.0 LOB access further down.
			m_iClientMajorVersion = 8;
			m_iClientMinorVersion = 0;
			
			m_bUniversalDriverInUse = true;
		}
		else
		{
			// Other drivers are first split on dots and spaces, so 07.01.0000 gives 7, 1 and 0.
			StringTokenizer stVrmParser = new StringTokenizer(strProdVersion, ". ");
			if (stVrmParser.hasMoreTokens())
				m_iProductMajorVersion = NumericUtils.stringToInt(stVrmParser.nextToken(), 0);
			if (stVrmParser.hasMoreTokens())
				m_iProductMinorVersion = NumericUtils.stringToInt(stVrmParser.nextToken(), 0);
			if (stVrmParser.hasMoreTokens())
				m_iProductMinorSubVersion = NumericUtils.stringToInt(stVrmParser.nextToken(), 0);
		
			// A major of 0 means the dotted form gave nothing. The string is then split on the
			// characters V, R, M and space, each a separate delimiter for StringTokenizer, so
			// V5R4M0 gives 5, 4 and 0.
			if (m_iProductMajorVersion == 0)
			{
				stVrmParser = new StringTokenizer(strProdVersion, "VRM ");
				if (stVrmParser.hasMoreTokens())
					m_iProductMajorVersion = NumericUtils.stringToInt(stVrmParser.nextToken(), 0);
				if (stVrmParser.hasMoreTokens())
					m_iProductMinorVersion = NumericUtils.stringToInt(stVrmParser.nextToken(), 0);
				if (stVrmParser.hasMoreTokens())
					m_iProductMinorSubVersion = NumericUtils.stringToInt(stVrmParser.nextToken(), 0);
			}
		
            // client version as reported by the driver
			m_iClientMajorVersion = dbmd.getDriverMajorVersion();
			m_iClientMinorVersion = dbmd.getDriverMinorVersion();
			
			// On z/OS the driver version string overrides the metadata numbers, which stay as
			// fallback: characters 3-4 give the major and the rest the minor. The string must have
			// at least five characters for these substring calls.
			if ( m_eType == eDB2_OS390 )
            {
				String strDVer = dbmd.getDriverVersion();
				String strCurMajor = strDVer.substring(3,5);
				String strCurMinor = strDVer.substring(5);
				
				m_iClientMajorVersion = NumericUtils.stringToInt(strCurMajor, m_iClientMajorVersion);
				m_iClientMinorVersion = NumericUtils.stringToInt(strCurMinor, m_iClientMinorVersion);
            }
		}

		// Builds the padded version strings and the product ID: prefix DSN with 8, 1 and 5 gives
		// DSN08015.
		m_strProductMajVersion = StringUtils.alignStringToRight(
			""+m_iProductMajorVersion, '0', 2);
		m_strProductMajMinVersion = m_strProductMajVersion +
			StringUtils.alignStringToRight(
				""+m_iProductMinorVersion, '0', 2);
		m_strProductMajMinSubVersion = m_strProductMajMinVersion +
			StringUtils.alignStringToRight(
				""+m_iProductMinorSubVersion, '0', 1);
		
		m_strProductID = strIDPrefix + m_strProductMajMinSubVersion;

		// This must follow the version parsing, because the OLAP flag depends on the major
		// version.
		setOlapSupportedHeuristic();

 		{
            // JDBC 2.0 LOB access is chosen for a client of version 8 or later, or for UDB when
            // the driver name mentions JDBC 2.0. Otherwise JDBC 1 access is set for both reading
            // and writing, which registerOutParameter checks.
            boolean bSupportsJDBC2LOB = false;
            if ( m_iClientMajorVersion >= 8 )
            {
                // driver version 8 and later: use JDBC 2.0 LOB access
                bSupportsJDBC2LOB = true;
            }
            if ( m_eType == eDB2_UDB &&
                 strDriverName.toUpperCase().indexOf("JDBC 2.0") >= 0 )
            {
                bSupportsJDBC2LOB = true;
            }
            if ( bSupportsJDBC2LOB )
            {
                setLOBAccess(
                    LOBHelper.JDBC2Lob, LOBHelper.JDBC2Lob, false);
            }
            else
            {
                setLOBAccess(LOBHelper.JDBC1, LOBHelper.JDBC1, false);
            }
		}

        // ROWID support is set only for z/OS version 6 or later. The other listed types get false,
        // and unlisted codes keep the inherited setting.
        switch (m_eType)
        {
            case eDB2_iSeries:
            case eDB2_ParallelEdition:
            case eDB2_DataJoiner:
            case eDB2_VSE:
            case eDB2_VM:
            case eDB2_UDB:
            case eNotDB2:
                setSupportsROWID(false);
                break;

            case eDB2_OS390:
                if ( getProductMajorVersion() >= 6 )
                {
                    setSupportsROWID(true);
                }
                else
                {
                    setSupportsROWID(false);
                }
                break;

            default:
                break;
        }
 
		// CURRENT RULES is available only on z/OS version 4 or later.
		switch(m_eType)
		{
		case eDB2_iSeries:
		case eDB2_ParallelEdition:
		case eDB2_DataJoiner:
		case eDB2_VSE:
		case eDB2_VM:
		case eDB2_UDB:
		case eNotDB2:
			setSupportsCURRENT_RULES(false);
			break;
		case eDB2_OS390:
			if (getProductMajorVersion() >= 4)
			{
				setSupportsCURRENT_RULES(true);
			}else
				setSupportsCURRENT_RULES(false);
			break;
		default:
		{
		}
		}
		
		// The CURRENT SQLID flag is set only for z/OS, but setConnectionProperties also issues SET
		// CURRENT SQLID for the NT, LINUX and UDB codes whatever this flag says.
		switch(m_eType)
		{
			case eDB2_iSeries:
			case eDB2_ParallelEdition:
			case eDB2_DataJoiner:
			case eDB2_VSE:
			case eDB2_VM:
			case eDB2_UDB:
			case eNotDB2:
			{
                setSupportsCURRENT_SQLID(false);
			}
			break;
			case eDB2_OS390:
				setSupportsCURRENT_SQLID(true);
				break;
			default:
			{
			}
			break;
		}

		// Held cursors are enabled for z/OS, iSeries and the UDB family and disabled for VM and
		// VSE; eNotDB2 keeps the inherited setting.
		switch(m_eType)
		{
		case eDB2_OS390:
			setSupportsCursorWithHold(true);
			break;
		case eDB2_iSeries:
			setSupportsCursorWithHold(true);
			break;
		case eDB2_VM:
		case eDB2_VSE:
			setSupportsCursorWithHold(false);
			break;
        case eDB2_UDB:
        case eDB2_ParallelEdition:
        case eDB2_DataJoiner:
            setSupportsCursorWithHold(true);
            break;
		default:
		{
		}
		}


		// FOR FETCH ONLY is enabled for every listed DB2 code. VM, VSE and eNotDB2 are not listed,
		// so they fall to default and get false.
		switch (m_eType)
		{
		case eDB2_iSeries:

		case eDB2_OS390:

		case eDB2_ParallelEdition:

		case eDB2_DataJoiner:

		case eDB2_6000: // MULTIPLATFORMS

		case eDB2_2: // MULTIPLATFORMS

		case eDB2_NT: // MULTIPLATFORMS

		case eDB2_HPUX: // MULTIPLATFORMS

		case eDB2_SNI: // MULTIPLATFORMS

		case eDB2_SUN: // MULTIPLATFORMS

		case eDB2_LINUX: // MULTIPLATFORMS

		case eDB2_ODBC: // MULTIPLATFORMS

		case eDB2_UDB: // MULTIPLATFORMS

			setSupportsForFetchOnlyClause(true);
			break;

		default:

			setSupportsForFetchOnlyClause(false);
			break;
		};


		// OPTIMIZE FOR follows the same type list as FOR FETCH ONLY above.
		switch (m_eType)
		{
		case eDB2_iSeries:

		case eDB2_OS390:

		case eDB2_ParallelEdition:

		case eDB2_DataJoiner:

		case eDB2_6000: // MULTIPLATFORMS

		case eDB2_2: // MULTIPLATFORMS

		case eDB2_NT:  // MULTIPLATFORMS

		case eDB2_HPUX: // MULTIPLATFORMS

		case eDB2_SNI: // MULTIPLATFORMS

		case eDB2_SUN: // MULTIPLATFORMS

		case eDB2_LINUX: // MULTIPLATFORMS

		case eDB2_ODBC: // MULTIPLATFORMS

		case eDB2_UDB: // MULTIPLATFORMS

				setSupportsOptimizeForClause(true);
				break;

		default:

			setSupportsOptimizeForClause(false);
			break;
		};

		// FETCH FIRST n ROWS needs 7.1 or later on z/OS and 5.1 or later in the UDB family;
		// iSeries, VM, VSE and eNotDB2 get false. UDB 5.0 fails isVersionSupported(5, 1), and UDB
		// 6.0 passes.
		switch (m_eType)
		{
		case eDB2_OS390:
			if (isVersionSupported(7, 1))
				setSupportsFetchFirstNRowsClause(true);
			else
				setSupportsFetchFirstNRowsClause(false);
			break;

		case eDB2_ParallelEdition:

		case eDB2_DataJoiner:

		case eDB2_6000: // MULTIPLATFORMS

		case eDB2_2: // MULTIPLATFORMS

		case eDB2_NT:  // MULTIPLATFORMS

		case eDB2_HPUX: // MULTIPLATFORMS

		case eDB2_SNI: // MULTIPLATFORMS

		case eDB2_SUN: // MULTIPLATFORMS

		case eDB2_LINUX: // MULTIPLATFORMS

		case eDB2_ODBC: // MULTIPLATFORMS

		case eDB2_UDB: // MULTIPLATFORMS

			if (isVersionSupported(5, 1))
				setSupportsFetchFirstNRowsClause(true);
			else
				setSupportsFetchFirstNRowsClause(false);
			break;

		default:

			setSupportsFetchFirstNRowsClause(false);
			break;
		};


		// The WITH clause is enabled for iSeries always, for z/OS from version 4 and for VM and
		// VSE from version 5; the UDB family and eNotDB2 get false.
		switch(m_eType)
		{
		case eDB2_iSeries:
			setSupportsWithClause(true);
			break;
		case eDB2_OS390:
			if (getProductMajorVersion() >= 4)
			{
				setSupportsWithClause(true);
			}else
				setSupportsWithClause(false);
			break;
		case eDB2_ParallelEdition:
		case eDB2_DataJoiner:
		case eDB2_UDB:
			setSupportsWithClause(false);
			break;
		case eNotDB2:
		{
			setSupportsWithClause(false);
		}
		break;
        case eDB2_VM:
        case eDB2_VSE:
        {
            if (getProductMajorVersion() >= 5) 
            {
                setSupportsWithClause(true);
            } 
            else 
            {
                setSupportsWithClause(false);
            }
        }
        default:
		{
		}
		}


		// Joins are enabled for iSeries always, for z/OS from version 4 and for the UDB family
		// from version 5, never for VM and VSE; eNotDB2 keeps the inherited setting.
		switch(m_eType)
		{
			case eDB2_iSeries:
				setSupportsJoin(true);
				break;
			case eDB2_OS390:
				if (getProductMajorVersion() >= 4)
					setSupportsJoin(true);
				else
					setSupportsJoin(false);
				break;
			case eDB2_ParallelEdition:
			case eDB2_DataJoiner:
			case eDB2_UDB:
				if (getProductMajorVersion() >= 5)
					setSupportsJoin(true);
				else
					setSupportsJoin(false);
				break;
			case eDB2_VM:
            case eDB2_VSE:
            	setSupportsJoin(false);
                break;
		default:
		{
		}
		}


		// LABEL ON is enabled for VM, VSE, iSeries and z/OS and disabled for the UDB family.
		switch(m_eType)
		{
    		case eDB2_VM:
                setSupportsLabelOn(true);
                break;
    		case eDB2_VSE:
				setSupportsLabelOn(true);
				break;
    		case eDB2_iSeries:
				setSupportsLabelOn(true);
				break;
    		case eDB2_OS390:
				setSupportsLabelOn(true);
				break;
            case eDB2_ParallelEdition:
			case eDB2_DataJoiner:
			case eDB2_UDB:
				setSupportsLabelOn(false);
				break;
			default:;
		}

		// Stored procedures are enabled for z/OS from version 4, and for iSeries and the UDB
		// family always, but never for VM or VSE. This must run before the next two switches,
		// which read supportsStoredProcedures().
		switch(m_eType)
		{
		case eDB2_iSeries:
			setSupportsStoredProcedures(true);
			break;
		case eDB2_OS390:
			if (getProductMajorVersion() >= 4)
				setSupportsStoredProcedures(true);
			else
				setSupportsStoredProcedures(false);
			break;
        case eDB2_ParallelEdition:
        case eDB2_DataJoiner:
        case eDB2_UDB:
			setSupportsStoredProcedures(true);
            break;
        case eDB2_VM:
			setSupportsStoredProcedures(false);
			break;
        case eDB2_VSE:
			setSupportsStoredProcedures(false);
            break;
        default:
		{
		}
		}


		// Stored procedure result sets are enabled for z/OS from version 5 and for the UDB family;
		// eNotDB2 copies the stored procedure flag set just above.
		switch(m_eType)
		{
		case eNotDB2:
			setSupportsStoredProcedureResultSets(supportsStoredProcedures());
			break;

		case eDB2_OS390:
			if (getProductMajorVersion() >= 5)
				setSupportsStoredProcedureResultSets(true);
			else
				setSupportsStoredProcedureResultSets(false);
			break;


        case eDB2_ParallelEdition:
        case eDB2_DataJoiner:
        case eDB2_UDB:

			setSupportsStoredProcedureResultSets(true);
            break;
	
        case eDB2_VM:
			setSupportsStoredProcedureResultSets(false);
            break;

        case eDB2_VSE:
			setSupportsStoredProcedureResultSets(false);
            break;

		case eDB2_iSeries:
			setSupportsStoredProcedureResultSets(false);
			break;
        default:
		{
		}
		}


		// The dummy-call flag is set only when stored procedures are supported, and then it is
		// true for z/OS alone.
		if (supportsStoredProcedures()) 
		{
			switch (m_eType) 
			{
				case eNotDB2:
					setSupportsStoredProceduresWithDummyCall(false);
				break;
	
				case eDB2_OS390:
					setSupportsStoredProceduresWithDummyCall(true);
				break;
	
				case eDB2_iSeries:
					setSupportsStoredProceduresWithDummyCall(false);
				break;
	
				case eDB2_VM:
					setSupportsStoredProceduresWithDummyCall(false);
				break;
	
				case eDB2_VSE:
					setSupportsStoredProceduresWithDummyCall(false);
				break;
	
				case eDB2_UDB:
					setSupportsStoredProceduresWithDummyCall(false);
				break;

				case eDB2_DataJoiner:
                case eDB2_ParallelEdition:
					setSupportsStoredProceduresWithDummyCall(false);
				break;
            }
		}

		// Table name limits. On z/OS, 8.1.5 gives "08015", which is not below "08013", so both
		// limits are 128; 7.1.0 gives "07010" and limits of 8 and 18. The UDB family from version
		// 7 takes the driver's limits capped at 128. z/OS and the UDB family also set a minimum
		// qualifier length of 8 for LIKE.
		switch(m_eType)
		{
		case eNotDB2:
            break;
		case eDB2_OS390:
			if (m_strProductMajMinSubVersion.compareTo("08013") >= 0)
			{
				setMaxTableQualifierLength(128);
				setMaxTableNameLength(128);
            } 
            else 
            {
				setMaxTableQualifierLength(8);
				setMaxTableNameLength(18);
            }
            setMinTableQualifierLengthInLIKE(8);
			break;
		case eDB2_iSeries:
            if (getProductMajorVersion() < 3) 
            {
                setMaxTableQualifierLength(8);
                setMaxTableNameLength(18);
            } 
            else 
            {
                setMaxTableQualifierLength(128);
                setMaxTableNameLength(128);
            }
			break;
		case eDB2_VM:
		case eDB2_VSE:
			setMaxTableQualifierLength(8);
			setMaxTableNameLength(18);
			break;
        case eDB2_ParallelEdition:
        case eDB2_DataJoiner:
        case eDB2_UDB:
			if (getProductMajorVersion() >= 7)
			{
				setMaxTableQualifierLength(Math.min(dbmd.getMaxSchemaNameLength(), 128));
				setMaxTableNameLength(Math.min(dbmd.getMaxTableNameLength(), 128));
			} 
			else
			{
	            setMaxTableQualifierLength(8);
	            setMaxTableNameLength(18);
			}
            setMinTableQualifierLengthInLIKE(8);          
			break;
		 default:
		{
		}
		}
		
		// Collection operations are enabled for iSeries only. The other listed types set false,
		// and unlisted codes leave the field at its default of false.
		switch(getType())
		{
        case eDB2_OS390:
        case eDB2_VM:
        case eDB2_VSE:
        case eDB2_UDB:
        case eDB2_ParallelEdition:
        case eDB2_DataJoiner:
        	m_bCollectionsOperationsSupported = false;
			break;
        case eDB2_iSeries:
        	m_bCollectionsOperationsSupported = true;
			break;
		 default:
		{
		}
		}
		
        
        // UDB with a client of version 8 or later uses the system default data converter.
        if ( getType() == eDB2_UDB && getClientMajorVersion() >= 8 )
        {
            setDBDataConverter(DBDataConverter.getSystemDefaultInstance());
        }
        
        // Trailing spaces in owner and table names are ignored for every server type.
        setIgnoresTrailingSpacesInTableOwner(true);
        setIgnoresTrailingSpacesInTableName(true);
	}

    /**
     * Determines the value used for correcting the column width reported
     * by JDBC: the display size of a one-character string literal selected
     * with VALUES. iSeries and z/OS servers use the inherited behavior.
     */
    protected int calculateJDBCWidthCorrectionValue(Connection closedDBConn)
    {
        // Starts at 1, which also stays the result when the probe query fails.
        int iRet = 1;
        // For types other than iSeries and z/OS, this runs VALUES with a one-space string literal
        // quoted by getStringDelim and returns the display size the driver reports for that
        // column.
        if ( m_eType != eDB2_iSeries && m_eType != eDB2_OS390 )
        {
            ResultSet rs = null;
            Statement st = null;
            boolean bReturn = false;
            try
            {
                st = closedDBConn.createStatement();
                String strQuote = getStringDelim();
                String strSpecialSpace = " ";
                String strPattern = strQuote + strSpecialSpace + strQuote;
                String szSQLStatement =
                    "VALUES (" +
                    strPattern +
                    ")";
                String aszSQLStatements[] = new String [] {
                    szSQLStatement
                };
                // The statements are tried in order until one succeeds; with the single entry, the
                // loop runs at most once.
                for ( int t = 0; t < aszSQLStatements.length && !bReturn; ++t )
                {
                    // A failing candidate is ignored, so the next one, or the default of 1, is
                    // used.
                    try
                    {
                        rs = st.executeQuery(aszSQLStatements[t]);
                        ResultSetMetaData rsmd = rs.getMetaData();
                        iRet = rsmd.getColumnDisplaySize(1);
                        bReturn = true;
                    }
                    catch ( SQLException ei )
                    {
                    }
                    finally
                    {
                        try
                        {
                            // The result set is closed after each attempt and set to null, so it
                            // is not closed a second time.
                            if ( rs != null )
                            {
                                rs.close();
                                rs = null;
                            }
                        }
                        catch ( SQLException ex )
                        {
                        }
                    }
                }
            }
            catch ( SQLException e )
            {
            }
            finally
            {
                try
                {
                    if ( st != null )
                    {
                        st.close();
                        st = null;
                    }
                }
                catch ( SQLException ex )
                {
                }
                // When the server supports transactions, the probe's unit of work is rolled back
                // so nothing stays open on the connection; errors from the rollback are ignored.
                if ( supportsTransactions() )
                {
                    try
                    {
                        closedDBConn.rollback();
                    }
                    catch ( SQLException e )
                    {
                    }
                }
            }
        }
        else
        {
			// For iSeries and z/OS, use the parent's method
            iRet = super.calculateJDBCWidthCorrectionValue(closedDBConn);
        }
        return iRet;
    }
	
	public int getType()
	{
		return m_eType;
	}

	/**
	 * @return true, the server is always a DB2 server
	 */
	public boolean isDB2()
	{
		return true;
	}
	/**
	 * @return String the product ID (prefix followed by the version)
	 */
	public String getProductID()
	{
		// The product ID from initDB2Data, such as DSN08015.
		return m_strProductID;
	}
	
	public int getProductMajorVersion()
	{
		return m_iProductMajorVersion;
	}
	
	public int getProductMinorVersion()
	{
		return m_iProductMinorVersion;
	}
	
	public int getProductMinorSubVersion()
	{
		return m_iProductMinorSubVersion;
	}

	public int getClientMajorVersion()
	{
		return m_iClientMajorVersion;
	}

	public int getClientMinorVersion()
	{
		return m_iClientMinorVersion;
	}


	/**
	 * Adds the names of the server specific packages
	 * to the given vector
	 * @param vecDest vector receiving the package names
	 */
	protected void addServerSpecificPackages(Vector vecDest)
	{
		// Adds the stored procedure package when getStProcMetadataType maps to one (null is
		// skipped), then always adds one of two partitioning package names chosen by
		// isPartitioningKeysSupported.
		String strPackage = getServerSpecificPackage();
		if (strPackage != null)
			vecDest.addElement(strPackage);
		
		if (isPartitioningKeysSupported()) 
			vecDest.addElement("RQWPK");
		else 
			vecDest.addElement("RQWNPK");
	}

	/**
	 * Returns the name of the type 2 driver class for the host type
	 */
	private static String getType2DriverName(HostTypes ht)
	{
		// z/OS and iSeries have their own type 2 driver classes; every other host gets the generic
		// one.
		if (ht == HostTypes.HOST_zOS)
		{
			return DRIVER_NAME_T2_OS390;
		} else if (ht == HostTypes.HOST_iSeries)
		{
			return DRIVER_NAME_T2_iSeries;
		} else
		{
			return DRIVER_NAME_T2_UDB;
		}
	}

	private static String getType2JDBCPattern(HostTypes ht)
	{
		// Only z/OS uses its own type 2 URL pattern.
		if (ht == HostTypes.HOST_zOS)
		{
			return JDBC_URL_PATTERN_T2_OS390;
		}
		return JDBC_URL_PATTERN_T2_UDB;
	}

	private static String getType4DriverName(HostTypes ht)
	{
		// The host type does not affect the type 4 driver class.
		return DRIVER_NAME_T4_UDB;
	}
	
	// driver types: 0 unknown, 2 type II, 4 type IV
	private static int getDriverType(String strDrvName, HostTypes ht)
	{
		// Returns 2 or 4 only when the name matches the class expected for this host, so the
		// iSeries type 2 class checked against a z/OS host gives 0.
		if (strDrvName == null)
			return 0;
		if (strDrvName.equals(getType2DriverName(ht)))
			return 2;
		if (strDrvName.equals(getType4DriverName(ht)))
			return 4;
		return 0;
	}
	
	private static boolean hasType2Parameters(ConnectionParameters cp)
	{
		// A type 2 URL needs only the database name.
		return (cp.getDatabaseName() != null);
	}

	private static boolean hasType4Parameters(ConnectionParameters cp)
	{
		// A type 4 URL also needs a host name and a positive port; port 0 counts as missing.
		return (cp.getDatabaseName() != null) && (cp.getHostName() != null) && (cp.getHostPort() > 0);
	}

	public static void detectConnectionParameters(ConnectionParameters cp, HostTypes ht)
	{
		// Fills in a missing driver class and URL. When a URL is already given, only a missing
		// driver class is set, inferred from the URL prefix, and the URL itself is left as it is.
		int iDT = 0;
		String strDrvName = cp.getDriverClassName();
		String strURL = cp.getUrl();
		if (strURL != null)
		{
			if (strDrvName == null)
			{
				if (strURL.toUpperCase().startsWith(JDBC_TYPE4_URL_DETECT_PREFIX))
				{
					cp.setDriverClassName(getType4DriverName(ht));
				}else{
					cp.setDriverClassName(getType2DriverName(ht));
				}
			}
		}else
		{
			// Without a URL, the driver type is decided in steps: the type already stored, then
			// the configured class name, then a probe of the installed type 2 driver, and finally
			// type 2 as the fallback.
			iDT = cp.getDriverType();
			
			if (iDT == 0 && strDrvName != null)
				iDT = getDriverType(strDrvName, ht);
			
			if (iDT == 0)
			{
				try
				{
					// Loads and instantiates the host's type 2 driver class. A driver of major
					// version 8 or later with complete type 4 parameters selects type 4, and any
					// other loaded driver selects type 2. If loading or instantiation throws, iDT
					// stays 0.
					String strClassName = getType2DriverName(ht);
					Class ckl = Class.forName(strClassName);
					Object obj = ckl.newInstance();

					if (obj instanceof Driver)
					{
						Driver drv = (Driver)obj;
						if (drv.getMajorVersion() >= 8)
						{
							if (hasType4Parameters(cp))
							{
								iDT = 4;
							}else{
								iDT = 2;
							}
						}else
						{
							iDT = 2;
						}
					}
				}catch(Throwable ex)
				{
					// ThreadDeath is rethrown so that stopping the thread still works; every other
					// failure is swallowed.
					if (ex instanceof ThreadDeath)
						throw (ThreadDeath)ex;
				}
			}

			if (iDT == 0)
			{
				iDT = 2;
			}
			
			switch(iDT)
			{
				case 2:
					if (strDrvName == null)
						cp.setDriverClassName(getType2DriverName(ht));
					if (hasType2Parameters(cp))
						cp.setUrl(MessageFormatter.format(getType2JDBCPattern(ht), cp.getDatabaseName()));
				break;

				case 4:
					if (strDrvName == null)
						cp.setDriverClassName(getType4DriverName(ht));
					// The port is turned into a string first, so it is inserted as plain digits.
					if (hasType4Parameters(cp))
						cp.setUrl(MessageFormatter.format(JDBC_URL_PATTERN_T4,
							cp.getHostName(), ""+cp.getHostPort(), cp.getDatabaseName()));
				break;
			}
			
		}
	}
	
	public static boolean isDB2URL(String strURL)
	{
		if (strURL == null)
			return false;
		strURL = strURL.toUpperCase();
		return strURL.startsWith(JDBC_DB2_URL_DETECT_PREFIX);
	}
	


	public String getCustomizerCallPattern(HostTypes ht)
	{
		// Clients of version 8 or later get the newer templates: javaw on Windows NT, the z/OS
		// variant with a work directory, or the generic one. Older clients choose by host, with
		// the Windows template as the fallback for any host not matched.
		if ( getClientMajorVersion() >= 8 )
		{
			if (ht == HostTypes.HOST_WIN_NT)
				return CUSTOMIZER_DB2V8_WINNT;
            else if (ht == HostTypes.HOST_zOS )
                return CUSTOMIZER_OS390_V8;
			else
				return CUSTOMIZER_DB2V8;
		}
        else
        {
            if (ht == HostTypes.HOST_zOS)
                return CUSTOMIZER_OS390;
            else if (ht == HostTypes.HOST_iSeries)
                return CUSTOMIZER_iSeries;
            else if (ht == HostTypes.HOST_UNUX)
                return CUSTOMIZER_UNIX;
            else
                return CUSTOMIZER_WINNT;
		}
	}

	private void setOlapSupportedHeuristic()
	{
		// OLAP support is assumed from product major version 7 upward, and never for eNotDB2.
		m_bOlapSupported = false;
		if (m_eType == eNotDB2)
			return;
	
		m_bOlapSupported = getProductMajorVersion() >= 7;
	}
	
	public boolean supportsCommentOnTable() 
	{
		boolean rc = true;

		// DB2 is assumed to support comments on tables
		return rc;
	}
	
	public boolean supportsCollectionOperations()
	{
		return m_bCollectionsOperationsSupported;
	}
	
	public boolean isOlapSupported()
	{
		return m_bOlapSupported;
	}
	
	public boolean tableNamingStyle_iSeries()
	{
		// The iSeries naming style applies only to the iSeries type.
		return getType() == DB2ServerInfo.eDB2_iSeries;
	}

	public boolean isLicenceTypeZOS()
	{
		if (getType() == DB2ServerInfo.eDB2_OS390)
		{
			return true;
		} else
		{
			return false;
		}
	}
	
	public boolean isLicenceTypeMULTIPLATFORM()
	{
		// Every type other than z/OS, iSeries and eNotDB2 counts as multiplatform, including VM
		// and VSE.
		int iType = getType();
		
		if (iType == DB2ServerInfo.eDB2_OS390)
		{
			return false;
		}
		
		if (iType == DB2ServerInfo.eDB2_iSeries)
		{
			return false;
		}
		
		if (iType == DB2ServerInfo.eNotDB2)
		{
			return false;
		}
		return true;
	}
	
	public boolean isLicenceTypeISERIES()
	{
		if (getType() == DB2ServerInfo.eDB2_iSeries)
		{
			return true;
		} else
		{
			return false;
		}
	}
	
	boolean isVersionSupported(int majorVersion, int minorVersion)
	{
		// A larger major version passes whatever the minor, and an equal major needs at least the
		// requested minor. With product 7.1, (7,1) and (6,5) pass and (8,0) fails.
		int iVersionUnderTest = getProductMajorVersion();
		if (iVersionUnderTest < majorVersion)
			return false;
		if (iVersionUnderTest > majorVersion)
			return true;
		return getProductMinorVersion() >= minorVersion;
	}
	
	public void setCURRENT_SQLID(Connection closedDBConn, 
		String sqlID) throws SQLException
	{
		// Stores the value under the SQLID key and lets setConnectionProperties issue the SET
		// statement. That happens only for z/OS and the NT, LINUX and UDB codes; other types
		// ignore it.
		Properties prp = new Properties();
		prp.put(CONN_PROP_SQLID, sqlID);
		setConnectionProperties(closedDBConn, prp);
	}
	
	public String getCURRENT_SQLID(Connection closedDBConn)
	{
		Properties prp = new Properties();
		try
		{
			// Read errors are ignored, so the result is null when the query fails or the type does
			// not read an SQLID.
			getConnectionProperties(closedDBConn, prp);
		}catch(SQLException dmy){/*NOOP*/}
		return prp.getProperty(CONN_PROP_SQLID);
	}

	public void setCURRENT_RULES(Connection closedDBConn, 
		String rules) throws SQLException
	{
		// Only z/OS sets CURRENT RULES; for the other types the property is ignored.
		Properties prp = new Properties();
		prp.put(CONN_PROP_RULES, rules);
		setConnectionProperties(closedDBConn, prp);
	}
	
	public String getCURRENT_RULES(Connection closedDBConn)
	{
		Properties prp = new Properties();
		try
		{
			// Only z/OS reads CURRENT RULES, so the other types return null.
			getConnectionProperties(closedDBConn, prp);
		}catch(SQLException dmy){/*NOOP*/}
		return prp.getProperty(CONN_PROP_RULES);
	}
	
	/**
	 * Keys of the Properties passed between getConnectionProperties and setConnectionProperties.
	 */
	private static final String CONN_PROP_SQLID = "SQLID_property";
	private static final String CONN_PROP_RULES = "RULES_property";

	public void getConnectionProperties(Connection conn, Properties prp) throws SQLException
	{
		// prp is cleared first, so keys that a type does not read end up absent instead of keeping
		// earlier values.
		prp.clear();
		PreparedStatement stResMan = null;
		ResultSet rsInfo = null;
		try
		{
			switch(getType())
			{
				case eDB2_OS390:
				{
					stResMan = null;
					// COUNT(*) makes this an aggregate query, so it returns exactly one row that
					// carries the special registers.
					stResMan = 
						conn.
							prepareStatement(
								"SELECT CURRENT SQLID, " +
									"CURRENT RULES, " +
									"COUNT (*) " +
								"FROM SYSIBM.SYSTABLES");
			
					rsInfo =
						stResMan.executeQuery();
					if (rsInfo.next())
					{
						// A null column value leaves its key absent.
						String strBuf = getStringFromDatabase(rsInfo, 1);
						if (strBuf != null)
							prp.put(CONN_PROP_SQLID, strBuf);
						strBuf = getStringFromDatabase(rsInfo, 2);
						if (strBuf != null)
							prp.put(CONN_PROP_RULES, strBuf);
					}
				}
				break;

				case eDB2_iSeries:
				break;

				case eDB2_ParallelEdition:
				break;

				case eDB2_DataJoiner:
				break;

				case eDB2_NT: // MULTIPLATFORMS

		        case eDB2_UDB:

				case eDB2_LINUX: 

					{
						stResMan = null;
						// The UDB codes read only CURRENT SQLID, using a VALUES statement.
						stResMan = 
							conn.
								prepareStatement(
									"VALUES (CURRENT SQLID)");
				
						rsInfo =
							stResMan.executeQuery();
						if (rsInfo.next())
						{
							String strBuf = getStringFromDatabase(rsInfo, 1);
							if (strBuf != null)
								prp.put(CONN_PROP_SQLID, strBuf);
						}
					}
				break;

				default:
				{
					stResMan = null;
				}
			}
		}finally
		{
			if (rsInfo != null)
				try{rsInfo.close();}catch(SQLException sex){/*NOOP*/}
			if (stResMan != null)
				try{stResMan.close();}catch(SQLException sex){/*NOOP*/}
			// The finally block closes the resources and, when transactions are supported,
			// commits, even after a failed query, so the read does not leave a unit of work open.
			if (supportsTransactions())
			{
				conn.commit();
			}
		}
	}

	private void setSingleProperty(Connection conn, String strPattern, String strData)
		throws SQLException
	{
		PreparedStatement stResMan = null;
		try
		{
			// the value is placed inside a quoted SQL literal, so quotes are doubled
			String strEscaped = strData == null ? null : strData.replace("'", "''");
			stResMan = null;
			stResMan = 
				conn.
					prepareStatement(
						MessageFormatter.format(strPattern, strEscaped));
			// The statement is executed and closed here; neither this method nor
			// setConnectionProperties commits afterwards.
			stResMan.executeUpdate();
		}finally
		{
			if (stResMan != null)
				try{stResMan.close();}catch(SQLException sex){/*NOOP*/}
		}
	}
	
	public void setConnectionProperties(Connection conn, 
		Properties prp) throws SQLException
	{
		// z/OS issues SET CURRENT SQLID and then SET CURRENT RULES, each only for a key that is
		// present. The NT, LINUX and UDB codes handle only SQLID, and the other types do nothing.
		switch(getType())
		{
			case eDB2_OS390:
			{
				String strBuf = prp.getProperty(CONN_PROP_SQLID);
				if (strBuf != null)
					setSingleProperty(conn, "SET CURRENT SQLID=''{0}''", strBuf);
				strBuf = prp.getProperty(CONN_PROP_RULES);
				if (strBuf != null)
					setSingleProperty(conn, "SET CURRENT RULES=''{0}''", strBuf);
			}
			break;

			case eDB2_iSeries:
			break;
	
			case eDB2_ParallelEdition:
			case eDB2_DataJoiner:
				break;
			case eDB2_NT: // MULTIPLATFORMS
			case eDB2_LINUX: 
	        case eDB2_UDB:
			{
				String strBuf = prp.getProperty(CONN_PROP_SQLID);
				if (strBuf != null)
					setSingleProperty(conn, "SET CURRENT SQLID=''{0}''", strBuf);
			}
			break;
			
			default:
		}
	}

	public String enquoteStringGraphic(String value)
	{
		// Prefixes G to the enquoted string, the form of a graphic string literal.
		return MessageFormatter.format(GRAPHIC_PATTERN, 
			enquoteString(value));
	}

	public static String getProductIDPrefix(int iType)
	{
		// Maps the type to the three-letter prefix of the product ID; types without their own
		// case, eNotDB2 included, get SQL.
		String strRet = null;
		switch(iType)
		{
			case DB2ServerInfo.eDB2_OS390:
				strRet = "DSN";
			break;
	
			case DB2ServerInfo.eDB2_VM:
				strRet = "ARI";
			break;
		
			case DB2ServerInfo.eDB2_iSeries:
				strRet = "QSQ";
			break;
			
			case DB2ServerInfo.eDB2_UDB:
				strRet = "SQL";
			break;

			case DB2ServerInfo.eDB2_ParallelEdition:
				strRet = "SQL";
			break;
			default:
				strRet = "SQL";
		};
		return strRet;
	}
	
	public String getServerSpecificPackage()
	{
		String strRet = null;
	
		// Maps each metadata type to a package name; 0 and unknown values give null, so no package
		// is added.
		int stProcMetadataType = getStProcMetadataType();
	
		switch(stProcMetadataType)
		{
			case 0:
				break;
		
			case 1:
				strRet = "RQWD45";
				break;
		
			case 2:
				strRet = "RQWD68";
				break;
		
			case 3:
				strRet = "RQWD8D";
				break;
		
			case 4:
				strRet = "RQWA67";
				break;
		
			case 5:
				strRet = "RQWIS";
				break;
		
			case 6:
				strRet = "RQWS5";
				break;
		
			case 7:
				strRet = "RQWS67";
				break;

			case 8:
				strRet = "RQWS8";
				break;
			
			default:
				strRet = null;
				break;
		}
	
		return strRet;
	}
	/**
	 * Returns the stored procedure metadata type, 0 when there is none;
	 * getServerSpecificPackage maps it to a package name
	 */
	public int getStProcMetadataType()
	{
		int iRet = 0;
		int iType = getType();
		
		int iMaj = getProductMajorVersion();
		int iMin = getProductMinorVersion();
		
		// z/OS 5.x gives 1, 7.1 gives 2, 8 with minor 13 or more gives 3, 9 and above give 3, and
		// below 4 gives 0. VM gives 4 and iSeries 5. UDB 5 gives 6, 6 and 7 give 7, 8 and above
		// give 8. ParallelEdition, DataJoiner, VSE and eNotDB2 stay at 0.
		switch(iType)
		{
			case eDB2_OS390:
				switch(iMaj)
				{
					case 4:
					case 5:
						iRet = 1;
						break;
					case 6:
					case 7:
					case 8:
						// Within this case only major 8 can pass the test, and only with minor 13
						// or more, so 8.1 still gives 2.
						if (iMaj >= 8 && iMin >= 13)
						{
							iRet = 3;
							break;
						}
						iRet = 2;
						break;
					default:
						if (iMaj > 8)
						{
							iRet = 3;
						}
				}
				break;
		
			case eDB2_VM:
				iRet = 4;
			break;
		
			case eDB2_iSeries:
				iRet = 5;
			break;
		
			case eDB2_ParallelEdition:
			break;
		
			case eDB2_DataJoiner:
			break;
		
			case eDB2_UDB:
				switch(iMaj)
				{
					case 5:
						iRet = 6;
						break;
				
					case 6:
					case 7:
						iRet = 7;
						break;
				
					case 8:
						iRet = 8;
						break;
					default:
						if (iMaj > 8)
						{
							iRet = 8;
						}
				};
			break;		
		};
		
		return iRet;
	}

	public boolean isPartitioningKeysSupported() 
	{
		boolean bRet = false;
	
	
		// Partitioning keys are supported only for the multiplatform codes and only from version
		// 5.1: 5.0 gives false, while 5.1 and 6.0 give true. eDB2_ODBC is not listed, so it falls
		// to default and gets false.
		switch (m_eType)
		{
		case eNotDB2:
		case eDB2_OS390: 
		case eDB2_VM: 
		case eDB2_VSE: 
		case eDB2_iSeries: 
		case eDB2_ParallelEdition: 
		case eDB2_DataJoiner: 
			break;
			
		case eDB2_6000: // MULTIPLATFORMS

		case eDB2_2: // MULTIPLATFORMS

		case eDB2_NT:  // MULTIPLATFORMS

		case eDB2_HPUX: // MULTIPLATFORMS

		case eDB2_SNI: // MULTIPLATFORMS

		case eDB2_SUN: // MULTIPLATFORMS

		case eDB2_LINUX: // MULTIPLATFORMS

        case eDB2_UDB: // MULTIPLATFORMS		
			
			bRet = (m_iProductMajorVersion > 5)
				|| ((m_iProductMajorVersion == 5) && (m_iProductMinorVersion >= 1));
			break;
		
		default:
			break;
		};
		
		return bRet;
	}
	
	/**
	 * Maps a character JDBC type to the binary type used
	 * for the FOR BIT DATA suffix
	 * @param	intValue	JDBC type
	 * @return	the binary JDBC type, or null when no conversion is needed
	 */
	public Integer applyForBitDataSuffix(int intValue)
	{
		// CHAR, VARCHAR and LONGVARCHAR map to BINARY, VARBINARY and LONGVARBINARY; any other type
		// returns null.
		switch(intValue)
		{
			case Types.CHAR:
				return new Integer(Types.BINARY);
			case Types.VARCHAR:
				return new Integer(Types.VARBINARY);
			case Types.LONGVARCHAR:
				return new Integer(Types.LONGVARBINARY);
		}
		
		return null;
	}

	public DataTypes resolveSQLType(int sqlType, String strDBType)
	{
		// A null type name counts as empty, and the name is upper-cased so the substring tests
		// ignore case.
		if (strDBType == null)
			strDBType = "";
		strDBType = strDBType.toUpperCase();

		// ROWID is recognized by its type name before the generic resolution, because the JDBC
		// type is OTHER.
		if (sqlType == Types.OTHER && strDBType.startsWith("ROWID"))
			return DataTypes.ROWID;
		
		// For character or binary results, the DB2 type name refines the type. Longer names are
		// tested before the shorter names they contain: DBCLOB before CLOB, LONG VARCHAR before
		// VARCHAR before CHAR, LONG VARGRAPHIC before VARGRAPHIC before GRAPHIC. Reordering the
		// tests would misclassify, for example DBCLOB as CLOB.
		DataTypes dtBuf = super.resolveSQLType(sqlType, strDBType);
		if (dtBuf.isBinaryType() || dtBuf.isCharacterType())
		{
			if (strDBType.indexOf("DBCLOB") >= 0) 
			{
				dtBuf = DataTypes.DBCLOB;
			} 
			else 
			if (strDBType.indexOf("BLOB") >= 0) 
			{
				// for DB2 the distinction between blob and clob
				// is based on the keyword blob or clob
				dtBuf = DataTypes.BLOB;
			} 
			else 
			if (strDBType.indexOf("CLOB") >= 0) 
			{
				dtBuf = DataTypes.CLOB;
			} 
			else 
			if (strDBType.indexOf("LONG VARCHAR") >= 0 || 
				strDBType.indexOf("LONGVARCHAR") >= 0) 
			{
				dtBuf = DataTypes.LONGVARCHAR;
			} 
			else 
			if (strDBType.indexOf("VARCHAR") >= 0) 
			{
				dtBuf = DataTypes.VARCHAR;
			} 
			else 
			if (strDBType.indexOf("CHAR") >= 0) 
			{
				dtBuf = DataTypes.CHAR;
			} 
			else 
			if (strDBType.indexOf("LONG VARGRAPHIC") >= 0 ||
				strDBType.indexOf("LONG GRAPHIC") >= 0) 
			{
				dtBuf = DataTypes.LONGVARGRAPHIC;
			} 
			else 
			if (strDBType.indexOf("VARGRAPHIC") >= 0) 
			{
				dtBuf = DataTypes.VARGRAPHIC;
			} 
			else 
			if (strDBType.indexOf("GRAPHIC") >= 0) 
			{
				dtBuf = DataTypes.GRAPHIC;
			}
		}
		
		// With a FOR BIT DATA suffix, each of the three listed DataTypes codes becomes a binary
		// type; other codes keep their type.
		if (strDBType.indexOf("FOR BIT DATA") >= 0) 
		{
			// DataTypes codes of the character types
			switch (dtBuf.value()) 
			{
				case 12:
					dtBuf = DataTypes.VARBINARY;
					break;
				case 8:
					dtBuf = DataTypes.LONGVARBINARY;
					break;
				case 3:
					dtBuf = DataTypes.BINARY;
					break;
				default :
					break;
			};
		}

		return dtBuf;
	}

	protected static void initDB2DataTypesTable(Hashtable ht)
	{
		// Maps each DataTypes value to its DB2 type spec; a type with no entry here gets null from
		// getTypeSpec.
		ht.put(DataTypes.BIGINT, SQLTypeStrings.SQL_BIGINT);
		ht.put(DataTypes.BINARY, SQLTypeStrings.DB2_BINARY);
		ht.put(DataTypes.BIT, SQLTypeStrings.DB2_BIT);

		ht.put(DataTypes.BLOB, SQLTypeStrings.DB2_BLOB);
		ht.put(DataTypes.CHAR, SQLTypeStrings.SQL_CHAR);
		ht.put(DataTypes.CLOB, SQLTypeStrings.DB2_CLOB);
		ht.put(DataTypes.DATE, SQLTypeStrings.SQL_DATE);

		ht.put(DataTypes.DBCLOB, SQLTypeStrings.DB2_DBCLOB);
		ht.put(DataTypes.DECIMAL, SQLTypeStrings.SQL_DECIMAL);
		ht.put(DataTypes.DOUBLE, SQLTypeStrings.SQL_DOUBLE);
		ht.put(DataTypes.FLOAT, SQLTypeStrings.DB2_FLOAT);

		ht.put(DataTypes.GRAPHIC, SQLTypeStrings.DB2_GRAPHIC);
		ht.put(DataTypes.INTEGER, SQLTypeStrings.SQL_INTEGER);
		ht.put(DataTypes.LONGVARBINARY, SQLTypeStrings.DB2_LONGVARBINARY);
		ht.put(DataTypes.LONGVARCHAR, SQLTypeStrings.SQL_LONGVARCHAR);

		ht.put(DataTypes.LONGVARGRAPHIC, SQLTypeStrings.DB2_LONGVARGRAPHIC);
		ht.put(DataTypes.SMALLINT, SQLTypeStrings.SQL_SMALLINT);
		ht.put(DataTypes.TIME, SQLTypeStrings.SQL_TIME);
		ht.put(DataTypes.TIMESTAMP, SQLTypeStrings.SQL_TIMESTAMP);

		ht.put(DataTypes.VARBINARY, SQLTypeStrings.DB2_VARBINARY);
		ht.put(DataTypes.VARCHAR, SQLTypeStrings.SQL_VARCHAR);
		ht.put(DataTypes.VARGRAPHIC, SQLTypeStrings.DB2_VARGRAPHIC);

		ht.put(DataTypes.ROWID, SQLTypeStrings.DB2_ROWID);		
	}
	
	/**
	 * Built once by the static block and read afterwards only through getTypeSpec.
	 */
	private static final Hashtable m_hsDB2DataTypeSpecs = new Hashtable();
	static
	{
		initDB2DataTypesTable(m_hsDB2DataTypeSpecs);
	}
	
	public SQLTypeStrings getTypeSpec(DataTypes dtDataType)
	{
		// Returns null for a type that has no entry.
		return (SQLTypeStrings)m_hsDB2DataTypeSpecs.get(dtDataType);
	}
	
	protected String [] getTypePatternParameters(ColumnDescriptor cd)
	{
		DataTypes dt = cd.getDataType();
		// A GRAPHIC column of 20 bytes gives the size "10". The array holds size, precision and
		// scale as strings, in that order.
		int iBytesSize = cd.getBytesSize();
		
		// When actually creating a table, the DB2 JDBC Universal and Type 2
		// drivers return sizes in bytes (displaysize for graphic fields). But
		// when querying metadata of an existing table, they return sizes in 
		// characters, so we calculate the BYTES_SIZE accordingly.
		// But when it comes to creating a table, we have to return the size in
		// chars.
		if ( dt.isGraphicType() )
			iBytesSize /= 2;
		
		return new String [] {
			"" + iBytesSize,
			"" + cd.getPrecision(),
			"" + cd.getScale(),
		};
	}
	
	ColumnDescriptor describeColumn(ResultSet rs) throws SQLException 
	{
		// ResultSet rows are adjusted with bFromMD false and result set metadata with true;
		// updateDescriptor uses that flag to decide which graphic sizes get doubled.
		return updateDescriptor(super.describeColumn(rs), false);
	}
	
	ColumnDescriptor describeColumn(ResultSetMetaData rsmd, int index) throws SQLException 
	{
		return updateDescriptor(super.describeColumn(rsmd, index), true);
	}
	
	private ColumnDescriptor updateDescriptor(ColumnDescriptor cd, boolean bFromMD)
	{
		// Binary columns get a new descriptor built from display size and precision. Graphic sizes
		// are doubled depending on the client version: a client of 8.0 or later doubles 10 to 20
		// for result set metadata only, an older client for catalog rows only. Other types pass
		// through unchanged.
		DataTypes dt = cd.getDataType();
		if (dt.isBinaryType()) 
		{
			cd = new ColumnDescriptor(cd, cd.getDisplaySize(), cd.getPrecision());
		} 
		else 
		if (dt.isGraphicType()) 
		{
			if (compareVersions(getClientMajorVersion(), getClientMinorVersion(), 8, 0) >= 0) 
			{
				// client 8.0 and later: double the size for result set metadata
				if (bFromMD) 
				{
					cd = new ColumnDescriptor(cd, cd.getDisplaySize(), cd.getBytesSize() * 2);
				}
			} 
			else 
			{
				// older clients: double the size for catalog metadata
				if (!bFromMD) 
				{
					cd = new ColumnDescriptor(cd, cd.getDisplaySize(), cd.getBytesSize() * 2);
				}
			}
		}
		return cd;
	}

	/**
	 * This method invokes registerOutParameter, 
	 * translating LOB types when JDBC 1 LOB access is used
	 * @param	iJdtNum	JDBC type
	 */
	public void registerOutParameter(CallableStatement st, int iParamnum, int iJdtNum) 
		throws SQLException
	{
		// Other types, and CLOB or BLOB under JDBC 2.0 LOB access, are registered unchanged.
		if (getLOBReadMethod() == LOBHelper.JDBC1)
		{
			if (iJdtNum == java.sql.Types.CLOB)
				iJdtNum = java.sql.Types.LONGVARCHAR;
			else
			if (iJdtNum == java.sql.Types.BLOB)
				iJdtNum = java.sql.Types.LONGVARBINARY;
		}
		st.registerOutParameter(iParamnum, iJdtNum);
	}

	/**
	 * Tells whether an UPDATE of a LOB column needs ROWID
	 * in the WHERE clause (DB2 for z/OS version 7).
	 * @return true if ROWID is needed
	 */
	public boolean needsRowidForLobs()
	{
		// True only for z/OS version 7; 6 and 8 give false.
		boolean bRet = false;
		if (getType() == eDB2_OS390)
		{
			if (getProductMajorVersion() == 7)
			{
				bRet = true;
			}
		}
		return bRet;
	}
	
	public boolean supportsRowid() 
	{
		// Depends only on the type: true for z/OS and false for every other listed type and
		// unlisted code, whatever version-based ROWID flag initDB2Data set.
		boolean rc = false;

		switch(getType()) 
		{
			case eNotDB2:
				rc = false;
			break;
		
			case eDB2_OS390:
				rc = true;
			break;
		
			case eDB2_iSeries:
				rc = false;
			break;
		
			case eDB2_VM:
				rc = false;
			break;
		
			case eDB2_VSE:
				rc = false;
			break;
		
			case eDB2_ParallelEdition:
				rc = false;
			break;
       		case eDB2_DataJoiner:
				rc = false;
            break;
		
			case eDB2_6000: //AIX
				rc = false;
			break;
		
			case eDB2_2: //OS2
				rc = false;
			break;
		
			case eDB2_NT: //WIN NT
				rc = false;
			break;
		
			case eDB2_HPUX: 
				rc = false;
			break;
		
			case eDB2_SNI: 
				rc = false;
			break;
		
			case eDB2_SUN: 
				rc = false;
			break;
		
	        case eDB2_UDB:
				rc = false;
			break;

			case eDB2_LINUX: 
				rc = false;
			break;

			default:
			{
			}
		}

		return rc;
	}
	public String getRenameTableSQL(String strOldQualifier, String strOldName,
		String strNewQualifier, String strNewName)
	{
		// The old name is always qualified, and the new name only when the qualifier changes. S.T
		// renamed to S.U gives the enquoted S.T and just U, while renaming S.T to R.U qualifies
		// both.
		String strTmpl = "RENAME TABLE {0} TO {1}";
		String strFullOldName = enquoteTableName(strOldQualifier, strOldName);
		String strFullNewName = enquoteIdentifier(strNewName);
		if (!strNewQualifier.equals(strOldQualifier))
		{
			strFullNewName = enquoteTableName(strNewQualifier, strNewName);
		}

		return MessageFormatter.format(strTmpl, strFullOldName,
			strFullNewName);
	}
}
