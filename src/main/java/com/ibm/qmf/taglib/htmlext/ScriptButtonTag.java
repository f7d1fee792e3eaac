package com.ibm.qmf.taglib.htmlext;

import com.ibm.qmf.taglib.BaseJsp;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.scriptutil.JScriptObject;
import com.ibm.qmf.taglib.scriptutil.JScriptUtil;

import java.io.IOException;
import java.text.MessageFormat;

import javax.servlet.ServletException;
import javax.servlet.jsp.tagext.Tag;

/**
 * The tag renders a button that is drawn and handled by the <code>jsButton</code>
 * script object. An optional image can be shown in front of the button text.
 */
public class ScriptButtonTag extends BaseTag implements NameSpace {
    private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n" + "5625-DB2\n" + "5724-E86\n" + "(c) Copyright Northwind Systems 1999, 2004  All Rights Reserved.\n" + "(c) Copyright Bluefield Labs 1999 - 2004  All Rights Reserved. \n" + "US Government Users Restricted Rights - Use, duplication or \n" + "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.";
    /**
     * The script variable is redeclared with the same name for every button, so each block must
     * call display() before the next button's script runs.
     */
    private static final String BUTTON_VARIABLE_NAME = "objButton";

    private static final String TYPE_RECT = "jsButton.TYPE_RECT";
    private static final String TYPE_OVAL = "jsButton.TYPE_OVAL";
    private static final String DEFAULT_ONCLICK_METHOD = "clickScriptBtn";

    /**
     * Enabled button mode.
     */
    public static final String MODE_NORMAL = "normal";
    /**
     * Pressed button mode.
     */
    public static final String MODE_PRESSED = "pressed";
    /**
     * Disabled button mode.
     */
    public static final String MODE_DISABLED = "disabled";

    private static final String SCRIPT_MODE_NORMAL = "jsButton.MODE_NORMAL";
    private static final String SCRIPT_MODE_PRESSED = "jsButton.MODE_PRESSED";
    private static final String SCRIPT_MODE_DISABLED = "jsButton.MODE_DISABLED";

    private static final String DEFAULT_ALIGN = "center";
    private static final String DEFAULT_VALIGN = "top";
    private static final int DEFAULT_PADDING = 2;

    private static final String IMG_TAG_PATTERN = "<img src=\\\"{0}{1}{2}\\\" border=0 vspace=0 hspace=0/>";

    private String m_strType;
    private String m_strText;
    private String m_strTitle;
    private String m_strAttr;
    private String m_strWidth;
    private String m_strHeight;
    private boolean m_bEnabled;
    private String m_strAlign;  //Alignment inside the button.
    private String m_strValign;  //Vertical alignment inside the button.
    private boolean m_bWrap; //Whether the button's text wraps.
    private int m_iPadding;
    private String m_strMode; //One of the allowed modes: MODE_NORMAL, MODE_PRESSED, MODE_DISABLED.
    private boolean m_bDefault; //Whether this is the default button.
    private boolean m_bCancel; //Whether this is the cancel button.
    private String m_strLook; //Look and feel class.
    private String m_strOnClick; //The method to call on click event.
    private boolean m_bSubmitButton;

    private String m_strCaptionCSS;

    private String m_strImg;

    /**
     * Creates tag's handler from scratch
     */
    public ScriptButtonTag() {
        // These defaults must match doClean(), so a pooled handler starts each use in the same
        // state as a new one.
        m_strType = TYPE_OVAL;
        m_bEnabled = true;
        m_strAlign = DEFAULT_ALIGN;
        m_strValign = DEFAULT_VALIGN;
        m_bWrap = false;
        m_iPadding = DEFAULT_PADDING;
        m_strMode = MODE_NORMAL;
        m_bDefault = false;
        m_bCancel = false;
        m_strLook = "";
        m_strOnClick = DEFAULT_ONCLICK_METHOD;
        m_bSubmitButton = true;
    }

