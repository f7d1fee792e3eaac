/*
 * Parses a command of the form CONNECT [user] [TO server] [(PASSWORD=...)] and later switches the
 * session to the named server. The shared EMPTY_INSTANCE is registered under the CONNECT keyword
 * and acts only as a factory through getCmdInstance, whose constructor does the parsing. execute
 * does not connect; it stores the command as the pending connect in the execution context, and the
 * work happens in doConnect. doConnect either asks the user through the logon dialog or, on a live
 * connection, fetches the outstanding rows first. It then fills any missing value from the current
 * logon and calls switchToServer.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.connection.QMFLogonInfo;
import com.ibm.qmf.qmflib.connection.QMFLogonInfoEx;
import com.ibm.qmf.qmflib.user_agent.UAConstants;
import com.ibm.qmf.qmflib.user_agent.UALogonDialog;
import com.ibm.qmf.qmflib.user_agent.UserAgent;
import com.ibm.qmf.util.MultiLanguageString;
import com.ibm.qmf.util.MultiLanguageStringHashTable;

import java.util.Properties;

public class CommandConnect extends CommandImpl implements
        ProcedureStringTokenConstants {
    private static final String COPYRIGHT = "Licensed Materials - Property of Contoso\n"
            + "5625-DB2\n"
            + "5724-E86\n"
            + "(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Fabrikam Group 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";

    private static final MultiLanguageString KEYWORD_CONNECT = CommandsNlsConstants.CONNECT;
    private static final MultiLanguageString KEYWORD_TO = CommandsNlsConstants.TO;
    private static final MultiLanguageString PARAMETER_NAME_PASSWORD = CommandsNlsConstants.PASSWORD;

    /**
     * Parsed values. Each stays null when the command text omits it, and doConnect fills it from
     * the dialog or the current logon.
     */
    private String m_strUserName = null;
    private String m_strPassword = null;
    private String m_strServerName = null;
    /**
     * Only PASSWORD is accepted inside the parameter bracket.
     */
    private static MultiLanguageStringHashTable m_hsValidParamaterNames = new MultiLanguageStringHashTable();
    /**
     * Keyword table used while reading the operands; only TO is registered in it.
     */
    private static MultiLanguageStringHashTable HSH_TO;
    private static MultiLanguageStringHashTable HSH_CONNECT; 
    
    /**
     * Stage codes for iStage. After the server name the stage is TOKEN_NOTHING, and no further
     * name is accepted.
     */
    private static final int TOKEN_AUTH_ID = 0;
    private static final int TOKEN_SERVERNAME = 1;
    private static final int TOKEN_TO = 2;
    private static final int TOKEN_NOTHING = 3;

    static {
        addResolutionRuleToHashtable(m_hsValidParamaterNames,
                PARAMETER_NAME_PASSWORD, 1);

        HSH_TO = new MultiLanguageStringHashTable();
        HSH_CONNECT = new MultiLanguageStringHashTable();

        addResolutionRuleToHashtable(HSH_TO, KEYWORD_TO, 1);
        addResolutionRuleToHashtable(HSH_CONNECT, KEYWORD_CONNECT, 4);

    }

    /**
     * Processor-less factory instance, used only for registration.
     */
    private static final Command EMPTY_INSTANCE = new CommandConnect();

    private CommandConnect() {
        super(null);
    }

    static void registerCommand(MultiLanguageStringHashTable hsCommands) {
        registerCommandInHashtable(hsCommands, EMPTY_INSTANCE, KEYWORD_CONNECT,
                4);
    }

    public CommandImpl getCmdInstance(CommandsProcessor processor, String textCmd)
            throws CommandParseException {
        return new CommandConnect(processor, textCmd);
    }

    public CommandConnect(CommandsProcessor processor, String textCommand)
            throws CommandParseException {
        super(processor);
        ProcedureStringToken psToken = null;

        ProcedureStringTokenizer pst = new ProcedureStringTokenizer(
                ProcedureStringTokenizer.MODE_SPECIAL, textCommand);
        // Consumes the CONNECT keyword itself, so the loop starts at the first operand.
        pst.nextToken(HSH_CONNECT, TOKEN_TYPE_KEYWORD, false, getLangId());

        boolean fStop = false;
        boolean fParamsPresent = false;
    	MultiLanguageStringHashTable hsResolutionTable = HSH_TO;
        // iStage tells which name the next object name token supplies
        int iStage = TOKEN_AUTH_ID;
        // Mask of token kinds the tokenizer may return next. Each recognized token replaces it
        // with the set allowed to follow.
        int tokenFlags = 10;
        while (!fStop) {
            
            psToken = pst.nextToken(hsResolutionTable, (byte) tokenFlags, true, getLangId());
            // Trace for CONNECT bob TO srv (PASSWORD=x: bob is an object name in stage
            // TOKEN_AUTH_ID and becomes the user, and TO moves the stage to TOKEN_SERVERNAME. srv
            // then becomes the server, and the bracket stops the loop, leaving the rest for the
            // parameter parser. CONNECT TO srv skips the user, which stays null.
            switch (psToken.getObjectType()) {
            case TOKEN_TYPE_EMPTY:
                fStop = true;
                break;
            case TOKEN_TYPE_KEYWORD:
                iStage = TOKEN_SERVERNAME;
                tokenFlags = TOKEN_TYPE_OBJECT_NAME;
                break;
            case TOKEN_TYPE_OPENING_BRACKET:
                fParamsPresent = true;
                fStop = true;
                break;
            case TOKEN_TYPE_OBJECT_NAME:
                if (iStage == TOKEN_AUTH_ID) {
                    m_strUserName = psToken.getObjectName();
                    iStage = TOKEN_TO; 
                    tokenFlags = 7;
                } else if (iStage == TOKEN_SERVERNAME) {
                    m_strServerName = psToken.getObjectName();
                    iStage = TOKEN_NOTHING;
                    tokenFlags = 5;
                } else {
                    // An object name read in stage TOKEN_TO or TOKEN_NOTHING is rejected, and the
                    // error carries the token's text.
                    throw new CommandParseException(
                            CommandParseException.Parse_UnexpectedToken, psToken
                                    .getNameForError());
                }
                break;
            default:
                break;
            }

        }
        // Normalization runs once after parsing, on whichever names were given.
        m_strUserName = uppercaseAndDequoteIdentifier(m_strUserName);
        m_strServerName = uppercaseAndDequoteIdentifier(m_strServerName);
        // Without a bracket nothing may follow the operands; any leftover text is reported as an
        // unexpected token.
        if (!fParamsPresent) {
            if (pst.hasMoreTokens()) {
                throw new CommandParseException(
                        CommandParseException.Parse_UnexpectedToken, pst
                                .getRemainder());
            }
        } else {
            String strParams = pst.getRemainder() + " ";
            Properties props = null;
            props = ParametersParser
                    .getPropetiesFromString(strParams, false);
            if (props != null) {
                // checkParameters receives no variable table here. The password is copied only
                // when the parameter was present; otherwise it stays null for doConnect to fill.
                checkParameters(props, null);
                if (props.get(PARAMETER_NAME_PASSWORD) != null) {
                    m_strPassword = (String) props.get(PARAMETER_NAME_PASSWORD);
                }
            }
        }
    }

    protected MultiLanguageStringHashTable getParametersResolutionTable() {
        return m_hsValidParamaterNames;
    }

    /**
     * Defers the connection: it only records this command as pending in the execution context, and
     * doConnect performs the switch. CommandConvert.execute calls checkPendingConnect before it
     * works with the session.
     */
    public void execute() throws CommandExecuteException {
        getProcessor().getExecutionContext().setPendingConnectCmd(this);
    }

    /**
     * Gathers the final user, password and server, then calls switchToServer on the session.
     */
    public void doConnect() throws CommandExecuteException {
        QMFSession session = getProcessor().getQMFSession();
        if (!session.getQMFConnection().isConnected()) {
            UserAgent ua = session.getUserAgent();
            UALogonDialog lgnDlg = null;

            // Presets the dialog with the parsed values, any of which may be null, so the user
            // sees what the command supplied.
            lgnDlg = ua.getLogonDialog();
            lgnDlg.setUserName(m_strUserName);
            lgnDlg.setPassword(m_strPassword);
            lgnDlg.setServerName(m_strServerName);

            // OK takes the values as edited in the dialog, and Cancel aborts with
            // Execute_OperationCancelled. Any other result keeps the parsed values.
            switch (lgnDlg.execute()) {
            case UAConstants.ID_OK:
                m_strUserName = lgnDlg.getUserName();
                m_strPassword = lgnDlg.getPassword();
                m_strServerName = lgnDlg.getServerName();
                break;
            case UAConstants.ID_CANCEL:
                throw new CommandExecuteException(CommandExecuteException.Execute_OperationCancelled);
            default:
                break;
            }
        } else {
            // fetch all pending rows of the current data object
            Query query = getProcessor().getExecutionContext()
                    .getCurrentDataObject();

            // This runs only on a live connection and before the switch. A QMFDbioException from
            // onFetchAll is ignored, so the connect still goes ahead.
            if (query != null && query.getQueryResults() != null) {
                try {
                    query.getQueryResults().onFetchAll();
                } catch (QMFDbioException e) {
                }
            }
        }

        // Any value still null is inherited from the current connection's logon. For example,
        // CONNECT TO srv keeps the current login and password and changes only the server.
        QMFLogonInfoEx logonInfoEx = session.getQMFConnection().getLogonInfo();
        if (m_strUserName == null) {
            m_strUserName = logonInfoEx.getUserLogin();
        }
        if (m_strPassword == null) {
            m_strPassword = logonInfoEx.getUserPassword();
        }
        if (m_strServerName == null) {
            m_strServerName = logonInfoEx.getServerName();
        }

        // Failures from switchToServer reach the caller as Execute_WrappedException carrying the
        // QMFException.
        QMFLogonInfo logonInfo = new QMFLogonInfo(m_strUserName, m_strPassword);
        try {
            session.switchToServer(m_strServerName, logonInfo);
        } catch (QMFException e) {
            throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, e);
        }

    }
}
