/*
 * A single node of the OLAP query tree: its element type decides its picture, whether it is a
 * folder, its display name, and which drag and drop types it takes part in. The picture modifier
 * flags set by the tree select filtered, unused or hidden pictures, and the column number places
 * attributes and measures in the layout. The drag type is the element type for draggable leaves,
 * and the drop type arrays list which of those drag types each element accepts; the tree's drop
 * handler must agree with these lists.
 */
package com.ibm.qmf.qmflib.ui;

import com.ibm.qmf.qmflib.olap.OLAP;
import com.ibm.qmf.qmflib.olap.OlapObjectData;
import com.ibm.qmf.util.NLSLocalizatorContainer;
import com.ibm.qmf.util.UnlocalizedMessage;

/**
 * Element of the OLAP query tree.<br>
 * 
 */
public final class OlapQueryUITreeElement
    extends UIBaseTreeElement
    implements OlapQueryUITreeConst
{
    /**
     * When true, getDragType returns P_UNDEFINED, so the element cannot be dragged; the tree sets
     * it for a query's only measure.
     */
    private boolean    m_bNoDrag;
    
    /**
     * Each array lists the drag types, which equal element types, that may be dropped onto the
     * matching element; a folder and its members accept the same types.
     */
    private static final int DROP_TYPES_CUBE_DIMENSION[]            = new int[] {TYPE_QUERY_SIDE_DIMENSION, TYPE_QUERY_TOP_DIMENSION};
    private static final int DROP_TYPES_CUBE_MEASURE[]              = new int[] {TYPE_QUERY_MEASURE};
    private static final int DROP_TYPES_QUERY_TOP_DIMENSIONS[]      = new int[] {TYPE_QUERY_SIDE_DIMENSION, TYPE_CUBE_DIMENSION, TYPE_QUERY_TOP_DIMENSION};
    private static final int DROP_TYPES_QUERY_TOP_DIMENSION[]       = new int[] {TYPE_QUERY_SIDE_DIMENSION, TYPE_CUBE_DIMENSION, TYPE_QUERY_TOP_DIMENSION};
    private static final int DROP_TYPES_QUERY_SIDE_DIMENSIONS[]     = new int[] {TYPE_CUBE_DIMENSION, TYPE_QUERY_TOP_DIMENSION, TYPE_QUERY_SIDE_DIMENSION};
    private static final int DROP_TYPES_QUERY_SIDE_DIMENSION[]      = new int[] {TYPE_CUBE_DIMENSION, TYPE_QUERY_TOP_DIMENSION, TYPE_QUERY_SIDE_DIMENSION};
    private static final int DROP_TYPES_QUERY_MEASURES[]            = new int[] {TYPE_CUBE_MEASURE, TYPE_QUERY_MEASURE};
    private static final int DROP_TYPES_QUERY_MEASURE[]             = new int[] {TYPE_CUBE_MEASURE, TYPE_QUERY_MEASURE};
    /**
     * Layout column of the element; it stays -1 unless the tree assigns one to an attribute or
     * measure.
     */
    private int m_iColumnNumber = -1;
    
    

    OlapQueryUITreeElement (
        int elementType,
        OlapObjectData content,
        NLSLocalizatorContainer localizator)
    {
        this(elementType, content, localizator, 0);
    }

    /**
     * pictureModifier holds the M_ flag bits used by calcPictureType.
     */
    OlapQueryUITreeElement (
        int elementType,
        OlapObjectData content,
        NLSLocalizatorContainer localizator,
        int pictureModifier)
    {
        super(elementType, content, localizator, pictureModifier);
        m_bNoDrag = false;
    }

    public int getColumnNumber ()
    {
        return m_iColumnNumber;
    }

    public void setColumnNumber (int nColumnNumber)
    {
        m_iColumnNumber = nColumnNumber;
    }

    /*--------------------------------------------------------------------------
        Overridden UIBaseTreeElement methods
    --------------------------------------------------------------------------*/
    protected final int calcPictureType ()
    {
        int picType = -1;
        switch (m_iElementType)
        {
        case 0: // root
            picType = P_ROOT;
            break;
        case TYPE_CUBE:
            picType = (m_iPictureModifier & M_FILTERED) > 0
                ? P_CUBE_F
                : P_CUBE;
            break;
        case TYPE_CUBE_DIMENSIONS:
            picType = P_CUBE_DIMENSIONS;
            break;
        case TYPE_CUBE_DIMENSION:
            // The modifier is used directly as the array index: 0 plain, 1 unused, 2 filtered, 3
            // filtered and unused. This relies on only M_UNUSED and M_FILTERED being set for cube
            // dimensions.
            picType = new int[]{
                P_CUBE_DIM,
                P_CUBE_DIM_U,
                P_CUBE_DIM_F,
                P_CUBE_DIM_FU
            } [m_iPictureModifier];
            break;
        case TYPE_CUBE_DIMENSION_ATTRIBUTE:
            picType = (m_iPictureModifier & M_FILTERED) > 0
                ? P_CUBE_DIM_ATTR_F
                : P_CUBE_DIM_ATTR;
            break;
        case TYPE_CUBE_MEASURES:
            picType = P_CUBE_MEASURES;
            break;
        case TYPE_CUBE_MEASURE:
            if ((m_iPictureModifier & M_HIDDEN) > 0)
                picType = P_CUBE_MEASURE_H;
            else
            if ((m_iPictureModifier & M_UNUSED) > 0)
                picType = P_CUBE_MEASURE_U;
            else
                picType = P_CUBE_MEASURE;
            break;
        case TYPE_QUERY:
            picType = P_LAYOUT;
            break;
        case TYPE_QUERY_TOP_DIMENSIONS:
            picType = P_TOP_DIMENSIONS;
            break;
        case TYPE_QUERY_TOP_DIMENSION:
            picType = (m_iPictureModifier & M_FILTERED) > 0
                ? P_CUBE_DIM_F
                : P_CUBE_DIM;
            break;
        case TYPE_QUERY_TOP_DIMENSION_ATTRIBUTE:
            picType = (m_iPictureModifier & M_FILTERED) > 0
                ? P_TOP_COL_F
                : P_TOP_COL;
            break;
        case TYPE_QUERY_SIDE_DIMENSIONS:
            picType = P_SIDE_DIMENSIONS;
            break;
        case TYPE_QUERY_SIDE_DIMENSION:
            picType = (m_iPictureModifier & M_FILTERED) > 0
                ? P_CUBE_DIM_F
                : P_CUBE_DIM;
            break;
        case TYPE_QUERY_SIDE_DIMENSION_ATTRIBUTE:
            picType = (m_iPictureModifier & M_FILTERED) > 0
                ? P_SIDE_COL_F
                : P_SIDE_COL;
            break;
        case TYPE_QUERY_MEASURES:
            picType = P_MEASURES;
            break;
        case TYPE_QUERY_MEASURE:
            picType = P_MEASURE;
            break;
        default:
            break;
        }

        return picType;
    }


    /**
     * Every type except attributes and measures is a folder, with one exception: the cube measures
     * folder is a folder but the query measures folder also is, while the two attribute types and
     * both measure leaf types are not.
     */
    public boolean isFolder ()
    {
        switch (getElementType ())
        {
        case 0: // root
        case TYPE_CUBE:
        case TYPE_CUBE_DIMENSIONS:
        case TYPE_CUBE_DIMENSION:
        case TYPE_CUBE_MEASURES:
        case TYPE_QUERY:
        case TYPE_QUERY_TOP_DIMENSIONS:
        case TYPE_QUERY_TOP_DIMENSION:
        case TYPE_QUERY_SIDE_DIMENSIONS:
        case TYPE_QUERY_SIDE_DIMENSION:
        case TYPE_QUERY_MEASURES:
            return true;
        default:
            return false;
        }
    }

    public final OlapObjectData getOlapContent ()
    {
        return (OlapObjectData) getContent ();
    }

    /**
     * Folders show a localized resource string, and the cube inserts its business name into one;
     * data leaves show the business name of their OLAP object; an unknown type throws with the
     * type number as its message.
     */
    public String getDisplayName ()
    {
        switch (getElementType ())
        {
        case 0:
            return ""; // no root name
        case TYPE_CUBE:
            return OLAP.getResourceString (getLocalizator (),
                "IDS_OlapQuery_TreeCube",
                getOlapContent ().getBusinessName ());
        case TYPE_CUBE_DIMENSIONS:
            return OLAP.getResourceString (getLocalizator (),
                "IDS_OlapQuery_TreeCubeDimensions");
        case TYPE_CUBE_MEASURES:
            return OLAP.getResourceString (getLocalizator (),
                "IDS_OlapQuery_TreeCubeMeasures");
        case TYPE_QUERY:
            return OLAP.getResourceString (getLocalizator (),
                "IDS_OlapQuery_TreeQuery");
        case TYPE_QUERY_TOP_DIMENSIONS:
            return OLAP.getResourceString (getLocalizator (),
                "IDS_OlapQuery_TreeQueryTopDimensions");
        case TYPE_QUERY_SIDE_DIMENSIONS:
            return OLAP.getResourceString (getLocalizator (),
                "IDS_OlapQuery_TreeQuerySideDimensions");
        case TYPE_QUERY_MEASURES:
            return OLAP.getResourceString (getLocalizator (),
                "IDS_OlapQuery_TreeQueryMeasures");
        case TYPE_CUBE_DIMENSION:
        case TYPE_CUBE_DIMENSION_ATTRIBUTE:
        case TYPE_CUBE_MEASURE:
        case TYPE_QUERY_TOP_DIMENSION:
        case TYPE_QUERY_TOP_DIMENSION_ATTRIBUTE:
        case TYPE_QUERY_SIDE_DIMENSION:
        case TYPE_QUERY_SIDE_DIMENSION_ATTRIBUTE:
        case TYPE_QUERY_MEASURE:
            return getOlapContent ().getBusinessName ();
        default:
            throw new IllegalArgumentException (
                "" + getElementType ());
        }
    }

    /**
     * Only the five element types for dimensions and measures can be dragged, and their drag type
     * is their element type, which is what the drop arrays and the tree's drop handler compare
     * against.
     */
    public int getDragType ()
    {
        if (m_bNoDrag)
            return P_UNDEFINED;
            
        int dragType = getElementType ();
        
        switch (dragType)
        {
        case TYPE_CUBE_DIMENSION:
        case TYPE_CUBE_MEASURE:
        case TYPE_QUERY_TOP_DIMENSION:
        case TYPE_QUERY_SIDE_DIMENSION:
        case TYPE_QUERY_MEASURE:
            return dragType;
        default:
            return P_UNDEFINED;
        }
    }

    public int[] getDropTypes ()
    {
        switch (getElementType ())
        {
        case TYPE_CUBE_DIMENSIONS:
            return DROP_TYPES_CUBE_DIMENSION;
        case TYPE_CUBE_DIMENSION:
            return DROP_TYPES_CUBE_DIMENSION;
        case TYPE_CUBE_MEASURES:
            return DROP_TYPES_CUBE_MEASURE;
        case TYPE_CUBE_MEASURE:
            return DROP_TYPES_CUBE_MEASURE;
        case TYPE_QUERY_TOP_DIMENSIONS:
            return DROP_TYPES_QUERY_TOP_DIMENSIONS;
        case TYPE_QUERY_TOP_DIMENSION:
            return DROP_TYPES_QUERY_TOP_DIMENSION;
        case TYPE_QUERY_SIDE_DIMENSIONS:
            return DROP_TYPES_QUERY_SIDE_DIMENSIONS;
        case TYPE_QUERY_SIDE_DIMENSION:
            return DROP_TYPES_QUERY_SIDE_DIMENSION;
        case TYPE_QUERY_MEASURES:
            return DROP_TYPES_QUERY_MEASURES;
        case TYPE_QUERY_MEASURE:
            return DROP_TYPES_QUERY_MEASURE;
        default:
            return DROP_TYPES_EMPTY;
        }
    }

    public String getHint (String help)
    {
        // hint kind passed to the OLAP object
        int hintType = 31;

        // Folder elements and the root are built with null content, so for them the hint is just
        // the display name.
        final OlapObjectData obj = getOlapContent ();
        if (obj != null)
        {
            return UnlocalizedMessage.buildLocalizedMessageFromArray (
                getLocalizator (), 
                obj.getHint(hintType),
                help);
        }
        else
            return getDisplayName();
    }

    public void setNoDrag (boolean bNoDrag)
    {
        m_bNoDrag = bNoDrag;
    }
}
