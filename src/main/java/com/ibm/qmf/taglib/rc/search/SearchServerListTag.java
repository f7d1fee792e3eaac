/*
 * JSP tag for a server selection list rendered through the SearchServerListUI page, and its body
 * is always included. The selected-server expression is parsed into a field. doClean resets that
 * field and restores the default tag name, so a reused tag instance does not keep earlier state.
 * On form save the value found under $active_server becomes the session context's active server,
 * while doFormProcess does nothing.
 */
package com.ibm.qmf.taglib.rc.search;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;

import java.io.IOException;

import javax.servlet.ServletException;

public class SearchServerListTag extends BaseTag implements
        PersistientFormProcessor, UI, NameSpace {

    static final private String COPYRIGHT = "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private String m_strSelectedServer;

    private static final String DEFAULT_NAME = "search_server_list";
    private static final String ACTIVE_SERVER_ATTR = "$active_server";

    public SearchServerListTag() {
        super();
        setName(DEFAULT_NAME);
    }

    protected void doClean() {
        super.doClean();
        setName(DEFAULT_NAME);

        m_strSelectedServer = null;
    }

    public void setSelected(String expr) {
        m_strSelectedServer = parseExpr(expr, "");
    }

    public String getJspName() {
        return "SearchServerListUI";
    }

    public int doStartTagDisplay() throws ServletException, IOException {
        return EVAL_BODY_INCLUDE;
    }

    public void doAfterJspIncluded() {
        return;
    }

    public void doFormProcess() throws ServletException, IOException {
    }

    public void doFormSave() throws ServletException, IOException {
        // null is passed as the fallback, so the active server can be set to null; the value is
        // not checked here before it is stored.
        getWebSessionContext().setActiveServer(findAttribute(ACTIVE_SERVER_ATTR, null));
    }
}
