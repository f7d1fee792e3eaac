/*
 * Publishes the active document's display properties as request attributes for the tag body. At
 * start it works out its nesting level, saves the current values of its keys, fetches the document
 * for that level and writes the header, modality, emptiness, type, icon, level and help. At end it
 * writes the saved values back, so a nested tag leaves the enclosing tag's values as they were.
 * Static helpers let other tags read the current level and modality.
 */
package com.ibm.qmf.taglib.document;

import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.Targetable;
import com.ibm.qmf.util.Profiler;

import java.io.IOException;

import javax.servlet.ServletException;

public class DocumentContextTag extends BaseTag implements NameSpace, Targetable {
    private static final String LICENSE = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$
            + "5625-DB2\n" //$NON-NLS-1$
            + "5724-E86\n" //$NON-NLS-1$
            + "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" //$NON-NLS-1$
            + "(c) Copyright Sample Partner Ltd. 1999 - 2004  All Rights Reserved. \n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or \n" //$NON-NLS-1$
            + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

    /**
     * The empty name is set in the constructor and again after doClean, so a cleaned, reused tag
     * carries the same name as a new one.
     */
    private static final String NAME = ""; //$NON-NLS-1$

    private static final String DOCUMENT_HEADER_ATTR = "$_document.header"; //$NON-NLS-1$

    private static final String DOCUMENT_MODAL_ATTR = "$_document.modal"; //$NON-NLS-1$

    private static final String DOCUMENT_MODELESS_ATTR = "$_document.modeless"; //$NON-NLS-1$

    private static final String DOCUMENT_EMPTY_ATTR = "$_document.empty"; //$NON-NLS-1$

    private static final String DOCUMENT_TYPE_ATTR = "$_document.type"; //$NON-NLS-1$

    private static final String DOCUMENT_ICON_ATTR = "$_document.icon"; //$NON-NLS-1$

    private static final String DOCUMENT_HELP_ATTR = "$_document.help"; //$NON-NLS-1$

    private static final String DOCUMENT_LEVEL_ATTR = "$_document.level"; //$NON-NLS-1$

    /**
     * saveState and restoreState pair values by position in this array. Any new key must be added
     * here to be saved and restored, and m_objSavedAttrs is sized from its length.
     */
    private static final String[] ATTRIBUTES = new String[] { DOCUMENT_HEADER_ATTR, DOCUMENT_MODAL_ATTR,
            DOCUMENT_MODELESS_ATTR, DOCUMENT_EMPTY_ATTR, DOCUMENT_TYPE_ATTR, DOCUMENT_ICON_ATTR, DOCUMENT_LEVEL_ATTR,
            DOCUMENT_HELP_ATTR };

    private static final int ATTRIBUTES_COUNT = ATTRIBUTES.length;

    /**
     * Holds one saved value per entry of ATTRIBUTES, at the same index, between the start tag and
     * the end tag of one use.
     */
    private Object[] m_objSavedAttrs = new Object[ATTRIBUTES_COUNT];

    protected void doClean() {

        super.doClean();
        setName(NAME);
    }

    public DocumentContextTag() {
        setName(NAME);
    }

    /**
     * Records whatever findAttribute returns for each key, null included. It must run before
     * doStartTagDisplay overwrites those keys, or the outer values are lost.
     */
    private void saveState() {

        for (int i = 0; i < ATTRIBUTES_COUNT; i++)
            m_objSavedAttrs[i] = findAttribute(ATTRIBUTES[i]);
    }

    /**
     * Writes every saved value back, null included, so an outer tag's values come back after a
     * nested tag ends.
     */
    private void restoreState() {

        for (int i = 0; i < ATTRIBUTES_COUNT; i++)
            setRequestAttribute(ATTRIBUTES[i], m_objSavedAttrs[i]);
    }

    public int doStartTagDisplay() throws ServletException, IOException {

        // With no enclosing tag the default -1 gives level 0. Inside an outer tag's body the value
        // read is 0, giving level 1.
        int level = findAttribute(DOCUMENT_LEVEL_ATTR, -1) + 1;

        // Timing is recorded only for the outermost tag, so nested tags add no profiler entries.
        if (level == 0)
            Profiler.measure("DOCUMENT_CONTEXT_BEGIN_0"); //$NON-NLS-1$

        saveState();

        Document document = getActiveDocument(level);

        // Only the outermost tag runs initState. It re-fetches the document after each true result
        // and stops on false or null.
        if (level == 0)
            for (; document != null; document = getActiveDocument(level))
                if (!document.initState())
                    break;

        // These defaults are published when there is no document, together with empty set to true
        // and modeless set to true.
        String header = ""; //$NON-NLS-1$
        boolean modal = false;
        String type = ""; //$NON-NLS-1$
        String icon = ""; //$NON-NLS-1$
        String help = ""; //$NON-NLS-1$

        if (document != null) {
            // The display name is passed through parseExpr with an empty second argument before it
            // becomes the header.
            header = parseExpr(document.getDisplayName(), ""); //$NON-NLS-1$
            modal = document.isModal();
            type = document.getType();
            icon = document.getIcon();
            help = document.getHelp(getWebSessionContext().getInfo());
            // help marked with '#' is shown only for the English localization
            if (help != null && help.startsWith("#")) { //$NON-NLS-1$
                // The cast needs the options to be a QMFOptions; any other type makes this line
                // throw ClassCastException.
                QMFOptions options = (QMFOptions) getOptions();
                // Example: with an English localizator, "#Text" becomes "Text". Any other
                // localization publishes null rather than an empty string.
                if (options.getLocalizator().isEnglishLocalizator())
                    help = help.substring(1);
                else
                    help = null;
            }
        }

        setRequestAttribute(DOCUMENT_HEADER_ATTR, header);
        setRequestAttribute(DOCUMENT_MODAL_ATTR, modal);
        // Modeless is written as the exact opposite of modal, so body code can test either key
        // without negating it.
        setRequestAttribute(DOCUMENT_MODELESS_ATTR, !modal);
        setRequestAttribute(DOCUMENT_EMPTY_ATTR, document == null);
        setRequestAttribute(DOCUMENT_TYPE_ATTR, type);
        setRequestAttribute(DOCUMENT_ICON_ATTR, icon);
        setRequestAttribute(DOCUMENT_LEVEL_ATTR, level);
        setRequestAttribute(DOCUMENT_HELP_ATTR, help);

        if (level == 0)
            Profiler.measure("DOCUMENT_CONTEXT_END_0"); //$NON-NLS-1$

        return EVAL_BODY_INCLUDE;
    }


    /**
     * Restores the values saved at start, so the tag's own settings do not outlive its body.
     */
    public int doEndTagDisplay() {

        restoreState();
        return EVAL_PAGE;
    }

    /**
     * Gives -1 when no document context tag encloses the caller, and 0 for the outermost one.
     */
    public static final int getCurrentDocumentLevel(BaseTag tag) {

        return tag.findAttribute(DOCUMENT_LEVEL_ATTR, -1);
    }

    /**
     * Gives false when no enclosing tag has set the key.
     */
    public static final boolean isActiveDocumentModal(BaseTag tag) {

        return tag.findAttribute(DOCUMENT_MODAL_ATTR, false);
    }
}
