/*
 * Holds one expression's text, an empty string until set.
 */
package com.ibm.qmf.qmflib.layout.vr;

public class VRExpression {
	private String m_strValue = "";
	
	public void setValue(String strValue) {
		m_strValue = strValue;
	}
	
	public String getValue() {
		return m_strValue;
	}
};
