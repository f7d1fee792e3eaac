/*
 * Builds and maintains a database explorer tree whose root holds up to four sections, favorites,
 * recent objects, recent servers and all servers, shown or hidden according to the current
 * QMFOptions. A Data instance holds the backing model: the favorites hierarchy, the recent lists,
 * per-server masks and cached object trees. Each mutator updates that model and mirrors the change
 * into tree elements through the UIBaseTree add, remove and update helpers. Section positions are
 * counted from the sections shown before them, so root children must keep that fixed order. Server
 * contents load lazily through explore, and refreshNode drops cached trees and rebuilds the node
 * and its twin in the other server section.
 */
package com.ibm.qmf.qmflib.ui.dbe;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.ObjectList;
import com.ibm.qmf.qmflib.ObjectTree;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFObjectBase;
import com.ibm.qmf.qmflib.QMFOptions;
import com.ibm.qmf.qmflib.QMFRcObject;
import com.ibm.qmf.qmflib.QMFSessionContext;
import com.ibm.qmf.qmflib.olap.OlapCubeObject;
import com.ibm.qmf.qmflib.ui.UIBaseTree;
import com.ibm.qmf.qmflib.ui.UIBaseTreeElement;
import com.ibm.qmf.qmflib.ui.UITreeElement;
import com.ibm.qmf.qmflib.ui.UITreeException;
import com.ibm.qmf.util.ArrayUtils;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.IllegalArgumentExceptionWrapper;
import com.ibm.qmf.util.NLSLocalizatorContainer;
import com.ibm.qmf.util.struct.Stack;
import com.ibm.qmf.util.tree.Node;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Public mutators are synchronized on the tree instance, so a change to the Data model and the
 * matching change to tree elements run as one step.
 */
public final class DBExplorerUITree extends UIBaseTree implements DBExplorerUITreeConst
{
    /**
     * Session context, used for options, the log writer and the last logon info that decides
     * whether a server may be expanded.
     */
    private final QMFSessionContext m_context;
    /**
     * Backing model shared by every section; tree elements only reflect it, and indices into it
     * are reused as child indices in the tree.
     */
    private final Data              m_data;

    private static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Acme Systems\n5625-DB2\n5724-E86\n"
            + "(c) Copyright Acme Systems 1999, 2004  All Rights Reserved.\n"
            + "(c) Copyright Widget Labs, Ltd. 1999 - 2004  "
            + "All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Acme "
            + "Systems." ;

    public DBExplorerUITree(QMFSessionContext context, boolean directFiltering)
    {
        m_context = context;
        // The directFiltering flag is handed to Data unchanged and is not used elsewhere in this
        // class.
        m_data = new Data(context, directFiltering);
    }

    /*
     * not allowed to make any QMFlib calls
     */
    protected UIBaseTreeElement createRoot()
    {
        // The root gets element type 0 and no content; refreshNode treats type 0 as a request for
        // a full rebuild.
        return new DBExplorerUITreeElement(0, null, m_context);
    }

    protected void doDragAndDropActionInternal(UITreeElement to,
        UITreeElement from) throws QMFException
    {
        // The first argument is treated as the dragged element and the second as the drop target,
        // whatever the parameter names say.
        UIBaseTreeElement dragSource = (UIBaseTreeElement)to;
        UIBaseTreeElement dropTarget = (UIBaseTreeElement)from;
        // Drag type 1 copies a QMFObject into the favorites; types 2 and 3 move an existing
        // favorite and fall through to the second switch; any other drag type does nothing.
        switch (dragSource.getDragType()) {
        case 1:
            switch (dropTarget.getElementType()) {
            case 1:
            // Dropping on the favorites root (1) or a favorite folder (29) inserts the new
            // favorite as that folder's first child.
            case 29:
                addFavoriteObject(dragSource, dropTarget, null, 0);
                return;
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 39:
            case 40:
                UIBaseTreeElement dropParent = (UIBaseTreeElement)dropTarget.getParent();
                // Dropping on a favorite item inserts after it in the item's parent, e.g. a target
                // at index 2 gives insert index 3.
                addFavoriteObject(dragSource, dropParent, null, dropParent.indexOf(dropTarget) + 1);
                return;
            }
            // Drops of a new object on any other element, such as a server or recent object, are
            // ignored.
            return;
        case 2:
        case 3:
            // fall through
            break;
        default:
            return;
        }
        switch (dropTarget.getElementType()) {
        case 1:
        case 29:
            // Moving onto the favorites root or a folder places the favorite first inside it.
            moveFavorite(dragSource, dropTarget, 0);
            return;
        case 30:
        case 31:
        case 32:
        case 33:
        case 34:
        case 35:
        case 36:
        case 39:
        case 40:
            UIBaseTreeElement dropParent = (UIBaseTreeElement)dropTarget.getParent();
            moveFavorite(dragSource, dropParent, dropParent.indexOf(dropTarget) + 1);
            return;
        default:
            // Dropping a favorite anywhere outside the favorites section removes it from the
            // favorites.
            removeFavorite(dragSource);
            return;
        }
    }

    protected final QMFOptions getOptions()
    {
        // Options are read on every call, so every method sees the current settings rather than a
        // cached copy.
        return m_context.getQMFOptions();
    }

    protected final synchronized void rebuildTree()
        throws QMFException, QMFDbioException
    {
        // Cached object trees are dropped before the rebuild so server nodes reload their contents
        // from the database when explored again.
        m_data.removeAllObjectTrees();

        super.rebuildTree();
        UIBaseTreeElement root = getTreeRoot();
        QMFOptions options = getOptions();
        // Sections are added in the fixed order favorites, recent objects, recent servers, all
        // servers; each getXxxPos counts only the sections shown before it, so the order of these
        // calls must match.
        if (options.isDbeShowFavorites()) {
            showFavorites(root, options);
        }
        if (options.isDbeShowRecentObjects()) {
            showRecentObjects(root, options);
        }
        if (options.isDbeShowRecentServers()) {
            showRecentServers(root, options);
        }
        if (options.isDbeShowAllServers()) {
            showAllServers(root, options);
        }
    }

    private final int getFavoritesPos(QMFOptions options)
    {
        // Favorites, when shown, are the first root child.
        return 0;
    }

    private final int getRecentObjectsPos(QMFOptions options)
    {
        // Recent objects sit after favorites when those are shown.
        return options.isDbeShowFavorites() ? 1 : 0;
    }

    private final int getRecentServersPos(QMFOptions options)
    {
        // Example: favorites hidden and recent objects shown gives position 0 + 1 = 1.
        return getRecentObjectsPos(options)
            + (options.isDbeShowRecentObjects() ? 1 : 0);
    }

