package com.ibm.qmf.qmflib;

import com.ibm.qmf.qmflib.expr.Value;

/**
 * Turns the value of a form expression into a column data holder of the type the expression
 * must produce.
 */
abstract class QMFFormComputationDataToHolderConverter {

    /**
     * bEmpty marks a missing (or failed) result; the value must not be read then.
     */
    public abstract QMFFormColumnDataHolder convert(Value value, boolean bEmpty);
}
