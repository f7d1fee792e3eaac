/*
 * Holds a named text variable whose value is either a fixed string or is read on demand from an
 * attached VarTextUpdater. setValue and setUpdater switch between these two modes, and each one
 * clears the field the other mode uses. getValue reads the fixed string when there is one;
 * otherwise it asks the updater and refreshes the length estimate. The class is itself a
 * VarTextUpdater that hands back getValue, so one variable can act as another's updater. clone
 * keeps the source's mode and calls clone() on any QMFFormVariableInfo attached as additional
 * info.
 */
package com.ibm.qmf.qmflib;

public final class VarTextVariable implements Cloneable, VarTextUpdater
{

	protected String m_strName;
	private String m_strValue;
	private VarTextUpdater m_updater;
	/**
	 * A rough length estimate. It starts at 10, becomes the value's exact length after setValue
	 * and goes back to 10 after setUpdater. After an updater read it is twice the length read, or
	 * 1 if the read was empty; for example, reading "abc" sets it to 6.
	 */
	private int m_iApproximatedLength;
	private Object m_oAdditionalInfo;

	//-----------------------------------------------------------------------

	public VarTextVariable()
	{
		m_strName = "";
		m_strValue = "";
		m_updater = null;
		m_iApproximatedLength = 10;
	}

	//-----------------------------------------------------------------------

	public final String getName()
	{
		return m_strName;
	}

	//-----------------------------------------------------------------------

	public final synchronized void setName(String name)
	{
		m_strName = name;
	}

	//-----------------------------------------------------------------------

	Object getAdditionalInfo()
	{
		return m_oAdditionalInfo;
	}

	//-----------------------------------------------------------------------

	void setAdditionalInfo( Object oInfo )
	{
		m_oAdditionalInfo = oInfo;
	}

	//-----------------------------------------------------------------------

	public final String getValue()
	{
		String strRet;

		// A null m_strValue marks updater mode, and only setUpdater leaves it null; every other
		// path stores a string.
		if(m_strValue == null)
		{
			strRet = m_updater.getCurrentValue();

			if(strRet.length() == 0)
			{
				m_iApproximatedLength = 1;
			}
			else
			{
				m_iApproximatedLength = strRet.length() * 2;
			}
		}
		else
		{
			strRet = m_strValue;
		}

		return strRet;
	}

	//-----------------------------------------------------------------------

	public final int getLength()
	{
		return m_iApproximatedLength;
	}

	//-----------------------------------------------------------------------

	public final synchronized void setValue(String value)
	{
		m_strValue = value;
		m_updater = null;
		// value must not be null, because its length is taken here.
		m_iApproximatedLength = value.length();
	}

	//-----------------------------------------------------------------------

	public final VarTextUpdater getUpdater()
	{
		return m_updater;
	}

	//-----------------------------------------------------------------------

	public final synchronized void setUpdater(VarTextUpdater vtu)
	{
		m_updater = vtu;
		m_strValue = null;
		m_iApproximatedLength = 10;
	}

	//-----------------------------------------------------------------------

	public final boolean isVariableSet()
	{
		boolean bSet = true;
		// Only User-class variables can count as unset, which happens when the value is null or
		// empty; every other class always counts as set.
		if (getVariableClass() == VarTextVariableType.User)
		{
			String strValue = getValue();
			if (strValue == null || strValue.length() <= 0)
				bSet = false;
		}
		return bSet;
	}

	//-----------------------------------------------------------------------

	public Object clone() {
		VarTextVariable cloned = new VarTextVariable();

		cloned.setName(m_strName);

		// Keeps the source's mode. The same updater object is attached, not a copy, and in updater
		// mode the clone's length estimate starts again at 10.
		if (m_updater != null)
			cloned.setUpdater(m_updater);
		else
			cloned.setValue(m_strValue);

		// QMFFormVariableInfo goes through its own clone(); any other info object is passed by
		// reference.
		if( m_oAdditionalInfo != null && m_oAdditionalInfo instanceof QMFFormVariableInfo )
			cloned.setAdditionalInfo(((QMFFormVariableInfo)m_oAdditionalInfo).clone());
		else
			cloned.setAdditionalInfo(m_oAdditionalInfo);

		return cloned;
	}

	//-----------------------------------------------------------------------

	public String toString()
	{
		StringBuffer sb = new StringBuffer();

		sb.append(super.toString());
		sb.append("Name:'");
		sb.append(m_strName);
		sb.append("', Value:'");
		// In updater mode this prints null, because m_strValue is null and the updater is not
		// asked.
		sb.append(m_strValue);
		return sb.toString();
    }

	//-----------------------------------------------------------------------

	public String getCurrentValue()
	{
		// These two VarTextUpdater methods both return getValue, so a variable used as an updater
		// reports its own current value, which may itself come from a further updater.
		return getValue();
	}

	//-----------------------------------------------------------------------

	public Object getRawCurrentValue()
	{
		return getValue();
	}

	//-----------------------------------------------------------------------

	public VarTextVariableType getVariableClass()
	{
		// Without an updater the variable is always User class; otherwise the updater decides, and
		// that updater may be another VarTextVariable.
		if (m_updater == null)
			return VarTextVariableType.User;
		else
			return m_updater.getVariableClass();
 	}

	//-----------------------------------------------------------------------

	QMFFormVariableInfo getVariableInfo()
	{
		// Returns the result of clone() on the stored form info, or, if none is stored, a new one
		// built from the variable's name.
		if( m_oAdditionalInfo != null && m_oAdditionalInfo instanceof QMFFormVariableInfo)
			return (QMFFormVariableInfo)((QMFFormVariableInfo)m_oAdditionalInfo).clone();
		return new QMFFormVariableInfo( getName() );
	}

	//-----------------------------------------------------------------------

}
