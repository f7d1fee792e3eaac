/*
 * Acts as an expression-parser operation that builds a short name from the main pattern and
 * sub-patterns, then asks a ValuesProvider to resolve it to a full name.
 */
package com.ibm.qmf.taglib;

import java.text.MessageFormat;

class OperationFullName extends ExpressionParserOperation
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
    
    public OperationFullName(int itemsCount, ValuesProvider vp)
    {
        super(itemsCount);
        // The provider is kept for the life of the operation and consulted on every execute.
        m_vp = vp;
    }

    public String execute(String mainPattern, String[] subPatterns)
    {
        String shortName = null;
        // The first character is dropped before formatting, so "#row{0}" with ["7"] yields "row7"
        // for getFullName; a null pattern passes null to the provider.
        if (mainPattern != null)
            shortName = MessageFormat.format(mainPattern.substring(1), subPatterns);
            
        return m_vp.getFullName(shortName);
    }
}
