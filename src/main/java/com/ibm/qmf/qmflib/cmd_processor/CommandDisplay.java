/*
 * Parses and runs the DISPLAY command, which shows a procedure, query, form, report, table or
 * chart to the user. The constructor tokenizes the command line once and records the object type,
 * an optional database/owner/name triple and, for charts, the size, units and chart type.
 * execute() then either renders from the session's current data or loads the named object, makes
 * it the current object of the execution context, shows it through the user agent and renders it.
 * The helper methods each pair the current data with one kind of output (grid, chart, form report
 * or visual report) through ReportBuilder, releasing child sessions and loaded tables in finally
 * blocks.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.qmflib.Procedure;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFForm;
import com.ibm.qmf.qmflib.QMFFormException;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.QueryResultsBase;
import com.ibm.qmf.qmflib.Table;
import com.ibm.qmf.qmflib.VisualReport;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.qmflib.layout.vr.VRLinkedDocument;
import com.ibm.qmf.qmflib.olap.OlapQuery;
import com.ibm.qmf.qmflib.user_agent.UserAgent;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.MultiLanguageString;
import com.ibm.qmf.util.MultiLanguageStringHashTable;
import com.ibm.qmf.util.NumericUtils;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Properties;

/**
 * One instance holds the parsed form of a single DISPLAY line; parsing happens in the public
 * constructor, so an instance that exists has already passed syntax checks and only needs
 * execute().
 */
public class CommandDisplay extends CommandImpl implements ProcedureStringTokenConstants, QMFObjectTypes {
    //////////////////////////////////////////////////////////////////////
    //Data
    //////////////////////////////////////////////////////////////////////
    //Constants
    final private static String      COPYRIGHT_NOTICE  = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n" + "(c) Copyright Acme 1999, 2004  All Rights Reserved.\n"
	    + "(c) Copyright Globex 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - " + "Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule "
	    + "Contract with Acme.";

    /**
     * Keywords recognised after DISPLAY; each is a multi-language string, so the localized
     * spellings resolve to the same constant.
     */
    final private static MultiLanguageString KEYWORD_DISPLAY             = CommandsNlsConstants.DISPLAY;
    final private static MultiLanguageString KEYWORD_PROC                = CommandsNlsConstants.PROC;
    final private static MultiLanguageString KEYWORD_QUERY               = CommandsNlsConstants.QUERY;
    final private static MultiLanguageString KEYWORD_FORM                = CommandsNlsConstants.FORM;
    final private static MultiLanguageString KEYWORD_TABLE               = CommandsNlsConstants.TABLE;
    final private static MultiLanguageString KEYWORD_REPORT              = CommandsNlsConstants.REPORT;
    final private static MultiLanguageString KEYWORD_CHART               = CommandsNlsConstants.CHART;

    final private static MultiLanguageString PARAM_NAME_ICUFORM          = CommandsNlsConstants.ICUFORM;
    final private static MultiLanguageString PARAM_VALUE_DSQCFORM        = CommandsNlsConstants.DSQCFORM;
    final private static MultiLanguageString PARAM_VALUE_ICUCHART        = CommandsNlsConstants.ICUCHART;
    final private static MultiLanguageString PARAM_VALUE_BAR             = CommandsNlsConstants.BAR;
    final private static MultiLanguageString PARAM_VALUE_HISTOGRAM       = CommandsNlsConstants.HISTOGRAM;
    final private static MultiLanguageString PARAM_VALUE_LINE            = CommandsNlsConstants.LINE;
    final private static MultiLanguageString PARAM_VALUE_PIE             = CommandsNlsConstants.PIE;
    final private static MultiLanguageString PARAM_VALUE_POLAR           = CommandsNlsConstants.POLAR;
    final private static MultiLanguageString PARAM_VALUE_SCATTER         = CommandsNlsConstants.SCATTER;
    final private static MultiLanguageString PARAM_VALUE_SURFACE         = CommandsNlsConstants.SURFACE;
    final private static MultiLanguageString PARAM_VALUE_TOWER           = CommandsNlsConstants.TOWER;
    final private static MultiLanguageString PARAM_VALUE_TABLE           = CommandsNlsConstants.TABLE;

    final private static MultiLanguageString PARAM_NAME_UNITS            = CommandsNlsConstants.UNITS;
    final private static MultiLanguageString PARAM_VALUE_PERCENT         = CommandsNlsConstants.PERCENT;
    final private static MultiLanguageString PARAM_VALUE_INCHES          = CommandsNlsConstants.INCHES;
    final private static MultiLanguageString PARAM_VALUE_CENTIMETERS     = CommandsNlsConstants.CENTIMETERS;

    final private static MultiLanguageString PARAM_NAME_CLENGTH          = CommandsNlsConstants.CLENGTH;
    final private static MultiLanguageString PARAM_NAME_CWIDTH           = CommandsNlsConstants.CWIDTH;
    final private static MultiLanguageString PARAM_NAME_HOFFSET          = CommandsNlsConstants.HOFFSET;
    final private static MultiLanguageString PARAM_NAME_VOFFSET          = CommandsNlsConstants.VOFFSET;
    final private static MultiLanguageString PARAM_NAME_APPLICATION      = CommandsNlsConstants.APPLICATION;

