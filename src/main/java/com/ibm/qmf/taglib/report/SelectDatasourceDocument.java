/*
 * Holds the state of the modal dialog that picks a new data source for a report: a mode, a
 * server/owner/name triple, uploaded file bytes with their name and encoding, the unique ID of an
 * already open query, and an always-use flag. The constructor seeds the triple from the report's
 * query, or from the report object itself when there is no query, and seeds the flag from the
 * visual report's linked-document settings or from the form layout. SelectDatasourceTag writes
 * these fields through the protected setters when the form is saved and reads them back through
 * the getters to render the page. The inner callback lets a server object browser read the current
 * triple as its starting point and write the user's choice back into the same fields.
 */
package com.ibm.qmf.taglib.report;

import com.ibm.qmf.qmflib.ObjectList;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFReportObject;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.layout.FormLayout;
import com.ibm.qmf.taglib.SelectObjectFromServerDocument;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

/**
 * UI to specify data source for currently active report.
 * This action cannot be performed for Entered Query.
 */
public final class SelectDatasourceDocument extends ModalDocumentAdapter {

	private final static String COPYRIGHT_NOTICE = "Licensed Materials - Property of Contoso\n5625-DB2\n5724-E86\n" + //$NON-NLS-1$
            "(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved." + //$NON-NLS-1$
            "\n(c) Copyright Fabrikam Ltd. 1999 - 2004  All Rights Reserved. " + //$NON-NLS-1$
            "\nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Contoso Ltd."; //$NON-NLS-1$
    
    
    /**
     * Value returned by getType to identify this kind of document.
     */
    private final static String TYPE = "selectdatasource"; //$NON-NLS-1$

    /**
     * The report whose data source is being changed, exposed through getReportDocument.
     */
    private final ReportDocument m_docRep;

    /**
    * Selected mode.
    */
    public static final int MODE_FROM_SERVER = 0;
    public static final int MODE_FROM_FILE = 1;
    public static final int MODE_EXISTING = 2;
    /**
     * Starts at MODE_FROM_SERVER (0). The tag replaces it on every form save with the posted mode,
     * falling back to MODE_FROM_SERVER when no mode is posted.
     */
    private int m_mode = 0;

    /**
     * Set in the constructor only for visual report and form documents. For any other report
     * document it stays false until a form save sets it.
     */
    private boolean m_bAlwaysUse = false;

    /**
     * Shared with the inner callback, so a selection made in the server browser overwrites
     * whatever was typed into the dialog.
     */
    private String m_strDatasourceServer;
    private String m_strDatasourceOwner;
    private String m_strDatasourceName;

    /**
     * Filled only when a save runs in MODE_FROM_FILE. The data can be null when no file name was
     * posted.
     */
    private byte[] m_btUploadedData;
    private String m_strUploadedEncoding;
    private String m_strUploadedName;

    /**
     * Unique ID of an open query document chosen in MODE_EXISTING. It is 0 until the first save,
     * and the tag stores -1 when no value is posted.
     */
    private int m_iDatasourceUniqueID;

    private final Callback m_callback = new Callback();

    public SelectDatasourceDocument(ReportDocument reportDocument) {
        m_docRep = reportDocument;
        // With a query, the triple names that query on its own session's server.
        Query query = reportDocument.getQuery();
        if (query != null) {
          m_strDatasourceServer = query.getSession().getServerName();
          m_strDatasourceOwner = query.getOwner();
          m_strDatasourceName = query.getName();          
        } else {
            // Without a query, the server and owner come from the report object and the name
            // starts empty, so the user must supply one.
            QMFReportObject reportObject = reportDocument.getReportObject();
            m_strDatasourceServer = reportObject.getSession().getServerName();
            m_strDatasourceOwner = reportObject.getOwner();
            m_strDatasourceName = ""; //$NON-NLS-1$
        }

        if (reportDocument instanceof VReportDocument) {
            // For a visual report, the flag is read from its layout's linked-document settings.
            m_bAlwaysUse = ((VReportDocument)reportDocument).getVReport().getVRLayout().getVRLinkedDocument().isAlwaysUse();
        }

        if (reportDocument instanceof QMFFormDocument) {
            // For a form document, the form is cast through QMFObject to reach getLayout, and the
            // flag comes from that FormLayout.
            FormLayout formLayout = (FormLayout)((QMFObject)((QMFFormDocument)reportDocument).getForm()).getLayout();
            m_bAlwaysUse = formLayout.isAlwaysUse();
        }

    }

