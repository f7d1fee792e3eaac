/*
 * Writes a reference to a static file under the app's CSS or JavaScript URL, adding ".css" or
 * ".js" to src. Only the type "css", in any letter case, selects a stylesheet. Every other value,
 * including an empty one, produces a script tag.
 */
package com.ibm.qmf.taglib.htmlext;

import com.ibm.qmf.taglib.BaseTag;

import java.io.IOException;

import javax.servlet.ServletException;

public class IncludeTag extends BaseTag
{
    static private final String TYPE_SCRIPT = "script";
    static private final String TYPE_CSS = "css";

    private String m_strType = TYPE_SCRIPT;
    private String m_strSrc;

    protected void doClean()
    {
        super.doClean();

        m_strType = TYPE_SCRIPT;
        m_strSrc = null;
    }

    public void setSrc(String filename)
    {
        m_strSrc = parseExpr(filename, "");
    }

    public void setType(String stype)
    {
        // Lower-cased so that "CSS" or "Css" matches TYPE_CSS.
        m_strType = parseExpr(stype, "").toLowerCase();
    }

    public int doStartTagDisplay() throws ServletException, IOException
    {
        if (m_strType.equals(TYPE_CSS))
            doCss();
        else
            doScript();
        
        return SKIP_BODY;
    }

    //start of private methods

    private void doCss() throws ServletException, IOException
    {
        // For example, src "main" gives href = root URL + CSS URL + "main.css". src is appended
        // without encoding.
        StringBuffer sb = new StringBuffer(255);
        sb.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"").
                append(getJsp().getAppHttpRootUrl()).
                append(getWebSessionContext().getCSSUrl()).
                append(m_strSrc).
                append(".css\"").
                append("/>");
        print(sb);
        
    }

    private void doScript() throws ServletException, IOException
    {
        StringBuffer sb = new StringBuffer(255);
        sb.append("<script language=\"JavaScript1.2\" src=\"").
                append(getJsp().getAppHttpRootUrl()).
                append(getWebSessionContext().getJScriptsUrl()).
                append(m_strSrc).
                append(".js\">").
                append("</script>");
        print(sb);
    }
}
