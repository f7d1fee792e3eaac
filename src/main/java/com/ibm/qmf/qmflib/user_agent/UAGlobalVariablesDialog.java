/*
 * Dialog that only holds the GlobalVariables reference passed to setGlobalVariables, null until
 * set.
 */
package com.ibm.qmf.qmflib.user_agent;

import com.ibm.qmf.qmflib.GlobalVariables;

public class UAGlobalVariablesDialog extends UADialog
{
	private GlobalVariables m_gv;

	public GlobalVariables getGlobalVariables()
	{
		return m_gv;
	}

	public void setGlobalVariables(GlobalVariables globalVariables)
	{
		m_gv = globalVariables;
	}
}
