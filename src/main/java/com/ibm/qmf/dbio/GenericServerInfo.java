/*
 * Describes the SQL dialect and driver capabilities of one database connection, and uses them to
 * build and parse SQL text. getInstance asks each server-specific describer how well it recognizes
 * the connection and builds the highest-scoring one, falling back to this generic implementation.
 * Constructors fill the capability fields either from DatabaseMetaData through initialize or with
 * fixed permissive defaults through initializeEmpty. The resulting delimiters, keyword table and
 * escape string drive the quoting, dequoting and LIKE-escaping helpers, and the chosen database
 * encoding installs the DBDataConverter that getStringFromDatabase reads through. LOB access is
 * settled lazily: the first LOB read or write probes the result set or statement and fixes the
 * access method for the rest of the instance's life.
 */
package com.ibm.qmf.dbio;

import com.ibm.qmf.sq.SQPreparedStatement;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.NLSEncodingData;
import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.StringUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * The class is not final. getInstance may return a server-specific subclass, and the protected
 * setters and overridable hooks let such a subclass change what initialize detected.
 */
public class GenericServerInfo {
	private static final String COPYRIGHT =
	"Licensed Materials - Property of Example Corp.\n" +
	"5625-DB2\n" +
	"5724-E86\n" +
	"(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n" +
	"(c) Copyright Sample Vendor, Inc. 1999 - 2004  All Rights Reserved. \n" +
	"US Government Users Restricted Rights - Use, duplication or \n" +
	"disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	

	private static final String DOT = ".";
	private static final String MINUS = "-";


	/**
	 * Holds the built-in keyword list that every instance shares. Static initializers run in
	 * textual order, so this field must stay declared above the static block that fills it, or
	 * that block would see null.
	 */
	private static Properties m_prpSQLKeyWords =
	new Properties();

	static
	{
		initSqlKeywordsHash(m_prpSQLKeyWords);
	}
	/**
	 * Per-instance keyword table. After initialize it holds the driver-reported words and falls
	 * back to the shared list for everything else. After initializeEmpty it is the shared list
	 * itself.
	 */
	private Properties m_prpExtraSQLKeyWords;


    private boolean m_bSupportsJoin;
    private boolean m_bSupportsLimitedOuterJoin;
    private boolean m_bSupportsFullOuterJoin;
    private boolean m_bSupportsColumnLabels;
    private boolean m_bSupportsStoredProcedures;
    private boolean m_bSupportsCursorWithHold;
    private boolean m_bSupportsAdvancedOrderBy;
    private boolean m_bSupportsAdvancedExpression;
    private boolean m_bSupportsSchemasInTableDefinition;
    private boolean m_bSupportsTransactions;

	/**
	 * Starts as a backslash, but initialize replaces it with the driver's search-string escape.
	 * enquoteSearchString(String) therefore escapes with whatever the driver reports.
	 */
	private String m_strJDBCEscapeString = "\\";

	private String m_strIdentifierDelim;
	private String m_strStringDelim;

	/**
	 * When false, enquoteIdentifier, dequoteIdentifier, parseComplexIdentifier and
	 * upperCaseIdentifier leave identifiers exactly as given.
	 */
	private boolean m_bIdentifierQuotationUsed;


    private String m_strDecimalDelim;

	/**
	 * Holds a Java charset name, not the name passed in. setDBEncoding resolves it through
	 * NLSManager and falls back to the system encoding.
	 */
	private String m_strDBEncoding = null;

    /**
     * Used as a divisor for character column sizes in both describeColumn methods, so it must
     * never be zero.
     */
    private int m_iJDBCWidthCorrectionValue = 1;

	/**
	 * Stays null until setDBEncoding runs. Both constructors call it first, and every
	 * getStringFromDatabase and getLastBytesCount call depends on it.
	 */
	private DBDataConverter m_DBDataConverter = null;

    private int m_iMaxTableQualifierLength;
    private int m_iMaxTableNameLength;
    /**
     * Zero here in both initialization paths; only a subclass setter changes it.
     */
    private int m_iMinTableQualifierLengthInLIKE;

    private int m_iMaxColumnNameLength;
    private int m_iMaxCharLiteralLength;


	private boolean m_bSupportsROWID;
	private boolean m_bSupportsCURRENT_RULES;
	private boolean m_bSupportsCURRENT_SQLID;
	private boolean m_bSupportsLabelOn;

	private int m_iDriverMajorVersion;
	private int m_iDriverMinorVersion;

	private boolean m_bSupportsForFetchOnlyClause;
	private boolean m_bSupportsOptimizeForClause;
	private boolean m_bSupportsFetchFirstNRowsClause;
	private boolean m_bSupportsWithClause;

	private boolean m_bSupportsStoredProcedureResultSets;
	private boolean m_bSupportsStoredProceduresWithDummyCall;

	private boolean m_bIgnoresTrailingSpacesInTableOwner;
	private boolean m_bIgnoresTrailingSpacesInTableName;

	private String m_strDatabaseUserName;

	/**
	 * When false, the next LOB operation probes the driver and overwrites both access methods
	 * below. When true, the methods are used as they stand.
	 */
	private boolean m_bLobSupportDetected;

	private LOBHelper.AccessMethod m_LOBReadMethod;
	private LOBHelper.AccessMethod m_LOBWriteMethod;

	private boolean m_bSupportsOpenCursorsAcrossCommit;

    protected static final String UNICODE_BIG_UNMARKED = "UnicodeBigUnmarked";
	protected static final String UNICODE_BIG = "UnicodeBig";
	protected static final String UTF8 = "UTF8";
	private static final String CLOB_FILE_ENCODING = "UnicodeBigUnmarked";

	/**
	 * Codes reported by getStProcMetadataType; the generic implementation always reports
	 * STORPROC_DBMD.
	 */
	public static final int STORPROC_DBMD = 0;
	public static final int STORPROC_DB2_OS390_V4V5 = 1;
	public static final int STORPROC_DB2_OS390_V6V7V8 = 2;
	public static final int STORPROC_DB2_OS390_V8_13 = 3;
	public static final int STORPROC_DB2_VM_V6V7 = 4;
	public static final int STORPROC_DB2_IS_V3V4V5 = 5;
	public static final int STORPROC_DB2_UDB_V5 = 6;
	public static final int STORPROC_DB2_UDB_V6V7 = 7;
	public static final int STORPROC_DB2_UDB_V8 = 8;

	private static final String RENAME_TABLE_PATTERN = "RENAME TABLE {0} TO {1}";



	/**
	 * Builds a connection-free description with fixed defaults; reached through getEmptyInstance.
	 */
	protected GenericServerInfo () {
		initializeEmpty();
    }


	/**
	 * Uses the system encoding as the database encoding.
	 */
	protected GenericServerInfo (Connection connection) throws SQLException {
		initialize(connection, NLSManager.getSystemEncodingName());
	}



	protected GenericServerInfo (Connection connection,
				     String encodingName) throws SQLException
	{
		initialize (connection, encodingName);

	}

	/**
	 * Static, so it is hidden rather than overridden. Each describer class declares its own
	 * version, and getInstance calls each one by its class name. The generic answer is always the
	 * lowest positive rank, so any describer that ranks itself higher replaces the generic
	 * fallback.
	 */
	protected static int canDescribeServer (Connection cn, String encodingName) throws SQLException {
		return CAN_DESCRIBE_COMMON_FEATURES;
	}


    /**
     * Ranks ordered from no match to exact match. getInstance keeps the describer with the largest
     * rank.
     */
    public static final int CAN_DESCRIBE_EXACTLY = 3;
    public static final int CAN_DESCRIBE_FAMILY = 2;
    public static final int CAN_DESCRIBE_COMMON_FEATURES = 1;
    public static final int CAN_NOT_DESCRIBE = 0;

    /**
     * Returns an instance with no connection behind it. Its capabilities come from initializeEmpty
     * rather than from a driver.
     */
    public static GenericServerInfo getEmptyInstance()
    {
	return new GenericServerInfo ();
    }


    public static GenericServerInfo getInstance (Connection connection) throws SQLException {
    	return getInstance (connection, NLSManager.getSystemEncodingName());
    }



    /**
     * Scores the connection with the generic describer first and then with each server-specific
     * one in a fixed order. A later candidate replaces the current choice only when its score is
     * strictly higher. For example, if DB2ServerInfo and OracleServerInfo both return
     * CAN_DESCRIBE_FAMILY, DB2ServerInfo wins because it is asked first. encCdr records which
     * candidate won.
     */
    public static GenericServerInfo getInstance (Connection connection, String encodingName) throws SQLException {
	GenericServerInfo instance = null;
	int cd;
	int maxCdr = canDescribeServer (connection, encodingName);
	int encCdr = 0;
	cd = DB2ServerInfo.canDescribeServer (connection, encodingName);
	if (cd > maxCdr)
	{
		maxCdr = cd;
		encCdr = 1;
	}
	cd = AccessServerInfo.canDescribeServer (connection, encodingName);
	if (cd > maxCdr)
	{
		maxCdr = cd;
		encCdr = 2;
	}
	cd = RedBrickServerInfo.canDescribeServer (connection, encodingName);
	if (cd > maxCdr)
	{
		maxCdr = cd;
		encCdr = 3;
	}
	cd = InformixXpsServerInfo.canDescribeServer (connection, encodingName);
	if (cd > maxCdr)
	{
		maxCdr = cd;
		encCdr = 4;
	}
	cd = InformixIdsServerInfo.canDescribeServer (connection, encodingName);
	if (cd > maxCdr)
	{
		maxCdr = cd;
		encCdr = 5;
	}
	cd = OracleServerInfo.canDescribeServer (connection, encodingName);
	if (cd > maxCdr)
	{
       	maxCdr= cd;
       	encCdr = 6;
	}
	// encCdr holds one of the values 0 to 6 set above, so exactly one branch runs. DB2 is built
	// through its own factory, which passes an extra 0; every other describer is built through its
	// constructor.
	switch (encCdr)
	{
		case 0:
			instance = new GenericServerInfo (connection, encodingName);
			break;
		case 1:
			instance = DB2ServerInfo.getDB2Instance (connection, encodingName, 0);
			break;
		case 2:
			instance = new AccessServerInfo (connection, encodingName);
			break;
		case 3:
			instance = new RedBrickServerInfo (connection, encodingName);
			break;
		case 4:
			instance = new InformixXpsServerInfo (connection, encodingName);
			break;
		case 5:
			instance = new InformixIdsServerInfo (connection, encodingName);
			break;
		case 6:
			instance = new OracleServerInfo (connection, encodingName);
			break;
	}
	return instance;
    }


    public String getDecimalDelim(){
	return m_strDecimalDelim;
    }

    protected void setDecimalDelim(String v){
	m_strDecimalDelim = v;
    }


    public String getIdentifierDelim() {
	return m_strIdentifierDelim;
    }

    public boolean isIdentifierQuotationUsed() {
	return m_bIdentifierQuotationUsed;
    }

