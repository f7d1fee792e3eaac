/*
 * Checked exception for license-engine failures that carries the exception that caused it.
 * getWrappedException returns that cause for code that handles ExceptionWrapper instances. No
 * message is set, so getMessage returns null.
 */
package com.ibm.qmf.license;

import com.ibm.qmf.util.ExceptionWrapper;

public class LicenseEngineException extends Exception implements ExceptionWrapper {
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp."
            + "\n5625-DB2"
            + "\n5724-E86"
            + "\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved."
            + "\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. "
            + "\nUS Government Users Restricted Rights - Use, duplication or "
            + "\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * The cause given to the constructor.
     */
    private Exception m_exReason;

    public LicenseEngineException(Exception exReason) {
        super();
        m_exReason = exReason;
    }

    public Throwable getWrappedException() {
        return m_exReason;
    }

}
