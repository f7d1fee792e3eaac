/*
 * Defines an abstract number that does arithmetic, comparison and serialization in one of three
 * representations, long, double or BigDecimal, each provided by a concrete subclass that the
 * factory methods create. instance(Number) unwraps and classifies a standard Number and routes it
 * to longInstance, doubleInstance or decimalInstance. The primitive accessors inherited from
 * Number all read through value(). store writes a type tag from getDataType followed by
 * writeExternal, and instance(DataInput) reads that tag back to pick the subclass constructor, so
 * the two must stay paired. equals(Object) converts other Number types through instance before
 * calling the subclass's typed equals.
 */
package com.ibm.qmf.util;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Subclasses supply the representation; every arithmetic method returns an ArithmeticableNumber
 * rather than a primitive, so results can be chained.
 */
public abstract class ArithmeticableNumber extends Number implements Cloneable
{
    private	static final String COPYRIGHT_NOTICE = 
    	"Licensed Materials - Property of Acme Systems\n" +
        "5625-DB2\n" +
	    "5724-E86\n" +
		"(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";	
       
    //--------------------------------------------------------------------------------------------
    /**
    Creates <code>ArithmeticableNumber</code> instance of the specified
    primitive type
    */	
    public static final ArithmeticableNumber longInstance(long l) {
        // Wraps the long unchanged in the long-backed subclass.
        return new ArithmeticableNumberLong(l);
    }
    
    /**
    Creates <code>ArithmeticableNumber</code> instance of the specified
    primitive type
    */	
    public static final ArithmeticableNumber doubleInstance(double d) {
        // Wraps the double in the double-backed subclass; the shown code applies no check for NaN
        // or infinity here.
        return new ArithmeticableNumberDouble(d);
    }
    
    /**
    Creates <code>ArithmeticableNumber</code> instance of the specified
    <code>BigDecimal</code>
    */	
    public static final ArithmeticableNumber decimalInstance(BigDecimal decimal) {
        // Wraps the BigDecimal in the decimal-backed subclass.
        return new ArithmeticableNumberDecimal(decimal);
    }
    
    //--------------------------------------------------------------------------------------------
    /**
    Creates <code>ArithmeticableNumber</code> instance of the best fitting
    primitive type
    */	
    public static final ArithmeticableNumber instance(Number n) 
    {
    	// Rejects null at once, instead of failing later in an instanceof chain that would
    	// otherwise end at the IllegalArgumentException.
    	if (n == null) {
    		throw new NullPointerException();
    	}
    	
        // Unwraps an existing ArithmeticableNumber to its underlying Number, so the result is
        // rebuilt from the raw value rather than wrapping a wrapper.
        if (n instanceof ArithmeticableNumber) {
            n = ((ArithmeticableNumber)n).value();
        }
        
        // A BigInteger has no long or double branch below, so it is widened to BigDecimal and then
        // reaches the decimal branch. For example, 2^70 becomes a decimal instance.
        if (n instanceof BigInteger) {
        	n = new BigDecimal((BigInteger)n);
        }
        
        // All integral boxed types widen to long without loss, so they share the long
        // representation.
        if (   (n instanceof Long) || (n instanceof Integer) 
            || (n instanceof Short)|| (n instanceof Byte)) 
        {
            return longInstance(n.longValue());
        }

        // Float is widened to double; the value keeps the float's binary precision rather than its
        // printed digits.
        if (   (n instanceof Double) || (n instanceof Float)) 
        {
            return doubleInstance(n.doubleValue());
        }

        // Reached both for BigDecimal input and for a BigInteger converted above.
        if (n instanceof BigDecimal) 
            return decimalInstance((BigDecimal)n);
        
        // Any other Number subclass is refused, with its class name as the message.
        throw new IllegalArgumentException(n.getClass().getName());
    }

    public static final ArithmeticableNumber instance(long l) {
        // Primitive shortcuts that skip the type checks of instance(Number).
        return longInstance(l);
    }
    
    public static final ArithmeticableNumber instance(double d) {
        return doubleInstance(d);
    }
    
    //--------------------------------------------------------------------------------------------
    public abstract Number value();
    
