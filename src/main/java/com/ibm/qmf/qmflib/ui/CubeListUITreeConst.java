/*
 * Numeric codes for the cube list tree. TYPE_ values are element types, P_ values are picture
 * types returned by calcPictureType, and each COUNT is one past its highest code.
 */
package com.ibm.qmf.qmflib.ui;

public interface CubeListUITreeConst extends UITreeConst {
    static final int TYPE_CUBE_MODEL  = 1;
    static final int TYPE_SCHEMA      = 2;
    static final int TYPE_CUBE        = TYPE_SCHEMA+1; // 3
    static final int TYPES_COUNT      = TYPE_CUBE+1; // 4

    static final int P_UNDEFINED       = -1;
    static final int P_SERVER          = 0;
    static final int P_CUBE_MODEL      = 1;
    static final int P_SCHEMA          = 2;
    static final int P_CUBE            = 3;
    static final int P_COUNT           = 4;
}
