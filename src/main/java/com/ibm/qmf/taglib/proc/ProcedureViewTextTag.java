/*
 * Tag for the procedure text editor, rendered by the ProcViewTextUI page under the name viewtext.
 * Before display it publishes the active ProcedureDocument's procedure text as the $text request
 * attribute, and it removes that attribute once the page is included. On save it writes the $text
 * value back, using an empty string if it is absent. On processing it runs the procedure when the
 * $run button was pressed.
 */
package com.ibm.qmf.taglib.proc;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WebSessionContext;

import java.io.IOException;

import javax.servlet.ServletException;

public class ProcedureViewTextTag extends BaseTag implements UI, NameSpace, PersistientFormProcessor
{
	public ProcedureViewTextTag()
	{
		setName( DEFAULT_NAME );
	}
		
	protected void doClean()
	{
		super.doClean();
		setName( DEFAULT_NAME );
	}

	public String getJspName() { return "ProcViewTextUI"; }
	public int doStartTagDisplay() throws ServletException, IOException
	{
		// Loads the ProcedureDocument class on first use and caches it to find the active
		// document; the cast assumes the active document is of that type.
		setRequestAttribute( PROC_TEXT_ATTR, ((ProcedureDocument)getActiveDocument( procedureDocumentClass == null ? procedureDocumentClass = classForName("com.ibm.qmf.taglib.proc.ProcedureDocument") : procedureDocumentClass )).getProc().getText() );
		return EVAL_BODY_INCLUDE;
	}

	public void doAfterJspIncluded()
	{
		removeRequestAttribute( PROC_TEXT_ATTR );
	}

	public void doFormSave() throws ServletException, IOException
	{
		(((ProcedureDocument)getActiveDocument( procedureDocumentClass == null ? procedureDocumentClass = classForName("com.ibm.qmf.taglib.proc.ProcedureDocument") : procedureDocumentClass )).getProc()).setText( findAttribute( PROC_TEXT_ATTR, "" ) );
	}

	public void doFormProcess() throws ServletException, IOException
	{
		try
		{
			WebSessionContext.Operations operations = getWebSessionContext().getOperations();
			if ( isButtonPressed( "$run" ) )
				operations.runProcedure();
		}
		catch( Exception e )
		{
			// Any failure from running, unchecked ones included, goes to processException instead
			// of propagating.
			processException( e );
		}
	}

	private static final String DEFAULT_NAME = "viewtext";
	private static final String PROC_TEXT_ATTR = "$text";
	/**
	 * Filled on first use by either the display or the save path.
	 */
	static java.lang.Class procedureDocumentClass; 

	/**
	 * Turns a missing class into NoClassDefFoundError, so the lookup never returns null and
	 * callers handle no checked exception.
	 */
	static java.lang.Class classForName(String s)  
	{
		try {
			return java.lang.Class.forName(s);
		} catch (ClassNotFoundException exception) {
			throw new NoClassDefFoundError(exception.getMessage());
		}
	}
}