    private final int getAllServersPos(QMFOptions options)
    {
        // Example: favorites, recent objects and recent servers all shown gives 1 + 1 + 1 = 3.
        return getRecentServersPos(options)
            + (options.isDbeShowRecentServers() ? 1 : 0);
    }

    private UIBaseTreeElement getFavoritesNode(QMFOptions options)
    {
        // Returns null when the section is hidden; otherwise it relies on the root children being
        // at the positions computed above.
        if (!options.isDbeShowFavorites()) {
            return null;
        }
        return (UIBaseTreeElement)getTreeRoot().getChildAt(
            getFavoritesPos(options));
    }

    private UIBaseTreeElement getRecentObjectsNode(QMFOptions options)
    {
        if (!options.isDbeShowRecentObjects()) {
            return null;
        }
        return (UIBaseTreeElement)getTreeRoot().getChildAt(
            getRecentObjectsPos(options));
    }

    private DBExplorerUITreeElement getRecentServersNode(QMFOptions options)
    {
        if (!options.isDbeShowRecentServers()) {
            return null;
        }
        return (DBExplorerUITreeElement)getTreeRoot().getChildAt(
            getRecentServersPos(options));
    }

    private DBExplorerUITreeElement getAllServersNode(QMFOptions options)
    {
        if (!options.isDbeShowAllServers()) {
            return null;
        }
        return (DBExplorerUITreeElement)getTreeRoot().getChildAt(
            getAllServersPos(options));
    }

    /**
     * null returned if not shown in GUI
     */
    public UIBaseTreeElement getAllServersNode()
    {
        // The all-servers section node, read at the position derived from current options.
        return getAllServersNode(getOptions());
    }

    // *********************************************************************
    // **
    // ** FAVORITES HANDLING
    // **
    // *********************************************************************

    private final void showFavorites(UIBaseTreeElement root,
        QMFOptions options)
    {
        try {
            // The whole favorites hierarchy is rendered recursively starting from the Data root
            // favorite at position 0.
            showFavorite(root, m_data.getFavorites(), options, 
                getFavoritesPos(options));
        } catch (RuntimeException e) {
            // A runtime failure while building, such as an unknown object type, is logged to the
            // session log and then rethrown.
            e.printStackTrace(m_context.getLogWriter());
            throw e;
        }
    }

    private static final int getFavoriteType(Favorite fav)
    {
        // A favorite without a parent is the favorites root and maps to section type 1; folders
        // map to 29.
        if (fav.getParent() == null) {
            return 1;
        }

        if (fav.isFolder()) {
            return 29;
        }

        QMFObject obj = fav.getObject();
        String objType = obj.getType();
        // Queries are split by subtype: OLAP 32, PROMPTED 31, any other subtype 30.
        if (objType.equals("QUERY")) {
            String kind = obj.getSubType();
            if (kind.equals("OLAP")) {
                return 32;
            } else if (kind.equals("PROMPTED")) {
                return 31;
            } else {
                return 30;
            }
        } else if (objType.equals("TABLE")) {
            return 35;
        } else if (objType.equals("FORM")) {
            return 33;
        } else if (objType.equals("PROC")) {
            return 34;
        } else if (objType.equals("OLAP")) {
            return 39;
        } else if (objType.equals("STOREDPROC")) {
            return 40;
        } else if (objType.equals("REPORT")) {
            return 36;
        } else {
            // A favorite holding an object type not listed here cannot be displayed and fails with
            // the object's full name as the message.
            throw new ClassCastException(obj.getFullNameNonquoted());
        }
    }

    private final void showFavorite(UIBaseTreeElement elem, Favorite fav,
        QMFOptions options, int insertIndex)
    {
        int mi = getFavoriteType(fav);
        UIBaseTreeElement newElem = new DBExplorerUITreeElement(mi, fav, options);
        // Only the favorites root starts expanded; folders and items are created collapsed.
        newElem.setExpanded(fav.getParent() == null);
        // Each favorite is inserted at its own index within its parent, so tree children follow
        // the Favorite child order.
        addChild(elem, newElem, insertIndex);
        if (!fav.isFolder()) {
            return;
        }
        // Items stop the recursion; folders recurse into each child at the matching index.
        for (int i = 0, count = fav.getChildrensCount(); i < count; i++) {
            showFavorite(newElem, fav.getChildAt(i), options, i);
        }
    }

    private final void addFavoriteObject(UIBaseTreeElement elem,
        UIBaseTreeElement insertElem, String name, int insertIndex)
    {
        QMFOptions options = getOptions();
        // The dragged element must hold a QMFObject; a null name is passed from drag and drop.
        QMFObject obj = (QMFObject)elem.getContent();
        Favorite parentFav = insertElem != null
            ? (Favorite)insertElem.getContent()
            : m_data.getFavorites();
        Favorite fav = new Favorite(parentFav, obj, name, options
            .getLocalizator());
        // A negative index appends; otherwise the favorite is inserted at that index in both the
        // model and the tree.
        if (insertIndex < 0) {
            parentFav.add(fav);
        } else {
            parentFav.add(fav, insertIndex);
        }
        // The model is updated even when favorites are hidden; only the tree element is skipped,
        // and it is rebuilt from the model when the section is shown again.
        if (options.isDbeShowFavorites()) {
            int mi = getFavoriteType(fav);
            DBExplorerUITreeElement newElem = new DBExplorerUITreeElement(mi,
                fav, options);
            if (insertElem == null) {
                insertElem = getFavoritesNode(options);
            }
            if (insertIndex < 0) {
                addChild(insertElem, newElem);
            } else {
                addChild(insertElem, newElem, insertIndex);
            }
        }
        // Data is told about the change after both model and tree updates so the favorites can be
        // stored.
        m_data.notifyFavoritesChange();
    }

    /**
     * Adds specified favorite to its parent favorite.
     * 
     * @param elem
     *            tree element to add under; null means the favorites node
     */
    public final synchronized void addFavoriteObject(UIBaseTreeElement elem, Favorite fav)
    {
        QMFOptions options = getOptions();
        // The favorite must already carry its parent; it is appended at the end of that parent's
        // children.
        Favorite parentFav = fav.getParent(); 
        parentFav.add(fav);
        // As with drops, the tree element is appended only while the favorites section is shown.
        if (options.isDbeShowFavorites()) {
            int mi = getFavoriteType(fav);
            DBExplorerUITreeElement newElem = new DBExplorerUITreeElement(mi,
                fav, options);
            if (elem == null) {
                addChild(getFavoritesNode(options), newElem);
            } else {
                addChild(elem, newElem);
            }
        }
        m_data.notifyFavoritesChange();
    }

