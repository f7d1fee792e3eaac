/*
 * Describes the HTML options page as a fixed Document: a constant type, resource-key names and a
 * help topic, with no icon, description or context groups; it holds no state.
 */
package com.ibm.qmf.taglib.options;

import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.document.Document;

/**
 * Html options document.
 */
final class HtmlOptionsDocument implements Document {

    /**
     * Type identifier returned by getType; differs from custehtml, the HTML export document's
     * type.
     */
    private static final String TYPE = "custhtml";

    /**
     * Constructor
     */
    protected HtmlOptionsDocument() {
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.qmf.taglib.document.Document#getType()
     */
    public String getType() {
        return HtmlOptionsDocument.TYPE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.qmf.taglib.document.Document#getDisplayName()
     */
    public String getDisplayName() {
        // Returns the &-prefixed resource key string as is; nothing is looked up here.
        return "&IDS_HtmlOptionsDocument_Title";
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.qmf.taglib.document.Document#getShortName()
     */
    public String getShortName() {
        return "&IDS_HtmlOptionsDocument_Title_Short";
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.qmf.taglib.document.Document#getDescription()
     */
    public String getDescription() {
        // Description, icon and context groups are all null for this document, so callers get null
        // from each of these getters.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.qmf.taglib.document.Document#isModal()
     */
    public boolean isModal() {
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.qmf.taglib.document.Document#getIcon()
     */
    public String getIcon() {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.qmf.taglib.document.Document#getHelp(WebSessionContext.Info)
     */
    public final String getHelp(WebSessionContext.Info context) {
        // The help topic is fixed and does not depend on the context argument.
        return "fcrptopt";
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.qmf.taglib.document.Document#isEnabled()
     */
    public boolean isEnabled() {
        // Always enabled and never modal; initState returns false.
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.qmf.taglib.document.Document#initState()
     */
    public boolean initState() {
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.qmf.taglib.document.Document#getContextGroups()
     */
    public ContextGroup[] getContextGroups() {
        return null;
    }

}
