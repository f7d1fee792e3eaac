/*
 * Builds a display tree for one result set of a query: a root holding a result-set folder with one
 * node per result-set column, and a layout folder with top-group, side-group and data-column
 * folders filled from the query's grid layout. The constructor calls refresh, and the base class
 * calls refresh after every drag and drop; both paths run rebuildTree. rebuildTree first captures
 * checked and expanded state from the last valid tree, lets the base class create a fresh root,
 * then adds every node again and copies the saved state onto the matching folders. Drag and drop
 * edits the grid layout through doDragAndDropActionInternal, and the refresh that follows makes
 * the tree show the changed layout.
 */
package com.ibm.qmf.qmflib.ui;

import com.ibm.qmf.dbio.ColumnDescriptor;
import com.ibm.qmf.dbio.ColumnsEnumerator;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.QueryResultsBase;
import com.ibm.qmf.qmflib.layout.AggregationCode;
import com.ibm.qmf.qmflib.layout.AttrCol;
import com.ibm.qmf.qmflib.layout.GridLayout;
import com.ibm.qmf.qmflib.layout.GridZone;
import com.ibm.qmf.qmflib.layout.QueryLayout;

/**
 *  <code>QueryUITree</code> can be used to display all entities,
 *  created in <code>Query</code>.
 */
public class QueryUITree extends UIBaseTree implements QueryUITreeConst
{
    private static final String LICENSE_NOTICE =
            "Licensed Materials - Property of Acme\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

    // the query, for which UI tree is built
    private Query m_query;
    // Index of the query result set.
    private int m_iDSIndex;
    // Last valid view of this tree
    private UITree m_treeLastValid;

    /**
     *  Constructor
     *
     *  @param          query              underlying query
     *  @param          iDSIndex           underlying query resultset
     *  @param          treeLastValid      last valid view of the tree
     *
     *  @exception      UITreeException       Thrown if error.
     */
    public QueryUITree(Query query, int iDSIndex, UITree treeLastValid)
        throws UITreeException
    {
        // initialize members
        m_query = query;
        // The index must be below the query's result set count, otherwise the refresh at the end
        // of this constructor fails with a UITreeException.
        m_iDSIndex = iDSIndex;
        // May be null, in which case the first build copies no checked or expanded state and every
        // node keeps its defaults.
        m_treeLastValid = treeLastValid;

        // rebuild our view
        refresh();
    }

    /*
     * See description in UIBaseTree
     */
    protected final UIBaseTreeElement createRoot()
    {
        // root element type
        return new QueryUITreeElement(
            0,
            m_query);
    }
    
