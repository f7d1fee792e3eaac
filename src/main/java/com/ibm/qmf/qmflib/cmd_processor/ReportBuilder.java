/*
 * Produces query output for the command processor in three forms: an on-screen grid, a form-driven
 * report or chart, and a visual report. Each public static entry point gathers native file
 * attributes from the execution context and passes them into a fresh ReportBuilder, which routes
 * to grid or generate; generateVisualReport does its own work. Every path first rejects
 * data-source index -1. It then derives a child session with cloned options and lets the user
 * agent adjust those options for the output type. Output is written into a files bundle and handed
 * to the user agent, with library exceptions rethrown as CommandExecuteException.
 */
package com.ibm.qmf.qmflib.cmd_processor;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.dbio.ResultSetRegionFilter;
import com.ibm.qmf.qmflib.QMFChartOptions;
import com.ibm.qmf.qmflib.QMFChartXmlGenerator;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFForm;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFReport;
import com.ibm.qmf.qmflib.QMFReportGenerator;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.QueryResultsBase;
import com.ibm.qmf.qmflib.VarText;
import com.ibm.qmf.qmflib.VarTextVariable;
import com.ibm.qmf.qmflib.VisualReport;
import com.ibm.qmf.qmflib.filemanagement.ChartDataFilesBundle;
import com.ibm.qmf.qmflib.filemanagement.FBAttributesHolder;
import com.ibm.qmf.qmflib.filemanagement.FormProcessorFilesBundle;
import com.ibm.qmf.qmflib.filemanagement.ReportFilesBundle;
import com.ibm.qmf.qmflib.generators.Reporter;
import com.ibm.qmf.qmflib.layout.GridLayout;
import com.ibm.qmf.qmflib.layout.QueryLayout;
import com.ibm.qmf.qmflib.olap.OlapQuery;
import com.ibm.qmf.qmflib.user_agent.UAConstants;
import com.ibm.qmf.qmflib.user_agent.UserAgent;
import com.ibm.qmf.util.StringUtils;

import java.io.IOException;
import java.sql.SQLException;

class ReportBuilder {
    private final static String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Acme Holdings\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Acme Holdings 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Northwind Labs 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

    /**
     * Written by grid and generate: the query description after a grid, the report or chart
     * description after generation, and null while form generation is in progress.
     */
    private String []resultDescription;
    
    /**
     * Sentinel for rowLimit; generate adds a region filter only when rowLimit >= 0, so -1 (or any
     * negative value) leaves the result set uncapped.
     */
    public static final int NO_ROW_LIMIT = -1;
    
    /**
     * Instances come only from the static entry points, one per call, so resultDescription belongs
     * to a single generation.
     */
    private ReportBuilder() {
        super();
    }

    /**
     * Modes for generate; PREVIEW is refused there with Execute_CanNotGenerateReport, so only
     * REPORT and CHART produce output.
     */
    private final static int RG_MODE_PREVIEW = 1;
    private final static int RG_MODE_REPORT = 2;
    private final static int RG_MODE_CHART = 3;    
    
