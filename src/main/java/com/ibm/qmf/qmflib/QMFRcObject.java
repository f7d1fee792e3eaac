/*
 * Models a stored report-center object. setData parses a line-based text body into raw parameters,
 * per-variable defaults, list and calculated-date settings, and global defaults. openFromServer
 * loads that body from the system tables through the nested row reader, and retrieve then resolves
 * the named query or procedure and the optional form. Variables are held both in a 1-based slot
 * array filled during parsing and in a name-keyed table used by later lookups, and both point to
 * the same variable objects. Defaults flow from these tables into a VarText, with global values as
 * the fallback, and the API methods read and write the same tables under "&"-prefixed names.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.QMFServerInfo;
import com.ibm.qmf.qmflib.filemanagement.DefaultApiFileManager;
import com.ibm.qmf.sq.SQPreparedStatement;
import com.ibm.qmf.util.ArrayUtils;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.FileUtils;
import com.ibm.qmf.util.NumericUtils;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.struct.AdvancedProperties;
import com.ibm.qmf.util.tree.FolderNode;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Also a folder-tree node: an entry whose application code is a stack or empty entry, or that has
 * no application at all, acts as a folder and is skipped by retrieve.
 */
public class QMFRcObject extends QMFObject implements FolderNode {
    /**
     * Markers for the top of the tree, with ROOT the ID of the root entry and TOP its parent;
     * getUniqueID maps that pair to an empty string, and the UID helpers map an empty string back
     * to ROOT and TOP.
     */
    public static final String ROOT = " ROOT";
    public static final String TOP = "TOP";

    /**
     * Read from the "UseForm" parameter, with WTD_NOTHING when that is missing or not numeric;
     * WTD_QMF_FORM makes retrieve load the named form and selects the form variants of the name
     * and comment strings.
     */
    public final static int WTD_NOTHING = 2;
    public final static int WTD_DEFAULT = 1;
    public final static int WTD_QMF_FORM = 0;

    /**
     * Type and subtype are both "RC_OBJECT", and setData applies them again on every parse.
     */
    public static final String m_strSubTypeName = "RC_OBJECT";
    public static final String m_strTypeName = "RC_OBJECT";

    /**
     * APPL_MIN and APPL_MAX bound the codes that setApplicationCode(int) accepts; values outside
     * them are ignored.
     */
    private final static int APPL_MIN = 0; // must be first constant (at index[0] in array)
    public final static int APPL_BROWSER = 0;
    public final static int APPL_NOTEPAD = 1;
    public final static int APPL_WORD = 2;
    public final static int APPL_WORDPRO = 3;
    public final static int APPL_EXCEL = 4;
    public final static int APPL_123 = 5;
    public final static int APPL_ACCESS = 6;
    public final static int APPL_PRINTER = 7;

    /**
     * APPL_STACK and APPL_EMPTY stand for no application; either one makes the object a folder
     * node.
     */
    private final static int APPL_STACK = APPL_PRINTER + 1; // This one is not incoded, but used as folder node
    private final static int APPL_EMPTY = APPL_STACK + 1; // This one is not encoded, but used as folder node

    private final static int APPL_MAX = APPL_EMPTY; // must be last constant (at index[size] in array)

    /**
     * Key prefixes recognised by setData, each followed by a 1-based variable number; for example
     * "VarName3" names variable 3. Non-numeric text after a prefix parses as -1, and that entry is
     * skipped.
     */
    private final static String VAR_PREFIX = "VarName";
    private final static int VAR_PREFIX_LENGTH = VAR_PREFIX.length();
    private final static String VAR_HIDE_PREFIX = "VarHide";
    /**
     * "VarHide" and "VarName" both have seven characters, so this length cuts exactly the hide
     * prefix off.
     */
    private final static int VAR_HIDE_LENGTH = VAR_PREFIX.length();
    private final static String VAR_LIST_PREFIX = "0VarL";
    private final static int VAR_LIST_PREFIX_LENGTH = VAR_LIST_PREFIX.length();
    private final static String VAR_CALC_DATE_PREFIX = "VarX";
    private final static int VAR_CALC_DATE_PREFIX_LENGTH = VAR_CALC_DATE_PREFIX.length();
    /**
     * "VarL<n>chkUserAdd" carries the allow-user-add flag of list variable n. setData tests for it
     * only after the earlier prefixes fail, and it needs both the prefix and the suffix to match.
     */
    private final static String VAR_LIST_USERADD_PREFIX = "VarL";
    private final static int VAR_LIST_USERADD_PREFIX_LENGTH = VAR_LIST_USERADD_PREFIX.length();
    private final static String VAR_LIST_USERADD_SUFFIX = "chkUserAdd";
    private final static int VAR_LIST_USERADD_SUFFIX_LENGTH = VAR_LIST_USERADD_SUFFIX.length();
    
    /**
     * "gV" entries carry no number: the next two tokens are the global variable's name and value.
     */
    private final static String GLOBAL_VAR_PREFIX = "gV";
    private final static int GLOBAL_VAR_PREFIX_LENGTH = GLOBAL_VAR_PREFIX.length();
    private final static String APPLICATION = "Application";
    /**
     * A variable whose stored value equals one of these markers, ignoring case, becomes a list or
     * calculated-date variable in putVariable. The upper-case copies let that comparison use plain
     * equals.
     */
    private final static String LIST_VALUE = "<List Value>";
    private final static String CALCULATED_DATE_VALUE = "<Calculated Date>";
    private final static String LIST_VALUE_UPPER = LIST_VALUE.toUpperCase();
    private final static String CALCULATED_DATE_VALUE_UPPER = CALCULATED_DATE_VALUE.toUpperCase();
    private final static String SERVER_NAME = "Server";
    private final static String PRP_OVERWRITE = "OverWrite";

    public final static int VARTYPE_NORMAL = 0;
    public final static int VARTYPE_LIST = 1;
    public final static int VARTYPE_CALC_DATE = 2;

    private final static int VARTYPE_DEFAULT = VARTYPE_NORMAL;

    // Calculated Date Options and Setting Types
    final static int CDATE_BY_DAYS = 0;
    final static int CDATE_BY_DAYS_OF_WEEK = 1;
    final static int CDATE_BY_MONTH = 2;
    final static int CDATE_BY_QUARTER = 3;
    final static int CDATE_FMT_YYDDMM = 0;
    final static int CDATE_FMT_YYMMDD = 1;
    final static int CDATE_FMT_MMDDYY = 2;
    final static int CDATE_FMT_MMYYDD = 3;
    final static int CDATE_FMT_DDMMYY = 4;
    final static int CDATE_FMT_DDYYMM = 5;
    final static int CDATE_FULL_YEAR = 6;
    final static int CDATE_MONTH_LAST_CUR = 0;    /* Last day of current month */
    final static int CDATE_MONTH_FIRST_CUR = 1;   /* First day of current month */
    final static int CDATE_MONTH_LAST_PREV = 2;   /* Last day of previous month */
    final static int CDATE_MONTH_FIRST_PREV = 3;  /* First day of previous month */
    final static int CALENDAR_VIEW_MONTH_SHIFT = 1;
    final static int CALENDAR_DATA_MONTH_SHIFT = 0;
    final static int CALENDAR_DAY_OF_WEEK_SHIFT = 1;
    
    /**
     * Shared empty array that every new variable starts with as its list, so a variable whose list
     * was never set reports zero values instead of null.
     */
    private static final String ASEMPTY[] = new String[0];
    
    /**
     * Parallel to m_strApplIncCodes: the name at index i of the "Application" parameter maps to
     * the code at index i, so "EXCEL" at index 4 gives APPL_EXCEL.
     */
    private static int[]	m_iApplIncCodes = { APPL_BROWSER, APPL_NOTEPAD, APPL_WORD, APPL_WORDPRO,
                                                APPL_EXCEL, APPL_123, APPL_ACCESS, APPL_PRINTER, APPL_STACK
                                                , APPL_EMPTY };

    private static String[] m_strApplIncCodes = { "BROWSER", "NOTEPAD", "WORD", "WORDPRO", "EXCEL",
                                                  "1-2-3", "ACCESS", "PRINTER", "Stack", "" };

    protected int m_iWhatToDo;
    protected boolean m_bIncludeColumnHeaders;
    private Hashtable m_hshParams;
    protected boolean m_bIsTable;
    protected String m_strQueryName;
    protected String m_strFormName;

    /**
     * Stays APPL_NOTEPAD when the "Application" parameter names no known application.
     */
    protected int m_iApplicationCode = APPL_NOTEPAD;
    protected String m_strServerName;

    protected boolean m_bIsProc;

    public final static int HIDE_VARIABLES_NONE = -1;
    public final static int HIDE_VARIABLES_FALSE = 0;
    public final static int HIDE_VARIABLES_TRUE = 1;
    /**
     * HIDE_VARIABLES_NONE leaves visibility to the per-variable hidden flags, and
     * HIDE_VARIABLES_FALSE treats every named variable as shown; with any other value
     * isThereUnhiddenVariables is false.
     */
    protected int m_iHideVariables = HIDE_VARIABLES_NONE;

