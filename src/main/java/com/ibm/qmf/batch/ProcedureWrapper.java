package com.ibm.qmf.batch;

import com.ibm.qmf.api.Procedure;
import com.ibm.qmf.api.QMFException;
import com.ibm.qmf.api.ReportOptions;

/**
 * This class wraps up the request to execute the procedure.
 *
 */

public class ProcedureWrapper extends ReportBase
{
	private Procedure m_procedure;

    /**
     * sName is passed to ReportBase along with the options and the report flag.
     */
    ProcedureWrapper(ReportOptions ro, boolean bReportWanted, Procedure procedure, String sName)
	{
		super(ro, bReportWanted, sName);
		m_procedure = procedure;
	}

	void run() throws QMFException
	{
		// The second argument is always false here.
		m_procedure.run(m_options, false);
	}
}
