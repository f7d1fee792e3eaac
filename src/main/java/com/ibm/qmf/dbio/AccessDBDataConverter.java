/*
 * Converts character columns read through JDBC by fetching their raw bytes and decoding them with
 * the database encoding set at construction, rather than using the driver's own string conversion.
 * Each read records the number of bytes fetched in m_iReadBytesCount, which is zero for SQL NULL.
 */
package com.ibm.qmf.dbio;

import com.ibm.qmf.util.NLSEncodingData;
import com.ibm.qmf.util.NLSManager;

import java.io.UnsupportedEncodingException;
import java.sql.ResultSet;
import java.sql.SQLException;

public final class AccessDBDataConverter extends DBDataConverter
{
    private static final String COPYRIGHT = 
        "Licensed Materials - Property of Globex\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Globex Ltd. 1999, 2004  All Rights Reserved.\n" + 
        "(c) Copyright Initech Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Globex Ltd.";

    public AccessDBDataConverter(String strDBCodeset)
    {
        // The codeset name is resolved to encoding data before the other constructor stores it.
        this(NLSManager.getEncodingData(strDBCodeset));
    }
    
    public AccessDBDataConverter(NLSEncodingData codesetData)
    {
        setDBEncoding(codesetData);
    }
    
    public String getStringFromDatabase(ResultSet queryResult, int column) throws SQLException
    {
        try
        {
            byte[] bytes = null;
            try
            {
                bytes = queryResult.getBytes(column);
            }
            catch (NegativeArraySizeException e)
            {
                bytes = null;
            }
            if (bytes == null)
            {
                m_iReadBytesCount = 0;
                return null;
            }
            m_iReadBytesCount = bytes.length;
            // Decoding uses m_strDBEncoding, which the constructor sets through setDBEncoding.
            return new String(bytes, m_strDBEncoding);
        }
        catch (UnsupportedEncodingException e)
        {
            // An encoding the JVM cannot decode yields "?" instead of an exception, while
            // m_iReadBytesCount still holds the byte length.
            return "?";
        }
    }

    /**
     * Works the same as the column-index overload, but addresses the column by label.
     */
    public String getStringFromDatabase(ResultSet queryResult, String column) throws SQLException
    {
        try
        {
            byte[] bytes = null;
            try
            {
                bytes = queryResult.getBytes(column);
            }
            catch (NegativeArraySizeException e)
            {
				bytes = null;
            }
            if (bytes == null)
            {
                m_iReadBytesCount = 0;
                return null;
            }
            m_iReadBytesCount = bytes.length;
            return new String(bytes, m_strDBEncoding);
        }
        catch (UnsupportedEncodingException e)
        {
            return "?";
        }
    }
}
