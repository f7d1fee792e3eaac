/*
 * Holds an aggregation function name and references to the dimensions it aggregates over. Copies
 * made with clone or cloneArray get their own cloned reference arrays, while the function string
 * stays shared.
 */
package com.ibm.qmf.qmflib.olap;

import com.ibm.qmf.util.DebugTracer;

public class OlapAggregation implements Cloneable {
	protected String m_strFunction;
	// reference to dimensions
	protected OlapObjectRef[] m_arrDimensionRefs;

	OlapAggregation() {
		// Starts with an empty array rather than null, so getDimensionRefs yields an array until a
		// setter supplies null.
		m_arrDimensionRefs = new OlapObjectRef[0];
	}

	public String getFunction() {
		return m_strFunction;
	}

	public void setFunction(String strFunction) {
		m_strFunction = strFunction;
	}

	public OlapObjectRef[] getDimensionRefs() {
		return m_arrDimensionRefs;
	}

	public void setDimensionRefs(OlapObjectRef[] arrDimensionRefs) {
		// The array is stored as given, so later changes by the caller show through here.
		m_arrDimensionRefs = arrDimensionRefs;
	}

	// copy with cloned dimension refs
	public Object clone() {
		OlapAggregation objCopy = null;
		try {
			objCopy = (OlapAggregation) super.clone();
			// m_strFunction is shared with the copy
			// clonning dimension refs
			objCopy.m_arrDimensionRefs = OlapObjectRef
					.cloneArray(m_arrDimensionRefs);
		} catch (CloneNotSupportedException ex) {
			DebugTracer.outPrintStackTrace(ex);
		}
		return objCopy;
	}

	// clones every element of the array
	public static OlapAggregation[] cloneArray(OlapAggregation[] arrSource) {
		// Each source element is cloned, so a null element throws NullPointerException.
		OlapAggregation[] arrCopy = new OlapAggregation[arrSource.length];
		for (int i = 0; i < arrCopy.length; i++)
			arrCopy[i] = (OlapAggregation) arrSource[i].clone();
		return arrCopy;
	}

}
