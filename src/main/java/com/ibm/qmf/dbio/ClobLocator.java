/*
 * Represents one CLOB value held by a LobStorage. Reading through a Reader or by substring is
 * passed to that storage. The length comes from the JDBC Clob on first call and is cached.
 * getJDBCClob wraps the locator in a ClobJDBC2Impl so callers can use it as a java.sql.Clob.
 */
package com.ibm.qmf.dbio;

import java.io.Reader;
import java.sql.Clob;
import java.sql.SQLException;

public class ClobLocator extends LobLocator
{
	private final static String LICENSE = 
		"Licensed Materials - Property of Examplesoft\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Acme Widgets Ltd. 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; 
    
	/**
	 * -1 means not yet known; filled by length() or preset through setLength.
	 */
	private long m_lLength;
	protected Clob m_clob = null;

    
	ClobLocator(int iID, int iDataType, Clob aClob, LobStorage ls) {
		super(iID, iDataType, ls);
		m_iLobType = 2; // CLOB
		m_lLength = -1;
		m_clob = aClob;
	}

	
	public Reader getReader()
      throws QMFDbioException
    {
		return m_lobStorage.getClobReader(this);
    }        


    
	public long length() throws QMFDbioException
    {
		// Only a negative cached value triggers the database call; an SQLException is rethrown
		// wrapped as a database operation error.
		if(m_lLength < 0) {
			try{
				m_lLength = m_clob.length();
			}
			catch (SQLException e) { 
				throw new QMFDbioException(QMFDbioException.databaseOperationError, e);
			}
		}      

		return m_lLength;
    }

    
    protected void setLength(long lLength) {
        m_lLength = lLength;
    }

    
    protected Clob getDBClob() {
        return m_clob;
    }

    
    public Clob getJDBCClob() {
        return new ClobJDBC2Impl(this);
    }


    
    /**
     * limit is handed to the storage as the number of characters to return from pos.
     */
    public String getSubString(long pos, int limit)
      throws QMFDbioException
    {
       return m_lobStorage.getSubString(this, pos, limit);
    }        
}
