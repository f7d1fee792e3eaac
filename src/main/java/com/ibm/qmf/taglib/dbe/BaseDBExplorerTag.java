package com.ibm.qmf.taglib.dbe;

import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFRcObject;
import com.ibm.qmf.qmflib.QMFSessionContext;
import com.ibm.qmf.qmflib.Table;
import com.ibm.qmf.qmflib.ui.UITree;
import com.ibm.qmf.qmflib.ui.UITreeElement;
import com.ibm.qmf.qmflib.ui.dbe.DBExplorerUITree;
import com.ibm.qmf.qmflib.ui.dbe.DBExplorerUITreeConst;
import com.ibm.qmf.qmflib.ui.dbe.DBExplorerUITreeElement;
import com.ibm.qmf.qmflib.ui.dbe.Favorite;
import com.ibm.qmf.qmflib.ui.dbe.ServerMask;
import com.ibm.qmf.taglib.BaseTag;
import com.ibm.qmf.taglib.PersistientFormProcessor;
import com.ibm.qmf.taglib.UI;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.document.DocumentContextTag;
import com.ibm.qmf.taglib.htmlext.tree.DefaultTreeRules;
import com.ibm.qmf.taglib.htmlext.tree.TreeRules;
import com.ibm.qmf.taglib.htmlext.tree.TreeTag;
import com.ibm.qmf.util.tree.Node;

import java.io.IOException;
import java.util.Arrays;

import javax.servlet.ServletException;

/**
 * Base JSP tag for the database explorer tree. It sets up the request attributes the tree page
 * renders from, and turns tree clicks and menu actions into session operations. Subclasses supply
 * the mode, the tree rules and what a click, run or rename on an object does.
 */
abstract public class BaseDBExplorerTag extends BaseTag implements UI, PersistientFormProcessor
{
    /* static */
    
    private static final String DEFAULT_NAME = "dbexplorer";
    
    /**
     * Request attribute names. The "$tree" prefix is passed to TreeTag to save tree state and to
     * read the active node, drag-and-drop and submit flags. The ".tree" and ".rules" variants
     * carry the tree and its rules to the page.
     */
    private static final String ENABLED_ATTR = "$enabled";
    private static final String MODE_ATTR = "$mode";
    private static final String TREE_ATTR = "$tree";
    private static final String TREE_TREE_ATTR = "$tree.tree";
    private static final String TREE_RULES_ATTR = "$tree.rules";
    private static final String TREE_ACTION_ATTR = "$activeop";

    // both arrays are indexed by tree element type
    protected static final String[] IMAGES = new String[33];
    /**
     * ACTIONS has 41 slots but IMAGES only 33, so element types 33 to 40 have no image entry. Code
     * that indexes IMAGES by element type must stay below 33 or it throws
     * ArrayIndexOutOfBoundsException.
     */
    protected static final String[] ACTIONS = new String[41];

    /**
     * Some file names repeat. Public favorites reuse favorites.gif, and both favorite folders and
     * the RC folder use favfolder.gif.
     */
    private static final String IMAGE_ROOT             = "dbexplorer.gif";
    private static final String IMAGE_FAVORITES        = "favorites.gif";
    private static final String IMAGE_RECENT_OBJECTS   = "recent.gif";
    private static final String IMAGE_RECENT_SERVERS   = "recentservers.gif";
    private static final String IMAGE_ALL_SERVERS      = "allservers.gif";
    private static final String IMAGE_SERVER           = "server.gif";
    private static final String IMAGE_QUERIES          = "queries.gif";
    private static final String IMAGE_FORMS            = "forms.gif";
    private static final String IMAGE_PROCEDURES       = "procedures.gif";
    private static final String IMAGE_TABLES           = "tables.gif";
    private static final String IMAGE_STORED_PROCEDURES= "storedprocs.gif";
    private static final String IMAGE_OLAP_CUBES       = "cubes.gif";
    private static final String IMAGE_SCHEMAS          = "schemas.gif";
    private static final String IMAGE_OWNER            = "oowner.gif";
    private static final String IMAGE_SQL_QUERY        = "sqlquery.gif";
    private static final String IMAGE_PROMPTED_QUERY   = "pquery.gif";
    private static final String IMAGE_OLAP_QUERY       = "olapq.gif";
    private static final String IMAGE_FORM             = "form.gif";
    private static final String IMAGE_PROCEDURE        = "proc.gif";
    private static final String IMAGE_TABLE            = "table.gif";
    private static final String IMAGE_STORED_PROCEDURE = "storedproc.gif";
    private static final String IMAGE_OLAP_CUBE        = "olap_c.gif";
    private static final String IMAGE_OLAP_CUBE_MODEL  = "olap_cub.gif";
    private static final String IMAGE_OLAP_CUBE_MODELS = "models.gif";
    private static final String IMAGE_ERROR_MSG        = "error.gif";
    private static final String IMAGE_PUBLIC_FAVORITES = "favorites.gif";
    private static final String IMAGE_FAV_FOLDER       = "favfolder.gif";
    private static final String IMAGE_RC_FOLDER        = "favfolder.gif";
    private static final String IMAGE_RC_PLAIN         = "rcplain.gif";
    private static final String IMAGE_RC_HTML          = "rchtml.gif";
    private static final String IMAGE_RC_SPREADSHEET   = "rccsv.gif";
    private static final String IMAGE_VISUAL_REPORTS   = "vreports.gif";
    private static final String IMAGE_VISUAL_REPORT    = "vreport.gif";

