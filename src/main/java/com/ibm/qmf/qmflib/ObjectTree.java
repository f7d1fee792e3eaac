package com.ibm.qmf.qmflib;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.dbio.QMFServerInfo;
import com.ibm.qmf.qmflib.olap.OlapCube;
import com.ibm.qmf.qmflib.olap.OlapCubeList;
import com.ibm.qmf.qmflib.olap.OlapCubeObject;
import com.ibm.qmf.qmflib.storproc.StProc;
import com.ibm.qmf.qmflib.storproc.StProcCollection;
import com.ibm.qmf.sq.SQPreparedStatement;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.NumericUtils;
import com.ibm.qmf.util.struct.Stack;
import com.ibm.qmf.util.tree.NamedNode;
import com.ibm.qmf.util.tree.Node;
import com.ibm.qmf.util.tree.Tree;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.Collator;
import java.util.Hashtable;
import java.util.Locale;

/**
 * <p>
 * A tree of query, form and table objects.
 * </p>
 * 
 * @see Tree
 * 
 */

public class ObjectTree extends ObjectList {
    private boolean m_bIncludeRcObjects = false;

    private boolean m_bIncludeOlapCubes = false;

    private boolean m_bIncludeStoredProcedures = false;

    /**
     * Top node of RC subtree.
     */
    public static final String RC_TREE_ROOT = " ROOT";

    /**
     * Name of top node of RC subtree.
     */
    private String m_strRcSubTreeParent;

    /**
     * Hash of all RC objects that were read.
     */
    private final Hashtable m_hsRcObjects;

    /**
     * Stored procedure descriptors
     */
    private StProcCollection m_stprocs;

    /**
     * The tree of objects.
     */
    private Tree m_tree;

    /**
     * Whether to show empty group nodes. Default is true.
     */
    private boolean m_bShowEmptyTypes;

    /**
     * Creates empty ObjectTree.
     * 
     * @param session QMF Session
     */
    public ObjectTree(QMFSession session) {
        super(session);
        m_strRcSubTreeParent = RC_TREE_ROOT;
        m_hsRcObjects = new Hashtable();

        m_bShowEmptyTypes = true;
    }

    /**
     * @param showEmptyTypes The showEmptyTypes to set.
     */
    public void setShowEmptyTypes(boolean showEmptyTypes) {
        m_bShowEmptyTypes = showEmptyTypes;
    }

    /**
     * @return Returns the showEmptyTypes.
     */
    public boolean isShowEmptyTypes() {
        return m_bShowEmptyTypes;
    }

    /**
     * Read OLAP cubes from the database.
     */
    private void readOlapCubes() throws SQLException, QMFException {
        OlapCube[] arrOlapCubes = OlapCubeList.buildCubeList(m_session);

        int olapCount = arrOlapCubes.length;
        GenericServerInfo serverInfo = m_session.getUserServerInfo();

        for (int i = 0; i < olapCount; i++) {
            OlapCube olapCube = arrOlapCubes[i];
            // The key has the form schema:name:OLAP with both parts enquoted by the user server
            // info, so cubes share m_hashObjects with the other objects without clashing with
            // their keys.
            String strID = serverInfo.enquoteIdentifier(olapCube.getSchema())
                    + ":" + serverInfo.enquoteIdentifier(olapCube.getName())
                    + ":" + "OLAP";
            m_hashObjects.put(strID, new OlapCubeObject(m_session, olapCube));
        }
    }

