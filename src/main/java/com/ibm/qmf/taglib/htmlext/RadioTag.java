package com.ibm.qmf.taglib.htmlext;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.util.codec.XMLTextCodec;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * This class represent a bean component which
 * visually looks as radio button and can be inside
 * radio group
 */
public final class RadioTag extends BaseTag {
    private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Corp.\n" + "5625-DB2\n"
            + "5724-E86\n" + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Compared against the group value to decide whether " checked" is written.
     */
    private String m_strValue; // identifier
    private String m_strTitle; // title
    private String m_strAttr; // other attributes
    private boolean m_bEnabled = true; // enabled by default
    private boolean m_bFocused = false; // true if radio button should be focused

    protected void doClean() {
        super.doClean();

        m_strValue = null;
        m_strTitle = null;
        m_strAttr = null;
        m_bEnabled = true;
        m_bFocused = false;
    }

    // Set value of radio button
    public void setValue(String val) {
        m_strValue = parseExpr(val, "");
    }

    public void setEnabled(String val) {
        // An enabled attribute that does not evaluate to true disables the button.
        m_bEnabled = parseExpr(val, false);
    }

    // focus radio button or not
    public void setFocused(String val) {
        m_bFocused = parseExpr(val, false);
    }

    public void setAttr(String val) {
        m_strAttr = parseExpr(val, "");
    }

    public void setTitle(String val) {
        m_strTitle = parseExpr(val, "");
    }

    public int doStartTagDisplay() throws ServletException, IOException {
        // All radios in a group get the same full name so the browser treats them as one choice.
        String radioName = getFullName();
        print("<input type=radio");

        // read  full name
        print(" name=\"");
        print(radioName);
        print('"');

        // value
        print(" value=\"");
        // Value and title are encoded as attribute text; attr is written raw.
        print(XMLTextCodec.encodeParameter(m_strValue));
        print('"');

        print(RadioGroupTag.getCheckedParameter(m_strValue, this));

        if (m_strTitle != null) {
            print(" title=\"");
            print(XMLTextCodec.encodeParameter(m_strTitle));
            print('"');
        }

        // disabled attribute
        if (!m_bEnabled)
            print(" disabled=true");

        // CSS class of object
        print(" class=\"RBT\"");

        if (m_strAttr != null) {
            print(' ');
            print(m_strAttr);
        }

        print('>');

        // The focus script is printed right after this input element.
        if (m_bFocused) {
            print("<script>\n");
            print("setDefaultFocusPosition('");
            print(radioName);
            print("');");
            print("\n</script>\n");
        }

        // no body taken
        return SKIP_BODY;
    }
}
