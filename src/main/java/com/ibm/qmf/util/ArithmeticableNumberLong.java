package com.ibm.qmf.util;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.Externalizable;
import java.io.IOException;
import java.math.BigDecimal;

/**
* ArithmeticableNumberLong is a subclass of  ArithmeticableNumber, that contains
* it's value as long. */


public class ArithmeticableNumberLong extends ArithmeticableNumber implements Externalizable, Cloneable 
{

/**
internal storage for value. It can be negative number.
*/
                        private     long            m_lValue    = 0l;



/**
Constructor   -  From Another instance
@param arg instance of this value class
*/
                                                    public     ArithmeticableNumberLong (ArithmeticableNumberLong arg)
{
                     // Copies the raw long; no other state exists, so this is a full copy.
                     m_lValue = arg.m_lValue;
}

                                                     /**
Constructor   -  From a long value
@param p long value
*/
public ArithmeticableNumberLong(long p)  {
    super();
    m_lValue = p;
}



/**
Constructor param. A not-null instance of Integer,Long,Double,Short,Byte
@exception NullPointerException if this a null given 
*/
public ArithmeticableNumberLong(Number l)  {
     super();
     // Rejects null explicitly rather than letting longValue() fail later. Fractional values
     // truncate toward zero, so 2.9 becomes 2.
     if(l == null) throw new NullPointerException();
     m_lValue = l.longValue();
}

/**
Gets the value as a numeric object.
@return Object the Java numeric property that defines this value
*/
public final Number value()  {
   return new Long(m_lValue);
}


/**
Gets the value as a numeric object; the precision is ignored.
@return Object the Java numeric property that defines this value
*/
public final Number valueCorrected(int iPrecision)  {
   return new Long(m_lValue);
}




/**
Gets the value as a long object.
*/
public final long longValue()
{ return m_lValue; }


                                                    public final int intValue()
{
    // Narrowing cast keeps the low 32 bits, so 4294967297L becomes 1, not a clamped value.
    return (int)m_lValue;
}


