/*
 * Runs QMF procedures for remote callers and serves the files they produce. executeProcedureEx
 * opens a fresh unconnected session per call and attaches an inner user agent that never prompts.
 * Each output bundle the procedure produces is turned into a Report and added to shared bundle
 * storage, and the agent also records any substitution variable names the procedure asks for.
 * getFile reads a stored file back by URL into memory, and executeProcedure, getBinaryFile and
 * getTextFile are simpler wrappers over these two calls. init, through the servlet lifecycle or
 * initDebug, must run first because every method uses the two contexts it stores.
 */
package com.ibm.qmf.soap;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFForm;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFReportGenerationListener;
import com.ibm.qmf.qmflib.QMFReportObject;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.QMFSessionContext;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.cmd_processor.CommandExecuteException;
import com.ibm.qmf.qmflib.cmd_processor.CommandsProcessor;
import com.ibm.qmf.qmflib.cmd_processor.ExecutionContext;
import com.ibm.qmf.qmflib.filemanagement.FileManager;
import com.ibm.qmf.qmflib.filemanagement.FilesBundle;
import com.ibm.qmf.qmflib.generators.Reporter;
import com.ibm.qmf.qmflib.user_agent.UAGlobalVariablesDialog;
import com.ibm.qmf.qmflib.user_agent.UALogonDialog;
import com.ibm.qmf.qmflib.user_agent.UAStProcParamsDialog;
import com.ibm.qmf.qmflib.user_agent.UAVariablesDialog;
import com.ibm.qmf.qmflib.user_agent.UserAgent;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.NLSManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.rpc.ServiceException;
import javax.xml.rpc.server.ServiceLifecycle;
import javax.xml.rpc.server.ServletEndpointContext;

/**
 * Implements QMF service functionality.
 *
 */
public class QMFServiceImpl implements QMFService, ServiceLifecycle
{

/**
 * Inner class that implements default <tt>UserAgent</tt> functionality.
 */
    class QMFServiceUserAgent implements UserAgent
    {
        /**
         * Message of the IllegalArgumentException thrown when a bundle type is not one of the four
         * types mapped to a ReportTypes value.
         */
        private static final String INVALID_BUNDLE_TYPE_MSG = "Unknown type of bundle";

        /**
         * Separator between names in the text built by getUnknownVariablesList.
         */
        private static final char COMMA_CHAR = ',';

        /**
         * One Report per bundle passed to processBundle, in processing order; a new agent is made
         * for each executeProcedureEx call, so no list is shared between calls.
         */
        private Vector m_vReports;
        /**
         * Names of substitution variables the procedure requested; each name is both key and
         * value, so a name asked for twice is stored once.
         */
        private Hashtable m_hsUnknownVariables;

        /**
         * Constructor.
         */
        public QMFServiceUserAgent ()
        {
            m_vReports = new Vector();
            m_hsUnknownVariables = new Hashtable();
        }

        /**
         * Return an array of Reports, that was generated during execution of 
         * procedures.
         *
         * @return A Report array.
         */
        Report[] getReports()
        {
            // Returns a snapshot array, which is empty rather than null when nothing was
            // generated.
            Report[] reports = new Report[m_vReports.size()];
            m_vReports.copyInto(reports);
            return reports;
        }

        /**
         * Return a list of unspecified substitution variables.
         *
         * @return A list of unspecified substitution variables.
         */
        String getUnknownVariablesList()
        {
            StringBuffer sb = new StringBuffer();
            // Hashtable key order is unspecified, so the names may come out in a different order
            // from the one in which they were requested.
            for (Enumeration enm = m_hsUnknownVariables.keys(); enm.hasMoreElements(); )
            {
                // A comma goes only between names, so A and B give "A,B" (in either order); the
                // result is an empty string when nothing was recorded, which executeProcedureEx
                // uses to choose error code 2 or 1.
                if (sb.length() > 0)
                {
                    sb.append(COMMA_CHAR);
                }
                sb.append((String)enm.nextElement());
            }
            return sb.toString();
        }
        
