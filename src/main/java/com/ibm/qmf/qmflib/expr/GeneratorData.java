package com.ibm.qmf.qmflib.expr;

import com.ibm.qmf.qmflib.QMFFormCalculation;
import com.ibm.qmf.qmflib.QMFFormCondition;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.VarTextUpdater;
import com.ibm.qmf.qmflib.VarTextVariable;

/**
 * Supplies form and session data to the expression processor.
 */
public interface GeneratorData {
    /**
     * Gives the expression processor access to a form's calculations, conditions, columns and
     * session. Indexes run from 0 to the matching amount.
     */
    static final String COPYRIGHT =
            "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n" +
            "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Foobar Systems LLC 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

    /**
     * Inform the owner that this variable must be added and shall be visible for other expressions.
     *
     * @param variable
     */
    void addUserVariable(VarTextVariable variable);


    /**
     * @param variable
     * @param bReplace - if this variable already added, true if need to update
     * @return VarTextUpdater or null if not correspond
     */
    VarTextUpdater canHandleVariable(VarTextVariable variable, boolean bReplace, Object from_array);

    /**
     * @return amount of calculations
     */
    public int getCalculationAmount();

    /**
     * @return amount of conditions
     */
    public int getConditionAmount();

    /**
     * @return amount of columns
     */
    public int getColumnAmount();

    /**
     * Get a calculation definition by its index
     *
     * @param calculationIndex the index of the calculation
     * @return returns a calculation definition
     */
    public QMFFormCalculation getCalculation(int calculationIndex);

    /**
     * Get a filter condition definition by its index
     *
     * @param index the index of a condition
     * @return a definition of the filter condition
     */
    public QMFFormCondition getCondition(int index);


    /**
     * @param columnIndex the index of a column
     * @return the column data
     */
    QMFFormColumnData getColumnData(int columnIndex);

    /**
     * @return the session
     */
    QMFSession getSession();
}
