/*
 * Parses and runs the ERASE command, which deletes a saved form, procedure, query or table after
 * an optional confirmation. The constructor consumes the ERASE keyword, then reads an object-type
 * keyword and an optionally qualified object name. If an opening bracket follows, it reads the
 * CONFIRM parameter. execute loads the named object through QMFObjectLoader and asks the user with
 * a yes/no message box unless CONFIRM=NO was given. It deletes the object on a yes, and afterwards
 * releases the object only when the loader reports that this call loaded it.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.user_agent.UAConstants;
import com.ibm.qmf.util.MultiLanguageString;
import com.ibm.qmf.util.MultiLanguageStringHashTable;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Properties;

public class CommandErase extends CommandImpl implements ProcedureStringTokenConstants, QMFObjectTypes {

   private static final String COPYRIGHT =
         "Licensed Materials - Property of Acme Group\n" +
         "5625-DB2\n" +
         "5724-E86\n" +
         "(c) Copyright Acme Group 1999, 2004  All Rights Reserved.\n" +
         "(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n" +
         "US Government Users Restricted Rights - Use, duplication or \n" +
         "disclosure restricted by GSA ADP Schedule Contract with Acme Group.";

   private static final MultiLanguageString KEYWORD_ERASE = CommandsNlsConstants.ERASE;
   
   /**
    * The only parameter ERASE accepts; its values are matched against PARAMETER_VALUE_YES and
    * PARAMETER_VALUE_NO, which are declared outside this class.
    */
   private static final MultiLanguageString PARAMETER_NAME_CONFIRM = CommandsNlsConstants.CONFIRM;
   
   /**
    * Object-type keywords; the constructor maps each one to its QMFOBJECT_TYPE_ constant.
    */
   private static final MultiLanguageString KEYWORD_FORM = CommandsNlsConstants.FORM;
   private static final MultiLanguageString KEYWORD_QUERY = CommandsNlsConstants.QUERY;
   private static final MultiLanguageString KEYWORD_PROC = CommandsNlsConstants.PROC;
   private static final MultiLanguageString KEYWORD_TABLE = CommandsNlsConstants.TABLE;

   /**
    * Passed to checkParameters together with the parsed properties; nothing else in this class
    * reads it.
    */
   private Hashtable m_hsVariables = new Hashtable();

   /**
    * Stays zero when no type keyword is parsed, and execute then passes zero to QMFObjectLoader.
    */
   private int               m_iObjectType  = 0;  //undefined
   private String            m_strDatabaseName;
   /**
    * May stay null when the name has no owner qualifier; execute passes it to QMFObjectLoader
    * unchanged, null included.
    */
   private String            m_strObjectOwner;
   private String            m_strObjectName;
   
   //-----------
   // accessors
   //-----------
   public int getObjectType()
   {
      return m_iObjectType;
   }

   private String getDatabaseName()
   {
      return m_strDatabaseName;
   }
   private String getObjectOwner()
   {
      return m_strObjectOwner;
   }
   private String getObjectName()
   {
      return m_strObjectName;
   }

   /**
    * PROFILE is the default. execute asks the user for both PROFILE and YES; only NO skips the
    * question.
    */
   public static final int CONFIRM_MODE_PROFILE    = 0;
   public static final int CONFIRM_MODE_YES        = 1;
   public static final int CONFIRM_MODE_NO         = 2;
   
   protected int m_iConfirmMode = CONFIRM_MODE_PROFILE;

   protected MultiLanguageStringHashTable getParametersResolutionTable()
   {
      return m_hsValidParamaterNames;
   }

   /**
    * Type-keyword table used by the parse loop until a type keyword is read, after which the loop
    * switches to CommandImpl.EMPTY_MHASHTABLE.
    */
   private static MultiLanguageStringHashTable HSH_QUERY_FORM_PROC_TABLE = new MultiLanguageStringHashTable();
   private static MultiLanguageStringHashTable HSH_ERASE = new MultiLanguageStringHashTable();
   
   private static MultiLanguageStringHashTable m_hsValidParamaterNames =  new MultiLanguageStringHashTable();
   
   /**
    * Fills the three lookup tables once, at class load: the four type keywords, the CONFIRM
    * parameter name and the ERASE keyword.
    */
   static
   {
      addResolutionRuleToHashtable(HSH_QUERY_FORM_PROC_TABLE,
                                   KEYWORD_QUERY,
                                   5);
      addResolutionRuleToHashtable(HSH_QUERY_FORM_PROC_TABLE,
                                   KEYWORD_FORM,
                                   4);
      
      addResolutionRuleToHashtable(HSH_QUERY_FORM_PROC_TABLE,
                                   KEYWORD_PROC,
                                   4);
      addResolutionRuleToHashtable(HSH_QUERY_FORM_PROC_TABLE,
                                   KEYWORD_TABLE,
                                   5);
      
      addResolutionRuleToHashtable(m_hsValidParamaterNames,
                                   PARAMETER_NAME_CONFIRM,
                                   3);
      
      addResolutionRuleToHashtable(HSH_ERASE,
                                   KEYWORD_ERASE,
                                   2);
   }

   /**
    * Builds the unparsed instance used only for registration; it has no processor and reads no
    * command text.
    */
   private CommandErase()
   {
     super(null);
   }

   /**
    * Template instance registered under the ERASE keyword; calling getCmdInstance on it returns a
    * new, parsed CommandErase for each command string.
    */
   private static final Command EMPTY_INSTANCE = new CommandErase();

   static void registerCommand(MultiLanguageStringHashTable hshCommands)
   {
      registerCommandInHashtable(hshCommands, EMPTY_INSTANCE, KEYWORD_ERASE, 2);
   }

   public CommandImpl getCmdInstance(CommandsProcessor p, String rawString) throws CommandParseException
   {
      return new CommandErase(p, rawString);
   }

   /**
    * Parses the raw text into object type, database, owner, name and confirm mode, throwing
    * CommandParseException for an unknown keyword, a misplaced database qualifier, a bad CONFIRM
    * value or a missing object name.
    */
   public CommandErase(CommandsProcessor p, String rawString) throws
      CommandParseException
   {
      super(p);
      //ERASE <form | table | query | procedure> <id>[params]

      ProcedureStringTokenizer t  = new ProcedureStringTokenizer(ProcedureStringTokenizer.MODE_SPECIAL, rawString);
      ProcedureStringToken     pst;
      ////// go find keyword table
      pst = t.nextToken(HSH_ERASE, TOKEN_TYPE_KEYWORD, false, getLangId());
      /////////////////////////////////////////////////////

      boolean bFinished     = false;
      boolean bParams       = false;
      // The first lookup resolves keywords against the type table; the table and the expected
      // token type change once a type keyword has been read.
      MultiLanguageStringHashTable currentTable = HSH_QUERY_FORM_PROC_TABLE;
      byte    iExpectedType = 10;
      String  params;
      // Repeats until the tokenizer reports no more tokens or an opening bracket; a token of any
      // other type falls through the switch, and the loop reads the next one.
      while (bFinished == false)
      {
         pst = t.nextToken(currentTable, iExpectedType, true, getLangId());

         switch (pst.getObjectType())
         {
            case TOKEN_TYPE_EMPTY: // no more tokens
            {
               bFinished = true;
               break;
            }
            case TOKEN_TYPE_KEYWORD:
            {
               // The resolved token is uppercased before it is compared with the four keywords.
               // Anything else resolved as a keyword is rejected with Parse_UnexpectedToken and
               // the token's error name.
               String strKeyword = pst.getResolvedToken().toUpperCase();

               if(equals(KEYWORD_FORM,strKeyword))
                  m_iObjectType = QMFOBJECT_TYPE_FORM;
               else
               {
                  if(equals(KEYWORD_PROC,strKeyword))
                     m_iObjectType = QMFOBJECT_TYPE_PROCEDURE;
                  else
                  {
                     if(equals(KEYWORD_QUERY,strKeyword))
                        m_iObjectType = QMFOBJECT_TYPE_QUERY;
                     else
                     {
                        if(equals(KEYWORD_TABLE,strKeyword))     
                           m_iObjectType = QMFOBJECT_TYPE_TABLE;
                        else
                           throw new CommandParseException(CommandParseException.Parse_UnexpectedToken,pst.getNameForError());
                     }
                  }
               }
               // After the type keyword, no further keywords are looked up, and an object name is
               // expected next.
               currentTable =CommandImpl.EMPTY_MHASHTABLE;
               iExpectedType = TOKEN_TYPE_OBJECT_NAME;
               
               break;
            }
            case TOKEN_TYPE_OBJECT_NAME:
            {
               // Only tables may carry a database qualifier. For a form, query or procedure, or
               // when no type keyword was read before the name, a qualified name fails with
               // Parse_InvalidObjectName.
               if(pst.getObjectDatabaseName() != null && m_iObjectType != QMFOBJECT_TYPE_TABLE)
                  throw new CommandParseException(CommandParseException.Parse_InvalidObjectName,pst.getNameForError());

               // All three name parts are uppercased and dequoted before they are stored.
               m_strDatabaseName = pst.getObjectDatabaseName();
               m_strDatabaseName = uppercaseAndDequoteIdentifier(m_strDatabaseName);
               m_strObjectOwner = pst.getObjectOwner();
               m_strObjectOwner = uppercaseAndDequoteIdentifier(m_strObjectOwner);
               m_strObjectName = pst.getObjectName();
               m_strObjectName = uppercaseAndDequoteIdentifier(m_strObjectName);
               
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
         // leaves the confirm mode at PROFILE.
         params = t.getRemainder() + " ";
         
         Properties p2 = ParametersParser.getPropetiesFromString(params, false);
         if (p2 != null)
         {
            checkParameters(p2, m_hsVariables);

            //PARAMETER 'CONFIRM'
            String paramValue;

            // CONFIRM is optional. YES and NO are matched through matchParameter; any other value
            // fails with Parse_InvalidParameterValue, naming CONFIRM and the value that was given.
            paramValue = (String)p2.get(PARAMETER_NAME_CONFIRM);
            if (paramValue != null)
            {
               if (matchParameter(paramValue, PARAMETER_VALUE_YES, 1))
               {
                  m_iConfirmMode = CONFIRM_MODE_YES;
               }
               else if (matchParameter(paramValue, PARAMETER_VALUE_NO, 1))
               {
                  m_iConfirmMode = CONFIRM_MODE_NO;
               }
               else
               {
                 throw createCommandParseException(CommandParseException.Parse_InvalidParameterValue,
                                                   PARAMETER_NAME_CONFIRM,
                                                   paramValue);
               }
            }
         }

      }

      // An ERASE with no object name, including one that has only a type keyword, fails here with
      // Parse_MissingObjectTypeOrName.
      if(m_strObjectName == null)
         throw new CommandParseException(CommandParseException.Parse_MissingObjectTypeOrName);
   }

   /**
    * Loads the parsed object, confirms the delete unless the confirm mode is NO, deletes it, and
    * releases it when this call loaded it.
    */
   public void execute() throws CommandExecuteException
   {
      super.execute();
      // The pending-connect check comes before the object is loaded, so a failure here touches no
      // object.
      getProcessor().getExecutionContext().checkPendingConnect(); //throws ce

      
      QMFSession session = getProcessor().getQMFSession();

      QMFObjectLoaderData loadedObject = null;
      QMFObject object = null;
      boolean wasLoaded   = false;
      
      // Repeats the parse-time check, and also rejects an empty name, which the constructor's null
      // check does not catch.
      if (m_strObjectName == null || m_strObjectName.length() == 0)
         throw new CommandExecuteException(CommandExecuteException.Execute_NoObjectName);
      
      // Loads the object of the parsed type, owner and name; the returned holder also tells
      // whether this call loaded it, which decides the release below.
      loadedObject = QMFObjectLoader.loadQMFObject(
         getProcessor(),
         m_iObjectType,
         95,
         m_strObjectOwner,
         m_strObjectName);
      
      object = loadedObject.getObject();
      wasLoaded = loadedObject.wasLoaded();
      
      boolean doDelete;
      
      // CONFIRM=NO deletes without asking. Otherwise the delete happens only when the message box
      // returns ID_YES, and its localized prompt uses the loaded object's owner and name rather
      // than the parsed ones.
      if(m_iConfirmMode == CONFIRM_MODE_NO) 
         doDelete = true;
      else
      {
         doDelete = false;
         //set up and confirm
         String strConfirm = QMF.getResourceString(session.getLocalizator(),"IDS_CmdErase_ConfirmDelete", object.getOwner(), object.getName());
         if(session.getUserAgent().messageBox(strConfirm,UAConstants.MB_YESNO,UAConstants.ID_NO) == UAConstants.ID_YES)
            doDelete = true;
      }
   
      // The finally block runs whether the user declined, the delete succeeded or the delete
      // failed, so an object loaded here is released in every case.
      try
      {
         if(doDelete)
            try
            {
               // A QMFException or SQLException from delete is wrapped as
               // Execute_WrappedException, and the finally block still runs before it leaves the
               // method.
               object.delete(false);
            } 
            catch (QMFException ex1)
            {
               throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, ex1);
            }
            catch (SQLException ex1)
            {
               throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, ex1);
            }
      }
      finally                
      {
         // release the object only if it was loaded here
         if (wasLoaded) 
         {
            object.release();
            object = null;
         }
      }
   }
}
