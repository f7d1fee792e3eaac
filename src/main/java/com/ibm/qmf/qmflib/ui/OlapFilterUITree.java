package com.ibm.qmf.qmflib.ui;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.olap.OlapCube;
import com.ibm.qmf.qmflib.olap.OlapObjectRef;
import com.ibm.qmf.qmflib.olap.OlapQuery;
import com.ibm.qmf.qmflib.olap.QMFOlapException;

import java.sql.SQLException;

/**
 * Tree of filter check boxes for an OLAP query. A checked value node means the value passes the
 * filter, and an unchecked one means it is restricted. The tree is rebuilt from m_iRootType and
 * m_rootData, and processState writes the check states back into the query.
 */
public class OlapFilterUITree extends UIBaseTree 
{
    /**
     * Construct an OLAP-filter tree for the corresponding root element. The
     * root element may be a cube, a dimension or an attribute.
     * 
     * @param  query    The OLAP query, which own this tree.
     * @param  root     The root element of this tree -- it may be a cube, a
     *                  dimension or an attribute and must be already added
     *                  to the query.
     * @exception UITreeException
     *                  if any but of the invocation of other
     *                  component fails with an exception, it is wrapped up into this
     *                  exception and raised to the invoker.
     */
    public OlapFilterUITree(OlapQuery query, OlapQueryUITreeElement root)
        throws UITreeException, QMFOlapException
    {
        // Maps the query tree element type to a filter root type. Any type not listed in
        // getRootType falls back to the whole cube.
        int iTreeType = getRootType(root.getElementType());

        // Get ref. for the root element.
        // If the root element is cube, then root data must be an instance
        // of OlapCube class. If the root element is cube dimension, then
        // root data must be an instance of the OlapObjectRef class. If the
        // root element is cube dimension attribute, then the root data must
        // be an array of OlapObjectRef. The array must be of length 2 and
        // contain references to the appropriate cube dimension and cube
        // hierarchy attribute.
        switch (iTreeType) {
            case OlapFilterUITreeConst.TYPE_FILTER_ATTRIBUTE:
                // An attribute node's parent in the query tree must hold the cube dimension ref.
                // The pair is stored as {dimension, attribute}, and createRootAttributeNode and
                // processState read it back in that order.
                OlapObjectRef dimRef = (OlapObjectRef)root.getParent().
                    getContent();
                OlapObjectRef attrRef = (OlapObjectRef)root.getContent();
                OlapObjectRef[] rootData = new OlapObjectRef[] {
                    dimRef, attrRef
                };
                init(iTreeType, query, rootData);
                break;
            case OlapFilterUITreeConst.TYPE_FILTER_DIMENSION:
                Object rootDataObject = root.getContent();
                init(iTreeType, query, rootDataObject);
                break;
            default:
                // The cube root ignores the element's content and takes the cube from the query
                // itself.
                init(iTreeType, query, query.getCube());
                break;
        }
    }

    /**
     * Construct an OLAP-filter tree for the corresponding root element. The
     * root element may be a cube, a dimension or an attribute.
     * 
     * @param  rootType Identifies the type of the root element. Can be one of
     *                  <code>TYPE_FILTER_CUBE</code>, 
     *                  <code>TYPE_FILTER_DIMENSION</code> or
     *                  <code>TYPE_FILTER_ATTRIBUTE</code> constants.
     * @param  query    The OLAP query, which own this tree.
     * @param  rootData Holds the data for the root element of this tree. 
     *                  If the root element is cube, then root data must be 
     *                  an instance of OlapCube class. If the root element is 
     *                  cube dimension, then root data must be an instance of 
     *                  the OlapObjectRef class. If the root element is cube 
     *                  dimension attribute, then the root data must be an 
     *                  array of OlapObjectRef. The array must be of length 2 
     *                  and contain references to the appropriate cube 
     *                  dimension and cube hierarchy attribute.
     * @exception UITreeException
     *                  if any but of the invocation of other
     *                  component fails with an exception, it is wrapped up into this
     *                  exception and raised to the invoker.
     */
    public OlapFilterUITree(int rootType, OlapQuery query, Object rootData)
        throws UITreeException
    {
        init(rootType, query, rootData);
    }

