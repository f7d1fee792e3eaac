/*
 * Models one stored procedure for a session: its catalog attributes, its parameter array, and the
 * CALL text built from them. A catalog row can fill the name, owner, parameter count and extra
 * attributes through the package-private constructor. Otherwise queryParamTypes fills the
 * parameters on demand, either through the DB2ServerInfo catalog path or through ParamUpdaterJDBC.
 * The DB2 path first loads the extra attributes if they are missing, then picks a parameter query
 * by the server's metadata type and default-fills any slots left empty. getDisplaySQL and
 * createQuery turn m_aParams into an annotated CALL statement, while saveIdInternal and
 * loadIdInternal serialize the parameter list into object ids.
 */
package com.ibm.qmf.qmflib.storproc;

import com.ibm.qmf.dbio.DB2ServerInfo;
import com.ibm.qmf.dbio.DataTypes;
import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.qmflib.QMFConnection;
import com.ibm.qmf.qmflib.QMFConnectionHandle;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.SQLTokenSource;
import com.ibm.qmf.qmflib.ui.dbe.DBExplorerUITree;
import com.ibm.qmf.sq.JDBCPreparedStatement;
import com.ibm.qmf.sq.SQPreparedStatement;
import com.ibm.qmf.sq.StaticQuery;
import com.ibm.qmf.sq.StaticQueryException;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.StringUtils;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.StringTokenizer;

public class StProc extends QMFObject implements StProcConstants, Cloneable {
    private static final String LICENSE_NOTICE = "Licensed Materials - Property of Acme Holdings\n"
            + "5625-DB2\n"
            + "5724-E86\n"
            + "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

    /**
     * Object type string handed to the QMFObject constructor by every constructor here.
     */
    public static final String TYPE = "STOREDPROC";

    public static final StProc[] MARKER = new StProc[0];

    //
    // Names of the stored procedure attribute columns as returned by the
    // metadata query. All of them are prefixed with 'ATTR_' to denote they
    // are attributes of the stored procedure and not procedure parameters.
    //
    private static final String ATTR_PROCSCHEMAOUT_VARCHAR = "PROCSCHEMAOUT";

    private static final String ATTR_PROCNAMEOUT_VARCHAR = "PROCNAMEOUT";

    private static final String ATTR_PARAMCOUNT_SMALLINT = "PARAMCOUNT";

    private static final String ATTR_RESULTSETS_SMALLINT = "RESULTSETS";

    private static final String ATTR_REMARKS_VARCHAR = "REMARKS";

    private static final String ATTR_SPECIFICNAME_VARCHAR = "SPECIFICNAME";

    private static final String ATTR_CREATOR_VARCHAR = "CREATOR";

    private static final String ATTR_CREATETIME_TIMESTAMP = "CREATETIME";

    private static final String ATTR_DETERMINISTIC_CHAR = "DETERMINISTIC";

    private static final String ATTR_NULLCALL_CHAR = "NULLCALL";

    private static final String ATTR_FENCED_CHAR = "FENCED";

    private static final String ATTR_LANGUAGE_CHAR = "LANGUAGE";

    private static final String ATTR_EXTERNALNAME_VARCHAR = "EXTERNALNAME";

    private static final String ATTR_SQLDATAACCESS_CHAR = "SQLDATAACCESS";

    private static final String ATTR_ALTERTIME_TIMESTAMP = "ALTERTIME";

    private static final String ATTR_WLMENVIRONMENT_CHAR = "WLMENVIRONMENT";

    private static final String ATTR_SPECIFICSCHEMA_VARCHAR = "SPECIFICSCHEMA";

    private static final String ATTR_ROUTINEID_INTEGER = "ROUTINEID";

    /**
     * The column is named PARMLIST; it is read only when the metadata type is 1, and
     * loadParamsFromStringAttr then tokenizes it into parameters.
     */
    private static final String ATTR_PARAMLIST_VARCHAR = "PARMLIST";


    /**
     * Printed by getDisplaySQL just before parameters are loaded on demand; constructors and
     * instantiateInternal reset it to empty.
     */
    String m_strTraceHint = "";

    /**
     * Set by initDB2ExtraAttributesFromRS, so objects built from a catalog row start as loaded,
     * while the session-only constructors leave it false and queryParamTypesDB2 runs a separate
     * lookup first.
     */
    private boolean m_bDB2ExtraAttributesLoaded;

    /**
     * Parameter count from the catalog row or from loadIdInternal; getParamCount uses it only
     * while m_aParams is still null, and queryParamTypesDB2 sizes a new array from it.
     */
    private Integer m_iParamCount;

    private Integer m_iResultSets;

    private String m_strRemarks;

    private String m_strSpecificName;

    private String m_strCreator;

    private Timestamp m_tsCreateTime;

    private String m_strDetermenistic;

    private String m_strNullCall;

    private String m_strFenced;

    private String m_strLanguage;

    private String m_strExternalName;

    private String m_strSqlDataAccess;

    private Timestamp m_tsAlterTime;

    private String m_strWLMEnwironment;

    private String m_strSpecificSchema;

    private Integer m_iRoutineID;

    private String m_strParamList;

    // Configuration of parameters
    private StProcParam[] m_aParams;

    /**
     * Builds the object from the current row of a catalog result set, reading owner, name,
     * parameter count and the extra attributes through the column positions that catQuery
     * declares.
     */
    StProc(QMFSession session, StaticQuery catQuery,
            ResultSet catRsltSet, GenericServerInfo srvInfo, String schema)
            throws SQLException {
        super(session, TYPE, "");

        initAttributesFromDB2Rs(catQuery, catRsltSet, srvInfo);
        m_strTraceHint = "";
    }