    /**
     * Set only by retrieve; getVarText dereferences m_Query or m_Procedure, so retrieve must run
     * first.
     */
    private Query m_Query = null;
    private QMFForm m_Form = null;
    private Procedure m_Procedure = null;
    /**
     * Name-keyed variables. A slot created only by a list, date, hide or user-add line stays in
     * the array alone until its "VarName" line names it and puts it here.
     */
    private Hashtable m_hshVarDefaultValues = null;
    /**
     * Global defaults keyed by name, mostly in "&" form; they are consulted when a variable has no
     * non-empty default of its own.
     */
    private Hashtable m_hshGlobalDefaultValues = null;
    /**
     * Slot array indexed by variable number minus one and grown in steps of
     * IARRVARDEFAULTVALUESINCREMENT. It lets the several lines that describe one variable meet on
     * the same object, whatever order they arrive in.
     */
    private transient QMFRcObjectVariable m_arrVarDefaultValues[] = null;
    private final static int IARRVARDEFAULTVALUESINCREMENT = 10;

    /**
     * Counts slots whose hidden flag is false. Creating a slot adds its contribution, and
     * putVariable(int, boolean) applies flag changes: a new "VarName1" gives 1, and a later
     * "VarHide1" of "1" brings it back to 0.
     */
    private int m_iNumOfUnhiddenVariables = 0;
    private boolean m_bHasUnhidenVariable = true;
    private boolean m_bIsNode = false;

    /**
     * getUniqueID concatenates these two, so m_strParentID holds the parent's full prefix,
     * including its trailing colon.
     */
    private String m_strID;
    private String m_strParentID;

    /* Apply Library API method fields*/
    private String m_strReportFileNameApi = null;
    /**
     * Keys of the report-file parameters read by getReportFileNamePattern; in each flag the string
     * "1" means true.
     */
    private static final String IS_USE_FILE = "bUseFile";
    private static final String DIGIT_ONE = "1";
    private static final String FILE_LOCATION = "FileLocation";
    private static final String IS_LOCAL_TEMP_DIR = "bLocalTempDir";
    private static final String TEMP_DIR = "TempDir";
    private static final String TEMP_BEGIN = "TempBegin";
    private static final String PREFIX_QMF = "QMF";
    private static final String PREFIX_SHUTTLE = "Shuttle";
    private static final String TEMP_END = "TempEnd";
    /**
     * Time patterns chosen by TempEnd values 1 through 8, in this order. They are handed to
     * DefaultApiFileManager rather than formatted here.
     */
    private static final String DATA_FORMAT_yyMMdd = "yyMMdd";
    private static final String DATA_FORMAT_yyMMddHH = "yyMMddHH";
    private static final String DATA_FORMAT_yyMMddHHmm = "yyMMddHHmm";
    private static final String DATA_FORMAT_yyMMddHHmmss = "yyMMddHHmmss";
    private static final String DATA_FORMAT_yyyyMMdd = "yyyyMMdd";
    private static final String DATA_FORMAT_yyyyMMddHH = "yyyyMMddHH";
    private static final String DATA_FORMAT_yyyyMMddHHmm = "yyyyMMddHHmm";
    private static final String DATA_FORMAT_yyyyMMddHHmmss = "yyyyMMddHHmmss";

    /**
     * Creates an empty object; m_hshParams and the variable tables stay null until setData runs,
     * so the parameter and variable lookups need setData first.
     */
    public QMFRcObject(QMFSession session, String strID, String strParentID) {
        super(session, m_strTypeName, m_strSubTypeName);

        m_strID = strID;
        m_strParentID = strParentID;
    }

    public QMFRcObject(QMFSession session, String strID, String strParentID, String owner, String strData) {
        this(session, strID, strParentID);

        setData(owner, strData);
    }

    /**
     * Rebuilds all parsed state from scratch, so a second call discards earlier parameters and
     * variables. Tokens alternate between a key and its value, except "VarName<n>" and "gV" keys,
     * which are followed by a name token and then a value token.
     */
    public void setData(String owner, String strData) {
        setOwner(owner);
        setSubType(m_strSubTypeName);
        setType(m_strTypeName);
        
        m_hshParams = new Hashtable();
        
        // Alias of m_hshParams; the reads of known parameters below go through it.
        Hashtable m_hshResources = m_hshParams;
        m_hshVarDefaultValues = new Hashtable();
        m_hshGlobalDefaultValues = new Hashtable();
        m_arrVarDefaultValues = new QMFRcObjectVariable[IARRVARDEFAULTVALUESINCREMENT];

        // StringTokenizer merges consecutive delimiters, so an empty value line would vanish and
        // shift every later key/value pair. The inserted NUL keeps a token in its place, and the
        // variable branches below turn it back into an empty string.
        strData = StringUtils.replaceSubString(strData, "\n\n\r", "\n\n\000\r"); // mark empty values so the tokenizer keeps them
        
        StringTokenizer eachline = new StringTokenizer(strData, "\n\r");
        while (eachline.hasMoreTokens()) {
            String strName = eachline.nextToken();
            // The prefixes are tested in this order and the first match wins; any other key falls
            // through to the plain parameter table.
            if (strName.startsWith(VAR_PREFIX)) {
                int varNumber = NumericUtils.stringToInt(strName.substring(VAR_PREFIX_LENGTH), -1);
                if (varNumber != -1) {
                    // Missing trailing tokens default to empty strings, so truncated data ends the
                    // loop without throwing.
                    strName = eachline.hasMoreTokens() ? eachline.nextToken() : "";
                    String strEach = eachline.hasMoreTokens() ? eachline.nextToken() : "";
                    if (strEach.equals("\000"))
                        strEach = "";
                    putVariable(varNumber, strName, strEach);
                }
            } else if (strName.startsWith(VAR_HIDE_PREFIX)) {
                int varNumber = NumericUtils.stringToInt(strName.substring(VAR_HIDE_LENGTH), -1);
                if (varNumber != -1) {
                    String strEach = eachline.hasMoreTokens() ? eachline.nextToken() : "";
                    if (strEach.equals("\000"))
                        strEach = "";
                    // Only the exact value "1" hides the variable; any other value, including an
                    // empty one, shows it.
                    putVariable(varNumber, strEach.equals("1"));
                }
            } else if (strName.startsWith(GLOBAL_VAR_PREFIX)) {
                strName = eachline.hasMoreTokens() ? eachline.nextToken() : "";
                String strEach = eachline.hasMoreTokens() ? eachline.nextToken() : "";
                if (strEach.equals("\000"))
                    strEach = "";
                // Stored with a leading "&" to match the keys that getVariableApi and
                // setVariableApi build.
                if (!strName.startsWith("&"))
                    strName = "&" + strName;
                m_hshGlobalDefaultValues.put( strName, strEach);
            } else if (strName.startsWith(VAR_LIST_PREFIX)) {
                int varNumber = NumericUtils.stringToInt(strName.substring(VAR_LIST_PREFIX_LENGTH), -1);
                if (varNumber != -1) {
                    String strEach = eachline.hasMoreTokens() ? eachline.nextToken() : "";
                    if (strEach.equals("\000"))
                        strEach = "";
                    putVariableList(varNumber, strEach);
                }
            } else if (strName.startsWith(VAR_CALC_DATE_PREFIX)) {
                int varNumber = NumericUtils.stringToInt(strName.substring(VAR_CALC_DATE_PREFIX_LENGTH), -1);
                if (varNumber != -1) {
                    String strEach = eachline.hasMoreTokens() ? eachline.nextToken() : "";
                    if (strEach.equals("\000"))
                        strEach = "";
                    putVariableCalcDateData(varNumber, strEach);
                }
            } else if (strName.startsWith(VAR_LIST_USERADD_PREFIX) && strName.endsWith(VAR_LIST_USERADD_SUFFIX)) {
                String strIndex = strName.substring(VAR_LIST_USERADD_PREFIX_LENGTH);
                strIndex = strIndex.substring(0, strIndex.length() - VAR_LIST_USERADD_SUFFIX_LENGTH);
                int varNumber = NumericUtils.stringToInt(strIndex, -1);
                if (varNumber != -1) {
                    String strEach = eachline.hasMoreTokens() ? eachline.nextToken() : "";
                    setVariableUserAdd(varNumber, strEach.equals("1"));
                }
            } else if (SERVER_NAME.equals(strName)) {
                m_strServerName = eachline.hasMoreTokens() ? eachline.nextToken() : "";
            } else {
                // Every other key, such as "Description", "Query" or "UseForm", is kept as a raw
                // parameter with the next token as its value.
                m_hshParams.put(strName, eachline.hasMoreTokens() ? eachline.nextToken() : "");
            }
        }

        // Reset so the query name is an empty string rather than left over when no "Query"
        // parameter exists.
        m_strQueryName = "";

        // Example: "UseForm" of "0" selects WTD_QMF_FORM, and a missing key gives WTD_NOTHING.
        m_iWhatToDo = NumericUtils.stringToInt((String) m_hshResources.get("UseForm"), WTD_NOTHING);

        String value = (String) m_hshResources.get("Description");
        if (value != null)
            setName(value); // Name

        value = (String) m_hshResources.get(APPLICATION);
        // Runs even when the parameter is absent, because a null application marks the object as a
        // folder node.
        setApplicationCode(value);
        
        value = (String) m_hshResources.get("Query");
        if (value != null)
            setQueryName(value);

        value = (String) m_hshResources.get("Form");
        if (value != null)
            setFormName(value);

        value = (String) m_hshResources.get("IsTable");
        // These boolean parameters accept "true" in any case; anything else, or a missing key,
        // means false.
        setIsTable((value != null) && value.equalsIgnoreCase("true"));

        // Missing or non-numeric "HideVariables" gives HIDE_VARIABLES_NONE, while column headers
        // are on only for the exact value "1".
        setHideVariables(NumericUtils.stringToInt((String) m_hshResources.get("HideVariables"), HIDE_VARIABLES_NONE));
        setIncludeColumnHeaders("1".equals(m_hshResources.get("bCheckColumnHeaders")));

        value = (String) m_hshResources.get("IsProc");
        setIsProc((value != null) && value.equalsIgnoreCase("true"));
    }

