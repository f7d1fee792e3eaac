package com.ibm.qmf.qmflib.expr;

import com.ibm.qmf.qmflib.QMFException;

/**
 * Carries a numeric error code and optional substitution values for the message; this package uses
 * 43 for bad expressions and 44 for failed conversions.
 */
public class ExpressionException extends QMFException {
    private static final String COPYRIGHT = 
    "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n" +
    "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
    "(c) Copyright Foobar Systems LLC 1999 - 2004  All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, duplication or \n" + 
    "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

    /**
     * @param errorCode
     */
    public ExpressionException(int errorCode) {
        super(errorCode);
    }

    /**
     * @param errorCode
     * @param substitution String to use in translation
     */
    public ExpressionException(int errorCode, Object substitution) {
        super(errorCode, substitution);
    }

    /**
     * @param errorCode
     * @param substitution String[] to use in translation
     */
    public ExpressionException(int errorCode, Object[] substitution) {
        super(errorCode, substitution);
    }
}