    /**
     * These strings must match the action value the page posts in TREE_ACTION_ATTR. doFormProcess
     * compares them with equals, so a value that matches none of them is ignored.
     */
    private static final String ACTION_SET_NAME_FILTER      = "namefilter";
    private static final String ACTION_SET_TYPE_FILTER      = "typefilter";
    private static final String ACTION_REFRESH              = "refresh";
    private static final String ACTION_RENAME               = "rename";
    private static final String ACTION_DELETE               = "delete";
    private static final String ACTION_RUN                  = "run";
    private static final String ACTION_DISPLAY              = "open";
    private static final String ACTION_PROPERTIES           = "properties";
    private static final String ACTION_ADD_TO_FAVORITES     = "addfavorites";
    private static final String ACTION_REMOVE_FROM_FAVORITES= "removefavorites";
    private static final String ACTION_RENAME_FAVORITE      = "renamefavorite";
    private static final String ACTION_NEW_FAVORITE_FOLDER  = "newfavfolder";
    private static final String ACTION_NEW_QUERY            = "newquery";
    private static final String ACTION_NEW_OLAP             = "newolap";
    private static final String ACTION_NEW_PROC             = "newproc";
    private static final String ACTION_DRAW_SELECT          = "drawselect";
    private static final String ACTION_DRAW_INSERT          = "drawinsert";
    private static final String ACTION_DRAW_UPDATE          = "drawupdate";
    private static final String ACTION_ALLSERVERS_FILTER    = "allserversfilter";
    
    private static final String MENU_ROOT         = "dberoot";
    private static final String MENU_ALL_SERVERS  = "dbeallservers";
    private static final String MENU_SERVER       = "dbeserver";
    private static final String MENU_TYPES        = "dbetypes";
    private static final String MENU_FAVORITE_FOLDER = "dbeff";
    private static final String MENU_FAVORITE_ROOT= "dbefr";
    
    static
    {
        initMappings();
    }