    /*
     * See description in UIBaseTree
     */
    protected final synchronized void rebuildTree() throws QMFException,
                                                           QMFDbioException
    {
        // FIRST SECTION - store content of last valid view
        UITreeElement lastRoot = null;
        UITreeElement lastResultSetElement = null;
        UITreeElement lastLayoutElement = null;
        UITreeElement lastTopGroupsElement = null;
        UITreeElement lastSideGroupsElement = null;
        UITreeElement lastDataColumnsElement = null;

        // Children are read by fixed position: result set at 0 and layout at 1 under the root, and
        // top groups, side groups and data columns at 0, 1 and 2 under layout. This matches the
        // order in which this method adds them. The old elements must be captured here, before
        // super.rebuildTree replaces the tree, because once m_treeLastValid is this tree, getRoot
        // returns the new root after that call.
        if (m_treeLastValid != null)
        {
            lastRoot = m_treeLastValid.getRoot();
            lastResultSetElement = lastRoot.getChildAt(0);
            lastLayoutElement = lastRoot.getChildAt(1);
            lastTopGroupsElement = lastLayoutElement.getChildAt(0);
            lastSideGroupsElement = lastLayoutElement.getChildAt(1);
            lastDataColumnsElement = lastLayoutElement.getChildAt(2);
        }

        // SECOND SECTION - build current view
        super.rebuildTree();

        // +ROOT
        UIBaseTreeElement treeRoot = getTreeRoot();
        // copyState ignores a null source, so on a first build with no last valid tree nothing is
        // copied.
        copyState(lastRoot, treeRoot);

        // ++RESULTSET
        QueryUITreeElement  resultSetElement = new QueryUITreeElement(
            TYPE_RESULTSET,
            m_query);
        copyState(lastResultSetElement, resultSetElement);
        addChild(treeRoot, resultSetElement);

        // Without results, or with an index at or past the result set count, QMFException is
        // thrown below. The tree is then left with only the root and the result-set folder, and
        // m_treeLastValid keeps its previous value.
        QueryResultsBase res = m_query.getQueryResults();
        if (res != null && res.getResultSetCount() > m_iDSIndex)
        {
            // +++Columns Of RESULTSET
            ColumnsEnumerator enumerator = new ColumnsEnumerator(
                m_query.getSession().getUserServerInfo(),
                res.getResultSetMetaData(m_iDSIndex));

            // The column count sizes arrDocColumns. Entry i is also child i of the result-set
            // folder, which is the 0-based DB index the hidden-column branch below and
            // QueryUITreeElement.getAssociatedResultSetContent rely on.
            int iColumnsCount = enumerator.getSize();

            QueryUITreeElement[] arrDocColumns =
                new QueryUITreeElement[iColumnsCount];

            for (int i=0; i<iColumnsCount; i++)
            {
                // Each result-set column starts with picture modifier 0; hidden columns are marked
                // later in the layout loop.
                QueryUITreeElement  docColumn = new QueryUITreeElement(
                    TYPE_RESULTSET_COLUMN,
                    enumerator.getColumn(i),
                    m_query);

                arrDocColumns[i] = docColumn;

                addChild(resultSetElement, docColumn);
            }

            // ++LAYOUT
            QueryUITreeElement  layoutElement = new QueryUITreeElement(
                TYPE_LAYOUT,
                m_query);
            // The layout folder and its three group folders are created fresh on every rebuild, so
            // only their checked and expanded state carries over from the last view.
            copyState(lastLayoutElement, layoutElement);
            addChild(treeRoot, layoutElement);

            // +++TOP_GROUPS
            QueryUITreeElement  topGroupsElement = new QueryUITreeElement(
                TYPE_LAYOUT_TOP_GROUPS,
                m_query);
            copyState(lastTopGroupsElement, topGroupsElement);
            addChild(layoutElement, topGroupsElement);

            // +++SIDE_GROUPS
            QueryUITreeElement  sideGroupsElement = new QueryUITreeElement(
                TYPE_LAYOUT_SIDE_GROUPS,
                m_query);
            copyState(lastSideGroupsElement, sideGroupsElement);
            addChild(layoutElement, sideGroupsElement);

            // +++DATA_COLUMNS
            QueryUITreeElement  dataColumnsElement = new QueryUITreeElement(
                TYPE_LAYOUT_DATA_COLUMNS,
                m_query);
            copyState(lastDataColumnsElement, dataColumnsElement);
            addChild(layoutElement, dataColumnsElement);

            // The grid layout is taken for the same result set index as the columns above; the
            // cast requires the query's layout to be a QueryLayout.
            GridLayout gridLayout =
                ((QueryLayout)m_query.getLayout()).
                            getGridLayout(m_iDSIndex);

            // Aggregations are prepared before the loop reads usage codes, zones and expression
            // types from the columns.
            gridLayout.prepareAggregations();

            // iterate through gridLayout columns and display all items
            // accordingly to their usage codes
            int iColumnsNum = gridLayout.getColumnsNum();

            // Columns are visited in grid order, so the children under each folder keep the
            // layout's column order.
            for (int i = 0; i < iColumnsNum; i++)
            {
                AttrCol col = gridLayout.getColumn(i);

                // We have to process hidden columns separately
                if (!col.isHidden())
                {
                    // Any usage code not listed in the two group cases falls to the default, so
                    // every visible column that is not a top or side group column lands under data
                    // columns.
                    switch (col.getUsageCode(false))
                    {
                        // usage codes of top group columns
                        case 119:
                        case 121:
                        case 122:
                        {
                            int iElType;

                            // Calculated columns get their own element type. The result-set folder
                            // and its columns do not list the calculated types among their drop
                            // types, and the drop handler never removes a calculated column from
                            // the layout.
                            if (col.isCalculated())
                            {
                                iElType = TYPE_LAYOUT_TOP_GROUP_CALC_COLUMN;
                            }
                            else
                            {
                                iElType = TYPE_LAYOUT_TOP_GROUP_COLUMN;
                            }
                            addChild(topGroupsElement,
                                new QueryUITreeElement(
                                    iElType,
                                    col,
                                    m_query));
                        }
                        break;

                        // usage codes of side group columns
                        case 117:
                        case 118:
                        {
                            int iElType;
                            if (col.isCalculated())
                            {
                                iElType = TYPE_LAYOUT_SIDE_GROUP_CALC_COLUMN;
                            }
                            else
                            {
                                iElType = TYPE_LAYOUT_SIDE_GROUP_COLUMN;
                            }
                            addChild(sideGroupsElement,
                                new QueryUITreeElement(
                                    iElType,
                                    col,
                                    m_query));
                        }
                        break;

                        default:
                        {
                            // Resolve the type of calculated columns not typed yet
                            if(col.isCalculated() && col.getExprType() == -1)
                            {
                                // The expression type is computed only while it is still -1.
                                // Storing it as both the expression type and the column type means
                                // later rebuilds skip this step for the column.
                                int    wType      = col.calcExprType(m_query, gridLayout);
                                col.setExprType(wType);
                                col.setType(wType);
                            }

                            int iElType;
                            if (col.isCalculated())
                            {
                                iElType = TYPE_LAYOUT_DATA_CALC_COLUMN;
                            }
                            else
                            {
                                iElType = TYPE_LAYOUT_DATA_COLUMN;
                            }
                            addChild(dataColumnsElement,
                                new QueryUITreeElement(
                                    iElType,
                                    col,
                                    m_query));
                        }
                    }// end of switch
                }// end of if
                else // This is for Hidden columns
                {
                    // We have to access the corresponding DocColumn item
                    // and mark it as Hidden
                    int iDBIndex = col.getDBIndex();
                    // Hidden columns never appear under the layout folders. A DB index outside
                    // 0..iColumnsCount-1, such as a negative one, marks nothing.
                    if (iDBIndex >= 0 && iDBIndex < iColumnsCount)
                    {
                        // Modifier 1 makes QueryUITreeElement draw the hidden picture and allows
                        // the result-set column to be dragged back into the layout.
                        arrDocColumns[iDBIndex].setPictureModifier(1);
                    }
                }
            }// end of for

            // Only a complete build reaches this line, so the next rebuild reads its saved state
            // from this tree.
            m_treeLastValid = this;
        }
        else
            throw new QMFException(33);
    }

