/*
 * Holds a primitive double as an ArithmeticableNumber and follows IEEE double arithmetic, so
 * division by zero or overflow produces infinity or NaN instead of an exception. For another
 * ArithmeticableNumber, add, multiply, max and min pass this value to that operand's double
 * overload, which lets the operand's type choose the result type. Subtract and divide cannot swap
 * sides, so they check getResultType and switch to decimal arithmetic when the operand is decimal.
 * On the decimal path, NaN and infinity become the shared bdNaN marker through decimalValue() or
 * the decimal double constructor. Serialization writes the raw eight-byte double.
 */
package com.ibm.qmf.util;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.Externalizable;
import java.io.IOException;
import java.math.BigDecimal;

/**

  A class to store double precision number 

  @see ArithmeticableNumber

*/	

public class ArithmeticableNumberDouble extends ArithmeticableNumber
												implements Externalizable, Cloneable
{
    public ArithmeticableNumberDouble(ArithmeticableNumberDouble number)
    {
        super();
        m_dblValue = number.m_dblValue;
    }

    public ArithmeticableNumberDouble(long value)
    {
        super();
        m_dblValue = value;
    }

    public ArithmeticableNumberDouble(double value)
    {
        super();
        m_dblValue = value;
    }

    /**
      @exception NullPointerException if <code>number</code> is <code>null</code>
    */
    public ArithmeticableNumberDouble(Number number)
    {
        super();
        if (number == null)
            throw new NullPointerException();
        m_dblValue = number.doubleValue();
    }

    public final Number value()
    {
        // Boxes a new Double on each call.
        return new Double(m_dblValue);
    }
    
    public final Number valueCorrected(int fractionLength)
    {
        // A negative fractionLength, NaN or infinity returns the value as it is.
        if (fractionLength < 0 || !isValueLegal())
            return new Double (m_dblValue);
        else
        {
            // The BigDecimal holds the exact binary expansion of the double, so its scale can be
            // large, for example 55 for 0.1.
            BigDecimal value = new BigDecimal (m_dblValue);
            BigDecimal valueI = value.setScale(value.scale()+ fractionLength, BigDecimal.ROUND_HALF_EVEN);
            BigDecimal valueILessF = valueI.setScale(valueI.scale() - fractionLength, BigDecimal.ROUND_HALF_EVEN);
            return new Double (valueILessF.doubleValue());
        }
    }

    public final long longValue()
    {
        // Java narrowing applies: NaN becomes 0, values beyond the long range saturate to
        // Long.MIN_VALUE or Long.MAX_VALUE, and the fraction is cut toward zero, so -2.7 gives -2.
        return (long) m_dblValue;
    }

    public final int intValue()
    {
        return (int) m_dblValue;
    }

    public final short shortValue()
    {
        // The cast goes through int first, so out-of-range values wrap: 70000.0 becomes int 70000
        // and then short 4464.
        return (short) m_dblValue;
    }

    public final byte byteValue()
    {
        // The same double-to-int-then-byte path turns 300.0 into 44.
        return (byte) m_dblValue;
    }

    public final double doubleValue()
    {
        return m_dblValue;
    }

    public final float floatValue()
    {
        return (float) m_dblValue;
    }

    public final BigDecimal decimalValue()
    {
        // Returning the shared bdNaN for NaN or infinity lets decimal arithmetic recognize it by
        // identity, while legal values convert exactly.
        return isValueLegal() ? new BigDecimal (m_dblValue) : ArithmeticableNumberDecimal.bdNaN;
    }

    // an unknown data type (0) is treated as a double (1)
    private int getResultType(ArithmeticableNumber number)
    {
        int dataType = number.getDataType();
        if (dataType == LONG)
            dataType = DOUBLE;
        return dataType;
    }

    private int getResultType(int dataType)
    {
        if (dataType == LONG)
            dataType = DOUBLE;
        return dataType;
    }

    public final boolean isPositive()
    {
        // NaN is neither positive, negative nor zero here, since every comparison with NaN is
        // false.
        return doubleValue() > 0;
    }

    public final boolean isNegative()
    {
        return doubleValue() < 0;
    }

    public final boolean isZero()
    {
        return doubleValue() == 0;
    }

    public final int signum()
    {
        // NaN fails both tests and reports -1, while -0.0 equals 0 and reports 0.
        if (m_dblValue > 0) return 1;
        else if (m_dblValue == 0) return 0;
        else return -1;
    }

    public final ArithmeticableNumber add(ArithmeticableNumber number)
	{
        // The operand adds this double to itself, so its type chooses the result: a decimal
        // operand, for example, yields a decimal sum.
        return number.add(m_dblValue);
    }

    public final ArithmeticableNumber add(BigDecimal value)
	{
        // Converting through the decimal constructor turns NaN or infinity into bdNaN, so the
        // decimal add then returns NaN.
        return (new ArithmeticableNumberDecimal(m_dblValue)).add (value);
    }

    public final ArithmeticableNumber add(double value)
	{
		return doubleInstance(m_dblValue + value);
    }

    public final ArithmeticableNumber add(long value)
	{
		// The long is widened to double before adding, so longs above 2^53 may lose precision.
		return doubleInstance(m_dblValue + value);
    }

    // result type 2 is decimal
    public final ArithmeticableNumber subtract(ArithmeticableNumber number)
	{
        // Subtraction cannot be handed to the operand the way add is, so the type is tested here.
        // For example, 0.5 minus decimal 0.25 gives decimal 0.25, while 5.0 minus a long 2 gives
        // double 3.0.
        if (getResultType(number) == DECIMAL)
            return (new ArithmeticableNumberDecimal(m_dblValue)).subtract(number.decimalValue());
        return doubleInstance(m_dblValue - number.doubleValue());
    }

    public final ArithmeticableNumber subtract(BigDecimal value)
	{
        return (new ArithmeticableNumberDecimal(m_dblValue)).subtract (value);
    }

    public final ArithmeticableNumber subtract(double value)
	{
		return doubleInstance (m_dblValue - value);
    }

    public final ArithmeticableNumber subtract(long value)
	{
		return doubleInstance(m_dblValue - value);
    }

    public final ArithmeticableNumber multiply(ArithmeticableNumber number)
	{
        return number.multiply(m_dblValue);
    }

    public final ArithmeticableNumber multiply(BigDecimal value)
	{
        return (new ArithmeticableNumberDecimal(m_dblValue)).multiply (value);
    }

    public final ArithmeticableNumber multiply(double value)
	{
		return doubleInstance (m_dblValue * value);
    }

    public final ArithmeticableNumber multiply(long value)
	{
		return doubleInstance (m_dblValue * value);
    }

    public final ArithmeticableNumber divide(ArithmeticableNumber number, int fractionLength)
	{
        // A decimal operand gives a decimal quotient rounded to fractionLength. Otherwise
        // fractionLength is ignored and IEEE division applies, so 1.0 / 0 gives Infinity.
        if (getResultType(number) == DECIMAL)
            return divide(number.decimalValue(), fractionLength);
		return doubleInstance (m_dblValue / number.doubleValue());
    }

    public final ArithmeticableNumber divide(BigDecimal value, int fractionLength)
	{
        return (new ArithmeticableNumberDecimal(m_dblValue)).divide (value, fractionLength);
    }

    public final ArithmeticableNumber divide(double value, int fractionLength)
	{
		// No exception is thrown here: 0.0 / 0.0 gives NaN and fractionLength plays no part.
		return doubleInstance (m_dblValue / value);
    }

    public final ArithmeticableNumber divide(long value, int fractionLength)
	{
		return doubleInstance (m_dblValue / value);
    }

    public final ArithmeticableNumber max(ArithmeticableNumber number)
	{
        return number.max(m_dblValue);
    }

    public final ArithmeticableNumber max(BigDecimal value)
	{
        return (new ArithmeticableNumberDecimal(m_dblValue)).max (value);
    }

    public final ArithmeticableNumber max(double value)
	{
		return doubleInstance (Math.max(m_dblValue, value));
    }

    public final ArithmeticableNumber max(long value)
	{
		return doubleInstance (Math.max (m_dblValue, value));
    }

    public final ArithmeticableNumber min(ArithmeticableNumber number)
	{
        return number.min(m_dblValue);
    }

    public final ArithmeticableNumber min(BigDecimal value)
	{
        return (new ArithmeticableNumberDecimal(m_dblValue)).min (value);
    }

    public final ArithmeticableNumber min(double value)
	{
		return doubleInstance (Math.min(m_dblValue, value));
    }

    public final ArithmeticableNumber min(long value)
	{
		return doubleInstance (Math.min (m_dblValue, value));
    }

     public final ArithmeticableNumber negate()
	{
		return(doubleInstance (- m_dblValue));
    }

    public final ArithmeticableNumber abs()
	{
		return(doubleInstance (Math.abs (m_dblValue)));
    }

    public final ArithmeticableNumber sqrt()
	{
		// A negative value yields NaN rather than an exception.
		return(doubleInstance (Math.sqrt (m_dblValue)));
    }

    public final ArithmeticableNumber square()
	{
		return(doubleInstance (m_dblValue * m_dblValue));
    }

    public final boolean equals(ArithmeticableNumber number)
    {
        if (number == null)
            return false;
        // The operand tests itself against this double, so its own rules for a double argument
        // apply.
        return number.equals(m_dblValue);
    }

    public final boolean equals(BigDecimal value)
    {
        // The exact expansion is compared, so 0.1 does not equal a decimal 0.1. An illegal value
        // compares as bdNaN, which equals a plain zero decimal.
        return decimalValue().equals(value);
    }

    public final boolean equals(double value)
    {
        return m_dblValue == value;
    }

    public final boolean equals(long value)
    {
        // The long is widened to double, so two longs that round to the same double both compare
        // equal.
        return m_dblValue == value;
    }

    public final int compareTo(ArithmeticableNumber number)
    {
        // The sign is flipped because the operand reports how it compares with this double.
        return - number.compareTo(m_dblValue);
    }

    public final int compareTo(BigDecimal value)
    {
        return decimalValue().compareTo(value);
    }

    public final int compareTo(double value)
    {
        // NaN fails both the < and == tests, so a NaN on either side gives 1.
        double valueThis = doubleValue();
        if (valueThis < value)
            return -1;
        if (valueThis == value)
            return 0;
        else
            return 1;
    }

    public final int compareTo(long value)
    {
        double valueThis = doubleValue();
        if (valueThis < value)
            return -1;
        if (valueThis == value)
            return 0;
        else
            return 1;
    }

    protected ArithmeticableNumberDouble()
    {
        super();
        m_dblValue = 0;
    }

    public final void writeExternal (DataOutput out) throws IOException
    {
        // Writes eight raw bytes, so NaN and the infinities are stored as they are.
        out.writeDouble(m_dblValue);
    }

    public final void readExternal (DataInput in) throws IOException
    {
        m_dblValue = in.readDouble();
    }

    public ArithmeticableNumberDouble (DataInput in) throws IOException
    {
        this();
        // Reads the same eight bytes that writeExternal wrote.
        readExternal(in);
    }

    public final String toString()
    {
        return Double.toString(m_dblValue);
    }

    public final Object clone()
    {
        return new ArithmeticableNumberDouble(this);
    }

    public final int getDataType()
    {
        return DOUBLE;
    }

    public final boolean isValueLegal()
    {
        // Both NaN and the infinities count as illegal, and decimalValue() and valueCorrected()
        // branch on this.
        return !Double.isNaN(m_dblValue) && !Double.isInfinite(m_dblValue);
    }

    public boolean fitsLong()
    {
        return false;
    }

    public boolean fitsDouble()
    {
        // Returns true for every value, including NaN and infinity.
        return true;
    }

    private double  m_dblValue;

    private static final String COPYRIGHT_NOTICE =
            "Licensed Materials - Property of Northwind Systems\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n"+
            "(c) Copyright Contoso Labs 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems."; 
}
