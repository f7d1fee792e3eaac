/*
 * Shows the wizard step that chooses how a new report is created, and saves that choice back.
 * doStartTagDisplay reads the chosen new-report type from the active ReportWizardDocument. It asks
 * the document's GridLayout whether classic and visual reports can be built from the query, and
 * replaces a from-query choice that is not allowed with its default counterpart. The two flags and
 * the type then go to the ReportWizardNewUI page as request attributes. doFormSave stores the
 * posted type with setNewType, and doFormProcess does nothing.
 */
package com.ibm.qmf.taglib.query.reportwizard;

import com.ibm.qmf.qmflib.layout.GridLayout;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Report Wizard - New Tag class
 */
public final class ReportWizardNewTag
    extends BaseTag
    implements UI, PersistientFormProcessor
{
    private static final String DEFAULT_NAME = "reportwizardnew";
    
    /**
     * This key carries the type out to the page and back in doFormSave, so both sides must use the
     * same key.
     */
    private static final String TYPE_ATTR = "$type";
    private static final String CLASSIC_ENABLE_BY_QUERY_ATTR = "$classic.byquery.enable";
    private static final String VREP_ENABLE_BY_QUERY_ATTR = "$vrep.byquery.enable";
    
    public ReportWizardNewTag()
    {
        super();
        setName(DEFAULT_NAME);
    }
    
    protected void doClean()
    {
        super.doClean();
        // Restores the default name after the base cleanup, so the tag keeps its name when it is
        // used again.
        setName(DEFAULT_NAME);
    }

////////////////////////////////////////////////////////////////////////////
//
// UI implementation

    /**
     * @see com.ibm.qmf.taglib.BaseTag#doStartTagDisplay
     */
    public int doStartTagDisplay()
        throws ServletException, IOException
    {
        ReportWizardDocument wd = (ReportWizardDocument)getActiveDocument(ReportWizardDocument.class);
        
        GridLayout gl = wd.getGridLayout();
        int type = wd.getNewType();
        
        // The flag is asked once per report kind, false for classic and true for visual, and both
        // flags go to the page even when the current type needs neither.
        boolean classicEnableByQuery = gl.canCreateReportByQuery(false);
        boolean vrepEnableByQuery = gl.canCreateReportByQuery(true);
        
        // Fall back to a type that does not need a query when the selected one is unavailable
        if (type == ReportWizardDocument.NEW_REPORT_FROMQUERY && !classicEnableByQuery)
        {
            // A FROMQUERY type falls back to its DEFAULT type; the DEFAULT types are never changed
            // here.
            type = ReportWizardDocument.NEW_REPORT_DEFAULT;
        }
        else if (type == ReportWizardDocument.NEW_VISUAL_FROMQUERY && !vrepEnableByQuery)
        {
            // Example: a stored NEW_VISUAL_FROMQUERY with vrepEnableByQuery false reaches the page
            // as NEW_VISUAL_DEFAULT, while the document keeps its old type until doFormSave runs.
            type = ReportWizardDocument.NEW_VISUAL_DEFAULT;
        }
                
        setRequestAttribute(CLASSIC_ENABLE_BY_QUERY_ATTR, classicEnableByQuery);
        setRequestAttribute(VREP_ENABLE_BY_QUERY_ATTR, vrepEnableByQuery);
        setRequestAttribute(TYPE_ATTR, type);
        
        return EVAL_BODY_INCLUDE;
    }
    
    /**
     * @see com.ibm.qmf.taglib.UI#getJspName
     */
    public String getJspName()
    {
        return "ReportWizardNewUI";
    }

    /**
     * @see com.ibm.qmf.taglib.UI#doAfterJspIncluded
     */
    public void doAfterJspIncluded()
    {
    }
    
////////////////////////////////////////////////////////////////////////////
//
// PersistientFormProcessor implementation
    /**
     * @see com.ibm.qmf.taglib.PersistientFormProcessor#doFormSave
     */
     public void doFormSave()
        throws ServletException, IOException
     {
        ReportWizardDocument wd = (ReportWizardDocument)getActiveDocument(ReportWizardDocument.class);
        // A missing attribute becomes 0 through the findAttribute default, and the value is stored
        // without the query checks made at display time.
        wd.setNewType(findAttribute(TYPE_ATTR, 0));
     }
     
    /**
     * @see com.ibm.qmf.taglib.PersistientFormProcessor#doFormProcess
     */
    public void doFormProcess()
        throws ServletException, IOException
    {
    }
}
