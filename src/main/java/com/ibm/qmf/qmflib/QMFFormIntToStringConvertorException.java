/*
 * Checked exception, visible only inside this package, that carries no message or cause.
 */
package com.ibm.qmf.qmflib;

class QMFFormIntToStringConvertorException extends Exception
{

    /**
     * Takes no arguments, so callers learn only the exception type.
     */
    QMFFormIntToStringConvertorException()
    {
    }

    private static final String COPYRIGHT = "Licensed Materials - Property of Acme\n" + "5625-DB2\n" + "5724-E86\n" + "(c) Copyright Acme 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Acme.";
}
