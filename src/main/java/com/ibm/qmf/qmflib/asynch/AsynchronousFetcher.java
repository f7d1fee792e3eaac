/*
 * Reads through one query result in the background without producing output. processResultSet
 * marks the state as generating and moves the result set chosen by getResultIndex() past its last
 * row. There is no partial-report notification, and the state text is the localized fetching
 * message.
 */
package com.ibm.qmf.qmflib.asynch;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.PartialReportGeneratedNotification;
import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;

import java.io.IOException;
import java.sql.SQLException;

/*-----------------------------------------------------------------------
 *
 *			Data Fetcher
 *
 *-----------------------------------------------------------------------*/

public class AsynchronousFetcher extends AsynchronousQueryBasedGenerator
{

	//-----------------------------------------------------------------------

	public AsynchronousFetcher (QMFSession s, Query query, int iIndex) {
		super (s, query, iIndex);
		// The generation type is set at construction, so it is already in place when the generator
		// runs.
		setGenerationType(GT_CREATE_GENERATOR, 1);
	}

	//-----------------------------------------------------------------------

	protected void processResultSet() throws SQLException, QMFException, QMFDbioException, IOException {
		m_state = AsynchronousInfo.AS_GENERATING;
       	// Takes the result set from m_results by index rather than using m_rs; afterLast leaves
       	// the cursor after the final row.
       	m_results.getResultSet( getResultIndex()).afterLast();
	}

	//-----------------------------------------------------------------------

	protected PartialReportGeneratedNotification onGetPartialGeneratedReportNotification()
	{
		return null;
	}

	//-----------------------------------------------------------------------

	public String onGetGenerationState() {
		return QMF.getResourceString( m_query.getLocalizator (), "IDS_AsynchronousInfo_Fetching");
	}
}
