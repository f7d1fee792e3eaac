/*
 * Renders an HTML form that submits to Processor.nls and, while it is open, collects the names of
 * nested controls into two semicolon-terminated lists. doStartTagDisplay writes the opening tag
 * and hidden fields, then stores this tag in the request under "$_form". Nested tags call
 * registerElem or registerCtrl, which look the form up there and append to its buffers.
 * doEndTagDisplay removes the attribute and writes both lists as hidden fields. Those registration
 * calls therefore only work between this tag's start and end.
 */
package com.ibm.qmf.taglib.htmlext;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.Targetable;
import com.ibm.qmf.util.codec.XMLTextCodec;

import java.io.IOException;

import javax.servlet.ServletException;

public class FormTag extends BaseTag implements Targetable
{
    private static final String CURRENT_FORM = "$_form";

    private String m_strFrmName;
    private String m_strAttr;
    private String m_strMethod = "post";
    private String m_strProcessor;
    /**
     * Each name is followed by ';', so registering "a" then "b" gives "a;b;", and an empty buffer
     * writes an empty value.
     */
    private final StringBuffer m_sbElements = new StringBuffer(512);//separated by semicolon
    private final StringBuffer m_sbPersistientControls = new StringBuffer(512);//separated by semicolon


    /**
     * Restores every field to its declared initial value. The buffers are emptied with
     * setLength(0) rather than replaced, because they are final.
     */
    protected void doClean()
    {
        super.doClean();

        m_strFrmName = null;
        m_strAttr = null;
        m_strMethod = "post";
        m_strProcessor = null;
        m_sbElements.setLength(0);
        m_sbPersistientControls.setLength(0);
    }

    public void setFrmname(String s)
    {
        m_strFrmName = parseExpr(s, "");
    }

    public void setAttr(String s)
    {
        m_strAttr = parseExpr(s, "");
    }

    public void setMethod(String s)
    {
        m_strMethod = parseExpr(s, "");
    }

    public void setProcessor(String s)
    {
        m_strProcessor = parseExpr(s, "");
    }

    public int doStartTagDisplay() throws ServletException, IOException
    {
        print("<form");

        if (m_strFrmName != null) {
            print(" name=\"");
            print(XMLTextCodec.encodeParameter(m_strFrmName));
            print('"');
        }

        print(" action=\"");
        // The action is always the redirect-encoded Processor.nls URL. No tag attribute can change
        // it.
        print(XMLTextCodec.encodeParameter(encodeRedirectUrl("Processor.nls")));
        print('"');

        print(" method=\"");
        print(XMLTextCodec.encodeParameter(m_strMethod));
        print('"');

        String encoding = getFrmencoding();
        if (encoding != null && encoding.length()>0) {
            print(" enctype=\"");
            print(encoding);
            print('"');
        }

        String target = getTarget();
        // getTarget is dereferenced without a null check, so it must return at least an empty
        // string. An empty target omits the attribute.
        if (target.length() != 0) {
            print(" target=\"");
            print(XMLTextCodec.encodeParameter(target));
            print('"');
        }

        if (m_strAttr != null) {
            print(' ');
            print(m_strAttr);
        }


        String defaultHandler = " onSubmit=\"return checkSubmitCtrls(this)\"";
        // Every form rendered here gets this submit handler. It is printed after the optional
        // extra attributes.
        print(defaultHandler);
        
        print('>');
        
        print("<input type=\"hidden\" name=\"");
        print("processor_page");
        print("\" value=\"");
        print(m_strProcessor);
        print("\">");
        
        print("\n<input type=hidden name=");
        print("processor.active");
        print('>');
        
        // Registration happens after the opening markup and before the body is evaluated
        // (EVAL_BODY_INCLUDE), so nested input tags can find this form.
        registerActiveForm();
        return EVAL_BODY_INCLUDE;
    }

    public int doEndTagDisplay() throws ServletException, IOException
    {
        // Removed before the lists are printed. Any registration attempted after this point finds
        // no form.
        unregisterActiveForm();

        //print unregister elements
        print("<input type=hidden name=\"");
        print("processor.unregister");
        print("\" value=\"");
        print(XMLTextCodec.encodeParameter(m_sbElements.toString()));
        print("\">\n");
        
        //print unregister persistient components
        print("<input type=hidden name=\"");
        print("processor.persistient");
        print("\" value=\"");
        print(XMLTextCodec.encodeParameter(m_sbPersistientControls.toString()));
        print("\">\n");
        
        print("</form>");
        return EVAL_PAGE;
    }

    //start of private methods

    private void addElem(String name)
    {
        if (name == null)
            return;
        m_sbElements.append(name);
        
        m_sbElements.append(';');
    }

    private void addPersistientCtrl(String name)
    {
        if (name == null)
            return;
        m_sbPersistientControls.append(name);
        m_sbPersistientControls.append(';');
    }

    private void registerActiveForm()
    {
        setRequestAttribute(CURRENT_FORM, this);
    }

    private void unregisterActiveForm()
    {
        removeRequestAttribute(CURRENT_FORM);
    }
    //end of private methods

    //start of static methods
    protected static void registerElem(BaseTag baseTag, String name)
    {
        // Casts whatever is stored under "$_form". The caller must sit inside an open FormTag.
        FormTag form = (FormTag)baseTag.findAttribute(CURRENT_FORM);
        form.addElem(name);
    }

    public static void registerCtrl(BaseTag baseTag)
    {
        // Tags that do not implement PersistientFormProcessor are silently ignored.
        if ((baseTag instanceof PersistientFormProcessor) == false)
            return;

        FormTag form = (FormTag)baseTag.findAttribute(CURRENT_FORM);
        form.addPersistientCtrl(baseTag.getFullName());
    }
    //end of static methods
}
