/*
 * Emits an image from the application's images path, either as a full img element or as a bare
 * URL. The URL is built from the app root, the images URL, src, '.' and the type. Nothing is
 * written when src is null or empty.
 */
package com.ibm.qmf.taglib.htmlext;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.util.codec.XMLTextCodec;

import java.io.IOException;

import javax.servlet.ServletException;

final public class ImageTag extends BaseTag
{
    static private final String DEFAULT_TYPE = "gif";
    static private final String DEFAULT_ALIGN = "absmiddle";

    private String m_strSrc;
    private String m_strType = DEFAULT_TYPE;
    private String m_strAttr;
    /**
     * Printed verbatim after "border=". The default of 0 gives "border=0".
     */
    private int m_iBorder = 0;
    private String m_strAlign = DEFAULT_ALIGN;
    private String m_strAlt = "";
    private boolean m_bImg = true;
        
    protected void doClean()
    {
        super.doClean();

        m_strSrc = null;
        m_strType = DEFAULT_TYPE;
        m_strAttr = null;
        m_iBorder = 0;
        m_strAlign = DEFAULT_ALIGN;
        m_strAlt = "";
        m_bImg = true;
    }

    public void setSrc(String s)
    {
        m_strSrc = parseExpr(s, "");
    }

    public void setAttr(String s)
    {
        m_strAttr = parseExpr(s, "");
    }

    public void setType(String s)
    {
        m_strType = parseExpr(s, DEFAULT_TYPE);
    }

    public void setBorder(String s)
    {
        m_iBorder= parseExpr(s, 0);
    }
	
    public void setAlign(String s)
    {
        // The fallback here is an empty string, not DEFAULT_ALIGN, so an attribute that parses to
        // nothing yields align="".
        m_strAlign = parseExpr(s, "");
    }
	
    public void setImg(String s) 
    {
        // The field starts as true. Once the attribute is present it falls back to false, so only
        // an omitted attribute keeps img mode by default.
        m_bImg= parseExpr(s, false);
    }

    public void setAlt(String s) 
    {
        m_strAlt= parseExpr(s, "");
    }

    /**
     * For example, src "logo" with the default type gives root + images URL + "logo.gif".
     */
    private void printUrl() throws ServletException, IOException
    {
        print(getJsp().getAppHttpRootUrl());
        print(getWebSessionContext().getImagesUrl());
        print(m_strSrc);
        print('.');
        print(m_strType);
    }

    public int doStartTagDisplay() throws ServletException, IOException
    {
        if ((m_strSrc == null) || (m_strSrc.length() == 0)) 
            return SKIP_BODY;

        if (m_bImg) 
        {
            print("<img src=\"");
            printUrl();
            print('"');
            print(" vspace=0 hspace=0 border=");
            print(m_iBorder );
            print(" align=\"");
            print(m_strAlign);
            print('"');
            print(" alt=\"");
            print(XMLTextCodec.encodeParameter(m_strAlt));
            print('"');
            
            if (m_strAttr != null) {
                print(' ');
                print(m_strAttr);
            }
            
            print(">");
        }
        else
        {
            // Only the URL text is printed, with no markup around it and no XML encoding.
            printUrl();
        }
        
        return SKIP_BODY;
    }
}