    /**
     * Reads RC objects from the database.
     */
    private void readRcObjects() throws SQLException, QMFException {
        QMFConnection connection = m_session.getQMFConnection();

        m_hsRcObjects.clear();
        SQPreparedStatement statement = null;
        ResultSet resultSet = null;

        try {
            QMFServerInfo serverInfo = connection.getQMFSystemServerInfo();

            UsageData usageAttributes = new UsageData();
            usageAttributes.retrieve(connection,
                    QMFObjectBase.btNothing, QMFObjectBase.iInteractiveMode);
            String strUserName = usageAttributes.getUserID();

            String pattern;
            // The root reads every RC row; a named parent reads only the rows whose IDs start with
            // that parent followed by a colon, for example "A:B" gives the pattern "A:B:%".
            if (m_strRcSubTreeParent.equals(RC_TREE_ROOT))
                pattern = "%";
            else
                pattern = m_strRcSubTreeParent + ":%";
            statement = connection.getStatementAtQMFSystemConnection("OBJ_RC_TREE");
            statement.setString(1, pattern);
            statement.setString(2, strUserName);
            resultSet = statement.executeQuery();
            QMFRcObject.RcTableReader reader = new QMFRcObject.RcTableReader(
                    0, serverInfo, resultSet);

            // Rows are handed on in result order; readNextRCobject keeps the first row for each
            // unique ID and drops later duplicates.
            while (reader.readNext()) {
                readNextRCobject(reader.getID(), reader.getParentID(), reader.getOwner(),
                        reader.getData());
            }
        } finally {
            if (resultSet != null) {
                resultSet.close();
                resultSet = null;
            }
            if (statement != null) {
                statement.close();
                statement = null;
            }
        }
    }

    /**
     * Stores one RC object read from the database, unless it is a duplicate
     * or not valid.
     */
    private void readNextRCobject(String name, String parentname, String owner,
            String data) {
        QMFRcObject rcObject = new QMFRcObject(m_session, name, parentname);
        // ignore duplicate rows
        String strUniqueID = rcObject.getUniqueID();

        // The duplicate check comes before setData so that a repeated row never overwrites the
        // data of the object already stored.
        if (m_hsRcObjects.containsKey(strUniqueID))
            return;

        rcObject.setData(owner, data);

        // An object that fails isValid is not stored, so buildRcTree never finds it and never
        // shows it as a child.
        if (!rcObject.isValid())
            return;

        m_hsRcObjects.put(strUniqueID, rcObject);
    }

    /**
     * Build tree nodes for RC objects and make connections for them.
     * 
     * @param tree
     *            the tree to which RC objects will be added
     * @return ID of the subtree root node (or null if no RC objects were
     *         found, or the specified top node was not found)
     */

    private Integer buildRcTree(Tree tree) {
        if (m_hsRcObjects.isEmpty())
            return null;

        Node parent;
        Integer iRootID; // null indicates error

        Stack stack = new Stack();

        if (m_strRcSubTreeParent.equals(RC_TREE_ROOT)) {
            // The RC root object is stored under the empty unique ID; its display name is replaced
            // by the localized Public Favorites label.
            QMFRcObject rootData = (QMFRcObject) m_hsRcObjects.get("");
            if (rootData == null)
                return null;
            parent = tree.addChild(rootData);
            
                        
            rootData.setName(
                    QMF.getResourceString(m_session.getLocalizator()
                            , "IDS_ObjectTree_PublicFavorites"));

            rootData.setIsNode(true);

            iRootID = parent.getUniqueID();
        }
        else {
            // For a named subtree, the chosen object hangs under a separate Public Favorites node;
            // the ID returned is that wrapper node's, not the object's.
            QMFRcObject rootData = (QMFRcObject) m_hsRcObjects
                    .get(m_strRcSubTreeParent);
            // If the requested parent was not read, the tree gets no RC nodes and null is
            // returned.
            if (rootData == null)
                return null;

            parent = tree.addChild(new SpecialNode(QMF.getResourceString(
                    m_session.getLocalizator(), "IDS_ObjectTree_PublicFavorites"),
                    SpecialNode.TYPE_PUBLIC_FAVORITES));

            iRootID = parent.getUniqueID();

            parent = parent.addChild(rootData);
        }
        
        // The tree is walked depth first with an explicit stack; a child is attached only if its
        // full ID was read, so missing children are skipped.
        stack.insert(parent);

        while (!stack.isEmpty()) {
            parent = (Node) stack.extract();
            QMFRcObject openObject = (QMFRcObject) parent.getContent();
            String objectIDprefix = openObject.getUniqueID();

            // The root's ID is empty, so its children's IDs are bare suffixes; deeper children get
            // "parentID:suffix", for example "A" and "B" give "A:B".
            if (objectIDprefix.length() != 0)
                objectIDprefix += ':';

            Hashtable params = openObject.getParams();
            Hashtable defaultValues = openObject.getDefaultValues();
            // A missing or unparsable CHILDCOUNT counts as zero children; the children are listed
            // as Open1 through OpenN.
            int childCount = NumericUtils.stringToInt((String) params
                    .get("CHILDCOUNT"), 0);

            for (int i = 1; i <= childCount; i++) {
                String childIDsuffix = (String) params.get("Open" + i);
                String childID = objectIDprefix + childIDsuffix;

                QMFRcObject rcChild = (QMFRcObject) m_hsRcObjects.get(childID);
                if (rcChild != null) {
                    // The parent's default values are applied to each child before it is attached,
                    // which happens as each parent is opened.
                    rcChild.applyDefaultValues(defaultValues);
                    Node child = parent.addChild(rcChild);
                    stack.insert(child);
                }
            }
        }

        return iRootID;
    }

