/*
 * Tree node for the layout tree, carrying an element type, a layout object as content, the query
 * as localizator, a picture modifier and an optional heading. The M_PRIMARY bit of the modifier
 * separates detail attributes from break attributes, and default conditions from named ones. A
 * heading, when set, replaces the derived label. The shorter constructors pass modifier 0 and a
 * null heading.
 */
package com.ibm.qmf.qmflib.ui;

import com.ibm.qmf.qmflib.layout.AttrCol;
import com.ibm.qmf.qmflib.layout.AttrCond;
import com.ibm.qmf.util.NLSLocalizatorContainer;

class LayoutUITreeElement extends UIBaseTreeElement implements LayoutUITreeConst {

    LayoutUITreeElement(
                    int elementType,
                    Object content,
                    NLSLocalizatorContainer localizator
            ) {
        this(elementType, content, localizator, 0);
    }
    
    LayoutUITreeElement(
            int elementType,
            Object content,
            NLSLocalizatorContainer localizator,
            int pictureModifier
    ) {
        this(elementType, content, localizator, pictureModifier, null);
    }

    LayoutUITreeElement(
            int elementType,
            Object content,
            NLSLocalizatorContainer localizator,
            int pictureModifier,
            String strHeading
    ) {
        super(elementType, content, localizator, pictureModifier);
        m_strHeading = strHeading;
    }

    /**
     * Set at construction for attribute and footer nodes, or later through setHeading when a
     * condition is renamed; null means the label is derived from the type. The null initializer
     * runs before the constructor body, so it does not erase the heading assigned there.
     */
    private String m_strHeading = null;

    /**
     * Example: a TYPE_COLUMN_ATTRIBUTE node with modifier M_PRIMARY (the detail level) maps to
     * P_COLUMN_DETAIL, and with 0 (a break level) to P_COLUMN_BREAK. Any modifier with bit 0 set
     * counts as primary. The P_ROOT case catches the root, whose type is 0.
     */
    protected final int calcPictureType() {
        int defaultPictureType = -1;

        switch (m_iElementType) {
            case TYPE_COLUMN:
                return P_COLUMN;

            case TYPE_COLUMN_HEADER:
                return P_COLUMN_HEADER;

            case TYPE_COLUMN_FOOTER:
                return P_COLUMN_FOOTER;

            case TYPE_COLUMN_ATTRIBUTE:
                return (
                        (m_iPictureModifier & M_PRIMARY) > 0 ?
                                P_COLUMN_DETAIL : P_COLUMN_BREAK
                        );

            case TYPE_COLUMN_ATTRIBUTE_CONDITION :
                return (
                        (m_iPictureModifier & M_PRIMARY) > 0 ?
                                P_COLUMN_DEFAULT_CONDINTION : P_COLUMN_CONDITION
                        );
            case P_ROOT:
                return P_ROOT;
        }
        return defaultPictureType;
    }

    /**
     * Header and condition nodes are leaves. Column, attribute and footer nodes hold children, as
     * does the root.
     */
    public boolean isFolder() {

        switch (getElementType()) {
            case TYPE_COLUMN:
            case TYPE_COLUMN_FOOTER:
            case TYPE_COLUMN_ATTRIBUTE:
            case P_ROOT:
                return true;
        }

        return false;
    }


    /**
     * For condition nodes, an exact match with M_PRIMARY picks the resource label of the default
     * condition; otherwise the content must be an AttrCond. Attribute and footer nodes reach their
     * case only without a heading and then return that null heading.
     */
    public String getDisplayName() {
        if (m_strHeading != null)
            return m_strHeading;
        
        switch (m_iElementType) {
            case P_ROOT:
                return UIRes.getResourceString(getLocalizator(), "IDS_LayoutTree_Root");
            case TYPE_COLUMN:
                return ((AttrCol)getContent()).getHeading();
            case TYPE_COLUMN_HEADER:
                return UIRes.getResourceString(getLocalizator(), "IDS_LayoutDescriptor_Attr_Header");
            case TYPE_COLUMN_ATTRIBUTE:
            case TYPE_COLUMN_FOOTER:
                return m_strHeading;
            case TYPE_COLUMN_ATTRIBUTE_CONDITION:
                if (m_iPictureModifier == M_PRIMARY)
                    return UIRes.getResourceString(getLocalizator(), "IDS_LayoutTree_Attribute_Condition");
                else
                    return ((AttrCond)getContent()).getName();
            default:
                return "";
        }
    }

    public int getDragType() {
        // Layout tree does not support drag-and-drop
        return -1;
    }

    public int[] getDropTypes() {
        // Layout tree does not support drag-and-drop
        return DROP_TYPES_EMPTY;
    }

    public String getHint(String strColumnName) {
        return "";
    }

    /**
     * Package-private; LayoutUITree.updateConditionName calls it to relabel a node after
     * construction.
     */
    void setHeading(String strNewHeading) {
        m_strHeading = strNewHeading; 
    }

        
}
