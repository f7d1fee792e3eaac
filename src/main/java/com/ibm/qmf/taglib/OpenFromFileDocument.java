package com.ibm.qmf.taglib;

import com.ibm.qmf.taglib.document.ModalDocumentAdapter;
import com.ibm.qmf.taglib.proc.FileImportDialog;

/**
 * Document that represents "Open from file" dialog
 */

public final class OpenFromFileDocument extends ModalDocumentAdapter {
    /**
     * Document for the "Open from file" dialog; in procedure mode it also holds the file import
     * dialog and the operations to run after closing.
     */
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Vendor\n5625-DB2\n5724-E86\n(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Partner Co. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor";

    protected static final String TYPE = "openfromfile";

    private final WebSessionContext.OpCode m_opNext, m_opCancel;
    private final boolean m_bFromProc;
    private final FileImportDialog m_dlgFileImport;

    OpenFromFileDocument() {
        this(null, null, null);
    }

    /**
     * Creates <code>OpenFromFileDocument</code> instances and defines whether
     * it should work in procedure modal mode. If <code>fid</code> is not
     * <code>null</code> - then modal mode is assumed, otherwise - not.
     * 
     * @param fid
     *            instance of <code>FileImportDialog</code> associated with
     *            this document
     * @param next
     *            operation that will be triggered when this document is
     *            closed via OK button
     * @param cancel
     *            operation that will be triggered when this document is
     *            closed via Cancel button (or other equivalent way). Both
     *            operations default to <code>OpCode.OP_NONE</code> in
     *            procedure modal mode and are <code>null</code> otherwise
     */
    public OpenFromFileDocument(FileImportDialog fid, WebSessionContext.OpCode next, WebSessionContext.OpCode cancel) {
        // Procedure mode is decided by fid alone; next and cancel are dropped when fid is null.
        m_bFromProc = (fid != null);
        m_dlgFileImport = fid;
        if (m_bFromProc) {
            // In procedure mode a null operation becomes OP_NONE, so the tag can always call
            // perform on the result without a null check.
            m_opNext = (next != null) ? next : WebSessionContext.OpCode.OP_NONE;
            m_opCancel = (cancel != null) ? cancel : WebSessionContext.OpCode.OP_NONE;
        } else {
            m_opNext = m_opCancel = null;
        }
    }

    public String getType() {
        return TYPE;
    }

    public String getDisplayName() {
        return "&IDS_OpenFromFileDocument_Title";
    }

    public final String getHelp(final WebSessionContext.Info ai) {
        return "taopnfl";
    }

    protected boolean isFromProc() {
        return m_bFromProc;
    }

    protected WebSessionContext.OpCode getNextOp() {
        return m_opNext;
    }

    protected WebSessionContext.OpCode getCancelOp() {
        return m_opCancel;
    }

    protected FileImportDialog getFileImportDialog() {
        return m_dlgFileImport;
    }
}