    /**
     * Set RC subtree parent node pattern.
     * 
     * @param strRcSubtreePattern
     *            new name for RC subtree parent node
     */
    public void setRcSubtreeParent(String strRcSubtreePattern) {
        if (strRcSubtreePattern == null)
            m_strRcSubTreeParent = RC_TREE_ROOT;
        else {
            // One trailing colon is removed because readRcObjects adds ":%" itself; "A:B:" and
            // "A:B" select the same subtree.
            if (strRcSubtreePattern.endsWith(":"))
                strRcSubtreePattern = strRcSubtreePattern.substring(0,
                        strRcSubtreePattern.length() - 1);

            m_strRcSubTreeParent = strRcSubtreePattern;
        }
    }

    /**
     * <p>
     * Reads objects and builds tree.
     * </p>
     * 
     * @param bKeepOldObjects
     *            keep the objects already read instead of resetting
     * @param iSortType
     *            sort type passed on to the object list refresh
     */
    public void refresh(boolean bKeepOldObjects, int iSortType)
            throws SQLException, QMFException {
        QMFConnection connection = m_session.getQMFConnection();
        // Without reset, objects read earlier stay in m_hashObjects, and the cubes and stored
        // procedures read next are added to them.
        if (!bKeepOldObjects)
            reset();

        if (m_hashObjects == null)
            m_hashObjects = new Hashtable();

        if (m_bIncludeOlapCubes)
            readOlapCubes();

        if (m_bIncludeStoredProcedures) {
            m_stprocs = new StProcCollection();
            m_stprocs.refresh(m_session, getOwnerPattern(), getNamePattern());
        }

        // The superclass refresh is called with true so that it keeps the OLAP cubes just stored
        // in m_hashObjects.
        super.refresh(true, iSortType);

        if (m_bIncludeRcObjects && connection.isCatalogAvailable()) {
            QMFConnectionHandle handle = null;

            try {
                // RC rows are read through the QMF system connection, which is allocated here and
                // always released in the finally block.
                handle = connection.allocateQMFSystemConnection();

                readRcObjects();
            }

            finally {
                connection.deallocateQMFSystemConnection(handle);
            }
        }

        // The tree is rebuilt from scratch on every refresh; getTree returns null until the first
        // refresh.
        m_tree = buildTree();
    }

    /**
     * true: nothing would be read
     */
    protected boolean nothingToInclude() {
        return super.nothingToInclude() && !m_bIncludeOlapCubes
                && !m_bIncludeStoredProcedures;
    }

