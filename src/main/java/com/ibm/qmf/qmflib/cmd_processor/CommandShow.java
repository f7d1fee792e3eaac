/*
 * Parses a SHOW command into a show kind (object, chart or globals), an object type and, for
 * queries, an optional view type and 1-based result-set number, then acts on them in execute. The
 * constructor tokenizes the text once and stores every choice in instance fields, so execute only
 * reads those fields and does no parsing. A static prototype is registered under the SHOW keyword
 * and builds a fresh instance for each command string. Execution does one of four things: it loads
 * an object through QMFObjectLoader and hands it to the session's user agent, draws a grid or
 * chart from query results, builds a visual report from the current data object, or opens the
 * global variables dialog.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.QueryResultsBase;
import com.ibm.qmf.qmflib.VisualReport;
import com.ibm.qmf.qmflib.user_agent.UAConstants;
import com.ibm.qmf.qmflib.user_agent.UAGlobalVariablesDialog;
import com.ibm.qmf.qmflib.user_agent.UserAgent;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.MultiLanguageString;
import com.ibm.qmf.util.MultiLanguageStringHashTable;
import com.ibm.qmf.util.StringUtils;

import java.util.Hashtable;
import java.util.Properties;

/**
 * SHOW <type> <name>
 * SHOW QUERY <query_name> VIEW=<view_type> RESULTSET=<number>
 * SHOW CHART
 * SHOW GLOBALS
 */
public class CommandShow extends CommandImpl implements ProcedureStringTokenConstants, QMFObjectTypes {
    private static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Acme Systems\n"
            + "5625-DB2\n"
            + "5724-E86\n"
            + "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, "
            + "duplication or \ndisclosure restricted by GSA ADP Schedule "
            + "Contract with Acme Systems.";

    private static final MultiLanguageString KEYWORD_SHOW =
        CommandsNlsConstants.SHOW;
    private static final MultiLanguageString KEYWORD_PROC =
        CommandsNlsConstants.PROC;
    private static final MultiLanguageString KEYWORD_QUERY =
        CommandsNlsConstants.QUERY;
    private static final MultiLanguageString KEYWORD_FORM =
        CommandsNlsConstants.FORM;
    private static final MultiLanguageString KEYWORD_TABLE =
            CommandsNlsConstants.TABLE;
    private static final MultiLanguageString KEYWORD_REPORT =
            CommandsNlsConstants.REPORT;
    private static final MultiLanguageString KEYWORD_CHART =
            CommandsNlsConstants.CHART;
    private static final MultiLanguageString KEYWORD_GLOBALS =
        CommandsNlsConstants.GLOBALS;

    private static final MultiLanguageString KEYWORD_SQL =
        CommandsNlsConstants.SQL;

    private static final MultiLanguageString PARAM_NAME_VIEW_TYPE =
        CommandsNlsConstants.VIEW;
    private static final MultiLanguageString PARAM_VALUE_VIEW_TYPE_SQL =
        CommandsNlsConstants.SQL;
    private static final MultiLanguageString PARAM_VALUE_VIEW_TYPE_PROMPTED =
        CommandsNlsConstants.PROMPTED;
    private static final MultiLanguageString PARAM_VALUE_VIEW_TYPE_NATURAL =
        CommandsNlsConstants.NATURAL;
    private static final MultiLanguageString PARAM_VALUE_VIEW_TYPE_RESULTS =
        CommandsNlsConstants.RESULTS;
    private static final MultiLanguageString PARAM_VALUE_VIEW_TYPE_STATUS =
        CommandsNlsConstants.STATUS;
        
    private static final MultiLanguageString PARAM_NAME_RESULTSET =
        CommandsNlsConstants.RESULTSET;
        
    /**
     * Table passed to checkParameters together with the parsed query parameters.
     */
    private Hashtable m_hsVariables = new Hashtable();

    private static final int SHOW_TYPE_OBJECT  = 0;
    private static final int SHOW_TYPE_CHART   = 1;
    private static final int SHOW_TYPE_GLOBALS = 2;
    
    /**
     * Set by the type keyword in the constructor and switched on by execute. It stays
     * SHOW_TYPE_OBJECT unless CHART or GLOBALS is read.
     */
    private int m_iShowType = SHOW_TYPE_OBJECT;

