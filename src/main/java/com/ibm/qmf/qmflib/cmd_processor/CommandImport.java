/*
 * Parses an IMPORT command that names an object kind (query, procedure, form, report, data or
 * table), an optional owner-qualified object name, the FROM file and an optional bracketed
 * parameter list, then runs it. The parsing constructor reads tokens in a loop where each token
 * chooses the lookup table and token kind expected next, and it fills instance fields that execute
 * later reads. execute has the session's user agent fetch the file bundle and loads the primary
 * file into a new object on a child session. It then displays that object and makes it current.
 * When a name was given, or for data, it either saves the object after an optional replacement
 * prompt or runs it and builds a grid. The static tables are filled once, before the prototype
 * instance that registerCommand puts into the command table is built.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.qmflib.Procedure;
import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFForm;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.QueryResultsBase;
import com.ibm.qmf.qmflib.VisualReport;
import com.ibm.qmf.qmflib.XMLImportedObject;
import com.ibm.qmf.qmflib.filemanagement.FileDescriptor;
import com.ibm.qmf.qmflib.filemanagement.FileManager;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.qmflib.filemanagement.ImportFileRequestHandler;
import com.ibm.qmf.qmflib.user_agent.UAConstants;
import com.ibm.qmf.qmflib.user_agent.UserAgent;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.FileUtils;
import com.ibm.qmf.util.MultiLanguageString;
import com.ibm.qmf.util.MultiLanguageStringHashTable;
import com.ibm.qmf.util.NLSEncodingData;
import com.ibm.qmf.util.NumericUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Serves both as the registered prototype, whose getCmdInstance creates a fresh parsed instance
 * for each command text, and as that parsed command, whose fields execute consumes.
 */
