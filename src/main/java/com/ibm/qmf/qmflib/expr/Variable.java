/*
 * Holds a variable's name, an integer type code and an optional value provider. The name is fixed
 * at construction, while the type and the provider can be replaced later through the setters.
 */
package com.ibm.qmf.qmflib.expr;

public class Variable
{
	private String		m_strName;
	private int			m_iType;
	/**
	 * Stays null until setProvider is called, so callers of getProvider must handle null.
	 */
	private ValueProvider		m_provider = null;

	//////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////// construction

	public Variable(String strName)
	{
		m_strName = strName ;
		// Without an explicit type, the variable gets type code 13.
		m_iType = 13;
	}

	public Variable(String strName, int iType)
	{
		m_strName = strName ;
		m_iType = iType;
	}

	//////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////// access

	public int	getType()				{ return m_iType; }
	public void	setType(int iType)		{ m_iType = iType; }

	
	public ValueProvider	getProvider()				{ return m_provider; }
	public void			setProvider(ValueProvider provider)	{ m_provider = provider; }
}
