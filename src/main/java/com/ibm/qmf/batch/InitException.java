/*
 * Checked exception for batch initialization failures that carries an integer reason code, an
 * optional message and an optional causing exception; constructors that take no reason use
 * ERR_NOT_SPECIFIED.
 */
package com.ibm.qmf.batch;

class InitException extends Exception {
	//REASONS
	final static int ERR_NOT_SPECIFIED =	0;
    final static int ERR_OWNER_NAME_SPLIT_FAILED = 1;
	
	int m_iReason;
	Exception m_excReason;

	InitException(int iReason,  String strMessage, Exception excReason)
	{
		super(strMessage);
		m_iReason = iReason;
		// The cause is kept in its own field and is not passed to Exception as the chained cause.
		m_excReason = excReason;
		
	}
	
	InitException(int iReason)
	{
		this(iReason,  null, null);
	}

	InitException(String strMessage)
	{
		this(ERR_NOT_SPECIFIED,  strMessage, null);
	}

	InitException(String strMessage, Exception excReason)
	{
		this(ERR_NOT_SPECIFIED,  strMessage, excReason);
	}

	public int getReason() 
	{
		return m_iReason;
	}
}