        // ==============================================================
        // Implement UserAgent interface
        // ==============================================================

        /**
         *  @see UserAgent#beforeRun
         */
        public void beforeRun(Query query)
        {
        }

        /**
         *  @see UserAgent#showGrid
         */
        public boolean showGrid(Query query, int qsrc) throws QMFException
        {
            return false;
        }

        /**
         *  @see UserAgent#displayGrid
         */
        public void displayGrid(Query query, Reporter reporter)
        {
            // Grid output is not kept: the bundle is taken before the reporter's structures are
            // destroyed, then its files are cleaned, and a cleanup IOException is ignored so the
            // run goes on.
            FilesBundle bundle = reporter.getOutputBundle();
            reporter.destroyStructures();
            try
            {
                bundle.clean();
            }
            catch (IOException e)
            {
                // ignore any IOException
            }
        }
    
        /**
         *  @see UserAgent#registerExportBundle
         */
        public void registerExportBundle(FilesBundle pBundle)
        {
            // An export is first recorded as a report, then also registered in the virtual file
            // system under its primary file name, so importFile can later resolve that path.
            processBundle(pBundle);
            
            String pathToRegister = pBundle.getPrimaryFileNameAttribute();
            // A bundle without a primary file name is reported but not registered.
            if (pathToRegister == null)
            {
                return;
            }
            m_appContext.getBundlesStorage().registerFileInVFS(pBundle, pathToRegister);
        }

        /**
         *  @see UserAgent#importFile
         */
        public FilesBundle importFile(FileManager fm, String sUri) throws IOException
        {
            // Imports resolve against the same storage that registerExportBundle fills, so a
            // procedure can import a file it exported earlier.
            return m_appContext.getBundlesStorage().resolveVFSPath(sUri);
        }

        /**
         *  @see UserAgent#displayOutputBundle
         */
        public void displayOutputBundle(FilesBundle pBundle)
        {
            processBundle(pBundle);
        }
        
        /**
         * Add new generated report to reports list.
         *
         * @param pBundle A <tt>FilesBundle</tt> instance that represents
         *                generated report, chart or data set.
         */
        private void processBundle(FilesBundle pBundle)
        {
            // The bundle is added to storage before its names, URLs and encodings are queried from
            // that storage; these URLs are the ones executeProcedure returns and getFile accepts.
            FilesBundlesStorage bundlesStorage = m_appContext.getBundlesStorage();
            bundlesStorage.addBundle(pBundle);
            Report report = new Report();
            report.setFileNames(bundlesStorage.getFileNames(pBundle));
            report.setFileURLs(bundlesStorage.getFileURLs(pBundle));
            report.setFileEncodings(bundlesStorage.getFileEncodings(pBundle));
            report.setReportType(getReportTypeByBundle(pBundle));
            m_vReports.add(report);
        }

        /**
         * Get <tt>ReportType</tt> instance by bundle type.
         *
         * @param pBundle A <tt>FilesBundle</tt> instance.
         * @return A <tt>ReportType</tt> instance.
         * @throws <tt>IllegalArgumentException</tt> if a bundle has unknown 
         *         type.
         */
        private ReportTypes getReportTypeByBundle(FilesBundle pBundle)
        {
            // Four bundle types map to report types; any other type throws
            // IllegalArgumentException from processBundle.
            switch (pBundle.getType())
            {
                case FileManager.BUNDLE_REPORT:
                    return ReportTypes.REPORT;
                case FileManager.BUNDLE_CHART:
                    return ReportTypes.CHART;
                case FileManager.BUNDLE_EXPORT:
                    return ReportTypes.EXPORTDATA;
                case FileManager.BUNDLE_SV_QMFOBJ:
                    return ReportTypes.SAVED_OBJECT;
                default:
                    throw new IllegalArgumentException(INVALID_BUNDLE_TYPE_MSG);
            }
        }

        /**
         *  @see UserAgent#needsObject
         */
        public boolean needsObject(Object oKey)
        {
            return false;
        }

