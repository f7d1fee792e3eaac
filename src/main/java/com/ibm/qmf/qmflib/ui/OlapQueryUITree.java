/*
 * Builds a two-branch UI tree for an OLAP query: one branch shows the cube with its dimensions,
 * their hierarchy attributes and its measures, and the other shows the query's top dimensions,
 * side dimensions and measures. rebuildTree reads the OlapQuery and its OlapQueryLayout to create
 * OlapQueryUITreeElement nodes, carries over per-node state from the last valid tree, and then
 * records itself as that tree for the next rebuild. doDragAndDropActionInternal does not edit the
 * tree; it turns a drop into an add, move or remove of dimension and measure refs on the OlapQuery
 * itself. Element types and flag bits come from OlapQueryUITreeConst.
 */
package com.ibm.qmf.qmflib.ui;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.layout.OlapQueryLayout;
import com.ibm.qmf.qmflib.olap.OlapAttribute;
import com.ibm.qmf.qmflib.olap.OlapCubeDimension;
import com.ibm.qmf.qmflib.olap.OlapMeasure;
import com.ibm.qmf.qmflib.olap.OlapObjectData;
import com.ibm.qmf.qmflib.olap.OlapObjectRef;
import com.ibm.qmf.qmflib.olap.OlapQuery;
import com.ibm.qmf.qmflib.olap.QMFOlapException;

