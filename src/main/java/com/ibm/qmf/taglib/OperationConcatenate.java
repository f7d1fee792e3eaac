/*
 * Acts as a two-item expression-parser operation that joins the main pattern with the first
 * sub-pattern, if there is one.
 */
package com.ibm.qmf.taglib;

class OperationConcatenate extends ExpressionParserOperation
{
    /** Copyright. */
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Northwind Ltd\n" //$NON-NLS-1$
        + "5625-DB2\n" //$NON-NLS-1$
        + "5724-E86\n" //$NON-NLS-1$
        + "(c) Copyright Northwind Ltd 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
        + "(c) Copyright Contoso Group 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
        + "disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd."; //$NON-NLS-1$

    public OperationConcatenate()
    {
        // Passes 2 to the base class; the other operations fill this same argument from their own
        // count parameter.
        super(2);
    }

    public String execute(String mainPattern, String[] subPatterns)
    {
        // For example, "ab" with ["cd"] gives "abcd"; an empty array returns the main pattern
        // unchanged, and entries after the first are ignored.
        if (subPatterns.length > 0)
            return mainPattern + subPatterns[0];
        return mainPattern;
    }
}
