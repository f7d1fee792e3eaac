/*
 * Base exception for command processing; each constructor passes a reason code plus zero to four
 * message tokens straight through to QMFException.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.util.LocalizedException;

public class CommandProcessorException
    extends QMFException
    implements LocalizedException
{
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Acme Systems\n5625-DB2\n5724-E86\n(c) Copyright Acme Systems 1999, 2004" +
        "  All Rights Reserved.\n(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. " +
        "\nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP " +
        "Schedule Contract with Acme Systems.";

    /**
     * Protected, so a token-free instance can only be made from subclasses or this package, as
     * CommandParseException's one-argument constructor does.
     */
    protected CommandProcessorException(int iReason)
    {
        super(iReason);
    }

    /**
     * The bad character is stored as a one-character string token.
     */
    public CommandProcessorException(int iReason, char chBadToken)
    {
        super(iReason, "" + chBadToken);
    }

    public CommandProcessorException(int iReason, Object o1)
    {
        super(iReason, o1);
    }

    public CommandProcessorException(int iReason, Object o1, Object o2)
    {
        super(iReason, o1, o2);
    }

    public CommandProcessorException(int iReason, Object o1, Object o2, Object o3)
    {
        super(iReason, o1, o2, o3);
    }

    public CommandProcessorException(int iReason, Object o1, Object o2, Object o3, Object o4)
    {
        super(iReason, o1, o2, o3, o4);
    }

}
