/*
 * Renders a clickable button as an HTML table around the tag's body: a single-cell rectangle, or
 * an oval with left, middle and right cells. Setters fill per-instance fields, and doClean returns
 * them to their defaults. setMode, setEnabled and setPressed all set the enabled flag and the mode
 * string together, and those two values pick the CSS class suffixes and decide whether mouse and
 * keyboard handlers are written. doStartTagDisplay writes hidden inputs for an enabled button,
 * opens the chosen shape, prints the encoded text and registers the button with the form;
 * doEndTagDisplay closes the same shape. Every script handler receives the active control's name,
 * read through ControlTag.getActiveControlName.
 */
package com.ibm.qmf.taglib.htmlext;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.util.codec.XMLTextCodec;

import java.io.IOException;

import javax.servlet.ServletException;

public class ButtonTag extends BaseTag implements NameSpace
{
    /**
     * Function name written just before the argument text built in doStartRect or doStartOval, so
     * the output is a call such as registerDefaultButton("ctrl","...").
     */
    private static final String REGISTER_DEF_SCRIPT = "registerDefaultButton";

    private static final String REGISTER_CANCEL_SCRIPT = "registerCancelButton";

    /**
     * Closes the inline script block that doStartRect and doStartOval open with "\n<script>".
     */
    private static final String REGISTER_END_SCRIPT = "</script>\n";

    private static final String TYPE_RECT = "rectangle";
    private static final String TYPE_OVAL = "oval";

    public static final String MODE_NORMAL = "normal";
    public static final String MODE_PRESSED = "pressed";
    public static final String MODE_DISABLED = "disabled";

    private static final String DEFAULT_ALIGN = "center";

    /**
     * Oval is only the initial default; setType maps any unrecognised value to rectangle, not to
     * oval.
     */
    private String m_strType = TYPE_OVAL;
    private String m_strText;
    private String m_strTitle;
    private String m_strAttr;
    private String m_strWidth;
    private String m_strHeight;
    /**
     * Stays in step with m_strMode through setMode: it is true exactly when the mode is normal.
     */
    private boolean m_bEnabled = true;
    private String m_strAlign = DEFAULT_ALIGN;
    private boolean m_bWrap = false;
    private String m_strMode = MODE_NORMAL;
    private boolean m_bDefault = false;
    private boolean m_bCancel = false;

    /**
     * Prefix put in front of the rectangle's CSS class names; for example, look "blue" on a
     * pressed button gives class "blueBTNP". The oval markup does not use it.
     */
    private String m_strLook = "";

    /**
     * Null unless setOnClick ran; when set, an enabled button writes it into a hidden "onclick"
     * field.
     */
    private String m_strOnClick = null;

    /**
     * Copied raw by setTabindex, with no expression parsing or encoding, and written only on the
     * enabled button's focus anchor.
     */
    private String m_strTabIndex = null;

    /**
     * Restores every field to its initial value, so a reused tag instance starts from the same
     * state as a new one.
     */
    protected void doClean()
    {
        super.doClean();
        m_strType = TYPE_OVAL;
        m_strText = null;
        m_strTitle = null;
        m_strAttr = null;
        m_strWidth = null;
        m_strHeight = null;
        m_bEnabled = true;
        m_strAlign = DEFAULT_ALIGN;
        m_bWrap = false;
        m_strMode = MODE_NORMAL;
        m_bDefault = false;
        m_bCancel = false;
        m_strLook = "";
        m_strOnClick = null;
        m_strTabIndex = null;
    }

    public void setType(String sType)
    {
        // Taken literally, not through parseExpr. For example, " Oval " becomes "oval", and
        // "round" becomes "rectangle".
        sType = sType.trim().toLowerCase();
        if (sType.equals("rectangle") || sType.equals("oval"))
            m_strType = sType;
        else
            m_strType = "rectangle";
    }

    public void setMode(String sMode)
    {
        // Case is ignored, so "Pressed" gives pressed and disabled. Any other value, including
        // "normal" or an empty result, resets to normal and enabled. Because of this reset, a
        // later setMode can undo an earlier setEnabled or setPressed.
        sMode = parseExpr(sMode, "").toLowerCase();
        if (sMode.equals(MODE_PRESSED) || sMode.equals(MODE_DISABLED))
        {
            m_strMode = sMode;
            m_bEnabled = false;
        }
        else
        {
            m_strMode = MODE_NORMAL;
            m_bEnabled = true;
        }
    }

    public void setEnabled(String sEnabled)
    {
        // Only a false result has an effect; true leaves the current mode as it is, so it does not
        // clear an earlier pressed mode.
        if (!parseExpr(sEnabled, false))
            setMode(MODE_DISABLED);
    }