    /**
     * The default ignores the digits argument and returns value() unchanged; a subclass may
     * override it to adjust precision.
     */
    public Number valueCorrected(int digits) {
        return value();
    }
    
    /**
     * All six primitive accessors delegate to value(), so they narrow or round exactly as the
     * underlying Long, Double or BigDecimal does.
     */
    public long longValue() {
        return value().longValue();
    }
    
    public int intValue() {
        return value().intValue();
    }
    
    public short shortValue() {
        return value().shortValue();
    }
    
    public byte byteValue() {
        return value().byteValue();
    }
    
    public double doubleValue() {
        return value().doubleValue();
    }
    
    public float floatValue() {
        return value().floatValue();
    }
    
    /**
     * Exact decimal form of the value; hashCode depends on it.
     */
    public abstract BigDecimal decimalValue();
    
    public abstract boolean isPositive();
    
    public abstract boolean isNegative();
    
    public abstract boolean isZero();
    
    public abstract int signum();
    
    //--------------------------------------------------------------------------------------------
    public abstract ArithmeticableNumber add(ArithmeticableNumber n2);

    /**
     * Each arithmetic operation is overloaded for the wrapper, BigDecimal, double and long
     * operands, and the subclass decides the representation of the result.
     */
    public abstract ArithmeticableNumber add(BigDecimal n2);

    public abstract ArithmeticableNumber add(double n2);

    public abstract ArithmeticableNumber add(long n2);

    //--------------------------------------------------------------------------------------------
    public abstract ArithmeticableNumber subtract(ArithmeticableNumber n2);

    public abstract ArithmeticableNumber subtract(BigDecimal n2);

    public abstract ArithmeticableNumber subtract(double n2);

    public abstract ArithmeticableNumber subtract(long n2);
    
    //--------------------------------------------------------------------------------------------
    public abstract ArithmeticableNumber multiply(ArithmeticableNumber n2);

    public abstract ArithmeticableNumber multiply(BigDecimal n2);

    public abstract ArithmeticableNumber multiply(double n2);

    public abstract ArithmeticableNumber multiply(long n2);
    
    //--------------------------------------------------------------------------------------------
    public abstract ArithmeticableNumber divide(ArithmeticableNumber n2, 
                                                int decimalDigits);

    /**
     * decimalDigits is passed to every divide variant, giving the subclass the number of
     * fractional digits to keep.
     */
    public abstract ArithmeticableNumber divide(BigDecimal n2, 
                                                int decimalDigits);

    public abstract ArithmeticableNumber divide(double n2, 
                                                int decimalDigits);

    public abstract ArithmeticableNumber divide(long n2, 
                                                int decimalDigits);
    
    //--------------------------------------------------------------------------------------------
    public abstract ArithmeticableNumber max(ArithmeticableNumber n2);
    
    public abstract ArithmeticableNumber max(BigDecimal n2);
    
    public abstract ArithmeticableNumber max(double n2);
    
    public abstract ArithmeticableNumber max(long n2);
    
    //--------------------------------------------------------------------------------------------
    public abstract ArithmeticableNumber min(ArithmeticableNumber n2);
    
    public abstract ArithmeticableNumber min(BigDecimal n2);
    
    public abstract ArithmeticableNumber min(double n2);
    
    public abstract ArithmeticableNumber min(long n2);
    
    //--------------------------------------------------------------------------------------------    
    public abstract ArithmeticableNumber negate();

    //--------------------------------------------------------------------------------------------
    public abstract ArithmeticableNumber abs();
    
    //--------------------------------------------------------------------------------------------
    public abstract ArithmeticableNumber sqrt();

    //--------------------------------------------------------------------------------------------
    public abstract ArithmeticableNumber square();
    
    //--------------------------------------------------------------------------------------------
    public boolean equals(Object o) 
    {
    	// A null argument is never equal.
    	if (o == null)
    		return false;
    		
        // Dispatches to the subclass's typed comparison when the argument is already this kind of
        // number.
        if (o instanceof ArithmeticableNumber) {
            return equals((ArithmeticableNumber)o);
        }
        
        // Other Number types are first converted by instance, which picks the same representation
        // a factory call would.
        if (o instanceof Number) {
            try {
	            return equals(instance((Number)o));
            } catch (Exception e) {
            	// instance throws IllegalArgumentException for unsupported Number classes; that
            	// case counts as not equal instead of propagating.
            	return false;
            }
        }
        
        return false;
    }
    
