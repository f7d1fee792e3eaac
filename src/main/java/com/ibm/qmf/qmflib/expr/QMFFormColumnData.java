package com.ibm.qmf.qmflib.expr;

import com.ibm.qmf.qmflib.QMFFormComputation;

/**
*  Column data of a form used for expression processing.
*/
public interface QMFFormColumnData {
    /**
     * Describes one form column; a column with a definition computation is a dynamic one.
     */
    static final String COPYRIGHT =
            "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n" +
            "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Foobar Systems LLC 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

    /**
     * @return null if column not dynamic
     */
    QMFFormComputation getDefinitionComputation();
    
    /**
     * @return if this column expression defined
     */
    boolean isExpressionColumn(); 
}