    /**
     * Cleans the tag handler.
     */
    protected void doClean() {
        // The reset runs after the base cleanup and restores every attribute, including the image
        // and caption class, so nothing leaks into the next use of a reused handler.
        super.doClean();
        m_strType = TYPE_OVAL;
        m_strText = null;
        m_strTitle = null;
        m_strAttr = null;
        m_strWidth = null;
        m_strHeight = null;
        m_bEnabled = true;
        m_strAlign = DEFAULT_ALIGN;
        m_strValign = DEFAULT_VALIGN;
        m_bWrap = false;
        m_iPadding = DEFAULT_PADDING;
        m_strMode = MODE_NORMAL;
        m_bDefault = false;
        m_bCancel = false;
        m_strLook = "";
        m_strOnClick = DEFAULT_ONCLICK_METHOD;
        m_bSubmitButton = true;
        m_strCaptionCSS = null;

        m_strImg = null;
    }

    /**
     * Sets the type of the button.
     * @param value - One of the allowed button types: TYPE_RECT, TYPE_OVAL
     */
    public void setType(String value) {
        String newType = value.trim();
        if (newType.equalsIgnoreCase(ScriptButtonTag.TYPE_RECT) || newType.equalsIgnoreCase(ScriptButtonTag.TYPE_OVAL)) {
            m_strType = newType.equalsIgnoreCase(ScriptButtonTag.TYPE_RECT) ? ScriptButtonTag.TYPE_RECT : ScriptButtonTag.TYPE_OVAL;
        } else {
            m_strType = ScriptButtonTag.TYPE_RECT;
        }
    }

    /**
     * Sets the mode in which button will be initialized.
     * @param value - One of the button modes: MODE_NORMAL, MODE_PRESSED,
     * MODE_DISABLED
     */
    public void setMode(String value) {
        // Any value other than pressed or disabled, including an empty expression, falls back to
        // normal mode.
        String newMode = parseExpr(value, "").toLowerCase();
        if (newMode.equals(ScriptButtonTag.MODE_PRESSED) || newMode.equals(ScriptButtonTag.MODE_DISABLED)) {
            m_strMode = newMode;
            // A pressed button counts as not enabled, so it gets no hidden name field in
            // doStartTagDisplay().
            m_bEnabled = false;
        } else {
            m_strMode = ScriptButtonTag.MODE_NORMAL;
            m_bEnabled = true;
        }
    }

    /**
     * Sets whether the button will be enabled or not
     * @param value - accepts expression that is resolved to boolean
     */
    public void setEnabled(String value) {
        // An expression that resolves to true leaves the current mode unchanged. It does not undo
        // an earlier disabled or pressed setting, so attribute order matters.
        if (!parseExpr(value, false)) {
            setMode(ScriptButtonTag.MODE_DISABLED);
        }
    }

    /**
     * Sets whether the button will be pressed
     * @param value - accepts expression that is resolved to boolean
     */
    public void setPressed(String value) {
        // A false expression leaves the mode unchanged, so this attribute can only switch the
        // button into pressed mode.
        if (parseExpr(value, false)) {
            setMode(ScriptButtonTag.MODE_PRESSED);
        }
    }

    /**
     * Sets the additional attribute to include.
     * @param value - accepts expression that is resolved to String
     */
    public void setAttr(String value) {
        m_strAttr = parseExpr(value, "");
    }

    /**
     * Sets the tooltip for button.
     * @param value - accepts expression that is resolved to String
     */
    public void setTitle(String value) {
        m_strTitle = parseExpr(value, "");
    }

    /**
     * Sets the width of the button.
     * @param value - accepts expression that is resolved to String
     */
    public void setWidth(String value) {
        m_strWidth = parseExpr(value, "");
    }

    /**
     * Sets the height for the button.
     * @param value - accepts expression that is resolved to String
     */
    public void setHeight(String value) {
        m_strHeight = parseExpr(value, "");
    }

    /**
     * Sets the button text.
     * @param value - accepts expression that is resolved to String
     */
    public void setText(String value) {
        m_strText = parseExpr(value, "");
    }

