package com.ibm.qmf.taglib.query.ExpressionBuilder;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.ui.UITree;

/**
 * Expression Builder Functions Tree Provider Interface
 */
public interface ExpressionBuilderFunctionsTreeProvider {
    /**
     * Interface fields are implicitly public, static and final, so this constant is visible
     * through every implementing class.
     */
    static final String COPYRIGHT =
        "Licensed Materials - Property of Northwind\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Northwind Ltd. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Fabrikam Group 1999 - 2004  " +
            "All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

    /**
     * Interface method
     * <p>
     * Returns the functions tree of the object
     */
    public UITree getFunctionsTree() throws QMFException;
}
