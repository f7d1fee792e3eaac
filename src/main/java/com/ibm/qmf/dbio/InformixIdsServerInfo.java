package com.ibm.qmf.dbio;

import com.ibm.qmf.util.NLSManager;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

/**
 *
 * Class contains database specific information
 * @internal
 */
public class InformixIdsServerInfo 
       extends GenericServerInfo 
       {
    private static final String copyrightNotice =
             "Licensed Materials - Property of Acme Company\n" +
             "5625-DB2\n" +
             "5724-E86\n" +
             "(c) Copyright Acme Company 1999, 2004  All Rights Reserved.\n" +
             "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n" +
             "US Government Users Restricted Rights - Use, duplication or \n" +
             "disclosure restricted by GSA ADP Schedule Contract with Acme Company.";

    private static final String m_strProductID = "Informix Dynamic Server";

    /**
     * Constructor
     * @param conn Connection
     * @throws SQLException if database access problem 
     */
    public InformixIdsServerInfo(Connection conn)
        throws SQLException
    {
        // Uses the system encoding name when none is passed in.
        super(conn,NLSManager.getSystemEncodingName());
    } 

    /**
     * Constructor
     * @param conn Connection
     * @param encoding encoding name
     * @throws SQLException if Informix access problem 
     */
    public InformixIdsServerInfo(Connection conn, String encoding)
        throws SQLException
    {
        super(conn,encoding);
    } 
    
    /**
     * @internal
     * @param conn Connection
     * @param encoding encoding name
     * @throws SQLException if Informix access problem 
     */
    protected static int canDescribeServer(Connection conn, String encoding)
        throws SQLException
    {
        // Any nonzero server type gives 3; 0 means this class cannot describe the server.
        if(getServerType(conn,encoding) != 0) {
            return 3;
        }

        return 0;
    }

    /**
     * Returns 1 when the driver reports the product name exactly as "Informix Dynamic Server",
     * otherwise 0. The encoding argument is not used.
     */
    public static int getServerType(Connection conn, String encoding)
        throws SQLException
    {
        int i = 0;
        String productName;

        // check type of Informix server
        DatabaseMetaData dmd = conn.getMetaData();

        productName = dmd.getDatabaseProductName();

        // The comparison is exact and case-sensitive, so any other spelling from the driver gives
        // 0.
        if(productName.equals(m_strProductID))
            i = 1;

        return i;
    }



    public boolean supportsRightJoin() {return false;}
}