    public void setPressed(String sPressed)
    {
        // Only true changes the mode; false does not undo a disabled mode set earlier.
        if (parseExpr(sPressed, false))
            setMode(MODE_PRESSED);
    }

    public void setAttr(String sAttributes)
    {
        m_strAttr = parseExpr(sAttributes, "");
    }

    public void setTitle(String sTitle)
    {
        m_strTitle = parseExpr(sTitle, "");
    }

    public void setWidth(String sWidth)
    {
        m_strWidth = parseExpr(sWidth, "");
    }

    public void setHeight(String sHeight)
    {
        m_strHeight = parseExpr(sHeight, "");
    }

    public void setText(String sText)
    {
        m_strText = parseExpr(sText, "");
    }

    public void setAlign(String sAlign)
    {
        m_strAlign = parseExpr(sAlign, "");
    }

    public void setWrap(String sWrap)
    {
        m_bWrap = parseExpr(sWrap, false);
    }

    public void setDefault(String sDefault)
    {
        m_bDefault = parseExpr(sDefault, false);
    }

    public void setCancel(String sCancel)
    {
        m_bCancel = parseExpr(sCancel, false);
    }

    public void setLook(String sLook)
    {
        m_strLook = parseExpr(sLook, "");
    }

    public void setOnClick(String onClick)
    {
        m_strOnClick = parseExpr(onClick, "");
    }

    public void setTabindex(String sTabIndex)
    {
        m_strTabIndex = sTabIndex;
    }

    /**
     * The form registration uses the same full name as the button's hidden input.
     */
    private String getNameToUnregister()
    {
        return getFullName();
    }

    /**
     * Derives three names: the look name, which identifies the outer table that the handlers
     * restyle; the button's full name, used for the hidden field and the focus anchor id; and the
     * active control's name.
     */
    public int doStartTagDisplay() throws ServletException, IOException
    {
        String strLook = getFullName("look");
        String strButtonName = getFullName();
        // Resolved once here and passed into every handler string and script registration that the
        // shape methods write.
        String strControl = ControlTag.getActiveControlName(this);
        if (m_bEnabled)
        {
            // Value-less hidden field named after the button. It is written only when the button
            // is enabled, so a pressed or disabled button adds no field to the form.
            print("<input type=hidden name=\"");
            print(strButtonName);
            print("\">");

            if (m_strOnClick != null)
            {
                // The onclick text is written into the value attribute without encoding.
                String strClickName = getFullName("onclick");
                print("<input type=hidden name=\"");
                print(strClickName);
                print("\" value=\"");
                print(m_strOnClick);
                print("\">");
            }
        }

        if (m_strType.equals(TYPE_OVAL))
        {
            doStartOval(strLook, strButtonName, strControl);
        }
        else
        {
            doStartRect(strLook, strButtonName, strControl);
        }
        // Printed after the opening markup, so for an enabled button the text sits inside the
        // focus anchor, and otherwise inside the span or cell.
        if (m_strText != null)
            print(XMLTextCodec.encode(m_strText));
        // Registered under the same name as the hidden field written above.
        FormTag.registerElem(this, getNameToUnregister());
        // The body is included after the text and before the closing markup that doEndTagDisplay
        // writes.
        return EVAL_BODY_INCLUDE;
    }

    public int doEndTagDisplay() throws IOException
    {
        // m_strType is the same value the start tag used, so the closing markup matches the shape
        // that was opened.
        if (m_strType.equals(TYPE_OVAL))
        {
            String strLook = getFullName("look");
            doEndOval(strLook);
        }
        else
            doEndRect();
        return EVAL_PAGE;
    }

    /**
     * Gives OBU for enabled, OBP for pressed and OBDS for disabled. The table gets the bare prefix
     * and the cells add L, M or R, so a pressed middle cell gets "OBPM".
     */
    private String getOvalBtnCSSPrefix()
    {
        if (m_bEnabled)
            return "OBU";
        else if (m_strMode.equals(MODE_PRESSED))
            return "OBP";
        else
            return "OBDS";
    }

    /**
     * Writes the same value as both name and id.
     */
    private void printNames(String sName) throws IOException
    {
        print(" name=\"");
        print(sName);
        print('"');
        print(" id=\"");
        print(sName);
        print('"');
    }

