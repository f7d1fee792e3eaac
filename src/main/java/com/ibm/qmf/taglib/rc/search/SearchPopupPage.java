/*
 * Popup page for the search application. It returns the same session attribute name as
 * BaseSearchPage, so both are tied to the same session context.
 */
package com.ibm.qmf.taglib.rc.search;

import com.ibm.qmf.taglib.PopupPage;

public class SearchPopupPage extends PopupPage
{
    static final private String COPYRIGHT = 
        "Licensed Materials - Property of IBM\n5625-DB2\n5724-E86\n(c) Copyright IBM Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Rocket Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    protected final String getSessionContextAttributeName()
    {
        return "projlib.context.session.search";
    }
}
