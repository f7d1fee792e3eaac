/*
 * Converts an expression Value into a numeric or character QMFFormColumnDataHolder built with the
 * stored localizator container. Null values, marker strings, error types and value types each map
 * to a holder kind, and a holder that cannot be filled is marked invalid instead of throwing.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.qmflib.expr.ExpressionException;
import com.ibm.qmf.qmflib.expr.Value;
import com.ibm.qmf.util.ArithmeticableNumber;
import com.ibm.qmf.util.ArithmeticableNumberDecimal;
import com.ibm.qmf.util.NLSLocalizatorContainer;

class DefaultDataToHolderConverter extends QMFFormComputationDataToHolderConverter {
	/**
	 * Passed to every holder factory call, so each created holder uses the same localization.
	 */
	NLSLocalizatorContainer m_lc;

	DefaultDataToHolderConverter(NLSLocalizatorContainer container)
    {
        m_lc = container;
    }

    public QMFFormColumnDataHolder convert(Value value, boolean complexData)
    {
        // Complex data is not read at all; the caller gets a numeric holder flagged invalid.
        if(complexData) {
            QMFFormColumnDataHolder numberHolder = QMFFormColumnDataHolder.getNumericInstance(m_lc);
            numberHolder.setIsValid(false);
            return numberHolder;
        }

        QMFFormColumnDataHolder edit;
        String  value_str = null;
        // value_str stays null for a null value, which sends the value to the null branch below.
        try {
            if (!value.isNull())
                value_str = value.getStringValue();

            // The text DSQNULL is treated as null as well.
            if (value_str != null && !value_str.equals("DSQNULL"))
            {
                // Error type 2 and the text DSQUNDEF both yield a numeric NaN.
                if (value.getErrorType() == 2 || value_str.equals("DSQUNDEF"))
                {
                    edit = QMFFormColumnDataHolder.getNumericInstance(m_lc);
                    edit.setValue(ArithmeticableNumberDecimal.NaNInstanse());
                }
                else if (value.getErrorType() == 3 || value_str.equals("DSQNOINS"))
                {
                    edit = QMFFormColumnDataHolder.getCharacterInstance(m_lc);
                    edit.setValue("");
                }
                else
                {
                    // Type 1 is stored as an int, 2 as a double and 3 as a decimal; any other type
                    // keeps its string form in a character holder.
                    if(value.getType() == 1)
                    {
                        edit = QMFFormColumnDataHolder.getNumericInstance(m_lc);
                        edit.setValue(value.getIntegerValue().intValue());
                    }
                    else if (value.getType() == 2)
                    {
                        edit = QMFFormColumnDataHolder.getNumericInstance(m_lc);
                        edit.setValue(ArithmeticableNumber.doubleInstance(value.getDoubleValue().doubleValue()));
                    }
                    else if ( value.getType() == 3 )
                    {
                        edit = QMFFormColumnDataHolder.getNumericInstance(m_lc);
                        edit.setValue(ArithmeticableNumber.decimalInstance(value.getDecimalValue()));
                    }
                    else
                    {
                        edit = QMFFormColumnDataHolder.getCharacterInstance(m_lc);
                        edit.setValue(value.getStringValue());
                    }
                }
            }
            else
            {
                edit = QMFFormColumnDataHolder.getCharacterInstance(m_lc);
                edit.setNull();
            }
        } catch (ExpressionException ee) {
            edit = QMFFormColumnDataHolder.getCharacterInstance(m_lc);
            edit.setIsValid(false);
        }

        return edit;
    }
}
