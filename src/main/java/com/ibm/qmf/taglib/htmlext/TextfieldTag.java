/*
 * Renders a text input either as a plain HTML input element or as an applet-backed editor paired
 * with a hidden form field. Setters store the tag attributes. doStartTagDisplay then resolves the
 * control's full name and value and picks the output path from m_bUseApplet. On the plain path, a
 * width ending in '%' selects the auto-resizing variant. Both paths append a focusing script when
 * the field is focused and editable. doClean restores every field to its default so the same
 * instance can render again.
 */
package com.ibm.qmf.taglib.htmlext;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.MessageFormatterException;
import com.ibm.qmf.util.codec.JavaSourceCodec;
import com.ibm.qmf.util.codec.XMLTextCodec;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;

import javax.servlet.ServletException;

/**
* The Textfield Tag class
*
*/

public class TextfieldTag extends BaseTag implements NameSpace
    {
    private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Company\n" +
                                                 "5625-DB2\n" +
                                                 "5724-E86\n" +
                                                 "(c) Copyright Example Company 1999, 2004  All Rights Reserved.\n" +
                                                 "(c) Copyright Northwind Labs Ltd 1999 - 2004  All Rights Reserved. \n" +
                                                 "US Government Users Restricted Rights - Use, duplication or \n" +
                                                 "disclosure restricted by GSA ADP Schedule Contract with Example Company";

    /**
     * Key looked up when the tag has no name; its value names the field and, prefixed with "$", is
     * the key for the default value.
     */
    public final static String TEXTFIELD_NAME_ATTR = "$textfield_name";
    /**
     * Appended after a dot to the control name to form the applet id, so the applet and the hidden
     * input never share a name.
     */
    public final static String APPLET_EDITOR       = "editor";

    //////////////////////////////////////////////////////////////////////
    //
    // Constants

    private static final String DEFAULT_HEIGHT = "23";
    /**
     * These defaults apply at construction and again in doClean; height is read only on the applet
     * path.
     */
    private static final String DEFAULT_COLS = "20";

    //////////////////////////////////////////////////////////////////////
    //
    // Members

    private String      m_strFullName;
    /**
     * If still null or empty at display time, doStartTagDisplay replaces it with a looked-up
     * value.
     */
    private String      m_strValue  = "";
    private String      m_strTitle  = "";
    private String      m_strAttr   = "";
    private String      m_strWidth  = "";
    private String      m_strHeight = DEFAULT_HEIGHT;
    private String      m_strCols   = DEFAULT_COLS;
    /**
     * Printed as "disabled" on the plain input, and as the applet's "readonly" parameter.
     */
    private boolean     m_bReadOnly = false;
    private String      m_strLook   = "";
    private boolean     m_bFocused  = false;
    private boolean     m_bUseApplet = false;

    //////////////////////////////////////////////////////////////////////
    //
    // Client patterns

    public static final String STANDART_TEXTFIELD_PATTERN =
"\n" +
"<input type=\"text\" onfocus=\"saveFocusPosition(this.id)\" id=\"{0}\" name=\"{0}\" class=\"{1}\" title=\"{2}\" value=\"{3}\"  cols=\"{4}\" style=\"width:{5};{8}\" {6} {7}>";

    /**
     * Placeholders in both plain patterns: {0} id and name, {1} CSS class, {2} title, {3} value,
     * {4} cols, {5} width, {6} disabled flag, {7} extra attributes, {8} page style. This variant
     * ignores {5}, starts at 150px and registers the input with registerResizable.
     */
    public static final String STANDART_TEXTFIELD_PATTERN_AUTOSIZE =
"\n" +
"<div style=\"width:100%;padding:0px;margin:0px;border:0px;\"><input type=\"text\" onfocus=\"saveFocusPosition(this.id)\" id=\"{0}\" name=\"{0}\" class=\"{1}\" title=\"{2}\" value=\"{3}\"  cols=\"{4}\" style=\"width:150px;{8}\" {6} {7}></div>\n" +
"<script language=\"JavaScript1.2\" type=\"text/javascript\">\n" +
"    registerResizable(\"{0}\",null,true);\n" +
"</script>";

    /**
     * Uses named placeholders filled from a Hashtable by MessageFormatter.formatPattern. The
     * applet text is copied into the hidden {control_name} input by the submit handler, and
     * resizeByParent is registered for both load and resize.
     */
    public static final String APPLET_TEXTFIELD_PATTERN =
"\n" +
"<input type=hidden name=\"{control_name}\" value=\"\"><div style=\"width:{width};height:{height};padding:0px;margin:0px\"><APPLET id=\"{editor_name}\" name=\"{editor_name}\"\n" +
"    code=\"{applet_class}\"\n" +
"    codebase=\"{code_base}\"\n" +
"    tabindex=0\n" +
"    archive=\"{applets_jar}\"\n" +
"    width=\"{applet_width}\"\n" +
"    height=\"{applet_height}\"\n" +
"    MAYSCRIPT=\"true\">\n" +
"<param name=\"text\" value=\"{text}\">\n" +
"<param name=\"isTextBounded\" value=\"false\">\n" +
"<param name=\"columns\" value=\"{num_columns}\">\n" +
"<param name=\"readonly\" value=\"{readonly}\">\n" +
"<param name=\"focusHandler\" value=\"saveFocusPosition(''{editor_name}'')\">\n" +
"</APPLET></div>\n" +
"<script language=\"JavaScript1.2\" type=\"text/javascript\">\n" +
"   ext_document.addLoadFunction(\"resizeByParent(\\\"{editor_name}\\\")\");\n" +
"   ext_document.addResizeFunction(\"resizeByParent(\\\"{editor_name}\\\")\");\n" +
"   appendSubmitHandler(\"saveAppletEditorText(\\\"{editor_name}\\\", \\\"{control_name}\\\")\");\n" +
"</script>";

    /**
     * Pixel sizes used for the APPLET element when width or height is a percentage; the wrapping
     * div still receives the percentage.
     */
    private static final String DEFAULT_APPLET_WIDTH = "150";
    private static final String DEFAULT_APPLET_HEIGHT = "23";

    /**
     * Emitted with the focused element's id after the field markup.
     */
    public static final String FOCUSING_SCRIPT =
"\n" +
"<script>\n" +
"    setDefaultFocusPosition(\"{0}\");\n" +
"</script>";

    //////////////////////////////////////////////////////////////////////
    //
    // BaseTag overrides

    // Resets the tag to its initial state.
    protected void doClean()
        {
        // Base state is reset first, then this tag's fields.
        super.doClean();

        m_strValue  = "";
        m_strTitle  = "";
        m_strAttr   = "";
        m_strWidth  = "";
        m_strHeight = DEFAULT_HEIGHT;
        m_strCols   = DEFAULT_COLS;
        m_bReadOnly = false;
        m_strLook   = "";
        m_bFocused  = false;
        // Recomputed on every doStartTagDisplay, so null between uses is expected.
        m_strFullName = null;
        m_bUseApplet = false;
        }

    //////////////////////////////////////////////////////////////////////
    //
    // Accessors

    public void setValue( String value )
        { m_strValue = parseExpr( value, ""); }

    /**
     * Each setter passes the raw attribute through parseExpr with "" or false as the second
     * argument; an empty cols value overrides DEFAULT_COLS.
     */
    public void setCols( String cols )
        { m_strCols = parseExpr( cols, ""); }

    public void setAttr( String attr )
        { m_strAttr = parseExpr( attr, ""); }

    public void setTitle( String title )
        { m_strTitle = parseExpr( title, ""); }

    public void setWidth( String width )
        { m_strWidth = parseExpr( width, ""); }

    public void setHeight( String height )
        { m_strHeight = parseExpr( height, ""); }

    public void setReadonly( String readonly )
        { m_bReadOnly = parseExpr( readonly, false); }

    public void setLook( String look )
        { m_strLook = parseExpr( look, ""); }

    public void setFocused( String focused )
        { m_bFocused = parseExpr( focused, false); }

    public void setIsUseApplet( String useApplet )
        {
        m_bUseApplet = parseExpr( useApplet, false);
        }

    //////////////////////////////////////////////////////////////////////
    //
    // BaseTag overrides

    // Displays the start tag.
    public int doStartTagDisplay()
        throws ServletException, IOException
        {
        String name = getName();
        // Unnamed tag: for example, an attribute value "amount" gives getFullName("amount") and
        // default-value key "$amount".
        if ( null == name || 0 == name.length() )
          {
          String textfieldName = findAttribute( TEXTFIELD_NAME_ATTR, "");
          m_strFullName = getFullName( textfieldName);
          // A non-empty explicit value always wins; only null or "" triggers the lookup.
          m_strValue    = m_strValue != null && m_strValue.length() > 0 ?
                          m_strValue :
                          findAttribute( "$" + textfieldName, "");
          }
        else
          {
          // Named tag: the full name comes from getFullName() and the fallback value from key "$".
          m_strFullName = getFullName();
          m_strValue    = m_strValue != null && m_strValue.length() > 0 ?
                          m_strValue :
                          findAttribute( "$", "");
          }

        if( m_bUseApplet )
            {
            printAppletTextfield();
            }
        else
            {
            printStandartTextfield();
            }

        // The tag body is never evaluated.
        return SKIP_BODY;
        }

    private void printStandartTextfield() throws ServletException, IOException
        {
        // Title, value, cols and width are XML-encoded; the class is look plus "TXT" (look "blue"
        // gives "blueTXT"); attr and the page style are inserted as given.
        Object[] args = new Object[]
            {
            m_strFullName,
            m_strLook + "TXT",
            XMLTextCodec.encodeParameter( m_strTitle),
            XMLTextCodec.encodeParameter( m_strValue),
            XMLTextCodec.encodeParameter( m_strCols),
            XMLTextCodec.encodeParameter( m_strWidth),
            m_bReadOnly ? "disabled" : "",
            m_strAttr,
            findAttribute( "$_page.style", "")
            };
        // "100%" takes the auto-resizing pattern; "200px" or "" take the fixed one, "" yielding
        // "width:;".
        if( m_strWidth.endsWith( "%") )
            {
            print( MessageFormat.format( STANDART_TEXTFIELD_PATTERN_AUTOSIZE, args));
            }
        else
            {
            print( MessageFormat.format( STANDART_TEXTFIELD_PATTERN, args));
            }
        // Read-only fields never receive the focusing script, even when focused is set.
        if( m_bFocused && !m_bReadOnly)
            {
            doFocused( m_strFullName);
            }
        }

    private void printAppletTextfield() throws ServletException, IOException
        {
        // For example, "form1.qty" becomes "form1.qty.editor".
        String editor_name = m_strFullName + "." + APPLET_EDITOR;

        Hashtable hostVars = new Hashtable();
        hostVars.put( "control_name",  m_strFullName);
        hostVars.put( "editor_name",   editor_name);
        hostVars.put( "applet_class",  "com/ibm/qmf/applet/AWTTextfieldApplet.class");
        hostVars.put( "code_base",     getWebSessionContext().getAppletCodebase());
        hostVars.put( "applets_jar",   "applets.jar");
        hostVars.put( "width",         m_strWidth);
        hostVars.put( "height",        m_strHeight);
        hostVars.put( "num_columns",   m_strCols);
        hostVars.put( "readonly",      m_bReadOnly ? "true" : "false");
        // The value is encoded twice: first with JavaSourceCodec, then with XMLTextCodec for the
        // param attribute.
        hostVars.put( "text",          XMLTextCodec.encodeParameter( JavaSourceCodec.encode( m_strValue)));

        String appletWidth;
        // Any '%' anywhere counts, unlike the endsWith test on the plain path; "80%" gives applet
        // width "150".
        if ( m_strWidth.indexOf( '%') >= 0 ) appletWidth = DEFAULT_APPLET_WIDTH;
        else                                 appletWidth = m_strWidth;

        String appletHeight;
        if ( m_strHeight.indexOf( '%') >= 0 ) appletHeight = DEFAULT_APPLET_HEIGHT;
        else                                  appletHeight = m_strHeight;

        hostVars.put( "applet_width",  appletWidth);
        hostVars.put( "applet_height", appletHeight);

        // A formatting failure prints nothing for the field, but the focusing script below can
        // still print.
        try
            {
            print( MessageFormatter.formatPattern( APPLET_TEXTFIELD_PATTERN, hostVars));
            }
        catch( MessageFormatterException ex )
            {}
        if( m_bFocused && !m_bReadOnly)
            {
            // Focus targets the applet id, not the hidden input.
            doFocused( editor_name);
            }
        }

    ///////////////////////////////////////////////////////////////////////
    //
    // Implementation helpers

    private void doFocused( String a_strFullname) throws ServletException, IOException
        {
        print( MessageFormat.format( FOCUSING_SCRIPT, a_strFullname));
        }
    }