    /**
     * Sets the horizontal text alignment inside the button.
     * @param value - accepts expression that is resolved to String
     */
    public void setAlign(String value) {
        m_strAlign = parseExpr(value, "");
    }

    /**
     * Sets the vertical text alignment inside the button.
     * @param value - accepts expression that is resolved to String
     */
    public void setValign(String value) {
        m_strValign = parseExpr(value, "");
    }

    /**
     * Sets whether the text should wrap inside the button.
     * @param value - accepts expression that is resolved to boolean
     */
    public void setWrap(String value) {
        m_bWrap = parseExpr(value, false);
    }

    /**
     * Sets the padding inside the button.
     * @param value -accepts expression that is resolved to int
     */
    public void setPadding(String value) {
        // An expression that cannot be resolved gives zero padding, not DEFAULT_PADDING.
        m_iPadding = parseExpr(value, 0);
    }

    /**
     * Sets whether the button is default.
     * @param value - accepts expression that is resolved to boolean
     */
    public void setDefault(String value) {
        m_bDefault = parseExpr(value, false);
    }

    /**
     * Sets whether the button is for Escape.
     * @param value - accepts expression that is resolved to boolean
     */
    public void setCancel(String value) {
        m_bCancel = parseExpr(value, false);
    }

    /**
     * Sets the look-and-feel class for button.
     * @param value - accepts expression that is resolved to String
     */
    public void setLook(String value) {
        m_strLook = parseExpr(value, "");
    }

    /**
     * Sets the name of the function to call when button is clicked.
     * @param value - accepts expression that is resolved to String
     */
    public void setOnClick(String value) {
        // If the expression is empty, the default click handler name is kept.
        m_strOnClick = parseExpr(value, DEFAULT_ONCLICK_METHOD);
    }

    /**
     * Sets whether button will work as submit button.
     * @param value - accepts expression that is resolved to boolean
     */
    public void setSubmitButton(String value) {
        m_bSubmitButton = parseExpr(value, true);
    }

    /**
     * Sets the name of the CSS class to use for the button caption.
     * @param value - accepts expression that is resolved to String
     */
    public void setCaptionCSS(String value) {
        m_strCaptionCSS = parseExpr(value, "");
    }

    /**
     * Specifies image for the button. The image is shown in front of the
     * button text.
     * @param value - File name of the image.
     */
    public void setImg(String value) {
        // A null image means no img tag is added to the text. An empty string still produces a
        // tag.
        m_strImg = parseExpr(value, null);
    }

    /**
     * Gets tag's name to unregister from the form.
     * @return Full tag name.
     */
    private String getNameToUnregister() {
        return getFullName();
    }