public class CommandImport extends CommandImpl implements
		ProcedureStringTokenConstants {

	private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Corp\n"
			+ "5625-DB2\n"
			+ "5724-E86\n"
			+ "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
			+ "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n"
			+ "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract "
			+ "with Example Corp.";

	private static final String EMPTY_STRING = "";

	private static final MultiLanguageString KEYWORD_IMPORT = CommandsNlsConstants.IMPORT;
	private static final MultiLanguageString KEYWORD_FROM = CommandsNlsConstants.FROM;

	private static final MultiLanguageString KEYWORD_TABLE = CommandsNlsConstants.TABLE;
	private static final MultiLanguageString KEYWORD_FORM = CommandsNlsConstants.FORM;
	private static final MultiLanguageString KEYWORD_REPORT = CommandsNlsConstants.REPORT;
	private static final MultiLanguageString KEYWORD_QUERY = CommandsNlsConstants.QUERY;
	private static final MultiLanguageString KEYWORD_PROC = CommandsNlsConstants.PROC;
	private static final MultiLanguageString KEYWORD_DATA = CommandsNlsConstants.DATA;

	private static final MultiLanguageString PARAMETER_NAME_CONFIRM = CommandsNlsConstants.CONFIRM;
	private static final MultiLanguageString PARAMETER_NAME_COMMENT = CommandsNlsConstants.COMMENT;
	private static final MultiLanguageString PARAMETER_NAME_LANGUAGE = CommandsNlsConstants.LANGUAGE;
	private static final MultiLanguageString PARAMETER_NAME_SUSPEND = CommandsNlsConstants.SUSPEND;
	private static final MultiLanguageString PARAMETER_NAME_SHARE = CommandsNlsConstants.SHARE;

	private static final MultiLanguageString PARAMETER_VALUE_YES = CommandsNlsConstants.YES;
	private static final MultiLanguageString PARAMETER_VALUE_NO = CommandsNlsConstants.NO;
	private static final MultiLanguageString PARAMETER_VALUE_ENGLISH = CommandsNlsConstants.ENGLISH;
	private static final MultiLanguageString PARAMETER_VALUE_SESSION = CommandsNlsConstants.SESSION;

	private static final MultiLanguageString PARAMETER_NAME_LOBSFROM = CommandsNlsConstants.LOBSFROM;
	private static final MultiLanguageString PARAMETER_NAME_ACTION = CommandsNlsConstants.ACTION;
	private static final MultiLanguageString PARAMETER_VALUE_REPLACE = CommandsNlsConstants.REPLACE;
	private static final MultiLanguageString PARAMETER_VALUE_APPEND = CommandsNlsConstants.APPEND;

	private static final String m_strQueryPattern = "SELECT * FROM {0}.{1}";

	/**
	 * Starts empty for each instance and is handed to checkParameters together with the parsed
	 * parameter properties.
	 */
	private Hashtable m_hsVariables;
	/**
	 * Holds one of the TYPE_ codes and stays TYPE_NONE until a kind keyword is read; execute may
	 * change FORM to REPORT.
	 */
	private int m_iObjectType;
	private String m_strObjectOwner;
	private String m_strObjectName;
	private String m_strFileName;
	private int m_iConfirmMode;
	private int m_iShareMode;
	private int m_iLanguage;
	private int m_iAction;
	private String m_strLobsFromPath;
	private String m_strComment;

	/**
	 * Object-kind codes kept in m_iObjectType; they choose the parameter-name table, the object
	 * class created in execute and the current-object slot that is set afterwards.
	 */
	private static final int TYPE_NONE = -1;
	private static final int TYPE_QUERY = 0;
	private static final int TYPE_PROC = 1;
	private static final int TYPE_FORM = 2;
	private static final int TYPE_DATA = 3;
	private static final int TYPE_TABLE = 4;
	private static final int TYPE_REPORT = 5;

	/**
	 * Only CONFIRM_MODE_NO skips the replacement prompt in execute; both the default and YES
	 * prompt when the target object already exists.
	 */
	private static final int CONFIRM_MODE_PROFILE = 0;
	private static final int CONFIRM_MODE_YES = 1;
	private static final int CONFIRM_MODE_NO = 2;

	/**
	 * With the default mode, execute reads the DSQEC_SHARE global variable and shares the object
	 * when it converts to 1, with 1 also passed as the fallback to stringToInt.
	 */
	private static final int SHARE_MODE_DSQEC_SHARE = 0;
	private static final int SHARE_MODE_NO = 1;
	private static final int SHARE_MODE_YES = 2;

	/**
	 * Set from the LANGUAGE parameter; stays LANG_DSQEC_FORM_LANG when that parameter is absent.
	 */
	private static final int LANG_DSQEC_FORM_LANG = 0;
	private static final int LANG_ENGLISH = 1;
	private static final int LANG_SESSION = 2;

	/**
	 * Set from the ACTION parameter, REPLACE or APPEND; replace is the default.
	 */
	private static final int ACTION_REPLACE = 0;

	private static final int ACTION_APPEND = 1;

	private int getObjectType() {
		return m_iObjectType;
	}

	private String getObjectOwner() {
		return m_strObjectOwner;
	}

	private String getObjectName() {
		return m_strObjectName;
	}

	private int getConfirmMode() {
		return m_iConfirmMode;
	}

	private int getLanguage() {
		return m_iLanguage;
	}

	private String getLobsFromPath() {
		return m_strLobsFromPath;
	}

	private String getObjectComment() {
		return m_strComment;
	}

	/**
	 * Keyword tables handed to the tokenizer; each resolves the keywords registered into it for
	 * the session language, with the trailing numbers passed through to
	 * addResolutionRuleToHashtable unchanged.
	 */
	private static MultiLanguageStringHashTable HSH_OBJECT_TYPES = new MultiLanguageStringHashTable();
	private static MultiLanguageStringHashTable HSH_FROM = new MultiLanguageStringHashTable();
	private static MultiLanguageStringHashTable HSH_IMPORT = new MultiLanguageStringHashTable();

	private static MultiLanguageStringHashTable m_hsValidParamaterNamesForQueryProc = new MultiLanguageStringHashTable();

	private static MultiLanguageStringHashTable m_hsValidParamaterNamesForTable = new MultiLanguageStringHashTable();

	private static MultiLanguageStringHashTable m_hsValidParamaterNamesForForm = new MultiLanguageStringHashTable();

	private static MultiLanguageStringHashTable m_hsValidParamaterNamesForData = new MultiLanguageStringHashTable();

	/**
	 * Picks the allowed parameter names by object kind: QUERY and PROC share one table, and FORM
	 * and REPORT share another. Before a kind is known (TYPE_NONE) it returns EMPTY_MHASHTABLE, so
	 * no parameter name resolves.
	 */
	protected MultiLanguageStringHashTable getParametersResolutionTable() {
		switch (m_iObjectType) {
		case TYPE_QUERY:
		case TYPE_PROC:
			return m_hsValidParamaterNamesForQueryProc;

		case TYPE_FORM:
		case TYPE_REPORT:
			return m_hsValidParamaterNamesForForm;

		case TYPE_DATA:
			return m_hsValidParamaterNamesForData;

		case TYPE_TABLE:
			return m_hsValidParamaterNamesForTable;

		default:
			return EMPTY_MHASHTABLE;
		}
	}

	/**
	 * Runs once from the static block. The tables are declared above it, so they already exist
	 * when it fills them and before any command is parsed.
	 */
	static void initHashtables() {

		addResolutionRuleToHashtable(HSH_OBJECT_TYPES, KEYWORD_QUERY,
				5);

		addResolutionRuleToHashtable(HSH_OBJECT_TYPES, KEYWORD_FORM,
				4);

		addResolutionRuleToHashtable(HSH_OBJECT_TYPES, KEYWORD_REPORT);

		addResolutionRuleToHashtable(HSH_OBJECT_TYPES, KEYWORD_PROC,
				4);

		addResolutionRuleToHashtable(HSH_OBJECT_TYPES, KEYWORD_DATA,
				4);

		addResolutionRuleToHashtable(HSH_OBJECT_TYPES, KEYWORD_TABLE,
				5);

		// HSH_FROM holds only FROM and HSH_IMPORT only IMPORT, so a step that expects one of them
		// resolves exactly that keyword.
		addResolutionRuleToHashtable(HSH_FROM, KEYWORD_FROM, (byte) 1);

		addResolutionRuleToHashtable(HSH_IMPORT, KEYWORD_IMPORT, (byte) 2);

		addResolutionRuleToHashtable(m_hsValidParamaterNamesForQueryProc,
				PARAMETER_NAME_CONFIRM,
				3);

		addResolutionRuleToHashtable(m_hsValidParamaterNamesForQueryProc,
				PARAMETER_NAME_COMMENT,
				3);

		addResolutionRuleToHashtable(m_hsValidParamaterNamesForQueryProc,
				PARAMETER_NAME_SHARE, (byte) 2);

		addResolutionRuleToHashtable(m_hsValidParamaterNamesForQueryProc,
				PARAMETER_NAME_SUSPEND, (byte) 2);

		addResolutionRuleToHashtable(m_hsValidParamaterNamesForForm,
				PARAMETER_NAME_CONFIRM,
				3);

		addResolutionRuleToHashtable(m_hsValidParamaterNamesForForm,
				PARAMETER_NAME_LANGUAGE, (byte) 1);

		addResolutionRuleToHashtable(m_hsValidParamaterNamesForQueryProc,
				PARAMETER_NAME_COMMENT,
				3);

		addResolutionRuleToHashtable(m_hsValidParamaterNamesForQueryProc,
				PARAMETER_NAME_SHARE, (byte) 2);

		addResolutionRuleToHashtable(m_hsValidParamaterNamesForQueryProc,
				PARAMETER_NAME_SUSPEND, (byte) 2);

		addResolutionRuleToHashtable(m_hsValidParamaterNamesForData,
				PARAMETER_NAME_CONFIRM,
				3);

		addResolutionRuleToHashtable(m_hsValidParamaterNamesForData,
				PARAMETER_NAME_LOBSFROM,
				5);

		addResolutionRuleToHashtable(m_hsValidParamaterNamesForTable,
				PARAMETER_NAME_CONFIRM,
				3);

		addResolutionRuleToHashtable(m_hsValidParamaterNamesForQueryProc,
				PARAMETER_NAME_COMMENT,
				3);

		addResolutionRuleToHashtable(m_hsValidParamaterNamesForQueryProc,
				PARAMETER_NAME_SUSPEND, (byte) 2);

		addResolutionRuleToHashtable(m_hsValidParamaterNamesForQueryProc,
				PARAMETER_NAME_ACTION, (byte) 2);
	}

	/**
	 * Prototype built with a null processor; it is never parsed and serves only as the
	 * registration entry and factory.
	 */
	private static final Command EMPTY_INSTANCE;

	static {
		initHashtables();
		EMPTY_INSTANCE = new CommandImport();
	}

	/**
	 * Sets the same defaults as the parsing constructor, except that m_strLobsFromPath is left at
	 * its field default of null.
	 */
	private CommandImport() {
		super(null);
		m_hsVariables = new Hashtable();
		m_iObjectType = TYPE_NONE;
		m_strObjectOwner = null;
		m_strObjectName = null;
		m_strFileName = null;
		m_iConfirmMode = CONFIRM_MODE_PROFILE;
		m_iShareMode = SHARE_MODE_DSQEC_SHARE;
		m_iLanguage = LANG_DSQEC_FORM_LANG;
		m_iAction = ACTION_REPLACE;
		m_strComment = EMPTY_STRING;
	}

	/**
	 * Maps the IMPORT keyword to the prototype so the processor can call getCmdInstance on it when
	 * that keyword starts a command.
	 */
	static void registerCommand(MultiLanguageStringHashTable commandResolutionTable) {
		registerCommandInHashtable(commandResolutionTable, EMPTY_INSTANCE,
				KEYWORD_IMPORT, (byte) 2);
	}

	/**
	 * Builds and parses a new instance for each command text; a CommandParseException from parsing
	 * reaches the caller unchanged.
	 */
	public CommandImpl getCmdInstance(CommandsProcessor a_rCommandsProcessor,
			String a_strNotParsedSql) throws CommandParseException {
		return new CommandImport(a_rCommandsProcessor, a_strNotParsedSql);
	}

	/**
	 * Parses the command in the constructor, so a successfully built instance is always ready for
	 * execute. For example, with "IMPORT TABLE T1 FROM t1.dat": TABLE sets TYPE_TABLE and expects
	 * an object name. The name then expects FROM, which expects a file name. After the file name,
	 * the empty end token stops the scan.
	 */
	public CommandImport(CommandsProcessor a_rCommandsProcessor,
			String a_strNotParsedSql) throws CommandParseException {
		super(a_rCommandsProcessor);

		m_hsVariables = new Hashtable();
		m_iObjectType = TYPE_NONE;
		m_strObjectOwner = null;
		m_strObjectName = null;
		m_strFileName = null;
		m_iConfirmMode = CONFIRM_MODE_PROFILE;
		m_iShareMode = SHARE_MODE_DSQEC_SHARE;
		m_iLanguage = LANG_DSQEC_FORM_LANG;
		m_strLobsFromPath = null;
		m_iAction = ACTION_REPLACE;
		m_strComment = EMPTY_STRING;

		ProcedureStringTokenizer rTokenizer = new ProcedureStringTokenizer(ProcedureStringTokenizer.MODE_SPECIAL,
				a_strNotParsedSql);
		MultiLanguageStringHashTable rCurrentHashtable;
		byte currentExtraType;

		rCurrentHashtable = HSH_IMPORT;
		currentExtraType = TOKEN_TYPE_KEYWORD;
		// Consumes the leading IMPORT keyword; the returned token is not kept.
		rTokenizer.nextToken(rCurrentHashtable, currentExtraType, false,
				getLangId());

		boolean afterResolveImportCommand = false;
		boolean isCommandParametrized = false;
		rCurrentHashtable = HSH_OBJECT_TYPES;
		currentExtraType = TOKEN_TYPE_KEYWORD;
		// each token decides which table and token kinds are expected next
		do {
			// Reached once the end of input or an opening bracket is seen. A kind and a file name
			// are required, so missing either one reports an unexpected end of line.
			if (afterResolveImportCommand) {
				if (m_iObjectType == TYPE_NONE) {
					throw new CommandParseException(CommandParseException.Parse_UnexpectedEOL);
				}

				if (m_strObjectName != null && m_strFileName == null) {
					throw new CommandParseException(CommandParseException.Parse_UnexpectedEOL);
				}

				if (m_strObjectName != null) {
					m_strObjectName = uppercaseAndDequoteIdentifier(m_strObjectName);
				}

				if (m_strObjectOwner == null) {
					m_strObjectName = "";
				}
				m_strObjectOwner = uppercaseAndDequoteIdentifier(m_strObjectOwner);

				if (m_strFileName == null) {
					throw new CommandParseException(CommandParseException.Parse_UnexpectedEOL);
				}

				// The text after the opening bracket, plus a trailing space, is parsed as
				// name=value properties, and checkParameters sees them before any value is read.
				if (isCommandParametrized) {
					String a_strNotParsedCommnadParameters = rTokenizer
							.getRemainder()
							+ " ";
					Properties rProps = ParametersParser
							.getPropetiesFromString(
									a_strNotParsedCommnadParameters, false);
					if (rProps != null) {
						checkParameters(rProps, m_hsVariables);

						// CONFIRM, SHARE, ACTION and LANGUAGE each accept two values tested
						// through matchParameter. Any other value throws InvalidParameterValue,
						// and supplying one of them when no object name was given throws
						// UnexpectedParameter.
						String confirm = (String) rProps
								.get(PARAMETER_NAME_CONFIRM);
						if (confirm != null) {
							if (m_strObjectName != null) {
								if (matchParameter(confirm, PARAMETER_VALUE_YES,
										(byte) 1)) {
									m_iConfirmMode = CONFIRM_MODE_YES;
								} else if (matchParameter(confirm,
										PARAMETER_VALUE_NO, (byte) 1)) {
									m_iConfirmMode = CONFIRM_MODE_NO;
								} else {
									throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,
											PARAMETER_NAME_CONFIRM, confirm);
								}
							} else {
								throw new CommandParseException(CommandParseException.Parse_UnexpectedParameter,
										PARAMETER_NAME_CONFIRM);
							}
						}

						String share = (String) rProps.get(PARAMETER_NAME_SHARE);
						if (share != null) {
							if (m_strObjectName != null) {
								if (matchParameter(share, PARAMETER_VALUE_YES,
										(byte) 1)) {
									m_iShareMode = SHARE_MODE_YES;
								} else if (matchParameter(share,
										PARAMETER_VALUE_NO, (byte) 1)) {
									m_iShareMode = SHARE_MODE_NO;
								} else {
									throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,
											PARAMETER_NAME_SHARE, share);
								}
							} else {
								throw new CommandParseException(CommandParseException.Parse_UnexpectedParameter,
										PARAMETER_NAME_CONFIRM);
							}
						}

						String action = (String) rProps
								.get(PARAMETER_NAME_ACTION);
						if (action != null) {
							if (m_strObjectName != null) {
								if (matchParameter(action,
										PARAMETER_VALUE_REPLACE, (byte) 1)) {
									m_iAction = ACTION_REPLACE;
								} else if (matchParameter(action,
										PARAMETER_VALUE_APPEND, (byte) 1)) {
									m_iAction = ACTION_APPEND;
								} else {
									throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,
											PARAMETER_NAME_ACTION, action);
								}
							} else {
								throw new CommandParseException(CommandParseException.Parse_UnexpectedParameter,
										PARAMETER_NAME_CONFIRM);
							}
						}

						String language = (String) rProps
								.get(PARAMETER_NAME_LANGUAGE);
						if (language != null) {
							if (m_strObjectName != null) {
								if (matchParameter(language,
										PARAMETER_VALUE_ENGLISH, (byte) 1)) {
									m_iLanguage = LANG_ENGLISH;
								} else if (matchParameter(language,
										PARAMETER_VALUE_SESSION, (byte) 1)) {
									m_iLanguage = LANG_SESSION;
								} else {
									throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,
											PARAMETER_NAME_LANGUAGE, language);
								}
							} else {
								throw new CommandParseException(CommandParseException.Parse_UnexpectedParameter,
										PARAMETER_NAME_CONFIRM);
							}
						}

						// LOBSFROM is taken verbatim, needs no object name and becomes null when
						// absent.
						m_strLobsFromPath = (String) rProps
								.get(PARAMETER_NAME_LOBSFROM);

						// COMMENT is stored verbatim and, like the mode parameters, is only
						// accepted alongside an object name.
						String comment = (String) rProps
								.get(PARAMETER_NAME_COMMENT);
						if (comment != null) {
							if (m_strObjectName != null) {
								m_strComment = comment;
							} else {
								throw new CommandParseException(CommandParseException.Parse_UnexpectedParameter,
										PARAMETER_NAME_CONFIRM);
							}
						}
					}
				} else if (rTokenizer.hasMoreTokens()) {
					throw new CommandParseException(CommandParseException.Parse_UnexpectedToken, rTokenizer
							.getRemainder());
				}

				// The only normal exit from the loop; every other way out is an exception.
				return;
			}

			// Reads the next token using the table and kind chosen by the previous token.
			ProcedureStringToken token = rTokenizer.nextToken(rCurrentHashtable,
					currentExtraType, true, getLangId());

			int tokenObjectType = token.getObjectType();
			switch (tokenObjectType) {
			// An empty token marks the end of input and triggers the validation branch on the next
			// pass.
			case TOKEN_TYPE_EMPTY:
				afterResolveImportCommand = true;
				break;
			case TOKEN_TYPE_KEYWORD: {
				// The resolved keyword is uppercased before being compared with each keyword
				// constant. DATA goes straight to expecting FROM, so a data import never carries
				// an object name. TABLE expects an object name next, and FORM, REPORT, PROC and
				// QUERY all switch to the same next token kind.
				String tokenResolvedToken = token.getResolvedToken().toUpperCase();
					if (equals(KEYWORD_DATA, tokenResolvedToken)) {
						m_iObjectType = TYPE_DATA;
						rCurrentHashtable = HSH_FROM;
						currentExtraType = TOKEN_TYPE_KEYWORD;
					} else if (equals(KEYWORD_FORM, tokenResolvedToken)) {
						m_iObjectType = TYPE_FORM;
						rCurrentHashtable = HSH_FROM;
						currentExtraType = (byte) 10;
					} else if (equals(KEYWORD_REPORT, tokenResolvedToken)) {
						m_iObjectType = TYPE_REPORT;
						rCurrentHashtable = HSH_FROM;
						currentExtraType = (byte) 10;
					} else if (equals(KEYWORD_PROC, tokenResolvedToken)) {
						m_iObjectType = TYPE_PROC;
						rCurrentHashtable = HSH_FROM;
						currentExtraType = (byte) 10;
					} else if (equals(KEYWORD_QUERY, tokenResolvedToken)) {
						m_iObjectType = TYPE_QUERY;
						rCurrentHashtable = HSH_FROM;
						currentExtraType = (byte) 10;
					} else if (equals(KEYWORD_TABLE, tokenResolvedToken)) {
						m_iObjectType = TYPE_TABLE;
						rCurrentHashtable = HSH_FROM;
						currentExtraType = TOKEN_TYPE_OBJECT_NAME;
						} else if (equals(KEYWORD_FROM, tokenResolvedToken)) {
						rCurrentHashtable = EMPTY_MHASHTABLE;
						currentExtraType = TOKEN_TYPE_FILE_NAME;
					} else {
						throw new CommandParseException(CommandParseException.Parse_UnexpectedToken, token
								.getNameForError());
					}
				}
				break;
			case TOKEN_TYPE_OBJECT_NAME:
				// A name qualified with a database part is rejected; an unqualified name leaves
				// the owner null.
				if (token.getObjectDatabaseName() != null) {
					throw new CommandParseException(CommandParseException.Parse_InvalidObjectName, token
							.getNameForError());
				}
				m_strObjectOwner = token.getObjectOwner();
				m_strObjectName = token.getObjectName();

				rCurrentHashtable = HSH_FROM;
				currentExtraType = TOKEN_TYPE_KEYWORD;
				break;
			// An opening bracket means parameters follow. Token scanning stops here and the rest
			// of the text is parsed as a whole.
			case TOKEN_TYPE_OPENING_BRACKET:
				isCommandParametrized = true;
				afterResolveImportCommand = true;
				break;
			// After the file name no keyword can resolve, so only an opening bracket or the end of
			// input leads on without an error.
			case TOKEN_TYPE_FILE_NAME:
				m_strFileName = token.getResolvedToken();
				rCurrentHashtable = EMPTY_MHASHTABLE;
				currentExtraType = (byte) 5;
				break;
			}
		} while (true);
	}

	/**
	 * Closes the stream and ignores any IOException, so cleanup in a finally block cannot hide the
	 * exception already in flight.
	 */
	private void closeStreamNoEx(InputStream a_streamToClose) {
		try {
			if (a_streamToClose != null)
				a_streamToClose.close();
		} catch (java.io.IOException e) {
		}
	}

	/**
	 * Cleans the bundle and only logs a failure, so the import-file exception thrown right after
	 * it is the one the caller sees.
	 */
	private static void cleanBundle(FilesBundle a_bundle) {
		if (a_bundle != null)
			try {
				a_bundle.clean();
			} catch (Exception e) {
				DebugTracer.errPrintStackTrace(e);
			}
	}

	/**
	 * Loads the object inside a try whose finally releases it on any failure, then displays it and
	 * makes it current. It saves or runs the object only after loading has succeeded.
	 */
	public void execute() throws com.ibm.qmf.qmflib.cmd_processor.CommandExecuteException {
		super.execute();

		// Settles any pending connection before the session is used.
		getProcessor().getExecutionContext().checkPendingConnect();

		QMFSession rSession = getProcessor().getQMFSession();
		FileManager fileManager = rSession.getFileManager();
		// The session's user agent must also implement ImportFileRequestHandler, otherwise this
		// cast throws ClassCastException.
		ImportFileRequestHandler requestHandler = (ImportFileRequestHandler) rSession
				.getUserAgent();
		FilesBundle importFiles = null;
		File importFile = null;
		java.io.FileInputStream fis2 = null;

		QMFSession rNewSession = null;
		QMFObject rObject = null;
		boolean isSuccess = false;
		try {
			try {
				// The new object lives on a child session. On failure, the finally block releases
				// the object if it was created, or else the child session directly.
				rNewSession = rSession.getChild();
				boolean this_was_vr_file = false;

				// The kind chooses the object class, and every kind except TABLE fetches the file
				// through the user agent. TABLE throws notImplemented, and TYPE_NONE cannot reach
				// this point because parsing requires a kind.
				switch (m_iObjectType) {
				case TYPE_QUERY:
					rObject = new Query(rNewSession);
					importFiles = requestHandler.importFile(fileManager, m_strFileName);
					break;

				case TYPE_PROC:
					rObject = new Procedure(rNewSession);
					importFiles = requestHandler.importFile(fileManager, m_strFileName);
					break;

				case TYPE_FORM:
					// a form file recognised as "vr" is imported as a visual report
					if (m_strFileName != null) {
						// The first element of the parsed file name is compared case-insensitively
						// with "vr". On a match the kind becomes REPORT for the rest of execute,
						// so the object is displayed, made current and saved as a visual report.
						String parsedFileName[] = FileUtils.parseFileName(m_strFileName);
						if ("vr".equalsIgnoreCase(parsedFileName[0])) {
							this_was_vr_file = true;
						}
					}
					if (this_was_vr_file) {
						m_iObjectType = TYPE_REPORT;
						rObject = new VisualReport(rNewSession);
					} else {
						rObject = new QMFForm(rNewSession);
					}
					importFiles = requestHandler.importFile(fileManager, m_strFileName);
					break;

				case TYPE_DATA:
					rObject = new XMLImportedObject(rNewSession);
					importFiles = requestHandler.importFile(fileManager, m_strFileName);
					break;

				case TYPE_REPORT:
					rObject = new VisualReport(rNewSession);
					importFiles = requestHandler.importFile(fileManager, m_strFileName);
					break;

				case TYPE_TABLE:
					throw new CommandExecuteException(QMFException.notImplemented);
				}

				// A null bundle, meaning no file was obtained, is reported with the requested file
				// name.
				if (importFiles == null) {
					throw new CommandExecuteException(CommandExecuteException.Execute_importFileException, m_strFileName);
				}

				importFile = importFiles.getPrimaryFile();
				String encodingName = null;

				// The bundle is cleaned before throwing, because no object will read from it.
				if (importFile == null) {
					cleanBundle(importFiles);
					throw new CommandExecuteException(CommandExecuteException.Execute_importFileException, m_strFileName);
				}

				// The encoding stays null when the bundle has no descriptor or the descriptor has
				// no encoding data, and null is then passed to loadFromStream.
				FileDescriptor info = importFiles.getFileDescriptor(importFile);
				if (info != null) {
					NLSEncodingData encodingData = info.getEncodingData();
					if (encodingData != null)
						encodingName = encodingData.getJavaEncodingName();
				}

				switch (m_iObjectType) {
				case TYPE_DATA:
				case TYPE_QUERY:
				case TYPE_PROC:
				case TYPE_FORM:
				case TYPE_REPORT:
					// The stream is closed and nulled here so the finally block does not close it
					// twice; if loadFromStream throws, the finally block closes it instead.
					fis2 = new java.io.FileInputStream(importFile);
					rObject.loadFromStream(fis2, encodingName);
					fis2.close();
					fis2 = null;
					break;

				case TYPE_TABLE:
					throw new CommandExecuteException(QMFException.notImplemented);
				}
				// Set as the last step, so any earlier exception, including an unchecked one,
				// leads to a release in the finally block.
				isSuccess = true;
			} catch (IOException ex) {
				throw new CommandExecuteException(CommandExecuteException.Execute_CanNotLoadObject, ex);
			} catch (QMFException ex) {
				throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, ex);
			}
		} finally {
			if (fis2 != null) {
				closeStreamNoEx(fis2);
				fis2 = null;
			}
			if (!isSuccess) {
				if (rObject != null) {
					rObject.release();
				} else if (rNewSession != null) {
					rNewSession.release();
				}
			}
		}

		ExecutionContext rExecutionContext = getProcessor()
				.getExecutionContext();
		UserAgent rUserAgent = rSession.getUserAgent();

		// Each loaded kind is displayed and stored in its current-object slot; the data object is
		// cast to Query for that slot.
		switch (m_iObjectType) {
		case TYPE_QUERY:
			rUserAgent.displayObject(rObject, 0);
			rExecutionContext.setCurrentQuery((Query) rObject);
			break;
		case TYPE_PROC:
			rUserAgent.displayObject(rObject, 0);
			rExecutionContext.setCurrentProcedure((Procedure) rObject);
			break;
		case TYPE_FORM:
			rUserAgent.displayObject(rObject, 0);
			rExecutionContext.setCurrentForm((QMFForm) rObject);
			break;
		case TYPE_DATA:
			rUserAgent.displayObject(rObject, 0);
			rExecutionContext.setCurrentDataObject((Query) rObject);
			break;
		case TYPE_REPORT:
			rUserAgent.displayObject(rObject, 0);
			rExecutionContext
					.setCurrentVisualReport((VisualReport) rObject);
			break;
		}
		// Saving or running happens only for a non-empty object name, or for an imported data
		// object even though it never carries a name.
		if ((m_strObjectName != null && 0 < m_strObjectName.length())
				|| rObject instanceof XMLImportedObject) {
			// An owner missing from the command falls back to the default owner before the
			// existence check.
			if (m_strObjectOwner == null) {
				m_strObjectOwner = getDefaultObjectOwner();
			}
			switch (m_iObjectType) {
			case TYPE_QUERY:
			case TYPE_PROC:
			case TYPE_FORM:
			case TYPE_REPORT:
				try {
					int result = 0;
					// A new name is saved without asking. An existing name is saved without asking
					// only when CONFIRM=NO; otherwise a yes/no box that defaults to NO decides.
					if (!QMFObject.exists(rSession, m_strObjectOwner,
							m_strObjectName)) {
						result = UAConstants.ID_YES;
					} else if (m_iConfirmMode == CONFIRM_MODE_NO) {
						result = UAConstants.ID_YES;
					} else {
						String strMessage = QMF.getResourceString(rSession.getLocalizator(), "IDS_CmdImport_Confirm_Replacement", m_strObjectOwner, m_strObjectName); //$NON-NLS-1$
						result = rSession.getUserAgent().messageBox(
								strMessage, UAConstants.MB_YESNO,
								UAConstants.ID_NO);
					}

					// 2 is the positive answer of the replacement prompt
					if (result == UAConstants.ID_YES) {
						rObject.setOwner(m_strObjectOwner);
						rObject.setName(m_strObjectName);
						if (m_strComment != null) {
							rObject.setComment(m_strComment);
						}

						boolean b_new_share = rObject.isShared();
						switch (m_iShareMode) {
						case SHARE_MODE_DSQEC_SHARE:
							// For example, a DSQEC_SHARE value of "0" gives an unshared object,
							// and "1" gives a shared one.
							b_new_share = NumericUtils.stringToInt(rSession.getGlobalVariables().getVariable("DSQEC_SHARE"), 1) == 1;
							break;
						case SHARE_MODE_NO:
							b_new_share = false;
							break;
						case SHARE_MODE_YES:
							b_new_share = true;
							break;
						}
						rObject.setShared(b_new_share);

						rObject.save(true);
					}

				} catch (SQLException ex) {
					// Both database and library failures during the check or save are reported as
					// CanNotDBSaveObject, while the object stays displayed and current.
					throw new CommandExecuteException(CommandExecuteException.Execute_CanNotDBSaveObject, ex);
				} catch (QMFException ex) {
					throw new CommandExecuteException(CommandExecuteException.Execute_CanNotDBSaveObject, ex);
				}

				break;

			case TYPE_DATA:
				CommandsProcessor rCommandsProceccor = getProcessor();
				ExecutionContext rContext = rCommandsProceccor
						.getExecutionContext();
				// The data object is made current at index 0 and run through QueryRunnerHelper. A
				// grid is then built only when the run produced at least one result set, using the
				// current data-source index.
				rContext.setCurrentDataObject(((Query) rObject), 0);

				QueryRunnerHelper helper = new QueryRunnerHelper();
				helper.runQuery(((Query) rObject), rSession.getUserAgent());

				try {
					QueryResultsBase source = ((Query) rObject)
							.getQueryResults();
					if (source.getResultSetCount() > 0) {
						ReportBuilder.generateGrid(rSession, source,
								((Query) rObject), rContext
										.getCurrentDSIndex(), -1,
								rCommandsProceccor);
					}
				} catch (QMFException ex) {
					throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, ex);
				}

				break;
			}
		}
	}
	
}
