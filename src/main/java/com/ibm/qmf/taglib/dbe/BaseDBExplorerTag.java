/*
 * Backs the database explorer tab. On display it refreshes the session's explorer tree and
 * publishes it as request attributes for the DBExplorerTabUI page, together with an enabled flag,
 * the subclass's mode string and its tree rules. On form submission it finds the active tree node
 * and handles the request in one of three ways. A direct click on the node is handled first.
 * Otherwise the tree tag is given the chance to process a drag-and-drop. Failing both, a named
 * context-menu action is handled. Each case becomes a call on the session's operations object. The
 * static IMAGES and ACTIONS tables are filled once at class load. Subclasses add their menus and
 * decide what a click, run or rename does. DBETreeRules withholds the click action from containers
 * whose children are already present.
 */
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
 * Subclasses supply the mode string and tree rules used at display time. They also supply handlers
 * for a plain click, a run or open request, and a rename. Display, form save and form process are
 * final here, so every subclass shares the same dispatch.
 */
abstract public class BaseDBExplorerTag extends BaseTag implements UI, PersistientFormProcessor
{
    /* static */
    
    private static final String DEFAULT_NAME = "dbexplorer";
    
    /**
     * Request attribute set to true when the active document is not modal, false when it is.
     */
    private static final String ENABLED_ATTR = "$enabled";
    private static final String MODE_ATTR = "$mode";
    /**
     * Tree id handed to TreeTag when saving state, reading the active node, checking for a
     * submission and processing drag-and-drop. The two attributes below carry the same prefix.
     */
    private static final String TREE_ATTR = "$tree";
    private static final String TREE_TREE_ATTR = "$tree.tree";
    private static final String TREE_RULES_ATTR = "$tree.rules";
    /**
     * Request attribute naming the context-menu action chosen on the active node. doFormProcess
     * compares it with the ACTION_ constants below.
     */
    private static final String TREE_ACTION_ATTR = "$activeop";

    // IMAGES is indexed by picture code, ACTIONS by tree element type
    protected static final String[] IMAGES = new String[DBExplorerUITreeConst.P_COUNT];
    /**
     * Both arrays are sized from the tree constants. Every picture code and element type used in
     * initMappings must be below P_COUNT and TYPES_COUNT respectively, or class initialization
     * fails.
     */
    protected static final String[] ACTIONS = new String[DBExplorerUITreeConst.TYPES_COUNT];

    /**
     * Icon file names; several picture codes share one file. For example, the public favorites
     * picture reuses favorites.gif, and both the favorite folder and the report folder pictures
     * use favfolder.gif.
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
     * Action names matched against the $activeop attribute in doFormProcess. Changing one of these
     * strings means a request carrying the old string no longer matches any branch.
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
    
    /**
     * Menu names placed by element type in initMenus. All the object-type folders, public
     * favorites and schemas share the single MENU_TYPES menu.
     */
    private static final String MENU_ROOT         = "dberoot";
    private static final String MENU_ALL_SERVERS  = "dbeallservers";
    private static final String MENU_SERVER       = "dbeserver";
    private static final String MENU_TYPES        = "dbetypes";
    private static final String MENU_FAVORITE_FOLDER = "dbeff";
    private static final String MENU_FAVORITE_ROOT= "dbefr";
    
    /**
     * Runs after IMAGES and ACTIONS are created, because static initializers execute in textual
     * order. Moving this block above those declarations would index null arrays.
     */
    static
    {
        initMappings();
    }

