package com.ibm.qmf.qmflib;

import com.ibm.qmf.util.NLSLocalizatorContainer;

/**
 * Holder for a LOB column whose data is not retrieved (type 10): only whether the value is null
 * is kept, and a non-null value is shown as the LOB placeholder text.
 */
public class QMFFormColumnNullBinaryHolder extends QMFFormColumnLOBBinaryHolder
{
    private static final String IDS_LOB_VALUE = "IDS_LOB_VALUE";

    /**
     * Starts as null until a read or a copy says otherwise.
     */
    private boolean m_bIsNull = true;

    protected QMFFormColumnNullBinaryHolder(NLSLocalizatorContainer lc)
    {
        super(lc);
    }

    public boolean isNull()
    {
        return m_bIsNull;
    }

    public void setNull()
    {
        m_bIsNull = true;
    }

    /**
     * Consumes the field: binary data is taken as bytes, character LOBs as text.
     */
    public void readData(QMFFormDataInput input)
        throws QMFException, PartialReportGeneratedNotification
    {
        try
        {
            // Only nullness is kept; the bytes themselves are dropped.
            m_bIsNull = input.readBytes() == null;
        }
        catch (QMFFormException e)
        {
            m_bIsNull = input.readString() == null;
        }
    }

    public void writeData(QMFFormDataOutput output) throws QMFException
    {
        // An empty array stands for any non-null value, which is enough because readData checks
        // only for null.
        output.writeBytes(m_bIsNull ? null : new byte[0]);
    }

    public int getType()
    {
        return 10;
    }

    private String getPlaceholder()
    {
        return QMF.getResourceString(m_lc.getLocalizator(), IDS_LOB_VALUE);
    }

    int getEstimatedWidth()
    {
        // Width is the placeholder's length, since that is what every non-null value displays.
        return getPlaceholder().length();
    }

    Object getDataForFormat()
    {
        return m_bIsNull ? null : getPlaceholder();
    }

    public void copyFrom(QMFFormColumnDataHolder source)
    {
        if (!(source instanceof QMFFormColumnNullBinaryHolder))
            throwIncopatibleTypes();
        setIsValid(source.getIsValid());
        copyMetaDataFrom(source);
        m_bIsNull = source.isNull();
    }

    public boolean equals(Object other)
    {
        return (other instanceof QMFFormColumnNullBinaryHolder)
            && ((QMFFormColumnNullBinaryHolder) other).m_bIsNull == m_bIsNull;
    }

    public int hashCode()
    {
        return m_bIsNull ? 0 : 1;
    }

    public boolean less(QMFFormColumnDataHolder other) throws IllegalArgumentException
    {
        if (!(other instanceof QMFFormColumnNullBinaryHolder))
            throwIncopatibleTypes();
        // Null sorts before non-null; two non-null values are never less than each other.
        return m_bIsNull && !other.isNull();
    }

    public String getStringValue()
    {
        return m_bIsNull ? null : getPlaceholder();
    }

    public String getRawStringData()
    {
        // Null gives an empty string here but null from getStringValue.
        return m_bIsNull ? "" : getPlaceholder();
    }
}
