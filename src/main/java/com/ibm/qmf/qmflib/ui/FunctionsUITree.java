/*
 * Shows the expression builder's functions as a tree of categories, each holding its functions.
 * For a chosen function node it forwards recent and favorite updates back to the
 * ExpressionBuilder. The builder is stored before refresh() runs in the constructor, so the
 * rebuild can use it. The recent and favorite methods accept only function nodes and throw
 * IllegalArgumentException, with the node's display name as message, for category or root nodes.
 */
package com.ibm.qmf.qmflib.ui;

import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.qmflib.expr_builder.CategoryDescription;
import com.ibm.qmf.qmflib.expr_builder.ExpressionBuilder;
import com.ibm.qmf.qmflib.expr_builder.FunctionDescription;

public final class FunctionsUITree extends UIBaseTree 
implements FunctionsUITreeConst {

    /**
     * Element type 0 marks the root, which FunctionsUITreeElement treats as a folder with an empty
     * name.
     */
    protected UIBaseTreeElement createRoot() {
        return new FunctionsUITreeElement(0, null);
    }
    
    private final ExpressionBuilder m_eb;

    public FunctionsUITree(
            ExpressionBuilder expressionBuilder
            ) throws UITreeException, QMFException {
        super();

        m_eb = expressionBuilder;
        refresh();
    }

    protected void doDragAndDropActionInternal(UITreeElement node,
        UITreeElement dropTarget) throws QMFException {
        // Do nothing.
    }


    protected void rebuildTree() throws QMFException {
        try {
            super.rebuildTree();
        } catch (QMFDbioException e) {
            // ignored, the tree is rebuilt from the expression builder
        }

        UIBaseTreeElement root = getTreeRoot();

        // supply functions by categories
        CategoryDescription[] categoryes = m_eb.createCategoriesList();
        int length = categoryes.length;
        int lastCategory = m_eb.getLastCategory();
        // Categories keep the order returned by createCategoriesList. Each is attached to the root
        // before its functions are added under it, in the order createFunctionsList returns them.
        for(int i  = 0; i < length; i++) {
            CategoryDescription category = categoryes[i];
            FunctionsUITreeElement categoryItem  =
                new FunctionsUITreeElement(TYPE_CATEGORY, category);
            // Only the category whose ID equals getLastCategory() starts expanded; all others
            // start collapsed.
            categoryItem.setExpanded(category.getCategoryID() == lastCategory);

            addChild(root, categoryItem);

            FunctionDescription[] functions = m_eb.createFunctionsList(category);
            for(int j = 0, functionsLength = functions.length; j < functionsLength; j++) {
                FunctionsUITreeElement functionItem = 
                    new FunctionsUITreeElement(TYPE_FUNCTION, functions[j]);
                addChild(categoryItem, functionItem);
            }
        }
    }

    public void addRecentFunction(UITreeElement element) {
        // The cast throws ClassCastException for a node of another tree. The type check then
        // rejects categories and the root.
        FunctionsUITreeElement el = (FunctionsUITreeElement)element;
        if(el.getElementType() != TYPE_FUNCTION) {
            throw new IllegalArgumentException(el.getDisplayName());
        }
        
        FunctionDescription fd = (FunctionDescription)el.getContent();
        // Only the builder's recent list changes; the tree nodes stay as they are.
        m_eb.addRecentFunction(fd);
    }

    /**
     * Same validation as addRecentFunction, then the function is passed to the builder's
     * favorites.
     */
    public void addFavoriteFunction(UITreeElement element) {
        FunctionsUITreeElement el = (FunctionsUITreeElement)element;
        if(el.getElementType() != TYPE_FUNCTION) {
            throw new IllegalArgumentException(el.getDisplayName());
        }
        
        FunctionDescription fd = (FunctionDescription)el.getContent();
        m_eb.addFavoriteFunction(fd);
    }

    /**
     * Same validation as addRecentFunction, then the function is removed from the builder's
     * favorites.
     */
    public void removeFavoriteFunction(UITreeElement element) {
        FunctionsUITreeElement el = (FunctionsUITreeElement)element;
        if(el.getElementType() != TYPE_FUNCTION) {
            throw new IllegalArgumentException(el.getDisplayName());
        }
        
        FunctionDescription fd = (FunctionDescription)el.getContent();
        m_eb.removeFavoriteFunction(fd);
    }
}
