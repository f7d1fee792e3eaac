/*
 * Lets the tag body run first, then invalidates the current HTTP session and returns SKIP_PAGE so
 * the rest of the page is not evaluated.
 */
package com.ibm.qmf.taglib.htmlext;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.util.DebugTracer;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;

public class InvalidateSessionTag extends BaseTag
{
    public InvalidateSessionTag()
    {
    }

    public int doStartTagDisplay() throws ServletException, IOException 
    {
        return EVAL_BODY_INCLUDE;
    }

    public int doEndTagDisplay() throws JspException, ServletException, IOException
    {
        // getSession() with no argument creates a session if none exists, so there is always one
        // to invalidate.
        HttpSession s = getRequest().getSession();
        s.invalidate();
        DebugTracer.outPrintln("Http Session invalidated");
        return SKIP_PAGE;
    }

}
