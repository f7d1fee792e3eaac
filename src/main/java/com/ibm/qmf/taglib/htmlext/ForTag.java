/*
 * Repeats its body with a counter running from m_iFrom up to, but not including, m_iTo. The
 * current counter value is the body's namespace, and it can also be published under a chosen
 * request attribute name while the body runs.
 */
package com.ibm.qmf.taglib.htmlext;

import com.ibm.qmf.taglib.BaseIterator;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.BodyNameSpace;

import javax.servlet.jsp.tagext.IterationTag;

/**
 * JSP loop ( for from..to )
 */
public class ForTag extends BaseIterator implements BodyNameSpace
{
    public static final String DEFAULT_TO_NOPREFIX = "to";

    public static final String DEFAULT_TO = "$" + DEFAULT_TO_NOPREFIX;

    private int m_iFrom = 0;

    /**
     * -1 makes an unset "to" smaller than the default from of 0, which triggers the "$to" fallback
     * in doStartTagDisplay.
     */
    private int m_iTo = -1;

    private int m_iCounter;

    private String m_strCounterName = "";

    protected void doClean()
    {
        super.doClean();
        m_iCounter = 0;
        m_iFrom = 0;
        m_iTo = -1;
        m_strCounterName = "";
        setName("");
    }

    public ForTag()
    {
        setName("");
    }

    public void setFrom(String from)
    {
        m_iFrom = parseExpr(from, 0);
    }

    public void setTo(String to)
    {
        m_iTo = parseExpr(to, 0);
    }

    public void setCounter(String val)
    {
        val = val != null ? val : "";
        m_strCounterName = val;
    }

    public int doStartTagDisplay()
    {
        // For example, from 0 with no "to" set reads the "$to" expression, and if that gives 3 the
        // body runs for 0, 1 and 2. An explicit from 5 to 2 also falls back.
        if (m_iFrom > m_iTo) // fall back to the "$to" expression
            m_iTo = parseExpr(DEFAULT_TO, 0);
        m_iCounter = m_iFrom;
        if (doIterationCheck())
            return EVAL_BODY_INCLUDE;
        else
            return SKIP_BODY;
    }

    public int doAfterBodyDisplay()
    {
        // Increments before checking; from 0 to 2 runs the body at 0 and 1, and stops when the
        // counter reaches 2.
        m_iCounter++;
        if (doIterationCheck())
            return IterationTag.EVAL_BODY_AGAIN;
        else
            return EVAL_PAGE;
    }

    public String getBodyNameSpace()
    {
        // Each pass gets its own namespace, for example "0" and then "1".
        return String.valueOf(m_iCounter);
    }

    public void onEnterBodyNameSpace()
    {
        // Published only when a counter name was given; onLeaveBodyNameSpace removes it again.
        if (m_strCounterName.length() != 0)
        {
            setRequestAttribute(m_strCounterName, m_iCounter);
        }
    }

    public void onLeaveBodyNameSpace()
    {
        if (m_strCounterName.length() != 0)
        {
            removeRequestAttribute(m_strCounterName);
        }
    }

    private boolean doIterationCheck()
    {
        // The upper bound is exclusive, so from equal to to runs the body zero times.
        return m_iCounter < m_iTo;
    }
}
