/*
 * Parses and runs the EXPORT command, which writes a saved query, procedure or form, the rows of a
 * table, the current data object or the current report to a file. The constructor tokenizes the
 * statement with a small state machine, records the object type, owner, name and target file, and
 * then turns the optional bracketed parameters into fields that execute reads later. Saved objects
 * are written through a SavedQMFObjectFilesBundle, tables are first run as a query, and data goes
 * through doExportData, which picks text, CSV, HTML, XML or IXF output. Reports go through
 * doExportReport and use the session's current data object, form and visual report. Each bundle
 * that is produced is handed to the user agent with registerExportBundle.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.qmflib.PromptedQuery;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFForm;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.QueryResultsBase;
import com.ibm.qmf.qmflib.Table;
import com.ibm.qmf.qmflib.VisualReport;
import com.ibm.qmf.qmflib.export_data.IxfExportParameters;
import com.ibm.qmf.qmflib.export_data.TextExportParameters;
import com.ibm.qmf.qmflib.filemanagement.ExportDataFilesBundle;
import com.ibm.qmf.qmflib.filemanagement.FBAttributesHolder;
import com.ibm.qmf.qmflib.filemanagement.FileManager;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.qmflib.filemanagement.FormProcessorFilesBundle;
import com.ibm.qmf.qmflib.filemanagement.SavedQMFObjectFilesBundle;
import com.ibm.qmf.qmflib.olap.OlapQuery;
import com.ibm.qmf.qmflib.user_agent.UserAgent;
import com.ibm.qmf.util.MultiLanguageString;
import com.ibm.qmf.util.MultiLanguageStringHashTable;
import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.NumericUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.Properties;

/**
 * A command object holds one parsed EXPORT statement: the fields are set once in the parsing
 * constructor, and execute only reads them, so a new instance is needed for each statement.
 */
