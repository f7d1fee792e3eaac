package com.ibm.qmf.dbio;

/**
 * Internal data types of the DB I/O layer.
 * Type-safe constants: compare them with ==, switch on value().
 */
public final class DataTypes
{
    private final int m_iValue;
    private final String m_strName;

    /**
     * The numbers are matched as literals in DataValue.getInstance, so changing or reusing one
     * changes which holder a column gets.
     */
    public static final DataTypes BLOB = new DataTypes(1, "BLOB"); //$NON-NLS-1$
    public static final DataTypes CLOB = new DataTypes(2, "CLOB"); //$NON-NLS-1$
    public static final DataTypes CHAR = new DataTypes(3, "CHAR"); //$NON-NLS-1$
    public static final DataTypes DATE = new DataTypes(4, "DATE"); //$NON-NLS-1$
    public static final DataTypes DECIMAL = new DataTypes(5, "DECIMAL"); //$NON-NLS-1$
    public static final DataTypes DOUBLE = new DataTypes(6, "DOUBLE"); //$NON-NLS-1$
    public static final DataTypes INTEGER = new DataTypes(7, "INTEGER"); //$NON-NLS-1$
    public static final DataTypes LONGVARCHAR = new DataTypes(8, "LONGVARCHAR"); //$NON-NLS-1$
    public static final DataTypes SMALLINT = new DataTypes(9, "SMALLINT"); //$NON-NLS-1$
    public static final DataTypes TIME = new DataTypes(10, "TIME"); //$NON-NLS-1$
    public static final DataTypes TIMESTAMP = new DataTypes(11, "TIMESTAMP"); //$NON-NLS-1$
    public static final DataTypes VARCHAR = new DataTypes(12, "VARCHAR"); //$NON-NLS-1$
    public static final DataTypes BINARY = new DataTypes(13, "BINARY"); //$NON-NLS-1$
    public static final DataTypes VARBINARY = new DataTypes(14, "VARBINARY"); //$NON-NLS-1$
    public static final DataTypes FLOAT = new DataTypes(15, "FLOAT"); //$NON-NLS-1$
    public static final DataTypes BIGINT = new DataTypes(16, "BIGINT"); //$NON-NLS-1$
    public static final DataTypes GRAPHIC = new DataTypes(17, "GRAPHIC"); //$NON-NLS-1$
    public static final DataTypes VARGRAPHIC = new DataTypes(18, "VARGRAPHIC"); //$NON-NLS-1$
    public static final DataTypes LONGVARGRAPHIC = new DataTypes(19, "LONGVARGRAPHIC"); //$NON-NLS-1$
    public static final DataTypes BIT = new DataTypes(20, "BIT"); //$NON-NLS-1$
    public static final DataTypes LONGVARBINARY = new DataTypes(21, "LONGVARBINARY"); //$NON-NLS-1$
    public static final DataTypes DBCLOB = new DataTypes(22, "DBCLOB"); //$NON-NLS-1$
    public static final DataTypes ROWID = new DataTypes(23, "ROWID"); //$NON-NLS-1$

    /**
     * Private, so the constants above are the only instances and == comparison is exact; equals is
     * not overridden.
     */
    private DataTypes(int iValue, String strName)
    {
        m_iValue = iValue;
        m_strName = strName;
    }

    /**
     * Values run from 1 to 23 with no gaps. DataValue.getInstance treats any other value, and a
     * null type, as a date or time.
     */
    public int value()
    {
        return m_iValue;
    }

    public String toString()
    {
        // This gives the constant's name, so LONGVARCHAR prints as LONGVARCHAR.
        return m_strName;
    }

    /** CHAR, VARCHAR, LONG VARCHAR */
    public boolean isCharacterType()
    {
        return this == CHAR || this == VARCHAR || this == LONGVARCHAR;
    }

    /** GRAPHIC, VARGRAPHIC, LONG VARGRAPHIC */
    public boolean isGraphicType()
    {
        return this == GRAPHIC || this == VARGRAPHIC || this == LONGVARGRAPHIC;
    }

    public boolean isCharacterOrGraphicType()
    {
        return isCharacterType() || isGraphicType();
    }

    /** BINARY, VARBINARY, LONG VARBINARY and ROWID (held as bytes) */
    public boolean isBinaryType()
    {
        // BLOB is not included here; only isLob reports it.
        return this == BINARY || this == VARBINARY || this == LONGVARBINARY || this == ROWID;
    }

    public boolean isLob()
    {
        return this == BLOB || this == CLOB || this == DBCLOB;
    }

    /** BIT, SMALLINT, INTEGER, BIGINT */
    public boolean isIntegerType()
    {
        // BIT counts as an integer type, so isNumericType is also true for it.
        return this == BIT || this == SMALLINT || this == INTEGER || this == BIGINT;
    }

    public boolean isDecimalType()
    {
        return this == DECIMAL;
    }

    /** integer, decimal and floating point types */
    public boolean isNumericType()
    {
        return isIntegerType() || isDecimalType() || this == FLOAT || this == DOUBLE;
    }

    /** types whose values have no fixed length */
    public boolean isVariableWidthType()
    {
        // ROWID is not listed here although isBinaryType groups it with the variable binary types.
        // CHAR, GRAPHIC, BINARY and ROWID report false.
        return this == VARCHAR || this == LONGVARCHAR || this == VARGRAPHIC || this == LONGVARGRAPHIC
            || this == VARBINARY || this == LONGVARBINARY || isLob();
    }
}
