/*
 * Renders and processes the add-or-rename favorite dialog for the active ManageFavoriteDocument.
 * Display copies the new/rename flag and the current caption into request attributes. Form
 * processing reads the edited caption back and applies the document to the session's explorer tree
 * on OK. It then removes the dialog's document whether or not OK was pressed.
 */
package com.ibm.qmf.taglib.dbe;

import com.ibm.qmf.qmflib.QMFSessionContext;
import com.ibm.qmf.qmflib.ui.dbe.DBExplorerUITree;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.FormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.document.DocumentList;

import java.io.IOException;

import javax.servlet.ServletException;

public class ManageFavoriteTag extends BaseTag implements UI, FormProcessor
{
    private static final String DEFAULT_NAME = "managefav";

    private static final String NEW_ATTR = "$fnew";
    private static final String FAV_NAME_ATTR = "$fname";



    public
    ManageFavoriteTag()
    {
        setName(DEFAULT_NAME);
    }; 


    /**
     * Re-applies the default name after base cleanup so a reused tag keeps the same name.
     */
    protected void
    doClean()
    {
        super.doClean();
        setName(DEFAULT_NAME);
    }; 


    public int
    doStartTagDisplay()
    throws ServletException, IOException
    {
        ManageFavoriteDocument doc = 
            (ManageFavoriteDocument)getActiveDocument(ManageFavoriteDocument.class);
        
        setRequestAttribute(NEW_ATTR,      doc.isNew());
        setRequestAttribute(FAV_NAME_ATTR, doc.getFavorite().getCaption());

        return(EVAL_BODY_INCLUDE);
    }; 


    public String
    getJspName()
    {
        return "DBEManageFavoriteUI";
    }; 


    public void doAfterJspIncluded() {}; 


    public void
    doFormProcess()
    throws ServletException, IOException
    {
        final DocumentList multipleDocument = 
            getDocumentList(ManageFavoriteDocument.class);

        if ( isButtonPressed("$ok") ) {
            final ManageFavoriteDocument doc = 
                (ManageFavoriteDocument)multipleDocument.getActiveDocument();
            // The caption is set before apply so the tree sees the new name; a missing field gives
            // an empty caption.
            doc.getFavorite().setCaption(findAttribute(FAV_NAME_ATTR, ""));
            try {
                QMFSessionContext ctx = (QMFSessionContext)getWebSessionContext();
                DBExplorerUITree tree = ctx.getDBExplorerTree();
                doc.apply(tree);
            }
            catch(final Exception e) {
                // A failure in apply goes to processException and does not stop the document from
                // being removed below.
                processException(e);
            }
        }

        multipleDocument.removeActiveDocument();
    }; 

}
