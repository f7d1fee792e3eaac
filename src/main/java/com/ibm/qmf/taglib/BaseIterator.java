package com.ibm.qmf.taglib;

import com.ibm.qmf.taglib.servlet.JspExceptionFactory;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Basis class for tags, using in cycles. Intended to simplify generation of cyclic
 * contents.
 * Example: <BR>
 * &nbsp; Assume that initial data are the List of String objects <BR>
 * &nbsp;  First approach<BR>
 * ...<BR>
 * List l;<BR>
 * Iterator it=l.iterator();<BR>
 * while(it.hasNext())<BR>
 * {<BR>
 * &nbsp;setRequestAttribute("$Item",
 * it.next()); // we need to labels for subsequent bindings<BR>
 * &nbsp;processTemplate();        // just simple tag geenration<BR>
 * }<BR>
 * ...<BR>
 * In template  <BR>
 * &nbsp; &lt;template:body redefine="true"/&gt;<BR>
 * &nbsp; &lt;template:redefine text=""/&gt;<BR>
 * &nbsp; &lt;template:bind label="$item"/&gt;<BR>
 * &nbsp;  ...<BR>
 * <BR>
 * Second approach<BR>
 * <BR>
 * public int doInitBody () <BR>
 * {<BR>
 * &nbsp; m_it=l.iterator();<BR>
 * &nbsp; setRequestAttribute("$Item", m_it.next());<BR>
 * } <BR>
 * public int doAfterBodyDisplay() <BR>
 * &nbsp; if(m_it.hasNext())<BR>
 * &nbsp; {<BR>
 * &nbsp; &nbsp; setRequestAttribute("$Item",m_it.next());<BR>
 * &nbsp; &nbsp; return Q_EVAL_BODY_AGAIN;<BR>
 * &nbsp; }<BR>
 * &nbsp; return SKIP_BODY;<BR>
 * } <BR>
 * Notes: the copy of active parser is used to evaluate next iteration, thus there is
 * no reset pattern required.
 */
public abstract class BaseIterator extends BaseTag implements BodyTag
{
	// ------------------------------------------------------
	public static final int Q_EVAL_BODY_AGAIN = 300;
	/**
	 * The JSP value 2 means EVAL_BODY_BUFFERED from doStartTag and EVAL_BODY_AGAIN from
	 * doAfterBody. Q_EVAL_BODY_AGAIN is 300 so it can never collide with a container constant.
	 */
	private static final int REAL_EVAL_BODY_AGAING = 2;
	private static final String INSIDE_BODY_ATTR = "$_body.inside";
	private static final String BODY_CONTENT_ATTR = "$_body.content";

	private BodyContent m_body = null;
	private transient JspWriter m_outPrev = null;
	private BodyContent m_bodyPrevious = null;

	// ------------------------------------------------------
	/** resets tag to initial state and frees allocated
	 *   resources */
	protected void doClean()
	{
		super.doClean();
		m_body = null;
		m_bodyPrevious = null;
		m_outPrev = null;
	}

	// ------------------------------------------------------
	/**
	 *   Marks the request as being inside a body (or restores the enclosing one).
	 */
	private final void setInsideBody(BodyContent valBody)
	{
		if(valBody != null)
		{
			// The enclosing iterator's body is saved so it can be restored when this one finishes.
			m_bodyPrevious = (BodyContent)findAttribute(BODY_CONTENT_ATTR);
			setRequestAttribute(INSIDE_BODY_ATTR,true);
			setRequestAttribute(BODY_CONTENT_ATTR,valBody);
		}
		else
		{
			// Without an enclosing body the inside-body markers are cleared. Otherwise the outer
			// body becomes current again.
			if(m_bodyPrevious == null)
			{
				setRequestAttribute(INSIDE_BODY_ATTR,false);
				setRequestAttribute(BODY_CONTENT_ATTR,null);
			}
			else
			{
				setRequestAttribute(INSIDE_BODY_ATTR,true);
				setRequestAttribute(BODY_CONTENT_ATTR,m_bodyPrevious);
			}
		}
	}

	// ------------------------------------------------------
	protected static boolean isInsideBody(BaseTag tag)
	{
		return tag.findAttribute(INSIDE_BODY_ATTR,false);
	}

	// ------------------------------------------------------
	protected static BodyContent getBodyContent(BaseTag tag)
	{
		return (BodyContent)tag.findAttribute(BODY_CONTENT_ATTR);
	}

	// ------------------------------------------------------
	public final void setBodyContent(BodyContent b)
	{
		// The container calls this before the first pass of a buffered body.
		m_body = b;
	    setInsideBody(m_body);
	}

	// ------------------------------------------------------
	public final void doInitBody()
	{
	}

	// ------------------------------------------------------
	protected int modifyStartTag(int iRet)
	{
		int iRealReturn = iRet;
		switch(iRealReturn)
		{
			// A subclass returning EVAL_BODY_INCLUDE gets buffered evaluation instead. The current
			// writer is kept as the target for each pass's output. Other values pass unchanged.
			case EVAL_BODY_INCLUDE:
				// suspend all writes:
				m_outPrev = getOut();
				return REAL_EVAL_BODY_AGAING;
		}
		return iRet;
	}
	// ------------------------------------------------------
	private final int modifyAfterBody(int iRet)
	{
		// Only Q_EVAL_BODY_AGAIN is translated for the container. The saved writer and body
		// markers stay in place for the next pass.
		if(iRet == Q_EVAL_BODY_AGAIN)
		{
			return REAL_EVAL_BODY_AGAING;
		}
		else
		{
			m_outPrev = null;
		}
		setInsideBody(null);
		return iRet;
	}
	// ------------------------------------------------------
	protected JspWriter getPrevOut()
	{
		return m_outPrev;
	}
	// ------------------------------------------------------
	public final int doAfterBody() throws JspException
	{
		try
		{
			JspWriter out = getPrevOut();
			// Each pass's buffered output is copied to the writer saved at start. The buffer is
			// then cleared so the next pass does not repeat it.
			m_body.writeOut(out);
		}
		catch(IOException e)
		{
			// Write failures go to the page error handler. Errors from the handler itself are
			// dropped, and iteration continues.
			try{pageContext.handlePageException(e);}
			catch(Exception e1){}
		}
		// repeat, ot not:
		m_body.clearBody();
		return modifyAfterBody(doAfterBodyImpl());
	}

	// ------------------------------------------------------
	private int doAfterBodyImpl() throws JspException
	{
		// The body namespace is left before the subclass decides, and is entered again only when
		// another pass is requested.
		leaveBodyNameSpace();
		try
		{
			int requestedReturn = doAfterBodyDisplay();
			if(requestedReturn == Q_EVAL_BODY_AGAIN)
				enterBodyNameSpace();
			return requestedReturn;
		}
		catch(Exception e)
		{
			try
			{
				// If the handler returns normally the page continues. If it throws, the original
				// exception is wrapped into a JspException.
				pageContext.handlePageException(e);
				return EVAL_PAGE;
			}
			catch(Exception e1)
			{
				throw JspExceptionFactory.createJspException(e);
			}
		}
	}

	// ------------------------------------------------------
	/**
	 *   Performs actual tag file generation.<BR>
	 *   May be overridden to change tag behaviour.
	 *   @return tag processing action . This implementation returns EVAL_PAGE.
	 *   @exception JspException, ServletException, IOException if application error occured
	 */
	public int doAfterBodyDisplay() throws JspException, ServletException,
		IOException
	{
		// By default the body is evaluated once.
		return EVAL_PAGE;
	}

	// ------------------------------------------------------
}