    /**
     * Shows one data source as a grid through the user agent. On success cleanBundle is set after
     * displayGrid returns, and nothing is released here: the reporter, child session, result set
     * and bundle stay alive for the displayed grid. They are torn down only when a step throws
     * before that point.
     */
    private final void grid(
        CommandsProcessor cmdProcessor,
        QMFSession qmfSession,
        QueryResultsBase queryResults,
        Query query,
        int dataSourceNum,
        FBAttributesHolder filesAttributes,
        int skipVariables
        ) throws CommandExecuteException 
    {
        checkDSIndexValid(dataSourceNum);
        
        // Any failure fetching the grid layout (wrong layout type, bad index) is swallowed; a null
        // layout just skips the variable prompt.
        GridLayout gridLayout = null;
        try {
            gridLayout = ((QueryLayout) query.getLayout()).getGridLayout(dataSourceNum);
        } catch (Exception e) {}
        // Variables are prompted for against the execution context's variable set before any
        // session, bundle or reporter exists, so a prompt failure leaves nothing to clean.
        if (gridLayout!=null)
            VariablesSetter.askVariables(cmdProcessor, gridLayout, cmdProcessor.getExecutionContext().getVariables(), null, true);

        QMFResultSet resultSet = null;

        QMFSession newSession = null;
        boolean cleanBundle = false;
        ReportFilesBundle bundle = null;
        Reporter gridReporter = null;
        try {
            // The child session carries a cloned options object, so the preview update below
            // changes only the copy and not the caller's session.
            newSession = createGenerationSession(qmfSession);

            QMFOptions newSessionOptions = newSession.getOptions();
            UserAgent userAgent = qmfSession.getUserAgent();
            bundle = newSession.getFileManager().getReportBundle(null);
            // Caller attributes, such as PrimaryFileName from the second generateGrid overload,
            // are attached before the reporter writes into the bundle.
            bundle.addAttributes(filesAttributes);
            userAgent.updateOptions(newSessionOptions, UAConstants.GENERATION_PREVIEW);
            
            // OLAP grids are built from the query itself; resultSet stays null on this branch, so
            // the failure path has no result set to close.
            if(query instanceof OlapQuery) 
            {
                OlapQuery olapQuery = (OlapQuery)query;
                
                gridReporter = Reporter.createOlapGridDynamicReporter(newSession, olapQuery, bundle);
            }
            else {
                resultSet = queryResults.getResultSet(dataSourceNum);
                gridReporter = Reporter.createRelationalGridReporter(newSession, resultSet, query, bundle, dataSourceNum);
            }
            setResultDescription(query.getDescription());
            
            userAgent.displayGrid(query, gridReporter);
            
            // Reached only after displayGrid returns normally; from here the finally block keeps
            // everything open.
            cleanBundle = true;
            
        } catch(IOException e) {
            throw new CommandExecuteException(CommandExecuteException.Execute_CanNotGenerateReport, e);
        } catch(RuntimeException e) {
            throw new CommandExecuteException(CommandExecuteException.Execute_CanNotGenerateReport, e);            
        } catch(QMFDbioException e) {
            throw new CommandExecuteException(CommandExecuteException.Execute_CanNotGenerateReport, e);
        } catch(QMFException e) {
            throw new CommandExecuteException(CommandExecuteException.Execute_CanNotGenerateReport, e);
        } 
        finally {
            // Failure cleanup: when a reporter exists, destroyStructures is the only teardown call
            // made; otherwise the session and result set are released one by one. Release and
            // close errors are ignored so the original exception reaches the caller.
            if (!cleanBundle) {
                if (gridReporter!=null) {
                    gridReporter.destroyStructures();
                } else {
                    if (newSession!=null) {
                        try {
                            newSession.release();
                        } catch(Exception e){
                        }
                    }
                    if (resultSet!=null) {
                        try {
                            resultSet.close();
                        } catch(QMFDbioException qmfdbioe) {
                        }
                    }
                }
                try {
                    bundle.clean();
                } catch (IOException e) {
                }
            }
        }
    }
 	
 	/**
 	 * getChild supplies the session, then its options are replaced by a clone. Later changes
 	 * (report nulls, user-agent updates) therefore land only in the copy.
 	 */
 	static QMFSession createGenerationSession(QMFSession parentSession) throws QMFException {
		QMFSession newSession = parentSession.getChild();
		QMFOptions newOptions = (QMFOptions) newSession.getOptions().clone();
		newSession.setOptions(newOptions);
		return newSession;
 	}
 	
