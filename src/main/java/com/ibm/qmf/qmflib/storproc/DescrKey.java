/*
 * Keys a stored procedure by name and parameter count; two keys are equal only when both match.
 */
package com.ibm.qmf.qmflib.storproc;

class DescrKey
{
	private String m_strName;
	private int m_iParamCount;
	private int m_iHashCode;

	DescrKey (String sName, int iParamCount)
	{
		m_strName = sName;
		m_iParamCount = iParamCount;
		// The sum is taken as a long so it cannot overflow, then halved so it always fits in an
		// int; e.g. a name hash of 7 with 3 parameters gives 5.
		long code = (long) sName.hashCode() + iParamCount;
		m_iHashCode = (int) (code / 2);
	}

	DescrKey (StProc proc)
	{
		this (proc.getName(), proc.getParamCount());
	}

	public boolean equals (Object o)
	{
		if (o == null)
			return false;
		if (!(o instanceof DescrKey))
			return false;
		DescrKey descr = (DescrKey)o;
		return ((m_iParamCount == descr.m_iParamCount)
			&&
			(m_strName.equals(descr.m_strName)));
	}

	public int hashCode()
	{
		return m_iHashCode;
	}
}
