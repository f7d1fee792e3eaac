/*
 * Describes a server whose product name equals m_strProductID, and turns off join support for its
 * older version class. getServerType returns 0 for any other product, 8 when the version string
 * starts with the 8i prefix, and 9 otherwise. canDescribeServer maps those values to its own
 * codes, and each constructor stores the type it finds. Precision is reported as 0 for BLOB and
 * CLOB columns.
 */
package com.ibm.qmf.dbio;

import com.ibm.qmf.util.NLSManager;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public class OracleServerInfo extends GenericServerInfo {
    private static final String m_strProductID = "Oracle";

    private int m_iProductVersion;

    public OracleServerInfo(Connection con) throws SQLException
    {
        super(con, NLSManager.getSystemEncodingName());
        // Queries the metadata again after the superclass constructor; the stored value drives the
        // join overrides below.
        m_iProductVersion = getServerType(con, NLSManager.getSystemEncodingName());
    }
    public OracleServerInfo(Connection con, String encodingName) throws SQLException
    {
        super(con, encodingName);
        m_iProductVersion = getServerType(con, encodingName);
    }

    /**
     * Maps server type 0 to 0, 8 to 3, and any other type (only 9 here) to 2.
     */
    protected static int canDescribeServer(Connection con, String encodingName) throws SQLException
    {
        int iResult;

        switch(getServerType(con, encodingName))
        {
        case 0:
            iResult = 0;
            break;
        case 8:
            iResult = 3;
            break;
        default:
            iResult = 2;
        }

        return iResult;
    }

    public static int getServerType(Connection con, String encodingName) throws SQLException
    {
        DatabaseMetaData dmd = con.getMetaData();

        String strProduct = dmd.getDatabaseProductName();
        String strVersion = dmd.getDatabaseProductVersion();

        // The match is exact and case-sensitive, and any other product returns 0 before the
        // version is checked.
        if (!strProduct.equals(m_strProductID))
            return 0;

        int iServerType = 9;

        if (strVersion.startsWith("Oracle8i"))
            iServerType = 8;

        return iServerType;
    }

    /**
     * Types 0 and 8 both fall at or below 8, so joins are reported unsupported; only type 9 defers
     * to the generic answer.
     */
    public boolean supportsLimitedOuterJoin()
    {
        if (m_iProductVersion <= 8)
            return false;

        return super.supportsLimitedOuterJoin();
    }

    public boolean supportsFullOuterJoin()
    {
        if (m_iProductVersion <= 8)
            return false;

        return super.supportsFullOuterJoin();
    }

    public boolean supportsJoin()
    {
        if (m_iProductVersion <= 8)
            return false;

        return super.supportsJoin();
    }

    protected int getPrecision(ResultSetMetaData rsmd, int iColumn, DataTypes dtType) throws SQLException
    {
        int iResult = 0;

        // LOB columns report precision 0 instead of the value the generic lookup would return.
        if (dtType == DataTypes.BLOB || dtType == DataTypes.CLOB)
            iResult = 0;
        else
            iResult = super.getPrecision(rsmd, iColumn, dtType);

        return iResult;
    }
}
