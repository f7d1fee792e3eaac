package com.ibm.qmf.qmflib.generators;

import com.ibm.qmf.qmflib.VarTextUpdater;
import com.ibm.qmf.qmflib.VarTextVariable;
import com.ibm.qmf.qmflib.VarTextVariableType;
import com.ibm.qmf.qmflib.expr.Value;
import com.ibm.qmf.qmflib.layout.AttrCol;

import java.math.BigDecimal;

public class ValueHolder implements VarTextUpdater {
    private Value m_Value;
    private VarTextVariableType m_Type;


    /**
     * Set variable at creation time
     */
    public ValueHolder(Value v, VarTextVariableType varType) {
        m_Value = v;
        m_Type = varType;
    }

    /**
     * Create a value holder by parsing the given string as a global or user variable
     */
    public ValueHolder(String value, boolean globalVariable) {
        // The type must be set before parse runs, because parse branches on it.
        m_Type = globalVariable? VarTextVariableType.Global: VarTextVariableType.User;
        m_Value = parse(value);
    }

    /**
     * Create Value based on a string containing string/date/number etc.
     * For user variables empty and quoted strings are taken as strings.
     * Otherwise date, time, timestamp, integer and double forms are tried
     * in turn, falling back to a plain string.
     */
    protected Value parse(String value) {
        // for user variables accept both quoted and unquoted String as String
        if (m_Type == VarTextVariableType.User) {
            // Only user variables take the string shortcuts; global variables always go through
            // date and number parsing.
            if (value == null || value.length() == 0) {
                return new Value("");
            } else if (value.startsWith("\"") && value.endsWith("\"")) {
                // Only one pair of outer quotes is stripped: "\"a\"" gives a.
                return new Value(value.substring(1, value.length()-1));
            }
        }

        // otherwise maybe we will be lucky to find a date/time or numeric value
        try {
            // Date is tried first, so any text Date.parse accepts is returned as a date and the
            // Time and Timestamp attempts are skipped.
            java.sql.Date dt = new java.sql.Date(java.util.Date.parse(value));
            return new Value(dt);
        } catch (IllegalArgumentException ie) {
            // processed later
        }
        try {
            java.sql.Time tt = new java.sql.Time(java.util.Date.parse(value));
            return new Value(tt);
        } catch (IllegalArgumentException ie) {
            // processed later
        }
        try {
            java.sql.Timestamp ts = new java.sql.Timestamp(java.util.Date.parse(value));
            return new Value(ts);
        } catch (IllegalArgumentException ie) {
            // processed later
        }
        try {
            // Integer is tried before Double, so "12" becomes an integer and "12.5" a double.
            Integer n = new Integer(Integer.parseInt(value));
            return new Value(n);
        } catch (NumberFormatException nfe) {
            // processed later
        }
        try {
            Double n = new Double(Double.parseDouble(value));
            return new Value(n);
        } catch (NumberFormatException nfe) {
            // nothing else matched, so just say it is a String
        }
        // Null text from a global variable reaches here and is wrapped as it is.
        return new Value(value);
    }

    /**
     * Initialize with current value of variable
     */
    public ValueHolder(VarTextVariable var) {
        // The variable's text is parsed as a user variable, so quoted text stays a string.
        this(var.getCurrentValue(), false);
    }

    public ValueHolder(String strg) {
        // A bare string is parsed as a global variable, with no quoted-string shortcut.
        this(strg, true);
    }

    /**
     * Get string presentation of value (implementation of VarTextUpdater)
     * @return string presentation of value
     */
    public String getCurrentValue() {
        return m_Value.getStringValue();
    }

    public Object getRawCurrentValue() {
        return m_Value;
    }

    /**
     * Get value itself
     */
    public Value getValue() {
        return m_Value;
    }

    public VarTextVariableType getVariableClass() {
        return m_Type;
    }

  	/**
  	 * @return a sample instance of this class to reflect the specific attribute
  	 * for which a variable is being instantiated
  	 * @param col attribute column whose type selects the sample value
  	 */
  	public static final ValueHolder getSampleInstance(AttrCol col) {
  		Value value;
  		VarTextVariableType type = VarTextVariableType.User;
  		
        // Every sample is typed User; time-based samples take the current clock, while numeric
        // samples are fixed constants.
        switch(col.getType()) {
        default:
        	value = new Value("");
        	break;
        case 384:
        	value = new Value(new java.sql.Date(System.currentTimeMillis()));
        	break;
        case 388:
        	value = new Value(new java.sql.Time(System.currentTimeMillis()));
        	break;
        case 392:
        	value = new Value(new java.sql.Timestamp(System.currentTimeMillis()));
        	break;
        case 492:
        	value = new Value(new BigDecimal(105d));
        	break;

        case 480:
        case 484:
        case 488:
        case 504:
        	value = new Value(1.4d);
        	break;
    	case 496:
    	case 500:
    		value = new Value(1);
    		break;
        }
  		
  		return new ValueHolder(value, type);
  	}
}