    public int getWhatToDo() {
        return m_iWhatToDo;
    }

    public synchronized void setWhatToDo(int val) {
        m_iWhatToDo = val;
    }

    public boolean getIncludeColumnHeaders() {
        return m_bIncludeColumnHeaders;
    }

    public synchronized void setIncludeColumnHeaders(boolean val) {
        m_bIncludeColumnHeaders = val;
    }

    public Hashtable getParams() {
        return m_hshParams;
    }

    /**
     * Returns null for a key that the parsed data did not contain.
     */
    public String getParameter( String strName) {
        return (String) m_hshParams.get( strName);
    }

    /**
     * The arguments are owner, object name, query name and form name. Nulls become empty strings
     * before the localized message is formatted, and the form variant is chosen only in form mode.
     */
    public String getComment() {
        String queryObjectName = getQueryName();
        String formObjectName = getFormName();

        Object args[] = { m_strOwner, m_strName, queryObjectName, formObjectName };

        for (int i = 0; i < args.length; ++i)
            if (args[i] == null)
                args[i] = "";

        if (getWhatToDo() == WTD_QMF_FORM)
            return QMF.getResourceString( getLocalizator(), "IDS_QMFRcObject_ReportNameFormComment", args);
        else
            return QMF.getResourceString( getLocalizator(), "IDS_QMFRcObject_ReportNameComment", args);
    }

    /**
     * Same four arguments and null handling as getComment, but with its own pair of resource keys.
     */
    public String getFullName() {
        String strQueryObjectName = getQueryName();
        String strFormObjectName = getFormName();

        Object[] args = { m_strOwner, m_strName, strQueryObjectName, strFormObjectName };

        for (int i = 0; i < args.length; ++i)
            if (args[i] == null)
                args[i] = "";

        if (getWhatToDo() == WTD_QMF_FORM)
            return QMF.getResourceString( getLocalizator(), "IDS_QMFRcObject_ReportNameForm", args);
        else
            return QMF.getResourceString( getLocalizator(), "IDS_QMFRcObject_ReportName", args);

    }

    public boolean getIsTable() {
        return m_bIsTable;
    }

    public synchronized void setIsTable(boolean val) {
        m_bIsTable = val;
    }

    public boolean getIsProc() {
        return m_bIsProc;
    }

    public synchronized void setIsProc(boolean val) {
        m_bIsProc = val;
    }

    public String getQueryName() {
        return m_strQueryName;
    }

    public synchronized void setQueryName(String val) {
        m_strQueryName = val;
    }

    public String getFormName() {
        return m_strFormName;
    }

    public synchronized void setFormName(String val) {
        m_strFormName = val;
    }

    public int getApplicationCode() {
        return m_iApplicationCode;
    }

    /**
     * An out-of-range code keeps the previous code, but the node flag is still recomputed from
     * whatever code is current.
     */
    public synchronized void setApplicationCode(int val) {
        if (val >= APPL_MIN && val <= APPL_MAX)
            m_iApplicationCode = val;
        m_bIsNode = m_iApplicationCode == APPL_STACK || m_iApplicationCode == APPL_EMPTY;
    }

    /**
     * A null name marks the object as a node without changing its code, and an unknown name
     * changes nothing. A match maps through the parallel code array: "Stack" at index 8 gives
     * APPL_STACK and so makes the object a node.
     */
    public synchronized void setApplicationCode(String val) {
        if ( val == null)
            m_bIsNode = true;
        else {
            int index = ArrayUtils.indexOf(m_strApplIncCodes, val, true);
            if ( index != -1)
                setApplicationCode(m_iApplIncCodes[index]);
        }
    }

    public int getHideVariables() {
        return m_iHideVariables;
    }

    public synchronized void setHideVariables(int val) {
        m_iHideVariables = val;
    }

    public Procedure getProcedure() {
        return m_Procedure;
    }

    public Query getQuery() {
        return m_Query;
    }

    public QMFForm getForm() {
        return m_Form;
    }

    public boolean isValid() {
        return true;
    }

    /**
     * The variable's own default wins only when it is non-empty; otherwise the global value under
     * the same name is returned, which may be null. List and calculated-date defaults are computed
     * by getDefaultValue on each call.
     */
    public String getDefaultVarValue( String strName) {
        QMFRcObjectVariable rcObjVar = (QMFRcObjectVariable) m_hshVarDefaultValues.get( strName);
        String strDefaultValue = (String) m_hshGlobalDefaultValues.get( strName);

        if ( rcObjVar == null || rcObjVar.getDefaultValue().length() <= 0)
            return strDefaultValue;
        return rcObjVar.getDefaultValue();
    }

    /**
     * An unknown name gives the defaults of a plain variable: shown, normal type, no list and no
     * user additions.
     */
    public boolean getIsVarHidden(String name) {
        QMFRcObjectVariable rcObjVar = (QMFRcObjectVariable) m_hshVarDefaultValues.get(name);
        if ( rcObjVar != null )
             return rcObjVar.m_bVarHidden;
        return false;
    }

    public int getVarType(String name) {
        QMFRcObjectVariable rcObjVar = (QMFRcObjectVariable) m_hshVarDefaultValues.get(name);
        if ( rcObjVar != null )
             return rcObjVar.m_iVarType;
        return VARTYPE_DEFAULT;
    }
    
    /**
     * Returns the stored array itself, so a caller that changes it alters the variable's list.
     */
    public String[] getVarList(String name) {
        QMFRcObjectVariable rcObjVar = (QMFRcObjectVariable) m_hshVarDefaultValues.get(name);
        if ( rcObjVar != null )
             return rcObjVar.m_astrListValues;
        return null;
    }

    public int getVarListValuesAmount(String name) {
        QMFRcObjectVariable rcObjVar = (QMFRcObjectVariable) m_hshVarDefaultValues.get(name);
        if ( rcObjVar != null )
             return rcObjVar.m_astrListValues.length;
        return 0;
    }

    public boolean allowUserAddToList(String name) {
        QMFRcObjectVariable rcObjVar = (QMFRcObjectVariable) m_hshVarDefaultValues.get(name);
        if ( rcObjVar != null )
               return rcObjVar.m_bAllowUserAdd;
        return false;
    }
    
    /**
     * An unknown name, or an index at or past the list length, yields an empty string.
     */
    public String getVarListValue(String name, int nValueIndex) {
        QMFRcObjectVariable rcObjVar = (QMFRcObjectVariable) m_hshVarDefaultValues.get(name);
        if ( rcObjVar != null ) {
                String strArr[] = rcObjVar.m_astrListValues;
                return nValueIndex < strArr.length ? strArr[nValueIndex] : "";
        }
        return "";
    }

    /**
     * Grows the array to at least nCountRequired slots, rounded up to a multiple of ten: 13
     * becomes 20 and 20 stays 20. Existing slots keep their objects.
     */
    private void ensureVariablesCapacity(int nCountRequired) {
            int nCount = m_arrVarDefaultValues.length;
            if ( nCount < nCountRequired) {
                    QMFRcObjectVariable arrOld[] = m_arrVarDefaultValues;
                    int nShift = nCountRequired % IARRVARDEFAULTVALUESINCREMENT;
                    if (nShift != 0)
                            nCountRequired += IARRVARDEFAULTVALUESINCREMENT - nShift;
                    m_arrVarDefaultValues = new QMFRcObjectVariable[nCountRequired];
                    System.arraycopy(arrOld, 0, m_arrVarDefaultValues, 0, nCount);
            }
    }
    
