/*
 * Presents a procedure's run progress as a child document of a ProcedureDocument, taking its
 * description from that base document. setCommandsProcessor must be called before getUserAgent or
 * initState, since both read the processor. initState first lets the user agent show any pending
 * dialog for the base document's list. Otherwise it records the processor's state and, once that
 * state is finished, ends the procedure through the session operations.
 */
package com.ibm.qmf.taglib.proc;

import com.ibm.qmf.qmflib.cmd_processor.CommandsProcessor;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.document.Document;

/**
 * The type specific Procedure Progress View Document class for Tag Library.
 *   This document appears under some shell document such as Procedure Document.
 */
public final class ProcedureViewProgressDocument implements Document
{

/**
 * Internal type name
 */
	private final static String TYPE = "procviewprogress";

	/**
	 * Set only through setCommandsProcessor and null until then.
	 */
	private CommandsProcessor m_cmdp;
	private ProcedureDocument m_base;
	/**
	 * Processor state captured by initState and returned by getState; it stays 0 until initState
	 * gets past the dialog check.
	 */
	private int m_iState;

	protected ProcedureViewProgressDocument( ProcedureDocument base_document )
	{
		m_base = base_document;
	}
	public String getType() { return TYPE; }
	public String getDisplayName() { return "&IDS_ProcedureViewProgressDocument_Title"; }
	public String getShortName() { return "&IDS_ProcedureViewProgressDocument_Title_Short"; }
	public boolean isModal() { return false; }
	public String getIcon() { return null; }
	public final String getHelp( WebSessionContext.Info info ) { return null; }
	public boolean isEnabled() { return true; }
	public ContextGroup[] getContextGroups() { return null; }

	public String getDescription() {
		if ( m_base != null )
			return m_base.getDescription();
		return null;
	}

	/**
	 * Casts the session's user agent to ProcedureUserAgent, so the session must carry an agent of
	 * that type.
	 */
	public ProcedureUserAgent getUserAgent() { return (ProcedureUserAgent)m_cmdp.getQMFSession().getUserAgent(); }
	

	public boolean initState()
	{
		BaseUserAgent ua = (BaseUserAgent)getUserAgent();
		WebSessionContext session = m_base.getWebSessionContext();

		// A pending dialog takes priority: initState returns true without reading or storing the
		// processor state.
		if ( ua.displayDialog( m_base.getDocumentList() ) )
			return true;
			
		m_iState = m_cmdp.getState();
		switch( m_iState )
		{
			// The finished state ends the procedure through the session operations instead of
			// rendering progress.
			case CommandsProcessor.STATE_FINISHED:
			{
				session.getOperations().doFinishProcedure();
				return true;
			}
		}
		// Any state other than finished leaves the progress view to render.
		return false; 
	}

	public int getState() { return m_iState; }

	public void setCommandsProcessor( CommandsProcessor cmdp ) { m_cmdp = cmdp; }
	public CommandsProcessor getCommandsProcessor() { return m_cmdp; }
}
