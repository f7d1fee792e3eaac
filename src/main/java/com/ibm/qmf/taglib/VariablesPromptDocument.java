package com.ibm.qmf.taglib;

import com.ibm.qmf.qmflib.VarText;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;
import com.ibm.qmf.taglib.proc.VariablesDialog;

/**
 * Implementation of <B>variables</B> document type.
 * <P>
 * <I>variables</I> document is used to hold the state of currently active
 * session prompt.
 * 
 * @see ModalDocumentAdapter
 */
public class VariablesPromptDocument extends ModalDocumentAdapter {
	/**
	 * Builds a prompt over a VarText; the dialog stays null and isForUserAgent returns false.
	 */
	public VariablesPromptDocument(VarText vartext) {
		m_vt = vartext;
		m_bForUA = false;
		m_uadlg = null;
	}

	/**
	 * Builds a prompt over a user-agent dialog; getVarText returns null for this form.
	 */
	public VariablesPromptDocument(VariablesDialog uadlg) {
		m_uadlg = uadlg;
		m_bForUA = true;
		m_vt = null;
	}

	/**
	 * Returns document type.
	 * 
	 * @return document type.
	 */
	public String getType() {
		return TYPE;
	}

	/**
	 * Returns resource string ID of document long name.
	 * 
	 * @return document long name.
	 */
	public String getDisplayName() {
		return "&IDS_VariablesPromptDocument_Title";
	}

	/**
	 * Returns a help part associated with document.
	 * @param winfo Information about window associated with this dialog.
	 * @return Help part associated with document.
	 */
	public String getHelp(WebSessionContext.Info winfo) {
		return "#taenhvar";
	}

	/**
	 * @return Internal representation of processed data.
	 */
	final public VarText getVarText() {
		return m_vt;
	}

	/**
	 * Set operation that will be performed after successful processing of
	 * variables provided. By default it is OP_NONE.
	 * 
	 * @param opNext
	 *            Operation code.
	 */
	public void setNextOp(WebSessionContext.OpCode opNext) {
		// Null is stored as OP_NONE, so getNextOp never returns null.
		m_opNext = (opNext == null) ? WebSessionContext.OpCode.OP_NONE : opNext;
	}

	/**
	 * @return Next operation set by setNextOp.
	 * @see #setNextOp
	 */
	public WebSessionContext.OpCode getNextOp() {
		return m_opNext;
	}

	/**
	 * Set operation that will be performed after user cancels variables
	 * prompt-input. By default it is OP_NONE.
	 * 
	 * @param opCancel
	 *            Operation code.
	 */
	public void setCancelOp(WebSessionContext.OpCode opCancel) {
		// Null is stored as OP_NONE, so getCancelOp never returns null.
		m_opCancel = (opCancel == null) ? WebSessionContext.OpCode.OP_NONE : opCancel;
	}

	/**
	 * @return Next operation set by setCancelOp.
	 * @see #setCancelOp
	 */
	public WebSessionContext.OpCode getCancelOp() {
		return m_opCancel;
	}

	/**
	 * @return <code>true</code> if actual dialog representation is User Agent-specific structure.
	 */
	public boolean isForUserAgent() {
		return m_bForUA;
	}

	/**
	 * @return Returns User Agent-specific structure representing particular dialog.
	 * Should only be called if <code>isForUserAgent</code> returns true.
	 */
	public VariablesDialog getDialog() {
		return m_uadlg;
	}
	
	/**
	 * Get flag that is set to indicate that all currently saved values should be reset to
	 * 0-length strings on Cancel click.
	 */
	public boolean isResetOnCancel() {
		return m_bResetOnCancel;
	}
	
	/**
	 * Set flag indicating that all currently saved values should be reset to
	 * 0-length strings on Cancel click.
	 */
	public void setResetOnCancel(boolean flag) {
		 m_bResetOnCancel = flag;
	}
	

	static final private String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	static final private String TYPE = "variables";

	final private VarText m_vt;

	final private VariablesDialog m_uadlg;
	/**
	 * Fixed at construction and decides which of m_vt or m_uadlg is set; exactly one of them is
	 * non-null.
	 */
	final private boolean m_bForUA;

	private WebSessionContext.OpCode m_opNext = WebSessionContext.OpCode.OP_NONE;

	private WebSessionContext.OpCode m_opCancel = WebSessionContext.OpCode.OP_NONE;

	/**
	 * Read by VariablesPromptTag.doSaveForObject only; the user-agent save path ignores it.
	 */
	private boolean m_bResetOnCancel = false;

}
