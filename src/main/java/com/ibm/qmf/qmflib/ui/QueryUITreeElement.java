/*
 * A node of the query tree holding either no content (the root and folders), a layout AttrCol or a
 * result-set ColumnDescriptor, chosen by the constructor used. Its element type decides its
 * picture index, whether it is a folder, its display text and hint, the drag type it offers and
 * the drag types it accepts. The picture modifier, which QueryUITree sets to 1 for result-set
 * columns hidden in the layout, changes their picture and makes them draggable. Hints for plain
 * layout columns reach back into the tree for the result-set column at the same DB index, so they
 * depend on the child order QueryUITree builds.
 */
package com.ibm.qmf.qmflib.ui;

import com.ibm.qmf.dbio.ColumnDescriptor;
import com.ibm.qmf.qmflib.layout.AttrCol;
import com.ibm.qmf.util.NLSLocalizatorContainer;
import com.ibm.qmf.util.UnlocalizedMessage;

/**
 *  This class represents an element of QueryUITree
 */
class QueryUITreeElement extends UIBaseTreeElement implements QueryUITreeConst
{
    private static final String LICENSE_NOTICE =
            "Licensed Materials - Property of Acme\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

    // See getDropTypes() of this object
    private static final int[] DROP_TYPE_COLUMN_LAYOUT = {
        TYPE_LAYOUT_DATA_COLUMN             , TYPE_LAYOUT_DATA_COLUMN_LOB,
        TYPE_LAYOUT_DATA_CALC_COLUMN        , TYPE_LAYOUT_DATA_CALC_COLUMN_LOB,
        TYPE_LAYOUT_TOP_GROUP_COLUMN        , TYPE_LAYOUT_TOP_GROUP_CALC_COLUMN,
        TYPE_LAYOUT_SIDE_GROUP_COLUMN       , TYPE_LAYOUT_SIDE_GROUP_CALC_COLUMN,
        TYPE_RESULTSET_COLUMN               , TYPE_RESULTSET_COLUMN_LOB};

    /**
     * Lacks every LOB type, so top- and side-group folders and their columns accept no LOB column.
     * getDropTypes returns these arrays themselves, so callers must not change their contents.
     */
    private static final int[] DROP_TYPE_COLUMN_LAYOUT_NOLOB = {
        TYPE_LAYOUT_DATA_COLUMN             , TYPE_LAYOUT_DATA_CALC_COLUMN,
        TYPE_LAYOUT_TOP_GROUP_COLUMN        , TYPE_LAYOUT_TOP_GROUP_CALC_COLUMN,
        TYPE_LAYOUT_SIDE_GROUP_COLUMN       , TYPE_LAYOUT_SIDE_GROUP_CALC_COLUMN,
        TYPE_RESULTSET_COLUMN};

    /**
     * Lists only data column types and the non-calculated top and side group types, matching the
     * drop handler, which removes only non-calculated columns when they are dropped on the result
     * set.
     */
    private static final int[] DROP_TYPE_COLUMN_RESULTSET = {
        TYPE_LAYOUT_DATA_COLUMN             , TYPE_LAYOUT_DATA_COLUMN_LOB,
        TYPE_LAYOUT_TOP_GROUP_COLUMN        , TYPE_LAYOUT_SIDE_GROUP_COLUMN };

    /**
     *  Constructor for <code>QueryUITreeElement</code> class.
     *
     *  @param   iElementType        Type of the Element
     *  @param   locNLS              Localizator container.
     */
    QueryUITreeElement(int iElementType,
        NLSLocalizatorContainer locNLS)
    {
        // Used for the root and the folder elements, which carry null content and picture modifier
        // 0.
        this (iElementType, locNLS, 0);
    }

    /**
     *  Constructor for <code>QueryUITreeElement</code> class.
     *
     *  @param   iElementType        Type of the Element
     *  @param   locNLS              Localizator container.
     *  @param   iPictureModifier    The Picture modifier
     */
    QueryUITreeElement(
        int iElementType,
        NLSLocalizatorContainer locNLS,
        int iPictureModifier)
    {
        // Invoke super constructor
        super (iElementType, null, locNLS, iPictureModifier);
    }

    /**
     *  Constructor for <code>QueryUITreeElement</code> class.
     *
     *  @param   iElementType        Type of the Element
     *  @param   colContent          Reference to underlying column
     *  @param   locNLS              Localizator container.
     */
    QueryUITreeElement(
        int iElementType,
        AttrCol colContent,
        NLSLocalizatorContainer locNLS)
    {
        // Layout column elements start with modifier 0.
        this (iElementType, colContent, locNLS, 0);
    }