    /**
     * View types parsed from the VIEW parameter. NONE means no VIEW was given, and execute then
     * keeps the user agent's default view.
     */
    private static final int QUERY_VIEW_TYPE_NONE = -1;
    private static final int QUERY_VIEW_TYPE_SQL = 0;
    private static final int QUERY_VIEW_TYPE_PROMPTED = 1;
    private static final int QUERY_VIEW_TYPE_NATURAL = 2;
    private static final int QUERY_VIEW_TYPE_RESULTS = 3;
    private static final int QUERY_VIEW_TYPE_STATUS = 4;
    
    /**
     * Set from the type keyword, and GLOBALS stores 0. It also selects which parameter-name table
     * getParametersResolutionTable returns.
     */
    private int m_iObjectType = 0;
    private int m_iQueryViewType = QUERY_VIEW_TYPE_NONE;
    
    /**
     * 1-based result-set number from the RESULTSET parameter, where -1 means it was not given. The
     * constructor rejects any parsed value of 0 or less, so a stored value is either -1 or at
     * least 1.
     */
    private int m_iResultSetNum = -1;

    private static MultiLanguageStringHashTable HSH_OBJECT_TYPES =
        new MultiLanguageStringHashTable();
    private static MultiLanguageStringHashTable HSH_SHOW =
        new MultiLanguageStringHashTable();
    /**
     * Parameter names for object types other than query. The static block adds no names to this
     * table.
     */
    private static MultiLanguageStringHashTable m_hsValidParamaterNames =
        new MultiLanguageStringHashTable();
    /**
     * Holds VIEW and RESULTSET, the only parameter names registered for a query.
     */
    private static MultiLanguageStringHashTable m_hsValidParamaterNamesForQuery =
        new MultiLanguageStringHashTable();

    static {
        // Resolution rules let the tokenizer match the SHOW verb and the type keywords, including
        // GLOBALS, for the language id the constructor passes in.
        addResolutionRuleToHashtable(HSH_SHOW, KEYWORD_SHOW, 2);

        addResolutionRuleToHashtable(HSH_OBJECT_TYPES, KEYWORD_CHART, 4);
        addResolutionRuleToHashtable(HSH_OBJECT_TYPES, KEYWORD_FORM, 2);
        addResolutionRuleToHashtable(HSH_OBJECT_TYPES, KEYWORD_PROC);
        addResolutionRuleToHashtable(HSH_OBJECT_TYPES, KEYWORD_QUERY, 1);
        addResolutionRuleToHashtable(HSH_OBJECT_TYPES, KEYWORD_REPORT, 1);
        
        addResolutionRuleToHashtable(HSH_OBJECT_TYPES, KEYWORD_GLOBALS, 1);
                
        addResolutionRuleToHashtable(m_hsValidParamaterNamesForQuery,
            PARAM_NAME_VIEW_TYPE);
        addResolutionRuleToHashtable(m_hsValidParamaterNamesForQuery,
            PARAM_NAME_RESULTSET);
    }

    public int getObjectType() {
        return m_iObjectType;
    }
    public int getQueryViewType() {
        return m_iQueryViewType;
    }
    
    public int getResultSetNum() { 
        return m_iResultSetNum;
    }

    /**
     * Returns the query table only when the type keyword was QUERY. Every other type gets
     * m_hsValidParamaterNames, which the static block leaves empty.
     */
    protected MultiLanguageStringHashTable getParametersResolutionTable() {
        switch (m_iObjectType) {
            case QMFOBJECT_TYPE_QUERY: return m_hsValidParamaterNamesForQuery;
            default: return m_hsValidParamaterNames;
        }
    }

    /**
     * Prototype with a null processor that is placed in the command table; getCmdInstance builds
     * the working instances from it.
     */
    private static final Command EMPTY_INSTANCE = new CommandShow();

    private CommandShow() {
        super(null);
    }

    /**
     * Adds the prototype to the given command table under the SHOW keyword.
     */
    static void registerCommand(MultiLanguageStringHashTable phtCommands) {
        registerCommandInHashtable(
            phtCommands,
            EMPTY_INSTANCE,
            KEYWORD_SHOW,
            2);
    }

