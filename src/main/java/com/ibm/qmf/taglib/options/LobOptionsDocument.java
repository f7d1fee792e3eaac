/*
 * Describes the LOB tab that OptionsDocument adds to its list for the customize dialog. It has the
 * fixed type key "custlob" and resource keys for its title and short title. It is never modal and
 * always enabled, so OptionsTag reports the options form as enabled while this tab is active. It
 * offers help topic "tacust" only in the "User" help context, and has no description, icon or
 * context groups.
 */
package com.ibm.qmf.taglib.options;

import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.document.Document;

/**
 * LobOptionsDocument class.
 * 
 */
final class LobOptionsDocument implements Document {

    /**
     * Default initialization constructor.
     */
    protected LobOptionsDocument() {
        // Nothing
    }

    /**
     * {@inheritDoc}
     */
    public String getType() {
        // OptionsDocument's constructor compares this key with the requested active type to
        // preselect the tab. OptionsTag records it as the last visited tab on OK or Apply.
        return TYPE;
    }

    /**
     * {@inheritDoc}
     */
    public String getDisplayName() {
        return "&IDS_LobOptionsDocument_Title";
    }

    /**
     * {@inheritDoc}
     */
    public String getShortName() {
        return "&IDS_LobOptionsDocument_Title_Short";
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
        // equals is called on the literal, so a null help context returns null instead of
        // throwing.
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
    private static final String TYPE = "custlob";

}
