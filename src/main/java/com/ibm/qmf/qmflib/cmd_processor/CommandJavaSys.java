/*
 * Implements the JAVASYS procedure command, which starts an operating-system process. The
 * constructor checks the keyword and keeps the rest of the text, unparsed, as the command line.
 * execute repeats the AuthorityChecker test used by JAVA, then passes that line to Runtime.exec.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.qmflib.Procedure;
import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.user_agent.UAConstants;
import com.ibm.qmf.util.MultiLanguageString;
import com.ibm.qmf.util.MultiLanguageStringHashTable;

import java.io.IOException;

public class CommandJavaSys extends CommandImpl implements ProcedureStringTokenConstants
{
    private static final MultiLanguageString KEYWORD_JAVASYS = CommandsNlsConstants.JAVASYS;

    // Constants for parameters parsing
    private static final String SEPARATORS = " ";

    private String m_strClassName = "";
    private String m_strMethodName = "";
    private static final Command EMPTY_INSTANCE = new CommandJavaSys();

    private String m_strCommandLine = "";

    static void registerCommand (MultiLanguageStringHashTable ht)
    {
        // Abbreviations of the keyword down to five characters select this command.
        registerCommandInHashtable (ht, EMPTY_INSTANCE, KEYWORD_JAVASYS, 5);
    }

    public CommandImpl getCmdInstance (CommandsProcessor processor, String command)
            throws CommandParseException
    {
        return new CommandJavaSys (processor, command);
    }

    private CommandJavaSys()
    {
        super (null);
    }

    public CommandJavaSys (CommandsProcessor processor, String command)
            throws CommandParseException
    {
        super (processor);

        String token  = ""; // tokenizers work data
        String strRemainder = "";

        ProcedureStringTokenizer stParser = new ProcedureStringTokenizer (ProcedureStringTokenizer.MODE_SPECIAL,
                                                                          command);
        stParser.setSeparators (ProcedureStringTokenizer.MODE_NORMAL,
                                SEPARATORS);

        // process javasys keyword
        token = stParser.nextToken (true);

        if (!equals (KEYWORD_JAVASYS, token))
        {
            throw new CommandParseException (CommandParseException.Parse_UnknownCommand, token);
        }

        // process command line
        if (stParser.hasMoreTokens())
        {
            // The remainder is kept as written, quotes included.
            m_strCommandLine = stParser.getRemainder ();
        }
        else
        {
            throw new CommandParseException (CommandParseException.Parse_JavaSysCommandLineEmpty);
        }
    }

    public void execute() throws CommandExecuteException
    {
        super.execute();

        QMFSession parentSession = getProcessor().getQMFSession();
        Procedure strProcedureUniqueID = getProcessor().getSourceProcedure();

        // security check
        if (AuthorityChecker.isSecurityViolated (parentSession,
                                                 strProcedureUniqueID
                                                 ) == true
           )
        {
            String strLabel = QMF.getResourceString (parentSession.getLocalizator(),
                                                     "IDS_CmdJavaSys_SecurityViolation");
            parentSession.getUserAgent().messageBox (strLabel, UAConstants.MB_OK, UAConstants.ID_OK);
            return;
        }

        Process procCurrent = null;
        Runtime rt = Runtime.getRuntime();

        try
        {
            // Runtime.exec with a single string splits it on whitespace without honouring quotes;
            // the process is started but never waited for, and its output is not read.
            procCurrent = rt.exec (m_strCommandLine);
        }
        catch (SecurityException e)
        {
            // Raised when a security manager refuses to let a process be created.
            throw new CommandExecuteException (CommandExecuteException.Execute_JavaSecurityModuleException);
        }
        catch (IOException e)
        {
            // Raised when the process cannot be started, for example when the program cannot be
            // found; the cause is kept.
            throw new CommandExecuteException (CommandExecuteException.Execute_WrappedException, e);
        }
    }
}
