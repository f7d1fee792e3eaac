/*
 * A user agent bound to one procedure document. It keeps a table from QMF objects to the result
 * documents created for them and supplies resume op codes for OK, Cancel, Yes and No, all with
 * code 102 and differing dialog IDs. registerDocument records each mapping and attaches the
 * document to the session's active procedure document.
 */
package com.ibm.qmf.taglib.proc;

import com.ibm.qmf.qmflib.PromptedQuery;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.query.RelationalQueryDocument;

import java.util.Hashtable;

public final class ProcedureUserAgent extends BaseUserAgent {
	private final Hashtable m_hsDocuments /* Hashtable<QMFObject, ProcedureResult> */= new Hashtable();

	public ProcedureUserAgent(ProcedureDocument doc) {
		super(WebSessionContext.getContext(doc.getProc()));
		m_doc = doc;
	}

	protected final WebSessionContext.OpCode getResumeOk() {
		return m_opResumeOk;
	}

	protected final WebSessionContext.OpCode getResumeCancel() {
		return m_opResumeCancel;
	}

	protected final WebSessionContext.OpCode getResumeYes() {
		return m_opResumeYes;
	}

	protected final WebSessionContext.OpCode getResumeNo() {
		return m_opResumeNo;
	}

	/**
	 * Returns null for an object that was never registered.
	 */
	protected synchronized ProcedureResult findDocument(QMFObject obj) {
		return (ProcedureResult) m_hsDocuments.get(obj);
	}

	protected void registerDocument(QMFObject obj, ProcedureResult doc) throws QMFException {
		super.registerDocument(obj, doc);

		// A null object is not stored, but the document is still attached below.
		if (obj != null) {
			m_hsDocuments.put(obj, doc);
			if (doc instanceof RelationalQueryDocument) {
				// A prompted query is also stored under the document's own query object, so a
				// lookup by either object finds the same result document.
				if (obj instanceof PromptedQuery) {
					QMFObject queryObj = ((RelationalQueryDocument) doc).getQuery();
					m_hsDocuments.put(queryObj, doc);
				}
			}
		}
		((ProcedureDocument)m_context.getActiveDocument(procedureDocumentClass == null ? (procedureDocumentClass = ProcedureUserAgent.loadClass("com.ibm.qmf.taglib.proc.ProcedureDocument")) : procedureDocumentClass)).attachDocument(doc);
	}

	static Class loadClass(String name) { try { return Class.forName(name); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); }}

	/**
	 * The four resume codes share 102 and differ only in the dialog button ID they carry.
	 */
	private static final WebSessionContext.OpCode m_opResumeOk = new WebSessionContext.OpCode(102, new Integer(ID_OK));
	private static final WebSessionContext.OpCode m_opResumeCancel = new WebSessionContext.OpCode(102, new Integer(ID_CANCEL));

	private static final WebSessionContext.OpCode m_opResumeYes = new WebSessionContext.OpCode(102, new Integer(ID_YES));
	private static final WebSessionContext.OpCode m_opResumeNo = new WebSessionContext.OpCode(102, new Integer(ID_NO));

	private final ProcedureDocument m_doc;
	private static Class procedureDocumentClass;
}
