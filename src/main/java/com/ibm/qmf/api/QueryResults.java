/*
 * Exposes one result set of an executed query for three kinds of output: saving it as a table at a
 * server, exporting it to a text, comma-separated or IXF file, and rendering it as a report or
 * preview through a form, query layout or visual report. The result set is chosen by a data set
 * index that can be changed after construction. Every operation borrows that result set from the
 * shared QueryResultsBase and gives it back in a finally block, so a failed operation still
 * returns it. Library exceptions are wrapped in the API's QMFException.
 */
package com.ibm.qmf.api;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSet;
import com.ibm.qmf.qmflib.BaseSaveData;
import com.ibm.qmf.qmflib.FastSaveData;
import com.ibm.qmf.qmflib.QMFForm;
import com.ibm.qmf.qmflib.QMFFormException;
import com.ibm.qmf.qmflib.QMFReportGenerator;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.QueryResultsBase;
import com.ibm.qmf.qmflib.SaveData;
import com.ibm.qmf.qmflib.VarText;
import com.ibm.qmf.qmflib.VarTextVariable;
import com.ibm.qmf.qmflib.export_data.IxfConverter;
import com.ibm.qmf.qmflib.export_data.IxfExportParameters;
import com.ibm.qmf.qmflib.export_data.TextExport;
import com.ibm.qmf.qmflib.filemanagement.ExportDataFilesBundle;
import com.ibm.qmf.qmflib.filemanagement.FileManager;
import com.ibm.qmf.qmflib.filemanagement.ReportFilesBundle;
import com.ibm.qmf.qmflib.generators.Reporter;
import com.ibm.qmf.qmflib.governor.GovernorException;
import com.ibm.qmf.util.StringUtils;

import java.sql.SQLException;

/**
 * <p>Represents the results of a query.
 * <p>Use this object to save result set of data or
 * create a report with this data.
 * 
 * @see PreviewOptions
 * @see ReportOptions
 * @see SaveResultsAtServerOptions
 * @see SaveResultsToFileOptions
 * 
 * @api
 */
