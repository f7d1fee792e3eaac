/*
 * Represents one node of the DB Explorer tree; its element type code chooses its behaviour and
 * decides what its content object is. The content is a ServerMask for servers, a Node for owners
 * and RC objects, a QMFObject for database objects, a Favorite for favorite entries, a String for
 * OLAP cube models and schemas, and a Throwable for error messages. Icon, drag and drop lookups
 * index the tables of DBExplorerUITreeConst by the type code. Labels and hints are read from the
 * content and from localized resources through the container passed at construction. Parent walks
 * climb getParent() to find the enclosing server or object category.
 */
package com.ibm.qmf.qmflib.ui.dbe;

import com.ibm.qmf.qmflib.QMFObject;
import com.ibm.qmf.qmflib.QMFRcObject;
import com.ibm.qmf.qmflib.storproc.StProc;
import com.ibm.qmf.qmflib.ui.UIBaseTreeElement;
import com.ibm.qmf.qmflib.ui.UIRes;
import com.ibm.qmf.qmflib.ui.UITreeElement;
import com.ibm.qmf.util.LocalizedException;
import com.ibm.qmf.util.MessageFormatter;
import com.ibm.qmf.util.NLSLocalizatorContainer;
import com.ibm.qmf.util.tree.Node;

/**
 * Instances can be created only from within this package, because the constructor is
 * package-private.
 */