    /**
     * nIndex is 1-based. The slot object is reused if a list, date, hide or user-add line created
     * it first, so those settings survive, and a new slot counts as unhidden. The value then sets
     * the type: the list or calculated-date marker, ignoring case, selects that mode, and anything
     * else selects normal.
     */
    private void putVariable(int nIndex, String strVariableName, String strVariableValue) {
        ensureVariablesCapacity(nIndex);
        QMFRcObjectVariable var = m_arrVarDefaultValues[nIndex - 1];
        QMFRcObjectVariable newVariable;
        if ( var != null) {
                var.m_strVariableName = strVariableName;
                var.m_strVariableValue = strVariableValue;
                m_hshVarDefaultValues.put( strVariableName, var);
                newVariable = var;
        } else {
                newVariable = new QMFRcObjectVariable( strVariableName, strVariableValue);
                m_arrVarDefaultValues[nIndex - 1] = newVariable;
                ++m_iNumOfUnhiddenVariables;
                m_hshVarDefaultValues.put( strVariableName, newVariable);
        }
        
        String strVarValueUpper = strVariableValue.toUpperCase();
        if (LIST_VALUE_UPPER.equals(strVarValueUpper))
            newVariable.m_iVarType = VARTYPE_LIST;
        else if (CALCULATED_DATE_VALUE_UPPER.equals(strVarValueUpper))
            newVariable.m_iVarType = VARTYPE_CALC_DATE;
        else
            newVariable.m_iVarType = VARTYPE_NORMAL;
    }
    
    /**
     * Creates an unnamed slot when the list line comes before the name line; putVariable later
     * names that slot and adds it to the table. The list text is split on "||".
     */
    private void putVariableList(int nIndex, String strVariableValue) {
        ensureVariablesCapacity(nIndex);
        QMFRcObjectVariable var = m_arrVarDefaultValues[nIndex - 1];
        if ( var != null)
                var.setListFromString(strVariableValue);
        else {
                var = new QMFRcObjectVariable("", "");
                var.setListFromString(strVariableValue);
                m_arrVarDefaultValues[nIndex - 1] = var;
                ++m_iNumOfUnhiddenVariables;
        }
            
    }


    /**
     * Same slot handling as putVariableList, but it stores the calculated-date settings parsed
     * from the value.
     */
    private void putVariableCalcDateData(int nIndex, String strVariableValue) {
        ensureVariablesCapacity(nIndex);
        QMFRcObjectVariable var = m_arrVarDefaultValues[nIndex - 1];
        if ( var != null)
            var.setCalculatedDateValuesFromString(strVariableValue);
        else {
            var = new QMFRcObjectVariable("", "");
            var.setCalculatedDateValuesFromString(strVariableValue);
            m_arrVarDefaultValues[nIndex - 1] = var;
            ++m_iNumOfUnhiddenVariables;
        }
    }

    /**
     * Stores the user-add flag in the slot, creating an unnamed, unhidden slot when none exists
     * yet.
     */
    private void setVariableUserAdd(int nIndex, boolean val) {
        ensureVariablesCapacity(nIndex);
        QMFRcObjectVariable var = m_arrVarDefaultValues[nIndex - 1];
        if ( var != null)
                var.setAllowUserAdd(val ? 1 : 0);
        else {
                var = new QMFRcObjectVariable("", "");
                var.setAllowUserAdd(val ? 1 : 0);
                m_arrVarDefaultValues[nIndex - 1] = var;
                ++m_iNumOfUnhiddenVariables;
        }
    }
    
    /**
     * Adjusts the unhidden count by the change of the flag: shown to hidden subtracts one, hidden
     * to shown adds one, and an unchanged flag adds nothing. A slot created here counts only when
     * it is shown.
     */
    private void putVariable(int nIndex, boolean bVarHidden) {
        QMFRcObjectVariable var;
        int n = nIndex - 1;
        ensureVariablesCapacity(nIndex);
        
        var = m_arrVarDefaultValues[n];
        if ( var != null ) {
                boolean oldHidden = var.m_bVarHidden;
                var.m_bVarHidden = bVarHidden;
                m_iNumOfUnhiddenVariables += (bVarHidden ? 0 : 1) - (oldHidden ? 0 : 1);
        }
        else {
            var = new QMFRcObjectVariable("", "");
            var.m_bVarHidden = bVarHidden;
            m_iNumOfUnhiddenVariables += bVarHidden ? 0 : 1;
            m_arrVarDefaultValues[n] = var;
        }
    }

    /**
     * With HIDE_VARIABLES_NONE the per-slot count decides, and that count includes unnamed slots.
     * With HIDE_VARIABLES_FALSE any named variable counts, and any other setting gives false.
     */
    public boolean isThereUnhiddenVariables() {
            return (m_iHideVariables == QMFRcObject.HIDE_VARIABLES_NONE && m_iNumOfUnhiddenVariables > 0) ||
                   (m_iHideVariables == QMFRcObject.HIDE_VARIABLES_FALSE && m_hshVarDefaultValues.size() > 0);
    }

    /**
     * Folder nodes have nothing to load. The query name is split into owner and name by the system
     * server's parser. A procedure is loaded through getInstance, and a query through
     * createRunnableObject only when an owner was found. A missing object throws QMFException 0
     * with owner and name, and the stored defaults then replace the values in the loaded VarText.
     */
    public void retrieve(byte options) throws SQLException, QMFException {
        if (isNode())
            return;

        QMFSession session = getSession();
        GenericServerInfo serverInfo = session.getQMFSystemServerInfo();
        String[] parsedName = serverInfo.parseFullTableName( m_strQueryName);
        String owner = parsedName[0];
        String objName = parsedName[1];
        // Cleared before loading; m_Procedure is assigned only on the procedure path.
        m_Query = null;
        if (getIsProc()) {
            m_Procedure = (Procedure) QMFObject.getInstance( session.getChild(), owner, objName);
            if( m_Procedure == null)
                throw new QMFException( 0, owner, objName);
            applyDefaultValues(m_Procedure.getVarText(), true);
        } 
        else {
            if ( owner.length() > 0) {
                m_Query = QMFObject.createRunnableObject( session.getChild(),
                                                          owner, objName);
            }
            if (m_Query == null)
                throw new QMFException( 0, owner, objName);
            applyDefaultValues(m_Query.getVarText(), true);

            // The form is loaded only in form mode and cleared otherwise; an empty form owner
            // leaves m_Form null and throws.
            if (m_iWhatToDo == QMFRcObject.WTD_QMF_FORM) {
                parsedName = serverInfo.parseFullTableName( m_strFormName);
                owner = parsedName[0];
                objName = parsedName[1];
                m_Form = null;
                if ( owner.length() > 0 ) {
                    m_Form = new QMFForm( session.getChild());
                    m_Form.setOwner( owner);
                    m_Form.setName( objName);
                    m_Form.retrieve(btNothing);
                }
                if (m_Form == null)
                    throw new QMFException( 0, owner, objName);
            } else
                m_Form = null;
        }
    }

    public Hashtable getDefaultValues() {
        return m_hshVarDefaultValues;
    }
    
    public Hashtable getGlobalDefaultValues() {
        return m_hshGlobalDefaultValues;
    }

    /**
     * Merges another table into this one by variable name. Entries whose computed default is empty
     * are skipped, and existing entries with the same name are replaced by the same objects, which
     * end up shared between the two tables.
     */
    public void applyDefaultValues(Hashtable hshVarDefaultValues) {
        if (hshVarDefaultValues == null)
            return;
    
        if (m_hshVarDefaultValues == null)
            m_hshVarDefaultValues = new Hashtable();
    
        Enumeration rcObjVarList = hshVarDefaultValues.elements();
    
        while (rcObjVarList.hasMoreElements()) // enum varlist
        {
            QMFRcObjectVariable rcObjVar = (QMFRcObjectVariable) rcObjVarList.nextElement();
    
            String strValue = rcObjVar.getDefaultValue(); // get entry value
    
            if (strValue != null && strValue.length() > 0) {
                m_hshVarDefaultValues.put(rcObjVar.getName(), rcObjVar);
            }
        } // enum varlist
     }


    /**
     * Copies every property into the global table, replacing an existing name only when overwrite
     * is set. For a bare name the "&" form is also filled, preferring a property stored under
     * "&name"; for example, properties {X=1} give both X and &X the value 1.
     */
    public void applyGlobalVars( AdvancedProperties props, boolean overwrite) {
        Enumeration globVarList = props.names(null);
    
        while (globVarList.hasMoreElements()) {
            String name = (String) globVarList.nextElement();
            if (overwrite || !m_hshGlobalDefaultValues.containsKey( name))
                 m_hshGlobalDefaultValues.put(name, props.get(name, null));
            if (!name.startsWith("&")) {
                String nameWithAmp="&" + name;
                String value = props.get(nameWithAmp, null);
                if (value==null)
                    value = props.get(name, null);
                if ((overwrite || !m_hshGlobalDefaultValues.containsKey( nameWithAmp)) &&
                     value!=null )
                        m_hshGlobalDefaultValues.put(nameWithAmp, value);
            }
        }
    }

