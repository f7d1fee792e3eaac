/*
 * Reads character columns as raw bytes and decodes them with the database codepage's Java
 * encoding, set once through setDBEncoding, instead of letting the driver convert. Each read
 * records the byte count in m_iReadBytesCount, 0 for SQL NULL. An unsupported encoding yields "?"
 * instead of an exception. The index and name overloads behave the same.
 */
package com.ibm.qmf.dbio;

import com.ibm.qmf.util.NLSEncodingData;
import com.ibm.qmf.util.NLSManager;

import java.io.UnsupportedEncodingException;
import java.sql.ResultSet;
import java.sql.SQLException;

public final class CodepageDBDataConverter extends DBDataConverter
{
	private final static String LICENSE = 
		"Licensed Materials - Property of Examplesoft\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Acme Widgets Ltd. 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; 


	
	public CodepageDBDataConverter(String strDBCodepage)
	{
	   // Resolves the codepage name to encoding data through NLSManager and delegates to the other
	   // constructor.
	   this( NLSManager.getEncodingData(strDBCodepage) );    
	}
         

	
	public CodepageDBDataConverter(NLSEncodingData enc)
	{
		setDBEncoding(enc);
	}

        
	
    public String getStringFromDatabase(ResultSet rs, int col) 
      throws SQLException
    {
        String res = null;
        byte[] buf = null;
        
        try {
            buf = rs.getBytes(col);  
            
            if(buf == null){
    	    	m_iReadBytesCount = 0;
            	return null;
            }
            
            // The byte count is stored before decoding, so it stays set even when decoding falls
            // back to "?".
            m_iReadBytesCount = buf.length;
            res = new String(buf, m_strDBEncoding);
        } catch(UnsupportedEncodingException e) {
            // An unsupported encoding gives "?" for the cell rather than failing the read;
            // SQLException from the result set still propagates.
            res = "?";
        }

        return res;
    }

    
    public String getStringFromDatabase(ResultSet rs, String col) 
      throws SQLException
    {
        String res = null;
        byte[] buf = null;
        
        try {
            buf = rs.getBytes(col);
            
            if(buf == null){
    	    	m_iReadBytesCount = 0;
            	return null;
            }

            m_iReadBytesCount = buf.length;
            res = new String(buf, m_strDBEncoding);
        } catch(UnsupportedEncodingException e) {
            res = "?";
        }

        return res;
    }
}
