/*
 * Identifies a point by a fixed-length array of dimension values. It caches a hash and an
 * effective length that ignores trailing NO_VALUE entries, and setValue and copyFrom refresh both
 * right after every change. makeChildProjection and makeParentExtensions derive related IDs by
 * truncating positions or by replacing a single position with ANY_VALUE.
 */
package com.ibm.qmf.qmflib.olap;

import com.ibm.qmf.util.ArrayUtils;

import java.util.ArrayList;

public class DimensionPointID
{
    private final static DimensionPointID EMPTY_ARRAY[] = new DimensionPointID[0];

    private final DimensionPointIDValue m_arrValues[];

    private boolean m_bModified = true;
    private int m_iHashCode;
    private int m_iEffectiveLength;

    /**
     * All entries start null, and the cached hash and effective length stay 0 until the first
     * setValue or copyFrom.
     */
    public DimensionPointID(int iLength)
    {

        m_arrValues = new DimensionPointIDValue[iLength];
    }

    public final void setValue(int iPosition, DimensionPointIDValue value)
    {
        m_arrValues[iPosition] = value;

        m_bModified = true;
        updateCalculatedValues();
    }

    private void updateCalculatedValues()
    {
        if (!m_bModified)
            return;

        // trailing NO_VALUE entries do not count towards the effective length
        m_iEffectiveLength = m_arrValues.length;
        // Entries are compared with NO_VALUE by reference, so for [a, NO_VALUE, NO_VALUE] the loop
        // stops at 1.
        for (; m_iEffectiveLength > 0; --m_iEffectiveLength)
        {
            if (m_arrValues[m_iEffectiveLength - 1] != DimensionPointIDValue.NO_VALUE)
                break;
        }

        // fold the value hash codes into a single hash
        long iCode = 0;
        DimensionPointIDValue arr[] = m_arrValues;
        for (int i = m_iEffectiveLength - 1; i >= 0; --i)
        {
            DimensionPointIDValue value = arr[i];
            long iVal = value != null ? value.hashCode() : 0;
            // Entries are folded from last to first, and each step shifts the running code 15 bits
            // left. Null entries count as 0.
            iCode = (iCode << 15) ^ iVal;
            iCode = iCode ^ (iCode >> 32);
            iCode &= ~(0L);
        }

        // Bits 0 to 2 are copied into bits 3 to 5 and then cleared, so the added effective length
        // fills the low bits. For example, one entry hashing to 5 gives 5 ^ 40 = 45, which is
        // cleared to 40, plus 1 gives 41.
        iCode = iCode ^ ((iCode & 0x7l) << 3);

        iCode &= ~(0x7l);

        m_iHashCode = (int) (iCode + m_iEffectiveLength);

        m_bModified = false;
    }

    public boolean equals(Object obj)
    {
        if (!(obj instanceof DimensionPointID))
            return false;
        DimensionPointID other = (DimensionPointID) obj;
        if (other.hashCode() != hashCode())
            return false;
        if (other.m_iEffectiveLength != m_iEffectiveLength)
            return false;
        for (int i = m_iEffectiveLength - 1; i >= 0; --i)
        {
            DimensionPointIDValue val1 = m_arrValues[i];
            DimensionPointIDValue val2 = other.m_arrValues[i];

            if (!val1.equals(val2))
                return false;
        }

        return true;
    }

    public int hashCode()
    {
        return m_iHashCode;
    }

    public DimensionPointID[] makeChildProjection()
    {
        ArrayList listChildProjection = new ArrayList();

        // Yields the prefixes from longest to shortest: [a, b, c] gives [a, b, c], [a, b], [a]. An
        // effective length of 0 gives an empty array.
        for (int iProjectionLength = m_iEffectiveLength; iProjectionLength > 0; --iProjectionLength)
        {
            DimensionPointID newProjectionID = new DimensionPointID(iProjectionLength);
            newProjectionID.copyFrom(this);
            listChildProjection.add(newProjectionID);
        }

        return (DimensionPointID[]) listChildProjection.toArray(EMPTY_ARRAY);
    }

    public DimensionPointID[] makeParentExtensions()
    {
        ArrayList listParentExtentions = new ArrayList();

        for (int iPos = m_iEffectiveLength - 1; iPos >= 0; --iPos)
        {
            // Each extension replaces exactly one non-ANY_VALUE position, so [a, b] gives [a, *]
            // and [*, b], with this ID itself appended last. Trailing NO_VALUE entries are dropped
            // because each extension is sized to the effective length.
            if (!m_arrValues[iPos].equals(DimensionPointIDValue.ANY_VALUE))
            {
                DimensionPointID newExtentionID = new DimensionPointID(m_iEffectiveLength);
                newExtentionID.copyFrom(this);
                newExtentionID.setValue(iPos, DimensionPointIDValue.ANY_VALUE);

                listParentExtentions.add(newExtentionID);
            }
        }
        listParentExtentions.add(this);

        return (DimensionPointID[]) listParentExtentions.toArray(EMPTY_ARRAY);
    }

    private void copyFrom(DimensionPointID source)
    {
        // Copies only the shorter common prefix, so positions beyond the source length keep their
        // current values.
        int iLen = source.m_arrValues.length;
        if (m_arrValues.length < iLen)
            iLen = m_arrValues.length;

        for (int i = 0; i < iLen; ++i)
        {
            m_arrValues[i] = source.m_arrValues[i];
        }

        m_bModified = true;
        updateCalculatedValues();
    }

    public String toString()
    {
        return ArrayUtils.arrayToString(m_arrValues);
    }
}
