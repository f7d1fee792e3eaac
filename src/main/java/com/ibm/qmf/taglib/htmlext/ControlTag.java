/*
 * Wraps its body in an HTML element, a span unless a type is given, that marks a control and
 * routes its click, focus and key events to script. It also writes hidden inputs with the
 * control's class name, target, next page and form encoding. While the tag is open it is stored in
 * a request attribute as the current control, and the previous control is saved in m_ctrlParent
 * and restored at the end tag, so nested controls behave like a stack. Nested tags such as
 * ButtonTag read the current name through getActiveControlName.
 */
package com.ibm.qmf.taglib.htmlext;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.Targetable;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.codec.XMLTextCodec;

import java.io.IOException;

import javax.servlet.ServletException;

public class ControlTag extends BaseTag implements Targetable
{
    private static final String CURRENT_CONTROL = "$_control";

    public static final String CONTROL_CLASS = "class";

    /**
     * Cached Class of BaseTag, loaded lazily in the initializer of STD_PACKAGE.
     */
    static Class classBaseTag;

    /**
     * Package name of BaseTag, computed once when the class initialises and used to shorten
     * control class names.
     */
    private static final String STD_PACKAGE =
                                            (StringUtils.getClassPackageName((null == classBaseTag) ? (classBaseTag = loadClass("com.ibm.qmf.taglib.BaseTag"))
                                                                                                    : classBaseTag));

    private static final String DEFAULT_TYPE = "span";
    private static final String CURRENT_CONTROL_NAME = "$_control.name";

    /**
     * The control that was current when this one started; unregisterActiveControl restores it.
     */
    private ControlTag m_ctrlParent;
    private String m_strControlName;
    private String m_strLook = "";

    private String m_strType = DEFAULT_TYPE;

    protected void doClean()
    {
        super.doClean();
        m_ctrlParent = null;
        m_strControlName = null;
        m_strLook = "";
        m_strType = DEFAULT_TYPE;
    }

    public void setLook(String strLook)
    {
        m_strLook = parseExpr(strLook, "");
    }

    public void setType(String strType)
    {
        m_strType = parseExpr(strType, DEFAULT_TYPE);
    }

    public int doStartTagDisplay() throws ServletException, IOException
    {
        // Kept in a field because registerActiveControl and nested tags read it through
        // getActiveControlName.
        m_strControlName = getFullName();
        Class cls = getNameSpaceClass();

        if (cls == null)
            throw new NullPointerException();
        String className = StringUtils.getClassName(cls);
        String packageName = StringUtils.getClassPackageName(cls);
        // The standard package prefix and its dot are removed. For example, with standard package
        // "com.ibm.qmf.taglib", a class X in "com.ibm.qmf.taglib.htmlext" is reported as
        // "htmlext.X".
        if (!packageName.equals(STD_PACKAGE))
            className = packageName.substring(STD_PACKAGE.length() + 1) + '.' + className;

        // Encoded once and reused for the id, the name and each handler argument.
        String strEncodedCtrlName = XMLTextCodec.encodeParameter(m_strControlName);

        // Start control's element
        print('<');
        print(m_strType);

        print(" id=\"");
        print(strEncodedCtrlName);
        print('"');

        print(" name=\"");
        print(strEncodedCtrlName);
        print('"');

        print(" class=\"");
        print(m_strLook);
        print("CTRL\"");

        // Both click and focus mark this control active; onKeyPress returns the checkCtrlKey
        // result so the script can cancel the key.
        print(" onClick=\"setActiveCtrlEvt('");
        print(strEncodedCtrlName);
        print("', event)\"");

        print(" onFocus=\"setActiveCtrlEvt('");
        print(strEncodedCtrlName);
        print("', event)\"");

        print(" onKeyPress=\"return checkCtrlKey('");
        print(strEncodedCtrlName);
        print("', event)\"");

        print(">\n");

        // This belong to the non-tag part of the control

        // register class type

        print("<input type=hidden name=\"");
        // Each hidden field name is the control's full name plus a suffix, and both name and value
        // are encoded.
        print(XMLTextCodec.encodeParameter(getFullName(CONTROL_CLASS)));
        print("\" value=\"");
        print(XMLTextCodec.encodeParameter(className));
        print("\">\n");

        print("<input type=hidden name=\"");
        print(XMLTextCodec.encodeParameter(getFullName("frmtarget")));
        print("\" value=\"");
        print(XMLTextCodec.encodeParameter(getTarget()));
        print("\">\n");

        print("<input type=hidden name=\"");
        print(XMLTextCodec.encodeParameter(getFullName("frmnext")));
        print("\" value=\"");
        print(XMLTextCodec.encodeParameter(getNext()));
        print("\">\n");

        print("<input type=hidden name=\"");
        print(XMLTextCodec.encodeParameter(getFullName("frmenc")));
        print("\" value=\"");
        print(XMLTextCodec.encodeParameter(getFrmencoding()));
        print("\">\n");

        // end of the non-tag part
        // *** Register this control as an active control
        registerActiveControl();
        return EVAL_BODY_INCLUDE;
    }

    public int doEndTagDisplay() throws ServletException, IOException
    {
        // *** UnRegister this control as an active control
        unregisterActiveControl();
        // </span> for example
        print("</");
        print(m_strType);
        print('>');
        return EVAL_PAGE;
    }

    /**
     * Saves the current control before replacing it, so the matching unregister call can restore
     * it.
     */
    private void registerActiveControl()
    {
        m_ctrlParent = (ControlTag) findAttribute(CURRENT_CONTROL);
        setRequestAttribute(CURRENT_CONTROL, this);
        setRequestAttribute(CURRENT_CONTROL_NAME, this.m_strControlName);
    }

    /**
     * At the outermost level there is no parent, so the name attribute becomes "" and the control
     * attribute is set to null.
     */
    private void unregisterActiveControl()
    {
        setRequestAttribute(CURRENT_CONTROL, m_ctrlParent);
        if (m_ctrlParent != null)
        {
            setRequestAttribute(CURRENT_CONTROL_NAME, m_ctrlParent.m_strControlName);
        }
        else
        {
            setRequestAttribute(CURRENT_CONTROL_NAME, "");
        }
    }

    /**
     * Returns the name of the control most recently registered and not yet ended, not necessarily
     * the tag's direct parent.
     */
    public static final String getActiveControlName(BaseTag ibt)
    {
        return ((ControlTag) ibt.findAttribute(CURRENT_CONTROL)).m_strControlName;
    }

    /**
     * Turns ClassNotFoundException into an Error so it can be called from a static field
     * initializer.
     */
    static Class loadClass(String s) // Return class from name
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException cnfe)
        {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