    public final synchronized void removeFavorite(UIBaseTreeElement elem)
    {
        // Only favorite folders (29) and favorite items are accepted; the favorites root and
        // non-favorite elements raise IllegalArgumentException with the element's display name.
        switch (elem.getElementType()) {
        case 29:
        case 30:
        case 31:
        case 32:
        case 33:
        case 34:
        case 35:
        case 36:
        case 39:
        case 40:
            break;
        default:
            throw new IllegalArgumentException(elem.getDisplayName());
        }
        QMFOptions options = getOptions();
        Favorite fav = (Favorite)elem.getContent();
        Favorite parent = fav.getParent();
        // The model index is reused as the child index in the tree, which holds only while
        // favorite children and their tree elements stay in the same order.
        int favIdx = parent.indexOf(fav);
        parent.remove(favIdx);
        if (options.isDbeShowFavorites()) {
            try {
                // Tree errors are rethrown unchecked so callers need no UITreeException handling.
                removeSubtree((UIBaseTreeElement)elem.getParent(), favIdx);
            } catch (UITreeException e) {
                throw new IllegalArgumentExceptionWrapper(e);
            }
        }
        m_data.notifyFavoritesChange();
    }

    /**
     * Refreshes the displayed state of a favorite and records the change.
     */
    public final synchronized void updateFavorite(UIBaseTreeElement elem)
    {
        // Redraws the element from its current content and then records the favorites as changed.
        super.updateNodeState(elem);
        m_data.notifyFavoritesChange();
    }

    private final void moveFavorite(UIBaseTreeElement from,
        UIBaseTreeElement to, int toIdx) throws UITreeException
    {
        QMFOptions options = getOptions();
        UIBaseTreeElement fromParent = (UIBaseTreeElement)from.getParent();
        Favorite fav = (Favorite)from.getContent();
        Favorite oldParent = fav.getParent();
        
        Favorite newParent = (Favorite)to.getContent();
        int fromIdx = oldParent.indexOf(fav);
        // A node cannot be moved into its own subtree.
        if (fav.isPredecessorOf(newParent)) {
            DebugTracer.errPrintln("Cannot make node as self-child");
            return;
        }
        if (newParent == oldParent) {
            // Within the same parent, removing the favorite first shifts later siblings left.
            // Example: favorite at 1 dropped after the sibling at 3 gives toIdx 4, which becomes 3
            // after the removal.
            if (toIdx > fromIdx) {
                toIdx--;
            } else if (toIdx == fromIdx) {
                // toIdx equal to fromIdx means the favorite would land where it already is, so
                // nothing changes.
                return;
            }
        }
        // Model and tree are updated in lockstep: removed from the old parent at fromIdx, then
        // inserted into the new parent at the adjusted index.
        oldParent.remove(fromIdx);
        removeSubtree(fromParent, fromIdx);
        fav.setParent(newParent);
        newParent.add(fav, toIdx);

        // The new element keeps the old element type and expansion state instead of recomputing
        // them from the favorite.
        int mi = from.getElementType();
        UIBaseTreeElement newElem = new DBExplorerUITreeElement(mi, fav, options);
        newElem.setExpanded(from.isExpanded());
        addChild(to, newElem, toIdx);
        // copy the children
        copySubtree(from, newElem, options);
        m_data.notifyFavoritesChange();
    }

    private final void copySubtree(UITreeElement from, UIBaseTreeElement to,
        QMFOptions options) throws UITreeException
    {
        // Recursively recreates every child element with the same type, content reference and
        // expansion state, in the same order.
        for (int i = 0, count = from.getChildrenCount(); i < count; i++) {
            UITreeElement child = from.getChildAt(i);
            int mi = child.getElementType();
            UIBaseTreeElement newElem = new DBExplorerUITreeElement(mi,
                child.getContent(), options);
            newElem.setExpanded(child.isExpanded());
            addChild(to, newElem, i);
            copySubtree(child, newElem, options);
        }
    }

    // *********************************************************************
    // **
    // ** FAVORITES HANDLING
    // **
    // *********************************************************************

    // *********************************************************************
    // **
    // ** RECENT OBJECTS
    // **
    // *********************************************************************

    private final void showRecentObjects(UIBaseTreeElement root,
        QMFOptions options)
    {
        // The recent objects folder has type 2 and is placed at the position computed from the
        // current options.
        DBExplorerUITreeElement recentObjs = new DBExplorerUITreeElement(
            2, null, options);
        addChild(root, recentObjs, getRecentObjectsPos(options));
        QMFObject[] objects = m_data.getRecentObjects();
        for (int i = 0; i < objects.length; i++) {
            DBExplorerUITreeElement elem = createElem(objects[i], options);
            // Objects that createElem cannot map return null and are left out of the list.
            if (elem != null) {
                addChild(recentObjs, elem);
            }
        }
    }

    private final void showRecentServers(UIBaseTreeElement root,
        QMFOptions options)
    {
        DBExplorerUITreeElement recentServs = new DBExplorerUITreeElement(
            3, null, options);
        addChild(root, recentServs, getRecentServersPos(options));
        String[] recentServers = m_data.getRecentServers();
        // Recent servers are listed in stored order without checking the hidden-in-all-servers
        // flag.
        for (int i = 0, count = recentServers.length; i < count; i++) {
            addChild(recentServs, createServer(m_data
                .getServerMask(recentServers[i]), options));
        }
    }

    private final void showAllServers(UIBaseTreeElement root,
        QMFOptions options)
    {
        DBExplorerUITreeElement allServs = new DBExplorerUITreeElement(
            4, null, options);
        addChild(root, allServs, getAllServersPos(options));
        m_context.getApplicationContext();
        String[] servers = m_data.getServers();
        for (int i = 0, count = servers.length; i < count; i++) {
            ServerMask mask = m_data.getServerMask(servers[i]);
            // Servers whose mask is marked hidden in all servers are left out of this section
            // only.
            if (!mask.isHiddenInAllServers()) {
                addChild(allServs, createServer(mask, options));
            }
        }
    }

    private DBExplorerUITreeElement insertServer(UIBaseTreeElement root,
        ServerMask mask, QMFOptions options)
    {
        String[] servers = m_data.getServers();
        String sname = mask.getServerName();
        int count = servers.length;
        DBExplorerUITreeElement elem = createServer(mask, options);
        // insert before the first following server that is already shown
        for (int serverIdx = ArrayUtils.indexOf(servers, sname) + 1;
                serverIdx < count; serverIdx++) {
            ServerMask beforeMask = m_data.getServerMask(servers[serverIdx]);
            UIBaseTreeElement before = root.findChildByContent(beforeMask,
                ServerMask.COMPARATOR_BY_SERVER_NAME);
            if (before != null) {
                addChild(root, elem, root.indexOf(before));
                return elem;
            }
        }
        // No later server is shown, so the new server is appended at the end.
        addChild(root, elem);
        return elem;
    }

