/*
 * Renders the active ConfirmDocument through the "ConfirmUI" JSP and runs the operation bound to
 * whichever button was submitted. Display publishes "$text" and "$mode" as request attributes, and
 * doAfterJspIncluded removes them once the JSP has used them. Form processing removes the document
 * first, picks an operation code from the pressed button, and passes it to the session's
 * operations, sending any exception to processException.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.taglib.document.DocumentList;

import java.io.IOException;

import javax.servlet.ServletException;

public class ConfirmTag extends BaseTag implements FormProcessor, UI, NameSpace
{
	public ConfirmTag()
	{
		setName(DEFAULT_NAME);
	}

	protected void doClean()
	{
		super.doClean();
		setName(DEFAULT_NAME);
	}

	public String getJspName()
	{
		return "ConfirmUI";
	}

	public int doStartTagDisplay() throws ServletException, IOException
	{
		ConfirmDocument doc = (ConfirmDocument)getActiveDocument(ConfirmDocument.class);
		// The text is an expression evaluated per request, defaulting to an empty string.
		setRequestAttribute(TEXT_ATTR, parseExpr(doc.getTextExpr(), ""));
		switch(doc.getMode())
		{
		case ConfirmDocument.MODE_YES_NO:
			setRequestAttribute(MODE_ATTR, "yesno");
			break;
		case ConfirmDocument.MODE_YES_NO_CANCEL:
			setRequestAttribute(MODE_ATTR, "yesnocancel");
			break;
		default:
			setRequestAttribute(MODE_ATTR, "okcancel");
			break;
		}
		return EVAL_BODY_INCLUDE;
	}

	public void doAfterJspIncluded()
	{
		removeRequestAttribute(TEXT_ATTR);
		removeRequestAttribute(MODE_ATTR);
	}

	public void doFormProcess() throws ServletException, IOException
	{
		WebSessionContext ctx = getWebSessionContext();
		DocumentList docs = getDocumentList(ConfirmDocument.class);
		ConfirmDocument doc = (ConfirmDocument)docs.getActiveDocument();
		// The dialog is removed before the operation runs, so it is gone even when the operation
		// throws.
		docs.removeActiveDocument();
		WebSessionContext.OpCode op;
		if(isButtonPressed("$ok"))
		{
			removeSessionAttribute("$ok");
			op = doc.getOkOp();
		}
		else if(isButtonPressed("$yes"))
		{
			removeSessionAttribute("$yes");
			op = doc.getYesOp();
		}
		else if(isButtonPressed("$no"))
		{
			removeSessionAttribute("$no");
			op = doc.getNoOp();
		}
		else if(isButtonPressed("$cancel"))
		{
			removeSessionAttribute("$cancel");
			op = doc.getCancelOp();
		}
		else
		{
			if(doc.getMode() == ConfirmDocument.MODE_YES_NO)
				op = doc.getNoOp();
			else
				op = doc.getCancelOp();
		}
		try
		{
			ctx.getOperations().perform(op);
		}
		catch(Exception e)
		{
			processException(e);
		}
	}

	private static final String TEXT_ATTR = "$text";
	private static final String MODE_ATTR = "$mode";
	private static final String DEFAULT_NAME = "confirm";
}
