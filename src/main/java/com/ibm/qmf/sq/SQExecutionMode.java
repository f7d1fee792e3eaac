package com.ibm.qmf.sq;

/**
 * How the queries of a static query manager are executed: as bound static packages, as
 * dynamically prepared statements, or static where possible and dynamic otherwise.
 * Type-safe constants compared with ==.
 */
public final class SQExecutionMode
{
    public static final SQExecutionMode STATIC = new SQExecutionMode("STATIC"); //$NON-NLS-1$
    public static final SQExecutionMode DYNAMIC = new SQExecutionMode("DYNAMIC"); //$NON-NLS-1$
    public static final SQExecutionMode AUTO = new SQExecutionMode("AUTO"); //$NON-NLS-1$

    private final String m_strName;

    /**
     * Private, so these three constants are the only instances, which is what makes comparing with
     * == correct.
     */
    private SQExecutionMode(String strName)
    {
        m_strName = strName;
    }

    /**
     * Gets the mode by its name (STATIC, DYNAMIC or AUTO, in any case, surrounding blanks ignored).
     * @return null for any other text
     */
    public static SQExecutionMode getByName(String strName)
    {
        if (strName == null)
            return null;
        // Trimming happens after the null check, so " static " maps to STATIC and null still
        // returns null.
        strName = strName.trim();
        if (STATIC.m_strName.equalsIgnoreCase(strName))
            return STATIC;
        if (DYNAMIC.m_strName.equalsIgnoreCase(strName))
            return DYNAMIC;
        if (AUTO.m_strName.equalsIgnoreCase(strName))
            return AUTO;
        return null;
    }

    /**
     * Returns the upper-case name that getByName accepts, so toString and getByName round-trip.
     */
    public String toString()
    {
        return m_strName;
    }
}
