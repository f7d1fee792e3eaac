/*
 * Dialog holding a stored-procedure parameter descriptor array, null until set. It stores the
 * array reference itself, so changes to its elements show through getParams.
 */
package com.ibm.qmf.qmflib.user_agent;

import com.ibm.qmf.qmflib.storproc.StProcParamDescriptor;

public class UAStProcParamsDialog extends UADialog
{
    private StProcParamDescriptor[] m_descParams;
	
	public StProcParamDescriptor[] getParams()
	{
		return m_descParams;		
	}

	public void setParams(StProcParamDescriptor[] params)
	{
		m_descParams = params;
	}
}
