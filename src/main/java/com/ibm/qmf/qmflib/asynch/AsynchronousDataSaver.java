/*
 * Saves a query's result set in the background through a BaseSaveData. onBeforeProcess checks that
 * the session allows saving data. processResultSet then marks the state as generating, hands m_rs
 * and the query's session to the save object and saves through the generator's session. No
 * partial-report notification is given, and the state text is the localized saving message.
 */
package com.ibm.qmf.qmflib.asynch;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.BaseSaveData;
import com.ibm.qmf.qmflib.PartialReportGeneratedNotification;
import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;

import java.sql.SQLException;

/*-----------------------------------------------------------------------
 *
 *			Data saver
 *
 *-----------------------------------------------------------------------*/

public class AsynchronousDataSaver extends AsynchronousQueryBasedGenerator
{

	/**
	 * The save target; it receives the result set each time processResultSet runs.
	 */
	private BaseSaveData m_sd;

	//-----------------------------------------------------------------------

	public AsynchronousDataSaver(QMFSession s, Query query, BaseSaveData sd, int iIndex)
	{
		super(s, query, iIndex);
		m_sd = sd;
	}

	//-----------------------------------------------------------------------

	protected void onBeforeProcess() throws QMFException
	{
		// AsynchronousGenerator calls this before process(), so if it throws, processing is
		// skipped.
		m_session.checkAllowSaveData();
	}

	//-----------------------------------------------------------------------

	protected void processResultSet() throws QMFException, QMFDbioException, SQLException
	{
		// The state is set before saving so that progress queries report generating for the whole
		// save.
		m_state = AsynchronousInfo.AS_GENERATING;
       	m_sd.setResultSet(m_rs, m_query.getSession());
		m_sd.save (m_session);
	}

	//-----------------------------------------------------------------------

	protected PartialReportGeneratedNotification onGetPartialGeneratedReportNotification()
	{
		return null;
	}

	//-----------------------------------------------------------------------

	public String onGetGenerationState()
	{
		return QMF.getResourceString(m_query.getLocalizator(), "IDS_AsynchronousInfo_Saving");
	}
}
