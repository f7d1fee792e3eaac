/*
 * Wraps the tag body either in a JavaScript hyperlink or, when disabled, in a gray no-wrap span.
 * The enabled attribute wins if given; otherwise the JS_LINK_ENABLED expression decides,
 * defaulting to true. The first link rendered in a request sets a request attribute and resets a
 * static counter, so anchors on each page are numbered from zero. doEndTagDisplay closes whichever
 * element doStartTagDisplay opened, using the state saved at start.
 */
package com.ibm.qmf.taglib.htmlext;

import com.ibm.qmf.taglib.BaseTag;

import java.io.IOException;

import javax.servlet.ServletException;

public class JScriptLinkTag extends BaseTag {
    private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Corp.\n" + "5625-DB2\n"
            + "5724-E86\n" + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    // HTML link with JavaScript inside is represented by instance of this class.
    //
    // Format:
    // <JScriptLink onClick=javascript attr_String enabled=true|false>text</JScriptLink>

    // links counter
    private static int iTotalLinksValue = 0;

    /**
     * Expression passed to parseExpr with default true, used only when the tag has no enabled
     * attribute.
     */
    public static final String JS_LINK_ENABLED = "$jsLinkEnabled";
    /**
     * Request attribute that marks a link as already rendered in this request; while it is absent,
     * the next link resets the counter.
     */
    public static final String IS_NEXT_LINK = "$_isNextLink";

    private String m_strOnClick;
    private String m_strAttr;
    /**
     * Null means the attribute was not given, which differs from false; doClean sets it back to
     * null for tag reuse.
     */
    private java.lang.Boolean m_BEnabled = null;
    /**
     * Decided in doStartTagDisplay and read again in doEndTagDisplay, so the closing element
     * matches the opening one.
     */
    private transient boolean m_bRealEnabled;

    protected void doClean() {
        super.doClean();

        m_strOnClick = null;
        m_strAttr = null;
        m_BEnabled = null;
        m_bRealEnabled = false;
    }

    public void setOnClick(String val) {
        m_strOnClick = parseExpr(val, "");
    }

    public void setEnabled(String val) {
        m_BEnabled = new java.lang.Boolean(parseExpr(val, false));
    }

    public void setAttr(String val) {
        m_strAttr = parseExpr(val, "");
    }

    public int doStartTagDisplay() throws ServletException, IOException {
        if (m_BEnabled == null)
            m_bRealEnabled = parseExpr(JS_LINK_ENABLED, true);
        else
            m_bRealEnabled = m_BEnabled.booleanValue();

        // detect first JScriptLink on page
        if (!parseExpr(IS_NEXT_LINK, false)) {
            // set to true to ignore other links on the page
            setRequestAttribute(IS_NEXT_LINK, true);
            // reset links counter
            iTotalLinksValue = 0;
        }

        if (m_bRealEnabled) {
            // start hyper-link:

            // anchor id
            print("<a id=\"JScriptLink");
            // Post-increment: after a reset, the first link gets id JScriptLink0 and the next gets
            // JScriptLink1.
            print(iTotalLinksValue++);
            print("\" onfocus=\"saveFocusPosition(this.id)\" href=\"javascript:");

            print(m_strOnClick);
            print('"');

            print(" oncontextmenu=\"return false;\"");
        }
        else
            print("<nobr style='color:gray;'");

        // Extra attributes go on whichever element was opened, anchor or nobr.
        if (m_strAttr != null) {
            print(' ');
            print(m_strAttr);
        }

        print('>');

        // The body text is written between the opening and closing elements.
        return EVAL_BODY_INCLUDE;
    }

    public int doEndTagDisplay() throws ServletException, IOException {
        if (m_bRealEnabled)
            print("</a>");
        else
            print("</nobr>");

        return EVAL_PAGE;
    }
}
