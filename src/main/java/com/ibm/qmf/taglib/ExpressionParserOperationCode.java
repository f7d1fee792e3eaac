/*
 * Wraps an int operation code for comparison and display. Both equals methods overload rather than
 * override Object.equals, and hashCode is not overridden, so equals(Object) and hashed collections
 * compare these objects by identity.
 */
package com.ibm.qmf.taglib;

class ExpressionParserOperationCode {
    private final static String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n"
            + "5625-DB2\n" + "5724-E86\n"
            + "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Sample Partner Ltd. 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    public int m_iOpCode;

    public ExpressionParserOperationCode(int opCode) {
        m_iOpCode = opCode;
    }

    public final boolean equals(int opCode) {
        return opCode == m_iOpCode;
    }

    public final boolean equals(ExpressionParserOperationCode opCode) {
        return opCode.m_iOpCode == m_iOpCode;
    }

    /**
     * Gives the code in decimal digits; 7 becomes "7".
     */
    public String toString() {
        return String.valueOf(m_iOpCode);
    }

    public int intValue() {
        return m_iOpCode;
    }
}
