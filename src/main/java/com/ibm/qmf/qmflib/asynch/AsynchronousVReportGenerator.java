/*
 * Generates a visual report in the background by supplying a visual-report Reporter to the
 * reporter-based base class. The base class handles session cloning, bundle setup and running the
 * reporter. When a visual report is given, its name also serves as the default bundle name.
 */
package com.ibm.qmf.qmflib.asynch;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.VisualReport;
import com.ibm.qmf.qmflib.filemanagement.ReportFilesBundle;
import com.ibm.qmf.qmflib.generators.Reporter;

public class AsynchronousVReportGenerator
    extends
    AsynchronousReporterBasedGenerator
{
    private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Holdings\n" + "5625-DB2\n"
        + "5724-E86\n" + "(c) Copyright Example Holdings 1999, 2004  All Rights Reserved.\n"
        + "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n"
        + "US Government Users Restricted Rights - Use, duplication or \n"
        + "disclosure restricted by GSA ADP Schedule Contract with Example Holdings.";

    private VisualReport m_vrep;


    public AsynchronousVReportGenerator(QMFSession session, Query query, String strOutputBundleName, VisualReport vrep,
        int iResultIndex)
    {
        super(session, query, strOutputBundleName, iResultIndex);

        m_vrep = vrep;
    }


    /**
     * Called from the base class's processResultSet once m_rs is current; passes the query, the
     * visual report and this job's result index.
     */
    protected Reporter createReporter (QMFSession session, ReportFilesBundle bundle)
        throws QMFException
    {
        return Reporter.createVReportReporter(session, m_rs, m_query, m_vrep, bundle, this.getResultIndex ());
    }


    /**
     * Falls back to the superclass default when no visual report was given.
     */
    protected String onGetDefaultBundleName ()
    {
        if (m_vrep == null)
        {
            return super.onGetDefaultBundleName();
        }
        else
        {
            return m_vrep.getName();
        }
    }
}
