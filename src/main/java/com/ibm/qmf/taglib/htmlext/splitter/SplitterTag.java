/*
 * Passes a splitter's settings from JSP tag attributes to the included splitter page through
 * request attributes. Each setter evaluates its attribute with parseExpr into a field.
 * doStartTagDisplay then publishes those values under "$"-prefixed request attribute names and
 * lets the body run. doAfterJspIncluded removes the area ids and the orientation afterwards, and
 * doClean restores every field to its initial value so a reused tag starts fresh.
 */
package com.ibm.qmf.taglib.htmlext.splitter;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.UI;

import java.io.IOException;

import javax.servlet.ServletException;

public class SplitterTag extends BaseTag implements UI, NameSpace{

    private static final String LICENSE_TEXT = 
        "Licensed Materials - Property of Contoso\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved.\n" +
	"(c) Copyright Fabrikam Ltd. 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" + 
        "disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";

    private String m_strSplittedAreaId;
    private String m_strSizedAreaId;
    private String m_strAction;
    /**
     * Starts true and doClean resets it to true, but setIsVertical passes false as its parse
     * fallback.
     */
    private boolean m_bIsVertical = true;

    private static final String SPLITTER_ACTION_ATTR    = "$action";
    private static final String SPLITTED_AREA_ID_ATTR   = "$SPLITTED_AREA_ID";
    private static final String SIZED_AREA_ID_ATTR      = "$SIZED_AREA_ID";
    private static final String SPLITTER_IS_VERTICAL_ATTR = "$IS_VERTICAL";

    protected void doClean() {
        super.doClean();
        m_strSplittedAreaId = null;
        m_strSizedAreaId = null;
        m_strAction = null;
        m_bIsVertical = true;
    }

    public void setSplittedAreaId(String strValue) {
        m_strSplittedAreaId = parseExpr(strValue, "");
    }
    
    public void setSizedAreaId(String strValue) {
        m_strSizedAreaId = parseExpr(strValue, "");
    }
    
    public void setAction(String strValue) {
        m_strAction = parseExpr(strValue, "");
    }
    public void setIsVertical(String strValue){
        m_bIsVertical = parseExpr(strValue, false);
    }
    public int doStartTagDisplay() throws ServletException, IOException{
        // The action is published only when one was given; the other three values are set
        // unconditionally.
        if (m_strAction != null)
            setRequestAttribute(SPLITTER_ACTION_ATTR, m_strAction);
        setRequestAttribute(SPLITTED_AREA_ID_ATTR, m_strSplittedAreaId);
        setRequestAttribute(SIZED_AREA_ID_ATTR, m_strSizedAreaId);
        setRequestAttribute(SPLITTER_IS_VERTICAL_ATTR, m_bIsVertical);

        return EVAL_BODY_INCLUDE;
    }

    /**
     * Clears the three values that doStartTagDisplay sets unconditionally; the "$action" attribute
     * is left in place.
     */
    public void doAfterJspIncluded(){
        removeRequestAttribute(SPLITTED_AREA_ID_ATTR);
        removeRequestAttribute(SIZED_AREA_ID_ATTR);
        removeRequestAttribute(SPLITTER_IS_VERTICAL_ATTR);
    }

    public String getJspName(){
        return "SplitterUI";
    }

    /**
     * Looks up strName plus ".value" through tag.findAttribute, so "left" reads "left.value"; -1
     * is the fallback passed for a missing value.
     */
    public static final int getSplitterPosition(String strName, BaseTag tag) {
        return tag.findAttribute(strName + ".value", -1);
    }    
}
