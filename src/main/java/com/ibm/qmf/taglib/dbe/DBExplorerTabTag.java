/*
 * Concrete explorer tab tag. It fills the tab's menu table by element type, reports its mode as
 * dbetab, and returns one shared rules object built from the base icon and click tables plus these
 * menus. A click on an object instantiates it through the session operations. It runs the object
 * when the user's explorer option says so, unless a menu chose run or open explicitly. RC objects
 * are run, and a rename opens the rename dialog.
 */
package com.ibm.qmf.taglib.dbe;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.ui.dbe.DBExplorerUITreeConst;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.htmlext.tree.DefaultTreeRules;
import com.ibm.qmf.taglib.htmlext.tree.TreeRules;
import com.ibm.qmf.util.tree.Node;

import java.sql.SQLException;

public class DBExplorerTabTag extends BaseDBExplorerTag
{
    /* static */
    
    // indexed by tree element type
    protected static final String[] MENUS = new String[DBExplorerUITreeConst.TYPES_COUNT];
    private static final String MODE = "dbetab";
    
    private static final String MENU_RUN_DISP    = "dberd";
    private static final String MENU_TABLE       = "dbet";
    private static final String MENU_DISP        = "dbed";
    private static final String MENU_DISP_ONLY   = "dbedo";
    private static final String MENU_RUN_DISP_ONLY   = "dberdo";
    private static final String MENU_FAVORITE_OBJECT_RUN_DISP  = "dbefrd";
    private static final String MENU_FAVORITE_OBJECT_DISP  = "dbefd";
    private static final String MENU_FAVORITE_OBJECT_DISP_ONLY   = "dbefdo";
    private static final String MENU_FAVORITE_OBJECT_TABLE   = "dbeft";
    private static final String MENU_FAVORITE_OBJECT_RUN_DISP_ONLY   = "dbefrdo";

    /**
     * Shared by all instances of this tag. It is constructed before the static block below runs,
     * so it receives the MENUS array object while its entries are still empty.
     */
    private final static DefaultTreeRules RULES=new DBExplorerTabRules();
    
    static
    {
        initMappings();
    }

    /**
     * Starts from the shared menus set by initMenus, then sets the leaf object types. Plain
     * objects and favorite entries get separate menu families, and tables have their own menu in
     * each family.
     */
    private static void initMappings()
    {
        initMenus(MENUS);
        
        // MENU_RUN_DISP covers SQL queries, prompted queries and procedures. MENU_DISP covers
        // forms, visual reports and OLAP queries. OLAP cubes use MENU_DISP_ONLY and stored
        // procedures use MENU_RUN_DISP_ONLY.
        MENUS[DBExplorerUITreeConst.TYPE_SQL_QUERY]=MENU_RUN_DISP;
        MENUS[DBExplorerUITreeConst.TYPE_PROMPTED_QUERY]=MENU_RUN_DISP;
        MENUS[DBExplorerUITreeConst.TYPE_QMF_PROCEDURE]=MENU_RUN_DISP;
        MENUS[DBExplorerUITreeConst.TYPE_TABLE]=MENU_TABLE;
        MENUS[DBExplorerUITreeConst.TYPE_QMF_FORM]=MENU_DISP;
        MENUS[DBExplorerUITreeConst.TYPE_VISUAL_REPORT]=MENU_DISP;
        MENUS[DBExplorerUITreeConst.TYPE_OLAP_QUERY]=MENU_DISP;
        MENUS[DBExplorerUITreeConst.TYPE_VISUAL_REPORT]=MENU_DISP;
        MENUS[DBExplorerUITreeConst.TYPE_OLAP_CUBE]=MENU_DISP_ONLY;   
        MENUS[DBExplorerUITreeConst.TYPE_STORED_PROCEDURE]=MENU_RUN_DISP_ONLY;  

        // Favorite types mirror the plain object grouping above with the favorite-object menus.
        MENUS[DBExplorerUITreeConst.TYPE_FAVORITE_SQL_QUERY]=MENU_FAVORITE_OBJECT_RUN_DISP;
        MENUS[DBExplorerUITreeConst.TYPE_FAVORITE_PROMPTED_QUERY]=MENU_FAVORITE_OBJECT_RUN_DISP;
        MENUS[DBExplorerUITreeConst.TYPE_FAVORITE_OLAP_QUERY]=MENU_FAVORITE_OBJECT_DISP;
        MENUS[DBExplorerUITreeConst.TYPE_FAVORITE_QMF_FORM]=MENU_FAVORITE_OBJECT_DISP;
        MENUS[DBExplorerUITreeConst.TYPE_FAVORITE_QMF_PROCEDURE]=MENU_FAVORITE_OBJECT_RUN_DISP;
        MENUS[DBExplorerUITreeConst.TYPE_FAVORITE_TABLE]=MENU_FAVORITE_OBJECT_TABLE;
        MENUS[DBExplorerUITreeConst.TYPE_FAVORITE_VISUAL_REPORT]=MENU_FAVORITE_OBJECT_DISP;
        MENUS[DBExplorerUITreeConst.TYPE_FAVORITE_OLAP_CUBE]=MENU_FAVORITE_OBJECT_DISP_ONLY; 
        MENUS[DBExplorerUITreeConst.TYPE_FAVORITE_STORED_PROCEDURE]=MENU_FAVORITE_OBJECT_RUN_DISP_ONLY; 
    }
    
    /* methods */

    /*-----------------------------------------------------------------*/
    protected void doClean()
    {
        super.doClean();
    }
    /*-----------------------------------------------------------------*/
    protected String getMode()
    {
        return MODE;
    }
    /*-----------------------------------------------------------------*/
    protected TreeRules getTreeRules()
    {
        return RULES;
    }
    /*-----------------------------------------------------------------*/
    protected void processQMFObjectClick(WebSessionContext.Operations ops, QMFObject source, 
        Boolean run) throws QMFException, SQLException
    {
        // A null run means a plain tree click, so the isDbeRunOnClick option decides. The run and
        // open menu actions arrive with TRUE or FALSE already set. The options object must be a
        // QMFOptions for the cast to hold.
        if(run==null)
        {
            QMFOptions opts=(QMFOptions)(getOptions());
            run=new Boolean(opts.isDbeRunOnClick());
        }
        // The same instantiate call serves both run and display; only the flag differs.
        ops.instantiate(source, run);
    }
    /*-----------------------------------------------------------------*/
    protected void processRcObjectClick(WebSessionContext.Operations ops, 
        Node source) throws QMFException, SQLException
    {
        // RC objects are run on both a click and the open action, since no run flag reaches this
        // method.
        ops.runRcObject(source);
    }    
    /*-----------------------------------------------------------------*/
    protected void processObjectRename(WebSessionContext.Operations ops, 
        QMFObject object) throws Exception
    {
        ops.showRenameObject(object);
    }  
    /*-----------------------------------------------------------------*/
    /* static class */
    private final static class DBExplorerTabRules extends DBETreeRules
    {
        /* methods */
        
        /*-------------------------------------------------------------*/
        public DBExplorerTabRules()
        {
            // Passes the base icon and click tables with this class's MENUS and gives no menu
            // contents.
            super(IMAGES, ACTIONS, MENUS, null);
        }  
        /*-------------------------------------------------------------*/    
    }
    
} 

/*----------------------------------------------------------------------*/
/*----------------------------------------------------------------------*/
