/*
 * Displays and saves the wizard step that names a form's server, owner and name. doStartTagDisplay
 * takes each value from the ReportWizardDocument and fills a missing owner or name from the HTTP
 * session, then from a default. doFormSave copies the posted values into both the session and the
 * document, so later displays in the same session start from the last entered owner and name.
 * doFormProcess handles the browse button by opening a select-object dialog over the query's
 * document list.
 */
package com.ibm.qmf.taglib.query.reportwizard;

import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.query.QueryDocument;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpSession;

/**
 * Report wizard server tag
 */
public final class ReportWizardServerTag
    extends BaseTag
    implements UI, PersistientFormProcessor
{
    private static final String DEFAULT_NAME = "reportwizardserver";
    /**
     * These keys name the request attributes, the posted fields and the session attributes alike,
     * which is how the session remembers the owner and name.
     */
    private static final String SERVER_ATTR = "$server";
    private static final String OWNER_ATTR = "$oowner";
    private static final String NAME_ATTR = "$oname";

    public ReportWizardServerTag()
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
        setRequestAttribute(SERVER_ATTR, wd.getFormServer());

        String owner = wd.getFormOwner();
        String name = wd.getFormName();
        
        // getSession(true) creates a session if there is none, so the lookups below never run on a
        // null session.
        HttpSession session = getRequest().getSession(true);
        
        // The owner comes first from the document, then from the session, then from
        // getDefaultOwner(). Example: a null form owner and a session "$oowner" of "ABC" shows
        // "ABC".
        if (owner == null)
        {
            owner = (String) session.getAttribute(OWNER_ATTR);

            if (owner == null)
            {
                owner = wd.getDefaultOwner();
            }
        }
        
        if (name == null)
        {
            name = (String) session.getAttribute(NAME_ATTR);
            if (name == null)
            {
                // The name has no document default, so an unset name shows as an empty string.
                name = "";
            }
        }
        
        setRequestAttribute(OWNER_ATTR, owner);
        setRequestAttribute(NAME_ATTR, name);
        
        return EVAL_BODY_INCLUDE;
    }

    /**
     * @see com.ibm.qmf.taglib.UI#getJspName
     */
    public String getJspName()
    {
        return "ReportWizardServerUI";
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
     public void doFormSave() throws ServletException, IOException
     {
         ReportWizardDocument wd = (ReportWizardDocument) getActiveDocument(ReportWizardDocument.class);

         // The server is stored only in the document and not in the session, so it is not
         // remembered like the owner and name.
         wd.setFormServer(findAttribute(SERVER_ATTR, ""));
         
         HttpSession session = getRequest().getSession(true);
         String owner = findAttribute(OWNER_ATTR, "");
         String name = findAttribute(NAME_ATTR, "");
         
         // An absent field is saved as "" rather than null through the findAttribute default, and
         // a non-null "" stops the session fallbacks in doStartTagDisplay.
         session.setAttribute(OWNER_ATTR, owner);
         session.setAttribute(NAME_ATTR, name);
         
         wd.setFormOwner(owner);
         wd.setFormName(name);
     }
     
    /**
     * @see com.ibm.qmf.taglib.PersistientFormProcessor#doFormProcess
     */
    public void doFormProcess()
        throws ServletException, IOException
    {
        ReportWizardDocument wd = (ReportWizardDocument)getActiveDocument(ReportWizardDocument.class);
        
        try
        {
            if (isButtonPressed("$browse"))
            {
                // The button flag is cleared from the session before acting, so a later request
                // does not handle the same press again.
                removeSessionAttribute("$browse");
                // The selection goes to the wizard document's callback, while the object list
                // comes from the active QueryDocument.
                getWebSessionContext().getOperations().showSelectObjectFromServer(wd.getCallback(), ((QueryDocument)getActiveDocument(QueryDocument.class)).getDocumentList());
            }
        }
        catch(Exception e)
        {
            // Any exception here, including a failed cast, is passed to processException instead
            // of leaving the method.
            processException(e);
        }
    }
}
