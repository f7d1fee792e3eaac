package com.ibm.qmf.api;

import com.ibm.qmf.qmflib.cmd_processor.CommandExecuteException;
import com.ibm.qmf.qmflib.cmd_processor.CommandsProcessor;

public class Procedure extends QMFObject
{
	com.ibm.qmf.qmflib.QMFObject getObject()
	{
		return m_proc;
	}

	Procedure(com.ibm.qmf.qmflib.Procedure proc)
	{
		// Wraps an existing library procedure in a new Session built around the procedure's own
		// session.
		super(new Session(proc.getSession()));
		m_proc = proc;
	}

	/**
	* Creates instance of Procedure within specified session
	* 
	* @param s session to work in
	* @exception QMFException QMF exception occured while working with server
	*/
	public Procedure(Session s) throws QMFException
	{
		// Works on a clone of the given session.
		super(s.getClone());
		m_proc = new com.ibm.qmf.qmflib.Procedure(getSession().getSession());
	}

	/**
	 * Returns text of current procedure
	 * 
	 * @return procedure text
	 */
	public String getText()
	{
		return m_proc.getText();
	}

	/**
	 * Sets text of current procedure
	 * 
	 * @param str procedure text
	 */
	public void setText(String str)
	{
		m_proc.setText(str);
	}

	/**
	 * Runs Procedure. 
	 * @exception QMFException QMF exception occured while working with the server
	 */
	public void run() throws QMFException
	{
		// Runs with no report options and with the option-change check off.
		run(false);
	}

	/**
	 * Runs Procedure.
	 * @param bCheckProcOptionsChanged flag passed to the procedure execution
	 * @exception QMFException QMF exception occured while working with the server
	 */
	public void run(boolean bCheckProcOptionsChanged) throws QMFException
	{
		run(null, bCheckProcOptionsChanged);
	}

	/**
	 * Runs Procedure.
	 * @param options Report options to use, may be null
	 * @param bCheckProcOptionsChanged flag passed to the procedure execution
	 * @exception QMFException QMF exception occured while working with the server
	 */
	public void run(ReportOptions options, boolean bCheckProcOptionsChanged) throws QMFException
	{
		CommandsProcessor proc = null;
		String outdir = null;
		
		// With null options, the session options and output directory are left untouched.
		if (options != null)
		{
			// Options are applied to the session before the commands processor is created.
			Session.resetQMFOptions(getSession().getSession(), options);
			outdir = options.getDirectory();
		}
		
		try
		{
			proc = m_proc.createCommandsProcessor(getSession().getSession());
		}
		catch (com.ibm.qmf.qmflib.QMFException ex)
		{
			throw new QMFException(ex);
		}
		
		// The directory is pushed onto the execution context before execute, so it is in place for
		// the whole run.
		if(outdir!=null)
			proc.getExecutionContext().pushTargetNativeDirectory(outdir);
		
		// A creation failure is thrown above, so proc is non-null here, and destroy runs whether
		// execute succeeds or fails.
		try
		{
			proc.execute(bCheckProcOptionsChanged);
		}
		catch(CommandExecuteException e)
		{
			throw new QMFException(e);
		}
		finally
		{
			proc.destroy();
		}
	}	
	
	//implemented object
	private com.ibm.qmf.qmflib.Procedure m_proc;
}