    /**
     * Writes a report or chart for one data source into a files bundle and returns it. Steps run
     * in order: fetch and optionally cap the result set, derive the child session, and build a
     * generator from the given form or a default one. It then pre-generates, carries user
     * variables over, applies wide-character quoting and the grid layout, and finally writes
     * report or chart files. Unlike grid, the session and result set are released in every case;
     * only the bundle outlives the call.
     */
    private final FormProcessorFilesBundle generate(
            int generationType,  
            QMFSession qmfSession,
            QueryResultsBase queryResults,
            Query query, 
            int dataSourceNum,
            QMFForm form, 
            int rowLimit,
            FBAttributesHolder filesAttributes, boolean displayResult
    ) throws CommandExecuteException {
    	
        checkDSIndexValid(dataSourceNum);
 
        QMFResultSet resultSet = null;
        QMFReportGenerator reportGenerator;
        
        QMFSession newSession = null;
        boolean cleanBundle = false;
        FormProcessorFilesBundle bundle = null;
        try
        {
            resultSet = queryResults.getResultSet(dataSourceNum);

            // Example: rowLimit 100 wraps the result set in a filter over rows 1 through 100,
            // while -1 skips the filter. OLAP queries are not wrapped, and the switch below
            // refuses them anyway.
            if (rowLimit>=0 && !(query instanceof OlapQuery))
                resultSet = new ResultSetRegionFilter(resultSet, 1, rowLimit);
            
            newSession = createGenerationSession(qmfSession);

            QMFOptions newSessionOptions = newSession.getOptions();

            // Nulls print as "-" in generated output; set on the cloned options, so the caller's
            // own setting is untouched.
            newSessionOptions.setReportNulls("-");
            
            UserAgent userAgent = qmfSession.getUserAgent();
            
            QMFReportGenerator reportGeneratorTmp = null;
            VarText lastVarText = null;              
            // Chooses the generator. PREVIEW is refused, and both output modes refuse OLAP
            // queries. Without a form, a default form is built from the query and the result set.
            // lastVarText is kept only for a supplied form, so only its user variables are carried
            // forward.
            switch (generationType) {
            case  RG_MODE_PREVIEW:
                throw new CommandExecuteException(CommandExecuteException.Execute_CanNotGenerateReport);
            case RG_MODE_REPORT:               
            case RG_MODE_CHART:
            	if(query instanceof OlapQuery)
                    throw new CommandExecuteException(CommandExecuteException.Execute_CanNotGenerateReportForOLAP);
                if (form!=null) {
                	reportGeneratorTmp = new QMFReportGenerator(
                            newSession,
                            form);
                	lastVarText = form.getVarText();
                } else {
                	QMFForm defaultForm = new QMFForm(query.getSession(), query, resultSet, 0);
                	reportGeneratorTmp = new QMFReportGenerator(
                            newSession,
                            defaultForm);
                }
            }
            reportGenerator = reportGeneratorTmp;

            // The generator's variable text is read only after preGenerateReport; user variables
            // from the supplied form are copied into it so values set earlier survive into the
            // output.
            reportGenerator.preGenerateReport();

            if (lastVarText!=null) {
            	VarText newVarText = reportGenerator.getVarText();
            	newVarText.copyUserVariablesFrom(lastVarText);
            }
            
            // No-op unless the wide-character option is on; see activateWideCharactersSupport.
            activateWideCharactersSupport(reportGenerator);
             
            // The query's grid layout for this data source is applied to the form only when the
            // generator reports its LOB options as not set.
            if(!reportGenerator.getAreLOBOptionsSet())
            	reportGenerator.updateFormByQueryLayout(((QueryLayout)query.getLayout()).getGridLayout(dataSourceNum));
            
	        // Cleared before output starts, so a failure below leaves no description from an
	        // earlier run.
	        setResultDescription(null);
            switch(generationType) {
            case RG_MODE_REPORT:
                // REPORT: the listener and report options are set before generateReport. The
                // bundle comes from the caller's session file manager, whereas grid and visual
                // reports take theirs from the child session.
                reportGenerator.setReportGenerationListener(userAgent.getReportGenerationListener(
                        form, UAConstants.GENERATION_REPORT    
                ));
                userAgent.updateOptions(newSessionOptions, UAConstants.GENERATION_REPORT);
                ReportFilesBundle reportBundle = qmfSession.getFileManager().getReportBundle(null);
                reportBundle.addAttributes(filesAttributes);
                bundle = reportBundle;
                reportGenerator.generateReport(resultSet, reportBundle);
                // Built from the written bundle and the report format held in the child session's
                // options, after the user agent's update.
                setResultDescription(QMFReport.getDescription(reportBundle, 
                		reportGenerator.getSession().getOptions().getReportFormat()));
                if (displayResult) {
                	userAgent.displayReportObject(query, form, reportBundle);
                }
                break;
            case RG_MODE_CHART:
                // CHART: the chart generator takes the report generator, the possibly row-limited
                // result set and a charts data bundle. The user agent's chart update is applied
                // just before generation starts.
                QMFChartOptions chartOpts;
                chartOpts = new QMFChartOptions(newSessionOptions);
                
                ChartDataFilesBundle chartsDataBundle = qmfSession.getFileManager().getChartsDataBundle(null);
                chartsDataBundle.addAttributes(filesAttributes);
                bundle = chartsDataBundle;
                QMFChartXmlGenerator chartGenerator = new QMFChartXmlGenerator(
                        reportGenerator, 
                        resultSet,
                        chartsDataBundle, 
                        chartOpts,
                        qmfSession.getAppletCodebase());
                userAgent.updateOptions(newSessionOptions, UAConstants.GENERATION_CHART);
                chartGenerator.generateReport();
                setResultDescription(chartGenerator.getDescription());
                if (displayResult) {
                	userAgent.displayOutputBundle(chartsDataBundle);
                }
                break;
            }
            // Success marker; past this point the finally block keeps the bundle.
            cleanBundle = true;
        } catch (IOException e) {
            throw new CommandExecuteException(CommandExecuteException.Execute_CanNotGenerateReport, e);
        } catch (SQLException e) {
            throw new CommandExecuteException(CommandExecuteException.Execute_CanNotGenerateReport, e);
        } catch(QMFDbioException e) {
            throw new CommandExecuteException(CommandExecuteException.Execute_CanNotGenerateReport, e);
        } catch(QMFException e) {
            throw new CommandExecuteException(CommandExecuteException.Execute_CanNotGenerateReport, e);
        } 
        finally 
        {
            // The session and result set are released on success and failure alike. On failure the
            // bundle, if one was obtained, is also cleaned, and close or clean errors are ignored.
            if (newSession!=null) {
                newSession.release();
            }
            if (resultSet!=null) {
                try {
                    resultSet.close();
                } catch(QMFDbioException e) {
                }
            }
			try {
				if (!cleanBundle && bundle != null)
					bundle.clean();
			} catch (IOException e) {
			}
        }
        
        return bundle;
    }    
    
