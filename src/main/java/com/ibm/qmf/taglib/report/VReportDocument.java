/*
 * Represents an open visual report in the document list. It supplies its type, titles and icon,
 * and it adds a single view-results document when its document list is initialised. It passes
 * report start and cancel requests on to the session operations. The procedure results bundle,
 * procedure listener and description are all null, changing the connection is always allowed, and
 * the options dialog is directed to the visual report type and tab.
 */
package com.ibm.qmf.taglib.report;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.VisualReport;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.taglib.ExpressionParser;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ContextOperation;
import com.ibm.qmf.taglib.document.Document;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.options.OptionsDocument;
import com.ibm.qmf.taglib.proc.ProcedureReportGenerationListener;
import com.ibm.qmf.taglib.query.QueryDocument;

import java.sql.SQLException;

/**
 * Document that represents visualreport and ressult of it's generation.
 */
public final class VReportDocument extends ReportDocument {
    private final static String COPYRIGHT_NOTICE = "Licensed Materials - Property of Contoso\n5625-DB2\n5724-E86\n" + //$NON-NLS-1$
            "(c) Copyright Contoso Ltd. 1999, 2004  All Rights Reserved." + //$NON-NLS-1$
            "\n(c) Copyright Fabrikam Ltd. 1999 - 2004  All Rights Reserved. " + //$NON-NLS-1$
            "\nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Contoso Ltd."; //$NON-NLS-1$
    

    /**
     * Used both as the document type and as the icon name.
     */
    protected final static String TYPE = "vreport"; //$NON-NLS-1$
    protected final static String CONTEXT_TITLE = "&IDS_VRepDocument_Operations_Form_Title"; //$NON-NLS-1$
    /**
     * Shared static context operations for saving the report at the server and saving it to a
     * file.
     */
    protected final static ContextOperation m_opSaveAtServer =
        new ContextOperation("&IDS_VRepDocument_Operation_SaveAtServer", new WebSessionContext.OpCode(6)); //$NON-NLS-1$
    protected final static ContextOperation m_opSaveAtFile =
        new ContextOperation("&IDS_VRepDocument_Operation_SaveAtFile", new WebSessionContext.OpCode(8)); //$NON-NLS-1$

    public VReportDocument(VisualReport report, QueryDocument col) {
        // The visual report and its query document are handed to the base ReportDocument, which
        // keeps the report in m_report.
        super(report, col);
    }

    protected void initDocumentList(DocumentList documentList) {
        // The results document created here is what getVReportResultsDocument later casts back
        // from getResultsDocument.
        VReportViewResultsDocument viewResultsDocument = new VReportViewResultsDocument(this);
        documentList.addDocument(viewResultsDocument);
    }

    public final String getType() { return TYPE; }

    /**
     * The cast relies on the constructor having passed a VisualReport to the base class.
     */
    public final VisualReport getVReport() { return (VisualReport)m_report; }

    public final String getDisplayName() {
        // A title key followed by two semicolon-separated, enquoted arguments: the report's full
        // name and its server name.
        return "&IDS_VRepDocument_Title;" + //$NON-NLS-1$
                ExpressionParser.enquote(m_report.getFullNameNonquoted())+";"+ //$NON-NLS-1$
                ExpressionParser.enquote(m_report.getSession().getServerName()); 
    }

    public final String getShortName() {
        return "&IDS_VRepDocument_Title_Short;" + //$NON-NLS-1$
                ExpressionParser.enquote(m_report.getName());
    }

    public String getIcon() { return TYPE; }

    public final String getHelp(WebSessionContext.Info info) {
        return null;
    }

    public void onActive(Document doc) {
    }

    /**
    * Called by generators to start new generation how to render visual report.
    */
    public final void startReport(WebSessionContext.Operations operations) throws QMFException, SQLException, QMFDbioException {
        // The document itself is not passed here, unlike cancelReport, which passes this document.
        operations.generateVReport();
    }

    /**
    * Called by generators to initiate cancel process on visual report.
    */
    public void cancelReport(WebSessionContext.Operations operations) {
        operations.cancelVReport(this);
    }

    /**
    * Retunrns operation to close this document
    */
    public final WebSessionContext.OpCode getOpCloseDocument() {
        // The close operation carries this instance, so it closes this document and not another
        // one.
        return new WebSessionContext.OpCode(221, this);
    }

    // Ressults

    public final FilesBundle getProcedureResultsBundle() {
        return null;
    }

    public ProcedureReportGenerationListener getProcedureReportListener() {
        return null;
    }

    public final boolean allowChangeConnection() {
        return true;
    }

    public final VReportViewResultsDocument getVReportResultsDocument() {
        // The cast relies on initDocumentList having added a VReportViewResultsDocument.
        return (VReportViewResultsDocument)getResultsDocument();
    }

    public String getDescription() {
        // ReportResultsDocument.getDescription forwards this value, so the results views of a
        // visual report also get null.
        return null;
    }

    /**
     * The VReport options type and the tab "custvrep" select this document's page in the options
     * dialog.
     */
    public final int getOptionsType() {
        return OptionsDocument.TYPE_VREPORT;
    }

    public final String getOptionsTab() {
        return "custvrep"; //$NON-NLS-1$
    }
}
