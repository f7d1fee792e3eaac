/*
 * Codes for the layout tree. M_PRIMARY is a bit flag in a node's picture modifier, TYPE_ values
 * are element types and P_ values are picture types; P_ROOT (0) also serves as the root's element
 * type.
 */
package com.ibm.qmf.qmflib.ui;

public interface LayoutUITreeConst extends UITreeConst {

	static final int M_PRIMARY = 1;

	static final int TYPE_COLUMN  = 1;
	static final int TYPE_COLUMN_HEADER = 2;
	static final int TYPE_COLUMN_ATTRIBUTE = 3;
	static final int TYPE_COLUMN_ATTRIBUTE_CONDITION = 4;
	static final int TYPE_COLUMN_FOOTER = 5;
	static final int TYPES_COUNT =  6;

	static final int P_UNDEFINED = -1;
	static final int P_ROOT = 0;
	static final int P_COLUMN = 1;
	static final int P_COLUMN_HEADER = 2;
	static final int P_COLUMN_FOOTER = 3;
	static final int P_COLUMN_DETAIL = 4;
	static final int P_COLUMN_BREAK = 5;

	static final int P_COLUMN_DEFAULT_CONDINTION = 6;
	static final int P_COLUMN_CONDITION = 7;
	static final int P_COUNT = 8;
}
