/*
 * Holds the state of a modal dialog that either adds a favorite to the database explorer tree or
 * renames an existing one. The constructor picks the mode: two forms build a new Favorite under a
 * parent, and the third wraps the Favorite already held by a tree element. The form-processing tag
 * sets the caption on getFavorite() and then calls apply, which adds or updates according to that
 * mode.
 */
package com.ibm.qmf.taglib.dbe;

import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.ui.UIBaseTreeElement;
import com.ibm.qmf.qmflib.ui.dbe.DBExplorerUITree;
import com.ibm.qmf.qmflib.ui.dbe.Favorite;
import com.ibm.qmf.taglib.WER;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.ModalDocumentAdapter;

public final class ManageFavoriteDocument extends ModalDocumentAdapter
{
    private static final String TYPE = "dbemanagefav";


    private final boolean                  m_bNew;
    private final Favorite                 m_favorite;
    private final UIBaseTreeElement        m_parent;
    private final UIBaseTreeElement        m_element;
    
    
    
    
    /**
     * A null parent stands for the top level, so the favorites from the options become the parent.
     * Otherwise the parent element's content is cast to Favorite.
     */
    private static final Favorite	
    getParentFavorite
    (QMFOptions qmfOptions, UIBaseTreeElement parent)
    {
        return parent != null ? (Favorite)parent.getContent() : 
            qmfOptions.getDbeFavorites();
    }; 


    public
    ManageFavoriteDocument
    (QMFOptions qmfOptions, UIBaseTreeElement parent)
    {
        m_bNew    = true;
        m_element = null;
        m_parent  = parent;
        // The new favorite carries a localized default name until the user enters a caption.
        m_favorite =
        	new Favorite(getParentFavorite(qmfOptions, parent),
                WER.getResourceString
                (qmfOptions.getLocalizator(), 
                        "IDS_DbeFavorites_DefaultNewFolderName"));
    }; 


    public
    ManageFavoriteDocument
    (QMFObject qo, QMFOptions qmfOptions, UIBaseTreeElement parent)
    {
        m_bNew    = true;
        m_element = null;
        m_parent  = parent;
        m_favorite =
        	new Favorite(getParentFavorite(qmfOptions, parent), qo, 
        			null, qmfOptions.getLocalizator());  
    }; 


    public
    ManageFavoriteDocument
    (UIBaseTreeElement element)
    {
        m_bNew    = false;
        m_element = element;
        // This is the same object as the element's content, so a caption set on it is already in
        // the tree element when updateFavorite runs.
        m_favorite = (Favorite)element.getContent();
        m_parent = (UIBaseTreeElement)element.getParent();
    }; 




    public final String     
    getType()
    {
	return TYPE;
    }; 


    public final String     
    getDisplayName()
    {
        if ( m_bNew ) {
	        if ( m_favorite.isFolder() ) {
	            return "&IDS_DbeOperation_NewFolder";
	        }
	        else {	
	            return "&IDS_DbeFavorites_AddFavorite";
	        }
        }
        else {
            return "&IDS_DbeFavorites_RenameFavorite";
        }
    }; 


    public final boolean
    isNew()
    {
        return m_bNew;
    }; 


    public final Favorite
    getFavorite()
    {
	return m_favorite;
    }; 


    protected final void
    apply (DBExplorerUITree tree) 
    {
        if ( m_bNew ) {
            tree.addFavoriteObject(m_parent, m_favorite);
        }
        else {
            tree.updateFavorite(m_element);
        }
    }; 


    public final String
    getHelp(WebSessionContext.Info info)
    {
        return m_bNew && (!"ReportCenter".equals(info.getHelpContext())) ? "tadbexfv" : null;
    }; 

}