    /**
     * Reset all "include" flags.
     */
    public void resetIncludes() {
        super.resetIncludes();
        m_bIncludeRcObjects = false;
        m_bIncludeOlapCubes = false;
        m_bIncludeStoredProcedures = false;
    }

    /**
     * Set all "include" flags.
     */
    public void setIncludes() {
        super.setIncludes();
        m_bIncludeRcObjects = true;
        m_bIncludeOlapCubes = true;
        m_bIncludeStoredProcedures = true;
    }

    /**
     * Builds tree based on retrieved objects.
     */
    private Tree buildTree() {
        NLSLocalizator localizator = m_session.getLocalizator();
        Tree tree = new Tree(new SpecialNode(QMF.getResourceString(
                localizator, "IDS_ObjectTree_Root"),
                SpecialNode.TYPE_TREE_ROOT));
        Hashtable mapOwner2node = new Hashtable();
        Hashtable mapType2node = new Hashtable();

        if (m_arrObjects == null)
            m_arrObjects = QMFObjectBase.EMPTY_OBJECT_ARRAY;

        if (m_bIncludeRcObjects) {
            Integer iRootID = buildRcTree(tree);

            if (iRootID != null) {
                Node rootNode = tree.getByUniqueID(iRootID);
                // When empty types are hidden, an RC subtree that has no children is removed again
                // from the top level.
                if (!m_bShowEmptyTypes && rootNode.getChildsCount() == 0) {
                    tree.removeChild(tree.getChildIndex(rootNode));
                }
            } else {
                // If the RC tree could not be built, a plain Public Favorites placeholder is shown
                // only when empty types are shown.
                if (m_bShowEmptyTypes) {
                    createTypeNode("RC", tree, mapType2node, localizator);
                }
            }
        }

        // Creating the type nodes first fixes their top-level order no matter which object types
        // are actually read.
        if (m_bShowEmptyTypes) {
            if (m_bIncludeQueries) {
                createTypeNode("QUERY", tree, mapType2node,
                        localizator);
            }

            if (m_bIncludeForms) {
                createTypeNode("FORM", tree, mapType2node,
                        localizator);
            }

            if (m_bIncludeProcs) {
                createTypeNode("PROC", tree, mapType2node,
                        localizator);
            }

            if (m_bIncludeTables) {
                createTypeNode("TABLE", tree, mapType2node,
                        localizator);
            }

            if (m_bIncludeOlapCubes) {
                createTypeNode("OLAP", tree,
                        mapType2node, localizator);
            }
            
            if (m_bIncludeVisualReports) {
                createTypeNode("REPORT", tree, mapType2node,
                        localizator);
            }
        }
        
        if (m_arrObjects != null) {
            int iCount = m_arrObjects.length;
            for (int i = 0; i < iCount; i++) {
                QMFObjectBase obj = m_arrObjects[i];
                String strOwner = obj.getOwner();
                // Objects with an empty owner go straight under their type node; the others are
                // grouped under a type.owner node, for example "QUERY.SMITH".
                boolean bNullOwner = (strOwner.length() == 0);
                String strType = obj.getType();

                // make index to two-dimensional map (owner / type) -> node
                if (!bNullOwner)
                    strType = strType + '.' + strOwner;

                Node node = (Node) mapOwner2node.get(strType);

                if (node == null) {
                    String strTypeKey = obj.getType();

                    Node typeNode = (Node) mapType2node
                            .get(strTypeKey);

                    // Type nodes not created above are created here the first time an object of
                    // that type appears.
                    if (typeNode == null)
                        typeNode = createTypeNode(strTypeKey, tree,
                                mapType2node, localizator);

                    if (bNullOwner)
                        node = typeNode;
                    else
                        node = typeNode.addChild(new SpecialNode(strOwner,
                                SpecialNode.TYPE_OBJECT_OWNER));

                    mapOwner2node.put(strType, node);
                }

                node.addChild(obj);
            }
        }
        if (m_bIncludeStoredProcedures) {
        	String serverName = m_session.getServerName();
        	// With empty types hidden, the stored procedure node appears only if the current
        	// server has procedures; schemas and procedures are sorted using the session locale.
        	if(m_bShowEmptyTypes || !m_stprocs.isEmpty(serverName)){
               Locale locale = m_session.getOptions().getLocale();
               Node typeNode = createTypeNode("STOREDPROC",
                                                tree,
                                                mapType2node,
                                                localizator);
               String[] arrSchemas = m_stprocs.getSchemas(serverName, Collator
                                .getInstance(locale));
               int nSchemas = arrSchemas.length; 
               for(int s = 0; s < nSchemas; s++){
                  String schema = arrSchemas[s]; 
                  Node schemaNode = typeNode.addChild( 
                                 new SpecialNode( schema,
                                                  SpecialNode.TYPE_OBJECT_OWNER));
                  StProc[] arrStProcs =
                      m_stprocs.getDescriptors(
                          serverName, 
                          schema, 
                          new StProcComparator(locale));
                  int nStProcs = arrStProcs.length;
                  for( int i = 0; i < nStProcs; i++){ 
                      StProc desc = arrStProcs[i];
                      schemaNode.addChild(desc);
                  }
                }  // for( schemas)
           }
        }
        
        return tree;
    }