    /**
     * Same merge as the overload, with the session's global variables as the source; without a
     * session or global variables nothing changes.
     */
    public void applyGlobalVars( boolean overwrite) {
        QMFSession session = getSession();
        if ( session == null )
            return;
        GlobalVariables globalVars = session.getGlobalVariables();
        if ( globalVars == null )
            return;
        Enumeration globVarList = globalVars.names();
    
        while (globVarList.hasMoreElements()) {
            String name = (String) globVarList.nextElement();
            if ( overwrite || !m_hshGlobalDefaultValues.containsKey( name))
                    m_hshGlobalDefaultValues.put( name, globalVars.getVariable( name));
            if (!name.startsWith("&")) {
                String nameWithAmp="&" + name;
                String value = globalVars.getVariable( nameWithAmp);
                if ( value==null )
                    value = globalVars.getVariable( name);
                if ((overwrite || !m_hshGlobalDefaultValues.containsKey( nameWithAmp)) &&
                    value!=null )
                        m_hshGlobalDefaultValues.put(nameWithAmp, value);
            }
        }
    }
    
    /**
     * Builds a fresh VarText from the named variables in hashtable enumeration order. Each value
     * is the variable's current default, so calculated dates are evaluated at this point.
     */
    public VarText getVarList() {
        VarText varText = new VarText();
        if (m_hshVarDefaultValues == null || m_hshVarDefaultValues.size() == 0)
                return varText;
        Enumeration rcObjVarList = m_hshVarDefaultValues.elements();
        while (rcObjVarList.hasMoreElements()) {
            QMFRcObjectVariable rcObjVar = (QMFRcObjectVariable) rcObjVarList.nextElement();
            VarTextVariable varValue = new VarTextVariable();
            varValue.setName(rcObjVar.getName());
            varValue.setValue(rcObjVar.getDefaultValue());
            varText.addVariable(varValue);
        }
        return varText;
    }



    /**
     * With overwrite, every variable receives the stored default or an empty string; without it,
     * only null or empty values are filled. Lookup goes through getDefaultVarValue, so globals
     * fill gaps, but with no named variables the method returns before touching varText.
     */
    public void applyDefaultValues( VarText varText, boolean overwrite) {
        if (varText == null || m_hshVarDefaultValues == null || m_hshVarDefaultValues.size() == 0)
            return;
    
        int iVars = varText.getNumVars();
        for (int j = 0; j < iVars; ++j) {
            VarTextVariable var = varText.getVariable(j);
            String strDefault = getDefaultVarValue( var.getName());
            if ( overwrite )
                var.setValue( strDefault != null ? strDefault : "");
            else {
                String pv = var.getValue();
                if ( pv == null || pv.length() == 0 )
                    var.setValue( strDefault != null? strDefault : "");
            }
        }
    }


    /**
     * Always throws, with code 15; delete likewise always throws, with code 19.
     */
    public void save(boolean stealLock) throws QMFException {
        throw new QMFException(15);
    }

    public void delete(boolean stealLock, boolean useTransaction) throws QMFException {
        throw new QMFException(19);
        }

    /**
     * Browser output gives 2 with WTD_NOTHING and 1 with the default or form modes; every other
     * combination gives 0.
     */
    public int getExpectedReportFormat() {
        switch (getWhatToDo()) {
        case WTD_NOTHING:
            if (getApplicationCode() == APPL_BROWSER)
                return 2;
            return 0;
        case WTD_DEFAULT:
        case WTD_QMF_FORM:
            if (getApplicationCode() == APPL_BROWSER)
                return 1;
            return 0;
        default:
            return 0;
        }
    }

    public boolean isExpectedSpreadsheetExport() {
        return (getWhatToDo() == WTD_NOTHING) && (getApplicationCode() == APPL_EXCEL);
    }

    /**
     * Takes the variables from whichever object retrieve loaded, the procedure or the query.
     */
    public VarText getVarText() {    
        if (getIsProc()) {
            return getProcedure().getVarText();
        }
        else {
            return getQuery().getVarText();
        }
    }
    
    public String getServerName() {
        return m_strServerName;
    }

    public boolean isNode() {
        return m_bIsNode;
    }

    void setIsNode(boolean isNode) {
        m_bIsNode = isNode;
    }

    public final String getID() {
        return m_strID;
    }

    protected final void setID(String strID) {
        m_strID = strID;
    }

    public final String getParentID() {
        return m_strParentID;
    }

    protected final void setParentID(String strParentID) {
        m_strParentID = strParentID;
    }

    /**
     * The condition fails only when the parent is null or TOP and the ID is null or ROOT. A ROOT
     * or null parent is dropped: parent ROOT with ID "A" gives "A", and parent "A:" with ID "B"
     * gives "A:B".
     */
    public String getUniqueID() {
        String strParentID = getParentID();
        String strID = getID();
    
        if (strParentID != null && !strParentID.equals(TOP) || strID != null && !strID.equals(ROOT))
            return (strParentID == null || strParentID.equals(ROOT) ? "" : strParentID) + strID;
        return "";
    }

    /**
     * Children use this object's unique ID plus a colon as their parent ID, so "A:B" gives "A:B:";
     * the top entry, whose unique ID is empty, gives ROOT.
     */
    public String getParentIDForChildObjects() {
        String id = getUniqueID();
        return id.length() != 0 ? (id + ':') : ROOT;
    }
    
    /**
     * Returns the part after the last colon: "A:B" gives "B", "B" gives "B" and "" gives ROOT. A
     * trailing colon, as in "A:", leaves no ID and throws QMFException 10.
     */
    public static String getIdFromUID(String uid) throws QMFException {
        if (uid.length() == 0) {
            return ROOT;
        }
    
        int sep_idx = uid.lastIndexOf(':');
        int length = uid.length();
        if (sep_idx == -1) {
            return uid;
        }
    
        if (sep_idx + 1 == length) {
            throw new QMFException(10);
        }
    
        return uid.substring(sep_idx + 1, length);
    }
    
    /**
     * Returns everything up to and including the last colon, matching how getUniqueID
     * concatenates: "A:B" gives "A:", a UID without a colon gives ROOT, and "" gives TOP.
     */
    public static String getParentIdFromUID(String uid) {
        if (uid.length() == 0) {
            return TOP;
        }
    
        int sep_idx = uid.lastIndexOf(':');
        if (sep_idx == -1) {
            return ROOT;
        }
        return uid.substring(0, sep_idx + 1);
    }


    /**
     * Loads this object's rows by its ID and the current user, fills the fields through setData,
     * then retrieves the referenced query, procedure or form. Exactly one object must match: none
     * throws QMFException 0, and more than one throws code 10.
     */
    public void openFromServer() throws QMFException, SQLException {
        QMFConnection connection = m_session.getQMFConnection();
    
        // Set before each deliberate throw and on success, so those paths commit and only
        // unexpected exceptions roll back; the finally block closes the result set and statement
        // and releases the connection either way.
        boolean allRight = false;
        QMFConnectionHandle h = null;
      
        SQPreparedStatement stmt = null;
        ResultSet rs = null;
    
        try {
            h = connection.allocateQMFSystemConnection();
            QMFServerInfo serverInfo = connection.getQMFSystemServerInfo();
    
            UsageData usageData = new UsageData();
            // The user ID from the usage data becomes the second statement parameter.
            usageData.retrieve( connection, btNothing, iInteractiveMode);
            String userID = usageData.getUserID();
    
            stmt = connection.getStatementAtQMFSystemConnection("OBJ_RC");
            // The key is parent ID and ID joined exactly as stored, without the ROOT handling of
            // getUniqueID.
            stmt.setString(1, getParentID() + getID()); // parent + id
            stmt.setString(2, userID);
    
            rs = stmt.executeQuery();
    
            RcTableReader readObj = new RcTableReader(RcTableReader.OBJ_RC, serverInfo, rs);
            if (!readObj.readNext()) {
                allRight = true;
                throw new QMFException(0, getParentID(), getID());
            }
    
            setData(readObj.getOwner(), readObj.getData()); // setData == fill fields
    
            // A second readNext checks that the result holds no further object.
            if (readObj.readNext()) {
                allRight = true;
                throw new QMFException(10);
            }
            // we are here by one and only RC object entry
            if (!isValid()) {
                allRight = true;
                throw new QMFException(10);
            }
            // Runs after setData so that retrieve sees the freshly parsed query, form and
            // procedure settings.
            retrieve(btNothing);
            allRight = true;
        } finally {
            if (rs != null) {
                rs.close();
                rs = null;
            }
            if (stmt != null) {
                stmt.close();
                stmt = null;
            }
    
            // The ...NoEx variants are used here so that cleanup proceeds inside finally.
            if (allRight)
                connection.commitQMFSystemTransactionNoEx();
            else
                connection.rollbackQMFSystemTransactionNoEx();
            connection.deallocateQMFSystemConnection(h);
        }
    }