    /**
     * Chart type chosen by the ICUFORM parameter; the default keeps whatever chart type the
     * session options already carry.
     */
    final public static int                 CHART_TYPE_DEFAULT          = 0;

    /**
     * ICUCHART and DSQCFORM share the value 0 with the default, so both fall into the default
     * branch of displayChart and leave the options' chart type unchanged.
     */
    final private static int                CHART_TYPE_ICUCHART         = 0;
    final private static int                CHART_TYPE_DSQCFORM         = 0;

    final public static int                 CHART_TYPE_BAR              = 1;
    final public static int                 CHART_TYPE_HISTOGRAM        = 2;
    final public static int                 CHART_TYPE_LINE             = 3;
    final public static int                 CHART_TYPE_PIE              = 4;
    final public static int                 CHART_TYPE_POLAR            = 5;
    final public static int                 CHART_TYPE_SCATTER          = 6;
    final public static int                 CHART_TYPE_SURFACE          = 7;
    final public static int                 CHART_TYPE_TOWER            = 8;
    final public static int                 CHART_TYPE_TABLE            = 9;

    /**
     * Unit in which CWIDTH and CLENGTH are given; displayChart converts them to pixels according
     * to this value.
     */
    final public static int                 UNITS_TYPE_PERCENT          = 0;
    final public static int                 UNITS_TYPE_INCHES           = 1;
    final public static int                 UNITS_TYPE_CENTIMETERS      = 2;

    //Instance data
    private Hashtable                       m_hsVariables               = new Hashtable();
    /**
     * Object type named after DISPLAY; set by the constructor and used by execute() and
     * getParametersResolutionTable() to pick the path.
     */
    private int                             m_iObjectType               = 0;
    /**
     * Runs queries for displayTable and displayOlap; kept as a field so
     * onThreadStoppedByEnforcement can reach the query in progress.
     */
    private QueryRunnerHelper               m_queryRunner               = new QueryRunnerHelper();
    private String                          m_strDatabaseName;
    private String                          m_strObjectOwner;
    private String                          m_strObjectName;
    /**
     * Set only from the ICUFORM parameter; stays at the default when the parameter is absent.
     */
    private int                             m_iChartType                = CHART_TYPE_DEFAULT;
    private int                             m_iUnitsType                = UNITS_TYPE_PERCENT;
    /**
     * -1 means "not given"; displayChart then substitutes 95 for percent or 6 for inches and
     * centimeters.
     */
    private int                             m_iChartWidth               = -1;
    private int                             m_iChartHeight              = -1;

    //Parameters staff
    private static MultiLanguageStringHashTable HSH_OBJECT_TYPES                    = new MultiLanguageStringHashTable();
    /**
     * Holds only the DISPLAY keyword, used to consume the first token of the line before the
     * object type is read.
     */
    private static MultiLanguageStringHashTable HSH_DISPLAY                         = new MultiLanguageStringHashTable();

    /**
     * Parameter names a chart command accepts inside its brackets; returned by
     * getParametersResolutionTable for charts only.
     */
    private static MultiLanguageStringHashTable m_hsValidParamaterNamesForChart     = new MultiLanguageStringHashTable();