    private Node createTypeNode(String type, Tree tree, Hashtable map,
            NLSLocalizator localizator) {
        SpecialNode nodeContents;

        if (type.equals("RC"))
            nodeContents = new SpecialNode(QMF.getResourceString(localizator, "IDS_ObjectTree_PublicFavorites"),
            		SpecialNode.TYPE_PUBLIC_FAVORITES);
        else if (type.equals("QUERY"))
            nodeContents = new SpecialNode(QMF.getResourceString(localizator, "IDS_ObjectTree_Queries"),
            		SpecialNode.TYPE_QUERIES);
        else if (type.equals("FORM"))
            nodeContents = new SpecialNode(QMF.getResourceString(localizator, "IDS_ObjectTree_Forms"),
            		SpecialNode.TYPE_FORMS);
        else if (type.equals("PROC"))
            nodeContents = new SpecialNode(QMF.getResourceString(localizator, "IDS_ObjectTree_Procedures"),
            		SpecialNode.TYPE_PROCEDURES);
        else if (type.equals("TABLE"))
            nodeContents = new SpecialNode(QMF.getResourceString(localizator, "IDS_ObjectTree_Tables"),
            		SpecialNode.TYPE_TABLES);
        else if (type.equals("STOREDPROC"))
            nodeContents = new SpecialNode(QMF.getResourceString(localizator, "IDS_ObjectTree_StoredProcedures"),
            		SpecialNode.TYPE_STORED_PROCEDURES);
        else if (type.equals("REPORT"))
            nodeContents = new SpecialNode(QMF.getResourceString(localizator, "IDS_ObjectTree_VisualReports"),
            		SpecialNode.TYPE_VISUAL_REPORTS);
        else if (type.equals("OLAP"))
            nodeContents = new SpecialNode(QMF.getResourceString(localizator, "IDS_ObjectTree_OLAPCubes"), 
            		SpecialNode.TYPE_OLAP_CUBES);
        else if (type.equals("CUBEMODELS"))
            nodeContents = new SpecialNode(QMF.getResourceString(localizator, "IDS_ObjectTree_CubeModels"),
            		SpecialNode.TYPE_CUBE_MODELS);
        else
            throw new IllegalArgumentException(type);

        Node typeNode = tree.addChild(nodeContents);
        // The new node is registered in the map so that later lookups by type reuse it instead of
        // adding a second node.
        map.put(type, typeNode);

        return typeNode;
    }

    /**
     * Retrieves reference to the tree built.
     */
    public Tree getTree() {
        return m_tree;
    }

    /**
     * Retrieves the name of the RC subtree parent node.
     * 
     * @return top node descriptor
     */
    public String getRcSubtreePattern() {
        return m_strRcSubTreeParent;
    }