public final class DBExplorerUITreeElement extends UIBaseTreeElement
    implements UITreeElement, DBExplorerUITreeConst {

    /**
     * Stores the type, content and localizer container in the base class; the content's class must
     * match what the branches below cast it to for that type, or a ClassCastException follows.
     */
    DBExplorerUITreeElement(int elementType, Object content,
                            NLSLocalizatorContainer loc) {
        super(elementType, content, loc);
    }

    /**
     * RC objects pick a picture from their own state; every other type uses a plain table lookup.
     */
    protected int calcPictureType() {
        switch (m_iElementType) {
        case (TYPE_RC_OBJECT):
            QMFRcObject qmfRcFolder = getRcFromElement();

            // Order matters: the folder check wins over the export checks, and a spreadsheet
            // export wins over the report format.
            if ( qmfRcFolder.isNode() )
                return P_RC_FOLDER;

            boolean isSpreadsheet = qmfRcFolder.isExpectedSpreadsheetExport();
            if ( isSpreadsheet )
                return P_RC_SPREADSHEET;

            // Report formats 1 and 2 get the HTML report picture; any other value falls through to
            // the text report picture.
            int reportFormat = qmfRcFolder.getExpectedReportFormat();
            switch ( reportFormat) {
            case 1 :
            case 2 :
                return P_RC_HTML_REPORT;
            }
            return P_RC_TEXT_REPORT;
        default:
            // Example: TYPE_FAVORITE_SQL_QUERY (30) gives PICTURE_TYPES[30], which is P_SQL_QUERY
            // (14); a negative code gives -1.
            return m_iElementType >= 0 && m_iElementType <= TYPES_COUNT ? 
                PICTURE_TYPES[m_iElementType] : -1;
        }
    }

    public boolean isFolder() {
        switch (m_iElementType) {
        // Case 0 is the root. It, together with each category, server, owner, OLAP and favorite
        // folder type listed here, reports a folder whatever its content.
        case 0:
        case TYPE_FAVORITES:
        case TYPE_RECENT_OBJECTS:
        case TYPE_RECENT_SERVERS:
        case TYPE_ALL_SERVERS:
        case TYPE_SERVER:
        case TYPE_QUERIES:
        case TYPE_FORMS:
        case TYPE_PROCEDURES:
        case TYPE_TABLES:
        case TYPE_STORED_PROCS:
        case TYPE_OLAP_CUBES:
        case TYPE_SCHEMAS:
        case TYPE_OWNER:
        case TYPE_OLAP_CUBE_MODELS:
        case TYPE_OLAP_CUBE_MODEL:
        case TYPE_PUBLIC_FAVORITES:
        case TYPE_VISUAL_REPORTS:
		case TYPE_FAVORITE_FOLDER:
		case TYPE_OLAP_CUBE_SCHEMAS:
		case TYPE_OLAP_CUBE_SCHEMA:
            return true;
        // An RC object is a folder only when its node says so, which matches the P_RC_FOLDER
        // choice in calcPictureType.
        case TYPE_RC_OBJECT:
            return getRcFromElement().isNode();
        }
        return false;
    }
    
    final public QMFRcObject getRcFromElement() {
        // Casts twice: the element content must be a Node, and that Node's own content must be a
        // QMFRcObject.
        return (QMFRcObject) ((Node) getContent()).getContent();
    }

    public String getDisplayName() {
        String elemName, name;

        switch (m_iElementType) {
        // Category types build a resource key from the prefix and the type's DISPLAY_NAMES slot;
        // for example, TYPE_QUERIES (6) looks up IDS_DBE_ELEM_QUERIES in the current localizer.
        case 0:
        case TYPE_FAVORITES:
        case TYPE_RECENT_OBJECTS:
        case TYPE_RECENT_SERVERS:
        case TYPE_ALL_SERVERS:
        case TYPE_QUERIES:
        case TYPE_FORMS:
        case TYPE_PROCEDURES:
        case TYPE_TABLES:
        case TYPE_STORED_PROCS:
        case TYPE_OLAP_CUBES:
        case TYPE_SCHEMAS:
        case TYPE_ERROR_MSG:
        case TYPE_OLAP_CUBE_MODELS:
        case TYPE_PUBLIC_FAVORITES:
        case TYPE_VISUAL_REPORTS:
		case TYPE_OLAP_CUBE_SCHEMAS:
            elemName = DISPLAY_NAME_PREFIX + DISPLAY_NAMES[m_iElementType];
            return UIRes.getResourceString(m_loc.getLocalizator(), elemName);
        case TYPE_SERVER:
            return ((ServerMask) getContent()).getServerName();
        case TYPE_OWNER:
            return ((Node) getContent()).getName();
        case TYPE_SQL_QUERY:
        case TYPE_PROMPTED_QUERY:
        case TYPE_OLAP_QUERY:
        case TYPE_QMF_FORM:
        case TYPE_QMF_PROCEDURE:
        case TYPE_TABLE:
        case TYPE_STORED_PROCEDURE:
        case TYPE_OLAP_CUBE:
        case TYPE_VISUAL_REPORT:
            QMFObject object = (QMFObject) getContent();
            // Under the Recent Objects folder, the IDS_DBE_RecentObjectName resource formats the
            // object's unquoted full name together with its server name; elsewhere only the short
            // name is shown.
            if (getParent().getElementType() == TYPE_RECENT_OBJECTS) {
                String serverName = object.getSession().getServerName();
                String fullObjectName = object.getFullNameNonquoted();
                name = UIRes.getResourceString(m_loc.getLocalizator(),
                                               "IDS_DBE_RecentObjectName",
                                               fullObjectName, serverName);
            } else {
                name = object.getName();
            }
            return name;
        case TYPE_OLAP_CUBE_MODEL:
        case TYPE_OLAP_CUBE_SCHEMA:
            return (String) getContent();
        case TYPE_RC_OBJECT:
            QMFRcObject qmfRcFolder = getRcFromElement();

            if (getParent().getElementType() == TYPE_RECENT_OBJECTS) {
                String fullName =qmfRcFolder.getFullNameNonquoted();

                // Unlike the object branch, this fetches the resource without arguments and then
                // fills it in with MessageFormatter, using the full name and the server name.
                name = MessageFormatter.format(
                UIRes.getResourceString(m_loc.getLocalizator(), "IDS_DBE_RecentObjectName"),
                fullName,
                qmfRcFolder.getSession().getServerName());

            } else {
                name = qmfRcFolder.getName();
            }
            return name;
		case TYPE_FAVORITE_FOLDER:
        case TYPE_FAVORITE_SQL_QUERY:
        case TYPE_FAVORITE_PROMPTED_QUERY:
        case TYPE_FAVORITE_OLAP_QUERY:
        case TYPE_FAVORITE_QMF_FORM:
        case TYPE_FAVORITE_QMF_PROCEDURE:
        case TYPE_FAVORITE_TABLE:
        case TYPE_FAVORITE_VISUAL_REPORT:
        case TYPE_FAVORITE_OLAP_CUBE:
        case TYPE_FAVORITE_STORED_PROCEDURE:
            // Favorites, favorite folders included, are labelled by their caption and not by the
            // name of the object they wrap.
            Favorite favorite = (Favorite) getContent();
            return favorite.getCaption();
        default:
            return EMPTY;
        }
    }

    /**
     * The caller passes elemName, and it becomes the first argument of every formatted hint. Types
     * without a case here get null, for example TYPE_OLAP_CUBE, favorite folders, favorite cubes
     * and favorite stored procedures.
     */
    public String getHint(String elemName) {

        switch (m_iElementType) {
        case TYPE_SERVER:
            ServerMask mask = (ServerMask) getContent();
            return UIRes.getResourceString(m_loc.getLocalizator(),
                                           "IDS_DBE_HINT_SERVER", elemName,
                                           mask.getOwnerPattern(),
                                           mask.getNamePattern());
        case TYPE_SQL_QUERY:
        case TYPE_PROMPTED_QUERY:
        case TYPE_OLAP_QUERY:
        case TYPE_QMF_FORM:
        case TYPE_QMF_PROCEDURE:
        case TYPE_TABLE:
        case TYPE_VISUAL_REPORT:
            QMFObject qmfObject = (QMFObject) getContent();
            String server = qmfObject.getSession().getServerName();
            String owner = qmfObject.getOwner();
            String objectName = qmfObject.getName();
            String comment = qmfObject.getComment();
            return UIRes.getResourceString(m_loc.getLocalizator(),
                                           "IDS_DBE_HINT_QMFObject",
                                           new String[] { elemName, server,
                                           owner, objectName, comment });
        case TYPE_STORED_PROCEDURE:
            StProc me = (StProc) getContent();
            // The owner comes from getOwnerNonNull, the result set count is turned into text, and
            // a null language becomes EMPTY, so all five format arguments are strings.
            owner = me.getOwnerNonNull();
            objectName = me.getName();

            String resultSets = Integer.toString(me.getResultSets());
            String lang = me.getLanguage();
            if (lang == null)
                lang = EMPTY;
            return UIRes.getResourceString(m_loc.getLocalizator(),
                                           "IDS_DBE_HINT_STPROC",
                                           new String[] { elemName, owner,
                                           objectName, resultSets, lang });
        case TYPE_ERROR_MSG:
            // Null content gives no hint. Otherwise the first available text is used: the
            // localized message, then the plain message, then the exception's class name.
            Throwable thr = (Throwable) getContent();
            if (thr == null) {
                return null;
            }
            if (thr instanceof LocalizedException) {
                return ((LocalizedException) thr).getLocalizedMessage(getLocalizator());
            }
            String message = thr.getMessage();
            if (message != null) {
                return message;
            }
            return thr.getClass().getName();
        case TYPE_RC_OBJECT:
             return getRcFromElement().getComment();
        case TYPE_FAVORITE_SQL_QUERY:
        case TYPE_FAVORITE_PROMPTED_QUERY:
        case TYPE_FAVORITE_OLAP_QUERY:
        case TYPE_FAVORITE_QMF_FORM:
        case TYPE_FAVORITE_QMF_PROCEDURE:
        case TYPE_FAVORITE_TABLE:
        case TYPE_FAVORITE_VISUAL_REPORT:
            // Favorite entries reuse the QMFObject hint by unwrapping the object that the favorite
            // holds.
            qmfObject = ((Favorite) getContent()).getObject();
            server = qmfObject.getSession().getServerName();
            owner = qmfObject.getOwner();
            objectName = qmfObject.getName();
            comment = qmfObject.getComment();
            return UIRes.getResourceString(m_loc.getLocalizator(),
                                           "IDS_DBE_HINT_QMFObject",
                                           new String[] { elemName, server,
                                           owner, objectName, comment });
        default:
            return null;
        }
    }

    /**
     * A server is a leaf when its mask matches nothing, and a listed category folder when its
     * content is non-null. An owner never is, and an RC object is when its node has no children.
     * Every other type always is.
     */
    public boolean isLeafWhenEmpty() {
        switch (getElementType()) {
        case (DBExplorerUITreeConst.TYPE_SERVER):
            return !((ServerMask) getContent()).matchSomething();
        case (DBExplorerUITreeConst.TYPE_QUERIES):
        case (DBExplorerUITreeConst.TYPE_TABLES):
        case (DBExplorerUITreeConst.TYPE_STORED_PROCS):
        case (DBExplorerUITreeConst.TYPE_FORMS):
        case (DBExplorerUITreeConst.TYPE_PROCEDURES):
        case (DBExplorerUITreeConst.TYPE_OLAP_CUBES):
        case (DBExplorerUITreeConst.TYPE_PUBLIC_FAVORITES):
        case (DBExplorerUITreeConst.TYPE_VISUAL_REPORTS):
            return getContent() != null;
        case (DBExplorerUITreeConst.TYPE_OWNER):
            return false;
        case (DBExplorerUITreeConst.TYPE_RC_OBJECT):
            return !((Node) getContent()).hasChilds();
        default:
            return true;
        }
    }

    public String getParentServerName() {
        ServerMask serverMask = getParentServerMask();
        return serverMask.getServerName();
    }

    public ServerMask getParentServerMask() {
        UITreeElement node = this;
        // The loop stops only on a TYPE_SERVER element, starting with this one, so it must be
        // called on a server or on an element below one.
        while (node.getElementType() != TYPE_SERVER) {
            node = node.getParent();
        }
        ServerMask mask = (ServerMask) node.getContent();
        return mask;
    }

    public int getParentObjectType() {
        DBExplorerUITreeElement node = this;
        // Climbs the same way to the nearest element that isObjectTypeElement accepts, casting
        // each parent to this class; when that ancestor is TYPE_TABLES, the result is 9.
        while (!node.isObjectTypeElement()) {
            node = (DBExplorerUITreeElement) node.getParent();
        }
        return node.getElementType();
    }

    public boolean isObjectTypeElement() {
        // TYPE_SCHEMAS, TYPE_OLAP_CUBE_MODELS and the OLAP cube schema folder do not count as
        // object categories here.
        switch (getElementType()) {
        case (DBExplorerUITreeConst.TYPE_QUERIES):
        case (DBExplorerUITreeConst.TYPE_FORMS):
        case (DBExplorerUITreeConst.TYPE_TABLES):
        case (DBExplorerUITreeConst.TYPE_STORED_PROCS):
        case (DBExplorerUITreeConst.TYPE_PROCEDURES):
        case (DBExplorerUITreeConst.TYPE_OLAP_CUBES):
        case (DBExplorerUITreeConst.TYPE_PUBLIC_FAVORITES):
        case (DBExplorerUITreeConst.TYPE_VISUAL_REPORTS):
            return true;
        default:
            return false;
        }
    }

    public boolean isServersElement() {
        switch (getElementType()) {
        case (DBExplorerUITreeConst.TYPE_RECENT_SERVERS):
        case (DBExplorerUITreeConst.TYPE_ALL_SERVERS):
            return true;
        default:
            return false;
        }
    }
    
    public int getDragType() {
        // Range-guarded lookup in DRAG_TYPES; a code outside the guard gets -1, the same value the
        // table holds for types with no drag category.
        return m_iElementType >= 0 && m_iElementType <= TYPES_COUNT
            ? DRAG_TYPES[m_iElementType] : -1;
    }

    public int[] getDropTypes() {
        // Range-guarded lookup in DROP_TYPES; a code outside the guard gets DROP_TYPES_EMPTY. For
        // example, TYPE_SERVER (5) returns DROP_OTHER.
        return m_iElementType >= 0 && m_iElementType <= TYPES_COUNT
            ? DROP_TYPES[m_iElementType] : DROP_TYPES_EMPTY;        
    }    

    static private final String LICENSE_NOTICE = "Licensed Materials - Property of Examplesoft\n" +
    "5625-DB2\n" +
    "5724-E86\n" +
    "(c) Copyright Examplesoft 1999, 2004" + " " + " All Rights Reserved.\n" +
    "(c) Copyright Samplecode Ltd 1999 - 2004" + " " + " All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, duplication or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";


}