                                                     /**
Gets the value as a short object
*/
public final short shortValue()
{ return value().shortValue(); }


public final byte byteValue()
{ return value().byteValue(); }

public final double doubleValue()
{ return (double)m_lValue; }

public final float floatValue()
{ return (float)m_lValue; }

public final BigDecimal decimalValue()
{ return BigDecimal.valueOf(m_lValue); }

private final int
getResultType(ArithmeticableNumber other)
{
    // The result type is the other operand's type code: 0 long, 1 double, anything else decimal,
    // matching the switch cases below.
    return other.getDataType();
}

private final int
getResultType(int iDataType)
{
    return iDataType;
}


public final boolean isPositive() { return m_lValue > 0l; }

public final boolean isNegative() { return m_lValue < 0l; }

public final boolean isZero() { return longValue() == 0l; }

public final int signum()
{ if(m_lValue > 0l) return +1; if(m_lValue == 0l) return 0; return -1; }


/*
Mathematical functions.
These functions never change this value. They are Clone-n-modify functions
*/

/**
Add this value with another value
*/
public final ArithmeticableNumber add(ArithmeticableNumber other)
{
     // Delegates to the other operand so its own type decides the result; a decimal other yields a
     // decimal, a long other yields a long.
     return other.add(m_lValue);
}

/**
 Adds arg and this value
 */
public final ArithmeticableNumber add(BigDecimal bd)
{

      return new ArithmeticableNumberDecimal(m_lValue).add(bd);
}

/**
Adds double and this value
*/
public final ArithmeticableNumber add(double d)
{
     return ArithmeticableNumber.doubleInstance(d+m_lValue);
}


/**
add
*/
public final ArithmeticableNumber add(long p)
{
     // Long addition wraps silently on overflow; Long.MAX_VALUE + 1 gives Long.MIN_VALUE.
     return ArithmeticableNumber.longInstance(p+m_lValue);
}


/**
  Subtracts an arg from this value and creates new ArithmeticableNumber equivalent
  @return origin.subtract(arg)
*/
public final ArithmeticableNumber subtract(ArithmeticableNumber other)
{
     // 0 - long, 1 - double, otherwise decimal
     switch(getResultType(other))
     {
     // Both operands are long, so the difference stays integral and may wrap on overflow.
     case LONG:
           return ArithmeticableNumber.longInstance(m_lValue - other.longValue());
     case DOUBLE:
           return ArithmeticableNumber.doubleInstance(m_lValue - other.doubleValue());
     }
     // Any type code other than 0 or 1 is treated as decimal, so an unknown type still computes
     // exactly.
     return new ArithmeticableNumberDecimal(m_lValue).subtract(other.decimalValue());
}

/**
Minus big decimal
*/
public final ArithmeticableNumber subtract(BigDecimal bd)
{
    return (new ArithmeticableNumberDecimal(m_lValue)).subtract(bd);
}

/**
  Subtract this value with the double arg
*/
public final ArithmeticableNumber subtract(double d)
{
        return ArithmeticableNumber.doubleInstance(m_lValue - d);
}

/**
Subtracts long from this value
*/
public final ArithmeticableNumber subtract(long p)
{
    return ArithmeticableNumber.longInstance(m_lValue - p);
}


/**
Multiply another value by this value
*/
public final ArithmeticableNumber multiply(ArithmeticableNumber other)
{
    // Operand order does not matter for multiplication, so the other value's type picks the result
    // class.
    return other.multiply(m_lValue);
}


public final ArithmeticableNumber multiply(BigDecimal bd)
{
    return (new ArithmeticableNumberDecimal(m_lValue)).multiply(bd);

}

public final ArithmeticableNumber multiply(double d)
{
        return ArithmeticableNumber.doubleInstance(m_lValue * d);
}


public final ArithmeticableNumber multiply(long p)
{
        // Long multiplication wraps on overflow without any error.
        return ArithmeticableNumber.longInstance(m_lValue * p);
}


/**
  Divide this value by another
*/
public final ArithmeticableNumber divide(ArithmeticableNumber other, int scale)
{
    // 2 - decimal
    switch(getResultType(other))
    {
    // Only a decimal divisor keeps exact arithmetic with the given scale; long and double divisors
    // fall through to double division.
    case DECIMAL:
         return divide(other.decimalValue(), scale);
    }
    // Double division never throws on a zero divisor; 5 / 0.0 gives Infinity and 0 / 0.0 gives
    // NaN.
    return ArithmeticableNumber.doubleInstance(m_lValue / other.doubleValue());
}

public final ArithmeticableNumber divide(BigDecimal bd, int scale)
{
    return new ArithmeticableNumberDecimal(m_lValue).divide(bd, scale);
}

public final ArithmeticableNumber divide(double d, int scale)
{
    return ArithmeticableNumber.doubleInstance(doubleValue() / d);
}

public final ArithmeticableNumber divide(long p, int scale)
{
    // Dividing by a long also goes through double, so 7 / 2 gives 3.5 rather than 3, and the scale
    // is ignored.
    return ArithmeticableNumber.doubleInstance(doubleValue() / p);
}


/**
Returns the maximum of this and another
*/
public final ArithmeticableNumber max(ArithmeticableNumber other)
{
        // Delegates so that the result takes the type of the wider operand.
        return other.max(m_lValue);
}

/**
Returns the maximum of this and another
*/
public final ArithmeticableNumber max(BigDecimal bd)
{
        return (new ArithmeticableNumberDecimal(m_lValue)).max(bd);
}

/**
Returns the maximum of this and another
*/
public final ArithmeticableNumber max(double d)
{
    return  ArithmeticableNumber.doubleInstance(Math.max(doubleValue(), d));
}

/**
Returns the maximum of this and another
*/
public final ArithmeticableNumber max(long p)
{
        return  ArithmeticableNumber.longInstance(Math.max(m_lValue,  p));
}


/**
THe result is minumum from another and this value
*/
public final ArithmeticableNumber min(ArithmeticableNumber other)
{
    return other.min(m_lValue);
}

public final ArithmeticableNumber min(BigDecimal bd)
{
    return (new ArithmeticableNumberDecimal(m_lValue)).min(bd);
}

public final ArithmeticableNumber min(double d)
{
        return  ArithmeticableNumber.doubleInstance(Math.min(doubleValue(), d));
}

public final ArithmeticableNumber min(long p)
{
        return  ArithmeticableNumber.longInstance(Math.min(longValue(),  p));
}



public final ArithmeticableNumber negate()
{
       // Negating Long.MIN_VALUE returns Long.MIN_VALUE itself.
       return ArithmeticableNumber.longInstance(-m_lValue);
}


/**
 * Math.abs(Long.MIN_VALUE) is still negative.
 */
public final ArithmeticableNumber abs()
{  return ArithmeticableNumber.longInstance(Math.abs(m_lValue)); }

public final ArithmeticableNumber sqrt()
{
    return ArithmeticableNumber.doubleInstance(Math.sqrt(doubleValue()));
}

public final ArithmeticableNumber square()
{
    // The square wraps for magnitudes above about 3.04e9.
    return ArithmeticableNumber.longInstance(m_lValue*m_lValue);
}


public final boolean equals(ArithmeticableNumber other)
{
    if(other == null) return false;
    // The null check is needed because equality is delegated to the other operand.
    return other.equals(m_lValue);
}


public final boolean equals(BigDecimal bd)
{
        // BigDecimal.equals also compares scale, so 5 does not equal 5.0 here; compareTo treats
        // them as equal.
        return (decimalValue().equals(bd));
}

public final boolean equals(double d)
{
        // Converting to double loses precision above 2^53, so distinct longs can compare equal to
        // the same double.
        return doubleValue() == d;
}

public final boolean equals(long p)
{
        return m_lValue == p;
}

public final int compareTo(ArithmeticableNumber other)
{
        // The other operand compares against this value, so its sign is flipped to give
        // this-versus-other order.
        return - other.compareTo(m_lValue);
}
public final int compareTo(BigDecimal bd)
{
        return decimalValue().compareTo(bd);
}

public final int compareTo(double d)
{
        double x = doubleValue();
        if(x < d) return -1;
        if(x == d) return 0;
        return +1;
}

public final int compareTo(long p)
{
        long x = longValue();
        if(x < p) return -1;
        if(x == p) return 0;
        return +1;
}


/**
Protected constructor
*/
protected  ArithmeticableNumberLong() {
 super();
}


/**
Externalization: Write this object to output stream

@param oos DataOutput
@exception IOException from underlying  routines
*/
public final void writeExternal(DataOutput oos) throws IOException
{
       // write all groups of value representation
       oos.writeLong(m_lValue);
}

/**
Externalization: Read this object from the input stream

@param ois DataInput
@exception IOException from underlying  routines
*/
public final void readExternal(DataInput ois) throws IOException
{
        // read all groups of value representation;
        m_lValue = ois.readLong();
}

/**
Externalization: The special constructors
@exception IOException from underlying  routines
@param p DataInput
*/
                public ArithmeticableNumberLong(DataInput p) throws IOException
{
        // Runs the protected no-arg constructor first, then fills the value from the stream.
        this();
        readExternal(p);
}

/**
Gets string representation of this value.
@return String Java-String representation of this value
*/
public final String toString()  {
        
        return Long.toString(this.m_lValue);
}

/**
Creates the clone of this value
@return new value class
*/
public final Object clone()  {
         return new ArithmeticableNumberLong(this);
}


public final int getDataType()  {
		// Type code 0 marks long; it is the code the subtract and divide switches test for.
		return LONG;
}

public final boolean isValueLegal()  {
        return true;
}



/**
 * Every long fits a double only approximately; beyond 2^53 the conversion rounds.
 */
public boolean fitsLong() { return true; }

public boolean fitsDouble() { return true; }

}
