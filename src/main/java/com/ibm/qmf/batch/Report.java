package com.ibm.qmf.batch;

import com.ibm.qmf.api.Form;
import com.ibm.qmf.api.QMFException;
import com.ibm.qmf.api.Query;
import com.ibm.qmf.api.QueryResults;
import com.ibm.qmf.api.ReportOptions;

/**
 * Queue item for one query with an optional form. Output goes to the file name set in its own
 * cloned options.
 */
class Report extends ReportBase
{
    private static final String LICENSE_NOTICE =
     "Licensed Materials - Property of Acme\n" +
     "5625-DB2\n" +
     "5724-E86\n" +
     "(c) Copyright Acme Corp. 1999, 2004  All Rights Reserved.\n" +
     "(c) Copyright Globex Software, Inc. 1999 - 2004  All Rights Reserved. \n" +
     "US Government Users Restricted Rights - Use, duplication or \n" +
     "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

    private Query m_qry;
    private Form m_frm;

    /** Constructor */
    Report(ReportOptions options, boolean proxibitEmptyVars, Query qry, String configString)
    {
        super(options, proxibitEmptyVars, configString);

        m_qry = qry;
    }

    void setForm(Form frm) { m_frm = frm; }

    void run() throws QMFException
    {
        // Once the query has run, it is closed whether or not the reports succeed; a failed run
        // has already closed its own results.
        m_qry.run();
        try
        {
            generateFirst(m_options);
            generateOther(m_options);
        }
        finally
        {
            m_qry.close();
        }
    }

    void generateFirst(ReportOptions options) throws QMFException
    {
        QueryResults res = m_qry.getResults();

        boolean isFormApplied = false;

        // The form, if given, formats only the first result set; later result sets use the query's
        // default layout.
        if (m_frm != null)
        {
            res.generateReport(options, m_frm);
            isFormApplied = true;
        }
        if (!isFormApplied)
        {
            res.generateReport(options, m_qry);
        }
    }
//--------------------------------------------------------------------------------

    /**  This method is used to generate reports for the result sets after the first one
     */
    void generateOther(ReportOptions options) throws QMFException
    {
        // Result sets are numbered from 1; the first one is handled by generateFirst. This stops
        // at the first missing set.
        int i = 2;
        QueryResults res = m_qry.getResults(i);

        while (res != null)
        {
            res.generateReport(options, m_qry);
            ++i;
            res = m_qry.getResults(i);
        }
    }

} // end of class Report
