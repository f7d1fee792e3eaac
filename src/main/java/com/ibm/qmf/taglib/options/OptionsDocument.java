package com.ibm.qmf.taglib.options;

import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.ui.dbe.DBExplorerUITree;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.WebUserOptions;
import com.ibm.qmf.taglib.document.Document;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.document.DocumentListContainer;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;
import com.ibm.qmf.util.struct.AdvancedProperties;

/**
 * OptionsDocument class.
 * 
 */
public final class OptionsDocument extends ModalDocumentAdapter implements
    DocumentListContainer {
    /**
     * Default initialization constructor.
     * 
     * @param context
     *            a <code>WebSessionContext</code> value.
     * @param iOptionsType
     *            a <code>int</code> value.
     * @param strActiveDocumentType
     *            a <code>String</code> value.
     */
    public OptionsDocument(WebSessionContext context, int iOptionsType,
        String strActiveDocumentType) {
        // Edits here are applied to the session's own user options, and only those are written out
        // by saveOptions.
        this(context, context.getWebUserOptions(), iOptionsType,
            strActiveDocumentType);
    }

    /**
     * Initialization constructor.
     * 
     * @param context
     *            a <code>WebSessionContext</code> value.
     * @param optSaved
     *            a <code>WebUserOptions</code> value.
     * @param iOptionsType
     *            a <code>int</code> value.
     * @param strActiveDocumentType
     *            a <code>String</code> value.
     */
    public OptionsDocument(WebSessionContext context, WebUserOptions optSaved,
        int iOptionsType, String strActiveDocumentType) {
        m_context = context;
        m_optSaved = optSaved;
        m_iOptionsType = iOptionsType;

        // The list must be filled before the loop below searches it for the requested tab.
        initializeDocumentList();

        // A null type, or one that matches no tab, leaves the active tab as the list sets it. Only
        // the first matching tab becomes active.
        if (strActiveDocumentType != null) {
            int nDocuments = m_list.getDocumentsCount();
            for (int i = 0; i < nDocuments; ++i) {
                Document doc = m_list.getDocumentAt(i);
                if (strActiveDocumentType.equals(doc.getType())) {
                    m_list.setActiveDocument(doc);
                    break;
                }
            }
        }
    }

    /**
     * Initialization constructor.
     * 
     * @param context
     *            a <code>WebSessionContext</code> value.
     * @param strActiveDocumentType
     *            a <code>String</code> value.
     */
    public OptionsDocument(WebSessionContext context,
        String strActiveDocumentType) {
        this(context, TYPE_CUSTOMIZE, strActiveDocumentType);
    }

    /**
     * Return document type.
     * 
     * @return document type.
     */
    public String getType() {
        return TYPE;
    }

    /**
     * {@inheritDoc}
     */
    public String getDisplayName() {
        // TYPE_EXPORT_HTML and unknown types have no case here, so they fall through to the
        // Customize title.
        switch (m_iOptionsType) {
        case TYPE_REPORT:
            return "&IDS_OptionsDocument_Title_Report";

        case TYPE_EXPORT_TEXT:
            return "&IDS_OptionsDocument_Title_ExportText";

        case TYPE_EXPORT_CSV:
            return "&IDS_OptionsDocument_Title_ExportCsv";

        case TYPE_EXPORT_IXF:
            return "&IDS_OptionsDocument_Title_ExportIxf";

        case TYPE_VREPORT:
            return "&IDS_OptionsDocument_Title_Report";
        }

        return "&IDS_OptionsDocument_Title_Customize";
    }

    /**
     * Returns the help of the active document.
     */
    public final String getHelp(WebSessionContext.Info info) {
        // Help depends on the selected tab. This assumes the list always has an active tab.
        return m_list.getActiveDocument().getHelp(info);
    }

    /**
     * {@inheritDoc}
     */
    public DocumentList getDocumentList() {
        return m_list;
    }

    /**
     * {@inheritDoc}
     */
    public void onActive(Document activeDocument) {
        // Nothing
    }

    /**
     * Get option context changes.
     * 
     * @return the WebUserOptions class instance.
     */
    public synchronized WebUserOptions getOptions() {
        // Edits go to a lazy clone, so the saved options change only when applyChanges runs. The
        // clone is made on first access, under this lock.
        if (m_options == null) {
            m_options = (WebUserOptions) m_optSaved.clone();
        }

        return m_options;
    }

    /**
     * Add context changes.
     * 
     * @param mode
     *            a <code>int</code> value.
     */
    public synchronized void registerChanges(int mode) {
        // Flags from each tab's save are OR-ed together. For example, IXF 4 with LOB 8 gives 12,
        // and only those property groups are copied.
        m_ps |= mode;
    }

    /**
     * Apply option context and save options.
     */
    public synchronized void applyChanges() {
        // Returns early with nothing edited or flagged, so the saved options and the cookie are
        // left untouched.
        if (m_options == null || m_ps == 0) {
            return;
        }

        AdvancedProperties props = new AdvancedProperties();
        // The changes pass through a property set limited by m_ps, so unflagged settings in the
        // clone never overwrite the saved ones.
        m_options.toProperties(props, m_ps);
        m_optSaved.fromProperties(props, m_ps);

        // With PS_DBE set, the Database Explorer tree recomputes which nodes it shows.
        if ((m_ps & QMFOptions.PS_DBE) != 0) {
            DBExplorerUITree tree = m_context
                .getDBExplorerTree();

            if (tree != null) {
                tree.updateVisibility();
            }
        }

        // Clearing the working copy makes the next getOptions clone the updated saved options.
        m_options = null;

        // Only the session's own options are persisted. A document built on other options applies
        // changes in memory only.
        if (m_optSaved == m_context.getWebUserOptions()) {
            saveOptions(m_optSaved, m_ps);
        }

        m_ps = 0;
        // From here on, getNextOp returns the deferred operation. The flag is transient, so it is
        // lost on serialization.
        m_bApplied = true;
    }

    /**
     * Save options to cookie.
     * 
     * @param opts
     *            a <code>WebUserOptions</code> value.
     * @param ps
     *            a <code>int</code> value.
     */
    public static void saveOptions(WebUserOptions opts, int ps) {
        // Without cookie support nothing is saved. Save failures are swallowed so applying still
        // succeeds.
        if (opts.isCookiesSupported()) {
            try {
                opts.save(ps);
            } catch (Exception e) {
                // Failures to save options are ignored
            }
        }
    }

    /**
     * Sets the next operation code.
     * 
     * @param code
     *            an <code>WebSessionContext.OpCode</code> value.
     */
    public void setNextOp(WebSessionContext.OpCode code) {
        // A null code becomes OP_NONE, so getNextOp never returns null.
        if (code == null) {
            code = WebSessionContext.OpCode.OP_NONE;
        }

        m_opNext = code;
    }

    /**
     * Returns the next operation code.
     * 
     * @return an <code>WebSessionContext.OpCode</code> value.
     */
    protected WebSessionContext.OpCode getNextOp() {
        // The queued operation runs only once changes have been applied. Cancelling without
        // applying performs nothing.
        return m_bApplied ? m_opNext : WebSessionContext.OpCode.OP_NONE;
    }

    /**
     * Initialize document list.
     */
    private void initializeDocumentList() {
        switch (m_iOptionsType) {
        case TYPE_CUSTOMIZE:
        // Unknown option types get the Customize tabs.
        default:
            m_list.addDocument(new AppearanceOptionsDocument());
            m_list.addDocument(new DBExplorerOptionsDocument());
            m_list.addDocument(new QueryResultsOptionsDocument());
            m_list.addDocument(new LobOptionsDocument());
            break;

        case TYPE_REPORT:
            m_list.addDocument(new ReportOptionsDocument());
            m_list.addDocument(new HtmlOptionsDocument());
            break;

        case TYPE_EXPORT_TEXT:
            m_list.addDocument(new TextOptionsDocument());
            m_list.addDocument(new ExportLobOptionsDocument());
            break;

        case TYPE_EXPORT_CSV:
            m_list.addDocument(new CsvOptionsDocument());
            m_list.addDocument(new ExportLobOptionsDocument());
            break;

        case TYPE_EXPORT_IXF:
            m_list.addDocument(new IxfOptionsDocument());
            m_list.addDocument(new ExportLobOptionsDocument());
            break;

        case TYPE_EXPORT_HTML:
            m_list.addDocument(new HtmlExportOptionsDocument());
            m_list.addDocument(new ExportLobOptionsDocument());
            break;

        case TYPE_VREPORT:
            m_list.addDocument(new VReportOptionsDocument());
            break;
        }
    }

    // Document type
    /**
     * Document type.
     */
    private static final String TYPE = "options";

    // Context
    /**
     * Session context.
     * 
     * @serial
     */
    private final WebSessionContext m_context;

    // Settings
    /**
     * Document options.
     * 
     * @serial
     */
    private WebUserOptions m_options = null;

    /**
     * Saved document options.
     * 
     * @serial
     */
    private final WebUserOptions m_optSaved;

    /**
     * Property set.
     * 
     * @serial
     */
    private int m_ps = 0;

    // Structure
    /**
     * Document list.
     * 
     * @serial
     */
    private final DocumentList m_list = new DocumentList(this);

    // Behavior
    /**
     * Options type.
     * 
     * @serial
     */
    private final int m_iOptionsType;

    /**
     * Applied flag.
     * 
     * @serial
     */
    private transient boolean m_bApplied = false;

    /**
     * Customize options.
     */
    public static final int TYPE_CUSTOMIZE = 0;

    /**
     * Report options.
     */
    public static final int TYPE_REPORT = 1;

    /**
     * Export to text options.
     */
    public static final int TYPE_EXPORT_TEXT = 2;

    /**
     * Export to CSV options.
     */
    public static final int TYPE_EXPORT_CSV = 3;

    /**
     * Export to IXF options.
     */
    public static final int TYPE_EXPORT_IXF = 4;

    /**
     * Export to HTML options.
     */
    public static final int TYPE_EXPORT_HTML = 5;

    /**
     * VReport options.
     */
    public static final int TYPE_VREPORT = 6;

    // OpCode
    /**
     * Next operation code.
     * 
     * @serial
     */
    private WebSessionContext.OpCode m_opNext = WebSessionContext.OpCode.OP_NONE;
}