    public String getStringDelim() {
	return m_strStringDelim;
    }

    public String getDBEncoding() {
	return m_strDBEncoding;
    }

    /**
     * A null name means the system encoding. A name NLSManager does not know also falls back to
     * the system encoding rather than failing. The converter is rebuilt after the field changes so
     * that later string reads use the new setting.
     */
    public void setDBEncoding(String encodingName) {
		String javaEncodingName;
		if (encodingName == null)
		{
			encodingName = NLSManager.getSystemEncodingName();
		}

        NLSEncodingData encodingData = NLSManager.getEncodingData(encodingName);
        if (encodingData == null)
        {
        	javaEncodingName = NLSManager.getSystemEncodingName();
        }
        else
        {
        	javaEncodingName = encodingData.getJavaEncodingName();
        }
        m_strDBEncoding = javaEncodingName;
        updateDBDataConverter(m_strDBEncoding);
    }


    /**
     * In this class the encoding argument does not affect the choice: a
     * SystemDefaultDBDataConverter is installed whatever encoding is passed. Subclasses can
     * override this to pick a converter per encoding.
     */
    protected void updateDBDataConverter(String dbEncoding)
    {
        DBDataConverter dbdc = new SystemDefaultDBDataConverter();
        setDBDataConverter(dbdc);
    }


	final protected void setDBDataConverter(DBDataConverter dbdc)
	{
		m_DBDataConverter = dbdc;
	}

    protected void setMaxColumnNameLength(int maxColumnNameLength){
	m_iMaxColumnNameLength = maxColumnNameLength;
    }

    public int getMaxColumnNameLength(){
	return m_iMaxColumnNameLength;
    }

    protected void setMaxCharLiteralLength(int maxCharLiteralLength){
	m_iMaxCharLiteralLength = maxCharLiteralLength;
    }

    public int getMaxCharLiteralLength(){
	return m_iMaxCharLiteralLength;
    }

    public String getDatabaseUserName(){
	return m_strDatabaseUserName;
    }

    public boolean ignoresTrailingSpacesInTableOwner(){
	return m_bIgnoresTrailingSpacesInTableOwner;
    }

    protected void setIgnoresTrailingSpacesInTableOwner(boolean isIgnoringSpacesInOwner){
	m_bIgnoresTrailingSpacesInTableOwner = isIgnoringSpacesInOwner;
    }

    public boolean ignoresTrailingSpacesInTableName(){
	return m_bIgnoresTrailingSpacesInTableName;
    }

    protected void setIgnoresTrailingSpacesInTableName(boolean isIgnoringSpacesInTableName){
	m_bIgnoresTrailingSpacesInTableName = isIgnoringSpacesInTableName;
    }


    /**
     * Final, and called only from the connection constructors, so every subclass gets the same
     * base detection before adjusting flags through the setters. Fields the metadata cannot
     * answer, such as ROWID or CURRENT RULES support, are set to false here.
     */
    protected final void initialize(Connection connection, String encodingName) throws SQLException{


	// Runs first so that a data converter exists before anything else can read strings.
	setDBEncoding (encodingName);

	DatabaseMetaData dmd = connection.getMetaData();

	m_iDriverMajorVersion = dmd.getDriverMajorVersion();


	m_iDriverMinorVersion = dmd.getDriverMinorVersion();


	m_bSupportsAdvancedOrderBy = dmd.supportsOrderByUnrelated();
	m_bSupportsAdvancedExpression = dmd.supportsExpressionsInOrderBy();

	m_strJDBCEscapeString = dmd.getSearchStringEscape();
	m_bSupportsCursorWithHold = dmd.supportsOpenCursorsAcrossCommit();


	m_bSupportsJoin = dmd.supportsOuterJoins();

	m_bSupportsLimitedOuterJoin = dmd.supportsLimitedOuterJoins();

	m_bSupportsFullOuterJoin = dmd.supportsFullOuterJoins();

	m_bSupportsColumnLabels = dmd.supportsColumnAliasing();

	m_bSupportsStoredProcedures = dmd.supportsStoredProcedures();

	m_iMaxColumnNameLength = dmd.getMaxColumnNameLength();

	m_iMaxCharLiteralLength = dmd.getMaxCharLiteralLength();


	m_bSupportsSchemasInTableDefinition = dmd.supportsSchemasInTableDefinitions();

	m_bSupportsTransactions = dmd.supportsTransactions();


	m_bSupportsROWID = false;
	m_bSupportsCURRENT_RULES = false;
	m_bSupportsCURRENT_SQLID = false;
	m_bSupportsLabelOn = false;
	m_bSupportsForFetchOnlyClause = false;
	m_bSupportsOptimizeForClause  = false;
	m_bSupportsFetchFirstNRowsClause = false;
	m_bSupportsWithClause = false;


	// Copies the stored-procedure flag, so it must stay below the line that sets
	// m_bSupportsStoredProcedures. supportsStoredProcedures is also public and overridable, and an
	// override would be consulted here.
	m_bSupportsStoredProcedureResultSets =
	    supportsStoredProcedures();

	m_bSupportsStoredProceduresWithDummyCall = false;



	// The schema-name limit stands in for the table qualifier limit.
	m_iMaxTableQualifierLength = dmd.getMaxSchemaNameLength();

	m_iMaxTableNameLength = dmd.getMaxTableNameLength();


	m_iMinTableQualifierLengthInLIKE = 0;



	// By the JDBC rule, a single space means the driver does not support identifier quoting.
	// Quoting is then switched off and the delimiter becomes empty. When identifiers are quoted
	// with an apostrophe, strings switch to double quotes so the two delimiters never clash.
	m_strIdentifierDelim = dmd.getIdentifierQuoteString();



	m_bIdentifierQuotationUsed = true;
	if (m_strIdentifierDelim.equals(" ")) {
	    m_bIdentifierQuotationUsed = false;
	    m_strIdentifierDelim = "";
	    m_strStringDelim = "'";
	} else if (m_strIdentifierDelim.equals("'")) {
	    m_strStringDelim = "\"";
	} else {
	    m_strStringDelim = "'";
	}


	m_strDecimalDelim = ".";


	// Goes through the overridable hook, so a subclass can compute a driver-specific divisor from
	// the live connection.
	setJDBCWidthCorrectionValue(calculateJDBCWidthCorrectionValue(connection));


	m_strDatabaseUserName = "";

	// A failure to read the user name is ignored and leaves the empty string set just above.
	try{
	    m_strDatabaseUserName = dmd.getUserName();
	}catch(SQLException ex){
	}

	m_bIgnoresTrailingSpacesInTableOwner = false;

	m_bIgnoresTrailingSpacesInTableName = false;




	// Builds the per-instance keyword table from the driver's function and keyword lists on top of
	// the shared list.
	initExtraSQLKeywords(dmd);


	// Passing true marks LOB support as not yet detected. The JDBC2Lob methods stand only until
	// the first LOB call probes a real result set or statement.
	setLOBAccess(LOBHelper.JDBC2Lob, LOBHelper.JDBC2Lob, true);

	// Reads the same metadata property as the cursor-with-hold flag above. The two stay equal
	// unless setSupportsCursorWithHold changes one of them.
	m_bSupportsOpenCursorsAcrossCommit = dmd.supportsOpenCursorsAcrossCommit();

    }


	/**
	 * Assumes a broadly capable server: joins, labels, procedures and transactions are on, limits
	 * are a fixed 5000, identifiers use double quotes and strings use apostrophes.
	 */
	protected void initializeEmpty () {
		setDBEncoding (null);
		m_iDriverMajorVersion = 0;
		m_iDriverMinorVersion = 0;
		m_bSupportsAdvancedOrderBy = true;
		m_bSupportsAdvancedExpression = true;
		m_strJDBCEscapeString = "\\";
		m_bSupportsCursorWithHold = false;
		m_bSupportsJoin = true;
		m_bSupportsLimitedOuterJoin = true;
		m_bSupportsFullOuterJoin = true;
		m_bSupportsColumnLabels = true;
		m_bSupportsStoredProcedures = true;
		m_iMaxColumnNameLength = 5000;
		m_iMaxCharLiteralLength = 5000;
        m_bSupportsSchemasInTableDefinition = true;
		m_bSupportsTransactions = true;

		m_bLobSupportDetected = true;

		m_bSupportsROWID = false;
		m_bSupportsCURRENT_RULES = false;
		m_bSupportsCURRENT_SQLID = false;
		m_bSupportsLabelOn = false;
		m_bSupportsForFetchOnlyClause = false;
		m_bSupportsOptimizeForClause = false;
		m_bSupportsFetchFirstNRowsClause = false;
		m_bSupportsWithClause = false;

		m_bSupportsStoredProcedureResultSets = false;
		m_bSupportsStoredProceduresWithDummyCall = false;
		m_iMaxTableQualifierLength = 5000;
		m_iMaxTableNameLength = 5000;
		m_iMinTableQualifierLengthInLIKE = 0;
		m_strIdentifierDelim = "\"";
		m_bIdentifierQuotationUsed = true;
		m_strStringDelim = "'";
		m_strDecimalDelim = ".";

		setJDBCWidthCorrectionValue(1);

		m_strDatabaseUserName = "";
		m_bIgnoresTrailingSpacesInTableOwner = false;
		m_bIgnoresTrailingSpacesInTableName = false;
		// Points at the shared static table itself, so isSQLKeyword sees only the built-in words.
		m_prpExtraSQLKeyWords = getBaseSQLKeyWords();

		// Passing false marks LOB support as already detected, so the JDBC2 methods are never
		// replaced by probing.
		setLOBAccess(LOBHelper.JDBC2, LOBHelper.JDBC2, false);

		m_bSupportsOpenCursorsAcrossCommit = true;
	}




	/**
	 * The generic divisor is 1, which leaves character sizes as the driver reports them.
	 */
	protected int calculateJDBCWidthCorrectionValue (Connection connection)
	{
		return 1;
	}

	public final int getJDBCWidthCorrectionValue ()
	{
		return m_iJDBCWidthCorrectionValue;
	}

	public final void setJDBCWidthCorrectionValue (int v)
	{
		m_iJDBCWidthCorrectionValue = v;
	}


	public boolean supportsColumnLabels(){
	return m_bSupportsColumnLabels;
	}

	protected void setSupportsColumnLabels (boolean sh){
	m_bSupportsColumnLabels = sh;
	}



	public boolean supportsCursorWithHold(){
	return m_bSupportsCursorWithHold;
	}


	protected void setSupportsCursorWithHold (boolean sh){
	m_bSupportsCursorWithHold = sh;
	}



	/**
	 * Left and right joins both report the general outer-join flag; there is no separate field for
	 * either.
	 */
	public boolean supportsLeftJoin() {
	return supportsJoin();
	}
	public boolean supportsRightJoin() {
	return supportsJoin();
	}


	public boolean supportsJoin(){
	return m_bSupportsJoin;
	}

	protected void setSupportsJoin(boolean b){
	m_bSupportsJoin = b;
	}


