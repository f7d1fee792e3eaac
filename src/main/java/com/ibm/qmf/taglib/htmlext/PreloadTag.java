/*
 * Writes a script block that creates one Image object per comma-separated name in list, setting
 * each one's src so the images load ahead of use. Only the gif type produces output. Each URL is
 * the application root URL, plus the session's images URL, plus the name and ".gif".
 */
package com.ibm.qmf.taglib.htmlext;

import com.ibm.qmf.taglib.BaseTag;

import java.io.IOException;
import java.util.StringTokenizer;

import javax.servlet.ServletException;

public class PreloadTag extends BaseTag {
    private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Corp.\n" + "5625-DB2\n"
            + "5724-E86\n" + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    // Preloading: generate tag,preloading image resources
    //
    // Format:
    // <Preload type=gif list=list_string></Preload>
    // list_string : list of 'gif' names separated by commas
    private static final String TYPE_GIF = "gif";
    /**
     * Default type; setType lowercases its value, so "GIF" also matches.
     */
    private String m_strType = TYPE_GIF;
    private String m_strList;

    protected void doClean() {
        super.doClean();

        m_strType = TYPE_GIF;
        m_strList = null;
    }

    public void setList(String val) {
        m_strList = parseExpr(val, "");
    }

    public void setType(String val) {
        m_strType = parseExpr(val, TYPE_GIF).toLowerCase();
    }

    public int doStartTagDisplay() throws ServletException, IOException {
        // Any other type prints nothing.
        if (m_strType.equals(TYPE_GIF))
            doGif();

        return SKIP_BODY;
    }

    private void doGif() throws ServletException, IOException {
        print("<script language=\"JavaScript1.2\">\n");

        // The HTML comment markers, closed by //--> below, keep the script text hidden from
        // browsers that do not run scripts.
        print("<!--\n");

        // A prefix shared by all images; for list "a,b" the output lines are new
        // Image().src='<prefix>a.gif'; and the same for b.
        String gifUrl = getJsp().getAppHttpRootUrl() + getWebSessionContext().getImagesUrl();

        // StringTokenizer skips empty tokens, so "a,,b" yields two images; spaces are not trimmed,
        // so " b" keeps its leading space.
        StringTokenizer imagesTokenizer = new StringTokenizer(m_strList, ",");

        while (imagesTokenizer.hasMoreTokens()) {
            print("new Image().src='");

            print(gifUrl);
            print(imagesTokenizer.nextToken());
            print('.');
            print(TYPE_GIF);
            print("';\n");
        }

        print("//-->\n");

        print("</script>");
    }

}
