/*
 * Turns a query's result data into export files (IXF, text or XML) or into an HTML grid report,
 * each written into a bundle obtained from a file manager. Every method wraps the checked
 * exceptions of the converters and file layer in CommandExecuteException, so callers deal with one
 * exception type. IXF export picks a converter by mode and, for the two PC modes, copies converter
 * warnings into the session context when the localizator is English. HTML export runs a reporter
 * on a separate generation session with page splitting turned off, and on failure tears down
 * whatever it had built so far.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.qmflib.CoreWarning;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.QMFSessionContext;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.QueryResultsBase;
import com.ibm.qmf.qmflib.export_data.Ixf2Converter;
import com.ibm.qmf.qmflib.export_data.Ixf370Converter;
import com.ibm.qmf.qmflib.export_data.IxfConverter;
import com.ibm.qmf.qmflib.export_data.IxfExportParameters;
import com.ibm.qmf.qmflib.export_data.QMFExportException;
import com.ibm.qmf.qmflib.export_data.TextExport;
import com.ibm.qmf.qmflib.export_data.TextExportParameters;
import com.ibm.qmf.qmflib.export_data.XMLConverter;
import com.ibm.qmf.qmflib.filemanagement.ExportDataFilesBundle;
import com.ibm.qmf.qmflib.filemanagement.FileManager;
import com.ibm.qmf.qmflib.filemanagement.ReportFilesBundle;
import com.ibm.qmf.qmflib.generators.Reporter;
import com.ibm.qmf.qmflib.olap.OlapQuery;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

public class DataExporterHelper
{
	private static final String LICENSE_TEXT =
		  "Licensed Materials - Property of Example Systems\n"
		+ "5625-DB2\n"
		+ "5724-E86\n"
		+ "(c) Copyright Example Systems 1999, 2004  All Rights Reserved.\n"
		+ "(c) Copyright Northwind Labs, Inc. 1999 - 2004  All Rights Reserved. \n"
		+ "US Government Users Restricted Rights - Use, duplication or \n"
		+ "disclosure restricted by GSA ADP Schedule Contract with Example Systems.";//$NON-NLS-1$

	/**
	 * Values for the exportMode argument of doIXFExport; any value other than IXFPC_1_EXPORT_MODE
	 * or IXF370_EXPORT_MODE falls to the default branch and gets the Ixf2Converter.
	 */
	public static final int IXFPC_1_EXPORT_MODE = 0;
	public static final int IXFPC_2_EXPORT_MODE = 1;
	public static final int IXF370_EXPORT_MODE = 2;

	/**
	 * Only static helpers; instances are never needed.
	 */
	private DataExporterHelper()
	{
	}

	public static ExportDataFilesBundle doIXFExport(QMFSession session, QMFResultSet data, IxfExportParameters params, int exportMode)
		throws CommandExecuteException
	{
		ExportDataFilesBundle bundle = null;

		FileManager fileManager = session.getFileManager();

		try {
			// The bundle is obtained inside the try so that its IOException and similar failures
			// are wrapped the same way as converter failures.
			bundle = fileManager.getExportDataBundle(null);

			switch (exportMode)
			{
				case IXFPC_1_EXPORT_MODE: {
					IxfConverter converter = new IxfConverter(data, bundle, session.getUserServerInfo(), params);
					converter.convert();

					QMFSessionContext sessionCtx = session.getSessionContext();
					// Converter warnings reach the session context only under an English
					// localizator; otherwise they are dropped after conversion.
					if(sessionCtx.getQMFOptions().getLocalizator().isEnglishLocalizator())
					{
						List warnings = converter.getWarnings();
						int n = warnings.size();
						for(int i = 0; i < n; i++)
						{
							sessionCtx.addWarning((CoreWarning)warnings.get(i));
						}
					}
					break;
				}

				// The default label sits between the two named cases, but case order does not
				// affect matching, so mode 1 and every unknown mode land here.
				default: {
					Ixf2Converter converter = new Ixf2Converter(data, bundle, session.getUserServerInfo(), params);
					converter.convert();

					QMFSessionContext sessionCtx = session.getSessionContext();
					if(sessionCtx.getQMFOptions().getLocalizator().isEnglishLocalizator())
					{
						List warnings = converter.getWarnings();
						int n = warnings.size();
						for(int i = 0; i < n; i++)
						{
							sessionCtx.addWarning((CoreWarning)warnings.get(i));
						}
					}
					break;
				}

				// This branch does not forward converter warnings; being the last label, it needs
				// no break.
				case IXF370_EXPORT_MODE: {
					Ixf370Converter converter = new Ixf370Converter(data, bundle, session.getUserServerInfo(), params);
					converter.convert();
				}
			}
		} catch (SQLException e) {
			throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, e);
		} catch (IOException e) {
			throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, e);
		} catch (QMFDbioException e) {
			throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, e);
		} catch(QMFExportException e) {
			throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, e);
		}

		return bundle;
	}

	public static ExportDataFilesBundle doTextExport(QMFSession session, QMFResultSet data, TextExportParameters params)
		throws CommandExecuteException
	{
		ExportDataFilesBundle bundle = null;
		FileManager fileManager = session.getFileManager();
		// TextExport is built before the try, so anything its constructor throws is not wrapped.
		TextExport textExport = new TextExport(params);
		try{
			// Unlike IXF export, text export passes the session to the exporter along with the
			// data and the bundle.
			bundle = fileManager.getExportDataBundle(null);
			textExport.doExport(session, data, bundle);
		}catch (SQLException e){
			throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, e);
		}catch (IOException e) {
			throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, e);
		}catch (QMFDbioException e) {
			throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, e);
		}catch (QMFException e) {
			throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, e);
		}

		return bundle;
	}

	/**
	 * Only IOException and QMFDbioException are wrapped here; the other wrapped types of the
	 * sibling methods are not caught.
	 */
	public static ExportDataFilesBundle doXmlExport(QMFSession session, QMFResultSet data)
		throws CommandExecuteException
	{
		ExportDataFilesBundle bundle = null;
		FileManager fileManager = session.getFileManager();
		try {
			bundle = fileManager.getExportDataBundle(null);

			XMLConverter xmlConverter = new XMLConverter(data, bundle, null);
			xmlConverter.convert();
		} catch (IOException e) {
			throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, e);
		} catch (QMFDbioException e) {
			throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, e);
		}

		return bundle;
	}

	public final static ReportFilesBundle doHtmlExport(QMFSession session, Query query, int dsIndex)
		throws CommandExecuteException
	{
		// Validate index if there is one imposed
		ReportBuilder.checkDSIndexValid(dsIndex);

		ReportFilesBundle reportOutputBundle = null;
		QMFSession genSession = null;
		Reporter mainReporter = null;
		QMFResultSet rs = null;
		// Set only after the reporter has finished and released its structures; while false, the
		// finally block treats the export as failed and cleans up.
		boolean completed = false;

		try {
			QueryResultsBase qrb = query.getQueryResults();

			if (query instanceof OlapQuery)
			{
				// Page splitting is turned off on the generation session's options, so the
				// caller's own session options are left unchanged.
				genSession = ReportBuilder.createGenerationSession(session);
				QMFOptions genSessionProps = genSession.getOptions();
				session.getUserAgent();

				FileManager fileManager = genSession.getFileManager();
				reportOutputBundle = fileManager.getReportBundle(null);

				genSessionProps.setSplitToPages(false);

				// OLAP queries go to the dynamic grid reporter, and dsIndex is not used on this
				// path.
				mainReporter = Reporter.createOlapGridDynamicReporter(genSession, (OlapQuery)query, reportOutputBundle);
				mainReporter.finish();
			}
			else
			{
				genSession = ReportBuilder.createGenerationSession(session);
				QMFOptions genSessionProps = genSession.getOptions();
				session.getUserAgent();

				FileManager fileManager = genSession.getFileManager();
				reportOutputBundle = fileManager.getReportBundle(null);

				genSessionProps.setSplitToPages(false);

				// Only the relational path fetches a result set, picked by dsIndex, so rs stays
				// null for OLAP queries.
				rs = qrb.getResultSet(dsIndex);

				mainReporter = Reporter.createRelationalGridReporter(genSession, rs, query, reportOutputBundle, dsIndex);
				mainReporter.finish();
			}

			// The returned bundle is taken from the reporter after finish(), replacing the one
			// first obtained from the file manager.
			reportOutputBundle = mainReporter.getOutputBundle();

			mainReporter.destroyStructures();

			completed = true;
		} catch (IOException e) {
			throw new CommandExecuteException(CommandExecuteException.Execute_CanNotGenerateReport, e);
		} catch (QMFDbioException e) {
			throw new CommandExecuteException(CommandExecuteException.Execute_CanNotGenerateReport, e);
		} catch (QMFException e) {
			throw new CommandExecuteException(CommandExecuteException.Execute_CanNotGenerateReport, e);
		} finally {
			// Failure cleanup: once a reporter exists, its destroyStructures is the only teardown
			// call; before that, the generation session and result set are released directly.
			// Errors during cleanup are swallowed so the original CommandExecuteException
			// propagates.
			if (!completed) {
				if (mainReporter != null) {
					mainReporter.destroyStructures();
				} else {
					if (genSession != null) {
						try {
							genSession.release();
						} catch (Exception e) {
						}
					}

					if (rs != null) {
						try {
							rs.close();
						} catch (QMFDbioException e) {
						}
					}
				}

				// Any bundle obtained before the failure is cleaned, whichever path was taken.
				if (reportOutputBundle != null) {
					try {
						reportOutputBundle.clean();
					} catch (IOException e) {
					}
				}
			}
		}

		return reportOutputBundle;
	}
}