	public boolean supportsFullOuterJoin(){
	return m_bSupportsFullOuterJoin;
	}


	protected void setSupportsFullOuterJoin(boolean b){
	m_bSupportsFullOuterJoin = b;
	}


	public boolean supportsLimitedOuterJoin(){
	return m_bSupportsLimitedOuterJoin;
	}


	protected void setSupportsLimitedOuterJoin(boolean b){
	m_bSupportsLimitedOuterJoin = b;
	}

	public boolean supportsStoredProcedures(){
	return m_bSupportsStoredProcedures;
	}
	protected void setSupportsStoredProcedures(boolean b){
		m_bSupportsStoredProcedures = b;
	}


	public boolean supportsAdvancedOrderBy(){
	return m_bSupportsAdvancedOrderBy;
	}


	public boolean supportsAdvancedExpression(){
	return m_bSupportsAdvancedExpression;
	}


    public boolean supportsSchemasInTableDefinition(){
	return m_bSupportsSchemasInTableDefinition;
    }

	public boolean supportsTransactions(){
			return m_bSupportsTransactions;
			}

	public boolean isDB2(){
	return false;
	}

	public boolean supportsCURRENT_RULES(){
	return m_bSupportsCURRENT_RULES;
	}

	protected void setSupportsCURRENT_RULES(boolean b){
		m_bSupportsCURRENT_RULES = b;
	}


	public boolean supportsCURRENT_SQLID(){
	return m_bSupportsCURRENT_SQLID;
	}

	protected void setSupportsCURRENT_SQLID(boolean b){
		m_bSupportsCURRENT_SQLID = b;
	}

	public boolean supportsROWID(){
			return m_bSupportsROWID;
			}

	protected void setSupportsROWID(boolean b){
		m_bSupportsROWID = b;
	}

	public boolean supportsForFetchOnlyClause(){
	return m_bSupportsForFetchOnlyClause;
	}

	protected void setSupportsForFetchOnlyClause(boolean b){
		m_bSupportsForFetchOnlyClause = b;
	}

	public boolean supportsOptimizeForClause(){
	return m_bSupportsOptimizeForClause;
	}

	protected void setSupportsOptimizeForClause(boolean b){
		m_bSupportsOptimizeForClause = b;
	}


	public boolean supportsFetchFirstNRowsClause(){
	return m_bSupportsFetchFirstNRowsClause;
	}

	protected void setSupportsFetchFirstNRowsClause(boolean b){
				m_bSupportsFetchFirstNRowsClause = b;
			}


	private boolean supportsStoredProcedureResultSets(){
			return m_bSupportsStoredProcedureResultSets;
			}

	protected void setSupportsStoredProcedureResultSets(boolean b){
		m_bSupportsStoredProcedureResultSets = b;
	}

	private boolean supportsStoredProceduresWithDummyCall(){
			return m_bSupportsStoredProceduresWithDummyCall;
			}

	protected void setSupportsStoredProceduresWithDummyCall(boolean b){
		m_bSupportsStoredProceduresWithDummyCall = b;
	}


	private boolean supportsWithClause(){
	return m_bSupportsWithClause;
	}

	protected void setSupportsWithClause(boolean b){
		m_bSupportsWithClause = b;
	}

	public final String getJDBCEscapeString(){
	return m_strJDBCEscapeString;
	}



	/**
	 * doItRealyLater is stored inverted. true means the given methods are provisional and the next
	 * LOB operation replaces them with detected ones.
	 */
	protected void setLOBAccess (LOBHelper.AccessMethod readMethod, LOBHelper.AccessMethod writeMethod, boolean doItRealyLater) {
	m_bLobSupportDetected = !doItRealyLater;
	m_LOBReadMethod = readMethod;
	m_LOBWriteMethod = writeMethod;
	}

	/**
	 * Probes only once per instance. The first result set seen decides the read method, and the
	 * write method is set to the same value. Later calls return immediately.
	 */
	protected void detectLOBSupportByRS(ResultSet rs) {
	if (m_bLobSupportDetected)
	    return;
	m_LOBReadMethod = LOBHelper.detectLOBSupportByRS(rs);
	m_LOBWriteMethod = m_LOBReadMethod;
	m_bLobSupportDetected = true;
	}

	/**
	 * Same one-time probe as detectLOBSupportByRS, but driven by a statement. Whichever of the two
	 * runs first decides the methods for both reading and writing.
	 */
	protected void detectLOBSupportByStmt(PreparedStatement rs) {
	if (m_bLobSupportDetected)
	    return;

	m_LOBReadMethod = LOBHelper.detectLOBSupportByStmt(rs);
	m_LOBWriteMethod = m_LOBReadMethod;
	m_bLobSupportDetected = true;
	}

	/**
	 * Detection runs before delegating, so the first call on a lazily configured instance sets
	 * m_LOBReadMethod before it is used. maxBytes and storage are passed on to LOBHelper
	 * unchanged.
	 */
	public final ClobLocator getClobFromDatabase(ResultSet rs, int currentColumn, int maxBytes,  LobStorage storage) throws QMFDbioException, SQLException
	{

	detectLOBSupportByRS(rs);
	return LOBHelper.getClobFromDatabase(rs, currentColumn, maxBytes, storage, m_LOBReadMethod);
	}

	  public final BlobLocator getBlobFromDatabase(ResultSet rs, int currentColumn, int maxBytes,  LobStorage storage) throws QMFDbioException, SQLException
	{
	detectLOBSupportByRS(rs);
	return LOBHelper.getBlobFromDatabase(rs, currentColumn, maxBytes, storage, m_LOBReadMethod);
	}

	public final ClobLocator getClobFromDatabase(CallableStatement rs, int currentParameter, LobStorage storage) throws QMFDbioException, SQLException
	{
	detectLOBSupportByStmt(rs);
	return LOBHelper.getClobFromDatabase(rs, currentParameter, storage, m_LOBReadMethod);
	}

	public final BlobLocator getBlobFromDatabase(CallableStatement rs, int currentParameter, LobStorage storage) throws QMFDbioException, SQLException
	{
	detectLOBSupportByStmt(rs);
	return LOBHelper.getBlobFromDatabase(rs, currentParameter, storage, m_LOBReadMethod);
	}


	/**
	 * Writing also triggers detection, so the first bind of a LOB parameter can fix the method
	 * used for later reads as well.
	 */
	public final void setClobToStatement(PreparedStatement stmt, int currentParameter, ClobLocator clob) throws SQLException, QMFDbioException
	{
	detectLOBSupportByStmt(stmt);
	LOBHelper.setClobToStatement(stmt, currentParameter, clob, m_LOBWriteMethod);
	}

	public final void setBlobToStatement(PreparedStatement stmt, int currentParameter, BlobLocator blob) throws SQLException, QMFDbioException
	{
	detectLOBSupportByStmt(stmt);
	LOBHelper.setBlobToStatement(stmt, currentParameter, blob, m_LOBWriteMethod);
	}


	/**
	 * Reads through the converter that setDBEncoding installed, so the database encoding decides
	 * how column bytes become text.
	 */
	public final String getStringFromDatabase(ResultSet rs, int nom) throws SQLException{
	return m_DBDataConverter.getStringFromDatabase(rs, nom);
	}

	final String getStringFromDatabase(ResultSet rs, String colName) throws SQLException{
			return m_DBDataConverter.getStringFromDatabase(rs, colName);
			}


	/**
	 * The generic version ignores the display size and reads the column like any other string.
	 */
	String getGraphicsStringFromdatabase (ResultSet rs, int nom, int dispSize)
	    throws SQLException, IOException
	{
	return getStringFromDatabase (rs, nom);
	}





	/**
	 * getDBStringPreImage with a size of 0 returns arg unchanged, so the string is bound exactly
	 * as given.
	 */
	public void setStringToStatement(SQPreparedStatement pstmt, int nomber, String arg, int unused) throws SQLException{
	pstmt.setString(nomber, getDBStringPreImage(arg, 0));
	}


	public void setStringToStatement(PreparedStatement pstmt, int nomber, String arg, int unused) throws SQLException{
	pstmt.setString(nomber, getDBStringPreImage(arg, 0));
	}


	/**
	 * Graphic columns take two bytes per character, so the byte size is halved to a character
	 * limit and rounded down. For example, 10 bytes with "ABCDEFG" binds "ABCDE", and 9 bytes
	 * allows 4 characters. Calling arg.length() means arg must not be null when a size is given.
	 */
	public void setStringToGraphicColumn(PreparedStatement pstmt, int nomber, String arg, int sizeInBytes) throws SQLException{
	int allowedLength;
	String preImage = null;

	// a zero size means no truncation
	if (sizeInBytes != 0) {
		allowedLength = sizeInBytes / 2;
		if (allowedLength < arg.length())
			preImage = arg.substring(0, allowedLength);
	}
	pstmt.setString(nomber, (preImage == null) ? arg : preImage);
	}



	/**
	 * Returns the per-instance table that isSQLKeyword consults, which holds the extra words with
	 * the shared list as fallback.
	 */
	protected Properties getSqlKeyWords () {
		return m_prpExtraSQLKeyWords;
	}


	protected Properties getBaseSQLKeyWords () {
		return m_prpSQLKeyWords;
	}



	/**
	 * Spaces become NUL characters before upper-casing, so a multiword keyword is stored as a
	 * single token. Key and value are the same string, which lets a Properties lookup with
	 * getProperty return it.
	 */
	protected final static void addSqlKeyword(String s, Hashtable map){
	s = s.replace(' ',(char)0);
	s = s.toUpperCase();
	map.put(s, s);
	}