    // *** Print start part of the rectangle button
    private void doStartRect(String strLook, String strButtonName, String strControl)
            throws IOException
    {
        // table
        print("<table cellpadding=0 cellspacing=0 border=0");
        // The table carries the look name, which the mouse handlers below pass back to the script.
        printNames(strLook);
        print(" class=\"");
        print(m_strLook);
        // Suffix chosen by state; for example, look "" on a disabled button gives class "BTNDS".
        if (m_bEnabled)
            print("BTNU");
        else if (m_strMode.equals(MODE_PRESSED))
            print("BTNP");
        else
            print("BTNDS");
        print('"');

        // Mouse handlers are written only for enabled buttons. The table's onclick calls
        // cancelEvent, and the actual click is handled on the inner cell.
        if (m_bEnabled)
        {
            print(" onclick=\"cancelEvent(event);\"");
            print(" onmousedown=\"downRctBtn('");
            print(strLook);
            print("');\"");
            print(" onmouseup=\"upRctBtn('");
            print(strLook);
            print("','");
            print(strButtonName);
            print("','");
            print(strControl);
            print("', event);\"");
            print(" onmouseout=\"outRctBtn('");
            print(strLook);
            print("');\"");
        }

        if (m_strTitle != null)
        {
            print(" title=\"");
            print(XMLTextCodec.encodeParameter(m_strTitle));
            print('"');
        }
        // The style attribute is always written; with no width or height it comes out as style="".
        print(" style=\"");
        if (m_strWidth != null)
        {
            print("width:");
            print(m_strWidth);
            print(';');
        }
        if (m_strHeight != null)
        {
            print("height:");
            print(m_strHeight);
            print(';');
        }
        print('"'); // style
        // nowrap is written on both the table and its cell when wrapping is off.
        if (!m_bWrap)
            print(" nowrap");
        // Extra attribute text is appended raw inside the table tag.
        if (m_strAttr != null)
        {
            print(' ');
            print(m_strAttr);
        }
        print("><tr><td valign=\"middle\"");
        // Defaults to "center"; a setAlign value that parses to "" still writes align="".
        if (m_strAlign != null)
        {
            print(" align=\"");
            print(m_strAlign);
            print('"');
        }
        if (!m_bWrap)
            print(" nowrap");
        // The cell class is lookBTNL for enabled and pressed buttons and lookBTNLDS for disabled
        // ones. Only the enabled cell gets the click and context-menu handlers.
        if (m_bEnabled)
        { // enabled
            // left
            print(" class=\"");
            print(m_strLook);
            print("BTNL\"");
            print(" onclick=\"clickRctBtn('");
            print(strLook);
            print("','");
            print(strButtonName);
            print("','");
            print(strControl);
            print("', event); return false;\"");
            print(" oncontextmenu=\"return false;\">");

            // Builds one argument text shared by both registrations. For example, control "c",
            // look "b.look" and button "b" give ("c","clickRctBtn('b.look','b','c', event);");
            // followed by a newline. The script is printed after the cell's ">" so it sits inside
            // the cell.
            if (m_bDefault || m_bCancel)
            {
                StringBuffer sb = new StringBuffer(255);
                sb.append("(\"");
                sb.append(strControl);
                sb.append("\",\"");
                sb.append("clickRctBtn('");
                sb.append(strLook);
                sb.append("','");
                sb.append(strButtonName);
                sb.append("','");
                sb.append(strControl);
                sb.append("', event);\");");
                sb.append('\n');
                // sb and sParam hold the same text, so the default and cancel registrations
                // receive identical arguments.
                String sParam = sb.toString();
                print("\n<script>");
                if (m_bDefault)
                {
                    print('\n');
                    print(REGISTER_DEF_SCRIPT);
                    print(sb);
                }
                if (m_bCancel)
                {
                    print('\n');
                    print(REGISTER_CANCEL_SCRIPT);
                    print(sParam);
                }
                print(REGISTER_END_SCRIPT);
            }
        }
        else if (m_strMode.equals(MODE_PRESSED))
        {
            print(" class=\"");
            print(m_strLook);
            print("BTNL\">");
        }
        else
        {
            print(" class=\"");
            print(m_strLook);
            print("BTNLDS\">");
        }
        // The focus anchor, with id button name plus "_FHOLDER", is opened only when enabled and
        // closed in doEndRect under the same condition. Key presses go to pressRctBtn.
        if (m_bEnabled)
        {
            print("<a href=\"#\" id=\"");
            print(strButtonName);
            print("_FHOLDER\" onfocus=\"saveFocusPosition(this.id)\" class=\"");
            print(m_strLook);
            print("HDNL\" onkeypress=\"return pressRctBtn('");
            print(strLook);
            print("','");
            print(strButtonName);
            print("','");
            print(strControl);
            print("', event);\"");

            if (m_strTabIndex != null)
            {
                // Because tabindex sits on the anchor, it has no effect on pressed or disabled
                // buttons.
                print(" tabindex=\"" + m_strTabIndex + "\"");
            }

            print(">");
        }
    }

    // *** Print end part of the rectangle button
    private void doEndRect() throws IOException
    {
        // Closes the anchor only when doStartRect opened one, which keeps the nesting balanced.
        if (m_bEnabled)
        {
            print("</a>");
        }
        print("</td></tr></table>");
    }