    private static final DBExplorerUITreeElement createServer(ServerMask mask,
        QMFOptions options)
    {
        // Server nodes are element type 5 holding the ServerMask and start collapsed; groups
        // appear only on explore.
        DBExplorerUITreeElement elem = new DBExplorerUITreeElement(5,
            mask, options);
        elem.setExpanded(false);
        return elem;
    }

    private final void hideFavorites(UIBaseTreeElement root, QMFOptions options)
        throws UITreeException
    {
        // Each hide removes the section at the position computed from the current options, so
        // sections before it must already match those options, as updateVisibility ensures by
        // handling them in order.
        removeSubtree(root, getFavoritesPos(options));
    }

    private final void hideRecentObjects(UIBaseTreeElement root,
        QMFOptions options) throws UITreeException
    {
        removeSubtree(root, getRecentObjectsPos(options));
    }

    private final void hideRecentServers(UIBaseTreeElement root,
        QMFOptions options) throws UITreeException
    {
        removeSubtree(root, getRecentServersPos(options));
    }

    private final void hideAllServers(UIBaseTreeElement root, QMFOptions options)
        throws UITreeException
    {
        removeSubtree(root, getAllServersPos(options));
    }

    private DBExplorerUITreeElement createElem(QMFObject obj,
        NLSLocalizatorContainer ext)
    {
        // Maps a QMFObject to the element type used in recent lists and server listings; a null
        // object gives null.
        if (obj == null) {
            return null;
        }
        String type = obj.getType();
        int mi;
        // Queries are split by subtype: OLAP 16, PROMPTED 15, any other subtype 14.
        if (type.equals("QUERY")) {
            String kind = obj.getSubType();
            if (kind.equals("OLAP")) {
                mi = 16;
            } else if (kind.equals("PROMPTED")) {
                mi = 15;
            } else {
                mi = 14;
            }
        } else if (type.equals("TABLE")) {
            mi = 19;
        } else if (type.equals("FORM")) {
            mi = 17;
        } else if (type.equals("REPORT")) {
            mi = 28;
        } else if (type.equals("PROC")) {
            mi = 18;
        } else if (type.equals("OLAP")) {
            mi = 21;
        } else if (type.equals("STOREDPROC")) {
            mi = 20;
        } else {
            // An unknown type yields null for ordinary objects but raises ClassCastException for a
            // QMFRcObject.
            if (!(obj instanceof QMFRcObject)) {
                return null;
            }
            throw new ClassCastException(QMFRcObject.class.getName());
        }
        return new DBExplorerUITreeElement(mi, obj, ext);
    }

    // builds the tree only if it has not been built yet
    public synchronized void refresh() throws UITreeException
    {
        // A full build happens only when no tree exists yet; later changes go through the
        // incremental methods.
        if (getActualTree() == null) {
            super.refresh();
        }
    }

    private final void ensureRecentObjectsCapacity()
    {
    }

    private final void ensureRecentServersCapacity()
    {
    }

    // *********************************************************************
    // **
    // ** RECENT OBJECTS
    // **
    // *********************************************************************

    // ********************************************************************
    // **
    // ** REFRESHING METHODS
    // **
    // ********************************************************************

    public synchronized void addRecentObject(QMFObject obj)
        throws QMFException
    {
        try {
            // The method works on obj.cloneId() rather than on the caller's object, both in the
            // model and in the new tree element.
            obj = obj.cloneId();

            QMFOptions options = getOptions();
            UIBaseTreeElement elem = getRecentObjectsNode(options);
            // A non-negative result is the position the object already held in the recent list;
            // that tree child is removed before the object is shown again at the top.
            int existIndex = m_data.addRecentObject(obj);
            if (elem != null) {
                if (existIndex >= 0) {
                    removeSubtree(elem, existIndex);
                }
                // The tree shows the newest object first, at index 0.
                addChild(elem, createElem(obj, options), 0);
            }
            // Using an object also records its session's server as recently used.
            addRecentServer(obj.getSession().getServerName());
        } catch (UITreeException e) {
            // Tree failures are reported as QMFException with code 10.
            throw new QMFException(10, e);
        }
    }

    public synchronized void addRecentServer(String serverName)
    {
        try {
            QMFOptions options = getOptions();
            String[] servers = m_data.getRecentServers();
            String[] newServers;
            DBExplorerUITreeElement elem = getRecentServersNode(options);
            // Keeps the recent servers as a most-recently-used list, newest first.
            int serverIdx = ArrayUtils.indexOf(servers, serverName);
            UIBaseTreeElement newChild;
            switch (serverIdx) {
            case -1: // the server isn't listed
                int count = servers.length;
                int maxNumServers = options.getDbeMaxRecentServers();
                // With room left, e.g. [A, B] with a maximum of 3 and new C, the list grows to [C,
                // A, B].
                if (count < maxNumServers) { // it is put in front of the
                    // list
                    newServers = new String[count + 1];
                    System.arraycopy(servers, 0, newServers, 1, count);
                    newServers[0] = serverName;
                    if (elem != null) {
                        newChild = new DBExplorerUITreeElement(5, 
                            m_data.getServerMask(serverName), options);
                        newChild.setExpanded(false);                
                        addChild(elem, newChild, 0);
                    }
                } else { // the last element is dropped and the new
                    // one is put in front of the list
                    System.arraycopy(servers, 0, servers, 1, count - 1);
                    servers[0] = serverName;
                    newServers = servers;
                    if (elem != null) {
                        removeSubtree(elem, count - 1);
                        newChild = new DBExplorerUITreeElement(5, 
                            m_data.getServerMask(serverName), options);
                        newChild.setExpanded(false);                
                        addChild(elem, newChild, 0);
                    }
                }
                break;
            case 0: // the server is already the first in the list
                newServers = servers;
                break;
            default: // else put the server to first place
                // Known server at index 2 of [A, B, C]: the first two entries shift right and C
                // goes first, giving [C, A, B]; the tree node is moved to the top.
                System.arraycopy(servers, 0, servers, 1, serverIdx);
                servers[0] = serverName;
                newServers = servers;
                if (elem != null) {
                    moveNodeToTop(elem, serverIdx);
                }
                break;
            }
            // The list array is shifted in place in most branches, and the result is stored back
            // in Data in every branch.
            m_data.setRecentServers(newServers);
        } catch (UITreeException e) {
            // Tree failures are wrapped as a QMFException with code 10 inside an unchecked
            // exception.
            throw new IllegalArgumentExceptionWrapper(new QMFException(10, e));
        }
    }

