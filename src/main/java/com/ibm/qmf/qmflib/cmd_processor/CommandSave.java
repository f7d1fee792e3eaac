/*
 * Parses a SAVE command into a target object type, an optional owner-qualified name and bracketed
 * options, then saves the object that QMFObjectLoader returns under that name. The constructor
 * reads tokens in a loop whose resolution table and expected token type change as keywords appear.
 * A type keyword switches to the AS table, AS switches to expecting an object name, and an empty
 * token or an opening bracket ends the loop. Options after the bracket fill the confirm, share,
 * language, action, method and scope fields that execute reads when it decides whether an existing
 * target may be replaced and calls either QMFObject.save or doSaveData. The static block must
 * build the option tables before initHashes fills them, and only then creates EMPTY_INSTANCE,
 * which registerCommand adds to the command table.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.qmflib.BaseSaveData;
import com.ibm.qmf.qmflib.FastSaveData;
import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.QueryResultsBase;
import com.ibm.qmf.qmflib.SaveData;
import com.ibm.qmf.qmflib.user_agent.UAConstants;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.MultiLanguageString;
import com.ibm.qmf.util.MultiLanguageStringHashTable;
import com.ibm.qmf.util.NumericUtils;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Each parsed command is its own instance holding its options; the shared EMPTY_INSTANCE only acts
 * as the factory through getCmdInstance.
 */