    // *** Print start part of the oval button
    private void doStartOval(String strLook, String strButtonName, String strControl)
            throws IOException
    {
        // Unlike the rectangle, the oval writes no border attribute and uses only the width; the
        // height is ignored.
        print("<table");
        print(" cellpadding=0 cellspacing=0");
        printNames(strLook);
        print(" class=\"");
        print(getOvalBtnCSSPrefix());
        print('"');
        if (m_bEnabled)
        {
            print(" onclick=\"cancelEvent(event);\"");
            print(" onmousedown=\"downOvlBtn('");
            print(strLook);
            print("');\"");
            print(" onmouseup=\"upOvlBtn('");
            print(strLook);
            print("','");
            print(strButtonName);
            print("','");
            print(strControl);
            print("', event);\"");
            print(" onmouseout=\"outOvlBtn('");
            print(strLook);
            print("');\"");
        }
        if (m_strTitle != null)
        {
            print(" title=\"");
            print(XMLTextCodec.encodeParameter(m_strTitle));
            print('"');
        }
        // button's width
        print(" style=\"");
        if (m_strWidth != null)
        {
            print("width:");
            print(m_strWidth);
            print(';');
        }
        print('"');

        if (m_strAttr != null)
        {
            print(' ');
            print(m_strAttr);
        }
        print('>');

        print("<tr>");

        // print left: first side (<td>)
        print("<td");
        // Cell names add a suffix to the look name; for example, "f.b.look" gives "f.b.look.L",
        // ".M" and ".R".
        printNames(strLook + ".L");
        print(" class=\"");
        print(getOvalBtnCSSPrefix());
        print("L\"");
        print("></td>");

        // print middle: main part
        print("<td valign=\"middle\"");
        printNames(strLook + ".M");
        print(" class=\"");
        print(getOvalBtnCSSPrefix());
        print("M\"");
        if (m_strAlign != null)
        {
            print(" align=\"");
            print(m_strAlign);
            print('"');
        }
        if (!m_bWrap)
            print(" nowrap");
        print(">");

        // For an enabled button, the script registration is placed in the middle cell before the
        // clickable span.
        if (m_bEnabled)
        {
            if (m_bDefault || m_bCancel)
            {
                StringBuffer sb = new StringBuffer(255);
                sb.append("(\"");
                sb.append(strControl);
                sb.append("\",\"");
                sb.append("clickOvlBtn('");
                sb.append(strLook);
                sb.append("','");
                sb.append(strButtonName);
                sb.append("','");
                sb.append(strControl);
                sb.append("', event);\");");
                sb.append('\n');
                String sParam = sb.toString();
                print("\n<script>");
                if (m_bDefault)
                {
                    print('\n');
                    print(REGISTER_DEF_SCRIPT);
                    print(sb);
                }
                if (m_bCancel)
                {
                    print('\n');
                    print(REGISTER_CANCEL_SCRIPT);
                    print(sParam);
                }
                print(REGISTER_END_SCRIPT);
            }
            // The span class has no look prefix, unlike the rectangle's cell class.
            print("<span class=\"BTNL\"");
            print(" onclick=\"clickOvlBtn('");
            print(strLook);
            print("','");
            print(strButtonName);
            print("','");
            print(strControl);
            print("', event); return false;\"");
            print(" oncontextmenu=\"return false;\"");
            print('>');
        }
        else if (m_strMode.equals(MODE_PRESSED))
            print("<span class=\"BTNL\">");
        else
            print("<span class=\"BTNLDS\">");

        // The anchor class is plain HDNL, and key presses go to pressOvlBtn.
        if (m_bEnabled)
        {
            print("<a href=\"#\" id=\"");
            print(strButtonName);
            print("_FHOLDER\" onfocus=\"saveFocusPosition(this.id)\" class=\"HDNL\" onkeypress=\"return pressOvlBtn('");
            print(strLook);
            print("','");
            print(strButtonName);
            print("','");
            print(strControl);
            print("', event);\"");

            if (m_strTabIndex != null)
            {
                print(" tabindex=\"" + m_strTabIndex + "\"");
            }

            print(">");
        }
    }

    // *** Print end part of the oval button
    private void doEndOval(String strLook) throws IOException
    {
        // Closes in the reverse order of doStartOval: the anchor (only if enabled), then the span
        // and the middle cell, then writes the right cell and closes the table.
        if (m_bEnabled)
            print("</a>");
        // </span>
        print("</span>");
        // </td>
        print("</td>");
        // Print RIGHT: second side (<td>)
        print("<td");
        printNames(strLook + ".R");
        print(" class=\"");
        print(getOvalBtnCSSPrefix());
        print("R\"");
        print("></td>");
        print("</tr>");
        print("</table>");
    }
}