	/**
	 * Filled once into the shared static table. Entries written with \0 are the multiword forms
	 * that addSqlKeyword would also produce from a space.
	 */
	protected static void initSqlKeywordsHash (Hashtable map)
	{
	addSqlKeyword("ACQUIRE",map);
	addSqlKeyword("ADD",map);
	addSqlKeyword("ALL",map);
	addSqlKeyword("ALLOCATE",map);
	addSqlKeyword("ALTER",map);
	addSqlKeyword("AND",map);
	addSqlKeyword("ANY",map);
	addSqlKeyword("AS",map);
	addSqlKeyword("ASC",map);
	addSqlKeyword("AUDIT",map);
	addSqlKeyword("AUTHORIZATION",map);
	addSqlKeyword("AVG",map);
	addSqlKeyword("BETWEEN",map);
	addSqlKeyword("BUFFERPOOL",map);
	addSqlKeyword("BY",map);
	addSqlKeyword("CALL",map);
	addSqlKeyword("CAPTURE",map);
	addSqlKeyword("CASE",map);
	addSqlKeyword("CAST",map);
	addSqlKeyword("CCSID",map);
	addSqlKeyword("CHAR",map);
	addSqlKeyword("CHARACTER",map);
	addSqlKeyword("CHECK",map);
	addSqlKeyword("CLUSTER",map);
	addSqlKeyword("COLLECTION",map);
	addSqlKeyword("COLUMN",map);
	addSqlKeyword("COMMENT",map);
	addSqlKeyword("COMMIT",map);
	addSqlKeyword("CONCAT",map);
	addSqlKeyword("CONNECT",map);
	addSqlKeyword("CONNECTION",map);
	addSqlKeyword("CONSTRAINT",map);
	addSqlKeyword("COUNT",map);
	addSqlKeyword("CREATE",map);
	addSqlKeyword("CROSS",map);
	addSqlKeyword("CURRENT",map);
	addSqlKeyword("CURRENT\0DATE",map);
	addSqlKeyword("CURRENT\0SERVER",map);
	addSqlKeyword("CURRENT\0SQLID",map);
	addSqlKeyword("CURRENT\0TIME",map);
	addSqlKeyword("CURRENT\0TIMESTAMP",map);
	addSqlKeyword("CURRENT\0TIMEZONE",map);
	addSqlKeyword("CURRENT\0USER",map);
	addSqlKeyword("CURSOR",map);
	addSqlKeyword("DATABASE",map);
	addSqlKeyword("DATE",map);
	addSqlKeyword("DAY",map);
	addSqlKeyword("DAYS",map);
	addSqlKeyword("DBA",map);
	addSqlKeyword("DBSPACE",map);
	addSqlKeyword("DEFAULT",map);
	addSqlKeyword("DELETE",map);
	addSqlKeyword("DESC",map);
	addSqlKeyword("DESCRIPTOR",map);
	addSqlKeyword("DISTINCT",map);
	addSqlKeyword("DOUBLE",map);
	addSqlKeyword("DROP",map);
	addSqlKeyword("EDITPROC",map);
	addSqlKeyword("ELSE",map);
	addSqlKeyword("ERASE",map);
	addSqlKeyword("ESCAPE",map);
	addSqlKeyword("EXCEPT",map);
	addSqlKeyword("EXCEPTION",map);
	addSqlKeyword("EXCLUSIVE",map);
	addSqlKeyword("EXECUTE",map);
	addSqlKeyword("EXISTS",map);
	addSqlKeyword("EXPLAIN",map);
	addSqlKeyword("EXTERNAL",map);
	addSqlKeyword("FETCH",map);
	addSqlKeyword("FIELDPROC",map);
	addSqlKeyword("FOR",map);
	addSqlKeyword("FOREIGN",map);
	addSqlKeyword("FROM",map);
	addSqlKeyword("FULL",map);
	addSqlKeyword("GO",map);
	addSqlKeyword("GOTO",map);
	addSqlKeyword("GRANT",map);
	addSqlKeyword("GRAPHIC",map);
	addSqlKeyword("GROUP",map);
	addSqlKeyword("HAVING",map);
	addSqlKeyword("HOUR",map);
	addSqlKeyword("HOURS",map);
	addSqlKeyword("IDENTIFIED",map);
	addSqlKeyword("IMMEDIATE",map);
	addSqlKeyword("IN",map);
	addSqlKeyword("INDEX",map);
	addSqlKeyword("INDICATOR",map);
	addSqlKeyword("INNER",map);
	addSqlKeyword("INOUT",map);
	addSqlKeyword("INSERT",map);
	addSqlKeyword("INTERSECT",map);
	addSqlKeyword("INTO",map);
	addSqlKeyword("IS",map);
	addSqlKeyword("ISOLATION",map);
	addSqlKeyword("JOIN",map);
	addSqlKeyword("KEY",map);
	addSqlKeyword("LABEL",map);
	addSqlKeyword("LEFT",map);
	addSqlKeyword("LIKE",map);
	addSqlKeyword("LOCK",map);
	addSqlKeyword("LOCKSIZE",map);
	addSqlKeyword("LONG",map);
	addSqlKeyword("MAX",map);
	addSqlKeyword("MICROSECOND",map);
	addSqlKeyword("MICROSECONDS",map);
	addSqlKeyword("MIN",map);
	addSqlKeyword("MINUTE",map);
	addSqlKeyword("MINUTES",map);
	addSqlKeyword("MODE",map);
	addSqlKeyword("MONTH",map);
	addSqlKeyword("MONTHS",map);
	addSqlKeyword("NAMED",map);
	addSqlKeyword("NHEADER",map);
	addSqlKeyword("NOT",map);
	addSqlKeyword("NULL",map);
	addSqlKeyword("NUMPARTS",map);
	addSqlKeyword("OBID",map);
	addSqlKeyword("OF",map);
	addSqlKeyword("ON",map);
	addSqlKeyword("ONLY",map);
	addSqlKeyword("OPTIMIZE",map);
	addSqlKeyword("OPTION",map);
	addSqlKeyword("OR",map);
	addSqlKeyword("ORDER",map);
	addSqlKeyword("ORDER\0BY",map);
	addSqlKeyword("OUT",map);
	addSqlKeyword("OUTER",map);
	addSqlKeyword("PACKAGE",map);
	addSqlKeyword("PAGE",map);
	addSqlKeyword("PAGES",map);
	addSqlKeyword("PART",map);
	addSqlKeyword("PCTFREE",map);
	addSqlKeyword("PCTINDEX",map);
	addSqlKeyword("PLAN",map);
	addSqlKeyword("PRECISION",map);
	addSqlKeyword("PRIMARY",map);
	addSqlKeyword("PRIQTY",map);
	addSqlKeyword("PRIVATE",map);
	addSqlKeyword("PRIVILEGES",map);
	addSqlKeyword("PROCEDURE",map);
	addSqlKeyword("PROGRAM",map);
	addSqlKeyword("PUBLIC",map);
	addSqlKeyword("REFERENCES",map);
	addSqlKeyword("RELEASE",map);
	addSqlKeyword("RESET",map);
	addSqlKeyword("RESOURCE",map);
	addSqlKeyword("REVOKE",map);
	addSqlKeyword("RIGHT",map);
	addSqlKeyword("ROLLBACK",map);
	addSqlKeyword("ROW",map);
	addSqlKeyword("ROWS",map);
	addSqlKeyword("RRN",map);
	addSqlKeyword("RUN",map);
	addSqlKeyword("SCHEDULE",map);
	addSqlKeyword("SCHEMA",map);
	addSqlKeyword("SECOND",map);
	addSqlKeyword("SECONDS",map);
	addSqlKeyword("SECQTY",map);
	addSqlKeyword("SELECT",map);
	addSqlKeyword("SET",map);
	addSqlKeyword("SHARE",map);
	addSqlKeyword("SIMPLE",map);
	addSqlKeyword("SOME",map);
	addSqlKeyword("STATISTICS",map);
	addSqlKeyword("STOGROUP",map);
	addSqlKeyword("STORPOOL",map);
	addSqlKeyword("SUBPAGES",map);
	addSqlKeyword("SUBSTRING",map);
	addSqlKeyword("SUM",map);
	addSqlKeyword("SYNONYM",map);
	addSqlKeyword("TABLE",map);
	addSqlKeyword("TABLESPACE",map);
	addSqlKeyword("TO",map);
	addSqlKeyword("TRANSACTION",map);
	addSqlKeyword("TRIM",map);
	addSqlKeyword("UNION",map);
	addSqlKeyword("UNIQUE",map);
	addSqlKeyword("UPDATE",map);
	addSqlKeyword("USER",map);
	addSqlKeyword("USING",map);
	addSqlKeyword("VALIDPROC",map);
	addSqlKeyword("VALUES",map);
	addSqlKeyword("VARIABLE",map);
	addSqlKeyword("VCAT",map);
	addSqlKeyword("VIEW",map);
	addSqlKeyword("VOLUMES",map);
	addSqlKeyword("WHERE",map);
	addSqlKeyword("WITH",map);
	addSqlKeyword("WORK",map);
	addSqlKeyword("YEAR",map);
	addSqlKeyword("YEARS",map);
	}



	/**
	 * Only upper-cases before the lookup. A multiword keyword therefore matches only if the caller
	 * already uses the NUL separator. With a driver table, getProperty falls back to the shared
	 * list for words the driver did not report.
	 */
	public boolean isSQLKeyword (String id) {
		id = id.toUpperCase();
		return getSqlKeyWords().getProperty(id) != null;
    }


	/**
	 * Case-insensitive check against the five aggregate names only; it does not depend on any
	 * instance state.
	 */
	public static boolean isAggregateFunctionName(String id){
	id = id.toUpperCase();

	return (id.equals("MAX") ||
		id.equals("MIN") ||
		id.equals("AVG") ||
		id.equals("SUM") ||
		id.equals("COUNT"));
	}




	/**
	 * Sets one bit per character code in the string. BitSet grows past the initial 128 bits on its
	 * own, and lookups of unset codes return false.
	 */
	public final static BitSet initSet(String set){
	BitSet map = new BitSet(128);


	for(int i = 0, l = set.length(); i < l; i++){
	    map.set(set.charAt(i));
	}
	return map;
	}


	/**
	 * Digits and the underscore are missing from the first-character set, so names such as 1A or
	 * _A always count as needing quotes.
	 */
	protected final static String m_strNormalIdentifierFirstChars =
	"ABCDEFGHIJKLMNOPQRSTUVWXYZ@#$";



	protected final static String m_strNormalIdentifierChars =
	"ABCDEFGHIJKLMNOPQRSTUVWXYZ@#$0123456789_";


	/**
	 * The pattern sets add %, which may also start a pattern. The underscore is still not allowed
	 * first.
	 */
	protected final static String m_strNormalPatternFirstChars =
	"ABCDEFGHIJKLMNOPQRSTUVWXYZ@#$%";



	protected final static String m_strNormalPatternChars =
	"ABCDEFGHIJKLMNOPQRSTUVWXYZ@#$0123456789_%";




	/**
	 * These are the LIKE wildcards that isWildcardChar reports and that enquoteSearchString
	 * escapes.
	 */
	private final static String m_strPatternCharacters = "%_";

	private final static BitSet setNormalIdentifierFirstChars   = initSet(m_strNormalIdentifierFirstChars);
	private final static BitSet setNormalIdentifierChars        = initSet(m_strNormalIdentifierChars);
	private final static BitSet setNormalPatternFirstChars      = initSet(m_strNormalPatternFirstChars);
	private final static BitSet setNormalPatternChars           = initSet(m_strNormalPatternChars);

	/**
	 * Accepts the listed ASCII characters or any letter that upper-casing leaves unchanged.
	 * Lower-case ASCII letters are rejected, so a name like emp is treated as needing quotes.
	 */
	public final boolean isValidIdentifierFirstChar(char ch){
	return setNormalIdentifierFirstChars.get(ch) ||
	    Character.isLetter(ch) &&
	    Character.toUpperCase(ch) == ch;
	}

	public final boolean isValidIdentifierChar(char ch){
	return setNormalIdentifierChars.get(ch) ||
	    Character.isLetter(ch) &&
	    Character.toUpperCase(ch) == ch;
	}


	public final boolean isValidPatternFirstChar(char ch){
	return setNormalPatternFirstChars.get(ch) ||
	    Character.isLetter(ch) &&
	    Character.toUpperCase(ch) == ch;
	}


