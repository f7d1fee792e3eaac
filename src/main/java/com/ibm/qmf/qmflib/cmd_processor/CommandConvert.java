/*
 * Turns a prompted query into an ordinary SQL query shown to the user. The constructor parses
 * CONVERT [QUERY] [owner.]name with an optional bracketed list of CONFIRM, TARGET and SUBSTITUTE.
 * It stores the name parts and the three modes, which the getters expose. execute first settles
 * any pending CONNECT, loads the named object through QMFObjectLoader and requires it to be a
 * PromptedQuery. It takes the SQL from objectToSQL and puts that text into a new Query on a child
 * session, which becomes the current query and is displayed. EMPTY_INSTANCE is registered under
 * CONVERT and creates real instances through getCmdInstance.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.qmflib.PromptedQuery;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.util.MultiLanguageString;
import com.ibm.qmf.util.MultiLanguageStringHashTable;

import java.util.Hashtable;
import java.util.Properties;

public class CommandConvert extends CommandImpl implements
        ProcedureStringTokenConstants, QMFObjectTypes {
    private static final String COPYRIGHT = "Licensed Materials - Property of Contoso\n"
            + "5625-DB2\n"
            + "5724-E86\n"
            + "(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Fabrikam Group 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";

    private static final MultiLanguageString KEYWORD_CONVERT = CommandsNlsConstants.CONVERT;
    private static final MultiLanguageString KEYWORD_QUERY = CommandsNlsConstants.QUERY;
    private static final MultiLanguageString PARAMETER_NAME_TARGET = CommandsNlsConstants.TARGET;
    private static final MultiLanguageString PARAMETER_VALUE_QUERY = CommandsNlsConstants.QUERY;
    private static final MultiLanguageString PARAMETER_VALUE_VARS = CommandsNlsConstants.VARS;
    private static final MultiLanguageString PARAMETER_NAME_CONFIRM = CommandsNlsConstants.CONFIRM;
    private static final MultiLanguageString PARAMETER_NAME_SUBSTITUTE = CommandsNlsConstants.SUBSTITUTE;
    /**
     * Handed to checkParameters while the bracketed parameters are checked.
     */
    private Hashtable m_hsVariables = new Hashtable();
    /**
     * Owner and object name from the command text, already uppercased and dequoted at parse time.
     */
    private String m_strQueryOwner;
    private String m_strQueryName;
    private static final Command EMPTY_INSTANCE = new CommandConvert();
	/**
	 * Parameter modes, each with the default that applies when its parameter is absent: target
	 * QUERY, confirm from the profile, substitute YES.
	 */
	public static final int TARGET_TYPE_QUERY = 0;
	public static final int TARGET_TYPE_VARS = 1;
	private int m_iTargetType = TARGET_TYPE_QUERY;
	public static final int CONFIRM_MODE_PROFILE = 0;
	public static final int CONFIRM_MODE_YES = 1;
	public static final int CONFIRM_MODE_NO = 2;
	private int m_iConfirmMode = CONFIRM_MODE_PROFILE;
	public static final int SUBST_MODE_YES = 0;
	public static final int SUBST_MODE_NO = 1;
	private int m_iSubstMode = SUBST_MODE_YES;
	/**
	 * Keyword tables for the command word and the optional QUERY keyword, plus the accepted
	 * parameter names CONFIRM, TARGET and SUBSTITUTE.
	 */
	private static MultiLanguageStringHashTable HSH_CONVERT = new MultiLanguageStringHashTable();
	private static MultiLanguageStringHashTable HSH_QUERY = new MultiLanguageStringHashTable();
	private static MultiLanguageStringHashTable m_hsValidParamaterNames = new MultiLanguageStringHashTable();

    static {
        addResolutionRuleToHashtable(HSH_CONVERT, KEYWORD_CONVERT,
                4);
        addResolutionRuleToHashtable(HSH_QUERY, KEYWORD_QUERY);
        addResolutionRuleToHashtable(m_hsValidParamaterNames, PARAMETER_NAME_CONFIRM,
                3);
        addResolutionRuleToHashtable(m_hsValidParamaterNames,
                PARAMETER_NAME_TARGET, 1);
        addResolutionRuleToHashtable(m_hsValidParamaterNames,
                PARAMETER_NAME_SUBSTITUTE, 1);
    }

    private CommandConvert() {
        super(null);
    }

    static void registerCommand(MultiLanguageStringHashTable hsCommands) {
        registerCommandInHashtable(hsCommands, EMPTY_INSTANCE,
                KEYWORD_CONVERT, 4);
    }

    public CommandImpl getCmdInstance(CommandsProcessor processor,
            String textCmd) throws CommandParseException {
        return new CommandConvert(processor, textCmd);
    }

    private String getQueryOwner() {
        return m_strQueryOwner;
    }

    private String getQueryName() {
        return m_strQueryName;
    }

    public int getTargetType() {
        return m_iTargetType;
    }

    public int getConfirmMode() {
        return m_iConfirmMode;
    }

    public int getSubstMode() {
        return m_iSubstMode;
    }

    protected MultiLanguageStringHashTable getParametersResolutionTable() {
        return m_hsValidParamaterNames;
    }

    public CommandConvert(CommandsProcessor processor, String textCommand)
            throws CommandParseException {
        super(processor);
        ProcedureStringTokenizer pst = new ProcedureStringTokenizer(
                ProcedureStringTokenizer.MODE_SPECIAL, textCommand);
        // Consumes CONVERT so the loop starts at the operands.
        pst.nextToken(HSH_CONVERT, TOKEN_TYPE_KEYWORD, false, getLangId());
        boolean fStop = false;
        boolean fParamsPresent = false;
    	MultiLanguageStringHashTable hsResolutionTable = HSH_QUERY;
        // Mask of token kinds allowed next. It is replaced after the QUERY keyword and again after
        // the object name.
        int iTokenPossibilities = 10;
        while (!fStop) {
            ProcedureStringToken psToken = pst.nextToken(hsResolutionTable, (byte) iTokenPossibilities, true, getLangId());
            // Trace for CONVERT QUERY Q1.MYQ (TARGET=VARS: QUERY changes the mask, and Q1.MYQ
            // gives owner Q1 and name MYQ. The bracket then ends the loop, leaving TARGET=VARS in
            // the remainder.
            switch (psToken.getObjectType()) {
            case TOKEN_TYPE_EMPTY:
                fStop = true;
                break;

            case TOKEN_TYPE_KEYWORD:
                iTokenPossibilities = 13;
                break;

            case TOKEN_TYPE_OPENING_BRACKET:
                fParamsPresent = true;
                fStop = true;
                break;

            case TOKEN_TYPE_OBJECT_NAME:
                // Both parts are normalized here, so getQueryOwner and getQueryName return the
                // uppercased, dequoted form.
                m_strQueryOwner = psToken.getObjectOwner();
                m_strQueryOwner = uppercaseAndDequoteIdentifier(m_strQueryOwner);
                m_strQueryName = psToken.getObjectName();
                m_strQueryName = uppercaseAndDequoteIdentifier(m_strQueryName);
                iTokenPossibilities = 5;
                break;

            default:
                break;
            }
        }
        // Each bracketed parameter value is matched against its two allowed words with
        // matchParameter. Anything else throws Parse_InvalidParameterValue naming the parameter
        // and the value, for example TARGET=XYZ. A parameter that is absent keeps its default.
        if (fParamsPresent) {
            String strParams = pst.getRemainder() + " ";
            Properties props = null;
            props = ParametersParser
                    .getPropetiesFromString(strParams, false);
            if (props != null) {
                checkParameters(props, m_hsVariables);
                String strConfirm = (String) props.get(PARAMETER_NAME_CONFIRM);
                if (strConfirm != null) {
                    if (matchParameter(strConfirm, PARAMETER_VALUE_YES, 1))
                        m_iConfirmMode = CONFIRM_MODE_YES;
                    else if (matchParameter(strConfirm, PARAMETER_VALUE_NO, 1))
                        m_iConfirmMode = CONFIRM_MODE_NO;
                    else
                        throw createCommandParseException(
                                CommandParseException.Parse_InvalidParameterValue,
                                PARAMETER_NAME_CONFIRM, strConfirm);
                }
                String strSubst = (String) props.get(PARAMETER_NAME_SUBSTITUTE);
                if (strSubst != null) {
                    if (matchParameter(strSubst, PARAMETER_VALUE_YES, 1))
                        m_iSubstMode = SUBST_MODE_YES;
                    else if (matchParameter(strSubst, PARAMETER_VALUE_NO, 1))
                        m_iSubstMode = SUBST_MODE_NO;
                    else
                        throw createCommandParseException(
                                CommandParseException.Parse_InvalidParameterValue,
                                PARAMETER_NAME_SUBSTITUTE, strSubst);
                }
                String strTarget = (String) props.get(PARAMETER_NAME_TARGET);
                if (strTarget != null) {
                    if (matchParameter(strTarget, PARAMETER_VALUE_QUERY, 1))
                        m_iTargetType = TARGET_TYPE_QUERY;
                    else if (matchParameter(strTarget, PARAMETER_VALUE_VARS, 1))
                        m_iTargetType = TARGET_TYPE_VARS;
                    else
                        throw createCommandParseException(
                                CommandParseException.Parse_InvalidParameterValue,
                                PARAMETER_NAME_TARGET, strTarget);
                }
            }
        } else if (pst.hasMoreTokens()) {
            // Without a bracket, any text after the operands is an unexpected token.
            throw new CommandParseException(
                    CommandParseException.Parse_UnexpectedToken, pst
                            .getRemainder());
        }
    }

    /**
     * Converts the loaded prompted query into a new SQL query object.
     */
    public void execute() throws CommandExecuteException {
        super.execute();
        // The pending-connect check runs before the session is read and the query loaded, so a
        // CONNECT that its execute only recorded is handled first.
        getProcessor().getExecutionContext().checkPendingConnect();
        QMFSession session = getProcessor().getQMFSession();
        String promptContent = null;
        // Loads the query by owner and name. wasLoaded tells whether this call brought it in, and
        // only then is it released here.
        QMFObjectLoaderData qmfLoaderData = QMFObjectLoader
                .loadQMFObject(getProcessor(), QMFOBJECT_TYPE_QUERY,
                        QMFOBJECT_TYPE_QUERY, this
                                .getQueryOwner(), this.getQueryName());
        QMFObject qmfQuery = qmfLoaderData.getObject();
        // Owner and name are read before release so the error can still name the object after it
        // is freed.
        if (!(qmfQuery instanceof PromptedQuery)) {
        	String ownerName = qmfQuery.getOwner();
        	String queryName = qmfQuery.getName();
            if (qmfLoaderData.wasLoaded())
                qmfQuery.release();
            qmfQuery = null;
            throw new CommandExecuteException(
                    CommandExecuteException.Execute_ObjectHasIncompatibleType, ownerName, queryName);
        }
         
        // The SQL text is taken before the object is released, so the text outlives the loaded
        // query.
        promptContent = ((PromptedQuery) qmfQuery).objectToSQL();
        if (qmfLoaderData.wasLoaded())
            qmfQuery.release();
        qmfQuery = null;
        // The new query gets a child session, not the command's own session. A QMFException from
        // getChild is wrapped as Execute_WrappedException.
        QMFSession cSession = null;
        try {
            cSession = session.getChild();
        } catch (QMFException e) {
            throw new CommandExecuteException(
                    CommandExecuteException.Execute_WrappedException, e);
        }
        // The generated SQL becomes a fresh Query. The session's object namer names it, the
        // execution context sets it as the current query, and the user agent shows it.
        Query query = new Query(cSession);
        query.setText(promptContent);
        session.getObjectNamer().setObjectName(query);
        getProcessor().getExecutionContext().setCurrentQuery(query);
        session.getUserAgent().displayObject(query, 0);
    }


}