    public synchronized void updateVisibility()
    {
        // Without a built tree there is nothing to reconcile; the next refresh builds it from the
        // options.
        if (getActualTree() == null) {
            return;
        }
        try {
            QMFOptions options = getOptions();
            UIBaseTreeElement root = getTreeRoot();
            // The root children are snapshotted once; idx walks that snapshot and moves past a
            // section only when the snapshot shows it is present.
            UITreeElement[] children = root.getChildren();
            int len = children.length;
            int idx = 0;
            boolean toShow = options.isDbeShowFavorites();
            // Each section is handled in root order: present but now disabled means hide, absent
            // but now enabled means show, otherwise it stays.
            if (isRequestedType(children, idx, 1)) {
                idx++;
                if (!toShow) {
                    hideFavorites(root, options);
                }
            } else if (toShow) {
                showFavorites(root, options);
            }
            toShow = options.isDbeShowRecentObjects();
            boolean requested = isRequestedType(children, idx, 2);
            QMFObject[] objects = m_data.getRecentObjects();
            int num = objects.length;
            int maxNum = options.getDbeMaxRecentObjects();
            // A lowered maximum trims the stored recent objects to the first maxNum entries.
            if (num > maxNum) {
                QMFObject[] newObjects = new QMFObject[maxNum];
                System.arraycopy(objects, 0, newObjects, 0, maxNum);
                m_data.setRecentObjects(newObjects);
                if (requested && toShow) {
                    UIBaseTreeElement recentObjs = (UIBaseTreeElement)children[idx];
                    // Extra tree children are removed from the end backwards so earlier indices
                    // stay valid. Example: 7 objects with a maximum of 5 removes indices 6, then
                    // 5.
                    for (int i = num - 1; i >= maxNum; i--) {
                        removeSubtree(recentObjs, i);
                    }
                }
            }
            if (requested) {
                idx++;
                if (!toShow) {
                    hideRecentObjects(root, options);
                }
            } else if (toShow) {
                showRecentObjects(root, options);
            }
            toShow = options.isDbeShowRecentServers();
            requested = isRequestedType(children, idx, 3);
            String[] servers = m_data.getRecentServers();
            num = servers.length;
            maxNum = options.getDbeMaxRecentServers();
            // The recent servers list is trimmed the same way, both in Data and in the displayed
            // section.
            if (num > maxNum) {
                String[] newServers = new String[maxNum];
                System.arraycopy(servers, 0, newServers, 0, maxNum);
                m_data.setRecentServers(newServers);
                if (requested && toShow) {
                    UIBaseTreeElement recentServers = (UIBaseTreeElement)children[idx];
                    for (int i = num - 1; i >= maxNum; i--) {
                        removeSubtree(recentServers, i);
                    }
                }
            }
            if (requested) {
                idx++;
                if (!toShow) {
                    hideRecentServers(root, options);
                }
            } else if (toShow) {
                showRecentServers(root, options);
            }
            toShow = options.isDbeShowAllServers();
            if (isRequestedType(children, idx, 4)) {
                idx++;
                if (!toShow) {
                    hideAllServers(root, options);
                }
            } else if (toShow) {
                showAllServers(root, options);
            }
        } catch (UITreeException e) {
            // Tree errors during reconciliation are only traced; the method does not throw.
            DebugTracer.errPrintStackTrace(e);
        }
    }

    public synchronized void deleteObject(QMFObject obj)
        throws SQLException, QMFException
    {
        getOptions();

        // Every shown occurrence of the object is removed from its parent; a failure on one is
        // logged and the loop continues.
        for (Object[] item : (Collection<Object[]>)findAll(obj)) {
            UIBaseTreeElement elem = (UIBaseTreeElement)item[1];
            UIBaseTreeElement parent = (UIBaseTreeElement)elem.getParent();
            try {
                super.removeSubtree(parent, parent.indexOf(elem));
            } catch (UITreeException e) {
                e.printStackTrace(m_context.getLogWriter());
            }
        }
        
        // The object is removed from the model after the tree, including occurrences in hidden
        // sections that findAll does not visit.
        m_data.deleteAll(obj);
    }

    public synchronized void renameObject(QMFObject obj, String newOwner,
        String newName) throws SQLException, QMFException
    {
        getOptions();

        // Owner and name are changed on the objects stored as element content, and each element is
        // redrawn; only occurrences reachable through shown sections are visited here.
        for (Object[] item : (Collection<Object[]>)findAll(obj)) {
            QMFObjectBase objFound = (QMFObject)item[0];
            objFound.setOwner(newOwner);
            objFound.setName(newName);
            UIBaseTreeElement elem = (UIBaseTreeElement)item[1];
            super.updateNodeState(elem);
        }
        // Favorites and recent objects are both marked changed, since the renamed object may
        // appear in either.
        m_data.notifyFavoritesChange();
        m_data.notifyRecentObjectsChange();
    }

    // Collects pairs of 1. QMFObject, 2. TreeElement for every shown
    // occurrence of the object.
    private Collection findAll(QMFObject obj)
    {
        QMFOptions options = getOptions();
        ArrayList rc = new ArrayList();
        if (options.isDbeShowFavorites()) {
            findInFavorites(obj, options, rc);
        }
        if (options.isDbeShowRecentObjects()) {
            findInFolder(getRecentObjectsNode(options), obj, rc);
        }
        if (options.isDbeShowRecentServers()) {
            findInServersSet(getRecentServersNode(options), obj, rc);
        }
        if (options.isDbeShowAllServers()) {
            findInServersSet(getAllServersNode(options), obj, rc);
        }
        return rc;
    }

    private void findInFavorites(QMFObject obj, QMFOptions options, Collection rc)
    {
        // Walks the whole favorites subtree; the root and folders are skipped because only
        // non-folder favorites hold objects.
        Enumeration e = searchInDepth(getFavoritesNode(options));
        for (;e.hasMoreElements();) {
            UIBaseTreeElement elem = (UIBaseTreeElement)e.nextElement();
            Favorite fav = (Favorite)elem.getContent();
            if (fav != null && !fav.isFolder()) {
                QMFObject favobj = fav.getObject();
                // Objects are matched by equalsById, so different instances with the same identity
                // are all found.
                if (obj.equalsById(favobj)) {
                    rc.add(new Object[] {
                        favobj, elem
                    });
                }
            }
        }
    }

    // result collection is filled with pairs of values:
    // 1. QMFObject, 2. TreeElement
    private void findInFolder(UIBaseTreeElement parent, QMFObject obj,
        Collection rc)
    {
        // Any element in the subtree whose content is a QMFObject is checked, whatever its element
        // type.
        Enumeration e = searchInDepth(parent);
        for (;e.hasMoreElements();) {
            UIBaseTreeElement elem = (UIBaseTreeElement)e.nextElement();
            Object cont = elem.getContent();
            if (cont != null && (cont instanceof QMFObject)) {
                QMFObject favobj = (QMFObject)cont;
                if (obj.equalsById(favobj)) {
                    rc.add(new Object[] {
                        favobj, elem
                    });
                }
            }
        }
    }

