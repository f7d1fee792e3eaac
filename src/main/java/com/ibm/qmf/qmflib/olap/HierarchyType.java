/*
 * Maps hierarchy type names to integer codes, where each code is the name's index in arrValues. An
 * unmatched name yields Unknown (0), and strValue must not be null.
 */
package com.ibm.qmf.qmflib.olap;

public class HierarchyType {
	public static final int Unknown = 0;
	public static final int Min = 1;

	public static final int Balanced = 1;
	public static final int Unbalanced = 2;
	public static final int Ragged = 3;
	public static final int Network = 4;

	public static final int Max = 4;

	public static final String[] arrValues = new String[] { "", "balanced",
			"unbalanced", "ragged", "network" };

	public static int getIntValue(String strValue) {
		int iResult = Unknown;
		for (int i = 0; i < arrValues.length; i++) {
			if (strValue.equals(arrValues[i])) {
				iResult = i;
				break;
			}
		}
		return iResult;
	}
}
