/*
 * Renders one input element from a template with named placeholders, optionally adds a script that
 * sets default focus, then registers a name with the enclosing FormTag. The value either comes
 * from the attribute or is parsed from "$". For checkboxes it becomes the checked flag instead of
 * a value attribute. The CSS class depends on the type, and the style merges the width with the
 * request's "$_page.style". The tag must sit inside a FormTag, because registerElem looks one up.
 */
package com.ibm.qmf.taglib.htmlext;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.MessageFormatterException;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.codec.XMLTextCodec;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;

final public class InputTag extends BaseTag implements NameSpace
{
    static private final String DEFAULT_TYPE = "text";

    private String m_strValue;
    private String m_strType = DEFAULT_TYPE;
    private String m_strTitle = "";
    private String m_strAttr = "";
    private String m_strWidth;
    private boolean m_bEnabled = true;
    private boolean m_bFocused = false;
    private String m_strOnClick = "";
    private String m_strOnFocus = "";

    /**
     * Each {key} is filled from the params map built in doStartTagDisplay. {name} appears twice,
     * so id equals name, and saveFocusPosition(this.id) receives the full name.
     */
    private final static String INPUT_TAG_TEMPLATE = 
        "\n" + "<input id=\"{name}\" " +
                                     "name=\"{name}\" " + 
                                     "onfocus=\"saveFocusPosition(this.id);{onfocus}\" " +
                                     "type={type} {value} " +
                                     "title=\"{title}\"" +
                                     "{checked}" +
                                     "{enabled}" +
                                     "{css}" +
                                     "{style}" + 
                                     "{onclick} " + 
                                     "{attr}/>";
    private final static String SET_FOCUSED_TEMPLATE = 
        "\n" + "<script>"+
                                     "\n" + "    setDefaultFocusPosition(\"{name}\");" +
                                     "\n" + "</script>";

    private static final String STYLE_TEMPLATE = " style=\"{0}\"";
    private static final String CHECKED = " checked";
    private static final String DISABLED = " disabled";
    private static final String CLASS_TXT = " class=\"TXT\"";
    private static final String CLASS_PWD = " class=\"PWD\"";
    private static final String CLASS_CHK = " class=\"CHK\"";

    protected void doClean()
    {
        super.doClean();

        m_strValue = null;
        m_strType = DEFAULT_TYPE;
        m_strTitle = "";
        m_strAttr = "";
        m_strWidth = null;
        m_bEnabled = true;
        m_bFocused = false;
        m_strOnClick = "";
        m_strOnFocus = "";
    }

    /**
     * begin tag attributes
     */
    public void setValue(String s)
    {
        m_strValue = parseExpr(s, "");
    }

    public void setType(String s)
    {
        // Takes the raw string, with no parseExpr, trimmed and lower-cased, so " Checkbox "
        // becomes "checkbox". A null argument would throw here.
        m_strType = s.trim().toLowerCase();
        // Next types are not supported
        if (m_strType.equals("submit") || m_strType.equals("radio")) {
            throw new RuntimeException(s);
        }
    }

    public void setEnabled(String b)
    {
        // An attribute that parses to nothing disables the input, while an omitted attribute
        // leaves it enabled.
        m_bEnabled = parseExpr(b, false);
    }

    public void setFocused(String b)
    {
        m_bFocused = parseExpr(b, false);
    }

    public void setAttr(String s)
    {
        m_strAttr = parseExpr(s, "");
    }

    public void setTitle(String s)
    {
        m_strTitle = parseExpr(s, "");
    }
	
    public void setWidth(String s)
    {
        m_strWidth = parseExpr(s, "");
    }

    public void setOnClick(String s)
    {
        m_strOnClick = parseExpr(s, "");
    }

    public void setOnFocus(String s)
    {
        m_strOnFocus = parseExpr(s, "");
    }

    // name the processor should unregister after submit, or null
    private String getNameToUnregister() {
        // Only these types report a name. Every other type returns null, which FormTag.addElem
        // ignores.
        if (m_strType.equals("checkbox") ||
            m_strType.equals("submit") ||
            m_strType.equals("button")
           ) {
            return getFullName();
        } else if (m_strType.equals("image")) {
            return getFullName("x");
        } else {
            return null;
        }
    }

    public int doStartTagDisplay() throws ServletException, IOException
    {
        String value = "";
        // When no value attribute was given, the value is parsed from "$" with an empty fallback.
        if (m_strValue == null)
            value = parseExpr("$", "");
        else
            value = m_strValue;

        // generation 'checked', 'value'
        String checked = "";
        String css = "";
        String style = "";
        if (m_strType.equals("checkbox")) {
            // For a checkbox, the value is read as a boolean: "true" adds " checked", and the
            // value attribute is dropped entirely.
            if (StringUtils.parseBoolean(value, false)) {
                checked = CHECKED;
            }
            value = "";
        } else {
            // Other types get an encoded value attribute, e.g. a<b becomes value="a&lt;b" after
            // XML encoding.
            value = " value=\"" + XMLTextCodec.encodeParameter(value) + "\"";
        }

        // Types without a listed class, such as hidden or button, get no class attribute.
        if (m_strType.equals("text")) {
            css = CLASS_TXT;
        } else if (m_strType.equals("password")) {
            css = CLASS_PWD;
        } else if (m_strType.equals("checkbox")) {
            css = CLASS_CHK;
        }

        String pageStyle = findAttribute("$_page.style", null);
        // Width comes first, then the page style. For example, width "100px" with page style
        // "color:red" gives style="width:100px;color:red".
        if (m_strWidth != null || pageStyle != null) {
            StringBuffer sb = new StringBuffer();
            if (m_strWidth != null) {
                sb.append("width:").append(m_strWidth).append(';');
            }
            if (pageStyle != null) {
                sb.append(pageStyle);
            }
            style = MessageFormat.format(STYLE_TEMPLATE, new Object[]{sb.toString()});
        }
 
        String onClick;
        // An empty onclick leaves the placeholder blank instead of writing onclick="".
        if (m_strOnClick.length()==0)
            onClick = "";
        else
            onClick = " onclick=\"" + m_strOnClick + '"';

        Map params = new HashMap();
        params.put("name", getFullName());
        params.put("type", m_strType);
        params.put("value", value);
        params.put("title", m_strTitle);
        params.put("checked", checked);
        params.put("enabled", m_bEnabled ? "" : DISABLED);
        params.put("css", css);
        params.put("style", style);
        params.put("attr", m_strAttr);
        params.put("onclick", onClick);
        params.put("onfocus", m_strOnFocus);
        
        // Form registration follows printing inside the same try, so a formatting failure skips
        // both the remaining output and the registration.
        try {
            print(MessageFormatter.formatPattern(INPUT_TAG_TEMPLATE, params));

            if (m_bFocused) {
                print(MessageFormatter.formatPattern(SET_FOCUSED_TEMPLATE, params));
            } 

            // register name in form
            FormTag.registerElem(this, getNameToUnregister());
        } catch (MessageFormatterException e) {
            // Do nothing
        }
        return SKIP_BODY;
    }
}
