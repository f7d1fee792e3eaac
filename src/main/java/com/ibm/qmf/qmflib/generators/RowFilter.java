package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFFormColumnDataHolder;

/**
 * Row filter interface.
 * Implementers of this interface are class that check whether some row is
 * acceptable or not.
 */
public interface RowFilter {
    static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Vendor\n" +
                                         "5625-DB2\n" +
                                         "5724-E86\n" +
                                         "(c) Copyright Example Vendor Corp. 1999, 2004  All Rights Reserved.\n" +
                                         "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
                                         "US Government Users Restricted Rights - Use, duplication or \n" +
                                         "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

    /**
     * @param bNeededColumnsFlags if elt is set it means that column is needed for
     *                            the filter
     * @param colValues values of current top row
     * @return returns true if row is acceptable
     */
    boolean acceptTopRecord(boolean[] bNeededColumnsFlags,
                            QMFFormColumnDataHolder[] colValues,
                            int[] beginOfIterationPositions)
            throws QMFException;

    /**
     * @param bNeededColumnsFlags what columns are actually needed by the filter
     * @param colValues values of current side row
     * @return returns <code>true</code> if row is acceptable
     */

    boolean acceptSideRecord(boolean[] bNeededColumnsFlags,
                             QMFFormColumnDataHolder[] colValues,
                             int[] beginOfIterationPositions)
            throws QMFException;

    final static int FILTER_PASSED = -1;

    /**
     * Same check as acceptSideRecord, but gives the step number that
     * rejected the row.
     * returns -1 if acceptable
     * (others, if rejected)
     */

    int acceptSideRecordAndGiveAReason(boolean[] bNeededColumnsFlags,
                                       QMFFormColumnDataHolder[]
                                       colValues,
                                       int[] beginOfIterationPositions)
            throws QMFException;
}
