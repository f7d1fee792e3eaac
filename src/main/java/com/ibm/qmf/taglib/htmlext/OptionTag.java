/*
 * Renders one choice of the enclosing SelectTag, either as an HTML option element or, in the
 * select's script version, as an object literal with id, caption and html fields. The choice is
 * selected when its selected attribute is true or its value equals the select's value; a selected
 * choice is reported to the select as its default. doStartTagDisplay fills the placeholders in a
 * pattern and prints the result. In HTML mode it also keeps the formatted closing text for
 * doEndTagDisplay, which prints it and increments the select's item count.
 */
package com.ibm.qmf.taglib.htmlext;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.MessageFormatterException;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.codec.JavaSourceCodec;
import com.ibm.qmf.util.codec.XMLTextCodec;

import java.io.IOException;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.jsp.tagext.TagSupport;

public class OptionTag extends BaseTag {
    private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Corp.\n" + "5625-DB2\n"
            + "5724-E86\n" + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    // One of value of the choice
    //
    // Format:
    // <QmfOption value=... caption=... selected=true|false [attr=attributes]>
    //
    // or
    //
    // <QmfOption value=...  selected=true|false [attr=attributes]><i>caption HTML</i></QmfOption>

    private String m_strValue;
    private String m_strCaption;
    /**
     * Defaults to FALSE rather than null, so doStartTagDisplay can call booleanValue without a
     * check; doClean restores it.
     */
    private java.lang.Boolean m_BSelected = Boolean.FALSE;
    private String m_strAttr;
    /**
     * -1 means not set; doStartTagDisplay then picks a default from the select's size.
     */
    private int m_iIndentation = -1;

    private static final int DEFAULT_INDENTATION = 2;

    //
    //  output templates
    //
    private static final String SCRIPT_COMBOBOX_LIST_ITEM_PATTERN = "\n    '{' "
            + "\"id\": \"{value}\", " + "\"caption\": \"{caption}\", " + "\"html\": \"{html}\"'}'";

    /**
     * Ends with indentation and caption, so any body caption printed after it follows the same
     * indentation.
     */
    private static final String STANDART_OPTION_START_PATTERN = "\n    <option value=\"{value}\"{selected}{attr}>" + "{indentation}{caption}";

    private static final String STANDART_OPTION_END_PATTERN = "{indentation}</option>";

    /**
     * Set in doStartTagDisplay only in HTML mode, which is also the only mode in which
     * doEndTagDisplay prints it.
     */
    private String m_strOptionEnd;

    protected void doClean() {
        super.doClean();

        m_strValue = null;
        m_strCaption = null;
        m_BSelected = Boolean.FALSE;
        m_strAttr = null;
        m_iIndentation = -1;
    }

    public void setValue(String val) {
        m_strValue = parseExpr(val, "");
    }

    public void setCaption(String val) {
        m_strCaption = parseExpr(val, "");
    }

    public void setAttr(String val) {
        m_strAttr = parseExpr(val, null);
    }

    public void setSelected(String val) {
        // A blank selected attribute means not selected, without going through parseExpr.
        if (val.trim().length() == 0)
            m_BSelected = Boolean.FALSE;
        else
            m_BSelected = new java.lang.Boolean(parseExpr(val, false));
    }

    public void setIndentation(String val) {
        m_iIndentation = parseExpr(val, -1);
    }

    public int doStartTagDisplay() throws ServletException, IOException {
        // Without a value attribute, the value comes from parseExpr("$", "").
        if (m_strValue == null)
            m_strValue = parseExpr("$", "");

        SelectTag selectTag = (SelectTag) TagSupport.findAncestorWithClass(this, SelectTag.class);

        // check if selected from attribute is true explicitly
        boolean bSel = m_BSelected.booleanValue();

        // check if current item selected by value
        if (!bSel)
            bSel = m_strValue.equals(selectTag.getValue());

        // Either way of being selected makes this item the select's default.
        if (bSel)
            selectTag.setCurrentAsDefault();

        int indent = m_iIndentation; // indentation

        if (indent < 0) {
            // A single-line select (size 1) gets 2 nbsp of indentation, e.g.
            // "&nbsp;&nbsp;Caption"; list boxes get none.
            indent = selectTag.getSize() == 1 ? DEFAULT_INDENTATION : 0;
        }

        // The keys here match the placeholder names in the patterns.
        Hashtable msgParams = new Hashtable();

        // put values of message params
        msgParams.put("value", selectTag.isScriptVersion() ? JavaSourceCodec.encode(m_strValue) : XMLTextCodec.encode(m_strValue));
        msgParams.put("selected", bSel ? " selected" : "");
        msgParams.put("attr", (m_strAttr != null) ? (" " + m_strAttr) : "");
        msgParams.put("indentation", StringUtils.duplicateString("&nbsp;", indent));

        String caption = (m_strCaption == null ? "" : m_strCaption);

        // Script items carry the caption twice: escaped as source text for caption and as XML text
        // for html.
        if (selectTag.isScriptVersion()) {
            msgParams.put("caption", JavaSourceCodec.encode(caption));
            msgParams.put("html", XMLTextCodec.encode(caption));
        }
        else
            msgParams.put("caption", XMLTextCodec.encode(caption));

        try {
            if (selectTag.isScriptVersion()) {
                // Items are separated by commas and the first item gets none, giving a list such
                // as {...},{...}.
                if (!selectTag.isFirstListItem())
                    print(",");

                print(MessageFormatter.formatPattern(SCRIPT_COMBOBOX_LIST_ITEM_PATTERN, msgParams));

                // Script items ignore the tag body.
                return SKIP_BODY;
            }
            else {
                String result = MessageFormatter.formatPattern(STANDART_OPTION_START_PATTERN, msgParams);
                print(result);
                m_strOptionEnd = MessageFormatter.formatPattern(STANDART_OPTION_END_PATTERN, msgParams);

                // A caption attribute replaces the body; without one the body is the caption, e.g.
                // <i>caption HTML</i>.
                if (m_strCaption != null)
                    return SKIP_BODY;
            }
        }
        catch (MessageFormatterException e) {
        }

        // Reached in HTML mode without a caption attribute, or when formatting throws
        // MessageFormatterException.
        return EVAL_BODY_INCLUDE;
    }

    public int doEndTagDisplay() throws IOException, ServletException {
        SelectTag selectTag = (SelectTag) TagSupport.findAncestorWithClass(this, SelectTag.class);

        // Script items have no closing text.
        if (!selectTag.isScriptVersion())
            print(m_strOptionEnd);

        // Counted in both modes, after the item's output is finished.
        selectTag.incrementItemsCount();

        return EVAL_PAGE;
    }
}