        /**
         *  @see UserAgent#messageBox
         */
        public int messageBox(String sText, int iType, int iDef)
        {
            // No one can answer on the server, so every message box gets its default button.
            return iDef;
        }

        /**
         *  @see UserAgent#updateOptions
         */
        public void updateOptions(QMFOptions qmfOptions, int iComponent)
        {
        }

        /**
         *  @see UserAgent#getSubstitutionVariablesDialog
         */
        public UAVariablesDialog getSubstitutionVariablesDialog()
        {
            // This dialog supplies no values: it only records each requested name, and execute
            // returns 1 without prompting. The recorded names later turn a CommandExecuteException
            // into error code 2.
            return new UAVariablesDialog()
            {
                public void addVariable(String sVariableName, int type, String oVariableValue)
                {
                    m_hsUnknownVariables.put(sVariableName,sVariableName);
                }
                
                public int execute()
                {
                    return 1;
                }
            };
        }

        /**
         *  @see UserAgent#getLogonDialog
         */
        public UALogonDialog getLogonDialog()
        {
            return new UALogonDialog();
        }

        /**
         *  @see UserAgent#getGlobalVariablesDialog
         */
        public UAGlobalVariablesDialog getGlobalVariablesDialog()
        {
            return new UAGlobalVariablesDialog();
        }

        /**
         *  @see UserAgent#getStProcParamsDialog
         */
        public UAStProcParamsDialog getStProcParamsDialog()
        {
            return new UAStProcParamsDialog();
        }

        /**
         *  @see UserAgent#getReportGenerationListener
         */
        public QMFReportGenerationListener getReportGenerationListener(QMFObject qmfObject, int type)
        {
            // No generation listener is supplied for any object or type.
            return null;
        }

        /**
         *  @see UserAgent#onObjectDetached
         */
        public void onObjectDetached(Object oKey)
        {
        }

        /**
         *  @see UserAgent#needIntermediateResults
         */
        public boolean needIntermediateResults(QMFObject qmfObject)
        {
            return false;
        }

        /**
         *  @see UserAgent#displayObject
         */
        public void displayObject(QMFObject qmfObject, int type)
        {
        }

        /**
         *  @see UserAgent#displayReportObject
         */
        public void displayReportObject(Query query, QMFReportObject qmfReportObject, Reporter reporter) throws QMFException
        {
            // The reporter is finished before its output bundle is taken, and its structures are
            // destroyed in finally even if finish or processBundle throws.
            try 
            {
                reporter.finish();
                processBundle(reporter.getOutputBundle());
            } 
            finally 
            {
                reporter.destroyStructures();
            }
        }

        /**
         *  @see UserAgent#displayReportObject
         */
        public void displayReportObject(Query query, QMFForm qmfForm, FilesBundle bundle)
        {
            // Form output already arrives as a bundle, so it is recorded directly.
            processBundle(bundle);
        }
    }

    /**
     * Separates the name from the value in each executeProcedure parameter string.
     */
    private static final char SPACE = ' ';

    /**
     * First element of the two-element array executeProcedure returns on failure.
     */
    private static final String ERROR_MARKER_TEXT = "Error";

    /**
     * Set by init and used by every service method, so init must run before any call.
     */
    private RemoteApiAppContext m_appContext;
    /**
     * Gives sessions and the localizator used for all error messages; set by init.
     */
    private QMFSessionContext m_sessionContext;

