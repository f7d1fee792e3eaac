/*
 * Declares a compiled expression that names and registers the variables it uses and evaluates to a
 * Value under a given locale; ComputationImpl needs registerVariables to run before evaluate.
 */
package com.ibm.qmf.qmflib.expr;

import java.util.Locale;

public interface Computation {
    static final String COPYRIGHT =
"Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n" +
"(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
"(c) Copyright Foobar Systems LLC 1999 - 2004  All Rights Reserved. \n" +
"US Government Users Restricted Rights - Use, duplication or \n" + 
"disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

    public void init() throws ExpressionException ;

    public void registerVariables () ;
    public String[] getVariablesNames () ;

    public Value evaluate(Locale localeInfo) throws ExpressionException;
}
