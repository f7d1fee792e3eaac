/*
 * Base class for procedure commands: a static registry maps each command keyword and its accepted
 * abbreviations to a template instance. getInstance uses that registry to turn a line of command
 * text into a parsed command. The template is chosen by the first word of the text, and it builds
 * a fresh instance bound to the given processor. Subclasses add themselves through
 * registerCommands, which the static initializer runs once when the class loads. The class also
 * supplies shared parsing helpers: prefix tables for parameter names, moving ampersand keys into a
 * variables table, variable-name checks and owner.name splitting. Per instance it keeps the
 * processor, source line range, command number and a flag that is set while a message box waits.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.user_agent.UserAgent;
import com.ibm.qmf.util.MultiLanguageString;
import com.ibm.qmf.util.MultiLanguageStringHashTable;
import com.ibm.qmf.util.StringUtils;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Concrete commands extend this class and keep a template instance with a null processor only for
 * registration and getCmdInstance.
 */
public abstract class CommandImpl implements Command
{
    /**
     * Called on the registered template; implementations parse the whole command text, keyword
     * included, and return a new instance, throwing CommandParseException on bad syntax.
     */
    public abstract CommandImpl 
        getCmdInstance (CommandsProcessor processor, String command)
        throws CommandParseException;

    /**
     * Templates pass null here, so any method that reaches getProcessor on a template has no
     * processor to use.
     */
    public CommandImpl (CommandsProcessor processor)
    {
        setCommandsProcessor (processor);
    }

    public void setCommandsProcessor (CommandsProcessor processor)
    {
        m_processor = processor;
    }

    protected CommandsProcessor getProcessor()
    {
        return m_processor;
    }

    /**
     * Both bounds are stored as given with no ordering check; they stay 0 until a caller sets
     * them.
     */
    public void setLinesRange (int iStart, int iEnd)
    {
        m_iLinesRangeStart = iStart;
        m_iLinesRangeEnd = iEnd;
    }

    public int getLinesRangeStart()
    {
        return m_iLinesRangeStart;
    }

    public int getLinesRangeEnd()
    {
        return m_iLinesRangeEnd;
    }

    public void setCommandNumber (int iCommandNumber)
    {
        m_iCommandNumber = iCommandNumber;
    }

    public int getCommandNumber()
    {
        return m_iCommandNumber;
    }

    /**
     * The default of null means checkParameters throws Parse_UnexpectedParameter for every key
     * that is not an ampersand variable; subclasses with parameters override this.
     */
    protected MultiLanguageStringHashTable getParametersResolutionTable()
    {
        return null;
    }

    public static void addResolutionRuleToHashtable
        (Hashtable htTable, String sParamName)
    {
        // Passing the full length as the minimum stores only the exact uppercased name.
        addResolutionRuleToHashtable (htTable, sParamName, sParamName.length());
    }

    /**
     * Every prefix of the uppercased name whose length is at least less is stored, each mapped to
     * the full name. Example: "width" with less 3 stores WIDTH, WIDT and WID, all mapped to
     * "WIDTH". Because Hashtable.put replaces, a later rule that shares a prefix takes that prefix
     * over, and a less of 0 also stores the empty string.
     */
    public static void addResolutionRuleToHashtable
        (Hashtable htTable, String sParamName, int less)
    {
        sParamName = sParamName.toUpperCase();

        for (int i = sParamName.length(); i >= less; i--)
        {
            String part = sParamName.substring (0, i);
            htTable.put (part, sParamName);
        }
    }

    public static void addResolutionRuleToHashtable
        (MultiLanguageStringHashTable htTable,
         MultiLanguageString sParamName)
    {
        htTable.addValue (sParamName, sParamName);
    }

    public static void addResolutionRuleToHashtable
        (MultiLanguageStringHashTable htTable,
         MultiLanguageString sParamName, int less)
    {
        htTable.addValue (sParamName, less, sParamName);
    }

