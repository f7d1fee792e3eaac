/*
 * Defines the element type codes of the OLAP query tree and the flag bits that are combined into
 * an element's picture modifier.
 */
package com.ibm.qmf.qmflib.ui;

public interface OlapQueryUITreeConst
    extends QueryUIConst
{
    /**
     * Types run from 1 to 15; 0 is used for the root element and is not listed here.
     */
    static final int TYPE_CUBE                           = 1;
    static final int TYPE_CUBE_DIMENSIONS                = 2;
    static final int TYPE_CUBE_DIMENSION                 = 3;
    static final int TYPE_CUBE_DIMENSION_ATTRIBUTE       = 4;
    static final int TYPE_CUBE_MEASURES                  = 5;
    static final int TYPE_CUBE_MEASURE                   = 6;
    static final int TYPE_QUERY                          = 7;
    static final int TYPE_QUERY_TOP_DIMENSIONS           = 8;
    static final int TYPE_QUERY_TOP_DIMENSION            = 9;
    static final int TYPE_QUERY_TOP_DIMENSION_ATTRIBUTE  = 10;
    static final int TYPE_QUERY_SIDE_DIMENSIONS          = 11;
    static final int TYPE_QUERY_SIDE_DIMENSION           = 12;
    static final int TYPE_QUERY_SIDE_DIMENSION_ATTRIBUTE = 13;
    static final int TYPE_QUERY_MEASURES                 = 14;
    static final int TYPE_QUERY_MEASURE                  = 15;
    /**
     * One more than the highest type code, so it can size arrays indexed by type.
     */
    static final int TYPES_COUNT                         = 16;

    /**
     * Each flag is a separate bit and none overlaps M_UNUSED (0x1) from QueryUIConst, so they can
     * be ORed together and tested with a mask.
     */
    static final int M_FILTERED           = 0x2;
    static final int M_HIDDEN             = 0x4;
    static final int M_LAYOUT             = 0x8;

    static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Example Company\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Example Company 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Company";
}
