/*
 * Defines the execution-phase error codes of the command processor and turns a code into a
 * localizable message. Each constructor passes the code and up to four message tokens to
 * CommandProcessorException; the char form first converts its character into a one-character
 * string. getMessageInternal handles codes 52 through 81 by choosing a resource key and pairing it
 * with any stored tokens. All other codes are left to the superclass.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.util.LocalizedException;
import com.ibm.qmf.util.UnlocalizedMessage;

public class CommandExecuteException extends CommandProcessorException implements LocalizedException  {

   private static final String COPYRIGHT =
         "Licensed Materials - Property of Acme Group\n" +
         "5625-DB2\n" +
         "5724-E86\n" +
         "(c) Copyright Acme Group 1999, 2004  All Rights Reserved.\n" +
         "(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n" +
         "US Government Users Restricted Rights - Use, duplication or \n" +
         "disclosure restricted by GSA ADP Schedule Contract with Acme Group.";
   
   /**
    * TYPE_MIN and TYPE_MAX bound the codes this class owns and equal its first and last code. A
    * code added after Execute_importFileException must also raise TYPE_MAX, or its message is
    * handled by the superclass instead.
    */
   private static final int TYPE_MIN                                = 52;
   public static final int Execute_UnknownError                     = 52;
   public static final int Execute_CantRetrieveObject               = 53;
   public static final int Execute_ObjectDoesNotExist               = 54;
   public static final int Execute_ObjectHasIncompatibleType        = 55;
   public static final int Execute_ObjectHasIncompatibleTypeOrDoesNotExist = 56;
   public static final int Execute_NoCurrentObject                  = 57;
   /**
    * CommandDraw and CommandErase use this code with the caught exception as the single token.
    */
   public static final int Execute_WrappedException                 = 58;
   public static final int Execute_ConvertOnIncompatibleObject      = 59;
   public static final int Execute_OperationCancelled               = 60;
   public static final int Execute_InvalidObjectType                = 61;
   public static final int Execute_ObjectNotSupportedByDisplay      = 62;
   public static final int Execute_ExportToThisFormatNotSupported   = 63;
   public static final int Execute_Java_Class_Not_Found             = 64;
   public static final int Execute_Java_Method_Not_Found            = 65;
   public static final int Execute_JavaSecurityModuleException      = 66;
   public static final int Execute_JavaInvokeMethodError            = 67;
   public static final int Execute_NoObjectName                     = 68;
   public static final int Execute_MaxProcedureNestingLevelExceeded = 69;
   public static final int Execute_QueryDoesNotContainResultset     = 70;
   public static final int Execute_CanNotLoadObject                 = 71;
   public static final int Execute_CanNotDBSaveObject               = 72;
   public static final int Execute_CanNotRunQuery                   = 73;
   public static final int Execute_NoDataObject                     = 74;
   public static final int Execute_SQLExceptionWrapper              = 75;
   public static final int Execute_CanNotGenerateReport             = 76;
   public static final int Execute_CanNotGenerateReportForOLAP      = 77;
   public static final int Execute_CanNotRecursivelyCallProcedure   = 78;
   public static final int Execute_ErrorWhileRunningProcedure       = 79;
   public static final int Execute_RcVariableUndefined              = 80;
   public static final int Execute_importFileException              = 81;
   private static final int TYPE_MAX                                = 81;

   
   public CommandExecuteException(int errCode)
   {
      super(errCode);
   }

   /**
    * Concatenating with an empty string turns the character into a String, so it reaches the
    * message as a one-character token.
    */
   public CommandExecuteException(int errCode, char ch)
   {
      super(errCode, ch + "");
   }

   public CommandExecuteException(int errCode, Object o0)
   {
      super(errCode, o0);
   }

   public CommandExecuteException(int errCode, Object o0, Object o1)
   {
      super(errCode, o0, o1);
   }

   public CommandExecuteException(int errCode, Object o0, Object o1, Object o2)
   {
      super(errCode, o0, o1, o2);
   }

   public CommandExecuteException(int errCode, Object o0, Object o1, Object o2, Object o3)
   {
      super(errCode, o0, o1, o2, o3);
   }
   
   /**
    * Example: code 58 passes the range check and maps to the WrappedException key together with
    * its tokens, while code 40 fails the check and goes to the superclass.
    */
   protected UnlocalizedMessage getMessageInternal()
   {
      String res_name;
      
      // Codes outside 52 to 81 belong to the superclass's own ranges, so they are not looked up
      // here.
      if(m_iReason < TYPE_MIN || m_iReason > TYPE_MAX)
         return super.getMessageInternal();
   
      // choose message
      switch(m_iReason)
      {
         case Execute_CantRetrieveObject:                 res_name = "IDS_CommandExecuteException_CantRetrieveObject"; break;
         case Execute_ObjectDoesNotExist:                 res_name = "IDS_CommandExecuteException_ObjectDoesNotExist"; break;
         case Execute_ObjectHasIncompatibleType:          res_name = "IDS_CommandExecuteException_ObjectHasIncompatibleType"; break;
         case Execute_ObjectHasIncompatibleTypeOrDoesNotExist: res_name = "IDS_CommandExecuteException_ObjectHasIncompatibleTypeOrDoesNotExist"; break;
         case Execute_NoCurrentObject:                    res_name = "IDS_CommandExecuteException_NoCurrentObject"; break;
         case Execute_WrappedException:                   res_name = "IDS_CommandExecuteException_WrappedException"; break;
         case Execute_ConvertOnIncompatibleObject:        res_name = "IDS_CommandExecuteException_ConvertOnIncompatibleObject"; break;
         // This key is spelled OperationCanceled, with one l, unlike the constant's name.
         case Execute_OperationCancelled:                 res_name = "IDS_CommandExecuteException_OperationCanceled"; break;
         case Execute_InvalidObjectType:                  res_name = "IDS_CommandExecuteException_InvalidObjectType"; break;
         case Execute_ObjectNotSupportedByDisplay:        res_name = "IDS_CommandExecuteException_ObjectNotSupportedByDisplay"; break;
         case Execute_ExportToThisFormatNotSupported:     res_name = "IDS_CommandExecuteException_ExportToThisFormatNotSupported"; break;
         case Execute_Java_Class_Not_Found:               res_name = "IDS_CommandExecuteException_JavaClassNotFound"; break;
         case Execute_Java_Method_Not_Found:              res_name = "IDS_CommandExecuteException_JavaMethodNotFound"; break;
         case Execute_JavaSecurityModuleException:        res_name = "IDS_CommandExecuteException_JavaSecurityModuleException"; break;
         case Execute_JavaInvokeMethodError:              res_name = "IDS_CommandExecuteException_JavaInvokeMethodError"; break;
         case Execute_NoObjectName:                       res_name = "IDS_CommandExecuteException_NoObjectName"; break;
         case Execute_MaxProcedureNestingLevelExceeded:   res_name = "IDS_CommandExecuteException_MaxProcedureNestingLevelExceeded"; break;
         case Execute_QueryDoesNotContainResultset:       res_name = "IDS_CommandExecuteException_QueryDoesNotContainResultset"; break;
         case Execute_CanNotLoadObject:                   res_name = "IDS_CommandExecuteException_CanNotLoadObject"; break;
         case Execute_CanNotDBSaveObject:                 res_name = "IDS_CommandExecuteException_CanNotDBSaveObject"; break;
         case Execute_CanNotRunQuery:                     res_name = "IDS_CommandExecuteException_CanNotRunQuery"; break;
         case Execute_NoDataObject:                       res_name = "IDS_CommandExecuteException_NoDataObject"; break;
         case Execute_SQLExceptionWrapper:                res_name = "IDS_CommandExecuteException_SQLExceptionWrapper"; break;
         case Execute_CanNotGenerateReport:               res_name = "IDS_CommandExecuteException_CanNotGenerateReport"; break;
         case Execute_CanNotGenerateReportForOLAP:        res_name = "IDS_CommandExecuteException_CanNotGenerateReportForOLAP"; break;
         // These two keys keep Execute_ inside the key name, so the key cannot be derived from the
         // constant name by a fixed rule.
         case Execute_CanNotRecursivelyCallProcedure:     res_name = "IDS_CommandExecuteException_Execute_CanNotRecursivelyCallProcedure"; break;
         case Execute_ErrorWhileRunningProcedure:         res_name = "IDS_CommandExecuteException_Execute_ErrorWhileRunningProcedure"; break;
         case Execute_RcVariableUndefined:                res_name = "IDS_CommandExecuteException_RcVariableUndefined"; break;
         // This key does not use the IDS_CommandExecuteException_ prefix.
         case Execute_importFileException:                res_name = "IDS_ImportFile_Exception"; break;
         // Every in-range code except 52 has its own case, so only Execute_UnknownError reaches
         // this branch.
         default: 
            res_name = "IDS_CommandExecuteException_UnknownError";
            break;
      }
      
      // Without tokens the message is built from the key alone; otherwise the stored tokens are
      // passed along with the key.
      if(m_arrobTokens == null){
         return new UnlocalizedMessage(QMF.getResourceManager(), res_name);
      }else {
         return new UnlocalizedMessage(QMF.getResourceManager(), res_name, m_arrobTokens);
      }
   }
}
