/*
 * Describes the non-modal grid view that GlobalVariablesDocument puts first in its nested list.
 * GlobalVariablesViewListTag, which shares the "gvlist" name, renders and processes it.
 */
package com.ibm.qmf.taglib.gv;

import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.document.Document;

final class GlobalVariablesViewListDocument implements Document {
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Examplesoft\n"
            + "5625-DB2\n"
            + "5724-E86\n"
            + "(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Samplecode Ltd 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

    private static final String TYPE = "gvlist";

    /**
     * The owning document, passed in by GlobalVariablesDocument's constructor.
     */
    private GlobalVariablesDocument m_base;

    protected GlobalVariablesViewListDocument(GlobalVariablesDocument base) {
        m_base = base;
    }

    public String getType() {
        return TYPE;
    }

    public String getDisplayName() {
        return "&IDS_GlobalVariablesViewListDocument_Title";
    }

    public String getShortName() {
        return "&IDS_GlobalVariablesViewListDocument_Title_Short";
    }

    /**
     * Returning false makes GlobalVariablesTag set $enabled to true while this view is the active
     * nested document.
     */
    public boolean isModal() {
        return false;
    }

    /**
     * This view supplies no icon, help topic, context groups or description, so those getters all
     * return null.
     */
    public String getIcon() {
        return null;
    }

    public final String getHelp(WebSessionContext.Info ci) {
        return null;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean initState() {
        return false;
    }

    public ContextGroup[] getContextGroups() {
        return null;
    }

    public String getDescription() {
        return null;
    }
}
