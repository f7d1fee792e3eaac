/*
 * Modal document holding the parameter descriptors of a stored procedure plus the operation codes
 * to run on next and on cancel. A null operation code is replaced by OP_NONE in the constructor,
 * so neither getter returns null. The parameter array is stored as given.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.qmflib.storproc.StProcParamDescriptor;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

/**
 * Variables list document.
 */
public final class StProcVariablesDocument extends ModalDocumentAdapter
{
	public	final StProcParamDescriptor[] m_params;
	public	final WebSessionContext.OpCode	m_opNext;
	public	final WebSessionContext.OpCode	m_opCancel;
	
	
	public StProcVariablesDocument(StProcParamDescriptor[] params,
		 WebSessionContext.OpCode opNext, WebSessionContext.OpCode opCancel)
	{
		m_params = params;
		if (opNext == null)
			m_opNext = WebSessionContext.OpCode.OP_NONE;
		else
			m_opNext = opNext;
		if (opCancel == null)
			m_opCancel = WebSessionContext.OpCode.OP_NONE;
		else
			m_opCancel = opCancel;
	}
	
	public String getType()
	{
		return TYPE;
	}
	
	public String getDisplayName()
	{
		return "&IDS_VariablesPromptDocument_TitleStoredProc";
	}

	public String getHelp(WebSessionContext.Info va)
	{
		// No help topic exists for this document, so null is returned.
		return null;
	}

	protected StProcParamDescriptor[] getStProcParams()
	{
		return m_params;
	}

	protected WebSessionContext.OpCode getCancelOp()
	{
		return m_opCancel;
	}
	
	protected WebSessionContext.OpCode getNextOp()
	{
		return m_opNext;
	}
	
	public static final String TYPE = "stprocvar"; 
}
