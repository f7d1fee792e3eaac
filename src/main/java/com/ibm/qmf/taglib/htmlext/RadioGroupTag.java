package com.ibm.qmf.taglib.htmlext;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * This is radio groups tag implementation. It
 * registers itself in the parent form and processes focus for the group.
 * All <qmf:radio> inside must have valid "value".
 */
public final class RadioGroupTag extends BaseTag implements NameSpace {
    private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Corp.\n" + "5625-DB2\n"
            + "5724-E86\n" + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Request attribute naming the open group; RadioTag reads it to decide which button is
     * checked.
     */
    private static final String CURRENT_RADIO_GROUP_ATTR = "$_current.radio";

    private String m_strValue;

    private boolean m_bFocused = false; // true if radio group should be focused

    protected void doClean() {
        super.doClean();

        m_strValue = null;
        m_bFocused = false;
    }

    // Set value of default selected radio button
    public void setValue(String val) {
        m_strValue = parseExpr(val, "");
    }

    // focus group or not
    public void setFocused(String val) {
        m_bFocused = parseExpr(val, false);
    }

    public int doStartTagDisplay() throws ServletException, IOException {
        // With no value attribute, the selected value comes from the "$" expression.
        if (m_strValue == null)
            m_strValue = parseExpr("$", "");

        // register "this" by it's full name in the parent FormTag 
        FormTag.registerElem(this, getFullName());

        // The group must be registered before its body runs, since nested radios look it up while
        // rendering.
        registerRadioGroup();

        return EVAL_BODY_INCLUDE;
    }

    private void registerRadioGroup() {
        setRequestAttribute(CURRENT_RADIO_GROUP_ATTR, this);
    }

    private void unregisterRadioGroup() {
        removeRequestAttribute(CURRENT_RADIO_GROUP_ATTR);
    }

    /**
    * Returns 'checked' parameter for input tags with 'type="radio"', depending on the value of the current radio group.
    * Returns ` checked' if the declared radio button value equals the group value, and empty string for all other cases.
    * 
    * @param cbValue    value of declared radio button.
    * @param tag        the current tag that is being processed.
    */
    protected static String getCheckedParameter(String cbValue, BaseTag tag) {
        // Requires an enclosing open group; a radio outside one gets null here and fails. The
        // group value is never null once its start tag has run.
        RadioGroupTag radioGroup = (RadioGroupTag) tag.findAttribute(CURRENT_RADIO_GROUP_ATTR);

        // determine whether current tag is checked or not
        return (radioGroup.m_strValue.equals(cbValue) ? " checked" : "");
    }

    public int doEndTagDisplay() throws IOException {
        // Unregistered at the end tag, so radios after the group no longer see it.
        unregisterRadioGroup();

        // The focus script follows the whole group and targets the group's full name.
        if (m_bFocused) {
            print("<script>\n");
            print("setDefaultFocusPosition('");
            print(getFullName());
            print("');");
            print("\n</script>\n");
        }

        return EVAL_PAGE;
    }
}
