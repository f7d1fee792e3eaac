/*
 * Renders a hidden iframe plus a script call that hands the browser the keeper URL, the frame name
 * and an interval. Attribute setters fill three fields, doStartTagDisplay formats them into one
 * HTML fragment, and doClean restores the defaults so a pooled instance starts fresh.
 */
package com.ibm.qmf.taglib.htmlext;

import com.ibm.qmf.taglib.BaseTag;

import java.io.IOException;
import java.text.MessageFormat;

import javax.servlet.ServletException;

public class SessionKeeperTag
    extends BaseTag
{
 
    public SessionKeeperTag()
    {
        super();
    }

    protected void doClean()
    {
        super.doClean();
        m_strKeeperPage = null;
        m_iInterval = 0;
        // A cleaned tag keeps the default frame name, so the iframe always has a name and id even
        // when no frameName attribute is given.
        m_strFrameName = DEFAULT_FRAME_NAME;
    }


    public void setKeeperPage(String strKeeperPage)
    {
        // The fixed query suffix is always appended, so an empty expression still yields "?a=b"
        // rather than an empty URL.
        m_strKeeperPage = parseExpr(strKeeperPage, "") + "?a=b";
    }

    public void setInterval(String strInterval)
    {
        // interval is given in minutes, stored in milliseconds
        m_iInterval = parseExpr(strInterval, 2) * 60000;
    }

    public void setFrameName(String strFrameName)
    {
        m_strFrameName = parseExpr(strFrameName, DEFAULT_FRAME_NAME);
    }

    public int doStartTagDisplay() throws ServletException, IOException
    {
        // The interval is passed as a String so MessageFormat inserts the digits unchanged; for
        // the default of 2 minutes the script receives 120000, not a locale-grouped "120,000".
        // Placeholder {0} is used for the iframe's name and id and for the script's frame
        // argument, so they always match.
        print(MessageFormat.format(
                SESSION_KEEPER_PATTERN,
                new Object[] {
                    m_strFrameName,
                    encodeRedirectUrl(m_strKeeperPage),
                    String.valueOf(m_iInterval)
                }
        ));
        return SKIP_BODY;
    }

    // Attributes
    private String m_strKeeperPage = null;
    private int m_iInterval;

    private static final String DEFAULT_FRAME_NAME = "sessionkeeper";
    private String m_strFrameName = DEFAULT_FRAME_NAME;


    private static final String SESSION_KEEPER_PATTERN =
            "<iframe name=\"{0}\" id=\"{0}\""
            + " tabindex=-1 class=\"SKEEPER\" title=\"\"></iframe>\n"
            + "<script language=\"JavaScript1.2\" type=\"text/javascript\">\n"
            + "setSessionKeeper(\"{1}\", \"{0}\", {2});\n"
            + "</script>";

}
