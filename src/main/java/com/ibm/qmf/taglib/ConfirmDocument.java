/*
 * Holds the state of a modal confirmation dialog: a mode choosing its button set, an expression
 * for its text, and one operation code per button. ConfirmTag reads the mode and text to render
 * the dialog, and reads the matching operation when a button is submitted. Every operation field
 * starts as OP_NONE, and each setter maps null to OP_NONE, so the getters never return null.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

public class ConfirmDocument extends ModalDocumentAdapter
{
	/**
	 * strTextExpr is kept unevaluated; ConfirmTag parses it at display time.
	 */
	public ConfirmDocument(int nMode, String strTextExpr)
	{
		m_iMode = nMode;
		m_strTextExpr = strTextExpr;
	}

	public void setOkOp(WebSessionContext.OpCode op)
	{
		// Mapping null to OP_NONE lets callers pass null to clear the action bound to this button.
		if(op == null)
			m_opOk = WebSessionContext.OpCode.OP_NONE;
		else
			m_opOk = op;
	}

	public WebSessionContext.OpCode getOkOp()
	{
		return m_opOk;
	}

	public void setCancelOp(WebSessionContext.OpCode op)
	{
		if(op == null)
			m_opCancel = WebSessionContext.OpCode.OP_NONE;
		else
			m_opCancel = op;
	}

	public WebSessionContext.OpCode getCancelOp()
	{
		return m_opCancel;
	}

	public void setYesOp(WebSessionContext.OpCode op)
	{
		if(op == null)
			m_opYes = WebSessionContext.OpCode.OP_NONE;
		else
			m_opYes = op;
	}

	public WebSessionContext.OpCode getYesOp()
	{
		return m_opYes;
	}

	public void setNoOp(WebSessionContext.OpCode op)
	{
		if(op == null)
			m_opNo = WebSessionContext.OpCode.OP_NONE;
		else
			m_opNo = op;
	}

	public WebSessionContext.OpCode getNoOp()
	{
		return m_opNo;
	}

	public int getMode()
	{
		return m_iMode;
	}

	public String getTextExpr()
	{
		return m_strTextExpr;
	}

	public String getType()
	{
		return TYPE;
	}

	public String getDisplayName()
	{
		return "&IDS_ConfirmDocument_Title";
	}

	/**
	 * Help exists only in the "Admin" help context; every other context, including none, yields
	 * null.
	 */
	public final String getHelp(WebSessionContext.Info objInfo)
	{
		String context = objInfo.getHelpContext();
		if ("Admin".equals(context))
			return "tacnfrm";
		return null;
	}

	private int m_iMode = MODE_OK_CANCEL;
	private String m_strTextExpr;
	private WebSessionContext.OpCode m_opOk = WebSessionContext.OpCode.OP_NONE;
	private WebSessionContext.OpCode m_opCancel = WebSessionContext.OpCode.OP_NONE;
	private WebSessionContext.OpCode m_opYes = WebSessionContext.OpCode.OP_NONE;
	private WebSessionContext.OpCode m_opNo = WebSessionContext.OpCode.OP_NONE;

	protected static final String TYPE = "confirm";
	/**
	 * ConfirmTag treats any value outside these three as OK/Cancel.
	 */
	public static final int MODE_OK_CANCEL     = 0;
	public static final int MODE_YES_NO        = 1;
	public static final int MODE_YES_NO_CANCEL = 2;
}
