/*
 * Exports a query's result set in the background as geo data into a GEO file bundle. The
 * constructor gets that bundle from the session's file manager, so getOutputBundle returns it even
 * before processing. onBeforeProcess checks that the session allows export. processResultSet
 * builds a GeoMainCreator from m_rs, the bundle, the session and the chosen encoding, marks the
 * state as generating and runs the export.
 */
package com.ibm.qmf.qmflib.asynch;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.PartialReportGeneratedNotification;
import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.export_data.GeoMainCreator;
import com.ibm.qmf.qmflib.filemanagement.GEOFilesBundle;

import java.io.IOException;
import java.sql.SQLException;

/*-----------------------------------------------------------------------
 *
 *		Asynchronous data exporter
 *
 *-----------------------------------------------------------------------*/

public class AsynchronousGeoExporter extends AsynchronousQueryBasedGenerator {

	private String m_strGeoEncoding;

	//-----------------------------------------------------------------------

	public AsynchronousGeoExporter (QMFSession s, Query query, String strEnc, int iIndex) throws IOException {
		super (s, query, iIndex);
		m_strGeoEncoding = "";
		// getGeoBundle can throw IOException, which is why the constructor declares it.
		m_bundle = s.getFileManager().getGeoBundle("");
		m_strGeoEncoding = strEnc;
	}

//-----------------------------------------------------------------------

	protected void onBeforeProcess() throws QMFException
	{
		m_query.getSession().checkAllowExport();
	}

	//-----------------------------------------------------------------------

	protected void processResultSet() throws SQLException, QMFException, IOException, QMFDbioException {
		QMFSession ss = m_query.getSession();
		// The cast relies on m_bundle still holding the GEO bundle from the constructor; a bundle
		// of another type set through setOutputBundle would raise ClassCastException here.
		GeoMainCreator gmc = new GeoMainCreator (m_rs, (GEOFilesBundle)m_bundle, ss, m_strGeoEncoding);
		m_state = AsynchronousInfo.AS_GENERATING;
		gmc.makeGeoExport();
	}

	//-----------------------------------------------------------------------

	protected PartialReportGeneratedNotification onGetPartialGeneratedReportNotification()
	{
		return null;
	}

	//-----------------------------------------------------------------------

	public String onGetGenerationState() {
		return QMF.getResourceString( m_query.getLocalizator (), "IDS_AsynchronousInfo_Exporting");
	}

	//-----------------------------------------------------------------------

}
