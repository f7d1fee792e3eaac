/*
 * Exports one result set of a query in the background as plain text, CSV or HTML into a named
 * export-data bundle. onBeforeProcess first checks that the query's session allows export.
 * processResultSet then sets up a TextExport for the chosen format and writes m_rs into the
 * bundle. Progress is a fixed exporting message, and no partial report notifications are offered.
 */
package com.ibm.qmf.qmflib.asynch;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.PartialReportGeneratedNotification;
import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.export_data.TextExport;
import com.ibm.qmf.qmflib.filemanagement.ExportDataFilesBundle;

import java.io.IOException;
import java.sql.SQLException;

public class AsynchronousTextExporter
    extends
    AsynchronousQueryBasedGenerator
{
    private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Holdings\n" + "5625-DB2\n"
        + "5724-E86\n" + "(c) Copyright Example Holdings 1999, 2004  All Rights Reserved.\n"
        + "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n"
        + "US Government Users Restricted Rights - Use, duplication or \n"
        + "disclosure restricted by GSA ADP Schedule Contract with Example Holdings.";

    /**
     * Values accepted for iExportFormat; any other value falls through to the text setup.
     */
    public final static int EXPORT_TEXT = 0;
    public final static int EXPORT_CSV = 1;
    public final static int EXPORT_HTML = 2;


    protected int m_iExportFormat;

    private String m_strOutputBundleName;


    public AsynchronousTextExporter(QMFSession session, Query query, String strOutputBundleName, int iExportFormat,
        int iResultIndex)
    {
        super(session, query, iResultIndex);

        m_iExportFormat = iExportFormat;
        m_strOutputBundleName = strOutputBundleName;
    }


    protected void onBeforeProcess () throws QMFException
    {
        m_query.getSession().checkAllowExport();
    }


    protected void processResultSet () throws SQLException, QMFException, IOException, QMFDbioException
    {
        // Stored in the inherited m_bundle, then cast to an export-data bundle for the export
        // call.
        m_bundle = m_session.getFileManager().getExportDataBundle(m_strOutputBundleName);

        TextExport exporter = new TextExport();
        switch (m_iExportFormat)
        {
        default:
        case EXPORT_TEXT:
            exporter.setupTextExport(m_session);
            break;
        case EXPORT_CSV:
            exporter.setupCSVExport(m_session);
            break;
        case EXPORT_HTML:
            exporter.setupHTMLExport(m_session);
            break;
        }

        // The state switches to generating only after the exporter has been set up for its format.
        m_state = AsynchronousInfo.AS_GENERATING;
        exporter.doExport(m_session, m_rs, (ExportDataFilesBundle) m_bundle);
    }


    public String onGetGenerationState ()
    {
        return QMF.getResourceString(m_query.getLocalizator(), "IDS_AsynchronousInfo_Exporting");
    }


    /**
     * Always null, so no partial results are offered while exporting.
     */
    protected PartialReportGeneratedNotification onGetPartialGeneratedReportNotification ()
    {
        return null;
    }
}
