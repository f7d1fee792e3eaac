/*
 * Element type codes for the functions tree, leaving 0 for the root.
 */
package com.ibm.qmf.qmflib.ui;

public interface FunctionsUITreeConst extends UITreeConst {

	static final int TYPE_CATEGORY = 1;
	static final int TYPE_FUNCTION = TYPE_CATEGORY + 1;
	static final int TYPES_COUNT = TYPE_FUNCTION + 1;
}
