package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.ArithmeticableNumber;
import com.ibm.qmf.util.NLSLocalizatorContainer;

import java.math.BigDecimal;

/**
 * Holder for a numeric column value (type 3); a null number means SQL null. Sums, squares and
 * averages keep the number's own kind (integer, float or decimal).
 */
public class QMFFormColumnNumericHolder extends QMFFormColumnDataHolder
{
    private ArithmeticableNumber m_value = null;

    protected QMFFormColumnNumericHolder(NLSLocalizatorContainer lc)
    {
        super(lc);
    }

    public boolean isNull()
    {
        return m_value == null;
    }

    public void setNull()
    {
        m_value = null;
    }

    public void readData(QMFFormDataInput input)
        throws QMFException, PartialReportGeneratedNotification
    {
        m_value = input.readNumber();
    }

    public void writeData(QMFFormDataOutput output) throws QMFException
    {
        output.writeNumber(m_value);
    }

    public int getType()
    {
        return 3;
    }

    /**
     * The number of a numeric or integer holder; any other holder type is refused.
     */
    private ArithmeticableNumber numberOf(QMFFormColumnDataHolder source)
        throws IllegalArgumentException
    {
        // A numeric source is read directly and an integer one through getNumericValue, so the two
        // kinds can be mixed in aggregates.
        if (source instanceof QMFFormColumnNumericHolder)
            return ((QMFFormColumnNumericHolder) source).m_value;
        if (source instanceof QMFFormColumnIntegerHolder)
            return source.getNumericValue();
        throwIncopatibleTypes();
        return null;
    }

    public void doMin(QMFFormColumnDataHolder source)
    {
        ArithmeticableNumber n = numberOf(source);
        copyMetaDataFrom(source);
        // A null source never replaces a value, while a null current value takes the source even
        // when that is null too.
        if (m_value == null || (n != null && m_value.compareTo(n) > 0))
            m_value = n;
    }

    public void doMax(QMFFormColumnDataHolder source)
    {
        ArithmeticableNumber n = numberOf(source);
        copyMetaDataFrom(source);
        if (m_value == null || (n != null && m_value.compareTo(n) < 0))
            m_value = n;
    }

    public void doAdd(QMFFormColumnDataHolder source) throws IllegalArgumentException
    {
        ArithmeticableNumber n = numberOf(source);
        copyMetaDataFrom(source);
        // Null plus n gives n, so a sum over only null values stays null.
        if (m_value == null)
            m_value = n;
        else if (n != null)
            m_value = m_value.add(n);
    }

    public void doSet(QMFFormColumnDataHolder source) throws IllegalArgumentException
    {
        ArithmeticableNumber n = numberOf(source);
        copyMetaDataFrom(source);
        // A null source leaves an existing value in place; otherwise the source overwrites it.
        if (m_value == null || n != null)
            m_value = n;
    }

    /**
     * Counting step: starting from null, three calls with 1 give 3.
     */
    public void doAdd(int add) throws IllegalArgumentException
    {
        if (m_value == null)
            m_value = ArithmeticableNumber.instance((long) add);
        else
            m_value = m_value.add((long) add);
    }

    /**
     * Accumulates the sum of squares (for STDEV).
     */
    public void doAdd2(QMFFormColumnDataHolder source)
    {
        ArithmeticableNumber n = numberOf(source);
        copyMetaDataFrom(source);
        // Null values are skipped; the values 2 and 3 give 4 + 9 = 13.
        if (n == null)
            return;
        if (m_value == null)
            m_value = n.square();
        else
            m_value = m_value.add(n.square());
    }

    void doMultiply(long mult)
    {
        if (m_value != null)
            m_value = m_value.multiply(mult);
    }

    /**
     * The scale is passed on to the number's divide; a null value stays null.
     */
    public void doDivide(long div, int scale)
    {
        if (m_value != null)
            m_value = m_value.divide(div, scale);
    }

    public void setValue(long value)
    {
        m_value = ArithmeticableNumber.instance(value);
    }

    public int getIntValue()
    {
        // Null reads as 0, so null and zero cannot be told apart here.
        return m_value == null ? 0 : m_value.intValue();
    }

    public void setValue(ArithmeticableNumber value)
    {
        m_value = value;
    }

    public ArithmeticableNumber getNumericValue()
    {
        return m_value;
    }

    Object getDataForFormat()
    {
        return m_value;
    }

    public void copyFrom(QMFFormColumnDataHolder source)
    {
        // The source's type is checked before anything changes, so a refused copy leaves this
        // holder untouched.
        ArithmeticableNumber n = numberOf(source);
        setIsValid(source.getIsValid());
        copyMetaDataFrom(source);
        m_value = n;
    }

    public boolean equals(Object other)
    {
        if (!(other instanceof QMFFormColumnNumericHolder))
            return false;
        ArithmeticableNumber n = ((QMFFormColumnNumericHolder) other).m_value;
        if (m_value == null)
            return n == null;
        // Equality uses compareTo, the same test that less and the aggregates use.
        return n != null && m_value.compareTo(n) == 0;
    }

    public int hashCode()
    {
        // The double value is truncated, so 2.7 and 2.2 both hash to 2.
        return m_value == null ? 0 : (int) m_value.doubleValue();
    }

    public boolean less(QMFFormColumnDataHolder other) throws IllegalArgumentException
    {
        ArithmeticableNumber n = numberOf(other);
        if (m_value == null)
            return n != null;
        if (n == null)
            return false;
        return m_value.compareTo(n) < 0;
    }

    public String getRawStringData()
    {
        return m_value == null ? "" : m_value.toString();
    }

    public String toString()
    {
        return getClass().toString() + ":" + m_value;
    }

    public void setValue(String svalue)
    {
        if (svalue == null)
            setNull();
        else
            try
            {
                // Surrounding blanks are trimmed; text BigDecimal rejects, such as "1,5", ends in
                // the localized not-supported message.
                m_value = ArithmeticableNumber.instance(new BigDecimal(svalue.trim()));
            }
            catch (NumberFormatException x)
            {
                throwNotSupportedForType();
            }
    }

    public String getStringValue() throws IllegalArgumentException
    {
        return m_value == null ? null : m_value.toString();
    }

    public QMFFormColumnDataHolder getZeroClone() throws IllegalArgumentException
    {
        // Clones first so the zero keeps this holder's metadata and validity.
        QMFFormColumnDataHolder r = (QMFFormColumnDataHolder) clone();
        r.setValue(0L);
        return r;
    }
}