    public abstract boolean equals(ArithmeticableNumber n2);

    public abstract boolean equals(BigDecimal n2);

    public abstract boolean equals(double n2);

    public abstract boolean equals(long n2);
    
    //--------------------------------------------------------------------------------------------
    public abstract int compareTo(ArithmeticableNumber n2);

    public abstract int compareTo(BigDecimal n2);

    public abstract int compareTo(double n2);

    public abstract int compareTo(long n2);
    
    //--------------------------------------------------------------------------------------------
    protected ArithmeticableNumber() {
    }

    //--------------------------------------------------------------------------------------------
    /**
    Writes the value
    */	
    public void writeExternal(ObjectOutput out) throws IOException {
        // ObjectOutput extends DataOutput, so this cast always succeeds and routes to the
        // subclass's DataOutput version.
        writeExternal((DataOutput)out);
    }
   
    abstract public void writeExternal(DataOutput out) throws IOException;
    
    //--------------------------------------------------------------------------------------------   
    /**
    Reads the value written with the <code>writeExternal()</code> method
    */	
    public void readExternal(ObjectInput in) throws IOException {
        // ObjectInput extends DataInput, so reading also goes through the subclass's DataInput
        // version.
        readExternal((DataInput)in);    
    }
    
    abstract public void readExternal(DataInput in) throws IOException;
    
    //--------------------------------------------------------------------------------------------
    /**
    Stores data type information and value
    */
    public void store(DataOutput out) throws IOException {
        // The int type tag must come first, because instance(DataInput) reads it before choosing
        // which constructor consumes the rest.
        out.writeInt(getDataType());
        writeExternal(out);
    }
    
    /**
    Initializes instance stored with the <code>store()</code> method
    */
    public static ArithmeticableNumber instance(DataInput in) throws IOException {
        // Reads the tag written by store and lets the matching subclass constructor read the value
        // that follows.
        switch(in.readInt()) {
            case LONG   : return new ArithmeticableNumberLong(in);
            case DOUBLE : return new ArithmeticableNumberDouble(in);
            case DECIMAL: return new ArithmeticableNumberDecimal(in);
        }
        
        // Any tag other than LONG, DOUBLE or DECIMAL ends the read with an IOException that has an
        // empty message.
        throw new IOException("");
    }
    
    //--------------------------------------------------------------------------------------------
    public abstract String toString();

    //--------------------------------------------------------------------------------------------
    public int hashCode() {
        // Hashes the BigDecimal form, so the hash also depends on that form's scale: BigDecimal
        // gives 2.0 and 2.00 different hash codes.
        return decimalValue().hashCode();
    }

    public abstract Object clone();
    
    //--------------------------------------------------------------------------------------------
    /**
    Returns one from the constants
    <code>ArithmeticableNumber.LONG</code>,
    <code>ArithmeticableNumber.DOUBLE</code>,
    <code>ArithmeticableNumber.DECIMAL</code>
    depending on type of this <code>ArithmeticableNumber</code> instance
    */
    public abstract int getDataType();
    
    //--------------------------------------------------------------------------------------------
    public abstract boolean isValueLegal();
    
    //--------------------------------------------------------------------------------------------
    public abstract boolean fitsLong();

    /**
     * Subclasses report whether the value can be held in a double (fitsDouble) or a long
     * (fitsLong) without leaving that type's range.
     */
    public abstract boolean fitsDouble();

    //--------------------------------------------------------------------------------------------   
    //--------------------------------------------------------------------------------------------   
    //--------------------------------------------------------------------------------------------   
    protected static final int LONG    = 0;
    /**
     * Tag values written into stored data by store; changing them would make previously stored
     * numbers unreadable by instance(DataInput).
     */
    protected static final int DOUBLE  = 1;
    protected static final int DECIMAL = 2;
    
    /**
     * Half-up rounding for subclasses: when dropping one digit, 2.25 becomes 2.3 and -2.25 becomes
     * -2.3.
     */
    protected static final int ROUNDING_MODE = BigDecimal.ROUND_HALF_UP;
}