    /**
     *  @see QMFService#executeProcedureEx(String,Variable[])
     */
    public ExecProcedureResponse executeProcedureEx(String qmfProcedure, Variable[] parms)
    {
        // Starts with error code 0 and an empty message, set by the QMFServiceResponse
        // constructor.
        ExecProcedureResponse response = new ExecProcedureResponse();
        QMFServiceUserAgent userAgent = null;
        QMFSession session = null;
        ExecutionContext execCtx = null;
        try
        {
            // A new session for each call; it is released in finally either directly or through
            // the execution context.
            session = m_sessionContext.createQMFSessionUnconnected(false);
            userAgent = new QMFServiceUserAgent();
            session.setUserAgent(userAgent);
            Hashtable globalVariables = new Hashtable();
            if (parms != null)
            {
                // The loop walks from last to first, so when two entries share a name after
                // upper-casing, the earlier array entry is put last and wins: for [x=1, X=2], X
                // gets "1".
                for (int i = parms.length - 1; i >= 0; i--)
                {
                    String sVarName = parms[i].getName();
                    String sVarValue = parms[i].getValue();
                    // A null name is treated as empty, and empty names are skipped.
                    if (sVarName == null) 
                    {
                        sVarName = "";
                    }
                    if (sVarName.length() > 0)
                    {
                        // Upper-casing makes "dept" and "DEPT" the same global variable.
                        sVarName = sVarName.toUpperCase();
                        // A null value leaves the variable out of the table entirely.
                        if (sVarValue == null)
                        {
                            // variables with null value are skipped
                            continue;
                        }
                        globalVariables.put(sVarName, sVarValue);
                    }
                }
            }
            // Once this context exists, finally releases it instead of the bare session.
            execCtx = new ExecutionContext(session, globalVariables);
            CommandsProcessor commandsProcessor = new CommandsProcessor(execCtx, false);
            commandsProcessor.parseQMFProcedure(qmfProcedure);
            // Reports are read only after execute returns normally.
            commandsProcessor.execute(false);

            // procedure executed successfully:
            response.setReports(userAgent.getReports());
        }
        catch (CommandExecuteException e)
        {
            // If any variables were requested, error code 2 and a message listing them are
            // returned; otherwise code 1 and the exception's localized text.
            String sUnknownVariables = "";
            if (userAgent != null)
            {
                sUnknownVariables = userAgent.getUnknownVariablesList();
            }
            if (sUnknownVariables.length() > 0)
            {
                response.setErrorCode(2);
                response.setErrorMessage(SOAP.getResourceString(m_sessionContext.getLocalizator(), "IDS_UnspecifiedVariablesListMsg", 
                                                                sUnknownVariables));
            } 
            else
            {
                response.setErrorCode(1);
                response.setErrorMessage(e.getLocalizedMessage(m_sessionContext.getLocalizator()));
            }
    	    // Reports are cleared on failure, so no partial output is returned.
    	    response.setReports(null);
        }
        catch (QMFException e)
        {
            // Other QMF failures, such as those from session creation or parsing, give code 1 with
            // the exception's own localized message.
            response.setErrorCode(1);
    	    response.setErrorMessage(e.getLocalizedMessage());
        	response.setReports(null);
        }
        finally
        {
    	    //
    	    // in any case we must release files bundles
            //
            if (execCtx != null)
            {
                // Releasing the context covers the session; the session is released directly only
                // when the failure came before the context was created.
                execCtx.release();
            }
    	    else if (session != null)
    	    {
        		session.release();
    	    }
        }
        // Failures are reported through the error code and message rather than thrown, except for
        // exceptions that are not caught here.
        return response;
    }