    /** 
     * Inits the initial state of the tree. Rebuilds the tree.
     * @param rootType  Identifies the type of the root element. 
     *                  Can be one of
     *                  <code>TYPE_FILTER_CUBE</code>, 
     *                  <code>TYPE_FILTER_DIMENSION</code> or
     *                  <code>TYPE_FILTER_ATTRIBUTE</code> constants.
     * @param query     The OLAP query, which owns this tree.
     * @param rootData  Holds the data for the root element of this tree. 
     *                  If the root element is cube, then root data must be 
     *                  an instance of OlapCube class. If the root element is 
     *                  cube dimension, then root data must be an instance of 
     *                  the OlapObjectRef class. If the root element is cube 
     *                  dimension attribute, then the root data must be an 
     *                  array of OlapObjectRef. The array must be of length 2 
     *                  and contain references to the appropriate cube 
     *                  dimension and cube hierarchy attribute.
     */
    private void init(int rootType, OlapQuery query, Object rootData)
        throws UITreeException
    {
        m_iRootType = rootType;
        m_query = query;
        m_rootData = rootData;
        // The fields must be set before refresh, because rebuildTree reads all three of them.
        refresh();
    }

    /**
     * Creates the root node, the initial node in the OLAP filter tree.
     */
    protected UIBaseTreeElement createRoot() 
    {
        // This is an invisible holder with type 0 and no ref. The real root node (cube, dimension
        // or attribute) is added as its only child, and processState reaches it through
        // getChildAt(0).
        OlapFilterUITreeElement root = 
            new OlapFilterUITreeElement(0, null, 
                                        null, null);
        return root.setUncheckedStateEnabled(false);
    }

    /**
     * Create a child element of the tree root. The child element represents 
     * the cube.
     * @return                  The created OLAP filter tree element.
     */
    private OlapFilterUITreeElement createRootCubeNode() 
    {
        UIBaseTreeElement parent = this.getTreeRoot();
        OlapCube cube = (OlapCube)m_rootData;
        OlapFilterUITreeElement child = 
            new OlapFilterUITreeElement(m_iRootType, cube, null, m_query);
        child.setUncheckedStateEnabled(false);
        this.addChild(parent, child);
        return child;
    }

    /**
     * Create a child element of the tree root. The child element represents 
     * the dimension.
     * @return                  The created OLAP filter tree element.
     */
    private OlapFilterUITreeElement createRootDimensionNode() 
    {
        UIBaseTreeElement parent = this.getTreeRoot();
        OlapObjectRef dimRef = (OlapObjectRef)m_rootData;
        OlapFilterUITreeElement child = 
            new OlapFilterUITreeElement(m_iRootType, dimRef, null, m_query);
        child.setUncheckedStateEnabled(false);
        this.addChild(parent, child);
        return child;
    }

    /**
     * Create a child element of the tree root. The child element represents 
     * the attribute.
     * @return                  The created OLAP filter tree element.
     */
    private OlapFilterUITreeElement createRootAttributeNode()
    {
        UIBaseTreeElement parent = this.getTreeRoot();
        // Index 1 is the attribute and index 0 is the dimension, matching the {dimension,
        // attribute} order stored in m_rootData.
        OlapObjectRef attrRef = ((OlapObjectRef[])m_rootData)[1];
        OlapFilterUITreeElement child = 
            new OlapFilterUITreeElement(m_iRootType, attrRef, 
                ((OlapObjectRef[])m_rootData)[0], m_query);
        // The node starts collapsed, so its values are shown only when the user expands it.
        child.setExpanded(false);
        child.setUncheckedStateEnabled(false);
        this.addChild(parent, child);
        return child;
    }
    /**
     * Performs the 'Drag and Drop' action for implementing it. Nothing is done, 
     * because the OLAP filter tree does not support this action.
     * 
     * @param  source      Identifies the source element.
     * @param  destination Identifies the destination element.
     */
    protected void doDragAndDropActionInternal(UITreeElement source,
                                               UITreeElement destination)
        throws QMFException
    {
    }

    /**
     * Helper method, which determines whether the corresponding element, which
     * holds the reference to an OLAP attribute value represent a restricted
     * attribute value.
     * @param element   The element which holds the attribute value.
     * @return          <code>True</code> or <code>false</code>, depending
     *                  on whether the attribute value is restricted.
     */
    private boolean isAttributeValueRestricted(UITreeElement element)
        throws UITreeException
    {
        // Only value leaves can be restricted. Cube, dimension and attribute nodes always report
        // false.
        if (element.getElementType() != OlapFilterUITreeConst.
            TYPE_FILTER_RESTRICTED_VALUE) {
            return false;
        } else {
            // Value nodes sit two levels below the dimension node: value, then attribute, then
            // dimension. This cast chain depends on that shape.
            OlapFilterUITreeElement valueHolder = 
                (OlapFilterUITreeElement)element.getParent();
            OlapFilterUITreeElement attribHolder = 
                (OlapFilterUITreeElement)valueHolder.getParent();
            OlapObjectRef attribRef = valueHolder.getOlapObjectRef();
            OlapObjectRef dimensionRef = attribHolder.getOlapObjectRef();
            String valueName = element.getDisplayName();
            return m_query.isAttributeValueRestricted(
                dimensionRef, attribRef, valueName);  
        }
    }

