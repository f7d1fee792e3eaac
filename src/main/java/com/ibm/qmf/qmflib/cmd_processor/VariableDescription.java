/*
 * Holds a VarTextVariable together with an integer check type and an optional string array of
 * values, all fixed at construction and read through package-private getters. The shorter
 * constructors default the check type to 0 and the values to null.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.qmflib.VarTextVariable;

class VariableDescription {
    private final static String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Acme Holdings\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

    private VarTextVariable variable = null;
    private int checkType = 0;
    /**
     * Stored by reference as passed in, so later changes to the caller's array show through
     * getValuesList.
     */
    private String[] valuesList = null;

    VariableDescription(VarTextVariable variable) {
        this(variable, 0, null);
    }

    VariableDescription(VarTextVariable variable, int checkType) {
        this(variable, checkType, null);
    }
    
    VariableDescription(VarTextVariable variable, int checkType, String[] valuesList) {
        this.variable = variable;
        this.checkType = checkType;
        this.valuesList = valuesList;
    }

    VarTextVariable getVariable() {
        return variable;
    }

    int getCheckType() {
        return checkType;
    }

    String[] getValuesList() {
        return valuesList;
    }

}
