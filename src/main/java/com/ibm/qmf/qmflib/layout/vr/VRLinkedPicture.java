/*
 * Holds a linked picture's name and path as strings, both empty by default and stored without
 * checks.
 */
package com.ibm.qmf.qmflib.layout.vr;

public class VRLinkedPicture {

	private String m_strName = "";

	private String m_strPath = "";

	public VRLinkedPicture() {
	}

	public String getName() {
		return m_strName;
	}

	public void setName(String strName) {
		m_strName = strName;
	}

	public String getPath() {
		return m_strPath;
	}

	public void setPath(String strPath) {
		m_strPath = strPath;
	}
};