    /**
     *  @see QMFService#getFile(String)
     */
    public GetFileResponse getFile(String fileURL)
    {
        GetFileResponse response = new GetFileResponse();
        FilesBundlesStorage bundlesStorage = m_appContext.getBundlesStorage();
    	// The URL is resolved against the storage that processBundle fills; null means the URL is
    	// unknown there.
    	File file = bundlesStorage.getFile(fileURL);
        if (file == null)
        {
            response.setErrorCode(1);
            response.setErrorMessage(SOAP.getResourceString(m_sessionContext.getLocalizator(), "IDS_FileIsNotFound", fileURL));
            response.setFileContent(null);
        }
    	else
    	{
            long lFileSize = file.length();
    	    // The content goes into an int-sized byte array, so a file longer than
    	    // Integer.MAX_VALUE is rejected before any read.
    	    if (lFileSize > Integer.MAX_VALUE)
    	    {
                response.setErrorCode(1);
                response.setErrorMessage(SOAP.getResourceString(m_sessionContext.getLocalizator(), "IDS_FileIsTooLong"));
                response.setFileContent(null);
    	    }
    	    else
    	    {
    	    	FilesBundle bundle = bundlesStorage.getBundle(file);
    	    	ByteArrayOutputStream baos = null;
    	    	InputStream in = null;
    	    	try
                {
                    // The buffer is pre-sized to the file length to avoid growth while copying.
                    baos = new ByteArrayOutputStream((int)lFileSize);
                    // copy file's content to buffer:
                    in = new BufferedInputStream(new FileInputStream(file));
                    final byte[] buffer = new byte[2048];
                    // Starts at 1 so the loop is entered; copying stops when available() reports 0
                    // or read returns -1.
                    int nbytes = 1;
                    while(in.available() > 0 && nbytes > 0)
                    {
                        nbytes = in.read(buffer);
                        if (nbytes > 0)
                        {
                            baos.write(buffer, 0, nbytes);
                        }
                    }
                    baos.flush();
                    response.setErrorCode(0);
                    response.setErrorMessage("");
                    response.setFileContent(baos.toByteArray());
                    // Binary files get a null encoding; text files report the name of the encoding
                    // the bundle holds, which getTextFile uses to decode.
                    if (bundle.isBinaryFile(file))
                    {
                        response.setFileEncoding(null);
                    } 
                    else
                    {
                        response.setFileEncoding(bundle.getTextFileEncoding(file).getName());
                    }
                }
                catch (IOException e)
                {
                    //
                    // Can not read file.
                    //
                    response.setErrorCode(1);
                    // A read failure gives code 1, with the IOException's text inside the
                    // localized message.
                    response.setErrorMessage(SOAP.getResourceString(m_sessionContext.getLocalizator(), "IDS_FileCanNotBeRead", 
                                                                    e.getLocalizedMessage()));
                    response.setFileContent(null);
                }
                finally
                {
                    // Both streams are closed on every path, and close errors are ignored so they
                    // cannot change the response.
                    if (in != null)
                    {
                        try
                        {
                            in.close();
                        } 
                        catch (IOException ioe)
                        {
                            // do nothing
                        }
                    }
                    if (baos != null)
                    {
                        try
                        {
                            baos.close();
                        } 
                        catch (IOException ioe)
                        {
                            // do nothing
                        }
                    }
                }
            }
        }
        return response;
    }

    /**
     *  @see QMFService#executeProcedure(String,String[])
     */
    public String[] executeProcedure(String qmfProcedure, String[] parmString)
    {
        // adapt parameters list, and call QMFService#executeProcedureEx()
        Vector vParms = new Vector();
        // Each entry is split at its first space: "DEPT A00" gives name DEPT and value "A00", and
        // "DEPT " gives value "". Entries that are null, empty, without a space, or start with a
        // space (iSpace 0) are skipped.
        for (int i = 0; i < parmString.length; i++)
        {
            String sCurrentParm = parmString[i];
            if (sCurrentParm == null || sCurrentParm.length() == 0)
            {
                continue;
            }
            int iSpace = sCurrentParm.indexOf(SPACE);
            if (iSpace <= 0)
            {
                continue;
            }
            Variable currentVar = new Variable();
            currentVar.setName(sCurrentParm.substring(0, iSpace));
            if (iSpace < sCurrentParm.length())
            {
                currentVar.setValue(sCurrentParm.substring(iSpace+1));
            } 
            else
            {
                currentVar.setValue("");
            }
            vParms.add(currentVar);
        }
        Variable[]  parms = new Variable[vParms.size()];
        vParms.copyInto(parms);

        // execute procedure with parameters:
        ExecProcedureResponse execProcedureResponse = executeProcedureEx(qmfProcedure, parms);
        // On success, all report file URLs are flattened in report order; each URL can be passed
        // to getFile or its wrappers.
        if (execProcedureResponse.getErrorCode() == 0)
        {
            // procedure executed successfully
            Vector vURLs = new Vector();
            Report[] reports = execProcedureResponse.getReports();
            // Reports are non-null here because success sets them from getReports, which never
            // returns null.
            for (int i = 0; i < reports.length; i++)
            {
                String[] fileURLs = reports[i].getFileURLs();
                for (int j = 0; j < fileURLs.length; j++)
                {
                    vURLs.add(fileURLs[j]);
                }
            }
            String[]  resultArray = new String[vURLs.size()];
            vURLs.copyInto(resultArray);
            return resultArray;
        }
        // return only marker and error message:
        String[] errorResult = new String[2];
        errorResult[0] = ERROR_MARKER_TEXT;
        errorResult[1] = execProcedureResponse.getErrorMessage();
        return errorResult;
    }

