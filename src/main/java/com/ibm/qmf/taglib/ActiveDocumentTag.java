package com.ibm.qmf.taglib;

import com.ibm.qmf.taglib.document.DocumentContextTag;
import com.ibm.qmf.util.Profiler;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspException;

/**
 *  Active Document Tag.<BR>
 *  Container for active content
 */
public class ActiveDocumentTag extends BaseTag implements UI, NameSpace,
	Targetable
{
	// ------------------------------------------------------
	/** Default tag NAME (use setName(..) to change to different one) */
	private final static String NAME = "active";

	// ------------------------------------------------------
	/** resets tag to initial state and frees allocated resources */
	protected void doClean()
	{
		// After the base reset the default name is restored, so a reused instance does not keep a
		// name given through setName.
		super.doClean();
		// initialize tag
		setName(NAME);
	}

	// ------------------------------------------------------
	/** Constructor */
	public ActiveDocumentTag()
	{
		super();

		setName(NAME);
	}

	// ------------------------------------------------------
	/**
	 *   Returns name of JSP-page, representing tag.
	 */
	public String getJspName()
	{
		return "ActiveDocumentUI";
	}

	// ------------------------------------------------------
	/**
	 *   Performs actual tag file generation.
	 *
	 *   @return tag processing action. This implementation returns EVAL_BODY_INCLUDE.
	 *   @exception ServletException if application error occurred
	 *   @exception IOException if input-output error occurred
	 */
	public int doStartTagDisplay() throws ServletException, IOException
	{
		// The nesting level makes begin and end markers of nested documents distinct, for example
		// "ACTIVE_DOCUMENT_BEGIN_2" for level 2.
		Profiler.measure("ACTIVE_DOCUMENT_BEGIN_"+DocumentContextTag.getCurrentDocumentLevel(this));
		return EVAL_BODY_INCLUDE;
	}

	// ------------------------------------------------------
	public void doAfterJspIncluded()
	{
	}

	// ------------------------------------------------------
	/**
	 *   Performs actual tag file generation.
	 *
	 *   @return tag processing action. This implementation returns EVAL_PAGE.
	 *   @exception ServletException if application error occurred
	 *   @exception IOException if input-output error occurred
	 *   @exception JspException
	 */
	public int doEndTagDisplay() throws JspException,ServletException,IOException
	{
		// This must use the same level as the begin marker so the pair can be matched.
		Profiler.measure("ACTIVE_DOCUMENT_END_"+DocumentContextTag.getCurrentDocumentLevel(this));
		return EVAL_PAGE;
	}

	// ------------------------------------------------------
}
