/*
 * Shows one result set's grid layout of a query as an editable tree. Each column node holds a
 * header node, a detail attribute node, one node per break level and a footer node. Each attribute
 * and footer node lists its conditions followed by a default condition node. The constructor fixes
 * the query, the result-set index and an optional main column: with no main column all columns are
 * shown, otherwise only the main one until showAllColumn(true) inserts the rest. Condition add,
 * remove, move and rename change only tree nodes; context actions and drag and drop do nothing.
 */
package com.ibm.qmf.qmflib.ui;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.Query;
import com.ibm.qmf.qmflib.layout.AttrCell;
import com.ibm.qmf.qmflib.layout.AttrCol;
import com.ibm.qmf.qmflib.layout.AttrCond;
import com.ibm.qmf.qmflib.layout.GridLayout;
import com.ibm.qmf.qmflib.layout.QueryLayout;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.IllegalArgumentExceptionWrapper;

public class LayoutUITree extends UIBaseTree implements LayoutUITreeConst {

    private final Query m_query;
    /**
     * Index passed to getGridLayout to pick which result set's layout is shown.
     */
    private final int   m_iRSIndex;

    /**
     * Starts true when no main column is given. It then stays true, because showAllColumn returns
     * early in that case.
     */
    private boolean m_bShowAllColumns = false;
    /**
     * Compared by reference to decide which column starts expanded and which column survives
     * hideAllColumns; null means there is no single main column.
     */
    private final AttrCol m_colMain;

    public LayoutUITree(
            Query query,
            AttrCol colMain,
            int iRSIndex
            ) throws UITreeException {
        super();

        m_query = query;
        m_iRSIndex = iRSIndex;
        m_colMain = colMain; 
        m_bShowAllColumns = (colMain == null);

        refresh();
    }

    /**
     * The root uses P_ROOT as its element type and the query as its localizator, so its label
     * comes from a resource string.
     */
    protected final UIBaseTreeElement createRoot() {
        return new LayoutUITreeElement(
                P_ROOT, 
                null,
                m_query
                );
    }

    protected final void doDragAndDropActionInternal(UITreeElement node,
        UITreeElement parentNode) throws QMFException {
        // Do nothing.
    }

    public void processContextAction(UITreeElement node, int actionID)
    throws UITreeException {
        // Do nothing.
    }

    public String getContextActionName(int actionID) {
        // Do nothing.
        return null;
    }

    /**
     * Only nodes with picture type P_COLUMN_CONDITION (named, non-default conditions) can be
     * renamed; every other node throws IllegalArgumentException. The new name is stored as the
     * node's heading, which getDisplayName prefers over the condition's own name, and
     * updateNodeState is then called for that node.
     */
    public void updateConditionName (UITreeElement node, String strNewName) 
    throws IllegalArgumentException {
        LayoutUITreeElement condNode = (LayoutUITreeElement)node;
        

        if (condNode.getPictureType() != P_COLUMN_CONDITION)
            throw new IllegalArgumentException(condNode.getDisplayName());

        condNode.setHeading(strNewName);
        updateNodeState(condNode);
    }

    /**
     * One node per AttrCond of the cell is added in index order with modifier 0, then a final node
     * holding the cell itself. The default node is therefore always the last child, which
     * hideAllColumns relies on when it picks a node to select.
     */
    private void addConditions (UIBaseTreeElement parentNode, AttrCell acell) {
        int iCondNum = acell.getConditionsNum();
        for (int iCond = 0; iCond < iCondNum; iCond++) {
            AttrCond ac = acell.getCondition(iCond);
            addChild(parentNode, new LayoutUITreeElement(
                    TYPE_COLUMN_ATTRIBUTE_CONDITION, 
                    ac,
                    m_query,
                    0
                    )
            );
        }
        // default condition node, marked as primary
        addChild(parentNode, new LayoutUITreeElement(
                TYPE_COLUMN_ATTRIBUTE_CONDITION, 
                acell,
                m_query,
                M_PRIMARY
        		)
        );
    }