    private void findInServersSet(UIBaseTreeElement serversElem, 
        QMFObject obj, Collection rc)
    {
        // Only the subtree of the object's own server is searched; if that server is not listed in
        // the section, nothing is added.
        UIBaseTreeElement child = serversElem.findChildByContent(getServerMask(obj));
        if (child != null) {
            findInFolder(child, obj, rc);
        }
    }

    private boolean isRequestedType(UITreeElement[] children, int idx,
        int requestedType)
    {
        // An index past the snapshot means the section is absent, not an error.
        if (idx >= children.length) {
            return false;
        }
        return children[idx].getElementType() == requestedType;
    }

    // ********************************************************************
    // **
    // ** REFRESHING METHODS
    // **
    // ********************************************************************

    // *********************************************************************
    // **
    // ** SERVER CUSTOMIZATION
    // **
    // *********************************************************************

    public ServerMask getServerMask(String serverName)
    {
        // Callers get a clone, so editing it does not change the stored mask; changes take effect
        // only through setServerMask.
        return (ServerMask)m_data.getServerMask(serverName).clone();
    }

    public ServerMask getServerMask(QMFObject obj)
    {
        return getServerMask(obj.getSession().getServerName());
    }

    /**
     * Sets node view mask for some server and updates tree visual presentation.
     */
    public synchronized void setServerMask(ServerMask data)
    {
        // The caller's mask is cloned before it is stored.
        data = (ServerMask)data.clone();
        ServerMask changedData = m_data.setServerMask(data);
        // The tree is updated only when Data returns the very instance passed in; any other result
        // returns without touching the tree.
        if (data != changedData) { // not equal
            return;
        }

        QMFOptions options = getOptions();

        // Recent Servers data update
        UIBaseTreeElement recentServers = getRecentServersNode(options);
        if (recentServers != null) {
            DBExplorerUITreeElement recentServer = (DBExplorerUITreeElement)recentServers
                .findChildByContent(data, ServerMask.COMPARATOR_BY_SERVER_NAME);
            if (recentServer != null) {
                recentServer.setContent(data);
                // The recent servers entry gets the new mask and its groups are regrouped without
                // expanding it.
                showServer(recentServer, false);
            }
        }

        // All Servers data update
        UIBaseTreeElement allServers = getAllServersNode(options);
        // Ensure server item added if necessary
        if (allServers != null) {
            DBExplorerUITreeElement allServer = (DBExplorerUITreeElement)allServers
                .findChildByContent(data, ServerMask.COMPARATOR_BY_SERVER_NAME);
            // A mask switched to visible adds the server in list order; one switched to hidden
            // removes its entry.
            if (allServer == null && !data.isHiddenInAllServers()) {
                allServer = insertServer(allServers, data, options);
            } else if (allServer != null && data.isHiddenInAllServers()) {
                try {
                    removeSubtree(allServers, allServers.indexOf(allServer));
                    allServer = null;
                } catch (Exception e) {
                    throw new IllegalArgumentExceptionWrapper(e);
                }
            }
            // A still-shown entry receives the new mask and is regrouped the same way as in recent
            // servers.
            if (allServer != null) {
                allServer.setContent(data);
                showServer(allServer, false);
            }
        }
    }

    /**
     * Copies the fields selected by fieldMask from data into the masks of all
     * servers; with no fields selected, sets data itself.
     */
    public synchronized void setServerMask(ServerMask data, int fieldMask)
    {
        // A zero field mask replaces the stored mask with data as a whole.
        if (fieldMask == 0) {
            setServerMask(data);
            return;
        }
        String[] servers = m_data.getServers();
        for (int i = 0, count = servers.length; i < count; i++) {
            // For each server the selected fields are copied onto a clone of its current mask,
            // which is then applied through the single-mask overload.
            ServerMask mask = m_data.getServerMask(servers[i]);
            mask = (ServerMask)mask.clone();
            data.copyTo(mask, fieldMask);
            setServerMask(mask);
        }
    }

    /**
     * Expands specified node, showing its object groups.
     * 
     * @param node
     *            server, object type group, folder or cubes node.
     */
    public synchronized void explore(DBExplorerUITreeElement node)
    {
        // Type 5 expands a server; object type groups (6 to 10, 25, 27) load their object tree; 13
        // and 26 show a loaded group; 11 lists OLAP cubes; any other type raises
        // IllegalArgumentException.
        switch (node.getElementType()) {
        case 5:
            showServer(node, true);
            return;
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 25:
        case 27:
            showObjectTypeGroup(node);
            return;
        case 13:
        case 26:
            showObjectGroup(node);
            return;
        case 11:
            showOlapCubes(node);
            return;
        default:
            throw new IllegalArgumentException(node.getDisplayName());
        }
    }

    public synchronized void refreshNode(DBExplorerUITreeElement node)
        throws QMFException, QMFDbioException
    {
        // Type 0 rebuilds the whole tree, 5 reloads a server, group types reload one object tree;
        // other types raise IllegalArgumentException.
        switch (node.getElementType()) {
        case 0:
            rebuildTree();
            return;
        case 5:
            refreshServer(node);
            return;
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 11:
        case 25:
        case 27:
            refreshObjectTypeGroup(node);
            return;
        default:
            throw new IllegalArgumentException(node.getDisplayName());
        }
    }

    /***************************************************************************
     * Shows the object type groups of a server that match its mask, provided
     * the server needs no prompt and has been logged on to.
     **************************************************************************/
    private void showServer(DBExplorerUITreeElement node, boolean expandNode)
    {
        ServerMask mask = (ServerMask)node.getContent();
        String serverName = mask.getServerName();
        QMFOptions options = getOptions();
        // A server that needs a prompt, or has no logon info yet, is left unexpanded with its
        // current children.
        if (mask.requirePrompt()) {
            return;
        } 
        if (m_context.getLastLogonInfo(serverName) == null) { 
            return;
        }
        if (expandNode) {
            node.setExpanded(true);
        }
        updateNodeState(node);
        UIBaseTreeElement[] elems = (UIBaseTreeElement[])node.getChildren();

        // Insert matching groups missing before each shown group and drop
        // shown groups that no longer match the mask.
        int prevTree = 0;
        int idx = 0;
        for (int i = 0; i < elems.length; i++) {
            int currTree = getTreeType(elems[i].getElementType());
            for (int j = prevTree; j < currTree; j++) {
                if (m_data.matchMask(mask, j)) {
                    DBExplorerUITreeElement newElem = createElem(j, 
                        options);
                    newElem.setExpanded(false);                
                    addChild(node, newElem, idx++);
                }
            }
            if (!m_data.matchMask(mask, currTree)) {
                try {
                    // idx is not advanced after a removal because the next child has shifted into
                    // that slot; the server's cached tree of that type is dropped too.
                    removeSubtree(node, idx);
                    m_data.removeObjectTree(serverName, currTree);
                } catch (UITreeException e) {
                    throw new IllegalArgumentExceptionWrapper(e);
                }
            } else {
                idx++;
            }
            prevTree = currTree + 1;
        }
        // Matching types after the last existing child are appended, up to tree type 7.
        for (int j = prevTree; j < 8; j++) {
            if (m_data.matchMask(mask, j)) {
                DBExplorerUITreeElement newElem = createElem(j, 
                    options);
                newElem.setExpanded(false);                
                addChild(node, newElem, idx++);
            }
        }
    }

