/*
 * Drives the server-name filter dialog. Display publishes the mask's prompt flag and its owner and
 * name patterns as request attributes. On OK, form processing builds an edited copy of the mask
 * and installs it in the session's database explorer tree. It then closes the dialog and continues
 * with the operation stored in the document.
 */
package com.ibm.qmf.taglib.dbe;

import com.ibm.qmf.qmflib.QMFSessionContext;
import com.ibm.qmf.qmflib.ui.dbe.ServerMask;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.FormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.DocumentList;

import java.io.IOException;

import javax.servlet.ServletException;

public final class ServerNameFilterTag extends BaseTag implements UI, FormProcessor
{
    private static final String DEFAULT_NAME = "dbeservernamefilter";

    private static final String OWNER_PATTERN_ATTR = "$ownerpattern";
    private static final String NAME_PATTERN_ATTR  = "$namepattern";
    private static final String PROMPT_ATTR        = "$prompt";
    private static final String APPLY_TO_ALL_ATTR  = "$applytoall";


    public
    ServerNameFilterTag()
    {
        setName(DEFAULT_NAME);
    }; 


    protected final void
    doClean()
    {
        super.doClean();
        setName(DEFAULT_NAME);
    }; 


    public final int
    doStartTagDisplay()
    throws ServletException, IOException
    {
        ServerNameFilterDocument doc = 
            (ServerNameFilterDocument)getActiveDocument(ServerNameFilterDocument.class);

        final ServerMask mask = doc.getMask();

        setRequestAttribute(PROMPT_ATTR, mask.isPrompt());
        setRequestAttribute(OWNER_PATTERN_ATTR, mask.getOwnerPattern());
        setRequestAttribute(NAME_PATTERN_ATTR, mask.getNamePattern());

        return(EVAL_BODY_INCLUDE);
    }; 


    public final String
    getJspName()
    {
        return "DBEServerNameFilterUI";
    }; 



    public final void doAfterJspIncluded() {}; 


    public final void
    doFormProcess()
    throws ServletException, IOException
    {
        final DocumentList multipleDocument = 
            getDocumentList(ServerNameFilterDocument.class);

        final ServerNameFilterDocument doc = 
            (ServerNameFilterDocument)multipleDocument.getActiveDocument();

        try {
            if ( isButtonPressed("$ok") ) {
                WebSessionContext info = getWebSessionContext();

                // The setters act on the copy from clone() rather than on the mask the document
                // holds, and that copy is what setServerMask receives.
                final ServerMask mask = (ServerMask)doc.getMask().clone();
                
                // An owner or name field that is not found falls back to "%"; a missing prompt
                // flag reads as false.
                mask.setOwnerPattern(findAttribute(OWNER_PATTERN_ATTR, "%"));
                mask.setNamePattern (findAttribute(NAME_PATTERN_ATTR,  "%"));
                mask.setPrompt      (findAttribute(PROMPT_ATTR,        false));
                // This flag becomes the second argument of setServerMask: 1 when set, 0 otherwise.
                boolean bApplyToAll = findAttribute(APPLY_TO_ALL_ATTR, false);

                ((QMFSessionContext)info).getDBExplorerTree().setServerMask(
                    mask, bApplyToAll ? 1 : 0);
            }
   
            // Runs on cancel too, and before the next operation, so that operation starts with
            // this dialog gone. An exception at any step in the block skips the rest and goes to
            // processException.
            multipleDocument.removeActiveDocument();
   
            WebSessionContext webCtx = getWebSessionContext();
            webCtx.getOperations().perform(doc.getNextOp());
        }
        catch(final Exception e) {
            processException(e);
        }
    }; 




};
