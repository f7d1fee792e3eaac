/*
 * Adapts a ClobLocator to java.sql.Clob in read-only form. Character stream, substring and length
 * are delegated to the locator. A QMFDbioException coming back is turned into an SQLException,
 * rethrowing the wrapped one when it already is an SQLException. The writing, searching,
 * truncating and ASCII-stream methods each throw a bare SQLException.
 */
package com.ibm.qmf.dbio;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.Clob;
import java.sql.SQLException;

public class ClobJDBC2Impl implements Clob
{
	private final static String LICENSE = 
		"Licensed Materials - Property of Examplesoft\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Acme Widgets Ltd. 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; 


	private ClobLocator m_locator;
    
	ClobJDBC2Impl(ClobLocator locator) {
		m_locator = locator;
	}

	
	public InputStream getAsciiStream() throws SQLException {
		throw new SQLException();
	}

	
	public Reader getCharacterStream() throws SQLException {
		try{
			return m_locator.getReader();
		}catch (QMFDbioException e) {
			// Rethrowing the wrapped SQLException keeps the driver's own error code and SQL state;
			// any other cause becomes a new SQLException that carries only the localized message.
			Throwable th = e.getWrappedException();

			if(th instanceof SQLException){
				throw (SQLException)th;
			}else{
				throw new SQLException(e.getLocalizedMessage());
			}
		}
	}


	/**
	 * Same unwrapping as getCharacterStream; pos and length are passed to the locator unchanged.
	 */
	public String getSubString(long pos,int length) throws SQLException{
		try{
			return m_locator.getSubString(pos, length);
		}catch (QMFDbioException e) {
			Throwable th = e.getWrappedException();

			if(th instanceof SQLException){
				throw (SQLException)th;
			}else{
				throw new SQLException(e.getLocalizedMessage());
			}
		}
	}
	
	
	/**
	 * Returns the locator's cached length, which is fetched from the database on first use.
	 */
	public long length() throws SQLException{
		try{
			return m_locator.length();
		}catch (QMFDbioException e) {
			Throwable th = e.getWrappedException();

			if(th instanceof SQLException){
				throw (SQLException)th;
			}else{
				throw new SQLException(e.getLocalizedMessage());
			}
		}
	}


	public long position(Clob searchstr, long start)
        	throws SQLException {
		throw new SQLException();
	}


	public  long position(String searchstr, long start)
                throws SQLException {
		throw new SQLException();
	}

	
	public int setString(long pos, String str)
		throws SQLException {
		throw new SQLException();
	}
                    
                    
	public int setString(long pos, String str, int offset, int len)
		throws SQLException {
		throw new SQLException();
	}


	public OutputStream setAsciiStream(long pos)
		throws SQLException {
		throw new SQLException();
	}
                    
                    
	public Writer setCharacterStream(long pos) 
		throws SQLException {
		throw new SQLException();
	}       

                    
	public void truncate(long len) 
		throws SQLException {
		throw new SQLException();
	}

	public void free() throws SQLException {
		// the locator belongs to its LobStorage, which releases it
	}

	public Reader getCharacterStream(long pos, long length) throws SQLException {
		// Fetches the whole range as a String first, then serves it from memory; length is cast to
		// int before the fetch.
		return new java.io.StringReader(getSubString(pos, (int)length));
	}
}