    /**
     * Rebuilds (or builds) the OLAP filter tree. The depth of the tree, 
     * i.e. how many children of the tree root will be created, depends on 
     * the root element type, selected for this filter.
     */
    protected void rebuildTree() throws QMFException, QMFDbioException
    {
        // The base rebuild runs first, so the nodes below are added to a freshly rebuilt root.
        super.rebuildTree();
        switch (m_iRootType) {
            case OlapFilterUITreeConst.TYPE_FILTER_CUBE:
                OlapFilterUITreeElement cubeNode = createRootCubeNode();
                OlapObjectRef[] cubeDimRefs = 
                    ((OlapCube)m_rootData).getCubeDimensionRefs();
                for (int i = 0; i < cubeDimRefs.length; i ++) {
                    OlapFilterUITreeElement dimNode = new OlapFilterUITreeElement(
                        OlapFilterUITreeConst.TYPE_FILTER_DIMENSION, 
                        cubeDimRefs[i], null, m_query);
                    dimNode.setUncheckedStateEnabled(false);
                    this.addChild(cubeNode, dimNode);
                    rebuildDimSubTree(dimNode);
                }
                break;
            case OlapFilterUITreeConst.TYPE_FILTER_DIMENSION:
                OlapObjectRef dimRef = (OlapObjectRef)m_rootData;
                OlapFilterUITreeElement dimNode = createRootDimensionNode();
                rebuildDimSubTree(dimNode);
                break;
            case OlapFilterUITreeConst.TYPE_FILTER_ATTRIBUTE:
                OlapObjectRef[] helperArray = (OlapObjectRef[])m_rootData;
                OlapObjectRef cubeDimensionRef = helperArray[0];
                OlapObjectRef attributeRef = helperArray[1];
                UIBaseTreeElement attrNode = createRootAttributeNode();
                if (m_query.areAttributeValuesRetrieved(attributeRef)) {
                    rebuildAttributeSubtree(attrNode, cubeDimensionRef, 
                                            attributeRef, false);
                } else {
                    attrNode.check(true);
                }
                break;
        }
    }

    /**
     * Creates all the attribute nodes, which must be implicitly created
     * for the dimension.
     * @param dimNode           The explored dimension node.
     */
    protected void rebuildDimSubTree(OlapFilterUITreeElement dimNode) 
        throws QMFException, QMFDbioException
    {
        OlapObjectRef dimRef = dimNode.getOlapObjectRef();
        OlapObjectRef hierRef = 
            m_query.getCubeDimension(dimRef).getCubeHierarchyRef();
        OlapObjectRef[] attrRefs = 
            m_query.getCubeHierarchy(hierRef).getAttributeRefs();
        for (int i = 0; i < attrRefs.length; i ++) {
            UIBaseTreeElement attrNode = new OlapFilterUITreeElement(
                OlapFilterUITreeConst.TYPE_FILTER_ATTRIBUTE, attrRefs[i], 
                dimRef, m_query);
            attrNode.setExpanded(false);
            attrNode.setUncheckedStateEnabled(false);
            this.addChild(dimNode, attrNode);
            // Same lazy rule as for an attribute root: values that are already retrieved are
            // rebuilt now, and the others wait for explore.
            if (m_query.areAttributeValuesRetrieved(attrRefs[i])) {
                rebuildAttributeSubtree(attrNode, dimRef, attrRefs[i], false);
            } else {
                attrNode.check(true);
            }
        }
    }

    /**
     * Creates all the attribute values nodes, which must be implicitly created
     * for the attribute.
     * @param attrNode          The explored attribute node.
     */
    synchronized public void explore(OlapFilterUITreeElement attrNode)
    {
        OlapObjectRef dimensionRef = attrNode.getDimensinoRef();
        OlapObjectRef attributeRef = attrNode.getOlapObjectRef();
        // The node is expanded before its children are added. Passing explored=true makes new
        // value nodes take their initial state from the attribute node when the query has no
        // filter on this attribute yet.
        expandNode(attrNode, true);
        rebuildAttributeSubtree(attrNode, dimensionRef, attributeRef, true);
    }