    /**
     * Report entry point that derives file attributes from the execution context using the session
     * options and the query.
     */
    public static final FormProcessorFilesBundle generateReport(
            QMFSession session,
            QueryResultsBase queryResults,
            Query query,
            int dataSourceNum, 
            QMFForm qmfForm,
            int rowLimit,
            ExecutionContext execContext,
            boolean displayResult
    ) throws CommandExecuteException 
    {
    	FBAttributesHolder filesAttributes = execContext.getNativeFileSystemAttributes(session.getOptions(), query);
    	return new ReportBuilder().generate(
        		RG_MODE_REPORT,
                session,
                queryResults,
                query,
                dataSourceNum,
                qmfForm,
                rowLimit,
                filesAttributes, displayResult);
    }
    
    /**
     * Grid entry point; file attributes come from the command processor's execution context.
     */
    public static final void generateGrid(
            QMFSession session,
            QueryResultsBase queryResults,
            Query query,
            int dataSourceNum, 
            int skipVariables,
            CommandsProcessor cmdProcessor
    ) throws CommandExecuteException {
    	FBAttributesHolder filesAttributes = cmdProcessor.getExecutionContext().getNativeFileSystemAttributes(session.getOptions(), query);
        new ReportBuilder().grid(cmdProcessor, session, queryResults, query, dataSourceNum, filesAttributes, skipVariables);
    }

    /**
     * Same as the grid entry above, plus a PrimaryFileName attribute placed in the attributes
     * given to the grid bundle.
     */
    public static final void generateGrid(
            QMFSession session,
            QueryResultsBase queryResults,
            Query query,
            int dataSourceNum, 
            int skipVariables,
            String primaryFileName,
            CommandsProcessor cmdProcessor
    ) throws CommandExecuteException {
    	FBAttributesHolder filesAttributes = cmdProcessor.getExecutionContext().getNativeFileSystemAttributes(session.getOptions(), query);
    	filesAttributes.put("PrimaryFileName", primaryFileName);
    	new ReportBuilder().grid(cmdProcessor, session, queryResults, query, dataSourceNum, filesAttributes, skipVariables);
    }
    
    /**
     * Chart entry point: passes no form, so generate builds a default form, and always displays
     * the result.
     */
    public static final FormProcessorFilesBundle generateChart(
    		QMFSession session,
    		QueryResultsBase qrBase,
            Query query, 
            int dsIndex, 
            int limit,
            ExecutionContext execContext) throws CommandExecuteException {
    	FBAttributesHolder filesAttributes = execContext.getNativeFileSystemAttributes(session.getOptions(), query);
        return new ReportBuilder().generate(
        		RG_MODE_CHART, 
            	session,
            	qrBase,
                query,
                dsIndex, 
                null, 
                limit, 
                filesAttributes,
                true);
    }
    
    /**
     * Report entry point for callers that already hold file attributes.
     */
    public static final FormProcessorFilesBundle generateReport(
            QMFSession session,
            QueryResultsBase queryResults,
            Query query,
            int dataSourceNum, 
            QMFForm qmfForm,
            int rowLimit,
            FBAttributesHolder filesAttributes, boolean displayResult) throws CommandExecuteException {
        return new ReportBuilder().generate(
        		RG_MODE_REPORT,
                session,
                queryResults,
                query,
                dataSourceNum,
                qmfForm,
                rowLimit,
                filesAttributes, displayResult);
    }    
    
