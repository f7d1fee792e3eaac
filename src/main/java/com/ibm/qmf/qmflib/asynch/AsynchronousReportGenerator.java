/*
 * Runs report generation in the background for one result set of a query. It either applies a
 * given form or builds a form from the query's result, then writes chart data or a report into a
 * named output bundle. processResultSet creates a QMFReportGenerator, sometimes in a cloned
 * session with cloned options, then pre-generates, applies wide-character quoting and the query
 * grid layout, and generates. While that runs, onGetGenerationState reads progress from the same
 * generator. Afterwards, onFinally restores the saved options and releases the cloned session, and
 * onClean cleans the generator. Subclasses hook in through onAfterNewGeneratorCreated,
 * onBeforeGeneration and modifyGeneratorSession.
 */
package com.ibm.qmf.qmflib.asynch;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.PartialReportGeneratedNotification;
import com.ibm.qmf.qmflib.QMF;
import com.ibm.qmf.qmflib.QMFChartOptions;
import com.ibm.qmf.qmflib.QMFChartXmlGenerator;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFForm;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFReport;
import com.ibm.qmf.qmflib.QMFReportGenerator;
import com.ibm.qmf.qmflib.QMFSession;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.VarText;
import com.ibm.qmf.qmflib.VarTextVariable;
import com.ibm.qmf.qmflib.filemanagement.ChartDataFilesBundle;
import com.ibm.qmf.qmflib.filemanagement.ReportFilesBundle;
import com.ibm.qmf.qmflib.layout.QueryLayout;
import com.ibm.qmf.util.StringUtils;

import java.io.IOException;
import java.sql.SQLException;