    /**
     * Runs a single-row lookup for this procedure's extra attributes. With a single server it uses
     * the named statement on the QMF system connection; otherwise it prepares the server-specific
     * package's query text on the user JDBC connection. The StaticQuery kept in stQueryEQ maps
     * attribute names to result columns for initDB2ExtraAttributesFromRS.
     */
    private void loadDB2ExtraAttributes(QMFConnection conn) throws SQLException,
            QMFException {
        DB2ServerInfo SI = (DB2ServerInfo)conn.getUserServerInfo();
        int metaUsed = SI.getStProcMetadataType();
        QMFConnectionHandle hConn = null;
        SQPreparedStatement prepStmt = null;
        ResultSet rstSet = null;
        boolean bCommit = false;
        try {
            StaticQuery stQueryEQ;
            if (conn.isConnectedToSingleServer()) {
                hConn = conn.allocateQMFSystemConnection();
                prepStmt = conn
                        .getStatementAtQMFSystemConnection("STORPROC_EQ_CSR");
                stQueryEQ = conn.getQuery("STORPROC_EQ_CSR");
            } else {
                hConn = conn.allocateUserConnection();
                String strServerId = SI.getServerSpecificPackage();
                stQueryEQ = QMFConnection.getQMFLibQueryKeeper()
                .getQueryByName(strServerId, "STORPROC_EQ_CSR");
                Connection jdbcConn = conn.getUserConnection();
                prepStmt = new JDBCPreparedStatement(jdbcConn
                        .prepareStatement(stQueryEQ.getSqlText()));
            }

            int nParamIdx = 1;
            // Bind order depends on the metadata type: for type 5 the order is schema at 1, name
            // at 2 and the count at 3 and 4; for type 4 it is name at 1 and the count at 2 and 3;
            // for type 1 only the name at 1 is bound.
            if (metaUsed != 4 && metaUsed != 1) {
                String strSchema = getOwnerNonNull();
                SI.setStringToStatement(prepStmt, nParamIdx++, strSchema, 0);
            }

            String strName = getName();
            SI.setStringToStatement(prepStmt, nParamIdx++, strName, 0);
            if (metaUsed != 1) {
                // The same count is bound twice, and it comes from getParamCount, so it is the
                // array length once parameters exist, else the catalog count, else -1.
                short nParamCount = (short)getParamCount();
                prepStmt.setShort(nParamIdx++, nParamCount);
                prepStmt.setShort(nParamIdx++, nParamCount);
            }

            rstSet = prepStmt.executeQuery();
            // No matching row means the procedure was not found; the QMFException carries the
            // owner (empty when unset) and the name.
            if (!rstSet.next()) {
                throw new QMFException(0, getOwnerNonNull(), getName());
            }
            initDB2ExtraAttributesFromRS(stQueryEQ, rstSet, SI);
            // Only reached after the row was read successfully; the finally block commits when
            // this is set and rolls back otherwise.
            bCommit = true;
        }
        finally {
        	// Cleanup mirrors the allocation branch: the transaction and handle released belong to
        	// the same kind of connection (QMF system or user) that was allocated above.
        	conn.closeResultsetNoEx(rstSet);
        	conn.closeStatementNoEx(prepStmt);
            if (conn.isConnectedToSingleServer()) {
                if (bCommit) {
                	conn.commitQMFSystemTransactionNoEx();
                } else {
                	conn.rollbackQMFSystemTransactionNoEx();
                }
                conn.deallocateQMFSystemConnectionNoEx(hConn);
            } else {
            	if (bCommit) {
                	conn.commitUserTransactionNoEx();
                } else {
                	conn.rollbackUserTransactionNoEx();
                }
                conn.deallocateUserConnectionNoEx(hConn);
            }
        }

    }

    /**
     * Owner is trimmed through setOwner and the name is trimmed here; the parameter count may stay
     * null when the query declares no PARAMCOUNT column or the value is SQL NULL.
     */
    private void initAttributesFromDB2Rs(StaticQuery sqlQuery,
            ResultSet rstSet, GenericServerInfo SI) throws SQLException {
        String strSchema = getStringParam(sqlQuery, rstSet,
                ATTR_PROCSCHEMAOUT_VARCHAR, SI);
        setOwner(strSchema);
        String strName = getStringParam(sqlQuery, rstSet, ATTR_PROCNAMEOUT_VARCHAR,
                SI);
        // strName must be non-null here, so the catalog query has to return PROCNAMEOUT.
        m_strName = strName.trim();
        m_iParamCount = getIntParam(sqlQuery, rstSet,
                ATTR_PARAMCOUNT_SMALLINT);
        initDB2ExtraAttributesFromRS(sqlQuery, rstSet, SI);
    }

