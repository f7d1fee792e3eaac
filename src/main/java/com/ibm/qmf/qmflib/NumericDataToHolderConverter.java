/*
 * Turns one expression Value into a numeric QMFFormColumnDataHolder, marking it invalid for empty,
 * undefined or no-data results, null for null ones, and otherwise storing an int, double or
 * decimal chosen by the value's type.
 */
package com.ibm.qmf.qmflib;

import com.ibm.qmf.qmflib.expr.ExpressionException;
import com.ibm.qmf.qmflib.expr.Value;
import com.ibm.qmf.util.ArithmeticableNumber;
import com.ibm.qmf.util.NLSLocalizatorContainer;

/**
 *        This converter converts expression values that represent numeric
 *        column's data into QMFFormColumnDataHolder instances.
 * 
 */
class NumericDataToHolderConverter extends QMFFormComputationDataToHolderConverter {
	NLSLocalizatorContainer m_lc;

	NumericDataToHolderConverter(NLSLocalizatorContainer a_lc) {
		super();
		m_lc = a_lc;
	}

	public QMFFormColumnDataHolder convert(Value a_value, boolean a_empty) {
		QMFFormColumnDataHolder holder = null;
		String strVal = null;

		// Each call builds a new holder from the stored localizator.
		holder = QMFFormColumnDataHolder.getNumericInstance(m_lc);
		if (a_empty) {
			holder.setIsValid(false);
			return holder;
		}

		try {
			if (!a_value.isNull())
				strVal = a_value.getStringValue();

			// This test runs first because strVal stays null when the value is null, and the later
			// equals calls need it set.
			if ((strVal == null) || strVal.equals("DSQNULL")) //$NON-NLS-1$
			{
				holder.setNull();
				return holder;
			}

			// error type 2: undefined value
			if ((a_value.getErrorType() == 2)
					|| strVal.equals("DSQUNDEF")) //$NON-NLS-1$
			{
				holder.setIsValid(false);
				return holder;
			}

			// error type 3: no data
			if ((a_value.getErrorType() == 3)
					|| strVal.equals("DSQNOINS")) //$NON-NLS-1$
			{
				holder.setIsValid(false);
				return holder;
			}

			// types: 1 integer, 2 float, 3 decimal, 0 string
			if (a_value.getType() == 1) {
				holder.setValue(a_value.getIntegerValue().intValue());
			} else if (a_value.getType() == 2) {
				holder.setValue(ArithmeticableNumber.doubleInstance(a_value
						.getDoubleValue().doubleValue()));
			} else if (a_value.getType() == 3) {
				holder.setValue(ArithmeticableNumber.decimalInstance(a_value
						.getDecimalValue()));
			} else if (a_value.getType() == 0) {
				// Text-typed values go to the holder as a string; any failure there yields a null
				// holder rather than an invalid one.
				try {
					holder.setValue(a_value.getStringValue());
				} catch (Exception e) {
					holder.setNull();
				}
			} else
				holder.setNull();
		} catch (ExpressionException e) {
			// An ExpressionException from any getter leaves the holder invalid, not null.
			holder.setIsValid(false);
		}

		return holder;
	}
}
