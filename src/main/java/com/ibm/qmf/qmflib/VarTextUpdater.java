package com.ibm.qmf.qmflib;

/**
 * Interface for VarTextUpdater.
 * An instance of this interface is obtained for an instance of
 * variable, and used for updating the variable value.
 * This is a "pure" interface (contains zero method bodies).
 */
public interface VarTextUpdater {     
   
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
	 * gets the current value of the variable
	 * @return current value of the variable
	 */   
       String getCurrentValue(); 

	/**
	 * gets the object of the variable as it was extracted from 
	 * from the tree of objects
	 * @return raw object of the variable
	 */   
       Object getRawCurrentValue(); 

	/**
	 * provides the class of variable.
	 * @return class of variable
	 */   
       VarTextVariableType getVariableClass();
}