    /**
     * Called on the prototype. Parsing happens in the new instance's constructor, so a malformed
     * command surfaces here as CommandParseException.
     */
    public CommandImpl getCmdInstance(CommandsProcessor processor, String strCommand)
        throws CommandParseException {
        return new CommandShow(processor, strCommand);
    }

    /**
     * Parses the whole command eagerly. It throws CommandParseException on an unknown type
     * keyword, a bad VIEW or RESULTSET value, or leftover text the command does not accept.
     */
    public CommandShow(
        CommandsProcessor commandsProcessor,
        String strCommand)
        throws CommandParseException {
        super(commandsProcessor);

        ProcedureStringTokenizer pst = new ProcedureStringTokenizer(ProcedureStringTokenizer.MODE_SPECIAL, strCommand);
        // Reads the first token against HSH_SHOW to consume the SHOW verb; its value is not kept.
        pst.nextToken(
            HSH_SHOW,
            TOKEN_TYPE_KEYWORD,
            false,
            getLangId());

        // Lookup table and expected token type for the next pass. The first pass looks for a type
        // keyword.
        MultiLanguageStringHashTable objectsTable = HSH_OBJECT_TYPES;
        byte iTktType = TOKEN_TYPE_KEYWORD;

        // bParametersFollow records that an opening bracket was read, and bWaitForParameters ends
        // the loop.
        boolean bParametersFollow = false;
        boolean bWaitForParameters = false;

        // Each pass reads one token. A type keyword switches the lookup to the empty table. Token
        // types 1 and 4 end the loop, and only type 4 records that a parameter list follows.
        while (!bWaitForParameters) {
            ProcedureStringToken pstToken =
                pst.nextToken(objectsTable, iTktType, true, getLangId());

            // A token type with no case here leaves both flags unchanged, so the loop reads
            // another token.
            switch (pstToken.getObjectType()) {
                case TOKEN_TYPE_EMPTY :
                    bWaitForParameters = true;
                    {
                        continue;
                    }

                case TOKEN_TYPE_OPENING_BRACKET :
                    {
                        bParametersFollow = true;
                        bWaitForParameters = true;
                        {
                            continue;
                        }
                    }
                case TOKEN_TYPE_KEYWORD :
                    {
                        // Upper-cased before equals compares it with the keyword constants.
                        String strToken = pstToken.getResolvedToken().toUpperCase();
                        if (equals(KEYWORD_FORM, strToken)) {
                            m_iObjectType = QMFOBJECT_TYPE_FORM;
                            m_iShowType = SHOW_TYPE_OBJECT;
                            // After FORM only the end of the command may follow. QUERY instead
                            // asks the tokenizer for token type 5, end or parameter list, and that
                            // path decides whether the trailing parameters are read.
                            objectsTable = EMPTY_MHASHTABLE;
                            iTktType = TOKEN_TYPE_EMPTY;
                        } else if (equals(KEYWORD_PROC, strToken)) {
                            m_iObjectType = QMFOBJECT_TYPE_PROCEDURE;
                            m_iShowType = SHOW_TYPE_OBJECT;
                            objectsTable = EMPTY_MHASHTABLE;
                            iTktType = TOKEN_TYPE_EMPTY;
                        } else if (equals(KEYWORD_QUERY, strToken)) {
                            m_iObjectType = QMFOBJECT_TYPE_QUERY;
                            m_iShowType = SHOW_TYPE_OBJECT;
                            objectsTable = EMPTY_MHASHTABLE;
                            iTktType = 5;
                        } else if (equals(KEYWORD_REPORT, strToken)) {
                            m_iObjectType = QMFOBJECT_TYPE_REPORT;
                            m_iShowType = SHOW_TYPE_OBJECT;
                            objectsTable = EMPTY_MHASHTABLE;
                            iTktType = TOKEN_TYPE_EMPTY;
                        } else if (equals(KEYWORD_CHART, strToken)) {
                            m_iObjectType = QMFOBJECT_TYPE_CHART;
                            m_iShowType = SHOW_TYPE_CHART;
                            objectsTable = EMPTY_MHASHTABLE;
                            iTktType = TOKEN_TYPE_EMPTY;
                        } else if (equals(KEYWORD_GLOBALS, strToken)) {
                            m_iObjectType = 0;
                            m_iShowType = SHOW_TYPE_GLOBALS;
                            objectsTable = EMPTY_MHASHTABLE;
                            iTktType = TOKEN_TYPE_EMPTY;
                        } else {
                            // A keyword that matches none of the branches is rejected, with the
                            // token's error name in the exception.
                            throw new CommandParseException(CommandParseException.Parse_UnexpectedToken,
                                pstToken.getNameForError()); 
                        }
                    }
                    break;
            }

        }

        // Only a query followed by a parameter list reads parameters from the remainder of the
        // command. The appended space presumably terminates the last pair for the parser. Any other
        // object with leftover tokens is rejected below.
        if (bParametersFollow && m_iObjectType == QMFOBJECT_TYPE_QUERY) {
            // Example: SHOW QUERY followed by a bracket and VIEW=PROMPTED RESULTSET=2. The
            // remainder holds the parameter text after the bracket, and the steps below set
            // QUERY_VIEW_TYPE_PROMPTED and m_iResultSetNum 2.
            String strParameters = pst.getRemainder() + " ";
            Properties prParameters =
                ParametersParser.getPropetiesFromString(strParameters, false);

            // A null result skips all parameter handling, leaving the view type NONE and the
            // result set -1.
            if (prParameters != null) {
                checkParameters(prParameters, m_hsVariables);
                String strValueViewType =
                    (String)prParameters.get(PARAM_NAME_VIEW_TYPE);
                if (strValueViewType != null) {
                    strValueViewType = strValueViewType.toUpperCase();
                    // Reset before matching. Each branch below either picks a view or throws, so
                    // NONE never survives this block once VIEW is present.
                    m_iQueryViewType = QUERY_VIEW_TYPE_NONE;
                    if (equals(PARAM_VALUE_VIEW_TYPE_NATURAL, strValueViewType)) {
                        m_iQueryViewType = QUERY_VIEW_TYPE_NATURAL;
                    } else if (equals(PARAM_VALUE_VIEW_TYPE_PROMPTED, strValueViewType)) {
                        m_iQueryViewType = QUERY_VIEW_TYPE_PROMPTED;
                    } else if (equals(PARAM_VALUE_VIEW_TYPE_RESULTS, strValueViewType)) {
                        m_iQueryViewType = QUERY_VIEW_TYPE_RESULTS;
                    } else if (equals(PARAM_VALUE_VIEW_TYPE_SQL, strValueViewType)) {
                        m_iQueryViewType = QUERY_VIEW_TYPE_SQL;
                    } else if (equals(PARAM_VALUE_VIEW_TYPE_STATUS, strValueViewType)) {
                        m_iQueryViewType = QUERY_VIEW_TYPE_STATUS;
                    } else {
                        throw createCommandParseException(
                            CommandParseException.Parse_InvalidParameterValue,
                            PARAM_NAME_VIEW_TYPE, 
                            strValueViewType); 
                    }
                }
                
                String strValueResultSet =
                    (String)prParameters.get(PARAM_NAME_RESULTSET);
                if (strValueResultSet != null) {
                    strValueResultSet = strValueResultSet.toUpperCase();
                    // Non-numeric text parses to -1, and 0 or negative values also fail the check
                    // below. For example, RESULTSET=0 and RESULTSET=X both raise
                    // Parse_InvalidParameterValue.
                    m_iResultSetNum = StringUtils.parseInt(strValueResultSet, -1);
                    if(m_iResultSetNum <= 0) {
                        throw createCommandParseException(
                            CommandParseException.Parse_InvalidParameterValue,
                            PARAM_NAME_RESULTSET, 
                            strValueResultSet); 
                    }
                }
            }
        } else if (pst.hasMoreTokens()) {
            throw new CommandParseException(CommandParseException.Parse_UnexpectedToken,
                pst.getRemainder());
        }
    }

