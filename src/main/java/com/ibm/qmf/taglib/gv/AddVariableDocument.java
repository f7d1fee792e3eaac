/*
 * Describes the add-variable dialog that GlobalVariablesViewListTag pushes onto a
 * GlobalVariablesDocument's nested list when $add is pressed. AddVariableTag, whose default name
 * is also "gvadd", handles its form and removes it again.
 */
package com.ibm.qmf.taglib.gv;

import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

final class AddVariableDocument extends ModalDocumentAdapter {
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Examplesoft\n"
            + "5625-DB2\n"
            + "5724-E86\n"
            + "(c) Copyright Examplesoft 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Samplecode Ltd 1999 - 2004  All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

    private static final String TYPE = "gvadd";

    protected AddVariableDocument() {
    }

    public String getType() {
        return TYPE;
    }

    public String getDisplayName() {
        return "&IDS_GlovalVariablesAddDocument_Title";
    }

    /**
     * Gives help topic "taglvara" unless the help context is exactly "ReportCenter", which gives
     * null. A null context also gets "taglvara" because equals is called on the literal.
     */
    public String getHelp(WebSessionContext.Info ci) {
        if (!"ReportCenter".equals(ci.getHelpContext()))
            return "taglvara";
        else
            return null;
    }
}