    /**
     * Fills the icon table by picture code and the click-template table by element type. Called
     * once from the static block, and before any subclass's static initializer, because a
     * superclass is always initialized first.
     */
    private static void initMappings()
    {
        // Any picture code from DBExplorerUITreeConst that is not assigned here stays null in
        // IMAGES.
        IMAGES[DBExplorerUITreeConst.P_ROOT]=IMAGE_ROOT;
        IMAGES[DBExplorerUITreeConst.P_FAVORITES]=
            IMAGE_FAVORITES;
        IMAGES[DBExplorerUITreeConst.P_RECENT_OBJECTS]=
            IMAGE_RECENT_OBJECTS;
        IMAGES[DBExplorerUITreeConst.P_RECENT_SERVERS]=
            IMAGE_RECENT_SERVERS;
        IMAGES[DBExplorerUITreeConst.P_ALL_SERVERS]=
            IMAGE_ALL_SERVERS;
        IMAGES[DBExplorerUITreeConst.P_SERVER]=
            IMAGE_SERVER;
        IMAGES[DBExplorerUITreeConst.P_QUERIES]=
            IMAGE_QUERIES;
        IMAGES[DBExplorerUITreeConst.P_FORMS]=
            IMAGE_FORMS;
        IMAGES[DBExplorerUITreeConst.P_PROCEDURES]=
            IMAGE_PROCEDURES;
        IMAGES[DBExplorerUITreeConst.P_TABLES]=
            IMAGE_TABLES;
        IMAGES[DBExplorerUITreeConst.P_STORED_PROCS]=
            IMAGE_STORED_PROCEDURES;
        IMAGES[DBExplorerUITreeConst.P_OLAP_CUBES]=
            IMAGE_OLAP_CUBES;
        IMAGES[DBExplorerUITreeConst.P_SCHEMAS]=
            IMAGE_SCHEMAS;
        IMAGES[DBExplorerUITreeConst.P_OWNER]=
            IMAGE_OWNER;
        IMAGES[DBExplorerUITreeConst.P_SQL_QUERY]=
            IMAGE_SQL_QUERY;
        IMAGES[DBExplorerUITreeConst.P_PROMPTED_QUERY]=
            IMAGE_PROMPTED_QUERY;
        IMAGES[DBExplorerUITreeConst.P_OLAP_QUERY]=
            IMAGE_OLAP_QUERY;
        IMAGES[DBExplorerUITreeConst.P_QMF_FORM]=
            IMAGE_FORM;
        IMAGES[DBExplorerUITreeConst.P_QMF_PROCEDURE]=
            IMAGE_PROCEDURE;
        IMAGES[DBExplorerUITreeConst.P_TABLE]=
            IMAGE_TABLE;
        IMAGES[DBExplorerUITreeConst.P_STORED_PROCEDURE]=
            IMAGE_STORED_PROCEDURE;
        IMAGES[DBExplorerUITreeConst.P_OLAP_CUBE]=
            IMAGE_OLAP_CUBE;
        IMAGES[DBExplorerUITreeConst.P_ERROR_MSG]=
            IMAGE_ERROR_MSG;
        IMAGES[DBExplorerUITreeConst.P_OLAP_CUBE_MODELS]=
            IMAGE_OLAP_CUBE_MODELS;
        IMAGES[DBExplorerUITreeConst.P_OLAP_CUBE_MODEL]=
            IMAGE_OLAP_CUBE_MODEL;
        IMAGES[DBExplorerUITreeConst.P_PUBLIC_FAVORITES]=
            IMAGE_PUBLIC_FAVORITES;
        IMAGES[DBExplorerUITreeConst.P_RC_FOLDER]=
            IMAGE_FAV_FOLDER;
        IMAGES[DBExplorerUITreeConst.P_RC_TEXT_REPORT]=
            IMAGE_RC_PLAIN;
        IMAGES[DBExplorerUITreeConst.P_RC_HTML_REPORT]=
            IMAGE_RC_HTML;
        IMAGES[DBExplorerUITreeConst.P_RC_SPREADSHEET]=
            IMAGE_RC_SPREADSHEET;
        IMAGES[DBExplorerUITreeConst.P_VISUAL_REPORTS]=
            IMAGE_VISUAL_REPORTS;
        IMAGES[DBExplorerUITreeConst.P_VISUAL_REPORT]=
            IMAGE_VISUAL_REPORT;
        IMAGES[DBExplorerUITreeConst.P_FAVORITE_FOLDER]=
            IMAGE_FAV_FOLDER;
            
        // Every type starts as ACTION_NONE. Types not assigned below, such as the root,
        // all-servers, schemas, the favorites root and favorite folders, therefore get no click
        // template from this table.
        Arrays.fill(ACTIONS, TreeTag.ACTION_NONE);
        // Leaf objects get the submitTree_{0} template with a {0} placeholder. In doFormProcess
        // these types are routed to processQMFObjectClick.
        ACTIONS[DBExplorerUITreeConst.TYPE_SQL_QUERY]=
            "submitTree_{0}";
        ACTIONS[DBExplorerUITreeConst.TYPE_PROMPTED_QUERY]=
            "submitTree_{0}";
        ACTIONS[DBExplorerUITreeConst.TYPE_OLAP_QUERY]=
            "submitTree_{0}";
        ACTIONS[DBExplorerUITreeConst.TYPE_TABLE]=
            "submitTree_{0}";
        ACTIONS[DBExplorerUITreeConst.TYPE_QMF_FORM]=
            "submitTree_{0}";
        ACTIONS[DBExplorerUITreeConst.TYPE_QMF_PROCEDURE]=
            "submitTree_{0}";
        ACTIONS[DBExplorerUITreeConst.TYPE_OLAP_CUBE]=
            "submitTree_{0}";
        ACTIONS[DBExplorerUITreeConst.TYPE_STORED_PROCEDURE]=
            "submitTree_{0}";
        ACTIONS[DBExplorerUITreeConst.TYPE_VISUAL_REPORT]=
            "submitTree_{0}";
        
        // Containers get the same template, but DBETreeRules withholds it once the container has
        // children or is leaf-when-empty. So for containers the template applies only while they
        // are still unfilled.
        ACTIONS[DBExplorerUITreeConst.TYPE_SERVER]=
            "submitTree_{0}";
        ACTIONS[DBExplorerUITreeConst.TYPE_QUERIES]=
            "submitTree_{0}";
        ACTIONS[DBExplorerUITreeConst.TYPE_PROCEDURES]=
            "submitTree_{0}";
        ACTIONS[DBExplorerUITreeConst.TYPE_FORMS]=
            "submitTree_{0}";
        ACTIONS[DBExplorerUITreeConst.TYPE_TABLES]=
            "submitTree_{0}";
        ACTIONS[DBExplorerUITreeConst.TYPE_OWNER]=
            "submitTree_{0}";
        ACTIONS[DBExplorerUITreeConst.TYPE_OLAP_CUBES]=
            "submitTree_{0}";
        ACTIONS[DBExplorerUITreeConst.TYPE_STORED_PROCS]=
            "submitTree_{0}";

        ACTIONS[DBExplorerUITreeConst.TYPE_VISUAL_REPORTS]=
            "submitTree_{0}";
        ACTIONS[DBExplorerUITreeConst.TYPE_PUBLIC_FAVORITES]=
            "submitTree_{0}";
        // RC objects get the template too. DBETreeRules withholds it again for RC folders (isNode
        // true) that already have children or are leaf-when-empty.
        ACTIONS[DBExplorerUITreeConst.TYPE_RC_OBJECT]=
            "submitTree_{0}";
            
        // Favorite entries wrap the object they point to. doFormProcess unwraps them with
        // getQMFObject, so favorites and plain objects reach the same handler.
        ACTIONS[DBExplorerUITreeConst.TYPE_FAVORITE_SQL_QUERY]=
            "submitTree_{0}";
        ACTIONS[DBExplorerUITreeConst.TYPE_FAVORITE_PROMPTED_QUERY]=
            "submitTree_{0}";
        ACTIONS[DBExplorerUITreeConst.TYPE_FAVORITE_OLAP_QUERY]=
            "submitTree_{0}";
        ACTIONS[DBExplorerUITreeConst.TYPE_FAVORITE_QMF_FORM]=
            "submitTree_{0}";
        ACTIONS[DBExplorerUITreeConst.TYPE_FAVORITE_QMF_PROCEDURE]=
            "submitTree_{0}";
        ACTIONS[DBExplorerUITreeConst.TYPE_FAVORITE_TABLE]=
            "submitTree_{0}";
        ACTIONS[DBExplorerUITreeConst.TYPE_FAVORITE_VISUAL_REPORT]=
            "submitTree_{0}";
        ACTIONS[DBExplorerUITreeConst.TYPE_FAVORITE_OLAP_CUBE]=
            "submitTree_{0}";
        ACTIONS[DBExplorerUITreeConst.TYPE_FAVORITE_STORED_PROCEDURE]=
            "submitTree_{0}";
    }
    
