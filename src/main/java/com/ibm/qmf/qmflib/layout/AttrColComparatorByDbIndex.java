package com.ibm.qmf.qmflib.layout;

import java.util.Comparator;

class AttrColComparatorByDbIndex implements Comparator {
	/**
	 * Compares two AttrCol objects by their database index.
	 * 
	 * @param o1 - first object to compare
	 * @param o2 - second object to compare
	 * @return resulted comparative number
	 */
	public int compare(Object o1, Object o2) {
		// Non-AttrCol arguments, including null, are rejected with an IllegalArgumentException
		// instead of a ClassCastException.
		if (!(o1 instanceof AttrCol) || !(o2 instanceof AttrCol)) {
			throw new IllegalArgumentException();
		} else {
			AttrCol column1 = (AttrCol) o1;
			AttrCol column2 = (AttrCol) o2;
			int columnIndex1 = column1.getDBIndex();
			int columnIndex2 = column2.getDBIndex();
			// Explicit comparison is used here rather than subtraction; calculated columns
			// (0xffff) sort after database columns.
			if (columnIndex1 < columnIndex2) {
				return -1;
			} else if (columnIndex1 > columnIndex2) {
				return 1;
			} else {
				return 0;
			}
		}
	}
}
