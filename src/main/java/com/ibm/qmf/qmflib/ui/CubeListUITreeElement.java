/*
 * Tree node for the cube list, whose element type decides how its content is cast and named, which
 * picture code it maps to and whether it is a folder. The root uses P_SERVER (0) as its type.
 * Types 1 to 3 map one-to-one onto P_CUBE_MODEL, P_SCHEMA and P_CUBE.
 */
package com.ibm.qmf.qmflib.ui;

import com.ibm.qmf.qmflib.olap.OlapCube;
import com.ibm.qmf.qmflib.olap.OlapObjectRef;
import com.ibm.qmf.util.NLSLocalizatorContainer;

public class CubeListUITreeElement extends UIBaseTreeElement implements CubeListUITreeConst {

	public CubeListUITreeElement(
        int level,
		Object content,
		NLSLocalizatorContainer localizator) {
		super(level, content, localizator);
	}

	/* (non-Javadoc)
	 * @see com.ibm.qmf.qmflib.ui.UIBaseTreeElement#getDisplayName()
	 */
	public String getDisplayName() {
        
        // The server and schema nodes hold Strings, cube model folders an OlapObjectRef and cubes
        // an OlapCube. Any other type gives an empty name.
        switch (m_iElementType) {
            case P_SERVER:
            case TYPE_SCHEMA:
                return (String)getContent();
            case TYPE_CUBE_MODEL:
                return ((OlapObjectRef)getContent()).getName();
            case TYPE_CUBE:
                return ((OlapCube)getContent()).getBusinessName();
        }
        return "";
	}

    protected int calcPictureType() {
        switch (m_iElementType) {
            case P_SERVER:
                return P_SERVER;
            case TYPE_CUBE_MODEL:
                return P_CUBE_MODEL;
            case TYPE_SCHEMA:
                return P_SCHEMA;
            case TYPE_CUBE:
                return P_CUBE;
        }
        return P_UNDEFINED;
    }
    
	/**
	 * @return Returns whether the tree node is folder.
	 * 		
	 */
	public boolean isFolder() {
		// Only cube nodes are leaves; the server, cube model and schema nodes all hold children.
		return m_iElementType != TYPE_CUBE;
	}
}
