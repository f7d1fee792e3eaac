/*
 * Prints one expression value, optionally escaped for the context it is placed into.
 * setEnquoteHtml maps a mode word to an integer code, and doStartTagDisplay selects the matching
 * codec and writes the result with no body.
 */
package com.ibm.qmf.taglib.htmlext;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.util.StringUtils;
import com.ibm.qmf.util.codec.JavaSourceCodec;
import com.ibm.qmf.util.codec.XMLTextCodec;

import java.io.IOException;

import javax.servlet.ServletException;

public class TextTag
    extends BaseTag
{
    public TextTag()
    {
        super();
    }

    protected void doClean()
    {
        super.doClean();
        m_strValue = null;
        m_iEnquote = ENQUOTE_NONE;
    }

    public void setExpr(String strValue)
    {
        m_strValue = parseExpr(strValue, "");
    }

    public void setEnquoteHtml(String strEnquote)
    {
        // Matching ignores case and surrounding spaces, so " Text " selects text mode, and any
        // unrecognized word falls back to unescaped output.
        strEnquote = parseExpr(strEnquote, "").trim().toLowerCase();
        if( strEnquote.equals("param") )
            m_iEnquote = ENQUOTE_HTML_PARAM;
        else if( strEnquote.equals("text") )
            m_iEnquote = ENQUOTE_HTML_TEXT;
        else if( strEnquote.equals("brtext") )
            m_iEnquote = ENQUOTE_HTML_TEXT_BR;
        else if( strEnquote.equals("script") )
            m_iEnquote = ENQUOTE_HTML_SCRIPT;
        else
            m_iEnquote = ENQUOTE_NONE;
    }

    public int doStartTagDisplay()
        throws ServletException, IOException
    {
        switch( m_iEnquote )
        {
        case ENQUOTE_HTML_PARAM:
            print(XMLTextCodec.encodeParameter(m_strValue));
            break;
        case ENQUOTE_HTML_TEXT:
            print(XMLTextCodec.encode(m_strValue));
            break;
        case ENQUOTE_HTML_TEXT_BR:
            // The text is encoded before newlines are replaced, so the inserted <br> tags stay
            // real markup and are not escaped along with the value.
            print(StringUtils.replaceSubString(XMLTextCodec.encode(m_strValue), "\n", "<br>"));
            break;
        case ENQUOTE_HTML_SCRIPT:
            print(JavaSourceCodec.encode(m_strValue));
            break;
        case ENQUOTE_NONE:
        default:
            print(m_strValue);
        }
        return SKIP_BODY;
    }

    // Attributes
    private String m_strValue;
    private static final int 
        ENQUOTE_NONE = 0, 
        ENQUOTE_HTML_PARAM = 1,
        ENQUOTE_HTML_TEXT = 2,
        ENQUOTE_HTML_TEXT_BR = 3,
        ENQUOTE_HTML_SCRIPT = 4;
    private int m_iEnquote = ENQUOTE_NONE;
}
