/*
 * Keeps a named list of expressions in the order they were added, read back by index or as an
 * array.
 */
package com.ibm.qmf.qmflib.layout.vr;

import java.util.Vector;

public class VRGroup {
	private Vector m_vExpressions = new Vector();

	private String m_strName = "";
	
	public void addExpression(VRExpression expr) {
		m_vExpressions.addElement(expr);
	}
	
	public int getExpressionsNum() {
		return m_vExpressions.size();
	}
	
	/**
	 * An index outside 0 to size-1 returns null instead of throwing.
	 */
	public VRExpression getExpression(int iIndex) {
		VRExpression result = null;
		if (iIndex >= 0 && iIndex < m_vExpressions.size())
			result = (VRExpression) m_vExpressions.get(iIndex);			
		return result;
	}
	
	/**
	 * Returns a new array on each call, so changing it does not change the group's list.
	 */
	public VRExpression[] getExpressions() {
		return (VRExpression[]) m_vExpressions.toArray(new VRExpression[0]);
	}
	
	public String getName() {
		return m_strName;
	}
	
	public void setName(String strName) {
		m_strName = strName;
	}
};