    /**
     *  Constructor for <code>QueryUITreeElement</code> class.
     *
     *  @param   iElementType        Type of the Element
     *  @param   colContent          Reference to underlying column
     *  @param   locNLS              Localizator container.
     *  @param   iPictureModifier    The Picture modifier
     */
    QueryUITreeElement(
        int iElementType,
        AttrCol colContent,
        NLSLocalizatorContainer locNLS,
        int iPictureModifier)
    {
        // Invoke super constructor
        super (iElementType, colContent, locNLS, iPictureModifier);
    }

    /**
     *  Constructor for <code>QueryUITreeElement</code> class.
     *
     *  @param   iElementType        Type of the Element
     *  @param   colDesContent       Reference to underlying column descriptor
     *  @param   locNLS              Localizator container.
     */
    QueryUITreeElement(
        int iElementType,
        ColumnDescriptor colDesContent,
        NLSLocalizatorContainer locNLS)
    {
        // Result-set column elements are created here with modifier 0; QueryUITree may set it to 1
        // afterwards for hidden columns.
        this (iElementType, colDesContent, locNLS, 0);
    }

    /**
     *  Constructor for <code>QueryUITreeElement</code> class.
     *
     *  @param   iElementType        Type of the Element
     *  @param   colDesContent       Reference to underlying column descriptor
     *  @param   locNLS              Localizator container.
     *  @param   iPictureModifier    The Picture modifier
     */
    QueryUITreeElement(
        int iElementType,
        ColumnDescriptor colDesContent,
        NLSLocalizatorContainer locNLS,
        int iPictureModifier)
    {
        // Invoke super constructor
        super (iElementType, colDesContent, locNLS, iPictureModifier);
    }

    /*
     * See description in <code>UIBaseTreeElement</code>
     */
    protected final int calcPictureType()
    {
        // Define return type
        int iIType = -1;

        // Maps the element type to a picture index. The LOB drag types, the filter type and any
        // other unlisted type keep -1.
        switch(m_iElementType)
        {
            // root element
            case 0:
                iIType = 0;
            break;

            case TYPE_RESULTSET:
                iIType = 16;
            break;

            case TYPE_RESULTSET_COLUMN:
                // Tests only the lowest bit of the modifier, whereas getDragType requires the
                // whole modifier to equal 1; with the values 0 and 1 that QueryUITree sets, both
                // give the same answer.
                if ((m_iPictureModifier & 1)>0) // hidden node
                {
                    iIType = 14;
                }
                else
                {
                    iIType = 15;
                }
            break;

            case TYPE_LAYOUT:
                iIType = 11;
            break;

            case TYPE_LAYOUT_TOP_GROUPS:
                iIType = 3;
            break;

            case TYPE_LAYOUT_TOP_GROUP_COLUMN:
            case TYPE_LAYOUT_TOP_GROUP_CALC_COLUMN:
                iIType = 1;
            break;

            case TYPE_LAYOUT_SIDE_GROUPS:
                iIType = 7;
            break;

            case TYPE_LAYOUT_SIDE_GROUP_COLUMN:
            case TYPE_LAYOUT_SIDE_GROUP_CALC_COLUMN:
                iIType = 5;
            break;

            case TYPE_LAYOUT_DATA_COLUMNS:
                iIType = 10;
            break;

            case TYPE_LAYOUT_DATA_COLUMN:
            case TYPE_LAYOUT_DATA_CALC_COLUMN:
                iIType = 9;
            break;
        }

        return iIType;
    }

    /*
     * See description in <code>UIBaseTreeElement</code>
     */
    public boolean isFolder()
    {
        // True for exactly six types: the root (0), the result-set folder, the layout folder and
        // its three group folders.
        int iType = getElementType();

        switch (iType)
        {
            // root element
            case 0:
            case TYPE_RESULTSET:
            case TYPE_LAYOUT:
            case TYPE_LAYOUT_TOP_GROUPS:
            case TYPE_LAYOUT_SIDE_GROUPS:
            case TYPE_LAYOUT_DATA_COLUMNS:
            return true;
        }

        return false;
    }


    /**
     *  returns Layout content.
     *
     *  @return         AttrCol
     */
    final AttrCol getLayoutContent()
    {
        // Valid only for layout column elements; on other content the cast fails with
        // ClassCastException.
        return (AttrCol)getContent();
    }

    /**
     *  returns ResultSet content.
     *
     *  @return         ColumnDescriptor
     */
    final ColumnDescriptor getResultSetContent()
    {
        // Valid only for result-set column elements, whose content is a ColumnDescriptor.
        return (ColumnDescriptor)getContent();
    }

