/*
 * A popup page that reports the same session context attribute name as BaseRcPage, so popups and
 * regular Rc pages share one context. The getter is final, so subclasses keep that name.
 */
package com.ibm.qmf.taglib.rc;

import com.ibm.qmf.taglib.PopupPage;

public class RcPopupPage extends PopupPage {
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    protected final String getSessionContextAttributeName() {
        // Written as a literal rather than BaseRcPage.RC_SESSION_CONTEXT_NAME, so the two strings
        // must be kept equal by hand.
        return "projlib.context.session.rc";
    }
}
