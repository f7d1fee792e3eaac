/*
 * Carries one datum for the expression code: an Object payload, a type code that says how to read
 * it, and an error code that marks a failed evaluation. Constructors fix the type from the Java
 * type passed in. The get methods convert the payload on request, returning null for a null
 * payload and throwing ExpressionException when a conversion is unsupported or the text cannot be
 * parsed. set replaces payload and type together and clears the error, and clone copies the
 * mutable date and time payloads.
 */
package com.ibm.qmf.qmflib.expr;

import com.ibm.qmf.qmflib.QMFException;
import java.math.BigDecimal;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

/**
 * This class represents a generic calculation parameter.
 * m_iType indicates the type of the data of the Value object.
 * 
 * Value is used for transferring a value in the class hierarchy. 
 * It is also used as input values for expression calculation.
 * The ValueProviders return the data values as Value objects.
 * 
 */
public class Value implements Cloneable {

	private static final String COPYRIGHT =
			"Licensed Materials - Property of Acme\n5625-DB2\n5724-E86\n" +
			"(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
			"(c) Copyright Foobar Systems LLC 1999 - 2004  All Rights Reserved. \n" +
			"US Government Users Restricted Rights - Use, duplication or \n" +
			"disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	/**
	 * Each constructor picks one of these codes from its argument's Java type, and the getters
	 * switch on it to choose a conversion.
	 */
	public static final int RESULT_TYPE_STRING = 0;
	public static final int RESULT_TYPE_INTEGER = 1;
	public static final int RESULT_TYPE_DOUBLE = 2;
	public static final int RESULT_TYPE_DECIMAL = 3;
	public static final int RESULT_TYPE_TIME = 4;
	public static final int RESULT_TYPE_DATE = 5;
	public static final int RESULT_TYPE_TIMESTAMP = 6;
	public static final int RESULT_TYPE_UNKNOWN = -1;

	private Object m_objData = "";
	private int m_iType = RESULT_TYPE_STRING;

	/**
	 * Kept apart from the payload, so a Value can be null and still say why; ExprData uses NAN,
	 * ARG and GENERIC for failed evaluations.
	 */
	public static final int ERROR_TYPE_NO_ERROR = 0;
	public static final int ERROR_TYPE_GENERIC = 1;
	public static final int ERROR_TYPE_NAN = 2;
	public static final int ERROR_TYPE_LOB = 3;
	public static final int ERROR_TYPE_ARG = 4;
	private int m_iErrorType = ERROR_TYPE_NO_ERROR;

	private Value(Object data, int type) {
		set(data, type);
	}

	/**
	 * A null String gives a null Value of string type, which is how ExprData represents null and
	 * failed results.
	 */
	public Value(String data) {
		this(data, RESULT_TYPE_STRING);
	}

	public Value(int data) {
		this(new Integer(data), RESULT_TYPE_INTEGER);
	}

	public Value(Integer data) {
		this(data, RESULT_TYPE_INTEGER);
	}

	public Value(double data) {
		this(new Double(data), RESULT_TYPE_DOUBLE);
	}

	public Value(Double data) {
		this(data, RESULT_TYPE_DOUBLE);
	}

	public Value(BigDecimal data) {
		this(data, RESULT_TYPE_DECIMAL);
	}

	public Value(Time time) {
		this(time, RESULT_TYPE_TIME);
	}

	/**
	 * Time and Timestamp extend java.util.Date, but the overload is chosen from the argument's
	 * static type, so a Time held in a Date variable is stored as RESULT_TYPE_DATE.
	 */
	public Value(Date date)  {
		this(date, RESULT_TYPE_DATE);
	}

	public Value(Timestamp timestamp)  {
		this(timestamp, RESULT_TYPE_TIMESTAMP);
	}

	public int getType() {
		return m_iType;
	}

	/**
	 * Checks only the payload, so a null Value still reports its type and error code.
	 */
	public boolean isNull() {
		return m_objData==null;
	}

	public void setErrorType( int errorType ) {
		m_iErrorType = errorType;
	}

	public int getErrorType() {
		return m_iErrorType;
	}

	public boolean hasError() {
		return m_iErrorType !=ERROR_TYPE_NO_ERROR;
	}

	/**
	 * Returns the payload's own toString text, so an Integer 7 gives 7.
	 */
	public String getStringValue() {
		if (m_objData==null) return null;
		return m_objData.toString();
	}