    /**
     * Retrieves the attribute values for the given attribute and then 
     * generates all the nodes corresponding the retrieved attribute values.
     * @param attrNode          The attribute node, for which the attribute
     *                          values will be created.
     * @param cubeDimensionRef  Reference to the cube dimension related with 
     *                          the attribute node.
     * @param attrRef           Reference to the cube hierarchy attribute of 
     *                          the attribute node.
     * @param explored          Specifies, whether the attribute's values were 
     *                          requested by explicitly expanding the attribute 
     *                          node, or generated automatically.
     */
    private void rebuildAttributeSubtree(UIBaseTreeElement attrNode,
        OlapObjectRef cubeDimensionRef, OlapObjectRef attrRef, boolean explored)
    {
        String[] values = null;
        try {
            // A failed retrieval is treated as an attribute with no values. The attribute node
            // then keeps its current check state, because of the length check below.
            values = m_query.retrieveAttributeValues(attrRef);
        } catch (QMFDbioException | QMFException | SQLException e) {
            values = new String[0];
        }
        OlapFilterUITreeElement attrElement = 
            (OlapFilterUITreeElement)attrNode.getContent();
        for (int i = 0; i < values.length; i ++) {
            UIBaseTreeElement valueNode =
                new OlapFilterUITreeElement(values[i], m_query);
            this.addChild(attrNode, valueNode);
            // For automatic rebuilds, or when the query already has a filter on this
            // dimension/attribute, each value's check box mirrors the query: checked means the
            // value is not restricted.
            if (!explored || m_query.searchOlapFilter(
                cubeDimensionRef, attrRef) != -1) {
                valueNode.check(
                    !m_query.isAttributeValueRestricted(
                    cubeDimensionRef, attrRef, values[i]));
            } else {
                // On a first explicit expand with no filter, every value inherits the attribute's
                // check. If the attribute was unchecked, the first value is still checked, so at
                // least one value stays selected. For example, with values {A, B, C} and an
                // unchecked attribute, the result is A checked and B and C unchecked.
                valueNode.check(attrNode.isChecked() || i == 0);
            }
        }
        // Once value nodes exist, their individual checks carry the state and the attribute node's
        // own check is cleared. With zero values, the attribute's check is left as it was.
        if (values.length > 0) {
            attrNode.check(false);
        }
    }

    public boolean isCheckable()
    {            
        return true;
    }

    /**
     * Updates states in the tree. It returns <code>true</code> if state of 
     * nodes was changed, <code>false</code> otherwise.
     */

    public boolean processState()
    {
        // Pushes every value node's check state into the query's filter. It returns true only if
        // the filter changed and the affected dimension is placed on the side or top axis of the
        // query.
        boolean stateChanged = false;
        try {
            // This is the single real root node under the invisible holder created by createRoot.
            OlapFilterUITreeElement root = (OlapFilterUITreeElement)
                this.getRoot().getChildAt(0);
            switch (root.getElementType()) {
            case OlapFilterUITreeConst.TYPE_FILTER_CUBE:
                stateChanged = processCube(root);
                break;
            case OlapFilterUITreeConst.TYPE_FILTER_DIMENSION:
                stateChanged = processDimension(root);
                break;
            case OlapFilterUITreeConst.TYPE_FILTER_ATTRIBUTE:
                OlapObjectRef dimRef = ((OlapObjectRef[])m_rootData)[0];
                stateChanged = processAttribute(root, dimRef);
                if(stateChanged) {
                  // A filter change on a dimension that is on neither axis is not reported as a
                  // state change.
                  stateChanged = (-1 != m_query.getSideCubeDimRefIndex(dimRef))||
                                  (-1 != m_query.getTopCubeDimRefIndex(dimRef));
                }
                break;
            }
        } catch (UITreeException e) {
            // Some filter values may already be written to the query, so report a change.
            stateChanged = true;
        }
        return stateChanged;
      }

    /**
     * Processes the states for the children elements of the OLAP cube tree 
     * element. 
     * @param  parent The OLAP cube element.
     * @return <code>true</code> if states of nodes have been changed; 
     *         <code>false</code> otherwise.
     */
    private boolean processCube(OlapFilterUITreeElement parent)
        throws UITreeException
    {
        boolean isChanged = false;
        int childCount = parent.getChildrenCount();
        // Every dimension is processed even after one reports a change, so no filter update is
        // skipped by short-circuiting.
        for (int childIndex = 0; childIndex < childCount; childIndex ++) {
            OlapFilterUITreeElement childNode = 
                (OlapFilterUITreeElement)parent.getChildAt(childIndex);
            if (processDimension(childNode)) {
                isChanged = true;
            }
        }
        return isChanged;
    }