    /**
     * Method execute.
     * @throws CommandExecuteException
     */
    public void execute() throws CommandExecuteException {
    	super.execute();   	
        QMFSession session = getProcessor().getQMFSession();
        switch (m_iShowType) {
            case SHOW_TYPE_OBJECT :
                // REPORT loads nothing. It renders the query already held as the current data
                // object.
                if (m_iObjectType == QMFOBJECT_TYPE_REPORT) {
                    showVisualReport();
                } else {
                    // The pending connect is checked before the object is loaded. The REPORT,
                    // chart and globals paths do not make this call.
                    getProcessor().getExecutionContext().checkPendingConnect();
                    QMFObjectLoaderData obLoad =
                    	QMFObjectLoader.loadQMFObject(
                    		getProcessor(),
                    		m_iObjectType,
                            23,
                            null,
                            null);
                    QMFObject qmfObject = obLoad.getObject();
                    // The view type is chosen from the type the loader reports, not from
                    // m_iObjectType.
                    int loadedObjType = obLoad.getObjectType();

                    UserAgent ua = session.getUserAgent();

                    // Non-query objects, and queries with no VIEW parameter, are displayed in the
                    // default view.
                    int iViewType = UAConstants.OBJECT_VIEW_TYPE_DEFAULT;
                    if(loadedObjType == QMFOBJECT_TYPE_QUERY) {
                        switch (m_iQueryViewType) {
                            case QUERY_VIEW_TYPE_SQL:
                                iViewType = UAConstants.OBJECT_VIEW_TYPE_SQL;
                                break;
                            case QUERY_VIEW_TYPE_PROMPTED:
                                iViewType = UAConstants.OBJECT_VIEW_TYPE_PROMPTED;
                                break;
                            case QUERY_VIEW_TYPE_NATURAL:
                                iViewType = UAConstants.OBJECT_VIEW_TYPE_NATURAL;
                                break;
                            case QUERY_VIEW_TYPE_RESULTS:
                                iViewType = UAConstants.OBJECT_VIEW_TYPE_RESULTS;
                                break;
                            case QUERY_VIEW_TYPE_STATUS:
                                iViewType = UAConstants.OBJECT_VIEW_TYPE_STATUS;
                                break;
                            default : // show default
                                break;
                        }

                        Query query = (Query)qmfObject;
                        // With multiple-results logic the query is shown as a grid and the method
                        // returns early, so displayObject is skipped and VIEW has no effect on
                        // this path.
                        if(query.useMultipleResultsLogic()) {
                            QueryResultsBase qrb = query.getQueryResults();
                            int rsIndex;
                            
                            try {
                                // With RESULTSET absent (-1), the query's default index is used.
                                // RESULTSET=3 gives index 2, and if fetchIfNotYet returns false
                                // for it, the index becomes -1 and is passed on as such.
                                if(m_iResultSetNum <= 0) {
                                	rsIndex = query.getDefaultRSIndex();
                                } else {
                                    rsIndex = m_iResultSetNum-1;    // RS num is in range [1..n]
                                    if(qrb.fetchIfNotYet(rsIndex)) {
                                        
                                    } else {
                                        rsIndex = -1;
                                    }
                                }
                            } catch (QMFDbioException qe) {
                                throw new CommandExecuteException(QMFException.wrappedException, qe);
                            }
                            
                            CommandsProcessor processor = getProcessor();
                            // Stored before drawing, so showVisualReport, which reads
                            // getCurrentDataObject, later finds this query.
                            processor.getExecutionContext().setCurrentDataObject(query, rsIndex);
                            
                            try {
                                // The user agent gets the first chance to show the grid.
                                // ReportBuilder draws it only when showGrid returns false.
                                if (!ua.showGrid(query, rsIndex)) {
                                    ReportBuilder.generateGrid(session,
                                        qrb, query, rsIndex, -1, processor);
                                }
                            } catch (QMFException qe) {
                                // A CommandExecuteException passes through unchanged, and any
                                // other QMFException is wrapped.
                                if(qe instanceof CommandExecuteException) {
                                    throw (CommandExecuteException) qe;
                                } else {
                                    throw new CommandExecuteException(QMFException.wrappedException, qe);
                                }
                            }
                            return;
                        }
                    }
                    ua.displayObject(qmfObject, iViewType);
                }
                break;
            case SHOW_TYPE_CHART:
            	// Chart data comes from a data object loaded with empty name strings, and the
            	// loaded object is used as a Query.
            	QMFObjectLoaderData obLoad =
            		QMFObjectLoader.loadQMFObject( 
            			getProcessor(),
                        QMFOBJECT_TYPE_DATA,
                        QMFOBJECT_TYPE_DATA,
                        "", //$NON-NLS-1$
                        "" //$NON-NLS-1$
                 );
			  QMFObject qmfObject = obLoad.getObject();
              displayChart((Query)qmfObject);
              break;
            case SHOW_TYPE_GLOBALS: {
            	// Declared outside the try so the finally block can release the dialog even when
            	// setGlobalVariables or execute throws. The null check covers the case where
            	// getGlobalVariablesDialog fails.
            	UAGlobalVariablesDialog uagvd = null;
                UserAgent ua = session.getUserAgent();
                try {
	                uagvd = ua.getGlobalVariablesDialog();
	                uagvd.setGlobalVariables(session.getGlobalVariables());
	                uagvd.execute();
                } finally {
                	if (uagvd != null) {
                		uagvd.release();
                		uagvd = null;
                	}
                }
            }
        }
    }
    
