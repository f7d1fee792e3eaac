/*
 * Produces grid reports from a query result, for either OLAP or relational queries. createReporter
 * picks the OLAP dynamic grid reporter or the relational grid reporter for the current result
 * index. processResultSet can take two passes. If the grid layout has user variables, the first
 * pass stores them, turns the check off, changes the generation type and returns without
 * generating, so the caller can fetch them with getLayoutVariables and run again. The next pass
 * goes on to the base class's processing, and setAskLayoutVariables() turns the check back on.
 */
package com.ibm.qmf.qmflib.asynch;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.VarText;
import com.ibm.qmf.qmflib.filemanagement.ReportFilesBundle;
import com.ibm.qmf.qmflib.generators.Reporter;
import com.ibm.qmf.qmflib.layout.QueryLayout;
import com.ibm.qmf.qmflib.olap.OlapQuery;
import com.ibm.qmf.util.DebugTracer;

import java.io.IOException;
import java.sql.SQLException;

/*-----------------------------------------------------------------------
 *
 *		Asynchronous Grid Generator
 *
 *-----------------------------------------------------------------------*/

public class AsynchronousGridGenerator extends AsynchronousReporterBasedGenerator {

    /**
     * True until a pass finds user variables; it is then cleared so that the following run skips
     * the check.
     */
    private boolean m_bAskLayoutVariables;
    private VarText m_vtLayout;

	//-----------------------------------------------------------------------

	public AsynchronousGridGenerator (QMFSession s, Query query, String strName, int iIndex)
	{
		super(s, query, strName, iIndex);
		m_bAskLayoutVariables = true;
		m_vtLayout = null;
	}

	//-----------------------------------------------------------------------

	protected Reporter createReporter(QMFSession session, ReportFilesBundle rfb) throws QMFException
	{
		if (m_bOlapQuery)
			return Reporter.createOlapGridDynamicReporter (session, (OlapQuery)m_query, rfb);
		else
			return Reporter.createRelationalGridReporter (session, m_rs, m_query, rfb, getResultIndex());
	}

	//-----------------------------------------------------------------------

	protected void processResultSet()
		throws SQLException, QMFException, QMFDbioException, IOException
    {
		// if the grid layout has user variables, stop here so they can be asked for first
		if(m_bAskLayoutVariables){
			try{
				QueryLayout ql = (QueryLayout)m_query.getLayout();
				VarText vtLayout = ql.getGridLayout(getResultIndex()).listUnusedVars(m_query.getSession().getGlobalVariables());
				// For example, a layout with one user variable gives a count of 1: the check is
				// turned off, the generation type becomes GT_CREATE_GENERATOR with 2, the
				// variables are kept, and the method returns without calling super. A count of 0
				// goes on to generate.
				if(vtLayout.getCountUserVariables() != 0){
					setAskLayoutVariables(false);
					setGenerationType(GT_CREATE_GENERATOR, 2);
					m_vtLayout = vtLayout;
					return;
				}
			}catch(Exception ex){
				DebugTracer.errPrintStackTrace(ex);
			}
		}

		// Cleared before generating, so getLayoutVariables returns null after a full run and
		// non-null only after a paused pass.
		m_vtLayout = null;

		super.processResultSet();
	}

	//-----------------------------------------------------------------------

	public final void setAskLayoutVariables()
	{
		// The public form can only turn the check on; only subclasses can turn it off.
		setAskLayoutVariables(true);
	}

	//-----------------------------------------------------------------------

    protected final void setAskLayoutVariables(boolean bAsk)
    {
		m_bAskLayoutVariables = bAsk;
	}

	//-----------------------------------------------------------------------

	public final VarText getLayoutVariables()
    {
		return m_vtLayout;
	}

	//-----------------------------------------------------------------------

	public final void clearLayoutVariables()
	{
		m_vtLayout = null;
	}

	//-----------------------------------------------------------------------

}
