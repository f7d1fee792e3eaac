/*
 * Serializable set of chart commands with an X and Y size. Custom serialization writes X size, Y
 * size, the command count and then each command. readObject reads them back in exactly that order
 * and casts each element to QMFChartCommand.
 */
package com.ibm.qmf.qmflib;

public class QMFChartCommandSet implements java.io.Serializable {
	//==========================================================================
	// Static data
	//==========================================================================
	private final static String COPYRIGHT_NOTICE = 
						"Licensed Materials - Property of Contoso Group\n" 
						+"5625-DB2\n"
						+"5724-E86\n"
						+"(c) Copyright Contoso Group 1999, 2004  All Rights Reserved.\n"
						+"(c) Copyright Fabrikam Labs 1999 - 2004  All Rights Reserved. \n"
						+"US Government Users Restricted Rights - Use, duplication or \n"
						+"disclosure restricted by GSA ADP Schedule Contract with Contoso Group.";
	//==========================================================================
	// Attributes
	//==========================================================================
	private java.util.Vector m_Comands = null;
	/**
	 * Chart dimensions; both are 0 unless passed to the constructor or set later.
	 */
	private int m_iXSize = 0;
	private int m_iYSize = 0;

QMFChartCommandSet() {
	super();
	m_Comands = new java.util.Vector();
}

QMFChartCommandSet(int iXSize, int iYSize) {
	super();
	m_Comands = new java.util.Vector();
	m_iXSize = iXSize;
	m_iYSize = iYSize;
}
	// Writes the sizes, the command count and then each command
	private void writeObject (java.io.ObjectOutputStream out_stream) throws java.io.IOException
	{
		out_stream.writeInt( m_iXSize );
		out_stream.writeInt( m_iYSize );
		
		int size = m_Comands.size();
		// The count goes before the elements so readObject knows how many objects to read and can
		// size the vector in advance.
		out_stream.writeInt( m_Comands.size() );
		for( int i = 0; i < size; i++ ) {
			out_stream.writeObject( m_Comands.elementAt(i) );
		}
 	}

	private void readObject (java.io.ObjectInputStream in_stream) 
		throws java.io.IOException, ClassNotFoundException, ClassCastException
	{
		// The read order must match writeObject exactly, or the ints and objects would be misread.
		m_iXSize = in_stream.readInt();
		m_iYSize = in_stream.readInt();
		
		int size = in_stream.readInt();
		// Vector capacity comes from the stored count. A count of 0 gives an empty but non-null
		// vector.
		m_Comands = new java.util.Vector( size );
		for( int i = 0; i < size; i++ ) {
			// Any stream element that is not a QMFChartCommand fails here with the declared
			// ClassCastException.
			m_Comands.addElement( (QMFChartCommand)in_stream.readObject() );
			}
 	}

	public int getXSize() {
		return m_iXSize;
		}

	public void setXSize( int xVal ) {
		m_iXSize = xVal;
		}

	public int getYSize() {
		return m_iYSize;
		}

	public void setYSize( int xVal ) {
		m_iYSize = xVal;
	}
}
