/*
 * Shows a procedure's text as a child document of a ProcedureDocument and supplies its operations
 * menu. getContextGroups picks one of four fixed menus from two facts: whether the base document
 * has attached documents, and whether the connection reports the catalog available. Attached
 * documents add a Close Results entry, and an unavailable catalog drops Save at Server, leaving
 * Save to File. The description is taken from the base document.
 */
package com.ibm.qmf.taglib.proc;

import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.document.ContextOperation;
import com.ibm.qmf.taglib.document.Document;

/**
 * The type specific Procedure Text View Document class for Tag Library.
 *   This document appears under some shell document such as Procedure Document.
 */
final class ProcedureViewTextDocument implements Document
{

/**
 * Internal type name
 */
	private final static String TYPE = "procviewtext";

	/**
	 * Menu used with no attached documents and the catalog available: Run, then both save targets.
	 */
	private final static ContextOperation[] m_ctxtNoRes = {
		ProcedureDocument.m_ctxtRun,
		ContextOperation.SEPARATOR,
		ProcedureDocument.m_ctxtSaveAtServer,
		ProcedureDocument.m_ctxtSaveAtFile,
	};
	private final static ContextOperation[] m_ctxtRes = {
		ProcedureDocument.m_ctxtRun,
		ContextOperation.SEPARATOR,
		ProcedureDocument.m_ctxtCloseResults,
		ContextOperation.SEPARATOR,
		ProcedureDocument.m_ctxtSaveAtServer,
		ProcedureDocument.m_ctxtSaveAtFile
	};
	/**
	 * This variant and m_ctxtResNoSave omit Save at Server and are used when the catalog is
	 * unavailable.
	 */
	private final static ContextOperation[] m_ctxNoResNoSave = {
		ProcedureDocument.m_ctxtRun,
		ContextOperation.SEPARATOR,
		ProcedureDocument.m_ctxtSaveAtFile,
	};
	private final static ContextOperation[] m_ctxtResNoSave = {
		ProcedureDocument.m_ctxtRun,
		ContextOperation.SEPARATOR,
		ProcedureDocument.m_ctxtCloseResults,
		ContextOperation.SEPARATOR,
		ProcedureDocument.m_ctxtSaveAtFile
	};
	/**
	 * Each group wraps one operation array under the same title, so the chosen array alone decides
	 * the menu.
	 */
	private final static ContextGroup[] m_grpNoRes = {
		new ContextGroup("&IDS_ProcedureDocument_Operations_Title", m_ctxtNoRes),
	};
	private final static ContextGroup[] m_grpRes = {
		new ContextGroup("&IDS_ProcedureDocument_Operations_Title", m_ctxtRes)
	};
	private final static ContextGroup[] m_grpNoResNoSave = {
		new ContextGroup("&IDS_ProcedureDocument_Operations_Title", m_ctxNoResNoSave),
	};
	private final static ContextGroup[] m_grpResNoSave = {
		new ContextGroup("&IDS_ProcedureDocument_Operations_Title", m_ctxtResNoSave)
	};

	private ProcedureDocument m_base;

	protected ProcedureViewTextDocument( ProcedureDocument base_document )
	{
		m_base = base_document;
	}
	public String getType() { return TYPE; }
	public String getDisplayName() { return "&IDS_ProcedureViewTextDocument_Title"; }
	public String getShortName() { return "&IDS_ProcedureViewTextDocument_Title_Short"; }
	public boolean isModal() { return false; }
	public String getIcon() { return null; }
	public final String getHelp( WebSessionContext.Info info ) { return "taproc"; }
	public boolean isEnabled() { return true; }
	public ContextGroup[] getContextGroups()
	{
		ContextGroup[] ctx = null;

		// Example: one attached document with the catalog unavailable selects m_grpResNoSave,
		// giving Run, Close Results and Save to File. m_base must be non-null here, unlike in
		// getDescription.
		if ( m_base.getAttachedDocumentsCount() == 0 )
		{
			if ( m_base.getSession().getQMFConnection().isCatalogAvailable() )
				ctx = m_grpNoRes;
			else
				ctx = m_grpNoResNoSave;
		}
		else
		{
			if ( m_base.getSession().getQMFConnection().isCatalogAvailable() )
				ctx = m_grpRes;
			else
				ctx = m_grpResNoSave;
		}
		return ctx;
	}

	/**
	 * This view has nothing to prepare, so it returns false.
	 */
	public boolean initState()
	{
		return false; 
	}

	public String getDescription() {
		if ( m_base != null )
			return m_base.getDescription();
		return null;
	}
}