public final class OlapQueryUITree
    extends UIBaseTree
    implements OlapQueryUITreeConst
{
    /**
     * Query whose cube, dimension refs and measure refs supply every node; drag-and-drop also
     * edits it directly.
     */
    private OlapQuery  m_query;
    /**
     * Tree whose node state is copied into the next rebuild; set to this at the end of every
     * rebuildTree, so later rebuilds reuse this tree's own state.
     */
    private UITree     m_treeLastValid;
    
    

    /**
     * Both fields are assigned before refresh() so that it runs with the query and the previous
     * tree already in place; treeLastValid may be null, in which case no earlier state is copied.
     */
    public OlapQueryUITree (OlapQuery query, UITree treeLastValid)
        throws UITreeException
    {
        this.m_query = query;
        this.m_treeLastValid = treeLastValid;

        refresh ();
    }

    /**
     * The root has element type 0 and no content, which calcPictureType maps to P_ROOT and
     * getDisplayName maps to an empty name.
     */
    protected final UIBaseTreeElement createRoot ()
    {
        return new OlapQueryUITreeElement(
            0, null, m_query);
    }
    
    /**
     * Looks for dim first among the children of intree1 and then among those of intree2, and
     * copies the state of the first equal dimension into outtree. Because both query dimension
     * groups are searched, a dimension moved between top and side keeps its state. Either group
     * may be null; if no match is found, outtree keeps the state it was built with.
     */
    protected synchronized void copyDimensionsState (
        UITreeElement intree1,
        UITreeElement intree2,
        OlapCubeDimension dim,
        OlapQueryUITreeElement outtree)
        throws UITreeException
    {
        UITreeElement whereToLook = intree1;
        if (intree1 != null)
        {
            final int startSize = whereToLook.getChildrenCount();
            for (int j = 0; j < startSize; ++j)
            {
                final UIBaseTreeElement oldChild =
                    (OlapQueryUITreeElement) whereToLook.getChildAt (j);
                OlapCubeDimension olddim =
                    (OlapCubeDimension) oldChild.getContent ();
                    
                if (olddim.equals(dim))
                {
                    copyState (oldChild, outtree);
                    return;
                }
            }
        }
        
        whereToLook = intree2;
        if (intree2 != null)
        {
            final int startSize = whereToLook.getChildrenCount();
            for (int j = 0; j < startSize; ++j)
            {
                final UIBaseTreeElement oldChild =
                    (OlapQueryUITreeElement) whereToLook.getChildAt (j);
                OlapCubeDimension olddim =
                    (OlapCubeDimension) oldChild.getContent ();
                    
                if (olddim.equals(dim))
                {
                    copyState (oldChild, outtree);
                    return;
                }
            }
        }
            
    }
    
    /**
     * Rebuilds the whole tree from m_query, creating nodes in a fixed order: cube (dimensions
     * folder, then measures folder), then query (top, side, measures folders). The old nodes are
     * located by those same fixed positions, so any change to this order must also change the
     * getChildAt indices below.
     */
    protected final synchronized void rebuildTree ()
        throws QMFException, QMFDbioException
    {
        // get expanded state of current tree
        UITreeElement curroot             = null;
        UITreeElement currcube            = null;
        UITreeElement currcuberoot        = null;
        UITreeElement currcubemeasuresroot = null;
        UITreeElement currqueryroot       = null;
        UITreeElement currquerycolroot    = null;
        UITreeElement currqueryrowroot    = null;
        UITreeElement currqueryrsroot     = null;
        
        // The old nodes are captured before super.rebuildTree() so they are still in hand while
        // the new ones are built. The indices assume the old tree has the same shape: root
        // children 0 and 1 are cube and query, cube children 0 and 1 are its dimension and measure
        // folders, and query children 0 to 2 are the top, side and measure folders.
        if (m_treeLastValid != null)
        {
            curroot = m_treeLastValid.getRoot();
            currcube = curroot.getChildAt(0);
            currcuberoot = currcube.getChildAt (0);
            currcubemeasuresroot = currcube.getChildAt (1);
            currqueryroot = curroot.getChildAt(1);
            currquerycolroot = currqueryroot.getChildAt(0);
            currqueryrowroot = currqueryroot.getChildAt(1);
            currqueryrsroot = currqueryroot.getChildAt(2);
        }

        super.rebuildTree();

        final OlapQueryLayout olapLayout = m_query.getOlapLayout ();

        // The cube node gets M_FILTERED when the cube itself is filtered; calcPictureType then
        // picks the filtered cube picture.
        int flags = 0;
        flags |= (m_query.isCubeFiltered ()
            ? M_FILTERED
            : 0);

        final UIBaseTreeElement root = getTreeRoot ();
        copyState (curroot, root);

        OlapQueryUITreeElement newelem;

        // cube
        newelem = new OlapQueryUITreeElement (
            TYPE_CUBE,
            m_query.getCube(), m_query,
            flags);
        copyState (currcube, newelem);
        addChild (root, newelem);

        UIBaseTreeElement cuberoot =
            new OlapQueryUITreeElement (
                TYPE_CUBE_DIMENSIONS, null, m_query);
        copyState (currcuberoot, cuberoot);
        addChild (newelem, cuberoot);

        // cube dimensions
        OlapObjectRef cubeDimensionRefs[] =
            m_query.getCube().getCubeDimensionRefs ();
        for (int i = 0; i < cubeDimensionRefs.length; i++)
        {
            OlapCubeDimension cubedim =
                m_query.getCubeDimension (cubeDimensionRefs[i]);
            
            // M_UNUSED (0x1) and M_FILTERED (0x2) combine into 0 to 3, which calcPictureType uses
            // directly as an index; for example, a dimension that is unused and filtered gets 3
            // and is shown as P_CUBE_DIM_FU.
            flags = 0;
            flags |= (m_query.isDimensionUsed (cubedim)
                ? 0
                : M_UNUSED);
            flags |= (m_query.isCubeDimensionFiltered (cubedim)
                ? M_FILTERED
                : 0);
            UIBaseTreeElement dim =
                new OlapQueryUITreeElement (
                    TYPE_CUBE_DIMENSION,
                    cubedim, m_query, flags);
            
            // Cube dimensions reuse state by position, not by identity: dimension i takes the
            // state of the old child at i. When the old tree has fewer children, or there is no
            // old tree, the node starts collapsed.
            if ((currcuberoot != null) &&
                (i < currcuberoot.getChildrenCount()))
            {
                copyState (currcuberoot.getChildAt(i), dim);
            }
            else // set default state
                dim.setExpanded (false);
            
            addChild (cuberoot, dim);
            
            // add dimension attributes
            addAttributesToDimension (dim, cubedim,
                TYPE_CUBE_DIMENSION_ATTRIBUTE, -1, -1);
        }

        UIBaseTreeElement cubemeasuresroot =
            new OlapQueryUITreeElement (
                TYPE_CUBE_MEASURES, null, m_query);
        copyState (currcubemeasuresroot, cubemeasuresroot);
        addChild (newelem, cubemeasuresroot);

        // cube measures
        OlapObjectRef measureRefs[] =
            m_query.getCubeFacts ().getMeasureRefs ();
        for (int i = 0; i < measureRefs.length; i++)
        {
            OlapMeasure meas =
                m_query.getMeasure (measureRefs[i]);

            flags = 0;
            flags |= (m_query.isMeasureUsed(meas)
                ? 0
                : M_UNUSED);

            newelem = 
                new OlapQueryUITreeElement (
                    TYPE_CUBE_MEASURE,
                    meas, m_query, flags);

            addChild (cubemeasuresroot, newelem);
        }

        // query
        newelem = new OlapQueryUITreeElement (
            TYPE_QUERY,
            null, m_query);
        copyState (currqueryroot, newelem);
        addChild (root, newelem);

        UIBaseTreeElement colroot =
            new OlapQueryUITreeElement (
                TYPE_QUERY_TOP_DIMENSIONS, null, m_query);
        copyState (currquerycolroot, colroot);
        addChild (newelem, colroot);

        // Position i in the query's top refs is also the index into the layout, which gives how
        // many hierarchy attributes are drilled into and the first layout column of the dimension.
        int count = m_query.getTopCubeDimensionRefsCount ();
        for (int i = 0; i < count; i++)
        {
            int drill = olapLayout.getTopDimDrillLevel (i);
            OlapCubeDimension cubedim =
                m_query.getCubeDimension (m_query.getTopCubeDimensionRef (i));
            
            flags = 0;
            flags |= (m_query.isCubeDimensionFiltered (cubedim)
                ? M_FILTERED
                : 0);
            UIBaseTreeElement dim =
                new OlapQueryUITreeElement (
                    TYPE_QUERY_TOP_DIMENSION,
                    cubedim, m_query, flags);
            
            // Matched by equality against both old query groups rather than by position, because
            // drag and drop can reorder dimensions or move them between top and side.
            copyDimensionsState (currquerycolroot, currqueryrowroot, cubedim, (OlapQueryUITreeElement) dim);
            
            addChild (colroot, dim);

            // add dimension attributes
            addAttributesToDimension (
                dim, cubedim,
                TYPE_QUERY_TOP_DIMENSION_ATTRIBUTE, drill, 
                olapLayout.getTopDimStartColIndex(i));
        }

        UIBaseTreeElement rowroot =
            new OlapQueryUITreeElement (
                TYPE_QUERY_SIDE_DIMENSIONS, null, m_query);
        copyState (currqueryrowroot, rowroot);
        addChild (newelem, rowroot);

        count = m_query.getSideCubeDimensionRefsCount ();
        for (int i = 0; i < count; i++)
        {
            int drill = olapLayout.getSideDimDrillLevel (i);
            OlapCubeDimension cubedim =
                m_query.getCubeDimension (m_query.getSideCubeDimensionRef (i));

            flags = 0;
            flags |= (m_query.isCubeDimensionFiltered (cubedim)
                ? M_FILTERED
                : 0);
            UIBaseTreeElement dim =
                new OlapQueryUITreeElement (
                    TYPE_QUERY_SIDE_DIMENSION,
                    cubedim, m_query, flags);
            
            copyDimensionsState (currquerycolroot, currqueryrowroot, cubedim, (OlapQueryUITreeElement) dim);
            
            addChild (rowroot, dim);
            
            // add dimension attributes
            addAttributesToDimension (
                dim, cubedim,
                TYPE_QUERY_SIDE_DIMENSION_ATTRIBUTE, drill,
                olapLayout.getSideDimStartColIndex(i));
        }

        UIBaseTreeElement rsroot =
            new OlapQueryUITreeElement (
                TYPE_QUERY_MEASURES, null, m_query);
        copyState (currqueryrsroot, rsroot);
        addChild (newelem, rsroot);

        // query measures
        count = m_query.getMeasureRefsCount ();
        
        for (int i = 0; i < count; i++)
        {
            OlapMeasure measure =
                m_query.getMeasure (m_query.getMeasureRef (i));
            
            UIBaseTreeElement rs =
                new OlapQueryUITreeElement (
                    TYPE_QUERY_MEASURE,
                    measure, m_query);
            
            ((OlapQueryUITreeElement) rs).setNoDrag (count == 1);

            // Query measure i is first mapped to its layout index, and the measure's start column
            // is taken from that index, so the column does not assume layout order equals query
            // order.
            int layoutIndex = olapLayout.getMeasureLayoutIndex (i);
            ((OlapQueryUITreeElement) rs).setColumnNumber (
                olapLayout.getMeasureStartColumn (layoutIndex));
            
            addChild (rsroot, rs);
        }
        m_treeLastValid = this;
    }
    
    /**
     * Adds the first count attributes of the dimension's hierarchy under dim, giving attribute j
     * the column startCol + j. count is all attributes when drill is -1, otherwise drill clamped
     * to the attribute total; for example, 5 attributes with drill 2 add attributes 0 and 1 at
     * columns startCol and startCol + 1, while drill 7 adds all 5.
     */
    private void addAttributesToDimension (
        UIBaseTreeElement dim,
        OlapCubeDimension cubedim, int type, int drill, int startCol)
        throws QMFOlapException
    {
        OlapObjectRef hierRef =
            cubedim.getCubeHierarchyRef ();
        OlapObjectRef attrRefs[] =
            m_query.getCubeHierarchy (hierRef).getAttributeRefs ();
        int count = drill == -1
            ? attrRefs.length
            : drill;
            
        if (count > attrRefs.length)
            count = attrRefs.length;

        for (int j = 0; j < count; ++j)
        {
            OlapAttribute attrback =
                m_query.getAttribute (attrRefs[j]);

            int flags = 0;
            flags |= (m_query.isAttributeFiltered(attrback)
                ? M_FILTERED
                : 0);
            
            OlapQueryUITreeElement attr =
                new OlapQueryUITreeElement (
                    type,
                    attrback, m_query, flags);

            attr.setColumnNumber (startCol + j);
            addChild (dim, attr);
        }

    }

    /**
     * Turns a drop into an edit of m_query, dispatching first on the element type dropped on and
     * then on the type dragged. Pairs that are not handled throw IllegalArgumentException, so
     * callers should only offer drops that getDropTypes allows.
     */
    protected final void doDragAndDropActionInternal (
        UITreeElement oldDragMsg,
        UITreeElement oldDropMsg)
        throws QMFOlapException
    {
        OlapQueryUITreeElement dragMsg = 
            (OlapQueryUITreeElement) oldDragMsg;
            
        int iDragElementType = dragMsg.getElementType();
        
        OlapQueryUITreeElement dropMsg = 
            (OlapQueryUITreeElement) oldDropMsg;
        
        int iDropElementType = dropMsg.getElementType();
        
        switch (iDropElementType)
        {
            case TYPE_QUERY_TOP_DIMENSIONS:
            case TYPE_QUERY_TOP_DIMENSION:
            {
                OlapObjectData olapDragData;
                // A drop on the folder inserts at index 0; a drop on a dimension inserts just
                // after it, at its index + 1.
                int iInsertionIndex = 0;
                
                if (iDropElementType == TYPE_QUERY_TOP_DIMENSION)
                {
                    OlapObjectData olapDropData =
                        dropMsg.getOlapContent ();
                    
                    iInsertionIndex = m_query.getTopCubeDimRefIndex(olapDropData) + 1;
                }
                
                olapDragData = dragMsg.getOlapContent ();

                switch (iDragElementType)
                {
                    case TYPE_QUERY_TOP_DIMENSION:
                    {
                        int iSourceIndex = m_query.getTopCubeDimRefIndex(olapDragData);
                        
                        // Within the same list the dragged entry's own slot comes out ahead of the
                        // target, so the index is lowered by one; for example, dragging index 1
                        // onto index 3 gives 4, lowered to 3, which puts the entry right after the
                        // element that was at 3.
                        if (iInsertionIndex > iSourceIndex)
                            iInsertionIndex--;
                            
                        m_query.moveTopDimensionRef(iSourceIndex, iInsertionIndex);
                        break;
                    }
                        
                    case TYPE_QUERY_SIDE_DIMENSION:
                    {
                        int iSourceIndex = m_query.getSideCubeDimRefIndex(olapDragData);
                        // From side to top no adjustment is needed, because removing the entry
                        // from the other list does not shift positions in this one.
                        m_query.moveDimensionRefFromSideToTop(iSourceIndex, iInsertionIndex);
                        break;
                    }
                        
                    case TYPE_CUBE_DIMENSION:
                    {
                        m_query.addTopDimensionRef(olapDragData, iInsertionIndex);
                        break;
                    }
                        
                    default:
                        throw new IllegalArgumentException("Drag and Drop types are incompatible");
                }
                
                break;
            }

            case TYPE_QUERY_SIDE_DIMENSIONS:
            case TYPE_QUERY_SIDE_DIMENSION:
            {
                OlapObjectData olapDragData;
                int iInsertionIndex = 0;
                
                if (iDropElementType == TYPE_QUERY_SIDE_DIMENSION)
                {
                    OlapObjectData olapDropData =
                        dropMsg.getOlapContent ();
                    
                    // As with top dimensions, a drop on the folder inserts at 0 and a drop on a
                    // side dimension inserts right after it.
                    iInsertionIndex = m_query.getSideCubeDimRefIndex(olapDropData) + 1;
                }
                
                olapDragData = dragMsg.getOlapContent ();

                switch (iDragElementType)
                {
                    case TYPE_QUERY_TOP_DIMENSION:
                    {
                        int iSourceIndex = m_query.getTopCubeDimRefIndex(olapDragData);
                        m_query.moveDimensionRefFromTopToSide(iSourceIndex, iInsertionIndex);
                        break;
                    }
                        
                    case TYPE_QUERY_SIDE_DIMENSION:
                    {
                        int iSourceIndex = m_query.getSideCubeDimRefIndex(olapDragData);
                        
                        if (iInsertionIndex > iSourceIndex)
                            iInsertionIndex--;
                            
                        m_query.moveSideDimensionRef(iSourceIndex, iInsertionIndex);
                        break;
                    }
                        
                    case TYPE_CUBE_DIMENSION:
                    {
                        m_query.addSideDimensionRef(olapDragData, iInsertionIndex);
                        break;
                    }
                        
                    default:
                        throw new IllegalArgumentException("Drag and Drop types are incompatible");
                }
                
                break;
            }

            case TYPE_QUERY_MEASURES:
            case TYPE_QUERY_MEASURE:
            {
                OlapObjectData olapDragData;
                int iInsertionIndex = 0;
                int iSourceIndex = 0;
                
                if (iDropElementType == TYPE_QUERY_MEASURE)
                {
                    OlapObjectData olapDropData =
                        dropMsg.getOlapContent ();
                    
                    // A drop on a query measure inserts after it; a drop on the measures folder
                    // inserts at 0.
                    iInsertionIndex = m_query.getMeasureIndex(olapDropData) + 1;
                }
                
                olapDragData = dragMsg.getOlapContent ();
                
                switch (iDragElementType)
                {
                    case TYPE_QUERY_MEASURE:
                    {
                        iSourceIndex = m_query.getMeasureIndex(olapDragData);
                    
                        if (iInsertionIndex > iSourceIndex)
                            iInsertionIndex--;
                        
                        m_query.moveMeasureRef (iSourceIndex,
                                                iInsertionIndex);
                        break;
                    }
                        
                    case TYPE_CUBE_MEASURE:
                    {
                        m_query.addMeasureRef (olapDragData, iInsertionIndex);
                        break;
                    }
                        
                    default:
                        throw new IllegalArgumentException("Drag and Drop types are incompatible");
                }
                
                break;
            }

            // Dropping a query measure back onto the cube measures removes it from the query, but
            // only while more than one measure remains; removing the last one throws instead.
            case TYPE_CUBE_MEASURES:
            case TYPE_CUBE_MEASURE:
            {
                OlapObjectData olapDragData;
                int iSourceIndex = 0;
                olapDragData = dragMsg.getOlapContent ();
                
                switch (iDragElementType)
                {
                    case TYPE_QUERY_MEASURE:
                    {
                        if (m_query.getMeasureRefsCount() > 1)
                        {
                            iSourceIndex = m_query.getMeasureIndex(olapDragData);
                            m_query.removeMeasureRef(iSourceIndex);
                        }
                        else
                        {
                            throw new IllegalArgumentException("");
                        }
                        
                        break;
                    }
                        
                    default:
                        throw new IllegalArgumentException("Drag and Drop types are incompatible");
                }
                
                break;
            }
                
            // Dropping a query dimension onto the cube dimensions removes it from whichever top or
            // side list it came from.
            case TYPE_CUBE_DIMENSIONS:
            case TYPE_CUBE_DIMENSION:
            {
                OlapObjectData olapDragData;
                int iSourceIndex = 0;
                olapDragData = dragMsg.getOlapContent ();
                
                switch (iDragElementType)
                {
                    case TYPE_QUERY_TOP_DIMENSION:
                    {
                        iSourceIndex = m_query.getTopCubeDimRefIndex(olapDragData);
                            
                        m_query.removeTopDimensionRef(iSourceIndex);
                        break;
                    }
                    
                    case TYPE_QUERY_SIDE_DIMENSION:
                    {
                        iSourceIndex = m_query.getSideCubeDimRefIndex(olapDragData);
                            
                        m_query.removeSideDimensionRef(iSourceIndex);
                        break;
                    }
                        
                    default:
                        throw new IllegalArgumentException("Drag and Drop types are incompatible");
                }
                
                break;
            }
            
            default:
                throw new IllegalArgumentException("Cannot use this drag type");
        }
    }

    private static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Example Company\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Example Company 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Company";
}
