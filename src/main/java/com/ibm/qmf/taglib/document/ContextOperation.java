/*
 * Describes one context operation as a title expression, an op code from WebSessionContext and an
 * execute-method pattern. The getters return the stored values unchanged, and nothing is
 * validated.
 */
package com.ibm.qmf.taglib.document;

import com.ibm.qmf.taglib.WebSessionContext;

public final class ContextOperation {
	private static final String LICENSE = 
		"Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
		"5625-DB2\n" + //$NON-NLS-1$
		"5724-E86\n" + //$NON-NLS-1$
		"(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" + //$NON-NLS-1$
		"(c) Copyright Sample Partner Ltd. 1999 - 2004  All Rights Reserved. \n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or \n" + //$NON-NLS-1$
		"disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	
	public ContextOperation(String strExpr, WebSessionContext.OpCode code) {
		// Delegates with the default pattern "executeCommand{0}", so the two-argument form differs
		// from the three-argument one only in that pattern.
		this(strExpr, code, "executeCommand{0}"); //$NON-NLS-1$
	}
	
	public ContextOperation(String strExpr, WebSessionContext.OpCode code, String executeMethod) {
		m_strExpr = strExpr;
		m_op = code;
		m_strExecuteMethod = executeMethod;
	}
	
	public String getTitleExpr() {
		return m_strExpr;
	}
	
	public WebSessionContext.OpCode getCode() {
		return m_op;
	}
	
	public String getExecuteMethod() {
		return m_strExecuteMethod;
	}
	
	

	private String		m_strExpr;
	private String		m_strExecuteMethod;
	private WebSessionContext.OpCode		m_op;
	/**
	 * One shared instance with an empty title expression, OP_NONE and the default pattern. Because
	 * it is a single static object, it can be told apart by identity rather than by comparing
	 * fields.
	 */
	public static final ContextOperation SEPARATOR = new ContextOperation("", WebSessionContext.OpCode.OP_NONE);
	
}
