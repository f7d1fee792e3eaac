/*
 * Tag that shows and saves the LOB settings of the OptionsDocument being edited. Display copies
 * four values from the document's working options into request attributes for the "OptionsLobUI"
 * page: the override flag, the retrieval mode, the save flag and the maximum size. Save marks the
 * LOB property set as changed and writes the override flag. It writes the other three values only
 * when override is on. The OptionsDocument Class is resolved by name once and cached in a static
 * field that both paths use.
 */
package com.ibm.qmf.taglib.options;

import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.NameSpace;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * LobOptionsTag class.
 * 
 */
public final class LobOptionsTag extends BaseTag implements UI, NameSpace,
    PersistientFormProcessor {

    /**
     * Default LOB options tag name.
     */
    private static final String DEFAULT_NAME = "lob";

    /**
     * Override LOB flag in the $override attribute.
     */
    private static final String OVERRIDE_ATTR = "$override";

    /**
     * LOB retrieval in the $retrieval attribute.
     */
    private static final String RETRIEVAL_ATTR = "$retrieval";

    /**
     * LOB save flag in the $saving attribute.
     */
    private static final String SAVING_ATTR = "$saving";

    /**
     * LOB max size in the $lobsize attribute.
     */
    private static final String LOBSIZE_ATTR = "$lobsize";

    /**
     * Set tag name to default value.
     */
    protected void doClean() {
        super.doClean();

        // Cleaning clears the base state first and then sets the name back to "lob".
        setName(DEFAULT_NAME);
    }

    /**
     * Default initialization constructor.
     */
    public LobOptionsTag() {
        setName(DEFAULT_NAME);
    }

    /**
     * {@inheritDoc}.
     */
    public String getJspName() {
        return "OptionsLobUI";
    }

    /**
     * {@inheritDoc}.
     */
    public int doStartTagDisplay() throws ServletException, IOException {
        // Finds the options document through the lazily cached Class, the same way as the other
        // option tags.
        OptionsDocument doc = (OptionsDocument) getActiveDocument(optionsDocumentClass == null ? (optionsDocumentClass = classForName("com.ibm.qmf.taglib.options.OptionsDocument"))
                : optionsDocumentClass);
        QMFOptions options = doc.getOptions();

        setRequestAttribute(OVERRIDE_ATTR, options.isLOBOverride());
        setRequestAttribute(RETRIEVAL_ATTR, options.getLOBRetrieval());
        setRequestAttribute(SAVING_ATTR, options.isLOBSave());
        setRequestAttribute(LOBSIZE_ATTR, options.getLOBMaxSize());

        return EVAL_BODY_INCLUDE;
    }

    /**
     * {@inheritDoc}.
     */
    public void doAfterJspIncluded() {
        removeRequestAttribute(OVERRIDE_ATTR);
        removeRequestAttribute(RETRIEVAL_ATTR);
        removeRequestAttribute(SAVING_ATTR);
    }

    /**
     * {@inheritDoc}.
     */
    public void doFormProcess() throws ServletException, IOException {
        // Nothing
    }

    /**
     * {@inheritDoc}.
     */
    public void doFormSave() throws ServletException, IOException {
        OptionsDocument doc = (OptionsDocument) getActiveDocument(optionsDocumentClass == null ? (optionsDocumentClass = classForName("com.ibm.qmf.taglib.options.OptionsDocument"))
                : optionsDocumentClass);
        QMFOptions options = doc.getOptions();

        // ORs PS_Lob into the document's change mask. Without it, applyChanges would not copy the
        // LOB set into the saved options.
        doc.registerChanges(QMFOptions.PS_Lob);

        // An absent $override attribute counts as false, which switches override off.
        boolean overr = findAttribute(OVERRIDE_ATTR, false);
        options.setLOBOverride(overr);

        // When override is off, retrieval, save and max size keep their previous values in the
        // working copy instead of being reset.
        if (overr) {
            // retrieve
            int retrieval = findAttribute(RETRIEVAL_ATTR, 0);
            options.setLOBRetrieval(retrieval);

            // save
            boolean save = findAttribute(SAVING_ATTR, false);
            options.setLOBSave(save);

            // max size
            int maxSize = findAttribute(LOBSIZE_ATTR, 0);
            // An absent $lobsize attribute stores 0. For example, override on with no size
            // submitted sets the maximum LOB size to 0.
            options.setLOBMaxSize(maxSize);
        }
    }

    /**
     * Cached OptionsDocument class.
     */
    static Class optionsDocumentClass;

    /**
     * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError so the inline
     * lazy lookups need no try block.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cause) {
            throw new NoClassDefFoundError(cause.getMessage());
        }
    }
}
