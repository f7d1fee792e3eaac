/*
 * Writes a multi-line text input, either as a plain HTML textarea or as an applet-based editor
 * inside sizing divs and script. doStartTagDisplay first settles the control's full name and its
 * initial text, storing the name in m_strFullName, and only then calls one of the two print
 * methods, which both read that field. Either path can add a script that sets the default focus to
 * the control. The setters record attributes, and doClean resets every field so a reused instance
 * starts from its defaults.
 */
package com.ibm.qmf.taglib.htmlext;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.MessageFormatterException;
import com.ibm.qmf.util.codec.JavaSourceCodec;
import com.ibm.qmf.util.codec.XMLTextCodec;

import java.io.IOException;
import java.util.Hashtable;

import javax.servlet.ServletException;

public class TextareaTag
    extends BaseTag
    implements NameSpace
{
    public TextareaTag()
    {
        super();
    }

    protected void doClean()
    {
        super.doClean();
        m_bFocused             = false;
        m_bReadOnly            = false;
        m_bUseApplet           = false;
        m_strAttr              = null;
        m_strCols              = null;
        m_strFullName          = null;
        m_strHeight            = null;
        m_strWidth             = null;
        m_strLook              = "";
        m_strRows              = null;
        m_strTitle             = null;
        m_strValue             = null;
    }

    
    public void setValue(String strValue)
    {
        m_strValue = parseExpr(strValue, "");
    }

    public void setCols(String strCols)
    {
        m_strCols = parseExpr(strCols, "");
    }

    public void setRows(String strRows)
    {
        m_strRows = parseExpr(strRows, "");
    }

    public void setAttr(String strAttr)
    {
        m_strAttr = parseExpr(strAttr, "");
    }

    public void setTitle(String strTitle)
    {
        m_strTitle = parseExpr(strTitle, "");
    }

    public void setWidth(String strWidth)
    {
        m_strWidth = parseExpr(strWidth, "");
    }

    public void setHeight(String strHeight)
    {
        m_strHeight = parseExpr(strHeight, "");
    }

    public void setReadonly(String strReadOnly)
    {
        m_bReadOnly = parseExpr(strReadOnly, false);
    }

    public void setLook(String strLook)
    {
        m_strLook = parseExpr(strLook, "");
    }

    public void setFocused(String strFocused)
    {
        m_bFocused = parseExpr(strFocused, false);
    }
    
    public void setIsUseApplet(String value)
    {
        m_bUseApplet = parseExpr(value, false);
    }
    

    public int doStartTagDisplay()
        throws ServletException, IOException
    {
        // With no name on the tag, the name comes from the "$textarea_name" request attribute, and
        // the default text is the expression "$" plus that name; for name "sql" that is "$sql". An
        // explicit value attribute wins over either default.
        String strControlName = getName();
        String strValue = "";
        
        if( strControlName == null || strControlName.length() == 0 )
        {
            String strNameAttr = findAttribute(TEXTAREA_NAME_ATTR, "");
            m_strFullName = getFullName(strNameAttr);

            strValue = m_strValue != null ? m_strValue : 
                parseExpr("$" + strNameAttr, "");
        }
        else
        {
            m_strFullName = getFullName();
            strValue = m_strValue != null ? m_strValue : 
                parseExpr("$", "");
        }
        
        // m_strFullName must be set before this branch, because both print methods read it for
        // ids, names and focus targets.
        if( m_bUseApplet )
            printAppletTextarea(strValue);
        else
            printStandartTextarea(strValue);
            
        return SKIP_BODY;
    }
    
    /**
     * Cols, rows and title are escaped as attribute values, but width, height, the page style and
     * the extra attr string are written as given. The id and name both use the full name, so
     * scripts can find the element by either.
     */
    private void printStandartTextarea(String strValue)
        throws ServletException, IOException
    {
        print("<textarea ");
        print(" onfocus=\"saveFocusPosition(this.id)\"");
        print(" id=\"");
        print(m_strFullName);
        print('\"');

        print(" name=\"");
        print(m_strFullName);
        print('\"');

        if( m_strCols != null )
        {
            print(" cols=\"");
            print(XMLTextCodec.encodeParameter(m_strCols));
            print('\"');
        }

        if( m_strRows != null )
        {
            print(" rows=\"");
            print(XMLTextCodec.encodeParameter(m_strRows));
            print('\"');
        }

        if( m_strTitle != null )
        {
            print(" title=\"");
            print(XMLTextCodec.encodeParameter(m_strTitle));
            print('\"');
        }

        if( m_bReadOnly )
            print(" readonly");

        // A style attribute is written only when width, height or a page-level style is present,
        // so no empty style="" appears. Width and height come first, each ending in ';', and the
        // page style is appended after them.
        String strCssStyle = findAttribute("$_page.style", null);
        
        if( m_strWidth != null || m_strHeight != null || strCssStyle != null )
        {
            print(" style=\"");

            if( m_strWidth != null )
            {
                print("width:");
                print(m_strWidth);
                print(';');
            }

            if( m_strHeight != null )
            {
                print("height:");
                print(m_strHeight);
                print(';');
            }
            
            if( strCssStyle != null )
                print(strCssStyle);

            print('\"');
        }

        // The CSS class is the look prefix plus "TAR": an empty look gives "TAR", and a look of
        // "big" gives "bigTAR".
        print(" class=\"");
        print(m_strLook);
        print("TAR\"");
        
        if( m_strAttr != null )
        {
            print(' ');
            print(m_strAttr);
        }

        print('>');

        // The initial text is escaped as element content, so markup in the value shows as text
        // inside the textarea.
        print(XMLTextCodec.encode(strValue));

        print("</textarea>");
        
        // A read-only control never receives the default focus, even when the focused attribute is
        // set.
        if( m_bFocused && !m_bReadOnly )
            doFocused(m_strFullName);
    }
    
    
    /**
     * Fills named placeholders for the applet pattern. The editor's name adds ".editor" to the
     * control's full name, so "f.sql" gives "f.sql.editor", and the wrapping div is
     * "f.sql.parent".
     */
    private void printAppletTextarea(String strValue)
        throws ServletException, IOException
    {
        String strAppletName = m_strFullName + '.' + APPLET_EDITOR;
        
        Hashtable<String, String> props = new Hashtable<String, String>();
        props.put("control_name", m_strFullName );
        props.put("editor_name", strAppletName );
        props.put("applet_class", APPLET_CLASS );
        props.put("code_base", getWebSessionContext().getAppletCodebase() );
        props.put("applets_jar", APPLET_JAR );
        // Width, height, rows and cols may be null, which a Hashtable refuses, so an unset one
        // is put as an empty string.
        props.put("width", m_strWidth != null ? m_strWidth : "" );
        props.put("height", m_strHeight != null ? m_strHeight : "" );
        props.put("num_rows", m_strRows != null ? m_strRows : "" );
        props.put("num_columns", m_strCols != null ? m_strCols : "" );
        props.put("readonly", m_bReadOnly ? "true" : "false" );
        // The text is escaped twice, first as a Java source string and then as an attribute value,
        // because it is placed inside the value of an applet param tag.
        props.put("text", XMLTextCodec.encodeParameter(JavaSourceCodec.encode(strValue)));
        props.put("parent_name", m_strFullName + ".parent" );
        
        // If formatting throws, nothing is printed for the applet, but the focus script below can
        // still be written.
        try
        {
            print(MessageFormatter.formatPattern(APPLET_TEXTAREA_PATTERN, props));
        } catch (MessageFormatterException ignored) {}
        
        // Focus goes to the applet's name here, not to the hidden input that carries the submitted
        // text.
        if( m_bFocused && !m_bReadOnly )
            doFocused(strAppletName);
    }


    /**
     * The name is written between single quotes unescaped, so the focus script only works for
     * names without quotes.
     */
    private void doFocused(String strControlName)
        throws ServletException, IOException
    {
        print("<script>\n");
        print("setDefaultFocusPosition('");
        print(strControlName);
        print("');");
        print("\n</script>\n");
    }

    // Attributes
    private String              m_strFullName;

    private String              m_strValue;
    private String              m_strTitle;
    private String              m_strAttr;
    private String              m_strWidth;
    private String              m_strHeight;
    private String              m_strCols;
    private String              m_strRows;
    private boolean             m_bReadOnly           = false;
    private String              m_strLook             = "";

    private boolean             m_bFocused            = false;
    private boolean             m_bUseApplet          = false;

  /**
   * Public, so a page can set the request attribute that supplies the control name when the tag
   * has none.
   */
  public static final String TEXTAREA_NAME_ATTR = "$textarea_name";

  /**
   * The hidden input carries the control's name with an empty value. The script sizes the wrapping
   * div and the applet to fill the outer div on load and on resize, and it registers a submit
   * handler with the editor and control names. Literal braces in the script are written as '{' and
   * '}', and the quotes around the editor name as doubled quotes, so they are not read as
   * placeholders.
   */
  private static final String APPLET_TEXTAREA_PATTERN =
            "\n<input type=hidden name=\"{control_name}\" value=\"\">\n"
            + "<div style=\"width:{width};height:{height};padding:0px;margin:0px;"
                + "border-style:solid;border-color:red;border-width:0px;overflow:hidden;\">\n"
            + "<div id=\"{parent_name}\" name=\"{parent_name}\" dir=\"ltr\" "
                + "style=\"width:1px;height:1px;padding:0px;margin:0px;"
                + "overflow:auto;border-style:solid;border-width:1px;\">\n"
            + "<APPLET id=\"{editor_name}\" name=\"{editor_name}\"\n" +
                    "    align=left\n" +
                    "    code=\"{applet_class}\"\n" +
                    "    codebase=\"{code_base}\"\n" +
                    "    tabindex=0\n" +
                    "    archive=\"{applets_jar}\"\n" +
                    "    width=\"500\"\n" +
                    "    height=\"350\"\n" +
                    "    MAYSCRIPT=\"true\">\n" +
            "<param name=\"rows\" value=\"{num_rows}\">\n" +
            "<param name=\"columns\" value=\"{num_columns}\">\n" +
            "<param name=\"readonly\" value=\"{readonly}\">\n" +
            "<param name=\"text\" value=\"{text}\">\n" +
            "<param name=\"focusHandler\" value=\"saveFocusPosition(''{editor_name}'')\">\n" +
            "<param name=\"isTextBounded\" value=\"false\">\n" +
            "</APPLET></div></div>\n" +
            "<script language=\"JavaScript1.2\" type=\"text/javascript\">\n" +
            "   function resizeRoutine( )\n" +
            "   '{'\n" +
            "       var objParent = findObj(\"{parent_name}\")\n" +
            "       var objApplet = findObj(\"{editor_name}\")\n" +
            "       if( objParent )\n" +
            "       '{'\n" +
            "           if( objApplet && objApplet.style)\n" +
            "           '{'\n" +
            "               objApplet.style.width  =\"1px\";\n" +
            "               objApplet.style.height =\"1px\";\n" +
            "           '}'\n" +
            "           objParent.style.width  =\"1px\";\n" +
            "           objParent.style.height =\"1px\";\n" +
            "           var objGrandParent = (browser && browser.isIE)?(objParent.parentElement):(objParent.parentNode);\n" +
            "           var iPlaceWidth = objGrandParent.offsetWidth;\n" +
            "           var iPlaceHeight = objGrandParent.offsetHeight;\n" +
            "           objParent.style.width = (iPlaceWidth - 2) + \"px\";\n" +
            "           objParent.style.height = (iPlaceHeight - 2) + \"px\";\n" +
            "           if( objApplet && objApplet.style)\n" +
            "           '{'\n" +
            "                objApplet.style.width  = (iPlaceWidth  - 2) + \"px\";\n" +
            "                objApplet.style.height = (iPlaceHeight - 2) + \"px\";\n" +
            "           '}'\n" +
            "       '}'\n" +
            "   '}'\n" +
            "   ext_document.addLoadFunction  (\"resizeRoutine()\", 0);\n" +
            "   ext_document.addResizeFunction(\"resizeRoutine()\");\n" +
            "   appendSubmitHandler(\"saveAppletEditorText(\\\"{editor_name}\\\", \\\"{control_name}\\\")\");\n" +
            "</script>";
  
  private static final String APPLET_JAR = "applets.jar";
  private static final String APPLET_CLASS = "com/ibm/qmf/applet/AWTTextareaApplet.class";
  /**
   * Public suffix that joins the control name to form the applet editor's name and id.
   */
  public static final String APPLET_EDITOR = "editor";
}