    /**
     *  From the Layout Element, get the associated ResultSet Element and its
     *  content (ColumnDescriptor).
     *
     *  @return         ColumnDescriptor
     */
    final ColumnDescriptor getAssociatedResultSetContent()
    {
        // Get back the layout column descriptor
        AttrCol layoutContent = getLayoutContent();

        // Goes to the first child of the root, which QueryUITree always fills with the result set,
        // and takes its child at this column's DB index. For example, DB index 2 selects the third
        // result-set column. The index must be in range, and hidden columns never reach here
        // because they get no layout element.
        QueryUITreeElement e =
            (QueryUITreeElement)getNode().getTree().getChildAt(0).    // resultset
                                getChildAt(layoutContent.getDBIndex()).
                                    getContent();

        // Return the DocColumns element's content
        return e.getResultSetContent();
    }

    /*
     * See description in <code>UIBaseTreeElement</code>
     */
    public String getDisplayName()
    {
        int iType = getElementType();

        switch (iType)
        {
            // root element
            case 0:
                // The root shows an empty name.
                return "";

            case TYPE_RESULTSET:
                // Folder names come from localized resources through this element's localizator,
                // which QueryUITree passes in as the query.
                return UIRes.getResourceString(getLocalizator(),
                                                    "IDS_ResultsUITree_ResultSet");

            case TYPE_LAYOUT:
                return UIRes.getResourceString(getLocalizator(),
                                                    "IDS_ResultsUITree_Layout");


            case TYPE_LAYOUT_TOP_GROUPS:
                return UIRes.getResourceString(getLocalizator(),
                                                    "IDS_ResultsUITree_TopGroups");

            case TYPE_LAYOUT_SIDE_GROUPS:
                return UIRes.getResourceString(getLocalizator(),
                                                    "IDS_ResultsUITree_SideGroups");

            case TYPE_LAYOUT_DATA_COLUMNS:
                return UIRes.getResourceString(getLocalizator(),
                                                    "IDS_ResultsUITree_DataColumns");

            case TYPE_RESULTSET_COLUMN:
                // Result-set columns show the database column name, and layout columns further
                // down show their heading.
                return getResultSetContent().getColumnName();

            case TYPE_LAYOUT_TOP_GROUP_COLUMN:
            case TYPE_LAYOUT_TOP_GROUP_CALC_COLUMN:
            case TYPE_LAYOUT_SIDE_GROUP_COLUMN:
            case TYPE_LAYOUT_SIDE_GROUP_CALC_COLUMN:
            case TYPE_LAYOUT_DATA_COLUMN:
            case TYPE_LAYOUT_DATA_CALC_COLUMN:
                return getLayoutContent().getHeading();
        }

        return "";
    }

    /*
     * See description in <code>UIBaseTreeElement</code>
     */
    public int getDragType()
    {
        int iType = getElementType();

        switch (iType)
        {
            // =====================================================
            case TYPE_RESULTSET_COLUMN:
                // only hidden result set columns can be dragged
                if (getPictureModifier() == 1)
                {
                    // A hidden result-set column whose data type is a LOB offers the LOB drag
                    // type, which only the data-column folder and data columns accept.
                    if(((ColumnDescriptor)getContent()).getDataType().isLob())
                    {
                        return TYPE_RESULTSET_COLUMN_LOB;
                    }
                    else
                    {
                        return TYPE_RESULTSET_COLUMN;
                    }
                }
            // A visible result-set column is not draggable and falls through to -1.
            break;

            // =====================================================
            case TYPE_LAYOUT_TOP_GROUP_COLUMN:
            case TYPE_LAYOUT_TOP_GROUP_CALC_COLUMN:
            case TYPE_LAYOUT_SIDE_GROUP_COLUMN:
            case TYPE_LAYOUT_SIDE_GROUP_CALC_COLUMN:
                // Group columns always offer their own type, never a LOB variant.
                return iType;

            // =====================================================
            case TYPE_LAYOUT_DATA_COLUMN:
            case TYPE_LAYOUT_DATA_CALC_COLUMN:
            {
                // Data columns switch to their LOB drag type by the layout cell type, so the group
                // zones refuse them.
                int iCellType =
                    getLayoutContent().getCellType();

                // LOB cell type
                if (iCellType == 4)
                {
                    if (iType == TYPE_LAYOUT_DATA_CALC_COLUMN)
                    {
                        return TYPE_LAYOUT_DATA_CALC_COLUMN_LOB;
                    }

                    return TYPE_LAYOUT_DATA_COLUMN_LOB;
                }
                else
                {
                    return iType;
                }
            }
        }

        // Folders, the root and visible result-set columns cannot be dragged.
        return -1;
    }