	public final boolean isValidPatternChar(char ch){
	return setNormalPatternChars.get(ch) ||
	    Character.isLetter(ch) &&
	    Character.toUpperCase(ch) == ch;
	}


	public final boolean isWildcardChar(char ch){
	return m_strPatternCharacters.indexOf(ch) >= 0;
	}

	/**
	 * The name reads in reverse: true means the identifier can go into SQL as it is, false means
	 * it must be quoted.
	 */
	public final boolean identifierShouldNotBeQuoted(String id){
	return isValidToken(id, false, false);
	}


	public boolean identifierPatternShouldNotBeQuoted(String pattern){
	return isValidToken(pattern, true, false);
	}


	/**
	 * An empty token counts as valid. Otherwise the first character must pass the first-character
	 * test, every character (the first again included) must pass the general test, and the whole
	 * token must not be a keyword. For example, EMP passes, while SELECT and emp both fail.
	 */
	private final boolean isValidToken(String id, boolean isPattern, boolean strictlyDequoted){



	if(id.length() == 0) return true;



	// In strict mode a token that begins with the delimiter is valid only if every inner delimiter
	// is doubled and the last one ends the string. With delimiter " the token "A""B" walks 1, 3,
	// 4, 6 and reaches the end, so it returns true; "A"B returns false at the B.
	if(strictlyDequoted && id.startsWith(m_strIdentifierDelim)) {

	    // a quoted token is valid when every inner delimiter is doubled
	    int length = id.length();

	    for(int i = m_strIdentifierDelim.length(); ;){

		int nextDelimeter = id.indexOf(m_strIdentifierDelim, i);

		if(nextDelimeter == -1) return false;

		i = nextDelimeter + m_strIdentifierDelim.length();

		if(i == length){
			return true;
		}

		if(id.startsWith(m_strIdentifierDelim, i)){

		    i += m_strIdentifierDelim.length();
		}else{

		    return false;
		}
	    }
	}


	if(isPattern){
	    if(!isValidPatternFirstChar(id.charAt(0))){
		return false;
	    }else{
		int l = id.length();

		for(int i = 0; i < l; i++){
		    if(!isValidPatternChar(id.charAt(i))){
			return false;
		    }
		}
	    }
	}else{
	    if(!isValidIdentifierFirstChar(id.charAt(0))){
		return false;
	    }else{
		int l = id.length();

		for(int i = 0; i < l; i++){
		    if(!isValidIdentifierChar(id.charAt(i))){
			return false;
		    }
		}
	    }
	}

	// Checked last, so a token made entirely of allowed characters is still quoted when it
	// collides with a keyword.
	if(isSQLKeyword(id)){
	    return false;
	}

	return true;
	}


	/**
	 * Null passes through, and so does everything when quoting is off. Otherwise only names that
	 * fail the token test are wrapped. For example, EMP stays EMP, order becomes "order", and a"b
	 * becomes "a""b" because enquoteString doubles inner delimiters.
	 */
	public final String enquoteIdentifier(String identifier){
	if(m_bIdentifierQuotationUsed && identifier != null){

	    if(identifier.length() == 0 || identifierShouldNotBeQuoted(identifier)) return identifier;
	    else return enquoteString(identifier, m_strIdentifierDelim);

	}else{

	    return identifier;
	}
	}


	/**
	 * Works like enquoteIdentifier, but judges the value with the pattern character sets, so % and
	 * _ alone do not force quoting.
	 */
	public final String enquoteIdentifierPattern(String identifierPattern){
	if(m_bIdentifierQuotationUsed && identifierPattern != null) {

	    if((identifierPattern.length() == 0 || identifierPatternShouldNotBeQuoted(
		    identifierPattern))) {

		return identifierPattern;
	    }else {

		return enquoteString(identifierPattern, m_strIdentifierDelim);
	    }
	}else{
	    return identifierPattern;
	}
	}


	/**
	 * Chooses the quoting by data type. Date-like values go through the overridable
	 * enquoteDateString, character values get the plain string delimiter, and graphic values get
	 * the G prefix.
	 */
	public final String enquoteString(String s, DataTypes dt){

	switch(dt.value()){

	// date, time, timestamp
	case 4:

	case 10:

	case 11:

	    return enquoteDateString(s);

	// char, varchar, long varchar
	case 3:

	case 12:

	case 8:
	    return enquoteString(s);

	// graphic, vargraphic, long vargraphic
	case 17:

	case 18:

	case 19:
	    return enquoteStringGraphic(s);


	// Any other type, such as a number, is returned without quotes.
	default :
	    return s;
	}
	}


	public String enquoteDateString(String s){
	return enquoteString(s);
	}

	public final String enquoteString(String s){
	return enquoteString(s, m_strStringDelim);
	}


	/**
	 * Produces G'...' with the string delimiter. dequoteString recognizes this form and strips the
	 * G.
	 */
	public String enquoteStringGraphic(String s){
			if (s == null) return null;
			else return "G" + enquoteString(s, m_strStringDelim );
			}


	/**
	 * Wraps s in delim and doubles every occurrence of delim inside it. For example, O'Neil with
	 * an apostrophe becomes 'O''Neil'. The buffer size is only an initial capacity.
	 */
	private final static String enquoteString(String s, String delim){

	if (s == null) return null;
	int sLen   = s.length();
	int delimLen  = delim.length();
	StringBuffer result = new StringBuffer((sLen + delimLen)*2);
	result.append(delim);


	for(int i = 0; i < sLen; i++){
	    // The comparison is case-sensitive. After a match, the index skips the remaining
	    // characters of a multi-character delimiter so that they are not copied again.
	    if(s.regionMatches(false, i, delim, 0, delimLen)){
		result.append(delim).append(delim);
		i += delimLen - 1;
	    }else{
		result.append(s.charAt(i));
	    }
	}
	return result.append(delim).toString();
	}

	public final String dequoteIdentifier(String s){
	if(m_bIdentifierQuotationUsed)
	    return StringUtils.dequoteString(s, m_strIdentifierDelim);
	else
	    return s;
	}

	/**
	 * A value shaped like G'...' loses its leading G before the string delimiters are removed; any
	 * other value is dequoted directly.
	 */
	public final String dequoteString (String s)
	{
	if (s == null)
	    return null;

	if (s.startsWith ("G" + m_strStringDelim) && s.endsWith (m_strStringDelim))
	    return StringUtils.dequoteString (s.substring (1), m_strStringDelim);
	else
	    return StringUtils.dequoteString (s, m_strStringDelim);
	}


	/**
	 * The schema is dropped entirely when the server does not take schemas in table definitions,
	 * and trailing blanks are trimmed according to the two flags. The remaining parts are quoted
	 * separately, so ADMIN with my tab becomes ADMIN."my tab".
	 */
	public final String enquoteTableName(String schema, String tbName){

	if(!supportsSchemasInTableDefinition())
	    schema = null;

	if(ignoresTrailingSpacesInTableName())
	    tbName = StringUtils.rtrim(tbName);

	if(ignoresTrailingSpacesInTableOwner())
	    schema = StringUtils.rtrim(schema);



	if(schema != null && schema.length() > 0){
	    return enquoteIdentifier(schema) +
		DOT +
		enquoteIdentifier(tbName);
	}else{
	    return enquoteIdentifier(tbName);
	}
	}


	/**
	 * If neither a schema nor a table name yields any text, only the quoted column name is
	 * returned, without a leading dot.
	 */
	public final String enquoteColumnName(String schema, String tbName, String colName) {
	String fullTbName = enquoteTableName(schema, tbName);
	if(fullTbName != null && fullTbName.length() > 0){
	    return fullTbName +
		DOT +
		enquoteIdentifier(colName);
	}else{
	    return enquoteIdentifier(colName);
	}
	}


	/**
	 * Unlike the three-argument form, the table name here is quoted as a single identifier, with
	 * no schema handling or trimming.
	 */
	public final String enquoteColumnName(String tbName, String colName) {
	if(tbName != null && tbName.length() > 0){
	    return enquoteIdentifier(tbName) +
		DOT +
		enquoteIdentifier(colName);
	}else{
	    return enquoteIdentifier(colName);
	}
	}


	/**
	 * Same shape as enquoteTableName but applies none of the server flags, so a schema is kept
	 * even when table definitions do not support schemas.
	 */
	public final String composeObjectName(String schema, String objName){
	if(schema != null && schema.length() > 0){
	    return enquoteIdentifier(schema) +
		DOT +
		enquoteIdentifier(objName);
	}else{
	    return enquoteIdentifier(objName);
	}
	}

	public String upperCaseIdentifier(String identifier){
		if (!m_bIdentifierQuotationUsed)
		return identifier;
		else
		return StringUtils.upperCaseIdentifier(identifier, m_strIdentifierDelim);
	}

	public final String enquoteSearchString(String searchString){
	return enquoteSearchString(searchString, m_strJDBCEscapeString);
	}


	/**
	 * Produces a LIKE-safe literal body without surrounding quotes. Each escape sequence is
	 * doubled, and each % or _ is preceded by the escape sequence. With a backslash escape, A_B%
	 * becomes A\_B\% and a single backslash becomes two.
	 */
	public final String enquoteSearchString(String searchString, String escapeSeq){
	if (searchString == null) {
	    return null;
	}
	int sLen    = searchString.length();
	int escSLen = escapeSeq.length();
	StringBuffer result = new StringBuffer((sLen + escSLen) * 2);

	for(int i = 0; i < sLen; i++){
	    if(searchString.regionMatches(false, i, escapeSeq, 0, escSLen)){
		result.append(escapeSeq).append(escapeSeq);
		i += escSLen - 1;

	    }else if(m_strPatternCharacters.indexOf(searchString.charAt(i)) >= 0){
		result.append(escapeSeq).append(searchString.charAt(i));

	    }else{
		result.append(searchString.charAt(i));
	    }
	}
	return result.toString();
	}

	/**
	 * Splits a qualifier.name reference and then trims trailing blanks from each part according to
	 * the two flags.
	 */
	public String[] parseFullTableName(String tableRef){

	String result[] = parseComplexIdentifier(tableRef);

	if(ignoresTrailingSpacesInTableOwner())
	    result[0] = StringUtils.rtrim(result[0]);

	if(ignoresTrailingSpacesInTableName())
	    result[1] = StringUtils.rtrim(result[1]);

	return result;
	}


