/*
 * Parses SET GLOBAL followed by a bracketed list of name=value pairs and, when executed, copies
 * each pair into the session's global variables. The constructor checks the two leading words and
 * accepts only an opening bracket after them. It passes the text after that bracket to
 * ParametersParser and then to validateVariables, which fill m_hsVariables. execute writes each
 * entry through GlobalVariables.setVariable as strings.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.qmflib.GlobalVariables;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.util.MultiLanguageString;
import com.ibm.qmf.util.MultiLanguageStringHashTable;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

public class CommandSetGlobal extends CommandImpl
{
  private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
  private static final MultiLanguageString KEYWORD_SET = CommandsNlsConstants.SET;
  private static final MultiLanguageString KEYWORD_GLOBAL = CommandsNlsConstants.GLOBAL;

  private Hashtable m_hsVariables = new Hashtable();

  private static final Command EMPTY_INSTANCE = new CommandSetGlobal();

  private CommandSetGlobal()
  {
    super(null);
  }

  static void registerCommand(MultiLanguageStringHashTable rulesTable)
  {
    registerCommandInHashtable(rulesTable, EMPTY_INSTANCE, KEYWORD_SET, 3);
  }

  public CommandImpl getCmdInstance(CommandsProcessor proc, String strCommand) throws CommandParseException
  {
    return new CommandSetGlobal(proc, strCommand);
  }

  public CommandSetGlobal(CommandsProcessor proc, String strCommand)
    throws CommandParseException
  {
    super(proc);

    ProcedureStringTokenizer tokenizer = new ProcedureStringTokenizer(ProcedureStringTokenizer.MODE_NORMAL, strCommand);
    String token0 = tokenizer.nextToken();

    // Adding ( as a separator lets GLOBAL( split into GLOBAL and the bracket; the default
    // separators are restored right after.
    tokenizer.addSeparators("(");
    String token1 = tokenizer.nextToken(false);
    tokenizer.setSeparators(ProcedureStringTokenizer.MODE_NORMAL, tokenizer.getDefaultSeparators());

    // A quoted GLOBAL is rejected like any other wrong pair of words, as Parse_UnknownCommand.
    if ((!equals(KEYWORD_SET, token0)) || (!equals(KEYWORD_GLOBAL, token1)) || (tokenizer.wasQuoted()))
    {
      throw new CommandParseException(CommandParseException.Parse_UnknownCommand, token0 + " " + token1);
    }

    tokenizer.skipSeparators();

    String strLeft = null;

    strLeft = tokenizer.getRemainder().trim();
    // The only text allowed after SET GLOBAL is a list opening with a bracket; with nothing left,
    // the command is accepted and sets no variables.
    if ((tokenizer.hasMoreTokens()) && (!strLeft.startsWith("("))) {
      throw new CommandParseException(CommandParseException.Parse_UnexpectedToken, strLeft);
    }

    strLeft = strLeft + " ";

    this.m_hsVariables.clear();

    Properties props = null;
    if (strLeft.startsWith("("))
    {
      props = ParametersParser.getPropetiesFromString(strLeft.substring(1), false);
    }

    if (props != null) {
      validateVariables(props, this.m_hsVariables);
    }
  }

  protected MultiLanguageStringHashTable getParametersResolutionTable()
  {
    return null;
  }

  public void execute()
    throws CommandExecuteException
  {
    super.execute();

    GlobalVariables vars = getProcessor().getQMFSession().getGlobalVariables();
    // Hashtable key order is not defined, and a QMFException stops the loop, so variables set
    // before the failing one stay set.
    Enumeration enum1 = this.m_hsVariables.keys();

    String key = null;
    Object value = null;
    try
    {
      while (enum1.hasMoreElements()) {
        key = (String)enum1.nextElement();

        value = this.m_hsVariables.get(key);

        vars.setVariable(String.valueOf(key), String.valueOf(value));
      }
    } catch (QMFException exc) {
      throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, exc);
    }
  }
}