    private void initDB2ExtraAttributesFromRS(StaticQuery sqlQuery,
            ResultSet rstSet, GenericServerInfo SI) throws SQLException {

        // Metadata type 1 returns a different, smaller column set that includes the textual
        // parameter list; every other type reads the full attribute set. Any attribute whose
        // column the query does not declare stays null.
        if (SI.getStProcMetadataType() != 1) {
            m_iResultSets = getIntParam(sqlQuery, rstSet,
                    ATTR_RESULTSETS_SMALLINT);
            m_strRemarks = getStringParam(sqlQuery, rstSet, ATTR_REMARKS_VARCHAR, SI);
            m_strSpecificSchema = getStringParam(sqlQuery, rstSet,
                    ATTR_SPECIFICSCHEMA_VARCHAR, SI);
            m_strSpecificName = getStringParam(sqlQuery, rstSet,
                    ATTR_SPECIFICNAME_VARCHAR, SI);
            m_strCreator = getStringParam(sqlQuery, rstSet, ATTR_CREATOR_VARCHAR, SI);
            m_tsCreateTime = getTsParam(sqlQuery, rstSet,
                    ATTR_CREATETIME_TIMESTAMP);
            m_strDetermenistic = getStringParam(sqlQuery, rstSet,
                    ATTR_DETERMINISTIC_CHAR, SI);
            m_strNullCall = getStringParam(sqlQuery, rstSet, ATTR_NULLCALL_CHAR, SI);
            m_strFenced = getStringParam(sqlQuery, rstSet, ATTR_FENCED_CHAR, SI);
            m_strLanguage = getStringParam(sqlQuery, rstSet, ATTR_LANGUAGE_CHAR, SI);
            m_strExternalName = getStringParam(sqlQuery, rstSet,
                    ATTR_EXTERNALNAME_VARCHAR, SI);
            m_strSqlDataAccess = getStringParam(sqlQuery, rstSet,
                    ATTR_SQLDATAACCESS_CHAR, SI);
            m_tsAlterTime = getTsParam(sqlQuery, rstSet,
                    ATTR_ALTERTIME_TIMESTAMP);
            m_strWLMEnwironment = getStringParam(sqlQuery, rstSet,
                    ATTR_WLMENVIRONMENT_CHAR, SI);
            m_iRoutineID = getIntParam(sqlQuery, rstSet,
                    ATTR_ROUTINEID_INTEGER);
        } else {
            m_strParamList = getStringParam(sqlQuery, rstSet,
                    ATTR_PARAMLIST_VARCHAR, SI);
            m_strLanguage = getStringParam(sqlQuery, rstSet, ATTR_LANGUAGE_CHAR, SI);
            m_iResultSets = getIntParam(sqlQuery, rstSet,
                    ATTR_RESULTSETS_SMALLINT);
            m_strExternalName = getStringParam(sqlQuery, rstSet,
                    ATTR_EXTERNALNAME_VARCHAR, SI);
            m_strNullCall = getStringParam(sqlQuery, rstSet, ATTR_NULLCALL_CHAR, SI);
            m_strWLMEnwironment = getStringParam(sqlQuery, rstSet,
                    ATTR_WLMENVIRONMENT_CHAR, SI);
        }
        // Marks the extras as present even if some columns were missing, which stops
        // queryParamTypesDB2 from calling loadDB2ExtraAttributes again.
        m_bDB2ExtraAttributesLoaded = true;

    }

    /**
     * Resolves the column by attribute name through the query's output parameter positions, so a
     * query that lacks the column yields null instead of an error.
     */
    private String getStringParam(StaticQuery stQuery, ResultSet rstSet,
            String strParamName, GenericServerInfo SI) throws SQLException {
        Integer xCol = stQuery.getOutParamPosition(strParamName);
        if (xCol == null) {
            return null;
        }
        return SI.getStringFromDatabase(rstSet, xCol);
    }

    private Timestamp getTsParam(StaticQuery stQuery, ResultSet rstSet, String strParamName)
            throws SQLException {
    	Integer xCol = stQuery.getOutParamPosition(strParamName);
        if (xCol == null) {
            return null;
        }
        return rstSet.getTimestamp(xCol.intValue());
    }

    /**
     * Distinguishes SQL NULL from zero: a null column or a missing column both give null, while a
     * real 0 gives Integer 0.
     */
    private Integer getIntParam(StaticQuery stQuery, ResultSet rstSet, String strParamName)
            throws SQLException {
    	Integer xCol = stQuery.getOutParamPosition(strParamName);
        if (xCol == null) {
            return null;
        }
        int n = rstSet.getInt(xCol.intValue());
        // wasNull is consulted only for 0, because getInt returns 0 for SQL NULL and any nonzero
        // value must be real.
        if (n == 0 && rstSet.wasNull()) {
            return null;
        }
        return new Integer(n);
    }

    public StProc(QMFSession session) {
        super(session, TYPE, "");
        // Extra attributes are not known for an object built only from a session, so the first DB2
        // parameter query loads them.
        m_bDB2ExtraAttributesLoaded = false;
    }

    // Construct only the logical name of the object.
    public StProc(QMFSession session, String strSchema, String strName) {
        this(session);
        setOwner(strSchema);
        setName(strName);
    }

    String getServerName() {
        return m_session.getServerName();
    }

    public void setOwner(String strOwner) {
        // Null owners are passed through untouched; other owners are stored without surrounding
        // blanks, so comparisons in canHandle work on trimmed text.
        if (strOwner != null) {
            strOwner = strOwner.trim();
        }
        super.setOwner(strOwner);
    }

    /**
     * Returns -1 when neither a parameter array nor a catalog count is known. For example, a
     * catalog count of 3 gives 3 until parameters are loaded, after which the array length wins.
     */
    public int getParamCount() {
        if (m_aParams != null) {
            return m_aParams.length;
        }

        if (m_iParamCount != null) {
            return m_iParamCount.intValue();
        }

        return -1;
    }

    boolean isParamsReady() {
        return (m_aParams != null);
    }

    public StProcParam[] getParams() {
        return m_aParams;
    }

    private void setParams(StProcParam[] aParams) {
        m_aParams = aParams;
    }

    /**
     * Deep copy: a new array whose elements are clones, so editing the copy leaves this object's
     * parameters unchanged. Every element must be non-null.
     */
    StProcParam[] cloneParams() {
        StProcParam[] aParams = getParams();
        if (aParams == null) {
            return null;
        }

        StProcParam[] aClonedParams = aParams.clone();
        for (int i = 0; i < m_aParams.length; i++) {
            aClonedParams[i] = (StProcParam) aClonedParams[i].clone();
        }
        return aClonedParams;
    }

    /**
     * Clones each element but keeps the same array object, so anything else holding that array
     * sees the new elements.
     */
    private void cloneParamsInPlace() {
        if (m_aParams == null) {
            return;
        }

        for (int i = 0; i < m_aParams.length; i++) {
            m_aParams[i] = (StProcParam) m_aParams[i].clone();
        }
    }

    // Owner, or an empty string if no owner is set
    public String getOwnerNonNull() {
        String str = getOwner();
        if (str == null) {
            str = "";
        }
        return str;
    }