    /**
     * Fills the image and action tables by element type. It runs once, from the static
     * initializer, before any instance exists.
     */
    private static void initMappings()
    {
        IMAGES[0]=IMAGE_ROOT;
        IMAGES[1]=
            IMAGE_FAVORITES;
        IMAGES[2]=
            IMAGE_RECENT_OBJECTS;
        IMAGES[3]=
            IMAGE_RECENT_SERVERS;
        IMAGES[4]=
            IMAGE_ALL_SERVERS;
        IMAGES[5]=
            IMAGE_SERVER;
        IMAGES[6]=
            IMAGE_QUERIES;
        IMAGES[7]=
            IMAGE_FORMS;
        IMAGES[8]=
            IMAGE_PROCEDURES;
        IMAGES[9]=
            IMAGE_TABLES;
        IMAGES[10]=
            IMAGE_STORED_PROCEDURES;
        IMAGES[11]=
            IMAGE_OLAP_CUBES;
        IMAGES[12]=
            IMAGE_SCHEMAS;
        IMAGES[13]=
            IMAGE_OWNER;
        IMAGES[14]=
            IMAGE_SQL_QUERY;
        IMAGES[15]=
            IMAGE_PROMPTED_QUERY;
        IMAGES[16]=
            IMAGE_OLAP_QUERY;
        IMAGES[17]=
            IMAGE_FORM;
        IMAGES[18]=
            IMAGE_PROCEDURE;
        IMAGES[19]=
            IMAGE_TABLE;
        IMAGES[20]=
            IMAGE_STORED_PROCEDURE;
        IMAGES[21]=
            IMAGE_OLAP_CUBE;
        IMAGES[22]=
            IMAGE_ERROR_MSG;
        IMAGES[23]=
            IMAGE_OLAP_CUBE_MODELS;
        IMAGES[24]=
            IMAGE_OLAP_CUBE_MODEL;
        IMAGES[25]=
            IMAGE_PUBLIC_FAVORITES;
        IMAGES[26]=
            IMAGE_FAV_FOLDER;
        IMAGES[27]=
            IMAGE_RC_PLAIN;
        IMAGES[28]=
            IMAGE_RC_HTML;
        IMAGES[29]=
            IMAGE_RC_SPREADSHEET;
        IMAGES[30]=
            IMAGE_VISUAL_REPORTS;
        IMAGES[31]=
            IMAGE_VISUAL_REPORT;
        IMAGES[32]=
            IMAGE_FAV_FOLDER;
            
        // Every type first gets ACTION_NONE, so only the types listed below submit the tree when
        // clicked. "{0}" is a placeholder that the tree rules are expected to fill in per node.
        Arrays.fill(ACTIONS, TreeTag.ACTION_NONE);
        // Leaf object types: queries, forms, procedures, tables, stored procedures, cubes and RC
        // objects. A click on these reaches processQMFObjectClick in doFormProcess.
        ACTIONS[14]=
            "submitTree_{0}";
        ACTIONS[15]=
            "submitTree_{0}";
        ACTIONS[16]=
            "submitTree_{0}";
        ACTIONS[19]=
            "submitTree_{0}";
        ACTIONS[17]=
            "submitTree_{0}";
        ACTIONS[18]=
            "submitTree_{0}";
        ACTIONS[21]=
            "submitTree_{0}";
        ACTIONS[20]=
            "submitTree_{0}";
        ACTIONS[28]=
            "submitTree_{0}";
        
        // Container types. A click expands them through dbeExplore. DBETreeRules suppresses the
        // submit once their children are loaded.
        ACTIONS[5]=
            "submitTree_{0}";
        ACTIONS[6]=
            "submitTree_{0}";
        ACTIONS[8]=
            "submitTree_{0}";
        ACTIONS[7]=
            "submitTree_{0}";
        ACTIONS[9]=
            "submitTree_{0}";
        ACTIONS[13]=
            "submitTree_{0}";
        ACTIONS[11]=
            "submitTree_{0}";
        ACTIONS[10]=
            "submitTree_{0}";

        // 27, 25 and 26 are the RC folder, the public favorites and the RC object nodes.
        ACTIONS[27]=
            "submitTree_{0}";
        ACTIONS[25]=
            "submitTree_{0}";
        ACTIONS[26]=
            "submitTree_{0}";
            
        // Favorite entries. getQMFObject unwraps these from a Favorite wrapper before use.
        ACTIONS[30]=
            "submitTree_{0}";
        ACTIONS[31]=
            "submitTree_{0}";
        ACTIONS[32]=
            "submitTree_{0}";
        ACTIONS[33]=
            "submitTree_{0}";
        ACTIONS[34]=
            "submitTree_{0}";
        ACTIONS[35]=
            "submitTree_{0}";
        ACTIONS[36]=
            "submitTree_{0}";
        ACTIONS[39]=
            "submitTree_{0}";
        ACTIONS[40]=
            "submitTree_{0}";
    }
    
