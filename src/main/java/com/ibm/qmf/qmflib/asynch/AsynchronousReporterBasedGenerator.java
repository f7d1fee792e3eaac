/*
 * Base for background jobs that produce a report through a Reporter built by a subclass in
 * createReporter, writing into a named report bundle. Unless the current reporter can be reused,
 * processResultSet builds a new one in a cloned session, first discarding any earlier reporter and
 * refetching the result set. It then runs, resumes, restarts or finishes the reporter according to
 * the generation type. onDestroy frees the reporter's structures before the superclass cleanup.
 */
package com.ibm.qmf.qmflib.asynch;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.filemanagement.ReportFilesBundle;
import com.ibm.qmf.qmflib.generators.Reporter;

import java.io.IOException;
import java.sql.SQLException;

public abstract class AsynchronousReporterBasedGenerator
    extends
    AsynchronousQueryBasedGenerator
{
    private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Holdings\n" + "5625-DB2\n"
        + "5724-E86\n" + "(c) Copyright Example Holdings 1999, 2004  All Rights Reserved.\n"
        + "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n"
        + "US Government Users Restricted Rights - Use, duplication or \n"
        + "disclosure restricted by GSA ADP Schedule Contract with Example Holdings.";

    /**
     * Current reporter; replaced while holding this object's lock in processResultSet and freed in
     * onDestroy.
     */
    protected Reporter m_reporter;

    protected boolean m_bSynthes = false;

    protected String m_strOutputBundleName;

    private boolean m_bCreateReporterInNewSession = false;


    public AsynchronousReporterBasedGenerator(QMFSession session, Query query, String strOutputBundleName,
        int iResultIndex)
    {
        super(session, query, iResultIndex);

        m_session = session;
        m_strOutputBundleName = strOutputBundleName;
    }


    /**
     * When the reporter cannot be reused, the old reporter's bundle is cleaned and its structures
     * destroyed. The result set for the same index is then fetched again before the new reporter
     * and bundle are set. All of this happens while holding this object's lock.
     */
    protected void processResultSet ()
        throws SQLException, QMFException, QMFDbioException, IOException
    {
        int resultIndex = this.getResultIndex ();

        if (!reuseGenerator())
        {
            synchronized (this)
            {
                if (m_reporter != null)
                {
                    m_reporter.getOutputBundle().clean();
                    m_reporter.destroyStructures();
                    m_reporter = null;

                    // Fetched again from m_results so the new reporter is built over this result
                    // set rather than the one the old reporter used.
                    m_rs = m_results.getResultSet (resultIndex);
                }

                QMFSession reporterSession = getReporterSession(m_query);
                ReportFilesBundle bundle = reporterSession.getFileManager().getReportBundle(m_strOutputBundleName);

                m_reporter = createReporter(reporterSession, bundle);
                setOutputBundle(bundle);
            }

            onAfterReporterCreation();

            convertWideCharacters();
        }

        onBeforeGeneration();

        m_state = AsynchronousInfo.AS_GENERATING;

        // GT_RESUME calls resume and GT_FINISH calls finish. GT_RESTART_GENERATOR and any other
        // type first notify a layout change and then run.
        switch (m_iGenerationType)
        {
        case GT_RESUME:
            m_reporter.resume();
            break;

        case GT_RESTART_GENERATOR:
            m_reporter.notifyLayoutChanged();
            m_reporter.run();
            break;

        case GT_FINISH:
            m_reporter.finish();
            break;

        default:
            m_reporter.notifyLayoutChanged();
            m_reporter.run();
            break;
        }
    }


    /**
     * Subclasses build the reporter from the given session and bundle; m_rs is already current
     * when this is called.
     */
    protected abstract Reporter createReporter (QMFSession session, ReportFilesBundle bundle)
        throws QMFException;


    /**
     * Always returns a clone of the object's session. When options are to be saved, the clone also
     * gets its own copy of the options, so changes during generation do not reach the original
     * options object.
     */
    private QMFSession getReporterSession (QMFObject obj) throws QMFException
    {
        QMFSession session;

        if (m_bSaveOptions)
        {
            // Give the reporter its own copy of the options
            session = obj.getSession().getClone();
            session.setOptions((QMFOptions) session.getOptions().clone());

            m_bCreateReporterInNewSession = true;
        }
        else
        {
            session = obj.getSession().getClone();
            m_bCreateReporterInNewSession = true;
        }

        return session;
    }


    /**
     * Reports synthesis when m_bSynthes is set, otherwise a rows-processed message with a fixed
     * count of 0.
     */
    public String onGetGenerationState ()
    {
        String strResult;

        if (m_bSynthes)
        {
            strResult = QMF.getResourceString(m_query.getLocalizator(),
                "IDS_AsynchronousInfo_Synthes");
        }
        else
        {
            strResult = QMF.getResourceString(m_query.getLocalizator(),
                "IDS_AsynchronousInfo_RowsProcessed", "0");
        }

        return strResult;
    }


    private void convertWideCharacters () throws SQLException, QMFException, IOException
    {
    }


    final protected void onBeforeGeneration ()
    {
    }


    protected void onAfterReporterCreation () throws SQLException, QMFException, IOException
    {
    }


    /**
     * Failures while freeing the reporter are ignored, so the superclass destruction always runs.
     */
    protected void onDestroy ()
    {
        if (m_reporter != null)
        {
            try
            {
                m_reporter.destroyStructures();
            }
            catch (Exception e)
            {
            }
        }

        super.onDestroy();
    }
}