    /**
     * Loads the parameter descriptions from the DB2 catalog. The extra attributes must be present
     * first because the queries bind the specific name, specific schema or routine ID.
     * m_iParamCount must be set when no array exists yet.
     */
    void queryParamTypesDB2(QMFConnection conn) throws QMFException, SQLException {
        DB2ServerInfo SI = (DB2ServerInfo)conn.getUserServerInfo();
        if (!m_bDB2ExtraAttributesLoaded) {
            // Deferred load of the extra attributes
            loadDB2ExtraAttributes(conn);
        }

        int metaUsed = SI.getStProcMetadataType();

        // An existing array is reused, so parameters set up earlier (for example from parsed query
        // text) are updated in place where rows are found.
        if (m_aParams == null) {
            m_aParams = new StProcParam[m_iParamCount.intValue()];
        }

        // Both fill routines return how many leading slots they filled; the loop below handles the
        // rest.
        int iParamFilledCount;
        if (metaUsed == 1) {
            iParamFilledCount = loadParamsFromStringAttr(SI);
        } else {
            iParamFilledCount = processParamListQuery(conn, metaUsed);
        }

        // Remaining params should be initialized by default
        for (int i = iParamFilledCount; i < m_aParams.length; i++) {
            // Example: with 4 slots and 3 rows returned, only index 3 is created if needed and
            // given initByDefault(3).
            StProcParam par = m_aParams[i];
            if (par == null) {
                par = new StProcParam();
                m_aParams[i] = par;
            }
            par.initByDefault(i);
        }
    }

