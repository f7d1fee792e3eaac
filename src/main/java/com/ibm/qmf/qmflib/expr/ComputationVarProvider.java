package com.ibm.qmf.qmflib.expr;

/**
 *
 * ComputationVarProvider supplies data to Computations on variables referenced in expression.
 * Used by Computation.
 */
public interface ComputationVarProvider {

    /**
     * Lets a computation look up its variables by index after registering them by name once.
     */
    static final String COPYRIGHT =
            "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n"  +
            "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Foobar Systems LLC 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";


    /**
     * Registers variable varName referenced by a computation. This method is called on each variable
     * in expression once (from Computation.registerVariables()).
     * 
     * @param varName - variable name
     * @param varReferenceFrom - referencing computation; it is passed back as key to getVariable.
     * @return index of variable in it's variables list; this index is parameter of method getVariable
     */
    int registerVariable (String varName, Computation varReferenceFrom);
    
    /**
     * Return the current value of a variable that was registered by registerVariable.
     *
     * @param variableIndex index returned by registerVariable
     * @param callback the computation that registered the variable
     * @return the value, or null if there is none
     */    
    Value getVariable (int variableIndex, Computation callback);
}
