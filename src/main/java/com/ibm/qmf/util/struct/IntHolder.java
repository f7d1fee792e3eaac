/*
 * Mutable holder for a single int, so a method can update a count its caller still sees; every
 * accessor and setter reads or writes the one field, and toString prints it in decimal.
 */
package com.ibm.qmf.util.struct;

public class IntHolder {
	private static final String COPYRIGHT = "Licensed Materials - Property of"
			+ " Acme\n5625-DB2\n5724-E86\n(c) Copyright Acme Corp. 1999,"
			+ " 2004  All Rights Reserved.\n(c) Copyright Northwind Labs,"
			+ " Inc. 1999 - 2004  All Rights Reserved. \nUS Government"
			+ " Users Restricted Rights - Use, duplication or \ndisclosure "
			+ "restricted by GSA ADP Schedule Contract with Acme Corp.";

	public IntHolder(int value) {
		m_iValue = value;
	}

	public int value() {
		return m_iValue;
	}

	public void add(int value) {
		// Plain int addition with no overflow check, so going past Integer.MAX_VALUE wraps around
		// to a negative value.
		m_iValue += value;
	}

	public void setValue(int value) {
		m_iValue = value;
	}

	public void set(int value) {
		m_iValue = value;
	}

	public String toString() {
		return String.valueOf(m_iValue);
	}

	private int m_iValue;
}