    /**
     * Runs the parameter query chosen by the metadata type and copies one row into each slot in
     * order, returning the number of slots filled. Rows beyond the array length are ignored. A
     * metadata type not handled by any branch runs no query, returns 0 and takes the rollback
     * path.
     */
    private int processParamListQuery(QMFConnection conn, int metaUsed) throws QMFException,
            SQLException {

        DB2ServerInfo SI = (DB2ServerInfo)conn.getUserServerInfo();
        QMFConnectionHandle hConn = null;
        SQPreparedStatement prepStmt = null;
        ResultSet rstSet = null;
        boolean bCommit = false;

        try {
            if (conn.isConnectedToSingleServer()) {
                hConn = conn.allocateQMFSystemConnection();
                prepStmt = conn
                        .getStatementAtQMFSystemConnection("STORPROC_PARMS_CSR");
            } else {
                hConn = conn.allocateUserConnection();
                String strServerId = SI.getServerSpecificPackage();
                StaticQuery stQuery = QMFConnection.getQMFLibQueryKeeper().getQueryByName(
                        strServerId, "STORPROC_PARMS_CSR");
                Connection jdbcConn = conn.getUserConnection();
                prepStmt = new JDBCPreparedStatement(jdbcConn
                        .prepareStatement(stQuery.getSqlText()));
            }

            int iParam = 0;
            // Type 5 binds the specific schema and specific name. Its rows carry precision in
            // column 4, which shifts scale, mode and code page to columns 5 to 7. The mode is
            // given as a name.
            if (metaUsed == 5) {
                String stpSchema = getSpecificSchema();
                String stpName = getSpecificName();
                SI.setStringToStatement(prepStmt, 1, stpSchema, 0);
                SI.setStringToStatement(prepStmt, 2, stpName, 0);
                rstSet = prepStmt.executeQuery();

                // parameters loop
                while (rstSet.next() && iParam < m_aParams.length) {
                    String strTypeName;

                    StProcParam par = m_aParams[iParam];
                    if (par == null) {
                        par = new StProcParam();
                    }

                    // Column order for this branch: name, type name, length, precision, scale,
                    // mode name, code page.
                    String str = SI.getStringFromDatabase(rstSet, 1);
                    par.setParamName(str);
                    strTypeName = SI.getStringFromDatabase(rstSet, 2);

                    int len = rstSet.getInt(3);
                    par.setLength(len);
                    int precision = rstSet.getInt(4);
                    par.setPrecision(precision);
                    int scale = rstSet.getInt(5);
                    par.setScale(scale);
                    String strRowType = SI.getStringFromDatabase(rstSet, 6);
                    setParamInOutTypeByName(par, strRowType);

                    // The code page is trimmed before use because setParamSQLTypeByName compares
                    // it with "0" exactly.
                    String strCodepage = SI.getStringFromDatabase(rstSet, 7);
                    if (strCodepage != null) {
                        strCodepage = strCodepage.trim();
                    }
                    par.setEncoding(strCodepage);
                    setParamSQLTypeByName(SI, par, strTypeName, strCodepage);

                    m_aParams[iParam] = par;
                    iParam++;
                } // parameters loop
                bCommit = true;
            } else if (metaUsed == 6
                    || metaUsed == 7) {
                // Types 6 and 7 bind the owner with the specific name; the rows have no precision
                // column and give the mode as a name in column 5.
                String stpSchema = getOwner();
                String stpName = getSpecificName();
                SI.setStringToStatement(prepStmt, 1, stpSchema, 0);
                SI.setStringToStatement(prepStmt, 2, stpName, 0);
                rstSet = prepStmt.executeQuery();

                // parameters loop
                while (rstSet.next() && iParam < m_aParams.length) {
                    String strTypeName;

                    StProcParam par = m_aParams[iParam];
                    if (par == null) {
                        par = new StProcParam();
                    }

                    String str = SI.getStringFromDatabase(rstSet, 1);
                    par.setParamName(str);
                    strTypeName = SI.getStringFromDatabase(rstSet, 2);

                    int len = rstSet.getInt(3);
                    par.setLength(len);
                    int scale = rstSet.getInt(4);
                    par.setScale(scale);
                    String strRowType = SI.getStringFromDatabase(rstSet, 5);
                    setParamInOutTypeByName(par, strRowType);

                    String strCodepage = SI.getStringFromDatabase(rstSet, 6);
                    if (strCodepage != null) {
                        strCodepage = strCodepage.trim();
                    }
                    par.setEncoding(strCodepage);
                    setParamSQLTypeByName(SI, par, strTypeName, strCodepage);

                    m_aParams[iParam] = par;
                    iParam++;
                } // parameters loop
                bCommit = true;
            } else if (metaUsed == 2
                    || metaUsed == 3) {
                // Types 2 and 3 return a numeric type code in column 2 and a one-letter mode code
                // in column 5. The encoding is stored untrimmed, since no for-bit-data check
                // follows.
                String stpSchema = getOwner();
                String stpName = getSpecificName();
                SI.setStringToStatement(prepStmt, 1, stpSchema, 0);
                SI.setStringToStatement(prepStmt, 2, stpName, 0);
                rstSet = prepStmt.executeQuery();

                // parameters loop
                while (rstSet.next() && iParam < m_aParams.length) {
                    StProcParam par = m_aParams[iParam];
                    if (par == null) {
                        par = new StProcParam();
                    }

                    String str = SI.getStringFromDatabase(rstSet, 1);
                    par.setParamName(str);
                    int iType = rstSet.getInt(2);
                    setParamSQLTypeByCode(SI, par, iType);

                    int len = rstSet.getInt(3);
                    par.setLength(len);
                    int scale = rstSet.getInt(4);
                    par.setScale(scale);
                    String strRowType = SI.getStringFromDatabase(rstSet, 5);
                    setParamInOutTypeByCode(par, strRowType);

                    par.setEncoding(SI.getStringFromDatabase(rstSet, 6));
                    m_aParams[iParam] = par;
                    iParam++;
                } // parameters loop
                bCommit = true;
            } else if (metaUsed == 4) {
                // Type 4 binds the routine ID loaded with the extra attributes; it must be
                // non-null before intValue is called.
                prepStmt.setInt(1, getRoutineID().intValue());
                rstSet = prepStmt.executeQuery();

                // parameters loop
                while (rstSet.next() && iParam < m_aParams.length) {
                    StProcParam par = m_aParams[iParam];
                    if (par == null) {
                        par = new StProcParam();
                    }

                    String str = SI.getStringFromDatabase(rstSet, 1);
                    par.setParamName(str);
                    String strTypeName = SI.getStringFromDatabase(rstSet, 2);
                    int iLen = rstSet.getInt(3);
                    par.setLength(iLen);
                    int iScale = rstSet.getInt(4);
                    par.setScale(iScale);
                    String strRowType = SI.getStringFromDatabase(rstSet, 5);
                    setParamInOutTypeByCode(par, strRowType);
                    String strEnc = SI.getStringFromDatabase(rstSet, 6);
                    if (strEnc != null) {
                        strEnc = strEnc.trim();
                    }
                    par.setEncoding(strEnc);
                    setParamSQLTypeByName(SI, par, strTypeName, strEnc);

                    m_aParams[iParam] = par;
                    iParam++;
                } // parameters loop
                bCommit = true;
            } else if (metaUsed == 8) {
                // Type 8 binds owner and specific name like types 6 and 7, but reads the mode as a
                // one-letter code.
                String stpSchema = getOwner();
                String stpName = getSpecificName();
                SI.setStringToStatement(prepStmt, 1, stpSchema, 0);
                SI.setStringToStatement(prepStmt, 2, stpName, 0);

                rstSet = prepStmt.executeQuery();

                // parameters loop
                while (rstSet.next() && iParam < m_aParams.length) {
                    StProcParam par = m_aParams[iParam];
                    if (par == null) {
                        par = new StProcParam();
                    }

                    String str = SI.getStringFromDatabase(rstSet, 1);
                    par.setParamName(str);
                    String strTypeName = SI.getStringFromDatabase(rstSet, 2);

                    int len = rstSet.getInt(3);
                    par.setLength(len);
                    int scale = rstSet.getInt(4);
                    par.setScale(scale);
                    String strRowType = SI.getStringFromDatabase(rstSet, 5);
                    setParamInOutTypeByCode(par, strRowType);

                    String strCodePage = SI.getStringFromDatabase(rstSet, 6);
                    if (strCodePage != null) {
                        strCodePage = strCodePage.trim();
                    }
                    par.setEncoding(strCodePage);
                    setParamSQLTypeByName(SI, par, strTypeName, strCodePage);

                    m_aParams[iParam] = par;
                    iParam++;
                } // parameters loop
                bCommit = true;
            }
            // The count of filled slots, used by queryParamTypesDB2 as the first index to
            // default-fill.
            return iParam;
        }
        finally {
        	// Same release order as loadDB2ExtraAttributes: result set, then statement, then
        	// commit or rollback, then handle deallocation on the matching connection kind.
        	conn.closeResultsetNoEx(rstSet);
        	conn.closeStatementNoEx(prepStmt);
            if (conn.isConnectedToSingleServer()) {
                if (bCommit) {
                    conn.commitQMFSystemTransactionNoEx();
                    conn.deallocateQMFSystemConnectionNoEx(hConn);
                } else {
                    conn.rollbackQMFSystemTransactionNoEx();
                    conn.deallocateQMFSystemConnectionNoEx(hConn);
                }
            } else {
                if (bCommit) {
                    conn.commitUserTransactionNoEx();
                    conn.deallocateUserConnectionNoEx(hConn);
                } else {
                    conn.rollbackUserTransactionNoEx();
                    conn.deallocateUserConnectionNoEx(hConn);
                }
            }
        }

    }