    public String getType() {
        return TYPE;
    }

    public String getDisplayName() {
        return "&IDS_ChangeQueryDocument_Title"; //$NON-NLS-1$
    }

    public String getHelp(WebSessionContext.Info info) {
        // There is no help page for this dialog.
        return null;
    }

    public ReportDocument getReportDocument() {
        return m_docRep;
    }

    public boolean isAlwaysUse() {
        return m_bAlwaysUse;
    }

    public byte[] getUploadedData() {
        return m_btUploadedData;
    }

    public int getDatasourceUniqueID() {
        return m_iDatasourceUniqueID;
    }

    public int getMode() {
        return m_mode;
    }

    public String getDatasourceName() {
        return m_strDatasourceName;
    }

    public String getDatasourceOwner() {
        return m_strDatasourceOwner;
    }

    public String getDatasourceServer() {
        return m_strDatasourceServer;
    }

    public String getUploadedEncoding() {
        return m_strUploadedEncoding;
    }

    public String getUploadedName() {
        return m_strUploadedName;
    }

    protected void setAlwaysUse(boolean bAlwaysUse) {
        m_bAlwaysUse = bAlwaysUse;
    }

    protected void setUploadedData(byte[] uploadedData) {
        m_btUploadedData = uploadedData;
    }

    protected void setDatasourceUniqueID(int nDatasourceUniqueID) {
        m_iDatasourceUniqueID = nDatasourceUniqueID;
    }

    protected void setMode(int nMode) {
        m_mode = nMode;
    }

    protected void setDatasourceName(String strDatasourceName) {
        m_strDatasourceName = strDatasourceName;
    }

    protected void setDatasourceOwner(String strDatasourceOwner) {
        m_strDatasourceOwner = strDatasourceOwner;
    }

    protected void setDatasourceServer(String strDatasourceServer) {
        m_strDatasourceServer = strDatasourceServer;
    }

    protected void setUploadedEncoding(String strUploadedEncoding) {
        m_strUploadedEncoding = strUploadedEncoding;
    }

    protected void setUploadedName(String strUploadedName) {
        m_strUploadedName = strUploadedName;
    }

    /**
     * Handed to the server object browser when the browse button is pressed, so the browser reads
     * and writes this document's fields.
     */
    protected SelectObjectFromServerDocument.Callback getCallback() {
        return m_callback;
    }

    /**
     * As an inner class it reads and writes the enclosing document's fields directly. One instance
     * is created per document and kept in m_callback.
     */
    private class Callback implements SelectObjectFromServerDocument.Callback {
        private final static String COPYRIGHT_NOTICE = "Licensed Materials - Property of Contoso\n5625-DB2\n5724-E86\n" + //$NON-NLS-1$
                "(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved." + //$NON-NLS-1$
                "\n(c) Copyright Fabrikam Ltd. 1999 - 2004  All Rights Reserved. " + //$NON-NLS-1$
                "\nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Contoso Ltd."; //$NON-NLS-1$
        

        public String getInitialObjectName() {
            return m_strDatasourceName;
        }

        public String getInitialObjectOwner() {
            return m_strDatasourceOwner;
        }

        public String getInitialObjectServer() {
            return m_strDatasourceServer;
        }

        public void onSetIncludes(ObjectList list) {
            // Clears any earlier include settings, then limits the browser list to queries and
            // tables, the only object kinds offered as a data source.
            list.resetIncludes();
            list.setIncludeQueries(true);
            list.setIncludeTables(true);
        }

        public void setObjectName(String name) {
            // A selection goes straight into the document, so the dialog shows the chosen object
            // when it is drawn again.
            m_strDatasourceName = name;
        }

        public void setObjectOwner(String name) {
            m_strDatasourceOwner = name;
        }

        public void setObjectServer(String name) {
            m_strDatasourceServer = name;
        }

    }
}
