package com.ibm.qmf.qmflib.ui;

/**
 *  <code>QueryUITreeConst</code> interface contains constants that are used for
 *  work with {@link QueryUITree}.
 */
public interface QueryUITreeConst extends QueryUIConst
{
    /**
     * Element type values are tested by numeric value in switches and stored in drop-type arrays;
     * type 0 is used for the root and is not declared here. Values must stay distinct and below
     * TYPES_COUNT.
     */
    static final String LICENSE_NOTICE =
            "Licensed Materials - Property of Acme\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright Acme Ltd. 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Sample Vendor Ltd. 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

    /** used in case of element, which represents RESULT_SET */
    int TYPE_RESULTSET                              = 1;

    /**
     *  (DocColumns element)
     *  used in case of element, which represents a column of RESULT_SET
     */
    int TYPE_RESULTSET_COLUMN                       = 2;

    /**
     *  (DocColumns element)
     *  used in case of element, which represents a LOB column of RESULT_SET
     */
    int TYPE_RESULTSET_COLUMN_LOB                   = 3;

    /** used in case of element, which represents layout info in query */
    int TYPE_LAYOUT                                 = 4;

    /** used in case of element, which represents 'Top groups' layout info */
    int TYPE_LAYOUT_TOP_GROUPS                      = 5;

    /**
     *  used in case of element, which represents a column, which is
     *  used in 'Top groups' layout info
     */
    int TYPE_LAYOUT_TOP_GROUP_COLUMN                = 6;

    /** used in case of element, which represents 'Side groups' layout info */
    int TYPE_LAYOUT_SIDE_GROUPS                     = 7;

    /**
     *  used in case of element, which represents a column, which is
     *  used in 'Side groups' layout info
     */
    int TYPE_LAYOUT_SIDE_GROUP_COLUMN               = 8;

    /** used in case of element, which represents 'DataColumns' layout info */
    int TYPE_LAYOUT_DATA_COLUMNS                    = 9;

    /**
     *  used in case of element, which represents a column, which is
     *  used in 'DataColumns' layout info
     */
    int TYPE_LAYOUT_DATA_COLUMN                     = 10;

    /**
     *  used in case of element, which represents a LOB column, which is
     *  used in 'DataColumns' layout info
     */
    int TYPE_LAYOUT_DATA_COLUMN_LOB                 = 11;

    /**
     *  used in case of element, which represents a restricted value in
     *  query filter
     */
    int TYPE_FILTER_RESTRICTED_VALUE                = 12;

    /**
     *  used in case of element, which represents a calculated column, which is
     *  used in 'Top groups' layout info
     */
    int TYPE_LAYOUT_TOP_GROUP_CALC_COLUMN           = 13;

    /**
     *  used in case of element, which represents a calculated column, which is
     *  used in 'Side groups' layout info
     */
    int TYPE_LAYOUT_SIDE_GROUP_CALC_COLUMN          = 14;

    /**
     *  used in case of element, which represents a calculated column, which is
     *  used in 'DataColumns' layout info
     */
    int TYPE_LAYOUT_DATA_CALC_COLUMN                = 15;

    /**
     *  used in case of element, which represents a LOB calculated column,
     *  which is used in 'DataColumns' layout info
     */
    int TYPE_LAYOUT_DATA_CALC_COLUMN_LOB            = 16;

    /** count of known types of tree elements */
    int TYPES_COUNT                                 = 17;
}