    /**
     * Maps a numeric type code to a type name and DataTypes value. A code the server info cannot
     * name becomes CHAR(8), code 1 and DEFAULT_TYPE_INTERNAL_CODE.
     */
    static void setParamSQLTypeByCode(GenericServerInfo SI, StProcParam par, int iType) {
        String strSQLType = SI.getSQLType(iType);
        DataTypes datatype;
        if (strSQLType != null) {
            datatype = SI.resolveSQLType(iType, strSQLType);
        } else {
            // unknown type: fall back to CHAR(8)
            strSQLType = "CHAR(8)";
            iType = 1;
            datatype = DEFAULT_TYPE_INTERNAL_CODE;
        }
        par.setSQLTypeName(strSQLType);
        par.setDataType(iType, datatype);
    }

    /**
     * strTypeName must be non-null; it is trimmed and upper-cased before lookup, so " varchar "
     * and "VARCHAR" resolve alike. A name the server info does not know becomes CHAR(8), code 1
     * and DataTypes.CHAR.
     */
    private static void setParamSQLTypeByName(GenericServerInfo SI, StProcParam par,
            String strTypeName, String strEnc) {
        strTypeName = strTypeName.trim().toUpperCase();
        Integer iTypeI = SI.getSQLType(strTypeName);
        int iType;
        DataTypes datatype;
        if (iTypeI != null) {
            iType = iTypeI.intValue();

            // code page "0" marks FOR BIT DATA
            Integer iTypeForBitDataI = null;
            // A code page of exactly "0" asks the server info for the for-bit-data variant of the
            // type code.
            if (strEnc != null && strEnc.equals("0"))
                iTypeForBitDataI = SI.applyForBitDataSuffix(iTypeI);
            // The variant is used only when it yields a different code. In that case " FOR BIT
            // DATA" is appended for resolveSQLType, and the stored name is then replaced by the
            // server info's name for the new code.
            if (iTypeForBitDataI != null && iTypeForBitDataI.intValue() != iType) {
                iType = iTypeForBitDataI.intValue();
                strTypeName = strTypeName + " FOR BIT DATA";
                datatype = SI.resolveSQLType(iType, strTypeName);
                strTypeName = SI.getSQLType(iType);

            } else {
                datatype = SI.resolveSQLType(iType, strTypeName);
            }
        } else {
            // unknown type: fall back to CHAR(8)
            strTypeName = "CHAR(8)";
            iType = 1;
            datatype = DataTypes.CHAR;
        }

        par.setSQLTypeName(strTypeName);
        par.setDataType(iType, datatype);
    }

    /**
     * Examines only one-character codes, case-insensitively: P gives 0, B gives 1, O gives 2.
     * Longer strings and other letters give 1. For example "o" gives 2, and "PB" gives 1. strCode
     * must be non-null.
     */
    private static void setParamInOutTypeByCode(StProcParam par, String strCode) {
        int iFlags = 1;

        if (strCode.length() == 1) {
            char ch = strCode.toUpperCase().charAt(0);
            switch (ch) {
            case 'P':
                iFlags = 0;
                break;
            case 'B':
                iFlags = 1;
                break;
            case 'O':
                iFlags = 2;
                break;
            default:
                iFlags = 1;
                break;
            }
        }

        par.setInOutType(iFlags);
    }

    private static void setParamInOutTypeByName(StProcParam par, String strName) {
        int iFlags;
        // strip trailing zero bytes
        int nLen = strName.length();
        // Trailing NUL characters are dropped before prefix matching. For example, a name followed
        // by two '\0' chars matches as if they were absent.
        while ((nLen > 0) && (strName.charAt(nLen - 1) == 0)) {
            --nLen;
        }
        strName = strName.substring(0, nLen);

        // The mode names are tested as prefixes in the order index 1, 0, 2, so a value starting
        // with more than one of them resolves to the first match in this order. No match gives 1.
        if (strName.startsWith(IN_OUT_MODE_NAMES[1])) {
            iFlags = 1;
        } else if (strName.startsWith(IN_OUT_MODE_NAMES[0])) {
            iFlags = 0;
        } else if (strName.startsWith(IN_OUT_MODE_NAMES[2])) {
            iFlags = 2;
        } else {
            iFlags = 1;
        }
        par.setInOutType(iFlags);
    }

    /**
     * The helper receives the current array and its result replaces m_aParams, which may replace
     * or reuse it.
     */
    void queryParamTypesJDBC(QMFConnection conn) throws QMFException, SQLException {
        m_aParams = ParamUpdaterJDBC.queryParamTypesJDBC(conn, m_strOwner, m_strName,
                m_aParams);
    }

    public String getRemarks() {
        return m_strRemarks;
    }

    void setRemarks(String remarks) {
        m_strRemarks = remarks;
    }

    /**
     * Reports 0 when the result-set count is unknown.
     */
    public int getResultSets() {
        if (m_iResultSets != null) {
            return m_iResultSets.intValue();
        }

        return 0;
    }

    void setResultSets(int resultSets) {
        m_iResultSets = new Integer(resultSets);
    }

    void queryParamTypes(QMFConnection conn) throws SQLException, QMFException {

        GenericServerInfo SI = conn.getUserServerInfo();

        // The DB2 catalog path needs both a nonzero metadata type and a DB2ServerInfo, because
        // queryParamTypesDB2 casts to that type; anything else goes through JDBC metadata.
        if (SI.getStProcMetadataType() != 0 && SI instanceof DB2ServerInfo) {
            queryParamTypesDB2(conn);
        } else {
            queryParamTypesJDBC(conn);
        }

    }

    String getPureSQL(GenericServerInfo SI) {
        int iParams = getParamCount();
        return getPureSQL(SI, m_strOwner, m_strName, iParams);
    }