    /**
     * Writes menu names into the caller's array by element type, so the array must be at least
     * TYPES_COUNT long. Entries for types not set here are left untouched; the subclass fills the
     * leaf object types afterwards.
     */
    protected static void initMenus(String[] menus)
    {
        menus[DBExplorerUITreeConst.TYPE_ROOT]=MENU_ROOT;
        menus[DBExplorerUITreeConst.TYPE_ALL_SERVERS]=MENU_ALL_SERVERS;
        menus[DBExplorerUITreeConst.TYPE_SERVER]=MENU_SERVER;
        // Public favorites and schemas share the generic container menu with the object-type
        // folders. Schemas have no click template in ACTIONS, though.
        menus[DBExplorerUITreeConst.TYPE_PUBLIC_FAVORITES]=MENU_TYPES;
        menus[DBExplorerUITreeConst.TYPE_QUERIES]=MENU_TYPES;
        menus[DBExplorerUITreeConst.TYPE_FORMS]=MENU_TYPES; 
        menus[DBExplorerUITreeConst.TYPE_PROCEDURES]=MENU_TYPES; 
        menus[DBExplorerUITreeConst.TYPE_TABLES]=MENU_TYPES; 
        menus[DBExplorerUITreeConst.TYPE_VISUAL_REPORTS]=MENU_TYPES;
        menus[DBExplorerUITreeConst.TYPE_STORED_PROCS]=MENU_TYPES; 
        menus[DBExplorerUITreeConst.TYPE_OLAP_CUBES]=MENU_TYPES; 
        menus[DBExplorerUITreeConst.TYPE_SCHEMAS]=MENU_TYPES;
        // Favorite folders and the favorites root each get their own menu, distinct from the
        // container menu.
        menus[DBExplorerUITreeConst.TYPE_FAVORITE_FOLDER]=MENU_FAVORITE_FOLDER;
        menus[DBExplorerUITreeConst.TYPE_FAVORITES]=MENU_FAVORITE_ROOT;
     }