	/**
	 * Strings, integers and decimals are parsed from their text: "1.5" gives 1.5, while "abc"
	 * turns the NumberFormatException into ExpressionException. Date, time and timestamp payloads
	 * always throw.
	 */
	public Double getDoubleValue() throws ExpressionException {
		if (m_objData==null) return null;
		try {
			switch (m_iType) {
				case RESULT_TYPE_DOUBLE:
					return (Double) m_objData;
				case RESULT_TYPE_STRING:
					return new Double(m_objData.toString());
				case RESULT_TYPE_INTEGER:
					return new Double(m_objData.toString());
				case RESULT_TYPE_DECIMAL:
					return new Double(m_objData.toString());
				case RESULT_TYPE_DATE:
				case RESULT_TYPE_TIMESTAMP:
				case RESULT_TYPE_TIME:
					throw new ExpressionException(QMFException.EXPRESSION_UNSUPPORTED_TYPE_CONVERSION);
			}
		} catch (NumberFormatException e) {
			throw new ExpressionException(QMFException.EXPRESSION_UNSUPPORTED_TYPE_CONVERSION);
		}
		// Reached only for a type code outside the switch; its payload text is parsed as a double.
		return new Double(m_objData.toString());
	}

	/**
	 * A double is truncated toward zero, so 2.9 gives 2 and -2.9 gives -2. A decimal is parsed
	 * from its text, so 3 converts but 2.50 throws ExpressionException.
	 */
	public Integer getIntegerValue() throws ExpressionException {
		if (m_objData==null) return null;
		try {
			switch (m_iType) {
				case RESULT_TYPE_INTEGER:
					return (Integer) m_objData;  // fast
				case RESULT_TYPE_STRING:
					return new Integer(m_objData.toString());
				case RESULT_TYPE_DOUBLE:
					return new Integer(((Double) m_objData).intValue());
				case RESULT_TYPE_DECIMAL:
					return new Integer (m_objData.toString());
				case RESULT_TYPE_DATE:
				case RESULT_TYPE_TIMESTAMP:
				case RESULT_TYPE_TIME:
					throw new ExpressionException(QMFException.EXPRESSION_UNSUPPORTED_TYPE_CONVERSION);
			}
		} catch (NumberFormatException e) {
			throw new ExpressionException(QMFException.EXPRESSION_UNSUPPORTED_TYPE_CONVERSION);
		}

		return new Integer (m_objData.toString());
	}

	/**
	 * Integers and doubles go through BigDecimal(double), which keeps the exact binary value:
	 * integer 5 becomes 5, but 0.1 becomes
	 * 0.1000000000000000055511151231257827021181583404541015625.
	 */
	public BigDecimal getDecimalValue() throws ExpressionException {
		if (m_objData==null) return null;
		try {
			switch (m_iType) {
				case RESULT_TYPE_DECIMAL:
					return (BigDecimal) m_objData;  // fast
				case RESULT_TYPE_STRING:
					return new BigDecimal (m_objData.toString());
				case RESULT_TYPE_INTEGER:
					return new BigDecimal (((Integer) m_objData).doubleValue());
				case RESULT_TYPE_DOUBLE:
					return new BigDecimal (((Double) m_objData).doubleValue());
				case RESULT_TYPE_DATE:
        		case RESULT_TYPE_TIMESTAMP:
		        case RESULT_TYPE_TIME:		        	
					throw new ExpressionException(QMFException.EXPRESSION_UNSUPPORTED_TYPE_CONVERSION);
		    }
		} catch (NumberFormatException e) {
			throw new ExpressionException(QMFException.EXPRESSION_UNSUPPORTED_TYPE_CONVERSION);
		}
		return new BigDecimal (m_objData.toString());
	}

	/**
	 * Nonzero numbers are true. Strings, dates, times, timestamps, a null payload and any other
	 * type are false, so the text "1" is false.
	 */
	public boolean getBooleanValue() {
		if (m_objData==null) return false;
		switch (m_iType) {
			case RESULT_TYPE_STRING:
				return false;
		    case RESULT_TYPE_INTEGER:
		    	return ((Integer) m_objData).intValue()!=0;
		    case RESULT_TYPE_DOUBLE:
		    	return ((Double) m_objData).doubleValue()!=0;
		    case RESULT_TYPE_DECIMAL:
		    	// compareTo ignores scale, so 0.00 counts as zero and gives false.
		    	return ((BigDecimal) m_objData).compareTo(m_bdZero)!=0;
		    case RESULT_TYPE_DATE:
        	case RESULT_TYPE_TIMESTAMP:
		    case RESULT_TYPE_TIME:
		        return false;		    	
		}

		return false;
	}
	
	/**
	 * Date, time and timestamp payloads come back as clones, so the caller can change the result
	 * without touching this Value. A string goes through the Date(String) parser. Numeric types,
	 * and any exception raised on the way, end in ExpressionException.
	 */
	public Date getDateValue() throws ExpressionException {       
        if (m_objData==null) return null;
        try {
            switch (m_iType) {
                case RESULT_TYPE_DATE: 
                case RESULT_TYPE_TIME: 
                case RESULT_TYPE_TIMESTAMP: return (Date) ((Date)m_objData).clone();
                case RESULT_TYPE_STRING: return new Date((String)m_objData);
            }
        } catch (Exception e) {
        }
        throw new ExpressionException( QMFException.EXPRESSION_UNSUPPORTED_TYPE_CONVERSION );
    }

