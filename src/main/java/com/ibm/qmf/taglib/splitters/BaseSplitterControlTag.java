/*
 * Base JSP tag for a splitter whose position each subclass maps to one stored width. On display it
 * does one of two things: it prints the current position and skips its body, or it publishes the
 * split and sized area ids as request attributes and includes its body. Form processing reads the
 * posted position and passes it to the subclass setter. The attribute setters fill the three
 * fields, and doClean restores their defaults.
 */
package com.ibm.qmf.taglib.splitters;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.FormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.htmlext.splitter.SplitterTag;

import java.io.IOException;

import javax.servlet.ServletException;

public abstract class BaseSplitterControlTag
    extends BaseTag implements UI, FormProcessor
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Exemplar Group\n" +
                                            "5625-DB2\n" +
                                            "5724-E86\n" +
                                            "(c) Copyright Exemplar Group 1999, 2004  All Rights Reserved.\n" +
                                            "(c) Copyright Sample Labs Ltd. 1999 - 2004  All Rights Reserved. \n" +
                                            "US Government Users Restricted Rights - Use, duplication or \n" +
                                            "disclosure restricted by GSA ADP Schedule Contract with Exemplar Group";

    /**
     * Null until its setter runs; the setter passes an empty-string default to parseExpr.
     */
    private String      m_strSplittedAreaId = null;
    private String      m_strSizedAreaId = null;
    /**
     * True selects print mode in doStartTagDisplay.
     */
    private boolean     m_bPrintPosition = false;

    /***************************************************************************/
    /***      Construction           ***/
    /***************************************************************************/
    public BaseSplitterControlTag() {
        // Every instance, subclasses included, registers under the same NAME.
        setName(NAME);
    }

    /***************************************************************************/
    /***      Processing Methods     ***/
    /***************************************************************************/
    protected void doClean() {
        // Resets every field to its initial value, so a reused instance carries no ids or print
        // flag from earlier use.
        super.doClean();
        setName(NAME);
        m_strSplittedAreaId = null;
        m_strSizedAreaId = null;
        m_bPrintPosition = false;
    }

    /**
     * Subclasses map these to one width in the options. doStartTagDisplay reads it and
     * doFormProcess writes it.
     */
    public abstract int getSplitterPosition();
    public abstract void setSplitterPosition(int position);

    public int doStartTagDisplay() throws ServletException, IOException {
        // Print mode writes only the position number, such as 250, and the body is not evaluated.
        if (m_bPrintPosition) {
            print(getSplitterPosition());
            return SKIP_BODY;
        }

        // Body content reads the ids through these attributes, so they are set before
        // EVAL_BODY_INCLUDE is returned.
        setRequestAttribute(SPLITTED_AREA_ID_ATTR, m_strSplittedAreaId);
        setRequestAttribute(SIZED_AREA_ID_ATTR, m_strSizedAreaId);

        return EVAL_BODY_INCLUDE;
    }

    public void doAfterJspIncluded() {
    }

    /***************************************************************************/
    /***      JSP Including          ***/
    /***************************************************************************/
    public String getJspName() {
        return JSP_NAME;
    }

    /***************************************************************************/
    /***      IO Processing          ***/
    /***************************************************************************/
    public void doFormProcess() {
        int position = SplitterTag.getSplitterPosition("$SPL", this);
        // A position of 0 or -1 leaves the stored width unchanged, while 300 is passed to
        // setSplitterPosition.
        if (position > 0) {
            setSplitterPosition(position);
        }
    }

    /***************************************************************************/
    /***      Parameter Accessors    ***/
    /***************************************************************************/
    public void setPrintPosition(String printPosition) {
        // parseExpr is given false as its default.
        m_bPrintPosition = parseExpr(printPosition, false);
    }

    public void setSplittedAreaId(String id) {
        m_strSplittedAreaId = parseExpr(id, "");
    }

    public void setSizedAreaId(String id) {
        m_strSizedAreaId = parseExpr(id, "");
    }

    //---------------------------------------------------------------------------
    //      Constants
    //---------------------------------------------------------------------------
    private static final String NAME = "base_splitter_control";
    private static final String JSP_NAME = "BaseSplitterControlUI";

    private static final String SPLITTED_AREA_ID_ATTR = "$SPLITTED_AREA_ID";
    private static final String SIZED_AREA_ID_ATTR = "$SIZED_AREA_ID";
}
