/*
 * Turns an evaluated expression Value into a column data holder of one fixed type code. The holder
 * is marked null, marked invalid, or filled with a date, time, timestamp or string. convert gets
 * the holder from QMFFormColumnDataHolder.getInstance, using the localizer and type code given to
 * the constructor. The outcome depends first on the error flag, then on the Value's nullness,
 * error type, marker strings and type code.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.qmflib.expr.Value;
import com.ibm.qmf.util.NLSLocalizatorContainer;

class TimeDataToHolderConverter extends QMFFormComputationDataToHolderConverter {
    private static final String COPYRIGHT = "Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Co. 1999, 2004  All Rights Reserved.\n(c) Copyright Northwind Labs Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Co.";

    NLSLocalizatorContainer m_lc;

    private int m_iType;


    TimeDataToHolderConverter(NLSLocalizatorContainer lc,
      int iType) {
        m_lc = lc;
        m_iType = iType;
    }

    public QMFFormColumnDataHolder convert(Value cnvVal, boolean bError) {

        QMFFormColumnDataHolder holder = QMFFormColumnDataHolder.getInstance(m_lc, m_iType);

        if (bError) {
            holder.setIsValid(false);
            return holder;
        }

        String strValue = null;
        if (!cnvVal.isNull()) {
            strValue = cnvVal.getStringValue();
        }

        // Null is checked before any error test, so a null Value, or the text "DSQNULL", gives a
        // null holder even if the Value also reports an error type.
        if (strValue == null || strValue.equals("DSQNULL")) {
            holder.setNull();
        }

        else if(cnvVal.getErrorType() == 2 || strValue.equals("DSQUNDEF")) {
            // The marker strings are tested alongside the error types, so a plain string Value
            // holding one of them is treated the same as a Value flagged with that error.
            holder.setIsValid(false);
        }

        else if(cnvVal.getErrorType() == 3 || strValue.equals("DSQNOINS")) {
            holder.setIsValid(false);
        }
        else if (cnvVal.getType() == 1 ||
                 cnvVal.getType() == 3 ||
                 cnvVal.getType() == 2)
        {
            // Value type codes 1, 2 and 3 are rejected here, so only codes 4, 5, 6 and any other
            // code reach the setter branch.
            holder.setIsValid(false);
        }
        else {
          try {
            // Type 5 is read with getDateValue, 4 with getTimeValue and 6 with getTimestampValue.
            // Any other code stores the string form, so a Value of type 7 is kept as its string.
            if(cnvVal.getType() == 5)
              holder.setValue(cnvVal.getDateValue());
            else
            if(cnvVal.getType() == 4)
              holder.setValue(cnvVal.getTimeValue());
            else
            if(cnvVal.getType() == 6)
              holder.setValue(cnvVal.getTimestampValue());
            else
              holder.setValue(strValue);
          } catch (Exception e) {
              // A failure in any getter or in setValue marks the holder invalid instead of
              // propagating, so convert returns a holder for every input.
              holder.setIsValid(false);
          }
        }

        return holder;
    }
};