    /*
     * See description in UIBaseTree
     */
    protected final void doDragAndDropActionInternal(
        UITreeElement target, UITreeElement source) throws QMFException
    {
        // The first argument is handled as the dragged element and the second as the place it was
        // dropped on: iSourceType holds the dragged element's type and iTargetType the drop
        // place's type.
        int iSourceType = target.getElementType();
        int iTargetType = source.getElementType();

        GridLayout gridLayout =
                ((QueryLayout)m_query.getLayout()).
                            getGridLayout(m_iDSIndex);

        switch (iSourceType)
        {
            case TYPE_RESULTSET_COLUMN:
            {
                ColumnDescriptor resultSetColumn =
                    (ColumnDescriptor)target.getContent();
                // Ordinal positions are 1-based, so the first result-set column gives DB index 0,
                // matching the child order under the result-set folder.
                int iDBIndex = resultSetColumn.getOrdinalPosition()-1;

                // A dragged result-set column is added to the layout, with its zone chosen by what
                // it was dropped on. Drop places not listed here change nothing.
                switch (iTargetType)
                {
                    case TYPE_LAYOUT_DATA_COLUMN:
                    case TYPE_LAYOUT_DATA_CALC_COLUMN:
                    {
                        AttrCol tarCol = (AttrCol)source.getContent();
                        // The position is the target's layout index less getContextColumnsNum,
                        // plus one. For example, with 3 such columns and the target at layout
                        // index 5, the new column is added at position 3.
                        gridLayout.addToLayout(iDBIndex,
                            AggregationCode.AGG_NONE,
                            (gridLayout.indexOf(tarCol) -
                                gridLayout.getContextColumnsNum()) + 1);
                    }
                    break;

                    case TYPE_LAYOUT_DATA_COLUMNS:
                        // Dropping on the folder itself adds the column at zone position 1.
                        gridLayout.addToLayout(iDBIndex,
                            AggregationCode.AGG_NONE,
                            1);
                    break;

                    case TYPE_LAYOUT_TOP_GROUPS:
                        gridLayout.addToLayout(iDBIndex,
                            AggregationCode.AGG_ACROSS, 1);
                    break;

                    case TYPE_LAYOUT_TOP_GROUP_COLUMN:
                    case TYPE_LAYOUT_TOP_GROUP_CALC_COLUMN:
                    {
                        AttrCol tarCol = (AttrCol)source.getContent();
                        // No offset is subtracted here: a target at layout index 0 gives position
                        // 1, and at index 2 gives position 3.
                        gridLayout.addToLayout(iDBIndex,
                            AggregationCode.AGG_ACROSS,
                            gridLayout.indexOf(tarCol) + 1);
                    }
                    break;

                    case TYPE_LAYOUT_SIDE_GROUPS:
                        gridLayout.addToLayout(iDBIndex,
                            AggregationCode.AGG_BREAK, 1);
                    break;

                    case TYPE_LAYOUT_SIDE_GROUP_COLUMN:
                    case TYPE_LAYOUT_SIDE_GROUP_CALC_COLUMN:
                    {
                        AttrCol tarCol = (AttrCol)source.getContent();
                        // The position is the target's layout index less getAcrossColumnsNum, plus
                        // one. For example, with 2 across columns and the target at index 3, it is
                        // added at position 2.
                        gridLayout.addToLayout(iDBIndex,
                            AggregationCode.AGG_BREAK,
                            (gridLayout.indexOf(tarCol) -
                                gridLayout.getAcrossColumnsNum()) + 1);
                    }
                    break;
                }
            }
            break;

            default:
            {
                // Any other dragged type is a layout column, so its content is an AttrCol whose
                // layout index drives the changes below.
                AttrCol attrCol = (AttrCol)target.getContent();
                int iColIndex = gridLayout.indexOf(attrCol);

                switch (iTargetType)
                {
                    case TYPE_RESULTSET:
                    case TYPE_RESULTSET_COLUMN:
                    {
                        // Dropping a layout column on the result set removes it from the layout,
                        // but calculated columns are left in place.
                        if (!attrCol.isCalculated())
                        {
                            gridLayout.removeFromLayout(attrCol);
                        }
                    }
                    break;

                    case TYPE_LAYOUT:
                    {
                        // Do nothing!
                    }
                    break;

                    case TYPE_LAYOUT_DATA_COLUMNS:
                    {
                        // Dropping on a zone folder moves the column into that zone at position 1
                        // with the zone's aggregation code.
                        gridLayout.changeAggregation(iColIndex,
                            AggregationCode.AGG_NONE,
                            1);
                    }
                    break;

                    case TYPE_LAYOUT_TOP_GROUPS:
                    {
                        gridLayout.changeAggregation(iColIndex,
                            AggregationCode.AGG_ACROSS,
                            1);
                    }
                    break;

                    case TYPE_LAYOUT_SIDE_GROUPS:
                    {
                        gridLayout.changeAggregation(iColIndex,
                            AggregationCode.AGG_BREAK,
                            1);
                    }
                    break;

                    // In all other cases(means HERE dropping on
                    // columns within targets)
                    default:
                    {
                        // Dropping on a column: the drop column's zone index plus one is the
                        // default target position.
                        AttrCol attrCol2 = (AttrCol)source.getContent();
                        int iColIndex2 = gridLayout.getZoneIndexOf(attrCol2) + 1;

                        attrCol2.getAggregation();

                        AggregationCode newAggregation =
                                attrCol.getAggregation();

                        GridZone iZone1 = GridZone.getGridZone(attrCol2);
                        GridZone iZone2 = GridZone.getGridZone(attrCol);

                        // Example within one zone: target at zone index 3 (iColIndex2 = 4) and
                        // dragged column at zone index 4 (value 5). 5 > 4, and ++zoneIndex makes
                        // 5, so the method returns with no change. With the dragged column at
                        // value 7, zoneIndex becomes 5 and the move goes to 5. With the dragged
                        // column before the target, the left test fails, ++zoneIndex never runs,
                        // and the move goes to 4.
                        int zoneIndex = iColIndex2;

                        // A column dragged from another zone takes the
                        // default aggregation of the target zone
                        if (iZone1 != iZone2)
                        {
                            newAggregation = iZone1.getDefaultAggCode();
                        }
                        else
                        {
                            // Within one zone, a column placed after the target
                            // goes just behind it; if it is already there,
                            // nothing changes
                            int iDraggedZoneIndex =
                                gridLayout.getZoneIndexOf(attrCol) + 1;
                            if (iDraggedZoneIndex > iColIndex2 &&
                                iDraggedZoneIndex == ++zoneIndex)
                            {
                                return;
                            }
                        }

                        // Ok, try to apply current aggregation
                        // plus append column inside specified zone
                        gridLayout.changeAggregation(iColIndex,
                            newAggregation, zoneIndex);
                    }
                    break;
                }
            }
            break;
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.qmf.qmflib.ui.UITree#processContextAction(UITreeElement, int)
     */
    public void processContextAction(UITreeElement element, int action)
        throws UITreeException
    {
    }

    /* (non-Javadoc)
     * @see com.ibm.qmf.qmflib.ui.UITree#getContextActionName(int)
     */
    public String getContextActionName(int action)
    {
        // No context actions are named: this returns null for every action, and
        // processContextAction does nothing.
        return null;
    }
}
