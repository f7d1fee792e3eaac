/*
 * Parses and runs the RESET GLOBAL command, which removes session global variables. The
 * constructor checks the two keywords, then accepts either ALL, which sets bAllVarReset, or a
 * bracketed list of names. Those names go into a Properties object that is passed to
 * validateVariables with m_hsVariables. execute then clears every global variable or removes each
 * key of m_hsVariables that is not read-only.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.qmflib.GlobalVariables;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.util.MultiLanguageString;
import com.ibm.qmf.util.MultiLanguageStringHashTable;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

public class CommandResetGlobal extends CommandImpl {
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Acme Systems\n5625-DB2\n5724-E86\n(c) Copyright Acme Systems 1999, 2004" +
        "  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. " +
        "\nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP " +
        "Schedule Contract with Acme Systems.";

    private static final MultiLanguageString KEYWORD_RESET =
        CommandsNlsConstants.RESET;
    private static final MultiLanguageString KEYWORD_GLOBAL =
        CommandsNlsConstants.GLOBAL;
    private static final MultiLanguageString COMMAND_TEXT_ALL =
        CommandsNlsConstants.ALL;
    private static final String SEPARATORS = ", )";
    private static final char CH_CLOSE_BRACKET = ')';

    /**
     * Set only when ALL follows the keywords; execute then ignores m_hsVariables.
     */
    boolean bAllVarReset = false;

    private Hashtable m_hsVariables = new Hashtable();

    /**
     * Prototype with no processor or command text; registerCommand files it under the RESET
     * keyword, and getCmdInstance builds parsed instances from a command string.
     */
    private static final Command EMPTY_INSTANCE = new CommandResetGlobal();

    static void registerCommand(
            MultiLanguageStringHashTable hashtable) {
        registerCommandInHashtable(
            hashtable,
            EMPTY_INSTANCE,
            KEYWORD_RESET,
            3);
    }

    private CommandResetGlobal() {
        super(null);
    }

    public CommandImpl getCmdInstance(CommandsProcessor proc, String str)
        throws CommandParseException {
        return new CommandResetGlobal(proc, str);
    }

    public CommandResetGlobal(CommandsProcessor proc, String strCommand)
        throws CommandParseException {

        super(proc);
        ProcedureStringTokenizer procedureDefaultTokenizer =
            new ProcedureStringTokenizer(ProcedureStringTokenizer.MODE_NORMAL, strCommand);

        String strToken1 = procedureDefaultTokenizer.nextToken();
        // '(' is added so a list written right after the keyword, as in GLOBAL(A), still splits
        // off GLOBAL; the default separators are restored right after.
        procedureDefaultTokenizer.addSeparators("(");
        String strToken2 = procedureDefaultTokenizer.nextToken(false);
        procedureDefaultTokenizer.setSeparators(
            ProcedureStringTokenizer.MODE_NORMAL,
            procedureDefaultTokenizer.getDefaultSeparators());

        // A wrong first or second word, or a quoted second word, is an unknown command; the error
        // token is both words joined by a space.
        if (!equals(KEYWORD_RESET, strToken1, 3)
            || !equals(KEYWORD_GLOBAL, strToken2)
            || procedureDefaultTokenizer.wasQuoted())
            throw new CommandParseException(
                CommandParseException.Parse_UnknownCommand,
                new StringBuffer().append(strToken1).append(" ").append(
                    strToken2).toString());

        procedureDefaultTokenizer.skipSeparators();
        Properties properties = null;
        String strStatementRemainder = procedureDefaultTokenizer.getRemainder().trim();
        // A word not starting with '(' must match ALL, else an unexpected-token error carries the
        // whole remainder. Plain RESET GLOBAL collects no names, so execute removes nothing.
        if (procedureDefaultTokenizer.hasMoreTokens()
            && !strStatementRemainder.startsWith("(")) {
            String strToken3 = procedureDefaultTokenizer.nextToken();
            if (equals(
                COMMAND_TEXT_ALL,
                strToken3,
                1)) {
                bAllVarReset = true;
            } else {
                throw new CommandParseException(
                    CommandParseException.Parse_UnexpectedToken,
                    strStatementRemainder);
            }
        }

        strStatementRemainder =
            new StringBuffer().append(strStatementRemainder).append(" ").toString();
        m_hsVariables.clear();
        String strVariable = "";

        // check if bracket format is used
        if (strStatementRemainder.startsWith("(")) {
            strStatementRemainder = strStatementRemainder.substring(1);
            // check if we have variable with on statement line.
            ProcedureStringTokenizer procedureDefaultTokenizer2 =
                new ProcedureStringTokenizer(ProcedureStringTokenizer.MODE_NORMAL, strStatementRemainder);
            // Properties is created only when text follows the bracket, and the loop below runs
            // only then, so put never sees null.
            if (procedureDefaultTokenizer2.hasMoreTokens())
                properties = new Properties();

            // Only separators may follow the first ')': for '(A, B) X ' the check sees ') X ',
            // finds X and throws with ')'; '(A, B) ' leaves nothing and passes.
            int iClosingBracketPos = strStatementRemainder.indexOf(CH_CLOSE_BRACKET);
            if (iClosingBracketPos > -1) {
                ProcedureStringTokenizer procedureDefaultTokenizer3 =
                    new ProcedureStringTokenizer(
                        ProcedureStringTokenizer.MODE_NORMAL,
                        strStatementRemainder.substring(iClosingBracketPos));
                procedureDefaultTokenizer3.setSeparators(
                    ProcedureStringTokenizer.MODE_NORMAL,
                    SEPARATORS);
                if (procedureDefaultTokenizer3.hasMoreTokens())
                    throw new CommandParseException(
                        CommandParseException.Parse_CloseBracketReachedBeforeEnd,
                        CH_CLOSE_BRACKET);

            }
            procedureDefaultTokenizer2.setSeparators(
                ProcedureStringTokenizer.MODE_NORMAL,
                SEPARATORS);

            while (procedureDefaultTokenizer2.hasMoreTokens()) {
                procedureDefaultTokenizer2.skipSeparators();
                // Each name becomes a key with an empty value, so a name listed twice is kept
                // once.
                properties.put(
                    procedureDefaultTokenizer2.nextToken(),
                    strVariable);

            }
        }

        // m_hsVariables was cleared above, so execute only sees entries added by this call.
        if (properties != null)
            validateVariables(properties, m_hsVariables);
    }

    protected MultiLanguageStringHashTable getParametersResolutionTable() {
        return null;
    }

    public void execute() throws CommandExecuteException {

        super.execute();

        CommandsProcessor processor = getProcessor();
        GlobalVariables var =
            processor.getQMFSession().getGlobalVariables();
        if (!bAllVarReset) {
            for (Enumeration en = m_hsVariables.keys();
                en.hasMoreElements();
                ) {
                String strVarName =
                    (String) en.nextElement();
                // Read-only variables are skipped without any error.
                if (!var.isReadonly(strVarName)) {
                    try {
                        var.removeGlobalVar(strVarName);
                    } catch (QMFException e) {
                        // The first failed removal ends the loop; variables removed before it stay
                        // removed.
                        throw new CommandExecuteException(
                            CommandExecuteException.Execute_WrappedException,
                            e);
                    }
                }
            }
        } else
            var.removeAllGlobalVars();
    }

}
