/*
 * Base page for the search application. It stores its session context under its own attribute name
 * and supplies application info: a product name resource key, a logout page and no help context.
 * When a new session context is created, it runs the base setup and then adds one SearchDocument
 * to document list 0.
 */
package com.ibm.qmf.taglib.rc.search;

import com.ibm.qmf.taglib.BasePage;
import com.ibm.qmf.taglib.WebSessionContext;

import java.io.IOException;

public class BaseSearchPage extends BasePage {
    static final private String COPYRIGHT =
        "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    final static protected String SEARCH_APP_NAME = "&IDS_SearchProductName";
    final static protected String SEARCH_LOGOUT = "SearchLogout.jsp";
    final static protected String SEARCH_HELP_CONTEXT = null;
    /**
     * Must match the literal returned by SearchPopupPage, so both page types use the same session
     * attribute.
     */
    protected static final String SEARCH_SESSION_CONTEXT_NAME = "projlib.context.session.search";

    protected final String getSessionContextAttributeName() {
        return SEARCH_SESSION_CONTEXT_NAME;
    }

    protected final void onCreateWebSessionContext(WebSessionContext aWebSessionContext) throws IOException {
        // Base setup runs first, so the document list exists before the search document is added
        // to it.
        super.onCreateWebSessionContext(aWebSessionContext);

        SearchDocument searchDocument = new SearchDocument();
        aWebSessionContext.getDocumentList(0).addDocument(searchDocument);
    }

    // BasePage override
    protected WebSessionContext.Info getApplicationInfo() {
        return new WebSessionContext.Info(SEARCH_APP_NAME, SEARCH_LOGOUT, SEARCH_HELP_CONTEXT, false);
    }
}
