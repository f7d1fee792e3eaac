/*
 * Package-private operation type that stores a parameter count when constructed and leaves
 * execute, on an operation string and its parameters, to subclasses. The nested class of the same
 * name in ExpressionParserNew shadows it there.
 */
package com.ibm.qmf.taglib;

abstract class ExpressionParserOperation {
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n"
            + "5625-DB2\n" + "5724-E86\n"
            + "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Sample Partner Ltd. 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    protected int m_iParams;

    ExpressionParserOperation(int iParams) {
        m_iParams = iParams;
    }

    public int getParamsNum() {
        return m_iParams;
    }

    public abstract String execute(String sOp, String[] sParams);
}
