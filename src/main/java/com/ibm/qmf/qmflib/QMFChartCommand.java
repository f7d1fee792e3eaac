/*
 * Serializable chart drawing command made of a type code and a vector of command data. The
 * constructor that takes data copies the vector, so later changes to the caller's vector do not
 * reach the command. draw returns immediately for COMMAND_NONE. The custom serialization hooks
 * write and read nothing.
 */
package com.ibm.qmf.qmflib;

public class QMFChartCommand implements java.io.Serializable{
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
	// Constants
	//==========================================================================
	static final int COMMAND_NONE = -1;
	//==========================================================================
	// Attributes
	//==========================================================================
	int m_iCommandType = COMMAND_NONE;
	java.util.Vector m_vCommandsData = null;

QMFChartCommand() {
	super();
	// Default state: type COMMAND_NONE and an empty data vector.
	m_vCommandsData = new java.util.Vector();
}

QMFChartCommand(int iCommandType, java.util.Vector vCommandData) {
	super();
	m_iCommandType = iCommandType;
	// Vector.clone is a shallow copy: the container is new but its elements are shared with the
	// caller. vCommandData must not be null.
	m_vCommandsData = (java.util.Vector)vCommandData.clone();
}

void draw( java.awt.Graphics g ) {

	switch (m_iCommandType){
		case COMMAND_NONE:
			return;
	}
	
}
	// Command data is not serialized
	private void writeObject (java.io.ObjectOutputStream out_stream) throws java.io.IOException
	{
  		return;
 	}

	private void readObject (java.io.ObjectInputStream in_stream) 
		throws java.io.IOException, ClassNotFoundException, ClassCastException
	{
  		// Because nothing is read back and field initializers do not run during deserialization, a
  		// deserialized command has m_iCommandType 0 rather than COMMAND_NONE, and a null
  		// m_vCommandsData.
  		return;
 	}
}
