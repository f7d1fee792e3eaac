/*
 * Parses and runs the DRAW command, which builds a SELECT, INSERT or UPDATE statement template for
 * one table and shows it as the current query. The constructor consumes the DRAW keyword and reads
 * a table name. If an opening bracket follows, it parses the rest of the text as the TYPE and
 * IDENTIFIER parameters and stores the results in fields. execute fills in a default owner when
 * none was given and asks SQLTemplateConstructor for the statement of the chosen type. It then
 * puts that text in a new Query on a child session, which becomes the execution context's current
 * query and is displayed. A private unparsed instance is registered, and getCmdInstance on it
 * creates each parsed command.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.SQLTemplateConstructor;
import com.ibm.qmf.util.MultiLanguageString;
import com.ibm.qmf.util.MultiLanguageStringHashTable;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Properties;

public class CommandDraw extends CommandImpl implements ProcedureStringTokenConstants {

   private static final String COPYRIGHT =
         "Licensed Materials - Property of Acme Group\n" +
         "5625-DB2\n" +
         "5724-E86\n" +
         "(c) Copyright Acme Group 1999, 2004  All Rights Reserved.\n" +
         "(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n" +
         "US Government Users Restricted Rights - Use, duplication or \n" +
         "disclosure restricted by GSA ADP Schedule Contract with Acme Group.";

   private static final MultiLanguageString KEYWORD_DRAW = CommandsNlsConstants.DRAW;

   /**
    * Names of the two accepted parameters and the three values TYPE may take; the constructor
    * compares the TYPE value against these with matchParameter.
    */
   private static final MultiLanguageString PARAMETER_NAME_TYPE = CommandsNlsConstants.TYPE;
   private static final MultiLanguageString PARAMETER_VALUE_SELECT = CommandsNlsConstants.SELECT;
   private static final MultiLanguageString PARAMETER_VALUE_INSERT = CommandsNlsConstants.INSERT;
   private static final MultiLanguageString PARAMETER_VALUE_UPDATE = CommandsNlsConstants.UPDATE;
   private static final MultiLanguageString PARAMETER_NAME_IDENTIFIER = CommandsNlsConstants.IDENTIFIER;

   /**
    * Passed to checkParameters together with the parsed properties; nothing else in this class
    * reads it.
    */
   private Hashtable m_hsVariables = new Hashtable();

   /**
    * Defaults to TYPE_SELECT, so a DRAW with no TYPE parameter, or with no parameters at all,
    * produces a SELECT template.
    */
   private int               m_iQueryType      = TYPE_SELECT;
   public static final int   TYPE_SELECT       = 0;
   public static final int   TYPE_INSERT       = 1;
   public static final int   TYPE_UPDATE       = 2;

   /**
    * Stays null unless IDENTIFIER is given, and is then passed to SQLTemplateConstructor exactly
    * as it was parsed.
    */
   private String            m_strIdentifier;
   private String            m_strDatabaseName;
   /**
    * Null when the command names no owner; execute then replaces it with the default object owner
    * before the template is built.
    */
   private String            m_strTableOwner;
   /**
    * Required: the constructor throws if this is still null once parsing ends.
    */
   private String            m_strTableName;

   //-----------
   // accessors
   //-----------
   public int getQueryType()
   {
      return m_iQueryType;
   }
   public String getIdentifier()
   {
      return m_strIdentifier;
   }
   private String getDatabaseName()
   {
      return m_strDatabaseName;
   }
   private String getTableOwner()
   {
      return m_strTableOwner;
   }
   private String getTableName()
   {
      return m_strTableName;
   }

   /**
    * Returns the static table of accepted parameter names, TYPE and IDENTIFIER, which the static
    * initializer below fills.
    */
   protected MultiLanguageStringHashTable getParametersResolutionTable()
   {
      return m_hsValidParamaterNames;
   }

   /**
    * Holds only the DRAW keyword and is used to match the first token of the command text.
    */
   private static MultiLanguageStringHashTable HSH_DRAW = new MultiLanguageStringHashTable();

   private static MultiLanguageStringHashTable m_hsValidParamaterNames = new MultiLanguageStringHashTable();

   /**
    * Fills both lookup tables once, at class load: HSH_DRAW with the command keyword and
    * m_hsValidParamaterNames with the two parameter names.
    */
   static
   {
      addResolutionRuleToHashtable(HSH_DRAW,
                                   KEYWORD_DRAW,
                                   2);
      
      addResolutionRuleToHashtable(m_hsValidParamaterNames,
                                   PARAMETER_NAME_TYPE,
                                   1);
      addResolutionRuleToHashtable(m_hsValidParamaterNames,
                                   PARAMETER_NAME_IDENTIFIER,
                                   1);
   }

   /**
    * Builds the unparsed instance used only for registration; it has no processor and reads no
    * command text.
    */
   private CommandDraw()
   {
     super(null);
   }

   /**
    * Template instance registered under the DRAW keyword; calling getCmdInstance on it returns a
    * new, parsed CommandDraw for each command string.
    */
   private static final Command EMPTY_INSTANCE = new CommandDraw();

   static void registerCommand(MultiLanguageStringHashTable hshCommands)
   {
      registerCommandInHashtable(hshCommands, EMPTY_INSTANCE, KEYWORD_DRAW, 2);
   }

   public CommandImpl getCmdInstance(CommandsProcessor p, String rawString) throws CommandParseException
   {
      return new CommandDraw(p, rawString);
   }

   /**
    * Parses the raw text into the table name, query type and identifier, throwing
    * CommandParseException for a TYPE value it does not know or for a missing table name.
    */
   public CommandDraw(CommandsProcessor p, String rawString) throws
      CommandParseException
   {
      super(p);
      ProcedureStringTokenizer t  = new ProcedureStringTokenizer(ProcedureStringTokenizer.MODE_SPECIAL, rawString);
      ProcedureStringToken     pst;
      ////// go find keyword table
      pst = t.nextToken(HSH_DRAW, TOKEN_TYPE_KEYWORD, false, getLangId());
      /////////////////////////////////////////////////////

      boolean bFinished     = false;
      boolean bParams       = false;
      // first expect the table name, then only parameters or the end
      byte    iExpectedType = TOKEN_TYPE_OBJECT_NAME;
      String  params;
      // Repeats until the tokenizer reports no more tokens or an opening bracket; a token of any
      // other type falls through the switch, and the loop reads the next one.
      while (bFinished == false)
      {
         pst = t.nextToken(null, iExpectedType, true, getLangId());

         switch (pst.getObjectType())
         {
            case TOKEN_TYPE_EMPTY: // no more tokens
            {
               bFinished = true;
               break;
            }
            case TOKEN_TYPE_OBJECT_NAME:
            {
               // The database name is kept as returned, while the owner and table name go through
               // uppercaseAndDequoteIdentifier before being stored.
               m_strDatabaseName = pst.getObjectDatabaseName();
               m_strTableOwner = pst.getObjectOwner();
               m_strTableOwner = uppercaseAndDequoteIdentifier(m_strTableOwner);
               m_strTableName = pst.getObjectName();
               m_strTableName = uppercaseAndDequoteIdentifier(m_strTableName);

               iExpectedType = 5;
               break;
            }

            case TOKEN_TYPE_OPENING_BRACKET:
            {
               // Sets both flags: the loop stops, and the text after the bracket is handed to
               // ParametersParser below.
               bParams = true;
               bFinished = true;
               break;
            }
         }
      }

      if (bParams == true)
      {
         // Everything after the opening bracket is parsed as name=value properties; a null result
         // applies no parameters and leaves the defaults in place.
         params = t.getRemainder() + " ";
         Properties p2 = ParametersParser.getPropetiesFromString(params, false);
         if (p2 != null)
         {
            checkParameters(p2, m_hsVariables);
            String paramValue;

            //parameter 'type'
            paramValue = (String)p2.get(PARAMETER_NAME_TYPE);
            // TYPE is optional. When present, it is matched against SELECT, INSERT and UPDATE in
            // that order. Any other value fails with Parse_InvalidParameterValue, naming TYPE and
            // the value that was given.
            if (paramValue != null)
            {
               if (matchParameter(paramValue, PARAMETER_VALUE_SELECT, 1))
               {
                  m_iQueryType = TYPE_SELECT;
               }
               else if (matchParameter(paramValue, PARAMETER_VALUE_INSERT, 1))
               {
                  m_iQueryType = TYPE_INSERT;
               }
               else if (matchParameter(paramValue, PARAMETER_VALUE_UPDATE, 1))
               {
                  m_iQueryType = TYPE_UPDATE;
               }
               else
               {
                  throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,
                                                    PARAMETER_NAME_TYPE,
                                                    paramValue);
               }
            }
            
            // IDENTIFIER is not validated and stays null when absent.
            m_strIdentifier = (String)p2.get(PARAMETER_NAME_IDENTIFIER);           
         }
      }

      // A command with no table name, such as a bare DRAW, fails here with
      // Parse_MissingObjectTypeOrName even if its parameters were valid.
      if(m_strTableName == null)
         throw new CommandParseException(CommandParseException.Parse_MissingObjectTypeOrName);
      
   }

   /**
    * Builds the SQL text for the parsed table and type and makes it the current query. Failures
    * from the template constructor, from creating the INSERT or UPDATE text, or from the child
    * session are rethrown as Execute_WrappedException.
    */
   public void execute() throws CommandExecuteException
   {
      super.execute();
      // The pending-connect check comes before any template is built, so a failure here leaves the
      // current query unchanged.
      getProcessor().getExecutionContext().checkPendingConnect(); //throws ce

      String sqlString = "";
      QMFSession session = getProcessor().getQMFSession();
      SQLTemplateConstructor tmpl_cons = null;

      // The default owner is written back into the field, so a repeated execute reuses the owner
      // filled in the first time.
      if(m_strTableOwner == null)
         m_strTableOwner = getDefaultObjectOwner();
      
      //create sql template
      // DRAW <table> [TYPE = SELECT|INSERT|UPDATE] [IDENTIFIER=<STRING>]
      try
      {
         // QMFException and SQLException from the constructor are both wrapped the same way.
         tmpl_cons = new SQLTemplateConstructor(session, m_strTableOwner, m_strTableName, m_strIdentifier);
      }
      catch (QMFException ex1)
      {
         throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, ex1);
      }
      catch (SQLException ex1)
      {
         throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, ex1);
      }
      // The constructor only ever sets m_iQueryType to one of the three constants, so exactly one
      // branch assigns sqlString.
      switch (m_iQueryType)
      {
         case TYPE_SELECT:
            sqlString = tmpl_cons.createSelect();
            break;
         case TYPE_INSERT:
         {
            try
            {
               sqlString = tmpl_cons.createInsert();
            }
            catch (QMFException ex)
            {
               CommandExecuteException
                  cee = new CommandExecuteException(CommandExecuteException.Execute_WrappedException, ex);
               throw cee;
            }
            break;
         }
         case TYPE_UPDATE:
         {
            try
            {
               sqlString = tmpl_cons.createUpdate();
            }
            catch (QMFException ex1)
            {
               CommandExecuteException
                  cee = new CommandExecuteException(CommandExecuteException.Execute_WrappedException, ex1);
               throw cee;
            }
            break;
         }
      }

      // The generated query is attached to a child of the command's session, not to that session
      // itself.
      QMFSession finalSession = null;
      Query finalQuery = null;
      try
      {
         finalSession = session.getChild();
      }
      catch (QMFException ex)
      {
         throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, ex);
      }
      finalQuery = new Query(finalSession);
      finalQuery.setText(sqlString);
      // The new query's owner is the default object owner, not the owner of the drawn table.
      finalQuery.setOwner(getDefaultObjectOwner());
      // The query is named before it becomes the current query and before it is displayed.
      session.getObjectNamer().setObjectName(finalQuery);
      getProcessor().getExecutionContext().setCurrentQuery(finalQuery);
      session.getUserAgent().displayObject(finalQuery, 0);
   }
}