    /**
     * Callback method, called at the start of the tag handling.
     * @return EVAL_BODY_INCLUDE
     * @exception ServletException
     * @exception IOException
     */
    public int doStartTagDisplay() throws ServletException, IOException {
        String btName = getFullName();

        // The enclosing control's name is passed to the click handler together with the button
        // name.
        String parentControl = ControlTag.getActiveControlName(this);

        StringBuffer onClickBuffer = new StringBuffer(255);
        int opBracketIndex = -1;
        int clBracketIndex = -1;
        // With no handler name, the buffer stays empty and the script gets null for the click
        // action.
        if (m_strOnClick != null && m_strOnClick.length() > 0) {
            opBracketIndex = m_strOnClick.indexOf('(');
            clBracketIndex = m_strOnClick.indexOf(')');

            // A plain function name gets the default parameters appended
            boolean bAddParams = opBracketIndex < 0 && clBracketIndex < 0;

            // A call is kept as written only when '(' comes after the first character and a ')'
            // follows it. For example "doIt(1)" is kept. "(1)" and "doIt)" are replaced by the
            // default handler.
            if ((opBracketIndex > 0 && clBracketIndex > opBracketIndex) || bAddParams) {
                onClickBuffer.append(m_strOnClick);
            } else {
                onClickBuffer.append(ScriptButtonTag.DEFAULT_ONCLICK_METHOD);
                // The fallback handler always gets the button and parent control names. For
                // example, button "b1" in control "c1" becomes clickScriptBtn('b1','c1');.
                bAddParams = true;
            }

            if (bAddParams) {
                onClickBuffer.append("('");
                onClickBuffer.append(btName);
                onClickBuffer.append("','");
                onClickBuffer.append(parentControl);
                onClickBuffer.append("');");
            }
        }

        // Check, whether image should be added to button's text:
        String strImgTag = "";
        if (m_strImg != null) {
            BaseJsp baseJsp = getJsp();
            String images = getWebSessionContext().getImagesUrl();
            // The src is built by plain concatenation of application root, images path and file
            // name. With "/app/", "img/" and "ok.gif" it gives "/app/img/ok.gif". The quotes are
            // written escaped because the tag ends up inside a script string literal.
            strImgTag = MessageFormat.format(ScriptButtonTag.IMG_TAG_PATTERN, baseJsp.getAppHttpRootUrl(), images, m_strImg);
        }

        StringBuffer sbResult = new StringBuffer(255);
        // The hidden field is written only for an enabled button, so a disabled or pressed button
        // submits no value under its name.
        if (m_bEnabled) {
            //Hidden field carrying the name of an enabled button.
            sbResult.append("<input type=hidden name=\"");
            sbResult.append(btName);
            sbResult.append("\">\n");
        }

        sbResult.append("<script language=\"JavaScript1.2\" type=\"text/javascript\">\n\t");
        sbResult.append("var ");
        sbResult.append(ScriptButtonTag.BUTTON_VARIABLE_NAME);
        sbResult.append(" = new jsButton(");

        // The argument order must match the jsButton constructor. The type and mode are passed as
        // script expressions, not strings, and the image tag is put before the text.
        String strParams = JScriptUtil.createParamString(new Object[]{new JScriptObject("FW"),
                                                                      btName, new JScriptObject(m_strType), strImgTag + m_strText, m_strTitle, m_strWidth,
                                                                      m_strHeight, m_strAttr, m_strAlign, m_strValign, new Boolean(m_bWrap), new Integer(m_iPadding),
                                                                      new JScriptObject(getScriptMode()), new Boolean(m_bDefault), new Boolean(m_bCancel), m_strLook,
                                                                      (onClickBuffer.length() > 0 ? onClickBuffer.toString() : null), new Boolean(m_bSubmitButton)});
        if (strParams.length() > 0) {
            sbResult.append(strParams);
        }

        sbResult.append(");\n\t");

        sbResult.append(ScriptButtonTag.BUTTON_VARIABLE_NAME);
        // The caption class has to be set after construction and before display(), so the label is
        // drawn with it.
        if (m_strCaptionCSS != null) {
            sbResult.append(".setLabelCSSClass('");
            sbResult.append(m_strCaptionCSS);
            sbResult.append("');\n\t");
            sbResult.append(ScriptButtonTag.BUTTON_VARIABLE_NAME);
        }
        sbResult.append(".display();\n</script>\n");

        print(sbResult);

        // The button is registered with the enclosing form under its full name after its markup
        // has been printed.
        FormTag.registerElem(this, getNameToUnregister());

        return Tag.EVAL_BODY_INCLUDE;
    }

    /**
     * Maps the tag's mode strings to the script-side constants. Any other value maps to normal
     * mode.
     */
    private String getScriptMode() {
        String jsMode = ScriptButtonTag.SCRIPT_MODE_NORMAL;
        if (m_strMode.equals(ScriptButtonTag.MODE_DISABLED)) {
            jsMode = ScriptButtonTag.SCRIPT_MODE_DISABLED;
        } else if (m_strMode.equals(ScriptButtonTag.MODE_PRESSED)) {
            jsMode = ScriptButtonTag.SCRIPT_MODE_PRESSED;
        }
        return jsMode;
    }

    /**
     * Callback function that is called when ending tag display.
     * @return EVAL_PAGE
     * @exception IOException
     */
    public int doEndTagDisplay() throws IOException {
        return Tag.EVAL_PAGE;
    }
}