	/**
	 * Returns {qualifier, name}, with an empty qualifier when none is present. Only the first dot
	 * outside quotes separates the parts, so A.B.C yields A and B.C, and A. yields A and an empty
	 * name.
	 */
	protected String[] parseComplexIdentifier(String complex_ident){

	String qual = "", name;
	// The flag check is needed because an empty delimiter would match the start of every string,
	// and searching for it would never advance the loop below.
	if(m_bIdentifierQuotationUsed && complex_ident.startsWith(m_strIdentifierDelim)){


	    int  i;
	    int  l = complex_ident.length();
	    StringBuffer name_part = new StringBuffer(l);
	    boolean  seeDot = false;
	    i = m_strIdentifierDelim.length();
	    int nextDelimeter = complex_ident.indexOf(m_strIdentifierDelim, i);
	    int delim_len     = m_strIdentifierDelim.length();

	    // Copies the quoted text piece by piece. At each delimiter it either reaches the end of
	    // the string, finds the dot that ends the qualifier, or treats the delimiter as literal
	    // text and skips a doubled one.
	    while(nextDelimeter >= 0 && i < l){

		name_part.append(complex_ident.substring(i, nextDelimeter));
		i = nextDelimeter + delim_len;

		if(i >= l){

		break;

		}else if(complex_ident.charAt(i) == '.'){

		i++;
		seeDot = true;
		break;

		}else{

		// A doubled delimiter inside quotes stands for one literal delimiter. For example,
		// "MY""S"."T" gives the qualifier MY"S.
		name_part.append(m_strIdentifierDelim);


			if(i + delim_len <= l && complex_ident.regionMatches(false, i, m_strIdentifierDelim, 0, delim_len))
				i += delim_len;

		}
		nextDelimeter = complex_ident.indexOf(m_strIdentifierDelim, i);
	    }

	    if(seeDot){

		qual = name_part.toString();

		if(i < l){

		    name =  complex_ident.substring(i);

		}else{

		    name = "";
		}
	    }else{

		// Without a dot after a quoted part, the whole input becomes the name and is dequoted
		// below.
		name = complex_ident;
	    }

	}else{

	    // In the unquoted form the qualifier is kept exactly as written; only the name goes
	    // through dequoteIdentifier.
	    int dot_i = complex_ident.indexOf('.');
	    if(dot_i >= 0){
		qual = complex_ident.substring(0, dot_i);
		if(dot_i + 1 < complex_ident.length()){
		    name = complex_ident.substring(dot_i + 1);
		}else{
		    name = "";
		}
	    }else{
		qual = "";
		name = complex_ident;
	    }
	}

	name = dequoteIdentifier(name);
	return new String [] {qual, name};
	}


	public String[] parseFullColumnName(String fullColumnName){

	return parseComplexIdentifier(fullColumnName);
	}


	public int getMaxTableNameLength (){
		return m_iMaxTableNameLength;
		}

	protected void setMaxTableNameLength (int maxTableNameLength){
			m_iMaxTableNameLength = maxTableNameLength;
			}


	public int getMaxTableQualifierLength (){
		return m_iMaxTableQualifierLength;
		}

	protected void setMaxTableQualifierLength (int maxTableQualifierLength){
			m_iMaxTableQualifierLength = maxTableQualifierLength;
			}




	public int getMinTableQualifierLengthInLIKE(){
	return m_iMinTableQualifierLengthInLIKE;
	}


	protected void setMinTableQualifierLengthInLIKE(int i){
	m_iMinTableQualifierLengthInLIKE = i;
	}

    public ResultSet getTables (Connection connection, String schemaPattern, String tableNamePattern) throws SQLException {
		return getTables (connection, schemaPattern, tableNamePattern, null);
		}

	 /**
	  * Catalog is always null, so it does not narrow the search. The schema pattern is dropped
	  * when schemas are unsupported, and per JDBC a null tableTypes asks for every type.
	  */
	 public ResultSet getTables (Connection connection, String schemaPattern, String tableNamePattern, String[] tableTypes) throws SQLException {



		if(!supportsSchemasInTableDefinition()){
			schemaPattern = null;
		}

		return connection.getMetaData().getTables (null, schemaPattern, tableNamePattern, tableTypes);
		}


	private static final String[] arrstrTableTypesToCheck = new String[] {"TABLE", "VIEW"};

	/**
	 * Reports whether the metadata query yields at least one row. The result set is closed in all
	 * cases, and a failure on close is ignored so that it cannot replace the answer or an earlier
	 * exception. The names are JDBC patterns, so an exact match for a name containing % or _ needs
	 * enquoteSearchString first.
	 */
	public boolean tableExists (Connection connection, String schemaPattern, String tableNamePattern, String[] tableTypes) throws SQLException {
		int iGotSchemasNonEmpty = 0;

		boolean bResult = false;

		ResultSet rs = null;
		try {
			rs = getTables (connection, schemaPattern, tableNamePattern, tableTypes);
			bResult = rs.next ();
		}
		finally {
			if(rs != null) {
				try{rs.close();}catch(SQLException ex){}
			}
		}
		return bResult;
    }


	public boolean tableExists (Connection connection, String schemaPattern, String tableNamePattern) throws SQLException {
		return tableExists (connection, schemaPattern, tableNamePattern, arrstrTableTypesToCheck);
		}


	/**
	 * Delegates to the converter, so the count refers to that converter's most recent read.
	 */
	public final int getLastBytesCount() {
	return m_DBDataConverter.getReadBytesCount();
	}

	/**
	 * A size of 0 returns arg unchanged. Otherwise arg is encoded in the database encoding through
	 * StringUtils.getBytes with the byte limit and decoded back, so the result is what survives
	 * that round trip. If the encoding is unsupported the result is null.
	 */
	public String getDBStringPreImage(String arg, int sizeInBytes)
	{
		if (sizeInBytes == 0)
		return arg;
		String preImage = null;

		try {
			byte[] bytes = StringUtils.getBytes(arg, getDBEncoding(), sizeInBytes, false);
			preImage = new String(bytes, getDBEncoding());
		}
		catch (UnsupportedEncodingException ex) {}
		return preImage;
	}

	public boolean isOlapSupported ()
	{
		return false;
	}

	public boolean supportsCommentOnTable ()
	{
		return false;
	}

	public boolean supportsGetTablesWhileResultSetIsOpen(){
	return true;
	}

	public boolean tableNamingStyle_iSeries(){
	return false;
	}

	/**
	 * Folds JDBC type codes into the smaller DataTypes set. TINYINT becomes SMALLINT, NUMERIC
	 * becomes DECIMAL, REAL becomes FLOAT, and OTHER and the object-like codes become BINARY.
	 */
	public DataTypes resolveSQLType(int iType, String dbSpecType){
	if(dbSpecType == null){
	    dbSpecType = "";
	}


	DataTypes dataType = null;

	switch(iType){


        case Types.BIT:
        case Types.BOOLEAN:
        	dataType = DataTypes.BIT;
        	break;

        case Types.TINYINT:
        case Types.SMALLINT:
			dataType = DataTypes.SMALLINT;
			break;


        case Types.BIGINT:
        	dataType = DataTypes.BIGINT;
            break;


        case Types.BINARY:
        case Types.OTHER:
        	dataType = DataTypes.BINARY;
        	break;

        case Types.VARBINARY:
        	dataType = DataTypes.VARBINARY;
        	break;

		case Types.LONGVARBINARY:
			dataType = DataTypes.LONGVARBINARY;
			break;


        case Types.CHAR:
        	dataType = DataTypes.CHAR;
        	break;

        case Types.VARCHAR:
			dataType = DataTypes.VARCHAR;
			break;


        case Types.LONGVARCHAR:
        	dataType = DataTypes.LONGVARCHAR;
        	break;

		case Types.NUMERIC:
		case Types.DECIMAL:
			dataType = DataTypes.DECIMAL;
			break;

		case Types.INTEGER:
			dataType = DataTypes.INTEGER;
			break;



		case Types.FLOAT:
		case Types.REAL:
			dataType = DataTypes.FLOAT;
			break;


        case Types.DOUBLE:
			  dataType = DataTypes.DOUBLE;
			  break;


        case Types.NULL:
        case Types.JAVA_OBJECT:
        case Types.DISTINCT:
        case Types.STRUCT:
        case Types.ARRAY:
        case Types.REF:
        case Types.DATALINK:
            dataType = DataTypes.BINARY;
            break;



        case Types.DATE:
			  dataType = DataTypes.DATE;
			  break;

        case Types.TIME:
			  dataType = DataTypes.TIME;
			  break;

        case Types.TIMESTAMP:
        	dataType = DataTypes.TIMESTAMP;
        	break;

        case Types.BLOB:
        	dataType = DataTypes.BLOB;
        	break;

        case Types.CLOB:
        	dataType = DataTypes.CLOB;
        	break;

		// Any code not listed, including future JDBC types, is treated as CHAR.
		default:
			dataType = DataTypes.CHAR;
		}

		return dataType;

		}


	/**
	 * Returns the fixed storage size for fixed-width types and 0 for every other type. Both
	 * describeColumn methods read 0 as the signal to use the display size instead.
	 */
	private static int calculateColumnFixedBytesSize (DataTypes dt)
		throws SQLException {

		int ByteSize = 0;
		switch(dt.value()){

		// date, time, timestamp, bigint
		case 4:

		case 10:

		case 11:

		case 16:
			return 8;

		// double
		case 6:
			return 10;

		// integer, float
		case 7:

		case 15:
			return 4;

		// smallint
		case 9:
			return 2;

		// bit
		case 20:
			return 1;

		default :
			return ByteSize;
		}
	}



	/**
	 * Reads a row laid out like DatabaseMetaData.getColumns: columns 1-4 give catalog, schema,
	 * table and column, 5-6 the type, 7 and 9 size and scale, 11-13 nullability, remarks and
	 * default, and 17 the ordinal position. No column label is available here, so an empty one is
	 * stored.
	 */
	ColumnDescriptor describeColumn(ResultSet rs) throws SQLException{

	String tbcat, tbowner, tbname, colName;


	tbcat   = getStringFromDatabase(rs, 1);


	tbowner = getStringFromDatabase(rs, 2);


	tbname  = getStringFromDatabase(rs, 3);

	if(ignoresTrailingSpacesInTableOwner()) tbowner = StringUtils.rtrim(tbowner);
	if(ignoresTrailingSpacesInTableName())  tbname  = StringUtils.rtrim(tbname);

	colName = getStringFromDatabase(rs, 4);

	int iType = rs.getShort(5);


	String typeName = getStringFromDatabase(rs, 6);


	DataTypes dataType =  resolveSQLType(iType, typeName);

	int precision = rs.getInt(7);

	int scale = rs.getInt(9);

	int nullable = rs.getInt(11);

	String  remark        = getStringFromDatabase(rs, 12);
	String  columnDefault = getStringFromDatabase(rs, 13);

	// CHAR_OCTET_LENGTH is read but not used
	rs.getInt(16);

	int nom = rs.getInt(17);

int dispSize;
	// Character and graphic sizes are divided by the width correction. Decimals add the scale to
	// the precision, so DECIMAL(7,2) gets a display size of 9. Other types use the precision as
	// given.
	if(dataType.isCharacterOrGraphicType()){

	dispSize = precision / getJDBCWidthCorrectionValue();

	}else if(dataType.isDecimalType()){

	dispSize = precision + scale;

	}else {
	dispSize = precision;
	}

		int fixedBytesSize   = calculateColumnFixedBytesSize(dataType);

		// Variable-size types take the display size as their byte size.
		if(fixedBytesSize <= 0)
			fixedBytesSize = dispSize;


	return new ColumnDescriptor(nom, tbcat, tbowner, tbname, colName, "", iType, typeName, dataType, dispSize, fixedBytesSize, precision, scale, nullable, remark, columnDefault);
	}