    /**
     * Builds a bare CALL with one marker per parameter, for example 3 gives "CALL <composed
     * name>(?,?,?)" and 0 gives "()". Any nonzero count emits at least one "?", since the first
     * marker is appended before the loop.
     */
    public static String getPureSQL(GenericServerInfo SI, String strOwner,
            String strName, int iParams) {
        StringBuffer sb = new StringBuffer(612);

        sb.append("CALL");
        sb.append(" ");
        String strObjName = SI.composeObjectName(strOwner, strName);
        sb.append(strObjName);
        sb.append("(");

        if (iParams != 0) {
            sb.append("?");
            for (int i = 1; i < iParams; i++) {
                sb.append(",");
                sb.append("?");
            }
        }
        sb.append(")");

        return sb.toString();
    }

    /**
     * Produces the CALL text shown to the user, loading parameter types first if they are missing.
     * Each parameter gets its own line: a padded "?" followed by "," or the closing ")", then a
     * "-- " comment with name, mode and type, so the text stays a valid CALL with the annotations
     * as SQL comments.
     */
    public String getDisplaySQL(QMFSession aSession) 
    	throws QMFException, SQLException {

        QMFConnection aConnection = aSession.getQMFConnection();
        GenericServerInfo SI = aConnection.getUserServerInfo();
        if (!isParamsReady()) {
            DebugTracer.outPrintln(m_strTraceHint);
            queryParamTypes(aConnection);
        }

        NLSLocalizator aLchr = aSession.getLocalizator();

        StringBuffer sb = new StringBuffer(1024);
        sb.append("CALL");
        sb.append(" ");
        String strStProcName = SI.composeObjectName(m_strOwner, m_strName);
        sb.append(strStProcName);
        sb.append("(");

        // Read after the load above, so this is normally the real array length. m_aParams must
        // hold at least that many non-null entries.
        int iParams = getParamCount();
        if (iParams != 0) {
            sb.append("\n");
            // column widths: value marker, parameter name, mode, data type
            int[] acolw = { 25, 20,
                    10,
                    20
            };
            // localized column headings

            String sHeading = "-- "
                    + QMF.getResourceString(aLchr, "IDS_STORPROC_ENTER_VALUES_BELOW");
            // The data-type heading and values are the last column, so they are appended without
            // padding.
            String sParamName = QMF.getResourceString(aLchr, "IDS_STORPROC_PARAM_NAME");
            String sParamMode = QMF.getResourceString(aLchr, "IDS_STORPROC_MODE");
            String sDataType = QMF.getResourceString(aLchr, "IDS_STORPROC_DATA_TYPE");
            String sHeadingCol = alignLeft(sHeading, acolw[0]);
            String sParamNameCol = alignLeft(sParamName, acolw[1]);
            String sParamModeCol = alignLeft(sParamMode, acolw[2]);
            sb.append(sHeadingCol);
            sb.append(" ");
            sb.append(sParamNameCol);
            sb.append(sParamModeCol);
            sb.append(sDataType);

            // The index is advanced inside the separator test below. For example, with 2
            // parameters the first line ends its padded "?" with "," and the second with ")", each
            // followed by that line's comment text.
            for (int i = 0; i < iParams;) {
                sb.append("\n");
                StProcParamDescriptor pd = new StProcParamDescriptor(
                        m_aParams[i], SI, i);
                String sQMark = "?";
                String sParamDescription = "-- " + pd.getName();
                String sInOutMode = IN_OUT_MODE_NAMES[pd.getInOutType()];
                String sDataTypeName = pd.getSQLTypeName();

                String sQMarkCol = alignLeft(sQMark, acolw[0]);
                String sParamDescrCol = alignLeft(sParamDescription, acolw[1]);
                String sInOutModeCol = alignLeft(sInOutMode, acolw[2]);

                sb.append(sQMarkCol);
                // Increments first, so the closing parenthesis goes after the last marker instead
                // of a comma.
                if (++i == iParams) {
                    sb.append(")");
                } else {
                    sb.append(",");
                }
                sb.append(sParamDescrCol);
                sb.append(sInOutModeCol);
                sb.append(sDataTypeName);

            }
        } else {
            sb.append(")");
        }
        return sb.toString();
    }

    /**
     * A string at or over the width is returned unchanged, so long names push later columns right
     * instead of being cut. Shorter strings go to StringUtils.alignStringToLeft with a space fill
     * and the target width.
     */
    private static String alignLeft(String str, int width) {
        if (str.length() >= width) {
            return str;
        }
        return StringUtils.alignStringToLeft(str, ' ', width);
    }

    /**
     * The new Query holds the annotated display text. The procedure is added to the session's
     * explorer recent list only when the session context has a tree.
     */
    public Query createQuery(QMFSession aSession) 
    	throws QMFException, SQLException {
        Query aQuery = new Query(aSession);
        String strText = getDisplaySQL(aSession);
        aQuery.setText(strText);
        DBExplorerUITree tree = aSession.getSessionContext().getDBExplorerTree();
        if (tree != null) {
            tree.addRecentObject(this);
        }

        return aQuery;
    }

    public Query createQuery() 
    	throws QMFException, SQLException {
        return createQuery(m_session);
    }

    /**
     * Tells whether this object describes the procedure in parsed query text. Server id, owner
     * (both null counts as a match), name and parameter count must all be equal; names are
     * compared exactly, case included.
     */
    boolean canHandle(String strServerId, StProcQueryParser qp) {
        if (!getServerName().equals(strServerId)) {
            return false;
        }

        String strSchema = qp.getOwner();
        if (m_strOwner == null && strSchema != null) {
            return false;
        }

        if (m_strOwner != null && m_strOwner.equals(strSchema) == false) {
            return false;
        }

        if (m_strName.equals(qp.getName()) == false) {
            return false;
        }

        if (getParamCount() != qp.getParamCount()) {
            return false;
        }

        return true;
    }

    /**
     * Replaces any existing parameters with a new array sized to the parser's count, then fills it
     * from the parsed values.
     */
    void initParams(StProcQueryParser qp, GenericServerInfo SI) {
        setParams(new StProcParam[qp.getParamCount()]);
        loadHardcodedValues(qp, SI);
    }

