/*
 * Non-modal sub-document of a LayoutFormatDocument for the format page. It supplies only a type
 * key, a title resource and a help ID, and has no icon, description or context groups. initState
 * returns false. It keeps a reference to the base document it belongs to.
 */
package com.ibm.qmf.taglib.query.layout;

import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.document.Document;

final class FormatFormatDocument implements Document {

    private static final String TYPE = "layoutformatformat";

    private final LayoutFormatDocument m_base;

    protected FormatFormatDocument(LayoutFormatDocument base) {
        m_base = base;
    }

    public String getType() {
        return TYPE;
    }

    public String getDisplayName() {
        return "&IDS_LayoutFormatFormatDocument_Title";
    }

    public String getShortName() {
        return "&IDS_LayoutFormatFormatDocument_Title";
    }

    public boolean isModal() {
        return false;
    }

    public String getIcon() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public String getHelp(WebSessionContext.Info info) {
        return "tarsfrmt";
    }

    public boolean isEnabled() {
        return true;
    }

    public ContextGroup[] getContextGroups() {
        return null;
    }

    public boolean initState() {
        return false;
    }
}