    /**
     * iBreaks counts the group columns before the current one, so each column gets break nodes
     * only for groups to its left. For example, columns G1(group), G2(group), X get 0, 1 and 2
     * break nodes. Columns are appended at the current child count, so filtered-out columns leave
     * no gaps. Any failure while building is printed by DebugTracer, and the partly built tree is
     * kept.
     */
    protected final synchronized void rebuildTree() 
    throws QMFException, QMFDbioException {
        super.rebuildTree();

        UIBaseTreeElement root = getTreeRoot();

        GridLayout gl = ((QueryLayout)m_query.getLayout()).getGridLayout(m_iRSIndex);
        int iCols = gl.getColumnsNum();

        int iBreaks = 0;
        try {
	        for(int iCol = 0; iCol < iCols; iCol++) {
	            AttrCol cell = gl.getColumn(iCol);
	
	            if (m_bShowAllColumns || cell == m_colMain) {
		            displayColumn(root, gl, iBreaks, cell, root.getChildrenCount());
	            }
	            
	            if (cell.isGroupColumn())
	                iBreaks++;
	        }
        } catch(Throwable thr)  { 
        	DebugTracer.errPrintStackTrace(thr);
        }
    }

    /**
     * Removes child iCond of the given node. A UITreeException from the base class is rethrown
     * unchecked through IllegalArgumentExceptionWrapper.
     */
    public void removeCondition(UITreeElement node, int iCond ) {
        try {
            super.removeSubtree((UIBaseTreeElement) node, iCond);
        } catch (UITreeException exc0) {
            throw new IllegalArgumentExceptionWrapper(exc0);
        }
    }

    /**
     * New conditions are inserted at position 0, ahead of existing ones, with modifier 0, so they
     * show as named conditions.
     */
    public void addCondition(UITreeElement node, AttrCond cond) {
        addChild(
                (LayoutUITreeElement)node, 
                new LayoutUITreeElement(
                        LayoutUITreeElement.TYPE_COLUMN_ATTRIBUTE_CONDITION,
                        cond,
                        m_query
                        ),
                0);
    }

    /**
     * The child is read before removeSubtree so its content survives the removal, and a new node
     * is inserted at iCond-1. It gets M_PRIMARY only when its content is not an AttrCond, which is
     * the default node holding the AttrCell, so its picture type is kept. Example: children [c0,
     * c1, default] with iCond 1 become [c1, c0, default].
     */
    public void moveConditionUp(UITreeElement node, int iCond) {
        try {
            UIBaseTreeElement nodeCond = (LayoutUITreeElement)node.getChildAt(iCond);
            super.removeSubtree((UIBaseTreeElement)node, iCond);
            addChild(
                    (UIBaseTreeElement)node,
                    new LayoutUITreeElement(
                            LayoutUITreeElement.TYPE_COLUMN_ATTRIBUTE_CONDITION,
                            nodeCond.getContent(),
                            m_query,
                            (nodeCond.getContent() instanceof AttrCond) ? 0 : M_PRIMARY
                            ),
                    iCond-1
            );

        } catch(UITreeException exc0) {
            throw new IllegalArgumentExceptionWrapper(exc0);
        }
    }

    /**
     * Moving child iCond down equals moving child iCond+1 up. For example, iCond 0 in [c0, c1,
     * default] gives [c1, c0, default].
     */
    public void moveConditionDown(UITreeElement node, int iCond) {
        moveConditionUp(node,iCond+1);
    }

    public boolean isShowAllColumns() {
        return m_bShowAllColumns;
    }
    
    /**
     * Returns early when the state is unchanged or when there is no main column. Otherwise it
     * flips the flag and inserts or removes the other column nodes in place rather than rebuilding
     * the tree.
     */
    public void showAllColumn(boolean bShowAllColumns) {
        if (bShowAllColumns == m_bShowAllColumns || m_colMain == null)
            return;
        
        m_bShowAllColumns = bShowAllColumns;
        
        if (bShowAllColumns)
            displayAllColumns();
        else
            hideAllColumns();
    }