    /**
     * Rewrites the keys of parameters in place. Keys starting with & move into variables under
     * their uppercased name. Other String keys are looked up in uppercase in the resolution table
     * for the processor's language and re-stored under the returned common name. Keys that are not
     * strings, such as names already renamed, are left untouched.
     */
    void checkParameters (Properties parameters, Hashtable variables)
            throws CommandParseException
    {
        MultiLanguageStringHashTable allParams =
                getParametersResolutionTable();

        boolean anyParamRenamed = true;

        // Each move changes the table being enumerated, so the scan starts over until a full pass
        // moves nothing; by then only non-String keys remain and are skipped.
        while (anyParamRenamed)
        {
            anyParamRenamed = false;

            Enumeration keys = parameters.keys();

            while (keys.hasMoreElements())
            {
                Object key = keys.nextElement();

                if (key instanceof String)
                {
                    String sKey = (String) key;

                    // When no variables table is given, ampersand keys fall through and are looked
                    // up as ordinary parameter names.
                    if ((variables != null) && sKey.startsWith (SINGLE_AMPERSAND))
                    {
                        String sUpperKey = sKey.toUpperCase ();

                        // The test uses the uppercased key, so "&dsqx" is rejected just like
                        // "&DSQX".
                        if (sUpperKey.startsWith (SINGLE_AMPERSAND + DSQ_PREFIX))
                        {
                            throw new CommandParseException (CommandParseException.Parse_VariableShouldNotStartWithDSQ, sKey);
                        }

                        variables.put (sUpperKey, parameters.remove (sKey));
                        anyParamRenamed = true;

                        continue;
                    }

                    MultiLanguageString sCommonName = null;

                    if (allParams != null)
                    {
                        sCommonName =
                            (MultiLanguageString) allParams.getValue
                                (sKey.toUpperCase (),
                                 getProcessor().getLangId());
                    }

                    // There is no parameter with the specified name.

                    if (sCommonName == null)
                    {
                        throw new CommandParseException (CommandParseException.Parse_UnexpectedParameter, sKey);
                    }

                    // Rename the key for easy access to the parameter.

                    parameters.put (sCommonName, parameters.remove (sKey));
                    anyParamRenamed = true;
                }
            }
        }
    }

