/*
 * Supplies the page settings shared by the Rc pages: the session attribute name under which their
 * context is kept, and the application info built from the product name expression, the logout
 * page and the help context. The attribute getter is final, so subclasses cannot point the page at
 * a different session context.
 */
package com.ibm.qmf.taglib.rc;

import com.ibm.qmf.taglib.BasePage;
import com.ibm.qmf.taglib.WebSessionContext;

public class BaseRcPage extends BasePage {
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    protected static final String RC_APP_NAME_EXPR = "&IDS_RcProductName";
    protected static final String RC_LOGOUT = "RcLogout.jsp";
    public static final String RC_HELP_CONTEXT = "ReportCenter";
    /**
     * RcPopupPage returns the same literal. Changing one without the other would make the two page
     * types name different session attributes.
     */
    protected static final String RC_SESSION_CONTEXT_NAME = "projlib.context.session.rc";

    protected final String getSessionContextAttributeName() {
        return RC_SESSION_CONTEXT_NAME;
    }

    protected WebSessionContext.Info getApplicationInfo() {
        // Each call builds a new Info from the three constants above, with false as its fourth
        // argument.
        return new WebSessionContext.Info(RC_APP_NAME_EXPR, RC_LOGOUT, RC_HELP_CONTEXT, false);
    }
}
