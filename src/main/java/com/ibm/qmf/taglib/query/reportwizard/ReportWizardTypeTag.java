/*
 * Shows and saves the wizard's report-type choice. doStartTagDisplay puts the
 * ReportWizardDocument's current report type into the "$type" request attribute for the
 * ReportWizardTypeUI page. doFormSave reads the posted "$type" back into the document with
 * setReportType, and doFormProcess does nothing.
 */
package com.ibm.qmf.taglib.query.reportwizard;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Report wizard type tag
 */
public final class ReportWizardTypeTag
    extends BaseTag
    implements UI, PersistientFormProcessor
{
    private static final String DEFAULT_NAME = "reportwizardtype";
    
    /**
     * The same key goes out to the page and back in doFormSave. ReportWizardNewTag uses an
     * identical key string for a different value.
     */
    private static final String TYPE_ATTR = "$type";
    
    public ReportWizardTypeTag()
    {
        super();
        setName(DEFAULT_NAME);
    }
    
    protected void doClean()
    {
        super.doClean();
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
        
        setRequestAttribute(TYPE_ATTR, wd.getReportType());
        
        return EVAL_BODY_INCLUDE;
    }
    
    /**
     * @see com.ibm.qmf.taglib.UI#getJspName
     */
    public String getJspName()
    {
        return "ReportWizardTypeUI";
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
        // An absent value becomes 0 through the findAttribute default and is stored without
        // checks.
        wd.setReportType(findAttribute(TYPE_ATTR, 0));
     }
     
    /**
     * @see com.ibm.qmf.taglib.PersistientFormProcessor#doFormProcess
     */
    public void doFormProcess()
        throws ServletException, IOException
    {
    }
}
