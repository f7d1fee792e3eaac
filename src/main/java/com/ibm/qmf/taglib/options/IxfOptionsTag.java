/*
 * Tag that shows and saves the IXF export settings of the OptionsDocument being edited. On display
 * it copies four items into request attributes for the "OptionsIxfUI" page: the IXF version, the
 * web app's file encoding list, the export encoding and the graphics-as-Unicode flag. On save it
 * marks the export property set as changed on that document and writes the submitted values into
 * the document's working copy of the options. OptionsDocument.applyChanges copies these values
 * into the saved options later. Both paths find the document through an OptionsDocument Class that
 * is resolved once and cached in a static field.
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
 * IxfOptionsTag class.
 * 
 */
public class IxfOptionsTag extends BaseTag implements UI, NameSpace,
    PersistientFormProcessor {
    /**
     * Default initialization constructor.
     */
    public IxfOptionsTag() {
        // Passes true so a tag built with no arguments is named "ixf", while a subclass can call
        // the protected constructor with false and keep a name of its own.
        this(true);
    }

    /**
     * Constructor.
     * 
     * @param bInitName
     *            a <code>boolean</code> value.
     */
    protected IxfOptionsTag(boolean bInitName) {
        if (bInitName) {
            setName(DEFAULT_NAME);
        }
    }

    /**
     * Set tag name to default value.
     */
    protected void doClean() {
        super.doClean();

        // The name is set again after the base state is cleared, so the tag is named "ixf" each
        // time it is cleaned.
        setName(DEFAULT_NAME);
    }

    /**
     * {@inheritDoc}
     */
    public String getJspName() {
        return "OptionsIxfUI";
    }

    /**
     * {@inheritDoc}
     */
    public int doStartTagDisplay() throws ServletException, IOException {
        // The first call resolves OptionsDocument by name and stores it in optionsDocumentClass,
        // and later calls reuse the stored Class. getActiveDocument uses it to pick the options
        // document.
        OptionsDocument doc = (OptionsDocument) getActiveDocument(optionsDocumentClass == null ? (optionsDocumentClass = classForName("com.ibm.qmf.taglib.options.OptionsDocument"))
                : optionsDocumentClass);
        // getOptions returns the document's working copy, which is cloned from the saved options
        // on first use. Values shown here reflect unapplied edits from other tabs of the same
        // dialog.
        QMFOptions options = doc.getOptions();

        setRequestAttribute(VERSION_ATTR, options.getIxfVersion());
        // The encoding list comes from the web app context rather than the options, because it is
        // the set of choices and not the current setting.
        setRequestAttribute(ENCODINGS_LIST_ATTR, getWebSessionContext()
            .getWebAppContext().getFileEncodingList());
        setRequestAttribute(ENCODING_ATTR, options.getExportEncoding());
        setRequestAttribute(GRAPHICS_UNICODE_ATTR, options
            .isIxfGraphicsAsUnicode());

        return EVAL_BODY_INCLUDE;
    }

    /**
     * {@inheritDoc}
     */
    public void doAfterJspIncluded() {
        removeRequestAttribute(VERSION_ATTR);
        removeRequestAttribute(ENCODING_ATTR);
        removeRequestAttribute(GRAPHICS_UNICODE_ATTR);
    }

    /**
     * {@inheritDoc}
     */
    public void doFormProcess() throws ServletException, IOException {
        // Nothing
    }

    /**
     * {@inheritDoc}
     */
    public void doFormSave() throws ServletException, IOException {
        OptionsDocument doc = (OptionsDocument) getActiveDocument(optionsDocumentClass == null ? (optionsDocumentClass = classForName("com.ibm.qmf.taglib.options.OptionsDocument"))
                : optionsDocumentClass);
        QMFOptions options = doc.getOptions();

        // registerChanges ORs PS_Export into the document's change mask. applyChanges copies only
        // the property sets in that mask, and returns at once when the mask is 0, so without this
        // step the values written below would never reach the saved options.
        doc.registerChanges(QMFOptions.PS_Export);

        // Version
        int version = findAttribute(VERSION_ATTR, options.getIxfVersion());
        // When no $version attribute is present, findAttribute falls back to the current version,
        // so the setting is left as it was.
        options.setIxfVersion(version);

        // Encoding and graphics settings do not apply to IXF version 370
        if (options.getIxfVersion() != QMFOptions.IXF370) {
            // Encoding
            String strEncoding = findAttribute(ENCODING_ATTR, options
                .getExportEncoding());
            // This is reached only when the version is not IXF370. The check reads the version
            // that was just stored, so choosing 370 in the same form leaves the encoding and the
            // graphics flag unchanged.
            options.setExportEncoding(strEncoding);

            // GraphicsAsUnicode
            boolean fGraphicsAsUnicode = findAttribute(GRAPHICS_UNICODE_ATTR,
                false);
            // The default here is false, so an absent $graphics.unicode attribute turns the flag
            // off. A missing encoding, by contrast, keeps the current value.
            options.setIxfGraphicsAsUnicode(fGraphicsAsUnicode);
        }
    }

    /**
     * Default options tag name.
     */
    private static final String DEFAULT_NAME = "ixf";

    // Optional request attributes
    /**
     * IXF version in the $version attribute.
     */
    private static final String VERSION_ATTR = "$version";

    /**
     * IXF encoding in the $encoding attribute.
     */
    private static final String ENCODING_ATTR = "$encoding";

    /**
     * List of possible encodings in the $encoding.list attribute.
     */
    private static final String ENCODINGS_LIST_ATTR = "$encoding.list";

    /**
     * Graphics as Unicode attribute in the $graphics.unicode attribute.
     */
    private static final String GRAPHICS_UNICODE_ATTR = "$graphics.unicode";

    /**
     * Cached OptionsDocument class.
     */
    static Class optionsDocumentClass;

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, an unchecked Error, so the lookup can
     * sit inside the conditional expressions above without a try block.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cause) {
            throw new NoClassDefFoundError(cause.getMessage());
        }
    }
}
