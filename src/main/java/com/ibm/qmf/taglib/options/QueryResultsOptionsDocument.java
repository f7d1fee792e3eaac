/*
 * Describes the query results tab that OptionsDocument adds to the customize dialog. It has the
 * fixed type key "custqres" and resource keys for its title and short title. It is never modal and
 * always enabled, so OptionsTag marks the options form as enabled while it is active. It gives
 * help topic "tacust" only in the "User" help context and has no description, icon or context
 * groups.
 */
package com.ibm.qmf.taglib.options;

import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.document.Document;

/**
 * QueryResultsOptionsDocument class.
 * 
 */
final class QueryResultsOptionsDocument implements Document {

    /**
     * Default initialization constructor.
     */
    protected QueryResultsOptionsDocument() {
    }

    /**
     * {@inheritDoc}
     */
    public String getType() {
        // OptionsDocument's constructor matches this key against the requested active type to
        // preselect the tab. OptionsTag stores it as the last visited tab.
        return TYPE;
    }

    /**
     * {@inheritDoc}
     */
    public String getDisplayName() {
        return "&IDS_QueryResultsOptionsDocument_Title";
    }

    /**
     * {@inheritDoc}
     */
    public String getShortName() {
        return "&IDS_QueryResultsOptionsDocument_Title_Short";
    }

    /**
     * {@inheritDoc}
     */
    public String getDescription() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isModal() {
        // OptionsTag reads this value. Returning false makes the form's $enabled attribute true
        // while this tab is active.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isEnabled() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    public String getIcon() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public final String getHelp(WebSessionContext.Info info) {
        // Calling equals on the literal makes a null help context return null rather than throw.
        if ("User".equals(info.getHelpContext())) {
            return "tacust";
        }

        return null;
    }

    /**
     * {@inheritDoc}
     */
    public ContextGroup[] getContextGroups() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public boolean initState() {
        return false;
    }

    // Document type
    /**
     * Document type.
     */
    private static final String TYPE = "custqres";

}
