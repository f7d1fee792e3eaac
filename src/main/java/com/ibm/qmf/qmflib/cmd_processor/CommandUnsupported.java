/*
 * Accepts a set of command verbs that are recognized but not carried out: construction keeps the
 * text and execute does nothing. One prototype is registered under each verb and builds a fresh
 * instance per command string, so these commands never fail to parse and change no state.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.util.MultiLanguageString;
import com.ibm.qmf.util.MultiLanguageStringHashTable;

public class CommandUnsupported extends CommandImpl {

    private static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Acme Systems\n"
            + "5625-DB2\n"
            + "5724-E86\n"
            + "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, "
            + "duplication or \ndisclosure restricted by GSA ADP Schedule "
            + "Contract with Acme Systems.";

    private static final MultiLanguageString KEYWORD_FORWARD =
        CommandsNlsConstants.FORWARD;
    private static final MultiLanguageString KEYWORD_BOTTOM =
        CommandsNlsConstants.BOTTOM;
    private static final MultiLanguageString KEYWORD_IMPORT =
        CommandsNlsConstants.IMPORT;
    private static final MultiLanguageString KEYWORD_PRINT =
        CommandsNlsConstants.PRINT;
    private static final MultiLanguageString KEYWORD_SEND =
        CommandsNlsConstants.SEND;
    private static final MultiLanguageString KEYWORD_WINDOWS =
        CommandsNlsConstants.WINDOWS;

    private String m_strCommandText = ""; //$NON-NLS-1$

    /**
     * Prototype with a null processor, shared by every verb registered below.
     */
    private static final Command EMPTY_INSTANCE = new CommandUnsupported();

    private CommandUnsupported() {
        super(null);
    }

    /**
     * FORWARD, BOTTOM, PRINT, SEND and WINDOWS all map to the same prototype.
     */
    static void registerCommand(MultiLanguageStringHashTable phtCommands) {
        registerCommandInHashtable(phtCommands, EMPTY_INSTANCE,
            KEYWORD_FORWARD, 1);
        registerCommandInHashtable(phtCommands, EMPTY_INSTANCE, KEYWORD_BOTTOM,
            2);
        registerCommandInHashtable(phtCommands, EMPTY_INSTANCE, KEYWORD_PRINT,
            2);
        registerCommandInHashtable(phtCommands, EMPTY_INSTANCE, KEYWORD_SEND,
            4);
        registerCommandInHashtable(phtCommands, EMPTY_INSTANCE,
            KEYWORD_WINDOWS, 7);
    }

    public CommandImpl getCmdInstance(CommandsProcessor processor,
        String strCommand) throws CommandParseException {
        return new CommandUnsupported(processor, strCommand);
    }

    /**
     * The command text is stored without tokenizing, so any arguments after the verb are accepted.
     */
    public CommandUnsupported(CommandsProcessor commandsProcessor,
        String strCommand) throws CommandParseException {
        super(commandsProcessor);
        m_strCommandText = strCommand;
    }

    /**
     * Method execute.
     * @throws CommandExecuteException
     */
    public void execute() throws CommandExecuteException {
        // unsupported commands are accepted and do nothing
    }

}
