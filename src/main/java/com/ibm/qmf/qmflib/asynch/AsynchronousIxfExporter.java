/*
 * Exports the result set of a query to an IXF data file bundle as one asynchronous generation
 * step. The base class's process() runs or fetches the query and stores the result set in m_rs. It
 * then calls processResultSet, which opens the named export bundle and fills IxfExportParameters
 * from the constructor flags and the session's export encoding. It then picks a converter by the
 * session's IXF version. Converter warnings reach the session only for IXF1 and IXF2, and only
 * under an English localizator.
 */
package com.ibm.qmf.qmflib.asynch;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.CoreWarning;
import com.ibm.qmf.qmflib.PartialReportGeneratedNotification;
import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.QMFSessionContext;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.export_data.Ixf2Converter;
import com.ibm.qmf.qmflib.export_data.Ixf370Converter;
import com.ibm.qmf.qmflib.export_data.IxfConverter;
import com.ibm.qmf.qmflib.export_data.IxfExportParameters;
import com.ibm.qmf.qmflib.filemanagement.ExportDataFilesBundle;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

/**
 *  <p>Specifies high level generation of data exports in IXF formats </p>
 *
 */
public class AsynchronousIxfExporter
       extends AsynchronousQueryBasedGenerator {
    private static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Examplesoft\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Examplesoft Ltd. 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Samplecode Group 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";

    private boolean m_bLobsInSeparateFiles;

    private boolean m_bSaveGraphicsColumnsAsUnicode;

    private String  m_strOutputBundleName;

    private String  m_strLobsPattern;

    /**
     *  Constructs asynchronous IXF exporter
     *
     *  @param session current session
     *  @param query current query
     *  @param strBundleName new bundle name
     */
    public AsynchronousIxfExporter( QMFSession         session,
                                    Query              query,
                                    String             strBundleName,
                                    boolean            bLobsInSeparateFiles,
                                    String             strLobsPattern,
                                    boolean            bSaveGraphicsColumnsAsUnicode,
                                    int                iDSIndex)
    {
        super(session,query,iDSIndex);

        m_strOutputBundleName = strBundleName;
        m_bLobsInSeparateFiles = bLobsInSeparateFiles;
        m_bSaveGraphicsColumnsAsUnicode = bSaveGraphicsColumnsAsUnicode;
        // A null or empty pattern falls back to the built-in LOB file name pattern, so the
        // parameters always get a non-empty pattern.
        if ( strLobsPattern == null || strLobsPattern.length() == 0 )
            strLobsPattern = "l{1}m{2}.lob";
        m_strLobsPattern = strLobsPattern;
    }

    /**
     *  Check if exporting is enabled
     */
    protected void onBeforeProcess()
              throws QMFException
    {
        // The export permission is decided by the query's session, and any QMFException it throws
        // propagates to the caller.
        m_query.getSession().checkAllowExport();
    }

    /**
     *  Generates IXF data and writes it to bundle
     */
    protected void processResultSet()
              throws SQLException, QMFException, IOException, QMFDbioException
    {
    	// m_bundle must be assigned here, because after this method returns the base process()
    	// reads the bundle's primary file and renames it with the query name.
    	m_bundle = m_session.getFileManager().getExportDataBundle(m_strOutputBundleName);

        GenericServerInfo   rsi = m_session.getUserServerInfo();
        
        QMFOptions options = m_session.getOptions();
    
        String sEncoding = options.getExportEncoding();
        
        IxfExportParameters parameters = new IxfExportParameters();
        parameters.setExportDataEncoding( sEncoding );
        parameters.setPlaceLOBsOutline( m_bLobsInSeparateFiles );
        parameters.setSaveGraphicsAsUnicode( m_bSaveGraphicsColumnsAsUnicode );
        parameters.setLobFileNamePattern( m_strLobsPattern );
        
        // The state is set before conversion starts so that getProgress reports the exporting
        // message from onGetGenerationState while the converter writes.
        m_state = AsynchronousInfo.AS_GENERATING;

        // Any IXF version other than the three constants hits the default branch, which writes
        // nothing, and the base process() still sets the state to completed afterwards.
        switch(options.getIxfVersion())
        {
        case QMFOptions.IXF1:
            // The cast requires the file manager to hand back an ExportDataFilesBundle for this
            // name, or a ClassCastException is raised.
            IxfConverter converter = new IxfConverter( m_rs, (ExportDataFilesBundle) m_bundle, rsi, parameters );
            converter.convert();
            QMFSessionContext sessionContext = m_session.getSessionContext();
            // Warnings are copied into the session context only when the localizator is English,
            // so under any other locale they are not added.
            if(sessionContext.getQMFOptions().getLocalizator().isEnglishLocalizator())
            {
                List warnings = converter.getWarnings();
                for(int i = 0; i < warnings.size(); i++)
                 sessionContext.addWarning((CoreWarning) warnings.get(i));
            }
            break;
        case QMFOptions.IXF2:
            Ixf2Converter ixf2Converter = new Ixf2Converter( m_rs, (ExportDataFilesBundle) m_bundle, rsi, parameters );
            ixf2Converter.convert();
            QMFSessionContext qmfSessionContext = m_session.getSessionContext();
            if(qmfSessionContext.getQMFOptions().getLocalizator().isEnglishLocalizator())
            {
                List warnings = ixf2Converter.getWarnings();
                for(int i = 0; i < warnings.size(); i++)
                 qmfSessionContext.addWarning((CoreWarning) warnings.get(i));
            }
            break;
        case QMFOptions.IXF370:
            // Unlike the other two converters, the IXF370 branch reads no warnings from its
            // converter.
            Ixf370Converter ixf370Converter = new Ixf370Converter( m_rs, (ExportDataFilesBundle)m_bundle, rsi, parameters );
            ixf370Converter.convert();
            break;
        default:
            break;
        }
    }

    public String onGetGenerationState()
    {
        return QMF.getResourceString( m_query.getLocalizator(),
            "IDS_AsynchronousInfo_Exporting");
    }

    /**Returns notification to partial report or null if partia report
     * for used generator not supported. */
    protected PartialReportGeneratedNotification onGetPartialGeneratedReportNotification()
    {
    	// Returning null makes getProgress build an AsynchronousInfo whose
    	// wasPartialReportGenerated is false, so callers never wait for a partial report from this
    	// exporter.
    	return null;
    }
};
