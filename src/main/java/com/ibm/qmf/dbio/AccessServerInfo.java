package com.ibm.qmf.dbio;

import com.ibm.qmf.util.NLSManager;
import com.ibm.qmf.util.NumericUtils;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;

/**
 * The server connection info
 */
public class AccessServerInfo extends GenericServerInfo
{
    private static final String COPYRIGHT = 
        "Licensed Materials - Property of Globex\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Globex Ltd. 1999, 2004  All Rights Reserved.\n" + 
        "(c) Copyright Initech Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Globex Ltd.";

    private static final String m_strProductID = "ACCESS";
    private static final String SQL_NUMERIC = "NUMERIC";

	/**
	 * Constructs ServerInfo for a connection
	 * @param dbConn - the connection
	 * @throws SQLException if DB op fails
	 */
    public AccessServerInfo(Connection dbConn) throws SQLException
    {
        this(dbConn, NLSManager.getSystemEncodingName());
    }

	/**
	 * Constructs ServerInfo for a connection and setups DB codeset for the driver
	 * @param dbConn - the connection
	 * @param strDBCodeset An encoding name
	 * @throws SQLException if DB op fails
	 */
    public AccessServerInfo(Connection dbConn, String strDBCodeset) throws SQLException
    {
        super(dbConn, strDBCodeset);
    }

    /**
     * Returns 3 when the product matches and 0 otherwise.
     */
    protected static int canDescribeServer(Connection dbConn, String strDBCodeset) throws SQLException
    {
        if (getServerType(dbConn, strDBCodeset) != 0)
            return 3;
        return 0;
    }

    /**
     * Returns 1 only on an exact, case-sensitive match of the product name "ACCESS".
     */
    public static int getServerType(Connection dbConn, String strDBCodeset) throws SQLException
    {
        // Identified by the database product name reported by the driver
        DatabaseMetaData dmd = dbConn.getMetaData();
        // If the driver returns null here, the equals call below throws NullPointerException.
        String pn = dmd.getDatabaseProductName();

        int result;
        if (pn.equals(m_strProductID))
            result = 1;
        else
            result = 0;

		return result;
   }

   protected void updateDBDataConverter(String strDBCodeset)
   {
        setDBDataConverter(new AccessDBDataConverter(strDBCodeset));
   }

   /**
    * Get database type spec for given ifc DataTypes
    * 
    * @param type the ifc data type
    * @return the string with type spec
    */
   public SQLTypeStrings getTypeSpec(DataTypes type)
   {
        // DECIMAL gets its own type spec for this server; every other type uses the inherited
        // mapping.
        if (type == DataTypes.DECIMAL)
            return SQLTypeStrings.ACCESS_DECIMAL;
        return super.getTypeSpec(type);
   }

   /**
    * Helper for getSQLString implementations:
    * encodes the string in the DB encoding, maps each byte to one char
    * and chops the result to the size limit.
    * 
    * @param value - the string to process
    * @param iSizeLimit maximum len in bytes, 0 for no limit
    * @return preprocessed string
    */
   public String getDBStringPreImage (String value, int iSizeLimit)
   {
		byte[] arrRaw = null;
		try {
			// If the encoding is unsupported, arrRaw stays null and the length read below throws
			// NullPointerException.
			arrRaw = value.getBytes(getDBEncoding());
		}
		catch (UnsupportedEncodingException e) {}
		
		StringBuffer preImage = new StringBuffer();
		int iEffectiveLen = arrRaw.length;
        // The cut is made in bytes, so it can split a multi-byte character; each byte becomes one
        // char.
        if (iSizeLimit != 0 && iEffectiveLen > iSizeLimit)
            iEffectiveLen = iSizeLimit;

		for (int iByte = 0; iByte < iEffectiveLen; iByte++)
			preImage.append((char)NumericUtils.convertByte(arrRaw[iByte]));
		
        return preImage.toString();
   }
}
