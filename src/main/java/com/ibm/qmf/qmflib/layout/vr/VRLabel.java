/*
 * A text container that also stores a caption and a control value, both empty strings until set.
 */
package com.ibm.qmf.qmflib.layout.vr;

public class VRLabel extends TextContainer implements Cloneable {
	private String m_strControl = "";

	private String m_strCaption = "";

	public VRLabel() {
		// Sets the inherited type code to 1.
		m_iType = 1;
	}

	public Object clone() {
		return (VRLabel) super.clone();
	}

	public String getControl() {
		return m_strControl;
	}

	public String getCaption() {
		return m_strCaption;
	}

	public void setControlVal(String strControlVal) {
		m_strControl = strControlVal;
	}

	public void setCaption(String strCaption) {
		m_strCaption = strCaption;
	}
}
