/*
 * Runs a run-control object as a command, either as a procedure or as a query whose results are
 * then turned into output. For a procedure, the object's API variables are pushed onto the
 * variable stack for the length of the run. For a query, execute asks for variables and runs the
 * query through the query helper. It then shows a grid, generates a report in a child session
 * whose cloned options carry a report format chosen from the application code, or exports the
 * default result set as text or CSV. setCommandsProcessor must be called before execute, because
 * every path reads the processor's session and execution context.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.qmflib.Procedure;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFForm;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFRcObject;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.QueryResultsBase;
import com.ibm.qmf.qmflib.export_data.TextExportParameters;
import com.ibm.qmf.qmflib.filemanagement.ExportDataFilesBundle;
import com.ibm.qmf.qmflib.filemanagement.FBAttributesHolder;
import com.ibm.qmf.qmflib.user_agent.UserAgent;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.struct.HashtableCascade;

class CommandRunRcObjectLeaf implements Command {

	private CommandsProcessor m_processor = null;
	private QMFRcObject m_rcObject = null;

	private int m_iUserInteractionMode;

	/**
	 * Both helpers live as long as the command object, so onThreadStoppedByEnforcement can forward
	 * a stop request to them from another thread.
	 */
	private ProcedureRunnerHelper m_procedureRunner = new ProcedureRunnerHelper();
	private QueryRunnerHelper m_queryRunner = new QueryRunnerHelper();

	public CommandRunRcObjectLeaf(QMFRcObject _rcObject, int _iInteractionMode) {
		m_rcObject = _rcObject;
		m_iUserInteractionMode = _iInteractionMode;

	}

	/**
	 * Takes a child of the given session and gives it a cloned options object, so the report
	 * format and border settings are written to the clone rather than to the parent's options
	 * object. The caller owns the child session and releases it in a finally block at every call
	 * site here.
	 */
	private static final QMFSession createGeneratorSession(QMFSession _session, int _reportFormat) throws QMFException {

		QMFSession ret = _session.getChild();

		QMFOptions options = (QMFOptions) ret.getOptions().clone();
		ret.setOptions(options);
		options.setReportFormat(_reportFormat);

		if (_reportFormat == QMFOptions.RF_TABLE) {
			// report format 2 gets table borders, including around empty cells
			options.setTableBorderWidth(1);
			options.setDrawBorderAroundEmptyCells(true);
		}

		return ret;
	}

	public void execute() throws CommandExecuteException {
		ExecutionContext ec = m_processor.getExecutionContext();
		ec.checkPendingConnect();

		QueryResultsBase queryResults = null;

		QMFSession session = m_processor.getQMFSession();
		UserAgent ua = session.getUserAgent();

		// Asked once per run. When true, the object and the grid for the default result set are
		// shown up front, and the branches below skip their own grid so it is not shown twice.
		boolean b_displayIntermResults = ua.needIntermediateResults(m_rcObject);

		QMFForm form = null;

		int iResultSetNum = 0;

		m_queryRunner.reset();

		// Procedure branch: returns once the procedure has run, so none of the query handling
		// below applies to it. QMFException from the run is wrapped in a CommandExecuteException.
		if (m_rcObject.getIsProc()) {
			Procedure procedure = m_rcObject.getProcedure();
			if (procedure == null) {
				throw new CommandExecuteException(CommandExecuteException.Execute_NoObjectName);
			}
			if (b_displayIntermResults) {
				ua.displayObject(procedure, 0);
			}

			ec.setCurrentProcedure(procedure);
			try {
				executeProcedure(procedure);
			} catch (QMFException e) {
				throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, e);
			}
			return;
		} // if

		Query query = m_rcObject.getQuery();

		if (query == null) {
			throw new CommandExecuteException(CommandExecuteException.Execute_NoObjectName);
		}

		if (b_displayIntermResults) {
			ua.displayObject(query, 0);
		}

		ec.setCurrentQuery(query);

		// Variables are requested with this command's interaction mode before the query runs.
		VariablesSetter.askVariablesRC(m_processor, m_rcObject, m_processor.getExecutionContext().getVariables(),
				m_iUserInteractionMode);

		m_queryRunner.runQuery(query, m_processor.getQMFSession().getUserAgent());

		ec.setCurrentDataObject(query);

		queryResults = query.getQueryResults();

		// Output is produced only when at least one result set exists. Otherwise control falls
		// through to close the results and throw.
		if (queryResults != null && queryResults.getResultSetCount() > 0) {
			String str_api_PrimaryFileName = m_rcObject.getReportFileNameApi();
			try {
				// The default index may be -1, in which case the intermediate grid is skipped. The
				// index is still passed to the branches below, and doTextExport checks it with
				// checkDSIndexValid.
				iResultSetNum = query.getDefaultRSIndex();

				if (b_displayIntermResults && iResultSetNum != -1) {
					ReportBuilder.generateGrid(session, queryResults, query, iResultSetNum, -1, m_processor);
				}

				// The primary file name and overwrite flag from the API are added to these
				// attributes only when the object names a report file.
				FBAttributesHolder fbAttributes = ec.getNativeFileSystemAttributes(session.getOptions(), query);

				// What-to-do values other than the three cases below reach the default case,
				// produce no output and return normally.
				switch (m_rcObject.getWhatToDo()) {
				case QMFRcObject.WTD_QMF_FORM: {
					DebugTracer.outPrintln("QMFRcObject.WTD_QMF_FORM: branch executed");

					form = m_rcObject.getForm();

					if (form != null) {

						ec.setCurrentForm(form);
						ua.displayObject(form, 0);

						// For example, application code APPL_EXCEL maps to RF_TABLE, so the child
						// session gets a border width of 1 and borders around empty cells before
						// the form is applied.
						QMFSession new_session = createGeneratorSession(session, determineReportFormatForFormating(m_rcObject
								.getApplicationCode()));

						if (str_api_PrimaryFileName != null) {
							fbAttributes.put("PrimaryFileName", str_api_PrimaryFileName);
							fbAttributes.put("Overwrite", new Boolean(m_rcObject.getOverwriteMode()));
						}

						try {

							ReportBuilder.generateReport(new_session, queryResults, query, iResultSetNum, form, -1, fbAttributes, true);
						} finally {
							new_session.release();
						}

					} else { // something like WTD=QMFFORM FilePrimaryName:"xxx.yyy"
						// With no form and no file name, a grid is shown on the parent session,
						// with null passed where other calls pass the processor.
						if (str_api_PrimaryFileName == null) {
							if (!b_displayIntermResults) {
								// display result only if it is not displayed already
								ReportBuilder.generateGrid(session, queryResults, query, iResultSetNum, -1, null);
							}

						} else { // no form: the report is written to the given primary file name

							fbAttributes.put("PrimaryFileName", str_api_PrimaryFileName);
							fbAttributes.put("Overwrite", new Boolean(m_rcObject.getOverwriteMode()));

							// The form is null here, and the report is generated on the parent
							// session instead of a format-specific child session.
							ReportBuilder.generateReport(session, queryResults, query, iResultSetNum, form, -1, fbAttributes, true);
						}

					}

					break;
				}

				case QMFRcObject.WTD_DEFAULT: {
					DebugTracer.outPrintln("QMFRcObject.WTD_DEFAULT: branch executed");

					int iReportFormatForFormating = determineReportFormatForFormating(m_rcObject.getApplicationCode());

					if (str_api_PrimaryFileName == null) {

						// Table format with no target file: the grid itself is the output, so no
						// report is generated.
						if ((iReportFormatForFormating == QMFOptions.RF_TABLE)) {

							if (!b_displayIntermResults) {
								// display result only if it is not displayed already
								ReportBuilder.generateGrid(session, queryResults, query, iResultSetNum, -1, m_processor);
							}

						} else {

							QMFSession new_session = createGeneratorSession(session, iReportFormatForFormating);
							// A default form is built from result set 0, not from iResultSetNum.
							// The execution context is passed where other calls pass fbAttributes.
							// This child session is released once the report is generated.
							try {
								ReportBuilder.generateReport(new_session, queryResults, query, iResultSetNum, new QMFForm(new_session,
										query.getQueryResults().getResultSet(0)), -1, ec, true);
							} finally {
								new_session.release();
							}
						}

					} else { // report output goes to the file given by the API
						fbAttributes.put("PrimaryFileName", str_api_PrimaryFileName);
						fbAttributes.put("Overwrite", new Boolean(m_rcObject.getOverwriteMode()));

						QMFSession new_session = createGeneratorSession(session, iReportFormatForFormating);

						try {
							// No form is passed here; the attributes carry the target file and
							// overwrite flag, and the child session carries the report format.
							ReportBuilder.generateReport(new_session, queryResults, query, iResultSetNum, null, -1, fbAttributes, true);
						} finally {
							new_session.release();
						}

					} // if allocate api

					break;
				}

				case QMFRcObject.WTD_NOTHING: {
					DebugTracer.outPrintln("QMFRcObject.WTD_NOTHING: branch executed");

					// Application codes 4, 5 and 6 export CSV, mode 2. All other codes export
					// plain text, mode 1.
					switch (m_rcObject.getApplicationCode()) {
					case QMFRcObject.APPL_BROWSER:
						this.doTextExport(session, queryResults, iResultSetNum, false, m_rcObject.getIncludeColumnHeaders());
						break;

					case QMFRcObject.APPL_EXCEL:
					case QMFRcObject.APPL_123:
					case QMFRcObject.APPL_ACCESS:
						this.doTextExport(session, queryResults, iResultSetNum, true, m_rcObject.getIncludeColumnHeaders());
						break;

					default:
						this.doTextExport(session, queryResults, iResultSetNum, false, m_rcObject.getIncludeColumnHeaders());
						break;
					}

					break;
				}

				default:
					break;
				} // switch

			} catch (QMFException e) {
				throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, e);
			} catch (QMFDbioException e) {
				throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, e);
			}

			return;
		} // result set count > 0

		// Reached when the results are null or have no result sets. The results are closed, with
		// any exception ignored, before the command fails with
		// Execute_QueryDoesNotContainResultset.
		if (queryResults != null) {
			try {
				queryResults.close(false);
			} catch (Exception e) {
			}

		}

		throw new CommandExecuteException(CommandExecuteException.Execute_QueryDoesNotContainResultset);

	}// execute

	/**
	 * Exports one result set in a child session whose cloned options set the column-heading flag.
	 * It sets the export mode to CSV or text and takes the target file and overwrite flag from the
	 * run-control object. The file bundle it produces goes to the user agent for display. The
	 * finally block releases the child session and closes the result set even when the export
	 * throws; errors from closing are ignored.
	 */
	private void doTextExport(QMFSession _session, QueryResultsBase _queryResults, int _index,
			boolean _fIsCsv, boolean _bIncludeHeadings) throws CommandExecuteException, QMFException {
		// The index is checked before the child session is obtained, so a failure here leaves
		// nothing to release.
		ReportBuilder.checkDSIndexValid(_index);

		QMFSession new_session = _session.getChild();

		QMFResultSet resultSet = null;

		try {
			QMFOptions options = (QMFOptions) new_session.getOptions().clone();
			new_session.setOptions(options);
			options.setIncludeColumnHeadings(_bIncludeHeadings);

			ExportDataFilesBundle result = null;
			TextExportParameters textExportParameters = new TextExportParameters();
			textExportParameters.setQMFSession(new_session);

			if (_fIsCsv) {
				textExportParameters.setExportMode(TextExportParameters.EXPORT_MODE_CSV);
			} else {
				textExportParameters.setExportMode(TextExportParameters.EXPORT_MODE_TEXT);
			}

			textExportParameters.setTargetFileName(m_rcObject.getReportFileNameApi());
			textExportParameters.setOverwriteExisting(m_rcObject.getOverwriteMode());
			try {
				resultSet = _queryResults.getResultSet(_index);
			} catch (QMFDbioException e) {
				throw new CommandExecuteException(CommandExecuteException.Execute_WrappedException, e);
			}

			result = DataExporterHelper.doTextExport(new_session, resultSet, textExportParameters);

			// The bundle is displayed through the processor's session user agent, not through the
			// child session.
			m_processor.getQMFSession().getUserAgent().displayOutputBundle(result);

		} finally {

			new_session.release();

			if (resultSet != null) {
				try {
					resultSet.close();
				} catch (QMFDbioException e) {
				}
				resultSet = null;
			}
		}

	}// doTextExport

	public void setCommandsProcessor(CommandsProcessor _processor) {
		m_processor = _processor;
	}

	/**
	 * Browser maps to HTML, Excel and 1-2-3 map to table, and every other code maps to plain. That
	 * includes APPL_ACCESS, even though the WTD_NOTHING case exports CSV for it.
	 */
	private static int determineReportFormatForFormating(int _appCode) {

		switch (_appCode) {
		case QMFRcObject.APPL_BROWSER: {
			return QMFOptions.RF_HTML;
		}

		case QMFRcObject.APPL_EXCEL:
		case QMFRcObject.APPL_123: {
			return QMFOptions.RF_TABLE;
		}

		default: {
			return QMFOptions.RF_PLAIN;
		}

		} // switch

	}// determineReportFormatForFormating

	/**
	 * Synchronized so that concurrent stop requests reach the two helpers one at a time. The stop
	 * is forwarded to both helpers whichever one is running.
	 */
	public final synchronized void onThreadStoppedByEnforcement() {

		m_procedureRunner.onThreadStoppedByEnforcement();
		m_queryRunner.onThreadStoppedByEnforcement();

	} // onThreadStoppedByEnforcement

	/**
	 * Asks for variables, records the interaction mode on the execution context, then pushes the
	 * object's API variables on top of the variable stack. The procedure therefore sees the API
	 * values over the earlier ones.
	 */
	private void executeProcedure(Procedure proc) throws CommandExecuteException {

		ExecutionContext ec = m_processor.getExecutionContext();
		ec.setCurrentProcedure(proc);
		QMFSession session = m_processor.getQMFSession();
		UserAgent ua = session.getUserAgent();

		ua.displayObject(proc, 0);

		HashtableCascade vars = ec.getVariables();

		VariablesSetter.askVariablesRC(m_processor, m_rcObject, vars, m_iUserInteractionMode);

		ec.setUserInterationMode(m_iUserInteractionMode);

		vars.pushHashtable(m_rcObject.getVariablesApi());

		try {
			m_procedureRunner.runProcedure(m_processor, proc, false);
		} finally {
			// Popping in finally keeps the variable stack balanced when the procedure run throws.
			vars.removeTopHashtable();
		}

	}

}// class CommandRunRcObjectLeaf
