/*
 * Exposes an OLAP query through the public API, either wrapping an existing library query or
 * creating one on a clone of the caller's session. run executes the query and keeps its results;
 * generatePreview pushes preview options into the session, names the report files and runs an OLAP
 * grid reporter on a child session, cleaning up in finally.
 */
package com.ibm.qmf.api;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.filemanagement.ReportFilesBundle;
import com.ibm.qmf.qmflib.generators.Reporter;

import java.sql.SQLException;

public class OlapQuery extends QMFObject
{
	com.ibm.qmf.qmflib.QMFObject getObject()
	{
		return m_q;
	}

	OlapQuery(com.ibm.qmf.qmflib.olap.OlapQuery olapQ)
	{
		super(new Session(olapQ.getSession()));
		m_q = olapQ;
	}

	/**
	* Creates instance of OlapQuery within specified session
	* 
	* @param session session to work in 
	* @exception QMFException QMF exception occured while working with server
	*/
	public OlapQuery(Session session) throws QMFException
	{
		super(session.getClone());
		m_q = new com.ibm.qmf.qmflib.olap.OlapQuery(getSession().getSession());
	}

	void run() throws QMFException
	{
		try
		{
			// running mode code 2
			m_q.run(2);
			// Results are wrapped only after run returns without error.
			m_results = new QueryResults(m_q, 0, m_session);
		} catch (QMFDbioException ex) {
			// Only the localized message is carried over, wrapped in a plain Exception.
			throw new QMFException(new Exception(ex.getLocalizedMessage()));
		} catch (com.ibm.qmf.qmflib.QMFException ex) {
			throw new QMFException(ex);
		} catch (SQLException ex) {
			throw new QMFException(ex);
		}
	}

	/**
	 * Generate On-Line Preview representation
	 * @param options On-Line preview generator options
	 * @exception QMFException QMF Error
	 */
	public void generatePreview(PreviewOptions options) throws QMFException
	{
		// Options go into the session first so the report bundle and reporter created below see
		// them.
		Session.resetQMFOptions(m_session.getSession(), options);
		
		String fileName = options.getFileName();
		String pagefileName1 = options.getPageFilePattern1();
		String pagefileName2 = options.getPageFilePattern2();
		QMFSession session = null;
		Reporter reporter = null;
		
		try
		{
			ReportFilesBundle rfd = m_session.getSession().getFileManager().getReportBundle(null);
			if (fileName != null)
				rfd.setPrimaryFileNameAttribute(fileName );
			if (pagefileName1 != null)
				rfd.setPageFilePatternAttribute1(pagefileName1);
			if (pagefileName2 != null)
				rfd.setPageFilePatternAttribute2(pagefileName2);
			
			session = m_session.getSession().getChild();
			reporter = Reporter.createOlapGridDynamicReporter(session, m_q, rfd);
			// Clearing the local means finally releases the child session only when reporter
			// creation failed; afterwards destroyStructures does the cleanup.
			session = null;
			reporter.run();
		} catch (Exception ex) {
			throw new QMFException(ex);
		} finally {
			if (reporter != null)
			{
				reporter.destroyStructures();
			}
			else if (session != null)
			{
				session.release();
			}
		}
	}
	
	
	
	
	private com.ibm.qmf.qmflib.olap.OlapQuery m_q;
	private QueryResults m_results;
}