public class CommandSave extends CommandImpl
  implements ProcedureStringTokenConstants, QMFObjectTypes
{
  private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
  private static final MultiLanguageString KEYWORD_SAVE = CommandsNlsConstants.SAVE;
  private static final MultiLanguageString KEYWORD_AS = CommandsNlsConstants.AS;
  private static final MultiLanguageString KEYWORD_FORM = CommandsNlsConstants.FORM;
  private static final MultiLanguageString KEYWORD_QUERY = CommandsNlsConstants.QUERY;
  private static final MultiLanguageString KEYWORD_PROC = CommandsNlsConstants.PROC;
  private static final MultiLanguageString KEYWORD_DATA = CommandsNlsConstants.DATA;
  private static final MultiLanguageString PARAMETER_NAME_CONFIRM = CommandsNlsConstants.CONFIRM;
  private static final MultiLanguageString PARAMETER_NAME_SHARE = CommandsNlsConstants.SHARE;
  private static final MultiLanguageString PARAMETER_NAME_COMMENT = CommandsNlsConstants.COMMENT;
  private static final MultiLanguageString PARAMETER_NAME_LANGUAGE = CommandsNlsConstants.LANGUAGE;
  private static final MultiLanguageString PARAMETER_VALUE_ENGLISH = CommandsNlsConstants.ENGLISH;
  private static final MultiLanguageString PARAMETER_VALUE_SESSION = CommandsNlsConstants.SESSION;
  private static final MultiLanguageString PARAMETER_NAME_ACTION = CommandsNlsConstants.ACTION;
  private static final MultiLanguageString PARAMETER_VALUE_REPLACE = CommandsNlsConstants.REPLACE;
  private static final MultiLanguageString PARAMETER_VALUE_APPEND = CommandsNlsConstants.APPEND;
  private static final MultiLanguageString PARAMETER_NAME_METHOD = CommandsNlsConstants.METHOD;
  private static final MultiLanguageString PARAMETER_VALUE_REGULAR = CommandsNlsConstants.REGULAR;
  private static final MultiLanguageString PARAMETER_VALUE_FAST = CommandsNlsConstants.FAST;
  private static final MultiLanguageString PARAMETER_NAME_SCOPE = CommandsNlsConstants.SCOPE;
  private Hashtable m_hsVariables = new Hashtable();
  /**
   * Set by the type keyword in the constructor and stays 0 when no QUERY, FORM, PROC or DATA
   * keyword is given; it selects both the option table and what execute asks the loader for.
   */
  private int m_iObjectType = 0;
  /**
   * Only a DATA save may carry a database-qualified name, because the constructor rejects one for
   * any other type.
   */
  private String m_strDatabaseName;
  /**
   * Null when the name has no owner part; execute then replaces it with getDefaultObjectOwner and
   * keeps that value in the field.
   */
  private String m_strTargetObjectOwner;
  private String m_strTargetObjectName;
  /**
   * PROFILE and YES both lead to the replacement prompt in execute when the target exists; only NO
   * skips it.
   */
  public static final int CONFIRM_MODE_PROFILE = 0;
  public static final int CONFIRM_MODE_YES = 1;
  public static final int CONFIRM_MODE_NO = 2;
  protected int m_iConfirmMode = CONFIRM_MODE_PROFILE;
  /**
   * With the default SHARE_MODE_DSQEC_SHARE, execute leaves the object's shared flag as loaded;
   * YES and NO set it explicitly.
   */
  public static final int SHARE_MODE_DSQEC_SHARE = 0;
  public static final int SHARE_MODE_YES = 1;
  public static final int SHARE_MODE_NO = 2;
  protected int m_iShare = SHARE_MODE_DSQEC_SHARE;
  protected String m_strComment;
  public static final int LANG_DSQEC_FORM_LANG = 0;
  public static final int LANG_ENGLISH = 1;
  public static final int LANG_SESSION = 2;
  protected int m_iLanguage = LANG_DSQEC_FORM_LANG;
  /**
   * APPEND lets execute skip the prompt when the target exists, the same outcome as CONFIRM=NO.
   */
  public static final int ACTION_REPLACE = 1;
  public static final int ACTION_APPEND = 2;
  protected int m_iAction = ACTION_REPLACE;
  /**
   * FAST makes doSaveData use FastSaveData with the query text, while REGULAR uses SaveData with
   * the commit scope.
   */
  public static final int SAVE_METHOD_REGULAR = 0;
  public static final int SAVE_METHOD_FAST = 1;
  protected int m_iSaveMethod = SAVE_METHOD_REGULAR;
  /**
   * Parsing keeps this at zero or above, since negative SCOPE values are rejected. It reaches
   * SaveData.setCommitScope only in regular saves and is ignored by fast saves.
   */
  protected int m_iCommitScope = 0;
  /**
   * These three tables get their entries from initHashes, and their initializers run before the
   * static block because they come earlier in the source.
   */
  private static MultiLanguageStringHashTable HSH_QUERY_FORM_PROC_DATA = new MultiLanguageStringHashTable();
  private static MultiLanguageStringHashTable HSH_AS = new MultiLanguageStringHashTable();
  private static MultiLanguageStringHashTable HSH_SAVE = new MultiLanguageStringHashTable();
  /**
   * Created in the static block so that they exist before initHashes adds entries to them.
   */
  private static MultiLanguageStringHashTable m_hsValidParamaterNames;
  private static MultiLanguageStringHashTable m_hsValidParamaterNamesForData;
  private static MultiLanguageStringHashTable m_hsValidParamaterNamesForForm;
  private static final Command EMPTY_INSTANCE;

  public int getObjectType()
  {
    return this.m_iObjectType;
  }

  private String getDatabaseName() {
    return this.m_strDatabaseName;
  }

  private String getTargetObjectOwner() {
    return this.m_strTargetObjectOwner;
  }

  private String getTargetObjectName() {
    return this.m_strTargetObjectName;
  }

  public int getConfirmMode()
  {
    return this.m_iConfirmMode;
  }

  public int getShare()
  {
    return this.m_iShare;
  }

  public String getComment()
  {
    return this.m_strComment;
  }

  public int getLanguage()
  {
    return this.m_iLanguage;
  }

  public int getAction()
  {
    return this.m_iAction;
  }

  /**
   * Fills the keyword tables used while tokenizing and the three option tables; METHOD and SCOPE
   * are added for data through the overload that takes no integer.
   */
  private static void initHashes() {
    addResolutionRuleToHashtable(HSH_QUERY_FORM_PROC_DATA, KEYWORD_QUERY, 5);
    addResolutionRuleToHashtable(HSH_QUERY_FORM_PROC_DATA, KEYWORD_FORM, 4);
    addResolutionRuleToHashtable(HSH_QUERY_FORM_PROC_DATA, KEYWORD_PROC, 4);
    addResolutionRuleToHashtable(HSH_QUERY_FORM_PROC_DATA, KEYWORD_DATA, 4);
    addResolutionRuleToHashtable(HSH_AS, KEYWORD_AS, 1);
    addResolutionRuleToHashtable(HSH_SAVE, KEYWORD_SAVE, 2);

    // Base option set for queries, procedures and any type without its own table.
    addResolutionRuleToHashtable(m_hsValidParamaterNames, PARAMETER_NAME_CONFIRM, 3);
    addResolutionRuleToHashtable(m_hsValidParamaterNames, PARAMETER_NAME_COMMENT, 3);
    addResolutionRuleToHashtable(m_hsValidParamaterNames, PARAMETER_NAME_SHARE, 2);

    // Forms add LANGUAGE to the base set.
    addResolutionRuleToHashtable(m_hsValidParamaterNamesForForm, PARAMETER_NAME_CONFIRM, 3);
    addResolutionRuleToHashtable(m_hsValidParamaterNamesForForm, PARAMETER_NAME_COMMENT, 3);
    addResolutionRuleToHashtable(m_hsValidParamaterNamesForForm, PARAMETER_NAME_SHARE, 2);
    addResolutionRuleToHashtable(m_hsValidParamaterNamesForForm, PARAMETER_NAME_LANGUAGE, 1);

    // Data has no SHARE entry and adds ACTION, METHOD and SCOPE.
    addResolutionRuleToHashtable(m_hsValidParamaterNamesForData, PARAMETER_NAME_ACTION, 1);
    addResolutionRuleToHashtable(m_hsValidParamaterNamesForData, PARAMETER_NAME_CONFIRM, 3);
    addResolutionRuleToHashtable(m_hsValidParamaterNamesForData, PARAMETER_NAME_COMMENT, 3);
    addResolutionRuleToHashtable(m_hsValidParamaterNamesForData, PARAMETER_NAME_METHOD);
    addResolutionRuleToHashtable(m_hsValidParamaterNamesForData, PARAMETER_NAME_SCOPE);
  }

  /**
   * FORM and AUTO share the form table and DATA gets its own; every other value, including QUERY
   * and PROCEDURE, falls back to the base table of CONFIRM, COMMENT and SHARE.
   */
  protected MultiLanguageStringHashTable getParametersResolutionTable()
  {
    switch (this.m_iObjectType) {
    case QMFOBJECT_TYPE_FORM:
    case QMFOBJECT_TYPE_AUTO:
      return m_hsValidParamaterNamesForForm;

    case QMFOBJECT_TYPE_DATA:
      return m_hsValidParamaterNamesForData;
    }
    return m_hsValidParamaterNames;
  }

  /**
   * Builds the registration template with no processor; real commands come from getCmdInstance.
   */
  private CommandSave()
  {
    super(null);
  }

  static void registerCommand(MultiLanguageStringHashTable rulesTable)
  {
    registerCommandInHashtable(rulesTable, EMPTY_INSTANCE, KEYWORD_SAVE, 2);
  }

  /**
   * Called on the registered template to build a fresh command for each command string, so parsed
   * options are never shared between commands.
   */
  public CommandImpl getCmdInstance(CommandsProcessor proc, String strCommand) throws CommandParseException
  {
    return new CommandSave(proc, strCommand);
  }

  public CommandSave(CommandsProcessor proc, String strCommand)
    throws CommandParseException
  {
    super(proc);
    // Consumes the leading SAVE keyword; the returned token is not kept.
    ProcedureStringTokenizer tokenizer = new ProcedureStringTokenizer(ProcedureStringTokenizer.MODE_SPECIAL, strCommand);
    tokenizer.nextToken(HSH_SAVE, TOKEN_TYPE_KEYWORD, false, getLangId());

    boolean b_params = false;
    boolean b_form = false;
    // The loop starts by expecting a type keyword; after one is seen only AS is looked up, and
    // after AS the next token is read as an object name.
    MultiLanguageStringHashTable resolutionTable = HSH_QUERY_FORM_PROC_DATA;
    int fieldtype = TOKEN_TYPE_KEYWORD;
    do {
      // Each pass reads one token with the current table and token type; only an empty token or an
      // opening bracket ends the loop.
      ProcedureStringToken token = tokenizer.nextToken(resolutionTable, (byte)fieldtype, true, getLangId()); String tmp;
      int objtype = token.getObjectType();
      switch (objtype)
      {
      case TOKEN_TYPE_EMPTY:
        b_params = true;

        break;
      case TOKEN_TYPE_OPENING_BRACKET:
        // Setting both flags ends the loop and makes the options after the bracket get parsed.
        b_form = true;
        b_params = true;

        break;
      case TOKEN_TYPE_OBJECT_NAME:
        // The check uses the type seen so far, so a database part with QUERY, FORM, PROC or no
        // type keyword before the name raises Parse_InvalidObjectName.
        if ((token.getObjectDatabaseName() != null) && (this.m_iObjectType != QMFOBJECT_TYPE_DATA)) {
          throw new CommandParseException(CommandParseException.Parse_InvalidObjectName, token.getNameForError());
        }

        this.m_strDatabaseName = token.getObjectDatabaseName();
        this.m_strDatabaseName = uppercaseAndDequoteIdentifier(this.m_strDatabaseName);

        this.m_strTargetObjectOwner = token.getObjectOwner();
        this.m_strTargetObjectOwner = uppercaseAndDequoteIdentifier(this.m_strTargetObjectOwner);

        this.m_strTargetObjectName = token.getObjectName();
        this.m_strTargetObjectName = uppercaseAndDequoteIdentifier(this.m_strTargetObjectName);

        // After the name the next token is read with type 5; the loop still ends only on an empty
        // token or a bracket.
        fieldtype = 5;

        break;
      case TOKEN_TYPE_KEYWORD:
        // The resolved keyword is upper-cased before comparison, and any keyword other than AS or
        // a type raises Parse_UnexpectedToken.
        tmp = token.getResolvedToken().toUpperCase();
        if (equals(KEYWORD_AS, tmp)) {
          fieldtype = TOKEN_TYPE_OBJECT_NAME;
        } else if (equals(KEYWORD_DATA, tmp)) {
          this.m_iObjectType = QMFOBJECT_TYPE_DATA;

          resolutionTable = HSH_AS;
          fieldtype = TOKEN_TYPE_KEYWORD;
        } else if (equals(KEYWORD_FORM, tmp)) {
          this.m_iObjectType = QMFOBJECT_TYPE_FORM;

          resolutionTable = HSH_AS;
          fieldtype = TOKEN_TYPE_KEYWORD;
        } else if (equals(KEYWORD_PROC, tmp)) {
          this.m_iObjectType = QMFOBJECT_TYPE_PROCEDURE;

          resolutionTable = HSH_AS;
          fieldtype = TOKEN_TYPE_KEYWORD;
        }
        else if (equals(KEYWORD_QUERY, tmp)) {
          this.m_iObjectType = QMFOBJECT_TYPE_QUERY;

          resolutionTable = HSH_AS;
          fieldtype = TOKEN_TYPE_KEYWORD;
        } else {
          throw new CommandParseException(CommandParseException.Parse_UnexpectedToken, token.getNameForError());
        }

        break;
      }
    }
    while (!b_params);

    // Options are read only after a bracket; without one, any leftover text is rejected in the
    // else branch below.
    if (b_form) {
      String confirm_str = null;
      String share = null;
      String lang = null;
      String action = null;
      String method = null;
      String scope = null;

      String remainder = tokenizer.getRemainder() + " ";
      // If the parser returns null, every option keeps its default.
      Properties props = ParametersParser.getPropetiesFromString(remainder, false);
      if (props != null) {
        checkParameters(props, this.m_hsVariables);
        confirm_str = (String)props.get(PARAMETER_NAME_CONFIRM);
        if (confirm_str != null) {
          // Each option value is matched against its two allowed words, and anything else raises
          // Parse_InvalidParameterValue naming the option; an absent option keeps the field
          // default.
          if (matchParameter(confirm_str, PARAMETER_VALUE_YES, 1))
            this.m_iConfirmMode = CONFIRM_MODE_YES;
          else if (matchParameter(confirm_str, PARAMETER_VALUE_NO, 1))
            this.m_iConfirmMode = CONFIRM_MODE_NO;
          else {
            throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue, PARAMETER_NAME_CONFIRM, confirm_str);
          }
        }

        share = (String)props.get(PARAMETER_NAME_SHARE);
        if (share != null) {
          if (matchParameter(share, PARAMETER_VALUE_YES, 1))
            this.m_iShare = SHARE_MODE_YES;
          else if (matchParameter(share, PARAMETER_VALUE_NO, 1))
            this.m_iShare = SHARE_MODE_NO;
          else {
            throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue, PARAMETER_NAME_SHARE, share);
          }
        }

        // COMMENT is taken as given with no check; when absent it stays null and execute leaves
        // the object's comment unchanged.
        this.m_strComment = ((String)props.get(PARAMETER_NAME_COMMENT));
        lang = (String)props.get(PARAMETER_NAME_LANGUAGE);
        if (lang != null) {
          if (matchParameter(lang, PARAMETER_VALUE_ENGLISH, 1))
            this.m_iLanguage = LANG_ENGLISH;
          else if (matchParameter(lang, PARAMETER_VALUE_SESSION, 1))
            this.m_iLanguage = LANG_SESSION;
          else {
            throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue, PARAMETER_NAME_LANGUAGE, lang);
          }

        }

        action = (String)props.get(PARAMETER_NAME_ACTION);
        if (action != null) {
          if (matchParameter(action, PARAMETER_VALUE_REPLACE, 1))
            this.m_iAction = ACTION_REPLACE;
          else if (matchParameter(action, PARAMETER_VALUE_APPEND, 1))
            this.m_iAction = ACTION_APPEND;
          else {
            throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue, PARAMETER_NAME_ACTION, action);
          }

        }

        method = (String)props.get(PARAMETER_NAME_METHOD);
        if (method != null) {
          // METHOD is upper-cased and compared with equals rather than matchParameter, so it is
          // checked differently from the other option values.
          method = method.toUpperCase();
          if (equals(PARAMETER_VALUE_FAST, method))
            this.m_iSaveMethod = SAVE_METHOD_FAST;
          else if (equals(PARAMETER_VALUE_REGULAR, method))
            this.m_iSaveMethod = SAVE_METHOD_REGULAR;
          else {
            throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue, PARAMETER_NAME_METHOD, method);
          }

        }

        scope = (String)props.get(PARAMETER_NAME_SCOPE);
        if (scope != null) {
          // A value such as 500 gives a scope of 500; a negative result, including the -1 fallback
          // passed to stringToInt, raises Parse_InvalidParameterValue.
          this.m_iCommitScope = NumericUtils.stringToInt(scope, -1);

          if (this.m_iCommitScope < 0)
            throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue, PARAMETER_NAME_SCOPE, scope);
        }
      }
    } else if (tokenizer.hasMoreTokens()) {
      throw new CommandParseException(CommandParseException.Parse_UnexpectedToken, tokenizer.getRemainder());
    }
  }

  /**
   * Runs in a fixed order: connection check, object load, owner default, existence test,
   * replacement decision, save, then display.
   */
  public void execute() throws CommandExecuteException
  {
    super.execute();

    // A pending connection is settled before the session is used for the existence test and the
    // save.
    getProcessor().getExecutionContext().checkPendingConnect();

    QMFSession session = getProcessor().getQMFSession();

    QMFObject obj = null;
    int objType = -1;

    // The type reported by the loader, not m_iObjectType, drives the save branch below.
    QMFObjectLoaderData loaderData = QMFObjectLoader.loadQMFObject(getProcessor(), this.m_iObjectType, 71, null, null);
    obj = loaderData.getObject();
    objType = loaderData.getObjectType();

    // The default owner is written into the field, so the existence test, the prompt text and the
    // save all use it.
    if (this.m_strTargetObjectOwner == null)
    {
      this.m_strTargetObjectOwner = getDefaultObjectOwner();
    }

    boolean b_exists = false;
    try {
      // Both failure kinds are reported as Execute_CanNotDBSaveObject before anything is saved.
      b_exists = QMFObject.exists(session, this.m_strTargetObjectOwner, this.m_strTargetObjectName);
    } catch (SQLException exc) {
      throw new CommandExecuteException(CommandExecuteException.Execute_CanNotDBSaveObject, exc);
    } catch (QMFException exc) {
      throw new CommandExecuteException(CommandExecuteException.Execute_CanNotDBSaveObject, exc);
    }

    String strRepMessage = QMF.getResourceString(session.getLocalizator(), "IDS_CmdSave_Confirm_Replacement");

    // Replacement outcome: 0 means the target is new, 1 means APPEND or CONFIRM=NO without a
    // prompt, 2 means the user confirmed replacement. -1 means the user declined, and nothing is
    // saved in that case.
    int nReplacementResult = -1;

    if (!b_exists) {
      nReplacementResult = 0;
    }
    else {
      // APPEND is checked first, so ACTION=APPEND never prompts, even when CONFIRM is YES.
      if (this.m_iAction == ACTION_APPEND) {
        nReplacementResult = 1;
      }
      else if (this.m_iConfirmMode == CONFIRM_MODE_NO) {
        nReplacementResult = 1;
      } else {
        String outstr = MessageFormatter.format(strRepMessage, this.m_strTargetObjectOwner, this.m_strTargetObjectName);

        // The prompt defaults to No, and any answer other than ID_YES leaves the outcome at -1.
        int res = session.getUserAgent().messageBox(outstr, UAConstants.MB_YESNO, UAConstants.ID_NO);

        if (res == UAConstants.ID_YES) {
          nReplacementResult = 2;
        }
      }
    }

    // An object type not listed here saves nothing but is still displayed below.
    switch (objType) {
    case QMFOBJECT_TYPE_QUERY:
    case QMFOBJECT_TYPE_PROCEDURE:
    case QMFOBJECT_TYPE_FORM:
      // The loaded object itself is renamed and re-owned before the outcome is checked, so this
      // happens even when the user declined.
      obj.setName(this.m_strTargetObjectName);
      obj.setOwner(this.m_strTargetObjectOwner);

      if (this.m_strComment != null) {
        obj.setComment(this.m_strComment);
      }
      if (this.m_iShare == SHARE_MODE_YES)
        obj.setShared(true);
      else if (this.m_iShare == SHARE_MODE_NO) {
        obj.setShared(false);
      }

      // Outcomes 1 and 2 give true and outcome 0 gives false; -1 leaves it false, and the guard
      // below then skips the save.
      boolean replace = false;
      switch (nReplacementResult) {
      case 1:
        replace = true;

        break;
      case 0:
        replace = false;

        break;
      case 2:
        replace = true;
      }

      // Outcome 1 means CONFIRM=NO for these object types, so an existing query, form or proc is
      // replaced without a prompt.
      if ((nReplacementResult == 0) || (nReplacementResult == 1) || (nReplacementResult == 2))
        try {
          // Both exception kinds are wrapped as Execute_WrappedException here, unlike the
          // existence check, which uses Execute_CanNotDBSaveObject.
          obj.save(replace);
        } catch (QMFException exc) {
          throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, exc);
        } catch (SQLException exc1) {
          throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, exc1);
        }
      break;
    case QMFOBJECT_TYPE_DATA:
      QueryResultsBase results = null;
      // For DATA the loader must return a Query, since its results are what gets saved.
      Query query = (Query)obj;
      results = query.getQueryResults();

      boolean replace2 = false;
      // For data, the flag is true only for outcome 1. doSaveData inverts it again with
      // setReplace(!replace), so appending maps differently from the object branch above. A
      // declined replacement saves nothing.
      replace2 = nReplacementResult == 1;

      boolean b_fastSave = false;
      b_fastSave = this.m_iSaveMethod == SAVE_METHOD_FAST;

      if (nReplacementResult != -1)
        doSaveData(session, results, query, b_fastSave, replace2, this.m_iCommitScope, this.m_strComment, this.m_strTargetObjectOwner, this.m_strTargetObjectName);
      break;
    }

    // Runs on every path that reaches here, including a declined replacement or an unlisted type.
    session.getUserAgent().displayObject(obj, 0);
  }

  /**
   * Saves the first result set of res under owner and name through FastSaveData or SaveData, and
   * wraps any failure as Execute_CanNotDBSaveObject.
   */
  private void doSaveData(QMFSession session, QueryResultsBase res, Query q, boolean b_fastSave, boolean replace, int commit_scope, String comment, String owner, String name)
    throws CommandExecuteException
  {
    // A null or empty result is rejected before any save object is built.
    int rsCount = res != null ? res.getResultSetCount() : 0;
    if (rsCount <= 0) {
      throw new CommandExecuteException(CommandExecuteException.Execute_QueryDoesNotContainResultset);
    }
    BaseSaveData qmfSaveData = null;
    FastSaveData fastSaveData = null;

    if (b_fastSave) {
      // Fast saves carry the query text with variables substituted and take no commit scope.
      FastSaveData fast = new FastSaveData();
      fast.setSourceQuery(q.getTextWithSubstitutedVars());

      fastSaveData = fast;
    } else {
      SaveData std = new SaveData();
      std.setCommitScope(commit_scope);

      qmfSaveData = std;
    }

    int rsIndex = 0;
    QMFResultSet rs = null;
    try {
      // Only the result set at index 0 is saved, even when more exist.
      rs = res.getResultSet(rsIndex);

      if (b_fastSave)
      {
        // In the fast branch qmfSaveData is still null up to here, so this assignment is what lets
        // the shared setters below run.
        qmfSaveData = fastSaveData;
      }

      qmfSaveData.setReplace(!replace);
      qmfSaveData.setResultSet(rs, q.getSession());
      qmfSaveData.setOwner(owner);
      qmfSaveData.setName(name);
      qmfSaveData.setComment(comment);

      qmfSaveData.save(session);
    } catch (QMFException exc) {
      throw new CommandExecuteException(CommandExecuteException.Execute_CanNotDBSaveObject, exc);
    } catch (SQLException exc) {
      throw new CommandExecuteException(CommandExecuteException.Execute_CanNotDBSaveObject, exc);
    } catch (QMFDbioException exc) {
      throw new CommandExecuteException(CommandExecuteException.Execute_CanNotDBSaveObject, exc);
    } finally {
      // rs is closed only if it was obtained, but releaseResultSet runs on every exit, including
      // when getResultSet threw and rs is null.
      if (rs != null) {
        try {
          rs.close();
        } catch (QMFDbioException exc) {
          // a failed close does not affect the saved data
        }
      }
      res.releaseResultSet(rs, rsIndex);
    }
  }

  /**
   * The three tables must exist before initHashes adds to them, and EMPTY_INSTANCE is created only
   * after that.
   */
  static
  {
    m_hsValidParamaterNames = new MultiLanguageStringHashTable();

    m_hsValidParamaterNamesForData = new MultiLanguageStringHashTable();

    m_hsValidParamaterNamesForForm = new MultiLanguageStringHashTable();

    initHashes();
    EMPTY_INSTANCE = new CommandSave();
  }
}
