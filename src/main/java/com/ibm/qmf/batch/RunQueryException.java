/*
 * Checked exception that carries only a message string and adds no fields or behaviour beyond
 * Exception.
 */
package com.ibm.qmf.batch;

public class RunQueryException extends Exception
{
    private static final String COPYRIGHT = 
        "Licensed Materials - Property of Globex\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Globex Ltd. 1999, 2004  All Rights Reserved.\n" + 
        "(c) Copyright Initech Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Globex Ltd.";

    /**
     * The message is passed to Exception unchanged, so getMessage returns it exactly as given.
     */
    public RunQueryException(String strMsg)
    {
        super(strMsg);
    }
}
