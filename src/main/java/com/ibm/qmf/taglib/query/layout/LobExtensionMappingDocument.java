/*
 * Holds an editable copy of a file extension mapping for a grid layout as a modal document; the
 * tag edits the copy through getMapping, and apply replaces the grid's extension table with it.
 */
package com.ibm.qmf.taglib.query.layout;

import com.ibm.qmf.qmflib.layout.GridLayout;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

import java.util.Hashtable;
import java.util.Properties;

/**
 * <code>LobExtensionMappingDocument</code> class represents Document for
 * storing a working copy of the LOB file extension mapping until it is applied to the grid layout.
 */
public final class LobExtensionMappingDocument extends ModalDocumentAdapter {
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Holdings\n5625-DB2\n5724-E86\n(c) Copyright Example Holdings 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Holdings";

    private static final String TYPE = "lobextensionmapping";
    private final GridLayout m_grid;
    private final Properties m_mapping;

// ------ INIT ------

    protected LobExtensionMappingDocument(GridLayout grid, Properties mapping) {
        m_grid = grid;
        // Cloned again, so edits here never touch the Properties passed in, even if the caller
        // keeps using it.
        m_mapping = (Properties) mapping.clone();
    }

    public String getType() {
        return TYPE;
    }

    public String getDisplayName() {
        return "&IDS_FileExtensionMappingDocument_Title";
    }

    public String getHelp(WebSessionContext.Info info) {
        return "#talobfex";
    }

// ------------------------

    protected void apply() {
        Hashtable extensions = m_grid.getExtensions();
        // The grid table is cleared first, so apply replaces it entirely: keys removed in the
        // dialog disappear from the grid, and an empty mapping leaves it empty.
        extensions.clear();
        extensions.putAll(m_mapping);
    }

// ------------------------

    protected Properties getMapping() {
        // Returns the live working copy, not a clone; callers change it in place.
        return m_mapping;
    }
}
