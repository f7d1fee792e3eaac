/*
 * Holds a CLOB column value as a ClobLocator, with a null locator meaning SQL NULL. getString
 * reads the whole CLOB through the locator's reader into memory. getBytes encodes that text as
 * UTF-8. Read failures surface as UnsupportedEncodingException through BlobDataValue.readFailure.
 */
package com.ibm.qmf.dbio;

import java.io.IOException;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

/**
 * CLOB dataType
 */
class ClobDataValue extends DataValue
{
	private final static String LICENSE = 
		"Licensed Materials - Property of Examplesoft\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Acme Widgets Ltd. 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; 

	// link to lobstorage;  
	LobStorage m_ls;
	
	
	private ClobLocator m_cl;  

	ClobDataValue(LobStorage ls){
		m_ls = ls;
	}

	
	boolean isNull() {
		return m_cl == null ? true : false;
	} 


	
	void setNull() {
		m_cl = null;
	}  


	
	void setClobValue(ClobLocator cl) {
		m_cl = cl;
	}  


	ClobLocator getClob() {
		return m_cl; 
	}   

	
	Object getObject() {
		return m_cl;  
	}   


	
	String getString() throws UnsupportedEncodingException 
	{
		if(isNull())
			return null;

		int effectAmount = 0;
		Reader r = null;
		StringBuffer sb = new StringBuffer();
		String res = "";
		// Text is read in chunks of up to 10000 chars; read returns -1 at end of stream, which
		// ends the loop, and a chunk of 0 chars appends nothing.
		char[] cbuf = new char[10000];

		try{
			r = m_cl.getReader();
				   
			effectAmount = r.read(cbuf);

			while(effectAmount >= 0){
				sb.append(cbuf, 0, effectAmount);             
				   
				effectAmount = r.read(cbuf);
			}            
		}catch(IOException e){
			// A read failure is thrown as an UnsupportedEncodingException carrying the cause.
			throw BlobDataValue.readFailure(e);
		}catch(QMFDbioException qmfe){
			throw BlobDataValue.readFailure(qmfe);
		}finally{
			// Closing in finally releases the reader even when reading fails; an error on close is
			// ignored so it cannot hide the result.
			if(r != null)
				try{
					r.close();
				}
				catch(IOException e) { /*not need handle*/ }
		}

		return sb.toString();
	}

	
	byte[] getBytes() throws UnsupportedEncodingException {
		String strVal = getString();         

		return strVal == null   ? null :   strVal.getBytes("UTF-8");
	}  

	
	void copyTo(DataValue value){   
		// Shares the same locator object; value must be a ClobDataValue or the cast throws
		// ClassCastException.
		super.copyTo(value);   
		((ClobDataValue)value).m_cl = this.m_cl;
	}   
}