public class CommandExport extends CommandImpl 
                           implements ProcedureStringTokenConstants,
                                      QMFObjectTypes
{
    /**
     * Per-language keyword texts for the command word, the TO word and the object kinds;
     * MultiLanguageString lets the same keyword be matched in the session's language as well as in
     * English.
     */
    private final static MultiLanguageString KEYWORD_EXPORT = CommandsNlsConstants.EXPORT;
    private final static MultiLanguageString KEYWORD_TO = CommandsNlsConstants.TO;
    private final static MultiLanguageString KEYWORD_TABLE = CommandsNlsConstants.TABLE;
    private final static MultiLanguageString KEYWORD_FORM = CommandsNlsConstants.FORM;
    private final static MultiLanguageString KEYWORD_QUERY = CommandsNlsConstants.QUERY;
    private final static MultiLanguageString KEYWORD_PROC = CommandsNlsConstants.PROC;
    private final static MultiLanguageString KEYWORD_DATA = CommandsNlsConstants.DATA;
    private final static MultiLanguageString KEYWORD_REPORT = CommandsNlsConstants.REPORT;

    /**
     * Names of the parameters that may appear in the bracket after the file name; which of them a
     * statement accepts depends on the object type (see getParametersResolutionTable).
     */
    private final static MultiLanguageString PARAMETER_NAME_CONFIRM = CommandsNlsConstants.CONFIRM;
    private final static MultiLanguageString PARAMETER_NAME_DATAFORMAT = CommandsNlsConstants.DATAFORMAT;

    /**
     * Accepted values of DATAFORMAT; QMF, DBF and SHP are accepted by the parser but rejected in
     * doExportData with Execute_ExportToThisFormatNotSupported.
     */
    private final static MultiLanguageString PARAMETER_VALUE_QMF = CommandsNlsConstants.QMF;
    private final static MultiLanguageString PARAMETER_VALUE_IXF = CommandsNlsConstants.IXF;
    private final static MultiLanguageString PARAMETER_VALUE_TEXT = CommandsNlsConstants.TEXT;
    private final static MultiLanguageString PARAMETER_VALUE_HTML = CommandsNlsConstants.HTML;
    private final static MultiLanguageString PARAMETER_VALUE_CSV = CommandsNlsConstants.CSV;
    private final static MultiLanguageString PARAMETER_VALUE_DBF = CommandsNlsConstants.DBF;
    private final static MultiLanguageString PARAMETER_VALUE_SHP = CommandsNlsConstants.SHP;
    private final static MultiLanguageString PARAMETER_VALUE_XML = CommandsNlsConstants.XML;

    private final static MultiLanguageString PARAMETER_NAME_LANGUAGE = CommandsNlsConstants.LANGUAGE;

    private final static MultiLanguageString PARAMETER_VALUE_ENGLISH = CommandsNlsConstants.ENGLISH;
    private final static MultiLanguageString PARAMETER_VALUE_SESSION = CommandsNlsConstants.SESSION;

    private final static MultiLanguageString PARAMETER_NAME_OUTPUTMODE = CommandsNlsConstants.OUTPUTMODE; 

    private final static MultiLanguageString PARAMETER_VALUE_BINARY = CommandsNlsConstants.BINARY;
    private final static MultiLanguageString PARAMETER_VALUE_CHARACTER = CommandsNlsConstants.CHARACTER;
    private final static MultiLanguageString PARAMETER_VALUE_PC = CommandsNlsConstants.PC;

    private final static MultiLanguageString PARAMETER_NAME_LOBSINFILE = CommandsNlsConstants.LOBSINFILE;

    private final static MultiLanguageString PARAMETER_VALUE_YES = CommandsNlsConstants.YES;
    private final static MultiLanguageString PARAMETER_VALUE_NO = CommandsNlsConstants.NO;

    private final static MultiLanguageString PARAMETER_NAME_LOBSTO = CommandsNlsConstants.LOBSTO;
    private final static MultiLanguageString PARAMETER_NAME_LOBFILE = CommandsNlsConstants.LOBFILE;

    /**
     * DATAFORMAT_GV is the default and means that no DATAFORMAT was given: doExportData then reads
     * the format from the global variable DSQQW_EXP_DT_FRMT at export time.
     */
    public final static int    DATAFORMAT_GV = 0;	    
    public final static int    DATAFORMAT_QMF = 1;	    
    public final static int    DATAFORMAT_IXF = 2;
    public final static int    DATAFORMAT_TEXT = 3;	    
    public final static int    DATAFORMAT_HTML = 4;       
    public final static int    DATAFORMAT_CSV = 5;	    
    public final static int    DATAFORMAT_DBF = 6;	   
    public final static int    DATAFORMAT_SHP = 7;        
    public final static int    DATAFORMAT_XML = 8;        

	/**
	 * 	There're below listed properties of parsed command that will be referenced
	 * by corresponding accessors. 
	 * 	To be more precisely, only single given object type & data format(for data only)
	 * processed by this class, than, values of some properties become unsignificant,
	 * but some of them make sence. 
	 * 	So, significance of properties of this class defined by given command
	 */
	private int    m_iObjectType = 0;
	/**
	 * Owner and name stay null for DATA and REPORT, because those statements take no object name;
	 * for the other types they are uppercased and dequoted once parsing ends.
	 */
	private String m_strObjectOwner = null;
	private String m_strObjectName = null;
	/**
	 * Target file name; a statement without one fails to parse with Parse_UnexpectedEOL.
	 */
	private String	m_strFileName = null;

    /**
     * Encoding in which saved queries, procedures and forms are written; it is also passed to the
     * bundle so that the file it creates matches.
     */
    private final String m_strExportDataEncoding = NLSManager.UNICODE_LITTLE;

    /**
     * Both CONFIRM=YES and CONFIRM=NO are stored here, and PROFILE is the default when the
     * parameter is absent.
     */
    public final static int    CONFIRM_MODE_PROFILE = 0; 
    public final static int    CONFIRM_MODE_YES     = 1;
    public final static int    CONFIRM_MODE_NO      = 2;
    protected int m_iConfirmMode = CONFIRM_MODE_PROFILE;

    /**
     * Set only by the LANGUAGE parameter, which is accepted only for FORM; LANG_DSQEC_FORM_LANG is
     * the default.
     */
    public final static int    LANG_DSQEC_FORM_LANG = 0;
    public final static int    LANG_ENGLISH         = 1;    
    public final static int    LANG_SESSION         = 2;
    protected int m_iLanguage = LANG_DSQEC_FORM_LANG;

    /**
     * Stays DATAFORMAT_GV unless the statement gives DATAFORMAT; doExportData works on a local
     * copy so that this parsed value is never changed.
     */
    private int m_iDataFormat = DATAFORMAT_GV;

    /**
     * The IXF flavour: 0 selects DataExporterHelper.IXF370_EXPORT_MODE and any other value selects
     * IXFPC_2_EXPORT_MODE.
     */
    private final static int CHARMODE_SYSTEM_370_IXF = 0;
    private final static int CHARMODE_PC_IXF = 1;
    /**
     * Only a starting value: when the format is IXF, doExportData replaces its local copy with the
     * value of the global variable DSQQW_EXP_OUT_MDE.
     */
    private int m_iIxfCharMode = CHARMODE_PC_IXF;

    /**
     * OUTPUTMODE values; OUTPUT_MODE_GV is the default when the parameter is absent.
     */
    private final static int OUTPUT_MODE_GV = 0;
    private final static int OUTPUT_MODE_BINARY = 1;
    private final static int OUTPUT_MODE_CHARACTER = 2;
    private final static int OUTPUT_MODE_PC = 3;

    private int m_iOutputMode = OUTPUT_MODE_GV;

    /**
     * True means that LOB values are written outside the IXF file; it is set by LOBSINFILE=NO and
     * cleared by LOBSINFILE=YES, so it is the inverse of the parameter.
     */
    private boolean m_bPlaceLOBsOutline = false;

    /**
     * Raw LOBSTO and LOBFILE strings, passed unchanged to IxfExportParameters as the target LOB
     * directory and the LOB file names.
     */
    private String m_strLobsTo = null;
    private String m_strLobFilesNames = null;

    public int getObjectType()
    {
        return m_iObjectType;
    }

    private String getObjectOwner()
    {
        return m_strObjectOwner; 
    }

    private String getObjectName()
    {
        return m_strObjectName;
    }

    public int getConfirmMode()
    {
        return m_iConfirmMode;
    }

    public int getLanguage()
    {
        return m_iLanguage;
    }

    public int getDataFormat()
    {
        return m_iDataFormat;
    }

    public int getOutputMode()
    {
        return  m_iOutputMode;
    }

    public boolean isPlaceLOBsOutline()
    {
        return  m_bPlaceLOBsOutline;
    }

	/**
	 * Per-instance table passed to checkParameters while parsing and later to
	 * VariablesSetter.askVariables in doExportReport, so both steps share the same table.
	 */
	private Hashtable  m_hsVariables = new Hashtable();

	/**
	 * Resolution tables for the tokenizer: HSH_OBJECT_TYPES resolves the word after EXPORT, and
	 * HSH_TO resolves only the TO keyword that precedes the file name.
	 */
	private static MultiLanguageStringHashTable  HSH_OBJECT_TYPES = new MultiLanguageStringHashTable();
	private static MultiLanguageStringHashTable  HSH_TO = new MultiLanguageStringHashTable();
  
    /**
     * Registers each object kind keyword together with its number, which
     * addResolutionRuleToHashtable receives unchanged.
     */
    static
    {
    	addResolutionRuleToHashtable(HSH_OBJECT_TYPES,KEYWORD_QUERY,5);
    	addResolutionRuleToHashtable(HSH_OBJECT_TYPES,KEYWORD_FORM,4);
    	addResolutionRuleToHashtable(HSH_OBJECT_TYPES,KEYWORD_PROC,4);
    	addResolutionRuleToHashtable(HSH_OBJECT_TYPES,KEYWORD_DATA,4);
    	addResolutionRuleToHashtable(HSH_OBJECT_TYPES,KEYWORD_REPORT,6);
    	addResolutionRuleToHashtable(HSH_OBJECT_TYPES,KEYWORD_TABLE,5);

    	addResolutionRuleToHashtable(HSH_TO,KEYWORD_TO,1);
    }
    
	/**
	 * Used only for the first tokenizer call, which consumes the EXPORT word itself before the
	 * state machine starts.
	 */
	private final static MultiLanguageStringHashTable  HSH_EXPORT = new MultiLanguageStringHashTable();
	static
	{
		addResolutionRuleToHashtable(HSH_EXPORT,KEYWORD_EXPORT,3);
	}

    /**
     * One table of allowed parameter names per group of object types: QUERY and PROC take only
     * CONFIRM, FORM adds LANGUAGE, TABLE and REPORT add DATAFORMAT, and DATA also allows
     * OUTPUTMODE and the LOB parameters.
     */
    private static MultiLanguageStringHashTable  m_hsValidParamaterNamesForQueryProc = new MultiLanguageStringHashTable();
    private static MultiLanguageStringHashTable  m_hsValidParamaterNamesForTableReport = new MultiLanguageStringHashTable();
    private static MultiLanguageStringHashTable  m_hsValidParamaterNamesForForm = new MultiLanguageStringHashTable();
    private static MultiLanguageStringHashTable  m_hsValidParamaterNamesForData = new MultiLanguageStringHashTable();
    static
    {
        addResolutionRuleToHashtable(m_hsValidParamaterNamesForQueryProc,PARAMETER_NAME_CONFIRM,3);

        addResolutionRuleToHashtable(m_hsValidParamaterNamesForForm,PARAMETER_NAME_CONFIRM,3);
        addResolutionRuleToHashtable(m_hsValidParamaterNamesForForm,PARAMETER_NAME_LANGUAGE,1);

        addResolutionRuleToHashtable(m_hsValidParamaterNamesForData,PARAMETER_NAME_CONFIRM,3);
        addResolutionRuleToHashtable(m_hsValidParamaterNamesForData,PARAMETER_NAME_DATAFORMAT,1);
        addResolutionRuleToHashtable(m_hsValidParamaterNamesForData,PARAMETER_NAME_OUTPUTMODE,1);
        addResolutionRuleToHashtable(m_hsValidParamaterNamesForData,PARAMETER_NAME_LOBSINFILE,5);
        addResolutionRuleToHashtable(m_hsValidParamaterNamesForData,PARAMETER_NAME_LOBSTO,5);
        addResolutionRuleToHashtable(m_hsValidParamaterNamesForData,PARAMETER_NAME_LOBFILE,4);

        addResolutionRuleToHashtable(m_hsValidParamaterNamesForTableReport,PARAMETER_NAME_CONFIRM,3);
        addResolutionRuleToHashtable(m_hsValidParamaterNamesForTableReport,PARAMETER_NAME_DATAFORMAT,1);
    }

    /**
     * Chooses the allowed-parameter table from m_iObjectType, which the constructor sets while
     * scanning the object keyword, before any parameters are read; for example EXPORT FORM ...
     * (LANGUAGE=E resolves against m_hsValidParamaterNamesForForm, while the same parameter on
     * QUERY has no entry in its table.
     */
    protected MultiLanguageStringHashTable getParametersResolutionTable()
    {
        switch(m_iObjectType)
        {
        case QMFOBJECT_TYPE_QUERY: // query
        case QMFOBJECT_TYPE_PROCEDURE: // procedure
            return m_hsValidParamaterNamesForQueryProc;
        case QMFOBJECT_TYPE_FORM: // form
            return m_hsValidParamaterNamesForForm;
        case QMFOBJECT_TYPE_TABLE: // table
        case QMFOBJECT_TYPE_REPORT: // report
            return m_hsValidParamaterNamesForTableReport;
        case QMFOBJECT_TYPE_DATA: // data
            return m_hsValidParamaterNamesForData;
        // Before an object type is known, or for any unlisted type, no parameter name is allowed.
        default:
            return EMPTY_MHASHTABLE;
        }
    }

    /**
     * Used only to build EMPTY_INSTANCE; it has no processor and parses nothing.
     */
    private CommandExport()
    {
        super(null);
    }

    /**
     * Prototype registered under the EXPORT keyword; the processor calls getCmdInstance on it to
     * get a real, parsed command.
     */
    private static final Command EMPTY_INSTANCE = new CommandExport();
                         
    static void registerCommand(MultiLanguageStringHashTable htCommandFromText)
    {
        registerCommandInHashtable(htCommandFromText,
                                   EMPTY_INSTANCE,
                                   KEYWORD_EXPORT,
                                   3);
    }

	/**
	 * Factory used by the command processor: each call parses strCommandStatement into a new
	 * instance, so parse errors surface here as CommandParseException.
	 */
	public CommandImpl getCmdInstance(CommandsProcessor cmdProcessor,
                                      String strCommandStatement)
                                throws CommandParseException
    {
        return new CommandExport(cmdProcessor,strCommandStatement);
    }

	/**
	 * Parses the statement in one pass: it consumes EXPORT, loops over tokens until the end of the
	 * text or an opening bracket, normalizes the identifiers, requires a file name and then reads
	 * the bracketed parameters; for example EXPORT QUERY Q1 TO out (CONFIRM=NO gives type QUERY,
	 * name Q1, file out and CONFIRM_MODE_NO.
	 */
	public CommandExport(CommandsProcessor cmdProcessor,
                         String strCommandStatement)
                  throws CommandParseException
	{
        super(cmdProcessor);

		// The loop runs while the state is STATE_WHAT and stops when either the end of the text or
		// the opening bracket switches it to STATE_PARAMETERS.
		final int STATE_PARAMETERS = 1;
		final int STATE_WHAT = 2;

		// htResolutionRules and iExpectedRules are the tokenizer's expectation for the next token;
		// each case below sets them for the token that must follow.
		int iCurrentState = STATE_WHAT;
		MultiLanguageStringHashTable htResolutionRules = HSH_OBJECT_TYPES;
		int iExpectedRules = TOKEN_TYPE_KEYWORD;
		boolean bParametersAreExist = false;

		ProcedureStringTokenizer tknizer = new ProcedureStringTokenizer(ProcedureStringTokenizer.MODE_SPECIAL,strCommandStatement);
		ProcedureStringToken currToken;
		// Consumes the EXPORT keyword so that the first token inside the loop is the object kind.
		tknizer.nextToken(HSH_EXPORT,TOKEN_TYPE_KEYWORD,false,getLangId());

		while(iCurrentState != STATE_PARAMETERS)
		{
			currToken = tknizer.nextToken(htResolutionRules,(byte)iExpectedRules,true,getLangId());

			switch(currToken.getObjectType())
			{
			/*	the case corresponds to encountering a keyword			*/
			case TOKEN_TYPE_KEYWORD:
		    	// The resolved keyword is uppercased before it is compared with the localized
		    	// keywords.
		    	String upperToken = currToken.getResolvedToken().toUpperCase();
		    	if(equals(KEYWORD_QUERY, upperToken))
				{
                    // After QUERY, PROC or FORM, the next token may be an object name or TO, so
                    // the expectation widens to a combination rather than a single token type.
                    htResolutionRules = HSH_TO;
                    iExpectedRules = 10;
					m_iObjectType = QMFOBJECT_TYPE_QUERY;
				}
				else if(equals(KEYWORD_PROC, upperToken))
				{
                    htResolutionRules = HSH_TO;
                    iExpectedRules = 10;
					m_iObjectType = QMFOBJECT_TYPE_PROCEDURE;
				}
				else if(equals(KEYWORD_FORM, upperToken))
				{
                    htResolutionRules = HSH_TO;
                    iExpectedRules = 10;
					m_iObjectType = QMFOBJECT_TYPE_FORM;
				}
                else if(equals(KEYWORD_DATA, upperToken))
				{
					// DATA names no object: the export uses the current data object, so the next
					// token must be the TO keyword.
					m_iObjectType = QMFOBJECT_TYPE_DATA;
                    htResolutionRules = HSH_TO;
                    iExpectedRules = TOKEN_TYPE_KEYWORD;
				}
                else if(equals(KEYWORD_TABLE, upperToken))
				{
					// TABLE requires an object name next, because the table has to be loaded and
					// queried.
					m_iObjectType = QMFOBJECT_TYPE_TABLE;
                    htResolutionRules = HSH_TO;
                    iExpectedRules = TOKEN_TYPE_OBJECT_NAME;
                }  		
                else if(equals(KEYWORD_REPORT, upperToken))
				{
					// REPORT, like DATA, names no object and works on the current data, form and
					// visual report, so only TO may follow.
					m_iObjectType = QMFOBJECT_TYPE_REPORT;
                    htResolutionRules = HSH_TO;
                    iExpectedRules = TOKEN_TYPE_KEYWORD;
                }  		
                else if(equals(KEYWORD_TO, upperToken))
				{
                    // After TO no keyword is resolvable any more, and the next token is read as
                    // the file name.
                    htResolutionRules = EMPTY_MHASHTABLE;
                    iExpectedRules = TOKEN_TYPE_FILE_NAME;
				}
				else
				{
					throw new CommandParseException(CommandParseException.Parse_UnexpectedToken,
                                                    currToken.getNameForError());
				}
			break;

			/*	the case corresponds to encountering an object name	 */
			case TOKEN_TYPE_OBJECT_NAME:
				// Names qualified with a database (location) part are rejected; only owner.name or
				// name is accepted.
				if(currToken.getObjectDatabaseName() != null)
				{
					throw new CommandParseException(CommandParseException.Parse_InvalidObjectName,
                                                    currToken.getNameForError());
				}
				m_strObjectOwner = currToken.getObjectOwner();
				m_strObjectName = currToken.getObjectName();

				// After the name, only TO may come next.
				htResolutionRules = HSH_TO;
				iExpectedRules = TOKEN_TYPE_KEYWORD;
			break;
			
			/*	the case corresponds to encountering the target file name	 */
			case TOKEN_TYPE_FILE_NAME:
				// Once the file name is read, the expectation changes so that the next token can
				// only end the statement or open the parameter list.
				m_strFileName = currToken.getResolvedToken();
				
                htResolutionRules = EMPTY_MHASHTABLE;
				iExpectedRules = 5;
			break;
 
			/*	end of the command, no parameters	 */
			case TOKEN_TYPE_EMPTY:
				// The end of the text ends the loop with no parameters; any other token type is
				// ignored by the default case and the loop reads on.
				iCurrentState = STATE_PARAMETERS;
			break;

			/*	parameters follow	 */
			case TOKEN_TYPE_OPENING_BRACKET:
				bParametersAreExist = true;
				iCurrentState = STATE_PARAMETERS;
			break;

			default:
			break;
			}
		}

		// Identifiers are normalized only after the loop, so quoted names keep their case and
		// unquoted ones are uppercased; a null name or owner (DATA, REPORT) is passed as it is.
		m_strObjectName = uppercaseAndDequoteIdentifier(m_strObjectName);
        m_strObjectOwner = uppercaseAndDequoteIdentifier(m_strObjectOwner);

		// The file name is the only part that every form of the statement must have.
		if(m_strFileName == null)
		{
			throw new CommandParseException(CommandParseException.Parse_UnexpectedEOL);
		}

		if(bParametersAreExist)
		{
			Properties props;
			String strValue;

			// Everything after the opening bracket is handed to ParametersParser; the appended
			// space lets the last value end at a blank.
			props = ParametersParser.getPropetiesFromString(tknizer.getRemainder() + " ",false);
			if(props != null)
			{
                // Validates the parameter names before their values are read, using the table
                // chosen by getParametersResolutionTable for the parsed object type.
                checkParameters(props,m_hsVariables);

				// Each known parameter is looked up in turn: a missing one keeps its default, and
				// an unknown value throws Parse_InvalidParameterValue with the parameter's name
				// and the value given.
				strValue = (String)props.get(PARAMETER_NAME_CONFIRM);
				if(strValue != null)
				{
                    if(matchParameter(strValue,PARAMETER_VALUE_YES,1))
                    {
                        m_iConfirmMode = CONFIRM_MODE_YES;
                    }
                    else if(matchParameter(strValue,PARAMETER_VALUE_NO,1))
                    {
                        m_iConfirmMode = CONFIRM_MODE_NO;
                    }
                    else
                    {
                        throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,
                                                          PARAMETER_NAME_CONFIRM, 
                                                          strValue);
                    }
				}                    

                strValue = (String)props.get(PARAMETER_NAME_LANGUAGE);
				if(strValue != null)
				{
					if(matchParameter(strValue,PARAMETER_VALUE_ENGLISH,1))
					{
                        m_iLanguage = LANG_ENGLISH;
					}
					else if(matchParameter(strValue,PARAMETER_VALUE_SESSION,1))
					{
                        m_iLanguage = LANG_SESSION;
                    }
                    else
                    {
                        throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,
                                                          PARAMETER_NAME_LANGUAGE, 
                                                          strValue);
                    }
                }

                strValue = (String)props.get(PARAMETER_NAME_DATAFORMAT);
                if(strValue != null)
                {
					if(matchParameter(strValue,PARAMETER_VALUE_QMF,1))
                    {
                        m_iDataFormat = DATAFORMAT_QMF;
                    }

                    else if(matchParameter(strValue,PARAMETER_VALUE_IXF,1))
                    {
                        m_iDataFormat = DATAFORMAT_IXF;
                    }

                    else if(matchParameter(strValue,PARAMETER_VALUE_TEXT,1))
                    {
                        m_iDataFormat = DATAFORMAT_TEXT;
                    }
                    else if(matchParameter(strValue,PARAMETER_VALUE_HTML,1))
                    {
                        m_iDataFormat = DATAFORMAT_HTML;
                    }
                    else if(matchParameter(strValue,PARAMETER_VALUE_CSV,1))
                    {
                        m_iDataFormat = DATAFORMAT_CSV;
                    }
                    else if(matchParameter(strValue,PARAMETER_VALUE_DBF,1))
                    {
                        m_iDataFormat = DATAFORMAT_DBF;
                    }
                    else if(matchParameter(strValue,PARAMETER_VALUE_SHP,1))
                    {
                        m_iDataFormat = DATAFORMAT_SHP;
                    }
                    else if(matchParameter(strValue,PARAMETER_VALUE_XML,1))
                    {
                        m_iDataFormat = DATAFORMAT_XML;
                    }
                    else
                    {
                       throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,
                                                         PARAMETER_NAME_DATAFORMAT, 
                                                         strValue);
                    }
                }
            
                strValue = (String)props.get(PARAMETER_NAME_OUTPUTMODE);
                if (strValue != null)
                {
                    if(matchParameter(strValue,PARAMETER_VALUE_CHARACTER,1))
                    {
                        m_iOutputMode = OUTPUT_MODE_CHARACTER;
                    }
                    else if(matchParameter(strValue,PARAMETER_VALUE_BINARY,1))
                    {
                        m_iOutputMode = OUTPUT_MODE_BINARY;
                    }
                    else if (matchParameter(strValue,PARAMETER_VALUE_PC,1))
                    {
                        m_iOutputMode = OUTPUT_MODE_PC;
                    }
                    else
                    {
                        throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,
                                                          PARAMETER_NAME_OUTPUTMODE, 
                                                          strValue);
                    }
                }

                // The polarity is inverted: LOBSINFILE=YES keeps LOBs inside the export file
                // (outline false), and NO writes them separately (outline true).
                strValue = (String)props.get(PARAMETER_NAME_LOBSINFILE);
                if(strValue != null)
                {
                    if(matchParameter(strValue,PARAMETER_VALUE_YES,1))
                    {
                        m_bPlaceLOBsOutline = false;    
                    }
                    
                    else if(matchParameter(strValue,PARAMETER_VALUE_NO,1))
                    {
                        m_bPlaceLOBsOutline = true;
                    }
                    else
                    {
                        throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,
                                                          PARAMETER_NAME_LOBSINFILE, 
                                                          strValue);
                    }
                }

                // LOBSTO and LOBFILE are taken as free text without validation and are only used
                // on the IXF path.
                strValue = (String)props.get(PARAMETER_NAME_LOBSTO);
                if (strValue != null)
                {
                    m_strLobsTo = strValue;
                }

                strValue = (String)props.get(PARAMETER_NAME_LOBFILE);
                if (strValue != null)
                {
                    m_strLobFilesNames = strValue;
                }
            }		
		}
		else if(tknizer.hasMoreTokens())
		{
			throw new CommandParseException(CommandParseException.Parse_UnexpectedToken,
                                            tknizer.getRemainder());
		}
	}

	/**
	 * Runs the parsed export: REPORT uses the current session state, and every other type loads
	 * the named object or the current data and writes it according to the actual object type.
	 */
	public void execute()
                 throws CommandExecuteException
    {
		// The base execute runs first; a pending connection is then checked before any object is
		// loaded or queried.
		super.execute();

        ExecutionContext executionContext = getProcessor().getExecutionContext();
        executionContext.checkPendingConnect();

        QMFSession session = getProcessor().getQMFSession();

        if (m_iObjectType == QMFOBJECT_TYPE_REPORT)
        {
            doExportReport();
        }
        else
        {
            // query, procedure, form, table and data
     		int typeFilter = 79;
			// The loader may return an object that is already in the session rather than a newly
			// loaded one; wasLoaded tells the final block whether this call owns it and must
			// release it.
			QMFObjectLoaderData loaderData;
			loaderData = QMFObjectLoader.loadQMFObject(getProcessor(),
                                                       m_iObjectType,
                                                       typeFilter,
								                       m_strObjectOwner,
								                       m_strObjectName);
			QMFObject obj = loaderData.getObject();
			// The outer switch dispatches on the type actually loaded, while the file kind inside
			// is chosen from the type named in the statement.
			int iActualObjectType = loaderData.getObjectType(); 
			boolean bWasLoaded = loaderData.wasLoaded();
			
			try
			{
                FileManager fileManager = session.getFileManager();
			    File file;
				switch(iActualObjectType)
				{
				case QMFOBJECT_TYPE_QUERY: // query
				case QMFOBJECT_TYPE_PROCEDURE: // procedure
				case QMFOBJECT_TYPE_FORM: // form
					{
						// Write path for saved objects: it creates the bundle, names its primary
						// file, opens the file stream, saves the object into it, closes the
						// streams and registers the bundle; committed guards the cleanup.
						BufferedOutputStream bufOutputStream = null;
                        OutputStream fileStream = null;
                        boolean committed = false;
                        SavedQMFObjectFilesBundle bundle = null;
                        try
						{
                            // The primary file name attribute carries the user's target name, and
                            // the concrete File comes from a bundle method that depends on the
                            // object kind.
                            bundle = fileManager.getSavedQMFObjectBundle(null);
                            bundle.setPrimaryFileNameAttribute(m_strFileName);
                            switch(m_iObjectType)
                            {
                            case QMFOBJECT_TYPE_QUERY:
                                // Prompted and OLAP queries are flagged so that the bundle can
                                // choose a matching saved-query file.
                                file = bundle.getSavedQMFObjQryFile(null, m_strExportDataEncoding, 
                                    obj instanceof PromptedQuery, obj instanceof OlapQuery);
                                break;

                            case QMFOBJECT_TYPE_PROCEDURE:
                                file = bundle.getSavedQMFObjProcFile(null, m_strExportDataEncoding);
                                break;


                            case QMFOBJECT_TYPE_FORM:
                            case QMFOBJECT_TYPE_REPORT:
                                file = bundle.getSavedQMFObjFrmFile(null, m_strExportDataEncoding);
                                break;

                            default:
                                file = bundle.getSavedQMFObjFile(null, m_strExportDataEncoding);
                                break;
                            }
                            bundle.setPrimaryFile(file);
                            
                            try
                            {
                                // The buffered stream wraps the bundle's stream and is closed
                                // first, so its buffer is flushed before the underlying file is
                                // closed.
                                fileStream = bundle.createFileOutputStream( file);
                                bufOutputStream = new BufferedOutputStream(fileStream);

                                // A QMFException from the save is wrapped as a
                                // CommandExecuteException; the finally block still closes both
                                // streams.
                                obj.saveToStream(bufOutputStream, m_strExportDataEncoding);
                            }
                            catch(QMFException e)
                            {
                                throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException,e);
                            }
                            finally
                            {
                                if(bufOutputStream != null)
                                {
                                    bufOutputStream.close();
                                    bufOutputStream = null;
                                }
                                if (fileStream != null)
                                {
                                    fileStream.close();
                                    fileStream = null;
                                }
                            }
                            // committed is set only after both streams have closed without an
                            // IOException, so a failed close also triggers the cleanup below.
                            committed = true;
                            session.getUserAgent().registerExportBundle(bundle);
                        }
                        catch(IOException e)
                        {
                            throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException,e);
                        }
                        finally
                        {
                            // On any failure the partly written bundle is cleaned; an IOException
                            // from clean is swallowed so that the original exception is the one
                            // that propagates.
                            if ((committed == false) && (bundle != null))
                            {
                                try
                                {
                                    bundle.clean();
                                }
                                catch(IOException e)
                                {
                                    
                                }
                            }
                        }
					}
					break;

				case QMFOBJECT_TYPE_TABLE: // table
                    {
                        // TABLE export builds a query over the table, runs it, exports its results
                        // as data, then closes the results and releases the query, in that order.
                        Query query = null;
                        boolean committed = false;
                        try
                        {
                            try
                            {
                                query = new Query((Table)obj);
                            }
                            catch(QMFException e)
                            {
                                throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException,e);
                            }

                            // The query runs through m_queryRunner, so a stop request that reaches
                            // onThreadStoppedByEnforcement is passed on to this run.
                            m_queryRunner.runQuery(query,session.getUserAgent());

                            try
                            {
                                doExportData(query, executionContext.getCurrentDSIndex());
                                committed = true;
                            }
                            finally
                            {
                                // Results are closed even when the export failed, with committed
                                // telling close whether the export succeeded.
                                QueryResultsBase queryResults = query.getQueryResults();
                                if(queryResults != null)
                                {
                                    try
                                    {
                                        queryResults.close(committed);
                                    }
                                    catch(QMFDbioException e)
                                    {
                                        // A close error is reported only after a successful
                                        // export; after a failed export it is dropped so that it
                                        // does not hide the export error already propagating.
                                        if(committed)
                                        {
                                            throw new CommandExecuteException(CommandExecuteException.Execute_SQLExceptionWrapper,e);
                                        }
                                    }
                                }
                            }
                        }
                        finally
                        {
                            // The outer finally releases the query even when the Query constructor
                            // or runQuery threw.
                            if(query != null)
                            {
                                query.release();
                            }
                        }
                    }
                    break;

				case QMFOBJECT_TYPE_DATA: // data
					// For DATA the loaded object is cast to Query and exported from the current
					// data source index.
					doExportData((Query)obj,executionContext.getCurrentDSIndex());
					break;

				default:
				break;
				}
			}
			finally
			{
				// Only an object that this call loaded is released; one already held by the
				// session stays with its owner.
				if(bWasLoaded)
				{
					obj.release();
				}
			}
		}
	}

    /**
     * Exports the current report: it requires a current data object with at least one result set,
     * builds a default form when neither a form nor a visual report is current, then produces the
     * form report and/or the visual report.
     */
    private void doExportReport()
        throws CommandExecuteException
    {
        ExecutionContext executionContext = getProcessor().getExecutionContext();
        Query query = executionContext.getCurrentDataObject();
        if (query == null)
            throw new CommandExecuteException(CommandExecuteException.Execute_NoCurrentObject);

        // A missing current object and a query without results are reported as different errors:
        // Execute_NoCurrentObject and Execute_NoDataObject.
        QueryResultsBase qrb = query.getQueryResults();
        if (qrb == null || qrb.getResultSetCount()<=0)
            throw new CommandExecuteException(CommandExecuteException.Execute_NoDataObject);

        int ciDsIndex = executionContext.getCurrentDSIndex();
        QMFForm form = executionContext.getCurrentForm();
        VisualReport visualReport = executionContext.getCurrentVisualReport();

        // With no current form and no visual report, a default form is built from the current
        // result set in a child session.
        if (form == null && visualReport == null) 
        {
            QMFSession childSess = null;
            QMFResultSet resultSet = null;
            boolean committed = false;
            try
            {
                resultSet = qrb.getResultSet(ciDsIndex);
                childSess = getProcessor().getQMFSession().getChild();
                form = new QMFForm(childSess, resultSet);
                // committed turns true only once the form exists; on failure the child session is
                // released, and on success it is kept because the new form was built in it.
                committed = true;
            }
            catch(QMFException e)
            {
                throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, e);
            } 
            catch (QMFDbioException e) 
            {
                throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, e);
            }
            finally
            {
                try 
                {
                    if (resultSet != null)
                        resultSet.close();
                } 
                catch (QMFDbioException e) 
                {
                }
                // The result set is closed and handed back to the query results in every case,
                // whether or not the form was built.
                qrb.releaseResultSet(resultSet, ciDsIndex);

                if ((committed == false) && (childSess != null)) 
                {
                    childSess.release();
                }
            }
            // Storing the generated form makes it the current form, so later commands see the form
            // that this export used.
            executionContext.setCurrentForm(form);

        }

        // When both a form and a visual report are current, this branch and the visual report
        // branch below both run, and two bundles are registered.
        if (form != null)
        {
            QMFSession session = getProcessor().getQMFSession();
            UserAgent  ua = session.getUserAgent();

            ua.displayObject(form,0);
 	
            // Prompts for the form's variables before the report is generated, using the session
            // variables and this command's m_hsVariables.
            VariablesSetter.askVariables(getProcessor(),
							             form,
							             executionContext.getVariables(),
							             m_hsVariables,
							             false);
            try
            {
                try
                {
                    QMFSession childSession = getProcessor().getQMFSession().getChild();
                    // The options are cloned and set on the child session, so changing the report
                    // format here does not change the options of the parent session.
                    QMFOptions options = (QMFOptions) childSession.getOptions().clone();
                    childSession.setOptions(options);
                    // DATAFORMAT=HTML gives an HTML report; every other value, including the
                    // default, gives a plain report.
                    switch (m_iDataFormat)
                    {
                    case DATAFORMAT_HTML:
                        options.setReportFormat(QMFOptions.RF_HTML);
                        break;
                    default:
                        options.setReportFormat(QMFOptions.RF_PLAIN);
                    }
                    FBAttributesHolder fbah = new FBAttributesHolder();
                    // The user's file name reaches the report bundle through the PrimaryFileName
                    // attribute.
                    fbah.put("PrimaryFileName", m_strFileName);

					FormProcessorFilesBundle reportFileBundle = ReportBuilder.generateReport(childSession,
						qrb,
						query,
						ciDsIndex,
						form,
						-1,
						fbah,
						false);
					// The bundle is registered through the child session's user agent, while the
					// visual report path below uses the main session's agent.
					childSession.getUserAgent().registerExportBundle(reportFileBundle);
				}
				catch(QMFException e)
				{
					throw new CommandExecuteException(QMFException.wrappedException, e);
				}
			}
			catch(Throwable e)
			{
				// Passes every throwable on unchanged: Errors and runtime exceptions are rethrown
				// under their own types, and anything else is the wrapped CommandExecuteException
				// from the inner block.
				if(e instanceof Error)
				    throw (Error)e;
				if(e instanceof RuntimeException)
				    throw (RuntimeException)e;
                throw e;
			}
		}

        if (visualReport != null)
        {
            try
            {
                try
                {
                    // Visual reports are generated in the main session, and the target name is set
                    // on the bundle afterwards rather than passed in as an attribute.
                    FilesBundle fb = ReportBuilder.generateVisualReport(getProcessor().getQMFSession(),
                                                                        qrb,
                                                                        query,
                                                                        ciDsIndex,
                                                                        visualReport);
                    fb.setPrimaryFileNameAttribute(m_strFileName);
                    getProcessor().getQMFSession().getUserAgent().registerExportBundle(fb);
                }
                catch (QMFException e)
                {
                    throw new CommandExecuteException(QMFException.wrappedException, e);
                }
            }
            catch (Throwable e)
            {
                if (e instanceof Error)
                    throw (Error) e;
                if (e instanceof RuntimeException)
                    throw (RuntimeException) e;
                throw e;
            }
        }
    }
                                               
    /**
     * Writes the result set at index ciCurDs of the query's results in the effective format, in a
     * child session of the query's session; the finally block closes the result set and releases
     * the child session on every path.
     */
    private void doExportData(Query query, int ciCurDs)
        throws CommandExecuteException
    {
        QMFResultSet resultSet = null;

        QMFSession qmfSession = query.getSession();
        QueryResultsBase qrb = query.getQueryResults();

        int ciCurDataFormat;
        int ciCurIxfCharMode;

        QMFSession childSession = null;
        QMFSession mainSession = getProcessor().getQMFSession();
        // Local copies keep the parsed fields unchanged, so executing the same command again
        // resolves the global variables afresh.
        ciCurDataFormat = m_iDataFormat;
        ciCurIxfCharMode = m_iIxfCharMode;
        try
        {
            try
            {
                childSession = qmfSession.getChild();

                // With no DATAFORMAT given, the format comes from DSQQW_EXP_DT_FRMT; for example
                // the value "3" selects CSV.
                if (ciCurDataFormat == DATAFORMAT_GV)
                {
                    ciCurDataFormat = getDataFormatFromGlobalVariable();
                }
                if (ciCurDataFormat == DATAFORMAT_IXF)
                {
                    // For IXF the character mode comes from DSQQW_EXP_OUT_MDE, with default "1": a
                    // value of 0 selects IXF370_EXPORT_MODE, and "1" or any other number selects
                    // IXFPC_2_EXPORT_MODE.
                    String charMode = mainSession.getGlobalVariables().getVariable("DSQQW_EXP_OUT_MDE", "1");
                    ciCurIxfCharMode = 	NumericUtils.stringToInt(charMode, 1);
                }

				// The check happens after the child session exists, so the finally block still
				// releases that session when there is no data.
				if (qrb == null || qrb.getResultSetCount() <= 0)
                {
					throw new CommandExecuteException(CommandExecuteException.Execute_NoDataObject);
                }
				try
				{
					resultSet = qrb.getResultSet(ciCurDs);
				} 
				catch(QMFDbioException e)
				{
                    throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException,e);
				}

                UserAgent ua = mainSession.getUserAgent();
                // Text and CSV share the default branch and differ only in the export mode; HTML,
                // XML and IXF have their own helpers; QMF, DBF and SHP throw
                // Execute_ExportToThisFormatNotSupported with the localized format name.
                switch (ciCurDataFormat)
                {
                default:
                    {
                        TextExportParameters par = new TextExportParameters();
                        par.setQMFSession(childSession);
                        par.setTargetFileName(m_strFileName);
                        if (ciCurDataFormat == DATAFORMAT_CSV)
                            par.setExportMode(TextExportParameters.EXPORT_MODE_CSV);
                        else
                            par.setExportMode(TextExportParameters.EXPORT_MODE_TEXT);

                        ExportDataFilesBundle edfb = DataExporterHelper.doTextExport(childSession,
                                                                                    resultSet,
                                                                                    par);
                        ua.registerExportBundle(edfb);
                    }
                    break;
                
                case DATAFORMAT_HTML:
                    {
                        // HTML export takes the query and the index rather than the open result
                        // set, so that result set is only closed in the finally block.
                        FormProcessorFilesBundle edfb = DataExporterHelper.doHtmlExport(childSession,
                                                                         query,
                                                                         ciCurDs);
                        ua.registerExportBundle(edfb);
                    }
                    break;
				case DATAFORMAT_XML:
					{
						ExportDataFilesBundle edfb = DataExporterHelper.doXmlExport(childSession,
																				    resultSet);
						ua.registerExportBundle(edfb);
					}
					break;

                case DATAFORMAT_IXF:
                    {
                        IxfExportParameters par = new IxfExportParameters();
                        // Only the IXF path uses the LOB settings from LOBSINFILE, LOBSTO and
                        // LOBFILE; the data encoding is the child session's output encoding.
                        par.setPlaceLOBsOutline(m_bPlaceLOBsOutline);
                        par.setTargetLOBsDirectory(m_strLobsTo);
                        par.setTargetLOBsNames(m_strLobFilesNames);
                        par.setTargetFileName(m_strFileName);
                        par.setExportDataEncoding(childSession.getOutputEncoding().getJavaEncodingName());
                        ExportDataFilesBundle edfb = null;
                        switch (ciCurIxfCharMode)
                        {
                            case CHARMODE_SYSTEM_370_IXF:
                                edfb = DataExporterHelper.doIXFExport(childSession, 
                                                                      resultSet, 
                                                                      par, 
                                                                      DataExporterHelper.IXF370_EXPORT_MODE);
                                break;
                            default:
                                edfb = DataExporterHelper.doIXFExport(childSession, 
                                                                      resultSet, 
                                                                      par,
                                                                      DataExporterHelper.IXFPC_2_EXPORT_MODE);
                                break;
                        }
                        ua.registerExportBundle(edfb);
                    }
                    break;
                case DATAFORMAT_QMF:
                    throw new CommandExecuteException(CommandExecuteException.Execute_ExportToThisFormatNotSupported,
                                                      PARAMETER_VALUE_QMF.getValue(getLangId()));
                case DATAFORMAT_DBF:
                    throw new CommandExecuteException(CommandExecuteException.Execute_ExportToThisFormatNotSupported,
                                                      PARAMETER_VALUE_DBF.getValue(getLangId()));
                case DATAFORMAT_SHP:
                    throw new CommandExecuteException(CommandExecuteException.Execute_ExportToThisFormatNotSupported,
                                                      PARAMETER_VALUE_SHP.getValue(getLangId()));
                }	
            }
            catch(QMFException e)
            {
                // QMFExceptions from the export helpers are wrapped here; CommandExecuteExceptions
                // thrown above pass through unchanged.
                throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException,e);
            } 
        }
        finally
        {
            // A close failure is ignored so that it cannot replace an export result or an
            // exception already propagating.
            if (resultSet != null)
            {
                try 
                {
                    resultSet.close();
                } 
                catch (QMFDbioException e) 
                {
                }
                resultSet = null;
            }

            if (childSession != null)
            {
                childSession.release();
            }
        }
    }
    /**
     * Maps DSQQW_EXP_DT_FRMT to a format: 0, 1 and any unlisted number give TEXT, 2 gives HTML, 3
     * gives CSV and 4 gives IXF; the variable defaults to "0", so an unset variable gives TEXT.
     */
    private int getDataFormatFromGlobalVariable()
    {
        QMFSession session = getProcessor().getQMFSession();
        String strTmp = session.getGlobalVariables().getVariable("DSQQW_EXP_DT_FRMT","0");
        switch(NumericUtils.stringToInt(strTmp,0))
        {
        default:
        case 0:
        case 1: //txt
			return DATAFORMAT_TEXT;

        case 2: //htm
			return DATAFORMAT_HTML;

        case 3: //csv
			return DATAFORMAT_CSV;

        case 4: //ixf
			return DATAFORMAT_IXF;
        }
    }

	/**
	 * Forwards an enforcement stop to the query runner as well, so that a query started by the
	 * TABLE export is also told to stop.
	 */
	public final synchronized void onThreadStoppedByEnforcement()
	{
		super.onThreadStoppedByEnforcement();

		m_queryRunner.onThreadStoppedByEnforcement();
	}
	
	/**
	 * Field initializers run before the constructor body, so the runner exists during parsing even
	 * though it is declared last.
	 */
	private QueryRunnerHelper m_queryRunner = new QueryRunnerHelper();
}