    /**
     * Processes the states for the children elements of the OLAP dimension 
     * tree element. 
     * @param  parent The OLAP dimension element.
     * @return <code>true</code> if states of nodes have been changed; 
     *         <code>false</code> otherwise.
     */
    private boolean processDimension(OlapFilterUITreeElement parent)
        throws UITreeException
    {
      boolean isChanged = false;
      OlapObjectRef dimRef = parent.getOlapObjectRef();
      int childCount = parent.getChildrenCount();
      for (int childIndex = 0; childIndex < childCount; childIndex ++) {
          OlapFilterUITreeElement childNode = 
              (OlapFilterUITreeElement)parent.getChildAt(childIndex);
          if (processAttribute(childNode, dimRef)) {
              isChanged = true;
          }
        }
      // The same axis rule as processState: a change counts only when this dimension is on the
      // side or top axis.
      if(isChanged) {
        isChanged = (-1 != m_query.getSideCubeDimRefIndex(dimRef))||
                    (-1 != m_query.getTopCubeDimRefIndex(dimRef));
      }
      return isChanged;
    }

    /**
     * Processes the states for the children elements of the OLAP attribute 
     * tree element. 
     * @param  parent The OLAP attribute element.
     * @param  dimRef Cube dimension reference for the OLAP attribute.
     * @return <code>true</code> if states of nodes have been changed; 
     *         <code>false</code> otherwise.
     */
    private boolean processAttribute(OlapFilterUITreeElement parent, 
        OlapObjectRef dimRef) throws UITreeException
    {
        boolean changed = false;
        int childCount = parent.getChildrenCount();
        // An attribute with no value nodes that is unchecked is loaded first through explore. This
        // way its values become explicit filter entries, with the first one kept selected, instead
        // of the attribute's unchecked state being lost.
        if(0 == childCount && !parent.isChecked())
        {
          explore(parent);
        }
        childCount = parent.getChildrenCount();
        OlapObjectRef attrRef = parent.getOlapObjectRef();
        // A checked value is removed from the query's filter values, and an unchecked value is
        // added to them. The query's boolean result decides whether anything actually changed.
        for (int i = 0; i < childCount; i ++) {
            OlapFilterUITreeElement childNode = 
                (OlapFilterUITreeElement)parent.getChildAt(i);
            try {
            	if(childNode.isChecked()) {
                    if (m_query.removeFilterValue(dimRef, attrRef, 
                                                  childNode.getDisplayName())) {
                      changed = true;
                    } 
                } else {
                	boolean opResult = m_query.addFilterValue(dimRef, attrRef, 
                                                              childNode.getDisplayName(),                                                              
                                                              false);
                    //if the filter operation has been failed do not set changed to true;
                	if(opResult) {
                      changed = true;
                    }
                }
            } catch (QMFOlapException e) {
                // An OLAP failure stops the loop, so later values are not processed while earlier
                // ones are already written to the query.
                throw new UITreeException(0, e);
            }
        }
        return changed;
    }

    /**
     * Returns the OLAP filter tree type depending on OLAP query tree element.
     * @param queryTreeType     type of OLAP query tree element.
     * @return int              type of OLAP filter tree element.
     */
    private static final int getRootType(int queryTreeType)
    {
        switch(queryTreeType) {
            // These are element type codes from the OLAP query tree: 3, 9 and 12 map to a
            // dimension root, and 4 maps to an attribute root. They are distinct from the filter
            // type constants in OlapFilterUITreeConst.
            case 3:
            case 9:
            case 12:
                return OlapFilterUITreeConst.TYPE_FILTER_DIMENSION;
            case 4:
                return OlapFilterUITreeConst.TYPE_FILTER_ATTRIBUTE;
            default:
                return OlapFilterUITreeConst.TYPE_FILTER_CUBE;
        }
    }

    /**
     * The type of the tree root node.
     */
    private int m_iRootType;

    /**
     * The owner OLAP query
     */
    private OlapQuery m_query;

    /**
     * The tree root data.
     * If root type has type <code>TYPE_FILTER_CUBE</code>,
     * it's of <code>OlapCube</code> class type.
     * If root type has type <code>TYPE_FILTER_DIMENSION</code>,
     * it's of <code>OlapObjectRef</code> class type. 
     * If root type has type <code>TYPE_FILTER_ATTRIBUTE</code>,
     * it's an array of <code>OlapObjectRef</code>. The array length
     * is 2, first element contains reference to a cube dimension,
     * containing hierarchy, which contains the attribute, specified in the 
     * second element of the array.
     */
    private Object m_rootData;
}