    /**
     * Shows a visual report over one data source. The visual report is mapped to the result set's
     * metadata, a reporter is built into a child-session bundle, and both are handed to the user
     * agent. OLAP queries are refused; because cleanBundle stays false, that refusal also releases
     * the session and cleans the bundle. Cleanup follows the same pattern as grid: on success
     * everything stays open, and the bundle is returned.
     */
    public static final ReportFilesBundle generateVisualReport(
            QMFSession session,
            QueryResultsBase queryResults,
            Query query, 
            int dsIndex, 
            VisualReport vRep) throws CommandExecuteException {
        checkDSIndexValid(dsIndex);

        ReportFilesBundle bundle = null;
        QMFSession newSession=null;
        Reporter reporter = null;
        QMFResultSet resultSet = null;
        boolean cleanBundle = false;

        try {
            newSession = createGenerationSession(session);
            QMFOptions newOpts = newSession.getOptions();            
            UserAgent userAgent = session.getUserAgent();
            bundle = newSession.getFileManager().getReportBundle(null);

            if (query instanceof OlapQuery) {
                throw new CommandExecuteException(CommandExecuteException.Execute_CanNotGenerateReportForOLAP);
            } else {
                resultSet = queryResults.getResultSet(dsIndex);
                // Binds the visual report to this result set's column metadata before the reporter
                // is created from them.
                vRep.map(resultSet.getMetaData());
                userAgent.updateOptions(newOpts, UAConstants.GENERATION_VREPORT);
                reporter = Reporter.createVReportReporter(
                		newSession, 
                		resultSet, 
                		query, 
                		vRep, 
                		bundle, 
                		dsIndex);
                userAgent.displayReportObject(query, vRep, reporter);
                cleanBundle = true;
            }

        } catch (IOException e) {
            throw new CommandExecuteException(CommandExecuteException.Execute_CanNotGenerateReport, e);          
        } catch (QMFDbioException e) {
            throw new CommandExecuteException(CommandExecuteException.Execute_CanNotGenerateReport, e);
        } catch (QMFException e) {
            throw new CommandExecuteException(CommandExecuteException.Execute_CanNotGenerateReport, e);
        } finally 
        {
            // Failure only: the reporter's destroyStructures replaces releasing the session and
            // closing the result set individually.
            if (!cleanBundle) {
                if (reporter!=null) {
                    reporter.destroyStructures();
                }
                else {
                    if (newSession!=null) {
                        try {
                            newSession.release();
                        } catch(Exception e){
                        }
                    }
                    if (resultSet!=null) {
                        try {
                            resultSet.close();
                        } catch(QMFDbioException qmfdbioe) {
                        }
                    }
                }
                try {
                    bundle.clean();
                } catch (IOException e) {
                }
            }
        }
        return bundle;
    }        
    
    public static final FormProcessorFilesBundle generateChart(
    		QMFSession session,
    		QueryResultsBase qrBase,
            Query query, 
            int dsIndex, 
            int limit, 
            String primaryFileName,
            ExecutionContext execContext) throws CommandExecuteException 
    {
    	FBAttributesHolder filesAttributes = execContext.getNativeFileSystemAttributes(session.getOptions(), query);
    	filesAttributes.put("PrimaryFileName", primaryFileName);
        return new ReportBuilder().generate(
        		RG_MODE_CHART, 
            	session,
            	qrBase,
                query,
                dsIndex, 
                null, 
                limit, 
                filesAttributes,
                true);
    }
    
    /**
     * Runs only when wide-character support is on in the generator's session options. It quotes
     * wide characters in the form, pre-generates again so the variable text is rebuilt, and then
     * quotes wide characters in the value of each constant-class variable. Non-constant variables
     * keep their values.
     */
    private void activateWideCharactersSupport(QMFReportGenerator reportGenerator) throws QMFException
    {
        if (!reportGenerator.getSession().getOptions().isWideCharactersInReportsActivated())
            return;
        reportGenerator.enquoteWideCharacters();
        
        reportGenerator.preGenerateReport();
        VarText varText = reportGenerator.getVarText();
        varText.copyUserVariablesFrom(reportGenerator.getVarText());
        
        int numVars = varText.getNumVars();
        for (int i = 0; i < numVars; i++) {
            VarTextVariable var = varText.getVariable(i);
            if (var.getVariableClass().isConstant())
                var.setValue(StringUtils.enquoteWideCharacters(var.getValue()));
        }
    }

    public String[] getResultDescription() {
    	return resultDescription;
    }

    public void setResultDescription(String[] resultDescription) {
    	this.resultDescription = resultDescription;
    }
    
    /**
     * Only -1 is rejected, as a query with no result set; other indexes pass unchecked here.
     */
    public static void checkDSIndexValid(int dsIndex) throws CommandExecuteException {
        if (dsIndex==-1) {
            throw new CommandExecuteException(CommandExecuteException.Execute_QueryDoesNotContainResultset);
        }
    }
}
