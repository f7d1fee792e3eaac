/*
 * Shows the procedure UI and handles its close button. doStartTagDisplay publishes $enabled as
 * true only when the active document in the procedure's document list is not modal, and
 * doAfterJspIncluded removes it again. doFormProcess acts only on $close: it asks the session
 * operations to close the active procedure document and routes any failure to processException.
 */
package com.ibm.qmf.taglib.proc;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.FormProcessor;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.UI;

import java.io.IOException;

import javax.servlet.ServletException;

public class ProcedureTag extends BaseTag implements UI, NameSpace, FormProcessor {
	private static final String DEFAULT_NAME = "procedure";
	private static final String ENABLED_ATTR = "$enabled";

	protected void doClean() {
		super.doClean();
		setName(DEFAULT_NAME);
	}

	public ProcedureTag() {
		super();
		setName(DEFAULT_NAME);
	}

	public String getJspName() {
		return "ProcUI";
	}

	public int doStartTagDisplay() throws ServletException, IOException {
		// The ProcedureDocument class is loaded once and cached in the static field for the
		// active-document lookup.
		ProcedureDocument proc = (ProcedureDocument) getActiveDocument(procedureDocumentClass == null ? (procedureDocumentClass = ProcedureTag.loadClass("com.ibm.qmf.taglib.proc.ProcedureDocument")) : procedureDocumentClass);

		setRequestAttribute(ENABLED_ATTR, !proc.getDocumentList().getActiveDocument().isModal());

		return EVAL_BODY_INCLUDE;
	}

	public void doAfterJspIncluded() {
		removeRequestAttribute(ENABLED_ATTR);
	}

	public void doFormProcess() throws ServletException, IOException {
		if (isButtonPressed("$close")) {
			try {
				ProcedureDocument proc = (ProcedureDocument) getActiveDocument(procedureDocumentClass == null ? (procedureDocumentClass = ProcedureTag.loadClass("com.ibm.qmf.taglib.proc.ProcedureDocument")) : procedureDocumentClass);
				getWebSessionContext().getOperations().closeProcedure(proc);
			} catch (Exception xc) {
				processException(xc);
			}
		}
	}

	/**
	 * Converts a missing class into a NoClassDefFoundError.
	 */
	static Class loadClass(String name) { try { return Class.forName(name); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }}

	private static Class procedureDocumentClass;
}