    /**
     * Looks up "&" plus the name, first among the variables, returning the computed default, and
     * then among the globals; returns null when neither has it.
     */
    public String getVariableApi( String varName) {
        String fullVarName="&" + varName;
        QMFRcObjectVariable var=(QMFRcObjectVariable)getDefaultValues().get(fullVarName);
        if ( var != null)
                return var.getDefaultValue();
        return (String)getGlobalDefaultValues().get(fullVarName);
    }

    /**
     * Works on the "&" name. An existing variable is replaced by a fresh normal variable, which
     * resets its type, hidden flag, list and date settings; failing that, an existing global is
     * updated.
     */
    public void setVariableApi( String varName, String varValue) {
        String fullVarName="&"+varName;
        Hashtable vars=getDefaultValues();
        Hashtable globVars=getGlobalDefaultValues();
        if(vars.containsKey(fullVarName)){
                vars.put(fullVarName, new QMFRcObjectVariable(fullVarName, varValue));
        }else{
                if(globVars.containsKey(fullVarName)){
                        globVars.put(fullVarName, varValue);
                }
                else{
                         // Variables not found in any list are added as well.
                        if (isNode())
                                globVars.put(fullVarName, varValue);
                        else {
                                QMFRcObjectVariable newVar = new QMFRcObjectVariable(fullVarName, varValue);
                                
                                DebugTracer.outPrintln( "Variable created " + newVar.getName() + " = " + newVar.getDefaultValue() );
                                 
                                vars.put(fullVarName, newVar);
                        }
                }               
        }
    }

    /**
     * Keys come out without "&". Variables are added after globals, so a variable's default
     * replaces a global value for the same stripped name.
     */
    public Properties getVariablesApi() {
        Hashtable vars=getDefaultValues();
        Hashtable glob_vars=getGlobalDefaultValues();
        Properties props=new Properties();
        try {
            Enumeration keys=glob_vars.keys();
            while(keys.hasMoreElements()){
                    String key=(String)keys.nextElement();
                    String value=(String)glob_vars.get(key);
                    // The "&" prefix, when present, is stripped from each key; a bare name that
                    // also has an "&" entry takes the value of that entry.
                    if (key.startsWith("&"))
                        props.put(key.substring(1),value);
                    else if (!glob_vars.containsKey("&" + key))
                        props.put(key,value);
            }
            keys=vars.keys();
            while(keys.hasMoreElements()){
                    String key=(String)keys.nextElement();
                    String value=((QMFRcObjectVariable)vars.get(key)).getDefaultValue();
                    props.put(key.substring(1),value);
            }
        }
        catch(NoSuchElementException e){}
            return props;
    }

    /**
     * Example: variables {&A} and globals {&A, B, &B} give a clone of {&A, &B}, so the count is 2.
     */
    public int countVariablesApi() {
        Hashtable vars=getDefaultValues();
        Hashtable glob_vars=getGlobalDefaultValues();
        // Global names are added to the clone in their "&" form, so each name is counted
        // once.
        Hashtable vars_clone=(Hashtable)vars.clone();
        Enumeration keys=glob_vars.keys();
        try {
            while(keys.hasMoreElements()){
                    String key=(String)keys.nextElement();
                    vars_clone.put(key.startsWith("&") ? key : "&" + key,"");
            }
        }
        catch(NoSuchElementException e){}
            return vars_clone.size();
    }

    /**
     * Each property goes through setVariableApi, so it gets the "&" prefix and follows the same
     * replace-or-create rules.
     */
    public void setVariablesApi(Properties newVars) {
        try {
            Enumeration keys=newVars.keys();
            while(keys.hasMoreElements()){
                    String key=(String)keys.nextElement();
                    setVariableApi(key, (String)newVars.get(key));
            }
        }
        catch(NoSuchElementException e){}
    }

    public String getReportFileNameApi() {
        return m_strReportFileNameApi;
    }

    public void setReportFileNameApi(String reportFileNameApi) {
        m_strReportFileNameApi = reportFileNameApi;
    }

    /**
     * In file mode the FileLocation parameter supplies the name, and the path comes from
     * fileNameSuggested when given, else from the location's directory; a missing location throws
     * QMFException 10. Otherwise the name is a prefix plus a pattern from DefaultApiFileManager
     * plus suffix.
     */
    public String getReportFileNamePattern( String fileNameSuggested, String suffix) throws QMFException {
        String fileName;
        String filePath;
        boolean bUseFile = DIGIT_ONE.equals(getParameter(IS_USE_FILE));
        if( bUseFile) {
            fileName = getParameter(FILE_LOCATION);
            if(fileName == null)
                throw new QMFException(10);
            if ( fileNameSuggested != null )
                filePath = fileNameSuggested;
            else
                filePath = FileUtils.getFilePathWithoutName(fileName);
            fileName = FileUtils.getFileNameWithoutPath(fileName);
        } else {
            filePath = "";
            // With bLocalTempDir set only the suggestion is used; without it TempDir wins over the
            // suggestion, and with neither the path stays empty.
            boolean bTemp = DIGIT_ONE.equals(getParameter(IS_LOCAL_TEMP_DIR));
            if(bTemp) {
                if ( fileNameSuggested != null )
                    filePath = fileNameSuggested;
            } else {
                String temp = getParameter(TEMP_DIR);
                if(temp == null) {
                    if ( fileNameSuggested != null )
                        filePath = fileNameSuggested;
                } else
                    filePath = temp;
            }
            
            // A missing TempBegin, or one equal to "QMF" or "Shuttle", is replaced by a
            // file-name-safe form of the object name.
            String fPref = getParameter(TEMP_BEGIN);
            if(fPref == null || fPref.equals(PREFIX_QMF) || fPref.equals(PREFIX_SHUTTLE))
                fPref = FileUtils.buildValidFileNameFrom(getName());
            
            String sPostF = getParameter(TEMP_END);
            // A missing or non-numeric TempEnd means 0, and 0 or any value outside 1 to 8 leaves
            // pPattern null, which selects the random pattern below.
            int postFormat;
            if ( sPostF == null )
                postFormat=0;
            else
                try {
                        postFormat = Integer.parseInt(sPostF);
                }
                catch( NumberFormatException e) { 
                    postFormat = 0;
                }
            
            String pPattern = null;
            switch (postFormat) {
                case 1:
                    pPattern = DATA_FORMAT_yyMMdd;
                    break;
                case 2:
                    pPattern = DATA_FORMAT_yyMMddHH;
                    break;
                case 3:
                    pPattern = DATA_FORMAT_yyMMddHHmm;
                    break;
                case 4:
                    pPattern = DATA_FORMAT_yyMMddHHmmss;
                    break;
                case 5:
                    pPattern = DATA_FORMAT_yyyyMMdd;
                    break;
                case 6:
                    pPattern = DATA_FORMAT_yyyyMMddHH;
                    break;
                case 7:
                    pPattern = DATA_FORMAT_yyyyMMddHHmm;
                    break;
                case 8:
                    pPattern = DATA_FORMAT_yyyyMMddHHmmss;
                    break;
            }
            
            if ( pPattern != null )
                pPattern = DefaultApiFileManager.getTIME_BASEDPattern(pPattern);
            else
                pPattern = DefaultApiFileManager.getRND3Pattern();
            
            // Example: TempDir "out", TempBegin "rep", TempEnd "5" and suffix ".html" give "out",
            // a separator, then "rep" + getTIME_BASEDPattern("yyyyMMdd") + ".html".
            fileName = fPref + pPattern + suffix;
        }
    
        // A separator is added only to a non-empty path, so an empty path yields just the file
        // name.
        if( filePath.length() != 0)
            filePath = StringUtils.assureTrailingSeparator(filePath, File.separator);
        return (filePath + fileName);
    }

    /**
     * Only the value "1" means overwrite; setOverwriteMode stores "1" or removes the key, so false
     * is kept as absence.
     */
    public boolean getOverwriteMode() {
        String varStr = getParameter( PRP_OVERWRITE);
        if (varStr == null)
            return false;
        return varStr.equals("1");
    }

    public void setOverwriteMode( boolean val) {
        if (val)
            setParameter( PRP_OVERWRITE, "1");
        else
            removeParameter( PRP_OVERWRITE);
    }

    private void setParameter(String name, String value) {
        m_hshParams.put(name, value);
    }

    private void removeParameter(String name) {
        m_hshParams.remove(name);
    }

    /**
     * Reassembles objects whose bodies span consecutive result rows. Each object's first row
     * starts an accumulator, following rows must carry sequence numbers 1, 2, 3 and so on, and a
     * row with sequence 0 starts the next object. readNext returns one assembled object per call,
     * and the getters then return its values.
     */
    static final class RcTableReader {
        static final int OBJ_RC_TREE = 0;
        static final int OBJ_RC = 1;

        /**
         * The tree query reads columns 1, 2, 4, 5 and 6, leaving column 3 unread; the object query
         * reads columns 1 to 5.
         */
        private final static int[] m_arrLayoutTreeQuery = new int[5], m_arrLayoutObjectQuery = new int[5];