    /*
     * See description in <code>UIBaseTreeElement</code>
     */
    public int[] getDropTypes()
    {
        // The drop types accepted depend only on the element type; folders accept the same set as
        // the columns inside them.
        int iType = getElementType();

        switch (iType)
        {
            // =====================================================
            case TYPE_LAYOUT_TOP_GROUPS:
            case TYPE_LAYOUT_SIDE_GROUPS:
                return DROP_TYPE_COLUMN_LAYOUT_NOLOB;

            // =====================================================
            case TYPE_RESULTSET:
                // The result-set folder and its columns accept the same types, so dropping on
                // either removes a plain layout column.
                return DROP_TYPE_COLUMN_RESULTSET;

            // =====================================================
            case TYPE_LAYOUT_DATA_COLUMNS:
            case TYPE_LAYOUT_DATA_COLUMN:
            case TYPE_LAYOUT_DATA_CALC_COLUMN:
                return DROP_TYPE_COLUMN_LAYOUT;

            // =====================================================
            case TYPE_RESULTSET_COLUMN:
                return DROP_TYPE_COLUMN_RESULTSET;

            // =====================================================
            case TYPE_LAYOUT_TOP_GROUP_COLUMN:
            case TYPE_LAYOUT_TOP_GROUP_CALC_COLUMN:
            case TYPE_LAYOUT_SIDE_GROUP_COLUMN:
            case TYPE_LAYOUT_SIDE_GROUP_CALC_COLUMN:
                return DROP_TYPE_COLUMN_LAYOUT_NOLOB;
        }

        // The root, the layout folder and any unlisted type accept no drops.
        return UITreeConst.DROP_TYPES_EMPTY;
    }

    /*
     * See description in <code>UIBaseTreeElement</code>
     */
    public String getHint(
        String strTreePath)
    {
        int iType = getElementType();

        switch (iType)
        {
            // =====================================================
            case TYPE_LAYOUT_TOP_GROUP_COLUMN:
            case TYPE_LAYOUT_SIDE_GROUP_COLUMN:
            case TYPE_LAYOUT_DATA_COLUMN:
            case TYPE_LAYOUT_TOP_GROUP_CALC_COLUMN:
            case TYPE_LAYOUT_SIDE_GROUP_CALC_COLUMN:
            case TYPE_LAYOUT_DATA_CALC_COLUMN:
            {
                // Layout column hints combine the tree path, heading and aggregation description
                // with details that differ for calculated columns.
                AttrCol c = getLayoutContent();

                String strHeading = c.getHeading();

                UnlocalizedMessage strAggregation =
                                        c.getAggregationDescription();

                if (c.isCalculated())
                {
                    // Calculated columns have no result-set column, so their hint shows the
                    // calculation definition instead of SQL type and nullability.
                    String strCalcDef = c.getDefinition();

                    return UIRes.getResourceString(getLocalizator(),
                        "IDS_ResultsUITree_LayoutCalcColumnHint", 
                        new Object[]{strTreePath,
                        strHeading, strAggregation, strCalcDef});
                }
                else
                {
                    // Plain layout columns take their SQL type and nullability from the matching
                    // result-set column. Their argument order is path, heading, type, nullability
                    // and aggregation, so the resource string must match that order.
                    ColumnDescriptor columnDescriptor =
                        getAssociatedResultSetContent();

                    String strColumnDescription =
                        columnDescriptor.getSQLTypeName();
                    
                    UnlocalizedMessage strNullable =
                        columnDescriptor.getNullableText();

                    return UIRes.getResourceString(getLocalizator(),
                        "IDS_ResultsUITree_LayoutColumnHint", 
                        new Object[]{strTreePath,
                        strHeading, strColumnDescription, strNullable, strAggregation});
                }
            }

            case TYPE_RESULTSET_COLUMN:
            {
                ColumnDescriptor columnDescriptor =
                    getResultSetContent();

                String strColName =
                    columnDescriptor.getColumnName();

                String strColumnDescription =
                    columnDescriptor.getSQLTypeName();

                UnlocalizedMessage uNullable =
                    columnDescriptor.getNullableText();
                
                // Arguments are passed in the order path, column name, SQL type and nullability
                // text.
                return UIRes.getResourceString(getLocalizator(),
                    "IDS_ResultsUITree_ResultSetColumnHint", 
                    new Object[]{strTreePath,
                    strColName, strColumnDescription, uNullable});
            }
        }

        // Folders and the root have an empty hint.
        return "";
    }
}
