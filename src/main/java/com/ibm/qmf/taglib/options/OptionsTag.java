/*
 * Drives the options dialog as a whole, while each tab has its own tag. On display it tells the
 * page through $enabled whether the active tab is non-modal. On form processing, Close or Cancel
 * removes the options document without applying anything and runs its pending next operation. OK
 * or Apply first applies the working changes and records the active tab as last visited. After
 * that, OK closes the dialog and runs the next operation, while Apply keeps it open and adds an
 * information message. Any exception from these steps goes to processException.
 */
package com.ibm.qmf.taglib.options;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.FormProcessor;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.Document;
import com.ibm.qmf.taglib.document.DocumentList;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Tag that processes the options form.
 * 
 */
public final class OptionsTag extends BaseTag implements
    UI,
    NameSpace,
    FormProcessor {
    /**
     * Default initialization constructor.
     */
    public OptionsTag() {
        setName(DEFAULT_NAME);
    }

    /**
     * {@inheritDoc}
     */
    public String getJspName() {
        return "OptionsUI";
    }

    /**
     * {@inheritDoc}
     */
    public int doStartTagDisplay()
        throws ServletException, IOException {
        OptionsDocument doc = (OptionsDocument)getActiveDocument(optionsDocumentClass == null ? (optionsDocumentClass = classForName("com.ibm.qmf.taglib.options.OptionsDocument"))
                : optionsDocumentClass);

        // This is the active tab inside the OptionsDocument's own list, such as the LOB or IXF
        // tab, not the options document itself.
        Document activeDoc = doc.getDocumentList().getActiveDocument();

        boolean bEnabled = !activeDoc.isModal();
        setRequestAttribute(ENABLED_ATTR, bEnabled);

        return EVAL_BODY_INCLUDE;
    }

    /**
     * {@inheritDoc}
     */
    public void doAfterJspIncluded() {
        removeRequestAttribute(ENABLED_ATTR);
    }

    /**
     * {@inheritDoc}
     */
    public void doFormProcess()
        throws ServletException, IOException {
        // This is the outer list that holds the options document. Its active document is cast to
        // OptionsDocument.
        DocumentList documents = getDocumentList(optionsDocumentClass == null ? (optionsDocumentClass = classForName("com.ibm.qmf.taglib.options.OptionsDocument"))
                : optionsDocumentClass);
        OptionsDocument optionsDoc = (OptionsDocument)documents.getActiveDocument();

        WebSessionContext context = getWebSessionContext();
        WebSessionContext.Operations ops = context.getOperations();

        // Both flags are read before branching so that OK and Apply share the apply path and
        // differ only afterwards.
        boolean bOk = isButtonPressed("$ok");
        boolean bApply = isButtonPressed("$apply");

        try {
            // Close and Cancel are checked first, so they take precedence when OK or Apply is also
            // reported.
            if (isButtonPressed("$close") || isButtonPressed("$cancel")) {
                // getNextOp returns OP_NONE unless applyChanges has run on this document. For
                // example, Cancel after an earlier Apply still runs the pending operation, but
                // Cancel with no Apply runs nothing.
                documents.removeActiveDocument();

                // process next operation
                ops.perform(optionsDoc.getNextOp());
            } else if (bOk || bApply) {
                // save document context changes
                optionsDoc.applyChanges();
                // Records the type of the tab that was active at apply time, for example "custlob"
                // when the LOB tab is shown.
                setLastVisited(optionsDoc.getDocumentList().getActiveDocument().getType());

                // Only OK closes the dialog and continues with the next operation. Apply leaves
                // the document open and reports that the changes were applied.
                if (bOk) {
                    documents.removeActiveDocument();

                    // process next operation
                    ops.perform(optionsDoc.getNextOp());
                } else {
                    // add application information
                    context.addInformation("&IDS_OptionsTag_Applied");
                }
            }
        } catch (Exception e) {
            // Any failure from applying, closing or running the next operation is passed to
            // processException instead of propagating out of doFormProcess.
            processException(e);
        }
    }

    /**
     * Remember the last visited options tab.
     * 
     * @param docType
     *            a <code>String</code> value.
     */
    private void setLastVisited(String docType) {
        getOptions().setLastVisitedCustomizeTab(docType);
    }

    /**
     * Set default tag name to "options".
     * 
     */
    protected void doClean() {
        super.doClean();

        // After the base state is cleared, the name is set back to "options".
        setName(DEFAULT_NAME);
    }

    /**
     * Default tag name.
     */
    private static final String DEFAULT_NAME = "options";

    /**
     * Boolean $enabled attribute indicates if child facets are enabled or disabled.
     */
    private static final String ENABLED_ATTR = "$enabled";

    /**
     * Cached OptionsDocument class.
     */
    static Class optionsDocumentClass;

    /**
     * Maps ClassNotFoundException to the unchecked NoClassDefFoundError so the inline lazy class
     * lookup needs no try block.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cause) {
            throw new NoClassDefFoundError(cause.getMessage());
        }
    }
}