    /**
     * Method displayChart.
     * @param query
     * @throws CommandExecuteException
     */
    private void displayChart(Query query) throws CommandExecuteException {
        // Charts the query's results at the execution context's current data-set index. Any
        // QMFException from fetching the results or drawing the chart is wrapped.
        QMFSession qmfSession = getProcessor().getQMFSession();
        QueryResultsBase qrb = null;
        try {
            try {
            	qrb = query.getQueryResults();
                ReportBuilder.generateChart(
                		qmfSession, 
						qrb,
						query,
						getProcessor().getExecutionContext().getCurrentDSIndex(),
						-1,
						getProcessor().getExecutionContext()
				);
            } catch (QMFException qmfe) {
                throw new CommandExecuteException(QMFException.wrappedException, qmfe);
            }
        } finally {
            qrb = null;
        }
    }
    
    private void showVisualReport() throws CommandExecuteException {
        QMFSession qmfSession = getProcessor().getQMFSession();
        ExecutionContext ec = getProcessor().getExecutionContext();
        // Requires a current data object, such as the one stored by the multiple-results path of
        // execute. Without one, Execute_NoCurrentObject is thrown.
        Query queryToShow = ec.getCurrentDataObject();
        if(queryToShow == null) {
            throw new CommandExecuteException(CommandExecuteException.Execute_NoCurrentObject);
        }
        QueryResultsBase qrb = null;
        int currentDSIndex = 
        	getProcessor().getExecutionContext().getCurrentDSIndex();
        
        VisualReport visualReport = null;
        QMFSession childSession = null;
        
        boolean reportStarted = false;
        try {
        	qrb = queryToShow.getQueryResults();
        	
        	// The report gets its own child session and the result set at the current data-set
        	// index.
        	childSession = qmfSession.getChild();
        	visualReport = new VisualReport(childSession, queryToShow, 
					qrb.getResultSet(currentDSIndex), currentDSIndex, false);

        	ReportBuilder.generateVisualReport(qmfSession, qrb,
				queryToShow, currentDSIndex, visualReport);
			
        	// Set only after generateVisualReport returns, so the finally block releases resources
        	// only when generation did not complete.
        	reportStarted = true;
        	
        	// On success the execution context keeps the report, and this method does not release
        	// it.
        	ec.setCurrentVisualReport(visualReport);
        } catch (QMFDbioException qe) {
            throw new CommandExecuteException(CommandExecuteException.Execute_CanNotGenerateReport, qe);
        } catch (CommandExecuteException ce) { 
            throw ce;
        } catch (QMFException qe) {
            throw new CommandExecuteException(QMFException.wrappedException, qe);
        } finally {
            qrb = null;
            // On failure this releases the report if it was built, or else the child session
            // alone. Release errors are traced and dropped, so the original exception still
            // propagates.
            if (!reportStarted) {
                if (visualReport != null) {
                    try { visualReport.release(); 
                    } catch (Exception e) { 
                        DebugTracer.errPrintStackTrace(e);
                    }
                } else if (childSession != null) {
                    try { childSession.release(); 
                    } catch (Exception e) { 
                        DebugTracer.errPrintStackTrace(e);
                    }
                }
                
            }
        }
    }

}
