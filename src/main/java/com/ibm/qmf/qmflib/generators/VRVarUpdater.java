/*
 * Supplies variable values for VR text generation from one of two sources: a wrapped
 * VarTextUpdater, or one column of a generator's tabular data, read fresh on each call. In
 * generator mode, a combined column index below the generator's break column count selects a side
 * holder; larger indexes are shifted into the data holders. getCurrentValue yields display text:
 * null for a SQL null, "-" when no holder exists. getRawCurrentValue yields a ValueHolder. In
 * updater mode it converts the wrapped updater's raw holder according to the VR column type code.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.QMFFormColumnDataHolder;
import com.ibm.qmf.qmflib.QMFFormColumnFileBinaryHolder;
import com.ibm.qmf.qmflib.QMFFormColumnNumericHolder;
import com.ibm.qmf.qmflib.VarTextUpdater;
import com.ibm.qmf.qmflib.VarTextVariableType;
import com.ibm.qmf.qmflib.expr.Value;
import com.ibm.qmf.qmflib.layout.vr.VRColumnType;
import com.ibm.qmf.util.ArithmeticableNumber;

/*
 * Implementation of VarTextUpdater interface used in var text generator
 * for VR processors. Values come either from a wrapped updater or from
 * the tabular data of a generator.
 */
public class VRVarUpdater implements VarTextUpdater {
    /**
     * The first constructor sets this and leaves m_generator null; the second sets m_generator and
     * leaves this null, and each getter branches on which one is present.
     */
    private final VarTextUpdater m_updater;
    private final VRColumnType m_ColumnType;
    private final int m_iBreak;
    private final QMFGenerator m_generator;
    /**
     * Index across break columns followed by data columns: with 2 break columns, col 1 is side
     * holder 1 and col 3 is data holder 1.
     */
    private final int m_iCol;


    VRVarUpdater(VarTextUpdater updater, VRColumnType columnType, int iBreak) {
        m_updater = updater;
        m_ColumnType = columnType;
        m_iBreak = iBreak;
        m_generator = null;
        m_iCol = 0;
    }

    VRVarUpdater(QMFGenerator vrGen, VRColumnType columnType, int iBreak, int col) {
        m_updater = null;
        m_ColumnType = columnType;
        m_iBreak = iBreak;
        m_generator = vrGen;
        m_iCol = col;
    }

    public String getCurrentValue() {
        if (m_generator != null) {
            TabularData data = m_generator.getTabularData();
            if (m_iCol < m_generator.getBreakColumnsNum()) {
                QMFFormColumnDataHolder sideHolders[] = data.getSideHolders();
                // for the conditional cases
                if (sideHolders[m_iCol] != null && sideHolders[m_iCol].isNull()) return null;
                return sideHolders[m_iCol] == null ? "-" : sideHolders[m_iCol].getStringValue();
            }
            QMFFormColumnDataHolder dataHolders[] = data.getDataHolders();
            int localDataIndex = m_iCol - m_generator.getBreakColumnsNum();
            if (dataHolders[localDataIndex] != null && dataHolders[localDataIndex].isNull()) return null;
            return dataHolders[localDataIndex] == null ? "-" : dataHolders[localDataIndex].getStringValue();
        }
        // An instance built with a null updater and no generator renders as empty text.
        if (m_updater == null) {
            return "";
        }
        return m_updater.getCurrentValue();
    }

    public Object getRawCurrentValue() {
        if (m_generator != null) {
            TabularData data = m_generator.getTabularData();
            if (m_iCol < m_generator.getBreakColumnsNum()) {
                // Generator-mode raw values are rebuilt from the holder's raw string, so
                // ValueHolder.parse decides whether the value becomes a date, number or string.
                return getStringValueNoEx(data.getSideHolders()[m_iCol]);
            } else {
                QMFFormColumnDataHolder dataHolders[] = data.getDataHolders();
                int localDataIndex = m_iCol - m_generator.getBreakColumnsNum();
                return getStringValueNoEx(dataHolders[localDataIndex]);
            }
        }
        if (m_updater == null) {
            return null;
        }
        // rc keeps the updater's own raw object whenever a case below breaks without replacing it.
        Object rc = m_updater.getRawCurrentValue();
        QMFFormColumnDataHolder holder = null;
        if (rc instanceof QMFFormColumnDataHolder) {
            holder = (QMFFormColumnDataHolder) rc;
        }

        // Codes 1 to 4 convert the holder, 5 to 7 keep the raw object, and any other code replaces
        // it with an empty string value.
        switch (m_ColumnType.value()) {
            default:
                rc = new ValueHolder(new Value(""), m_updater.getVariableClass());
                break;
            case 1:
                // A missing or SQL-null holder leaves rc as the original raw object.
                if (holder == null || holder.isNull()) {
                    break;
                }
                try {
                    rc = new ValueHolder(new Value(holder.getIntValue()), m_updater.getVariableClass());
                } catch (Exception e) {
                    // cannot set valid value from data holder, go with whatever latest value we have
                }
                break;
            case 2:
            case 3: {
                if (holder == null || holder.isNull()) {
                    break;
                }
                // Non-numeric holders and values that are not legal keep the original raw object.
                if (holder instanceof QMFFormColumnNumericHolder) {
                    QMFFormColumnNumericHolder numericHolder = (QMFFormColumnNumericHolder)holder;
                    if (numericHolder.getNumericValue().isValueLegal()) {
                        ArithmeticableNumber number = numericHolder.getNumericValue();
                        // Uses a double when the number fits one, otherwise a decimal so that
                        // precision is not lost.
                        if (number.fitsDouble()) {
                            rc = new ValueHolder(new Value(number.doubleValue()), m_updater.getVariableClass());
                        } else {
                            rc = new ValueHolder(new Value(number.decimalValue()), m_updater.getVariableClass());
                        }
                    }
                }
                break;
            }
            case 4:
                if (holder == null || holder.isNull()) {
                    break;
                }
                rc = new ValueHolder(new Value(holder.getRawStringData()), m_updater.getVariableClass());
                break;
            case 5:
            case 6:
            case 7:
                break;
        }
        return rc;
    }

    /**
     * Returns null for a SQL null and an empty value for file-binary holders and type 0 holders.
     * Any other holder's raw string is parsed as a user variable, so surrounding quotes are
     * stripped and empty text stays a string.
     */
    private ValueHolder getStringValueNoEx(QMFFormColumnDataHolder holder) {
        if (holder != null && holder.isNull()) {
            return null;
        }
        if (holder instanceof QMFFormColumnFileBinaryHolder) {
            return new ValueHolder("", false);
        }
        ValueHolder strVal = null;
        if (holder != null) {
            switch (holder.getType()) {
                case 0:
                    strVal = new ValueHolder("", false);
                    break;
            }
        }
        if (strVal != null)
            return strVal;
        try {
            // A missing holder becomes "-", which parse tries as date, time, timestamp and numbers
            // before keeping it as a string.
            return new ValueHolder(holder == null ? "-" : holder.getRawStringData(), false);
        } catch (IllegalArgumentException e) {
            // Raw string can not be returned for Bin data
            return new ValueHolder(holder.getStringValue(), false);
        }
    }

    /**
     * Reads the class from the wrapped updater, so it needs an instance built with the updater
     * constructor.
     */
    public VarTextVariableType getVariableClass() {
        // not expected by vr variable
        return m_updater.getVariableClass();
    }

}
