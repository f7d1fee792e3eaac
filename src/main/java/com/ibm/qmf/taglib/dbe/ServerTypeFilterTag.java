/*
 * Drives the server-type filter dialog for the mask's eight include flags. Display copies each
 * flag from the active document's mask into the request attribute named by one of the constants
 * below. On OK, form processing reads the same attributes back into a copy of the mask and passes
 * it to the session's explorer tree. The document is removed whether OK or cancel was pressed, and
 * unlike the name filter no follow-up operation is run.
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

public final class ServerTypeFilterTag extends BaseTag implements UI, FormProcessor
{
    private static final String DEFAULT_NAME = "dbeservertypefilter";

    private static final String PUBLIC_FAVORITES_ATTR	= "$rc";
    private static final String QUERIES_ATTR			= "$queries";
    private static final String VISUAL_REPORTS_ATTR		= "$visualreports";
    private static final String FORMS_ATTR				= "$forms";
    private static final String PROCS_ATTR				= "$procs";
    private static final String TABLES_ATTR				= "$tables";
    private static final String STOREDPROCS_ATTR		= "$storedprocs";
    private static final String OLAPCUBES_ATTR			= "$olapcubes";
    private static final String APPLY_TO_ALL_ATTR		= "$applytoall";



    public ServerTypeFilterTag() {
        setName(DEFAULT_NAME);
    }; 


    /**
     * Re-applies the default name after base cleanup so a reused tag keeps the same name.
     */
    protected final void doClean()     {
        super.doClean();
        setName(DEFAULT_NAME);
    }; 


    public final int
    doStartTagDisplay()
    throws ServletException, IOException
    {
        ServerTypeFilterDocument doc =
            (ServerTypeFilterDocument)getActiveDocument(ServerTypeFilterDocument.class);

        final ServerMask mask = doc.getMask();

        // Each request attribute mirrors one include flag, and doFormProcess reads the same names
        // back.
        setRequestAttribute(PUBLIC_FAVORITES_ATTR, mask.isIncludePublicFavorites());
        setRequestAttribute(QUERIES_ATTR, mask.isIncludeQueries());
        setRequestAttribute(FORMS_ATTR, mask.isIncludeForms());
        setRequestAttribute(PROCS_ATTR, mask.isIncludeProcs());
        setRequestAttribute(TABLES_ATTR, mask.isIncludeTables());
        setRequestAttribute(STOREDPROCS_ATTR, mask.isIncludeStoredProcedures());
        setRequestAttribute(OLAPCUBES_ATTR, mask.isIncludeOlapCubes());
        setRequestAttribute(VISUAL_REPORTS_ATTR, mask.isIncludeVisualReports());

        return(EVAL_BODY_INCLUDE);
    }; 


    public final String
    getJspName()
    {
        return "DBEServerTypeFilterUI";
    }; 


    public final void
    doAfterJspIncluded()
    {
    }; 


    public final void
    doFormProcess()
    throws ServletException, IOException
    {
        final DocumentList multipleDocument =
            getDocumentList(ServerTypeFilterDocument.class);

        final ServerTypeFilterDocument doc =
            (ServerTypeFilterDocument)multipleDocument.getActiveDocument();


        if ( isButtonPressed("$ok") ) {
            // Each setter below acts on the clone, so the document's mask keeps its old flags. Any
            // flag that is not found reads as false and turns that type off in the copy.
            final ServerMask mask = (ServerMask)doc.getMask().clone();
            WebSessionContext info = getWebSessionContext();

            mask.setIncludePublicFavorites  (findAttribute(PUBLIC_FAVORITES_ATTR, false));
            mask.setIncludeQueries          (findAttribute(QUERIES_ATTR,           false));
            mask.setIncludeForms            (findAttribute(FORMS_ATTR,             false));
            mask.setIncludeProcs            (findAttribute(PROCS_ATTR,             false));
            mask.setIncludeTables           (findAttribute(TABLES_ATTR,            false));
            mask.setIncludeStoredProcedures (findAttribute(STOREDPROCS_ATTR,       false));
            mask.setIncludeOlapCubes        (findAttribute(OLAPCUBES_ATTR,         false));
            mask.setIncludeVisualReports    (findAttribute(VISUAL_REPORTS_ATTR,    false)); 
            // When set, apply-to-all passes 2 as the second argument of setServerMask, otherwise
            // 0; the name filter passes 1 for the same choice.
            boolean bApplyToAll       = findAttribute(APPLY_TO_ALL_ATTR,   false);

            ((QMFSessionContext)info).getDBExplorerTree().setServerMask(
                mask, bApplyToAll ? 2 : 0);
        }

        // Reached on cancel as well as OK, closing the dialog.
        multipleDocument.removeActiveDocument();
    }; 

}