    //Internal data
    private final static Command EMPTY_INSTANCE;
    static {
        // The resolution tables are filled before the prototype is created, so they are complete
        // by the time registerCommand can hand the prototype out.
        initHashes();
        EMPTY_INSTANCE = new CommandDisplay();
    }
    //////////////////////////////////////////////////////////////////////
    //Accessors and mutators
    //////////////////////////////////////////////////////////////////////
    public int getObjectType() {
        return m_iObjectType;
    }
    private String getDatabaseName() {
        return m_strDatabaseName;
    }
    private String getObjectOwner() {
        return m_strObjectOwner;
    }
    private String getObjectName() {
        return m_strObjectName;
    }
    public int getChartType() {
        return m_iChartType;
    }
    //////////////////////////////////////////////////////////////////////
    //Init methods
    //////////////////////////////////////////////////////////////////////
    private static void initHashes() {
	// The trailing number is passed through to the resolution rule as given; entries without one
	// use the overload's own default.
	addResolutionRuleToHashtable(HSH_DISPLAY, KEYWORD_DISPLAY, 2);
	addResolutionRuleToHashtable(HSH_OBJECT_TYPES, KEYWORD_CHART);
	addResolutionRuleToHashtable(HSH_OBJECT_TYPES, KEYWORD_FORM);
	addResolutionRuleToHashtable(HSH_OBJECT_TYPES, KEYWORD_PROC);
	addResolutionRuleToHashtable(HSH_OBJECT_TYPES, KEYWORD_QUERY);
	addResolutionRuleToHashtable(HSH_OBJECT_TYPES, KEYWORD_REPORT);
	addResolutionRuleToHashtable(HSH_OBJECT_TYPES, KEYWORD_TABLE);

	addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart, PARAM_NAME_ICUFORM, 1);
	addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart, PARAM_NAME_APPLICATION, 1);
	addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart, PARAM_NAME_CLENGTH, 2);
	addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart, PARAM_NAME_CWIDTH, 2);
	addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart, PARAM_NAME_UNITS, 1);
	addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart, PARAM_NAME_HOFFSET, 1);
	addResolutionRuleToHashtable(m_hsValidParamaterNamesForChart, PARAM_NAME_VOFFSET, 1);
    }
    /**
     * Only chart commands take named parameters; every other object type gets the empty table, so
     * no parameter name resolves for them.
     */
    protected MultiLanguageStringHashTable getParametersResolutionTable() {
	switch (m_iObjectType) {
	case QMFOBJECT_TYPE_CHART:
	    return m_hsValidParamaterNamesForChart;
	default:
	    return EMPTY_MHASHTABLE;
	}
    }     
    //////////////////////////////////////////////////////////////////////
    //Constructors
    //////////////////////////////////////////////////////////////////////
    private CommandDisplay() {
	// Builds the prototype only; it has no processor and is never executed, it just creates real
	// commands through getCmdInstance.
	super(null);
    }
    static void registerCommand(MultiLanguageStringHashTable mhsh) {
	// Registers the prototype under the DISPLAY keyword so the processor can find it and call
	// getCmdInstance for each line.
	registerCommandInHashtable(mhsh, EMPTY_INSTANCE, KEYWORD_DISPLAY, 2);
    }
    /**
     * Factory used by the processor: each DISPLAY line gets a fresh instance parsed by the public
     * constructor.
     */
    public CommandImpl getCmdInstance(CommandsProcessor processor, String strLine) throws CommandParseException {
	return new CommandDisplay(processor, strLine);
    }
    public CommandDisplay(CommandsProcessor processor, String strLine) throws CommandParseException {
	/*
	display form|query|proc|report owner.object
	display table [dbname.]owner.object
	display chart [units (percent|inches|centimeters)][clength (n)][cwidth (n)]
		[hoffset (n)][voffset (n)][application (name)][icuform (type)]
	*/

	super(processor);
	// MODE_SPECIAL tokenizing lets the tokenizer return composite object names such as
	// db.owner.name as one token.
	ProcedureStringTokenizer pstrTokenizer = new ProcedureStringTokenizer(ProcedureStringTokenizer.MODE_SPECIAL, strLine);
	boolean     fLast   = false;
	boolean     fParse  = false;
	// Only the first token after DISPLAY is matched against the object-type keywords; after that
	// the table is swapped for the empty one.
	MultiLanguageStringHashTable mhshTokens = HSH_OBJECT_TYPES;
	int         iVariants   = 10;

	// Consumes the DISPLAY keyword itself; the loop below starts at the object type.
	pstrTokenizer.nextToken(HSH_DISPLAY,
				TOKEN_TYPE_KEYWORD,
				false,
				getLangId()
			       );
	// The loop ends on an object name, an opening bracket or the end of the line; other token
	// kinds hit the default branch and are skipped.
	while (!fLast) {
	    ProcedureStringToken pstrToken = pstrTokenizer.nextToken(mhshTokens,
								     (byte) iVariants,
								     true,
								     getLangId()
								    );
	    switch (pstrToken.getObjectType()) {
	    case TOKEN_TYPE_KEYWORD: {
		// Upper-casing lets the keyword comparison below ignore case, e.g. "query" matches
		// KEYWORD_QUERY.
		final String SEARCHED = pstrToken.getResolvedToken().toUpperCase();
		if (equals(KEYWORD_FORM, SEARCHED)) {
		    m_iObjectType           = QMFOBJECT_TYPE_FORM;
		    // Switching to the empty table stops a second keyword from resolving, so a line such
		    // as "display query form x" cannot change the type twice.
		    mhshTokens              = EMPTY_MHASHTABLE;
		    iVariants               = 9;
		} else if (equals(KEYWORD_PROC, SEARCHED)) {
		    m_iObjectType           = QMFOBJECT_TYPE_PROCEDURE;
		    mhshTokens              = EMPTY_MHASHTABLE;
		    iVariants               = 9;
		} else if (equals(KEYWORD_QUERY, SEARCHED)) {
		    m_iObjectType           = QMFOBJECT_TYPE_QUERY;
		    mhshTokens              = EMPTY_MHASHTABLE;
		    iVariants               = 9;
		} else if (equals(KEYWORD_REPORT, SEARCHED)) {
		    m_iObjectType           = QMFOBJECT_TYPE_REPORT;
		    mhshTokens              = EMPTY_MHASHTABLE;
		    iVariants               = 9;
		} else if (equals(KEYWORD_TABLE, SEARCHED)) {
		    m_iObjectType           = QMFOBJECT_TYPE_TABLE;
		    mhshTokens              = EMPTY_MHASHTABLE;
		    // TABLE asks for an object-name token directly, the one type whose name may also carry
		    // a database prefix.
		    iVariants               = TOKEN_TYPE_OBJECT_NAME;
		} else if (equals(KEYWORD_CHART, SEARCHED)) {
		    m_iObjectType           = QMFOBJECT_TYPE_CHART;
		    mhshTokens              = EMPTY_MHASHTABLE;
		    // CHART differs from the other types: it takes no object name, only an optional
		    // bracketed parameter list.
		    iVariants               = 5;
		} else {
		    throw new CommandParseException(CommandParseException.Parse_UnexpectedToken,pstrToken.getNameForError());
		}
		break;
	    }
	    case TOKEN_TYPE_OBJECT_NAME: {
		// Only tables may carry a database prefix
		if (pstrToken.getObjectDatabaseName() != null && m_iObjectType != QMFOBJECT_TYPE_TABLE) {
		    throw new CommandParseException(CommandParseException.Parse_InvalidObjectName,pstrToken.getNameForError());
		}
		// Each part is upper-cased and dequoted, so a quoted mixed-case name keeps its case while
		// an unquoted one becomes upper case; a missing part stays null.
		m_strDatabaseName   = pstrToken.getObjectDatabaseName();
		m_strDatabaseName   = uppercaseAndDequoteIdentifier(m_strDatabaseName);
		m_strObjectOwner    = pstrToken.getObjectOwner();
		m_strObjectOwner    = uppercaseAndDequoteIdentifier(m_strObjectOwner);
		m_strObjectName     = pstrToken.getObjectName();
		m_strObjectName     = uppercaseAndDequoteIdentifier(m_strObjectName);
		// Once the name is read nothing else may follow; the loop exits and the remainder check
		// after it rejects trailing text.
		iVariants           = TOKEN_TYPE_EMPTY;
		fLast               = true;
		break;
	    }
	    // A bracket starts the parameter list; it is parsed after the loop, and only for charts.
	    case TOKEN_TYPE_OPENING_BRACKET: {
		fParse  = true;
		fLast   = true;
		break;
	    }
	    case TOKEN_TYPE_EMPTY: {
		fLast = true;
		break;
	    }
	    default: {
		break;
	    }
	    }
	}

	// For any other type, or a chart without brackets, leftover text is an error (see the else
	// branch).
	if (fParse && m_iObjectType == QMFOBJECT_TYPE_CHART) {
	    // A space is appended to the remainder before it is handed to the properties parser, e.g.
	    // "units (inches) cwidth (4))" becomes that text plus one space.
	    Properties properties = ParametersParser.getPropetiesFromString(pstrTokenizer.getRemainder() + " ", false);
	    if (properties != null) {
		// Validates the parameter names against the chart resolution table before any value is
		// read.
		checkParameters(properties, m_hsVariables);
		String strValue;
		strValue = (String)properties.get(PARAM_NAME_ICUFORM);
		if (strValue != null) {
		    // Values are upper-cased before comparison, so "pie" and "PIE" both select
		    // CHART_TYPE_PIE; an unknown value such as "donut" raises an invalid-value error
		    // naming ICUFORM.
		    strValue = strValue.toUpperCase();
		    if (equals(PARAM_VALUE_BAR,strValue)) {
			m_iChartType = CHART_TYPE_BAR;
		    } else if (equals(PARAM_VALUE_DSQCFORM,strValue)) {
			m_iChartType = CHART_TYPE_DSQCFORM;
		    } else if (equals(PARAM_VALUE_HISTOGRAM,strValue)) {
			m_iChartType = CHART_TYPE_HISTOGRAM;
		    } else if (equals(PARAM_VALUE_ICUCHART,strValue)) {
			m_iChartType = CHART_TYPE_ICUCHART;
		    } else if (equals(PARAM_VALUE_LINE,strValue)) {
			m_iChartType = CHART_TYPE_LINE;
		    } else if (equals(PARAM_VALUE_PIE,strValue)) {
			m_iChartType = CHART_TYPE_PIE;
		    } else if (equals(PARAM_VALUE_POLAR,strValue)) {
			m_iChartType = CHART_TYPE_POLAR;
		    } else if (equals(PARAM_VALUE_SCATTER,strValue)) {
			m_iChartType = CHART_TYPE_SCATTER;
		    } else if (equals(PARAM_VALUE_SURFACE,strValue)) {
			m_iChartType = CHART_TYPE_SURFACE;
		    } else if (equals(PARAM_VALUE_TABLE,strValue)) {
			m_iChartType = CHART_TYPE_TABLE;
		    } else if (equals(PARAM_VALUE_TOWER,strValue)) {
			m_iChartType = CHART_TYPE_TOWER;
		    } else {
			throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,PARAM_NAME_ICUFORM, strValue);
		    }
		}

		strValue = (String)properties.get(PARAM_NAME_UNITS);
		if(strValue != null) {
		    strValue = strValue.toUpperCase();
		    if(equals(PARAM_VALUE_INCHES,strValue)) {
			m_iUnitsType = UNITS_TYPE_INCHES;
		    } else if(equals(PARAM_VALUE_CENTIMETERS,strValue)) {
			m_iUnitsType = UNITS_TYPE_CENTIMETERS;
		    } else if(equals(PARAM_VALUE_PERCENT,strValue)) {
			m_iUnitsType = UNITS_TYPE_PERCENT;
		    } else {
			throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,PARAM_NAME_UNITS, strValue);
		    }
		}
		// CLENGTH sets the height and CWIDTH the width.
		strValue = (String)properties.get(PARAM_NAME_CLENGTH);
		if(strValue != null) {
		    // Unparsable text becomes -1 and is rejected just below; "0" is accepted and gives a
		    // zero-size chart.
		    m_iChartHeight = NumericUtils.stringToInt(strValue,-1);
		    if(m_iChartHeight < 0) {
			throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,PARAM_NAME_CLENGTH, strValue);
		    }
		}
		strValue = (String)properties.get(PARAM_NAME_CWIDTH);
		if(strValue != null) {
		    m_iChartWidth = NumericUtils.stringToInt(strValue,-1);
		    if(m_iChartWidth < 0) {
			throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,PARAM_NAME_CWIDTH, strValue);
		    }
		}
	    }
	} else {
	    // Reached for non-chart types or when no bracket was seen; any remaining token means
	    // trailing garbage such as "display query a.b extra".
	    if (pstrTokenizer.hasMoreTokens()) {
		throw new CommandParseException(CommandParseException.Parse_UnexpectedToken ,pstrTokenizer.getRemainder());
	    }
	}
    }
    public void execute()       throws CommandExecuteException {
	// The base execute runs first, then any pending connection is completed before objects are
	// loaded or queries run.
	super.execute();
	getProcessor().getExecutionContext().checkPendingConnect();

	// Starts as the parsed type but is replaced by the type the loader reports, which may differ
	// from the one requested.
	int                 iObjectType         = m_iObjectType;
	QMFObject           qmfObject           = null;
	QMFForm		    qmfForm	        = null;
	QMFObjectLoaderData loaderData          = null;

	boolean             bSuccessfullyLoaded = false;
	QMFSession          qmfSession		= getProcessor().getQMFSession();

	switch (m_iObjectType) {
	case QMFOBJECT_TYPE_CHART: {
	    // A chart has no name: it loads the current data object (DATA type, empty owner and name)
	    // and charts it, skipping the rest of execute.
	    qmfObject = QMFObjectLoader.loadQMFObject(getProcessor(), QMFOBJECT_TYPE_DATA, QMFOBJECT_TYPE_DATA, "", "").getObject();
	    displayChart((Query)qmfObject);
	    return;
	}
	// These types all fall through to the named-object load after the switch.
	case QMFOBJECT_TYPE_AUTO:
	case QMFOBJECT_TYPE_QUERY:
	case QMFOBJECT_TYPE_PROCEDURE:
	case QMFOBJECT_TYPE_FORM:
	case QMFOBJECT_TYPE_TABLE:
	case QMFOBJECT_TYPE_DATA:
	    break;
	case QMFOBJECT_TYPE_REPORT: {
	    // A named report is loaded below; otherwise the current data is reported
	    if ( m_strObjectName != null && m_strObjectName.length() != 0) {
	        break;
            }
	    // With no name, the report is built from the current data and the current form.
	    ExecutionContext qec = getProcessor().getExecutionContext();
	    Query qmfQuery = qec.getCurrentDataObject();

	    if (qmfQuery == null) {
		// DISPLAY REPORT without a name needs data already present, such as from a prior RUN
		// QUERY; otherwise execution fails here.
		throw new CommandExecuteException(CommandExecuteException.Execute_NoCurrentObject);
        }

	    qmfForm = qec.getCurrentForm();

	    // Without a current form a default form is built from the result set at the current
	    // data-set index, using a child of the session.
	    if (qmfForm == null) {
		try {
		    final QueryResultsBase results = qmfQuery.getQueryResults();
		    final QMFResultSet  rs      = results.getResultSet(qec.getCurrentDSIndex());

		    qmfForm = new QMFForm(qmfSession.getChild(), rs);
		} catch (QMFFormException e) {
		    throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, e);
		} catch (QMFDbioException e) {
		    throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, e);
		} catch (QMFException e) {
		    throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, e);
		}
	    }
	    // Re-marks the query as current data before the user agent shows it and displayForm
	    // renders it.
	    getProcessor().getExecutionContext().setCurrentDataObject(qmfQuery);

	    qmfSession.getUserAgent().displayReportObject(qmfQuery, qmfForm, (FilesBundle) null);

	    if (qmfForm != null) {
		displayForm(qmfForm);
        }
	    return;
	}
        // Any other object type is ignored: execute returns without loading or displaying
        // anything.
        default:
            return;
	}

	// The loader gets the requested type together with owner and name; what comes back holds the
	// object, its actual type and whether it was loaded.
	loaderData = QMFObjectLoader.loadQMFObject(getProcessor(), m_iObjectType, 95, m_strObjectOwner, m_strObjectName);
	qmfObject = loaderData.getObject();
	iObjectType = loaderData.getObjectType();
	// A form or visual report that was not loaded is still made current and shown, but not
	// rendered.
	bSuccessfullyLoaded = loaderData.wasLoaded();

	switch (iObjectType) {
	case QMFOBJECT_TYPE_PROCEDURE:
	    // Procedures and plain queries are shown but not run; only an OLAP query is also executed
	    // and rendered as a grid.
	    getProcessor().getExecutionContext().setCurrentProcedure((Procedure)qmfObject);
	    qmfSession.getUserAgent().displayObject(qmfObject, 0);
	    break;
	case QMFOBJECT_TYPE_QUERY:
	    getProcessor().getExecutionContext().setCurrentQuery((Query)qmfObject);
	    qmfSession.getUserAgent().displayObject(qmfObject, 0);
	    if (qmfObject instanceof OlapQuery) {
		displayOlap((OlapQuery)qmfObject);
            }
	    break;
	case QMFOBJECT_TYPE_TABLE:
	    // The table object is only needed to build a query, so it is released in finally even when
	    // displaying it throws.
	    try {
	        displayTable((Table)qmfObject);
            }
	    finally {
	        if (qmfObject != null) {
	            qmfObject.release();
	            qmfObject = null;
	        }
            }
	    break;
	case QMFOBJECT_TYPE_REPORT:
	case QMFOBJECT_TYPE_FORM:
	    // REPORT and FORM share this branch because the loader may return either a visual report
	    // or a classic form; the runtime class picks the renderer.
	    if (qmfObject instanceof VisualReport) {
		getProcessor().getExecutionContext().setCurrentVisualReport((VisualReport)qmfObject);
		qmfSession.getUserAgent().displayObject(qmfObject, 0);
		if (bSuccessfullyLoaded) {
		    displayVisualReport((VisualReport)qmfObject);
		}
	    } else if (qmfObject instanceof QMFForm) {
		getProcessor().getExecutionContext().setCurrentForm((QMFForm)qmfObject);
		qmfSession.getUserAgent().displayObject(qmfObject, 0);
		if (bSuccessfullyLoaded) {
		    displayForm((QMFForm)qmfObject);
		}
	    }
	    break;
	default:
	    break;
	}
    }
    private void displayTable(Table table)
        throws CommandExecuteException
    {
        // Clears state left by an earlier run before a new query starts.
        m_queryRunner.reset();

        Query query = null;
        QueryResultsBase qresults = null;
        
        try {
            try {
                // Wraps the table in a query, so showing a table means running that query and
                // rendering a grid.
                query = new Query(table);
            } catch (QMFException e) {
                throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, e);
            }
            
            final CommandsProcessor processor = getProcessor();
            final ExecutionContext executionContext = processor.getExecutionContext();
            final QMFSession session = processor.getQMFSession();
            final UserAgent userAgent = session.getUserAgent();
            
            executionContext.setCurrentQuery(query);
            userAgent.displayObject(query, 0);
            
            // The query runs through the helper rather than directly, so an enforcement stop can
            // reach it.
            m_queryRunner.runQuery(query, userAgent);
            qresults = query.getQueryResults();
            // After the run the query becomes the current data, so a later DISPLAY REPORT or
            // DISPLAY CHART works on this table's rows.
            executionContext.setCurrentDataObject(query);
            
            final int currentDSIndex = executionContext.getCurrentDSIndex();
	    // The grid is built from the data set at the execution context's current index.
	    ReportBuilder.generateGrid(
                session, 
	        qresults, 
	        query, 
	        currentDSIndex, 
	        -1, 
	        processor);
        }
        finally {
            if (qresults != null) {
        	qresults = null;
            }
        }
    }
    private void displayChart(Query qmfQuery) throws CommandExecuteException {
	int         iWidth;
	int         iHeight;
	int         iChartType;

	QMFSession mSession = getProcessor().getQMFSession();
	QueryResultsBase qmfResults  = null;
	QMFSession           newSession  = null;

	// 100 is only the initial value; it is replaced once the units are known.
	iWidth  = 100;
	iHeight = 100;
	try {
	    try {
		newSession = mSession.getChild();
		// The chart size and type are written into a clone of the child session's options, so the
		// original options object is not modified.
		QMFOptions          newOptions  = (QMFOptions)newSession.getOptions().clone();
		newSession.setOptions(newOptions);

		int iDefWidth, iDefHeight;
		// Defaults when a size was not given: 95 percent, or 6 inches or centimeters.
		switch (m_iUnitsType) {
		case UNITS_TYPE_INCHES:
		case UNITS_TYPE_CENTIMETERS:
		    iDefWidth = iDefHeight = 6;
		    break;
		case UNITS_TYPE_PERCENT:
		default:
		    iDefWidth = iDefHeight = 95;
		    break;
		}
		iWidth  = (m_iChartWidth >= 0)  ? m_iChartWidth     : iDefWidth;
		iHeight = (m_iChartHeight >= 0) ? m_iChartHeight    : iDefHeight;
		// Sizes are converted to pixels: percent of 800x600, or 96 pixels per inch
		switch (m_iUnitsType) {
		case UNITS_TYPE_PERCENT:
		    // Percent is relative to 800 by 600 pixels: the default 95 percent gives 800*95/100 =
		    // 760 wide and 600*95/100 = 570 high.
		    iWidth = 800*iWidth/100;
		    iHeight = 600*iHeight/100;
		    break;
		case UNITS_TYPE_INCHES:
		    // At 96 pixels per inch the default 6 inches gives 576 pixels.
		    iWidth = 96*iWidth;
		    iHeight = 96*iHeight;
		    break;
		case UNITS_TYPE_CENTIMETERS:
		    // Centimeters use 2.54 per inch and truncate: 6 cm gives 96*6/2.54 = 226.77, stored as
		    // 226.
		    iWidth = (int)(96*iWidth/2.54);
		    iHeight = (int)(96*iHeight/2.54);
		    break;
		default:
		    break;
		}

		// Several requested types map to the same value passed to setChartType, e.g. BAR and TOWER
		// both give 1 and LINE through TABLE all give 0.
		switch (m_iChartType) {
		case CHART_TYPE_BAR:
		case CHART_TYPE_TOWER:
		    iChartType  = 1;
		    break;
		case CHART_TYPE_HISTOGRAM:
		    iChartType  = 7;
		    break;
		case CHART_TYPE_LINE:
		case CHART_TYPE_POLAR:
		case CHART_TYPE_SCATTER:
		case CHART_TYPE_SURFACE:
		case CHART_TYPE_TABLE:
		    iChartType  = 0;
		    break;
		case CHART_TYPE_PIE:
		    iChartType  = 4;
		    break;
		default:
		    // Default, ICUCHART and DSQCFORM (all 0) keep the chart type already in the options.
		    iChartType  = newOptions.getChartType();
		    break;
		}

		newOptions.setChartXSize(iWidth);
		newOptions.setChartYSize(iHeight);
		newOptions.setChartType(iChartType);

		qmfResults      = qmfQuery.getQueryResults();
		// The chart is generated with the child session, so the cloned options with the new size
		// and type apply to it.
		ReportBuilder.generateChart (newSession, 
		                             qmfResults, 
		                             qmfQuery,
					     getProcessor().getExecutionContext().getCurrentDSIndex(), 
					     -1,
					     getProcessor().getExecutionContext());
	    } catch (QMFException e) {
		throw new CommandExecuteException(QMFException.wrappedException, e);
	    }
	}
	finally {
	    // The child session is released whether or not generation succeeded.
	    if (newSession != null) {
		newSession.release();
		newSession = null;
	    }
	    if (qmfResults != null) {
		qmfResults = null;
	    }
	}
    }
    private void displayOlap(OlapQuery olap) throws CommandExecuteException
    {
	// Resets the runner, shows the query, runs it and renders a grid; the grid call gets null
	// results and data-set index 0.
	m_queryRunner.reset();
	final CommandsProcessor processor = getProcessor();
        final QMFSession mSession = processor.getQMFSession();
        final UserAgent userAgent = mSession.getUserAgent();
        
        userAgent.displayObject(olap, 0);
        m_queryRunner.runQuery(olap, userAgent);
        
        ReportBuilder.generateGrid(
            mSession, 
            null, 
            olap, 
            0, 
            -1, 
            processor
            );
    }
    private void displayForm (QMFForm display)       throws CommandExecuteException {
        final ExecutionContext executionContext = getProcessor().getExecutionContext();
        final Query query = executionContext.getCurrentDataObject();
        
        // Without current data, or with no result sets, the form is only made current by the
        // caller and nothing is rendered.
        if (query == null) {
            return;
        }
        final QueryResultsBase queryResults = query.getQueryResults();
        
        if (queryResults == null ||  queryResults.getResultSetCount()<=0 ) {
            return;
        }

	final QMFSession session = getProcessor().getQMFSession();
	final UserAgent userAgent = session.getUserAgent();

	// The form becomes current before variables are asked for and the report is built.
	executionContext.setCurrentForm(display);
	userAgent.displayObject(display, 0);

        // Resolves the form's variables using the context's global variables and this command's
        // own variable table before the report is generated.
        VariablesSetter.askVariables(
            this.getProcessor(),
            display,
            executionContext.getVariables(),
            this.m_hsVariables, 
            true
        );
	
	final boolean removeLastMessages = true;
	final int currentDSIndex = executionContext.getCurrentDSIndex();
	
	// Renders the current data set through the form; removeLastMessages is passed as true.
	ReportBuilder.generateReport(
	    session,
	    queryResults, 
	    query, 
	    currentDSIndex, 
	    display,
	    -1, 
	    executionContext, 
	    removeLastMessages
	);
    }
    private void displayVisualReport(VisualReport visualReport) throws CommandExecuteException {
	final QMFSession session = getProcessor().getQMFSession();
	final ExecutionContext executionContext = getProcessor().getExecutionContext();

	// The current data object is preferred; the report's own data source is used only when there
	// is none.
	Query query = executionContext.getCurrentDataObject();

	if (query == null) {
	    // No current data: load and run the report's own data source
	    boolean bCanBegin		= true;
	    String  ownerName	= visualReport.getDataSourceOwner();
	    String  objectName	= visualReport.getDataSourceName();
	    int		objectType	= visualReport.getDataSourceType();

	    // Only query and table data sources are supported; any other linked type makes the method
	    // return without rendering.
	    if (objectType == VRLinkedDocument.OBJ_TYPE_QUERY) {
		objectType = QMFOBJECT_TYPE_QUERY;
	    } else if (objectType == VRLinkedDocument.OBJ_TYPE_TABLE) {
		objectType = QMFOBJECT_TYPE_TABLE;
	    } else {
		bCanBegin       = false;
	    }

	    // An empty owner or name also stops rendering, since the loader needs both.
	    if (ownerName.length() == 0 || objectName.length() == 0) {
		bCanBegin   = false;
	    }
	    if (bCanBegin) {
		QMFObjectLoaderData loaderData = null;
		// A load failure is swallowed and treated like a missing source: the method later returns
		// silently.
		try {
		    loaderData = QMFObjectLoader.loadQMFObject(getProcessor(), objectType, objectType, ownerName, objectName);
		} catch (CommandExecuteException e) {
		    loaderData = null;
		}
		if (loaderData == null) {
		    bCanBegin       = false;
		} else {
		    QMFObject qmfObject = loaderData.getObject();

		    if (objectType == QMFOBJECT_TYPE_QUERY) {
			query = (Query)qmfObject;
		    } else {
			// A table source is wrapped in a query, as displayTable does, so both source kinds
			// yield a query to run.
			try {
			    query = new Query((Table)qmfObject);
			} catch (QMFException e) {
			    bCanBegin           = false;
			}
		    }

		    // Run errors are swallowed as well; any failure in this block leads to the quiet
		    // return below.
		    if (query != null) {
			try {
			    query.run();
			} catch (SQLException e) {
			    bCanBegin           = false;
			} catch (QMFDbioException e) {
			    bCanBegin           = false;
			} catch (QMFException e) {
			    bCanBegin           = false;
			}
		    }

		}
	    }
	    if (!bCanBegin) {
		return;
	    }
	}

	// The data-set index comes from the execution context even when the query was just loaded
	// here.
	final int iDSIndex = executionContext.getCurrentDSIndex();
	QueryResultsBase qmfResults  = null;
	QMFSession           newSession  = null;
	boolean bSuccessfullyGenerated  = false;
	try {
	    try {
		qmfResults = query.getQueryResults();
		// A child session is opened and released in finally; generation itself uses the parent
		// session.
		newSession = session.getChild();

                ReportBuilder.generateVisualReport(
                    session,
                    qmfResults, 
                    query, 
                    iDSIndex,
                    visualReport
                );
                
		// Set only after generation returns, so the finally block can tell success from failure.
		bSuccessfullyGenerated  = true;

		executionContext.setCurrentVisualReport(visualReport);
	    } catch (CommandExecuteException e) {
		throw e;
	    } catch (QMFException e) {
		throw new CommandExecuteException(QMFException.wrappedException, e);
	    }
	}
	finally {
	    if (qmfResults != null) {
		qmfResults = null;
	    }
	    // If generation fails, the visual report is released. The child session is always
	    // released here.
	    if (!bSuccessfullyGenerated && visualReport != null) {
		try {
		    visualReport.release();
		} catch (Exception e) {
		    DebugTracer.errPrintStackTrace(e);
		}
	    }
	    // Release errors are only traced, so they do not replace an exception already in flight
	    // from the try block.
	    if (newSession != null) {
		try {
		    newSession.release();
		} catch (Exception e) {
		    DebugTracer.errPrintStackTrace(e);
		}
	    }
	}
    }
    //////////////////////////////////////////////////////////////////////
    //Overrided methods
    //////////////////////////////////////////////////////////////////////
    public final synchronized void onThreadStoppedByEnforcement()
    {
        // The base handling runs first, then the notice goes on to the query runner used by
        // displayTable and displayOlap.
        super.onThreadStoppedByEnforcement();
        m_queryRunner.onThreadStoppedByEnforcement();
    }
}
