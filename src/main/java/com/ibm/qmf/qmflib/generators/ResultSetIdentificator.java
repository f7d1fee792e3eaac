package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.QMFFormColumnDataHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class ResultSetIdentificator {
    private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Vendor\n" +
                                                 "5625-DB2\n" +
                                                 "5724-E86\n" +
                                                 "(c) Copyright Example Vendor Corp. 1999, 2004  All Rights Reserved.\n" +
                                                 "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
                                                 "US Government Users Restricted Rights - Use, duplication or \n" +
                                                 "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

    private final List m_vData = new ArrayList();
    private final HashMap m_hshIds = new HashMap();
    // Each value of a key is preceded by the delimiter, so no key is the root's empty key, and
    // a null value, a total and a value are told apart.
    private static final String DELIMETER = "\u0001";
    private static final String NULL_VALUE_PLACEHOLDER = "\u0002";
    private static final String TOTAL = "\u0003";

    private static class CellData {
        private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Vendor\n" +
                                                     "5625-DB2\n" +
                                                     "5724-E86\n" +
                                                     "(c) Copyright Example Vendor Corp. 1999, 2004  All Rights Reserved.\n" +
                                                     "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
                                                     "US Government Users Restricted Rights - Use, duplication or \n" +
                                                     "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";
        private int m_iParentIndex;
        private QMFCombiningResultSetIndex m_RecordNo;
    }

    /**
     *  Root cell of the tree.
     */
    private CellData ROOT = new CellData();

    ResultSetIdentificator() {

        ROOT.m_iParentIndex = 0;
        ROOT.m_RecordNo = QMFCombiningResultSetIndex.wrapInt(-1);
        m_vData.add(ROOT);
        m_hshIds.put("", new Integer(0));
    }

    /**
     * Builds cumulative keys from the column values and returns the row
     * indexes registered for them.
     */
    synchronized QMFCombiningResultSetIndex[] getRowNumbersForQMFHolders(
            int nVariablesLen, QMFFormColumnDataHolder[] tmpTupleValues,
            QMFCombiningResultSetIndex lastRecord,
            boolean[] isTotal, boolean[] isNew, boolean bSaveNew,
            int beforeNumberOfVariables
            ) {

        if (nVariablesLen == 0) {
            return new QMFCombiningResultSetIndex[0];
        }
        String[] isChanged = new String[nVariablesLen];

        String sName = "";
        for (int j = 0; j < nVariablesLen; j++) {
            sName = sName + DELIMETER;

            QMFFormColumnDataHolder val = tmpTupleValues[j +
                                          beforeNumberOfVariables];
            String tmpString = null;

            tmpString = val == null ? null : val.getStringValue();

            if (isTotal[j]) {
                tmpString = TOTAL;
            } else if (tmpString == null) {

                tmpString = NULL_VALUE_PLACEHOLDER;
            }

            sName = sName + tmpString;
            isChanged[j] = sName;

        }
        return getIds(nVariablesLen,
                      isChanged, lastRecord, isNew, bSaveNew);
    }

    private QMFCombiningResultSetIndex[] getIds(int nVariablesLen,
            String[] pVariableNames,
            QMFCombiningResultSetIndex lastRecord,
            boolean[] isNew, boolean bSaveNew) {

        QMFCombiningResultSetIndex[] ret = new QMFCombiningResultSetIndex[nVariablesLen];

        CellData data;
        int nParentIndex;
        int iPrevParent;

        Integer integerIndex = (Integer) m_hshIds.get(pVariableNames[nVariablesLen - 1]);

        if (integerIndex != null) {
            nParentIndex = nVariablesLen - 1;
            iPrevParent = integerIndex.intValue();

            while (iPrevParent != 0) {
                data = (CellData) m_vData.get( iPrevParent);
                ret[nParentIndex] = (QMFCombiningResultSetIndex) data.m_RecordNo.
                                     clone();
                isNew[nParentIndex] = false;
                iPrevParent = data.m_iParentIndex;
                --nParentIndex;
            }
            return ret;
        }
        int iStrLen = nVariablesLen; // number of used variables on the edge
        int iPreviousParent = 0; // points to ROOT symbol of the tree.
        for (int i = 0; i < iStrLen; i++) {
            Integer nHash = (Integer) m_hshIds.get(pVariableNames[i]);
            if (nHash == null) { // Adding vertex to the tree

                data = new CellData();
                data.m_iParentIndex = iPreviousParent;
                data.m_RecordNo = (QMFCombiningResultSetIndex) lastRecord.clone();

                iPreviousParent = m_vData.size();

                if (bSaveNew) {
                    // Adding entry to the hash table
                    m_vData.add(data);
                    m_hshIds.put(pVariableNames[i], new Integer(iPreviousParent));
                }
                ret[i] = lastRecord;

                isNew[i] = true;
            } else {
                iPreviousParent = nHash.intValue();
                data = (CellData) m_vData.get(iPreviousParent);

                isNew[i] = false;
                ret[i] = (QMFCombiningResultSetIndex) data.m_RecordNo.clone();

            }
        }

        return ret;
    }
}