        // Result set column numbers of ID, parent ID, sequence, owner and body for each query type
        static {
            m_arrLayoutTreeQuery[0] = 1;
            m_arrLayoutObjectQuery[0] = 1;
            m_arrLayoutTreeQuery[1] = 2;
            m_arrLayoutObjectQuery[1] = 2;
            m_arrLayoutTreeQuery[2] = 4;
            m_arrLayoutObjectQuery[2] = 3;
            m_arrLayoutTreeQuery[3] = 5;
            m_arrLayoutObjectQuery[3] = 4;
            m_arrLayoutTreeQuery[4] = 6;
            m_arrLayoutObjectQuery[4] = 5;
        }

        private int[] m_iarrLayout;
        private QMFServerInfo m_serverInfo;
        private ResultSet m_rs;

        /**
         * Set once the result set is exhausted, so later calls return false without calling next
         * again.
         */
        private boolean m_bNoMoreData;

        /**
         * Accumulator for the object being assembled; m_iSeq is the sequence number the next
         * continuation row must carry, and m_strbDataPortion collects the body parts.
         */
        private String m_strID;
        private String m_strParentID;
        private int m_iSeq;
        private String m_strOwner;
        private StringBuffer m_strbDataPortion;
        /**
         * True while the accumulator holds an object that has not been returned yet.
         */
        private boolean m_bObjectIsPartlyReaded;

        /**
         * Values of the last object returned, kept apart from the accumulator because the row that
         * ends one object already starts the next.
         */
        private String m_strResID;
        private String m_strResParentID;
        private String m_strResOwner;
        private String m_strResData;

        /**
         * Unknown query types throw QMFException 10.
         */
        RcTableReader(int iType, QMFServerInfo serverInfo, ResultSet rs) throws QMFException {
            switch (iType) {
            case RcTableReader.OBJ_RC_TREE:
                m_iarrLayout = m_arrLayoutTreeQuery;
                break;
            case RcTableReader.OBJ_RC:
                m_iarrLayout = m_arrLayoutObjectQuery;
                break;
            default:
                throw new QMFException(10);
            }
            m_serverInfo = serverInfo;
            m_rs = rs;

            m_iSeq = 0;
            m_strbDataPortion = new StringBuffer();
            m_bObjectIsPartlyReaded = false;
            m_bNoMoreData = false;
        }

        String getID() {
            return m_strResID;
        }

        String getParentID() {
            return m_strResParentID;
        }

        String getOwner() {
            return m_strResOwner;
        }

        String getData() {
            return m_strResData;
        }

        /**
         * Trace with rows (A,0), (A,1), (B,0): the first call starts A, appends row 2 because its
         * sequence equals 1, then on row 3 publishes A, starts B and returns true. The second call
         * finds no rows, publishes B and returns true; the third returns false.
         */
        boolean readNext() throws QMFException, SQLException {

            if (m_bNoMoreData)
                return false;

            String strID = null;
            String strParentID = null;
            String strOwner = null;
            String strData = null;
            int iSeq = 0;

            while (m_rs.next()) {
                strID = m_serverInfo.getStringFromDatabase(m_rs, m_iarrLayout[0]);
                strParentID = m_serverInfo.getStringFromDatabase(m_rs, m_iarrLayout[1]);
                iSeq = m_rs.getInt(m_iarrLayout[2]);
                strOwner = m_serverInfo.getStringFromDatabase(m_rs, m_iarrLayout[3]);
                strData = m_serverInfo.getStringFromDatabase(m_rs, m_iarrLayout[4]);

                if (m_bObjectIsPartlyReaded) {
                    if (isObjectContinued(iSeq)) {
                        m_strbDataPortion.append(strData);
                        ++m_iSeq;
                    } else {
                        // The row that broke the sequence is not lost: it seeds the accumulator
                        // for the next call.
                        initResultData(m_strID, m_strParentID, m_strOwner, m_strbDataPortion.toString());
                        initAccumulatorData(strID, strParentID, strOwner, strData);
                        return true;
                    }
                } else {
                    initAccumulatorData(strID, strParentID, strOwner, strData);
                    m_bObjectIsPartlyReaded = true;
                }
            }
            m_bNoMoreData = true;

            // The last object has no following row to end it, so it is published once the result
            // set runs out.
            if (m_bObjectIsPartlyReaded) {
                initResultData(m_strID, m_strParentID, m_strOwner, m_strbDataPortion.toString());
                m_bObjectIsPartlyReaded = false;
                return true;
            }

            return false;
        }

        /**
         * A sequence equal to the expected one continues the object and 0 ends it; any other
         * number throws QMFException 10.
         */
        private boolean isObjectContinued(int iSeq) throws QMFException {
            if (iSeq == m_iSeq)
                return true;
            if (iSeq != 0)
                throw new QMFException(10);
            return false;
        }

        private void initResultData(String strID, String strParentID, String strOwner, String strData) {
            m_strResID = strID;
            m_strResParentID = strParentID;
            m_strResOwner = strOwner;
            m_strResData = strData;
        }

        private void initAccumulatorData(String strID, String strParentID, String strOwner, String strData) {
            m_strID = strID;
            m_strParentID = strParentID;
            m_strOwner = strOwner;
            m_strbDataPortion.setLength(0);
            m_strbDataPortion.append(strData);
            // The next row must carry 1 to continue this object.
            m_iSeq = 1;
        }

    }

  /**
   * QMFRcObjectVariable can be viewed as a structure that holds data
   * about one variable.
   */
  private final class QMFRcObjectVariable {
        /**
         * Key under which putVariable files the variable in the name table; empty for slots
         * created before their "VarName" line.
         */
        String m_strVariableName;

        // Normal: Default Value
        // List and Calculated Date: marker value, the data is kept in the fields below
        String m_strVariableValue;

        boolean m_bVarHidden;
        int m_iVarType; // values -  VARTYPE_NORMAL, VARTYPE_LIST, VARTYPE_CALC_DATE
        String[] m_astrListValues; // m_iVarType == VARTYPE_LIST

        boolean m_bAllowUserAdd; // m_iVarType == VARTYPE_LIST
        // calculated Date values
        int m_iCalcDateType;
        String m_strDateSep;
        /**
         * Holds one of the CDATE_FMT codes; parsing splits the full-year flag off into
         * m_bFullYear.
         */
        int m_iDateFormatType;
        boolean m_bFullYear;
        /**
         * This field, m_iDayOfWeek and m_iMonth share one input field; which one is set depends on
         * the calculated-date type.
         */
        int m_iNumDaysPriorToCurrent;
        int m_iQuarter;
        int m_iFiscalYearStarts;
        int m_iMonth;
        boolean m_bUseLastDayOfMonth;
        boolean m_bUseDateFromDB2server;

        /**
         * Holds one of the CDATE_MONTH codes; together with m_iDayOfWeek it picks the first or
         * last such weekday of the current or previous month.
         */
        int m_iWeekInMonthType;
        int m_iDayOfWeek;

        /**
         * Starts as a normal, shown variable with an empty list, a dash separator and a
         * day-month-year format without century.
         */
        QMFRcObjectVariable(String strVariableName, String strVariableValue) {
            m_strVariableName = strVariableName;
            m_strVariableValue = strVariableValue;

            m_iVarType = VARTYPE_DEFAULT;
            m_bVarHidden = false;
            m_iCalcDateType = CDATE_BY_DAYS;
            m_strDateSep = "-";
            m_iDateFormatType = CDATE_FMT_DDMMYY;
            m_bFullYear = false;
            m_iQuarter = 0;
            m_iFiscalYearStarts = 0;
            m_bAllowUserAdd = false;
            m_astrListValues = ASEMPTY;
            m_iMonth = 0;
            m_iNumDaysPriorToCurrent = 0;
            m_bUseLastDayOfMonth = false;
            m_bUseDateFromDB2server = false;
            m_iWeekInMonthType = 0;
            m_iDayOfWeek = 0;

        }

        /**
         * Splits on "||", so "A||B" gives a two-entry list whose first entry becomes the default.
         */
        void setListFromString(String value) {
            m_astrListValues = StringUtils.splitStringByLongDelimeter(value, "||");
        }
        
