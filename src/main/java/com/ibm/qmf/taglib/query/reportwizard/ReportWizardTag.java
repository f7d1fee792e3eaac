/*
 * Frames the report wizard as a whole: it tells the page which step is showing and handles the
 * navigation buttons. doStartTagDisplay sets "$step" from the ReportWizardDocument's position. It
 * also switches the form to multipart encoding when the file step is active. doFormProcess removes
 * the wizard on close or cancel and moves back or forward on back or next. Next on the last step
 * displays the report and then removes the wizard.
 */
package com.ibm.qmf.taglib.query.reportwizard;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.FormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.document.DocumentList;

import java.io.IOException;

import javax.servlet.ServletException;

/**
 * Report Wizard Tag class
 */
public class ReportWizardTag
    extends BaseTag
    implements UI, FormProcessor
{
    private static final String DEFAULT_NAME = "reportwizard";
    /**
     * The page receives exactly one of the three values below in this attribute.
     */
    private static final String STEP_ATTR = "$step";
    
    private static final String STEP_FIRST = "first";
    private static final String STEP_LAST = "last";
    private static final String STEP_MIDDLE = "middle";
    
    public ReportWizardTag()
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
        ReportWizardDocument wd = (ReportWizardDocument) getActiveDocument(ReportWizardDocument.class);
        
        String step;
        
        // isFirstStep is tested first, so a wizard whose only step is both first and last is
        // reported as "first".
        if (wd.isFirstStep())
        {
            step = STEP_FIRST;
        }
        else if (wd.isLastStep())
        {
            step = STEP_LAST;
        }
        else
        {
            step = STEP_MIDDLE;
        }
        
        setRequestAttribute(STEP_ATTR, step);
        
        // The file step uploads a file, so the form needs multipart encoding
        if (wd.getDocumentList().getActiveDocument() instanceof ReportWizardFileDocument)
        {
            setRequestAttribute("$frmenc", "multipart/form-data");
        }
        
        return EVAL_BODY_INCLUDE;
    }
    
    /**
     * @see com.ibm.qmf.taglib.UI#getJspName
     */
    public String getJspName()
    {
        return "ReportWizardUI";
    }

    /**
     * @see com.ibm.qmf.taglib.UI#doAfterJspIncluded
     */
    public void doAfterJspIncluded()
    {
    }
    
////////////////////////////////////////////////////////////////////////////
//
// FormProcessor implementation
    /**
     * @see com.ibm.qmf.taglib.FormProcessor#doFormProcess
     */
    public void doFormProcess()
        throws ServletException, IOException
    {
        // The method works on the list rather than only the document, because close, cancel and
        // finish remove the wizard from it.
        DocumentList dl = getDocumentList(ReportWizardDocument.class);
        ReportWizardDocument wd = (ReportWizardDocument)dl.getActiveDocument();

        try
        {
            // Close and cancel are checked before next and back, and the else-if chain makes at
            // most one action happen per request.
            if (isButtonPressed("$close") || isButtonPressed("$cancel"))
            {
                dl.removeActiveDocument();
            }
            else if (isButtonPressed("$wnext"))
            {
                // The flag is cleared before acting, so a later request does not repeat the move.
                removeSessionAttribute("$wnext");            
                if (wd.isLastStep())
                {
                    // The report is shown before the wizard is removed. If displayReport throws,
                    // the removal is skipped, the wizard stays open, and processException handles
                    // the error.
                    getWebSessionContext().getOperations().displayReport(wd);
                    dl.removeActiveDocument();
                }
                else
                {
                    wd.next();
                }
            }
            else if (isButtonPressed("$wback"))
            {
                removeSessionAttribute("$wback");            
                wd.back();
            }
        }
        catch(Exception e)
        {
            processException(e);
        }
    }
}