    /**
     * Fills only the shared container and root menu slots; other slots are left as they were.
     * Callers fill the object-specific slots afterwards, so this must run first or their entries
     * would be overwritten. The array needs at least 30 slots.
     */
    protected static void initMenus(String[] menus)
    {
        menus[0]=MENU_ROOT;
        menus[4]=MENU_ALL_SERVERS;
        menus[5]=MENU_SERVER;
        menus[25]=MENU_TYPES;
        menus[6]=MENU_TYPES;
        menus[7]=MENU_TYPES; 
        menus[8]=MENU_TYPES; 
        menus[9]=MENU_TYPES; 
        menus[27]=MENU_TYPES;
        menus[10]=MENU_TYPES; 
        menus[11]=MENU_TYPES; 
        menus[12]=MENU_TYPES;
        menus[29]=MENU_FAVORITE_FOLDER;
        menus[1]=MENU_FAVORITE_ROOT;
     }

    /* methods */

    /*-----------------------------------------------------------------*/
    protected BaseDBExplorerTag() 
    {
        // The same default name is restored in doClean, so a pooled tag reused across requests
        // starts from it again.
        setName(DEFAULT_NAME);
    }
    /*-----------------------------------------------------------------*/
    protected void doClean()
    {
        super.doClean();
        setName(DEFAULT_NAME);
    }
    /*-----------------------------------------------------------------*/
    protected abstract TreeRules getTreeRules();
    /*-----------------------------------------------------------------*/
    protected abstract String getMode();
    /*-----------------------------------------------------------------*/
    public final int doStartTagDisplay()
        throws ServletException, IOException
    {
        // The tree is enabled only when the active document is not modal. This is set before the
        // try block, so it is present even if loading the tree fails.
        setRequestAttribute(ENABLED_ATTR, 
            !DocumentContextTag.isActiveDocumentModal(this));
        
        try
        {
            QMFSessionContext sessionContext=(QMFSessionContext)
                (getWebSessionContext());
            // Refreshes the session's tree on every display, so the page renders current content.
            // Any exception here goes to processException, and the body is still included.
            UITree tree=sessionContext.getDBExplorerTree();
            tree.refresh();
            setRequestAttribute(MODE_ATTR, getMode());     
            setRequestAttribute(TREE_TREE_ATTR, tree);      
            setRequestAttribute(TREE_RULES_ATTR, getTreeRules());      
        }
        catch(Exception exc)
        {
            processException(exc);
        }    
        return EVAL_BODY_INCLUDE;
    }
    /*-----------------------------------------------------------------*/
    public final String getJspName()
    {
        return "DBExplorerTabUI";
    }
    /*-----------------------------------------------------------------*/
    public final void doAfterJspIncluded()
    {
    }
    /*-----------------------------------------------------------------*/
    public final void doFormSave()
        throws ServletException, IOException
    {
        QMFSessionContext sessionContext=(QMFSessionContext)
            (getWebSessionContext());
        UITree tree=sessionContext.getDBExplorerTree();
        // Saves the tree state (for example, expanded nodes) under the same prefix that
        // doFormProcess reads from.
        TreeTag.saveTreeState(TREE_ATTR, tree, this);
    }
    /*-----------------------------------------------------------------*/
    protected abstract void processQMFObjectClick(WebSessionContext.Operations ops, 
        QMFObject source, Boolean run) throws Exception;
    /*-----------------------------------------------------------------*/
    protected abstract void processRcObjectClick(WebSessionContext.Operations ops, 
        Node source) throws Exception;
    /*-----------------------------------------------------------------*/
    protected abstract void processObjectRename(WebSessionContext.Operations ops, 
        QMFObject object) throws Exception;
    /*-----------------------------------------------------------------*/
    protected void processRootProperties(WebSessionContext.Operations ops)
    {
        // override if needed
        ops.showOptions("custdbe");
    }
    /*-----------------------------------------------------------------*/
    protected final static QMFObject getQMFObject(DBExplorerUITreeElement el)
    {
        // Finds the QMFObject behind a tree element. Type 26 wraps a Node whose content is a
        // QMFRcObject. Favorite types wrap a Favorite. Every other type is cast directly, so a
        // content that is not a QMFObject throws ClassCastException.
        QMFObject obj=null;
        switch(el.getElementType())
        {
            case 26:
                
                obj=(QMFRcObject)
                    ((Node)(el.getContent())).getContent();
                break;
                
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 39:
            case 40:
            
                obj=((Favorite)(el.getContent())).getObject();
                break;
                
            default:
                obj=(QMFObject) (el.getContent());
                break;
        }
        return obj;
    }
    /*-----------------------------------------------------------------*/
    public final void doFormProcess()
        throws ServletException, IOException
    {
        try
        {
            WebSessionContext sc=getWebSessionContext();
            DBExplorerUITree tree=((QMFSessionContext)sc).getDBExplorerTree();
            WebSessionContext.Operations ops=sc.getOperations();
            
            DBExplorerUITreeElement el=(DBExplorerUITreeElement)
                TreeTag.getActiveNode(TREE_ATTR, tree, this);
    
            // A submit means the node itself was clicked. Otherwise the request is either a
            // drag-and-drop, which TreeTag handles and reports as true, or a context-menu action.
            if(TreeTag.isTreeSubmitted(TREE_ATTR, this))
            {
                switch(el.getElementType())
                {
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 28:
                    
                    case 30:
                    case 31:
                    case 32:
                    case 33:
                    case 34:
                    case 35:
                    case 36:
                    case 39:
                    case 40:
                        
                        // A null run flag lets the subclass choose between running and only
                        // opening the object.
                        processQMFObjectClick(ops, getQMFObject(el), null);
                        break;
                        
                    case 26:
                    
                        Node n=(Node)el.getContent();
                        // RC nodes that are containers are expanded; leaf RC objects are handled
                        // by the subclass.
                        if(((QMFRcObject)n.getContent()).isNode())
                        {
                            ops.dbeExplore(el);
                        }
                        else
                        {
                            processRcObjectClick(ops, n);
                        }
                        break;
                        
                    case 5:
                    
                    {
                        // Marks the server as prompted before branching. requirePrompt is read
                        // first, so later clicks may skip the name-filter prompt if the mask's
                        // logic depends on that flag.
                        ServerMask sm=el.getParentServerMask();
                        boolean bPrompt=sm.requirePrompt();
                        sm.setPrompted(true);
                        if(bPrompt)
                            ops.dbePromptNameFilter(sm, el);
                        else
                            ops.dbeExplore(el);
                    }
                        break;
                        
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 13:
                    case 25:
                    case 27:
                    
                        // Type 12 has a menu but no click action, so it is absent here. Any type
                        // not listed falls through and does nothing.
                        ops.dbeExplore(el);
                        break;
                }
            }
            else if(!TreeTag.processDragAndDrop(TREE_ATTR, tree, this))
            {
                // When the attribute is missing it defaults to "", which matches no action, so the
                // request does nothing.
                final String action=findAttribute(TREE_ACTION_ATTR, "");
                
                if(action.equals(ACTION_SET_NAME_FILTER))
                {
                    ops.dbePromptNameFilter(el.getParentServerMask(), null);
                }
                else if(action.equals(ACTION_SET_TYPE_FILTER))
                {
                    ops.dbePromptTypeFilter(el.getParentServerMask());
                }
                else if(action.equals(ACTION_REFRESH))
                {
                    ((QMFSessionContext)sc).getDBExplorerTree().refreshNode(el);
                }
                else if(action.equals(ACTION_RENAME))
                {
                    processObjectRename(ops, getQMFObject(el));
                }
                else if(action.equals(ACTION_RUN))
                {
                    switch(el.getElementType())
                    {
                        case 26:
                            
                            processRcObjectClick(ops, (Node)(el.getContent()));
                            break;
                            
                        default:
                            
                            processQMFObjectClick(ops, getQMFObject(el), Boolean.TRUE);
                            break;
                    }
                }
                else if(action.equals(ACTION_DISPLAY))
                {
                    switch(el.getElementType())
                    {
                        case 26:
                            
                            processRcObjectClick(ops, (Node)(el.getContent()));
                            break;
                            
                        default:
                            processQMFObjectClick(ops, getQMFObject(el), Boolean.FALSE);
                            break;
                    }
                }
                else if(action.equals(ACTION_PROPERTIES))
                {
                    // Properties is handled only for the root element, type 0. On any other
                    // element it is ignored.
                    if(el.getElementType()==0)
                    {
                        processRootProperties(ops);                
                    }
                }
                else if(action.equals(ACTION_ALLSERVERS_FILTER))
                {
                    ops.dbePromptAllServersFilter();
                }
                else if(action.equals(ACTION_ADD_TO_FAVORITES))
                {
                    // The two arguments choose the dialog: an element alone adds that object to
                    // favorites, and null with a folder element creates a new folder.
                    ops.dbeShowAddToFavorites(el, null);
                }
                else if(action.equals(ACTION_REMOVE_FROM_FAVORITES))
                {
                    ops.dbeRemoveFromFavorites(el);
                }
                else if(action.equals(ACTION_RENAME_FAVORITE))
                {
                    ops.dbeShowRenameFavorite(el);
                }
                else if(action.equals(ACTION_NEW_FAVORITE_FOLDER))
                {
                    ops.dbeShowAddToFavorites(null, el);
                }
                else if(action.equals(ACTION_DELETE))
                {
                    ops.deleteObject(getQMFObject(el));
                }
                else if(action.equals(ACTION_NEW_QUERY))
                {
                    // Sets the active server to the element's own server before creating the new
                    // object, so the object is created there.
                    sc.setActiveServer(el.getParentServerName());
                    ops.createQuery();
                }
                else if(action.equals(ACTION_NEW_OLAP))
                {
                    sc.setActiveServer(el.getParentServerName());
                    ops.createOlap();
                }
                else if(action.equals(ACTION_NEW_PROC))
                {
                    sc.setActiveServer(el.getParentServerName());
                    ops.createProcedure();
                }
                else if(action.equals(ACTION_DRAW_SELECT))
                {
                    // Assumes the element wraps a Table. On any other object this throws
                    // ClassCastException, which processException handles. The second argument to
                    // draw is 0 for select, 1 for insert and 2 for update.
                    Table table=(Table)getQMFObject(el);
                    sc.setActiveServer(table.getSession().getServerName());
                    ops.draw(table, 0);
                }
                else if(action.equals(ACTION_DRAW_INSERT))
                {
                    Table table=(Table)getQMFObject(el);
                    sc.setActiveServer(table.getSession().getServerName());
                    ops.draw(table, 1);
                }
                else if(action.equals(ACTION_DRAW_UPDATE))
                {
                    Table table=(Table)getQMFObject(el);
                    sc.setActiveServer(table.getSession().getServerName());
                    ops.draw(table, 2);
                }
            }
        }
        catch(Exception exc)
        {
            processException(exc);
        }
    }   
    /*-----------------------------------------------------------------*/    