    /**
     * Each column other than the main one is inserted at its layout index iCol. Because the main
     * column is already present and insertion runs in ascending order, each column lands at its
     * layout position. For example, layout A, M, B with tree [M] gives [A, M], then [A, M, B].
     * Break counting matches rebuildTree, so each column gets the same break nodes.
     */
    private void displayAllColumns() {
        UIBaseTreeElement root = getTreeRoot();

        GridLayout gl = ((QueryLayout)m_query.getLayout()).getGridLayout(m_iRSIndex);
        int iCols = gl.getColumnsNum();

        int iBreaks = 0;
        try {
	        for(int iCol = 0; iCol < iCols; iCol++) {
	            AttrCol cell = gl.getColumn(iCol);
	
	            if (cell != m_colMain) {
		            displayColumn(root, gl, iBreaks, cell, iCol);
	            }
	            
	            if (cell.isGroupColumn())
	                iBreaks++;
	        }
        } catch(Throwable thr)  { 
        	DebugTracer.errPrintStackTrace(thr);
        }
    }
    /**
     * Builds one column subtree at the given position. The children are, in order, a header, the
     * detail attribute (level -2, M_PRIMARY), one break attribute per level 0..iBreaks-1, and the
     * footer (level -1), and every attribute and footer node gets its condition nodes. Detail,
     * break and footer headings are the grid layout's break names, localized through the query.
     * hideAllColumns relies on this order when it takes child 1 as the detail node.
     */
    private void displayColumn(UIBaseTreeElement parent, GridLayout gl, int iBreaks, AttrCol cell, int position) {
        UIBaseTreeElement columnItem = new LayoutUITreeElement(
                TYPE_COLUMN,
                cell,
                m_query
                );
        // Only the main column starts expanded.
        columnItem.setExpanded(m_colMain == cell);
        addChild(parent, columnItem, position);

        addChild(columnItem, new LayoutUITreeElement(
                TYPE_COLUMN_HEADER,
                cell.getHeaderAttr(),
                m_query,
                0,
                null
                )
                );

        // level -2 holds the detail attributes
        AttrCell attr = cell.getAttr(-2);
        UIBaseTreeElement ai = new LayoutUITreeElement(
                TYPE_COLUMN_ATTRIBUTE,
                attr,
                m_query,
                M_PRIMARY,
                gl.getBreakNameText(-2).getLocalizedString(m_query.getLocalizator())
                );
        addChild(columnItem, ai);
        addConditions(ai, attr);

        for(int iBreak = 0; iBreak < iBreaks; iBreak++) {
            attr = cell.getAttr(iBreak);
            ai = new LayoutUITreeElement(
                    TYPE_COLUMN_ATTRIBUTE,
                    attr,
                    m_query,
                    0,
                    gl.getBreakNameText(iBreak).getLocalizedString(m_query.getLocalizator())
                    );
            addChild(columnItem, ai);
            addConditions(ai ,  attr);
        }

        // level -1 holds the footer attributes
        attr = cell.getAttr(-1);
        ai = new LayoutUITreeElement(
                TYPE_COLUMN_FOOTER, 
                attr,
                m_query,
                0,
                gl.getBreakNameText(-1).getLocalizedString(m_query.getLocalizator())
                );
        addChild(columnItem, ai);

        // add sub-tree of conditions for footer
        addConditions(ai, attr);
    }
    
    /**
     * Walks the root's children from last to first, so a removal does not shift indices still to
     * be visited. Every column except the main one is removed, and a failed removal is ignored.
     * Each root child is cast to its AttrCol content.
     */
    private void hideAllColumns() {
        UIBaseTreeElement root = (UIBaseTreeElement)getRoot();
        LayoutUITreeElement selected =  (LayoutUITreeElement)getSelectedElement();
        
        for (int i = root.getChildrenCount() - 1; i >= 0; --i) {
            UIBaseTreeElement child = (UIBaseTreeElement)root.getChildAt(i);
            AttrCol col = (AttrCol)child.getContent();
            if (col != m_colMain) {
                try {
                    removeSubtree(root, i);
                } catch (UITreeException ex) {
                }
            } else if (selected != child) {
                boolean isParent = false;
                UIBaseTreeElement parent =  (LayoutUITreeElement)child.getParent();
                while (parent != null) {
                    if (parent == selected) {
                        isParent = true;
                        break;
                    }
                    parent = (LayoutUITreeElement)parent.getParent();
                }
                if (!isParent) {
                    UIBaseTreeElement details = (LayoutUITreeElement)child.getChildAt(1);
                    UIBaseTreeElement node = (LayoutUITreeElement)details.getChildAt(details.getChildrenCount() - 1);
                    select(node);
                    updateNodeState(node);
                }
            }
        }
    }
}
