package com.ibm.qmf.qmflib.ui;

/**
 * Element type codes for OLAP filter tree nodes. The value 0 is left for the hidden holder root
 * created by the tree.
 */
public interface OlapFilterUITreeConst 
{
    /** Identifies element, which represents cube object. */
    public static final int TYPE_FILTER_CUBE = 1;

    /** Identifies element, which represents cube dimension object. */
    public static final int TYPE_FILTER_DIMENSION = 2;

    /** Identifies element, which represents cube hierarchy attribute. */
    public static final int TYPE_FILTER_ATTRIBUTE = 3;

    /** Identifies element, which represents restricted attribute value */
    public static final int TYPE_FILTER_RESTRICTED_VALUE = 4;

    /** 
     * Identifies total amount of OLAP filter tree element types. */
    public static final int TYPES_COUNT = 
        TYPE_FILTER_RESTRICTED_VALUE + 1;

}
