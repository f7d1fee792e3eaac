/*
 * Holds a binary column value as a byte array, where a null array stands for SQL NULL; getString
 * renders the bytes as a hex string through ArrayUtils.
 */
package com.ibm.qmf.dbio;

import com.ibm.qmf.util.ArrayUtils;

import java.io.UnsupportedEncodingException;

/**
 * Use byte[] as internal value.
 */
class ByteArrayDataValue extends DataValue
{
	private final static String LICENSE = 
		"Licensed Materials - Property of Examplesoft\n" +
		"5625-DB2\n" +
		"5724-E86\n" +
		"(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n" +
		"(c) Copyright Acme Widgets Ltd. 1999 - 2004  All Rights Reserved. \n" +
		"US Government Users Restricted Rights - Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; 

	private byte[] m_abtValue;

	boolean isNull() {
		return m_abtValue == null ? true : false;
	}
        
        
	void setNull() {
		m_abtValue = null;
	}

        
	void setBTArrValue(byte[] abtArrValue) {
		m_abtValue = abtArrValue;
	}
        
	byte[] getBytes() {
		return m_abtValue;
	}

        
	Object getObject() {
		return m_abtValue;
	}
        
	String getString() throws UnsupportedEncodingException {
		if(m_abtValue != null) {
			return ArrayUtils.byteArrayToHexString(m_abtValue);
		}

		return null;  
	}

        
	void copyTo(DataValue value) {
		// Assigns the array reference rather than copying it, so both values share one array;
		// value must be a ByteArrayDataValue or the cast throws ClassCastException.
		super.copyTo(value);
		((ByteArrayDataValue)value).m_abtValue = this.m_abtValue;
	}

}
