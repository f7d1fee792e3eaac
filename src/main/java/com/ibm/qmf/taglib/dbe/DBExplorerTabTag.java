package com.ibm.qmf.taglib.dbe;

import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.htmlext.tree.DefaultTreeRules;
import com.ibm.qmf.taglib.htmlext.tree.TreeRules;
import com.ibm.qmf.util.tree.Node;

import java.sql.SQLException;

/**
 * Database explorer tag for the main tab. A click opens or runs the object, and the menus offer
 * run, display and table actions.
 */
public class DBExplorerTabTag extends BaseDBExplorerTag
{
    /* static */
    
    // indexed by tree element type
    protected static final String[] MENUS = new String[41];
    /**
     * Must not overlap with the modes of other BaseDBExplorerTag subclasses, because the page
     * tells the variants apart by this value.
     */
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
     * One shared rules instance for all tags. It is built during static initialization, before the
     * static block fills MENUS, so it depends on DefaultTreeRules keeping a reference to the array
     * rather than a copy.
     */
    private final static DefaultTreeRules RULES=new DBExplorerTabRules();
    
    static
    {
        initMappings();
    }

    private static void initMappings()
    {
        // The shared menus go in first. The object entries below fill slots initMenus leaves
        // empty.
        initMenus(MENUS);
        
        MENUS[14]=MENU_RUN_DISP;
        MENUS[15]=MENU_RUN_DISP;
        MENUS[18]=MENU_RUN_DISP;
        MENUS[19]=MENU_TABLE;
        MENUS[17]=MENU_DISP;
        MENUS[28]=MENU_DISP;
        MENUS[16]=MENU_DISP;
        // This is a repeat of the assignment two lines above and has no further effect.
        MENUS[28]=MENU_DISP;
        MENUS[21]=MENU_DISP_ONLY;   
        MENUS[20]=MENU_RUN_DISP_ONLY;  

        // Favorite types get favorite variants of the object menus, with the same run, display and
        // table distinctions.
        MENUS[30]=MENU_FAVORITE_OBJECT_RUN_DISP;
        MENUS[31]=MENU_FAVORITE_OBJECT_RUN_DISP;
        MENUS[32]=MENU_FAVORITE_OBJECT_DISP;
        MENUS[33]=MENU_FAVORITE_OBJECT_DISP;
        MENUS[34]=MENU_FAVORITE_OBJECT_RUN_DISP;
        MENUS[35]=MENU_FAVORITE_OBJECT_TABLE;
        MENUS[36]=MENU_FAVORITE_OBJECT_DISP;
        MENUS[39]=MENU_FAVORITE_OBJECT_DISP_ONLY; 
        MENUS[40]=MENU_FAVORITE_OBJECT_RUN_DISP_ONLY; 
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
        if(run==null)
        {
            QMFOptions opts=(QMFOptions)(getOptions());
            // With no explicit choice, the user's "run on click" option decides whether
            // instantiate runs the object or only opens it.
            run=new Boolean(opts.isDbeRunOnClick());
        }
        ops.instantiate(source, run);
    }
    /*-----------------------------------------------------------------*/
    protected void processRcObjectClick(WebSessionContext.Operations ops, 
        Node source) throws QMFException, SQLException
    {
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
            // No menu contents are given; only menu names are mapped by element type.
            super(IMAGES, ACTIONS, MENUS, null);
        }  
        /*-------------------------------------------------------------*/    
    }
    
} 

/*----------------------------------------------------------------------*/
/*----------------------------------------------------------------------*/