    /**
     * Null or empty returns false. The first character must be an ASCII letter or one of the
     * listed symbols; the others may also be digits. Example: "A1" and "_x" pass, "1A" fails on
     * its first character, "A.B" fails because '.' is in neither set.
     */
    public boolean validVariableName (String sName)
    {
        if ((sName == null) || (sName.length() == 0))
        {
            return false;
        }

        int iLength = sName.length();

        char arrChars[] = new char[iLength];

        sName.getChars (0, iLength, arrChars, 0);

        // first letter
        if (VAR_NAME_VALID_FIRST_CHARS.indexOf (arrChars[0]) < 0)
        {
            return false;
        }

        // rest chars in name
        for (int i = 1; i < iLength; i++)
        {
            if (VAR_NAME_VALID_CHARS.indexOf (arrChars[i]) < 0)
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Each variable is copied into parameters under its uppercased name; the first invalid name
     * throws, and any entries already copied stay in parameters.
     */
    void validateVariables (Properties variables, Hashtable parameters)
            throws CommandParseException
    {
        Enumeration varNames = variables.keys();

        while (varNames.hasMoreElements())
        {
            String varName = (String) varNames.nextElement();

            if (validVariableName (varName) == true)
            {
                parameters.put (varName.toUpperCase(), variables.get(varName));
            }
            else
            {
                throw new CommandParseException (CommandParseException.Parse_InvalidVariableName, varName);
            }
        }
    }

    /**
     * Accepts sText when its uppercase form is a prefix of sParam and it has at least less
     * characters; sParam is compared as passed, so it must already be uppercase. Example: "wid"
     * against "WIDTH" with less 3 matches, "wi" does not.
     */
    boolean matchParameter (String sText, String sParam, int less)
    {
        return sText != null && sText.length() >= less &&
            sParam.startsWith (sText.toUpperCase());
    }

    boolean matchParameter (String sText, MultiLanguageString sParam)
    {
        return sParam.equalsToAny (sText);
    }

    boolean matchParameter
        (String sText, MultiLanguageString sParam, int less)
    {
        return sParam.equalsToAny (sText, less);
    }

    /**
     * Returns {owner, name}: owner is null when there is no dot. Unquoted parts are uppercased,
     * while quoted parts are kept as the tokenizer returns them. Example: "own.q1" gives {"OWN",
     * "Q1"} and "q1" gives {null, "Q1"}. Any token left after the name throws
     * Parse_UnexpectedToken.
     */
    String [] parseObjectName (String sObjectName)
            throws CommandParseException
    {
        String[] arrResult = new String [2];

        ProcedureStringTokenizer tokenizer = new ProcedureStringTokenizer
            (ProcedureStringTokenizer.MODE_NORMAL, sObjectName);

        String sToken;
        String sRemainder = tokenizer.getRemainder();

        // A leading quote means the dot may be inside the quotes, so the dot is not made a
        // separator and the token is not uppercased.
        if (sRemainder.startsWith (DOUBLE_QUOTE))
        {
            sToken = tokenizer.nextToken (false);
        }
        else
        {
            // The dot is a separator only while reading the unquoted owner, so that token ends
            // just before it; it is removed again before the name part is read.
            tokenizer.addSeparators (SINGLE_DOT);
            sToken = (tokenizer.nextToken (false)).toUpperCase ();
            tokenizer.removeSeparators (SINGLE_DOT);
        }

        sRemainder = tokenizer.getRemainder();

        if (sRemainder.startsWith (SINGLE_DOT))
        {
            arrResult[0] = sToken;

            // Steps over the dot itself before reading the name.
            tokenizer.skipCharacters (1);

            sToken = tokenizer.nextToken ();

            if (!tokenizer.wasQuoted())
            {
                sToken = sToken.toUpperCase();
            }

            arrResult[1] = sToken;
        }
        else
        {
            arrResult[1] = sToken;
        }

        tokenizer.skipSeparators ();

        if (tokenizer.hasMoreTokens())
        {
            throw new CommandParseException (CommandParseException.Parse_UnexpectedToken, tokenizer.nextToken());
        }

        return arrResult;
    }

    /**
     * No-op base; subclasses call super.execute() before doing their own work.
     */
    public void execute () throws CommandExecuteException
    {
    }

    private synchronized void setUAWaitingState (boolean newState)
    {
        m_bIsUAWaiting = newState;
    }

    public boolean getUAWaitingState ()
    {
        return m_bIsUAWaiting;
    }

    /**
     * The waiting flag is true only while the session's user agent shows the message and waits for
     * the reply, so getUAWaitingState can tell that the command is blocked on the user.
     */
    synchronized int messageBox
        (String strMessage, int style, int iIDS)
    {
        setUAWaitingState (true);

        int iReply =
            m_processor.getQMFSession().getUserAgent().messageBox
                (strMessage, style, iIDS);

        setUAWaitingState (false);

        return iReply;
    }

    private int m_iLinesRangeStart = 0;
    private int m_iLinesRangeEnd = 0;
    private int m_iCommandNumber = 0;

    /**
     * Written only through setUAWaitingState from messageBox.
     */
    private boolean m_bIsUAWaiting = false;

    private CommandsProcessor m_processor = null;

    protected static final char DOUBLE_QUOTE_CHAR = '"';
    protected static final String DOUBLE_QUOTE = "\"";
    protected static final String OPEN_BRACKET = "(";
    protected static final String SINGLE_SPACE = " ";
    protected static final String SINGLE_AMPERSAND = "&";
    protected static final String SINGLE_DOT = ".";
    protected static final String DSQ_PREFIX = "DSQ";

    protected static final MultiLanguageString PARAMETER_VALUE_YES =
        CommandsNlsConstants.YES;

    protected static final MultiLanguageString PARAMETER_VALUE_NO =
        CommandsNlsConstants.NO;

    /**
     * Only ASCII letters count; letters in other scripts are rejected by validVariableName.
     */
    private static final String VAR_NAME_VALID_FIRST_CHARS =
            /* letter */ "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" +
            /* symbol */ "!${}?@#%\\~_";

    private static final String VAR_NAME_VALID_CHARS =
            /* letter */ "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" +
            /* symbol */ "!${}?@#%\\~_" +
            /* digit */  "0123456789";

    private static final String VAR_NAME_INVALID_CHARS =
            /* punctuation */
            ".,;:<>()|+-*/=&'\"";

    /**
     * Shared by every command instance, so anything added would be seen by all of them.
     */
    protected static final Hashtable EMPTY_HASHTABLE =
        new Hashtable ();

    protected static final MultiLanguageStringHashTable EMPTY_MHASHTABLE =
        new MultiLanguageStringHashTable (19);


    public void onThreadStoppedByEnforcement ()
    {
    }

    //////////////////////////////////////////////////////////////////////

    protected final int getLangId ()
    {
        return getProcessor ().getLangId ();
    }

    public final boolean equals
        (MultiLanguageString sSrcText, String sDstText)
    {
        return sSrcText.equalsToAny (sDstText);
    }

    public final boolean equals
        (MultiLanguageString sSrcText, String sDstText, int less)
    {
        return sSrcText.equalsToAny (sDstText, less);
    }

    public CommandParseException createCommandParseException
        (int iExceptionID, MultiLanguageString mslMessageId, String sParam)
    {
        return new CommandParseException (iExceptionID,
                                          mslMessageId,
                                          getLangId(),
                                          sParam);
    }

    /**
     * Each command class adds its keyword and abbreviations to the shared registry with its own
     * minimum abbreviation length.
     */
    private static final void registerCommands()
    {
        CommandConnect.registerCommand (m_hsRegisteredCommands);
        CommandConvert.registerCommand (m_hsRegisteredCommands);
        CommandDisplay.registerCommand (m_hsRegisteredCommands);
        CommandDraw.registerCommand (m_hsRegisteredCommands);
        CommandErase.registerCommand (m_hsRegisteredCommands);
        CommandExport.registerCommand (m_hsRegisteredCommands);
        CommandImport.registerCommand (m_hsRegisteredCommands);
        CommandResetGlobal.registerCommand (m_hsRegisteredCommands);
        CommandRun.registerCommand (m_hsRegisteredCommands);
        CommandSave.registerCommand (m_hsRegisteredCommands);
        CommandSetGlobal.registerCommand (m_hsRegisteredCommands);
        CommandShow.registerCommand (m_hsRegisteredCommands);
        CommandJavaSys.registerCommand (m_hsRegisteredCommands);
        CommandJava.registerCommand (m_hsRegisteredCommands);

        CommandUnsupported.registerCommand (m_hsRegisteredCommands);
    }

    public static void registerCommandInHashtable (Hashtable hsTable,
                                                   Command cmdrCommand,
                                                   String sCommand,
                                                   int less)
    {
        // Works like the parameter version. Example: "RUN" with less 1 maps RUN, RU and R to the
        // command, and a later registration that shares a prefix replaces the earlier entry.
        sCommand = sCommand.toUpperCase();

        for (int i = sCommand.length(); i >= less; i--)
        {
            String part = sCommand.substring (0, i);
            hsTable.put (part, cmdrCommand);
        }
    }

    public static void registerCommandInHashtable (MultiLanguageStringHashTable hsTable,
                                                   Command cmdrCommand,
                                                   MultiLanguageString sCommand,
                                                   int less)
    {
        hsTable.addValue (sCommand, less, cmdrCommand);
    }

    /**
     * The first whitespace-delimited word is uppercased and looked up for the processor's
     * language; blank text looks up the empty string. On a match, the template parses the full
     * text, keyword included, into a new instance; otherwise Parse_UnknownCommand carries the
     * word.
     */
    public static CommandImpl getInstance (CommandsProcessor processor, String sCommand)
            throws QMFException
    {
        StringTokenizer stToken = new StringTokenizer (sCommand);
        String sFirst = "";

        if (stToken.hasMoreTokens())
        {
            sFirst = stToken.nextToken();
        }

        CommandImpl command = (CommandImpl)m_hsRegisteredCommands.
            getValue (sFirst.toUpperCase(), processor.getLangId());

        if (command != null)
        {
            return command.getCmdInstance (processor, sCommand);
        }

        throw new CommandParseException (CommandParseException.Parse_UnknownCommand, sFirst);
    }

   protected String uppercaseAndDequoteIdentifier(String sIdentifier)
    {
        // Uppercasing runs while the double quotes are still present and is given them as its
        // quote marker; dequoting runs afterwards and removes them.
        sIdentifier = StringUtils.upperCaseIdentifier
            (sIdentifier , DOUBLE_QUOTE);
        sIdentifier = StringUtils.dequoteString
            (sIdentifier, DOUBLE_QUOTE);

        return sIdentifier;
    }

    protected String getDefaultObjectOwner()
    {
        return getDefaultObjectOwner(getProcessor().getQMFSession() );
    }

    protected static String getDefaultObjectOwner(QMFSession session)
    {
        // The catalogue login of the session's connection is the default owner, compared in
        // uppercase like unquoted names.
        String strDefaultOwner = session.getQMFConnection().
                getLogonInfo().getCatalogueLogin();

        strDefaultOwner = strDefaultOwner.toUpperCase();

        return strDefaultOwner;
    }

    /**
     * Null is ignored. An object the user agent still needs has its session detached from the
     * parent and the agent notified; any other object is released.
     */
    private void releaseObject (QMFObject qmfObject)
    {
        if (qmfObject != null)
        {
            QMFSession parentSession =
                getProcessor().getQMFSession();

            UserAgent userAgent = parentSession.getUserAgent();

            if ( userAgent.needsObject(qmfObject) == true )
            {
                qmfObject.getSession().detachFromParentSession();
                userAgent.onObjectDetached(qmfObject);
            }
            else
            {
                qmfObject.release();
            }
        }
    }

    // Operations with Command objects
    private static MultiLanguageStringHashTable m_hsRegisteredCommands =
        new MultiLanguageStringHashTable ();

    /**
     * Static initializers run in textual order, so the registry field above is created before
     * registerCommands fills it; moving this block above that field would hand a null table to
     * every registerCommand call.
     */
    static
    {
        registerCommands();
    }
}