	/**
	 * Describes result column nn from ResultSetMetaData. Precision comes through the overridable
	 * getPrecision, and remarks and defaults are not available from this source, so they are left
	 * null.
	 */
	ColumnDescriptor describeColumn(ResultSetMetaData md, int nn) throws SQLException{


	String tbcat, tbowner, tbname, colName, collabel;


	tbcat   = md.getCatalogName(nn);


	tbowner = md.getSchemaName (nn);


	tbname  = md.getTableName  (nn);

	if(ignoresTrailingSpacesInTableOwner()) tbowner = StringUtils.rtrim(tbowner);
	if(ignoresTrailingSpacesInTableName())  tbname  = StringUtils.rtrim(tbname);

	colName = md.getColumnName (nn);


	collabel = md.getColumnLabel (nn);


	int iType = md.getColumnType (nn);


	String typeName = md.getColumnTypeName (nn);

	DataTypes dataType =  resolveSQLType(iType, typeName);

	int precision = 0;
	precision = getPrecision(md, nn, dataType);


	int scale = md.getScale (nn);


	int nullable = md.isNullable   (nn);

	String remarkInfo    = null;
	String colDefaultVal = null;


	int dispSize = nn;

	// Only character types, not graphic types, are divided by the width correction and capped.
	// With a display size of 400, a correction of 2 and a maximum literal length of 128, the
	// result is 128. A maximum of 0 or less disables the cap.
	if(dataType.isCharacterType()){

		int maxCharLiteralLength = getMaxCharLiteralLength();

	int correctedDispSize = md.getColumnDisplaySize(nn) / getJDBCWidthCorrectionValue();
		if(maxCharLiteralLength > 0 && correctedDispSize > maxCharLiteralLength){
		    correctedDispSize = maxCharLiteralLength;
		}

	dispSize = correctedDispSize;
	}else{
	dispSize = md.getColumnDisplaySize(nn);
	}


	int fixedBytesSize   = calculateColumnFixedBytesSize(dataType);

	if(fixedBytesSize <= 0)
		fixedBytesSize = dispSize;

	return new ColumnDescriptor(nn, tbcat,
	tbowner, tbname, colName, collabel,
	iType, typeName, dataType, dispSize, fixedBytesSize,
	precision, scale, nullable, remarkInfo, colDefaultVal);
	}





	/**
	 * Maps each DataTypes value to its SQL type-string patterns. The table is filled once into a
	 * static table shared by all instances.
	 */
	protected static void initDataTypeStringsTable (Hashtable map){
	map.put(DataTypes.BIGINT,       SQLTypeStrings.SQL_BIGINT);

	map.put(DataTypes.BINARY,       SQLTypeStrings.SQL_BINARY);

	map.put(DataTypes.BIT,          SQLTypeStrings.SQL_BIT);

	map.put(DataTypes.BLOB,         SQLTypeStrings.SQL_BLOB);

	map.put(DataTypes.CHAR,         SQLTypeStrings.SQL_CHAR);

	map.put(DataTypes.CLOB,         SQLTypeStrings.SQL_CLOB);

	map.put(DataTypes.DATE,         SQLTypeStrings.SQL_DATE);

	map.put(DataTypes.DBCLOB,       SQLTypeStrings.SQL_DBCLOB);

	map.put(DataTypes.DECIMAL,      SQLTypeStrings.SQL_DECIMAL);

	map.put(DataTypes.DOUBLE,       SQLTypeStrings.SQL_DOUBLE);

	map.put(DataTypes.FLOAT,        SQLTypeStrings.SQL_FLOAT);

	map.put(DataTypes.GRAPHIC,      SQLTypeStrings.SQL_GRAPHIC);

	map.put(DataTypes.INTEGER,      SQLTypeStrings.SQL_INTEGER);

	map.put(DataTypes.LONGVARBINARY,SQLTypeStrings.SQL_LONGVARBINARY);


	map.put(DataTypes.LONGVARCHAR,  SQLTypeStrings.SQL_LONGVARCHAR);


	map.put(DataTypes.LONGVARGRAPHIC,SQLTypeStrings.SQL_LONGVARGRAPHIC);

	map.put(DataTypes.SMALLINT,     SQLTypeStrings.SQL_SMALLINT);

	map.put(DataTypes.TIME,         SQLTypeStrings.SQL_TIME);

	map.put(DataTypes.TIMESTAMP,    SQLTypeStrings.SQL_TIMESTAMP);

	map.put(DataTypes.VARBINARY,    SQLTypeStrings.SQL_VARBINARY);

	map.put(DataTypes.VARCHAR,      SQLTypeStrings.SQL_VARCHAR);

	map.put(DataTypes.VARGRAPHIC,   SQLTypeStrings.SQL_VARGRAPHIC);

	}


	 private static final Hashtable m_hsDataTypeSpecs = new Hashtable();
		static {
			initDataTypeStringsTable (m_hsDataTypeSpecs);
	}

	private static Hashtable m_hsTypeNameToCode;
	private static Hashtable m_hsTypeCodeToName;
		static {
			initTypeNamesHash ();
	}


	/**
	 * Returns null for a data type the table has no entry for.
	 */
	public SQLTypeStrings getTypeSpec(DataTypes dt){
			return  (SQLTypeStrings)m_hsDataTypeSpecs.get(dt);
		}


	public SQLTypeStrings getTypeSpec(ColumnDescriptor cd){
		return getTypeSpec(cd.getDataType());
	}


	/**
	 * Fills the type pattern with the values from getTypePatternParameters: {0} is the byte size,
	 * {1} the precision and {2} the scale. For a pattern of the form X({1},{2}) and a column with
	 * precision 7 and scale 2, the result is X(7,2).
	 */
	public String getSQLColumnTypeString(ColumnDescriptor cd){
	return MessageFormat.format(getTypeSpec(cd).getTypeSpecPattern(),
				    getTypePatternParameters(cd)
				    );
	}


	public String getSQLColumnTypeName(ColumnDescriptor cd){
	return MessageFormat.format(getTypeSpec(cd).getTypeName(),
				    getTypePatternParameters(cd)
				    );
	}


	public String getSQLColumnTypeLength(ColumnDescriptor cd){
	return MessageFormat.format(getTypeSpec(cd).getLengthPattern(),
				    getTypePatternParameters(cd)
				    );
	}


	/**
	 * Overridable, so a subclass can supply different values for the three pattern slots. They are
	 * passed as strings, so MessageFormat inserts them without number grouping.
	 */
	protected String[] getTypePatternParameters(ColumnDescriptor cd){
			 return new String[] {
				 "" + cd.getBytesSize(),
				 "" + cd.getPrecision(),
				 "" + cd.getScale()};
		 }


	 /**
	  * Only a definite no-nulls column gets the clause. Nullable and unknown nullability both
	  * yield an empty string, so the column default applies.
	  */
	 public String getSQLColumnNullabilityString(ColumnDescriptor cd){
	if( cd.getNullable() == DatabaseMetaData.columnNoNulls)
	{
    return " NOT NULL";
	}
	else
	{
    return "";
	}
	}



	/**
	 * These CURRENT SQLID and CURRENT RULES hooks do nothing in the generic implementation, and
	 * both getters return null.
	 */
	public  void setCURRENT_SQLID(Connection conn, String sqlid) throws SQLException{
	}

	public String getCURRENT_SQLID(Connection conn){
	return null;
	}


	public  void setCURRENT_RULES(Connection conn, String rule) throws SQLException{
	}


	public String getCURRENT_RULES(Connection conn){
	return null;
	}


	/**
	 * Only empties the supplied Properties, so callers see no connection properties for a generic
	 * server.
	 */
	public void getConnectionProperties (Connection conn, Properties prp) throws SQLException {
	prp.clear();
	}


	public void setConnectionProperties (Connection conn, Properties prp) throws SQLException {

	}


	public int getDriverMajorVersion(){
		return m_iDriverMajorVersion;
		}

	protected void setDriverMajorVersion(int major) {
		m_iDriverMajorVersion = major;
		}


	public int getDriverMinorVersion(){
		return m_iDriverMinorVersion;
		}

	protected void setDriverMinorVersion(int minor)
	{
		m_iDriverMinorVersion = minor;
	}


	/**
	 * Builds two inverse static maps between type names and java.sql.Types codes. Multiword names
	 * keep their space here, unlike keyword entries.
	 */
	protected static void initTypeNamesHash(){
		m_hsTypeNameToCode = new  Hashtable(30);
		m_hsTypeCodeToName = new  Hashtable(30);

		setTypeNameToCodeMapping("BIGINT",          	Types.BIGINT,          	m_hsTypeNameToCode, m_hsTypeCodeToName);
		setTypeNameToCodeMapping("BIT",             	Types.BIT,             	m_hsTypeNameToCode, m_hsTypeCodeToName);
		setTypeNameToCodeMapping("DECIMAL",         	Types.DECIMAL,         	m_hsTypeNameToCode, m_hsTypeCodeToName);
		setTypeNameToCodeMapping("DOUBLE",          	Types.DOUBLE,          	m_hsTypeNameToCode, m_hsTypeCodeToName);
		setTypeNameToCodeMapping("FLOAT",           	Types.FLOAT,           	m_hsTypeNameToCode, m_hsTypeCodeToName);
		setTypeNameToCodeMapping("INTEGER",         	Types.INTEGER,         	m_hsTypeNameToCode, m_hsTypeCodeToName);
		setTypeNameToCodeMapping("NUMERIC",         	Types.NUMERIC,         	m_hsTypeNameToCode, m_hsTypeCodeToName);
		setTypeNameToCodeMapping("REAL",            	Types.REAL,            	m_hsTypeNameToCode, m_hsTypeCodeToName);
		setTypeNameToCodeMapping("SMALLINT",        	Types.SMALLINT,        	m_hsTypeNameToCode, m_hsTypeCodeToName);
		setTypeNameToCodeMapping("TINYINT",         	Types.TINYINT,         	m_hsTypeNameToCode, m_hsTypeCodeToName);

		setTypeNameToCodeMapping("BINARY",          	Types.BINARY,          	m_hsTypeNameToCode, m_hsTypeCodeToName);
		setTypeNameToCodeMapping("CHAR",            	Types.CHAR,            	m_hsTypeNameToCode, m_hsTypeCodeToName);
		setTypeNameToCodeMapping("LONG VARBINARY",  	Types.LONGVARBINARY,   	m_hsTypeNameToCode, m_hsTypeCodeToName);
		setTypeNameToCodeMapping("LONG VARCHAR",    	Types.LONGVARCHAR,     	m_hsTypeNameToCode, m_hsTypeCodeToName);
		setTypeNameToCodeMapping("VARBINARY",       	Types.VARBINARY,       	m_hsTypeNameToCode, m_hsTypeCodeToName);
		setTypeNameToCodeMapping("VARCHAR",         	Types.VARCHAR,         	m_hsTypeNameToCode, m_hsTypeCodeToName);

		setTypeNameToCodeMapping("DATE",            	Types.DATE,            	m_hsTypeNameToCode, m_hsTypeCodeToName);
		setTypeNameToCodeMapping("TIME",            	Types.TIME,            	m_hsTypeNameToCode, m_hsTypeCodeToName);
		setTypeNameToCodeMapping("TIMESTAMP",       	Types.TIMESTAMP,       	m_hsTypeNameToCode, m_hsTypeCodeToName);

		setTypeNameToCodeMapping("BLOB",            	Types.BLOB,            	m_hsTypeNameToCode, m_hsTypeCodeToName);
		setTypeNameToCodeMapping("CLOB",            	Types.CLOB,            	m_hsTypeNameToCode, m_hsTypeCodeToName);
		}



