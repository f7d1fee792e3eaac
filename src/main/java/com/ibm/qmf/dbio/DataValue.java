package com.ibm.qmf.dbio;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Holds the value of one column of the current row.
 * getInstance picks the subclass for the column's internal type. DATE, TIME and TIMESTAMP
 * values are held by this class itself; every other kind of value is held by a subclass.
 * Getters and setters a kind of value does not support give defaults (false, 0, null) and
 * ignore the value.
 */
class DataValue
{
    /**
     * Locale-neutral, ungrouped format of floating point numbers; its text is fed to new BigDecimal(String).
     */
    static final NumberFormat m_numbersFormat = new DecimalFormat("0.0###################################", //$NON-NLS-1$
            new DecimalFormatSymbols(Locale.US));

    /**
     * This is null when getInstance was given a null type.
     */
    private DataTypes m_dataType;

    /** DATE, TIME or TIMESTAMP value held by this class; null for SQL NULL */
    private java.util.Date m_dtValue;

    /**
     * Creates the holder of values of the given internal type.
     */
    static DataValue getInstance(DataTypes dataType, LobStorage lobStorage)
    {
        DataValue value;
        // A null type maps to 0, which falls to the default branch and yields a plain date/time
        // holder.
        switch (dataType == null ? 0 : dataType.value())
        {
        case 3:
        case 8:
        case 12:
        case 17:
        case 18:
        case 19:
            value = new StringDataValue();
            break;
        // BIT, SMALLINT and INTEGER share the long holder. BIGINT goes to BDDataValue with the
        // decimal and floating point types.
        case 7:
        case 9:
        case 20:
            value = new LongDataValue();
            break;
        case 5:
        case 6:
        case 15:
        case 16:
            value = new BDDataValue();
            break;
        case 13:
        case 14:
        case 21:
        case 23:
            value = new ByteArrayDataValue();
            break;
        case 1:
            value = new BlobDataValue(lobStorage);
            break;
        case 2:
        case 22:
            value = new ClobDataValue(lobStorage);
            break;
        // The default branch also covers a null type and any value not listed above.
        default: // 4, 10, 11: date, time, timestamp
            value = new DataValue();
            break;
        }
        value.m_dataType = dataType;
        // Every new holder starts as SQL NULL.
        value.setNull();
        return value;
    }

    DataTypes getDataType()
    {
        return m_dataType;
    }

    /**
     * Copies the type and the value of this object into the given one of the same kind.
     */
    void copyTo(DataValue value)
    {
        // Both objects then share one mutable java.util.Date, so a change made through one is seen
        // by the other.
        value.m_dataType = m_dataType;
        value.m_dtValue = m_dtValue;
    }

    // setters

    void setNull()
    {
        m_dtValue = null;
    }

    void setDate(Date value)
    {
        m_dtValue = value;
    }

    void setTime(Time value)
    {
        m_dtValue = value;
    }

    void setTimeStamp(Timestamp value)
    {
        m_dtValue = value;
    }

    void setSTRValue(String value)
    {
    }

    void setIValue(int value)
    {
    }

    /**
     * The short is widened to int, so a subclass only needs to override the int version.
     */
    void setIValue(short value)
    {
        setIValue((int)value);
    }

    void setLValue(long value)
    {
    }

    void setBTValue(byte value)
    {
    }

    void setFValue(float value)
    {
    }

    void setDBLValue(double value)
    {
    }

    void setBDValue(BigDecimal value)
    {
    }

    void setBTArrValue(byte[] value)
    {
    }

    void setBlobValue(BlobLocator value)
    {
    }

    void setClobValue(ClobLocator value)
    {
    }

    // getters

    boolean isNull()
    {
        // This null test covers only the date/time value held here; every other holder must
        // override it.
        return m_dtValue == null;
    }

    String getString() throws UnsupportedEncodingException
    {
        // java.sql toString gives JDBC escape format: yyyy-mm-dd for a Date, hh:mm:ss for a Time,
        // with fractional seconds for a Timestamp.
        return m_dtValue == null ? null : m_dtValue.toString();
    }

    boolean getBoolean()
    {
        return false;
    }

    byte getByte()
    {
        return 0;
    }

    short getShort()
    {
        return 0;
    }

    int getInt()
    {
        return 0;
    }

    long getLong()
    {
        return 0;
    }

    float getFloat()
    {
        return 0;
    }

    double getDouble()
    {
        return 0;
    }

    BigDecimal getBigDecimal()
    {
        return null;
    }

    byte[] getBytes() throws UnsupportedEncodingException
    {
        return null;
    }

    Object getObject()
    {
        return m_dtValue;
    }

    Date getDate()
    {
        // A Time has no date part, so it yields null. A Timestamp is rebuilt as a Date at the same
        // millisecond.
        if (m_dtValue == null || m_dtValue instanceof Time)
            return null;
        if (m_dtValue instanceof Date)
            return (Date)m_dtValue;
        return new Date(m_dtValue.getTime());
    }

    Time getTime()
    {
        // A Date has no time part, so it yields null. A Timestamp is rebuilt as a Time at the same
        // millisecond.
        if (m_dtValue == null || m_dtValue instanceof Date)
            return null;
        if (m_dtValue instanceof Time)
            return (Time)m_dtValue;
        return new Time(m_dtValue.getTime());
    }

    Timestamp getTimestamp()
    {
        // A Date is widened to a Timestamp at its millisecond value with no fractional seconds. A
        // Time yields null.
        if (m_dtValue == null || m_dtValue instanceof Time)
            return null;
        if (m_dtValue instanceof Timestamp)
            return (Timestamp)m_dtValue;
        return new Timestamp(m_dtValue.getTime());
    }

    InputStream getBinaryStream() throws QMFDbioException
    {
        byte[] abtValue;
        try
        {
            abtValue = getBytes();
        }
        catch (UnsupportedEncodingException e)
        {
            // The encoding failure is wrapped, so callers of the stream getters see only
            // QMFDbioException.
            throw new QMFDbioException(QMFDbioException.unsupportedEncoding, e);
        }
        // SQL NULL gives a null stream rather than an empty one, so it stays distinguishable from
        // zero bytes.
        return abtValue == null ? null : new ByteArrayInputStream(abtValue);
    }

    Reader getCharacterStream() throws QMFDbioException
    {
        String strValue;
        try
        {
            strValue = getString();
        }
        catch (UnsupportedEncodingException e)
        {
            throw new QMFDbioException(QMFDbioException.unsupportedEncoding, e);
        }
        // As with the binary stream, SQL NULL gives null, not an empty reader.
        return strValue == null ? null : new StringReader(strValue);
    }

    BlobLocator getBlob()
    {
        return null;
    }

    ClobLocator getClob()
    {
        return null;
    }
}
