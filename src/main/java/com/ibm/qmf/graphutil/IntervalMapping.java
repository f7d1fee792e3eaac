package com.ibm.qmf.graphutil;

/** Maps an interval of numbers to an interval of pixels.
    @see com.ibm.qmf.graphutil.DecimalGrid
 */

final class IntervalMapping
{

    /** Creates an interval mapping with a /p scrStart number of the /p screen
        in pixels to be mapped to the /p dataStart number in the array
        and /p scrEnd, /p dataEnd similarly.
    */

    IntervalMapping(int scrStart, int scrEnd, double dataStart, double dataEnd)
    {
        m_iStart = scrStart;
        m_iEnd = scrEnd;
        // Can be negative when scrEnd is below scrStart, which flips the mapping direction.
        m_iLen = m_iEnd - m_iStart;

        m_dStart = dataStart;
        m_dLen = dataEnd - m_dStart;
    }

    int getScreenStart()
    {
        return m_iStart;
    }

    int getScreenEnd()
    {
        return m_iEnd;
    }

    /** An integer corresponding to double /p value
        mapped this way is returned.
    */
    int map(double value)
    {
        return m_iStart + (int)Math.round((value - m_dStart) / m_dLen * m_iLen);
    }

    double getDataLen()
    {
        return m_dLen;
    }

    double getDataStart()
    {
        return m_dStart;
    }

    private int m_iStart;
    private int m_iEnd;
    private int m_iLen;
    private double m_dStart;
    private double m_dLen;
}
