/*
 * Represents an open form as a report document. It passes the QMFForm and its query document to
 * the superclass, and it adds one QMFFormViewReportDocument as its results view. Report start,
 * cancel and close are handed to WebSessionContext operations. Display names are built from a
 * resource key followed by enquoted name parts. getDescription finds the generated report output,
 * either from a procedure or from the asynchronous generator, and joins its description lines for
 * the current report format.
 */
package com.ibm.qmf.taglib.report;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFForm;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFReport;
import com.ibm.qmf.qmflib.asynch.AsynchronousGenerator;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.qmflib.filemanagement.ReportFilesBundle;
import com.ibm.qmf.taglib.ExpressionParser;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.chart.ChartSource;
import com.ibm.qmf.taglib.document.ContextOperation;
import com.ibm.qmf.taglib.document.Document;
import com.ibm.qmf.taglib.document.DocumentList;
import com.ibm.qmf.taglib.options.OptionsDocument;
import com.ibm.qmf.taglib.proc.ProcedureReportGenerationListener;
import com.ibm.qmf.taglib.query.QueryDocument;

import java.sql.SQLException;

public class QMFFormDocument extends ReportDocument implements ChartSource {
    public QMFFormDocument(QMFForm qmfform, QueryDocument querydocument) {
        super(qmfform, querydocument);
    }

    /**
     * The results accessors below cast getResultsDocument() to QMFFormViewReportDocument, which
     * matches the view added here.
     */
    protected void initDocumentList(DocumentList documentlist) {
        documentlist.addDocument(new QMFFormViewReportDocument(this));
    }

    public final String getType() {
        return "qmfform";
    }

    public final QMFForm getForm() {
        // The cast expects m_report to be the QMFForm given to the constructor.
        return (QMFForm)m_report;
    }

    public final String getDisplayName() {
        // Builds the key, which already ends in a semicolon, then the enquoted full name, a
        // semicolon, and the enquoted server name.
        return (new StringBuffer("&IDS_QMFFormDocument_Title;")).append(ExpressionParser.enquote(m_report.getFullNameNonquoted())).append(';').append(ExpressionParser.enquote(m_report.getSession().getServerName())).toString();
    }

    public final String getShortName() {
        return (new StringBuffer("&IDS_QMFFormDocument_Title_Short;")).append(ExpressionParser.enquote(m_report.getName())).toString();
    }

    public String getIcon() {
        return "form";
    }

    public final String getHelp(WebSessionContext.Info info) {
        return "taselfrm";
    }

    public void onActive(Document document) {
    }

    public final void startReport(WebSessionContext.Operations operations) throws QMFException, SQLException {
        operations.generateReport();
    }

    public void cancelReport(WebSessionContext.Operations operations) {
        operations.cancelReport(this);
    }

    public final WebSessionContext.OpCode getOpCloseDocument() {
        // Builds a new OpCode with number 64 on each call, and it carries this document as its
        // argument.
        return new WebSessionContext.OpCode(64, this);
    }

    public final FilesBundle getProcedureResultsBundle() {
        return ((QMFFormViewReportDocument)getResultsDocument()).getResultsFromProc();
    }

    public ProcedureReportGenerationListener getProcedureReportListener() {
        return ((QMFFormViewReportDocument)getResultsDocument()).getProcListener();
    }

    public final boolean allowChangeConnection() {
        return true;
    }

    public final QMFFormViewReportDocument getFormResultsDocument() {
        return (QMFFormViewReportDocument)getResultsDocument();
    }

    /**
     * Procedure results are used when the view was filled by a procedure; otherwise the
     * generator's output is used if a generator exists. The method returns null when there is no
     * bundle or no report options. Otherwise it joins the lines with newlines, so lines A and B
     * give "A\nB" and an empty array gives "".
     */
    public String getDescription() {
        FilesBundle bundle = null;
        QMFFormViewReportDocument qmfformviewreportdocument = (QMFFormViewReportDocument)getResultsDocument();
        if(qmfformviewreportdocument.isResultsFromProc())
            bundle = getProcedureResultsBundle();
        else {
            AsynchronousGenerator asynchronousgenerator = qmfformviewreportdocument.getGenerator();
            if(asynchronousgenerator != null)
                bundle = asynchronousgenerator.getOutputBundle();
        }
        QMFOptions qmfoptions = getReportOptions();
        if(bundle == null || qmfoptions == null)
            return null;
        // The cast expects the output bundle to be a ReportFilesBundle.
        String description[] = QMFReport.getDescription((ReportFilesBundle)bundle, qmfoptions.getReportFormat());
        StringBuffer stringbuffer = new StringBuffer();
        for(int i = 0; i < description.length; i++) {
            if(i > 0)
                stringbuffer.append("\n");
            stringbuffer.append(description[i]);
        }

        return stringbuffer.toString();
    }

    public final int getOptionsType() {
        return OptionsDocument.TYPE_REPORT;
    }

    public final String getOptionsTab() {
        return "custrep";
    }

    /**
     * Both save operations are static and shared by all instances. They carry codes 6 and 8 with
     * no argument, and their labels are resource keys.
     */
    protected static final ContextOperation m_opSaveAtServer = new ContextOperation("&IDS_QMFFormDocument_Operation_SaveAtServer", new WebSessionContext.OpCode(6));
    protected static final ContextOperation m_opSaveAtFile = new ContextOperation("&IDS_QMFFormDocument_Operation_SaveAtFile", new WebSessionContext.OpCode(8));
    protected static final String TYPE = "qmfform";
    private static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Northwind\n5625-DB2\n5724-E86\n(c) Copyright Northwind Ltd. 1999, 2004  All Rights Reserved.\n(c) Copyright Contoso Systems Ltd. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";
}
