/*
 * Defines the picture codes used to choose tree icons and the M_UNUSED modifier bit shared by the
 * query tree elements.
 */
package com.ibm.qmf.qmflib.ui;

public interface QueryUIConst
    extends UITreeConst
{
    /**
     * P_UNDEFINED (-1) is also returned as the drag type of elements that cannot be dragged.
     */
    static final int P_UNDEFINED = -1;
    static final int P_ROOT = 0;
    static final int P_TOP_COL = 1;
    static final int P_TOP_COL_F = 2;
    static final int P_TOP_DIMENSIONS = 3;
    static final int P_CUBE_DIM_ATTR_F = 4;
    static final int P_SIDE_COL = 5;
    static final int P_SIDE_COL_F = 6;
    static final int P_SIDE_DIMENSIONS = 7;
    static final int P_CUBE_F = 8;
    static final int P_MEASURE = 9;
    static final int P_MEASURES = 10;
    static final int P_LAYOUT = 11;
    static final int P_CUBE_DIM_FU = 12;
    static final int P_CUBE_DIM_F = 13;
    static final int P_RS_COL_U = 14;
    static final int P_RS_COL = 15;
    static final int P_RS = 16;
    static final int P_CUBE_DIM_ATTR = 17;
    static final int P_CUBE = 18;
    static final int P_CUBE_DIM_U = 19;
    static final int P_CUBE_DIM = 20;
    static final int P_CUBE_DIMENSIONS = 21;
    static final int P_CUBE_MEASURES = 22;
    static final int P_CUBE_MEASURE_U = 23;
    static final int P_CUBE_MEASURE = 24;
    static final int P_CUBE_MEASURE_H = 25;
    static final int P_FILTER_ATTR_VALUE = 26;
    /**
     * One more than the highest picture code, so it can size an array indexed by picture code.
     */
    static final int P_COUNT = 27;

    /**
     * Bit 0x1 of the picture modifier; the OLAP tree's other bits start at 0x2, so M_UNUSED plus
     * M_FILTERED gives the values 0 to 3 used to index cube dimension pictures.
     */
    static final int M_UNUSED             = 0x1;

    static final String COPYRIGHT_NOTICE =
        "Licensed Materials - Property of Example Company\n" +
        "5625-DB2\n" +
        "5724-E86\n" +
        "(c) Copyright Example Company 1999, 2004  All Rights Reserved.\n" +
        "(c) Copyright Sample Works 1999 - 2004  All Rights Reserved. \n" +
        "US Government Users Restricted Rights - Use, duplication or \n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Company";

}