public class QueryResults
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n" +
"5625-DB2\n" + 
"5724-E86\n" + 
"(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n" + 
"(c) Copyright Sample Partner 1999 - 2004  All Rights Reserved. \n" + 
"US Government Users Restricted Rights - Use, duplication or \n" + 
"disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * Shared holder of all result sets produced by the query; each operation borrows one by index
     * and releases it afterwards.
     */
    private QueryResultsBase m_results;
    /**
     * Engine session of the API Session passed at construction; it supplies options, the governor,
     * the file manager and child sessions.
     */
    private QMFSession m_session;

    /**
     * Index of the result set this object works on; operations that check it against the result
     * set count return without doing anything when it is out of range.
     */
    private int m_iDSIndex;

    private com.ibm.qmf.qmflib.Query m_query;
    /**
     * Query text with variables already substituted, captured once at construction; a fast save
     * sends this text to the server instead of reading the rows locally.
     */
    private String m_strQueryTextForFastSave;

    /**
     * Use for saveToFile() method.
     */
    public static final int DATA_TXT = 1;
    /**
     * Use for saveToFile() method.
     */
    public static final int DATA_CSV = 2;
    /**
     * Use for saveToFile() method.
     */
    public static final int DATA_IXF = 3;

    /**
     * Captures the query's results, session and substituted text; later changes to the query's
     * variables do not change the text used for a fast save.
     */
    QueryResults(com.ibm.qmf.qmflib.Query query, int dsIndex, Session session)
      throws QMFException
    {
        m_iDSIndex = dsIndex;
        m_results = query.getQueryResults(); 
        m_session = session.getSession();
        m_query = query;

        m_strQueryTextForFastSave = query.getTextWithSubstitutedVars();
    }
    
    /**
     * Repoints every later operation at another result set of the same query.
     */
    void setDSIndex(int index)
    {
        m_iDSIndex = index;
    }

    void setQueryText(String text)
    {
        // do nothing now
    }
    
    /**
     * Saves result set data at server using own connection to server. 
     * Use connection of current query for FastSave operation if possible.
     * 
     * @param options  a SaveResultsAtServerOptions object that
     *     contains parameters for the operation.
     *
     * @see com.ibm.qmf.api.QueryResults#saveAtServer(SaveResultsAtServerOptions, Session)
     * @see com.ibm.qmf.api.SaveResultsAtServerOptions
     *
     * @api
     */
    public void saveAtServer(SaveResultsAtServerOptions options)
      throws QMFException
    {
        // A clone of the current session gives the save its own connection, so the save does not
        // share the connection of the query that produced the data.
        QMFSession session = null;
        try 
        {
            // The clone is released in the finally block whether or not the save succeeds, so a
            // failed save does not leave the cloned connection open.
            session = m_session.getClone();
            saveAtServer(options, session);
        } 
        catch (com.ibm.qmf.qmflib.QMFException qex) 
        {
            throw new QMFException (qex);
        }
        finally 
        {
            if (session != null)
                session.release();
        }   
    }

    /**
     * Saves result set data at server using specified Session. 
     * Use this session for FastSave operation instead of connection of current query.
     * 
     * @param options  a SaveResultsAtServerOptions object that
     *     contains parameters for the operation.
     * @param session  use this session to get data source connection
     *
     * @see com.ibm.qmf.api.QueryResults#saveAtServer(SaveResultsAtServerOptions)
     * @see com.ibm.qmf.api.SaveResultsAtServerOptions
     *
     * @api
     */
    public void saveAtServer(SaveResultsAtServerOptions options, Session session)
      throws QMFException
    {
        // Unwraps the API Session into its engine session; unlike the one-argument overload, the
        // caller keeps ownership and this method does not release it.
        saveAtServer (options, session.getSession());
    }

    /**
     * Saves result set data at server.
     * 
     * @param options  a SaveResultsAtServerOptions object that
     *     contains parameters for the operation.
     * @param session  use this session for getting data source connection
     *
     * @see com.ibm.qmf.api.QueryResults#saveAtServer(SaveResultsAtServerOptions)
     * @see com.ibm.qmf.api.SaveResultsAtServerOptions
     */
    void saveAtServer(SaveResultsAtServerOptions options, QMFSession session)
      throws QMFException
    {
        try
        {
            // The governor is asked before any data is read, so a refused save throws before a
            // result set is borrowed.
            m_session.getGovernor().checkAllowSaveData(false);
        }
        catch (GovernorException gex)
        {
            throw new QMFException(gex);
        }

        // An index past the last result set makes the save a silent no-op rather than an error.
        if (m_iDSIndex >= m_results.getResultSetCount())
            return;

        String owner        = options.getOwner();
        String name         = options.getName();
        boolean fastSave = options.isFastSaveMethod();
        
        // A requested fast save is downgraded to a row-by-row save unless the results hold a
        // single result set and the source and target sessions report equal server names.
        if (fastSave)
        {
            if (!m_results.isSingleResultOnly())
                fastSave = false;
            else
            {
                // fast save is only possible when both sessions use the same server
                fastSave = m_session.getServerName().equals(session.getServerName());
            }
        }
                
        BaseSaveData saveData;
        
        if (fastSave)
        {
            // A fast save carries only the substituted query text, so the column and row ranges
            // and the commit scope of the options are not applied on this path.
            FastSaveData fsd = new FastSaveData();
            fsd.setSourceQuery(m_strQueryTextForFastSave);
            
            saveData = fsd;
        }
        else
        {
            SaveData sd = new SaveData();
            sd.setCommitScope(options.getCommitScope());
            // Options count columns and rows from 1 while SaveData counts from 0; for example
            // first column 1 and last column 3 become 0 and 2, while a last value of -1 is passed
            // on unchanged.
            sd.setFirstCol(options.getFirstCol() - 1);
            int lastCol = options.getLastCol();
            if (lastCol != -1)
                lastCol -= 1;
            sd.setLastCol (lastCol);
            sd.setFirstRow(options.getFirstRow() - 1);
            int lastRow = options.getLastRow();
            if (lastRow != -1)
                lastRow -= 1;
            sd.setLastRow (lastRow);
            
            saveData = sd;
        }
    
        // Owner, name, comment, replace mode and table space apply to both save kinds, so they are
        // set on the common base type after the choice.
        saveData.setOwner       (owner);
        saveData.setName        (name);
        saveData.setComment     (options.getComment());
        saveData.setReplace     (options.isReplaceMode());
        saveData.setTableSpace  (options.getTableSpace());

        QMFResultSet rSet = null;
        try
        {  
            rSet = m_results.getResultSet (m_iDSIndex);
            // The result set is tied to the session that produced it, while the write in the next
            // step goes through the target session, which may point at another server.
            saveData.setResultSet (rSet, m_session);
            saveData.save (session);
            
        }
        catch (SQLException e)
        {
            throw new QMFException (e); 
        }
        catch (QMFDbioException e)
        {
            throw new QMFException (e); 
        } 
        catch (com.ibm.qmf.qmflib.QMFException e)
        {
            throw new QMFException (e); 
        } 
        finally
        {
            // Close failures are swallowed so the result set is still released back to the shared
            // results.
            if(rSet != null)
            {
                try
                {
                    rSet.close();
                }
                catch (QMFDbioException qex)
                {
                }
                m_results.releaseResultSet(rSet, m_iDSIndex);
            }
        }
    }

    /**
     * Saves result set data to a disk file.
     * 
     * @param options   a SaveResultsToFileOptions object that
     *     contains parameters for the operation.
     * @param dataType  the type of the file. 
     *     Valid values: DATA_TXT (plain text), 
     *                   DATA_CSV (comma-separated text), 
     *                   DATA_IXF (IXF - Integrated Exchange Format).
     * @param encoding  the encoding for the file. 
     *
     * @see com.ibm.qmf.api.SaveResultsToFileOptions
     *
     * @api
     */
    public void saveToFile(SaveResultsToFileOptions options, int dataType, String encoding) throws QMFException
    {
        // Same silent no-op as the server save when the index is past the last result set.
        if (m_iDSIndex >= m_results.getResultSetCount())
            return;

        // Applies the engine options carried by the file options to the shared session before
        // exporting; the change stays on the session after this call.
        Session.resetQMFOptions(m_session, options.getOptions());

        QMFResultSet rSet = null;
        
        // The file manager builds the bundles that name the export's main file and, when
        // requested, the separate LOB files.
        FileManager fm = m_session.getFileManager();

        try
        {  
            rSet = m_results.getResultSet (m_iDSIndex);

            // Any dataType other than the three constants matches no case, so no file is written,
            // yet the result set is still borrowed and released.
            switch (dataType)
            {
                case DATA_TXT:
                    try
                    {
                        TextExport te = new TextExport(); 
                        
                        // Text export and CSV export share TextExport and differ only in this
                        // setup call.
                        te.setupTextExport(m_session);

                        ExportDataFilesBundle efb = fm.getExportDataBundle(null); 
                        efb.setPrimaryFileNameAttribute(options.getFileName());
                        // When LOBs are placed separately, their file names come from the LOB
                        // directory joined with the LOB name format; otherwise no LOB pattern is
                        // set on the bundle.
                        if(options.areLOBsPlacedSeparately())
                        {
                            efb.setLobsPattern(
                                ReportOptions.makeFullFileName(options.getLOBDirectory(), options.getLOBFileNameFormat()));
                        }
                        te.doExport(m_session, rSet, efb, encoding);
                    }
                    catch (java.io.IOException e)
                    {
                        throw new QMFException (e); 
                    }
                    catch (SQLException e)
                    {
                        throw new QMFException (e); 
                    }
                    catch (com.ibm.qmf.qmflib.QMFException e)
                    {
                        throw new QMFException (e); 
                    }
                    
                    break;
                    
                case DATA_CSV:
                    try
                    {
                        TextExport te = new TextExport(); 
                        
                        te.setupCSVExport(m_session);

                        ExportDataFilesBundle efb = fm.getExportDataBundle(null); 
                        efb.setPrimaryFileNameAttribute(options.getFileName());
                        if(options.areLOBsPlacedSeparately())
                        {
                            efb.setLobsPattern(
                                ReportOptions.makeFullFileName(options.getLOBDirectory(), options.getLOBFileNameFormat()));
                        }
                        te.doExport(m_session, rSet, efb, encoding);
                    }
                    catch (java.io.IOException e)
                    {
                        throw new QMFException (e); 
                    }
                    catch (SQLException e)
                    {
                        throw new QMFException (e); 
                    }
                    catch (com.ibm.qmf.qmflib.QMFException e)
                    {
                        throw new QMFException (e); 
                    }
                    
                    break;
                    
                case DATA_IXF:
                    try
                    {
                        ExportDataFilesBundle efb = fm.getExportDataBundle(null); 
                        efb.setPrimaryFileNameAttribute(options.getFileName());
                        if(options.areLOBsPlacedSeparately())
                        {
                            efb.setLobsPattern(
                                ReportOptions.makeFullFileName(options.getLOBDirectory(), options.getLOBFileNameFormat()));
                        }
                        IxfExportParameters params = new IxfExportParameters();
                        params.setExportDataEncoding(encoding);
                        // The IXF converter is told separately whether LOBs go outside the main
                        // file, because it reads this from its parameters as well as the bundle's
                        // LOB pattern.
                        params.setPlaceLOBsOutline(options.areLOBsPlacedSeparately());
                        new IxfConverter(rSet, efb, m_session.getUserServerInfo(), params).convert();
                    }
                    catch (java.io.IOException e)
                    {
                        throw new QMFException (e); 
                    }
                    catch (SQLException e)
                    {
                        throw new QMFException (e); 
                    }
                    catch (com.ibm.qmf.qmflib.QMFException e)
                    {
                        throw new QMFException (e); 
                    }
                    
                    break;
            }
        }
        catch (QMFDbioException e)
        {
            throw new QMFException (e); 
        }   
        finally
        {
            if(rSet != null)
            {
                try
                {
                    rSet.close();
                }
                catch (QMFDbioException qex)
                {
                }
                m_results.releaseResultSet(rSet, m_iDSIndex);
            }
        }
    }

    /**
     * Generates the report to the disk file.
     * 
     * @param options  a ReportOptions object that
     *     contains parameters for the operation.
     *
     * @see com.ibm.qmf.api.ReportOptions
     *
     * @api
     */
    public void generateReport(ReportOptions options)
      throws QMFException
    {
        // A null form makes the generator build its layout from the result set alone.
        generateReport(options, (Form) null);
    }
    
    /**
     * <p>Generates the report to the disk file using the specified form.
     * 
     * @param options  a ReportOptions object that
     *     contains parameters for the operation.
     * @param form        a Form object that holds the report settings
     *         to be used when generating the report.
     *
     * @see com.ibm.qmf.api.ReportOptions
     *
     * @api
     */
    public void generateReport(ReportOptions options, Form form)
      throws QMFException
    {
        // Takes the main file name and both page file patterns from the options; the returned
        // bundle is discarded here.
        generateReport(
                options.getFileName(),
                options.getPageFilePattern1(),
                options.getPageFilePattern2(),
                options,
                form
                );
    }

    /**
     * Shared report path; null file names or patterns leave the bundle's defaults in place.
     * Returns the bundle naming the written files, or null when the result set is unavailable.
     */
    ReportFilesBundle generateReport(
                String fileName,
                String pageFileNamePattern,
                String lobFileNamePattern,
                ReportOptions options,
                 Form form
                ) throws QMFException
    {
        // Applies the report options to the shared session before the generator reads its options.
        Session.resetQMFOptions(m_session, options);
        
        QMFForm qForm = null;
        if(form != null) qForm = (QMFForm) form.getObject();
        
        QMFResultSet rSet = null;

        try
        {  
            rSet = m_results.getResultSet (m_iDSIndex);

            // A missing result set ends the call with a null bundle and no report.
            if(rSet == null)
                return null;
            
            QMFReportGenerator rg;
            
            VarText vt = null;
            
            // Without a form the generator works from the result set; with a form it uses the
            // form's layout, and the form's variable text is passed on so its user variables reach
            // the report.
            if(form == null)
            {
                rg = new QMFReportGenerator(m_session, rSet);
            }
            else
            {
                rg = new QMFReportGenerator(m_session, qForm);
                vt = qForm.getVarText();
            }
            
            // Prepares the generator before the output files are named and the rows are written.
            generateReportKernelSequence(rg, vt, null);
            
            ReportFilesBundle rfb = m_session.getFileManager().getReportBundle(null); 
            if (fileName != null)
                 rfb.setPrimaryFileNameAttribute(fileName);
            if (pageFileNamePattern != null)
                 rfb.setPageFilePatternAttribute1(pageFileNamePattern);
            if (lobFileNamePattern != null)
                 rfb.setPageFilePatternAttribute2(lobFileNamePattern);

            // Writes the report into the files of the bundle; on success the caller gets the same
            // bundle back.
            rg.generateReport(rSet, rfb);
            
            return rfb;
        }
        catch (Exception e)
        {
            throw new QMFException (e); 
        }   
        finally
        {
            if(rSet != null)
            {
                try
                {
                    rSet.close();
                }
                catch (QMFDbioException qex)
                {
                }
            }
            // Runs even when the result set was null, after the close attempt.
            m_results.releaseResultSet(rSet, m_iDSIndex);
        }
    }

    /**
     * <p>Generates the report to the disk file using the specified query.
     * 
     * @param options  a ReportOptions object that
     *     contains parameters for the operation.
     * @param query       a Query object that holds the query text and its
     *         visual settings to be used when generating the report.
     *
     * @see com.ibm.qmf.api.ReportOptions
     *
     * @api
     */
    public void generateReport(ReportOptions options, Query query)
      throws QMFException
    {
        int count;
        
        // The query's layout holds one grid per result set it describes; the grid count bounds the
        // indexes that can use the query's visual settings.
        com.ibm.qmf.qmflib.layout.QueryLayout ql =
            (com.ibm.qmf.qmflib.layout.QueryLayout)query.getObject().getLayout();
        // result sets without a grid in the query layout are reported without the query
        count = ql.getGridCount();

        // For an index with no grid, for example index 2 when the layout has 2 grids, the query is
        // ignored and a plain report is made without a form.
        if(m_iDSIndex >= count)
        {
            generateReport(options);
            return;
        }
        
        QMFResultSet rSet = null;

      
        Session.resetQMFOptions(m_session, options);
        
        String fileName = options.getFileName();
        String patName1 = options.getPageFilePattern1();
        String patName2 = options.getPageFilePattern2();
        
        try
        {  
            rSet = m_results.getResultSet (m_iDSIndex);
            
            if(rSet == null)
                return;
            
            com.ibm.qmf.qmflib.Query q = null;

            q = (com.ibm.qmf.qmflib.Query)query.getObject();
            // The generator is built from the engine query, the result set and this index, so the
            // query's settings for this result set shape the report.
            QMFReportGenerator rg = new QMFReportGenerator(m_session, q, rSet, m_iDSIndex);
            
            // Passing the query lets the preparation apply this index's grid layout to the
            // generated form.
            generateReportKernelSequence(rg, null, q);
            
            ReportFilesBundle rfb = m_session.getFileManager().getReportBundle(null); 
            if (fileName != null)
                 rfb.setPrimaryFileNameAttribute(fileName);
            if (patName1 != null)
                 rfb.setPageFilePatternAttribute1(patName1);
            if (patName2 != null)
                 rfb.setPageFilePatternAttribute2(patName2);

            rg.generateReport(rSet, rfb);
        }
        catch (Exception e)
        {
            throw new QMFException (e); 
        }   
        finally
        {
            if (rSet != null)
            {
                try
                {
                    rSet.close();
                }
                catch (QMFDbioException qex)
                {
                }
            }
            // Runs after the close attempt even when the result set was null.
            m_results.releaseResultSet(rSet, m_iDSIndex);
        }
    }
    
    /**
     * Generates the preview for the query result set.
     * 
     * @param options  a PreviewOptions object that
     *     contains parameters for the operation.
     *
     * @see com.ibm.qmf.api.PreviewOptions
     *
     * @api
     */
    public void generatePreview(PreviewOptions options)
      throws QMFException
    {
        // Previews through the query this object was built from.
        generatePreview(options, m_query);
    }    
    
    void generatePreview (PreviewOptions options, com.ibm.qmf.qmflib.Query queryBase)
      throws QMFException
    {        
        // Options are applied to the shared session before the bundle and reporter read them.
        Session.resetQMFOptions(m_session, options);
        
        String fileName = options.getFileName();
        String patName1 = options.getPageFilePattern1();
        String patName2 = options.getPageFilePattern2();
        
        QMFResultSet rSet = null;
        QMFSession s = null;
        Reporter rGen = null;
        
        try
        {
            // Unlike the report paths, the preview releases the result set without closing it.
            rSet = m_results.getResultSet (m_iDSIndex);
            
            if(rSet == null)
                return;
            
            ReportFilesBundle rfb = m_session.getFileManager().getReportBundle(null); 
            if (fileName != null)
                 rfb.setPrimaryFileNameAttribute(fileName);
            if (patName1 != null)
                 rfb.setPageFilePatternAttribute1(patName1);
            if (patName2 != null)
                 rfb.setPageFilePatternAttribute2(patName2);

            // the reporter takes over the child session once it is created
            s = m_session.getChild();
            
            // isOlap tests the stored query, not queryBase; the public path passes the stored
            // query, so the cast matches its type there.
            if(isOlap())
                rGen = Reporter.createOlapGridDynamicReporter(s, (com.ibm.qmf.qmflib.olap.OlapQuery)queryBase, rfb);
            else
                rGen = Reporter.createRelationalGridReporter(s, rSet, queryBase, rfb, m_iDSIndex);

            // Clearing the local reference after the reporter is built keeps the finally block
            // from releasing a session the reporter now owns.
            s = null;
            rGen.run();
        }
        catch (Exception e)
        {
            throw new QMFException (e); 
        }
        finally
        {
            if(rSet != null)
                m_results.releaseResultSet(rSet, m_iDSIndex);

            // When a reporter exists, destroying its structures is the only cleanup done; the
            // child session is released only when no reporter was built.
            if(rGen != null)
            {
                rGen.destroyStructures();
            }
            else if(s != null)
            {
                // no reporter was created, so release the child session here
                s.release();
            }
        }
    }

    /**
     * Sets the generator up in a fixed order: allow date and time, prepare, copy the given user
     * variables, apply wide character handling, then apply the query's grid layout. A null vt or
     * query skips the matching step.
     */
    private void generateReportKernelSequence(
                      QMFReportGenerator rg,
                      VarText vt,
                    com.ibm.qmf.qmflib.Query query
                        ) throws QMFException
    {
        rg.setAcceptDateTime(true);
        try
        {
            rg.preGenerateReport();
        }
        catch (QMFFormException fEx)
        {
            // Form errors from preparation become API exceptions so callers see one exception
            // type.
            throw new QMFException(fEx);
        }
        
        if(vt != null)
        {
            rg.getVarText().copyUserVariablesFrom(vt);
        }
        
        modifyGenerator(rg);
        
        // The grid layout of the query is applied only when the generator reports no LOB options
        // set, so such options are not replaced by the layout.
        if((query != null) && (!rg.getAreLOBOptionsSet()))
        {
            rg.updateFormByQueryLayout(((com.ibm.qmf.qmflib.layout.QueryLayout)query.getLayout())
                    .getGridLayout(m_iDSIndex));
        }
    }
    
    /**
     * Prepares the generator a second time, optionally marking wide characters first. When the
     * session option is off it only prepares; when on it marks wide characters, prepares, then
     * rewrites the values of constant variables with wide characters enclosed in quotes.
     */
    private void modifyGenerator(QMFReportGenerator rg)
      throws QMFException
    {
        // Both branches call preGenerateReport, so every report made through the preparation
        // sequence is prepared twice.
        if (!rg.getSession().getOptions().isWideCharactersInReportsActivated())
        {
            try
            {
                rg.preGenerateReport();
            }
            catch (QMFFormException fEx)
            {
                throw new QMFException(fEx);
            }
            return;
        }
    
        // Wide character marking is switched on before preparation so the prepared report picks it
        // up.
        rg.enquoteWideCharacters();
        try
        {
            rg.preGenerateReport();
        }
        catch (QMFFormException fEx)
        {
            throw new QMFException(fEx);
        }

        VarText vt = rg.getVarText();
        vt.copyUserVariablesFrom(rg.getVarText());
        
        // Variables are visited by index from 0 up to the count read once before the loop.
        int cnt = vt.getNumVars();
        
        // enquote wide characters in the values of constant variables
        for (int nI = 0; nI < cnt; nI ++)
        {
            VarTextVariable var = vt.getVariable(nI);
            
            // Only constant variables are rewritten; other variable values are left as they are.
            if (var.getVariableClass().isConstant()) 
            {
                String value = var.getValue();
                
                String newval = StringUtils.enquoteWideCharacters(value);
                var.setValue(newval);
            }
        }
    }

    /**
     * Decided by the runtime type of the query captured at construction, so it stays the same for
     * the life of this object.
     */
    final boolean isOlap()
    {
        return m_query instanceof com.ibm.qmf.qmflib.olap.OlapQuery;
    }

    /**
     * Renders a visual report through a Reporter on a child session; files are named as in the
     * preview, and the session and result set are cleaned up the same way.
     */
    void generateReport(ReportOptions options, com.ibm.qmf.qmflib.Query queryBase, com.ibm.qmf.qmflib.VisualReport vr)
      throws QMFException
    {        
        Session.resetQMFOptions(m_session, options);
        
        String fileName = options.getFileName();
        String patName1 = options.getPageFilePattern1();
        String patName2 = options.getPageFilePattern2();
        
        QMFResultSet rSet = null;
        QMFSession s = null;
        Reporter rGen = null;
        
        ReportFilesBundle rfb = null;

        try
        {
            rSet = m_results.getResultSet (m_iDSIndex);
            
            if(rSet == null)
                return;
            rfb = m_session.getFileManager().getReportBundle(null); 
            if (fileName != null)
                 rfb.setPrimaryFileNameAttribute(fileName);
            if (patName1 != null)
                 rfb.setPageFilePatternAttribute1(patName1);
            if (patName2 != null)
                 rfb.setPageFilePatternAttribute2(patName2);

            s = m_session.getChild();

            // The Reporter is built from the stored query, cast to its OLAP type when isOlap
            // holds; queryBase is not read on either branch.
            if(isOlap())
                rGen = new Reporter(rSet, s, (com.ibm.qmf.qmflib.olap.OlapQuery)m_query, vr, rfb, m_iDSIndex);
            else
                rGen = new Reporter(rSet, s, m_query, vr, rfb, m_iDSIndex);            

            // Ownership of the child session passes to the reporter here, so only
            // destroyStructures cleans it up from now on.
            s = null;
            rGen.run();
        }
        catch (Exception e)
        {
            throw new QMFException (e); 
        }
        finally
        {
            // As in the preview, the result set is released without a close call.
            if(rSet != null)
                m_results.releaseResultSet(rSet, m_iDSIndex);

            if(rGen != null)
            {
                rGen.destroyStructures();
            }
            else if(s != null)
            {
                // no reporter was created, so release the child session here
                s.release();
            }
        }
    }
}
