package com.ibm.qmf.qmflib;

/**
 * This Interface is what is supplied by
 * anyone who wants to provide the VarText
 * class with information about the contents
 * of variables.
 */

public interface VarTextUpdaterSource {

   // Copyright notice
   static final String   COPYRIGHT_NOTICE =
      "Licensed Materials - Property of Contoso\n"             + 
      "5625-DB2\n"                                             + 
      "5724-E86\n"                                             + 
      "(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
      "(c) Copyright Fabrikam Ltd. 1999 - 2004  All Rights Reserved. \n" +
      "US Government Users Restricted Rights - Use, duplication or \n" +
      "disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";     
   
 	/**
 	 * find Updater which can update the variable.
 	 * @param vt             variable
   * @param bOnlyClass     whether to only check for variable class or not
 	 * @param objAuxiliary   auxiliary data passed with the request
 	 * @return VarTextUpdater
 	 */

	VarTextUpdater canHandleVariable(
      VarTextVariable  vt, 
      boolean bOnlyClass, 
      Object objAuxiliary);

}
