package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.qmflib.Procedure;
import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFForm;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.QueryResultsBase;
import com.ibm.qmf.qmflib.VisualReport;
import com.ibm.qmf.qmflib.olap.OlapQuery;
import com.ibm.qmf.qmflib.user_agent.UAConstants;
import com.ibm.qmf.qmflib.user_agent.UserAgent;
import com.ibm.qmf.util.MultiLanguageString;
import com.ibm.qmf.util.MultiLanguageStringHashTable;
import com.ibm.qmf.util.struct.HashtableCascade;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Properties;

/**
 * The <code>RUN</code> command: runs a query or a procedure.
 */
public class CommandRun extends CommandImpl
    implements ProcedureStringTokenConstants, QMFObjectTypes {

    // Constant fields/////////////////////////////////////////////////////////
    // Keywords of RUN command
    private static final MultiLanguageString KEYWORD_RUN =
        CommandsNlsConstants.RUN;
    // Parameter names
    private static final MultiLanguageString PARAMETER_NAME_CONFIRM =
        CommandsNlsConstants.CONFIRM;
    private static final MultiLanguageString PARAMETER_NAME_FORM =
        CommandsNlsConstants.FORM;
    private static final MultiLanguageString PARAMETER_NAME_ROWLIMIT =
        CommandsNlsConstants.ROWLIMIT;

    // For procedure object type option
    private static final MultiLanguageString KEYWORD_PROC =
        CommandsNlsConstants.PROC;
    // For query object type option
    private static final MultiLanguageString KEYWORD_QUERY =
        CommandsNlsConstants.QUERY;

    // "Form" value in "(FORM </form/>)"
    private static final MultiLanguageString PARAMETER_VALUE_FORM =
        CommandsNlsConstants.FORM;
    // "New" value in "(FORM </form/>)"
    private static final MultiLanguageString PARAMETER_VALUE_NEWFORM =
        CommandsNlsConstants.NEWFORM;

    // Member variables////////////////////////////////////////////////////////
    protected final Hashtable m_hsVariables = new Hashtable();

    // Object type to run: 0 - unspecified, 1 - query, 2 - procedure
    private int m_iObjectType = 0;

    // Name of object to run, and its owner.
    private String m_strObjectOwner = null;
    private String m_strObjectName = null;

    // possible values for m_iFormType (see below)
    public static final int FORM_TYPE_NO_FORM = 0;
    public static final int FORM_TYPE_NEW_FORM = 1;
    public static final int FORM_TYPE_TEMP_FORM = 2;

    // type of form in explicit "(FORM form)" parameter
    public static final int FORM_TYPE_EXIST_FORM = 3;

    // Indicates which form to use:
    // not specified, new form, current form, or some (owner,name)
    private int m_iFormType = FORM_TYPE_NO_FORM;

    // Individual components of the form name
    private String m_strFormOwner = null;
    private String m_strFormName = null;

    // possible values for m_iConfirmMode (see below)
    public static final int CONFIRM_MODE_PROFILE = 0;
    public static final int CONFIRM_MODE_YES = 1;
    public static final int CONFIRM_MODE_NO = 2;

    // CONFIRM option to indicate should confirmation of data change be displayed:
    // 0 - according to profile, 1 - yes, 2 - no.
    // Default value: profile.
    private int m_iConfirmMode = CONFIRM_MODE_PROFILE;

    // Contains what ROWLIMIT was set to. Default is "no limit".
    private int m_iRowLimit = 0;

    // Procedure provider
    private ProcedureRunnerHelper m_procedureRunner =
        new ProcedureRunnerHelper();

    // Query provider
    private QueryRunnerHelper m_queryRunner = new QueryRunnerHelper();

    // Static fields///////////////////////////////////////////////////////////
    private static MultiLanguageStringHashTable m_hsValidParamaterNamesForQuery;
    private static MultiLanguageStringHashTable m_hsValidParamaterNamesForProc;
    private static MultiLanguageStringHashTable HSH_RUN;
    private static MultiLanguageStringHashTable HSH_OBJECT_TYPES;

    private boolean m_bCreateNewFormFromQuery = false;

    // Empty instance of command for resolution purposes
    private static final Command EMPTY_INSTANCE;

    static {
        m_hsValidParamaterNamesForQuery = new MultiLanguageStringHashTable();
        m_hsValidParamaterNamesForProc = new MultiLanguageStringHashTable();
        HSH_RUN = new MultiLanguageStringHashTable();
        HSH_OBJECT_TYPES = new MultiLanguageStringHashTable();

        initHashtables();

        EMPTY_INSTANCE = new CommandRun();
    }

    static void initHashtables() {
        CommandImpl.addResolutionRuleToHashtable(
            HSH_RUN,
            KEYWORD_RUN,
            2);
        CommandImpl.addResolutionRuleToHashtable(
            HSH_OBJECT_TYPES,
            KEYWORD_QUERY,
            5);
        CommandImpl.addResolutionRuleToHashtable(
            HSH_OBJECT_TYPES,
            KEYWORD_PROC,
            4);

        CommandImpl.addResolutionRuleToHashtable(
            m_hsValidParamaterNamesForQuery,
            PARAMETER_NAME_CONFIRM,
            3);
        CommandImpl.addResolutionRuleToHashtable(
            m_hsValidParamaterNamesForQuery,
            PARAMETER_NAME_FORM,
            1);
        CommandImpl.addResolutionRuleToHashtable(
            m_hsValidParamaterNamesForQuery,
            PARAMETER_NAME_ROWLIMIT,
            1);
    }

    /**
     * {@inheritDoc}
     */
    protected MultiLanguageStringHashTable getParametersResolutionTable() {
        switch (m_iObjectType) {
            case QMFOBJECT_TYPE_PROCEDURE : // procedure
                return m_hsValidParamaterNamesForProc;
            default :
                return m_hsValidParamaterNamesForQuery;
        }
    } // getParametersResolutionTable

    /**
     * Constructs empty instance of command.
     **/
    private CommandRun() {
        super(null);
    }

    static void registerCommand(MultiLanguageStringHashTable hshTable) {
        // Register command
        CommandImpl.registerCommandInHashtable(
            hshTable,
            EMPTY_INSTANCE,
            KEYWORD_RUN,
            2);
    }

    /**
     * {@inheritDoc}
     */
    public CommandImpl getCmdInstance(
        CommandsProcessor processor,
        String strParameters)
        throws CommandParseException {
        return new CommandRun(processor, strParameters);
    }

    /**
     * Parses RUN command. Upon return, initializes
     * these member variables:
     * <li><code>m_iObjectType</code></li>
     * <li><code>m_strObjectOwner</code></li>
     * <li><code>m_strObjectName</code></li>
     * <li><code>m_iFormType</code></li>
     * <li><code>m_strFormOwner</code></li>
     * <li><code>m_strFormName</code></li>
     * <li><code>m_iConfirmMode</code></li>
     * <li><code>m_iRowLimit</code></li>
     *
     * @param processor command processor
     * @param strParameters parameters for RUN command
     * @exception CommandParseException when encountered a parsing problem
     *          such as invalid/missing keyword, invalid object name
     *          or improperly formatted parameters
     */
    public CommandRun(CommandsProcessor processor, String strParameters)
        throws CommandParseException {
        super(processor);
        // The tokenizer is reused for the whole parse, so the RUN keyword must be consumed first;
        // every later nextToken call continues from where this one stopped.
        ProcedureStringTokenizer strTok =
            new ProcedureStringTokenizer(ProcedureStringTokenizer.MODE_SPECIAL, strParameters);
        ProcedureStringToken psToken =
            strTok.nextToken(HSH_RUN, TOKEN_TYPE_KEYWORD,
                false, // do not require matches to be exact
            getLangId());
        // psToken is never null
        boolean bObjectParsed = false, bParamsParsed = false;

        MultiLanguageStringHashTable hshObjectResolution = HSH_OBJECT_TYPES;

        // Starting hint for the first token after RUN; it is narrowed to 13 once an object type
        // keyword is seen and to 5 once the object name is read.
        int friendlyObjectTypes = 10;

        // Loops until either the end of the object part or an opening parameter list is reached,
        // so "RUN QUERY name (...)" and "RUN name" both end here.
        while (!bObjectParsed) {
            // Get next token
            psToken =
                strTok.nextToken(
                    hshObjectResolution,
                    (byte) friendlyObjectTypes,
                    true,
                getLangId());
            // strTok.nextToken() may not return null!

            switch (psToken.getObjectType()) {
                case TOKEN_TYPE_EMPTY :
                    // Object parsed, no parameter list follows.
                    bObjectParsed = true;
                    break;
                // An object type keyword (QUERY or PROC); after it only a name may follow, so the
                // keyword table is replaced by an empty one.
                case TOKEN_TYPE_KEYWORD :
                    {
                        String strCmd = psToken.getResolvedToken().toUpperCase();
                        if (equals(KEYWORD_PROC, strCmd)) {
                            m_iObjectType = QMFOBJECT_TYPE_PROCEDURE;
                            hshObjectResolution = CommandImpl.EMPTY_MHASHTABLE;
                            friendlyObjectTypes = 13;
                        } else if (equals(KEYWORD_QUERY, strCmd)) {
                            m_iObjectType = QMFOBJECT_TYPE_QUERY;
                            hshObjectResolution = CommandImpl.EMPTY_MHASHTABLE;
                            friendlyObjectTypes = 13;
                        } else {
                            // Any other keyword in the object type position is rejected rather
                            // than treated as a name.
                            throw new CommandParseException(
                                CommandParseException.Parse_UnexpectedToken,
                                psToken.getNameForError());
                        }
                        break;
                    }
                // A resolved object name; a database-qualified name is refused, so only owner.name
                // or name are accepted.
                case TOKEN_TYPE_OBJECT_NAME :
                    if (psToken.getObjectDatabaseName() != null) {
                        throw new CommandParseException(
                            CommandParseException.Parse_InvalidObjectName,
                            psToken.getNameForError());
                    }
                    m_strObjectOwner = psToken.getObjectOwner();
                    m_strObjectName = psToken.getObjectName();
                    // resolving params... or no params
                    hshObjectResolution = CommandImpl.EMPTY_MHASHTABLE;
                    friendlyObjectTypes = 5;
                    break;
                case TOKEN_TYPE_OPENING_BRACKET :
                    // Parameter list encountered.
                    bParamsParsed = true;
                    bObjectParsed = true;
                    break;
                default :
                    ; // Doesn't happen.
            }
        } // End of parsing </command/ </object/>
        // Names are normalized only after the loop, so a quoted name keeps its case and an
        // unquoted one is uppercased.
        m_strObjectName = uppercaseAndDequoteIdentifier(m_strObjectName);
        m_strObjectOwner = uppercaseAndDequoteIdentifier(m_strObjectOwner);

        // Parse parameter list
        //===========================================================
        if (bParamsParsed) {
            // Note that a valid parameter list was encountered, and
            // continue parsing until reached EOF or encountered an error.
            String strParams = strTok.getRemainder();
            // Add one space at the end of the parameters list.
            // It is needed because parser recognizes tokens using white-space.
            // Thus, for situations like "... (confirm no)", without an extra
            // space it would treat )" as a part of the token "no)", which
            // in turn would cause non-detection in otherwise valid parameter
            // list.
            strParams = new StringBuffer().append(strParams).append(" ").
								toString();

            // A null result means no parameters were recognized, and every option then keeps its
            // default.
            Properties propParams =
                ParametersParser.getPropetiesFromString(
                    strParams,
                    false);

            if (propParams != null) {
                // Rejects parameter names not in the table for the object type; for a procedure
                // that table is left empty, so any parameter is refused.
                checkParameters(propParams, m_hsVariables);

                // Overrides confirm change mode profile setting. 
                // Allowed values are YES and NO.
                String strParamConfirm =
                    (String) propParams.get(PARAMETER_NAME_CONFIRM);
                if (strParamConfirm != null) {
                    // The 1 allows an abbreviated match, so CONFIRM Y is read as YES.
                    if (matchParameter(
                        strParamConfirm,
                        CommandImpl.PARAMETER_VALUE_YES,
                        1)) {
                        m_iConfirmMode = CONFIRM_MODE_YES;
                    } else if (
                        matchParameter(
                            strParamConfirm,
                            CommandImpl.PARAMETER_VALUE_NO,
                            1)) {
                        m_iConfirmMode = CONFIRM_MODE_NO;
                    } else {
                        throw createCommandParseException(
                            CommandParseException.Parse_InvalidParameterValue,
                            PARAMETER_NAME_CONFIRM,
                            strParamConfirm);
                    }
                }

                // Overrides form settings: the current form, a new form,
                // or a (FORM formname) parameter to use the specific form.
                String strParamForm =
                    (String) propParams.get(PARAMETER_NAME_FORM);
                if (strParamForm != null) {
                    // FORM=FORM means the current form held by the execution context, looked up
                    // only at run time.
                    if (matchParameter(strParamForm, PARAMETER_VALUE_FORM)) {
                        m_iFormType = FORM_TYPE_TEMP_FORM;
                    }

                    else if (matchParameter(strParamForm, PARAMETER_VALUE_NEWFORM)) {
                        m_iFormType = FORM_TYPE_NEW_FORM;
                    }
                    // Next, parse the object name and create m_strFormName, strFormOwner
                    else {
                        // Any other value is taken as an (owner.)name of a saved form or visual
                        // report, resolved at run time.
                        m_iFormType = FORM_TYPE_EXIST_FORM;
                        String[] arrFormName = parseObjectName(strParamForm);
                        m_strFormOwner = arrFormName[0];
                        m_strFormName = arrFormName[1];
                        // Must have a valid formName at this point.
                        if (m_strFormName == null
                            || m_strFormName.length() == 0) {
                            throw new CommandParseException(
                                CommandParseException.Parse_InvalidObjectName,
                                strParamForm);
                        }
                    }
                } // End of FORM parameter parsing

                // Puts rowlimit into m_iRowLimit
                String strParamRowlimit =
                    (String) propParams.get(PARAMETER_NAME_ROWLIMIT);
                if (strParamRowlimit != null) {
                    try {
                        // No range check is made, so a negative value is stored as given; 0 is the
                        // "no limit" default.
                        m_iRowLimit = Integer.parseInt(strParamRowlimit);
                    } catch (NumberFormatException ne) {
                        // set 0 into a m_iRowLimit
                        m_iRowLimit = 0;
                        // declare the exception
                        throw createCommandParseException(
                            CommandParseException.Parse_InvalidParameterValue,
                            PARAMETER_NAME_ROWLIMIT,
                            strParamRowlimit);
                    }
                }
            } // End of parameter list parsing
        } // endif parameter list detected.
        else if (strTok.hasMoreTokens()) {
            // There are more tokens, but not in a form of parameter list.
            throw new CommandParseException(
                CommandParseException.Parse_UnexpectedToken,
                strTok.getRemainder());
        }
    } //CommandRun

    /**
     * Runs QMF object.
     *
     * @exception CommandExecuteException either if exception
     * occured when loading data (see {@link QMFObjectLoader})
     * or when procedure/query run threw exception 
     * (see {@link ProcedureRunnerHelper.runProcedure}, 
     * {@link QueryRunnerHelper.runQuery}).
     * <p>
     * or when query processing threw exception.
     * 
     */
    public void execute()
        throws CommandExecuteException {
        super.execute();

        // Check if there is any pending command that should be automatically
        // executed before this command.
        CommandsProcessor processor = getProcessor();
        // Must run before loading the object so that the load uses the connection the pending
        // command sets up.
        processor.getExecutionContext().checkPendingConnect();

        // Load object (query, procedure, etc): the loader
        QMFObjectLoaderData data =
            QMFObjectLoader.loadQMFObject(
							getProcessor(), 
							m_iObjectType,
                    	3, 
							m_strObjectOwner,
                    	m_strObjectName);
        
        QMFObject qmfObject = data.getObject();

        // The loader reports the actual type, which may differ from m_iObjectType when the command
        // left the type unspecified (0).
        switch (data.getObjectType()) {
            case QMFOBJECT_TYPE_QUERY : // query
                {
                		// OLAP queries only get a default grid
                		if (qmfObject instanceof OlapQuery){
									displayOlap((OlapQuery)qmfObject);
								} else {
                      	executeQuery((Query)qmfObject);
                  	}
                  	break;
                }
            case QMFOBJECT_TYPE_PROCEDURE : // procedure
                {
                    executeProcedure((Procedure) qmfObject);
                    break;
                }
            default :
                // not supported type
        }
        
    } // execute


	private void displayOlap(OlapQuery olapQuery) throws CommandExecuteException {
		QMFSession session = getProcessor().getQMFSession();
		// Store the current query in the executionContext
		ExecutionContext executionContext =
			getProcessor().getExecutionContext();
		executionContext.setCurrentQuery(olapQuery);
	
		// The query is displayed both before and after the runner is reset; the second call is on
		// the same user agent.
		session.getUserAgent().displayObject(olapQuery, 0);

		m_queryRunner.reset();
		UserAgent ua = session.getUserAgent();
		ua.displayObject(olapQuery, 0);
		m_queryRunner.runQuery(olapQuery, ua);
		// Passes -1 as row limit, so the OLAP grid is never limited by ROWLIMIT.
		ReportBuilder.generateGrid(session, null, olapQuery, 0, -1, getProcessor());
	}


    /**
     * Runs query.
     *
     * @param query query to execute
     * @exception CommandExecuteException if query run threw exception 
     * (see {@link QueryRunnerHelper.runQuery}, 
     * {@link ReportBuilder.generateReport})<br>
     * or if exception occured during query processing
     * (see {@link QueryResultsBase.getResultSetCount()}, 
     * {@link Query.getDefaultRSIndex()}, 
     * {@link Query.getQueryResults()}, 
     * {@link ReportBuilder.generateGrid()}, 
     * {@link QMFForm.retrieveForm()})<br>
     * or if the current form was requested but there is none
     * (see {@link #m_iFormType}, {@link ExecutionContext.getCurrentForm})<br>
     * or if appropriate form was not found 
     * (see {@link #m_iFormType}).
     */
    private void executeQuery(Query query) throws CommandExecuteException {
        QueryResultsBase results = null;
        QMFSession session = getProcessor().getQMFSession();
        UserAgent ua = session.getUserAgent();

        // Reset the query runner.
        m_queryRunner.reset();

        // Store the current query in the executionContext
        ExecutionContext executionContext =
		getProcessor().getExecutionContext();
        // Set before variables are asked and the query runs, so the current query is updated even
        // when the run later fails.
        executionContext.setCurrentQuery( query );

        ua.displayObject(query, 0);

        // ask Query Variables
        VariablesSetter.askVariables(
            getProcessor(),
            query,
            executionContext.getVariables(),
            m_hsVariables,
            true);
        // run query
        m_queryRunner.runQuery(query, session.getUserAgent());
        try {
            // Mechanics of the display depend on whether query returns result set.
            // If no default result set is set, query.getDefaultRSIndex() returns -1.
            // At this point m_iFormType contains one of possible values.
            // For NO (display no form) value, m_iFormType remains FORM_TYPE_NO_FORM.
            int iDefaultRSIndex = query.getDefaultRSIndex();
            int iRSIndex;

            // Process results
            results = query.getQueryResults();
            int iResultSetCount = results.getResultSetCount();
            // With no result set the statement is treated as a data change, and the confirmation
            // branch below handles it.
            if (iResultSetCount > 0) {
              // If there is at least one result set returned
              // check rowlimit argument, and set it to work with -1 if 0 was set
              int iRowLimit = m_iRowLimit;
              // 0 means no limit here, but the report builders expect -1 for that, so ROWLIMIT 0
              // becomes -1.
              if (0 == iRowLimit) {
                  iRowLimit = -1;
              } // endif 0

              // sets the current data object again
              executionContext.setCurrentDataObject( query );
	
              // the grid shows the default result set
              iRSIndex = iDefaultRSIndex;
              
              // check whether the default result set index is -1
              if (iRSIndex == -1) {
                  // use the last one
                  iRSIndex = results.getResultSetCount() - 1;
              }

              ReportBuilder.generateGrid(
                   session,
                   results,
                   query,
                   iRSIndex,
                   iRowLimit,
			      getProcessor());

			     // check whether using a form or visual report (VR)
			     // run form/vr command option
			     QMFForm form = null;
              VisualReport vr = null;
             
              int formType = m_iFormType;
              if( query instanceof OlapQuery ){
                  formType = FORM_TYPE_NO_FORM;
              } else if (formType == FORM_TYPE_NO_FORM) {
                  // Without an explicit FORM option, the global variable DSQDC_DISPLAY_RPT set to
                  // "1" makes a new form be built from the result.
                  if (session.getGlobalVariables().getVariable("DSQDC_DISPLAY_RPT", "0")
                         .equals("1")) {
                     formType = FORM_TYPE_NEW_FORM;
                  }
              }
              switch (formType) {
                  case FORM_TYPE_NO_FORM :
                      break;
                  case FORM_TYPE_NEW_FORM :
                      {
                          QMFResultSet rs = null;
                          QMFSession child = null;
		                    boolean bSessionUsed = false;
                          try {
                              // The new form is built from the default index as given, not from
                              // iRSIndex chosen for the grid above.
                              rs = results.getResultSet(iDefaultRSIndex);
                              child =
                                  getProcessor().getQMFSession().getChild();
			                      // Once the form holds the child session, it must not be
			                      // released; bSessionUsed marks that ownership moved to the form.
			                      form = new QMFForm(child, rs);
			                      bSessionUsed = true;
                          }
                              finally {
                                  if (rs != null) {
                                      try {
                                          rs.close();
                                      } catch (QMFDbioException se) {
                                          // close errors are ignored
                                      }
                                  }
                                  // The result set is always given back to the results object,
                                  // even when form creation throws.
                                  results.releaseResultSet(rs, iDefaultRSIndex);
																if (!bSessionUsed && child != null) {
																	 child.release();
																}
                          }
		                    break;
                      }
                  case FORM_TYPE_TEMP_FORM :
                     
                      // obtain stored form
                     
                      form = executionContext.getCurrentForm();
                      
                      // FORM=FORM fails if no form has been loaded into the execution context yet.
                      if( form == null )
                      {
                          throw new CommandExecuteException( CommandExecuteException.Execute_NoCurrentObject );

                      }
                      break;
              
                  case FORM_TYPE_EXIST_FORM :
                    {
                      QMFSession child = session.getChild();
                      // determine default owner for prompt
                      if (m_strFormOwner == null) {
                          // An unqualified form name takes the default owner, uppercased to match
                          // stored names.
                          m_strFormOwner = getDefaultObjectOwner();

                          // the default owner is uppercased
                          m_strFormOwner = m_strFormOwner.toUpperCase();
                      }

                          // try to find form
                          form =
                              QMFForm.retrieveForm(
                                  child,
                                  m_strFormOwner,
                                  m_strFormName);
                          // A visual report is tried only when no form of that name exists, so a
                          // form wins over a visual report of the same name.
                          if (form == null) {
                              // try vr
                              vr =
                                  VisualReport.retrieveVR(
                                      child,
                                      m_strFormOwner,
                                      m_strFormName);
                          }

                          // form/vr was not found
                          if (form == null && vr == null) {
                              // error in command
                              throw new CommandExecuteException (
                                  CommandExecuteException.Execute_ObjectHasIncompatibleTypeOrDoesNotExist,
                                  m_strFormOwner,
                                  m_strFormName);
                          }
										break;
                  }
              }
              // Only one of form or vr is non-null here; a new or current form is always a form.
              if (form != null) {
                  executionContext.setCurrentForm( form );

                  ua.displayObject(form, 0);

                  // ask Report Variables
                  VariablesSetter.askVariables(
                      getProcessor(),
                      form,
                      executionContext.getVariables(),
                      m_hsVariables,
                      true);

                  // process query, build form
                  ReportBuilder.generateReport(
                          session,
                          results,
                          query,
                          iDefaultRSIndex,
                          form,
                          iRowLimit,
                          executionContext,
                          true);
              }
              else if( vr != null )
              {
					   // process query, build visual report
                  ReportBuilder.generateVisualReport(
                          session,
                          results,
                          query,
                          iDefaultRSIndex,
                          vr);
                          
				      // set the current vr
				      executionContext.setCurrentVisualReport( vr );
              }
          }
          else
          {
              // Display change confirmation (happens only if rows' values changed).
              int iRowsUpdated = Math.max(results.getUpdatedCount(), 0);
              String strMsg;
              
              if (iRowsUpdated > 0) {
                  if (iRowsUpdated > 1) {
                      strMsg =
                          QMF.getResourceString(
                              session.getLocalizator(),
                              "IDS_QueryRun_ConfirmDatabaseChanges",
                              String.valueOf(iRowsUpdated));
                  } else {
                      // update happen to affect one row
                      strMsg =
                          QMF.getResourceString(
                              session.getLocalizator(),
                              "IDS_QueryRun_ConfirmOneRowDatabaseChanges",
                              String.valueOf(iRowsUpdated));
                  }
                  
                  // Button 0 is taken as YES; any other answer rolls back.
                  boolean bUserAnswerYes =
                      m_iConfirmMode == CONFIRM_MODE_NO
                          || messageBox(
                          strMsg,
                          UAConstants.MB_OKCANCEL,
                          UAConstants.ID_OK)
                          == UAConstants.ID_OK;

                  // commit the changes
                  if (bUserAnswerYes) {
                      // true commits the change and false below undoes it; results is cleared so
                      // it is not used after closing.
                      results.close(true);
                      results = null;
                      if (!session.getBatchMode()) {
                          String strMsgQueryExecuted;
                          if (iRowsUpdated > 1) {
                              strMsgQueryExecuted =
                                  QMF.getResourceString(
                                      session.getLocalizator(),
                                      "IDS_QueryRun_QueryWasExecutedRowsUpdated",
                                      String.valueOf(iRowsUpdated));
                          } else { 
                              // One row was changed
                              strMsgQueryExecuted =
                                  QMF.getResourceString(
                                      session.getLocalizator(),
                                      "IDS_QueryRun_QueryWasExecutedOneRowUpdated",
                                      String.valueOf(iRowsUpdated));
                          }
                          messageBox(
                              strMsgQueryExecuted,
                              UAConstants.MB_OK,
                              UAConstants.ID_OK);
                      }
                  }
                  // otherwise undo the changes
                  else {
                      results.close(false);
                      results = null;
                      if (!session.getBatchMode()) {
                          messageBox(
                              QMF.getResourceString(
                                  session.getLocalizator(),
                                  "IDS_QueryRun_ChangesWereUndone"),
                              UAConstants.MB_OK,
                              UAConstants.ID_OK);
                      }
                  }
              } else {
                  // Nothing was actually updated after query execution
                  // however, we will show a messagebox to state
                  // the fact.
                  if (!session.getBatchMode()) {
                      messageBox(
                          QMF.getResourceString(
                              session.getLocalizator(),
                              "IDS_QueryRun_QueryWasExecutedNoRowsUpdated"),
                          UAConstants.MB_OK,
                          UAConstants.ID_OK);
                  }
              }
          } // Actual data
        } // try

		  // All QMFException, SQLException, QMFDbioException are wrapped into
		  // CommandExecuteException.
        catch (QMFDbioException dbioe) {
            throw new CommandExecuteException (
                CommandExecuteException.Execute_WrappedException,
                dbioe);
        } catch (java.sql.SQLException se) {
            throw new CommandExecuteException (
                CommandExecuteException.Execute_WrappedException,
                se);
        } catch (QMFException qmfe) {
            throw new CommandExecuteException(
                CommandExecuteException.Execute_WrappedException,
                qmfe);
        }
		  finally {
				if (results != null) {
					 results = null;
            }
        }
    } // executeQuery

    /**
     * Runs procedure
     * 
     * @exception CommandExecuteException if
     * threw exceptions when running procedure
     * (see {@link ProcedureRunnerHelper.runProcedure}).
     * 
     */
    private void executeProcedure(Procedure proc)
        throws CommandExecuteException {
        ExecutionContext executionContext =
            getProcessor().getExecutionContext();
        executionContext.setCurrentProcedure(proc);

        UserAgent ua = getProcessor().getQMFSession().getUserAgent();

        ua.displayObject(proc, 0);
        // variables of the execution context
        HashtableCascade hsTop = executionContext.getVariables();

        // Ask procedure variables here
        VariablesSetter.askVariables(
            getProcessor(),
            proc,
            hsTop,
            m_hsVariables,
            true);

        // Command-line variables are pushed above the context ones only for the run, so they
        // shadow names during the procedure.
        hsTop.pushHashtable(m_hsVariables);

        try {
            // run procedure
            m_procedureRunner.runProcedure(getProcessor(), proc, false);
        } finally {
            // Popped in finally so a failing procedure does not leave its variables on the shared
            // stack.
            hsTop.removeTopHashtable();
        }
    } // executeProcedure

    /**
     * {@inheritDoc}
     */
    public final synchronized void onThreadStoppedByEnforcement() {
        // Both runners are told to stop, since either may be active depending on the object type
        // run.
        super.onThreadStoppedByEnforcement();
        m_procedureRunner.onThreadStoppedByEnforcement();
        m_queryRunner.onThreadStoppedByEnforcement();
    }

}