    /**
     *  @see QMFService#getBinaryFile(String)
     */
    public byte[] getBinaryFile(String fileURL)
    {
        // Any nonzero error code from getFile gives null, with no message.
        GetFileResponse getFileResponse = getFile(fileURL);
        if (getFileResponse.getErrorCode() == 0)
        {
            return getFileResponse.getFileContent();
        }
        return null;
    }

    /**
     *  @see QMFService#getTextFile(String)
     */
    public String getTextFile(String fileURL)
    {
        GetFileResponse getFileResponse = getFile(fileURL);
        if (getFileResponse.getErrorCode() == 0)
        {
            try
            {
                // The bytes are decoded with the Java charset that NLSManager maps from the stored
                // encoding name; an unsupported encoding falls through to null.
                return new String(getFileResponse.getFileContent(), NLSManager.getJavaEncodingNameForEncoding(getFileResponse.getFileEncoding()));
            }
            catch (UnsupportedEncodingException uae)
            {
                // ignore this exception
            }
        }
        return null;
    }

    /**
     * @see javax.xml.rpc.server.ServiceLifecycle#destroy
     */
    public void destroy()
    {
    }

    /**
     * @see javax.xml.rpc.server.ServiceLifecycle#init
     */
    public void init(Object context) throws ServiceException
    {
        // Loads the application context:
        ServletEndpointContext servletContext = (ServletEndpointContext)context;
        // The application context is taken from the servlet context; if it did not initialize, the
        // service fails with that context's stored error message.
        RemoteApiAppContext appContext = RemoteApiAppContext.getAppContext(servletContext.getServletContext());
        if (!appContext.isInitialized())
        {
            throw new ServiceException(appContext.getInitErrorMessage());
        }
        init(appContext);
    }

    /**
     * Initializes service state.
     *
     * @param appContext A <tt>RemoteApiAppContext</tt> instance.
     * @throws <tt>ServiceException</tt> if initialization failed.
     */
    protected void init(RemoteApiAppContext appContext) throws ServiceException
    {
        m_appContext = appContext;
        try
        {
            // The session context is taken for an empty key, and an IOException is wrapped as a
            // ServiceException.
            m_sessionContext = appContext.getSessionContext("");
            return;
        } 
        catch (IOException e)
        {
            throw new ServiceException(e);
        }
    } 

    /**
     * Initializes the service with a debug application context built from
     * the specified resources.
     * 
     * @param pDebugPropertiesRessourceName Name of the debug properties resource.
     * @param pDebugServerConfigResourceName Name of debug server configuration resource.
     */
    public void initDebug(String pDebugPropertiesRessourceName, 
                          String pDebugServerConfigResourceName)
    {
        // Loads the debug application context:
        RemoteApiAppContext appContext = RemoteApiAppContext.getDebugAppContext(pDebugPropertiesRessourceName, 
                                                                                pDebugServerConfigResourceName);
        // Debug initialization failures are only traced, so the service can stay without contexts
        // and its later calls would dereference null fields.
        try
        {
            init(appContext);
        } 
        catch (Exception e)
        { 
            DebugTracer.outPrintStackTrace(e);
        }
    }
}
