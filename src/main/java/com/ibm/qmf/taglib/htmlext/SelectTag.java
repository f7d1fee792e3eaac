package com.ibm.qmf.taglib.htmlext;

import com.ibm.qmf.taglib.BaseIterator;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.BodyNameSpace;
import com.ibm.qmf.taglib.scriptutil.JScriptObject;
import com.ibm.qmf.taglib.scriptutil.JScriptUtil;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.MessageFormatterException;
import com.ibm.qmf.util.codec.JavaSourceCodec;
import com.ibm.qmf.util.codec.XMLTextCodec;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.jsp.tagext.Tag;

/**
 * Tag generates either a standard HTML SELECT or, when the size is 1, a
 * script combobox. The tag body produces the list items and can be iterated
 * over a from-to range.
 */
public class SelectTag extends BaseIterator implements BodyNameSpace {
    private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n" + "5625-DB2\n" + "5724-E86\n" + "(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Bluefield Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";

    /**
     * -1 means no list item has been marked as the default yet.
     */
    private static final Integer DEFAULT_ITEM_INDEX = new Integer(-1);

    // Attributes
    private String m_strValue;
    private int m_iSize = 0;
    private String m_strTitle;
    private String m_strStyle;
    private int m_iTabIndex;
    private boolean m_bEnabled = true;
    /**
     * Read-only is the default, and it makes the end of the combobox choose its default by index,
     * not by value.
     */
    private boolean m_bReadOnly = true;
    private String m_strOnChange = null;

    private Integer m_IDefaultIndex = DEFAULT_ITEM_INDEX;
    private int m_iListItemsCounter = 0;

    // from-to attrs
    private boolean m_bLoop = true;
    private int m_iFrom = 0;
    /**
     * With from 0 and to -1, from is greater than to, so doStartTagDisplay() reads the upper bound
     * from "$to".
     */
    private int m_iTo = -1;

    // internal variable
    private static final String DEFAULT_COUNTER_NAME = "$counter";
    private static final String DEFAULT_SELECTOR_NAME = "$selected";
    private String m_strCounterName = DEFAULT_COUNTER_NAME;
    private String m_strSelectorName = DEFAULT_SELECTOR_NAME;
    private boolean m_bFocused = false;
    private int m_iCounter;

    // predefined tags
    private static final String STANDART_SELECT_START_PATTERN = "\n<select name=\"{name}\" {title} class=\"SEL\"{on_change}{size}{disabled}{style}>";
    private static final String STANDART_SELECT_END = "\n</select>";

    // Constants
    public static final String COMBOBOX_VARIABLE_NAME = "objCombobox";

    // Script support
    private static final String SCRIPT_COMBOBOX_START_PATTERN = "\n<script language=\"JavaScript1.2\" type=\"text/javascript\">\n" + "    var objCombobox = new jsCombobox({parameters});\n" + "    objCombobox.setOnChange({on_change_script});\n" + "    var arrItems = [";
    private static final String SCRIPT_COMBOBOX_END_PATTERN = "];\n" + "    {0}\n" + "    objCombobox.initListFromArray(arrItems);\n" + "    objCombobox.display()\n" + "</script>";
    private static final String SET_DEFAULT_INDEX_PATTERN = "arrItems[\"defaultItemIndex\"] = {0};";
    private static final String SET_DEFAULT_VALUE_PATTERN = "objCombobox.setDefault(\"{0}\");";
    private static final String SET_FOCUSED_PATTERN = "\n<script language=\"JavaScript1.2\" type=\"text/javascript\">\n" + "    " + "ext_document.addLoadFunction(\"setDefaultFocusPosition(\\\"{editor_name}\\\");\");\n" + "</script>";

    // CSS classes
    private static final String CSS = "CB";
    private static final String EDITOR_CSS = CSS + "_EDITOR";
    private static final String BUTTON_CSS_PREFIX = CSS + "_";
    private static final String DROP_DOWN_LIST_CSS = CSS + "_DDLIST";
    private static final String DROP_DOWN_LIST_ITEM_CSS = CSS + "_DDLISTITEM";

    //Default values
    private static final int DEFAULT_TAB_INDEX = 0;

    /**
     * Creates tag handler from scratch.
     */
    public SelectTag() {
        super();
    }

    protected void doClean() {
        super.doClean();
        m_strValue = null;
        m_iSize = 0;
        m_strTitle = null;
        m_strStyle = null;
        m_iTabIndex = DEFAULT_TAB_INDEX;
        m_bEnabled = true;
        m_bReadOnly = true;
        m_IDefaultIndex = DEFAULT_ITEM_INDEX;
        m_iListItemsCounter = 0;
        m_bLoop = true;
        m_iFrom = 0;
        m_iTo = -1;
        m_strCounterName = DEFAULT_COUNTER_NAME;
        m_strSelectorName = DEFAULT_SELECTOR_NAME;
        m_bFocused = false;
        m_iCounter = 0;
        m_strOnChange = null;
    }

    /**
     * Sets the selected value.
     * @param value - accepts expression that is resolved to String
     */
    public void setValue(String value) {
        m_strValue = parseExpr(value, "");
    }

    /**
     * Sets the size of the HTML Select.
     * @param value - accepts expression that is resolved to int
     */
    public void setSize(String value) {
        m_iSize = parseExpr(value, 0);
    }

    /**
     * Gets the size of the HTML select
     * @return - size of the select
     */
    protected int getSize() {
        return m_iSize;
    }

    /**
     * Sets the title for Select.
     * @param value - accepts expression that is resolved to String
     */
    public void setTitle(String value) {
        m_strTitle = parseExpr(value, "");
    }

    /**
     * Sets the style for Select.
     * @param value - accepts expression that is resolved to String
     */
    public void setStyle(String value) {
        m_strStyle = parseExpr(value, null);
    }

    /**
     * Sets whether this Select is enabled.
     * @param value - accepts expression that is resolved to boolean
     */
    public void setEnabled(String value) {
        m_bEnabled = parseExpr(value, false);
    }

    /**
     * Sets whether the tag body is iterated.
     * @param value - accepts expression that is resolved to boolean
     */
    public void setLoop(String value) {
        m_bLoop = parseExpr(value, false);
    }

    /**
     * Sets the From value, the counter value the loop begins with.
     * @param value - accepts expression that is resolved to int
     */
    public void setFrom(String value) {
        m_iFrom = parseExpr(value, 0);
    }

    /**
     * Sets the To value. The loop will iterate (to - from) times.
     * @param value - accepts expression that is resolved to int
     */
    public void setTo(String value) {
        // Sets the To value. The loop stops before reaching this value. For example, from 2 to 5
        // gives the counters 2, 3 and 4.
        m_iTo = parseExpr(value, 0);
    }

    /**
     * Sets the name of the parameter holding current item index.
     * @param name - counter name
     */
    public void setCounter(String name) {
        m_strCounterName = name;
    }

    /**
     * Sets the name of the parameter holding the selected value.
     * @param value - parameter name; its first character is skipped
     */
    public void setSelector(String value) {
        // Throws on null. An empty string also fails because the substring starts at 1. For
        // example "$sel" becomes "sel".
        m_strSelectorName = value.substring(1);
    }

    /**
     * Sets whether this Select gets the focus when the page is loaded.
     * @param value - accepts expression that is resolved to boolean
     */
    public void setFocused(String value) {
        m_bFocused = parseExpr(value, false);
    }

    /**
     * Sets whether the combobox editor is read-only.
     * @param value - accepts expression that is resolved to boolean
     */
    public void setReadonly(String value) {
        m_bReadOnly = parseExpr(value, true);
    }

    /**
     * Sets onchange handler for Select
     *
     * @param value - accepts expression that is resolved to String
     */
    public void setOnChange(String value) {
        m_strOnChange = parseExpr(value, "");
    }

    /**
     * Callback method that is called when starting tag display
     * @return EVAL_BODY_INCLUDE or SKIP_BODY
     * @exception ServletException
     * @exception IOException
     */
    public int doStartTagDisplay() throws ServletException, IOException {
        if (m_strValue == null) {
            // With no value attribute, the selected value comes from the "$" expression.
            m_strValue = parseExpr("$", "");
        }

        // This applies only while from is greater than to, which includes the default -1. An
        // explicit valid range is kept.
        if (m_bLoop && m_iFrom > m_iTo) {
            m_iTo = parseExpr("$to", 0);
        }

        String selectName = getFullName();
        Object[] params = {new JScriptObject("FW"), selectName, SelectTag.CSS, SelectTag.EDITOR_CSS,
                           SelectTag.BUTTON_CSS_PREFIX, SelectTag.DROP_DOWN_LIST_CSS, SelectTag.DROP_DOWN_LIST_ITEM_CSS,
                           m_strStyle, new Integer(m_iTabIndex), new Boolean(m_bEnabled), new Boolean(!m_bReadOnly)};

        Hashtable oData = new Hashtable();
        oData.put("name", selectName);

        // The script combobox focuses its inner text field, so the focus target name differs from
        // the select name.
        if (isScriptVersion()) {
            oData.put("editor_name", selectName + "_ex_textField_editor");
        } else {
            oData.put("editor_name", selectName);
        }

        oData.put("size", (m_iSize > 0 ? (" size=" + String.valueOf(m_iSize)) : ""));
        // Only the title is encoded for the attribute. The style and onchange text are inserted as
        // given.
        oData.put("title", (m_strTitle == null) ? "" : (" title=\"" + XMLTextCodec.encodeParameter(m_strTitle) + "\""));
        oData.put("disabled", m_bEnabled ? "" : " DISABLED");
        oData.put("style", (m_strStyle == null) ? "" : (" style=\"" + m_strStyle + "\""));
        oData.put("on_change", (m_strOnChange == null) ? "" : (" onchange=\"" + m_strOnChange + "\""));
        // JS Controller parameters
        oData.put("parameters", JScriptUtil.createParamString(params));
        // A null handler is passed to the script as the literal null. Otherwise the handler is
        // quoted as a string.
        oData.put("on_change_script", (m_strOnChange == null) ? "null" : ("\"" + m_strOnChange + "\""));

        try {
            // The focus script is printed before the control so it is registered as a load
            // function.
            if (m_bFocused) {
                print(MessageFormatter.formatPattern(SelectTag.SET_FOCUSED_PATTERN, oData));
            }
            if (isScriptVersion()) {
                print(MessageFormatter.formatPattern(SelectTag.SCRIPT_COMBOBOX_START_PATTERN, oData));
            } else {
                print(MessageFormatter.formatPattern(SelectTag.STANDART_SELECT_START_PATTERN, oData));
            }
        } catch (MessageFormatterException e) {

        }

        // Without looping, the body runs exactly once, and the selector attribute is set around it
        // here.
        if (!m_bLoop) {
            // register selected item for a single entry
            if (m_strSelectorName.length() > 0) {
                setRequestAttribute(m_strSelectorName, m_strValue);
            }
            return Tag.EVAL_BODY_INCLUDE;
        }

        // If from is already greater than or equal to to, the body is skipped entirely.
        m_iCounter = m_iFrom;

        if (doIterationCheck()) {
            return Tag.EVAL_BODY_INCLUDE;
        }

        return Tag.SKIP_BODY;
    }

    /**
     * Callback method that is called after body of the tag is processed
     * @return Q_EVAL_BODY_AGAIN to repeat the body, otherwise EVAL_PAGE
     */
    public int doAfterBodyDisplay() {

        if (!m_bLoop) {
            // for a non-repeating loop just do one iteration
            if (m_strSelectorName.length() > 0) {
                removeRequestAttribute(m_strSelectorName);
            }
            return Tag.EVAL_PAGE;
        }

        // The counter moves on before the check, so the body runs for every value from "from" up
        // to to - 1.
        m_iCounter++;
        if (doIterationCheck()) {
            // This code asks the container to evaluate the body again.
            return Q_EVAL_BODY_AGAIN;
        }

        return Tag.EVAL_PAGE;
    }

    /**
     * Callback function that is called when ending tag display.
     * @return EVAL_PAGE
     * @exception IOException
     */
    public int doEndTagDisplay() throws ServletException, IOException {
        if (isScriptVersion()) {
            Object[] params = new Object[1];
            // An explicit default index wins. A read-only combobox always uses the index, even -1.
            // Only an editable combobox with no marked item falls back to selecting by the value
            // text.
            if (!m_IDefaultIndex.equals(DEFAULT_ITEM_INDEX) || m_bReadOnly) {
                params[0] = m_IDefaultIndex;
                params[0] = MessageFormat.format(SelectTag.SET_DEFAULT_INDEX_PATTERN, params);
            } else {
                // The value is escaped for a script string literal, because it is placed inside
                // double quotes.
                params[0] = JavaSourceCodec.encode(m_strValue);
                params[0] = MessageFormat.format(SelectTag.SET_DEFAULT_VALUE_PATTERN, params);
            }

            // The end markup closes the item array opened by the start pattern, so both must use
            // the same script variant (size 1).
            print(MessageFormat.format(SelectTag.SCRIPT_COMBOBOX_END_PATTERN, params));
        } else {
            print(SelectTag.STANDART_SELECT_END);
        }

        return Tag.EVAL_PAGE;
    }

    /**
     * Gets the name space of the current body iteration.
     * @return the current counter while looping, otherwise an empty string
     */
    public String getBodyNameSpace() {
        if (m_bLoop) {
            // Each iteration gets its counter as its name space, which keeps the names of nested
            // elements distinct per item.
            return String.valueOf(m_iCounter);
        }
        return "";
    }

    /**
     * Method provide definition, whether tag body should be continue iterate
     * @return Defines, whether tag body should be continue iterate
     */
    private boolean doIterationCheck() {
        // A strict less-than check, so the upper bound is exclusive.
        return (m_iCounter < m_iTo);
    }

    public void onEnterBodyNameSpace() {
        if (m_bLoop) {
            // set counter variable if iterating
            if (m_strCounterName.length() != 0) {
                // The counter is exposed only while looping. An empty counter name turns this off.
                setRequestAttribute(m_strCounterName, m_iCounter);
            }
        }

        // set selector for current element for both looping and non-looping
        if (m_strSelectorName.length() != 0) {
            setRequestAttribute(m_strSelectorName, m_strValue);
        }
    }

    public void onLeaveBodyNameSpace() {
        if (m_bLoop) {
            if (m_strCounterName.length() != 0) {
                removeRequestAttribute(m_strCounterName);
            }
        }
        if (m_strSelectorName.length() != 0) {
            removeRequestAttribute(m_strSelectorName);
        }
    }

    /**
     * Gets the value of the selected parameter.
     * @return the value of the selected parameter.
     */
    public String getValue() {
        return m_strValue;
    }

    /**
     * Checks whether in the dynamic output script version is used. Defines by
     * the size attribute of the combobox. If the size = 1 then the combobox by
     * default outputs using script, in all the other cases standart select will
     * be produced.
     * @return If true than combobox output will be produced using Javascript,
     *         in other case using standart HTML select
     */
    public boolean isScriptVersion() {
        return (m_iSize == 1);
    }

    /**
     * Set current item index as default script combobox selection parameter;
     */
    public void setCurrentAsDefault() {
        // Stores the list position of the current item, which is counted separately from the loop
        // counter by incrementItemsCount().
        m_IDefaultIndex = new Integer(m_iListItemsCounter);
    }

    /**
     * Check, whether current item is the first one in the list of options
     * @return TRUE - if it is first list item
     */
    public boolean isFirstListItem() {
        return (m_iListItemsCounter == 0);
    }

    /**
     * Increment items counter for the listed items list
     */
    public void incrementItemsCount() {
        m_iListItemsCounter++;
    }
}