        /**
         * Needs at least nine "||"-separated fields, otherwise the settings stay unchanged. The
         * fields are: 0 format, 1 separator, 2 fiscal year start, 3 quarter, 4 a type-dependent
         * value, 5 type, 6 use-server-date flag, 7 week-in-month type and 8 last-day-of-month
         * flag.
         */
        void setCalculatedDateValuesFromString(String value) {
            String[] arrValues = StringUtils.splitStringByLongDelimeter(value, "||");
            if (arrValues == null || arrValues.length < 9)
                    return;
            m_iCalcDateType = NumericUtils.stringToInt(arrValues[5], 0);
            m_iDateFormatType = NumericUtils.stringToInt(arrValues[0], 0);
            // Format codes of 6 and above carry the full-year flag, so 7 becomes CDATE_FMT_YYMMDD
            // with four-digit years.
            if ( m_iDateFormatType >= CDATE_FULL_YEAR) {
                m_iDateFormatType -= CDATE_FULL_YEAR;
                m_bFullYear = true;
            } else m_bFullYear = false;
            m_strDateSep = arrValues[1];
            m_iFiscalYearStarts = NumericUtils.stringToInt(arrValues[2], 0);
            m_iQuarter = NumericUtils.stringToInt(arrValues[3], 0);
            m_bUseDateFromDB2server = "1".equals(arrValues[6]);
            m_iWeekInMonthType = NumericUtils.stringToInt(arrValues[7], 0);
            m_bUseLastDayOfMonth = "1".equals(arrValues[8]);
            
            // Field 4 feeds only the by-days, by-days-of-week and by-month types; quarter dates
            // use fields 2 and 3 instead.
            switch (m_iCalcDateType) {
            case CDATE_BY_DAYS:
                m_iNumDaysPriorToCurrent = NumericUtils.stringToInt(arrValues[4], 0);
                break;
            case CDATE_BY_DAYS_OF_WEEK:
                m_iDayOfWeek = NumericUtils.stringToInt(arrValues[4], 0);
                break;
            case CDATE_BY_MONTH:
                m_iMonth = NumericUtils.stringToInt(arrValues[4], 0);
                break;
            default:
                break;
            }
        }
            
        void setAllowUserAdd(int value) {
            m_bAllowUserAdd = (value == 1);
        }
        
        /**
         * Computes the date, formats it with the chosen separator and order, and enquotes it for
         * the user's server.
         */
        private String getCalculatedDateValue() {
            GregorianCalendar date = new GregorianCalendar();
            // Starts from the local clock, or from the date in the server's usage data when that
            // flag is set; a failed lookup keeps the local date.
            if(m_bUseDateFromDB2server) {
                    UsageData usageData = new UsageData();
                    try {
                       usageData.retrieve(m_session.getQMFConnection(), btNothing, iInteractiveMode);
                        date.setTime(usageData.getDate());
                    }
                    catch(SQLException e) {}
                    catch(QMFException e) {}
            }
            String strVariableValue = "";
            // Stored weekdays start at 0 while Calendar's SUNDAY is 1, hence the shift by one: a
            // stored 1 becomes Calendar MONDAY.
            int iDayOfWeek = m_iDayOfWeek + CALENDAR_DAY_OF_WEEK_SHIFT;
            switch (m_iCalcDateType) {
            case CDATE_BY_DAYS:
                date.add(GregorianCalendar.DAY_OF_MONTH, -m_iNumDaysPriorToCurrent);
                break;
            case CDATE_BY_DAYS_OF_WEEK:
                int iFirstDayOfCurMonth;
                switch(m_iWeekInMonthType){
                // The previous-month cases step back one month and then fall through into the
                // current-month code.
                case CDATE_MONTH_FIRST_PREV:
                        date.add(GregorianCalendar.MONTH, -1);
                case CDATE_MONTH_FIRST_CUR:
                        // Moves to day 1 and then forward to the first matching weekday. Example:
                        // a month starting on Wednesday (4) with Monday (2) wanted gives (2-4+7)%7
                        // = 5 days, landing on the 6th.
                        date.set(GregorianCalendar.DAY_OF_MONTH,1);
                        date.add(GregorianCalendar.DAY_OF_MONTH, (iDayOfWeek-date.get(GregorianCalendar.DAY_OF_WEEK)+7)%7);
                        break;
                case CDATE_MONTH_LAST_PREV:
                        date.add(GregorianCalendar.MONTH, -1);
                case CDATE_MONTH_LAST_CUR:
                        // Moves back zero to six days to the matching weekday, or forward when
                        // today is in the first seven days. Example: on a Wednesday the 15th, with
                        // Monday wanted, iUnits is -2 and the date becomes the 13th.
                        iFirstDayOfCurMonth = date.get(GregorianCalendar.DAY_OF_WEEK);
                        int iUnits=iDayOfWeek-iFirstDayOfCurMonth;
                        if (iUnits > 0)
                                iUnits-=7;
                        if(date.get(GregorianCalendar.DAY_OF_MONTH) < 8)
                                date.add(GregorianCalendar.DAY_OF_MONTH, iUnits+7);
                        else
                                date.add(GregorianCalendar.DAY_OF_MONTH, iUnits);
                        // Jumps whole weeks toward day 31: from the 13th, (31-13)/7*7 = 14 days
                        // gives the 27th. If that overshoots into the next month, as from the 3rd
                        // of a 28-day month, the check below steps back one week.
                        date.add(GregorianCalendar.DAY_OF_MONTH, ((31-date.get(GregorianCalendar.DAY_OF_MONTH))/7)*7);
                        //avoid to go to the next month
                        if(date.get(GregorianCalendar.DAY_OF_MONTH) < 10)
                            date.add(GregorianCalendar.DAY_OF_MONTH, -7); 

                }
                break;
            case CDATE_BY_MONTH:
                // Subtracting a month from the 31st lands on the last day of the shorter month,
                // because GregorianCalendar clamps. The last-day branch then goes to day 1,
                // forward a month and back a day to reach that month's final day.
                date.add(GregorianCalendar.MONTH, -m_iMonth);
                if(m_bUseLastDayOfMonth){
                    date.set(GregorianCalendar.DAY_OF_MONTH,1);
                    date.add(GregorianCalendar.MONTH, 1);
                    date.add(GregorianCalendar.DAY_OF_MONTH, -1);                           
                }
                else 
                    date.set(GregorianCalendar.DAY_OF_MONTH, 1);
                break;
            case CDATE_BY_QUARTER:
                int iMonth;
                int iMonthShift = CALENDAR_DATA_MONTH_SHIFT;
                date.set(GregorianCalendar.DAY_OF_MONTH, 1);
                // Picks day 1 of the latest month at most eleven months back whose index matches
                // fiscal start plus three times the quarter, modulo 12. Example: start 0, quarter
                // 1 and month index 4 give iMonth -1, so x is 11 and then -1, moving back one
                // month.
                iMonth = m_iFiscalYearStarts + iMonthShift + m_iQuarter * 3 - date.get(GregorianCalendar.MONTH);
                int x = (12 + iMonth) % 12;
                if (x > 0)
                        x -= 12;
                date.add(GregorianCalendar.MONTH, x);
                break;
            }
            int year = date.get(GregorianCalendar.YEAR);
            // Two-digit years keep year mod 100, zero-padded, so a year ending in 07 gives "07".
            // Calendar months are 0-based, hence the +1.
            String st0YY = !m_bFullYear ? StringUtils.alignStringToRight("" + year % 100, '0', 2)
                        : StringUtils.alignStringToRight("" + year, '0', 4);
            int month = date.get(GregorianCalendar.MONTH) + 1;
            String st0MM = StringUtils.alignStringToRight("" + month, '0', 2);
            int day = date.get(GregorianCalendar.DAY_OF_MONTH);
            String st0DD = StringUtils.alignStringToRight("" + day, '0', 2);
            
            // An unknown format code leaves the value empty before it is enquoted.
            switch (m_iDateFormatType) {
            case CDATE_FMT_YYDDMM:
                strVariableValue = st0YY + m_strDateSep + st0DD + m_strDateSep + st0MM;
                break;
            case CDATE_FMT_YYMMDD:
                strVariableValue = st0YY + m_strDateSep + st0MM + m_strDateSep + st0DD;
                break;
            case CDATE_FMT_MMDDYY:
                strVariableValue = st0MM + m_strDateSep + st0DD + m_strDateSep + st0YY;
                break;
            case CDATE_FMT_MMYYDD:
                strVariableValue = st0MM + m_strDateSep + st0YY + m_strDateSep + st0DD;
                break;
            case CDATE_FMT_DDMMYY:
                strVariableValue = st0DD + m_strDateSep + st0MM + m_strDateSep + st0YY;
                break;
            case CDATE_FMT_DDYYMM:
                strVariableValue = st0DD + m_strDateSep + st0YY + m_strDateSep + st0MM;
                break;
            }
            // Enquoting uses the user server's rules, so the value can be substituted into that
            // server's SQL as a string literal.
            return m_session.getUserServerInfo().enquoteString(strVariableValue);
        }
        
        /**
         * A normal value of a single space stands for empty, and a list variable returns its first
         * entry. A calculated date, like any unknown type, is recomputed on every call and may
         * query the server.
         */
        String getDefaultValue() {
            switch (m_iVarType) {
                    case VARTYPE_NORMAL :
                        return m_strVariableValue.equals(" ") ? "" : m_strVariableValue;
                    case VARTYPE_LIST :
                        // no selected value
                        if (m_astrListValues.length > 0)
                            return m_astrListValues[0];
                        else return "";
                    case VARTYPE_CALC_DATE :
                    default :
                        return getCalculatedDateValue();
            }
        }

        public String getName() {
                return m_strVariableName;
        }

  }

}