public class AsynchronousReportGenerator
    extends
    AsynchronousQueryBasedGenerator
{
    private static final String LICENSE_NOTICE = "Licensed Materials - Property of Example Holdings\n" + "5625-DB2\n"
        + "5724-E86\n" + "(c) Copyright Example Holdings 1999, 2004  All Rights Reserved.\n"
        + "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n"
        + "US Government Users Restricted Rights - Use, duplication or \n"
        + "disclosure restricted by GSA ADP Schedule Contract with Example Holdings.";

    /**
     * Form applied to the result set. When null, the generator is built from the query or result
     * set instead, and the default bundle name comes from the superclass.
     */
    protected QMFForm m_form;


    /**
     * Created in processResultSet and null until then, so the progress and notification methods
     * check for null first.
     */
    protected QMFReportGenerator m_generator;


    /**
     * Only consulted when m_form is null: true builds the generator from the query, result set and
     * result index, false from the result set alone.
     */
    protected boolean m_bCreateNewFormFromQuery;


    /**
     * When true, the progress text reports synthesis instead of row counts.
     */
    protected boolean m_bSynthes = false;

    /**
     * Handed to the chart XML generator; stays null unless setCodeBase is called.
     */
    private String m_strCodeBase;

    protected String m_strOutputBundleName;

    /**
     * Session options that were in effect before the generator's session got a cloned copy.
     * Non-null means onFinally must put them back and clear this field.
     */
    protected QMFOptions m_optSaved = null;

    /**
     * True when getGeneratorSession cloned the session, so onFinally must release that clone.
     */
    private boolean m_bGeneratedCreatedInNewSession = false;


    /**
     * Builds a localized progress string. With no generator, or before passage numbers are valid,
     * it reports preparing. With one required passage it reports the current row. With several it
     * reports row, passage and passage count, for example row 120 in passage 2 of 3.
     */
    public String onGetGenerationState ()
    {
        String strResult;

        if (m_bSynthes)
        {
            strResult = QMF.getResourceString(m_query.getLocalizator(),
                "IDS_AsynchronousInfo_Synthes");
        }
        else
        {
            int iPassage = -1;
            int iPassageCount = 0;
            if (m_generator != null)
            {
                iPassage = m_generator.getPassageNo();
                iPassageCount = m_generator.getPassageRequiredCount();
            }

            // A negative passage number or a passage count of zero means counting has not started,
            // so the preparing text is used.
            if (iPassage >= 0 && iPassageCount != 0)
            {
                if (iPassageCount == 1)
                {
                    strResult = QMF.getResourceString(m_query.getLocalizator(),
                        "IDS_AsynchronousInfo_RowsProcessed", String.valueOf(m_generator.getCurrentRow()));
                }
                else
                {
                    Object[] params = new Object[3];
                    params[0] = "" + m_generator.getCurrentRow();
                    params[1] = "" + iPassage;
                    params[2] = "" + iPassageCount;

                    strResult = QMF.getResourceString(m_query.getLocalizator(),
                        "IDS_AsynchronousInfo_RowsProcessedInPassage", params);
                }
            }
            else
            {
                strResult = QMF.getResourceString(m_query.getLocalizator(), "IDS_AsynchronousInfo_Preparing");
            }
        }

        return strResult;
    }


    /**
     * Only stores the form, bundle name and creation mode; no generator is built until
     * processResultSet runs.
     */
    public AsynchronousReportGenerator(QMFSession session, Query query, QMFForm form, String strOutputBundleName,
        boolean bCreateNewFormFromQuery, int iResultIndex)
    {
        super(session, query, iResultIndex);

        m_form = form;
        m_session = session;
        m_strOutputBundleName = strOutputBundleName;
        m_bCreateNewFormFromQuery = bCreateNewFormFromQuery;
    }


    public void setCodeBase (String strCodeBase)
    {
        m_strCodeBase = strCodeBase;
    }


    public String getCodeBase ()
    {
        return m_strCodeBase;
    }


    /**
     * Acts only when the generator session's options activate wide characters in reports. It
     * quotes wide characters in the generator, pre-generates again, and then quotes wide
     * characters in the value of every constant variable of the generator's variable text.
     */
    private void modifyGenerator () throws SQLException, QMFException, IOException
    {
        // Nothing to do unless wide characters in reports are activated.
        if (!m_generator.getSession().getOptions().isWideCharactersInReportsActivated())
        {
            return;
        }

        m_generator.enquoteWideCharacters();
        // This second pre-generation follows the one in processResultSet and runs after the
        // quoting step.
        m_generator.preGenerateReport();

        VarText varText = m_generator.getVarText();
        varText.copyUserVariablesFrom(m_generator.getVarText());

        int vars = varText.getNumVars();
        for (int i = 0; i < vars; i++)
        {
            VarTextVariable var = varText.getVariable(i);

            // Only constant variables are rewritten; variables of other classes keep their values.
            if (var.getVariableClass().isConstant())
            {
                String oldValue = var.getValue();
                String newValue = StringUtils.enquoteWideCharacters(oldValue);

                var.setValue(newValue);
            }
        }
    }


    protected void onBeforeGeneration ()
    {
    }


    /**
     * Saving is needed only when the job asks for it and nothing has been saved yet, so a second
     * call during the same run does nothing.
     */
    private boolean isOptionsSaveRequired ()
    {
        return m_bSaveOptions && m_optSaved == null;
    }


    /**
     * Keeps the original options object and gives the session a clone, so changes made during
     * generation touch only the clone until onFinally restores the original.
     */
    private void saveOptions ()
    {
        if (isOptionsSaveRequired())
        {
            m_optSaved = m_generator.getSession().getOptions();
            m_generator.getSession().setOptions((QMFOptions) m_optSaved.clone());
        }
    }


    protected void modifyGeneratorSession (QMFSession generatorSession)
    {
    }


    /**
     * Returns the object's own session, or, when options must be saved, a clone of it passed
     * through modifyGeneratorSession. The flag set here decides whether onFinally releases the
     * session. This must run before saveOptions, because both test isOptionsSaveRequired and
     * saveOptions then records the options of the session the generator holds.
     */
    private QMFSession getGeneratorSession (QMFObject obj) throws QMFException
    {
        QMFSession session;

        session = obj.getSession();
        if (isOptionsSaveRequired())
        {
            session = session.getClone();
            m_bGeneratedCreatedInNewSession = true;
            modifyGeneratorSession(session);
        }
        else
        {
            m_bGeneratedCreatedInNewSession = false;
        }

        return session;
    }


    /**
     * Order matters here. The generator is created and its options saved before the hooks run.
     * Pre-generation comes before wide-character handling and layout. Form user variables are
     * copied last, so they replace those produced during pre-generation. OLAP queries are rejected
     * first because a form cannot be applied to them.
     */
    protected void processResultSet ()
        throws SQLException, QMFException, QMFDbioException, IOException
    {
        if (m_bOlapQuery)
            throw new QMFException(QMFException.cannotApplyFormToOlap);

        VarText formVariables = null;

        if (m_form == null)
        {
            QMFSession session = getGeneratorSession(m_query);
            if (m_bCreateNewFormFromQuery)
            {
                m_generator = new QMFReportGenerator(session, m_query, m_rs, this.getResultIndex());
            }
            else
            {
                m_generator = new QMFReportGenerator(session, m_rs);
            }

            saveOptions();

            onAfterNewGeneratorCreated();

            // Date and time acceptance is switched on only for generators built without a form.
            m_generator.setAcceptDateTime(true);
        }
        else
        {
            QMFSession session = getGeneratorSession(m_form);
            m_generator = new QMFReportGenerator(session, m_form);

            saveOptions();

            formVariables = m_form.getVarText();
        }

        onBeforeGeneration();
        m_generator.preGenerateReport();

        modifyGenerator();

        // Apply the query layout to the form unless LOB options are already set.
        if (!m_generator.getAreLOBOptionsSet())
        {
            QueryLayout queryLayout = (QueryLayout) m_query.getLayout();
            m_generator.updateFormByQueryLayout(queryLayout.getGridLayout(getResultIndex()));
        }

        // formVariables is non-null only on the form path, so user variables are copied only when
        // a form was given.
        if (formVariables != null)
        {
            m_generator.getVarText().copyUserVariablesFrom(formVariables);
        }

        // Clears any earlier description, so it stays empty unless one of the generation branches
        // below completes.
        setResultDescription(null);
        m_state = AsynchronousInfo.AS_GENERATING;

        // Report format 3 takes the chart branch; any other value writes an ordinary report
        // bundle.
        int iReportFormat = m_generator.getSession().getOptions().getReportFormat();
        if (iReportFormat == 3)
        {
            QMFChartOptions options = new QMFChartOptions(m_generator.getSession().getOptions());

            // Bundles come from m_session's file manager, not from the generator's possibly cloned
            // session.
            ChartDataFilesBundle chartBundle = m_session.getFileManager().getChartsDataBundle(m_strOutputBundleName);
            setOutputBundle(chartBundle);

            QMFChartXmlGenerator chartGenerator = new QMFChartXmlGenerator(m_generator, m_rs, chartBundle, options,
                m_strCodeBase);

            // The chart generator receives the form's variables, which are null when no form was
            // given.
            chartGenerator.preGenerateReport(formVariables);
            chartGenerator.generateReport();

            setResultDescription(chartGenerator.getDescription());
        }
        else
        {
            ReportFilesBundle bundle = m_session.getFileManager().getReportBundle(m_strOutputBundleName);
            setOutputBundle(bundle);
            m_generator.generateReport(m_rs, bundle);

            setResultDescription(QMFReport.getDescription(bundle, iReportFormat));
        }
    }


    protected void onAfterNewGeneratorCreated ()
        throws SQLException, QMFException, IOException
    {
    }


    /**
     * Cleans the generator and ignores any failure, so the superclass cleanup still runs.
     */
    protected void onClean ()
    {
        if (m_generator != null)
        {
            try
            {
                m_generator.clean();
            }
            catch (Exception e)
            {
            }
        }

        super.onClean();
    }


    /**
     * Returns null until a generator exists.
     */
    protected PartialReportGeneratedNotification onGetPartialGeneratedReportNotification ()
    {
        PartialReportGeneratedNotification notf = null;

        if (m_generator != null)
        {
            notf = m_generator.getPartialReportGeneratedNotification();
        }

        return notf;
    }


    /**
     * Runs after the superclass handling, whether or not the job was canceled. It first puts the
     * saved options back on the generator's session and only then releases that cloned session.
     * Each step has its own try block, so a failure in one does not skip the other.
     */
    protected void onFinally (boolean bCanceled)
    {
        super.onFinally(bCanceled);

        try
        {
            if (m_optSaved != null)
            {
                m_generator.getSession().setOptions(m_optSaved);
                m_optSaved = null;
            }
        }
        catch (Exception e)
        {
        }

        try
        {
            if (m_bGeneratedCreatedInNewSession)
            {
                m_generator.getSession().release();
                m_bGeneratedCreatedInNewSession = false;
            }
        }
        catch (Exception e)
        {
        }
    }


    /**
     * Final; when a form was given, its name becomes the default bundle name.
     */
    final protected String onGetDefaultBundleName ()
    {
        if (m_form == null)
        {
            return super.onGetDefaultBundleName();
        }
        else
        {
            return m_form.getName();
        }
    }
}
