package com.ibm.qmf.util;

/**
 * Interface of the exception that wraps another one.
 */
public interface ExceptionWrapper {
    /**
     * @return the wrapped exception
     */
    public Throwable getWrappedException();

    public static final String COPYRIGHT_NOTICE
    = "Licensed Materials - Property of Acme\n" //$NON-NLS-1$
    + "5625-DB2\n" //$NON-NLS-1$
    + "5724-E86\n" //$NON-NLS-1$
    + "(c) Copyright Acme Corp. 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
    + "(c) Copyright Globex Systems Ltd. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
    + "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
    + "disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$

}
