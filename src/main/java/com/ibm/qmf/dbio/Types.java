package com.ibm.qmf.dbio;

/**
 * Helpers for java.sql.Types codes.
 */
public final class Types
{
    /**
     * Private constructor: the class holds only static helpers and is never instantiated.
     */
    private Types()
    {
    }

    /**
     * Tells whether the code is one of the java.sql.Types codes (as opposed to a vendor-specific code).
     */
    public static boolean isSandardSQL(int iSqlType)
    {
        // Only the java.sql.Types constants listed below count as standard. Every other value,
        // vendor-specific codes included, falls to the default branch and returns false.
        switch (iSqlType)
        {
        case java.sql.Types.ARRAY:
        case java.sql.Types.BIGINT:
        case java.sql.Types.BINARY:
        case java.sql.Types.BIT:
        case java.sql.Types.BLOB:
        case java.sql.Types.BOOLEAN:
        case java.sql.Types.CHAR:
        case java.sql.Types.CLOB:
        case java.sql.Types.DATALINK:
        case java.sql.Types.DATE:
        case java.sql.Types.DECIMAL:
        case java.sql.Types.DISTINCT:
        case java.sql.Types.DOUBLE:
        case java.sql.Types.FLOAT:
        case java.sql.Types.INTEGER:
        case java.sql.Types.JAVA_OBJECT:
        case java.sql.Types.LONGVARBINARY:
        case java.sql.Types.LONGVARCHAR:
        case java.sql.Types.NULL:
        case java.sql.Types.NUMERIC:
        case java.sql.Types.OTHER:
        case java.sql.Types.REAL:
        case java.sql.Types.REF:
        case java.sql.Types.SMALLINT:
        case java.sql.Types.STRUCT:
        case java.sql.Types.TIME:
        case java.sql.Types.TIMESTAMP:
        case java.sql.Types.TINYINT:
        case java.sql.Types.VARBINARY:
        case java.sql.Types.VARCHAR:
            return true;
        default:
            return false;
        }
    }
}
