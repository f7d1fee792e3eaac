/*
 * Describes the general page of the layout format dialog as a Document: its type key
 * "layoutformatgeneral", its title resource key and its help topic "tarsgen" are fixed, and it is
 * always enabled and non-modal.
 */
package com.ibm.qmf.taglib.query.layout;

import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.document.Document;

final class GeneralFormatDocument implements Document {

    protected GeneralFormatDocument(LayoutFormatDocument base) {
        m_base = base;
    }

    public String getType() {
        return TYPE;
    }

    public String getDisplayName() {
        return "&IDS_LayoutFormatGeneralDocument_Title";
    }

    public String getShortName() {
        return "&IDS_LayoutFormatGeneralDocument_Title";
    }

    public boolean isModal() {
        return false;
    }

    public String getIcon() {
        return null;
    }

    public String getHelp(WebSessionContext.Info info) {
        return "tarsgen";
    }

    public ContextGroup[] getContextGroups() {
        return null;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean initState() {
        return false;
    }

    public String getDescription() {
        return null;
    }

    /**
     * The layout document this page belongs to, set once by the constructor.
     */
    private final LayoutFormatDocument m_base;
    protected static final String TYPE = "layoutformatgeneral";

}
