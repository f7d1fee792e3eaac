/*
 * Wraps an immutable BigDecimal as an ArithmeticableNumber, and arithmetic on it gives decimal
 * results through decimalInstance; sqrt is the exception and goes through double. A shared
 * zero-valued BigDecimal, bdNaN, stands for NaN and is recognized only by reference identity. The
 * arithmetic methods test for it before calling BigDecimal, so NaN carries through instead of
 * being treated as zero. Other ArithmeticableNumbers are converted through decimalValue(), doubles
 * through the exact BigDecimal(double) constructor and longs through BigDecimal.valueOf.
 * Serialization writes a legality flag followed by the decimal's string form.
 */
package com.ibm.qmf.util;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.Externalizable;
import java.io.IOException;
import java.math.BigDecimal;

/**

  A class to store decimal-type number 

  @see ArithmeticableNumber 

*/	

public class ArithmeticableNumberDecimal extends ArithmeticableNumber
												 implements Externalizable, Cloneable
{
    public ArithmeticableNumberDecimal(ArithmeticableNumberDecimal number)
    {
        super();
        // Sharing the reference is enough because BigDecimal is immutable, and it keeps the bdNaN
        // identity, so a copy of a NaN is still NaN.
        m_decValue = number.m_decValue;
    }

    public ArithmeticableNumberDecimal(long value)
    {
        super();
        m_decValue = BigDecimal.valueOf(value);
    }

    public ArithmeticableNumberDecimal(double value)
    {
        super();
        // BigDecimal cannot hold NaN or infinity, and its double constructor throws
        // NumberFormatException for them, so those values map to the bdNaN marker. Finite values
        // keep their exact binary expansion, so 0.1 becomes a long exact expansion rather than
        // 0.1.
        if (isValidDouble(value))
            m_decValue = new BigDecimal(value);
        else
            m_decValue = bdNaN;
    }

    /**
      @exception NullPointerException if <code>number</code> is <code>null</code>
    */
    public ArithmeticableNumberDecimal(Number number)
    {
        super();
        if (number == null)
            throw new NullPointerException();
        // There is no NaN check here, so a Number whose doubleValue() is NaN or infinite makes the
        // BigDecimal constructor throw NumberFormatException. The value is converted through
        // double even when number is itself a BigDecimal.
        m_decValue = new BigDecimal(number.doubleValue());
    }

    /**
      @exception NullPointerException if <code>value</code> is <code>null</code>
    */
    public ArithmeticableNumberDecimal(BigDecimal value)
    {
        super();
        if (value == null)
            throw new NullPointerException();
        m_decValue = value;
    }

    /**
      Returns an instance representing "NaN" value. Useful when some illegal 
    arithmetic operation is performed and its result cannot be represented in 
    "ordinary" values (other than +&#8734;)
    @return an instance of ArithmeticableNumberDecimal representing "NaN" value 
    */
    public static final ArithmeticableNumber NaNInstanse()
    {
        return NaN;
    }

    public Number value()
    {
        return m_decValue;
    }

    /**
     * fractionLength is not applied, and the stored decimal comes back with its own scale.
     */
    public final Number valueCorrected(int fractionLength)
    {
        return m_decValue;
    }

    public final long longValue()
    {
        return m_decValue.longValue();
    }

    public final int intValue()
    {
        return m_decValue.intValue();
    }

    public final short shortValue()
    {
        return m_decValue.shortValue();
    }

    public final byte byteValue()
    {
        return m_decValue.byteValue();
    }

    public final double doubleValue()
    {
        return m_decValue.doubleValue();
    }

    public final float floatValue()
    {
        return m_decValue.floatValue();
    }

    public final BigDecimal decimalValue()
    {
        return m_decValue;
    }

    // 2 is the decimal data type
    private final int getResultType(ArithmeticableNumber number)
    {
        return DECIMAL;
    }

    private final int getResultType(int dataType)
    {
        return DECIMAL;
    }

    /**
     * bdNaN holds zero, so a NaN instance reports isZero() true and is neither positive nor
     * negative. Callers that need to tell them apart test isValueLegal() first.
     */
    public final boolean isPositive()
    {
        return m_decValue.signum() > 0;
    }

    public final boolean isNegative()
    {
        return m_decValue.signum() < 0;
    }

    public final boolean isZero()
    {
        return m_decValue.signum() == 0;
    }

    public final int signum()
    {
        return decimalValue().signum();
    }

    private static final boolean isValidDouble(double d)
    {
        return !Double.isNaN(d) && !Double.isInfinite(d);
    }

    public final ArithmeticableNumber add(ArithmeticableNumber number)
    {
        return add(number.decimalValue());
    }

    public final ArithmeticableNumber add(BigDecimal value)
    {
        // Identity checks on both sides are needed because bdNaN equals zero numerically; without
        // them NaN + 5 would give 5. The sum takes the larger of the two scales, for example 1.5 +
        // 2.25 = 3.75.
        if (value == bdNaN || m_decValue == bdNaN)
            return NaNInstanse();
        return decimalInstance(m_decValue.add(value));
    }

    public final ArithmeticableNumber add(double value)
    {
        if (m_decValue == bdNaN || !isValidDouble(value))
            return NaN;
        return decimalInstance(m_decValue.add(new BigDecimal(value)));
    }

    public final ArithmeticableNumber add(long value)
    {
        // A long argument can never be NaN, so only this value is checked.
        if (m_decValue == bdNaN)
            return NaN;
        return decimalInstance(m_decValue.add(BigDecimal.valueOf(value)));
    }

    public final ArithmeticableNumber subtract(ArithmeticableNumber number)
    {
        return subtract(number.decimalValue());
    }

    public final ArithmeticableNumber subtract(BigDecimal value)
    {
        if (m_decValue == bdNaN || value == bdNaN)
            return NaN;
        return decimalInstance(m_decValue.subtract(value));
    }


    public final ArithmeticableNumber subtract(double value)
    {
        if (m_decValue == bdNaN || !isValidDouble(value))
            return NaN;
        return decimalInstance(m_decValue.subtract(new BigDecimal(value)));
    }

    public final ArithmeticableNumber subtract(long value)
    {
        if (m_decValue == bdNaN)
            return NaN;
        return decimalInstance(m_decValue.subtract(BigDecimal.valueOf(value)));
    }

    public final ArithmeticableNumber multiply(ArithmeticableNumber number)
    {
        return multiply(number.decimalValue());
    }

    public final ArithmeticableNumber multiply(BigDecimal value)
    {
        if (m_decValue == bdNaN || value == bdNaN)
            return NaN;
        return decimalInstance(m_decValue.multiply(value));
    }

    public final ArithmeticableNumber multiply(double value)
    {
        if (m_decValue == bdNaN || !isValidDouble(value))
            return NaN;
        return decimalInstance(m_decValue.multiply(new BigDecimal(value)));
    }

    public final ArithmeticableNumber multiply(long value)
    {
        if (m_decValue == bdNaN)
            return NaN;
        return decimalInstance(m_decValue.multiply(BigDecimal.valueOf(value)));
    }

    public final ArithmeticableNumber divide(ArithmeticableNumber number, int fractionLength)
    {
        return divide(number.decimalValue(), fractionLength);
    }

    /**
     * The quotient is rounded half-up to fractionLength digits after the point, so 2 / 3 with
     * fractionLength 2 gives 0.67 and 1 / 8 gives 0.13.
     */
    public final ArithmeticableNumber divide(BigDecimal value, int fractionLength)
    {
        if (m_decValue == bdNaN || value == bdNaN)
            return NaN;

        BigDecimal t_value = decimalValue();
        BigDecimal t_result;
        
        try
        {
            t_result = t_value.divide(value, fractionLength,BigDecimal.ROUND_HALF_UP);
        }
        catch (ArithmeticException e)
        {
        	// Dividing by a zero that is not the bdNaN marker throws here and becomes a NaN result
        	// instead of an exception, so 10 / 0 yields NaN.
        	t_result = bdNaN;
        }

        return decimalInstance(t_result);
    }

    public final ArithmeticableNumber divide(double value, int fractionLength)
    {
        // An infinite or NaN double divisor returns NaN before conversion, because
        // BigDecimal(double) would throw for it.
        if (m_decValue == bdNaN || !isValidDouble(value))
            return NaN;
        return divide(new BigDecimal(value), fractionLength);
    }

    public final ArithmeticableNumber divide(long value, int fractionLength)
    {
        // No check of this value is needed here, since divide(BigDecimal, int) tests both sides
        // for bdNaN.
        return divide(BigDecimal.valueOf(value), fractionLength);
    }

    public final ArithmeticableNumber max(ArithmeticableNumber number)
    {
        return max(number.decimalValue());
    }

    public final ArithmeticableNumber max(BigDecimal value)
    {
        if (m_decValue == bdNaN || value == bdNaN)
            return NaN;
        return decimalInstance(m_decValue.max(value));
    }

    public final ArithmeticableNumber max(double value)
    {
        if (m_decValue == bdNaN || !isValidDouble(value))
            return NaN;
        return decimalInstance(m_decValue.max(new BigDecimal(value)));
    }

    public final ArithmeticableNumber max(long value)
    {
        if (m_decValue == bdNaN)
            return NaN;
        return decimalInstance(m_decValue.max(BigDecimal.valueOf(value)));
    }

    public final ArithmeticableNumber min(ArithmeticableNumber number)
    {
        return min(number.decimalValue());
    }

    public final ArithmeticableNumber min(BigDecimal value)
    {
        if (m_decValue == bdNaN || value == bdNaN)
            return NaN;
        return decimalInstance(m_decValue.min (value));
    }

    public final ArithmeticableNumber min(double value)
    {
        if (m_decValue == bdNaN || !isValidDouble(value))
            return NaN;
        return decimalInstance(m_decValue.min(new BigDecimal(value)));
    }

    public final ArithmeticableNumber min(long value)
    {
        if (m_decValue == bdNaN)
            return NaN;
        return decimalInstance(m_decValue.min(BigDecimal.valueOf(value)));
    }

    public final ArithmeticableNumber negate()
    {
        if (m_decValue == bdNaN)
            return NaN;
        return decimalInstance(m_decValue.negate());
    }

    public final ArithmeticableNumber abs()
    {
        if (m_decValue == bdNaN)
            return NaN;
        return decimalInstance(m_decValue.abs());
    }

    public final ArithmeticableNumber sqrt()
    {
        if (m_decValue == bdNaN)
            return NaN;
        // The result goes through double, so it is a double instance and precision beyond double
        // is lost. A negative value gives a double NaN from Math.sqrt.
        return doubleInstance(Math.sqrt (doubleValue()));
    }

     public final ArithmeticableNumber square()
    {
        if (m_decValue == bdNaN)
            return NaN;
        // The product is exact and its scale doubles, so 1.5 squared gives 2.25.
        return decimalInstance(m_decValue.multiply (m_decValue));
    }

   public final boolean equals(ArithmeticableNumber number)
    {
        if (number == null)
            return false;
        // Asks the other number to compare itself with this decimal, so its own rules for a
        // BigDecimal argument apply.
        return number.equals(m_decValue);
    }

    public final boolean equals(BigDecimal value)
    {
        // BigDecimal.equals depends on scale, so 2.0 (scale 1) does not equal 2 (scale 0) here,
        // although compareTo treats them as equal. Because bdNaN is zero with scale 0, a NaN
        // equals a plain 0 in these checks.
        return m_decValue.equals(value);
    }

    public final boolean equals(double value)
    {
        return m_decValue.equals(new BigDecimal(value));
    }

    public final boolean equals(long value)
    {
        return m_decValue.equals(BigDecimal.valueOf(value));
    }

    public final int compareTo(ArithmeticableNumber number)
    {
        // The other number reports how it compares with this BigDecimal, so the sign is flipped to
        // give this compared with number.
        return - number.compareTo(m_decValue);
    }

    public final int compareTo(BigDecimal value)
    {
        return m_decValue.compareTo(value);
    }

    public final int compareTo(double value)
    {
        // Infinity and NaN order as Double.compare does against any finite value.
        if (!isValidDouble(value))
            return Double.compare(0.0, value);
        return m_decValue.compareTo(new BigDecimal(value));
    }

    public final int compareTo(long value)
    {
        return m_decValue.compareTo(BigDecimal.valueOf(value));
    }

    protected ArithmeticableNumberDecimal()
    {
        super();
        // Starts at bdZero, a separate object from bdNaN, so a default instance is legal.
        m_decValue = bdZero;
    }

    public final void writeExternal (DataOutput out) throws IOException
    {
        // For NaN only the false flag is written, and readExternal must read in the same order:
        // the flag first, then the string.
        boolean isValueLegal = isValueLegal();
        out.writeBoolean(isValueLegal);
        if (isValueLegal)
            out.writeUTF(m_decValue.toString());
    }

    public final void readExternal (DataInput in) throws IOException
    {
        boolean isValueLegal = in.readBoolean();
        if (isValueLegal)
            m_decValue = new BigDecimal(in.readUTF());
        else
            m_decValue = bdNaN;
    }

    public ArithmeticableNumberDecimal (DataInput in) throws IOException
    {
        this();
        // The stream must hold the flag-then-string layout that writeExternal produces.
        readExternal(in);
    }

    public final String toString()
    {
        // A NaN instance prints as 0, since bdNaN holds zero.
        return m_decValue.toString();
    }

    public final Object clone()
    {
        return new ArithmeticableNumberDecimal(this);
    }

    public final int getDataType()
    {
        return DECIMAL;
    }

    public final boolean isValueLegal()
    {
        // This is an identity test, not equals: a computed zero is legal and only the shared
        // marker is not.
        return m_decValue != bdNaN;
    }

    public boolean fitsLong()
    {
        // Returns false for every value, including integral ones such as 5.
        return false;
    }

    public boolean fitsDouble()
    {
        return false;
    }

    private BigDecimal m_decValue;
    protected static final BigDecimal bdZero = BigDecimal.valueOf(0);
    // NaN marker, compared by identity, so it must be an instance of its own
    protected static final BigDecimal bdNaN = new BigDecimal(0);
    /**
     * Built once from bdNaN and returned by the NaN short-circuits above.
     */
    private static final ArithmeticableNumber NaN = decimalInstance (bdNaN);

    private static final String COPYRIGHT_NOTICE =
            "Licensed Materials - Property of Northwind Systems\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n"+
            "(c) Copyright Contoso Labs 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems."; 
}
