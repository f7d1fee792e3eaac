/*
 * Wraps a VarTextVariable as a VarTextUpdater whose raw value is a data holder built once, at
 * construction. Text that parses as a BigDecimal gets a decimal holder and anything else gets a
 * string holder. getCurrentValue reads the variable again on every call, while getRawCurrentValue
 * keeps returning the holder made from the value seen at construction.
 */
package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.QMFFormColumnDataHolder;
import com.ibm.qmf.qmflib.VarTextUpdater;
import com.ibm.qmf.qmflib.VarTextVariable;
import com.ibm.qmf.qmflib.VarTextVariableType;
import com.ibm.qmf.util.ArithmeticableNumber;
import com.ibm.qmf.util.NLSLocalizator;

import java.math.BigDecimal;

class StaticVarUpdater implements VarTextUpdater
{
    private final static String LICENSE = 
         "Licensed Materials - Property of IBM\n" + 
   "5625-DB2\n" + 
   "5724-E86\n" + 
   "(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n" + 
   "(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \n" + 
   "US Government Users Restricted Rights - Use, duplication or \n" + 
   "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private VarTextVariable		m_var;
	private QMFFormColumnDataHolder	m_holder;

    StaticVarUpdater(VarTextVariable var, NLSLocalizator l)
    {
        m_var = var;
		String value = m_var.getValue();
		m_holder = null;
		// numeric values get a numeric holder, everything else a string holder
		if (value != null && value.length() > 0) {
			// Parsing is the test here: "12.5" produces a decimal holder, while "12a" throws
			// NumberFormatException, leaves the holder null and falls through to the string
			// branch.
			try	{
				BigDecimal bd = new BigDecimal(value);
				m_holder = QMFFormColumnDataHolder.getInstance(l, 3);
				m_holder.setValue(ArithmeticableNumber.decimalInstance(bd));
			}
			catch (NumberFormatException e) {
				m_holder = null;
			}
		}
		// Reached for null or empty text as well as for text that failed to parse, so the holder
		// is never left null; a null value is stored as it is in the string holder.
		if (m_holder == null)
		{
			m_holder = QMFFormColumnDataHolder.getInstance(l, 1);
			m_holder.setValue(value);
		}
    }

    public String getCurrentValue()
    {
        return m_var.getValue();
    }

    public Object getRawCurrentValue()
    {
		// Returns the holder fixed at construction, not a holder for the variable's current value.
		return m_holder;
    }

    public VarTextVariableType getVariableClass()
    {
        return m_var.getVariableClass();
    }
    
}