    /* static class */
    public static class DBETreeRules extends DefaultTreeRules implements 
        DBExplorerUITreeConst
    {
        /* methods */
        
        /*-------------------------------------------------------------*/
        public DBETreeRules(final String[] images, final String[] actions,
            final String[] menuNames, final String[] menuContents)
        {
            super(images, actions, menuNames, menuContents);
        }  
           
        /*-------------------------------------------------------------*/
        public String getAction(final UITreeElement el)
        {
            // Chooses the click action for a node from its current state.
            switch(el.getElementType())
            {
                case 26:
                {
                    // A type 26 container that is already populated, or is known to be empty, gets
                    // no action, so clicking it no longer submits. Leaf RC objects keep their base
                    // action.
                    if((el.getChildrenCount() != 0)||(el.isLeafWhenEmpty()))
                    {
                        final DBExplorerUITreeElement dbeEl=
                            (DBExplorerUITreeElement)el;
                        final QMFRcObject rcobj=
                            dbeEl.getRcFromElement();
                        
                        if(rcobj.isNode())
                        {
                            return TreeTag.ACTION_NONE;
                        }
                    }
                    break;
                }
                
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 13:
                case 25:
                case 27:
                                
                    // only containers whose children are not loaded yet submit the tree
                    if((el.getChildrenCount() != 0) || (el.isLeafWhenEmpty()))
                    {
                        return TreeTag.ACTION_NONE;
                    }
                    break;
                    
                default:
                    return super.getAction(el);
            }
            
            // Reached only from the container cases, when the children are not yet loaded and the
            // node is not a leaf-when-empty node.
            return super.getAction(el);
        }
        /*-------------------------------------------------------------*/    
    }
    
    
}

/*----------------------------------------------------------------------*/
/*----------------------------------------------------------------------*/
