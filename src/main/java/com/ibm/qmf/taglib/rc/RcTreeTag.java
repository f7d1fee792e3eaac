/*
 * A database-explorer tree configured for Rc mode. It fills a static table that maps object types
 * to one of two menu ids, object or favorite, and hands that table with the inherited image and
 * action tables to one shared DBETreeRules. Clicking a regular object or an Rc node runs it
 * through the session operations, and renaming is ignored. RULES is constructed before the static
 * block fills MENUS, so it receives the array before its entries are set.
 */
package com.ibm.qmf.taglib.rc;

import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.ui.dbe.DBExplorerUITreeConst;
import com.ibm.qmf.taglib.WebSessionContext;
import com.ibm.qmf.taglib.dbe.BaseDBExplorerTag;
import com.ibm.qmf.taglib.htmlext.tree.TreeRules;
import com.ibm.qmf.util.tree.Node;

public final class RcTreeTag extends BaseDBExplorerTag {
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5625-DB2\n5724-E86\n(c) Copyright Example Corp. 1999, 2004  All Rights Reserved.\n(c) Copyright Sample Software, Inc. 1999 - 2004  All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private static final String MODE = "rc";
    /**
     * One slot per tree type, sized by TYPES_COUNT. initMenus fills it first, and the assignments
     * in initMappings then override the listed types.
     */
    protected static final String[] MENUS = new String[DBExplorerUITreeConst.TYPES_COUNT];
    private static final String MENU_OBJECT = "dbeo";
    private static final String MENU_FAVORITE = "dbef";

    private static final DBETreeRules RULES = new DBETreeRules(IMAGES, ACTIONS, MENUS, null);

    /**
     * Only delegates; this tag keeps no per-instance state of its own.
     */
    protected void doClean() {
        super.doClean();
    }

    static {
        initMappings();
    }

    private static void initMappings() {
        initMenus(MENUS);

        // Objects menu
        MENUS[DBExplorerUITreeConst.TYPE_SQL_QUERY] //
                = MENUS[DBExplorerUITreeConst.TYPE_PROMPTED_QUERY] //
                = MENUS[DBExplorerUITreeConst.TYPE_QMF_PROCEDURE] //
                = MENUS[DBExplorerUITreeConst.TYPE_TABLE] //
                = MENUS[DBExplorerUITreeConst.TYPE_QMF_FORM] //
                = MENUS[DBExplorerUITreeConst.TYPE_VISUAL_REPORT] //
                = MENUS[DBExplorerUITreeConst.TYPE_OLAP_QUERY] //
                = MENUS[DBExplorerUITreeConst.TYPE_VISUAL_REPORT] //
                = MENUS[DBExplorerUITreeConst.TYPE_OLAP_CUBE] //
                = MENUS[DBExplorerUITreeConst.TYPE_STORED_PROCEDURE] //
                = MENU_OBJECT;

        // Favorites menu

        MENUS[DBExplorerUITreeConst.TYPE_FAVORITE_SQL_QUERY] //
                = MENUS[DBExplorerUITreeConst.TYPE_FAVORITE_PROMPTED_QUERY] //
                = MENUS[DBExplorerUITreeConst.TYPE_FAVORITE_OLAP_QUERY] //
                = MENUS[DBExplorerUITreeConst.TYPE_FAVORITE_QMF_FORM] //
                = MENUS[DBExplorerUITreeConst.TYPE_FAVORITE_QMF_PROCEDURE] //
                = MENUS[DBExplorerUITreeConst.TYPE_FAVORITE_TABLE] //
                = MENUS[DBExplorerUITreeConst.TYPE_FAVORITE_VISUAL_REPORT] //
                = MENUS[DBExplorerUITreeConst.TYPE_FAVORITE_OLAP_CUBE] //
                = MENUS[DBExplorerUITreeConst.TYPE_FAVORITE_STORED_PROCEDURE] //
                = MENU_FAVORITE;
    }

    /**
     * "rc" identifies this tree's mode to the base explorer tag.
     */
    protected String getMode() {
        return MODE;
    }

    protected TreeRules getTreeRules() {
        return RULES;
    }

    protected void processQMFObjectClick(WebSessionContext.Operations ops, QMFObject obj, Boolean primaryAction)
            throws Exception {
        // primaryAction is ignored, so every click on an object runs it.
        ops.rcRunObject(obj);
    }

    protected void processRcObjectClick(WebSessionContext.Operations ops, Node node) throws Exception {
        ops.rcRunRcObject(node);
    }

    /**
     * Renaming is a no-op in this tree.
     */
    protected void processObjectRename(WebSessionContext.Operations ops, QMFObject obj) throws Exception {
    }
}