    /* methods */

    /*-----------------------------------------------------------------*/
    protected BaseDBExplorerTag() 
    {
        // Default tag name; doClean restores it after the base cleanup.
        setName(DEFAULT_NAME);
    }
    /*-----------------------------------------------------------------*/
    protected void doClean()
    {
        super.doClean();
        // Set after super.doClean so the default name overrides whatever name the base cleanup
        // leaves.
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
        // Set before the try, so the enabled flag is published even when loading the tree fails
        // below.
        setRequestAttribute(ENABLED_ATTR, 
            !DocumentContextTag.isActiveDocumentModal(this));
        
        try
        {
            // The web session context must be a QMFSessionContext. Any other type raises
            // ClassCastException, which the catch passes to processException.
            QMFSessionContext sessionContext=(QMFSessionContext)
                (getWebSessionContext());
            UITree tree=sessionContext.getDBExplorerTree();
            // The session tree is refreshed before it is stored as a request attribute. If refresh
            // or any later step throws, the remaining attributes (mode, tree, rules) are not set.
            tree.refresh();
            setRequestAttribute(MODE_ATTR, getMode());     
            setRequestAttribute(TREE_TREE_ATTR, tree);      
            setRequestAttribute(TREE_RULES_ATTR, getTreeRules());      
        }
        catch(Exception exc)
        {
            processException(exc);
        }    
        // The tag body is always included, also after an exception was handled above.
        return EVAL_BODY_INCLUDE;
    }
    /*-----------------------------------------------------------------*/
    public final String getJspName()
    {
        // Final, so every subclass is rendered through the same page; the mode attribute is what
        // tells the variants apart.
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
        // Unlike display and form processing, failures here are not caught and propagate to the
        // caller.
        QMFSessionContext sessionContext=(QMFSessionContext)
            (getWebSessionContext());
        UITree tree=sessionContext.getDBExplorerTree();
        // Saves the session tree's state through TreeTag under TREE_ATTR. doFormProcess reads the
        // active node and submission with the same id.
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
        // Returns the object behind a tree element, chosen by element type. Elements of any type
        // not listed must hold a QMFObject as content. A container element holding something else
        // throws ClassCastException when this method is called for it.
        QMFObject obj=null;
        switch(el.getElementType())
        {
            // RC elements hold a tree Node whose own content is the QMFRcObject. The Node itself
            // is what processRcObjectClick receives in doFormProcess.
            case DBExplorerUITreeConst.TYPE_RC_OBJECT:
                
                obj=(QMFRcObject)
                    ((Node)(el.getContent())).getContent();
                break;
                
            // Favorite types hold a Favorite; the object it points to is returned, so callers get
            // the object, not the entry.
            case DBExplorerUITreeConst.TYPE_FAVORITE_SQL_QUERY:
            case DBExplorerUITreeConst.TYPE_FAVORITE_PROMPTED_QUERY:
            case DBExplorerUITreeConst.TYPE_FAVORITE_OLAP_QUERY:
            case DBExplorerUITreeConst.TYPE_FAVORITE_QMF_FORM:
            case DBExplorerUITreeConst.TYPE_FAVORITE_QMF_PROCEDURE:
            case DBExplorerUITreeConst.TYPE_FAVORITE_TABLE:
            case DBExplorerUITreeConst.TYPE_FAVORITE_VISUAL_REPORT:
            case DBExplorerUITreeConst.TYPE_FAVORITE_OLAP_CUBE:
            case DBExplorerUITreeConst.TYPE_FAVORITE_STORED_PROCEDURE:
            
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
            
            // Read before the branch because both the click branch and the action branch work on
            // this node. The cast gives access to the element type and the parent server helpers.
            DBExplorerUITreeElement el=(DBExplorerUITreeElement)
                TreeTag.getActiveNode(TREE_ATTR, tree, this);
    
            // A direct click on a node takes precedence. Drag-and-drop and menu actions are
            // considered only when the tree was not submitted.
            if(TreeTag.isTreeSubmitted(TREE_ATTR, this))
            {
                switch(el.getElementType())
                {
                    case DBExplorerUITreeConst.TYPE_SQL_QUERY:
                    case DBExplorerUITreeConst.TYPE_PROMPTED_QUERY:
                    case DBExplorerUITreeConst.TYPE_OLAP_QUERY:
                    case DBExplorerUITreeConst.TYPE_QMF_FORM:
                    case DBExplorerUITreeConst.TYPE_QMF_PROCEDURE:
                    case DBExplorerUITreeConst.TYPE_TABLE:
                    case DBExplorerUITreeConst.TYPE_STORED_PROCEDURE:
                    case DBExplorerUITreeConst.TYPE_OLAP_CUBE:
                    case DBExplorerUITreeConst.TYPE_VISUAL_REPORT:
                    
                    case DBExplorerUITreeConst.TYPE_FAVORITE_SQL_QUERY:
                    case DBExplorerUITreeConst.TYPE_FAVORITE_PROMPTED_QUERY:
                    case DBExplorerUITreeConst.TYPE_FAVORITE_OLAP_QUERY:
                    case DBExplorerUITreeConst.TYPE_FAVORITE_QMF_FORM:
                    case DBExplorerUITreeConst.TYPE_FAVORITE_QMF_PROCEDURE:
                    case DBExplorerUITreeConst.TYPE_FAVORITE_TABLE:
                    case DBExplorerUITreeConst.TYPE_FAVORITE_VISUAL_REPORT:
                    case DBExplorerUITreeConst.TYPE_FAVORITE_OLAP_CUBE:
                    case DBExplorerUITreeConst.TYPE_FAVORITE_STORED_PROCEDURE:
                        
                        // Passing null for run leaves the run-or-display choice to the subclass.
                        // The run and open menu actions below pass TRUE and FALSE instead.
                        processQMFObjectClick(ops, getQMFObject(el), null);
                        break;
                        
                    case DBExplorerUITreeConst.TYPE_RC_OBJECT:
                    
                        Node n=(Node)el.getContent();
                        // An RC folder is explored in place; any other RC object is handed to the
                        // subclass as its Node.
                        if(((QMFRcObject)n.getContent()).isNode())
                        {
                            ops.dbeExplore(el);
                        }
                        else
                        {
                            processRcObjectClick(ops, n);
                        }
                        break;
                        
                    case DBExplorerUITreeConst.TYPE_SERVER:
                    
                    {
                        // Server elements consult their parent server mask. The prompt requirement
                        // is captured before the mask is marked prompted, so marking it cannot
                        // change this click's decision. A mask that needs a prompt opens the name
                        // filter for this element; otherwise the server is explored directly.
                        ServerMask sm=el.getParentServerMask();
                        boolean bPrompt=sm.requirePrompt();
                        sm.setPrompted(true);
                        if(bPrompt)
                            ops.dbePromptNameFilter(sm, el);
                        else
                            ops.dbeExplore(el);
                    }
                        break;
                        
                    // Containers are explored directly. Types not listed in this switch, such as
                    // the root, all-servers, schemas, the favorites root and favorite folders, do
                    // nothing on a click.
                    case DBExplorerUITreeConst.TYPE_QUERIES:
                    case DBExplorerUITreeConst.TYPE_FORMS:
                    case DBExplorerUITreeConst.TYPE_PROCEDURES:
                    case DBExplorerUITreeConst.TYPE_TABLES:
                    case DBExplorerUITreeConst.TYPE_STORED_PROCS:
                    case DBExplorerUITreeConst.TYPE_OLAP_CUBES:
                    case DBExplorerUITreeConst.TYPE_OWNER:
                    case DBExplorerUITreeConst.TYPE_PUBLIC_FAVORITES:
                    case DBExplorerUITreeConst.TYPE_VISUAL_REPORTS:
                    
                        ops.dbeExplore(el);
                        break;
                }
            }
            else if(!TreeTag.processDragAndDrop(TREE_ATTR, tree, this))
            {
                // Reached only when the tree tag did not treat the request as a drag-and-drop. A
                // missing attribute defaults to an empty string, which matches no action below, so
                // the request does nothing.
                final String action=findAttribute(TREE_ACTION_ATTR, "");
                
                if(action.equals(ACTION_SET_NAME_FILTER))
                {
                    // Both filters act on the server mask above the active node. Unlike the server
                    // click above, the name-filter prompt gets null instead of the element.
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
                    // Rename goes through getQMFObject, so favorite and RC entries are renamed
                    // through the object they wrap.
                    processObjectRename(ops, getQMFObject(el));
                }
                else if(action.equals(ACTION_RUN))
                {
                    // Run and open differ only in the flag given to the subclass: TRUE for run,
                    // FALSE for open. RC objects take no flag and go to processRcObjectClick with
                    // their Node.
                    switch(el.getElementType())
                    {
                        case DBExplorerUITreeConst.TYPE_RC_OBJECT:
                            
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
                        case DBExplorerUITreeConst.TYPE_RC_OBJECT:
                            
                            processRcObjectClick(ops, (Node)(el.getContent()));
                            break;
                            
                        default:
                            processQMFObjectClick(ops, getQMFObject(el), Boolean.FALSE);
                            break;
                    }
                }
                else if(action.equals(ACTION_PROPERTIES))
                {
                    // Properties act only on the root element; on any other type the action is
                    // ignored.
                    if(el.getElementType()==DBExplorerUITreeConst.TYPE_ROOT)
                    {
                        processRootProperties(ops);                
                    }
                }
                else if(action.equals(ACTION_ALLSERVERS_FILTER))
                {
                    // Acts on the whole server list, so no element is passed.
                    ops.dbePromptAllServersFilter();
                }
                else if(action.equals(ACTION_ADD_TO_FAVORITES))
                {
                    // dbeShowAddToFavorites serves both this action and the new-folder action
                    // below. Only which argument carries the element, and which is null, tells
                    // them apart.
                    ops.dbeShowAddToFavorites(el, null);
                }
                else if(action.equals(ACTION_REMOVE_FROM_FAVORITES))
                {
                    // Removing and renaming a favorite pass the tree element itself, not the
                    // unwrapped object.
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
                    // Delete receives the unwrapped object, so on a favorite entry it is the
                    // referenced object that is passed. Removing just the entry is the separate
                    // removefavorites action.
                    ops.deleteObject(getQMFObject(el));
                }
                else if(action.equals(ACTION_NEW_QUERY))
                {
                    // The active server is switched to the node's parent server before each create
                    // call. The three create actions differ only in the operations method called.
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
                    // The draw actions need an element that getQMFObject unwraps to a Table; any
                    // other object fails the cast and reaches processException. The active server
                    // becomes the table's own session server.
                    Table table=(Table)getQMFObject(el);
                    sc.setActiveServer(table.getSession().getServerName());
                    // The draw mode number is 0 for select here, 1 for insert and 2 for update
                    // below.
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
            // Any failure in either branch, including a cast failure on an unexpected element, is
            // passed to processException instead of propagating.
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
            // Chooses the click action per element. RC folders and the container types lose their
            // action once they have children or are leaf-when-empty. Every other case, including
            // non-folder RC objects, is decided by the default rules built from the tables given
            // to the constructor.
            switch(el.getElementType())
            {
                case TYPE_RC_OBJECT:
                {
                    // An RC element that is still empty, or an RC object that is not a folder,
                    // falls through to the default rules below.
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
                
                // The same container set that doFormProcess explores on a click, the server
                // included.
                case TYPE_SERVER:
                case TYPE_QUERIES:
                case TYPE_FORMS:
                case TYPE_PROCEDURES:
                case TYPE_TABLES:
                case TYPE_STORED_PROCS:
                case TYPE_OLAP_CUBES:
                case TYPE_OWNER:
                case TYPE_PUBLIC_FAVORITES:
                case TYPE_VISUAL_REPORTS:
                                
                    // only containers whose children are not loaded yet submit the tree
                    if((el.getChildrenCount() != 0) || (el.isLeafWhenEmpty()))
                    {
                        return TreeTag.ACTION_NONE;
                    }
                    break;
                    
                default:
                    return super.getAction(el);
            }
            
            // Reached by the RC and container cases when no suppression applied; the default
            // branch makes the same call directly.
            return super.getAction(el);
        }
        /*-------------------------------------------------------------*/    
    }
    
    
}

/*----------------------------------------------------------------------*/
/*----------------------------------------------------------------------*/