    /**
     * A date or timestamp keeps only its hours, minutes and seconds. A string must be in the form
     * Time.valueOf accepts, such as 10:30:00.
     */
    public java.sql.Time getTimeValue() throws ExpressionException {
        if (m_objData==null) return null;
        try {
            switch (m_iType) {
                case RESULT_TYPE_DATE: {
                    Date d = (Date) m_objData;
                    return new java.sql.Time( d.getHours(), d.getMinutes(), d.getSeconds() );
                }
                case RESULT_TYPE_TIMESTAMP : {
                    java.sql.Timestamp t = (java.sql.Timestamp) m_objData;
                    return new java.sql.Time(t.getHours(), t.getMinutes(), t.getSeconds());
                } 
                case RESULT_TYPE_TIME: return  (java.sql.Time) ((java.sql.Time)m_objData).clone();                
                case RESULT_TYPE_STRING: return java.sql.Time.valueOf((String)m_objData);
            }
        } catch (Exception e) {
        }
        throw new ExpressionException( QMFException.EXPRESSION_UNSUPPORTED_TYPE_CONVERSION );
    }
    
    /**
     * A string must be in the form Timestamp.valueOf accepts. A date keeps its own fields with
     * zero nanoseconds. A time gets today's date from the system clock plus its own hours, minutes
     * and seconds.
     */
    public java.sql.Timestamp getTimestampValue() throws ExpressionException {
        if (m_objData==null) return null;
        try {
            switch (m_iType) {
                case RESULT_TYPE_TIMESTAMP: return (java.sql.Timestamp) ((java.sql.Timestamp) m_objData).clone();
                case RESULT_TYPE_STRING: return java.sql.Timestamp.valueOf((String) m_objData);
                case RESULT_TYPE_DATE: {
                    Date d = (Date) m_objData;                                        
                    return new java.sql.Timestamp( d.getYear(), d.getMonth(), d.getDate(), d.getHours(), 
                        d.getMinutes(), d.getSeconds(), 0 );
                }
                case RESULT_TYPE_TIME: {
                    Date cur = new Date( System.currentTimeMillis() );
                    Date d = (Time) m_objData;                                        
                    return new java.sql.Timestamp( cur.getYear(), cur.getMonth(), cur.getDate(), d.getHours(), 
                        d.getMinutes(), d.getSeconds(), 0 );
                }                                
            }
        } catch (Exception e) {
        }
        throw new ExpressionException( QMFException.EXPRESSION_UNSUPPORTED_TYPE_CONVERSION );
    }

	/**
	 * Zero used by the decimal test in getBooleanValue.
	 */
	private static final BigDecimal m_bdZero = new BigDecimal(0.0);

	/**
	 *
	 * Sets the value of the Value. If some variale uses the same Value 
	 * object, it will use the newly set value. 
	 */
	public void set(Object data, int type) {
		// The error code is cleared too, so setErrorType must come after set or after
		// construction.
		m_iType = type;
		m_objData = data;
		m_iErrorType = ERROR_TYPE_NO_ERROR;
	}

    /**
     * Time, date and timestamp payloads are cloned because java.util.Date objects can change;
     * strings and numbers are shared as they are. A type code outside the listed ones falls to
     * default and comes back as a string Value of the payload text. The error code is copied last
     * because the constructor clears it.
     */
    public Object clone(){
        Object result = null;
        Value newValue;
        switch (m_iType) {
            case RESULT_TYPE_STRING: newValue = new Value((String)m_objData); break;
            case RESULT_TYPE_INTEGER: newValue = new Value((Integer)m_objData); break;
            case RESULT_TYPE_DECIMAL: newValue = new Value((BigDecimal)m_objData); break;
            case RESULT_TYPE_DOUBLE: newValue = new Value((Double)m_objData); break;
            case RESULT_TYPE_TIME: {
                java.sql.Time time = null;
                if(m_objData != null)
                    time = (java.sql.Time)((java.sql.Time)m_objData).clone();
                newValue = new Value(time); 
                break;
            }
            case RESULT_TYPE_DATE: {
                Date date = null;
                if(m_objData != null)
                    date = (Date)((Date)m_objData).clone();
                newValue = new Value(date); 
                break;
            }
            case RESULT_TYPE_TIMESTAMP: {
                java.sql.Timestamp timestamp = null;
                if(m_objData != null)
                    timestamp = (java.sql.Timestamp)((java.sql.Timestamp)m_objData).clone();
                newValue = new Value(timestamp); 
                break;
            }            
            default: 
                newValue = new Value (getStringValue()); 
        }    
        newValue.setErrorType(m_iErrorType);
        return newValue;
    }
	
}
