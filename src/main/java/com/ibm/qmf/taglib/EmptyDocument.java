/*
 * Document with no content: its type is "empty", its names are empty strings, and its icon, help,
 * context groups and description are null. It is always enabled and never modal, and initState
 * returns false.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.taglib.document.ContextGroup;
import com.ibm.qmf.taglib.document.Document;

public class EmptyDocument implements Document {
    public final static String TYPE = "empty";
    public EmptyDocument() {
    }

    public String getType() {
        return TYPE;
    }

    public String getDisplayName() {
        // An empty string, not null, so callers that display the name get blank text.
        return "";
    }

    public String getShortName() {
        return "";
    }

    public boolean isModal() {
        return false;
    }

    public String getIcon() {
        return null;
    }

    public String getHelp(WebSessionContext.Info htmlSessionInfo) {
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