    /**
     * Every slot gets a new StProcParam, discarding earlier contents. Values written in the query
     * are dequoted by the server info, and only non-null results become initializers.
     */
    void loadHardcodedValues(StProcQueryParser qp, GenericServerInfo SI) {
        for (int i = 0; i < m_aParams.length; i++) {
            m_aParams[i] = new StProcParam();
            String strValue = qp.getParamValue(i);
            strValue = SI.dequoteString(strValue);
            if (strValue != null) {
                m_aParams[i].setInitializer(strValue);
            }
        }
    }

    /**
     * The parameter array still shared after the shallow copy is replaced by a deep copy, so the
     * copy's parameters are separate objects.
     */
    public Object clone() {
        StProc orig = (StProc) super.clone();
        orig.setParams(orig.cloneParams());
        return orig;
    }

    /**
     * Wraps each parameter with its index for the server info; parameters must already be loaded,
     * since a null array fails here.
     */
    StProcParamDescriptor[] getParamDescriptors(GenericServerInfo SI)
            throws StProcParseException {
        StProcParam[] aParams = getParams();
        int iParams = aParams.length;
        StProcParamDescriptor[] apd = new StProcParamDescriptor[iParams];
        for (int i = 0; i < iParams; i++) {
            StProcParam par = aParams[i];
            apd[i] = new StProcParamDescriptor(par, SI, i);
        }
        return apd;
    }

    /**
     * Rebuilds the parameter array from descriptors, so later edits to the descriptors do not
     * reach this object.
     */
    void setParamDescriptors(StProcParamDescriptor[] params)
            throws StProcParseException {
        int iParams = params.length;
        StProcParam[] aParams = new StProcParam[iParams];
        for (int i = 0; i < iParams; i++) {
            StProcParamDescriptor pd = params[i];
            aParams[i] = pd.createParameter();
        }
        setParams(aParams);
    }

    public String getLanguage() {
        return m_strLanguage;
    }

    private void setLanguage(String language) {
        m_strLanguage = language;
    }

    public Integer getRoutineID() {
        return m_iRoutineID;
    }

    public String getCreator() {
        return m_strCreator;
    }

    public String getDetermenistic() {
        return m_strDetermenistic;
    }

    public String getExternalName() {
        return m_strExternalName;
    }

    public String getFenced() {
        return m_strFenced;
    }

    public String getNullCall() {
        return m_strNullCall;
    }

    public String getSpecificName() {
        return m_strSpecificName;
    }

    public String getSpecificSchema() {
        return m_strSpecificSchema;
    }

    public String getSqlDataAccess() {
        return m_strSqlDataAccess;
    }

    public String getWLMEnwironment() {
        return m_strWLMEnwironment;
    }

    public java.sql.Timestamp getAlterTime() {
        return m_tsAlterTime;
    }

    public java.sql.Timestamp getCreateTime() {
        return m_tsCreateTime;
    }

    /**
     * Parses the textual parameter list read for metadata type 1 into m_aParams and returns how
     * many leading slots the parser filled.
     */
    private int loadParamsFromStringAttr(GenericServerInfo SI) {
        ParamListParser plp = new ParamListParser(SI, m_aParams);
        return plp.parse(new SQLTokenSource(m_strParamList, SI));
    }

    public void delete(boolean p_strResource) throws SQLException, StaticQueryException,
            QMFException {
    }

    public void rename(String p_strOldName, String p_strNewName) throws SQLException,
            QMFException {
    }

    public void retrieve(byte kind) throws SQLException, 
    	QMFException {
    }

    /**
     * Gives the target its own deep copy of this object's parameters after the superclass has
     * copied the common state, and clears its trace hint.
     */
    protected void instantiateInternal(QMFObject aObj) throws SQLException, QMFException {
        super.instantiateInternal(aObj);
        StProc aSP = (StProc) aObj;
        // copy data
        
        aSP.setParams(cloneParams());
        // TRACE
        aSP.m_strTraceHint = "";
    }

    /**
     * Appends the parameter list after the superclass id. For example, 2 parameters add '\0', "2",
     * '\0', " id0", '\0', " id1", where each id comes from StProcParam.saveId; no parameters add
     * '\0', "0", '\0'.
     */
    protected void saveIdInternal(StringBuffer sb, boolean strResource) {
        super.saveIdInternal(sb,strResource);

        StProcParam[] aParams = getParams();
        int iParamsCount = aParams == null ? 0 : aParams.length;

        sb.append('\0');
        sb.append(iParamsCount);
        sb.append('\0');

        for (int i = 0; i < iParamsCount; i++) {
            if (i != 0) {
                sb.append('\0');
            }
            // Each parameter id is preceded by a space, so a slot never yields an empty token even
            // when its own id is empty.
            sb.append(' ');
            StProcParam par = aParams[i];
            String sParamId = par.saveId();
            sb.append(sParamId);
        }
    }

    protected void loadIdInternal(StringTokenizer st) {
        super.loadIdInternal(st);
        try {
            // Reads the count token and then one token per parameter, in the order saveIdInternal
            // wrote them; a count that does not parse becomes 0.
            int iParamsCount = StringUtils.parseInt(st.nextToken(), 0);
            StProcParam[] aParams = new StProcParam[iParamsCount];
            for (int i = 0; i < iParamsCount; i++) {
                StProcParam par = StProcParam.loadId(st.nextToken());
                aParams[i] = par;
            }
            setParams(aParams);
            // The catalog count is set to the deserialized count as well, so getParamCount agrees
            // with the array.
            m_iParamCount = new Integer(iParamsCount);
        } catch (Exception ex) {
            // Any failure while reading tokens is only traced; the parameter array and count keep
            // their previous values if the error comes before setParams.
            DebugTracer.errPrintStackTrace( ex );
        }
    }
}