	/**
	 * Writes both directions at once, so the two maps stay inverse as long as each name and code
	 * is registered only once.
	 */
	protected static void setTypeNameToCodeMapping(String name, int code, Hashtable h_name2Code, Hashtable h_code2Name){
	Integer codeAsInteger = new Integer(code);
	h_name2Code.put(name, codeAsInteger);
	h_code2Name.put(codeAsInteger, name);
	}


	protected Hashtable getTypeNameToCodeHash(){
	return m_hsTypeNameToCode;
	}


	protected Hashtable getTypeCodeToNameHash(){
	return m_hsTypeCodeToName;
	}


	/**
	 * The lookup is an exact, case-sensitive match and returns null for an unknown name.
	 * getSQLType(int) does the reverse lookup and also returns null when there is no match.
	 */
	public Integer getSQLType(String typeName){
	return (Integer)getTypeNameToCodeHash().get(typeName);
	}


	public String getSQLType(int typeCode){
	return (String)getTypeCodeToNameHash().get(new Integer(typeCode));
	}


	public int getStProcMetadataType () {
	return STORPROC_DBMD;
	}

	public boolean isPartitioningKeysSupported (){
			return false;
			}


	/**
	 * Converts a DataTypes code back to a java.sql.Types constant, folding several codes onto
	 * CHAR, VARCHAR, LONGVARCHAR or CLOB. Any code not listed raises QMFDbioException with
	 * operationNotSupported.
	 */
	public int getJavaSqlAnalog (DataTypes dt, String typeName) throws QMFDbioException{
			switch(dt.value()){
			case 1:
				return Types.BLOB;

			case 2:
			case 22:
				return Types.CLOB;

			case 3:
			case 17:
				return Types.CHAR;

			case 4:
				return Types.DATE;

			case 5:
				return Types.DECIMAL;

			case 6:
				return Types.DOUBLE;

			case 7:
				return Types.INTEGER;

			case 8:
			case 19:
				return Types.LONGVARCHAR;

			case 9:
				return Types.SMALLINT;

			case 10:
				return Types.TIME;

			case 11:
				return Types.TIMESTAMP;

			case 12:
			case 18:
				return Types.VARCHAR;

			case 13:
				return Types.BINARY;

			case 14:
				return Types.VARBINARY;

			case 15:
				return Types.FLOAT;

			case 16:
				return Types.BIGINT;

			case 20:
				return Types.BIT;

			case 21:
				return Types.LONGVARBINARY;

			case 23:
				return Types.OTHER;

			default:
				throw new QMFDbioException(QMFDbioException.operationNotSupported);
			}
		}



	public Integer applyForBitDataSuffix (int forType){
	return null;
	}


	/**
	 * True exactly when applyForBitDataSuffix returns null, which the generic version always does.
	 */
	public boolean canBeForBitData (int forType) {
	return applyForBitDataSuffix (forType) == null;
	}


	/**
	 * Compares major versions first and minor versions only on a tie, returning -1, 0 or 1. For
	 * example, (7,1) against (7,2) gives -1.
	 */
	protected int compareVersions (int ma0, int mi0, int ma1, int mi1) {
	if (ma0 > ma1) return 1;
	if (ma0 < ma1) return -1;
	if (mi0 > mi1) return 1;
	if (mi0 < mi1) return -1;
	return 0;
	}

	/**
	 * The new table uses the shared list only as its defaults, so words reported by the driver
	 * stay in this instance and the static table is never changed.
	 */
	void initExtraSQLKeywords (DatabaseMetaData dmd) throws SQLException{
	m_prpExtraSQLKeyWords = new Properties(getBaseSQLKeyWords());

	initExtraSQLKeywords(dmd.getNumericFunctions());
	initExtraSQLKeywords(dmd.getSQLKeywords());
	initExtraSQLKeywords(dmd.getStringFunctions());
	initExtraSQLKeywords(dmd.getSystemFunctions());
	initExtraSQLKeywords(dmd.getTimeDateFunctions());
	}


	/**
	 * Splits a comma-separated list from the driver and adds each piece as it stands, with the
	 * usual space-to-NUL and upper-case conversion.
	 */
	void initExtraSQLKeywords(String keywordList){
	for(StringTokenizer tz = new StringTokenizer(keywordList, ","); tz.hasMoreTokens();){
	    addSqlKeyword(tz.nextToken(), m_prpExtraSQLKeyWords);
	}
	}


	/**
	 * Formats as year-month-day with hyphens, each field right-aligned with '0' through
	 * StringUtils.alignStringToRight to 4, 2 and 2 characters. Calendar.MONTH counts from 0, so
	 * March (index 2) is written as 03. The default time zone applies.
	 */
	public String getDateString (Date date) {

	GregorianCalendar gc = (GregorianCalendar)Calendar.getInstance( );
	gc.setTime(date);


	StringBuffer buf = new StringBuffer(10);

	buf.append( StringUtils.alignStringToRight(
		new StringBuffer().append("").append(gc.get(Calendar.YEAR)          ).toString(), '0', 4) );

	buf.append("-");

	buf.append( StringUtils.alignStringToRight(
		new StringBuffer().append("").   append(gc.get(Calendar.MONTH) + 1 ) .toString(), '0', 2) );
	buf.append("-");
	buf.append( StringUtils.alignStringToRight(
		new StringBuffer().append("").append(gc.get(Calendar.DATE   )       ).toString(), '0', 2) );


	return buf.toString();
	}


	/**
	 * Formats a 24-hour time as hours.minutes.seconds with dots, each field padded to two
	 * characters.
	 */
	public String getTimeString (Date date){
	GregorianCalendar gc = (GregorianCalendar)Calendar.getInstance( );
	gc.setTime(date);
	StringBuffer buf = new StringBuffer(15);
	buf.append( StringUtils.alignStringToRight(new StringBuffer().append("").append(gc.get(Calendar.HOUR_OF_DAY)).toString(), '0', 2) );
	buf.append(".");
	buf.append( StringUtils.alignStringToRight(new StringBuffer().append("").append(gc.get(Calendar.MINUTE)     ).toString(), '0', 2) );
	buf.append(".");
	buf.append( StringUtils.alignStringToRight(new StringBuffer().append("").append(gc.get(Calendar.SECOND)     ).toString(), '0', 2) );

	return buf.toString();
	}

	/**
	 * Produces year-month-day-hours.minutes.seconds.microseconds, 26 characters for a four-digit
	 * year.
	 */
	public String getTimestampString (Date date)
	{
	GregorianCalendar gc = (GregorianCalendar)Calendar.getInstance( );
	gc.setTime(date);

	// The calendar only gives milliseconds, so 5 ms becomes 005000. A Timestamp carries
	// nanoseconds instead, and 123456789 ns becomes 123456.
	int micro = gc.get(Calendar.MILLISECOND) * 1000;
	if (date instanceof Timestamp) {
	    micro = ((Timestamp)date).getNanos() / 1000;
	}



	StringBuffer buf = new StringBuffer(26);


	buf.append( StringUtils.alignStringToRight(new StringBuffer().append("").append(gc.get(Calendar.YEAR)          ).toString(), '0', 4) );
	buf.append("-");
	buf.append( StringUtils.alignStringToRight(new StringBuffer().append("").append(gc.get(Calendar.MONTH) + 1    ).toString(), '0', 2) );
	buf.append("-");
	buf.append( StringUtils.alignStringToRight(new StringBuffer().append("").append(gc.get(Calendar.DAY_OF_MONTH) ).toString(), '0', 2) );
	buf.append("-");


	buf.append( StringUtils.alignStringToRight(new StringBuffer().append("").append(gc.get(Calendar.HOUR_OF_DAY)    ).toString(), '0', 2) );
	buf.append(".");
	buf.append( StringUtils.alignStringToRight(new StringBuffer().append("").append(gc.get(Calendar.MINUTE)         ).toString(), '0', 2) );
	buf.append(".");
	buf.append( StringUtils.alignStringToRight(new StringBuffer().append("").append(gc.get(Calendar.SECOND)         ).toString(), '0', 2) );


	buf.append(".");
	buf.append( StringUtils.alignStringToRight(new StringBuffer().append("").append(micro).toString(), '0', 6) );


	return buf.toString();
	}



	/**
	 * A hook so that subclasses can register OUT parameters differently; here it is passed
	 * straight to the statement.
	 */
	public void registerOutParameter (CallableStatement cs, int nn, int iType) throws SQLException{
	cs.registerOutParameter(nn, iType);
	}


	protected LOBHelper.AccessMethod getLOBReadMethod () {
		return m_LOBReadMethod;
	}

	protected LOBHelper.AccessMethod getLOBWriteMethod () {
		return m_LOBWriteMethod;
	}


	/**
	 * The DataTypes argument lets subclasses adjust precision per type; here the driver's value is
	 * returned as reported.
	 */
	protected int getPrecision(ResultSetMetaData md, int nn, DataTypes unused) throws SQLException{
		return md.getPrecision(nn);
	}

	public boolean needsRowidForLobs() {
		return false;
	}

	 public boolean supportsRowid () {
		return false;
		}


	/**
	 * Fills the rename pattern with both table names, each built by enquoteTableName, so the
	 * schema flags and trimming rules apply to both.
	 */
	public String getRenameTableSQL (String schemaFrom, String tableFrom,
		    String schemaTo, String tableTo) {
		return MessageFormatter.format(RENAME_TABLE_PATTERN,
		    enquoteTableName(schemaFrom, tableFrom),
		    enquoteTableName(schemaTo, tableTo));
	}

	 public boolean supportsLabelOn () {
		return m_bSupportsLabelOn;
		}

	 protected void setSupportsLabelOn (boolean b) {
		m_bSupportsLabelOn = b;
		}

	/**
	 * Reads the value captured from the metadata in initialize, or true for an empty instance.
	 */
	public boolean getSupportsOpenCursorsAcrossCommit ()
	{
	return m_bSupportsOpenCursorsAcrossCommit;
	}


}
