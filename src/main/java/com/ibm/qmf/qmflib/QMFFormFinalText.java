/*
 * Describes a form's final text lines and translates between internal field indices 1 to 4 and
 * external codes 1410, 1412, 1413 and 1414 in both directions. Unknown values map to 0 on either
 * side, and code 1411 has no field here.
 */
package com.ibm.qmf.qmflib;

import java.util.Hashtable;

public class QMFFormFinalText extends QMFFormLineDescription
{

    public static final int RTABLE_ID = 1410;
    public static final int RLINE_NUMBER_ID = 1412;
    public static final int RALIGNMENT_ID = 1413;
    public static final int RTEXT_ID = 1414;

    public String getContextName()
    {
        return "IDS_QMFFormTextFinalTextContext";
    }

    public QMFFormFinalText()
    {
        // Only new instances get this heading alignment; the copy constructor does not set it and
        // leaves the value to the superclass copy constructor.
        setHeadingAlignment(-13);
    }

    public QMFFormFinalText(QMFFormFinalText source)
    {
        super(source);
    }

    /**
     * Builds the copy through the copy constructor rather than super.clone, so the result is
     * always a QMFFormFinalText.
     */
    public Object clone()
    {
        return new QMFFormFinalText(this);
    }

    /**
     * Inverse of getInternalCode; a change to one switch must be mirrored in the other, or round
     * trips such as 3 to 1413 and back stop matching.
     */
    int getLineCode(int nIndex)
    {
        switch (nIndex)
        {
            case 1 : // '\001'
                return RTABLE_ID;

            case 2 : // '\002'
                return RLINE_NUMBER_ID;

            case 3 : // '\003'
                return RALIGNMENT_ID;

            case 4 : // '\004'
                return RTEXT_ID;

            default :
                return 0;
        }
    }

    int getInternalCode(int nID)
    {
        switch (nID)
        {
            case RTABLE_ID : // 1410
                return 1;

            case RLINE_NUMBER_ID : // 1412
                return 2;

            case RALIGNMENT_ID : // 1413
                return 3;

            case RTEXT_ID : // 1414
                return 4;

            default :
                return 0;
        }
    }

    /**
     * Variables used in final text are checked against m_bodyVariables, and final keeps subclasses
     * from choosing a different table.
     */
    protected final Hashtable getHashToValidateVariable()
    {
        return m_bodyVariables;
    }

    private static final String COPYRIGHT = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n" + "(c) Copyright Acme 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Acme.";
}