    /**
     * Include RC objects to tree?
     * 
     * @return value of the flag
     */
    public boolean getIncludeRcObjects() {
        return m_bIncludeRcObjects;
    }

    /**
     * Set 'include RC objects' flag.
     * 
     * @param include
     *            new value of the flag
     */
    public void setIncludeRcObjects(boolean include) {
        m_bIncludeRcObjects = include;
    }

    /**
     * Include OLAP cubes to tree?
     * 
     * @param include
     *            new value of the flag
     */
    public void setIncludeOlapCubes(boolean include) {
        m_bIncludeOlapCubes = include;
    }

    /**
     * Include OLAP cubes to tree?
     * 
     */
    public boolean getIncludeOlapCubes() {
        return m_bIncludeOlapCubes;
    }

    /**
     * Set 'include Stored procedures' flag.
     * 
     * @param include
     *            new value of the flag
     */
    public void setIncludeStoredProcedures(boolean include) {
        m_bIncludeStoredProcedures = include;
    }

    /**
     * Include Stored procedures to tree?
     * 
     * @return value of the flag
     */
    public boolean getIncludeStoredProcedures() {
        return m_bIncludeStoredProcedures;
    }

    /**
     * Retrieves an RC object read by its unique ID.
     * 
     * @param strUID
     *            unique ID of the RC object
     * @return the RC object, or null if not found
     */
    public QMFRcObject getRcObjectByUID(String strUID) {
        return (QMFRcObject) m_hsRcObjects.get(strUID);
    }

    /**
     * @see ObjectList.OwnerNameComparator
     * 
     */
    private static final class StProcComparator extends
            ObjectList.OwnerNameComparator {

        /**
         * <p>
         * Creates comparator with the given locale.
         * </p>
         * 
         * @param locale -
         *            locale.
         */
        public StProcComparator(Locale locale) {
            super(locale);
        }
    }

    /**
     * <p>
     * Special tree node object (for object class and owner names).
     * </p>
     * 
     */
    public static final class SpecialNode implements NamedNode {
		/**
		 * Special node type: root
		 */
		public static final int TYPE_TREE_ROOT = 0;
		
		/**
		 * Special node type: RC objects tree root.
		 */
		public static final int TYPE_PUBLIC_FAVORITES = 1;
		
		/**
		 * Special node type: QueryObject.
		 */
		public static final int TYPE_QUERIES = 2;
		
		/**
		 * Special node type: TableObject.
		 */
		public static final int TYPE_TABLES = 3;
		
		/**
		 * Special node type: FormObject.
		 */
		public static final int TYPE_FORMS = 4;
		
		/**
		 * Special node type: ProcObject.
		 */
		public static final int TYPE_PROCEDURES = 5;
		
		/**
		 * Special node type: VisualReport object.
		 */
		public static final int TYPE_VISUAL_REPORTS = 6;
		
		/**
		 * Special node type: StoredProcedure.
		 */
		public static final int TYPE_STORED_PROCEDURES = 7;
		
		/**
		 * Special node type: OlapCube.
		 */
		public static final int TYPE_OLAP_CUBES = 8;
		
		/**
		 * Special node type: object owner.
		 */
		public static final int TYPE_OBJECT_OWNER = 9;
		
		/**
		 * Special node type: CubeModels.
		 */
		public static final int TYPE_CUBE_MODELS = 10;
		
		/**
		 * Special node type: CubeModel.
		 */
		public static final int TYPE_CUBE_MODEL = 11;

        protected SpecialNode(String strName, int iType) {
            m_iNodeType = iType;
            m_strNodeName = strName;
        }

        public String getName() {
            return m_strNodeName;
        }

        public int getType() {
            return m_iNodeType;
        }

        // ---------------------------------------------------------------------
        // Data
        // ---------------------------------------------------------------------

        private int m_iNodeType;

        private String m_strNodeName;
    }
}
