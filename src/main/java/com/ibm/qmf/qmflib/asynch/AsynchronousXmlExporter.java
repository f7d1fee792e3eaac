/*
 * Exports one result set of a query as XML in the background into a named export-data bundle,
 * passing a schema and stylesheet string to XMLConverter. onBeforeProcess checks that the query's
 * session allows export. processResultSet then builds the converter over m_rs and runs it.
 * Progress is a fixed exporting message, and no partial notifications are offered.
 */
package com.ibm.qmf.qmflib.asynch;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.PartialReportGeneratedNotification;
import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.export_data.XMLConverter;
import com.ibm.qmf.qmflib.filemanagement.ExportDataFilesBundle;

import java.io.IOException;
import java.sql.SQLException;

public class AsynchronousXmlExporter
    extends
    AsynchronousQueryBasedGenerator
{
    private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Holdings\n" + "5625-DB2\n"
        + "5724-E86\n" + "(c) Copyright Example Holdings 1999, 2004  All Rights Reserved.\n"
        + "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n"
        + "US Government Users Restricted Rights - Use, duplication or \n"
        + "disclosure restricted by GSA ADP Schedule Contract with Example Holdings.";

    /**
     * Base name handed to the converter for the data written into the bundle.
     */
    private static final String XML_EXPOR_FILENAME = "xmldata";

    private final String m_strOutputBundleName;

    /**
     * Schema string passed to the converter as given.
     */
    private final String m_strXSD;

    /**
     * Stylesheet string passed to the converter as given.
     */
    private final String m_strXSLT;


    public AsynchronousXmlExporter(QMFSession session, Query query, String strOutputBundleName, String strXSD,
        String strXSLT, int iResultIndex)
    {
        super(session, query, iResultIndex);

        m_strOutputBundleName = strOutputBundleName;

        m_strXSD = strXSD;

        m_strXSLT = strXSLT;
    }


    protected void onBeforeProcess () throws QMFException
    {
        m_query.getSession().checkAllowExport();
    }


    protected void processResultSet () throws SQLException, QMFException, IOException, QMFDbioException
    {
        // Stored in the inherited m_bundle, then cast to an export-data bundle for the converter.
        m_bundle = m_session.getFileManager().getExportDataBundle(m_strOutputBundleName);
        m_session.getOptions();
        XMLConverter converter = new XMLConverter(m_rs, (ExportDataFilesBundle) m_bundle, XML_EXPOR_FILENAME, m_strXSD,
            m_strXSLT);
        // The generating state is set after the converter exists and before conversion starts.
        m_state = AsynchronousInfo.AS_GENERATING;
        converter.convert();
    }


    public String onGetGenerationState ()
    {
        return QMF.getResourceString(m_query.getLocalizator(), "IDS_AsynchronousInfo_Exporting");
    }


    protected PartialReportGeneratedNotification onGetPartialGeneratedReportNotification ()
    {
        return null;
    }
}
