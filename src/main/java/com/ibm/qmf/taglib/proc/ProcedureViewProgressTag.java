/*
 * Tag for the procedure progress view, rendered through the ProcViewProgressUI page under the name
 * viewprogress; it includes its body unchanged and neither saves nor processes form input.
 */
package com.ibm.qmf.taglib.proc;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.FormProcessor;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.UI;

import java.io.IOException;

import javax.servlet.ServletException;

public class ProcedureViewProgressTag extends BaseTag implements UI, NameSpace, FormProcessor
{
	public ProcedureViewProgressTag()
	{
		setName( DEFAULT_NAME );
	}
		
	/**
	 * Restores the default name after the base cleanup, so a reused tag instance starts again as
	 * viewprogress.
	 */
	protected void doClean()
	{
		super.doClean();
		setName( DEFAULT_NAME );
	}

	public String getJspName() { return "ProcViewProgressUI"; }
	public int doStartTagDisplay() throws ServletException, IOException { return EVAL_BODY_INCLUDE; }
	public void doAfterJspIncluded() { }
	public void doFormSave() throws ServletException, IOException { }
	public void doFormProcess() throws ServletException, IOException { }

	private static final String DEFAULT_NAME = "viewprogress";
}
