/*
 * Prints a page URL in place of the tag. The src attribute is resolved by parseExpr, passed
 * through encodeRedirectUrl, and the result is printed, while the body is skipped.
 */
package com.ibm.qmf.taglib.htmlext;

import com.ibm.qmf.taglib.BaseTag;

import java.io.IOException;

import javax.servlet.ServletException;

public class PageTag extends BaseTag {
    private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Corp.\n" + "5625-DB2\n"
            + "5724-E86\n" + "(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    // Redirect: prints the redirect-encoded URL of the specified page
    //
    // Format:
    // <Page src=page_name></Page>
    // page_name : e.g. logon.jsp
    private String m_strPageName;

    protected void doClean() {
        super.doClean();

        // Cleared so that a reused tag instance does not carry over the previous page name.
        m_strPageName = null;
    }

    /**
     * A name such as logon.jsp is stored as resolved here and encoded only at display time.
     */
    public void setSrc(String val) {
        m_strPageName = parseExpr(val, "");
    }

    public int doStartTagDisplay() throws ServletException, IOException {
        print(encodeRedirectUrl(m_strPageName));

        return SKIP_BODY;
    }
}
