/*
 * Node of the functions tree whose type decides folder status and label: the root (type 0) and
 * categories are folders, and functions are leaves. Labels come from each description's tree text,
 * the root shows an empty string, and unknown types give null. No picture type is assigned;
 * calcPictureType returns -1.
 */
package com.ibm.qmf.qmflib.ui;

import com.ibm.qmf.qmflib.expr_builder.CategoryDescription;
import com.ibm.qmf.qmflib.expr_builder.FunctionDescription;

public class FunctionsUITreeElement extends UIBaseTreeElement implements FunctionsUITreeConst {

	public FunctionsUITreeElement(
	        int elementType,
		    Object content) {
		super(elementType, content, null);
	}

    protected int calcPictureType() {
        return -1;
    }

    public boolean isFolder() {
		switch(getElementType()) {
		    case TYPE_CATEGORY:
		    case 0: // root
		    	return true;
		}

		return false;
	}
    
	public String getDisplayName() {
		switch(getElementType()) {
		    case 0: // root
		    	return "";
		    case TYPE_CATEGORY:
	    		return ((CategoryDescription)getContent()).getTreeText();
		    case TYPE_FUNCTION:
		    	return ((FunctionDescription)getContent()).getTreeText();
	    	default:
	    		return null;
		}
	}
}