    private DBExplorerUITreeElement createElem(int type,
        NLSLocalizatorContainer ext) 
        throws IllegalArgumentException
    {
        // Maps a tree type 0 to 7 to its group element type as a placeholder with no content;
        // getTreeType is the exact inverse, so the two switches must stay in step.
        switch (type) {
        case 0:
            return new DBExplorerUITreeElement(25, null, ext);
        case 1:
            return new DBExplorerUITreeElement(6, null, ext);
        case 2:
            return new DBExplorerUITreeElement(27, null, ext);
        case 3:
            return new DBExplorerUITreeElement(7, null, ext);
        case 4:
            return new DBExplorerUITreeElement(8, null, ext);
        case 5:
            return new DBExplorerUITreeElement(9, null, ext);
        case 6:
            return new DBExplorerUITreeElement(10, null, ext);
        case 7:
            return new DBExplorerUITreeElement(11, null, ext);
        default:
            throw new IllegalArgumentException(String.valueOf(type));
        }
    }

    private static int getTreeType(int type) throws IllegalArgumentException
    {
        // Inverse of createElem(int); a non-group element type raises IllegalArgumentException.
        switch (type) {
        case 6:
            return 1;
        case 7:
            return 3;
        case 8:
            return 4;
        case 9:
            return 5;
        case 10:
            return 6;
        case 11:
            return 7;
        case 25:
            return 0;
        case 27:
            return 2;
        default:
            throw new IllegalArgumentException(String.valueOf(type));
        }
    }

    private DBExplorerUITreeElement createElem(Node node,
        NLSLocalizatorContainer ext)
    {
        // Builds an element for an object tree node: special nodes map to group types, a
        // QMFRcObject with id " ROOT" to 25 and any other to 26, plain objects to
        // createElem(QMFObject); everything else gives null.
        Object obj = node.getContent();
        if (obj == null) {
            return null;
        } else if (obj instanceof ObjectTree.SpecialNode) {
            switch (((ObjectTree.SpecialNode)obj).getType()) {
            case 1:
                return new DBExplorerUITreeElement(25, node, ext);
            case 2:
                return new DBExplorerUITreeElement(6, node, ext);
            case 3:
                return new DBExplorerUITreeElement(9, node, ext);
            case 4:
                return new DBExplorerUITreeElement(7, node, ext);
            case 5:
                return new DBExplorerUITreeElement(8, node, ext);
            case 6:
                return new DBExplorerUITreeElement(27, node, ext);
            case 7:
                return new DBExplorerUITreeElement(10, node, ext);
            case 9:
                return new DBExplorerUITreeElement(13, node, ext);
            default:
                return null;
            }
        } else if (obj instanceof QMFRcObject) {
            String id = ((QMFRcObject)obj).getID();
            if (" ROOT".equals(id)) {
                return new DBExplorerUITreeElement(25, node, ext);
            }
            return new DBExplorerUITreeElement(26, node, ext);
        } else if (obj instanceof QMFObject) {
            return createElem((QMFObject)obj, ext);
        }
        return null;
    }

    public ObjectTree getObjectTree(DBExplorerUITreeElement node)
        throws SQLException, QMFException
    {
        // The node's server and parent object type select the cached or newly loaded ObjectTree
        // from Data.
        return m_data.getObjectTree(node.getParentServerName(),
            getTreeType(node.getParentObjectType()));
    }

    private void showObjectTypeGroup(DBExplorerUITreeElement node)
    {
        QMFOptions options = getOptions();
        UIBaseTreeElement parent = (UIBaseTreeElement)node.getParent();
        int nodeIdx = parent.indexOf(node);
        ObjectTree tree;
        // A load failure is logged and shown as an exception child under the placeholder, which
        // stays in place.
        try {
            tree = getObjectTree(node);
        } catch (Exception e) {
            e.printStackTrace(m_context.getLogWriter());
            addException(node, e);
            return;
        }
        try {
            // The placeholder is replaced at the same index by an element built from the loaded
            // tree's first root child, so the group's content becomes the tree Node.
            removeSubtree(parent, nodeIdx);
        } catch (UITreeException e) {
            throw new IllegalArgumentExceptionWrapper(e);
        }
        Node root = tree.getTree().getChildAt(0);
        node = createElem(root, options);
        node.setExpanded(true);
        addChild(parent, node, nodeIdx);
        // Only one level is added; each child is collapsed and is filled later through
        // showObjectGroup on explore.
        for (int i = 0, size = root.getChildsCount(); i < size; i++) {
            DBExplorerUITreeElement child = createElem(root
                .getChildAt(i), options);
            child.setExpanded(false);
            addChild(node, child);
        }
    }

    private void showObjectGroup(DBExplorerUITreeElement node)
    {
        QMFOptions options = getOptions();
        Node root = (Node)node.getContent();
        // The node is expanded or redrawn before its direct children are appended from the Node
        // held as content.
        if (!node.isExpanded()) {
            expandNode(node, true);
        } else {
            updateNodeState(node);
        }
        for (int i = 0, size = root.getChildsCount(); i < size; i++) {
            DBExplorerUITreeElement child = createElem(root
                .getChildAt(i), options);
            child.setExpanded(false);
            addChild(node, child);
        }
    }

    private void refreshServer(DBExplorerUITreeElement node)
    {
        QMFOptions options = getOptions();
        UIBaseTreeElement parent = (UIBaseTreeElement)node
            .getParent();
        // The twin node in the other server section is located before removal, while the node is
        // still attached and its path can be traced.
        DBExplorerUITreeElement secondNode = getRelatedElement(node, options);
        ServerMask mask = (ServerMask)node.getContent();
        String serverName = mask.getServerName();
        int nodeIdx = parent.indexOf(node);
        try {
            removeSubtree(parent, nodeIdx);
        } catch (UITreeException e) {
            throw new IllegalArgumentExceptionWrapper(e);
        }
        // The server node is replaced at its index by a fresh collapsed node with the same mask,
        // and so is its twin.
        DBExplorerUITreeElement newNode = createServer(mask, options);
        addChild(parent, newNode, nodeIdx);
        if (secondNode != null) {
            DBExplorerUITreeElement secondParent = (DBExplorerUITreeElement)secondNode
                .getParent();
            nodeIdx = secondParent.indexOf(secondNode);
            try {
                removeSubtree(secondParent, nodeIdx);
            } catch (UITreeException e) {
                throw new IllegalArgumentExceptionWrapper(e);
            }
            DBExplorerUITreeElement secondNewNode = createServer(mask, options);
            secondNewNode.setExpanded(false);
            addChild(secondParent, secondNewNode, nodeIdx);
        }
        // All cached object trees of the server are dropped so explore reloads them from the
        // database.
        m_data.removeAllObjectTrees(serverName);
        explore(newNode);
    }

