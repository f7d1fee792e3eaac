/*
 * Identifies a data cell by one DimensionPointID per dimension, and derives related cell IDs from
 * it. setValue stores a point and recomputes the cached hash at once, so hashCode and equals
 * reflect the latest values. An ID on which setValue was never called keeps hash 0. makeChildren
 * and makeParents ask each dimension's point for an array of alternatives. They then build one new
 * ID for every combination of those alternatives.
 */
package com.ibm.qmf.qmflib.olap;

import com.ibm.qmf.util.ArrayUtils;

import java.util.ArrayList;

public class FODDataID {
	private static final FODDataID[] EMPTY_ARRAY = new FODDataID[0];
	private final DimensionPointID[] m_arrValues;
	/**
	 * Starts true so the first setValue computes the hash; updateCalculatedValues skips the work
	 * while it is false.
	 */
	private boolean m_bModified = true;
	private int m_iHashCode;

	public FODDataID(int iDimensionCount) {
		m_arrValues = new DimensionPointID[iDimensionCount];
	}

	public final void setValue(int iDimensionIndex, DimensionPointID pointID) {
		m_arrValues[iDimensionIndex] = pointID;
		m_bModified = true;
		updateCalculatedValues();
	}

	private void updateCalculatedValues() {
		if (m_bModified) {
			long lResult = 0;
			// hash code
			for (int i = m_arrValues.length - 1; i >= 0; i--) {
				DimensionPointID pointID = m_arrValues[i];
				lResult <<= 15;
				lResult ^= (pointID != null) ? pointID.hashCode() : 0;
				lResult ^= ((lResult >> 32) & 0xffffffff);
			}
			// The low three bits are moved up three places and cleared, then the dimension count
			// is added, e.g. two dimensions leave the low bits as 010.
			lResult ^= (lResult & 0x7) << 3;
			lResult &= ~0x7;
			m_iHashCode = (int) (lResult + m_arrValues.length);
			m_bModified = false;
		}
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof FODDataID))
			return false;
		FODDataID objFODDataID = (FODDataID) obj;
		// Cached hashes are compared first as a cheap rejection before the element-by-element
		// check.
		if (objFODDataID.hashCode() != hashCode())
			return false;
		if (objFODDataID.m_arrValues.length != m_arrValues.length)
			return false;
		// dimension point ids
		for (int i = m_arrValues.length - 1; i >= 0; i--) {
			// Every slot of this ID must have been set, or a null element throws here.
			if (!m_arrValues[i].equals(objFODDataID.m_arrValues[i]))
				return false;
		}
		return true;
	}

	// hash code
	public int hashCode() {
		return m_iHashCode;
	}

	FODDataID[] makeChildren() {
		DimensionPointID[][] arrProjections = new DimensionPointID[m_arrValues.length][];
		int iNumberOfCombinations = 1;
		for (int i = 0; i < m_arrValues.length; i++) {
			arrProjections[i] = m_arrValues[i].makeChildProjection();
			// The total is the product of the projection lengths, so one empty projection yields
			// no children at all.
			iNumberOfCombinations *= arrProjections[i].length;
		}
		ArrayList listNewFODDataIDs = new ArrayList();
		for (int i = 0; i < iNumberOfCombinations; ++i) {
			int iIndex = i;
			FODDataID newFODDataID = new FODDataID(m_arrValues.length);
			for (int j = 0; j < m_arrValues.length; j++) {
				// Decodes i as a mixed-radix number: with lengths 2 and 3, i=4 gives 4%2=0 for
				// dimension 0, then 2%3=2 for dimension 1, covering all 6 combinations.
				int iValueIndex = iIndex % arrProjections[j].length;
				iIndex /= arrProjections[j].length;
				newFODDataID.setValue(j, arrProjections[j][iValueIndex]);
			}
			listNewFODDataIDs.add(newFODDataID);
		}
		return (FODDataID[]) listNewFODDataIDs.toArray(EMPTY_ARRAY);
	}

	FODDataID[] makeParents() {
		DimensionPointID[][] arrParents = new DimensionPointID[m_arrValues.length][];
		int iNumberOfCombinations = 1;
		for (int i = 0; i < m_arrValues.length; i++) {
			arrParents[i] = m_arrValues[i].makeParentExtensions();
			iNumberOfCombinations *= arrParents[i].length;
		}
		ArrayList listNewFODDataIDs = new ArrayList();
		for (int i = 0; i < iNumberOfCombinations; ++i) {
			int iIndex = i;
			FODDataID newFODDataID = new FODDataID(m_arrValues.length);
			for (int j = 0; j < m_arrValues.length; j++) {
				int iValueIndex = iIndex % arrParents[j].length;
				iIndex /= arrParents[j].length;
				newFODDataID.setValue(j, arrParents[j][iValueIndex]);
			}
			// add only not identical FODDataIDs
			if (!newFODDataID.equals(this)) {
				listNewFODDataIDs.add(newFODDataID);
			}
		}
		return (FODDataID[]) listNewFODDataIDs.toArray(EMPTY_ARRAY);
	}

	// to string
	public String toString() {
		return ArrayUtils.arrayToString(m_arrValues);
	}

}
