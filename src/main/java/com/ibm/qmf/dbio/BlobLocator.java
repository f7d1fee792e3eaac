/*
 * Represents one BLOB value held by a LobStorage. Reads of the content, as a stream or as a byte
 * range, are passed to that storage. The length is asked of the JDBC Blob on the first call and
 * cached. getJDBCBlob wraps the locator in a BlobJDBC2Impl so callers can use it as a
 * java.sql.Blob.
 */
package com.ibm.qmf.dbio;

import java.io.InputStream;
import java.sql.Blob;
import java.sql.SQLException;

public class BlobLocator extends LobLocator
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
	 * -1 means not yet known; length() fills it on first use, and setLength can preset it so the
	 * database is never asked.
	 */
	private long m_lLength;
	protected Blob m_blob = null;

    
	BlobLocator(int iID, int iDataType, Blob aBlob, LobStorage ls) {
		super(iID, iDataType, ls);
		m_iLobType = 1; // BLOB
		m_lLength = -1;
		m_blob = aBlob;
	}

	
	public InputStream getBinaryStream()
		throws QMFDbioException
	{
		return m_lobStorage.getBlobInputStream(this);
	}       

	
	public long length() throws QMFDbioException
	{
		// Only a negative cached value triggers the database call, so later calls cost nothing; an
		// SQLException is rethrown wrapped as a database operation error.
		if(m_lLength < 0) {
			try{
				m_lLength = m_blob.length();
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

	
	protected Blob getDBBlob() {
		return m_blob;
	}
    

	public Blob getJDBCBlob() {
		return new BlobJDBC2Impl(this);
	}

    
    public byte[] getBytes(long pos,int length)
    	throws QMFDbioException
     {
        return m_lobStorage.getBytes(this, pos, length);
     }
}
