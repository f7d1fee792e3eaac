/*
 * An IOException that carries a ReasonCode naming a resource key, plus optional token objects, and
 * builds its message from them through UTIL.getResourceString with an NLSLocalizator. getMessage
 * uses the English localizator and getLocalizedMessage the default one, so one exception can be
 * reported in either language. Throwable.toString uses getLocalizedMessage, so a stack trace
 * header shows the default-language text. The printStackTrace overloads print the exception's own
 * trace, then the trace of each token that is a Throwable.
 */
package com.ibm.qmf.util;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;

public class FileUtilsException extends IOException implements LocalizedException {
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Acme Systems Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * The constructor is package-private, so code outside this package can use only the public
     * constants below; each one holds the resource key for its message.
     */
    public static class ReasonCode {
        private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Acme Systems Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";
        private final String m_strResourceID;

        ReasonCode(String strResourceID) {
            this.m_strResourceID = strResourceID;
        }

        String getResourceID() {
            return this.m_strResourceID;
        }
    }
    private static final String THROWABLE_PARAM = "param #{0} is an instance of Throwable:";
    public static final ReasonCode fileAlreadyExists = new ReasonCode("IDS_FileUtilsException_fileAlreadtyExists");
    public static final ReasonCode fileDoesNotExist = new ReasonCode("IDS_FileUtilsException_fileDoesNotExist");
    /**
     * Set by every constructor; getLocalizedMessage reads it, and a null reason code there throws
     * NullPointerException.
     */
    protected ReasonCode m_objReasonCode;
    /**
     * Message tokens passed to the resource lookup; null when the one-argument constructor is
     * used. Tokens that are Throwables are also printed by printStackTrace.
     */
    protected Object[] m_arrobjTokens;

    public ReasonCode getReasonCode() {
        return this.m_objReasonCode;
    }

    /**
     * Returns the first Throwable in the array, or null if there is none.
     */
    private static Throwable findThrowable(Object[] objArr) {
        for (int i = 0; i < objArr.length; i++) {
            if ((objArr[i] instanceof Throwable)) {
                return (Throwable) objArr[i];
            }
        }
        return null;
    }

    public FileUtilsException(ReasonCode reasonCode) {
        this.m_objReasonCode = reasonCode;
    }

    public FileUtilsException(ReasonCode reasonCode, Object[] aobjTokens) {
        this.m_objReasonCode = reasonCode;
        this.m_arrobjTokens = aobjTokens;
    }

    /**
     * Wraps the single token in a one-element array, so a lone Throwable passed here also has its
     * trace printed by printStackTrace.
     */
    public FileUtilsException(ReasonCode reasonCode, Object objToken) {
        this(reasonCode, new Object[]{objToken});
    }

    /**
     * Always English, while getLocalizedMessage uses the default localizator.
     */
    public String getMessage() {
        return getLocalizedMessage(NLSLocalizator.getEnglishLocalizator());
    }

    public String getLocalizedMessage() {
        return getLocalizedMessage(NLSLocalizator.getDefaultLocalizator());
    }

    public String getLocalizedMessage(NLSLocalizator nlsLocalizator) {
        return UTIL.getResourceString(nlsLocalizator, this.m_objReasonCode.getResourceID(),
                this.m_arrobjTokens);
    }

    public void printStackTrace() {
        printStackTrace(System.err);
    }

    /**
     * After the normal trace, each Throwable token gets a line holding its index in the token
     * array, then its own trace. For tokens {"path", ioe}, only index 1 is reported, followed by
     * ioe's trace.
     */
    public void printStackTrace(PrintStream s) {
        super.printStackTrace(s);
        if (this.m_arrobjTokens != null) {
            for (int i = 0; i < this.m_arrobjTokens.length; i++) {
                Object objToken = this.m_arrobjTokens[i];
                if ((objToken instanceof Throwable)) {
                    Throwable t = (Throwable) objToken;
                    s.println(MessageFormatter.format("param #{0} is an instance of Throwable:",
                            new StringBuffer().append("").append(i).toString()));
                    t.printStackTrace(s);
                }
            }
        }
    }

    /**
     * Same output as the PrintStream overload, written to a PrintWriter.
     */
    public void printStackTrace(PrintWriter s) {
        super.printStackTrace(s);
        if (this.m_arrobjTokens != null) {
            for (int i = 0; i < this.m_arrobjTokens.length; i++) {
                Object objToken = this.m_arrobjTokens[i];
                if ((objToken instanceof Throwable)) {
                    Throwable t = (Throwable) objToken;
                    s.println(MessageFormatter.format("param #{0} is an instance of Throwable:",
                            new StringBuffer().append("").append(i).toString()));
                    t.printStackTrace(s);
                }
            }
        }
    }
}
