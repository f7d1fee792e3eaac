/*
 * Acts as an expression-parser operation that formats the main pattern with the sub-patterns into
 * an attribute name and returns that attribute's value from a ValuesProvider.
 */
package com.ibm.qmf.taglib;

import java.text.MessageFormat;

class OperationMacros extends ExpressionParserOperation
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

    ValuesProvider m_vp;

    public OperationMacros(int pcount, ValuesProvider vp)
    {
        super(pcount);
        m_vp = vp;
    }

    public String execute(String mainPattern, String[] subPatterns)
    {
        // MessageFormat puts sub-pattern i into placeholder {i}, so "col.{0}.{1}" with ["2","5"]
        // gives "col.2.5".
        String name = MessageFormat.format(mainPattern, subPatterns);
        // The empty string is passed as the second argument, the same shape used for lookups with
        // a default.
        return m_vp.findAttribute(name, ""); //$NON-NLS-1$
    }
}