    private void refreshObjectTypeGroup(DBExplorerUITreeElement node)
    {
        // Content is null for a placeholder not yet loaded; such a node is simply explored.
        if (node.getContent() != null) {
            QMFOptions options = getOptions();
            UIBaseTreeElement parent = (UIBaseTreeElement)node.getParent();
            DBExplorerUITreeElement secondNode = getRelatedElement(node, options);
            String serverName = node.getParentServerName();
            int type = getTreeType(node.getElementType());
            int nodeIdx = parent.indexOf(node);
            try {
                removeSubtree(parent, nodeIdx);
            } catch (UITreeException e) {
                throw new IllegalArgumentExceptionWrapper(e);
            }
            // A loaded group is replaced by a fresh placeholder of the same tree type, in both
            // sections, and its cached tree is dropped before exploring.
            node = createElem(type, options);
            addChild(parent, node, nodeIdx);
            if (secondNode != null) {
                DBExplorerUITreeElement secondParent = (DBExplorerUITreeElement)secondNode.getParent();
                nodeIdx = secondParent.indexOf(secondNode);
                try {
                    removeSubtree(secondParent, nodeIdx);
                } catch (UITreeException e) {
                    throw new IllegalArgumentExceptionWrapper(e);
                }
                secondNode = createElem(type, options);
                secondNode.setExpanded(false);
                addChild(secondParent, secondNode, nodeIdx);
            }
            m_data.removeObjectTree(serverName, type);
        }
        explore(node);
    }

    private DBExplorerUITreeElement getRelatedElement(DBExplorerUITreeElement node,
        QMFOptions options)
    {
        // An unloaded node has no content to match in the other section, so no twin is looked up.
        if (node.getContent() == null) {
            return null;
        }
        
        // Calc forward path
        Stack stack = new Stack();
        DBExplorerUITreeElement nodeLoc = node;
        DBExplorerUITreeElement specialNode = null;
        // Records the path from the node up to, but not including, its servers section element.
        while (!nodeLoc.isServersElement()) {
            stack.insert(nodeLoc);
            nodeLoc = (DBExplorerUITreeElement)nodeLoc.getParent();
        }
        
        // Put it to related forward path
        if (nodeLoc.getElementType() == 4) {
            nodeLoc = getRecentServersNode(options);
        } else {
            nodeLoc = getAllServersNode(options);
        }
        if (nodeLoc == null) {
            return null;
        }
        
        // Move through forward path
        while (!stack.isEmpty()) {
            UITreeElement parentNode = (DBExplorerUITreeElement)stack.extract();
            Object contentData = parentNode.getContent();
            specialNode = (DBExplorerUITreeElement)nodeLoc
                .findChildByContent(contentData);
            if (specialNode == null) {
                return null;
            }
            nodeLoc = specialNode;
        }
        return nodeLoc;
    }

    private void showOlapCubes(DBExplorerUITreeElement node)
    {
        QMFOptions options = getOptions();
        ObjectList cubesList;
        try {
            // Cubes come from the server's object tree of type 7, read as a plain object list.
            cubesList = m_data.getObjectTree(node.getParentServerName(), 7);
            int size = cubesList.getNumObjects();
            if (size == 0) {
                // Setting content marks the node as loaded, which refreshObjectTypeGroup checks;
                // with no cubes it is redrawn and gets no folders.
                node.setContent(options);
                updateNodeState(node);
                return;
            }
            node.setContent(options);
            if (node.isExpanded()) {
                updateNodeState(node);
            } else {
                expandNode(node, true);
            }

            // Two collapsed folders are added: one grouping cubes by owner and one by cube model.
            UIBaseTreeElement ownersFolder = new DBExplorerUITreeElement(
                37, null, options);
            ownersFolder.setExpanded(false);
            addChild(node, ownersFolder);

            UIBaseTreeElement cubesFolder = new DBExplorerUITreeElement(
                23, null, options);
            addChild(node, cubesFolder);
            cubesFolder.setExpanded(false);
            Hashtable owners = new Hashtable();
            Hashtable models = new Hashtable();
            // Each cube is listed under its cube model and under its owner.
            for (int i = 0; i < size; i++) {
                OlapCubeObject cube = (OlapCubeObject)cubesList.getObject(i);
                String modelName = cube.getCubeModelName();
                String ownerName = cube.getOwner();
                if (modelName != null) {
                    DBExplorerUITreeElement modelSubfolder = 
                        (DBExplorerUITreeElement)models.get(modelName);
                    if (modelSubfolder == null) {
                        modelSubfolder = new DBExplorerUITreeElement(
                            24, modelName, options);
                        models.put(modelName, modelSubfolder);
                        modelSubfolder.setExpanded(false);
                        addChild(cubesFolder, modelSubfolder);
                    }
                    addChild(modelSubfolder, new DBExplorerUITreeElement(
                        21, cube, options));
                }
                if (ownerName != null) {
                    DBExplorerUITreeElement ownerSubfolder = 
                        (DBExplorerUITreeElement)owners.get(ownerName);
                    if (ownerSubfolder == null) {
                        ownerSubfolder = new DBExplorerUITreeElement(
                            38, ownerName, options);
                        owners.put(ownerName, ownerSubfolder);
                        ownerSubfolder.setExpanded(false);
                        addChild(ownersFolder, ownerSubfolder);
                    }
                    addChild(ownerSubfolder, new DBExplorerUITreeElement(
                        21, cube, options));
                }
            }
        } catch (Exception e) {
            // Any failure while listing cubes is shown as an exception child of the node.
            addException(node, e);
        }
    }

    private void addException(UIBaseTreeElement node, Exception e)
    {
        // The node is expanded or redrawn before the exception element is appended, so the error
        // becomes visible.
        if (!node.isExpanded()) {
            expandNode(node, true);
        } else {
            updateNodeState(node);
        }
        DBExplorerUITreeElement exception = new DBExplorerUITreeElement(
            22, e, getOptions());
        addChild(node, exception);
        DebugTracer.errPrintStackTrace(e);
    }

    // ********************************************************* 
    // Common object destruction utility methods 
    // ********************************************************* 

    public synchronized void destroy()
    {
        // Only the Data model is released; the tree elements are not cleared here.
        m_data.destroy();
    }

}
